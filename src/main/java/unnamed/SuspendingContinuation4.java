/*
 * Continuation that stores the resumed result and re-enters StateDispatcher.invoke with itself.
 */
package unnamed;

public final class SuspendingContinuation4 extends ContinuationBase {
    public Object result;
    public int label;
    public final StateDispatcher owner;

    public SuspendingContinuation4(StateDispatcher stateDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = stateDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, while the lower bits keep the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
