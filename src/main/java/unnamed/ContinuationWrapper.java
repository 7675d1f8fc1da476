/*
 * Stores the value it is resumed with and re-enters the owning AsyncOperation's run, passing
 * itself so that run can read pendingResult and labelBits.
 */
package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    public Object pendingResult;
    public int labelBits;
    public ValueCallback resultState;
    public final AsyncOperation owner;

    public ContinuationWrapper(AsyncOperation owner, Resumable delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.pendingResult = result;
        // Sign bit marks the call as resumed before re-entering it.
        this.labelBits |= Integer.MIN_VALUE;
        // run gets null as its first argument; the resumed state travels in this wrapper instead.
        return this.owner.run(null, this);
    }
}
