/*
 * Continuation that stores the result it is resumed with and hands itself back to its owning
 * StateMachine.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final StateMachine owner;

    public StateMachineContinuation(StateMachine stateMachine, ContinuationBase continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the others, so label 3 becomes 0x80000003, before the owner
        // runs again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeOnce(this);
    }
}
