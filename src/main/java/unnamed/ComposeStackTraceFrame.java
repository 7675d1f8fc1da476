/*
 * A value object for one frame: a group key, optional source info and an optional offset. equals,
 * hashCode and toString all use the three fields, and either object field may be null.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final SourceInfo sourceInfo;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, SourceInfo sourceInfo, Integer groupOffset) {
        this.groupKey = groupKey;
        this.sourceInfo = sourceInfo;
        this.groupOffset = groupOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ComposeStackTraceFrame)) {
            return false;
        } else {
            ComposeStackTraceFrame o = (ComposeStackTraceFrame) other;
            // The int key is compared first; the object fields are checked only when the keys
            // match.
            if (this.groupKey != o.groupKey) {
                return false;
            } else if (!ObjectUtils.isEqual(this.sourceInfo, o.sourceInfo)) {
                return false;
            } else {
                return ObjectUtils.isEqual(this.groupOffset, o.groupOffset);
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, groupKey 5 with both objects null gives (5*31+0)*31+0 = 4805.
        int result = Integer.hashCode(this.groupKey);
        result = result * 31 + (this.sourceInfo == null ? 0 : this.sourceInfo.hashCode());
        result = result * 31 + (this.groupOffset == null ? 0 : this.groupOffset.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + this.sourceInfo + ", groupOffset=" + this.groupOffset + ")";
    }
}
