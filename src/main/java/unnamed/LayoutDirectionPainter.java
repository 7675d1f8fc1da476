/*
 * Places child placeables at integer positions, adding each placeable's positionOffset. Before
 * every placement the mirrored flag is copied to placeables that support it. Positions pack x into
 * the high 32 bits and y into the low 32. The mirrored variants flip x in non-Ltr layouts that
 * have a width, and the layer variants pass a layer callback that defaults to
 * MediaFileResolver.DEFAULT_LAYER.
 */
package unnamed;

public abstract class LayoutDirectionPainter implements DensityConverter {
   /**
    * Copied onto every MirroredPlaceable just before it is placed; other placeables never see it.
    */
   public boolean mirrored;

   public abstract LayoutDirection getLayoutDirection();

   public abstract int getLayoutWidth();

   public final void applyDirection(Placeable placeable) {
      if (placeable instanceof MirroredPlaceable) {
         ((MirroredPlaceable) placeable).setMirrored(this.mirrored);
      }
   }

   public final void placeWithOffset(Placeable placeable, int x, int y, float zIndex) {
      this.applyDirection(placeable);
      // y is masked to 32 bits so a negative y cannot sign-extend into the x half: x = 3 and y =
      // −1 pack to 0x00000003FFFFFFFF.
      placeable.place(PackedIntPair.add((long) x << 32 | y & 0xffffffffL, placeable.positionOffset), zIndex, null);
   }

   public static void placeAt(LayoutDirectionPainter painter, Placeable placeable, int x, int y) {
      painter.placeWithOffset(placeable, x, y, 0.0F);
   }

   public static void placeAtPacked(LayoutDirectionPainter painter, Placeable placeable, long position) {
      painter.applyDirection(placeable);
      placeable.place(PackedIntPair.add(position, placeable.positionOffset), 0.0F, null);
   }

   public static void placeAtPackedWithLayer(LayoutDirectionPainter painter, Placeable placeable, long position) {
      ValueCallback layer = MediaFileResolver.DEFAULT_LAYER;
      painter.applyDirection(placeable);
      placeable.place(PackedIntPair.add(position, placeable.positionOffset), 0.0F, layer);
   }

   public static void placeMirrored(LayoutDirectionPainter painter, Placeable placeable, int x, int y) {
      long position = (long) x << 32 | y & 0xffffffffL;
      // Mirroring applies only when the direction is not Ltr and the layout width is non-zero; a
      // zero width leaves x unchanged. Mirrored x = layoutWidth − placeable.width − x, so width
      // 400, child 100 and x 20 give 280. y is kept.
      if (painter.getLayoutDirection() != LayoutDirection.Ltr && painter.getLayoutWidth() != 0) {
         long mirroredPosition = (long) (painter.getLayoutWidth() - placeable.width - (int) (position >> 32)) << 32
               | (int) (position & 0xffffffffL) & 0xffffffffL;
         painter.applyDirection(placeable);
         placeable.place(PackedIntPair.add(mirroredPosition, placeable.positionOffset), 0.0F, null);
      } else {
         painter.applyDirection(placeable);
         placeable.place(PackedIntPair.add(position, placeable.positionOffset), 0.0F, null);
      }
   }

   public static void placeMirroredPacked(LayoutDirectionPainter painter, Placeable placeable, long position) {
      ValueCallback layer = MediaFileResolver.DEFAULT_LAYER;
      // Mirrors x as placeMirrored does, but always places with the default layer.
      if (painter.getLayoutDirection() != LayoutDirection.Ltr && painter.getLayoutWidth() != 0) {
         long mirroredPosition = (long) (painter.getLayoutWidth() - placeable.width - (int) (position >> 32)) << 32
               | (int) (position & 0xffffffffL) & 0xffffffffL;
         painter.applyDirection(placeable);
         placeable.place(PackedIntPair.add(mirroredPosition, placeable.positionOffset), 0.0F, layer);
      } else {
         painter.applyDirection(placeable);
         placeable.place(PackedIntPair.add(position, placeable.positionOffset), 0.0F, layer);
      }
   }

   public static void placeMirroredWithLayer(LayoutDirectionPainter painter, Placeable placeable, int x, int y, ValueCallback layerBlock, int mask) {
      // bit 8 of the mask: layer block left at its default
      if ((mask & 8) != 0) {
         layerBlock = MediaFileResolver.DEFAULT_LAYER;
      }

      long position = (long) x << 32 | y & 0xffffffffL;
      // Mirrors x as placeMirrored does, then places with the chosen layer block.
      if (painter.getLayoutDirection() != LayoutDirection.Ltr && painter.getLayoutWidth() != 0) {
         long mirroredPosition = (long) (painter.getLayoutWidth() - placeable.width - (int) (position >> 32)) << 32
               | (int) (position & 0xffffffffL) & 0xffffffffL;
         painter.applyDirection(placeable);
         placeable.place(PackedIntPair.add(mirroredPosition, placeable.positionOffset), 0.0F, layerBlock);
      } else {
         painter.applyDirection(placeable);
         placeable.place(PackedIntPair.add(position, placeable.positionOffset), 0.0F, layerBlock);
      }
   }

   public static void placeWithLayer(LayoutDirectionPainter painter, Placeable placeable, int x, int y, ValueCallback layerBlock, int mask) {
      // Follows the same default-layer rule as placeMirroredWithLayer, but never mirrors x.
      ValueCallback layer = (mask & 8) != 0 ? MediaFileResolver.DEFAULT_LAYER : layerBlock;
      long position = (long) x << 32 | y & 0xffffffffL;
      painter.applyDirection(placeable);
      placeable.place(PackedIntPair.add(position, placeable.positionOffset), 0.0F, layer);
   }

   /**
    * Returns NaN for every alignment line unless a subclass overrides it.
    */
   public float getAlignmentLine(AlignmentLine alignmentLine) {
      return Float.NaN;
   }
}
