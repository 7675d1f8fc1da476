/*
 * Captures render arguments so that invoke can pass them, together with the composer and a fixed
 * flag value, to the handler's render.
 */
package unnamed;

public final class SinkForwarder implements SuspendFunction2 {
   public final SinkRenderer handler;
   public final Key2 scope;
   public final MediaOperation sink;
   public final ThemeColors2 source;
   public final boolean flag;
   public final long timeoutMs;

   public SinkForwarder(SinkRenderer handler, Key2 scope, MediaOperation sink, ThemeColors2 source, boolean flag, long timeoutMs, int mask) {
      this.handler = handler;
      this.scope = scope;
      this.sink = sink;
      this.source = source;
      this.flag = flag;
      this.timeoutMs = timeoutMs;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      kk2 composerState = (kk2) composer;
      // The flags are derived by SpacerModifiers.keyOf from a constant, so they are the same on
      // every call.
      int flags = SpacerModifiers.keyOf(196609);
      this.handler.render(this.scope, this.sink, this.source, this.flag, this.timeoutMs, composerState, flags);
      // Returns jt6.a once render has finished.
      return jt6.a;
   }
}
