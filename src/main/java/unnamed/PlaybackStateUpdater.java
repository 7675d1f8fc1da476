/*
 * Calls i(2) on the target's J when Y or w0 is set, or when g0 and f0.d are both set, and
 * otherwise returns without doing anything.
 */
package unnamed;

public final class PlaybackStateUpdater {
   public final d32 target;

   public PlaybackStateUpdater(d32 target) {
      this.target = target;
   }

   // sends message 2 when any of the target's flags asks for it
   public final void requestWork() {
      d32 current = this.target;
      if (!current.Y && (!current.g0 || !current.f0.d) && !current.w0) {
         return;
      }

      current.J.i(2);
   }
}
