/*
 * Opens the MP3 export confirmation dialog for a media file, or a no-audio message instead. Each
 * method probes the file first and branches on whether it has an audio stream. The path, and for
 * the range variant the start and end, go to the dialog as fragment arguments. Both dialogs are
 * shown through the activity's support fragment manager with fixed tags.
 */
package com.torvino.utils;

import android.os.Bundle;

import com.torvino.media.MediaOperations;
import com.torvino.ffmpeg.AppResourceIds;
import com.torvino.ui.dialog.ExportMp3ConfirmationDialog;
import com.torvino.ui.dialog.MessageDialog;

/**
 * The ExportDialogs class contains utility functions to display export dialogs and to present the
 * user with proper error message if there is no audio track present.
 */
public class ExportDialogs {

    /**
     * The probe runs synchronously on the calling thread before any dialog is created.
     */
    public static void showExportDialog (android.support.v7.app.AppCompatActivity activity, String path) {
        if (MediaOperations.probeMediaInfo(path).hasAudioStream()) {
            ExportMp3ConfirmationDialog exportMp3ConfirmationDialog =
                    new ExportMp3ConfirmationDialog();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            exportMp3ConfirmationDialog.setArguments(bundle);

            exportMp3ConfirmationDialog.show(activity.getSupportFragmentManager(), "exportMp3ConfirmationDialog");
        } else {
            // Shown under a different tag from the confirmation dialog, so the two can be told
            // apart in the fragment manager.
            MessageDialog.newInstance(
                    activity.getString(AppResourceIds.StringIds.no_audio_title),
                    activity.getString(AppResourceIds.StringIds.no_audio_msg),
                    true, false).show(activity.getSupportFragmentManager(), "notSupportedDialog");
        }
    }

    public static void showExportDialogRange (android.support.v7.app.AppCompatActivity activity, String path, long start, long end) {
        if (MediaOperations.probeMediaInfo(path).hasAudioStream()) {
            ExportMp3ConfirmationDialog exportMp3ConfirmationDialog =
                    new ExportMp3ConfirmationDialog();
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            // Passed through unchanged. Nothing here checks that start is before end or that both
            // lie inside the file.
            bundle.putLong("start", start);
            bundle.putLong("end", end);
            exportMp3ConfirmationDialog.setArguments(bundle);

            exportMp3ConfirmationDialog.show(activity.getSupportFragmentManager(), "exportMp3ConfirmationDialog");
        } else {
            MessageDialog.newInstance(
                activity.getString(AppResourceIds.StringIds.no_audio_title),
                activity.getString(AppResourceIds.StringIds.no_audio_msg),
                true, false).show(activity.getSupportFragmentManager(), "notSupportedDialog");
        }
    }
}
