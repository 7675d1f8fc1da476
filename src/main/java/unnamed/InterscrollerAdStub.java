/*
 * Binder stub that answers remote calls for a mediation interscroller ad by forwarding them to the
 * wrapped ad. dispatchTransaction maps code 1 to the ad's view, wrapped in a BinderHelper, and
 * code 2 to its delegate-effect flag, written as 1 or 0. The interface methods reach the same ad
 * directly.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationInterscrollerAd;

public final class InterscrollerAdStub extends RemoteStub implements AdServiceInterface {
    public final MediationInterscrollerAd mediationAd;

    public InterscrollerAdStub(MediationInterscrollerAd mediationAd) {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
        this.mediationAd = mediationAd;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                WrappedObject view = getViewWrapper();
                // The no-exception marker is written before the payload so that the remote reader
                // sees success before the result.
                reply.writeNoException();
                ParcelHelper.writeBinder(reply, view);
                return true;
            case 2:
                int delegate = mediationAd.shouldDelegateInterscrollerEffect() ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(delegate);
                return true;
            default:
                // Returning false tells the caller that this code was not handled here.
                return false;
        }
    }

    @Override
    public final WrappedObject getViewWrapper() {
        View view = mediationAd.getView();
        return new BinderHelper(view);
    }

    @Override
    public final boolean shouldDelegateInterscrollerEffect() {
        return mediationAd.shouldDelegateInterscrollerEffect();
    }
}
