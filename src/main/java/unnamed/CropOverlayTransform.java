/*
 * Draws a crop overlay on a canvas when invoked. The crop rectangle, stored as fractions of the
 * canvas, is scaled to pixels. The four regions outside it are dimmed, two rule-of-thirds lines
 * are drawn each way, the rectangle gets a shadowed border, and each corner gets an L-shaped
 * handle. Points and sizes travel as longs that pack two float bit patterns, x in the high 32 bits
 * and y in the low 32. The corner read from the lazy value is drawn as selected, and the
 * highlighted flag and color change the other handles.
 */
package unnamed;

import java.util.List;

public final class CropOverlayTransform implements Transform {
    /**
     * Crop rectangle as fractions of the canvas; left, top and the width and height fractions are
     * each multiplied by the canvas dimensions.
     */
    public final CropRect2 scale;
    public final boolean highlighted;
    /**
     * Color of the selected handle, and of every handle when highlighted is true.
     */
    public final long shadowColor;
    /**
     * Supplies the currently selected corner; it is read once per invoke.
     */
    public final Lazy cornerLazy;

    public CropOverlayTransform(CropRect2 scale, boolean highlighted, long shadowColor, Lazy cornerLazy) {
        this.scale = scale;
        this.highlighted = highlighted;
        this.shadowColor = shadowColor;
        this.cornerLazy = cornerLazy;
    }

    @Override
    public final Object invoke(Object receiver) {
        Canvas2 canvas = (Canvas2) receiver;

        // Crop rectangle in pixels: p1 is the packed offset, p2 the packed size
        CropRect2 rect = this.scale;
        float left = rect.left;
        // Example: a 1000 by 800 canvas with left 0.1 and top 0.25 gives an offset of (100, 200);
        // width and height fractions of 0.5 give a size of (500, 400).
        float offsetX = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * left;
        float top = rect.top;
        float offsetY = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * top;
        // x goes into the high word and y into the low word; the mask keeps a negative y bit
        // pattern from sign-extending over x.
        long p1 = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
        float widthFraction = rect.widthFraction();
        float sizeX = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * widthFraction;
        float heightFraction = rect.heightFraction();
        float sizeY = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * heightFraction;
        long p2 = (long) Float.floatToRawIntBits(sizeX) << 32 | Float.floatToRawIntBits(sizeY) & 0xffffffffL;

        Corner corner = (Corner) this.cornerLazy.getValue();
        float iconSmall = CropComposablesKt.ICON_SMALL;

        int leftBits = (int) (p1 >> 32);
        float cropLeft = Float.intBitsToFloat(leftBits);
        int widthBits = (int) (p2 >> 32);
        // Right and bottom edges are offset plus size, so in the example both are 600.
        float right = Float.intBitsToFloat(widthBits) + cropLeft;
        int topBits = (int) (p1 & 0xffffffffL);
        float cropTop = Float.intBitsToFloat(topBits);
        int heightBits = (int) (p2 & 0xffffffffL);
        float bottom = Float.intBitsToFloat(heightBits) + cropTop;

        // Dim the areas above, below, left and right of the crop rectangle
        long scrim = CropComposablesKt.SCRIM_STRONG;
        float aboveWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
        float aboveHeight = Float.intBitsToFloat(topBits);
        // The band above the crop starts at the canvas origin, spans the full canvas width, and is
        // as tall as the crop top.
        Canvas2.drawRect(canvas, scrim, 0L,
                (long) Float.floatToRawIntBits(aboveWidth) << 32
                | Float.floatToRawIntBits(aboveHeight) & 0xffffffffL, 0.0F, null, 120);

        // Only the low word is set, so the offset is x 0 and y at the crop bottom, and the band
        // runs down to the canvas bottom.
        long belowOffset = Float.floatToRawIntBits(bottom) & 0xffffffffL;
        float belowWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
        float belowHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) - bottom;
        long belowWidthBits = Float.floatToRawIntBits(belowWidth);
        Canvas2.drawRect(canvas, scrim, belowOffset,
                Float.floatToRawIntBits(belowHeight) & 0xffffffffL | belowWidthBits << 32, 0.0F, null, 120);

        // The left band starts at x 0 at the crop top, is as wide as the crop's left offset and as
        // tall as the crop, so it does not overlap the top and bottom bands.
        long leftOffset = Float.floatToRawIntBits(Float.intBitsToFloat(topBits)) & 0xffffffffL;
        float leftWidth = Float.intBitsToFloat(leftBits);
        float leftHeight = Float.intBitsToFloat(heightBits);
        long leftWidthBits = Float.floatToRawIntBits(leftWidth);
        Canvas2.drawRect(canvas, scrim, leftOffset,
                Float.floatToRawIntBits(leftHeight) & 0xffffffffL | leftWidthBits << 32, 0.0F, null, 120);

        float rightTop = Float.intBitsToFloat(topBits);
        // The right band starts at the crop's right edge at the crop top and spans to the canvas's
        // right edge.
        long rightOffset = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(rightTop) & 0xffffffffL;
        float rightWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - right;
        float rightHeight = Float.intBitsToFloat(heightBits);
        long rightWidthBits = Float.floatToRawIntBits(rightWidth);
        Canvas2.drawRect(canvas, scrim, rightOffset,
                Float.floatToRawIntBits(rightHeight) & 0xffffffffL | rightWidthBits << 32, 0.0F, null, 120);

        // Rule-of-thirds grid lines
        float strokeWidth = canvas.toPx(1.0F);
        // Steps 1 and 2 place lines at one and two thirds; in the example the vertical lines fall
        // at x 266.7 and 433.3 and the horizontal ones at y 333.3 and 466.7.
        for (int step = 1; step < 3; step++) {
            float gridLeft = Float.intBitsToFloat(leftBits);
            float gridWidth = Float.intBitsToFloat(widthBits);
            float fraction = step;
            float gridX = gridWidth * fraction / 3.0F + gridLeft;
            float gridTop = Float.intBitsToFloat(topBits);
            float gridY = Float.intBitsToFloat(heightBits) * fraction / 3.0F + gridTop;
            long faint = CropComposablesKt.SCRIM_FAINT;
            float lineTop = Float.intBitsToFloat(topBits);
            // Each grid line spans only the crop rectangle, not the whole canvas.
            Canvas2.drawLine(canvas, faint,
                    (long) Float.floatToRawIntBits(gridX) << 32 | Float.floatToRawIntBits(lineTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(gridX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                    strokeWidth, 0, null, 496);
            Canvas2.drawLine(canvas, faint,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat(leftBits)) << 32
                    | Float.floatToRawIntBits(gridY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(gridY) & 0xffffffffL,
                    strokeWidth, 0, null, 496);
        }

        // Border of the crop rectangle
        Canvas2.drawRect(canvas, -4294967296L, p1, p2, 0.0F,
                new ShadowEffect(canvas.toPx(2.0F), 0.0F, 0, 0, null, 30), 104);

        boolean highlighted = this.highlighted;
        // Non-selected handles are 12 long normally and ICON_SMALL long when highlighted; the
        // selected corner always uses ICON_SMALL.
        float handleLength = canvas.toPx(highlighted ? iconSmall : 12.0F);
        float handleStroke = canvas.toPx(4.0F);
        long activeColor = this.shadowColor;
        long handleColor = highlighted ? activeColor : -4294967296L;

        // Corner positions are built from the same edges as the border, so the handles sit exactly
        // on its corners.
        Pair2[] corners = new Pair2[4];
        Marker topLeft = new Marker(p1);
        corners[0] = new Pair2(Corner.TOP_LEFT, topLeft);
        float topRightY = Float.intBitsToFloat(topBits);
        long rightXBits = Float.floatToRawIntBits(right);
        int topRightYBits = Float.floatToRawIntBits(topRightY);
        Marker topRight = new Marker(rightXBits << 32 | topRightYBits & 0xffffffffL);
        corners[1] = new Pair2(Corner.TOP_RIGHT, topRight);
        long bottomLeftPosition = (long) Float.floatToRawIntBits(Float.intBitsToFloat(leftBits)) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL;
        Marker bottomLeft = new Marker(bottomLeftPosition);
        corners[2] = new Pair2(Corner.BOTTOM_LEFT, bottomLeft);
        long bottomRightPosition = (long) Float.floatToRawIntBits(right) << 32
                | Float.floatToRawIntBits(bottom) & 0xffffffffL;
        Marker bottomRight = new Marker(bottomRightPosition);
        corners[3] = new Pair2(Corner.BOTTOM_RIGHT, bottomRight);

        // Corner handles; the selected corner gets a halo and the active color
        for (Pair2 entry : (List<Pair2>) EntryFactory.listOf(corners)) {
            Corner handleCorner = (Corner) entry.first;
            long position = ((Marker) entry.second).packed;
            int positionXBits = (int) (position >> 32);
            float signX;
            // Left-edge corners get +1 and right-edge corners get -1, so handles point into the
            // crop; top and bottom work the same way. With zero width, right equals left and every
            // corner takes +1.
            if (Float.intBitsToFloat(positionXBits) == Float.intBitsToFloat(leftBits)) {
                signX = 1.0F;
            } else {
                signX = -1.0F;
            }
            int positionYBits = (int) (position & 0xffffffffL);
            float signY;
            if (Float.intBitsToFloat(positionYBits) == Float.intBitsToFloat(topBits)) {
                signY = 1.0F;
            } else {
                signY = -1.0F;
            }
            // Moves the handle center inward by half the stroke so the thick line lies inside the
            // border; with a 4 px stroke, the top-left corner (100, 200) becomes (102, 202).
            float centerX = signX * handleStroke / 2.0F + Float.intBitsToFloat(positionXBits);
            float centerY = signY * handleStroke / 2.0F + Float.intBitsToFloat(positionYBits);
            long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            float length;
            long color;
            // Reference comparison with the lazily read corner; the selected one gets a
            // translucent circle of radius half ICON_LARGE behind it.
            if (handleCorner == corner) {
                Canvas2.drawCircle(canvas, PackedRectangle.withAlpha(0.3F, -4294967296L),
                        canvas.toPx(CropComposablesKt.ICON_LARGE) / 2.0F, center, 0.0F, null, 120);
                length = canvas.toPx(iconSmall);
                color = activeColor;
            } else {
                color = handleColor;
                length = handleLength;
            }
            int centerXBits = (int) (center >> 32);
            float endX = signX * length + Float.intBitsToFloat(centerXBits);
            int centerYBits = (int) (center & 0xffffffffL);
            float startY = Float.intBitsToFloat(centerYBits);
            // One horizontal and one vertical line, each running from the shifted center toward
            // the crop interior for the chosen length, form the L.
            Canvas2.drawLine(canvas, color, center,
                    (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL,
                    handleStroke, 0, null, 496);
            float startX = Float.intBitsToFloat(centerXBits);
            float endY = signY * length + Float.intBitsToFloat(centerYBits);
            Canvas2.drawLine(canvas, color, center,
                    (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL,
                    handleStroke, 0, null, 496);
        }

        // Returns the unit value; drawing is the only effect.
        return Unit.INSTANCE;
    }
}
