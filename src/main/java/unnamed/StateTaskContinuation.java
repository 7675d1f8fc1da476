/*
 * Resume frame for StateTask.execute. t records the result, sets the top bit of label, and calls
 * execute again with null and this frame.
 */
package unnamed;

public final class StateTaskContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final StateTask owner;

    public StateTaskContinuation(StateTask owner, xv0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
