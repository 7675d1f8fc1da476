/*
 * Continuation state for a suspended SuspendingTask.execute call, with a slot for an OwnerState.
 */
package unnamed;

public final class SuspendNestedState extends BaseContinuation {
    public final SuspendingTask outer;
    public OwnerState owner;
    public Object result;
    public int resumeFlags;

    public SuspendNestedState(SuspendingTask outer, BaseContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // Sets the top bit after storing the resumed value, then calls execute again with this
        // object as the continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.outer.execute(null, false, this);
    }
}
