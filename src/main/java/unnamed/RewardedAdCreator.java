/*
 * Produces a rewarded ad object for one context, ad unit id and request in three ways: a local
 * placeholder, a binder-backed remote creator, or a supplied zzco client. The remote path returns
 * null instead of throwing when the lookup or call fails.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;

public final class RewardedAdCreator extends AdClientCall {
    public final Context context;
    public final String adUnitId;
    public final AdRequestInfo adRequest;

    public RewardedAdCreator(zzaw zzawVar, Context context, String str, AdRequestInfo adRequestInfo) {
        this.context = context;
        this.adUnitId = str;
        this.adRequest = adRequestInfo;
    }

    @Override
    public final Object newPlaceholder() {
        zzaw.a(this.context, "rewarded");
        return new zzfm();
    }

    @Override
    public final Object createRemote() {
        String adUnitId = this.adUnitId;
        AdRequestInfo adRequest = this.adRequest;
        Context context = this.context;
        WrappedObject wrapped = new WrappedObject(context);
        try {
            // lets the compiler accept the RemoteException handler below
            if (false) {
                throw (RemoteException) null;
            }
            IBinder binder = ((RewardedAdCreatorService) zzs.zza(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl",
                    RemoteAdCreators.REWARDED)).createRewardedAd(wrapped, adUnitId, adRequest, 263305000);
            // A null binder is passed on as a null result.
            if (binder == null) {
                return null;
            }
            // When the binder lives in this process, its local interface is returned directly;
            // otherwise calls go through a RewardedAdProxy over the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            if (localInterface instanceof RewardedAdInterface) {
                return (RewardedAdInterface) localInterface;
            }
            return new RewardedAdProxy(binder);
        } catch (zzr | RemoteException e) {
            zzo.zzl("#007 Could not call remote method.", e);
            return null;
        }
    }

    @Override
    public final Object createFromClient(zzco zzcoVar) {
        // Passes the same wrapped context, id, request and constant that the remote path uses.
        return zzcoVar.zzk(new WrappedObject(this.context), this.adUnitId, this.adRequest, 263305000);
    }
}
