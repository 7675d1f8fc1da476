/*
 * Captures every argument of one ds9.b call so that call can be replayed later. m casts its first
 * argument to kk2, passes changed with bit 0 set through g75.X, and calls ds9.b again with the
 * stored fields, returning jt6.a. mode is stored as a byte and defaults as a short, and option is
 * kept as a boolean that is turned back into 1 or 0 on replay.
 */
package unnamed;

public final class RestartLambda implements zi2 {
   public final String text;
   public final sw3 modifier;
   public final hc6 style;
   public final byte mode;
   public final boolean flag;
   public final int count;
   public final boolean option;
   public final rv extra;
   public final int changed;
   public final short defaults;

   public RestartLambda(String text, sw3 modifier, hc6 style, int mode, boolean flag, int count, int option, rv extra, int changed, int defaults) {
      this.text = text;
      this.modifier = modifier;
      this.style = style;
      this.mode = (byte)mode;
      this.flag = flag;
      this.count = count;
      this.option = option != 0;
      this.extra = extra;
      this.changed = changed;
      this.defaults = (short)defaults;
   }

   @Override
   public final Object m(Object first, Object second) {
      kk2 composer = (kk2)first;
      // runs the composable again with the captured arguments
      int updated = g75.X(this.changed | 1);
      // The second argument of m is never used; only the composer comes from the caller.
      ds9.b(this.text, this.modifier, this.style, this.mode, this.flag, this.count, this.option ? 1 : 0, this.extra, composer, updated, this.defaults);
      return jt6.a;
   }
}
