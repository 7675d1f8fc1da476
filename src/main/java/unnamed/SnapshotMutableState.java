/*
 * Observable value stored as a chain of per-snapshot records. Reads go through SnapshotKt.readable
 * to pick the record visible to the current snapshot. Writes take the global lock to get an
 * overwritable record and then report the write. The equality policy suppresses writes of equal
 * values and decides whether concurrent changes merge.
 */
package unnamed;

public abstract class SnapshotMutableState extends StateObjectBase implements ObservableState {
    public final EqualityChecker policy;
    public ValueRecord firstRecord;

    public SnapshotMutableState(Object obj, EqualityChecker equalityChecker) {
        super();
        this.policy = equalityChecker;
        final AbstractGlobalSnapshot sn = SnapshotKt.currentSnapshot();
        final ValueRecord record = new ValueRecord(sn.getCurrentId(), obj);
        // When created inside a non-global snapshot, a second record tagged with id 1 carries the
        // same initial value behind the first one.
        if (!(sn instanceof GlobalSnapshot)) {
            record.next = new ValueRecord(1L, obj);
        }
        this.firstRecord = record;
    }

    @Override
    public final EqualityChecker getPolicy() {
        return policy;
    }

    @Override
    public final Object getValue() {
        final ValueRecord curr = firstRecord;
        final ValueRecord readable = ((ValueRecord) SnapshotKt.readable(curr, this));
        return readable.value;
    }

    @Override
    public final StateRecordBase mergeRecords(StateRecordBase previous,
                                   StateRecordBase currentRecord,
                                   StateRecordBase appliedRecord) {
        final ValueRecord value = (ValueRecord) previous;
        ValueRecord record0 = (ValueRecord) currentRecord;
        ValueRecord record1 = (ValueRecord) appliedRecord;
        // Keeps the current record only when the current and applied values are equal under the
        // policy; otherwise returns null, and previous is never consulted.
        if (policy.areEqual(record0.value, record1.value)) {
            return currentRecord;
        }
        return null;
    }

    @Override
    public final void setFirstStateRecord(StateRecordBase value) {
        this.firstRecord = ((ValueRecord) value);
    }

    @Override
    public final void setValue(Object newValue) {
        ValueRecord record = firstRecord;
        ValueRecord current = ((ValueRecord) SnapshotKt.readable(record, this));
        // An equal value under the policy skips the write entirely, so no record is taken and no
        // write is reported.
        if (!policy.areEqual(current.value, newValue)) {
            ValueRecord record2 = firstRecord;
            AbstractGlobalSnapshot globalSnapshot;
            synchronized(SnapshotKt.lock) {
                // The snapshot is read under the lock so that the overwritable record is chosen
                // against that same snapshot.
                globalSnapshot = SnapshotKt.currentSnapshot();

                final ValueRecord overwritableRecord = ((ValueRecord) SnapshotKt.overwritableRecord(record2, this, globalSnapshot, current));
                overwritableRecord.value = newValue;
            }

            // The write is reported outside the lock, after the new value is stored.
            SnapshotKt.notifyWrite(globalSnapshot, this);
        }
    }

    @Override
    public final StateRecordBase getFirstStateRecord() {
        return firstRecord;
    }

    @Override
    public final String toString() {
        final ValueRecord curr = firstRecord;
        // Reads through the visible record, just as getValue does.
        Object readable = ((ValueRecord) SnapshotKt.readable(curr, this)).value;
        int hash = hashCode();
        return "MutableState(value=" + readable + ")@" + hash;
    }
}
