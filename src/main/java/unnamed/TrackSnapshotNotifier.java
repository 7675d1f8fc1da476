/*
 * Walks every entry of lifeHook and hands each TrackSnapshot value to that snapshot's own
 * listener: attachAll attaches all of them and detachAll detaches all of them. lifeHook must be
 * set first and its iterator must be an EntryIterator, or the casts and calls throw.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class TrackSnapshotNotifier extends NotifierBase {

    public ResultHolder lifeHook;

    @Override
    public final void attachAll() {
        Iterator it = this.lifeHook.iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                return;
            }
            TrackSnapshot trackSnapshot = (TrackSnapshot) ((Map.Entry) entryIterator.next()).getValue();
            // Each snapshot is passed to its own listener, so a listener shared by several
            // snapshots is called once per snapshot.
            trackSnapshot.listener.attach(trackSnapshot);
        }
    }

    @Override
    public final void detachAll() {
        Iterator it = this.lifeHook.iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                return;
            }
            TrackSnapshot trackSnapshot = (TrackSnapshot) ((Map.Entry) entryIterator.next()).getValue();
            trackSnapshot.listener.detach(trackSnapshot);
        }
    }
}
