package com.normedex.sdk.utils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 字节数转为 B/KB/MB/GB
     */
    public static String getFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 删除文件夹及其内容
     */
    public static void delFolder(String folderPath) {
        File file = new File(folderPath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    delFolder(f.getAbsolutePath());
                } else {
                    f.delete();
                }
            }
        }
        file.delete();
    }
}
