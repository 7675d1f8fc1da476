/*
 * Returns a view's root window insets wrapped in LayoutInfo3, or null when the view has no root
 * insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
   public static LayoutInfo3 getRootWindowInsetsCompat(View view) {
      WindowInsets rootInsets = view.getRootWindowInsets();
      if (null == rootInsets) {
         return null;
      }
      LayoutInfo3 compat = LayoutInfo3.wrap(rootInsets, null);
      // The wrapper's impl is attached, then reads and applies the root view, and then completes,
      // in that order.
      InsetsImpl impl = compat.impl;
      impl.attachTo(compat);
      View rootView = view.getRootView();
      impl.readRootView(rootView);
      impl.applyRootView(rootView);
      impl.complete();
      return compat;
   }
}
