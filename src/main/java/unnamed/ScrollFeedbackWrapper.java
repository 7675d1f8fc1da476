/*
 * Passes scroll-limit and scroll-progress events from a NestedScrollView to a platform
 * ScrollFeedbackProvider created for that view, with every argument unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollFeedbackHandler {
    public final ScrollFeedbackProvider scrollFeedback;

    public ScrollFeedbackWrapper(NestedScrollView view) {
        // ScrollFeedbackProvider.createProvider is a platform API that only newer Android releases
        // have, so this class can be built only where it exists.
        scrollFeedback = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(int direction, int source, int axes, boolean isStart) {
        scrollFeedback.onScrollLimit(direction, source, axes, isStart);
    }

    @Override
    public final void onScrollProgress(int direction, int source, int axes, int deltaX) {
        scrollFeedback.onScrollProgress(direction, source, axes, deltaX);
    }
}
