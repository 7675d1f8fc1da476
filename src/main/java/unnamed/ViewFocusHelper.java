/*
 * Sets a view's focusable mode and its default focus highlight together; both calls need API level
 * 26.
 */
package unnamed;

import android.view.View;

public abstract class ViewFocusHelper {
    public static final void applyFocusSettings(View view, int focusSystemMode, boolean highlightEnabled) {
        view.setFocusable(focusSystemMode);
        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
