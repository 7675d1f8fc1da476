/*
 * Value wrapper around one long: equals and hashCode use only packedValue, and toString passes it
 * to StringConcat.wrap between a GridItemSpan prefix and a closing parenthesis.
 */
package unnamed;

public final class PackedGridItemSpan {
    public final long packedValue;

    public PackedGridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof PackedGridItemSpan) {
            return packedValue == ((PackedGridItemSpan) other).packedValue;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return StringConcat.wrap(packedValue, "GridItemSpan(packedValue=", ")");
    }

}
