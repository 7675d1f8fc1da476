/*
 * Layout params that add an anchor, decoration insets and validity and selection flags to margin
 * params, with constructors matching the platform's.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ExtendedMarginParams extends ViewGroup.MarginLayoutParams {
   public Anchor anchor;
   public final Rect decorInsets = new Rect();
   /**
    * Insets start out marked valid, and the rect starts empty.
    */
   public boolean insetsValid = true;
   public boolean isSelected = false;

   public ExtendedMarginParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExtendedMarginParams(int width, int height) {
      super(width, height);
   }

   public ExtendedMarginParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }

   public ExtendedMarginParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public ExtendedMarginParams(ExtendedMarginParams source) {
      // The cast selects the LayoutParams overload, so only width and height come from source, and
      // this class's own fields keep their defaults.
      super((ViewGroup.LayoutParams) source);
   }
}
