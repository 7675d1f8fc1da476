/*
 * Supplies the version info held by AdsClientState, read fresh from the state on each call. Both
 * methods return the same object after checkNotNull, so a call made before versionInfo is set
 * fails instead of returning null; getParcel is the untyped ValueProvider form.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class VersionInfoHolder implements ValueProvider {
    public final AdsClientState state;

    public VersionInfoHolder(AdsClientState clientState) {
        this.state = clientState;
    }

    public final VersionInfoParcel getVersionInfo() {
        VersionInfoParcel versionInfoParcel = this.state.versionInfo;
        NullChecks.checkNotNull(versionInfoParcel);
        return versionInfoParcel;
    }

    @Override
    public final Object getParcel() {
        VersionInfoParcel versionInfoParcel = this.state.versionInfo;
        NullChecks.checkNotNull(versionInfoParcel);
        return versionInfoParcel;
    }
}
