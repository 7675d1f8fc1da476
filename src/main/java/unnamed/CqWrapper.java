/*
 * Adds no behaviour; it only hands its DelegateHost to ClientBase.
 */
package unnamed;

public final class CqWrapper extends ClientBase {
    public CqWrapper(DelegateHost delegateHostProvider) {
        super(delegateHostProvider);
    }
}
