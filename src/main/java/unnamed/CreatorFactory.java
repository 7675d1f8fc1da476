/*
 * Flow that can also build a new flow bound to a downstream, thread limit and options.
 */
package unnamed;

public interface CreatorFactory extends ProjectFlow {

    ProjectFlow createWithOptions(Dispatcher downstream, int maxThreads, CreateOptions options);
}
