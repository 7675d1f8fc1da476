/*
 * Client-side Binder proxy that turns each AdLoader call into a parcel sent to a remote service
 * under a fixed transaction code. Every method gets a parcel from ProxyBase, writes its arguments
 * in a set order, and then either sends it one-way or waits for a reply that it reads and
 * recycles. Each load call writes two strings, a request parcelable, a wrapper binder, a listener
 * binder and an overlay listener binder, and some add one more parcelable at the end. The remote
 * side reads the fields by position, so the argument order and the transaction codes must match
 * the service exactly.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbyu;

public final class AdLoaderProxy extends ProxyBase implements AdLoader {

    /**
     * Passes both values to ProxyBase, whose parcel and transaction helpers every method below
     * depends on.
     */
    public AdLoaderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void loadAppOpen(String first, String second, zzm requestParcel, ObjectWrapperStub objectWrapperStub, AppOpenOptions appOpenOptions, OverlayEventListener overlayEventListener) {

        // Sent one-way under code 18, so no reply parcel is read here. Anything coming back can
        // only arrive through the listener binders written after the request parcel.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        // Here the wrapper is typed ObjectWrapperStub rather than ObjectWrapper, but it is still
        // written as a binder in the same fourth position as in the other load calls.
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapperStub);
        ParcelUtils.writeStrongBinder(obtainParcel, appOpenOptions);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        transactOneway(obtainParcel, 18);
    }

    @Override
    public final void loadBanner(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, BannerAdListener bannerAdListener, OverlayEventListener overlayEventListener, zzr sizeParcel) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, bannerAdListener);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        // The size parcelable goes last, after the three binders. loadBannerAd further down writes
        // the identical layout, so the two calls differ only in transaction code: 21 here and 13
        // there.
        ParcelUtils.writeParcelable(obtainParcel, sizeParcel);
        transactOneway(obtainParcel, 21);
    }

    @Override
    public final void loadRewarded(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, RewardedAdListener rewardedAdListener, OverlayEventListener overlayEventListener) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, rewardedAdListener);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        // Same layout as loadNativeAd and the interstitial calls, sent under code 23.
        transactOneway(obtainParcel, 23);
    }

    @Override
    public final void loadRewardedInterstitial(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, IClientCallback iClientCallback, OverlayEventListener overlayEventListener, zzbmv extraParcel) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, iClientCallback);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        // The extra parcelable follows the overlay listener, making seven fields in all; sent
        // under code 22.
        ParcelUtils.writeParcelable(obtainParcel, extraParcel);
        transactOneway(obtainParcel, 22);
    }

    @Override
    public final void loadNativeAd(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, AdEventListener adEventListener, OverlayEventListener overlayEventListener) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, adEventListener);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        // Sent under code 14. loadInterstitialAd (16) and loadInterstitial (20) write exactly the
        // same six fields.
        transactOneway(obtainParcel, 14);
    }

    @Override
    public final void loadInterstitialAd(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, AdEventListener2 adEventListener2, OverlayEventListener overlayEventListener) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, adEventListener2);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        transactOneway(obtainParcel, 16);
    }

    @Override
    public final void loadInterstitial(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, AdEventListener2 adEventListener2, OverlayEventListener overlayEventListener) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, adEventListener2);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        // Identical to loadInterstitialAd apart from the code, so a mixed-up code would reach the
        // other handler without any parcel mismatch showing it.
        transactOneway(obtainParcel, 20);
    }

    @Override
    public final void loadBannerAd(String first, String second, zzm requestParcel, ObjectWrapper objectWrapper, BannerAdListener bannerAdListener, OverlayEventListener overlayEventListener, zzr sizeParcel) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(first);
        obtainParcel.writeString(second);
        ParcelUtils.writeParcelable(obtainParcel, requestParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        ParcelUtils.writeStrongBinder(obtainParcel, bannerAdListener);
        ParcelUtils.writeStrongBinder(obtainParcel, overlayEventListener);
        ParcelUtils.writeParcelable(obtainParcel, sizeParcel);
        transactOneway(obtainParcel, 13);
    }

    @Override
    public final boolean isShowing(ObjectWrapper objectWrapper) {

        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        // Blocks for a reply under code 24. The boolean arrives as an int, so any nonzero value
        // counts as true. The value is copied out before the reply is recycled.
        Parcel transactWithReply = transactWithReply(obtainParcel, 24);
        boolean z = transactWithReply.readInt() != 0;
        transactWithReply.recycle();
        return z;
    }

    @Override
    public final void setUserId(String userId) {

        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(userId);
        // The only field is the user id string, sent one-way under code 19.
        transactOneway(obtainParcel, 19);
    }

    @Override
    public final boolean isLoaded(ObjectWrapper objectWrapper) {

        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        // Same reply pattern as isShowing, under code 15; isReady below uses code 17.
        Parcel transactWithReply = transactWithReply(obtainParcel, 15);
        boolean z = transactWithReply.readInt() != 0;
        transactWithReply.recycle();
        return z;
    }

    @Override
    public final boolean isReady(ObjectWrapper objectWrapper) {

        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        Parcel transactWithReply = transactWithReply(obtainParcel, 17);
        boolean z = transactWithReply.readInt() != 0;
        transactWithReply.recycle();
        return z;
    }

    @Override
    public final void initialize(ObjectWrapper objectWrapper, String first, Bundle bundle, Bundle secondBundle, zzr sizeParcel, InitializationListener initializationListener) {

        // The order differs from the load calls: the wrapper binder comes first, then the string,
        // two bundles and the size parcelable, with the listener binder last. Sent one-way under
        // code 1.
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongBinder(obtainParcel, objectWrapper);
        obtainParcel.writeString(first);
        ParcelUtils.writeParcelable(obtainParcel, bundle);
        ParcelUtils.writeParcelable(obtainParcel, secondBundle);
        ParcelUtils.writeParcelable(obtainParcel, sizeParcel);
        ParcelUtils.writeStrongBinder(obtainParcel, initializationListener);
        transactOneway(obtainParcel, 1);
    }

    @Override
    public final zzbyu getBannerInfo() {

        // The request parcel carries nothing beyond what obtainParcel puts in it. The code-2 reply
        // holds one parcelable, read with zzbyu.CREATOR, and getSecondaryInfo repeats this under
        // code 3.
        Parcel transactWithReply = transactWithReply(obtainParcel(), 2);
        zzbyu info = (zzbyu) ParcelUtils.readParcelable(transactWithReply, zzbyu.CREATOR);
        transactWithReply.recycle();
        return info;
    }

    @Override
    public final zzbyu getSecondaryInfo() {

        Parcel transactWithReply = transactWithReply(obtainParcel(), 3);
        zzbyu info = (zzbyu) ParcelUtils.readParcelable(transactWithReply, zzbyu.CREATOR);
        transactWithReply.recycle();
        return info;
    }

    @Override
    public final zzea getSignalsSource() {

        Parcel transactWithReply = transactWithReply(obtainParcel(), 5);
        // This reply carries a binder rather than a parcelable. zzdz.zza turns it into the zzea
        // interface before the reply is recycled.
        zzea source = zzdz.zza(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return source;
    }
}
