/*
 * Immutable modifier element holding eight text-layout parameters. create builds a ClipNode from
 * them, and update copies any changed ones onto an existing node. update compares each parameter
 * with the node and resets the node's layout cache only when the text or a layout-relevant
 * parameter differs. Only if the node is attached does it then invalidate semantics, layout and
 * drawing as needed. equals and hashCode cover all eight fields.
 */
package unnamed;

public final class ComposeKey extends ModifierElementBase {
   public final String label;
   public final TextStyleSpec mode;
   public final FontSource sortOrder;
   public final LayoutEngine direction;
   public final int size;
   public final boolean enabled;
   public final int minCount;
   public final int maxCount;

   public ComposeKey(String label, TextStyleSpec mode, FontSource sortOrder, LayoutEngine direction, int size, boolean enabled, int minCount, int maxCount) {
      this.label = label;
      this.mode = mode;
      this.sortOrder = sortOrder;
      this.direction = direction;
      this.size = size;
      this.enabled = enabled;
      this.minCount = minCount;
      this.maxCount = maxCount;
   }

   /**
    * Builds a fresh ClipNode carrying exactly the element's eight values; no cache reset or
    * invalidation happens here, unlike in update.
    */
   @Override
   public final NodeBase create() {
      ClipNode node = new ClipNode();
      node.label = this.label;
      node.mode = this.mode;
      node.sortOrder = this.sortOrder;
      node.direction = this.direction;
      node.size = this.size;
      node.enabled = this.enabled;
      node.minCount = this.minCount;
      node.maxCount = this.maxCount;
      return node;
   }

   @Override
   public final void update(NodeBase base) {
      ClipNode node = (ClipNode) base;
      TextStyleSpec oldMode = node.mode;
      // Starts true so that a size change alone forces a layout reset; it is lowered only at the
      // size check, when the size matches and no other layout field changed.
      boolean layoutChanged = true;
      TextStyleSpec mode = this.mode;
      boolean drawChanged;
      // The draw part is compared only when the style object is a different instance; the same
      // instance counts as unchanged.
      if (mode != oldMode) {
         drawChanged = !mode.drawPart.sameAs(oldMode.drawPart);
      } else {
         drawChanged = false;
      }

      boolean textChanged;
      if (CommonUtils.areEqual(node.label, this.label)) {
         textChanged = false;
      } else {
         // A new label also discards derivedState, so it is rebuilt from the new text.
         node.label = this.label;
         node.derivedState = null;
         textChanged = true;
      }

      // Reads the old style before the next line overwrites it; a style change that affects only
      // drawing leaves changed false here.
      boolean changed = !node.mode.sameLayoutAs(mode);
      node.mode = mode;
      if (node.maxCount != this.maxCount) {
         node.maxCount = this.maxCount;
         changed = true;
      }

      if (node.minCount != this.minCount) {
         node.minCount = this.minCount;
         changed = true;
      }

      if (node.enabled != this.enabled) {
         node.enabled = this.enabled;
         changed = true;
      }

      if (!CommonUtils.areEqual(node.sortOrder, this.sortOrder)) {
         node.sortOrder = this.sortOrder;
         changed = true;
      }

      if (!CommonUtils.areEqual(node.direction, this.direction)) {
         node.direction = this.direction;
         changed = true;
      }

      // Example: with the same size and only enabled flipped, layoutChanged becomes true through
      // changed; with the same size and nothing else different, it becomes false.
      if (node.size == this.size) {
         layoutChanged = changed;
      } else {
         node.size = this.size;
      }

      if (textChanged || layoutChanged) {
         // reset the cached layout to the node's new parameters
         LayoutCache cache = node.getLayoutCache();
         String label = node.label;
         TextStyleSpec cachedMode = node.mode;
         FontSource sortOrder = node.sortOrder;
         LayoutEngine direction = node.direction;
         int size = node.size;
         boolean enabled = node.enabled;
         int minCount = node.minCount;
         int maxCount = node.maxCount;
         cache.label = label;
         cache.mode = cachedMode;
         cache.sortOrder = sortOrder;
         cache.direction = direction;
         cache.size = size;
         cache.enabled = enabled;
         cache.minCount = minCount;
         cache.maxCount = maxCount;
         // Shifts the history left by two bits and sets bit 1, adding one entry to the packed log
         // while the oldest bits fall off the top.
         cache.updateHistory = cache.updateHistory << 2 | 2L;
         // Dropping the paragraph, the intrinsics and the cached sizes (-1 means not measured)
         // forces the next measure pass to rebuild from the new parameters.
         cache.paragraph = null;
         cache.paragraphIntrinsics = null;
         cache.intrinsicsDirection = null;
         cache.cachedWidth = -1;
         cache.cachedHeight = -1;
         cache.overflowed = false;
         cache.flags = PackedMath.pack(0, 0, 0, 0);
         cache.sizeBuffer = 0L;
         cache.measured = false;
      }

      // Invalidation is requested only for attached nodes; a detached node still has the new
      // values in its fields and cache.
      if (node.attached) {
         // Parsed as textChanged || (drawChanged && semanticsCache != null): a text change always
         // invalidates semantics, while a draw change does so only once semantics exist.
         if (textChanged || drawChanged && node.semanticsCache != null) {
            SemanticsHelper.invalidate(node);
         }

         if (textChanged || layoutChanged) {
            LayoutHelper.invalidate(node);
            CommonUtils.invalidateDraw(node);
         }

         // A draw-only change repaints without remeasuring.
         if (drawChanged) {
            CommonUtils.invalidateDraw(node);
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.label.hashCode() * 31;
      int withMode = HashUtils.combineObject(this.mode, result, 31);
      int withDirection = HashUtils.combineWith((this.sortOrder.hashCode() + withMode) * 31, 31, this.direction.hashKey);
      return ((FloatUtil.combineBoolean(HashUtils.combineInt(this.size, withDirection, 31), 31, this.enabled) + this.minCount) * 31 + this.maxCount) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComposeKey)) {
         return false;
      } else {
         ComposeKey key = (ComposeKey) other;
         if (!CommonUtils.areEqual(this.label, key.label) || !CommonUtils.areEqual(this.mode, key.mode) || !CommonUtils.areEqual(this.sortOrder, key.sortOrder) || !CommonUtils.areEqual(this.direction, key.direction) || this.size != key.size || this.enabled != key.enabled || this.minCount != key.minCount || this.maxCount != key.maxCount) {
            return false;
         } else {
            return true;
         }
      }
   }
}
