/*
 * Resumption object for TransitionController.runTransition: invokeSuspend stores the result, sets
 * the sign bit of label and re-runs the transition with a null second argument.
 */
package unnamed;

public final class SuspendingContinuation5 extends ContinuationBase {
    public TransitionController owner;
    public ValueCollector sourceState;
    public TransitionTarget targetState;
    public int label;
    public final TransitionController outer;
    public WorkHandle session;
    public Object result;

    public SuspendingContinuation5(TransitionController controller, ContinuationHandle continuation) {
        super(continuation);
        this.outer = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever runTransition returns is dropped, so this method always reports
        // COROUTINE_SUSPENDED to its caller.
        TransitionController.runTransition(this.outer, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
