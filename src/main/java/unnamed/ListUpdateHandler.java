/*
 * Keeps a SnapshotStateList of in-progress updates: an update that opens something is appended,
 * and an update that closes it removes the object held in its start field. The kind byte chooses
 * which update types are tracked; every other type leaves the list as it is. Every path returns
 * jy5.a.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ListUpdateHandler implements kx1 {

    /**
     * 0, 1 or any other value; selects one of three sets of tracked update types in g.
     */
    public final byte kind;
    /**
     * Mutated in place by g on each call; the handler never replaces it.
     */
    public final SnapshotStateList items;


    public ListUpdateHandler(SnapshotStateList list, byte kind) {
        this.kind = kind;

        this.items = list;
    }

    /**
     * Casting throws ClassCastException if obj is not a StateUpdate.
     */
    @Override
    public final Object g(Object obj, zp0 continuation) {
        StateUpdate stateUpdate = (StateUpdate) obj;
        jy5 unit = jy5.a;
        // The instanceof checks run top to bottom and the first match wins, so an update matching
        // several types is handled by the earliest check.
        switch (kind) {
            case 0:
                // Kind 0 tracks PendingJob, TouchPointer and StateValue starts, ending them by
                // PendingJobHandle, TouchCancel, MutedUpdate or TouchMove.
                if (stateUpdate instanceof PendingJob) {
                    this.items.add(stateUpdate);
                    return unit;
                }
                if (stateUpdate instanceof PendingJobHandle) {
                    // remove drops only the first equal element; if the start update was never
                    // added, or was already removed, the list is unchanged.
                    this.items.remove(((PendingJobHandle) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof TouchPointer) {
                    // Adding the same update twice stores two entries, which then need two
                    // matching end updates to clear.
                    this.items.add(stateUpdate);
                    return unit;
                }
                if (stateUpdate instanceof TouchCancel) {
                    this.items.remove(((TouchCancel) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof StateValue) {
                    this.items.add(stateUpdate);
                    return unit;
                }
                if (stateUpdate instanceof MutedUpdate) {
                    this.items.remove(((MutedUpdate) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof TouchMove) {
                    this.items.remove(((TouchMove) stateUpdate).start);
                    return unit;
                }
                return unit;
            // Kind 1 tracks everything kind 0 does, plus GestureStart adds with GestureEnd and
            // WrappedSource removals.
            case 1:

                if (stateUpdate instanceof PendingJob) {
                    this.items.add((PendingJob) stateUpdate);

                    return unit;
                }
                if (stateUpdate instanceof PendingJobHandle) {
                    this.items.remove(((PendingJobHandle) stateUpdate).start);

                    return unit;
                }
                if (stateUpdate instanceof TouchPointer) {
                    this.items.add((TouchPointer) stateUpdate);

                    return unit;
                }
                if (stateUpdate instanceof TouchCancel) {
                    this.items.remove(((TouchCancel) stateUpdate).start);

                    return unit;
                }
                if (stateUpdate instanceof StateValue) {
                    this.items.add((StateValue) stateUpdate);

                    return unit;
                }
                if (stateUpdate instanceof MutedUpdate) {
                    this.items.remove(((MutedUpdate) stateUpdate).start);

                    return unit;
                }
                if (stateUpdate instanceof TouchMove) {
                    this.items.remove(((TouchMove) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof GestureStart) {
                    this.items.add((GestureStart) stateUpdate);

                    return unit;
                }
                if (stateUpdate instanceof GestureEnd) {
                    this.items.remove(((GestureEnd) stateUpdate).start);

                    return unit;
                }
                // Any unlisted update type ends here and returns without touching the list.
                if (!(stateUpdate instanceof WrappedSource)) {

                    return unit;
                }
                this.items.remove(((WrappedSource) stateUpdate).start);

                return unit;
            // Any other kind behaves like kind 1 except that PendingJob and PendingJobHandle are
            // ignored.
            default:
                if (stateUpdate instanceof TouchPointer) {
                    this.items.add((TouchPointer) stateUpdate);
                    return unit;
                }
                if (stateUpdate instanceof TouchCancel) {
                    this.items.remove(((TouchCancel) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof StateValue) {
                    this.items.add((StateValue) stateUpdate);
                    return unit;
                }
                if (stateUpdate instanceof MutedUpdate) {
                    this.items.remove(((MutedUpdate) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof TouchMove) {
                    this.items.remove(((TouchMove) stateUpdate).start);
                    return unit;
                }
                if (stateUpdate instanceof GestureStart) {
                    this.items.add((GestureStart) stateUpdate);
                    return unit;
                }
                if (stateUpdate instanceof GestureEnd) {
                    this.items.remove(((GestureEnd) stateUpdate).start);
                    return unit;
                }
                if (!(stateUpdate instanceof WrappedSource)) {
                    return unit;
                }
                this.items.remove(((WrappedSource) stateUpdate).start);
                return unit;

        }
    }
}
