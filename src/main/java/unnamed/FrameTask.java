/*
 * Runs one of three actions on a Choreographer frame, chosen by kind. Kind 0 runs a TaskRunnable3.
 * Kind 1 posts a FrameDelayedPoster to the main looper after a randomized delay. Any other kind
 * treats the target as a TrimmerBar: while it is zooming and the overscroll force is non-zero,
 * each frame moves the viewport anchor in proportion to the time since the last frame, moves the
 * active handle, and re-posts the bar's own frameCallback, so the loop continues frame by frame
 * until cancelled.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.torvino.utils.TrimmerBar;

import java.util.Random;

public final class FrameTask implements Choreographer.FrameCallback {

    // Selects which action doFrame runs on the target
    public final byte kind;
    public final Object target;

    public FrameTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The initializer argument is ignored. The task always takes kind 1, with the context as its
     * target.
     */
    public FrameTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = (byte) 1;
        this.target = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((TaskRunnable3) obj).run();
                return;
            case 1:
                Context appContext = (Context) obj;
                // On API 28 and later an asynchronous main-thread handler is used, whose messages
                // are not held back by synchronization barriers.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int nextInt = new Random().nextInt(1000);
                // The delay is 5000 ms plus 0–999 ms, so a random draw of 437 gives 5437 ms.
                handler.postDelayed(new FrameDelayedPoster(appContext, (byte) 1), nextInt + 5000);
                return;
            default:
                TrimmerBar trimmerBar = (TrimmerBar) obj;
                ColorMatrixColorFilter colorMatrixColorFilter = TrimmerBar.thumbHighlightFilter;
                // The loop stops as soon as either flag is cleared, and also when the force
                // becomes zero.
                if (trimmerBar.isFrameScheduled && trimmerBar.isZooming) {
                    TrimZoom trimZoom = trimmerBar.viewport;
                    double overscrollForce = trimZoom.overscrollForce(trimmerBar.currentTouchX, trimmerBar.getWidth(), trimmerBar.density * 36.0d, trimmerBar.density * 1000.0d);
                    if (overscrollForce == 0.0d) {
                        trimmerBar.cancelFrameCallback();
                    } else {
                        // A frameStartTime of 0 marks the first frame: nothing moves, and only the
                        // time is recorded below, giving later frames a starting point.
                        if (trimmerBar.frameStartTime != 0) {
                            ValueAnimator valueAnimator = trimmerBar.zoomAnimator;
                            // While the zoom animator runs, the viewport is left alone, but the
                            // callback is still re-posted.
                            if (valueAnimator == null || !valueAnimator.isRunning()) {
                                int activeHandlePosition = trimmerBar.getActiveHandlePosition();
                                TrimZoom trimZoom2 = trimmerBar.viewport;
                                // The force is scaled by the elapsed seconds. A force of 500 over
                                // 16,000,000 ns adds 8 to anchorMs, so 2000 becomes 2008.
                                double newAnchorMs = trimZoom2.anchorMs + (((frameTimeNanos - trimmerBar.frameStartTime) * overscrollForce) / 1.0E9d);
                                trimmerBar.viewport = TrimZoom.copy(trimZoom2, 0.0d, newAnchorMs, 0.0d, 47);
                                trimmerBar.moveActiveHandle(trimmerBar.currentTouchX);
                                ImageView imageView = trimmerBar.leftThumb;
                                if (imageView == null) {
                                    i13.O("leftThumb");
                                    throw null;
                                }
                                double intrinsicWidth = imageView.getDrawable().getIntrinsicWidth();
                                double clamp = vr3.j(trimmerBar.currentTouchX - trimmerBar.dragOffset, intrinsicWidth, trimmerBar.getWidth() - intrinsicWidth);
                                // If the time under the bounded thumb position drifts more than
                                // 100 ms from the handle's position, the viewport is copied again
                                // with the handle position and that x.
                                if (Math.abs(trimmerBar.viewport.xToMs(clamp) - trimmerBar.getActiveHandlePosition()) > 100.0d) {
                                    trimmerBar.viewport = TrimZoom.copy(trimmerBar.viewport, 0.0d, trimmerBar.getActiveHandlePosition(), clamp, 15);
                                }
                                // Listeners hear about the change only when the handle position
                                // actually differs from the one saved before the move.
                                if (trimmerBar.getActiveHandlePosition() != activeHandlePosition) {
                                    trimmerBar.notifyHandleChanged(trimmerBar.activeHandle, false);
                                }
                                trimmerBar.updateThumbLayout();
                            }
                        }
                        // The stamp is updated on every continuing frame, so the next delta covers
                        // only one frame interval.
                        trimmerBar.frameStartTime = frameTimeNanos;
                        Choreographer.getInstance().postFrameCallback(trimmerBar.frameCallback);
                    }
                } else {
                    trimmerBar.cancelFrameCallback();
                }
                return;
        }
    }
}
