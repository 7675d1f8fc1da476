/*
 * p stores the resumed value, sets the top bit of label and calls
 * ResponseHandler2.collectUntilReady again with this instance.
 */
package unnamed;

public final class ResumableCall2 extends bq0
{
    public CallReceiver receiver;
    public Object result;
    public int label;

    public ResumableCall2(zp0 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ResponseHandler2.collectUntilReady(null, this);
    }
}
