/*
 * Immutable value holding an item with start and end offsets and a string tag. It refuses reversed
 * ranges, and it compares, hashes and prints by all four fields.
 */
package unnamed;

public final class TaggedRange {
    public final int end;
    public final int start;
    public final String tag;
    public final Object value;

    /**
     * Untagged form: the tag becomes the empty string.
     */
    public TaggedRange(int i, int i2, Object obj) {
        this(obj, i, i2, "");
    }

    public TaggedRange(Object obj, int i, int i2, String str) {
        this.value = obj;
        this.start = i;
        this.end = i2;
        this.tag = str;
        // Equal start and end are allowed, giving an empty range; only a start greater than the
        // end fails.
        if (!(i <= i2)) {
            Checks.fail("Reversed range is not supported");
        }
    }

    // Bit 1 of the mask keeps the current item, bit 4 keeps the current end.
    public static TaggedRange copy$default(TaggedRange taggedRange, RangeItem item, int newEnd, int i) {
        Object item2 = item;
        if ((i & 1) != 0) {
            item2 = taggedRange.value;
        }
        // Start and tag are always taken from the source whatever the mask, so with mask 4 and a
        // new item only the item changes.
        int start = taggedRange.start;
        int end = newEnd;
        if ((i & 4) != 0) {
            end = taggedRange.end;
        }
        String str = taggedRange.tag;
        return new TaggedRange(item2, start, end, str);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaggedRange)) {
            return false;
        }
        TaggedRange taggedRange = (TaggedRange) other;
        if (!Equality.areEqual(this.value, taggedRange.value)) {
            return false;
        }
        if (this.start != taggedRange.start) {
            return false;
        }
        if (this.end != taggedRange.end) {
            return false;
        }
        if (!Equality.areEqual(this.tag, taggedRange.tag)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object obj = this.value;
        // A null value counts as 0, so ranges with null items still hash; the tag is added last
        // and must be non-null.
        int f = HashUtil.combine(this.end, HashUtil.combine(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
        return this.tag.hashCode() + f;
    }

    public final String toString() {
        Object obj = this.value;
        int i = this.start;
        int i2 = this.end;
        String str = this.tag;
        // Output looks like Range(item=x, start=2, end=5, tag=).
        StringBuilder sb = new StringBuilder("Range(item=");
        sb.append(obj);
        sb.append(", start=");
        sb.append(i);
        sb.append(", end=");
        sb.append(i2);
        sb.append(", tag=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
