/*
 * A continuation frame for a SuspendingFunction call. On resume it stores the result, sets the top
 * bit of bitField, and calls owner.invoke again, passing itself with placeholder arguments.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase {
    public Object result;
    public int bitField;
    public final SuspendingFunction owner;

    public SuspendingContinuation3(SuspendingFunction e, ContinuationBase bq) {
        super(bq);
        this.owner = e;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.bitField |= Integer.MIN_VALUE;
        return this.owner.invoke(null, 0.0f, 0.0f, null, this);
    }
}
