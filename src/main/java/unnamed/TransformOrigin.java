/*
 * Wraps a packed long; equals and hashCode use only that long, and toString delegates to the
 * static b, which formats it between a fixed prefix and suffix.
 */
package unnamed;

public final class TransformOrigin {

    public final long packedValue;

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares two packed values directly, without boxing.
     */
    public static final boolean a(long a, long b) {
        return a == b;
    }

    public static String b(long packedValue) {
        return HashUtil.format(packedValue, "TransformOrigin(packedValue=", ")");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TransformOrigin && this.packedValue == ((TransformOrigin) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return b(this.packedValue);
    }
}
