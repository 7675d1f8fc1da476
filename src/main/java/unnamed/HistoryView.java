/*
 * Immutable snapshot of history state: undo and redo names, the rows, a status, and a project
 * count. It supports copying with a bitmask plus value-based equality, hashing and a readable
 * string form.
 */
package unnamed;

import java.util.List;

public final class HistoryView {
    public static final byte DEFAULT_FLAGS;
    public final SnapResult undoName;
    public final SnapResult redoName;
    public final List rows;
    public final ListenerSet status;
    public final int projectCount;

    static {
        // reads SnapResult so that class is initialized first
        SnapResult unused = SnapResult.DEFAULT;
        DEFAULT_FLAGS = 8;
    }

    /**
     * Each set bit in mask keeps the view's own field, and each clear bit takes the argument. For
     * example, mask 5 (bits 1 and 4) keeps undoName and rows and takes redoName, status and
     * projectCount from the arguments.
     */
    public static HistoryView copy(HistoryView view, SnapResult undoName, SnapResult redoName, ListProvider rows, ListenerSet status, int projectCount, int mask) {
        SnapResult newUndoName = (mask & 1) != 0 ? view.undoName : undoName;
        SnapResult newRedoName = (mask & 2) != 0 ? view.redoName : redoName;
        List newRows = (mask & 4) != 0 ? view.rows : rows;
        ListenerSet newStatus = (mask & 8) != 0 ? view.status : status;
        int newProjectCount = (mask & 16) != 0 ? view.projectCount : projectCount;
        view.getClass();
        return new HistoryView(newUndoName, newRedoName, newRows, newStatus, newProjectCount);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HistoryView) {
                HistoryView other = (HistoryView) obj;
                // The names may be null and are compared null-safely. rows must be non-null and is
                // compared with equals, while status is compared by identity.
                if (Intrinsics.areEqual(this.undoName, other.undoName) && Intrinsics.areEqual(this.redoName, other.redoName) && this.rows.equals(other.rows) && this.status == other.status && this.projectCount == other.projectCount) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        SnapResult undo = this.undoName;
        int redoHash = 0;
        // A null undo or redo name contributes 0. rows and status must be non-null because their
        // hashCode is called directly; rows is folded in through HashUtil.combine before status
        // and projectCount are added.
        int iHashCode = (undo == null ? 0 : undo.hashCode()) * 31;
        SnapResult redo = this.redoName;
        if (redo != null) {
            redoHash = redo.hashCode();
        }
        return Integer.hashCode(this.projectCount) + ((this.status.hashCode() + HashUtil.combine((iHashCode + redoHash) * 31, 31, this.rows)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HistoryView(undoName=");
        sb.append(this.undoName);
        sb.append(", redoName=");
        sb.append(this.redoName);
        sb.append(", rows=");
        sb.append(this.rows);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", projectCount=");
        return HashUtil.appendInt(this.projectCount, ")", sb);
    }

    public HistoryView(SnapResult undoName, SnapResult redoName, List rows, ListenerSet status, int projectCount) {
        this.undoName = undoName;
        this.redoName = redoName;
        this.rows = rows;
        this.status = status;
        this.projectCount = projectCount;
    }
}
