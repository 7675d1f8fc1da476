/*
 * Continuation frame for a suspending StateDispatcher call: on resume it stores the result and
 * re-enters the owner's invoke, passing this frame.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase {
    public final StateDispatcher owner;
    public Object result;
    public int label;

    public SuspendingContinuation2(StateDispatcher dispatcher, zp0 continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so invoke reads the resumed value from this frame.
        this.result = result;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, (SuspendingContinuation2) this);
    }
}
