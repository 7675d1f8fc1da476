/*
 * A weak hash entry that also records the entry it belongs under, returned by getParent. The
 * referent, hash and queue go to WeakHashEntry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ParentedWeakReference extends WeakHashEntry {
    public final WeakHashEntry parent;

    public ParentedWeakReference(ReferenceQueue referenceQueue, Object obj, int i, WeakHashEntry parent) {
        super(referenceQueue, obj, i);
        this.parent = parent;
    }

    @Override
    public final HashEntry getParent() {
        return this.parent;
    }
}
