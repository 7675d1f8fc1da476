/*
 * Ad request callback that, on error, posts an ErrorReporter built from the activity, title,
 * message and extras to the UI thread, then runs the base error handling.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public final class ActivityResultHandler extends AdCallback {
    public final Activity activity;
    public final String title;
    public final String message;
    public final Map extras;

    public ActivityResultHandler(AdRequestHandler requestHandler, AdEventListener listener, Activity activity, String title, String message, Map extras) {
        super(listener);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void onError(Bundle bundle) {
        // Posted instead of run directly so the reporter runs on the UI thread whichever thread
        // reports the error.
        this.activity.runOnUiThread(new ErrorReporter((byte) 5, this.activity, this.title, this.message, this.extras, false));
        super.onError(bundle);
    }
}
