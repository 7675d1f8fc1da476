/*
 * Builds outline shapes from a size packed as two floats, width in the high 32 bits and height in
 * the low 32. Kinds 0 and 1 stretch the box by a density-scaled 30-unit margin, while other kinds
 * use the plain rectangle.
 */
package unnamed;

public final class ShapeFactory implements SessionFactory {
    public static final ShapeFactory TOP_EDGE = new ShapeFactory((byte) 0);
    public static final ShapeFactory LEFT_EDGE = new ShapeFactory((byte) 1);

    public final byte kind;

    public ShapeFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Only kind 2 has a custom name, so the two shared instances print with the default object
        // string.
        return switch (this.kind) {
            case 2 -> "RectangleShape";
            default -> super.toString();
        };
    }

    @Override
    public final ClipUiHelpers createSession(long size, SessionScope scope, DensityConverter density) {
        return switch (this.kind) {
            case 0 -> {
                float offset = density.roundToPx(30f);
                // Moves the second bound up by the offset and adds the offset to the height in the
                // fourth, so the box overhangs its top.
                yield new OutlineShape(new Bounds(0f, -offset, Float.intBitsToFloat((int)(size >> 32)), offset + Float.intBitsToFloat((int)(size & 0xffffffffL))));
            }
            case 1 -> {
                float offset = density.roundToPx(30f);
                // Same margin applied on the horizontal axis, extending the first bound left and
                // widening the third.
                yield new OutlineShape(new Bounds(-offset, 0f, offset + Float.intBitsToFloat((int)(size >> 32)), Float.intBitsToFloat((int)(size & 0xffffffffL))));
            }
            default -> new OutlineShape(StackTraceB.rectFrom(0L, size));
        };
    }
}
