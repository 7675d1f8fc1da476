/*
 * Holds resume state for AsyncOperation.execute: invokeSuspend stores the incoming result, sets
 * label's sign bit, and re-enters execute with this object, returning what execute returns.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {

    public final AsyncOperation owner;
    public int label;
    public Object result;

    public ContinuationState(AsyncOperation owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
