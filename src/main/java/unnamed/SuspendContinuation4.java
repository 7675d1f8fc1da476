/*
 * Resumes GestureHandler.process: invokeSuspend stores the resumed result, sets the top bit of
 * flags, and calls process again with this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends Continuation2 {
    public int flags;
    public Object savedState;
    public Object result;
    public final GestureHandler owner;

    public SuspendContinuation4(GestureHandler handler, Continuation2 cont) {
        super(cont);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object arg4) {
        this.result = arg4;
        this.flags |= -2147483648;
        return this.owner.process(null, this);
    }
}
