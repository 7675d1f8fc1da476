/*
 * A singleton helper that sets or clears FLAG_BLUR_BEHIND on window layout params, depending on
 * whether the radius is positive.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowBlurHelper {
    public static final WindowBlurHelper INSTANCE;

    static {
        INSTANCE = new WindowBlurHelper();
    }

    public final void setBlurRadius(WindowManager.LayoutParams layoutParams, int radius) {
        if (radius > 0) {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        }
        // The radius is stored even when it is zero or negative and the flag has just been
        // cleared.
        layoutParams.setBlurBehindRadius(radius);
    }
}
