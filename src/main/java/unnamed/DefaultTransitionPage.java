/*
 * Wraps a DelegateHost in ClientBase with no extra behaviour.
 */
package unnamed;

public final class DefaultTransitionPage extends ClientBase {
    public DefaultTransitionPage(DelegateHost transitionPage) {
        super(transitionPage);
    }
}
