/*
 * Holds one shared spacing of 0 and builds a new spacing of 6 on each call.
 */
package unnamed;

public abstract class ChipDefaults {

   public static final SpacingValue defaultSpacing = new SpacingValue(0);

   public static final SpacingValue createDefaultSpacing() {
      return new SpacingValue(6);
   }
}
