/*
 * Suspension frame for SharingSupport.sharingStarted. Its fields keep that method's values across
 * a suspension. invokeSuspend stores the resumed result, sets the sign bit of label, and re-enters
 * the method with this frame.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationImpl {
    public SharingScope scope;

    public SharingSource source;

    public boolean firstFlag;

    public boolean secondFlag;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return SharingSupport.sharingStarted(null, false, null, false, this);
    }

    public ContinuationState2(Continuation completion) {
        super(completion);
    }
}
