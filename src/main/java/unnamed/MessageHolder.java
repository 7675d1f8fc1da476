/*
 * Wraps a pooled Message. sendAndRelease sends it, clears the reference and returns this holder to
 * MessagePool.
 */
package unnamed;

import android.os.Message;

public final class MessageHolder {
   public Message message;

   public final void sendAndRelease() {
      Message msg = this.message;
      // Throws NullPointerException if called again before a new message is set.
      msg.sendToTarget();
      this.message = null;
      MessagePool.release(this);
   }
}
