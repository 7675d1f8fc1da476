/*
 * Small metadata map kept in insertion order in one interleaved array, with linear lookup by key
 * equality. put replaces the value of a non-repeatable key that is already present and appends in
 * every other case, so a repeatable key can appear several times. get returns only the first
 * match, cast to the key's type.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueMap extends ResultHolder3 {
    // Keys and values are stored interleaved: key at 2 * i, value at 2 * i + 1.
    public Object[] entries;
    /**
     * Number of pairs in use; array slots from 2 * size onward hold no live pair.
     */
    public int size;

    public KeyValueMap(byte b) {
        super(b);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MetadataKey getKey(int i2) {
        if (i2 < this.size) {
            return (MetadataKey) this.entries[i2 << 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object getValue(int i2) {
        if (i2 < this.size) {
            return this.entries[(i2 << 1) + 1];
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Object get(MetadataKey key) {
        int i = indexOf(key);
        if (i != -1) {
            Object obj = this.entries[(i << 1) + 1];
            // The cast through key.type throws ClassCastException if the stored value is not of
            // that type.
            return key.type.cast(obj);
        }
        return null;
    }

    public final void put(MetadataKey key, Object obj) {
        int i;
        // When a non-repeatable key is already present, only its value changes and size stays the
        // same.
        if (!key.repeatable && (i = indexOf(key)) != -1) {
            this.entries[(i << 1) + 1] = obj;
            return;
        }
        int i2 = this.size + 1;
        Object[] array = this.entries;
        int length = array.length;
        // The array doubles when the new pair will not fit: with size 2 and length 4, a third pair
        // needs 6 slots, so the array grows to 8. entries must be non-empty before the first put,
        // because doubling a length of zero gives zero.
        if (i2 << 1 > length) {
            Object[] grown = Arrays.copyOf(array, length << 1);
            this.entries = grown;
        }
        int i3 = this.size;
        Object[] current = this.entries;
        int i4 = i3 << 1;
        current[i4] = key;
        current[i4 + 1] = obj;
        this.size = i3 + 1;
    }

    public final int indexOf(MetadataKey key) {
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Calls equals on the stored key, so the key passed in may be of any MetadataKey
            // subtype that the stored key accepts.
            if (this.entries[i2 << 1].equals(key)) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Metadata{");
        int size = size();
        for (int i = 0; i < size; i++) {
            sb.append(" '");
            sb.append(getKey(i));
            sb.append("': ");
            sb.append(getValue(i));
        }
        sb.append(" }");
        return sb.toString();
    }
}
