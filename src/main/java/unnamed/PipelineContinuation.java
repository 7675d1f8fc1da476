/*
 * Continuation for a suspended CoroutineStateFactory.dispatch call. On resume it keeps the result
 * in lastResult, sets the top bit of stateBits, and calls dispatch again with itself.
 */
package unnamed;

public final class PipelineContinuation extends Continuation2 {
    public final CoroutineStateFactory pipeline;
    public int stateBits;
    public Object lastResult;

    public PipelineContinuation(CoroutineStateFactory pipeline, Continuation continuation) {
        super(continuation);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.pipeline.dispatch(null, this);
    }
}
