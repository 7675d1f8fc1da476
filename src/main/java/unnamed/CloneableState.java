/*
 * Mutable flag and counter that can be copied field by field through clone.
 */
package unnamed;

public final class CloneableState implements Cloneable {
   public boolean enabled;
   public int count;

   @Override
   public final CloneableState clone() {
      try {
         return (CloneableState)super.clone();
      } catch (CloneNotSupportedException e) {
         // Unreachable because the class implements Cloneable, so the checked exception is
         // rethrown unchecked.
         throw new AssertionError(e.getMessage(), e);
      }
   }
}
