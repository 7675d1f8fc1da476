/*
 * Sets how a window lays out around a display cutout by writing one mode into its layout
 * parameters: short-edges mode or the always mode.
 */
package unnamed;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
   public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }

   public static void setAlwaysCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }
}
