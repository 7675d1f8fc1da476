package unnamed;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Callbacks for the outcome of an ad request.
 */
public interface AdCallback {

    void zzc(zze error);
    void onAdData(AdPayload payload);

    void zze();
}
