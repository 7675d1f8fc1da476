/*
 * Captures the arguments for one call of TimelineComposables.handle and replays them each time the
 * two-argument callback is invoked.
 */
package unnamed;

public final class ComposableLambda2 implements SuspendFunction2 {
    public final HandleState rootProvider;
    public final CancelCheck contentA;
    public final CancelCheck contentB;
    public final float weight;
    public final boolean enabled;
    public final MediaOperation modifier;

    public ComposableLambda2(HandleState handleState, CancelCheck cancelCheck, CancelCheck cancelCheck2, float weight, boolean enabled, MediaOperation mediaOperation, int flags) {
        this.rootProvider = handleState;
        this.contentA = cancelCheck;
        this.contentB = cancelCheck2;
        this.weight = weight;
        this.enabled = enabled;
        this.modifier = mediaOperation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer or the unboxing above throws; its value
        // is ignored, and 1 is always passed to updateChangedFlags.
        TimelineComposables.handle(this.rootProvider, this.contentA, this.contentB, this.weight, this.enabled, this.modifier, (kk2) obj, Arrays.updateChangedFlags(1));
        return jt6.a;
    }
}
