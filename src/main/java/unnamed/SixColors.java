/*
 * Immutable set of six colors stored as longs, compared field by field through
 * ColorValues.areEqual and hashed by folding all six with the multiplier 31.
 */
package unnamed;

public final class SixColors {
   public final long color1;
   public final long color2;
   public final long color3;
   public final long color4;
   public final long color5;
   public final long color6;

   public SixColors(long color1, long color2, long color3, long color4, long color5, long color6) {
      this.color1 = color1;
      this.color2 = color2;
      this.color3 = color3;
      this.color4 = color4;
      this.color5 = color5;
      this.color6 = color6;
   }

   @Override
   public final boolean equals(Object other) {
       if (this != other) {
           // instanceof is false for null, so it already covers the null test.
           if (other != null && other instanceof SixColors) {
               SixColors colors = (SixColors) other;

               // Fields are compared in order, and the first mismatch ends the check with false.
               if (ColorValues.areEqual(this.color1, colors.color1)) {
                   if (ColorValues.areEqual(this.color2, colors.color2)) {
                       if (ColorValues.areEqual(this.color3, colors.color3)) {
                           if (ColorValues.areEqual(this.color4, colors.color4)) {
                               if (ColorValues.areEqual(this.color5, colors.color5)) {
                                   return ColorValues.areEqual(this.color6, colors.color6);
                               }
                           }
                       }
                   }
               }

               return false;
           } else {
               return false;
           }
       } else {
           return true;
       }
   }

   @Override
   public final int hashCode() {
       // Starts from color1's hash times 31; each HashUtil.combine call then receives the running
       // value, 31 and the next color for colors 2 to 5, and color6's hash is added at the end.
       int hash = HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(Long.hashCode(this.color1) * 31, 31, this.color2), 31, this.color3), 31, this.color4), 31, this.color5);
       return Long.hashCode(this.color6) + hash;
   }
}
