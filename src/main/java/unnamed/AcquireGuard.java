/*
 * A one-holder slot: tryAcquire claims it by writing TAKEN only while the state is null and
 * reports success, and takeResult clears the state so the slot can be claimed again and returns
 * the shared empty array.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AcquireGuard extends SlotBase {
   public final AtomicReference state = new AtomicReference((Object)null);

   @Override
   public final boolean tryAcquire(SlotOwner owner) {
      t75 flow = (t75)owner;
      AtomicReference current = this.state;
      if (current.get() != null) {
         return false;
      } else {
         current.set(FlowMarkers.TAKEN);
         return true;
      }
   }

   @Override
   public final zp0[] takeResult(SlotOwner owner) {
      t75 flow = (t75)owner;
      this.state.set((Object)null);
      return EmptyArrays.EMPTY;
   }
}
