/*
 * Models a node nested under a parent NodeBase that, on tryResume, folds its cache entry, key and
 * id history into that parent. The constructor registers with the parent through attachChild.
 * Whichever of complete or a successful tryResume runs first calls detachChild, and the notified
 * flag makes sure the parent is released only once. All merging happens under NodeRegistry.lock,
 * and merge candidates are computed before the lock is taken.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ParentLinkedNode extends NodeBase {
    public final NodeBase parent;
    public boolean notified;

    public ParentLinkedNode(final long timesUs, final SpanKey request, final ValueCallback onSuccess, final ValueCallback onFailure, final NodeBase parent) {
        super(timesUs, request, onSuccess, onFailure);
        this.parent = parent;
        parent.attachChild();
    }

    @Override
    public final void complete() {
        if (this.disposed) {
            return;
        }
        super.complete();
        if (this.notified) {
            return;
        }
        this.notified = true;
        this.parent.detachChild();
    }

    @Override
    public final ResumeResult tryResume() {
        // A parent that is already applied or disposed cannot take the changes, so a
        // ConflictResult is returned without touching any state.
        if (this.parent.applied || this.parent.disposed) {
            return new ConflictResult(this);
        }
        final CacheEntry cacheEntry = this.entry;
        final long timesUs = this.id;
        HashMap hashMap = null;
        if (cacheEntry != null) {
            hashMap = NodeRegistry.computeMerges(this.parent.getId(), this, this.parent.currentKey());
        }
        final HashMap hashMap2 = hashMap;
        final Object lock = NodeRegistry.lock;
        synchronized (lock) {
            NodeRegistry.checkActive(this);
            if (cacheEntry != null && cacheEntry.size != 0) {
                final ResumeResult result = merge(this.parent.getId(), cacheEntry, hashMap2, this.parent.currentKey());
                // A failed merge returns its result from inside the lock, before applied is set or
                // detachChild runs.
                if (!result.equals(ResumeResults.SUCCESS)) {
                    return result;
                }
                final CacheEntry parentEntry = this.parent.getEntry();
                // The parent adopts the whole entry when it has none, and this node drops its
                // reference; otherwise the entries are added to the parent's own.
                if (parentEntry == null) {
                    this.parent.setEntry(cacheEntry);
                    this.entry = null;
                } else {
                    parentEntry.addAll(cacheEntry);
                }
            } else {
                release();
            }
            if (ObjectUtils.compare(this.parent.getId(), timesUs) < 0) {
                this.parent.advance();
            }
            final AbstractNode parent = this.parent;
            // The parent's key loses this node's id and gains this node's key.
            parent.updateKey(parent.currentKey().remove(timesUs).merge(this.key));
            this.parent.recordId(timesUs);
            final NodeBase parent2 = this.parent;
            final int handle = this.pinHandle;
            this.pinHandle = -1;
            // A non-negative pinHandle moves to the parent: for example, previousIds [1, 2] with
            // handle 7 become [1, 2, 7]. This node's handle is reset to -1.
            if (handle >= 0) {
                // Append the pinning handle to the parent's previous ids.
                final int[] previous = parent2.previousIds;
                final int length = previous.length;
                final int[] appended = Arrays.copyOf(previous, length + 1);
                appended[length] = handle;
                parent2.previousIds = appended;
            }
            else {
                parent2.getClass();
            }
            final NodeBase parent3 = this.parent;
            final SpanKey ownKey = this.key;
            parent3.getClass();
            // Java monitors are reentrant, so taking the same lock again inside the outer block
            // does not deadlock.
            synchronized (lock) {
                parent3.key = parent3.key.union(ownKey);
            }
            final NodeBase parent4 = this.parent;
            int[] ids = this.previousIds;
            parent4.getClass();
            // Ids are joined parent's first, then this node's: [3] and [8, 9] give [3, 8, 9]. An
            // empty parent list takes this node's array itself rather than a copy.
            if (ids.length != 0) {
                final int[] parentIds = parent4.previousIds;
                if (parentIds.length != 0) {
                    final int[] copy = Arrays.copyOf(parentIds, parentIds.length + ids.length);
                    System.arraycopy(ids, 0, copy, parentIds.length, ids.length);
                    ids = copy;
                }
                parent4.previousIds = ids;
            }
        }
        this.applied = true;
        if (!this.notified) {
            this.notified = true;
            this.parent.detachChild();
        }
        return ResumeResults.SUCCESS;
    }
}
