/*
 * Shows a titled message with one OK button and can finish the host activity when that button is
 * pressed. newInstance packs the title, message and finish flag into the arguments bundle and sets
 * cancelability directly. onCreateDialog reads the values back from that bundle, or from saved
 * state after recreation. Both paths use the same three keys that onSaveInstanceState writes.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;

public class MessageDialog extends DialogFragment {
    private String title;
    private String message;
    private boolean shouldFinishActivity;

    public MessageDialog(){
        super();
    }

    public static MessageDialog newInstance(String title, String message, boolean cancelable, boolean shouldFinishActivity){
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putBoolean("shouldFinishActivity", shouldFinishActivity);

        MessageDialog dialog = new MessageDialog();
        // Cancelability is set on the fragment itself rather than put in the bundle.
        dialog.setCancelable(cancelable);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getArguments());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(shouldFinishActivity) {
                    getActivity().finish();
                }
            }
        });

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("shouldFinishActivity", shouldFinishActivity);
        super.onSaveInstanceState(outState);
    }

    private void restoreState(Bundle state) {
        title = state.getString("title");
        message = state.getString("message");
        // A missing flag reads as false, so the activity stays open unless the caller asked
        // otherwise.
        shouldFinishActivity = state.getBoolean("shouldFinishActivity");
    }
}
