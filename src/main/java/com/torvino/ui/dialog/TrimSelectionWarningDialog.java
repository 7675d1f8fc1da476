/*
 * Shows a warning about the trim selection with a single OK button that closes the dialog and
 * calls nothing back.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.AppResourceIds;

public class TrimSelectionWarningDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getString(AppResourceIds.StringIds.warning));
        builder.setMessage(getActivity().getString(AppResourceIds.StringIds.trim_selection_warning_message));
        // OK is set as the negative button with no listener, so pressing it just dismisses the
        // dialog.
        builder.setNegativeButton(getActivity().getString(AppResourceIds.StringIds.ok), null);
        return builder.create();
    }
}
