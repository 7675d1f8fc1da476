/*
 * Routes content change callbacks by kind. Kind 1 handles the Uri overload by calling t on an i80
 * target, and kind 0 handles the boolean overload by calling onDataChanged(true) on a TextSink.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {
   public final byte kind;
   public final Object target;

   public ContentChangeObserver(Object target, Handler handler, byte kind) {
      super(handler);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChange(boolean selfChange, Uri uri) {
      switch(this.kind) {
      case 1:
         ((i80)this.target).t(jt6.a);
         return;
      default:
         // The default Uri overload calls onChange(boolean), so kind 0 still gets it.
         super.onChange(selfChange, uri);
      }
   }

   @Override
   public final void onChange(boolean selfChange) {
      switch(this.kind) {
      case 0:
         ((TextSink)this.target).onDataChanged(true);
         return;
      default:
         super.onChange(selfChange);
      }
   }
}
