/*
 * ClientBase subclass that only passes its DelegateHost to the base constructor.
 */
package unnamed;

public final class RequestWrapper extends ClientBase {
    public RequestWrapper(DelegateHost delegateHost) {
        super(delegateHost);
    }
}
