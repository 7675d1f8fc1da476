/*
 * Runs one of four actions against a shared text state, chosen by the type byte: delivering a
 * callback on the view's handler thread, invalidating the current action mode, invalidating only
 * its content rectangle, or starting the text observer and returning a TextStateEffect.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

public final class ActionModeInvalidator implements ValueCallback {
    public final byte type;
    public final TextState host;

    public ActionModeInvalidator(TextState textState, byte b) {
        this.type = b;
        this.host = textState;
    }

    @Override // unnamed.ValueCallback
    public final Object invokeAction(Object obj) {
        byte b = this.type;
        UnitResult unit = UnitResult.INSTANCE;
        TextState textState = this.host;
        switch (b) {
            case 0:
                ActionCallback actionCallback = (ActionCallback) obj;
                View view = textState.view;
                Handler handler = view.getHandler();
                // Runs the callback inline when the current thread's looper is the view's handler
                // looper, and otherwise posts it. With no handler nothing is posted, but if the
                // calling thread also has no looper, both sides are null and the callback runs
                // inline.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    actionCallback.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new CallbackRunnable(actionCallback, (byte) 1));
                    }
                }
                return unit;
            case 1:
                ActionMode actionMode = textState.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return unit;
            case 2:
                ActionMode actionMode2 = textState.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return unit;
            default:
                EffectScope effectScope = (EffectScope) obj;
                textState.textObserver.start();
                return new TextStateEffect(textState, (byte) 2);
        }
    }
}
