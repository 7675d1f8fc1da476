/*
 * Continuation frame that stores the value it is resumed with and then re-enters
 * StateTask.execute, passing itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationFrame {

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the state number in the lower bits
        // is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }

    public ContinuationWrapper2(final StateTask owner, final CompletionHandle completion) {
        super(completion);
        this.owner = owner;
    }

    public final StateTask owner;
}
