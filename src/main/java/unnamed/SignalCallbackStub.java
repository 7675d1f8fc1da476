/*
 * Binder stub that decodes calls arriving on the ISignalCallback interface and forwards them to a
 * QueryInfoGenerationCallback. onTransact reads each call's arguments from the parcel according to
 * the transaction code, then answers with writeNoException. A success builds a QueryInfo from two
 * strings and a bundle; a failure passes its message on.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzex;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class SignalCallbackStub extends RemoteBinder implements SignalCallback {
    public final QueryInfoGenerationCallback callback;

    public SignalCallbackStub(ServerResponse owner, QueryInfoGenerationCallback callback) {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply) {
        // Code 1 reads and discards two strings, code 2 reports a failure, and code 3 delivers
        // signals. Any other code returns false and writes no reply.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                } else {
                    String readString = data.readString();
                    String readString2 = data.readString();
                    Bundle bundle = (Bundle) ParcelUtils.createTyped(data, Bundle.CREATOR);
                    ParcelUtils.checkFinished(data);
                    // The parcel holds string, string, bundle in that order, but the second string
                    // becomes the third argument of onSignalsReady.
                    onSignalsReady(readString, bundle, readString2);
                }
            } else {
                String readString3 = data.readString();
                ParcelUtils.checkFinished(data);
                onFailure(readString3);
            }
        } else {
            data.readString();
            data.readString();
            ParcelUtils.checkFinished(data);
        }
        // Reached only for codes 1 to 3, after their arguments have been consumed and checked.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onFailure(String str) {
        callback.onFailure(str);
    }

    @Override
    public final void onSignalsReady(String str, Bundle bundle, String str2) {
        QueryInfo query = new QueryInfo(new zzex(str, bundle, str2));
        callback.onSuccess(query);
    }
}
