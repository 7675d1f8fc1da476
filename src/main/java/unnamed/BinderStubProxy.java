/*
 * Wraps an IBinder connection, descriptor and marker byte as an IRemoteService through
 * RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderStubProxy extends RemoteProxy implements IRemoteService {
  public BinderStubProxy(IBinder conn, String desc, byte marker) {
    super(conn, desc, marker);
  }
}
