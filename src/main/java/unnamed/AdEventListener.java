/*
 * Binder interface that takes a callback and receives ad load success or failure reasons.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener extends IInterface {
  void setCallback(zze vastAdUnitEventCallback);

  void onAdLoaded();

  void onAdFailed(String failureReason);
}
