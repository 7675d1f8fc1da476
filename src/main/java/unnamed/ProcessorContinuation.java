/*
 * Continuation that stores the locals of a suspended Processor.process call between suspensions.
 * On resume it records the result, sets the top bit of stateBits, and re-enters process with null
 * arguments and itself.
 */
package unnamed;

public final class ProcessorContinuation extends Continuation2 {
    public int retryCount;
    public int attempt;
    public int stateBits;
    public Object input;
    public Session stepIndex;
    public Object lastResult;
    public final Processor processor;

    public ProcessorContinuation(Processor processor, Continuation2 continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.processor.process(null, null, this);
    }
}
