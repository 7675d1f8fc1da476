/*
 * Derives one number from a scroll source each time compute runs. The constructor used sets kind
 * and so fixes which formula is applied. Kind 0 returns a float offset, and kind 1 returns a
 * non-negative item index.
 */
package unnamed;

public final class ItemIndexCalc implements CancelCheck {
    public final byte kind;
    public final float itemSize;
    public final float offset;
    public final Object source;

    public ItemIndexCalc(float itemSize, float offset, ScrollOffsetSource src) {
        this.kind = 0;
        this.itemSize = itemSize;
        this.offset = offset;
        this.source = src;
    }

    public ItemIndexCalc(ListStateSource l2, float itemSize, float offset) {
        this.kind = 1;
        this.source = l2;
        this.itemSize = itemSize;
        this.offset = offset;
    }

    @Override
    public final Object compute() {
        switch (this.kind) {
            case 0:
                // itemSize 100, source value 30 and offset 5 give 75.
                return Float.valueOf((this.itemSize - ((ScrollOffsetSource) this.source).value()) + this.offset);
            default: {
                float avgSize = this.itemSize;
                // The result is floored, then clamped to 0: state 250, offset 10, size 100 gives
                // 2, while state −150 gives −2 and clamps to 0.
                int idx = (int) (float) Math.floor((((ListStateSource) this.source).state.value() + this.offset) / avgSize);
                return Integer.valueOf(idx < 0 ? 0 : idx);
            }
        }
    }
}
