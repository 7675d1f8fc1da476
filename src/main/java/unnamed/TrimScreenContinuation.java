/*
 * Resume frame for TrimScreenStage.update. t saves the result, sets the top bit of state, and
 * calls update again with null, 0 and this frame; savedValue is a y05 slot.
 */
package unnamed;

public final class TrimScreenContinuation extends Continuation2 {
    public Object result;
    public int state;
    public y05 savedValue;
    public final TrimScreenStage owner;

    public TrimScreenContinuation(TrimScreenStage owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.update(null, 0.0F, this);
    }
}
