/*
 * Mutable holder for the seven fields of an ImmutableSpec. The copy constructor takes each value
 * as is; the empty one leaves the ints at 0 and format null.
 */
package unnamed;

public final class MutableSpec {
    public int mode;
    public int offset;
    public SpecFormat format;
    public int count;
    public int flags;
    public int size;
    public int limit;

    public MutableSpec(ImmutableSpec spec) {
        this.mode = spec.mode;
        this.flags = spec.flags;
        this.count = spec.count;
        this.size = spec.size;
        this.format = spec.format;
        this.offset = spec.offset;
        this.limit = spec.limit;
    }

    public MutableSpec() {
    }
}
