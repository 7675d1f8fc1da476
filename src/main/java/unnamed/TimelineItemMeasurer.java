/*
 * Works out where to place an item of a given width and height next to a timeline segment, and
 * returns the position packed into a PackedIntPair. It returns null when a selected height is set
 * and the item's track falls outside the window that height defines.
 */
package unnamed;

public final class TimelineItemMeasurer implements zi2 {
    public final ClipLayout timeline;
    public final BubbleStyle segment;
    public final long endTime;
    public final float baseX;
    public final float spacing;
    public final float maxWidth;
    public final float baseY;
    public final Float selectedHeight;
    public final float trackHeight;
    public final float gap;
    public final ScrollOffsetSource measureProvider;
    public final ListStateSource densityProvider;

    public TimelineItemMeasurer(ClipLayout timeline, BubbleStyle bubbleStyle, long j, float f, float f2, float f3, float f4, Float f5, float f6, float f7, ScrollOffsetSource scrollOffsetSource, ListStateSource listStateSource) {
        this.timeline = timeline;
        this.segment = bubbleStyle;
        this.endTime = j;
        this.baseX = f;
        this.spacing = f2;
        this.maxWidth = f3;
        this.baseY = f4;
        this.selectedHeight = f5;
        this.trackHeight = f6;
        this.gap = f7;
        this.measureProvider = scrollOffsetSource;
        this.densityProvider = listStateSource;
    }

    @Override // unnamed.zi2
    public final Object m(Object obj, Object obj2) {
        // The first argument is used as the item's width and the second as its height.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        BubbleStyle bubbleStyle = this.segment;
        // Clamps the segment's end to endTime, so a segment running past it is placed at endTime.
        long min = Math.min(bubbleStyle.start + bubbleStyle.duration, this.endTime);
        // Takes the segment end's x on the timeline, removes the scroll amount from
        // measureProvider, then adds baseX and spacing.
        float h = (this.timeline.endX(min) - this.measureProvider.h()) + this.baseX + this.spacing;
        Float f = this.selectedHeight;
        // densityProvider is read only when selectedHeight is set. Otherwise nothing is subtracted
        // from baseY.
        float h2 = f != null ? this.densityProvider.a.h() : 0.0f;
        float f2 = this.baseY - h2;
        float f3 = this.trackHeight;
        // With selectedHeight set, the item is placed only if the track [f2, f2 + trackHeight]
        // overlaps (gap, selectedHeight + gap). For example, with gap 10 and height 100, f2 50 and
        // track 20 is placed, while f2 -20 gives 0 <= 10 and returns null.
        if (f == null || !(f2 + f3 <= this.gap || f2 >= f.floatValue() + this.gap)) {
            // Keeps the item's right edge at least spacing inside maxWidth. For example, maxWidth
            // 300, width 50 and spacing 8 cap x at 242.
            int P = Delays.P(Math.min(h, (this.maxWidth - intValue) - this.spacing));
            // A negative x, as when the item is wider than the space left, is pinned to 0.
            if (P < 0) {
                P = 0;
            }
            // x in the high 32 bits, y in the low 32 bits
            long packPair = ((long) P << 32) | (Delays.P(((f3 - intValue2) / 2.0f) + f2) & 0xffffffffL);
            return new PackedIntPair(packPair);
        }
        return null;
    }
}
