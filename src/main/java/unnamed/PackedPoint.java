/*
 * Wraps a long that holds two ints and offers static arithmetic on raw longs, so callers need not
 * allocate a wrapper. Equality and hashing follow the packed bits alone.
 */
package unnamed;

// Two ints packed into one long: x in the high 32 bits, y in the low 32 bits.
public final class PackedPoint {
   public final long bits;

   public PackedPoint(long bits) {
      this.bits = bits;
   }

   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   /**
    * Each half is subtracted as an int, so overflow wraps within its own 32 bits. Masking the low
    * result stops a negative y from sign-extending over x: (5, 1) minus (2, 3) gives x 3 and y -2,
    * which is stored as 0xFFFFFFFE in the low half.
    */
   public static final long subtract(long first, long second) {
      return (long)((int)(first >> 32) - (int)(second >> 32)) << 32
            | (int)(first & 0xffffffffL) - (int)(second & 0xffffffffL) & 0xffffffffL;
   }

   /**
    * Uses the same per-half scheme as subtract; for example, (1, 2) plus (3, 4) packs 4 into the
    * high half and 6 into the low half.
    */
   public static final long add(long first, long second) {
      return (long)((int)(first >> 32) + (int)(second >> 32)) << 32
            | (int)(first & 0xffffffffL) + (int)(second & 0xffffffffL) & 0xffffffffL;
   }

   /**
    * The cast of the shifted value gives back a signed x, and the cast of the masked low half
    * gives back a signed y.
    */
   public static String format(long bits) {
      return TextJoin.join("(", (int)(bits >> 32), ", ", (int)(bits & 0xffffffffL), ")");
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PackedPoint) {
         long otherBits = ((PackedPoint)other).bits;
         if (this.bits == otherBits) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.bits);
   }

   @Override
   public final String toString() {
      return format(this.bits);
   }
}
