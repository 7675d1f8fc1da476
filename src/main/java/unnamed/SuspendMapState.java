/*
 * Continuation state for a suspended ConsentController.cleanUpReplacedProject call.
 */
package unnamed;

public final class SuspendMapState extends BaseContinuation {
    public final ConsentController owner;
    public Object result;
    public int resumeFlags;

    public SuspendMapState(ConsentController owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.result = value;
        // Sets the top bit of resumeFlags after storing the value, then re-enters
        // cleanUpReplacedProject with this object as its continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.cleanUpReplacedProject(null, null, this);
    }
}
