/*
 * Continuation for a suspending call that stores the resumed value, sets the sign bit of label and
 * re-enters SuspendHelpers.execute with itself.
 */
package unnamed;

public final class ContinuationImpl extends BaseContinuation {

    public CoroutineState2 state;

    public ScopeHolder scope;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.execute(null, null, this);
    }

    public ContinuationImpl(ContinuationCallback continuation) {
        super(continuation);
    }
}
