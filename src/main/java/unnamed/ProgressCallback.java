/*
 * Draw callback that reads the canvas size and draws two segments through SegmentDrawer, then
 * passes the scope on to next. The size is unpacked as width from the high 32 bits and height from
 * the low 32 bits. The first segment's start depends on startValue and the value returned by
 * limit.
 */
package unnamed;

public final class ProgressCallback implements ValueCallback {
    public final CancelCheck limit;
    public final boolean enabled;
    public final long firstDuration;
    public final float startValue;
    public final ValueCallback next;
    public final long secondDuration;

    public ProgressCallback(int enabled, float startValue, CancelCheck limit, long firstDuration, long secondDuration, ValueCallback next) {
        this.enabled = enabled != 0;
        this.startValue = startValue;
        this.limit = limit;
        this.firstDuration = firstDuration;
        this.secondDuration = secondDuration;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope = (DrawScope2) obj;
        // The low 32 bits hold the float bits of the height.
        float height = Float.intBitsToFloat((int) (drawScope.getSizePacked() & 4294967295L));
        int flag = this.enabled ? 1 : 0;
        float f = this.startValue;
        // Only when enabled and the area is not taller than it is wide is the start offset by the
        // converted height.
        if (flag != 0 && !(Float.intBitsToFloat((int) (drawScope.getSizePacked() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.getSizePacked() >> 32)))) {
            f += drawScope.toPx(height);
        }
        // Turns the start offset into a fraction of the converted width.
        float px = f / drawScope.toPx(Float.intBitsToFloat((int) (drawScope.getSizePacked() >> 32)));
        float floatValue = ((Number) this.limit.get()).floatValue();
        // For example, limit 0.3 and px 0.5 give 0.3 + 0.3 = 0.6, so the first segment runs from
        // 0.6 to 1.0. Any sum above 1 skips that segment.
        float min = Math.min(floatValue, px) + floatValue;
        if (min <= 1.0f) {
            SegmentDrawer.draw(drawScope, min, 1.0f, this.firstDuration, height, flag);
        }
        // This segment is drawn every time, from 0 up to the limit value.
        SegmentDrawer.draw(drawScope, 0.0f, floatValue, this.secondDuration, height, flag);
        this.next.invoke(drawScope);
        return jt6.a;
    }
}
