/*
 * Adds nothing to ClientBase beyond a constructor that passes the delegate host through.
 */
package unnamed;

public final class WrapperInstance extends ClientBase {
    public WrapperInstance(DelegateHost delegate) {
        super(delegate);
    }
}
