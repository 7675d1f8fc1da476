/*
 * Frame for one resumable call into SuspendOwner.execute. The label, sink, list, index and size
 * fields keep their values between resumptions of that call.
 */
package unnamed;

import java.util.List;

public final class ContinuationImpl2 extends ContinuationBase {
    public final SuspendOwner owner;
    public Object result;
    public int label;
    public FlowSink sink;
    public List items;
    public int index;
    public int size;

    public ContinuationImpl2(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before passing this frame back to owner.execute. The call
        // returns whatever execute returns.
        label |= Integer.MIN_VALUE;
        return owner.execute(this);
    }
}
