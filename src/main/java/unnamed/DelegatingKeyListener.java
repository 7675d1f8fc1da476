/*
 * Wraps another KeyListener and forwards every call to it. The exception is delete and
 * forward-delete presses, which first go to DecoderInfo.handleDelete. When that consumes the key,
 * the meta state is adjusted and the delegate is never asked.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class DelegatingKeyListener implements KeyListener {
  public final KeyListener delegate;

  public DelegatingKeyListener(KeyListener keyListener) {
    delegate = keyListener;
  }

  @Override
  public final void clearMetaKeyState(View view, Editable editable, int i) {
    delegate.clearMetaKeyState(view, editable, i);
  }

  @Override
  public final int getInputType() {
    return delegate.getInputType();
  }

  @Override
  public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
    boolean zHandled = false;
    // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL.
    if (i != 67 ? i == 112 && DecoderInfo.handleDelete(editable, keyEvent, true) : DecoderInfo.handleDelete(editable, keyEvent, false)) {
      // Resets meta keys latched for this press, as the framework's own listeners do after
      // handling a key.
      MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
      return true;
    }
    if (delegate.onKeyDown(view, editable, i, keyEvent)) {
      zHandled = true;
    }
    return zHandled;
  }

  @Override
  public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
    return delegate.onKeyOther(view, editable, keyEvent);
  }

  @Override
  public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
    return delegate.onKeyUp(view, editable, i, keyEvent);
  }
}
