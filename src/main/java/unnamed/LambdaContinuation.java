/*
 * Continuation that saves the resumed value, sets the sign bit of label and re-enters owner.run
 * with null, 0.0f and itself.
 */
package unnamed;

public final class LambdaContinuation extends BaseContinuation {

    public Object result;

    public int label;

    public final SuspendOwner owner;

    public LambdaContinuation(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, 0.0f, this);
    }
}
