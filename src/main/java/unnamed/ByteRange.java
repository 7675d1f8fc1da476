/*
 * Holds an immutable pair of long offsets, start and end, which the constructor checks are
 * non-negative. Equality compares both fields, and a static block builds the shared constant
 * instances.
 */
package unnamed;

public final class ByteRange {
    public static final ByteRange ZERO;
    public static final ByteRange MAX_START;
    public static final ByteRange EMPTY;

    public final long start;
    public final long end;

    public ByteRange(long start, long end) {
        MediaUiUtils.ensureCondition(start >= 0);
        MediaUiUtils.ensureCondition(end >= 0);
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ByteRange.class == obj.getClass()) {
            ByteRange other = (ByteRange) obj;
            if (start == other.start && end == other.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is narrowed to its low 32 bits before mixing, so ranges that differ only in
        // the high bits hash alike; for example, a start of 1 and a start of 2^32 + 1 both
        // contribute 1 * 31.
        return (int) start * 31 + (int) end;
    }

    static {
        ZERO = new ByteRange(0, 0);
        new ByteRange(Long.MAX_VALUE, Long.MAX_VALUE);
        MAX_START = new ByteRange(Long.MAX_VALUE, 0);
        new ByteRange(0, Long.MAX_VALUE);
        // EMPTY is the same object as ZERO, so the two also compare equal by identity.
        EMPTY = ZERO;
    }
}
