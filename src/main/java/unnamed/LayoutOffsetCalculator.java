/*
 * Places a popup by adding the callback's relative offset to the popup's global position, then
 * passing each axis through r77.d with the popup size and the anchor coordinate. Positions are
 * packed as two 32-bit halves, with x in the high half and y in the low half.
 */
package unnamed;

public final class LayoutOffsetCalculator implements an4 {
    public final ActionCallback callback;

    public LayoutOffsetCalculator(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final long a(long anchor, long popupSize, e03 popupGlobalPos, t83 layoutDirection) {
        long popupRelativePos = ((PackedIntPair) callback.a()).value;
        // For example, a global position of (100,200) with a relative value of (10<<32)|20 gives
        // (110,220).
        int anchorGlobalX = popupGlobalPos.x + (int)(popupRelativePos >> 32);
        int anchorGlobalY = popupGlobalPos.y + (int)(popupRelativePos & 0xFFFFFFFFL);
        int popupWidth = (int)(popupSize >> 32);
        int popupHeight = (int)(popupSize & 0xFFFFFFFFL);
        int anchorLeft = (int)(anchor >> 32);
        int clampedX = r77.d(anchorGlobalX, popupWidth, anchorLeft,
                layoutDirection == t83.Ltr);
        int clampedY = r77.d(anchorGlobalY, popupHeight, (int)(anchor & 0xFFFFFFFFL),
                true);
        return (long) clampedX << 32 | clampedY & 0xFFFFFFFFL;
    }
}
