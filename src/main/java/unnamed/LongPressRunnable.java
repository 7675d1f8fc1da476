/*
 * Runs one of two delayed touch steps for a TouchForwarder, chosen by kind. Kind 0 only stops the
 * source's parent from intercepting touches. The other kind starts forwarding: it clears pending
 * callbacks, checks that forwarding may begin, cancels the source view's own gesture, and marks
 * the holder as forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
    public final byte kind;
    public final TouchForwarder holder;

    public LongPressRunnable(TouchForwarder csh, byte kind) {
        this.kind = kind;
        this.holder = csh;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ViewParent vpt = this.holder.source.getParent();
                if (vpt != null) {
                    // The parent can be null when the view is detached, so the request is skipped
                    // in that case.
                    vpt.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                TouchForwarder mc = this.holder;
                mc.clearCallbacks();
                View v = mc.source;
                // Forwarding needs an enabled view that is not long-clickable and approval from
                // onForwardingStarted.
                if (v.isEnabled() && !v.isLongClickable() && mc.onForwardingStarted()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    long now = SystemClock.uptimeMillis();
                    // Send ACTION_CANCEL to the source view so it drops its own touch handling
                    MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                    v.onTouchEvent(event);
                    event.recycle();
                    // The flag is set only after the cancel event has been delivered.
                    mc.forwarding = true;
                }
                return;
            }
        }
    }
}
