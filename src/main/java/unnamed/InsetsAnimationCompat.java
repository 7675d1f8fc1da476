/*
 * Picks a window insets animation implementation by platform level: the framework API from API 30
 * onward, a compat implementation below it. setCallback follows the same split when attaching a
 * callback to a view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.torvino.VidTrim.R;

public final class InsetsAnimationCompat {

    public ProgressInterpolator impl;

    public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new InsetsImplApi30(InsetsAnimationFactory.create(typeMask, interpolator, durationMillis));
        } else {
            this.impl = new InsetsImplLegacy(typeMask, interpolator, durationMillis);
        }
    }

    public static void setCallback(View view, FormatterBase callback) {
        InsetsCallbackApi30 apiCallback;
        if (Build.VERSION.SDK_INT >= 30) {
            // A null callback clears the platform callback.
            if (callback != null) {
                apiCallback = new InsetsCallbackApi30(callback);
            } else {
                apiCallback = null;
            }
            view.setWindowInsetsAnimationCallback(apiCallback);
            return;
        }
        PathInterpolator interpolator = InsetsImplLegacy.defaultInterpolator;
        InsetsListenerAdapter listener = null;
        if (callback != null) {
            listener = new InsetsListenerAdapter(view, callback);
        }
        // Below API 30 the adapter is kept in a view tag. It is installed as the apply-insets
        // listener only when neither compat tag is present on the view, so an existing dispatch
        // path is not replaced.
        view.setTag(R.id.tag_window_insets_animation_callback, listener);
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null || view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return;
        }
        view.setOnApplyWindowInsetsListener(listener);
    }
}
