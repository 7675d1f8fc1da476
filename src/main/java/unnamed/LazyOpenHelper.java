/*
 * Delays building the opened database until it is needed. The constructor wraps an OpenFactory in
 * a LazyValue, and getWritableDatabase forces it. setWriteAheadLoggingEnabled and close act on the
 * delegate only if it already exists, and loggingEnabled always records the last requested
 * setting.
 */
package unnamed;

import android.content.Context;

public final class LazyOpenHelper implements OpenHelper {
   public final Context context;
   public final String name;
   public final OpenCallback callback;
   public final boolean readOnly;
   public final boolean primary;
   public final LazyValue lazyDelegate;
   public boolean loggingEnabled;

   @Override
   public final String getDatabaseName() {
      return this.name;
   }

   @Override
   public final void setWriteAheadLoggingEnabled(boolean enabled) {
      LazyValue delegate = this.lazyDelegate;
      // Checking isInitialized means changing a setting never creates the database.
      if (delegate.isInitialized()) {
         ((OpenedDatabase) delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
      }

      this.loggingEnabled = enabled;
   }

   @Override
   public final Database getWritableDatabase() {
      return ((OpenedDatabase) this.lazyDelegate.getValue()).open(true);
   }

   @Override
   public final void close() {
      // close never forces creation, so closing a helper that was never opened does nothing.
      LazyValue delegate = this.lazyDelegate;
      if (delegate.isInitialized()) {
         ((OpenedDatabase) delegate.getValue()).close();
      }
   }

   public LazyOpenHelper(Context context, String name, OpenCallback callback, boolean readOnly, boolean primary) {
      this.context = context;
      this.name = name;
      this.callback = callback;
      this.readOnly = readOnly;
      this.primary = primary;
      // The factory gets this helper and tag 25; nothing is built until the first getValue.
      OpenFactory factory = new OpenFactory(this, (byte) 25);
      this.lazyDelegate = new LazyValue(factory);
   }
}
