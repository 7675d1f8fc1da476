/*
 * Packs two ints into one long, x in the high 32 bits and y in the low 32 bits. pack can keep
 * either half from an existing packed value.
 */
package unnamed;

public final class PackedIntPair {

   // Bit 1 of mask keeps the packed x, bit 2 keeps the packed y
   public static long pack(int x, int y, int mask, long XY) {

      // Example: pack(5, 7, 1, XY holding (2, 9)) gives (2, 7).
      long result = (long) ((mask & 1) != 0 ? (int) (XY >> 32) : x) << 32
            | ((mask & 2) != 0 ? (int) (XY & 4294967295L) : y) & 4294967295L;
      return result;
   }

   public static final boolean isSame(long packed, long other) {
      return packed == other;
   }

   public static final long subtract(long packed, long other) {
      int x = (int) (packed >> 32) - (int) (other >> 32);
      // y is masked to 32 bits so a negative difference can't spill into x: (3, 1) minus (1, 4)
      // gives (2, -3), low half 0xFFFFFFFD.
      long y = ((int) (packed & 4294967295L) - (int) (other & 4294967295L)) & 4294967295L;
      long result = ((long) x << 32) | y;
      return result;
   }

   public static final long plus(long packed, long other) {
      int x = (int) (packed >> 32) + (int) (other >> 32);
      long y = ((int) (packed & 4294967295L) + (int) (other & 4294967295L)) & 4294967295L;
      long result = ((long) x << 32) | y;
      return result;
   }

   public static String format(long packed) {
      // Both halves are read back as signed ints, so the example above prints "(2, -3)".
      return TextJoin.concat("(", (int) (packed >> 32), ", ", (int) (packed & 4294967295L), ")");
   }

   @Override
   public final String toString() {
      return format(value);
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(value);
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof PackedIntPair) {
         long otherValue = ((PackedIntPair)o).value;
         return this.value == otherValue;
      } else return false;
   }

   public final long value;

   public PackedIntPair(long value) {
      this.value = value;
   }
}
