/*
 * Serves two int-array uses over the same fields. enqueueRing and pushRing treat data as a
 * power-of-two ring queue between start and end, with size as the index mask, and double the array
 * when it is full. addPrefetchPosition stores position and distance pairs with size as the pair
 * count. collectPrefetch clears those pairs, asks the view's planner to refill them, and raises
 * the planner's maxCount if more were collected.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

public final class PrefetchRegistry {
   public int start;
   public int end;
   /**
    * Holds the ring's index mask (capacity minus one), or the number of stored pairs when used for
    * prefetch positions.
    */
   public int size;
   public int[] data;

   public PrefetchRegistry(byte kind) {
       switch (kind) {
           case 2:
               this.size = 7;
               this.data = new int[8];
               break;
           default:
               this.size = 7;
               this.data = new int[8];
               break;
       }

   }

   public final void enqueueRing(int item) {
      this.data[this.end] = item;
      // Masking wraps end to 0 past the last slot; this needs the capacity to be a power of two,
      // which starting at 8 and doubling keeps.
      this.end = this.end + 1 & this.size;
      // end reaching start means the ring is full. Example: with capacity 8 and start 3, slots 3
      // to 7 move to 0 to 4 and slots 0 to 2 move to 5 to 7 of a 16-slot array, then start is 0,
      // end is 8 and the mask is 15.
      if (this.end == this.start) {
         int length = this.data.length;
         int tailCount = length - this.start;
         int[] grown = new int[length << 1];
         System.arraycopy(this.data, this.start, grown, 0, tailCount);
         System.arraycopy(this.data, 0, grown, tailCount, this.start);
         this.data = grown;
         this.start = 0;
         this.end = length;
         this.size = this.data.length - 1;
      }

   }

   public final void addPrefetchPosition(int layoutPosition, int pixelDistance) {
      if (layoutPosition >= 0) {
          if (pixelDistance >= 0) {
              // Pair i sits at indices 2i and 2i+1. A missing array starts as four -1 slots, and a
              // full one grows to twice the pairs; for example, size 2 with length 4 gives 8 ints.
              int index = this.size << 1;
              int[] positions = this.data;
              if (positions == null) {
                  int[] created = new int[4];
                  this.data = created;
                  Arrays.fill(created, -1);
              } else if (index >= positions.length) {
                  positions = new int[this.size << 2];
                  System.arraycopy(this.data, 0, positions, 0, this.data.length);
                  this.data = positions;
              }

              positions = this.data;
              positions[index++] = layoutPosition;
              positions[index] = pixelDistance;
              ++this.size;
              return;
          }

          // Negative input is reported through Assertions.fail, and nothing is stored.
          Assertions.fail("Pixel distance must be non-negative");
          return;
      }

      Assertions.fail("Layout positions must be non-negative");
  }

   public final void collectPrefetch(RecyclerView view, boolean nested) {
      // The array is kept and refilled with -1, so stale pairs do not survive.
      this.size = 0;
      int[] positions = this.data;
      if (positions != null) {
         Arrays.fill(positions, -1);
      }

      PrefetchPlanner planner = view.M;
      if (view.L != null) {
          if (planner != null) {
              if (planner.enabled) {
                  if (nested) {
                      // Nested collection runs only when there are no pending updates and passes
                      // the item count; otherwise collectAdjacent receives this registry's start
                      // and end.
                      if (((ArrayList) view.E.pendingUpdates).size() <= 0) {
                         planner.collectInitial(view.L.itemCount(), this);
                      }
                  } else if (!view.K()) {
                     planner.collectAdjacent(this.start, this.end, view.D0, this);
                  }

                  // A new peak count is recorded together with its mode and triggers
                  // refreshCacheSize on view.C.
                  if (this.size > planner.maxCount) {
                     planner.maxCount = this.size;
                     planner.lastWasImmediate = nested;
                     view.C.refreshCacheSize();
                  }

              }
          }
      }
   }

   /**
    * Performs the same steps as enqueueRing.
    */
   public final void pushRing(int item) {
      this.data[this.end] = item;
      this.end = this.end + 1 & this.size;
      if (this.end == this.start) {
         int length = this.data.length;
         int tailCount = length - this.start;
         int[] grown = new int[length << 1];
         System.arraycopy(this.data, this.start, grown, 0, tailCount);
         System.arraycopy(this.data, 0, grown, tailCount, this.start);
         this.data = grown;
         this.start = 0;
         this.end = length;
         this.size = this.data.length - 1;
      }

   }

   /**
    * Leaves data null and size 0, so the ring methods need data to be set first;
    * addPrefetchPosition allocates on first use.
    */
   public PrefetchRegistry() {
   }
}
