/*
 * Forwards parameter writes to a delegate, always passing the stored key as the target and
 * ignoring the caller's target.
 */
package unnamed;

import java.util.Map;

public final class KeyedDelegateWriter implements ParamsWriter {
   public final WebHost key;
   public final ParamsWriter delegate;

   public KeyedDelegateWriter(WebHost key, ParamsWriter delegate) {
      this.key = key;
      this.delegate = delegate;
   }

   @Override
   public final void write(Object target, Map params) {
      this.delegate.write(this.key, params);
   }
}
