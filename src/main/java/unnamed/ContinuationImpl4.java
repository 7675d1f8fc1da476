/*
 * Holds the resumption state of MediaUtil.seekAndRead. invokeSuspend stores the resumed value,
 * flags label and calls seekAndRead again with this object as its only non-null argument.
 */
package unnamed;

public final class ContinuationImpl4 extends ContinuationBase {
    public boolean finished;
    public BinaryFunction receiver;
    public TimeSupplier timer;
    public SampleEntry cache;
    public LongHolder lock;
    public long startTime;
    public long elapsed;
    public float progress;
    public long endTime;
    public FlowState flowState;
    public byte flags;
    public Object result;
    public int label;
    public SourceHolder lastInput;
    public SourceHolder lastOutput;
    public LongHolder lastState;
    public Object payload;
    public OptionAction job;
    public SampleEntry firstFlow;
    public SampleEntry pending;
    public SampleEntry fallback;
    public SampleEntry spare;
    public SettingsContentLambda sender;
    public SourceHolder scope;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption while keeping the lower
        // bits that record the step.
        this.label |= Integer.MIN_VALUE;
        return MediaUtil.seekAndRead(null, null, null, null, null, null, null, this);
    }

    public ContinuationImpl4(zp0 continuation) {
        super(continuation);
    }
}
