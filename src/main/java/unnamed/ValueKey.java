/*
 * Wraps key data so maps compare keys by that data's value.
 */
package unnamed;

public final class ValueKey {
    public final KeyData data;

    static {
        // Builds parameters and reads a shared name only for side effects; both results are
        // discarded.
        new ParamsBuilder().builder.build();
        String name = SharedNames.VALUE;
    }

    public ValueKey(KeyData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueKey)) {
            return false;
        }
        return this.data.equals(((ValueKey) obj).data);
    }

    @Override
    public final int hashCode() {
        // Hashes only the content, so data that compares equal must have equal content hashes.
        return this.data.content.hashCode();
    }
}
