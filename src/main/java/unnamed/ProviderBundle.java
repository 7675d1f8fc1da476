/*
 * Factory whose get call pulls a Context, version info, ad prefs and ad settings from its four
 * sources and returns a new ScheduledSignal wrapping a SignalTask on AdExecutors.background. The
 * two constructors differ only in the kind byte they store, which is passed through to the
 * SignalTask.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ProviderBundle
implements InstanceFactory {
    /**
     * 0 when built with a ProviderModule, 1 from the four-argument constructor; no other value is
     * ever stored.
     */
    public final byte kind;
    public final InstanceSource contextProvider;
    public final VersionInfoHolder versionProvider;
    public final PrefsSource prefsProvider;
    public final SettingsSource settingsProvider;

    public ProviderBundle(ProviderModule module, InstanceSource contextProvider, VersionInfoHolder versionProvider, PrefsSource prefsProvider, SettingsSource settingsProvider) {
        this.kind = 0;
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    public ProviderBundle(InstanceSource contextProvider, VersionInfoHolder versionProvider, PrefsSource prefsProvider, SettingsSource settingsProvider) {
        this.kind = (byte)1;
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        SettingsSource settingsProvider = this.settingsProvider;
        PrefsSource prefsProvider = this.prefsProvider;
        VersionInfoHolder versionProvider = this.versionProvider;
        InstanceSource contextProvider = this.contextProvider;
        // Both branches do the same work and differ only in the byte given to SignalTask, so any
        // nonzero kind acts as 1.
        switch (kind) {
            case 0: {
                // Sources are read on every call in the order context, version info, prefs,
                // settings, and each call builds a new SignalTask and ScheduledSignal.
                Context context = (Context)contextProvider.get();
                VersionInfoParcel versionInfo = versionProvider.getVersionInfo();
                AdPrefs prefs = prefsProvider.getPrefs();
                AdSettings settings = settingsProvider.getSettings();
                return new ScheduledSignal(new SignalTask(context, versionInfo, prefs, settings, (byte)0), AdExecutors.background);
            }
            default: {
                Context context = (Context)contextProvider.get();
                VersionInfoParcel versionInfo = versionProvider.getVersionInfo();
                AdPrefs prefs = prefsProvider.getPrefs();
                AdSettings settings = settingsProvider.getSettings();
                return new ScheduledSignal(new SignalTask(context, versionInfo, prefs, settings, (byte)1), AdExecutors.background);
            }
        }
    }
}
