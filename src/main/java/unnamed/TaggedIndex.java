/*
 * An immutable holder of an index, a mode narrowed to a byte and a length, with three constant tag
 * strings "0", "1" and "2".
 */
package unnamed;

public final class TaggedIndex {
   public static final String ZERO_TAG;
   public static final String ONE_TAG;
   public static final String TWO_TAG;
   public final int index;
   public final byte mode;
   public final int length;

   static {
      String base = TagStrings.DEFAULT;
      ZERO_TAG = "0";
      ONE_TAG = "1";
      TWO_TAG = "2";
   }

   public TaggedIndex(int index, int mode, int length) {
      this.index = index;
      // A mode outside -128 to 127 wraps when cast, so 200 is stored as -56.
      this.mode = (byte)mode;
      this.length = length;
   }
}
