/*
 * Draws one timeline entry onto a Canvas2 each time transform is called. It clips the entry by the
 * current translation from sizeSource and paints the background and an optional icon in a circle.
 * It then draws either a compact bar or segmented bars according to bubbleStyle, an optional
 * right-aligned text panel, and, when the entry is selected, a border and a handle marked with a
 * grid of dots. Lengths are scaled through canvas.toPx2, and points and sizes are packed into
 * longs with x in the high 32 bits and y in the low 32 bits. Later steps reuse leftEdge, pad and
 * iconSize from earlier ones, so the order of steps matters.
 */
package unnamed;

public final class LabelDrawer implements ValueMapper {

    public final TimeSupplier sizeSource;

    public final BubbleStyle bubbleStyle;
    public final os3 icon;
    public final String text;
    public final TextLayoutFactory fontFamily;
    public final yj5 textStyle;
    public final long borderColor;
    public final long textColor;

    public final float padding;
    public final float maxWidth;
    public final float radius;
    public final long fillColor;

    public LabelDrawer(TimeSupplier sizeSource, float padding, long fillColor, float maxWidth, os3 icon, BubbleStyle bubbleStyle, String text, TextLayoutFactory fontFamily, yj5 textStyle, long borderColor, long textColor, float radius) {
        this.sizeSource = sizeSource;
        this.padding = padding;
        this.fillColor = fillColor;
        this.maxWidth = maxWidth;
        this.icon = icon;
        this.bubbleStyle = bubbleStyle;
        this.text = text;
        this.fontFamily = fontFamily;
        this.textStyle = textStyle;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    @Override
    public final Object transform(Object value2) {
        Canvas2 canvas = (Canvas2) value2;
        TimeSupplier sizeSource = this.sizeSource;

        float entryTranslation = ((Number) sizeSource.getNowMillis()).floatValue();
        // leftEdge is how far the entry's start is pushed past the left, and it is never negative.
        // For example, padding 4 with translation -10 gives max(0, -4 + 10) = 6, while translation
        // 5 gives 0.
        float leftEdge = Math.max(0.0F, -padding - entryTranslation);

        float pad = canvas.toPx2(1.0F);
        TimelineComposables.drawBackground(canvas, fillColor, -leftEdge, maxWidth);

        // Icon
        os3 icon = this.icon;
        float iconSize;
        // The icon appears only when one is set and the entry is at least 32 units wide. An
        // iconSize of 0 otherwise also stops the bar and handle from leaving room for it.
        if (icon != null && maxWidth >= canvas.toPx2(32.0F)) {
            iconSize = canvas.toPx2(20.0F);
        } else {
            iconSize = 0.0F;
        }

        if (iconSize > 0.0F && icon != null) {
            // The radius is 7 units, shrunk when the canvas height (the low 32 bits of getSize) is
            // too short to fit the circle with 2 units to spare above and below.
            float iconBubbleRadius = Math.min(canvas.toPx2(7.0F), Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL)) / 2.0F - canvas.toPx2(2.0F));

            float iconBubbleX = canvas.toPx2(4.0F) + (-leftEdge + pad) + iconBubbleRadius;
            float iconBubbleY = Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL)) / 2.0F;
            // Offsets and sizes are packed as (x bits << 32 | y bits).
            long iconBubbleCenter = (long) Float.floatToRawIntBits(iconBubbleX) << 32 | Float.floatToRawIntBits(iconBubbleY) & 0xFFFFFFFFL;

            Canvas2.drawCircle(canvas, fillColor, iconBubbleRadius, iconBubbleCenter, 0.0F, null, 120);

            // The icon is drawn in a square 1.4 times the radius. The canvas is translated to the
            // square's top-left corner so the square is centred on the circle.
            float slotSize = iconBubbleRadius * 1.4F;
            float halfSlot = slotSize / 2.0F;
            float displacementX = Float.intBitsToFloat((int) (iconBubbleCenter >> 32)) - halfSlot;
            float displacementY = Float.intBitsToFloat((int) (iconBubbleCenter & 0xFFFFFFFFL)) - halfSlot;

            ((Path2) canvas.getDrawContext().transform).translate(displacementX, displacementY);
            // The finally block undoes the translation even if icon.c throws, so later drawing is
            // not shifted.
            try {
                icon.c(canvas, (long) Float.floatToRawIntBits(slotSize) << 32 | (Float.floatToRawIntBits(slotSize) & 0xFFFFFFFFL), 1.0F, new z10(5, this.textColor));
            } finally {
                ((Path2) canvas.getDrawContext().transform).translate(-displacementX, -displacementY);
            }
        }

        // Main bubble
        if (bubbleStyle.compact) {
            // The compact bar runs from after the pad and icon to pad units before the visible
            // end. It is drawn in fillColor passed through withAlpha(0.45F), 6 units tall with
            // 1.5-unit corners.
            float dx = -leftEdge + pad + iconSize;
            float maxDx = maxWidth - leftEdge - pad;
            long bubbleColor = PackedRectangle.withAlpha(0.45F, fillColor);
            float height = canvas.toPx2(6.0F);

            float corner = canvas.toPx2(1.5F);

            TimelineComposables.drawBar(canvas, bubbleColor, dx, maxDx, height, corner);
        } else {
            float[] colors = bubbleStyle.values;
            float stops = bubbleStyle.scale;
            float startCol = -leftEdge + iconSize;
            float endCol = maxWidth - leftEdge;
            // The duration is clamped to at least 1, so a zero or negative duration never reaches
            // SegmentSizer as the interval.
            float interval = Math.max(1L, bubbleStyle.duration);
            SegmentSizer segmentSizer = new SegmentSizer(bubbleStyle, leftEdge, maxWidth, interval);
            SegmentPainter segmentPainter;
            segmentPainter = new SegmentPainter(maxWidth, leftEdge, radius, fillColor);

            TimelineComposables.drawSegments(canvas, colors, stops, startCol, endCol, segmentSizer, segmentPainter);
        }

        if (this.text != null) {
            Callback textLayoutResult = TextLayoutFactory.measure(fontFamily, text, textStyle, 0L, 2044);
            long size = textLayoutResult.size;
            float hPad = canvas.toPx2(3.0F);

            // The text width is the high 32 bits of the measured size, read as an integer. For
            // example, a 3-unit hPad around 40-wide text gives a 46-wide panel, which is drawn
            // only if maxWidth is at least 48 when pad is 1.
            float panelWidth = 2.0F * hPad + (int) (size >> 32);
            if (maxWidth >= 2.0F * pad + panelWidth) {

                // The panel is right-aligned against whichever comes first, the entry's visible
                // end or the canvas width, less pad and a further 2 units.
                float panelPositionX = Math.min(maxWidth - leftEdge, Float.intBitsToFloat((int) (canvas.getSize() >> 32))) - pad - panelWidth - canvas.toPx2(2.0F);
                float labelPanelPosition = canvas.toPx2(2.0F);

                long panelPosition = (long) Float.floatToRawIntBits(panelPositionX) << 32 | Float.floatToRawIntBits(labelPanelPosition) & 0xFFFFFFFFL;
                // The panel height is the low 32 bits of the measured size, widened from int to
                // float before packing.
                long panelSize = Float.floatToRawIntBits((int) (size & 0xFFFFFFFFL)) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(panelWidth) << 32;

                long panelColor = borderColor;
                float panelRadius = canvas.toPx2(3.0F);
                long panelCorners = (long) Float.floatToRawIntBits(panelRadius) << 32 | Float.floatToRawIntBits(panelRadius) & 0xFFFFFFFFL;

                Canvas2.drawRoundRect(canvas, panelColor, panelPosition, panelSize, panelCorners, null, 240);
                float vPad = canvas.toPx2(2.0F);
                // The text starts hPad inside the panel's left edge and vPad from the top, which
                // matches the panel's own 2-unit top offset.
                bq9.q(canvas, textLayoutResult, (long) Float.floatToRawIntBits(panelPositionX + hPad) << 32 | Float.floatToRawIntBits(vPad) & 0xFFFFFFFFL);
            }
        }

        if (bubbleStyle.selected) {
            float entryBorderThickness = canvas.toPx2(2.0F);

            // The border rectangle is offset by half the thickness and shrunk by the full
            // thickness on each axis. A line of that width centred on its edge therefore stays
            // within the entry and the canvas.
            float borderRadius = entryBorderThickness / 2.0F;
            long borderPosition = (long) Float.floatToRawIntBits(-leftEdge + pad + borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 0xFFFFFFFFL;

            float minAvailableWidth = Math.max(0.0F, maxWidth - 2.0F * pad - entryBorderThickness);
            float minAvailableHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL)) - entryBorderThickness;

            long borderSize = (long) Float.floatToRawIntBits(minAvailableWidth) << 32 | Float.floatToRawIntBits(minAvailableHeight) & 0xFFFFFFFFL;

            float corner = canvas.toPx2(4.0F);

            Canvas2.drawRoundRect(canvas, fillColor, borderPosition, borderSize, ((long) Float.floatToRawIntBits(corner) << 32) | (Float.floatToRawIntBits(corner) & 0xFFFFFFFFL), new Paint2(entryBorderThickness, 0.0F, 0, 0, null, 30), 224);

            // handleX places the handle 4 units past the pad and icon, measured from the entry
            // start, with the max keeping that term from going negative. With pad 1, no icon and
            // translation 5, leftEdge is 0 and handleX = -5 + max(10, 0) = 5. With padding 4 and
            // translation -10, the max term is 0 and handleX = 10 - 6 = 4.
            float labelWidth = -((Number) sizeSource.getNowMillis()).floatValue() - leftEdge;
            float currentTranslation = ((Number) sizeSource.getNowMillis()).floatValue();
            float handleX = labelWidth + Math.max(canvas.toPx2(4.0F) + (pad + iconSize) + currentTranslation, 0.0F);

            float smallGap = TimelineComposables.smallGap;
            float handleEndPosition = canvas.toPx2(smallGap) + handleX;
            // The handle is drawn only when its end plus 4 more units fits within pad units of the
            // entry's visible end.
            boolean lessThanMax = canvas.toPx2(4.0F) + handleEndPosition <= maxWidth - leftEdge - pad;

            if (lessThanMax) {
                float handleWidth = canvas.toPx2(smallGap);

                // The handle is at most 20 units tall and never taller than the canvas minus 6
                // units. It is centred vertically, and a corner radius of half its width makes its
                // ends fully rounded.
                float handleHeight = Math.min(canvas.toPx2(20.0F), Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL)) - canvas.toPx2(6.0F));

                float handleSpace = (Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL)) - handleHeight) / 2.0F;

                long handlePos = (long) Float.floatToRawIntBits(handleX) << 32 | Float.floatToRawIntBits(handleSpace) & 0xFFFFFFFFL;
                long handleSize = (long) Float.floatToRawIntBits(handleWidth) << 32 | Float.floatToRawIntBits(handleHeight) & 0xFFFFFFFFL;
                float handleRadius = handleWidth / 2.0F;
                long handleCorners = (long) Float.floatToRawIntBits(handleRadius) << 32 | Float.floatToRawIntBits(handleRadius) & 0xFFFFFFFFL;

                Canvas2.drawRoundRect(canvas, fillColor, handlePos, handleSize, handleCorners, null, 240);

                long textColor1 = textColor;

                float eyeWidth = canvas.toPx2(1.0F);
                float eyeHeight = canvas.toPx2(5.0F);

                int[] begin = TimelineComposables.directionSteps;
                // The dots form a grid. There is one column per directionSteps value i, placed 2i
                // units from the handle's centre line, and three rows at -5, 0 and +5 units around
                // the vertical centre. Each dot has a radius of 1 unit.
                for (int i : begin) {
                    for (int i1 = -1; i1 < 2; i1++) {
                        float dotX = canvas.toPx2(2.0F) * i + (handleX + handleRadius);
                        float dotY = i1 * eyeHeight + Float.intBitsToFloat((int) (canvas.getSize() & 0xFFFFFFFFL)) / 2.0F;
                        Canvas2.drawCircle(canvas, textColor1, eyeWidth, (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xFFFFFFFFL, 0.0F, null, 120);
                    }
                }
            }
        }

        return jy5.a;
    }
}
