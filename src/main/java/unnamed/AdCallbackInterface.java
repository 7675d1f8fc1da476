/*
 * Binder-style callback interface receiving an error object, a request parcel or a text message.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallbackInterface extends IInterface {
    void onEvent(zze error);

    void onRequest(RequestParcel request);

    void onMessage(String message);
}
