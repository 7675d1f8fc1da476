/*
 * Continuation for SuspendStepHost.step. On resume it stores the result, sets the top bit of
 * labelBits and calls step again with null and zero arguments, passing itself as the continuation.
 */
package unnamed;

/**
 * Continuation that resumes {@link SuspendStepHost#step}.
 */
public final class SuspendStepContinuation extends ContinuationBase {

    public Object lastResult;
    public int labelBits;
    public final SuspendStepHost owner;

    public SuspendStepContinuation(SuspendStepHost owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Integer.MIN_VALUE has only bit 31 set, so the OR keeps the lower bits.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.step(null, 0.0F, this);
    }
}
