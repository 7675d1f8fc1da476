/*
 * Acts as the resume frame for CoroutineUtil.suspendCall. resumeWith stores the result and sets
 * the sign bit of label to mark the frame as resumed, then re-enters the call with this frame.
 */
package unnamed;

public final class SuspendingResultContinuation extends Continuation2 {
    public Object savedState;
    public Object result;
    public int label;
    public SuspendingResultContinuation(Continuation completion) {
        super(completion);
    }
    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        CoroutineUtil.suspendCall(null, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
