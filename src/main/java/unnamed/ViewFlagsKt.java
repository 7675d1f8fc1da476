package unnamed;

import android.view.View;

public abstract class ViewFlagsKt {
    /**
     * False restores automatic detection (0) rather than marking the view explicitly not
     * sensitive.
     */
    public static final void setContentSensitive(View surfaceView, boolean sensitive) {
        if (sensitive) {
            surfaceView.setContentSensitivity(1);
            return;
        }
        surfaceView.setContentSensitivity(0);
    }

    public static final void setFrameRate(View surfaceView, float frameRate) {
        surfaceView.setRequestedFrameRate(frameRate);
    }
}
