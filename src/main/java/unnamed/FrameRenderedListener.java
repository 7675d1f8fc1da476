/*
 * Forwards MediaCodec frame-rendered callbacks to a FrameOwner. Below API level 30, the 64-bit
 * presentation timestamp is split into two ints and sent as message 0 at the front of the owner's
 * handler queue. From level 30 on, owner.onFrameTimestamp is called directly. Both kind values
 * follow the same path, and the factory argument is not stored.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {

    @Override
    public void onFrameRendered(final MediaCodec codec, final long presentationTimestamp, final long nanoTime) {
        switch (this.kind) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    final Handler handler = this.owner.handler;
                    // The high and low 32 bits travel as arg1 and arg2, so a receiver must rebuild
                    // the value as ((long) hi << 32) | (lo & 0xFFFFFFFFL). For example, 5000000000
                    // splits into hi 1 and lo 705032704.
                    final int hi = (int) (presentationTimestamp >> 32);
                    int lo = (int) presentationTimestamp;
                    final Message message = Message.obtain(handler, 0, hi, lo);
                    // Sending to the front of the queue places the frame ahead of messages already
                    // pending.
                    handler.sendMessageAtFrontOfQueue(message);
                } else {
                    this.owner.onFrameTimestamp(presentationTimestamp);
                }
                break;
            default:
                if (Build.VERSION.SDK_INT < 30) {
                    final Handler handler = this.owner.handler;
                    final int hi = (int) (presentationTimestamp >> 32);
                    int lo = (int) presentationTimestamp;
                    final Message message = Message.obtain(handler, 0, hi, lo);
                    handler.sendMessageAtFrontOfQueue(message);
                } else {
                    this.owner.onFrameTimestamp(presentationTimestamp);
                }
        }
    }

    public final FrameOwner owner;

    public final byte kind;

    public FrameRenderedListener(final FrameOwnerFactory factory, final FrameOwner owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
