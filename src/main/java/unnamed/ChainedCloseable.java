/*
 * Closes two tasks as one, and the second task is closed even when closing the first throws.
 */
package unnamed;

public final class ChainedCloseable extends CloseTask {
   public final CloseTask first;
   public final CloseTask second;

   public ChainedCloseable(CloseTask first, CloseTask second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void close() {
      CloseTask second = this.second;
      try {
         first.close();
      } finally {
         // This runs in finally, so an exception thrown here replaces any exception from the first
         // close.
         second.close();
      }
   }
}
