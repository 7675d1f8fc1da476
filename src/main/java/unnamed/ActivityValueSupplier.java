/*
 * Adapts the activity to TimeSupplier, so one class can serve as three suppliers: each
 * getNowMillis call returns the value of one of three activity accessors, chosen by the action
 * code.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.torvino.VidTrim.VideoTrimmer;

public final class ActivityValueSupplier implements TimeSupplier {
    public final byte action;
    public final VideoTrimmer activity;

    public ActivityValueSupplier(VideoTrimmer videoTrimmer, byte b) {
        this.action = b;
        this.activity = videoTrimmer;
    }

    @Override // unnamed.TimeSupplier
    public final Object getNowMillis() {
        byte b = this.action;
        ComponentActivity componentActivity = this.activity;
        // Codes 0 and 1 each pick their own accessor, and every other code falls through to the
        // third.
        switch (b) {
            case 0:
                return componentActivity.i();
            case 1:
                return componentActivity.d();
            default:
                return componentActivity.c();
        }
    }
}
