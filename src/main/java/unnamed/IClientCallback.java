/*
 * An Android IInterface with three callbacks that take a zze, a NativeAdProxy and a message
 * string.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface IClientCallback extends IInterface {
    void onAdEvent(zze error);

    void onSignalEvent(NativeAdProxy proxy);

    void onErrorMessage(String message);
}
