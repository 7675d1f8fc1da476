/*
 * Immutable value holding a set of ids and an optional lastEdit, with equality, hashing and
 * toString based on both fields.
 */
package unnamed;

import java.util.Set;

public final class DeletedEvent implements l25 {

    public final Set ids;
    public final Long lastEdit;

    public DeletedEvent(Set set, Long l) {
        this.ids = set;
        this.lastEdit = l;
    }

    @Override
    public final Set getIds() {
        return this.ids;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeletedEvent) {
                DeletedEvent j = (DeletedEvent) other;
                // Two events are equal only when both their id sets and lastEdit values match;
                // ObjectUtils.equal compares the nullable Long.
                if (this.ids.equals(j.ids) && ObjectUtils.equal(this.lastEdit, j.lastEdit)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ids.hashCode() * 31 plus lastEdit's hash, or 0 when lastEdit is null; ids
        // hashing to 5 with no lastEdit give 155.
        int hashCode = this.ids.hashCode() * 31;
        Long l = this.lastEdit;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "Deleted(ids=" + this.ids + ", lastEdit=" + this.lastEdit + ")";
    }
}
