/*
 * Single-method callback that receives ListenerEvent objects, so lambdas can implement it.
 */
package unnamed;

public interface Listener {
    void onEvent(ListenerEvent event);
}
