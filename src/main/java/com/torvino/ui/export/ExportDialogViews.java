/*
 * Builds the content view for the export dialog and fills its resolution and quality spinners. The
 * caller passes whether the user is pro. Non-pro users see the watermark warning and a 1080p entry
 * labelled "(Pro)". Picking that entry moves the spinner back one step and shows
 * ProOnlyFeatureDialog through the given fragment manager.
 */
package com.torvino.ui.export;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.media.EncodeOptions;
import com.torvino.ui.dialog.ProOnlyFeatureDialog;

public class ExportDialogViews {

    public static View createExportView(final android.content.Context context, final FragmentManager fragmentManager, final boolean isPro) {

        LayoutInflater li = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // The layout is inflated with a null parent, so the caller attaches the returned view.
        View promptsView = li.inflate(AppResourceIds.LayoutIds.export_dialog, null);

        if (!isPro){
            promptsView.findViewById(AppResourceIds.ViewIds.watermarkWarning).setVisibility(View.VISIBLE);
        }

        // Spinner for choosing encoded video frame resolution
        final int[] resolutions = EncodeOptions.getResolutions();
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Labels follow the array order: 720 gives "720p", and for non-pro users 1080 gives "1080p
        // (Pro)".
        for (int i = 0; i < resolutions.length; i++) {
            if (resolutions[i] == 1080 && !isPro)
                spinnerArrayAdapter.add(resolutions[i] + "p (Pro)");
            else
                spinnerArrayAdapter.add(resolutions[i] + "p");
        }
        final Spinner frameSizeSpinner = (Spinner) promptsView.findViewById(AppResourceIds.ViewIds.videoFrameSize);
        frameSizeSpinner.setAdapter(spinnerArrayAdapter);
        // Preselects index 3 of the getResolutions array.
        frameSizeSpinner.setSelection(3);


        frameSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same resolutions array the labels came from, so this
                // check matches the "(Pro)" entry. i-1 picks the entry just before 1080 in that
                // array.
                if (resolutions[i] == 1080 && !isPro) {
                    // select different value if not pro
                    frameSizeSpinner.setSelection(i-1, true);

                    ProOnlyFeatureDialog proDialog = new ProOnlyFeatureDialog();
                    proDialog.show(fragmentManager, "proDialog");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Spinner for choosing quality
        spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        // A new adapter is built for the quality spinner; the first adapter stays attached to
        // frameSizeSpinner.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerArrayAdapter.add(context.getString(AppResourceIds.StringIds.transcode_quality_low));
        spinnerArrayAdapter.add(context.getString(AppResourceIds.StringIds.transcode_quality_medium));
        spinnerArrayAdapter.add(context.getString(AppResourceIds.StringIds.transcode_quality_high));

        Spinner qualitySpinner = (Spinner) promptsView.findViewById(AppResourceIds.ViewIds.videoQuality);
        qualitySpinner.setAdapter(spinnerArrayAdapter);
        // Index 1 preselects the medium entry, because the entries were added as low, medium,
        // high.
        qualitySpinner.setSelection(1);

        return promptsView;
    }
}
