/*
 * Continuation frame for delegate. On resume it stores the delivered result, flags label, and
 * calls delegate again with itself so execution continues from the saved state.
 */
package unnamed;

public final class ResumableCoroutine extends BaseContinuation {
    public final SuspendFunction delegate;
    public Object result;
    public int label;

    public ResumableCoroutine(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.delegate = suspendFunction;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks that the call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.delegate.invoke(null, this);
    }
}
