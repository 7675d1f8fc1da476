/*
 * Holds a suspended call's locals; p stores the resumed result, sets the sign bit of stateBits,
 * then re-enters pk2.B with itself.
 */
package unnamed;

public final class ChooserGridContinuation extends bq0 {
    public long token;
    public Object result;
    public y42 onSelect;
    public ad5 state;
    public int stateBits;

    @Override
    public final Object p(Object obj) {
        result = obj;
        stateBits |= Integer.MIN_VALUE;
        return pk2.B(null, 0L, null, this);
    }

    public ChooserGridContinuation(zp0 completion) {
        super(completion);
    }
}
