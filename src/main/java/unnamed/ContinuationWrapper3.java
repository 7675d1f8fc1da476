/*
 * Resumes MiscHelper.awaitSignal: stores the resumed value, sets the top bit of stateFlags, and
 * calls awaitSignal again on the owner with itself.
 */
package unnamed;

public final class ContinuationWrapper3 extends Continuation2 {
    public Object result;
    public final MiscHelper owner;
    public int stateFlags;

    public ContinuationWrapper3(MiscHelper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateFlags |= 0x80000000;
        return this.owner.awaitSignal(this);
    }
}
