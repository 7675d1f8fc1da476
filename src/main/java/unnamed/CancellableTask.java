/*
 * Completes a pending TrackSelectionBase from a LoadTask once it runs, but only while the owner
 * still holds this very task as its value. The resolved value is installed by compare-and-set.
 */
package unnamed;

public final class CancellableTask implements Runnable {
    public final TrackSelectionBase owner;
    public final LoadTask task;

    public CancellableTask(TrackSelectionBase trackSelectionBase, LoadTask loadTask) {
        this.owner = trackSelectionBase;
        this.task = loadTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TrackSelectionBase trackSelectionBase = this.owner;
        // only act while this task is still the owner's pending value
        if (trackSelectionBase.value != this) {
            return;
        }
        Object resolved = TrackSelectionBase.resolveValue(this.task);
        // The swap fails if another thread already replaced the value, and then complete is not
        // called.
        if (TrackSelectionBase.atomicHelper.compareAndSetValue(trackSelectionBase, this, resolved)) {
            TrackSelectionBase.complete(trackSelectionBase, false);
        }
    }
}
