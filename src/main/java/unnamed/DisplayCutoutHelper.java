package unnamed;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
   public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = 1;
   }

   public static void setAlwaysCutoutMode(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = 3;
   }
}
