/*
 * Builds four-corner CornerShape values from a shared default of 50 percent on every corner, fixed
 * sizes, a uniform size, or a bit mask of square corners.
 */
package unnamed;

public abstract class ShapeAppearanceFactory
{
    public static final CornerShape DEFAULT;

    static {
        // One corner object is shared by all four positions.
        final ShapeCorner corner = BitmapUtils.percentCorner(50);
        DEFAULT = new CornerShape(corner, corner, corner, corner);
    }
    
    public static final CornerShape createCorners(final float first, final float second, final float third, final float fourth) {
        return new CornerShape(new FixedCorner(first), new FixedCorner(second), new FixedCorner(third), new FixedCorner(fourth));
    }
    
    // Each set bit in flags makes the matching corner square (0) instead of 50.
    public static CornerShape createFromFlags(final int flags) {
        // Example: flags 0x5 makes the first and third corners 0 and the second and fourth 50.
        // Bits above 0x8 are ignored.
        final int first = ((flags & 0x1) != 0x0) ? 0 : 50;
        final int second = ((flags & 0x2) != 0x0) ? 0 : 50;
        final int third = ((flags & 0x4) != 0x0) ? 0 : 50;
        int fourth;
        if ((flags & 0x8) != 0x0) {
            fourth = 0;
        }
        else {
            fourth = 50;
        }
        return new CornerShape(BitmapUtils.percentCorner(first), BitmapUtils.percentCorner(second), BitmapUtils.percentCorner(third), BitmapUtils.percentCorner(fourth));
    }
    
    public static final CornerShape createUniform(final float size) {
        // As in DEFAULT, a single corner instance fills all four positions.
        final FixedCorner corner = new FixedCorner(size);
        return new CornerShape(corner, corner, corner, corner);
    }

    public static CornerShape createTopCorners() {
        // The first two corners get 14 and the last two get 0.
        return createCorners(14.0F, 14.0F, 0.0F, 0.0F);
    }
}
