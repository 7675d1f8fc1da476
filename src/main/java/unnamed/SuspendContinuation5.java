/*
 * Stores the outcome and sets the sign bit of state, then re-enters owner.resume with this
 * continuation as its third argument.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation2 {

    public final SuspendOwner owner;

    public boolean started;

    public Object result;

    public int state;

    public SuspendContinuation5(SuspendOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
