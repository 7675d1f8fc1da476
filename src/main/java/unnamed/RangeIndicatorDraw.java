/*
 * Draw callback for a timeline strip that paints up to three layers in order. First comes a solid
 * vertical marker at the head of range, when range is set. Next comes a dashed guide from the
 * selected range's tail near the top to just past its head near the bottom. Last,
 * ItemWidgets.drawRange paints the span between rangeFrom and rangeTo. Horizontal positions come
 * from layout offsets shifted left by the scroll value and right by offset.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.List;

public final class RangeIndicatorDraw implements Callback {
    public final BubbleStyle range;
    public final ClipLayout layout;
    public final float offset;
    public final long color;
    public final float height;
    public final List ranges;
    public final int selectedIndex;
    public final long rangeFrom;
    public final long rangeTo;
    public final VolumeState scrollState;
    public final float bottom;
    public final float top;
    public final float topPadding;
    public final Float limit;
    public final float minY;
    public final PeekSource peek;

    public RangeIndicatorDraw(BubbleStyle range, ClipLayout layout, float offset, long color, float height, List ranges, int selectedIndex, long rangeFrom, long rangeTo, VolumeState scrollState, float bottom, float top, float topPadding, Float limit, float minY, PeekSource peek) {
        this.range = range;
        this.layout = layout;
        this.offset = offset;
        this.color = color;
        this.height = height;
        this.ranges = ranges;
        this.selectedIndex = selectedIndex;
        this.rangeFrom = rangeFrom;
        this.rangeTo = rangeTo;
        this.scrollState = scrollState;
        this.bottom = bottom;
        this.top = top;
        this.topPadding = topPadding;
        this.limit = limit;
        this.minY = minY;
        this.peek = peek;
    }

    @Override
    public final Object apply(Object input) {
        NodeDrawContext scope = ((NodeDrawContext)input);
        scope.getClass();
        CanvasPainter canvas = scope.canvas;
        scope.beginDraw();
        BubbleStyle range = this.range;
        ClipLayout layout = this.layout;
        float offset = this.offset;
        long color = this.color;
        float height = this.height;
        VolumeState scrollState = this.scrollState;
        // offsets are packed as (x bits << 32) | y bits
        if(range != null) {
            // Converts a layout position to canvas x; for example offsetOf 500, scroll 120 and
            // offset 16 give 396.
            float x = layout.offsetOf(range.head) - scrollState.getValue() + offset;
            long start = (((long)Float.floatToRawIntBits(x))) << 32 | 0x00000000FFFFFFFFL & ((long)Float.floatToRawIntBits(height));
            // The low 32 bits of the packed canvas size are read as a float and used as the canvas
            // height.
            float canvasHeight = Float.intBitsToFloat((((int)(canvas.getSize() & 0x00000000FFFFFFFFL))));
            // Draws from y = height down to the full canvas height at the same x, with a stroke
            // width of 2 converted to pixels.
            CanvasPainter.drawPath(scope, color, start, (((long)Float.floatToRawIntBits(x))) << 32 | 0x00000000FFFFFFFFL & ((long)Float.floatToRawIntBits(canvasHeight)), scope.toPx(2f), 0, null, 0x1F0);
        }

        // Nothing is drawn for the selection when getOrNull yields null for selectedIndex.
        BubbleStyle selected = (BubbleStyle) CollectionUtils.getOrNull(this.selectedIndex, this.ranges);
        if(selected != null) {
            float dash = scope.toPx(3f);
            Float limit = this.limit;
            float peekOffset = 0f;
            // The peek value is read only when limit is set; otherwise endY is just bottom.
            if(limit != null) {
                peekOffset = this.peek.source.getValue();
            }

            float endY = this.bottom - peekOffset;
            Long tail = selected.tail;
            // Throws NullPointerException if the selected range has no tail.
            tail.getClass();
            float tailX = layout.offsetOf(tail) - scrollState.getValue() + offset;
            float topY = this.top + this.topPadding;
            long lineStart = (((long)Float.floatToRawIntBits(tailX))) << 32 | 0x00000000FFFFFFFFL & ((long)Float.floatToRawIntBits(topY));
            float headX = layout.offsetOf(selected.head) - scrollState.getValue() + offset;
            // The end point sits one converted unit to the right of the head.
            float lineEndX = scope.toPx(1f) + headX;
            if(limit != null) {
                float limitValue = limit;
                // Keeps the end inside [minY, minY + limit]; with minY 20, limit 100 and endY 150
                // the line stops at 120.
                endY = MathUtils.clamp(endY, this.minY, limitValue + this.minY);
            }

            long lineEnd = (((long)Float.floatToRawIntBits(lineEndX))) << 32 | 0x00000000FFFFFFFFL & ((long)Float.floatToRawIntBits(endY));
            float strokeWidth = scope.toPx(1.5f);
            // Equal on and off lengths of 3 converted units give an even dash pattern.
            float[] intervals = {dash, dash};
            CanvasPainter.drawPath(scope, color, lineStart, lineEnd, strokeWidth, 0, new PathEffectWrapper(new DashPathEffect(intervals, 0f)), 464);
        }

        // Half the strip height minus 2 units; for height 40 and a conversion factor of 1 this
        // gives 18.
        float radius = height / 2f - scope.toPx(2f);
        float canvasHeight = Float.intBitsToFloat((((int)(canvas.getSize() & 0x00000000FFFFFFFFL))));
        ItemWidgets.drawRange(scope, offset, this.rangeFrom, this.rangeTo, radius, canvasHeight);
        return UnitResult.INSTANCE;
    }
}
