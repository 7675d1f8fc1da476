/*
 * Adds nothing to ClientBase and only forwards the delegate host.
 */
package unnamed;

public final class ProtoMessageWrapper extends ClientBase {
    public ProtoMessageWrapper(DelegateHost delegate) {
        super(delegate);
    }
}
