/*
 * Wraps a DelegateHost by handing it straight to the ClientBase constructor.
 */
package unnamed;

public final class CallbackWrapper extends ClientBase {
    public CallbackWrapper(DelegateHost container) {
        super(container);
    }
}
