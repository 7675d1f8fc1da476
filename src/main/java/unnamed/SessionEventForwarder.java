/*
 * Passes every session event unchanged to the wrapped ValueCallback and keeps no state of its own.
 */
package unnamed;

public final class SessionEventForwarder extends Node implements SessionListener {
   public final ValueCallback callback;

   public SessionEventForwarder(ValueCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onEvent(DbStatement event) {
      this.callback.accept(event);
   }
}
