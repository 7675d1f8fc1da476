/*
 * Turns incoming Binder transactions into calls on the AdOverlay methods that subclasses supply,
 * and hands callers a usable AdOverlay for a binder. asInterface returns the in-process object
 * when the binder has one and otherwise wraps the binder in an AdOverlayProxy. onTransact reads
 * each call's arguments from the request parcel in a fixed order, runs the matching method, and
 * then writes the no-exception marker and any result to the reply parcel.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AdOverlayStub extends RemoteStub implements AdOverlay {
    /**
     * The descriptor passed here must match the string asInterface looks up, or
     * queryLocalInterface would never find this object.
     */
    public AdOverlayStub() {
        super("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }

    /**
     * A null binder gives null. A binder in the same process yields its local AdOverlay directly,
     * and any other binder is wrapped in a new AdOverlayProxy.
     */
    public static AdOverlay asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
        if (queryLocalInterface instanceof AdOverlay) {
            return (AdOverlay) queryLocalInterface;
        }
        return new AdOverlayProxy(obj);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Each code maps to one handler. Arguments are read in the exact order the sender wrote
        // them, and checkNoDataRemaining runs after the last read and before the handler.
        if (i == 1) {
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.checkNoDataRemaining(parcel);
            onCreate(bundle);
            parcel2.writeNoException();
            return true;
        } else if (i == 2) {
            onStart();
            parcel2.writeNoException();
            return true;
        } else if (i == 3) {
            onResume();
            parcel2.writeNoException();
            return true;
        } else if (i == 4) {
            onPause();
            parcel2.writeNoException();
            return true;
        } else if (i == 5) {
            onStop();
            parcel2.writeNoException();
            return true;
        } else if (i == 6) {
            Bundle bundle2 = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.checkNoDataRemaining(parcel);
            onSaveState(bundle2);
            parcel2.writeNoException();
            // The same Bundle is written back after onSaveState, so whatever the handler put into
            // it reaches the caller in the reply.
            ParcelHelper.writeParcelable(parcel2, bundle2);
            return true;
        } else if (i == 7) {
            onDestroy();
            parcel2.writeNoException();
            return true;
        } else if (i == 8) {
            onBackPressed();
            parcel2.writeNoException();
            return true;
        } else if (i == 9) {
            onUserLeave();
            parcel2.writeNoException();
            return true;
        } else if (i == 10) {
            onFinish();
            parcel2.writeNoException();
            return true;
        } else if (i == 11) {
            boolean isEnabled = isEnabled();
            parcel2.writeNoException();
            ClassLoader classLoader = ParcelHelper.classLoader;
            // The boolean goes over the wire as an int, 1 for true and 0 for false.
            parcel2.writeInt(isEnabled ? 1 : 0);
            return true;
        } else if (i == 12) {
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            Intent intent = (Intent) ParcelHelper.readParcelable(parcel, Intent.CREATOR);
            ParcelHelper.checkNoDataRemaining(parcel);
            onActivityResult(readInt, readInt2, intent);
            parcel2.writeNoException();
            return true;
        } else if (i == 13) {
            // Code 13 reaches no AdOverlay method and passes the received binder straight to
            // BinderHelper.attachCallback.
            BinderHelper.attachCallback(parcel.readStrongBinder());
            ParcelHelper.checkNoDataRemaining(parcel);
            parcel2.writeNoException();
            return true;
        } else if (i == 14) {
            onNewIntent();
            parcel2.writeNoException();
            return true;
        } else if (i != 15) {
            return false;
        } else {
            // Code 15 reads a request code, then a string array, then an int array, in that order.
            int readInt3 = parcel.readInt();
            String[] createStringArray = parcel.createStringArray();
            int[] createIntArray = parcel.createIntArray();
            ParcelHelper.checkNoDataRemaining(parcel);
            onRequestPermissionsResult(readInt3, createStringArray, createIntArray);
            parcel2.writeNoException();
            return true;
        }
    }
}
