/*
 * Applies to a points array each view's scroll, position and non-identity transform matrix along
 * the parent chain. The recursion reaches the topmost view first, so that view's scroll and window
 * location are applied before those of the views below it.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Method;

public abstract class ViewCoordinates {
   public static Method transformMethod;

   /**
    * Resets the points array before walking the chain.
    */
   public static final void mapPointsToRoot(View view, float[] points, float[] initialMatrix, int[] loc) {
      FloatArrayHolder.reset(points);
      mapPointsToRootRecursive(view, points, initialMatrix, loc);
   }

   public static void mapPointsToRootRecursive(View parent, float[] points, float[] initialMatrix, int[] loc) {
      ViewParent viewParent = parent.getParent();
      if (viewParent instanceof View) {
         mapPointsToRootRecursive((View)viewParent, points, initialMatrix, loc);
         ChannelFactory.translate(points, -(float)parent.getScrollX(), -(float)parent.getScrollY(), initialMatrix);
         ChannelFactory.translate(points, parent.getLeft(), parent.getTop(), initialMatrix);
      } else {
         // Only the topmost view, whose parent is not a View, uses its window location, which is
         // written into loc.
         parent.getLocationInWindow(loc);
         ChannelFactory.translate(points, -(float)parent.getScrollX(), -(float)parent.getScrollY(), initialMatrix);
         ChannelFactory.translate(points, loc[0], loc[1], initialMatrix);
      }

      Matrix matrix = parent.getMatrix();
      // Identity matrices are skipped. Otherwise initialMatrix holds the transposed 4x4 form of
      // the matrix for the multiply.
      if (!matrix.isIdentity()) {
         UriMetadataUtil.toTransposed4x4(matrix, initialMatrix);
         ChannelFactory.multiply(points, initialMatrix);
      }
   }
}
