/*
 * Forwards a PopupWindow dismissal to its PopupController.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final PopupController controller;

    public PopupDismissListener2(PopupController controller) {
        this.controller = controller;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.controller.dismiss();
    }
}
