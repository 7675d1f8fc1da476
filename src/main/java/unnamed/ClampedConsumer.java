/*
 * Receives Float values, passes them to the delegate once they are rounded and limited to the
 * range zero to maxValue, and always returns Boolean.TRUE.
 */
package unnamed;

/**
 * A ValueCallback wrapper that rounds values and clamps them between zero and a given maximum.
 */
public final class ClampedConsumer implements ValueCallback {

    /**
     * The maximum value to clamp to.
     */
    public final long maxValue;

    public final byte mode;
    /**
     * The inner callback to delegate to.
     */
    public final ValueCallback delegate;

    public ClampedConsumer(ValueCallback valueCallback, long j, byte mode) {
        this.mode = mode;
        this.delegate = valueCallback;
        this.maxValue = j;
    }

    @Override
    public final Object accept(Object obj) {
        byte mode = this.mode;
        ValueCallback delegate = this.delegate;
        // The Float is widened to double before rounding; an argument that is not a Float throws
        // ClassCastException.
        double value = ((Float) obj).floatValue();
        // Both branches are identical, so mode never changes the result; with maxValue 5, an input
        // of 7.6 delivers 5 and an input of -2.3 delivers 0.
        switch (mode) {
            case 0: {
                delegate.accept(MathUtils.clamp(Delays.round(value), 0L, this.maxValue));
                break;
            }
            default: {
                delegate.accept(MathUtils.clamp(Delays.round(value), 0L, this.maxValue));
                break;
            }
        }
        return Boolean.TRUE;
    }


}
