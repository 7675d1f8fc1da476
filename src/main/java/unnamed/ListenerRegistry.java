/*
 * Keeps vd7 listeners in a copy-on-write list and forwards progress values by posting a ud7 to
 * each listener's a.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
   public final CopyOnWriteArrayList<vd7> listeners;

   public ListenerRegistry(byte variant) {
      // Both branches build the same empty list, so variant has no effect.
      switch (variant) {
         case 1:
            this.listeners = new CopyOnWriteArrayList();
            break;
         default:
            this.listeners = new CopyOnWriteArrayList<>();
            break;
      }
   }

   /** Posts the values to every listener that is not released. */
   public final void notifyProgress(int elapsed, long total, long rate) {
      // Iteration runs over a snapshot, so changes to the list during the loop do not affect it.
      for (vd7 listener : this.listeners) {
         if (!listener.c) {
            listener.a.post(new ud7(listener, elapsed, total, rate));
         }
      }
   }
}
