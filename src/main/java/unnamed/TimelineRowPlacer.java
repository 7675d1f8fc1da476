/*
 * Draws every clip of every row as a rounded rectangle, with rows stacked vertically by row index.
 * Clips with no duration are skipped, and so are clips that lie wholly off the horizontal visible
 * range. Color comes from the stored long for highlighted clips, and from the row's sk0 entry for
 * the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TimelineRowPlacer implements li2 {
    public final float padding;
    public final CancelCheck widthProvider;
    public final ArrayList rows;
    public final ClipLayout timeline;
    public final long totalDuration;
    public final ArrayList clipSpans;

    public TimelineRowPlacer(float f, CancelCheck cancelCheck, ArrayList arrayList, ClipLayout clipLayout, long j, ArrayList arrayList2) {
        this.padding = f;
        this.widthProvider = cancelCheck;
        this.rows = arrayList;
        this.timeline = clipLayout;
        this.totalDuration = j;
        this.clipSpans = arrayList2;
    }

    @Override // unnamed.li2
    public final Object c(Object obj) {
        DrawScope2 drawScope2 = (DrawScope2) obj;
        drawScope2.getClass();
        float p0 = drawScope2.p0(TimelineComposables.BorderWidth);
        float floatValue = ((Number) this.widthProvider.a()).floatValue();
        // Subtracts the provider's current value from padding. Every clip's x is then shifted by
        // this amount.
        float offset = this.padding - floatValue;
        ArrayList rowList = this.rows;
        int size = rowList.size();
        int i = 0;
        int position = 0;
        while (position < size) {
            Object next = rowList.get(position);
            position++;
            int i3 = i + 1;
            // The counter goes negative only if it overflows past Integer.MAX_VALUE, and
            // UiHelpers.throwIndexOverflow handles that case.
            if (i < 0) {
                UiHelpers.throwIndexOverflow();
                throw null;
            }
            List clips = (List) ((ClipPair) next).clips;
            // Each row sits one pitch lower than the last, with pitch being the scaled corner
            // radius plus p0. Row 0 is at 0, row 2 at twice the pitch.
            float top = (drawScope2.p0(TimelineComposables.ClipCornerRadius) + p0) * i;
            for (Object item : clips) {
                BubbleStyle bubbleStyle = (BubbleStyle) item;
                long j = bubbleStyle.duration;
                long j2 = bubbleStyle.start;
                // Clips with zero or negative duration are not drawn.
                if (j > 0) {
                    ClipLayout clipLayout = this.timeline;
                    float startX = clipLayout.startX(j2) + offset;
                    // Clamps the clip end to the layout's totalDuration, so a clip running past
                    // the timeline ends at the timeline's end.
                    float endX = clipLayout.endX(Math.min(j2 + bubbleStyle.duration, clipLayout.totalDuration)) + offset;
                    // The right bound is the float packed in the high 32 bits of drawScope2.h(). A
                    // clip is skipped only when it ends left of 0 or starts right of that bound.
                    if (!(endX < 0.0f) && !(startX > Float.intBitsToFloat((int) (drawScope2.h() >> 32)))) {
                        long color;
                        if (bubbleStyle.highlighted) {
                            // The long held in totalDuration is used directly as the color for
                            // highlighted clips.
                            color = this.totalDuration;
                        } else {
                            // clipSpans is indexed by row index, so it needs at least as many
                            // entries as rows. Otherwise get throws IndexOutOfBoundsException.
                            long baseColor = ((sk0) this.clipSpans.get(i)).a;
                            // Dimmed clips pass 0.45 and the rest pass 1.0 to sk0.b, together with
                            // the row's base color.
                            color = sk0.b(bubbleStyle.dimmed ? 0.45f : 1.0f, baseColor);
                        }
                        long left = Float.floatToRawIntBits(drawScope2.p0(1.0f) + startX);
                        int topBits = Float.floatToRawIntBits(top);
                        // Width is the span minus p0(2.0f), floored at 0, in the high word, and
                        // the height p0 is in the low word. Combined with the p0(1.0f) shift of
                        // left, this insets the shape from the clip bounds.
                        long rectSize = ((long) Float.floatToRawIntBits(Math.max(0.0f, (endX - startX) - drawScope2.p0(2.0f))) << 32) | (Float.floatToRawIntBits(p0) & 4294967295L);
                        // Half the height goes into both halves of the fourth argument to w0.
                        float half = p0 / 2.0f;
                        DrawScope2.w0(drawScope2, color, (left << 32) | (topBits & 4294967295L), rectSize, ((long) Float.floatToRawIntBits(half) << 32) | (Float.floatToRawIntBits(half) & 4294967295L), null, 0.0f, 240);
                    }
                }
            }
            i = i3;
        }
        return jt6.a;
    }
}
