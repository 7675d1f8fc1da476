/*
 * Shows export settings in a view built by ExportDialogViews. On export, it posts a Dimensions
 * event on the default EventBus carrying the selected positions of the frame size and quality
 * spinners. Whether the app counts as pro is decided from the app name. That flag both shapes the
 * export view and, when false, adds a button that opens the pro store listing.
 */
package com.torvino.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.torvino.model.ModelHolders;
import com.torvino.ffmpeg.R;
import com.torvino.ui.export.ExportDialogViews;

import de.greenrobot.event.EventBus;

public class ExportOptionsDialog extends DialogFragment {

    private Spinner frameSizeSpinner;
    private Spinner qualitySpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        String appName = getString(R.string.app_name).toLowerCase();
        // Lower-casing first makes the test case-insensitive: an app name containing "Pro" or
        // "Movie" in any letter case counts as pro.
        boolean isPro = appName.contains("pro") || appName.toLowerCase().contains("movie");

        View view = ExportDialogViews.createExportView(activity, getFragmentManager(), isPro);

        builder.setView(view);
        // The spinners are looked up once in the built view and kept in fields so the click
        // listener can read their selection later.
        frameSizeSpinner = (Spinner) view.findViewById(R.id.videoFrameSize);
        qualitySpinner = (Spinner) view.findViewById(R.id.videoQuality);

        builder.setTitle(getString(R.string.export_options));
        builder.setPositiveButton(R.string.export, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Selected positions are posted, not labels, so subscribers must read them against
                // the same spinner order the view was built with.
                EventBus.getDefault().post(new ModelHolders.Dimensions(
                        frameSizeSpinner.getSelectedItemPosition(), qualitySpinner.getSelectedItemPosition()
                ));
            }
        });

        if (!isPro) {
            builder.setNegativeButton(R.string.buy_pro, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.VidTrimPro&referrer=utm_source%3DVidTrim%26utm_medium%3DexportOptionsDialog"));
                    ExportOptionsDialog.this.getActivity().startActivity(i);
                }
            });
        }

        builder.setCancelable(true);

        return builder.create();
    }
}
