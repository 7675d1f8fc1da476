/*
 * Runs one deferred action on a view, chosen by the mode byte given at construction: mode 0 hides
 * the view, and any other mode asks the input method to show the soft keyboard for it.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DeferredViewAction implements Runnable {
    public final View view;
    public final byte mode;

    public DeferredViewAction(View view, byte mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        View view = this.view;
        // Mode 0 hides the view and resets its alpha; any other mode shows the soft keyboard for it
        switch (mode) {
            case 0:
                // 4 is View.INVISIBLE, so the view stays in the layout. The alpha reset means that
                // a later reveal starts fully opaque.
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1.0f);
                return;
            default:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
        }
    }
}
