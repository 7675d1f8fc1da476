/*
 * Keeps a state record holding a SnapshotId reference and a version. copy builds a record under a
 * new id that shares the reference, and copyFrom takes both fields from another record while
 * holding UriMetadataUtil.lock.
 */
package unnamed;

public final class CopyableState extends StateRecordBase {

    public SnapshotId stateRef;
    public int version;

    public CopyableState(long id, SnapshotId stateRef) {
        super(id);
        this.stateRef = stateRef;
    }

    @Override
    public final StateRecordBase copy(long id) {
        return new CopyableState(id, stateRef);
    }

    @Override
    public final void copyFrom(StateRecordBase value) {
        // Any record type other than CopyableState fails this cast.
        CopyableState ref = (CopyableState) value;
        synchronized (UriMetadataUtil.lock) {
            this.stateRef = ref.stateRef;
            this.version = ref.version;
        }
    }
}
