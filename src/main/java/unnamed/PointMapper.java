/*
 * Maps its input to an ij2 wrapping a long whose high 32 bits are u53.d0 of an x position and
 * whose low 32 bits are 0. The position is (index - axis.index) * step + axis.offset - barWidth /
 * 2. For example, index 5, axis.index 2, step 10, offset 3 and barWidth 4 give 30 + 1 = 31. Both
 * mode cases compute the same value.
 */
package unnamed;

public final class PointMapper implements ValueMapper {
    public final ItemPosition axis;

    public final float step;
    public final float barWidth;
    public final int index;
    public final byte mode;

    public PointMapper(int index, ItemPosition axis, float barWidth, float step, byte mode) {
        this.mode = mode;
        this.index = index;
        this.axis = axis;
        this.barWidth = barWidth;
        this.step = step;
    }

    @Override
    public Object transform(Object value2) {
        switch (mode) {
            case 0:
                g71 canvas = (g71) value2;
                float offset = axis.offset - barWidth / 2.0F;
                long packed = (long) u53.d0((index - axis.index) * step + offset) << 32;
                return new ij2(packed);
            default:
                g71 density = (g71) value2;
                float lower = axis.offset - barWidth / 2.0F;
                long packedLower = (long) u53.d0((index - axis.index) * step + lower) << 32;
                return new ij2(packedLower);
        }
    }
}
