/*
 * Computes a packed position for one item in an evenly spaced run centred on bounds.center. The
 * offset depends only on index, bounds, extent and step, so kind has no effect on the result.
 */
package unnamed;

public final class OffsetTransform2 implements Callback {
    public final byte kind;
    public final int index;
    public final Bounds bounds;
    public final float extent;
    public final float step;

    public OffsetTransform2(int index, Bounds bounds, float extent, float step, byte kind) {
        this.kind = kind;
        this.index = index;
        this.bounds = bounds;
        this.extent = extent;
        this.step = step;
    }

    @Override
    public final Object apply(Object input) {
        // every kind computes the same offset
        DensityConverter measure = (DensityConverter)input;
        measure.getClass();
        // Left edge of a span of width extent centred on bounds.center; for example center 100 and
        // extent 40 give 80.
        float start = this.bounds.center - this.extent / 2.0f;
        // Each index past bounds.startIndex moves by step; with index 3, startIndex 1, step 10 and
        // start 80 the value is 100. The rounded result is placed in the high 32 bits and the low
        // 32 bits are left zero.
        long packed = (long) Delays.round((this.index - this.bounds.startIndex) * this.step + start) << 32;
        return new PackedIntPair(packed);
    }
}
