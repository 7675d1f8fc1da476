/*
 * Stores the resumed value, sets the top bit of resultState, and re-enters LayerParser.resume with
 * itself.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {
    public Object result;
    public int resultState;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= 0x80000000;
        return LayerParser.resume(null, this);
    }
}
