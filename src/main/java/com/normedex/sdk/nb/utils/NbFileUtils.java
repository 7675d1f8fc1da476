package com.normedex.sdk.nb.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class NbFileUtils {

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * 通知媒体库扫描新文件
     */
    public static void refreshSystemMedia(Context context, String path) {
        if (isFile(path)) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        }
    }
}
