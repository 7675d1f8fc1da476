/*
 * Placement callback for a scroll node. It places one measured item through the node, then shifts
 * it against the current scroll position: horizontally with the item's width for classId 0, and
 * vertically with its height otherwise.
 */
package unnamed;

public final class PlaceableOffsetBlock implements Callback {
    public final byte classId;
    public final ScrollNode node;
    public final MeasuredItem item;
    public final int index;
    public final ImageFactory imageFactory;

    public PlaceableOffsetBlock(ScrollNode scrollNode, int i, MeasuredItem measuredItem, ImageFactory imageFactory, byte b) {
        this.classId = b;
        this.node = scrollNode;
        this.index = i;
        this.item = measuredItem;
        this.imageFactory = imageFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageFactory imageFactory = this.imageFactory;
        MeasuredItem measuredItem = this.item;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                LayoutDirectionPainter painter = (LayoutDirectionPainter) obj;
                int i = measuredItem.width;
                ScrollNode scrollNode = this.node;
                // Constraints come from a fresh viewport snapshot on every placement, so a
                // viewport change takes effect on the next layout.
                long j = scrollNode.viewport.snapshot().constraints;
                Direction layoutDirection = imageFactory.getLayoutDirection();
                scrollNode.placeItem(painter, this.index, i, j, layoutDirection);
                // The offset is the negated scroll position, so a position of 40 places the item
                // at x = -40, moving content left as scrolling advances.
                LayoutDirectionPainter.placeMirrored(painter, measuredItem, -scrollNode.scrollState.position.intValue(), 0);
                break;
            default:
                LayoutDirectionPainter painter2 = (LayoutDirectionPainter) obj;
                int i2 = measuredItem.height;
                ScrollNode scrollNode2 = this.node;

                long j2 = scrollNode2.viewport.snapshot().constraints;
                Direction layoutDirection2 = imageFactory.getLayoutDirection();
                scrollNode2.placeItem(painter2, this.index, i2, j2, layoutDirection2);
                // The vertical variant applies the same negated position to y; for example, a
                // position of 40 gives y = -40.
                LayoutDirectionPainter.placeMirrored(painter2, measuredItem, 0, -scrollNode2.scrollState.position.intValue());
                break;
        }

        return unit;
    }
}
