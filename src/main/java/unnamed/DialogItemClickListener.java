/*
 * Handles a tap on a dialog list item by passing the dialog and tapped position to the params'
 * neutralButtonListener, then dismisses the dialog unless the params' checked flag is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialogController holder;
    public final AlertDialogParams owner;

    public DialogItemClickListener(AlertDialogParams h, AlertDialogController k) {
        this.owner = h;
        this.holder = k;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertDialogParams h = this.owner;
        h.neutralButtonListener.onClick(this.holder.dialog, position);
        if (!h.checked) {
            this.holder.dialog.dismiss();
        }
    }
}
