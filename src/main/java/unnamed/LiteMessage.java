/*
 * Message type whose v method acts as a factory keyed by a code mapped through StringTemplate.C; a
 * single shared default instance backs the results.
 */
package unnamed;

public final class LiteMessage extends DelegateHost {

   private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
   private int bits;
   private int flags;
   private int count;
   private long startMillis;
   private long endMillis;

   @Override
   public final Object v(final int n, final DelegateHost ignored) {
      // Codes 2, 3 and 4 each produce a different object, and any other code yields null.
      int variant = StringTemplate.C(n);
      switch (variant) {
         case 2:
            return new ir9(DEFAULT_INSTANCE,
                  "",
                  new Object[] { "", "", ms9.i, "", "", "" });
         case 3:
            return new LiteMessage();
         case 4:
            return new kk9(DEFAULT_INSTANCE);
         default:
            return null;
      }
   }

   static {
      // The static initializer registers the default instance under this class as soon as the
      // class loads.
      t(LiteMessage.class, DEFAULT_INSTANCE);
   }
}
