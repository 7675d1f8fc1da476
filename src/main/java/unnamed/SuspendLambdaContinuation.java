/*
 * Resumes a StateTask suspend call: it stores the incoming result, marks the state and then calls
 * the owner's resume with itself.
 */
package unnamed;

public final class SuspendLambdaContinuation extends Continuation2 {
    public Object result;
    public int state;
    public final StateTask owner;

    public SuspendLambdaContinuation(StateTask caller,
                                     Continuation uCont) {
        super(uCont);
        this.owner = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit 0x80000000 and keeps the lower bits, which resume can read back from
        // state.
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
