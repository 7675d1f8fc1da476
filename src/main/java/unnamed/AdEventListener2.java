/*
 * Binder-style callback interface that reports an error object, completion, or a string message.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventListener2 extends IInterface
{
    void onError(final zze error);

    void onComplete();

    void onMessage(final String message);
}
