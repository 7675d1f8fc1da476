/*
 * Warns that storage is low and asks the user to free some. The dialog cannot be cancelled, and
 * its only button, OK, finishes the host activity, so closing the dialog always leaves the current
 * screen.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;

public class StorageLowDialog extends DialogFragment {

    public StorageLowDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.storage_low)
                .setMessage(R.string.free_some_storage)
                .setCancelable(false);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                StorageLowDialog.this.getActivity().finish();
            }
        });

        return builder.create();
    }
}
