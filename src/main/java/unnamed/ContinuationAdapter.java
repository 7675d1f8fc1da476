/*
 * Continuation for a suspending call on delegate: resuming it stores the result, sets the sign bit
 * of label to mark the resume, and re-enters delegate.resume with this object.
 */
package unnamed;

public final class ContinuationAdapter extends ContinuationBase {

    public Object result;
    public int label;
    public final SuspendSwitch delegate;

    public ContinuationAdapter(SuspendSwitch delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return delegate.resume(null, this);
    }
}
