/*
 * Paints a timeline clip on a uk1 draw scope, shifted left by the scroll value read from offset on
 * each call. The pieces are trim handles, optional start and end triangles, a start thumbnail or
 * icon, a one-line label, an optional end icon and an optional border rectangle. The feature
 * toggles, the thumbnail and the label text all come from the VideoRangeState. uk.h() packs two
 * floats: the high 32 bits are read as the horizontal extent and the low 32 bits as the vertical
 * one. Each translation of the transform is undone in a finally block, so later drawing starts
 * from the original origin.
 */
package unnamed;

public final class TooltipDrawer implements li2 {
    public final long color;
    public final float width;
    public final VideoRangeState arrowStyle;
    public final sb6 textMeasurer;
    public final hc6 textStyle;
    public final long textColor;
    public final dx5 offset;
    public final od4 startPainter;
    public final boolean clip;
    public final od4 endPainter;

    public TooltipDrawer(long j, float f, VideoRangeState kh, sb6 sb, hc6 hc, long j2, dx5 dx, od4 od, boolean z, od4 od2) {
        this.color = j;
        this.width = f;
        this.arrowStyle = kh;
        this.textMeasurer = sb;
        this.textStyle = hc;
        this.textColor = j2;
        this.offset = dx;
        this.startPainter = od;
        this.clip = z;
        this.endPainter = od2;
    }

    @Override
    public final Object c(Object obj) {
        uk1 uk = (uk1) obj;
        uk.getClass();
        float boxDp = uk.p0(1.0f);
        float scrollVal = ((Number) this.offset.getValue()).floatValue();
        float currentOffset = -scrollVal;

        TimelineComposables.drawTrimHandles(uk, this.color, currentOffset, this.width);

        // The triangle width is uk.p0(10) capped at a quarter of the clip width, so a width of 24
        // gives at most 6.
        float arrowW = Math.min(uk.p0(10.0f), this.width / 4.0f);
        VideoRangeState kh = this.arrowStyle;

        boolean showStartArrow = kh.showStartArrow;
        if (showStartArrow) {
            final float localOffset = currentOffset;
            final float localBoxDp = boxDp;
            final float localArrowW = arrowW;

            // The triangle's base lies at y equal to the vertical extent and runs arrowW inward
            // from the handle's inner edge. Its tip is 1.6 × arrowW toward smaller y, and it is
            // filled with sk0.b(0.35f, color).
            float topY = Float.intBitsToFloat((int) (uk.h() & 4294967295L));
            de path = ge.a();
            float f21 = localOffset + localBoxDp;
            path.f(f21, topY);
            path.e(f21 + localArrowW, topY);
            path.e(f21, topY - (localArrowW * 1.6f));
            path.c();
            uk1.K0(uk, path, sk0.b(0.35f, this.color), 0.0f, null, 60);
        }

        boolean showEndArrow = this.arrowStyle.showEndArrow;
        if (showEndArrow) {
            final float localEndPosBase = this.width;
            final float localBoxDp = boxDp;
            final float localArrowW = arrowW;

            // The end triangle mirrors the start one at width − scroll − boxDp, with its base
            // running leftward.
            float localEndPos = localEndPosBase - scrollVal - localBoxDp;
            float topY = Float.intBitsToFloat((int) (uk.h() & 4294967295L));
            de path = ge.a();
            path.f(localEndPos, topY);
            path.e(localEndPos - localArrowW, topY);
            path.e(localEndPos, topY - (localArrowW * 1.6f));
            path.c();
            uk1.K0(uk, path, sk0.b(0.35f, this.color), 0.0f, null, 60);
        }

        float bubbleSize = uk.p0(14.0f);
        // A thumbnail enlarges the start bubble to thumbnailSize. Without one, the start bubble
        // matches the 14-size end bubble.
        float actualStartBubbleSize = this.arrowStyle.thumbnail != null ? uk.p0(TimelineComposables.thumbnailSize) : bubbleSize;

        // The start icon is kept from moving past the left edge of the visible area.
        final float localOffset = currentOffset;
        float minX = localOffset + boxDp;
        // With showBorder the bubble starts borderInset past the handle edge, otherwise at the raw
        // offset. The extra 4 is added after the clamp.
        float bubbleX = (this.arrowStyle.showBorder ? uk.p0(TimelineComposables.borderInset) + minX : localOffset);
        bubbleX = Math.max(bubbleX, 0.0f);
        float startIconOffset = bubbleX + uk.p0(4.0f);

        float remainingW = this.width - scrollVal;

        // The start bubble and the label are drawn only when the visible remainder exceeds 8 plus
        // the bubble size.
        if (remainingW > uk.p0(8.0f) + actualStartBubbleSize) {
            float offsetY = (Float.intBitsToFloat((int) (uk.h() & 4294967295L)) - actualStartBubbleSize) / 2.0f;
            ic9 transform = (ic9) uk.t0().E;
            transform.G(startIconOffset, offsetY);
            try {
                if (this.arrowStyle.thumbnail != null) {
                    float origW = actualStartBubbleSize;
                    float origH = actualStartBubbleSize;
                    de roundRectPath = ge.a();
                    float bRadius = uk.p0(4.0f);
                    de.b(roundRectPath, u9a.x(0.0f, 0.0f, origW, origH, (long) Float.floatToRawIntBits(bRadius) << 32 | (Float.floatToRawIntBits(bRadius) & 4294967295L)));
                    kj9 gc = uk.t0();
                    // The transform from gc.M() and the state saved with i() are restored in the
                    // finally block, so whatever e(roundRectPath, 1) changes ends with the
                    // thumbnail.
                    long savedTransform = gc.M();
                    gc.H().i();
                    try {
                        ((kj9) ((ic9) gc.E).D).H().e(roundRectPath, 1);
                        Image2 img = this.arrowStyle.thumbnail;
                        ld bitmap = (ld) img.bitmap;
                        long intrinsicSize = img.srcOffset;
                        long target = img.srcSize;
                        // Both halves of drawSize hold oo3.P(origW), which gives a square
                        // destination.
                        long drawSize = (long) oo3.P(origW) << 32 | (oo3.P(origW) & 4294967295L);
                        uk1.i0(uk, bitmap, intrinsicSize, target, 0L, drawSize, 0.0f, null, 0, 1000);
                    } finally {
                        gc.H().o();
                        gc.Z(savedTransform);
                    }
                } else {
                    long startSize = (long) Float.floatToRawIntBits(actualStartBubbleSize) << 32 | (Float.floatToRawIntBits(actualStartBubbleSize) & 4294967295L);
                    // clip decides whether the start painter receives a y40 built from color or no
                    // brush at all.
                    if (this.clip) {
                        y40 circBrush = new y40(this.color, 5);
                        od4.d(this.startPainter, uk, startSize, circBrush);
                    } else {
                        od4.d(this.startPainter, uk, startSize, null);
                    }
                }
            } finally {
                ((ic9) uk.t0().E).G(-startIconOffset, -offsetY);
            }

            float endPos = this.width - scrollVal;
            float startLabelX = startIconOffset + actualStartBubbleSize;
            float endLabelW = this.arrowStyle.showEndIcon ? uk.p0(4.0f) + bubbleSize : 0.0f;
            // Worked example, assuming uk.p0 returns its input: width 200, no scroll,
            // startIconOffset 4 and a bubble of 14 give startLabelX 18. With the end icon,
            // endLabelW is 18, so the label limit is 200 − 22 − 18 = 160.
            float endLabelX = endPos - (uk.p0(4.0f) + startLabelX) - endLabelW;

            int _minLabelW = (int) endLabelX;
            // The room is truncated to an int, and the label is skipped unless the result exceeds
            // uk.p0(12).
            if (_minLabelW > uk.p0(12.0f)) {
                long txtConstraints;
                String startTime = this.arrowStyle.label;
                int _minLabelW_i = _minLabelW;
                float _startLabelX = startLabelX;
                txtConstraints = fu0.b(0, _minLabelW_i, 0, 0, 13);
                sb6 measurer = this.textMeasurer;
                hc6 style = this.textStyle;
                lb6 tl = sb6.a(measurer, startTime, style, 1, txtConstraints, 1984);
                // textY is used as the horizontal start, 4 past the bubble. vOffset centres the
                // measured height, taken from the low half of tl.c, within the vertical extent.
                float textY = uk.p0(4.0f) + _startLabelX;
                float vOffset = (Float.intBitsToFloat((int) (uk.h() & 4294967295L)) - (int) (tl.c & 4294967295L)) / 2.0f;
                long flags = Float.floatToRawIntBits(textY);
                long origin = flags << 32 | (Float.floatToRawIntBits(vOffset) & 4294967295L);
                ds9.u(uk, tl, origin, 0.0f, 250);
            }
        }

        // The end icon needs room for both bubbles plus 12. Its x is the smaller of the remaining
        // clip width and the horizontal extent, minus boxDp, the bubble and 3.
        if (this.arrowStyle.showEndIcon && this.width - scrollVal > uk.p0(12.0f) + (actualStartBubbleSize + bubbleSize)) {
            float right = Float.intBitsToFloat((int) (uk.h() >> 32));
            float totalW = Math.min(this.width - scrollVal, right);
            float cursorW = totalW - boxDp - bubbleSize - uk.p0(3.0f);
            float offsetY = (Float.intBitsToFloat((int) (uk.h() & 4294967295L)) - bubbleSize) / 2.0f;
            ((ic9) uk.t0().E).G(cursorW, offsetY);
            try {
                long origin = (long) Float.floatToRawIntBits(bubbleSize) << 32 | (Float.floatToRawIntBits(bubbleSize) & 4294967295L);
                od4 p = this.endPainter;
                y40 blend = new y40(this.color, 5);
                od4.d(p, uk, origin, blend);
            } finally {
                ((ic9) uk.t0().E).G(-cursorW, -offsetY);
            }
        }

        if (this.arrowStyle.showBorder) {
            float scrollOffset = -((Number) this.offset.getValue()).floatValue();
            float ax = scrollOffset + boxDp;
            // ay serves both as the inset and as d06's first value. The rectangle starts ay/2 in
            // from the top and from the handle edge and spans max(0, width − 2·boxDp − ay) across,
            // so width 100, boxDp 1 and ay 2 give 96.
            float ay = uk.p0(2.0f);
            float ty = Math.max(0.0f, this.width - 2.0f * boxDp - ay);
            long origin = (long) Float.floatToRawIntBits(ax + ay / 2.0f) << 32 | (Float.floatToRawIntBits(ay / 2.0f) & 4294967295L);
            long size = (long) Float.floatToRawIntBits(ty) << 32 | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (uk.h() & 4294967295L)) - ay) & 4294967295L);
            float gap = uk.p0(4.0f);
            float eachDash = gap;
            long eachGap = Float.floatToRawIntBits(eachDash);
            // pathEffectVals packs uk.p0(4f) into both halves, and the rectangle is drawn in
            // textColor.
            long pathEffectVals = eachGap << 32 | (Float.floatToRawIntBits(eachDash) & 4294967295L);
            d06 pathEffect = new d06(ay, 0.0f, 0, 0, null, 30);

            long tc = this.textColor;
            uk1.w0(uk, tc, origin, size, pathEffectVals, pathEffect, 0.0f, 224);
        }
        return jt6.a;
    }
}
