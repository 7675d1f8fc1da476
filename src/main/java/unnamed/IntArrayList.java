/*
 * Int list backed by an array plus an explicit size; get, equals, hashCode and toString look only
 * at the first size entries, so the array may be longer than the list.
 */
package unnamed;

import java.io.Serializable;

public final class IntArrayList implements Serializable {
    /**
     * Shared empty instance: size 0, so it prints as [] and hashes to 1.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0);
    public final int[] values;
    public final int size;

    public IntArrayList(int[] elements, int i) {
        this.values = elements;
        this.size = i;
    }

    public static IntArrayList of(int... elements) {
        MediaUiUtils.checkArgumentValue("the total number of elements must fit in an int", elements.length <= 2147483646);
        int[] copy = new int[elements.length + 1];
        copy[0] = 0;
        System.arraycopy(elements, 0, copy, 1, elements.length);
        return new IntArrayList(copy, copy.length);
    }

    public final int get(int i) {
        // The index is checked against size, not against the array length.
        MediaUiUtils.checkElementIndex(i, this.size);
        return this.values[i];
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return false;
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        int i = intArrayList.size;
        int i2 = this.size;
        // Different sizes fail fast; otherwise elements are compared one by one through get.
        if (i2 != i) {
            return false;
        }
        for (int i3 = 0; i3 < i2; i3++) {
            if (get(i3) != intArrayList.get(i3)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Example: values 3 and 4 with size 2 give 1*31+3 = 34, then 34*31+4 = 1058.
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.size;
        if (i == 0) {
            return "[]";
        }
        // Capacity guesses five characters per element; the builder grows if the numbers are
        // longer.
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        sb.append(this.values[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(this.values[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
