/*
 * Forwards callback registration and removal to the wrapped delegate, viewed as a CallbackHost,
 * after checking that the client is initialized.
 */
package unnamed;

public final class ProxyClient extends ClientBase {
    public final void addItem(PendingCallback pendingCallback) {
        // The initialization check runs before each cast and call on the delegate.
        checkInitialized();
        ((CallbackHost) delegate).addCallback(pendingCallback);
    }

    public final void removeItem(PendingCallback pendingCallback) {
        checkInitialized();
        ((CallbackHost) delegate).removeCallback(pendingCallback);
    }

    public ProxyClient(DelegateHost wrappedHost) {
        super(wrappedHost);
    }
}
