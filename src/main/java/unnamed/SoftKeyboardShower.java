/*
 * Posts a request to show the keyboard for an EditText onto that view's handler. It holds the view
 * only weakly, so a pending request does not keep the view alive.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class SoftKeyboardShower extends CoroutineBuilder implements Runnable {
    public final WeakReference editTextRef;

    public SoftKeyboardShower(EditText editText) {
        editTextRef = new WeakReference<>(editText);
    }

    @Override // unnamed.CoroutineBuilder
    public final void scheduleShow() {
        // Returns quietly if the view has been collected or has no handler, as happens when it is
        // not attached to a window.
        EditText editText = (EditText) editTextRef.get();
        if (editText == null) {
            return;
        }
        Handler handler = editText.getHandler();
        if (handler == null) {
            return;
        }
        handler.post(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The view is read again here and may have been collected since the post; in that case
        // null is passed to KeyboardHelper.
        KeyboardHelper.showKeyboard((EditText) editTextRef.get(), 1);
    }
}
