/*
 * Client-side binder proxy for the Google Mobile Ads rewarded-ad load callback. Each callback
 * method fills a parcel from the base class and transacts it with its own code: 1 for loaded, 2
 * with an int error code, and 3 with a parcelable error.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdLoadCallbackProxy extends BinderProxy2 implements RewardedLoadCallback {
   public RewardedAdLoadCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
   }

   @Override
   public final void onAdFailedToLoad(zze error) {
      Parcel parcel = this.obtainParcel();
      ParcelWriter.writeParcelable(parcel, error);
      this.transact(parcel, 3);
   }

   @Override
   public final void onAdLoaded() {
      this.transact(this.obtainParcel(), 1);
   }

   @Override
   public final void onAdLoadFailedWithCode(int errorCode) {
      Parcel parcel = this.obtainParcel();
      parcel.writeInt(errorCode);
      this.transact(parcel, 2);
   }
}
