/*
 * Continuation for SuspendingTask.execute. On resumption it stores the result, sets the sign bit
 * of label and re-enters execute, passing itself.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

    public final SuspendingTask owner;
    public int label;
    public Object result;

    public SuspendingContinuation(SuspendingTask task, Continuation continuation) {
        super(continuation);
        this.owner = task;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = owner.execute(0, this);
        return outcome;
    }
}
