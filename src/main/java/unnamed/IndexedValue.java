/*
 * Holds a value together with an index, group, sequence number and flags, where -1 in index or
 * group means absent, as the two shorter constructors set. isSameKey compares everything except
 * the flags, equals adds the flags, and withValue keeps the instance when the value is equal.
 */
package unnamed;

public final class IndexedValue {
    public final int flags;
    public final int group;
    public final int index;
    public final long sequenceNumber;
    public final Object value;

    public IndexedValue(Object value, int index, int group, long sequenceNumber, int flags) {
        this.value = value;
        this.index = index;
        this.group = group;
        this.sequenceNumber = sequenceNumber;
        this.flags = flags;
    }

    /**
     * value must be non-null here and in isSameKey, equals and hashCode, since each calls a method
     * on it directly.
     */
    public final IndexedValue withValue(Object newValue) {
        if (this.value.equals(newValue)) {
            return this;
        }
        return new IndexedValue(newValue, this.index, this.group, this.sequenceNumber, this.flags);
    }

    public final boolean hasIndex() {
        return this.index != -1;
    }

    public final boolean isSameKey(IndexedValue indexedValue) {
        if (indexedValue == null) {
            return false;
        }
        if (this == indexedValue) {
            return true;
        }
        return this.value.equals(indexedValue.value) && this.index == indexedValue.index && this.group == indexedValue.group && this.sequenceNumber == indexedValue.sequenceNumber;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue)) {
            return false;
        }
        IndexedValue indexedValue = (IndexedValue) obj;
        return isSameKey(indexedValue) && this.flags == indexedValue.flags;
    }

    public final int hashCode() {
        // Only the low 32 bits of sequenceNumber enter the hash, so sequence numbers that differ
        // only above bit 31 hash alike.
        return ((((((((this.value.hashCode() + 527) * 31) + this.index) * 31) + this.group) * 31) + ((int) this.sequenceNumber)) * 31) + this.flags;
    }

    public IndexedValue(long sequenceNumber, Object value) {
        this(value, -1, -1, sequenceNumber, -1);
    }

    public IndexedValue(Object value, long sequenceNumber, int flags) {
        this(value, -1, -1, sequenceNumber, flags);
    }
}
