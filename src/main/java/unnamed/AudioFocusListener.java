/*
 * Receives Android audio focus changes and hands each one to the held xo7 by passing a code to its
 * e method: 2 for gain, 1 for loss, 3 for transient loss and 4 for ducking. Gain, loss and
 * transient loss also post message 33 through pn8.i() when manager.c is non-null. Unknown codes
 * are only logged.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final xo7 focusManager;

  public AudioFocusListener(xo7 focusManager) {
    this.focusManager = focusManager;
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    xo7 manager = this.focusManager;

    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_GAIN:
        {
          // On gain, e(2) runs before the message is built. The message's first argument is 1
          // here, -1 on loss and 0 on transient loss.
          manager.e(2);

          w2a player = manager.c;
          if (player != null) {
            Handler handler = player.G.a;
            mn8 builder = pn8.i();
            builder.a = handler.obtainMessage(33, 1, 0);
            builder.a();
          }
          break;
        }

      case AudioManager.AUDIOFOCUS_LOSS:
        {
          w2a player = manager.c;
          if (player != null) {
            Handler handler = player.G.a;
            mn8 builder = pn8.i();
            builder.a = handler.obtainMessage(33, -1, 0);
            builder.a();
          }
          // On permanent loss the message goes out first, then d() and e(1) run in that order.
          manager.d();
          manager.e(1);
          break;
        }

      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        {
          w2a player = manager.c;
          if (player != null) {
            Handler handler = player.G.a;
            mn8 builder = pn8.i();
            builder.a = handler.obtainMessage(33, 0, 0);
            builder.a();
          }
          manager.e(3);
          break;
        }

      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        // Ducking posts no handler message and only passes 4 to e.
        manager.e(4);
        break;

      default:
        // The builder is sized for the 27-character prefix plus the code's digits, e.g. -3 gives
        // 27 + 2 = 29.
        int length = String.valueOf(focusChange).length();
        LogHelper.appendAndLog(
            new StringBuilder(length + 27),
            "Unknown focus change type: ",
            focusChange,
            "AudioFocusManager");
    }
  }
}
