/*
 * Draws a slider track onto a Canvas2 each time transform runs. It derives a corner radius, places
 * the thumb along the track from the edit state's fraction and reserves a gap around the thumb. It
 * then draws the inactive segment after the thumb with an optional stop indicator, the active
 * segment before the thumb, and the ticks that fall outside the gap. Points and sizes are longs
 * that pack two float bit patterns, x or width in the high 32 bits and y or height in the low 32.
 * Vertical tracks run along y, and horizontal tracks in right-to-left layout are measured from the
 * right edge.
 */
package unnamed;

public final class SliderDrawer implements ValueMapper {
    public final Orientation orientation;
    public final EditState state;
    public final long inactiveTrackColor;
    public final long activeTrackColor;
    public final long inactiveTickColor;
    public final long activeTickColor;
    public final float thumbTrackGapSize;
    public final float trackInsideCornerSize;
    /**
     * Optional: when it is null, no stop indicator is drawn and the last tick is drawn like the
     * others.
     */
    public final BinaryFunction drawStopIndicator;
    /**
     * Called once for each drawn tick with the canvas, the packed tick center and a RadiusRange
     * holding the chosen color.
     */
    public final SuspendFunction3 drawTick;

    public SliderDrawer(Orientation orientation, EditState state, long inactiveTrackColor, long activeTrackColor, long inactiveTickColor, long activeTickColor, float thumbTrackGapSize, float trackInsideCornerSize, BinaryFunction drawStopIndicator, SuspendFunction3 drawTick) {
        this.orientation = orientation;
        this.state = state;
        this.inactiveTrackColor = inactiveTrackColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
        this.thumbTrackGapSize = thumbTrackGapSize;
        this.trackInsideCornerSize = trackInsideCornerSize;
        this.drawStopIndicator = drawStopIndicator;
        this.drawTick = drawTick;
    }

    @Override
    public final Object transform(Object obj) {
        Canvas2 canvas2 = (Canvas2) obj;
        boolean heightUnspecified = FloatBox.dpEquals(Float.NaN, Float.NaN);
        Orientation vertical = Orientation.Vertical;
        Orientation orientation = this.orientation;
        // Without an explicit size the corner radius is half of the track's cross-axis size
        float halfThickness = heightUnspecified
                ? (orientation == vertical ? Float.intBitsToFloat((int) (canvas2.getSize() >> 32))
                : Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L))) / 2.0f : canvas2.toPx(Float.NaN);
        EditState editState = this.state;
        editState.getFraction();
        Counter thumbHeight = editState.thumbHeight;
        Counter thumbWidth = editState.thumbWidth;
        editState.getFraction();
        float thumbWidthDp = canvas2.intToDp(thumbWidth.getIntValue());
        float thumbHeightDp = canvas2.intToDp(thumbHeight.getIntValue());
        SliderTrack sliderTrack = SliderTrack.INSTANCE;
        float[] tickFractions = editState.tickFractions;
        float fraction = editState.getFraction();
        float gapSize = this.thumbTrackGapSize + 0.0f;
        float cornerRadiusDp = canvas2.toDp(halfThickness);
        // Only horizontal tracks mirror under right-to-left layout; vertical tracks ignore layout
        // direction.
        boolean isVertical = orientation == vertical;
        boolean isRtl = canvas2.getLayoutDirection() == BodyFormat.Rtl;
        boolean mirrored = isRtl && !isVertical;
        float cornerRadius = canvas2.toPx(cornerRadiusDp);
        // Track length is the canvas height for vertical tracks (low 32 bits) and the canvas width
        // otherwise (high 32 bits).
        float trackLength = Float.intBitsToFloat((int) (isVertical ? canvas2.getSize() & 4294967295L : canvas2.getSize() >> 32));
        int length = tickFractions.length;
        Float noTick = null;
        if (!Objects2.floatEquals(0.0f, length == 0 ? null : Float.valueOf(tickFractions[0]))) {
            Objects2.floatEquals(0.0f, ArrayUtils.lastOrNull(tickFractions));
        }
        // True when fraction equals the first or the last tick fraction; with no ticks, the first
        // test compares against null.
        boolean atEdgeTick = Objects2.floatEquals(fraction, tickFractions.length != 0 ? Float.valueOf(tickFractions[0]) : noTick)
                || Objects2.floatEquals(fraction, ArrayUtils.lastOrNull(tickFractions));
        // Between the edge ticks the thumb stays inside the rounded ends: trackLength 200,
        // cornerRadius 10 and fraction 0.5 give 180 * 0.5 + 10 = 100. With no ticks, or at an edge
        // tick, scaleAndOffset computes the position instead.
        float thumbPosition = tickFractions.length != 0 && !atEdgeTick
                ? (trackLength - 0.0f - cornerRadius * 2.0f) * fraction + 0.0f + cornerRadius
                : StringTemplate.scaleAndOffset(trackLength, 0.0f, fraction, 0.0f);
        int length2 = tickFractions.length;
        // Corner radius for segment ends that face the thumb; the outer ends use cornerRadius.
        float insideCornerRadius = canvas2.toPx(this.trackInsideCornerSize);
        float halfThumb;
        float gapPx;
        float thumbGap;
        if (isVertical) {
            if (FloatBox.dpCompare(0.0f, 0.0f) > 0) {
                canvas2.toPx(0.0f);
                canvas2.toPx(0.0f);
            }
            // A positive gap size leaves half the thumb's height plus the gap on each side of the
            // thumb: a 4 px thumb and a 6 px gap give 2 + 6 = 8. Otherwise thumbGap is 0.
            if (FloatBox.dpCompare(gapSize, 0.0f) <= 0) {
                thumbGap = 0.0f;
            } else {
                halfThumb = canvas2.toPx(thumbHeightDp) / 2.0f;
                gapPx = canvas2.toPx(gapSize);
                thumbGap = gapPx + halfThumb;
            }
        } else {
            if (FloatBox.dpCompare(0.0f, 0.0f) > 0) {
                canvas2.toPx(0.0f);
                canvas2.toPx(0.0f);
            }
            // Horizontal tracks use the thumb width for the same half-thumb term.
            if (FloatBox.dpCompare(gapSize, 0.0f) <= 0) {
                thumbGap = 0.0f;
            } else {
                halfThumb = canvas2.toPx(thumbWidthDp) / 2.0f;
                gapPx = canvas2.toPx(gapSize);
                thumbGap = gapPx + halfThumb;
            }
        }
        canvas2.getCenter();
        BinaryFunction drawStopIndicator = this.drawStopIndicator;
        // Inactive part of the track, after the thumb
        if (thumbPosition < trackLength - thumbGap - cornerRadius) {
            // This segment is drawn only while the space past the gap exceeds cornerRadius: with
            // length 200, radius 10 and thumbGap 8, thumbPosition must be below 182.
            float startCornerRadius;
            float endCornerRadius;
            // Mirroring swaps the radii so that the outer end stays fully rounded and the
            // thumb-side end uses insideCornerRadius.
            if (mirrored) {
                startCornerRadius = cornerRadius;
                endCornerRadius = insideCornerRadius;
            } else {
                endCornerRadius = cornerRadius;
                startCornerRadius = insideCornerRadius;
            }
            // With thumbPosition 100 and thumbGap 8, the segment spans 108 to 200, a length of 92.
            float segmentStart = thumbPosition + thumbGap;
            float segmentLength = trackLength - segmentStart;
            // Vertical segments start at y = segmentStart. Mirrored segments start at x = 0,
            // because the inactive part lies left of the thumb, and all others start at x =
            // segmentStart.
            long topLeft = isVertical ? Float.floatToRawIntBits(segmentStart) & 4294967295L
                    : isRtl ? 0L : ((long) Float.floatToRawIntBits(segmentStart)) << 32;
            long size;
            if (isVertical) {
                size = (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() >> 32)))) << 32)
                        | (Float.floatToRawIntBits(segmentLength) & 4294967295L);
            } else {
                long widthBits;
                int heightBits;
                if (isRtl) {
                    // In right-to-left layout the width is the canvas width minus segmentStart,
                    // which is the same span measured from the left edge.
                    float width = Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - segmentStart;
                    float height = Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L));
                    widthBits = Float.floatToRawIntBits(width);
                    heightBits = Float.floatToRawIntBits(height);
                } else {
                    float height = Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L));
                    widthBits = Float.floatToRawIntBits(segmentLength);
                    heightBits = Float.floatToRawIntBits(height);
                }
                size = (heightBits & 4294967295L) | (widthBits << 32);
            }
            SliderTrack.drawSegment(canvas2, orientation, topLeft, size, this.inactiveTrackColor, startCornerRadius, endCornerRadius);
            long indicatorOffset;
            // The stop indicator sits cornerRadius in from the track's far end, centered across
            // the track; when mirrored, the far end is the left edge, so x is cornerRadius.
            if (isVertical) {
                long xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getCenter() >> 32)));
                int yBits = Float.floatToRawIntBits(trackLength - cornerRadius);
                indicatorOffset = (xBits << 32) | (yBits & 4294967295L);
            } else if (isRtl) {
                float centerY = Float.intBitsToFloat((int) (canvas2.getCenter() & 4294967295L));
                indicatorOffset = (((long) Float.floatToRawIntBits(cornerRadius)) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
            } else {
                float centerY = Float.intBitsToFloat((int) (canvas2.getCenter() & 4294967295L));
                long xBits = Float.floatToRawIntBits(trackLength - cornerRadius);
                int yBits = Float.floatToRawIntBits(centerY);
                indicatorOffset = (xBits << 32) | (yBits & 4294967295L);
            }
            // Because this call is inside this branch, the indicator is skipped whenever the
            // inactive segment is.
            if (drawStopIndicator != null) {
                drawStopIndicator.combine(canvas2, new DurationHolder(indicatorOffset));
            }
        }
        // Active part of the track, before the thumb
        float activeEnd = thumbPosition - thumbGap;
        // With thumbPosition 100 and thumbGap 8, the active segment ends at 92.
        float activeLength;
        float activeStartCorner;
        float activeEndCorner;
        // Unmirrored, the outer start gets cornerRadius and the thumb-side end gets
        // insideCornerRadius; mirroring swaps them.
        if (!mirrored) {
            activeLength = activeEnd - 0.0f;
            activeStartCorner = cornerRadius;
            activeEndCorner = insideCornerRadius;
        } else {
            activeEndCorner = cornerRadius;
            activeStartCorner = insideCornerRadius;
            activeLength = activeEnd;
        }
        // The segment is skipped when the active length does not exceed the start corner radius:
        // thumbPosition 15 and thumbGap 8 leave 7, which is below a radius of 10.
        if (activeLength > activeStartCorner) {
            // When mirrored, the segment begins at the canvas width minus activeEnd, so it ends at
            // the right edge; otherwise it begins at the origin.
            long activeTopLeft = isVertical ? 0L
                    : (isRtl ? (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - activeEnd) : 0L) << 32;
            long activeSize;
            if (isVertical) {
                long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getSize() >> 32)));
                int heightBits = Float.floatToRawIntBits(activeLength);
                activeSize = (widthBits << 32) | (heightBits & 4294967295L);
            } else if (!isRtl) {
                float height = Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L));
                activeSize = (((long) Float.floatToRawIntBits(activeLength)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
            } else {
                float height = Float.intBitsToFloat((int) (canvas2.getSize() & 4294967295L));
                long widthBits = Float.floatToRawIntBits(activeEnd);
                int heightBits = Float.floatToRawIntBits(height);
                activeSize = (widthBits << 32) | (heightBits & 4294967295L);
            }
            SliderTrack.drawSegment(canvas2, orientation, activeTopLeft, activeSize, this.activeTrackColor, activeStartCorner, activeEndCorner);
        }
        // Ticks use the span from cornerRadius to trackLength minus cornerRadius, the same inset
        // range the thumb uses between the edge ticks.
        float tickStart = 0.0f + cornerRadius;
        float tickEnd = trackLength - cornerRadius;
        // Ticks inside the thumb's gap, inclusive at both ends, are not drawn: thumbPosition 100
        // and thumbGap 8 hide ticks from 92 to 108.
        float gapStart = thumbPosition - thumbGap;
        float gapEnd = thumbPosition + thumbGap;
        int index = 0;
        for (float tickFraction : tickFractions) {
            int next = index + 1;
            // The last tick is replaced by the stop indicator when one is drawn
            if (drawStopIndicator == null || index != tickFractions.length - 1) {
                float tickPosition = MediaUiUtils.lerpFloat(tickStart, tickEnd, tickFraction);
                if (!(tickPosition >= gapStart) || !(tickPosition <= gapEnd)) {
                    long xBits;
                    long yBits;
                    if (isVertical) {
                        xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas2.getCenter() >> 32)));
                        yBits = Float.floatToRawIntBits(tickPosition);
                    } else {
                        int yRawBits;
                        if (isRtl) {
                            // Right-to-left ticks mirror x as the canvas width minus the tick
                            // position.
                            float x = Float.intBitsToFloat((int) (canvas2.getSize() >> 32)) - tickPosition;
                            float centerY = Float.intBitsToFloat((int) (canvas2.getCenter() & 4294967295L));
                            xBits = Float.floatToRawIntBits(x);
                            yRawBits = Float.floatToRawIntBits(centerY);
                        } else {
                            float centerY = Float.intBitsToFloat((int) (canvas2.getCenter() & 4294967295L));
                            xBits = Float.floatToRawIntBits(tickPosition);
                            yRawBits = Float.floatToRawIntBits(centerY);
                        }
                        yBits = yRawBits;
                    }
                    DurationHolder center = new DurationHolder((xBits << 32) | (yBits & 4294967295L));
                    // Ticks from 0 through activeEnd take the active tick color, and later ticks
                    // take the inactive color.
                    long color = tickPosition >= 0.0f && tickPosition <= activeEnd ? this.activeTickColor : this.inactiveTickColor;
                    RadiusRange tickColor = new RadiusRange(color);
                    this.drawTick.invoke(canvas2, center, tickColor);
                }
            }
            index = next;
        }
        return Unit.INSTANCE;
    }
}
