/*
 * Runnable that applies an action to a ManagedResource: codes 0 and 1 both destroy it, 2 closes it
 * through ManagedResource.closeQuietly, and any other value cancels it.
 */
package unnamed;

public final class CloseTask implements Runnable {
   public final byte action;
   public final ManagedResource target;

   public CloseTask(ManagedResource target, byte action) {
      super();
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      byte action = this.action;
      ManagedResource target = this.target;
      switch (action) {
         case 0:
            target.destroy();
            return;
         case 1:
            target.destroy();
            return;
         case 2:
            ManagedResource.closeQuietly(target);
            return;
         default:
            target.cancel();
            return;
      }
   }
}
