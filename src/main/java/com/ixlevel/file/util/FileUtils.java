package com.ixlevel.file.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

public class FileUtils {

    //通知媒体库扫描新文件，使其出现在相册和音乐列表中
    public static void refreshSystemMedia(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
