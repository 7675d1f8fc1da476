/*
 * Reports that a rename failed, using a fixed title and message. The dialog cannot be cancelled,
 * so the user must press its single Ok button, whose label is a literal string rather than a
 * resource.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;

public class RenameErrorDialog extends DialogFragment {
    public RenameErrorDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.could_not_rename);
        builder.setMessage(R.string.could_not_rename_message);
        builder.setCancelable(false).setPositiveButton("Ok", null);
        return builder.create();
    }
}
