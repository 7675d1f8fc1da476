/*
 * Counts touch actions and sums the path length of the current gesture, measured in raw screen
 * coordinates between successive down, move and up events.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchStats {
    public double lastRawY;
    public long downCount;
    public double totalDistance;
    public long moveCount;
    public long upCount;
    public float downX;
    public float downY;
    public float downRawX;
    public float downRawY;
    public long cancelCount;
    public double lastRawX;

    public final void trackMotion(MotionEvent motionEvent) {
        // getAction is compared whole, so only plain down, up, move and cancel are handled;
        // pointer events for extra fingers fall to default and are ignored.
        switch (motionEvent.getAction()) {
            default: {
                return;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel only increments its counter; totalDistance and the last point stay as
                // they were.
                this.cancelCount += 1L;
                return;
            }
            case MotionEvent.ACTION_DOWN: {
                this.downCount += 1L;
                // Each down starts a new path: distance resets and both the local and raw start
                // points are recorded.
                this.totalDistance = 0.0;
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                this.downRawX = motionEvent.getRawX();
                this.downRawY = motionEvent.getRawY();
                return;
            }
            case MotionEvent.ACTION_MOVE: {
                // Batched history samples count as moves, but distance uses only the current
                // point, a straight line from the last stored point, e.g. (0,0) to (3,4) adds 5.
                this.moveCount += (long)(1 + motionEvent.getHistorySize());
                double lastX = this.lastRawX;
                double lastY = this.lastRawY;
                double distance = this.totalDistance;
                this.totalDistance = distance + Math.hypot((double)motionEvent.getRawX() - lastX, (double)motionEvent.getRawY() - lastY);
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
                return;
            }
            case MotionEvent.ACTION_UP: {
                this.upCount += 1L;
                double lastX = this.lastRawX;
                double lastY = this.lastRawY;
                double distance = this.totalDistance;
                // Up adds the final leg of the path the same way.
                this.totalDistance = distance + Math.hypot((double)motionEvent.getRawX() - lastX, (double)motionEvent.getRawY() - lastY);
                this.lastRawX = motionEvent.getRawX();
                this.lastRawY = motionEvent.getRawY();
            }
        }
    }
}
