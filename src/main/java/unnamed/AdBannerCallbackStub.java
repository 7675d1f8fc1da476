/*
 * Receives binder calls on the banner-callback interface and turns each into a call on the stored
 * ad holder and load listener. onTransact reads the arguments for codes 1 to 4 from the incoming
 * parcel, then routes codes 1 to 3 to onViewReady, onMessage or onError and handles code 4 inline.
 * For codes 1 and 4, the view or the interscroller ad is stored on the holder before the
 * listener's onClicked is called, so the holder is filled by the time the listener runs. Errors
 * and messages go straight to the listener's failure methods.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.client.zze;

public final class AdBannerCallbackStub extends RemoteBinder implements BannerCallback {
    /**
     * Receives the unwrapped view or the interscroller ad, written from incoming binder calls.
     */
    public final BannerAdHolder adProxy;
    /**
     * Its listener field is cast to BannerLoadListener on every callback, so it must hold one.
     */
    public final AdRequestConfig adLoader;

    public AdBannerCallbackStub(BannerAdHolder bannerAdHolder, AdRequestConfig adRequestConfig) {
        // Interface descriptor handed to the binder base.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        this.adProxy = bannerAdHolder;
        this.adLoader = adRequestConfig;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        // The nested tests check codes in this order: 1 is a view wrapper, 2 a message string, 3 a
        // typed error and 4 an interscroller ad binder.
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        IBinder binder = parcel.readStrongBinder();
                        BannerAd interscrollerAd;
                        // A null binder stores a null ad instead of failing.
                        if (binder == null) {
                            interscrollerAd = null;
                        } else {
                            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                            // A local object that already implements BannerAd is used directly,
                            // while a remote binder is wrapped in a proxy.
                            interscrollerAd = iInterface instanceof BannerAd ? (BannerAd) iInterface : new InterscrollerAdProxy(binder);
                        }
                        ParcelUtils.checkNoDataAvail(parcel);
                        this.adProxy.interscrollerAd = interscrollerAd;
                        ((BannerLoadListener) this.adLoader.listener).onClicked();
                    } else {
                        // Unknown codes return false without writing a reply.
                        return false;
                    }
                } else {
                    zze object3 = (zze) ParcelUtils.readTyped(parcel, zze.CREATOR);
                    ParcelUtils.checkNoDataAvail(parcel);
                    this.onError(object3);
                }
            } else {
                String string2 = parcel.readString();
                ParcelUtils.checkNoDataAvail(parcel);
                this.onMessage(string2);
            }
        } else {
            ObjectWrapper wrapper = ObjectWrapperUtil.asInterface(parcel.readStrongBinder());
            ParcelUtils.checkNoDataAvail(parcel);
            this.onViewReady(wrapper);
        }
        // Runs only after a handled code and writes the no-exception header into the reply.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onError(zze object) {
        ((BannerLoadListener) this.adLoader.listener).failWithAdError(object);
    }

    @Override
    public final void onMessage(String string2) {
        ((BannerLoadListener) this.adLoader.listener).failWithMessage(0, string2);
    }

    @Override
    public final void onViewReady(ObjectWrapper object) {
        // Unwraps the wrapped object, casts it to View and stores it before the listener is told.
        View view = (View) ObjectWrapperUtil.unwrap(object);
        this.adProxy.view = view;
        ((BannerLoadListener) this.adLoader.listener).onClicked();
    }
}
