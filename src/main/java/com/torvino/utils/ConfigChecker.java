package com.torvino.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torvino.ffmpeg.R;
import com.torvino.ui.dialog.MessageDialog;

import java.io.File;

/**
 * Checks that the media tools are in place before a screen or the ffmpeg service sets itself up:
 * the JNI media library behind ffmpegJNI is loaded, and the ffmpeg executable that AssetInstaller
 * unpacked lies in the native library directory. workDir is that directory, where FFmpegService
 * runs ./ffmpeg.
 */
public class ConfigChecker {
    public static String workDir;
    private static boolean mediaLibraryLoaded;

    private final Context context;

    public ConfigChecker(Context context) {
        this.context = context;
        workDir = getNativeLibDir();
    }

    public String getNativeLibDir() {
        return new File(context.getFilesDir(), "native").getAbsolutePath();
    }

    public boolean isReady() {
        if (!mediaLibraryLoaded) {
            try {
                System.loadLibrary("ffmpegjni");
                mediaLibraryLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                CrashHelper.logException(e);
                return false;
            }
        }
        return new File(workDir, "ffmpeg").canExecute();
    }

    /**
     * Returns false when the tools are missing; the screen then tells the user and closes, and the
     * caller stops its own setup.
     */
    public boolean check() {
        if (isReady()) {
            return true;
        }
        if (context instanceof FragmentActivity) {
            MessageDialog.newInstance(context.getString(R.string.error),
                    context.getString(R.string.error_installing_codecs_description), false, true)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), "configCheckDialog");
        }
        return false;
    }
}
