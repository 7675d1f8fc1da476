/*
 * Receives remote calls for a rewarded video mediation listener over Android Binder and turns each
 * transaction code into a call on the RewardedVideoAdCallbacks methods. onTransact reads the
 * arguments each code expects from the incoming parcel in order, calls ParcelUtils.checkFullyRead,
 * invokes the callback and writes a no-exception reply. Unknown codes return false and leave the
 * transaction unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcdf;

public abstract class RewardedVideoAdListenerStub extends RemoteBinder implements RewardedVideoAdCallbacks {
    public RewardedVideoAdListenerStub() {
        // Interface descriptor handed to the base binder for this listener.
        super("com.google.android.gms.ads.internal.reward.mediation"
                + ".client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Transaction codes and argument order form the wire contract: each case must read values
        // in the order the sender wrote them.
        switch (i) {
            case 1: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onInitialized(wrapper);
                break;
            }
            // The wrapper binder and the int are read but not passed on, so the parcel is consumed
            // before checkFullyRead, and onInitializationFailed takes no arguments.
            case 2: {
                WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                onInitializationFailed();
                break;
            }
            case 3: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onAdLoaded(wrapper);
                break;
            }
            case 4: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onAdOpened(wrapper);
                break;
            }
            case 5: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onVideoStarted(wrapper);
                break;
            }
            case 6: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onAdClosed(wrapper);
                break;
            }
            // Besides the wrapper, this code reads a typed reward object through zzcdf.CREATOR and
            // passes both on.
            case 7: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                zzcdf reward = (zzcdf) ParcelUtils.readTyped(parcel, zzcdf.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                onRewarded(wrapper, reward);
                break;
            }
            case 8: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onAdLeftApplication(wrapper);
                break;
            }
            // The int after the wrapper is the error code handed to onAdFailedToLoad.
            case 9: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                int errorCode = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                onAdFailedToLoad(wrapper, errorCode);
                break;
            }
            // The wrapper is read only to consume it; onVideoCompleted takes no arguments.
            case 10: {
                WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onVideoCompleted();
                break;
            }
            case 11: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onAdClicked(wrapper);
                break;
            }
            // Reads a Bundle and invokes no callback, yet still writes the reply below.
            case 12: {
                Bundle bundle = (Bundle) ParcelUtils.readTyped(parcel, Bundle.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                break;
            }
            case 13: {
                WrappedObject wrapper = WrappedObjectStub.fromBinder(parcel.readStrongBinder());
                ParcelUtils.checkFullyRead(parcel);
                onAdImpression(wrapper);
                break;
            }
            default:
                return false;
        }
        // Reached only by handled codes, each of which gets a no-exception reply before true is
        // returned.
        parcel2.writeNoException();

        return true;
    }
}
