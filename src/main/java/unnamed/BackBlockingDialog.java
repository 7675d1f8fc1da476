/*
 * Ties a themed Android Dialog to a DialogHost that is consulted on every back press.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

// Lets the owner consume a back press before the dialog handles it.
public final class BackBlockingDialog extends Dialog {
    public final DialogHost owner;

    public BackBlockingDialog(DialogHost owner, Context context, int themeResId) {
        super(context, themeResId);
        this.owner = owner;
    }

    @Override
    public final void onBackPressed() {
        // True means the owner consumed the press and the dialog stays as it is; false falls
        // through to the standard Dialog back handling.
        if (this.owner.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
