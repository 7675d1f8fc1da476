/*
 * Sends a view click to one of several unrelated actions. The kind byte, fixed at construction,
 * picks the action, and each case casts target to the type it needs. A target that does not match
 * its kind fails with a ClassCastException only when the view is clicked.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.overlay.zzm;

import java.util.Objects;

// Click listener shared by several views; kind selects the action run on target.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 each pick a case in onClick; any other value goes to the default branch, which
     * needs an r39 target.
     */
    public final byte kind;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((e5) this.target).a();
                return;
            case 1: {
                Message message = null;
                b8 controller = (b8) this.target;
                Message positiveMessage = controller.k;
                // Only the first view that matches and also has a stored message is used.
                // Message.obtain copies the stored template, so later clicks can send it again.
                if (view == controller.i && positiveMessage != null) {
                    message = Message.obtain(positiveMessage);
                } else {
                    Message negativeMessage = controller.n;
                    if (view == controller.l && negativeMessage != null) {
                        message = Message.obtain(negativeMessage);
                    } else {
                        Message neutralMessage = controller.q;
                        if (view == controller.o && neutralMessage != null) {
                            message = Message.obtain(neutralMessage);
                        }
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This runs on every click of this kind, even when no button message matched.
                controller.E.obtainMessage(1, controller.b).sendToTarget();
                return;
            }
            case 2: {
                hk6 presenter = ((Toolbar) this.target).s0;
                hu3 item = null;
                if (presenter != null) {
                    item = presenter.E;
                }
                // Either presenter or its E may be null, and then the click does nothing.
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 3:
                ((wh6) this.target).p();
                return;
            case 4:
                ((dg8) this.target).O(true);
                return;
            case 5: {
                zzm overlay = (zzm) this.target;
                // Z is set before finish, so it already holds 2 when finish runs.
                overlay.Z = 2;
                overlay.D.finish();
                return;
            }
            default:
                ((r39) this.target).j.zza();
                return;
        }
    }

    public ActionClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionClickListener(wh6 listener) {
        this.kind = 3;
        // Only these typed constructors reject a null target; the generic constructor stores
        // whatever it is given.
        Objects.requireNonNull(listener);
        this.target = listener;
    }

    public ActionClickListener(dg8 listener) {
        this.kind = 4;
        Objects.requireNonNull(listener);
        this.target = listener;
    }
}
