/*
 * Receives the result of a mediation ad load and passes it on to an AdOwner and an AdListener2. On
 * success the loaded object is stored on the owner, as a native mapper when mode is 0 or as an app
 * open ad otherwise, and the listener is told the ad loaded. Failure reporting runs the same steps
 * for every mode: it logs the adapter class with the error details, then sends the error to the
 * listener in three forms.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class MediationLoadCallbackAdapter implements MediationAdLoadCallback {
    /**
     * 0 selects the native-mapper field on the owner; any other value selects the app-open field.
     */
    public final byte mode;
    public final AdListener2 listener;
    /**
     * Receives the loaded ad, and its adapter's class name appears in failure logs.
     */
    public final AdOwner owner;

    public MediationLoadCallbackAdapter(AdOwner adOwner, AdListener2 adListener2, byte b) {
        this.mode = b;
        this.listener = adListener2;
        this.owner = adOwner;
    }

    @Override
    public final Object onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                try {
                    this.owner.nativeAdMapper = (UnifiedNativeAdMapper) obj;
                    // The owner field is set first, so the ad is already stored when the listener
                    // hears of the load.
                    this.listener.onAdLoaded();
                    break;
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                    break;
                }
            default:
                try {
                    this.owner.appOpenAd = (MediationAppOpenAd) obj;
                    this.listener.onAdLoaded();
                    break;
                } catch (RemoteException e) {
                    zzo.zzg("", e);
                    break;
                }
        }
        // An AdResult for the listener is returned even when the listener call failed and was only
        // logged.
        return new AdResult(this.listener, (byte) 3);
    }

    @Override
    public final void onFailure(AdError adError) {
        if (this.mode != 0) {
            try {
                String canonicalName = this.owner.adapter.getClass().getCanonicalName();
                int code = adError.getCode();
                String message = adError.getMessage();
                String domain = adError.getDomain();
                // The constants 41, 17 and 16 are the lengths of the three appended literals.
                // String.valueOf gives "null" for a null value, so the presized capacity still
                // matches.
                StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                        + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
                sb.append(canonicalName);
                sb.append("failed to load mediation ad: ErrorCode = ");
                sb.append(code);
                sb.append(". ErrorMessage = ");
                sb.append(message);
                sb.append(". ErrorDomain = ");
                sb.append(domain);
                zzo.zzd(sb.toString());
                // The listener is notified with the converted error object first, then with the
                // code and message, then with the code alone.
                this.listener.onAdFailedWithError(adError.zza());
                this.listener.onAdFailedWithMessage(adError.getCode(), adError.getMessage());
                this.listener.onAdFailedToLoad(adError.getCode());
                return;
            } catch (RemoteException e) {
                zzo.zzg("", e);
                return;
            }
        }
        // Reached only when mode is 0; it runs the same logging and notification steps as the
        // branch above.
        try {
            String canonicalName = this.owner.adapter.getClass().getCanonicalName();
            int code = adError.getCode();
            String message = adError.getMessage();
            String domain = adError.getDomain();
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                    + String.valueOf(message).length() + 16 + String.valueOf(domain).length());
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            zzo.zzd(sb.toString());
            this.listener.onAdFailedWithError(adError.zza());
            this.listener.onAdFailedWithMessage(adError.getCode(), adError.getMessage());
            this.listener.onAdFailedToLoad(adError.getCode());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }
}
