package unnamed;

/**
 * Aggregated info about trash (count + total bytes).
 */
public final class TrashTotal {

    public final int count;

    public final long bytes;

    /**
     * Parameters come as bytes then count, the reverse of the field order, so new TrashTotal(1024,
     * 3) holds 3 items totalling 1024 bytes.
     */
    public TrashTotal(final long bytes, final int count) {
        this.count = count;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrashTotal)) {
            return false;
        }
        final TrashTotal that = (TrashTotal) other;
        if (this.count != that.count) {
            return false;
        }

        return this.bytes == that.bytes;
    }

    @Override
    public int hashCode() {
        // Hashes count then bytes with factor 31, over the same fields that equals compares.
        int result = Integer.hashCode(this.count);
        result = 31 * result + Long.hashCode(this.bytes);
        return result;
    }

    @Override
    public String toString() {
        return "TrashTotal(count=" + this.count + ", bytes=" + this.bytes + ")";
    }

    /**
     * Shared empty total with zero items and zero bytes.
     */
    public static final TrashTotal ZERO = new TrashTotal(0L, 0);
}
