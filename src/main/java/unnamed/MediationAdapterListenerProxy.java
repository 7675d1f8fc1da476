/*
 * Forwards overlay and mediation adapter callbacks across a Binder connection to a remote
 * listener. Each callback takes a parcel from obtainParcel, writes its arguments in a fixed order
 * and calls transact with a numeric transaction code. The remote side tells the calls apart only
 * by that code and reads the arguments back in the same order. Callbacks without arguments still
 * send the parcel obtainParcel returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzcdf;

public final class MediationAdapterListenerProxy extends BinderProxy2 implements OverlayEventListener {
    public MediationAdapterListenerProxy(IBinder iBinder) {
        // The descriptor string names the remote interface and is handed to the base class
        // together with the binder.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdLoadedInfo(RewardItemApi rewardItemApi) {
        // Transaction 16 carries just the reward item, written as a parcelable.
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, rewardItemApi);
        transact(parcel, 16);
    }

    @Override // unnamed.OverlayEventListener
    public final void onMediationEvent(RewardItem2 mediationEvent, String event) {
        Parcel parcel = obtainParcel();
        // The parcelable is written before the event string, so the receiver must read the two in
        // that order.
        ParcelUtils.writeParcelable(parcel, mediationEvent);
        parcel.writeString(event);
        transact(parcel, 10);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdReady() {
        // Transaction 18 carries no arguments of its own.
        transact(obtainParcel(), 18);
    }

    @Override // unnamed.OverlayEventListener
    public final void onNativeEvent(String key, String message) {
        // Key then message: both are strings, so swapping them would go unnoticed at runtime.
        Parcel parcel = obtainParcel();
        parcel.writeString(key);
        parcel.writeString(message);
        transact(parcel, 9);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdStarted() {
        transact(obtainParcel(), 25);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdError(int code, String message) {
        Parcel parcel = obtainParcel();
        // The int code precedes the message. Reading them in the other order on the remote side
        // would misalign the parcel.
        parcel.writeInt(code);
        parcel.writeString(message);
        transact(parcel, 22);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdOpened(zze adSize) {
        Parcel parcel = obtainParcel();
        // zze is written with writeSafeParcelable, while the reward types above use
        // writeParcelable.
        ParcelUtils.writeSafeParcelable(parcel, adSize);
        transact(parcel, 23);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdMetadataChanged(zze adSize) {
        Parcel parcel = obtainParcel();
        // The payload layout matches onAdOpened, so only code 24 versus 23 separates the two
        // events.
        ParcelUtils.writeSafeParcelable(parcel, adSize);
        transact(parcel, 24);
    }

    @Override // unnamed.OverlayEventListener
    public final void onRewarded(zzcdf rewardItem) {
        throw null;
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdFailedToLoad(int error) {
        Parcel parcel = obtainParcel();
        // Transaction 3 carries the single int error.
        parcel.writeInt(error);
        transact(parcel, 3);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdImpressionNotify() {
        transact(obtainParcel(), 5);
    }

    @Override // unnamed.OverlayEventListener
    public final void onUserEarnedReward() {
        transact(obtainParcel(), 11);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdClickedNotify() {
        transact(obtainParcel(), 1);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdShown() {
        transact(obtainParcel(), 20);
    }

    @Override // unnamed.OverlayEventListener
    public final void onVideoPause() {
        transact(obtainParcel(), 15);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdLeftApp() {
        transact(obtainParcel(), 2);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdClosedNotify() {
        transact(obtainParcel(), 4);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdSwipeGestureClicked() {
        transact(obtainParcel(), 13);
    }

    @Override // unnamed.OverlayEventListener
    public final void onVideoStart() {
        transact(obtainParcel(), 6);
    }

    @Override // unnamed.OverlayEventListener
    public final void onVideoEnd() {
        transact(obtainParcel(), 8);
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdFailedNotify(int error) {
        throw null;
    }

    @Override // unnamed.OverlayEventListener
    public final void onAdMessage(String message) {
        throw null;
    }
}
