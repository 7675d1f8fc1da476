/*
 * Wraps an IBinder as an IInterface whose asBinder returns it unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteBinderHolder implements IInterface {

  public final IBinder binder;

  public RemoteBinderHolder(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
