/*
 * On popup dismissal, removes layout listener A from the ViewTreeObserver of B's g0 view, and
 * skips the removal when that observer is null.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class ll implements PopupWindow.OnDismissListener {
    public final ml B;
    public final hl A;

    public ll(ml owner, hl layout) {
        this.B = owner;
        this.A = layout;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver vto = B.g0.getViewTreeObserver();
        if (vto != null) {
            vto.removeGlobalOnLayoutListener(A);
        }
    }
}
