/*
 * Places children in one of two modes fixed by the constructor. Mode 0 lays out a row: the leading
 * items are vertically centred at x 0, then the trailing items are vertically centred after a
 * fixed gap plus an animated or stored offset. Mode 1 places a single item inside a WrapNode: the
 * node's alignment callback turns the packed free space and the layout direction into a packed
 * offset. The Object fields hold different types in each mode, so transform casts them according
 * to mode.
 */
package unnamed;

import java.util.ArrayList;

public final class RowLayoutLambda implements ValueMapper {

   public final byte mode;
   public final int size;
   public final int verticalOffset;
   public final Object container;
   public final Object composer;
   public final Object items;

   public RowLayoutLambda(
         WrapNode node,
         int width,
         DrawableRef placeable,
         int height,
         MeasureContext scope
   ) {
      // In mode 1, width is kept in verticalOffset and height in size; transform reads them back
      // as the available area.
      this.mode = 1;
      this.container = node;
      this.verticalOffset = width;
      this.items = placeable;
      this.size = height;
      this.composer = scope;
   }

   public RowLayoutLambda(
         ArrayList container,
         RowMeasurePolicy policy,
         int i,
         ArrayList items,
         int size
   ) {
      this.mode = 0;
      this.container = container;
      this.composer = policy;
      this.verticalOffset = i;
      this.items = items;
      this.size = size;
   }

   @Override
   public final Object transform(Object input) {
      switch (this.mode) {
         case 0:
            LayoutPlacer placeableScope = (LayoutPlacer) input;
            ArrayList items = (ArrayList) this.container;
            RowMeasurePolicy composer = (RowMeasurePolicy) this.composer;
            ArrayList visibleItems = (ArrayList) this.items;
            int position = this.verticalOffset;
            int size = this.size;

            int positionInParent = items.size();
            for (int i = 0; i < positionInParent; i++) {
               DrawableRef placeable = (DrawableRef) items.get(i);
               // Centres each item in the row height. For example, size 48 and item height 20 give
               // y 14, and odd gaps round toward zero.
               int y = (size - placeable.height) / 2;
               LayoutPlacer.placeAt(placeableScope, placeable, 0, y);
            }

            ModifierChain modifierChain = DefaultPaddings.defaultPadding;
            // Trailing items start after 18 and 8 rounded to pixels. The animatable's current
            // value is added when one exists; otherwise the stored position is used.
            int offsetX = placeableScope.roundToPx(18.0F) + placeableScope.roundToPx(8.0F);
            AnimatableState animatable = composer.offsetAnimatable;
            offsetX = offsetX + (animatable != null ? ((Number) animatable.getValue()).intValue() : position);

            int size2 = visibleItems.size();
            for (int i2 = 0; i2 < size2; i2++) {
               DrawableRef placeable2 = (DrawableRef) visibleItems.get(i2);
               int y2 = (size - placeable2.height) / 2;
               placeableScope.placeWithZIndex(placeable2, offsetX, y2, 0.0F);
            }
            break;
         default:
            LayoutPlacer placeableScope2 = (LayoutPlacer) input;
            WrapNode node = (WrapNode) this.container;
            DrawableRef placeable3 = (DrawableRef) this.items;
            MeasureContext scope = (MeasureContext) this.composer;
            int position2 = this.verticalOffset;
            int size3 = this.size;

            // Free space is the width gap and the height gap. For example, 100-60 and 50-30 pack
            // as 40 and 20. Masking the low half stops a negative height gap from overwriting the
            // high half.
            BinaryFunction alignment = node.alignmentCallback;
            // Free space packed as (horizontal << 32) | vertical
            long freeSpace = (long) (position2 - placeable3.width) << 32 | size3 - placeable3.height & 0xffffffffL;
            // The placement position is the packed value of the PackedOffset that the alignment
            // callback returns.
            LayoutPlacer.placeAtOffset(placeableScope2, placeable3,
                  ((PackedOffset) alignment.combine(new PackedSize(freeSpace), scope.getLayoutDirection())).packedValue);
      }
      return UnitResult.INSTANCE;
   }
}
