/*
 * Keeps a set of entries and empties it through clearAll. clearAll first walks every occupied slot
 * of the set's open-addressing table and reads the items of any ItemList entry, then clears the
 * set.
 */
package unnamed;

public final class DisposableRegistry implements ScopeObserver {
   public boolean closing;
   public final KeySet entries = new KeySet();
   public boolean enabled = true;
   public boolean disposed;

   public final void clearAll() {
      KeySet set = this.entries;
      Object[] elements = set.elements;
      long[] metadata = set.metadata;
      // Control bytes are packed eight to a long, and the group words from index 0 to length - 2
      // are scanned.
      int lastIndex = metadata.length - 2;
      if (lastIndex >= 0) {
         int group = 0;
         while (true) {
            long word = metadata[group];
            // Skip groups that hold no occupied slot.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
               // Before the last group, (group - lastIndex) is negative, so its complement has a
               // clear sign bit and 8 slots are read. For example, with lastIndex 2, group 0 gives
               // ~(-2) = 1 and 1 >>> 31 = 0, so 8 slots are read. On the last group, ~0 is -1,
               // which shifts to 1, so 7 slots are read and the loop then breaks.
               int slots = 8 - (~(group - lastIndex) >>> 31);
               for (int slot = 0; slot < slots; slot++) {
                  // A control byte below 128, with its high bit clear, marks an occupied slot.
                  // Shifting the word right by 8 after each slot keeps the current slot's byte in
                  // the low position.
                  if ((0xffL & word) < 128L) {
                     Object element = elements[(group << 3) + slot];
                     if (element instanceof ItemList) {
                        ItemList list = (ItemList)element;
                        Object[] content = list.content;
                        int size = list.size;
                        for (int i = 0; i < size; i++) {
                           Object item = content[i];
                        }
                     }
                  }
                  word >>= 8;
               }
               if (slots != 8) {
                  break;
               }
            }
            if (group == lastIndex) {
               break;
            }
            group++;
         }
      }
      // The set is emptied only after the walk, so the walk still sees every entry.
      set.clear();
   }
}
