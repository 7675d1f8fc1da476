/*
 * Receives dismissed, error and shown callbacks through a binder stub and passes each event's
 * Bundle, tagged with the request id given at construction, to the fh7 reporter. Each callback
 * reports only while the Boolean flag read from zzba.zzc() under hc7.Re is true.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback;
import com.google.android.gms.ads.internal.client.zzba;

public final class HsdpDialogCallback extends IHsdpServiceCallback.Stub {
    public final fh7 reporter;
    public final String requestId;

    public HsdpDialogCallback(fh7 reporter, String requestId) {
        this.requestId = requestId;
        this.reporter = reporter;
    }

    @Override // com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback
    public final void onDismissed(Bundle bundle) {
        // The flag is read again on every callback, so a change to it affects later events without
        // recreating this object.
        if (((Boolean) zzba.zzc().a(hc7.Re)).booleanValue()) {
            this.reporter.e("hsdp_on_dismissed", bundle, this.requestId);
        }
    }

    @Override // com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback
    public final void onError(Bundle bundle) {
        if (((Boolean) zzba.zzc().a(hc7.Re)).booleanValue()) {
            this.reporter.e("", bundle, this.requestId);
        }
    }

    @Override // com.google.android.gms.ads.internal.client.hsdp.IHsdpServiceCallback
    public final void onShown(Bundle bundle) {
        if (((Boolean) zzba.zzc().a(hc7.Re)).booleanValue()) {
            this.reporter.e("", bundle, this.requestId);
        }
    }
}
