/*
 * A coroutine frame that stores locals across suspension. resumeWith saves the result and sets the
 * sign bit of state. It then re-enters CoroutineUtil.runSuspend with this frame.
 */
package unnamed;

public final class SuspendScope extends BaseContinuation {
    public Dispatcher sink;
    public JobHandle owner;
    public float amount;
    public Object param;
    public int state;

    public SuspendScope(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.param = obj;
        // OR-ing in MIN_VALUE sets only the top bit and keeps the low 31 bits intact.
        this.state |= Integer.MIN_VALUE;
        return CoroutineUtil.runSuspend(null, 0.0f, null, null, null, this);
    }
}
