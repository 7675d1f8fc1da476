/*
 * Warns that an operation is still running, with a single close button and no other way to dismiss
 * it. showIfOngoing decides from the sticky Position event on the default EventBus whether to show
 * the warning. It returns whether it did, so the caller can skip its own action.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.torvino.model.ModelHolders;
import com.torvino.ffmpeg.R;

import de.greenrobot.event.EventBus;

public class OngoingOperationDialog extends DialogFragment {

    public OngoingOperationDialog() {
        super();
        setCancelable(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getArguments());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.ongoin_operation_warning);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.close, null);

        return builder.create();
    }

    private void restoreState(Bundle state) {
    }

    public static boolean showIfOngoing(FragmentManager fragmentManager) {
        boolean ret = false;
        ModelHolders.Position pos = EventBus.getDefault().getStickyEvent(ModelHolders.Position.class);
        // The warning shows only when a Position event has been posted sticky and its index is 1;
        // with no sticky event, or any other index, it returns false and shows nothing.
        if (pos != null && pos.index == 1) {
            ret = true;

            OngoingOperationDialog dialog = new OngoingOperationDialog();
            dialog.show(fragmentManager, "exportOptionsDialog");
        }

        return ret;
    }
}
