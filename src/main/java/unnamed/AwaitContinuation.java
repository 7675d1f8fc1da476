/*
 * Resumes SuspendingAwaiter.await by storing the delivered value, flagging label, and re-entering
 * await with itself as the continuation.
 */
package unnamed;

/**
 * Continuation that resumes {@link SuspendingAwaiter#await} with the received result.
 */
public final class AwaitContinuation extends ResumableContinuation {

    /** Value delivered when this continuation is resumed. */
    public Object result;

    /**
     * State counter read by await; only its sign bit is set here.
     */
    public int label;

    public final SuspendingAwaiter owner;

    public AwaitContinuation(SuspendingAwaiter owner, ResumableContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.await(this);
    }
}
