/*
 * Holds an item with a start offset, a tag and an end that can still change. Integer.MIN_VALUE in
 * end marks it as not yet set. toImmutableRange freezes the four values into an fi, and equals and
 * hashCode compare all four fields.
 */
package unnamed;

public final class MutableRange {
    public final Object item;
    public final int start;
    public int end;
    public final String tag;

    public MutableRange(Object item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * Example: with end unset and defaultEnd 10, the result is fi(item, start, 10, tag); with end
     * 5, defaultEnd is ignored and 5 is used. If both are MIN_VALUE, rh2.b is called with a
     * message before the fi is still built.
     */
    public final fi toImmutableRange(int defaultEnd) {
        int end = this.end;
        if (end != Integer.MIN_VALUE) {
            defaultEnd = end;
        }
        if (defaultEnd == Integer.MIN_VALUE) {
            rh2.b("Item.end should be set first");
        }
        return new fi(item, start, defaultEnd, tag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MutableRange)) {
            return false;
        }
        MutableRange other = (MutableRange) o;
        if (!qk2.n(item, other.item)) {
            return false;
        }
        if (start != other.start) {
            return false;
        }
        if (end != other.end) {
            return false;
        }
        if (!qk2.n(tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object item = this.item;
        int result = (item == null ? 0 : item.hashCode()) * 31;
        result = ev3.f(start, result, 31);
        result = ev3.f(end, result, 31);
        return tag.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MutableRange(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }

    // Bit 4 of the mask leaves the end unset.
    public MutableRange(m55 item, int start, int end, int defaultsMask) {
        this(item, start, (defaultsMask & 4) != 0 ? Integer.MIN_VALUE : end, "");
    }
}
