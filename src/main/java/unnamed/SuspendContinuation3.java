/*
 * Resumption record for a suspend call: invokeSuspend stores the resumed value in label, sets the
 * top bit of result, then calls function.dispatch again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
    public Object label;
    public int result;
    public final CoroutineStateFactory function;

    public SuspendContinuation3(CoroutineStateFactory function, ContinuationHandle c) {
        super(c);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        // Flags the state machine as resumed
        this.result |= Integer.MIN_VALUE;
        return function.dispatch(null, this);
    }
}
