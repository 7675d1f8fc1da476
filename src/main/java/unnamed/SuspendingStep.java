/*
 * Continuation frame for EmittingCollector.emit: continueWith stores the incoming result and calls
 * emit again with this frame.
 */
package unnamed;

public final class SuspendingStep extends ContinuationBase {
    public Object result;
    public int label;
    public final EmittingCollector collector;

    public SuspendingStep(EmittingCollector collector, ContinuationHandle completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object continueWith(Object obj) {
        this.result = obj;
        // Sets the sign bit of label; its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
