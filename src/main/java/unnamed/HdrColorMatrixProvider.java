/*
 * Supplies a 4x4 luma-weight matrix for either the HDR path or the standard path, and fixes the
 * HDR choice on first use. Whichever method runs first records the flag it is given. Every later
 * call to either method must pass the same value, or the state check fails.
 */
package unnamed;

import android.content.Context;

public final class HdrColorMatrixProvider implements FontSourceProvider {
   /**
    * Each of the first three groups of four repeats one Rec. 709 luma weight three times, and the
    * last group keeps alpha at 1. BT2020_LUMA uses the same layout with BT.2020 weights.
    */
   public static final float[] REC709_LUMA = new float[]{0.2126F, 0.2126F, 0.2126F, 0.0F, 0.7152F, 0.7152F, 0.7152F, 0.0F, 0.0722F, 0.0722F, 0.0722F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
   public static final float[] BT2020_LUMA = new float[]{0.2627F, 0.2627F, 0.2627F, 0.0F, 0.678F, 0.678F, 0.678F, 0.0F, 0.0593F, 0.0593F, 0.0593F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
   /**
    * Null until the first call to configureHdr or getSpectrumValues, and fixed after that.
    */
   public Boolean hdrEnabled;

   @Override
   public final GlRenderer configureHdr(Context context, boolean useHdr) {
      Boolean hdrEnabled = this.hdrEnabled;
      if (hdrEnabled == null) {
         this.hdrEnabled = useHdr;
      } else {
         MediaUiUtils.checkState("Changing HDR setting is not supported.", hdrEnabled.booleanValue() == useHdr);
      }
      return FontSourceProvider.super.configureHdr(context, useHdr);
   }

   @Override
   public final float[] getSpectrumValues(boolean useHdr) {
      Boolean hdrEnabled = this.hdrEnabled;
      if (hdrEnabled == null) {
         this.hdrEnabled = useHdr;
      } else {
         MediaUiUtils.checkState("Changing HDR setting is not supported.", hdrEnabled.booleanValue() == useHdr);
      }
      if (useHdr) {
         return BT2020_LUMA;
      }
      return REC709_LUMA;
   }
}
