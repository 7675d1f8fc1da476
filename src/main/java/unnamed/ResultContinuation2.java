/*
 * Resumption object for TextMeasure.measure: invokeSuspend stores the result, sets the sign bit of
 * label and calls measure again with this object.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final TextMeasure outer;

    public ResultContinuation2(TextMeasure textMeasure, ContinuationBase continuation) {
        super(continuation);
        this.outer = textMeasure;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.measure(this);
    }
}
