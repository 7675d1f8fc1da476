/*
 * Type compared only by identity. Loading it reads TimeUtil.TAG, which initializes TimeUtil.
 */
package unnamed;

public final class Sentinel2 {
   static {
      String tag = TimeUtil.TAG;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof Sentinel2) {
         // Another Sentinel2 instance makes equals throw NullPointerException, and so does
         // hashCode.
         throw null;
      }
      return false;
   }

   public final int hashCode() {
      throw null;
   }
}
