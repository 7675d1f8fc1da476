/*
 * Reports the current window bounds from the platform WindowManager. For a Context it pairs the
 * bounds with the display density in a DisplayMetricsInfo, and for an Activity it returns the
 * bounds Rect alone. The two shared instances are built the same way.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements BoundsProvider, MetricsProvider {
   public static final WindowMetricsCalculator CONTEXT_INSTANCE = new WindowMetricsCalculator();
   public static final WindowMetricsCalculator ACTIVITY_INSTANCE = new WindowMetricsCalculator();

   @Override
   public final DisplayMetricsInfo computeWindowMetrics(Context context, ScaleProvider scaleProvider) {
      WindowManager windowManager = context.getSystemService(WindowManager.class);
      float density = context.getResources().getDisplayMetrics().density;
      // getCurrentWindowMetrics exists from Android API level 30, and requireNonNull throws if the
      // bounds come back null.
      return new DisplayMetricsInfo(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
   }

   @Override
   public final Rect getCurrentBounds(Activity activity) {
      Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
      return bounds;
   }
}
