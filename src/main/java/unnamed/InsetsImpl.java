/*
 * Thin subclass that builds the insets base either from platform WindowInsets or by copying
 * another InsetsImpl.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsImpl extends BaseInsetsImpl
{
    public InsetsImpl(final LayoutInfo3 layoutInfo3, final WindowInsets windowInsets) {
        super(layoutInfo3, windowInsets);
    }
    
    public InsetsImpl(final LayoutInfo3 layoutInfo3, final InsetsImpl insetsImpl) {
        super(layoutInfo3, insetsImpl);
    }
}
