/*
 * Draws three lines over the canvas, centred vertically at half its height. The first is a
 * full-width line in startColour. The second is a line in endColour between the offsets that
 * EditPanelKt.computeOffset gives for 0 and for radius. The third is a short vertical tick in the
 * centre colour at the offset computed for 0.
 */
package unnamed;

public final class HandleDrawer implements Transform {
    public final long startColour;
    public final long endColour;
    public final float radius;
    public final long centre;
    public final float hueStart;
    public final float hueEnd;
    public final boolean enabled;

    public HandleDrawer(long startColour, long endColour, float radius, long centre, float hueStart, float hueEnd, boolean enabled) {
        this.startColour = startColour;
        this.endColour = endColour;
        this.radius = radius;
        this.centre = centre;
        this.hueStart = hueStart;
        this.hueEnd = hueEnd;
        this.enabled = enabled;
    }

    // Offsets are packed with x in the high and y in the low 32 bits.
    @Override
    public final Object transform(Object obj) {
        Canvas2 canvas = (Canvas2) obj;
        canvas.getClass();
        // Per the packing rule, the low 32 bits hold the height, so w is half the height; a 200 by
        // 40 canvas gives w = 20.
        float w = Float.intBitsToFloat((int) (canvas.getPackedSize() & 0xFFFFFFFFL)) / 2.0f;
        float px = canvas.toPx(4.0f);
        // Start point (0, w): x is zero in the high half and w sits in the low half.
        long l = ((long) Float.floatToRawIntBits(w)) & 0xFFFFFFFFL;
        // Keeps the width's bits unchanged in the high half, so the end point is (width, w); the
        // 200 by 40 example draws from (0, 20) to (200, 20).
        long l1 = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getPackedSize() >> 32)))) << 32;
        long l2 = ((long) Float.floatToRawIntBits(w)) & 0xFFFFFFFFL;
        Canvas2.drawLine(canvas, startColour, l, l2 | l1, px, 1, null, 480);
        long l4 = endColour;
        long l5 = ((long) Float.floatToRawIntBits(w)) & 0xFFFFFFFFL;
        // Both ends take their x from computeOffset, using 0 and radius as the last argument,
        // while y stays at w.
        long l6 = ((long) Float.floatToRawIntBits(EditPanelKt.computeOffset(hueStart, hueEnd, canvas, enabled, 0.0f))) << 32;
        long l7 = ((long) Float.floatToRawIntBits(EditPanelKt.computeOffset(hueStart, hueEnd, canvas, enabled, radius))) << 32;
        long l8 = ((long) Float.floatToRawIntBits(w)) & 0xFFFFFFFFL;
        Canvas2.drawLine(canvas, l4, l5 | l6, l7 | l8, px, 1, null, 480);
        float computeOffset = EditPanelKt.computeOffset(hueStart, hueEnd, canvas, enabled, 0.0f);
        // The tick spans 6 units above and below mid-height at the x for offset 0, with a 2-unit
        // stroke.
        float f12 = w - canvas.toPx(6.0f);
        long l10 = ((long) Float.floatToRawIntBits(computeOffset) << 32) | (((long) Float.floatToRawIntBits(f12)) & 0xFFFFFFFFL);
        float computeOffset2 = EditPanelKt.computeOffset(hueStart, hueEnd, canvas, enabled, 0.0f);
        float f13 = w + canvas.toPx(6.0f);
        long l12 = ((long) Float.floatToRawIntBits(computeOffset2) << 32) | (((long) Float.floatToRawIntBits(f13)) & 0xFFFFFFFFL);
        float px2 = canvas.toPx(2.0f);
        Canvas2.drawLine(canvas, centre, l10, l12, px2, 0, null, 496);
        return Unit.INSTANCE;
    }
}
