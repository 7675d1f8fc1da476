/*
 * Limits trial use of paid actions and shows a dialog that either opens the pro store page or lets
 * the user continue. checkTrialCount keeps one counter per action in the package-named private
 * preferences. Both buttons log an analytics event, and Continue also posts a ModelHolders.Marker
 * on the default EventBus.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.model.ModelHolders;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.greenrobot.event.EventBus;

/**
 * Trial dialog that offers the pro version or lets the user continue the trial.
 */
public class TrialWarningDialog extends DialogFragment {
    public TrialWarningDialog() {
        // Back presses and outside taps cannot dismiss the fragment, so the user must choose one
        // of the two buttons.
        setCancelable(false);
    }

    /**
     * Counts the checks per trial action and allows the trial on every fifth one, starting with the first.
     * @param ctx context whose package-named preferences hold the counters
     * @param action  1 = transcode, 2 = effects, 3 = merge
     * @return true if the trial is allowed this time, else false.
     */
    public boolean checkTrialCount(Context ctx, int action) {
        String countKey = getTrialCountKey(action);
        boolean allowTrial = false;

        // An action other than 1, 2 or 3 has no key, so nothing is stored and false is returned.
        if (countKey != null) {
            SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
            int count = prefs.getInt(countKey, 0);
            int newCount = 1;

            // Trace from a fresh counter: reading 0 allows the trial and stores 1. The next four
            // checks store 2, 3, 4 and 5 without allowing it. The check that reads 5 allows it
            // again and stores 1, so the 1st, 6th and 11th checks are allowed.
            if (count % 5 == 0)
                allowTrial = true;
            else
                newCount = count + 1;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(countKey, newCount);
            editor.commit();
        }
        return allowTrial;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getActivity().getString(AppResourceIds.StringIds.unlimited_trial);
        String message = getActivity().getString(AppResourceIds.StringIds.trial_feature_warning);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton(getActivity().getString(AppResourceIds.StringIds.buy_pro), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mFirebaseAnalytics.logEvent("vidtrim_trial_buy_pro", null);

                // Opens the pro listing URL through ACTION_VIEW with no target package, so the
                // system picks the app that handles it.
                String url = "https://play.google.com/store/apps/details?id=com.torvino.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DtrialWarningDialog";
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                i1.setData(Uri.parse(url));
                getActivity().startActivity(i1);
            }
        });

        builder.setNegativeButton(getActivity().getString(AppResourceIds.StringIds.continue_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                mFirebaseAnalytics.logEvent("vidtrim_trial_continue", null);
                // Only Continue posts the Marker; Buy only logs its event and opens the URL.
                EventBus.getDefault().post(new ModelHolders.Marker());
            }
        });

        Dialog d = builder.create();
        return d;
    }

    private String getTrialCountKey(int action) {
        String key = null;
        // Each action has its own key, so each action's count advances independently.
        switch (action) {
            case 1:
                key = "TRIAL_COUNT_TRANSCODE";
                break;
            case 2:
                key = "TRIAL_COUNT_EFFECTS";
                break;
            case 3:
                key = "TRIAL_COUNT_MERGE";
                break;
        }
        return key;
    }
}
