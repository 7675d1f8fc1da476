/*
 * Exposes a NavEventDispatcher from whatever object implements it.
 */
package unnamed;

public interface NavigationDispatcherOwner {
    NavEventDispatcher getNavigationEventDispatcher();
}
