/*
 * Places five groups of prepared draw items into a DrawScope2 in a fixed order: hidden,
 * dismissing, visible, overflow, then trailing. Each group has its own position and fourth place
 * argument. Lists and offsets are captured at construction, so transform only reads them and
 * returns Unit. Vertical positions are measured from baseY by subtracting a per-group offset.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemPlacementDrawer implements ValueMapper {
    public final int availableWidth;
    public final int baseY;
    public final int offsetY;
    /**
     * Must be non-null whenever overflowInfo is non-null and overflowItems is not empty, because
     * it is unboxed there.
     */
    public final Integer overflowOffsetX;

    public final Density2 measureScope;
    public final SizeCalculator measurer;
    public final OverflowInfo overflowInfo;
    public final ArrayList hiddenItems;
    public final ArrayList dismissingItems;
    public final ArrayList visibleItems;
    public final ArrayList trailingItems;
    public final ArrayList overflowItems;
    /**
     * May be null; trailing items then sit at baseY.
     */
    public final Integer trailingOffsetY;

    public final int spacing;

    public ItemPlacementDrawer(ArrayList hiddenItems,
                               ArrayList dismissingItems,
                               ArrayList visibleItems,
                               OverflowInfo overflowInfo,
                               ArrayList trailingItems,
                               int availableWidth,
                               int spacing,
                               SizeCalculator measurer,
                               Density2 measureScope,
                               int baseY,
                               int offsetY,
                               ArrayList overflowItems,
                               Integer overflowOffsetX,
                               Integer trailingOffsetY
    ) {
        this.hiddenItems = hiddenItems;
        this.dismissingItems = dismissingItems;
        this.visibleItems = visibleItems;
        this.overflowInfo = overflowInfo;
        this.trailingItems = trailingItems;
        this.availableWidth = availableWidth;
        this.spacing = spacing;
        this.measurer = measurer;
        this.measureScope = measureScope;
        this.baseY = baseY;
        this.offsetY = offsetY;
        this.overflowItems = overflowItems;
        this.overflowOffsetX = overflowOffsetX;
        this.trailingOffsetY = trailingOffsetY;
    }

    @Override
    public final Object transform(Object object) {
        ArrayList list;
        DrawScope2 drawScope = (DrawScope2) object;
        list = this.hiddenItems;
        int numItems = list.size();
        for (int i = 0; i < numItems; i++) {
            Object drawItem = list.get(i);
            // Hidden items all go to the origin with fourth argument 1.0; the dismissing items
            // below use the same position with 0.0.
            drawScope.place((DrawItem) drawItem, 0, 0, 1.0f);
        }

        list = this.dismissingItems;
        numItems = list.size();
        for (int i = 0; i < numItems; i++) {
            Object drawItem = list.get(i);
            drawScope.place((DrawItem) drawItem, 0, 0, 0.0f);
        }

        Object object2;
        list = this.visibleItems;
        numItems = list.size();
        for (int i = 0; i < numItems; i++) {
            object2 = list.get(i);
            DrawItem drawItem = (DrawItem) object2;
            // The x depends only on fields and measurer results, so every visible item gets the
            // same value: (availableWidth - spacing + cached size - serialized size) / 2. For
            // example, (400 - 20 + 60 - 100) / 2 = 170, with integer division rounding toward
            // zero.
            int offsetX = this.availableWidth - this.spacing;
            offsetX += this.measurer.getCachedSizeWith(this.measureScope, this.measureScope.getLayoutDirection());
            int size = this.measurer.getSerializedSizeWith(this.measureScope, this.measureScope.getLayoutDirection());
            offsetX = (offsetX - size) / 2;
            drawScope.place(drawItem, offsetX, this.baseY - this.offsetY, 2.0f);
        }

        OverflowInfo overflow = this.overflowInfo;
        // No overflow items are placed when overflowInfo is null, whatever overflowItems holds.
        if (overflow != null) {
            list = this.overflowItems;
            numItems = list.size();
            for (int i = 0; i < numItems; i++) {
                Object item = list.get(i);
                int offsetX = overflow.startX;
                int size = this.overflowOffsetX.intValue();
                // Overflow items share overflow.startX and sit overflowOffsetX above baseY.
                drawScope.place((DrawItem) item, offsetX, this.baseY - size, 4.0f);
            }
        }

        list = this.trailingItems;
        numItems = list.size();
        for (int i = 0; i < numItems; i++) {
            Object drawItem = list.get(i);
            Integer offsetY = this.trailingOffsetY;
            // A null trailingOffsetY falls back to 0, which places trailing items at baseY.
            int offset = offsetY != null ? offsetY.intValue() : 0;
            drawScope.place((DrawItem) drawItem, 0, this.baseY - offset, 3.0f);
        }

        return Unit.INSTANCE;
    }
}
