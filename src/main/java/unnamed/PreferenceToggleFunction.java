/*
 * Stores a toggled boolean in the activity's SharedPreferences under a key chosen by kind: 0
 * writes the descending-sort flag, 1 the crash-report flag, and any other kind the analytics flag.
 * Each write uses apply and returns Unit. If the preferences field is still null,
 * throwUninitialized is called with the field name, and throw null ensures the branch ends in an
 * exception either way.
 */
package unnamed;

import android.content.SharedPreferences;

import com.torvino.ui.PreferencesActivity;

public final class PreferenceToggleFunction implements ValueMapper {
    public final byte kind;
    public final PreferencesActivity activity;

    public PreferenceToggleFunction(PreferencesActivity preferencesActivity, byte b) {
        this.kind = b;
        this.activity = preferencesActivity;
    }

    @Override
    public final Object transform(Object obj) {
        Unit unit = Unit.INSTANCE;
        PreferencesActivity preferencesActivity = this.activity;
        // The input must be a non-null Boolean; null fails on unboxing and any other type fails
        // the cast.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = preferencesActivity.preferences;
                if (sharedPreferences != null) {
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    sharedPreferences.edit().putBoolean("ui.sort.descending", zBooleanValue).apply();
                    return unit;
                }
                Objects2.throwUninitialized("preferences");
                throw null;
            case 1:
                SharedPreferences sharedPreferences2 = preferencesActivity.preferences;
                if (sharedPreferences2 != null) {
                    sharedPreferences2.edit().putBoolean("crashreports.enable", zBooleanValue).apply();
                    return unit;
                }
                Objects2.throwUninitialized("preferences");
                throw null;
            default:
                SharedPreferences sharedPreferences3 = preferencesActivity.preferences;
                if (sharedPreferences3 != null) {
                    sharedPreferences3.edit().putBoolean("analytics.enable", zBooleanValue).apply();
                    return unit;
                }
                Objects2.throwUninitialized("preferences");
                throw null;
        }
    }
}
