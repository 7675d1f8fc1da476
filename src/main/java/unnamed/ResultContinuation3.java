/*
 * Resumes StateTask.run for a suspended call: it stores the delivered result, sets label's sign
 * bit, then calls run again with itself.
 */
package unnamed;

public final class ResultContinuation3 extends Continuation2 {
    public final StateTask this$0;
    public Object result;
    public int label;

    public ResultContinuation3(StateTask stateTask, xv0 continuation) {
        super(continuation);
        this.this$0 = stateTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
