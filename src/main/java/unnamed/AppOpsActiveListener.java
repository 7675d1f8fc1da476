/*
 * Records app-op activity changes on a tracker object: on activation it stamps the current time
 * and sets the active flag, and on deactivation it sets a duration measured from the tracker's
 * startTime and then clears the flag. The mode byte decides how the untyped target is treated.
 * Mode 0 casts it to OpTracker and updates it without locking. Any other mode casts it to
 * AppOpsHolder and makes the same updates inside that holder's monitor.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpsActiveListener implements AppOpsManager.OnOpActiveChangedListener {

    /**
     * Must match the type of target: a mismatched pair fails with ClassCastException on the first
     * callback.
     */
    public final byte mode;
    public final Object target;

    public AppOpsActiveListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        switch (this.mode) {
            case 0:
                OpTracker tracker = (OpTracker) this.target;
                if (active) {
                    tracker.lastActivatedAt = System.currentTimeMillis();
                    tracker.isActive = true;
                    return;
                }
                long now = System.currentTimeMillis();
                // Example: startTime 1000 and now 1500 set duration to 500. A startTime of 0, or a
                // clock that reads earlier than startTime, leaves the previous duration as it was.
                if (tracker.startTime > 0 && now >= tracker.startTime) {
                    tracker.duration = now - tracker.startTime;
                }
                tracker.isActive = false;
                return;
            default:
                AppOpsHolder holder = (AppOpsHolder) this.target;
                // Locks on the holder itself, so code synchronizing on the same holder sees these
                // field updates together.
                synchronized (holder) {
                    if (active) {
                        holder.lastActivatedAt = System.currentTimeMillis();
                        holder.isActive = true;
                    } else {
                        long now2 = System.currentTimeMillis();
                        long startTime = holder.startTime;
                        if (startTime > 0 && now2 >= startTime) {
                            holder.duration = now2 - startTime;
                        }
                        holder.isActive = false;
                    }
                }
                return;
        }
    }
}
