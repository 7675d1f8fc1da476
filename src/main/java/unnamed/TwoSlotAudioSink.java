/*
 * Implements an audio sink that keeps at most two queued input buffers with their presentation
 * times. Each buffer goes back to the base class only when playback passes the next one, or when
 * flushPending runs.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Objects;

public final class TwoSlotAudioSink extends AudioSinkBase {
    public final QueuedInput[] slots;
    public int queueSize;

    public TwoSlotAudioSink(final Context context, final boolean flag) throws AdLoadException {
        super(context, 2, flag);
        this.slots = new QueuedInput[2];
    }

    @Override
    public final void flush() {
        // Only the count is reset; old slot references stay until later queues overwrite them.
        this.queueSize = 0;
        super.flush();
    }

    /**
     * Empty so that buffers are not returned here; releaseUpTo and flushPending pass them to the
     * base class instead.
     */
    @Override
    public final void onBufferRead(final RenderRequest byteBuffer) {
    }

    @Override
    public final void onQueueInput(final Texture texture, final RenderRequest byteBuffer, final long presentationTimeUs) {
        // A third queue without a release in between fails this check. The slot stores the newest
        // element of the pool queue, and requireNonNull throws if that queue is empty.
        StateChecks.check(this.queueSize < 2);
        super.onQueueInput(texture, byteBuffer, presentationTimeUs);
        final int index = this.queueSize++;
        final ArrayDeque queue = this.pool.queue;
        this.slots[index] = new QueuedInput(Objects.requireNonNull(queue.isEmpty() ? null : (RenderRequest) queue.getLast()), presentationTimeUs);
    }

    public final void releaseUpTo(final long timeUs) {
        if (this.queueSize < 2) {
            return;
        }
        final QueuedInput queuedInput = this.slots[1];
        final long b = queuedInput.timeUs;
        // Example: with slots at 100 and 200, releaseUpTo(150) keeps both and releaseUpTo(200)
        // frees the first.
        if (timeUs < b) {
            return;
        }
        // The second slot becomes the first and the old first buffer is released.
        final QueuedInput queuedInput2 = this.slots[0];
        this.slots[0] = queuedInput;
        --this.queueSize;
        super.onBufferRead(queuedInput2.buffer);
    }

    public final void flushPending() {
        for (int i = 0; i < this.queueSize; ++i) {
            super.onBufferRead(this.slots[i].buffer);
        }
        this.queueSize = 0;
    }
}
