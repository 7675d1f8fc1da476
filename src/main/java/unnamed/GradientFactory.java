/*
 * Builds Android linear, radial and sweep gradients from packed offsets. In each packed long, the
 * high 32 bits hold the float bits of x and the low 32 bits hold y. Integer tile modes are
 * converted with LayerParser.toTileMode.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
   public static final GradientFactory INSTANCE = new GradientFactory();

   public final LinearGradient createLinearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
      // Start and end are both unpacked this way; for example, the high half of start becomes x0
      // and the low half becomes y0.
      return CanvasGradientsKt.linearGradient(Float.intBitsToFloat((int)(start >> 32)), Float.intBitsToFloat((int)(start & 4294967295L)), Float.intBitsToFloat((int)(end >> 32)), Float.intBitsToFloat((int)(end & 4294967295L)), colors, stops, LayerParser.toTileMode(tileMode));
   }

   public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
      return CanvasGradientsKt.radialGradient(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), radius, colors, stops, LayerParser.toTileMode(tileMode));
   }

   public final SweepGradient createSweepGradient(long center, long[] colors, float[] stops) {
      // Sweep gradients take no tile mode, and this helper receives stops before colors.
      return CanvasGradientsKt.sweepGradient(Float.intBitsToFloat((int)(center >> 32)), Float.intBitsToFloat((int)(center & 4294967295L)), stops, colors);
   }
}
