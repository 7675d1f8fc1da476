/*
 * Immutable pair of a size and an enabled flag, both set at construction.
 */
package unnamed;

public final class TaggedSize {
    public final int size;
    public final boolean enabled;

    public TaggedSize(int tag, int size, boolean enabled) {
        this.size = size;
        this.enabled = enabled;
    }
}
