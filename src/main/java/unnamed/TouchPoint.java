/*
 * Captures a motion event's x and y coordinates at construction.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchPoint {
	public final float x;
	public final float y;

	public TouchPoint(MotionEvent event) {
		this.x = event.getX();
		this.y = event.getY();
	}
}
