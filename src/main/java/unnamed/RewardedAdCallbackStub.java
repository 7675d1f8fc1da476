/*
 * Receives binder calls for a rewarded-ad callback and turns each transaction code into a call on
 * the matching method. Codes 1, 2, 6 and 7 carry no data. Codes 3 to 5 read one argument and call
 * ParcelHelper.finishReading before dispatching. Unknown codes return false without touching the
 * reply; handled ones write a no-exception reply and return true.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class RewardedAdCallbackStub extends RemoteStub implements tj8 {
    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                zze();
                break;
            case 2:
                zzf();
                break;
            case 3:
                // A null binder gives a null reward item. A binder that answers
                // queryLocalInterface with a RewardItemHolder is used directly, and any other
                // binder is wrapped in a RewardItemProxy.
                IBinder strongBinder = parcel.readStrongBinder();
                RewardItemHolder rewardItem = null;
                if (strongBinder != null) {
                    IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    if (queryLocalInterface instanceof RewardItemHolder) {
                        rewardItem = (RewardItemHolder) queryLocalInterface;
                    } else {
                        rewardItem = new RewardItemProxy(strongBinder);
                    }
                }
                ParcelHelper.finishReading(parcel);
                onRewardItem(rewardItem);
                break;
            case 4:
                int readInt = parcel.readInt();
                ParcelHelper.finishReading(parcel);
                onCode(readInt);
                break;
            case 5:
                zze status = (zze) ParcelHelper.readTyped(parcel, zze.CREATOR);
                ParcelHelper.finishReading(parcel);
                onStatusParcel(status);
                break;
            case 6:
                zzj();
                break;
            case 7:
                zzk();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
