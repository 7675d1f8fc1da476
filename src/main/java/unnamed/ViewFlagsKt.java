/*
 * Static helpers for an Android View: one maps a boolean to a content-sensitivity constant, the
 * other forwards a requested frame rate.
 */
package unnamed;

import android.view.View;

public abstract class ViewFlagsKt {
    public static final void setContentSensitive(View surfaceView, boolean sensitive) {
        if (sensitive) {
            surfaceView.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
            return;
        }
        // false selects AUTO, leaving the choice to the system, rather than NOT_SENSITIVE.
        surfaceView.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
    }

    public static final void setFrameRate(View surfaceView, float frameRate) {
        surfaceView.setRequestedFrameRate(frameRate);
    }
}
