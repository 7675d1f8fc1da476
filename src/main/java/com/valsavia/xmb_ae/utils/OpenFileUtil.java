package com.valsavia.xmb_ae.utils;

import android.content.Intent;
import android.net.Uri;

import com.normedex.sdk.ui.BaseUtils;

import java.io.File;

/**
 * 用其他应用打开、分享作品视频
 */
public class OpenFileUtil {

    public static void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        BaseUtils.startActivity(Intent.createChooser(intent, "打开方式"));
    }

    public static void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        BaseUtils.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
