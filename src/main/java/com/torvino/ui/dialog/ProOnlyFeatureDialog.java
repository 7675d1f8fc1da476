/*
 * Tells the user that full HD export is limited to the pro edition and offers two buttons, each
 * logging its own analytics event. Buy opens the pro store listing. Use 720p only logs its event
 * and lets the dialog close.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ProOnlyFeatureDialog extends DialogFragment {
    public ProOnlyFeatureDialog() {
        super();
        // Not cancelable, so the user must press one of the two buttons to leave.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getString(R.string.pro_only_feature);
        final String message = getString(R.string.full_hd_export_is_pro_only);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton(R.string.buy_pro, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProOnlyFeatureDialog.this.getContext());
                mFirebaseAnalytics.logEvent("vidtrim_pro_only_buy_pro", null);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DproOnlyFeatureDialog"));
                ProOnlyFeatureDialog.this.getActivity().startActivity(intent);
            }
        });

        // This handler only logs; the dialog then closes and no result is passed back to the host.
        builder.setNeutralButton(R.string.use_720p, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(ProOnlyFeatureDialog.this.getContext());
                mFirebaseAnalytics.logEvent("vidtrim_pro_only_use_720p", null);
            }
        });

        return builder.create();
    }
}
