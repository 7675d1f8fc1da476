/*
 * Immutable singleton for four layer outsets, left, top, right and bottom, which are all zero. The
 * static initializer checks each one as non-negative through DimensionValues.compare before
 * publishing INSTANCE. equals, hashCode and toString all work from those same fixed zero values.
 */
package unnamed;

public final class LayerOutsets {
   public static final LayerOutsets INSTANCE;

   static {
      LayerOutsets instance = new LayerOutsets();
      if (!(DimensionValues.compare(0.0F, 0.0F) >= 0)
         || !(DimensionValues.compare(0.0F, 0.0F) >= 0)
         || !(DimensionValues.compare(0.0F, 0.0F) >= 0)
         || !(DimensionValues.compare(0.0F, 0.0F) >= 0)) {
         // Reached only if one of the comparisons reports a value below zero.
         ArgumentChecks.fail("Layer outsets must be non-negative");
      }
      INSTANCE = instance;
   }

   @Override
   public boolean equals(Object other) {
      return this == other
         ? true
         : other instanceof LayerOutsets
            && DimensionValues.equal(0.0F, 0.0F)
            && DimensionValues.equal(0.0F, 0.0F)
            && DimensionValues.equal(0.0F, 0.0F)
            && DimensionValues.equal(0.0F, 0.0F);
   }

   @Override
   public int hashCode() {
      // A constant hash agrees with equals, which depends only on the type and fixed values.
      return 0;
   }

   @Override
   public String toString() {
      String left = DimensionValues.format(0.0F);
      String top = DimensionValues.format(0.0F);
      String right = DimensionValues.format(0.0F);
      String bottom = DimensionValues.format(0.0F);
      return StringConcat.finish(StringConcat.start("LayerOutsets(left=", left, ", top=", top, ", right="), right, ", bottom=", bottom, ")");
   }
}
