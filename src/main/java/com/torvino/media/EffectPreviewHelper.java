/*
 * Asks FFmpegService for an effect preview image: renderPreview packs the source file, output
 * path, percent, height and the filter for an effect position into a Bundle under the "command"
 * extra, clears the old output, then starts the service from the held Activity.
 */
package com.torvino.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvino.ffmpeg.FFmpegService;

import java.io.File;

public class EffectPreviewHelper {
    private Activity activity;
    private Intent intent;
    /**
     * One cache-directory path is reused by every call, so each render overwrites the previous
     * one.
     */
    String previewPath;

    public EffectPreviewHelper(Activity activity) {
        this.activity = activity;

        this.intent = new Intent(this.activity, FFmpegService.class);
        this.previewPath = activity.getCacheDir() + "/ffmpeg.effectpreview.jpg";
    }

    public void renderPreview(String srcFile, int effectPosition, int percent, int height) {
        Intent effectIntent = new Intent(this.activity, FFmpegService.class);

        Bundle extras = new Bundle();
        extras.putString("type", "effectpreview");
        extras.putString("srcFile", srcFile);
        extras.putString("dstFile", this.previewPath);
        extras.putInt("percent", percent);
        extras.putInt("height", height);

        String filter = EncodeOptions.getFilterCommand(effectPosition);
        extras.putString("filter", filter);
        effectIntent.putExtra("command", extras);

        // Deletes the old preview first so an older image is not left at previewPath while the new
        // one renders.
        File file = new File(this.previewPath);
        file.delete();
        this.activity.startService(effectIntent);
    }
}
