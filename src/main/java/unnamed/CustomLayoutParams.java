/*
 * Layout parameters that add six per-child flags and gravities to LayoutParamsBase; the
 * constructors only forward to the base, so every extra field starts false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends LayoutParamsBase {
    public boolean isExpanded;
    public int verticalGravity;
    public int horizontalGravity;
    public boolean isHidden;
    public boolean isFullWidth;
    public boolean isPinned;

    public CustomLayoutParams(int w, int h) {
        super(w, h);
    }

    public CustomLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
