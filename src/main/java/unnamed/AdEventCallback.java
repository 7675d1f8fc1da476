/*
 * Callback interface that receives one zze event object per onAdEvent call.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventCallback {
    void onAdEvent(zze event);
}
