/*
 * Turns fling gestures into focus moves on the focus owner reached through the shared GlProgram's
 * dispatcher. The other gesture callbacks do nothing, and every boolean callback reports the event
 * as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingListener implements GestureDetector.OnGestureListener {

    public final GlProgram state;

    public FlingListener(GlProgram state) {
        this.state = state;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent event) {
    }

    @Override
    public final boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        GlProgram state = this.state;
        OwnerDispatcher ownerDispatcher = (OwnerDispatcher)state.dispatcher;
        // While disabled is set, the first branch is taken and its inner test fails, so no fling
        // moves focus.
        int i = state.disabled ? 1 : 0;
        // Orientation 1 moves focus on horizontal flings, orientation 2 on vertical ones.
        if (i != 0|| state.orientation != 1) {
            // In orientation 2 only a mostly vertical fling counts; positive velocityY (downward
            // on screen) gives direction 1, else 2. Example: velocityX 100, velocityY -900 moves
            // focus with 2.
            if(i == 0 && this.state.orientation == 2 && Math.abs(velocityY) > Math.abs(velocityX))
                ((FocusController)ownerDispatcher.owner.getFocusOwner()).moveFocus(velocityY > 0.0f ? 1 : 2, false);
        } else if (Math.abs(velocityX) > Math.abs(velocityY)) {
            ((FocusController)ownerDispatcher.owner.getFocusOwner()).moveFocus(velocityX > 0.0f ? 1 : 2, false);
            return true;
        }
        return true;
    }
}
