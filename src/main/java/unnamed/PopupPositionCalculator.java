/*
 * Places a popup of a given size next to an anchor. It centers the popup horizontally on the
 * anchor and clamps it to the window width, then sets y so that the popup's far edge falls offsetY
 * plus an optional shift short of anchorY.
 */
package unnamed;

public final class PopupPositionCalculator implements CoroutineScope3 {
    public final float anchorX;
    public final float offsetX;
    public final float windowWidth;
    public final float anchorY;
    public final float offsetY;
    public final ScrollOffsetSource anchorBoundsProvider;
    public final Float maxHeightPx;
    public final PeekSource layoutDirectionProvider;

    public PopupPositionCalculator(float anchorX, float offsetX, float windowWidth, float anchorY, float offsetY, ScrollOffsetSource scrollOffsetSource, Float maxHeightPx, PeekSource peekSource) {
        this.anchorX = anchorX;
        this.offsetX = offsetX;
        this.windowWidth = windowWidth;
        this.anchorY = anchorY;
        this.offsetY = offsetY;
        this.anchorBoundsProvider = scrollOffsetSource;
        this.maxHeightPx = maxHeightPx;
        this.layoutDirectionProvider = peekSource;
    }

    // Returns the popup position packed as x in the high 32 bits and y in the low 32 bits.
    @Override // unnamed.CoroutineScope3
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        float f = this.offsetX;
        float f2 = this.windowWidth;
        float f3 = this.anchorX;
        // Example: anchorX 100, provider value 0, offsetX 0 and width 40 give 80; a window 300
        // wide allows 0 to 260, so x stays 80. A popup wider than the window has an upper bound of
        // 0, which pins x to 0.
        float f4 = f3 - this.anchorBoundsProvider.getFloatValue();
        float f5 = intValue / 2.0f;
        int roundedX = RoundingUtils.roundToInt((f4 + f) - f5);
        int l = RangeUtils.coerceIn(roundedX, 0, Math.max(0, ((int) f2) - intValue));
        Float f6 = this.maxHeightPx;
        // The shift applies only when maxHeightPx is non-null; y is not clamped.
        float h = f6 != null ? this.layoutDirectionProvider.source.getFloatValue() : 0.0f;
        int roundedY = RoundingUtils.roundToInt(((this.anchorY - h) - intValue2) - this.offsetY);
        // Masking y to its low 32 bits keeps a negative y from spilling sign bits into x.
        return new PackedIntPair((4294967295L & roundedY) | (((long) l) << 32));
    }
}
