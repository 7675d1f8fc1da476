/*
 * Treats all instances as equal and returns one constant hash code, so any instance serves as the
 * same key.
 */
package unnamed;

public final class Singleton implements KeyMarker {
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Singleton)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1036831949;
   }
}
