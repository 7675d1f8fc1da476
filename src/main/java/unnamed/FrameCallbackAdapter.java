/*
 * Runs a callback on a Choreographer frame with the frame time in nanoseconds. It forwards the
 * callback's result to a sink through f, or an m45 wrapping anything the callback throws.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final xa0 resultSink;
    public final li2 frameComputer;

    /**
     * The owner argument is not stored.
     */
    public FrameCallbackAdapter(xa0 continuation, lg owner, li2 callback) {
        this.resultSink = continuation;
        this.frameComputer = callback;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        Object result;
        li2 callback = this.frameComputer;
        try {
            result = callback.c(Long.valueOf(j));
        } catch (Throwable th) {
            result = new m45(th);
        }
        this.resultSink.f(result);
    }
}
