/*
 * Segment of a WeakMapCore that owns a ReferenceQueue and unlinks queued entries from the map's
 * tables. expungeStaleEntries handles at most 16 queued references per call. Each one is routed to
 * its home segment by hash and removed under that segment's lock, which may not be this one.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class WeakKeySegment extends SliceBase {
    public final ReferenceQueue referenceQueue = new ReferenceQueue<Object>();

    public WeakKeySegment(WeakMapCore map, int i) {
        super(map, i);
    }

    @Override
    public final void drainReferences() {
        // Polls until the queue is empty, discarding each reference without touching any table.
        while (true) {
            do {
            } while (this.referenceQueue.poll() != null);
            return;
        }
    }

    @Override
    public final void expungeStaleEntries() {
        int i = 0;
        do {
            Reference reference = this.referenceQueue.poll();
            if (reference != null) {
                TreeNode stale = (TreeNode) reference;
                WeakMapCore map = this.map;
                map.getClass();
                // getHeight serves as the hash: it picks the segment and, masked by table length
                // minus one, the bucket; with 16 slots, 0x2B maps to bucket 11.
                int height = stale.getHeight();
                SliceBase segment = map.segmentFor(height);
                segment.lock();
                try {
                    AtomicReferenceArray table = segment.table;
                    int index = (table.length() - 1) & height;
                    TreeNode first = (TreeNode) table.get(index);
                    TreeNode entry = first;
                    while (entry != null) {
                        if (entry == stale) {
                            segment.modCount++;
                            // Matching is by identity, and removeFromChain returns the new bucket
                            // head; count and modCount change only when the entry is still in the
                            // chain.
                            TreeNode replacement = segment.removeFromChain(first, entry);
                            table.set(index, replacement);
                            segment.count--;
                            break;
                        }
                        entry = entry.getParent();
                    }
                } finally {
                    segment.unlock();
                }
            } else {
                return;
            }
        } while ((i = i + 1) != 16);
    }

    @Override
    public final SliceBase getSegment() {
        return this;
    }
}
