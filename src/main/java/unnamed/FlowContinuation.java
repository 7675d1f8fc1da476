/*
 * Continuation frame for body. Resuming records the result, sets label's sign bit and re-enters
 * body.a with null and this frame.
 */
package unnamed;

public final class FlowContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final rw0 body;

    public FlowContinuation(rw0 body, xv0 continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return body.a(null, this);
    }
}
