/*
 * Completes owner with value, but only while this runnable is still owner's pending marker.
 */
package unnamed;

public final class CasRunnable implements Runnable {
    public final PendingResult owner;
    public final ResultSource value;

    public CasRunnable(PendingResult owner, ResultSource value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.owner.pending != this) {
            return;
        }

        // The compare-and-set swaps this marker for the resolved value. If another path already
        // changed pending, the swap fails and complete is skipped.
        if (AtomicAccess.helper.compareAndSetValue((PendingResult) this.owner, (Object) this, (Object) PendingResult.resolveValue((ResultSource) this.value))) {
            PendingResult.complete((PendingResult) this.owner);
        }
    }
}
