/*
 * Turns rotate and transcode requests into Intents for FFmpegService. Each method reserves a
 * unique output file for the input, packs a command Bundle with type, source and destination,
 * attaches the caller's progress and details Intents, and starts the service. The returned path
 * lets the caller find the result; null means no output file was created and nothing was started.
 */
package com.torvino.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvino.ffmpeg.FFmpegService;
import com.torvino.utils.NamedFile;

import java.io.File;

public class FFmpegLauncher {

    private Activity activity;
    /**
     * One Intent serves every request, so each call overwrites the command and Intent extras of
     * the previous one before startService.
     */
    private Intent serviceIntent;

    public FFmpegLauncher(Activity activity)
    {
        this.activity = activity;
        this.serviceIntent = new Intent(activity, FFmpegService.class);
    }

    public String startRotate(Intent progressIntent, Intent detailsIntent, final String videoFullPath, final int rotation, final boolean mute)
    {
        NamedFile input = new NamedFile(videoFullPath);
        String extension = input.getExtension();

        // Keeps the input's own extension, so the rotated clip gets the same file type.
        File o = MediaOperations.createUniqueOutputFile(videoFullPath, extension, activity);
        if(o == null) {
            return null;
        }


        final String rotatedClipPath = o.getPath();
        Bundle b = new Bundle();
        b.putString("type", "rotate");
        b.putString("srcFile", videoFullPath);
        b.putString("dstFile", rotatedClipPath);
        b.putInt("rotation", rotation);
        // The mute flag travels under the key alternate.
        b.putBoolean("alternate", mute);
        serviceIntent.putExtra("command", b);
        serviceIntent.putExtra("progressIntent", progressIntent);
        serviceIntent.putExtra("detailsIntent", detailsIntent);
        activity.startService(serviceIntent);
        return rotatedClipPath;
    }

    public String startTranscode(Intent progressIntent, Intent detailsIntent, final String videoFullPath, final EncodeOptions encodeOptions)
    {
        File o = MediaOperations.createUniqueOutputFile(videoFullPath, encodeOptions.extension, activity);
        if(o == null) {
            return null;
        }
        final String transcodedVideoPath = o.getPath();
        Bundle b = new Bundle();
        b.putString("type", "transcode");
        b.putString("srcFile", videoFullPath);
        b.putString("dstFile", transcodedVideoPath);
        // Adds the encoding values to the same Bundle, after type, srcFile and dstFile.
        encodeOptions.writeToBundle(b);
        serviceIntent.putExtra("command", b);
        serviceIntent.putExtra("progressIntent", progressIntent);
        serviceIntent.putExtra("detailsIntent", detailsIntent);
        activity.startService(serviceIntent);
        return transcodedVideoPath;
    }
}
