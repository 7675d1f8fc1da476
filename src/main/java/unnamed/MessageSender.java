/*
 * Wraps one Handler and hands out PooledMessage objects from a static pool shared by all
 * instances. Each one is filled with a Message obtained from that handler. The remaining methods
 * forward post, send and remove calls straight to the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessageSender {
  /**
   * Starts with capacity 50 and is touched only inside obtain, under its own lock.
   */
  public static final ArrayList messagePool = new ArrayList(50);
  public final Handler handler;

  public MessageSender(Handler handler) {
    this.handler = handler;
  }

  public static PooledMessage obtain() {
    synchronized (messagePool) {
      PooledMessage message;
      if (messagePool.isEmpty()) {
        message = new PooledMessage();
      } else {
        // Takes the last entry, so no elements shift.
        message = (PooledMessage) messagePool.remove(messagePool.size() - 1);
      }

      return message;
    }
  }

  public final PooledMessage obtainMessage(int what) {
    PooledMessage message = obtain();
    message.message = handler.obtainMessage(what);
    return message;
  }

  public final PooledMessage obtainMessageWithArgs(int what, int arg1, int arg2) {
    PooledMessage message = obtain();
    message.message = handler.obtainMessage(what, arg1, arg2);
    return message;
  }

  public final PooledMessage obtainMessageWithObj(int what, Object obj) {
    PooledMessage message = obtain();
    message.message = handler.obtainMessage(what, obj);
    return message;
  }

  public final void post(Runnable runnable) {
    handler.post(runnable);
  }

  public final void removeAllCallbacks() {
    // A null token removes every pending callback and message on this handler.
    handler.removeCallbacksAndMessages(null);
  }

  public final void removeMessages(int what) {
    // Checks that what is non-zero through MediaUiUtils.ensureCondition before removing.
    MediaUiUtils.ensureCondition(what != 0);
    handler.removeMessages(what);
  }

  public final void sendEmptyMessage(int what) {
    handler.sendEmptyMessage(what);
  }

  public final void sendEmptyMessageDelayed(int what, int delayMillis) {
    handler.sendEmptyMessageDelayed(what, delayMillis);
  }
}
