/*
 * Contract exposing a result object alongside its ListAdapterBase task.
 */
package unnamed;

public interface ResultHolder2 {
    Object getResult();

    ListAdapterBase getTask();
}
