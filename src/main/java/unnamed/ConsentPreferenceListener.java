/*
 * Watches SharedPreferences for a change to any of its keys. On a match it logs the pickup through
 * the owner's logger and calls b(500L) on the owner's task T.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zva owner;

    public ConsentPreferenceListener(zva owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        zva preferencesOwner = owner;
        preferencesOwner.getClass();
        // Objects.equals accepts a null key without throwing.
        if (Objects.equals(key, "") || Objects.equals(key, "") || Objects.equals(key, "IABTCF_EnableAdvertiserConsentMode")) {
            s4a log = ((gla) preferencesOwner.D).I;
            gla.i(log);
            log.Q.a("IABTCF_TCString change picked up in listener.");
            xs7 reloadTask = preferencesOwner.T;
            yx8.u(reloadTask);
            reloadTask.b(500L);
        }
    }
}
