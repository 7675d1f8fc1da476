/*
 * Computes how many of totalItems lie beyond ceil((state + itemSize − padding) ÷ spacing), never
 * going below zero.
 */
package unnamed;

public final class VisibleItemCount implements CancelCheck {
    public final ListStateSource layoutInfo;
    public final float itemSize;
    public final float spacing;
    public final float padding;
    public final int totalItems;

    public VisibleItemCount(ListStateSource layoutInfo, float itemSize, float spacing, float padding, int totalItems) {
        this.layoutInfo = layoutInfo;
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.padding = padding;
        this.totalItems = totalItems;
    }

    @Override
    public final Object invoke() {
        // Example: state 100, itemSize 50, padding 10 and spacing 35 give ceil(4.0) = 4; with
        // totalItems 10 the result is 6.
        int visibleItems = (int) (float) Math.ceil((layoutInfo.state.floatValue() + itemSize - padding) / spacing);
        int unvisibleItems = totalItems - visibleItems;
        return unvisibleItems < 0 ? 0 : unvisibleItems;
    }
}
