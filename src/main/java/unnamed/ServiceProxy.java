/*
 * Binder proxy for ServiceInterface; all of its behaviour comes from BinderProxyBase, given the
 * remote binder and descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase implements ServiceInterface {
   public ServiceProxy(IBinder remote, String descriptor) {
      super(remote, descriptor);
   }
}
