/*
 * Layout parameters that add a mutable layoutInfo slot. The four constructors forward to the
 * parent for an explicit width and height, XML attributes, or copying existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ExtendedMarginParams
{
    public LruCacheBase layoutInfo;

    public ExtendedLayoutParams(final int n, final int n2) {
        super(n, n2);
    }

    public ExtendedLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public ExtendedLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
