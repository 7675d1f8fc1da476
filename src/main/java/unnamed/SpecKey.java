/*
 * Value key of width, height and a Consumer2 config. It converts to a TimedVectorSpec holding the
 * same three values.
 */
package unnamed;

public final class SpecKey implements TimedSpec {
    public final int width;
    public final Consumer2 config;
    public final int height;

    public SpecKey(int width, int height, Consumer2 config) {
        this.width = width;
        this.height = height;
        this.config = config;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SpecKey)) {
            return false;
        }
        return ((SpecKey) other).width == this.width
                && ((SpecKey) other).height == this.height
                && ObjectUtils.areEqual(((SpecKey) other).config, this.config);
    }

    @Override
    public final int hashCode() {
        // Example: for width 2, config hash 5 and height 3, 31*2 = 62, then 31*(62+5) = 2077, plus
        // 3 gives 2080.
        int hash = 31 * this.width;
        hash = 31 * (hash + this.config.hashCode());
        return hash + this.height;
    }

    @Override
    public final VectorSpec toVector(VectorConverter operations) {
        return new TimedVectorSpec(this.width, this.height, this.config);
    }
}
