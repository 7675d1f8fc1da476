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

    /** New file names in the temp folder; the SDK's files ask for them under these names. */
    public static String createTempMp4Path() {
        return newPathWithSuffix("mp4");
    }

    public static String createOutputMp4Path() {
        return newPathWithSuffix("mp4");
    }

    public static String createMp4Path() {
        return newPathWithSuffix("mp4");
    }

    public static String createVideoPath() {
        return newPathWithSuffix("mp4");
    }

    public static String createOutputPath() {
        return newPathWithSuffix("mp4");
    }

    public static String getTempMp4Path() {
        return newPathWithSuffix("mp4");
    }

    public static String newMp4Path() {
        return newPathWithSuffix("mp4");
    }

    public static String newTempPath() {
        return newPathWithSuffix("mp4");
    }

    public static String createTempPath() {
        return newPathWithSuffix("mp4");
    }

    public static String createTempFilePath() {
        return newPathWithSuffix("mp4");
    }

    public static String newTempFilePath() {
        return newPathWithSuffix("mp4");
    }

    public static String createWavPath() {
        return newPathWithSuffix("wav");
    }

    public static String newAacPath() {
        return newPathWithSuffix("aac");
    }

    public static String newPcmPath() {
        return newPathWithSuffix("pcm");
    }

    public static boolean fileExists(String path) {
        return fileExist(path);
    }

    public static boolean exists(String path) {
        return fileExist(path);
    }

    /** Makes the output file's folder and removes an old file of that name. */
    public static void prepareOutputFile(String path) {
        File f = new File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        f.delete();
    }
}
