/*
 * Holds an optional Value and returns its text; reset clears it, after which getText returns an
 * empty string.
 */
package unnamed;

public final class ValueTextHolder extends AbstractPendingFuture {
   public Value value;

   @Override
   public final void reset() {
      this.value = null;
   }

   @Override
   public final String getText() {
      Value current = this.value;
      if (current == null) {
         return "";
      }

      return current.toString();
   }
}
