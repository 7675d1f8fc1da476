/*
 * Growable list of primitive longs. add appends to the backing array and grows it when needed.
 * equals, hashCode and toString look only at the first length slots, so spare capacity never
 * affects them.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public long[] value;
    public int length;

    public LongArrayList(int capacity) {
        // Zero capacity uses a common empty array, which the first add then replaces.
        this.value = capacity == 0 ? LongArrays.EMPTY_ARRAY : (new long[capacity]);
    }

    public final void add(long x) {
        int r0 = this.length + 1;
        long[] value = this.value;
        if (value.length < r0) {
            // Grows to the larger of the needed size and 1.5 times the old length: a length of 4
            // grows to 6, and an empty array grows to 1.
            value = Arrays.copyOf(value, Math.max(r0, value.length * 3 / 2));
            this.value = value;
        }
        int i = this.length;
        value[i] = x;
        this.length = i + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LongArrayList)) {
            return false;
        }
        LongArrayList longArrayList = (LongArrayList) obj;
        int i = this.length;
        if (longArrayList.length != i) {
            return false;
        }
        long[] jArr = this.value;
        long[] jArr2 = longArrayList.value;
        // Walks the range returned for 0 and length, inclusive. It returns false at the first
        // differing slot, and true once the last slot matches or when the range is empty.
        IntRange indices = ClampMath.indicesOf(0, i);
        int first = indices.start;
        int last = indices.end;
        if (first <= last) {
            while (jArr[first] == jArr2[first]) {
                if (first != last) {
                    first++;
                } else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] jArr = this.value;
        int i = this.length;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            // Each element's hash is multiplied by 31 and summed without regard to position, so
            // [1, 2] and [2, 1] give the same hash.
            i2 += Long.hashCode(jArr[i3]) * 31;
        }
        return i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] jArr = this.value;
        int i = this.length;
        for (int i2 = 0; i2 < i; i2++) {
            long j = jArr[i2];
            if (i2 != 0) {
                sb.append(", ");
            }
            if (i2 == -1) {
                sb.append("...");
                break;
            }
            sb.append(j);
        }
        sb.append("]");
        return sb.toString();
    }
}
