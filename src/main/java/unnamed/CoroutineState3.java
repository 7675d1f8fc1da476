/*
 * Holds the locals of SyncCoordinator.scanRange across suspension points so that the call can
 * resume where it stopped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Continuation state for a suspend function of {@link SyncCoordinator}.
 */
public final class CoroutineState3 extends zv0 {
    public SyncCoordinator coordinator;

    public SyncEntry entry;

    public ArrayList list;

    public List items;

    public Iterator iterator;

    public long start;

    public long end;

    public long duration;

    public boolean done;

    public boolean failed;

    public Object result;

    public int label;

    public final SyncCoordinator owner;

    public CoroutineState3(SyncCoordinator syncCoordinator, zv0 continuation) {
        super(continuation);
        this.owner = syncCoordinator;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this re-entry as a resumption of this continuation,
        // which is the usual Kotlin suspend-function pattern. The result stored above is what the
        // resumed call reads.
        this.label |= Integer.MIN_VALUE;
        return SyncCoordinator.scanRange(this.owner, null, null, 0L, 0L, this);
    }
}
