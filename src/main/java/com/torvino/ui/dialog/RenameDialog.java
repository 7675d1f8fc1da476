/*
 * Lets the user rename a media file. The input starts with the current base name of the path, and
 * on confirm MediaOperations.renameMedia is asked to apply the typed name. A failed rename opens
 * RenameErrorDialog. A successful one reports the new name to the host activity through
 * RenameListener, which is bound in onAttach when the activity implements it. The path comes from
 * the arguments bundle, or from saved state after recreation.
 */
package com.torvino.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.torvino.ffmpeg.R;
import com.torvino.media.MediaOperations;
import com.torvino.utils.NamedFile;

public class RenameDialog extends DialogFragment {
    private RenameListener listener;
    private String path;

    public RenameDialog() {
        super();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface.
        try {
            // On a failed cast, listener stays null and successful renames are simply not
            // reported.
            listener = (RenameListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("path", this.path);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getArguments());
        }

        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.video_rename, null);

        final EditText nameInput = (EditText) view.findViewById(R.id.newVideoName);
        final NamedFile file = new NamedFile(path);
        // Prefills the input with the base name, so the user edits only the name rather than the
        // whole path.
        nameInput.setText(file.getBaseName());
        builder.setView(view);
        builder.setTitle(R.string.menu_rename);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.menu_rename, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MediaOperations videoOperations = new MediaOperations(RenameDialog.this.getActivity());
                // The raw input text is passed as is, and whether the rename counts as a success
                // depends only on renameMedia's return value.
                boolean success = videoOperations.renameMedia(path, nameInput.getText().toString());
                if (!success) {
                    DialogFragment renameErrorDialog = new RenameErrorDialog();
                    renameErrorDialog.show(RenameDialog.this.getFragmentManager(), "renameErrorDialog");
                }

                // The listener gets the new name only when the rename succeeded.
                if (success && RenameDialog.this.listener != null) {
                    listener.onRenamed(nameInput.getText().toString());
                }
            }
        });

        return builder.create();
    }

    private void restoreState(Bundle state) {
        // Only the path is kept across recreation; the typed name is not saved, so the input is
        // prefilled from the path again.
        this.path = state.getString("path");
    }

    public interface RenameListener {
        void onRenamed(String newName);
    }
}
