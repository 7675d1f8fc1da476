/*
 * Continuation frame for body. Each resume stores the result, sets the sign bit of label and
 * re-enters body.a with 0 and this frame.
 */
package unnamed;

public final class ContinuationWrapper4 extends BaseContinuation {
    public int label;
    public Object result;
    public final lo1 body;

    public ContinuationWrapper4(lo1 body, xv0 continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return body.a(0, this);
    }
}
