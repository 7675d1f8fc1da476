/*
 * Performs one of five operations on a ComposeHostView, picked by the mode byte fixed at
 * construction; transform casts its argument to the type that mode expects.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class OwnerDispatcher implements ValueMapper {

    public final byte mode;
    public final ComposeHostView view;

    public OwnerDispatcher(ComposeHostView view, byte mode) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * Mode 0 builds a VideoViewHolder from a LaunchScope, 1 runs a TimeSupplier on the view's
     * thread, 2 moves focus, 3 returns the saved state registry, any other returns the scroll
     * capture flag.
     */
    @Override
    public final Object transform(Object obj) {
        byte b = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        ComposeHostView view = this.view;
        switch (b) {
            case 0:
                return new VideoViewHolder(view, view.getTextInputService(), (LaunchScope) obj);
            case 1:
                TimeSupplier action = (TimeSupplier) obj;
                Handler handler = view.getHandler();
                // Without a handler looper is null; if the current thread also lacks a looper the
                // action runs directly, otherwise it is posted, or dropped when no handler exists.
                Looper looper = handler == null ? null : handler.getLooper();
                Looper myLooper = Looper.myLooper();
                // Run directly when already on the view's thread, otherwise post to it.
                if (looper == myLooper) {
                    action.getNowMillis();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new ActionRunnable(action, (byte) 0));
                    }
                }
                return unit;
            // The argument carries a focus direction value.
            case 2:
                ((FocusController) view.getFocusOwner()).moveFocus(((FocusDirectionValue) obj).value, false);
                return unit;
            case 3:
                return view.getSavedStateRegistry();
            default:
                return view.getScrollCaptureInProgress();
        }
    }
}
