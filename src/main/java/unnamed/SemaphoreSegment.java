/*
 * A fixed-size segment of atomic slots. Cancelling a waiter at an index overwrites that slot with
 * the sentinel and then calls the base class's cleanup.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
   /**
    * Its length is SemaphoreConfig.SEGMENT_SIZE, the same value getSegmentSize reports.
    */
   public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConfig.SEGMENT_SIZE);

   @Override
   public final int getSegmentSize() {
      return SemaphoreConfig.SEGMENT_SIZE;
   }

   @Override
   public final void onCancellation(int index, CancelContext context) {
      Object sentinel = SemaphoreConfig.SLOT_SENTINEL;
      // The slot is marked before cleanup runs.
      this.slots.set(index, sentinel);
      this.cleanup();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
   }

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
   }
}
