/*
 * Asks how to rotate a video. A toggle chooses between rotating by re-encoding and a quick
 * rotation, and a description text follows the toggle's state. On confirm, the toggle state goes
 * to the host activity through RotateListener as shouldEncode; the listener is bound in onAttach
 * when the activity implements it. Cancel or dismissal reports nothing.
 */
package com.torvino.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.torvino.ffmpeg.R;

public class RotateChoiceDialog extends DialogFragment {
    private RotateListener listener;

    public RotateChoiceDialog() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface.
        try {
            // If the activity does not implement RotateListener, listener stays null and the
            // rotate button only closes the dialog.
            listener = (RotateListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.rotate_choice_dialog, null);
        builder.setView(view);

        final ToggleButton button = (ToggleButton) view.findViewById(R.id.encodeToggle);
        final TextView descriptionText = (TextView) view.findViewById(R.id.descriptionText);

        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The description is changed only here, on each toggle change; before the first
                // change it shows whatever the layout holds.
                if (isChecked) {
                    descriptionText.setText(R.string.rotate_by_encoding_description);
                } else {
                    descriptionText.setText(R.string.rotate_quick_description);
                }
            }
        });

        builder.setTitle(R.string.rotate_options);
        builder.setPositiveButton(R.string.rotate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (listener != null) {
                    // Checked means encode: true asks for rotation by re-encoding, and false asks
                    // for the quick rotation.
                    listener.onRotateChoice(button.isChecked());
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.setCancelable(true);
        return builder.create();
    }

    public interface RotateListener {
        void onRotateChoice(boolean shouldEncode);
    }
}
