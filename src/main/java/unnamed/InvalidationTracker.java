/*
 * Tracks table invalidations for a database through a TableTracker. The tracker is built from the
 * table maps and names and given a callback that invokes notifyInvalidatedObservers on this
 * object. Observer bookkeeping is shared state guarded by a ReentrantLock and counted atomically.
 * syncTriggers asks the tracker to start and stop through two task objects created here.
 * syncSuspend runs the tracker's sync inside a coroutine.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {
    public final vj4 database;
    public final TableTracker tracker;
    public final LinkedHashMap observerMap;
    public final ReentrantLock lock;
    public final AtomicInteger observerCount;
    public final LocalDefaultProvider startTask;
    public final LocalDefaultProvider stopTask;
    public final RetryPolicy sqlProvider;
    public final Object lockObject;

    public InvalidationTracker(vj4 database, LinkedHashMap tableIdMap, LinkedHashMap shadowTableMap, String... tableNames) {
        this.database = database;
        this.tracker = new TableTracker(
                database,
                tableIdMap,
                shadowTableMap,
                tableNames,
                database.k,
                new DispatchTask5(
                        1,
                        this,
                        InvalidationTracker.class,
                        "notifyInvalidatedObservers",
                        "notifyInvalidatedObservers(Ljava/util/Set;)V",
                        0,
                        (byte) 28));
        this.observerMap = new LinkedHashMap();
        this.lock = new ReentrantLock();
        this.observerCount = new AtomicInteger(0);
        this.startTask = new LocalDefaultProvider(this, (byte) 13);
        this.stopTask = new LocalDefaultProvider(this, (byte) 14);
        this.sqlProvider = new RetryPolicy(database);
        this.lockObject = new Object();
        // Assigned after every field of this object is set, because the observer is handed this
        // object.
        this.tracker.observer = new EditorState(this, (byte) 28);
    }

    public final void syncTriggers() {
        // While the boolean held at database.g.D is true, triggers are left untouched.
        if (((AtomicBoolean) this.database.g.D).get()) return;
        LocalDefaultProvider start = this.startTask;
        LocalDefaultProvider stop = this.stopTask;
        this.tracker.startAndStop(start, stop);
    }

    public final Object syncSuspend(SuspendLambda2 continuation) {
        BitmapUtils.ensureContext(this.database);
        Object result = this.tracker.sync(continuation);
        // A suspension marker is passed straight back so the caller suspends; any other completion
        // value is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
