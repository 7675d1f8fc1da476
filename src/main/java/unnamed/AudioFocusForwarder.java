/*
 * Relays audio focus changes to a wrapped listener on a chosen looper. Each constructor builds a
 * new Handler with no callback on the looper of the handler it receives, and records a kind: 0 for
 * a plain AudioManager listener and 1 for a FocusListener. onAudioFocusChange wraps the focus
 * change value in a task. Kind 0 hands that task to AspectMath.post. Any other kind runs the task
 * inline when already on the handler's looper, or posts it otherwise.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Forwards audio focus changes to a target listener on the looper of the given handler.
 */
public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {

    public final AudioManager.OnAudioFocusChangeListener target;

    public final byte kind;

    public final Handler handler;

    @Override
    public void onAudioFocusChange(final int focusChange) {
        switch (this.kind) {
            case 0:
                AspectMath.post(handler, new DispatchRunnable(this, focusChange, (byte) 0));
                break;
            default:
                FocusRunnable task = new FocusRunnable(this, focusChange, (byte) 4);
                String label = PlatformUtil.LABEL;
                Looper looper = handler.getLooper();
                // When the looper's thread is no longer alive, the task is silently dropped.
                if (looper.getThread().isAlive()) {
                    // On the same looper, the change is delivered at once instead of being queued
                    // behind other messages.
                    if (looper == Looper.myLooper()) {
                        task.run();
                    } else {
                        handler.post(task);
                    }
                }
        }
    }

    public AudioFocusForwarder(final AudioManager.OnAudioFocusChangeListener target, final Handler handler) {
        this.kind = 0;
        this.target = target;
        Looper looper = handler.getLooper();
        String label = AspectMath.LABEL;
        // Only the looper of the given handler is reused, so the forwarder owns its own Handler
        // instance.
        this.handler = new Handler(looper, (Handler.Callback) null);
    }

    public AudioFocusForwarder(final FocusListener listener, final Handler handler) {
        this.kind = 1;
        this.target = listener;
        Looper looper = handler.getLooper();
        String label = PlatformUtil.LABEL;
        this.handler = new Handler(looper, (Handler.Callback) null);
    }
}
