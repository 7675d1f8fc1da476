/*
 * Maps a density to a packed integer point that centers a box of the given size horizontally on an
 * anchor position and sets it the gap's distance above that anchor, clamped at the top edge.
 */
package unnamed;

public final class CenteredOffsetTransform implements ValueMapper {
    public final long position;
    public final float size;
    public final float gap;

    public CenteredOffsetTransform(
        float size, float gap, long position) {
        this.position = position;
        this.size = size;
        this.gap = gap;
    }

    @Override
    public final Object transform(Object obj) {
        Density density = (Density) obj;
        density.getClass();
        long packed = this.position;
        // The anchor holds X as float bits in its high 32 bits and Y in its low 32 bits; e.g. X
        // 100 with size 40 gives x = round(100 - 20) = 80.
        int x = EntryFactory.roundToInt(
            (Float.intBitsToFloat((int) (packed >> 32)) - (this.size / 2.0f)));
        float positionY = Float.intBitsToFloat((int) (packed & 4294967295L));
        float gap = this.gap;
        float size = this.size;
        // Place above the anchor, never above the top edge.
        float top = (positionY - gap) - size;
        // Worked case: Y 30, gap 8, size 40 gives top = -18, which is clamped to 0.
        if (top < 0.0f) {
            top = 0.0f;
        }
        int y = EntryFactory.roundToInt(top);
        // The result uses the same packing, with x in the high half and y masked into the low
        // half.
        return new PackedPoint(
            ((long) x << 32) | (y & 4294967295L));
    }
}
