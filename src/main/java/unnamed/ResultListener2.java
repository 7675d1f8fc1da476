/*
 * Callback that receives an FbResult through its single deliver method.
 */
package unnamed;

public interface ResultListener2 {
    void deliver(FbResult result);
}
