/*
 * Asks the user to confirm overwriting the original clip. Both buttons log an analytics event.
 * Only Yes goes on to call onTrimOriginalConfirmed on the attaching activity, and Cancel just
 * closes the dialog.
 */
package com.torvino.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.AppResourceIds;

import com.google.firebase.analytics.FirebaseAnalytics;

public class TrimOriginalConfirmDialog extends DialogFragment {
    private TrimConfirmListener listener;

    /**
     * Keeps the attaching activity as listener when it implements TrimConfirmListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // When the activity does not implement TrimConfirmListener, the exception is printed
            // and listener stays null, so Yes then only logs its event.
            listener = (TrimConfirmListener) activity;
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setIcon(AppResourceIds.DrawableIds.ic_action_alert);
        builder.setTitle(AppResourceIds.StringIds.warning);
        // The message is resolved to a string here, while the title and button labels are passed
        // as resource ids for AlertDialog to resolve.
        builder.setMessage(getString(AppResourceIds.StringIds.warning_about_overwrite_original));
        builder.setNegativeButton(AppResourceIds.StringIds.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mFirebaseAnalytics.logEvent("vidtrim_cancel_trim_original", null);
            }
        });
        builder.setPositiveButton(AppResourceIds.StringIds.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mFirebaseAnalytics.logEvent("vidtrim_confirm_trim_original", null);
                // The null check keeps Yes from throwing when the cast in onAttach failed.
                if (listener != null)
                    listener.onTrimOriginalConfirmed();
            }
        });
        return builder.create();
    }

    public interface TrimConfirmListener {
        public void onTrimOriginalConfirmed();
    }
}
