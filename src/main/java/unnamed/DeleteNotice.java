/*
 * Holds a delete outcome: deleted and trashed flags, video and photo counts, a byte total and a
 * path list, compared by value over all six fields.
 */
package unnamed;

import java.util.List;

public final class DeleteNotice {
    public final boolean deleted;
    public final boolean trashed;
    public final long bytes;
    /**
     * Must be non-null, since equals and hashCode call methods on it directly.
     */
    public final List paths;
    public final int videos;
    public final int photos;

    public DeleteNotice(boolean deleted, boolean trashed, int videos, int photos, long bytes, List paths) {
        this.deleted = deleted;
        this.trashed = trashed;
        this.videos = videos;
        this.photos = photos;
        this.bytes = bytes;
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteNotice)) {
            return false;
        }
        DeleteNotice observable = (DeleteNotice) obj;
        // The primitive fields are compared first, so the list comparison only runs when all of
        // them match.
        if (this.deleted != observable.deleted || this.trashed != observable.trashed || this.videos != observable.videos || this.photos != observable.photos || this.bytes != observable.bytes || !this.paths.equals(observable.paths)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, passing 31 as the multiplier at each step,
        // and adds the paths hash last, so notices that are equal hash alike.
        int i = HashCodes.addInt(this.photos, HashCodes.addInt(this.videos, HashCodes.addBoolean(Boolean.hashCode(this.deleted) * 31, 31, this.trashed), 31), 31);
        return this.paths.hashCode() + LongHashCodes.addLong(this.bytes, i, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeleteNotice(deleted=");
        sb.append(this.deleted);
        sb.append(", trashed=");
        sb.append(this.trashed);
        sb.append(", videos=");
        sb.append(this.videos);
        sb.append(", photos=");
        sb.append(this.photos);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", paths=");
        sb.append(this.paths);
        sb.append(")");
        return sb.toString();
    }
}
