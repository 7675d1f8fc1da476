/*
 * Models an ID3 chapter table-of-contents frame tagged "CTOC": an element id, root and ordered
 * flags, the ids of child elements and nested frames, compared by value.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTableFrame extends MetadataFrame {
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    public final MetadataFrame[] subFrames;

    public ChapterTableFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children, MetadataFrame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ChapterTableFrame.class != other.getClass()) {
            return false;
        }
        ChapterTableFrame chapterTableFrame = (ChapterTableFrame) other;
        // Arrays are compared element by element; a null elementId on this instance throws
        // NullPointerException here.
        if (this.isRoot == chapterTableFrame.isRoot && this.isOrdered == chapterTableFrame.isOrdered && this.elementId.equals(chapterTableFrame.elementId) && Arrays.equals(this.children, chapterTableFrame.children) && Arrays.equals(this.subFrames, chapterTableFrame.subFrames)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the two flags and elementId feed the hash, which stays consistent with equals
        // because equal frames share them; e.g. root true, ordered false gives (1+527)*31 = 16368,
        // then 16368*31 = 507408, plus the id's hash.
        int a = ((((this.isRoot ? 1 : 0) + 527) * 31) + (this.isOrdered ? 1 : 0)) * 31;
        return a + this.elementId.hashCode();
    }
}
