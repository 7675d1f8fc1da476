/*
 * Server-side dispatcher that decodes incoming Binder transactions by code and forwards them to
 * OfflineBufferingServiceImpl methods. Each case reads its arguments in the order the caller wrote
 * them, checks that no unread data is left, then casts this to the implementation and calls it.
 * Codes 1 to 6 end by writing a no-exception marker to the reply and returning true. Any other
 * code returns false without touching the reply. The cast needs every concrete subclass to be
 * OfflineBufferingServiceImpl.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public abstract class OfflineBufferingStub extends RemoteBinder implements OfflineBufferingService {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        switch (code) {
            case 1:
                Intent intent = (Intent) ParcelUtils.readParcelable(parcel, Intent.CREATOR);
                // Each case calls this after all of its reads, so a caller that sends extra
                // trailing data is caught before the handler runs.
                ParcelUtils.enforceNoDataAvail(parcel);
                ((OfflineBufferingServiceImpl) this).handleIntent(intent);
                break;
            case 2:
                ObjectWrapper wrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                String first = parcel.readString();
                String second = parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
                ((OfflineBufferingServiceImpl) this).handleOfflineData(wrapper, new zza(first, second, ""));
                break;
            case 3:
                ((OfflineBufferingServiceImpl) this).handleTrigger();
                break;
            case 4:
                ObjectWrapper targetWrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                ((OfflineBufferingServiceImpl) this).handleWrapper(targetWrapper);
                break;
            case 5:
                // Permissions and grant results arrive as two separate arrays and are passed on
                // without checking that their lengths match.
                String[] permissions = parcel.createStringArray();
                int[] grantResults = parcel.createIntArray();
                ObjectWrapper resultWrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(parcel);
                ((OfflineBufferingServiceImpl) this).onPermissions(permissions, grantResults, resultWrapper);
                break;
            case 6:
                ObjectWrapper dataWrapper = ObjectWrapperStub.asInterface(parcel.readStrongBinder());
                zza bufferingData = (zza) ParcelUtils.readParcelable(parcel, zza.CREATOR);
                ParcelUtils.enforceNoDataAvail(parcel);
                ((OfflineBufferingServiceImpl) this).handleOfflineData(dataWrapper, bufferingData);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    public OfflineBufferingStub(String str) {
        super(str);
    }
}
