/*
 * Holds a single float bias, with equality and hash code based on it and a "Horizontal(bias=…)"
 * string form.
 */
package unnamed;

public final class HorizontalBias implements r8 {
   public final float bias;

   public HorizontalBias(float bias) {
      super();
      this.bias = bias;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalBias)) {
         return false;
      } else {
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
         // equals consistent with Float.hashCode.
         if (Float.compare(this.bias, ((HorizontalBias)other).bias) != 0) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.bias);
   }

   @Override
   public final String toString() {
      return yx0.n("Horizontal(bias=", this.bias, ")");
   }
}
