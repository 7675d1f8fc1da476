/*
 * Continuation that resumes ProBilling.fetchProPrice. invokeSuspend stores the resumed value, sets
 * the top bit of flags and re-enters fetchProPrice with this object rather than a fresh one.
 */
package unnamed;

public final class SuspendStateMachine extends Continuation {
    public int flags;
    public BillingState pending;
    public Object result;
    public final ProBilling owner;

    public SuspendStateMachine(ProBilling proBilling, Continuation continuation) {
        super(continuation);
        this.owner = proBilling;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return this.owner.fetchProPrice(null, this);
    }
}
