/* Stand-in for the video SDK's file helper (not in the repository): new file names in the temp folder,
 * existence checks and deletion. The SDK's files call the same few operations under several names. */
package com.lansosdk.box;

import java.io.File;

public class FileUtils2 {
    private static int counter;

    /** A new, not yet existing file name in dir, e.g. <dir>/20200803_154700_1.mp4. */
    public static synchronized String createFile(String dir, String suffix) {
        new File(dir).mkdirs();
        String dot = suffix.startsWith(".") ? "" : ".";
        String name = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date());
        File f;
        do {
            f = new File(dir, name + "_" + (++counter) + dot + suffix);
        } while (f.exists());
        return f.getPath();
    }

    public static String newPathWithSuffix(String suffix) {
        return createFile(LanSoEditorBox.getTempFileDir(), suffix);
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean fileExist(String path) {
        return path != null && new File(path).isFile();
    }

    public static String getFileSuffix(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf(File.separatorChar) ? "" : path.substring(dot + 1);
    }

    public static boolean isFileExist(String path) {
        return fileExist(path);
    }
}
