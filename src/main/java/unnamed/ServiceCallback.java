/*
 * Binder interface that delivers one zzno value on each onResult call.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzno;

public interface ServiceCallback extends IInterface {
   void onResult(zzno value);
}
