/*
 * Holds a start index, a size and a yb3 value, passing a message to iy2.a when the start is
 * negative or the size is not positive.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final yb3 value;

    public IndexRange(int startIndex, int size, yb3 value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
        if (startIndex < 0) {
            iy2.a("startIndex should be >= 0");
        }
        if (size <= 0) {
            iy2.a("size should be > 0");
        }
    }
}
