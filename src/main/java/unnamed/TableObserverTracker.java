/*
 * Keeps a reference count of observers for each table index and reports when the set of observed
 * tables may need resyncing. addTables and removeTables run under the lock and change one count
 * for each listed id. A count crossing between zero and one marks the tracker dirty. Both methods
 * return true when this call crossed such a boundary or when the dirty or stale flag is already
 * set.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class TableObserverTracker {
    public final ReentrantLock lock = new ReentrantLock();
    public final ReentrantLock syncLock;
    public volatile boolean isStale;
    public final long[] tableCounts;
    public final boolean[] tableFlags;
    public volatile boolean isDirty;

    public TableObserverTracker(int tableCount) {
        this.tableCounts = new long[tableCount];
        this.tableFlags = new boolean[tableCount];
        this.syncLock = new ReentrantLock();
    }

    public final boolean removeTables(int[] tableIds) {
        boolean shouldSync = false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int length = tableIds.length;
            for (int index = 0; index < length; index++) {
                int tableId = tableIds[index];
                // Post-decrement compares the old value, so only a step from 1 to 0 sets dirty. An
                // id listed twice is decremented twice. Ids must lie within 0 to tableCount-1, or
                // the array access throws.
                if (this.tableCounts[tableId]-- == 1) {
                    this.isDirty = true;
                    shouldSync = true;
                }
            }
            return shouldSync || (this.isDirty || this.isStale);
        } finally {
            lock.unlock();
        }
    }

    public final boolean addTables(int[] tableIds) {
        boolean shouldSync = false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int length = tableIds.length;
            for (int index = 0; index < length; index++) {
                int tableId = tableIds[index];
                // An old value of 0 means the table gains its first observer. Example: counts
                // [0,2] and addTables([0,1]) give [1,3] and return true, because index 0 started
                // at 0.
                if (this.tableCounts[tableId]++ == 0) {
                    this.isDirty = true;
                    shouldSync = true;
                }
            }
            return shouldSync || (this.isDirty || this.isStale);
        } finally {
            lock.unlock();
        }
    }
}
