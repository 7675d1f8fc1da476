/*
 * Integer state kept as a chain of IntVersionRecord entries keyed by revision id, with every read
 * and write going through RevisionManager. A write that keeps the same value skips both the record
 * update and the write notification.
 */
package unnamed;

public abstract class MutableIntStateImpl extends TrackedState implements MutableIntValue, Progress, StateHolder2 {
    public IntVersionRecord stateRecord;

    /**
     * The first record carries the current revision's id. Outside a GlobalRevision, a second
     * record with id 1 and the same value is chained after it.
     */
    public MutableIntStateImpl(int i) {
        Revision snapshot = RevisionManager.currentRevision();
        IntVersionRecord r = new IntVersionRecord(snapshot.id(), i);
        if (!(snapshot instanceof GlobalRevision)) {
            r.next = new IntVersionRecord(1L, i);
        }
        this.stateRecord = r;
    }

    @Override
    public final MergePolicy policy() {
        return Alignments.defaultPolicy;
    }

    @Override
    public final VersionRecord firstRecord() {
        return (IntVersionRecord)this.stateRecord;
    }

    @Override
    public final VersionRecord mergeRecords(VersionRecord value, VersionRecord rx2, VersionRecord rx3) {
        if (((IntVersionRecord)rx2).value == ((IntVersionRecord)rx3).value) {
            return rx2;
        }
        return null;
    }

    @Override
    public final void prependRecord(VersionRecord rx) {
        this.stateRecord = (IntVersionRecord)rx;
    }

    @Override
    public final Object getValue() {
        return this.getIntValue();
    }
    public final int getIntValue() {
        return ((IntVersionRecord)RevisionManager.readRecord((VersionRecord)this.stateRecord, (TrackedState)this)).value;
    }

    public final void setIntValue(int newValue) {
        // Compares against the peeked record first, so setting the same value, such as 3 over 3,
        // neither writes nor notifies.
        IntVersionRecord current = (IntVersionRecord) RevisionManager.peekRecord(this.stateRecord, this);
        if (current.value != newValue) {
            IntVersionRecord record = this.stateRecord;
            Revision snapshot;
            // The revision is read and the overwritable record obtained under
            // RevisionManager.lock, so both refer to the same revision. notifyWrite runs only
            // after the lock is released.
            synchronized (RevisionManager.lock) {
                snapshot = RevisionManager.currentRevision();
                ((IntVersionRecord) RevisionManager.overwritableRecord(record, this, snapshot, current)).value = newValue;
            }
            RevisionManager.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(Object object) {
        this.setIntValue(((Number)object).intValue());
    }

    @Override
    public final String toString() {
        // Fetches the displayed value with peekRecord rather than the readRecord used by
        // getIntValue, and pairs it with the hash code.
        return KeyBuilder.formatPair(
            ((IntVersionRecord) RevisionManager.peekRecord(this.stateRecord, this)).value,
            this.hashCode(),
            "MutableIntState(value=",
            ")@"
        );
    }
}
