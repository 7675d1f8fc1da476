package com.ixlevel.util;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.normedex.sdk.ui.BaseUtils;

import java.io.File;
import java.util.Locale;

/**
 * 按文件类型打开、分享文件
 */
public class OpenFileUtil {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_OTHER = 3;

    private static final String[] VIDEO_EXT = {"mp4", "3gp", "mov", "mkv", "avi", "flv", "webm", "m4v", "ts"};
    private static final String[] AUDIO_EXT = {"mp3", "m4a", "aac", "wav", "amr", "ogg", "flac"};

    /**
     * @return 1 视频，2 音频，3 其他
     */
    public static int getFileType(File file) {
        String ext = FileUtils.getFileExtension(file).toLowerCase(Locale.ROOT);
        for (String e : VIDEO_EXT) {
            if (e.equals(ext)) {
                return TYPE_VIDEO;
            }
        }
        for (String e : AUDIO_EXT) {
            if (e.equals(ext)) {
                return TYPE_AUDIO;
            }
        }
        return TYPE_OTHER;
    }

    private static String getMimeType(File file) {
        switch (getFileType(file)) {
            case TYPE_VIDEO:
                return "video/*";
            case TYPE_AUDIO:
                return "audio/*";
            default:
                return "*/*";
        }
    }

    public static void openFile(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        BaseUtils.startActivity(Intent.createChooser(intent, "打开方式"));
    }

    public static void shareFile(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        BaseUtils.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
