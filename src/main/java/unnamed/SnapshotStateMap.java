/*
 * Implements a Map whose contents live in snapshot state records, each holding an immutable
 * PersistentStateMap and a modification counter. Reads resolve the record visible to the current
 * snapshot. Writes build a new immutable map, then install it through a compare-and-set on the
 * counter, retrying on conflict and notifying the snapshot system. The entry, key and values views
 * are created once and all refer back to this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SnapshotStateMap implements SnapshotStateObject, Map, MapSnapshotLink {

    public final MapViewCollection entrySetView;
    public final MapViewCollection keySetView;
    public final MapViewCollection valuesView;
    public CopyableState stateRecord;

    public SnapshotStateMap() {
        PersistentStateMap empty = PersistentStateMap.EMPTY;
        SnapshotHandle snapshot = SnapshotSupport.currentSnapshot();
        // The first record is stamped with the current snapshot's id; outside the global snapshot,
        // a second empty record with id 1 is chained behind it.
        CopyableState stateRecord = new CopyableState(snapshot.getId(), empty);
        if (!(snapshot instanceof GlobalSnapshotHandle)) {
            stateRecord.next = new CopyableState(1L, empty);
        }
        this.stateRecord = stateRecord;
        this.entrySetView = new MapViewCollection(this, (byte) 0);
        this.keySetView = new MapViewCollection(this, (byte) 1);
        this.valuesView = new MapViewCollection(this, (byte) 2);
    }

    /**
     * Compare-and-set under UriMetadataUtil.lock: the map is replaced and the counter bumped only
     * if the counter still equals the version read earlier. For example, if 5 was read but another
     * writer moved it to 6, this returns false and the caller retries.
     */
    public static boolean trySetRecord(CopyableState record, int expectedVersion, PersistentStateMap newMap) {
        Object lock = UriMetadataUtil.lock;
        synchronized (lock) {
            if (record.modification == expectedVersion) {
                record.map = newMap;
                record.modification++;
                return true;
            }
            return false;
        }
    }

    public final CopyableState currentRecord() {
        // All plain reads go through this readable lookup; writes and toString use
        // SnapshotSupport.current instead.
        return (CopyableState) SnapshotSupport.readable(this.stateRecord, this);
    }

    @Override
    public final StateRecordBase getFirstRecord() {
        return stateRecord;
    }

    @Override
    public final void clear() {
        CopyableState state = (CopyableState) SnapshotSupport.current(stateRecord, this);
        PersistentStateMap map = state.map;

        PersistentStateMap empty = PersistentStateMap.EMPTY;

        // Reference comparison: clearing a map that is already the shared EMPTY instance writes
        // nothing and sends no notification.
        if (empty != map) {
            CopyableState state2 = this.stateRecord;
            SnapshotHandle handle;
            synchronized (SnapshotSupport.lock) {
                handle = SnapshotSupport.currentSnapshot();
                CopyableState record = (CopyableState) SnapshotSupport.writableRecord(state2, this, handle);
                Object lock = UriMetadataUtil.lock;
                // The counter is bumped here too, so a concurrent put, putAll or remove that read
                // the older version fails its compare-and-set and retries.
                synchronized (lock) {
                    record.map = empty;
                    record.modification++;
                }
            }
            // The write is reported after the snapshot lock is released.
            SnapshotSupport.notifyWrite(handle, this);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        CopyableState state = currentRecord();
        PersistentStateMap map = state.map;

        return map.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        CopyableState state = currentRecord();
        PersistentStateMap map = state.map;

        return map.containsValue(value);
    }

    @Override
    public final void assign(StateRecordBase value) {
        CopyableState state = (CopyableState) value;
        this.stateRecord = state;
    }

    @Override
    public final Set entrySet() {
        return entrySetView;
    }

    @Override
    public final Object get(Object key) {
        CopyableState state = this.currentRecord();
        PersistentStateMap map = state.map;
        return map.get(key);
    }

    @Override
    public final boolean isEmpty() {
        CopyableState state = this.currentRecord();
        PersistentStateMap map = state.map;
        return map.isEmpty();
    }

    @Override
    public final Set keySet() {
        return keySetView;
    }

    @Override
    public final Object put(Object key, Object value) {
        Object previous;
        boolean valid;
        do {
            PersistentStateMap map;
            int modification;
            // The map and counter are read together under the same lock trySetRecord uses, so the
            // version matches the map the builder starts from.
            synchronized (UriMetadataUtil.lock) {
                CopyableState state = (CopyableState) SnapshotSupport.current(this.stateRecord, this);
                map = state.map;
                modification = state.modification;
            }
            PersistentStateMapBuilder builder = map.builder();
            previous = builder.put(key, value);
            PersistentStateMap held = builder.build();
            // An unchanged result, such as putting a value equal to the one already stored,
            // returns without writing or notifying.
            if (Objects2.areEqual(held, map)) {
                return previous;
            }
            CopyableState state3 = this.stateRecord;
            SnapshotHandle handle;
            synchronized (SnapshotSupport.lock) {
                handle = SnapshotSupport.currentSnapshot();
                CopyableState current = (CopyableState) SnapshotSupport.writableRecord(state3, this, handle);
                valid = SnapshotStateMap.trySetRecord(current, modification, held);
            }
            // Each attempt notifies, including one whose compare-and-set failed.
            SnapshotSupport.notifyWrite(handle, this);
        } while (!valid);

        // previous comes from the builder on the last successful attempt, so it reflects the map
        // the write actually replaced.
        return previous;
    }

    @Override
    public final void putAll(Map value) {
        boolean valid;
        do {
            PersistentStateMap map;
            int modification;
            synchronized (UriMetadataUtil.lock) {
                CopyableState state = (CopyableState) SnapshotSupport.current(this.stateRecord, this);
                map = state.map;
                modification = state.modification;
            }
            PersistentStateMapBuilder builder = map.builder();
            builder.putAll(value);
            PersistentStateMap held = builder.build();
            // Adding no new or different entries leaves the map equal, so nothing is written.
            if (Objects2.areEqual(held, map)) {
                return;
            }
            CopyableState state3 = this.stateRecord;
            SnapshotHandle handle;
            synchronized (SnapshotSupport.lock) {
                handle = SnapshotSupport.currentSnapshot();
                CopyableState current = (CopyableState) SnapshotSupport.writableRecord(state3, this, handle);
                valid = SnapshotStateMap.trySetRecord(current, modification, held);
            }
            SnapshotSupport.notifyWrite(handle, this);
        } while (!valid);
    }

    @Override
    public final Object remove(Object key) {
        Object previous;
        boolean valid;
        do {
            PersistentStateMap map;
            int modification;
            synchronized (UriMetadataUtil.lock) {
                CopyableState state = (CopyableState) SnapshotSupport.current(this.stateRecord, this);
                map = state.map;
                modification = state.modification;
            }
            PersistentStateMapBuilder builder = map.builder();
            previous = builder.remove(key);
            PersistentStateMap held = builder.build();
            // Removing an absent key leaves the map unchanged, so previous is returned with no
            // write.
            if (Objects2.areEqual(held, map)) {
                return previous;
            }
            CopyableState state3 = this.stateRecord;
            SnapshotHandle handle;
            synchronized (SnapshotSupport.lock) {
                handle = SnapshotSupport.currentSnapshot();
                CopyableState current = (CopyableState) SnapshotSupport.writableRecord(state3, this, handle);
                valid = SnapshotStateMap.trySetRecord(current, modification, held);
            }
            SnapshotSupport.notifyWrite(handle, this);
        } while (!valid);

        return previous;
    }

    @Override
    public final int size() {
        CopyableState state = this.currentRecord();
        PersistentStateMap map = state.map;

        // Size comes from the size field of the readable record's map.
        return map.size;
    }

    @Override
    public final String toString() {
        CopyableState state = (CopyableState) SnapshotSupport.current(this.stateRecord, this);
        PersistentStateMap result = state.map;
        // The map's own hashCode is appended, making the printed text depend on the current
        // contents.
        int hashCode = hashCode();
        return "SnapshotStateMap(value=" + result + ")@" + hashCode;
    }

    @Override
    public final Collection values() {
        return valuesView;
    }
}
