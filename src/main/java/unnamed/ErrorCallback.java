/*
 * Callback with a single method that receives the Exception describing a failure.
 */
package unnamed;

public interface ErrorCallback{

    void onError(Exception exception);
}
