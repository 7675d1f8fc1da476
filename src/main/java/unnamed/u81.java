/*
 * Text style value. Only underline and strikethrough come from the arguments; every other field
 * gets a fixed default, and the NaN floats mean the value is unset. equals and hashCode cover
 * every field except fontFamily. Two NaN text sizes count as equal, so two default styles match.
 */
package unnamed;

public final class u81 {
   public final boolean bold;
   public final boolean italic;
   public final FlagPolicy alignment;
   public final boolean underline;
   public final boolean strikethrough;
   public final String fontFamily;
   public final byte weight;
   public final float letterSpacing;
   public final float lineHeight;
   public final float textSize;

   public u81() {
      // With no arguments, both underline and strikethrough are true.
      this(4064, true, true);
   }

   /**
    * defaults is not read; the field values below are the same whatever it is.
    */
   public u81(int defaults, boolean underline, boolean strikethrough) {
      this.bold = true;
      this.italic = true;
      this.alignment = FlagPolicy.Inherit;
      this.underline = underline;
      this.strikethrough = strikethrough;
      this.fontFamily = "";
      this.weight = 2;
      this.letterSpacing = Float.NaN;
      this.lineHeight = Float.NaN;
      this.textSize = Float.NaN;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof u81) {
            u81 style = (u81)other;
            boolean otherBold = style.bold;
            // Letter spacing and line height go through FloatBox.areEqual, and text size is
            // compared by hand below.
            if (this.bold == otherBold && this.italic == style.italic && this.alignment == style.alignment && this.underline == style.underline && this.strikethrough == style.strikethrough && this.weight == style.weight && FloatBox.areEqual(this.letterSpacing, style.letterSpacing) && FloatBox.areEqual(this.lineHeight, style.lineHeight)) {
               float otherSize = style.textSize;
               float size = this.textSize;
               // Two unset (NaN) sizes count as equal.
               if (Float.isNaN(size) && Float.isNaN(otherSize) || size == otherSize) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      boolean italicValue = this.italic;
      int hash = Boolean.hashCode(this.bold) * 31;
      hash = FloatUtil.hashBool(hash, 31, italicValue);
      // The 961 factor is 31 squared, so the multiply steps match the one-field-at-a-time chain
      // used elsewhere.
      hash = (FloatUtil.hashBool(FloatUtil.hashBool((this.alignment.hashCode() + hash) * 31, 31, this.underline), 31, this.strikethrough) + this.weight) * 961;
      hash = FloatUtil.hashFloat(this.letterSpacing, hash, 31);
      hash = FloatUtil.hashFloat(this.lineHeight, hash, 31);
      return FloatUtil.hashFloat(this.textSize, hash, 31);
   }
}
