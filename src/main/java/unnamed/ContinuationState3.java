/*
 * Continuation frame for owner.measureWithOffset: it stores the resumed value in L$0, sets the
 * sign bit of label, and re-enters that method with zero offsets and itself as the continuation.
 */
package unnamed;

public final class ContinuationState3 extends ContinuationBase {
    public long J$0;
    public long J$1;
    public long J$2;
    public Object L$0;
    public int label;
    public final NestedScrollDelegateNode owner;

    public ContinuationState3(NestedScrollDelegateNode owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.L$0 = o;
        this.label |= Integer.MIN_VALUE;
        return owner.measureWithOffset(0L, 0L, this);
    }
}
