/*
 * Confirms an MP3 extraction and lets the user edit the output title before it starts. The path,
 * title, start and end come from the arguments bundle, or from saved state after recreation. When
 * no title is given, it defaults to the source file's base name. On save, the edited title is
 * stored back and all four values go to the host activity through ExportMp3Listener, which is
 * bound in onAttach when the activity implements it.
 */
package com.torvino.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.torvino.ffmpeg.R;
import com.torvino.utils.NamedFile;

public class ExportMp3ConfirmationDialog extends DialogFragment {
    private ExportMp3Listener listener;
    private String path;
    private String title;
    private long start;
    private long end;

    public ExportMp3ConfirmationDialog() {
        super();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface.
        try {
            // If the cast fails, the exception is only printed and listener stays null; the save
            // handler checks for null and then skips the callback.
            listener = (ExportMp3Listener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("VidTrim", "ExportMp3ConfirmationDialog.onSaveInstanceState");
        outState.putString("path", this.path);
        outState.putString("title", this.title);
        // start and end are saved along with path and title, so recreation keeps the same range
        // instead of falling back to the bundle defaults.
        outState.putLong("start", this.start);
        outState.putLong("end", this.end);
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

        View view = inflater.inflate(R.layout.dialog_extract_mp3_confirmation, null);

        final EditText titleInput = (EditText) view.findViewById(R.id.titleEditText);
        titleInput.setText(title);
        builder.setTitle(R.string.save_mp3);
        builder.setView(view);
        builder.setPositiveButton(R.string.save_mp3, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The title passed on is whatever the input holds at click time, which may be an
                // empty string.
                ExportMp3ConfirmationDialog.this.title = titleInput.getText().toString();

                if (ExportMp3ConfirmationDialog.this.listener != null) {
                    ExportMp3ConfirmationDialog.this.listener.onExportConfirmed(
                            ExportMp3ConfirmationDialog.this.path,
                            ExportMp3ConfirmationDialog.this.title,
                            ExportMp3ConfirmationDialog.this.start,
                            ExportMp3ConfirmationDialog.this.end);
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, null);

        return builder.create();
    }

    private void restoreState(Bundle state) {
        this.path = state.getString("path");
        this.title = state.getString("title");

        // A missing title falls back to NamedFile's base name of path.
        if(this.title == null) {
            this.title = new NamedFile(this.path).getBaseName();
        }

        // Absent keys give 0 for both start and end; the values are passed to the listener
        // unchanged.
        this.start = state.getLong("start", 0);
        this.end = state.getLong("end", 0);
    }

    /**
     * Implemented by the host activity; it receives the source path, the chosen title and the
     * start and end values exactly as restored.
     */
    public interface ExportMp3Listener {
        void onExportConfirmed(String path, String title, long start, long end);
    }
}
