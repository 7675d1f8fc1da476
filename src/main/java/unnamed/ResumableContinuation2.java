/*
 * Continuation whose resumption stores the incoming value and re-enters
 * EffectPreviewHelper.runOnBackground with itself as the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ResumableContinuation2
extends BaseContinuation {
    public PendingJob job;
    public Object result;
    public int label;
    public final EffectPreviewHelper owner;
    public StateHolder handler;
    public CancellationException cancellation;

    public ResumableContinuation2(EffectPreviewHelper owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit is the only change to label here before runOnBackground is called
        // with two null arguments, and its return value is passed straight back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runOnBackground(null, null, this);
    }
}
