/*
 * Offers two ways to finish a trim: overwrite the original or save a new clip. The first choice
 * logs an event and opens TrimOriginalConfirmDialog, which reports to the activity itself. The
 * second logs an event and calls the attaching activity's onSaveAsNewFile directly.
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

public class TrimChoiceDialog extends DialogFragment {
    private TrimChoiceListener listener;

    /**
     * Keeps the attaching activity as listener when it implements TrimChoiceListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // If the activity does not implement TrimChoiceListener, the exception is only printed
            // and listener stays null, so a save-as-new tap does nothing beyond logging.
            listener = (TrimChoiceListener) activity;
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // options to show in Dialog choice list
        final CharSequence[] items = {
                getString(AppResourceIds.StringIds.trim_original),
                getString(AppResourceIds.StringIds.save_as_new_clip)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(AppResourceIds.StringIds.select_your_choice);
        // With a null listener, Cancel only dismisses the dialog.
        builder.setNegativeButton(AppResourceIds.StringIds.cancel, null);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                // item is the index into items, so 0 is the trim-original entry and 1 the
                // save-as-new entry; a tap on either also dismisses this dialog.
                switch (item) {
                    case 0:             // trim original
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                        mFirebaseAnalytics.logEvent("vidtrim_trim_original", null);

                        TrimOriginalConfirmDialog confirmDialog = new TrimOriginalConfirmDialog();
                        // The confirm dialog is shown through the same fragment manager under the
                        // "trimConfirmDialog" tag, and then this dialog closes.
                        confirmDialog.show(getFragmentManager(), "trimConfirmDialog");
                        break;
                    case 1:             // save as new file
                        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                        mFirebaseAnalytics.logEvent("vidtrim_save_as_new_file", null);
                        if (listener != null)
                            listener.onSaveAsNewFile();
                        break;
                }

            }
        });
        return builder.create();
    }

    public interface TrimChoiceListener {
        public void onSaveAsNewFile();
    }
}
