/*
 * Captures the callback, the resume result and the label bits a Resumer needs to continue a
 * suspended call. resume stores the result, sets the sign bit and re-enters the owner's execute
 * with this state as its continuation.
 */
package unnamed;

/**
 * A state for continuing a paused suspending callback.
 */
public final class ResumeState2 extends BaseContinuation {

    public ValueCallback callback;
    /** The result passed in when resuming. */
    public Object result;
    /** Label bits; the sign bit marks a resumed call. */
    public int labelBits;
    public final Resumer owner;
    public String tag;
    public ResumeState2(Resumer resumer, BaseContinuation continuation) {
        super(continuation);
        this.owner = resumer;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
