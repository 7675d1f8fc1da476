/*
 * Asks the user to confirm deleting a video and, on yes, deletes its media store row, matched by
 * file path. On first creation the path comes from the arguments bundle under "path"; after
 * recreation it is read back from the saved instance state under the same key. When the dialog is
 * shown with the tag "detailsDeleteDialog", it also finishes the host activity after the delete.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;
import com.torvino.media.MediaOperations;

public class DeleteConfirmationDialog extends DialogFragment {
    private String path;

    public DeleteConfirmationDialog() {
        super();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("path", path);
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
        builder.setIcon(R.drawable.ic_action_alert_dark);
        builder.setTitle(getActivity().getString(R.string.delete));
        builder.setMessage(getActivity().getString(R.string.confirm_delete));
        builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
        builder.setPositiveButton(getActivity().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Uri uri = MediaOperations.getVideoContentUri(path);
                // The row is chosen by its DATA column equal to path, and the path is passed as a
                // bound argument rather than spliced into the clause.
                String selection = MediaStore.Video.Media.DATA + "=?";
                String[] selectionArgs = new String[]{path};
                DeleteConfirmationDialog.this.getActivity().getContentResolver().delete(uri, selection, selectionArgs);

                if (DeleteConfirmationDialog.this.getTag().equals("detailsDeleteDialog")) {
                    DeleteConfirmationDialog.this.getActivity().finish();
                }
            }
        });
        return builder.create();
    }

    private void restoreState(Bundle state) {
        // Reads the "path" key, whether it was written by onSaveInstanceState or by whoever built
        // the arguments.
        this.path = state.getString("path");
    }
}
