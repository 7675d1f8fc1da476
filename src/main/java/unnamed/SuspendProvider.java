/*
 * BaseProvider whose provide call takes a request, a factory and a Continuation.
 */
package unnamed;

public interface SuspendProvider extends BaseProvider {
    Object provide(FrameRequest request, FrameFactory factory, Continuation continuation);
}
