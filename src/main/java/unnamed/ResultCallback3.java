/*
 * Callback that is handed a single result object of any type.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(Object result);
}
