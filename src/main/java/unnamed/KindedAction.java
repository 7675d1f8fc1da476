/*
 * Turns a two-argument callback into a call that renders one of two content functions from a
 * stored source and sink, chosen by kind. The second argument is never read.
 */
package unnamed;

public final class KindedAction implements BinaryFunction {
   public final byte kind;
   public final PendingRequest source;
   public final ik0 sink;

   public KindedAction(PendingRequest source, ik0 sink, int flags, byte kind) {
      this.kind = kind;
      this.source = source;
      this.sink = sink;
   }

   @Override
   public final Object combine(Object composerArg, Object changed) {
      byte kind = this.kind;
      jy5 result = jy5.a;
      ik0 sink = this.sink;
      PendingRequest source = this.source;
      r62 composer = (r62)composerArg;
      // Kind 0 uses AnimatedContentHost, and every other kind uses ComposableContentAlt. Both pass
      // the same flag value and return jy5.a.
      switch (kind) {
         case 0:
            MediaUtils.AnimatedContentHost(source, sink, composer, JsonParser.updateFlags(57));
            return result;
         default:
            ViewUtils.ComposableContentAlt(source, sink, composer, JsonParser.updateFlags(57));
            return result;
      }
   }
}
