/*
 * Handles a consent result in one of two ways, chosen by kind. Kind 0 treats target as a
 * FrameFactory, logs any error's message under the AdConsent tag and then calls getNowMillis. Any
 * other kind treats target as PreferencesActivity and pushes a freshly read settings snapshot into
 * its settingsState.
 */
package unnamed;

import android.util.Log;

import com.torvino.ui.PreferencesActivity;

public final class ConsentUpdateTask {
    public final byte kind;

    public final Object target;

    public ConsentUpdateTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onConsentResult(ConsentError error) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FrameFactory factory = (FrameFactory) target;
                if (error != null) {
                    Log.d("AdConsent", error.message);
                }

                factory.getNowMillis();
                break;
            default:
                PreferencesActivity activity = (PreferencesActivity) target;
                int flag = PreferencesActivity.INITIAL_STATE_FLAG;
                SettingsSnapshot settings = activity.readSettings();
                ((MutableStateHolder) activity.settingsState).setValue(settings);
        }

    }
}
