/*
 * Binder interface for ad callbacks: a load event carrying a parcel, a click, and a show failure
 * with a message.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallbackListener extends IInterface {
    void onAdLoaded(zze parcel);

    void onAdClicked();

    void onAdFailedToShow(String str);
}
