/*
 * Paints one timeline clip into the DrawScope2 handed to draw, stacking trim handles, an icon
 * disc, a waveform or dashed placeholder, a text badge and a selection frame with grip, so each
 * later layer covers the earlier ones. Every x coordinate is moved left by the current scroll
 * value, which is read again at each use. Offsets and sizes travel as packed longs that hold x or
 * width in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed;

/**
 * Draws a timeline clip: trim handles, an optional icon, the waveform (or a dashed
 * placeholder), an optional text badge and, when selected, a frame with a grip.
 */
public final class TextBadgeDrawer implements ValueCallback {

    public final long color;
    public final float width;
    public final Icon2 icon;
    public final BubbleStyle style;
    public final String label;
    public final FontFamily measurer;
    public final TextStyle textStyle;
    public final long labelBackground;
    /**
     * Read twice by the grip code to place the grip against the selection frame.
     */
    public final CancelCheck handleOffset;
    public final long accentColor;
    /**
     * Its value is negated and added to x positions, so a larger scroll moves every layer further
     * left.
     */
    public final Progress scroll;
    public final float waveformScale;

    public TextBadgeDrawer(long color, float width, Icon2 icon, BubbleStyle style, String label, FontFamily measurer, TextStyle textStyle, long labelBackground, CancelCheck handleOffset, long accentColor, Progress scroll, float waveformScale) {
        this.color = color;
        this.width = width;
        this.icon = icon;
        this.style = style;
        this.label = label;
        this.measurer = measurer;
        this.textStyle = textStyle;
        this.labelBackground = labelBackground;
        this.handleOffset = handleOffset;
        this.accentColor = accentColor;
        this.scroll = scroll;
        this.waveformScale = waveformScale;
    }

    @Override
    public final Object draw(Object obj) {
        DrawScope2 scope = (DrawScope2) obj;
        float onePx = scope.toPx(1.0f);
        // Only the trim handles use this cached start; the later layers read the scroll value
        // again.
        float startX = -((Number) this.scroll.getValue()).floatValue();
        long color = this.color;
        float width = this.width;
        TimelineComposables.drawTrimHandles(scope, color, startX, width);
        Icon2 icon = this.icon;
        float iconSpace;
        // Icon room is reserved only when an icon exists and the clip is at least 32dp wide, so
        // narrow clips start their waveform at the left edge.
        if (icon != null && width >= scope.toPx(32.0f)) {
            iconSpace = scope.toPx(20.0f);
        } else {
            iconSpace = 0.0f;
        }
        long accent = this.accentColor;
        if (iconSpace > 0.0f && icon != null) {
            // The radius is the smaller of 7dp and half the scope height minus 2dp; the height is
            // the low 32 bits of the size. At density 1 with height 12: min(7, 6 - 2) = 4.
            float radius = Math.min(scope.toPx(7.0f), Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f - scope.toPx(2.0f));
            float left = -((Number) this.scroll.getValue()).floatValue() + onePx;
            float centerX = scope.toPx(4.0f) + left + radius;
            float centerY = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
            // Packs x into the high 32 bits and y into the low 32 bits, the layout every packed
            // point here uses.
            long center = ((long) Float.floatToRawIntBits(centerX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
            DrawScope2.drawCircle(scope, color, radius, center, 0.0f, null, 120);
            // The icon square is 1.4 times the radius and is centred on the disc; radius 7 gives a
            // 9.8 square offset 4.9 up and left of centre.
            float iconSize = radius * 1.4f;
            float halfIcon = iconSize / 2.0f;
            float offsetX = Float.intBitsToFloat((int) (center >> 32)) - halfIcon;
            float offsetY = Float.intBitsToFloat((int) (center & 4294967295L)) - halfIcon;
            ((Matrix2) scope.getDrawContext().transform).translate(offsetX, offsetY);
            try {
                icon.draw(scope, ((long) Float.floatToRawIntBits(iconSize) << 32) | (Float.floatToRawIntBits(iconSize) & 4294967295L), 1.0f, new Alpha(accent, 5));
            } finally {
                ((Matrix2) scope.getDrawContext().transform).translate(-offsetX, -offsetY);
            }
        }
        BubbleStyle bubbleStyle = this.style;
        // Placeholder clips get dashed lines in the clip colour at 45% alpha, running from after
        // the icon room to 1px before the right edge.
        if (bubbleStyle.placeholder) {
            TimelineComposables.drawDashedLines(scope, ColorUtils.withAlpha(0.45f, color), -((Number) this.scroll.getValue()).floatValue() + onePx + iconSpace,
                    width - ((Number) this.scroll.getValue()).floatValue() - onePx, scope.toPx(6.0f), scope.toPx(1.5f));
        } else {
            // A zero or negative duration is raised to 1 before it reaches PathEffect.
            float duration = Math.max(1L, bubbleStyle.duration);
            float[] samples = bubbleStyle.samples;
            float amplitude = bubbleStyle.amplitude;
            // The waveform runs from after the icon room to the scrolled right edge of the clip.
            float waveStart = -((Number) this.scroll.getValue()).floatValue() + iconSpace;
            float waveEnd = width - ((Number) this.scroll.getValue()).floatValue();
            PathEffect pathEffect = new PathEffect(bubbleStyle, width, duration, this.scroll);
            Brush brush = new Brush(color, width, this.waveformScale, this.scroll);
            TimelineComposables.drawWaveform(scope, samples, amplitude, waveStart, waveEnd, pathEffect, brush);
        }
        String label = this.label;
        if (label != null) {
            TextLayout layout = FontFamily.measure(this.measurer, label, this.textStyle, 0, 0L, 2044);
            long textSize = layout.size;
            float padding = scope.toPx(3.0f);
            // The badge width is the text width, taken from the high 32 bits of the layout size
            // and cut to an int, plus padding on both sides: 40 + 2 × 3 = 46 at density 1.
            float badgeWidth = 2.0f * padding + (int) (textSize >> 32);
            // The badge is skipped unless the clip can hold it plus a 1px margin on each side.
            if (width >= 2.0f * onePx + badgeWidth) {
                // The badge aligns to the nearer of the clip's scrolled right edge and the scope's
                // right edge, then steps in by 1px and 2dp. With width 200, scroll 0, scope width
                // 150 and badge 46: 150 - 1 - 46 - 2 = 101.
                float badgeX = Math.min(width - ((Number) this.scroll.getValue()).floatValue(),
                        Float.intBitsToFloat((int) (scope.getSize() >> 32))) - onePx - badgeWidth - scope.toPx(2.0f);
                float badgeY = scope.toPx(2.0f);
                long badgeTopLeft = ((long) Float.floatToRawIntBits(badgeX) << 32) | (Float.floatToRawIntBits(badgeY) & 4294967295L);
                // The badge height is the text height, cut to an int before it becomes a float.
                long badgeSize = ((long) Float.floatToRawIntBits(badgeWidth) << 32)
                        | (Float.floatToRawIntBits((int) (textSize & 4294967295L)) & 4294967295L);
                float cornerRadius = scope.toPx(3.0f);
                DrawScope2.drawRoundRect(scope, this.labelBackground, badgeTopLeft, badgeSize, ((long) Float.floatToRawIntBits(cornerRadius) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L), null, 0.0f, 240);
                float textY = scope.toPx(2.0f);
                ComposeModifiers.drawText(scope, layout, ((long) Float.floatToRawIntBits(badgeX + padding) << 32) | (Float.floatToRawIntBits(textY) & 4294967295L), 0.0f, 250);
            }
        }
        if (bubbleStyle.selected) {
            float strokeWidth = scope.toPx(2.0f);
            float frameLeft = -((Number) this.scroll.getValue()).floatValue() + onePx;
            float halfStroke = strokeWidth / 2.0f;
            // The frame is inset by half the stroke so the stroke stays inside the clip.
            long frameTopLeft = ((long) Float.floatToRawIntBits(frameLeft + halfStroke) << 32) | (Float.floatToRawIntBits(halfStroke) & 4294967295L);
            // Clamped at zero so a clip thinner than its margins and stroke gives an empty frame,
            // not a negative one.
            float frameWidth = Math.max(0.0f, width - 2.0f * onePx - strokeWidth);
            float frameHeight = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - strokeWidth;
            long frameSize = ((long) Float.floatToRawIntBits(frameWidth) << 32) | (Float.floatToRawIntBits(frameHeight) & 4294967295L);
            float frameRadius = scope.toPx(4.0f);
            DrawScope2.drawRoundRect(scope, color, frameTopLeft, frameSize,
                    ((long) Float.floatToRawIntBits(frameRadius) << 32) | (Float.floatToRawIntBits(frameRadius) & 4294967295L),
                    new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 0.0f, 224);
            CancelCheck handleOffset = this.handleOffset;
            // gripX = max(4dp + 1px + iconSpace + offset, 0) - offset - scroll. At density 1 with
            // icon room 20 and scroll 0, offset 10 gives 35 - 10 = 25, but offset -40 gives 0 + 40
            // = 40.
            float gripBase = -((Number) handleOffset.get()).floatValue() - ((Number) this.scroll.getValue()).floatValue();
            float offset = ((Number) handleOffset.get()).floatValue();
            float gripX = Math.max(scope.toPx(4.0f) + (onePx + iconSpace) + offset, 0.0f) + gripBase;
            float gripWidthDp = TimelineComposables.GRIP_WIDTH;
            float gripEnd = scope.toPx(gripWidthDp) + gripX;
            // the grip is only drawn when it fits inside the visible clip
            if (scope.toPx(4.0f) + gripEnd <= width - ((Number) this.scroll.getValue()).floatValue() - onePx) {
                float gripWidth = scope.toPx(gripWidthDp);
                // The grip height is the smaller of 20dp and the scope height minus 6dp, and the
                // grip is centred vertically.
                float gripHeight = Math.min(scope.toPx(20.0f), Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - scope.toPx(6.0f));
                float gripY = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) - gripHeight) / 2.0f;
                long gripTopLeft = ((long) Float.floatToRawIntBits(gripX) << 32) | (Float.floatToRawIntBits(gripY) & 4294967295L);
                long gripSize = ((long) Float.floatToRawIntBits(gripWidth) << 32) | (Float.floatToRawIntBits(gripHeight) & 4294967295L);
                // A corner radius of half the width rounds the grip's ends fully.
                float gripRadius = gripWidth / 2.0f;
                DrawScope2.drawRoundRect(scope, color, gripTopLeft, gripSize,
                        ((long) Float.floatToRawIntBits(gripRadius) << 32) | (Float.floatToRawIntBits(gripRadius) & 4294967295L), null,
                        0.0f, 240);
                float dotRadius = scope.toPx(1.0f);
                float dotSpacing = scope.toPx(5.0f);
                // Draws one dot column per GRIP_DOT_OFFSETS entry, 2dp apart per unit from the
                // grip's centre line, in three rows spaced 5dp around the vertical middle.
                for (int column : TimelineComposables.GRIP_DOT_OFFSETS) {
                    for (int row = -1; row < 2; row++) {
                        float dotX = scope.toPx(2.0f) * column + (gripX + gripRadius);
                        float dotY = row * dotSpacing + Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) / 2.0f;
                        DrawScope2.drawCircle(scope, accent, dotRadius,
                                ((long) Float.floatToRawIntBits(dotX) << 32) | (Float.floatToRawIntBits(dotY) & 4294967295L),
                                0.0f, null, 120);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
