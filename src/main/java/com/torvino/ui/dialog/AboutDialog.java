/*
 * Builds the about box from the app's package info and string resources. The title is the app
 * name, and the message holds the version name and the about text, plus an upgrade note when the
 * app name lacks "Pro". The positive button logs an analytics event and opens the store listing
 * for this package's own name. A neutral buy button is added under the same name check; it logs
 * its own event and opens a fixed store listing.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torvino.ffmpeg.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AboutDialog extends DialogFragment {
    private PackageInfo packageInfo;
    private String versionName;
    private String appName;

    public AboutDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        try {
            // packageInfo is kept in a field because the rate button's listener reads its
            // packageName after this method has returned.
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionName = packageInfo.versionName;
        appName = getString(R.string.app_name);

        String title = appName;
        String message = getString(R.string.version) + ": " + versionName;
        message += "\n\n";
        message += getString(R.string.about_text);

        // The test is case-sensitive: an app name containing only a lower-case "pro" still gets
        // the upgrade text.
        if (!appName.contains("Pro")) {
            message += getString(R.string.remove_ads_buy_pro);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message);
        builder.setPositiveButton(getString(R.string.rate_5_stars), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AboutDialog.this.getContext());
                mFirebaseAnalytics.logEvent("vidtrim_about_rate_app", null);

                Intent i = new Intent(Intent.ACTION_VIEW);
                // The listing is addressed by the package name read in onCreateDialog, so it
                // follows whichever package is running.
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AboutDialog.this.packageInfo.packageName));
                AboutDialog.this.getActivity().startActivity(i);
            }
        });

        // Uses the same name test as the message, so the buy button and the upgrade text always
        // appear together.
        if (!appName.contains("Pro")) {
            builder.setNeutralButton(getString(R.string.buy_pro), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AboutDialog.this.getContext());
                    mFirebaseAnalytics.logEvent("vidtrim_about_buy_pro", null);

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DaboutDialog"));
                    AboutDialog.this.getActivity().startActivity(i);
                }
            });
        }

        return builder.create();
    }
}
