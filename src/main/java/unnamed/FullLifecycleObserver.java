/*
 * Lifecycle observer whose onCreate, onStop and onDestroy callbacks default to doing nothing.
 */
package unnamed;

public interface FullLifecycleObserver extends LifecycleObserverBase {
    default void onCreate(LifecycleOwner lifecycleOwner) {
    }

    default void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    default void onStop(LifecycleOwner lifecycleOwner) {
    }
}
