/*
 * Forwards each ad click reported through the ads client callback directly to the listener held by
 * the given relay.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;

public final class AdClickForwarder implements zza {
    public final AdEventRelay relay;

    public AdClickForwarder(AdEventRelay relay) {
        this.relay = relay;
    }

    @Override // com.google.android.gms.ads.internal.client.zza
    public final void onAdClicked() {
        this.relay.listener.onAdClicked();
    }
}
