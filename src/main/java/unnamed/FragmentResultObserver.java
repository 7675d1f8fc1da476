/*
 * Delivers a stored fragment result under the delete-warning key to the video chooser handler when
 * its lifecycle starts. On each ON_START it reads the bundle from the manager's map k, hands it to
 * applyDeleteResult and removes it, so a later start does not deliver it again. On ON_DESTROY it
 * unregisters itself from the lifecycle and removes the key from map l.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class FragmentResultObserver implements LifecycleObserver {
    public final DialogFragment manager;
    public final VideoChooserResultHandler resultCallback;
    public final LifecycleRegistry lifecycle;

    public FragmentResultObserver(DialogFragment dialogFragment, VideoChooserResultHandler videoChooserResultHandler, LifecycleRegistry lifecycleRegistry) {
        this.manager = dialogFragment;
        this.resultCallback = videoChooserResultHandler;
        this.lifecycle = lifecycleRegistry;
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        androidx.fragment.app.d fragmentManager = this.manager;
        Map map = fragmentManager.k;
        if (lifecycleEvent == LifecycleEvent.ON_START) {
            // If no result is stored, nothing happens and the observer waits for the next start.
            Bundle bundle = (Bundle) map.get("com.torvino.ui.dialogs.DeleteWarningDialog.result");
            if (bundle != null) {
                this.resultCallback.applyDeleteResult(bundle);
                // Removal follows the callback, so the bundle is consumed exactly once.
                map.remove("com.torvino.ui.dialogs.DeleteWarningDialog.result");
                if (androidx.fragment.app.d.H(2)) {
                    Log.v("FragmentManager",
                            "Clearing fragment result with key com.torvino.ui.dialogs.DeleteWarningDialog.result");
                }
            }
        }
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            // Unregistering stops the lifecycle from holding and calling this observer after
            // destruction.
            this.lifecycle.removeObserver(this);
            fragmentManager.l.remove("com.torvino.ui.dialogs.DeleteWarningDialog.result");
        }
    }
}
