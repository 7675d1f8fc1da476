/*
 * Draws a bubble shape into a draw scope when resolvePath is called. The parts are trim handles,
 * optional tail triangles at either bottom corner, a leading icon with a label, an optional
 * trailing icon and an optional outline rectangle. Horizontal positions shift left by the part
 * hidden before zero. Each icon is drawn by translating the shared transform and undoing it in a
 * finally block. Sizes and points are passed as longs that pack two float bit patterns, the first
 * value in the high 32 bits and the second in the low 32.
 */
package unnamed;

import android.graphics.Path;

public final class BubbleShape implements ValueMapper {

    public final TimeSupplier contentSize;
    public final float tailOffset;
    public final long fillColor;
    public final float cornerRadius;
    public final ShapeStyle shapeStyle;

    public final TextLayoutFactory textStyle;
    public final TextSource textConstraints;

    public final long textPadding;

    public final Painter fillBrush;
    public final boolean useShadow;
    public final Painter outlineBrush;

    public BubbleShape(TimeSupplier contentSize, float tailOffset, long fillColor,
                       float cornerRadius, ShapeStyle shapeStyle,

                       TextLayoutFactory textStyle, TextSource textConstraints, long textPadding,
                       Painter fillBrush, boolean useShadow, Painter outlineBrush) {
        this.contentSize = contentSize;
        this.tailOffset = tailOffset;
        this.fillColor = fillColor;
        this.cornerRadius = cornerRadius;
        this.shapeStyle = shapeStyle;
        this.textStyle = textStyle;
        this.textConstraints = textConstraints;
        this.textPadding = textPadding;
        this.fillBrush = fillBrush;
        this.useShadow = useShadow;
        this.outlineBrush = outlineBrush;
    }

    @Override
    public final Object resolvePath(Object arg) {
        Painter fillBrush = this.fillBrush;
        Painter outlineBrush = this.outlineBrush;
        Canvas2 scope = (Canvas2) arg;

        float offset = ((Number) this.contentSize.getNowMillis()).floatValue();
        // hidden is how far the bubble starts left of zero; with tailOffset -50 and an offset of
        // 20 it is 30, so left becomes -30.
        float hidden = Math.max(0.0F, -this.tailOffset - offset);
        float onePx = scope.toPx(1.0F);
        float left = -hidden;
        long color = this.fillColor;
        float width = this.cornerRadius;

        TimelineComposables.drawTrimHandles(scope, color, left, width);

        // The tail side is 10 dp, cut to a quarter of the width for narrow bubbles; a 24 px width
        // gives 6 px.
        float tailSize = Math.min(scope.toPx(10.0F), width / 4.0F);

        ShapeStyle style = this.shapeStyle;
        boolean leftTail = style.leftTail;
        boolean hasTextSlot = style.hasTextSlot;

        if (leftTail) {
            PathHandle handle = PathPool.acquire();
            Path path = handle.path;
            // The low 32 bits of the packed size are the height, so this is the bottom edge.
            float bottom = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
            float tailX = left + onePx;
            path.moveTo(tailX, bottom);
            handle.lineTo(tailX + tailSize, Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
            // The triangle runs from the bottom corner tailSize across and 1.6 * tailSize up,
            // filled at 35% alpha of the fill color.
            handle.lineTo(tailX, Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - tailSize * 1.6F);
            path.close();

            Canvas2.drawPath(scope, handle, PackedRectangle.packAlpha(0.35F, color), 0.0F, null, 60);
        }

        if (style.rightTail) {
            float tailX = width - hidden - onePx;

            PathHandle handle = PathPool.acquire();
            Path path = handle.path;
            path.moveTo(tailX, Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
            handle.lineTo(tailX - tailSize, Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)));
            handle.lineTo(tailX, Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - tailSize * 1.6F);
            path.close();

            Canvas2.drawPath(scope, handle, PackedRectangle.packAlpha(0.35F, color), 0.0F, null, 60);
        }

        float iconSize = scope.toPx(14.0F);
        float clampedLeft = Math.max(left, 0.0F);

        float iconLeft = scope.toPx(4.0F) + clampedLeft;
        float visibleWidth = width - hidden;
        // The icon is drawn only when the visible width exceeds 8 dp plus the icon size.
        if (visibleWidth > scope.toPx(8.0F) + iconSize) {
            float iconTop = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - iconSize) / 2.0F;

            ((DrawTransform) scope.getDrawState().transform).translate(iconLeft, iconTop);
            // The finally block restores the translation even if drawing throws, so later draws
            // are not offset.
            try {
                Painter.drawLayer(fillBrush,
                        scope,
                        (long) Float.floatToRawIntBits(iconSize) << 32 | Float.floatToRawIntBits(iconSize) & 4294967295L,
                        this.useShadow ? new ColorEffect(5, color) : null);
            }
            finally {
                ((DrawTransform) scope.getDrawState().transform).translate(-iconLeft, -iconTop);
            }

            float iconRight = iconLeft + iconSize;

            // This is the space left for text after the icon and a 4 dp gap, minus another 4 dp
            // and an icon when the trailing slot is shown. With 1 px per dp, a visible width of
            // 200, iconLeft 4 and a slot, it is 200 - 22 - 18 = 160.
            int textWidth = (int) (visibleWidth - (scope.toPx(4.0F) + iconRight) - (hasTextSlot ? scope.toPx(4.0F) + iconSize : 0.0F));
            // A label narrower than 12 dp is skipped rather than squeezed.
            if (textWidth > scope.toPx(12.0F)) {
                String text = style.text;
                long constraints = LayoutConstraints.create(0, textWidth, 0, 0, 13);
                MeasuredText measured = TextLayoutFactory.layout(this.textStyle, text, this.textConstraints, constraints, 1984);
                float textX = scope.toPx(4.0F) + iconRight;
                // Centred vertically using the measured height taken from the low bits of
                // packedSize.
                float textY = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - (int) (measured.packedSize & 4294967295L)) / 2.0F;
                TextRenderer.drawText(scope, measured, (long) Float.floatToRawIntBits(textX) << 32 | Float.floatToRawIntBits(textY) & 4294967295L);
            }
        }

        if (hasTextSlot && visibleWidth > scope.toPx(12.0F) + 2.0F * iconSize) {
            // The slot sits 3 dp and one px inside the right end, which is the visible width
            // capped at the scope width taken from the high 32 bits.
            float slotX = Math.min(visibleWidth, Float.intBitsToFloat((int) (scope.getSize() >> 32))) - onePx - iconSize - scope.toPx(3.0F);
            float slotY = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - iconSize) / 2.0F;

            ((DrawTransform) scope.getDrawState().transform).translate(slotX, slotY);
            try {
                Painter.drawLayer(outlineBrush,
                        scope,
                        (long) Float.floatToRawIntBits(iconSize) << 32 | Float.floatToRawIntBits(iconSize) & 4294967295L,
                        new ColorEffect(5, color));
            } finally {
                ((DrawTransform) scope.getDrawState().transform).translate(-slotX, -slotY);
            }
        }

        if (style.showBottom) {
            float strokeWidth = scope.toPx(2.0F);
            float halfStroke = strokeWidth / 2.0F;

            long topLeft = (long) Float.floatToRawIntBits(left + onePx + halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 4294967295L;
            // The rectangle is inset by half the stroke so the stroke stays inside the bubble, and
            // its width is clamped at zero for very narrow bubbles.
            float rectWidth = Math.max(0.0F, width - 2.0F * onePx - strokeWidth);
            float rectHeight = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - strokeWidth;
            long rectSize = (long) Float.floatToRawIntBits(rectWidth) << 32 | Float.floatToRawIntBits(rectHeight) & 4294967295L;

            float radius = scope.toPx(4.0F);
            long corner = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 4294967295L;
            ShadowEffect stroke = new ShadowEffect(strokeWidth, 0.0F, 0, 0, null, 30);
            Canvas2.drawShadowRect(scope, this.textPadding, topLeft, rectSize, corner, stroke, 224);
        }

        return Unit.INSTANCE;
    }

}
