/*
 * Holds a long as snapshot-aware mutable state. Each value lives in a chain of LongStateRecord
 * entries that starts at the state field. Reads go through SnapshotKt.readCurrent. A write gets a
 * writable record for the current snapshot while holding SnapshotKt.lock, then notifies that
 * snapshot of the write. Conflicting writes merge only when both sides hold the same long, and
 * boxed Object access delegates to the long getter and setter.
 */
package unnamed;

public abstract class AbstractMutableLongState extends StateBase implements LongStateHolder, MutableStateObject, Lazy {
    public LongStateRecord state;

    /**
     * The initial value is recorded under the current snapshot's id. When that snapshot is not the
     * global one, a second record with id 1 and the same value is chained behind the head.
     */
    public AbstractMutableLongState(long initialValue) {
        SnapshotHandle snapshot = SnapshotKt.currentSnapshot();
        LongStateRecord head = new LongStateRecord(snapshot.getId(), initialValue);
        if (!(snapshot instanceof GlobalSnapshot)) {
            head.next = new LongStateRecord(1L, initialValue);
        }

        this.state = head;
    }

    @Override
    public final EqualityChecker getPolicy() {
        return PolicyKind.STRUCTURAL_EQUALITY;
    }

    @Override
    public final StateRecordBase firstRecord() {
        return this.state;
    }

    /**
     * Merges only when the current and applied records hold equal values, returning the current
     * record; the previous record is not consulted. For example, current 5 and applied 5 returns
     * current, while 5 and 6 returns null.
     */
    @Override
    public final StateRecordBase mergeRecords(StateRecordBase stateRecordBase, StateRecordBase stateRecordBase1, StateRecordBase stateRecordBase2) {
        LongStateRecord current = (LongStateRecord) stateRecordBase1;
        LongStateRecord applied = (LongStateRecord) stateRecordBase2;
        if (current.value == applied.value) {
            return stateRecordBase1;
        }

        return null;
    }

    @Override
    public final void assignRecord(StateRecordBase stateRecordBase) {
        this.state = (LongStateRecord) stateRecordBase;
    }

    @Override
    public final Object getValue() {
        return this.getLongValue();
    }

    /**
     * Returns the value of whichever record readCurrent selects from the chain that starts at
     * state, passing this state as the owner.
     */
    public final long getLongValue() {
        return ((LongStateRecord) SnapshotKt.readCurrent(this.state, this)).value;
    }

    /**
     * Nothing is written or notified when the readable record already holds newValue. Otherwise
     * the writable record is updated under SnapshotKt.lock, and notifyWrite runs after the lock is
     * released, using the snapshot captured inside it.
     */
    public final void setLongValue(long newValue) {
        LongStateRecord readable = (LongStateRecord) SnapshotKt.readable(this.state, this);
        if (readable.value != newValue) {
            LongStateRecord availability = this.state;
            SnapshotHandle snapshot;
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                ((LongStateRecord) SnapshotKt.writable(availability, this, snapshot, readable)).value = newValue;
            }

            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    /**
     * Any Number is narrowed with longValue, so a Double 2.9 is stored as 2; an argument that is
     * not a Number fails with ClassCastException.
     */
    @Override
    public final void setValue(Object value) {
        this.setLongValue(((Number) value).longValue());
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) SnapshotKt.readable(this.state, this)).value + ")@" + this.hashCode();
    }
}
