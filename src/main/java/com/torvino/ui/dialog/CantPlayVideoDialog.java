/*
 * Tells the user that a video cannot be played, logging an analytics event each time the dialog is
 * built, and finishes the host activity when OK is pressed.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CantPlayVideoDialog extends DialogFragment {

    public CantPlayVideoDialog() {
        super();
        // Not cancelable, so back presses and outside taps cannot dismiss it; the only way out is
        // OK, which closes the activity.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
        mFirebaseAnalytics.logEvent("vidtrim_cant_play_video", null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.cant_play_video))
                .setMessage(getString(R.string.cant_play_video_message))
                .setCancelable(false);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                CantPlayVideoDialog.this.getActivity().finish();
            }
        });

        return builder.create();
    }
}
