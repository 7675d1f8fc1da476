/*
 * Single-method callback that is handed one r46 per call.
 */
package unnamed;

public interface EventListener2 {
    void onEvent(r46 event);
}
