/*
 * Continuation for SuspendCallHost.call. On resume it stores the result, sets the top bit of
 * labelBits and calls call again with null and zero arguments, passing itself as the continuation.
 */
package unnamed;

/**
 * Continuation that resumes {@link SuspendCallHost#call}.
 */
public final class SuspendCallContinuation extends ContinuationBase {

    public Object lastResult;
    public int labelBits;
    public final SuspendCallHost owner;

    public SuspendCallContinuation(SuspendCallHost owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Integer.MIN_VALUE has only bit 31 set, so the OR leaves the lower label bits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.call(null, 0.0F, null, this);
    }
}
