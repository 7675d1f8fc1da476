/* Stand-in for the video SDK's file helper (not in the repository): the folder where the jobs write. */
package com.lansosdk.videoeditor;

import com.lansosdk.box.FileUtils2;
import com.lansosdk.box.LanSoEditorBox;

public class LanSongFileUtil {

    /** The temp folder, made if missing. */
    public static String getCreateFileDir() {
        return LanSoEditorBox.getTempFileDir();
    }

    public static String getPath() {
        return LanSoEditorBox.getTempFileDir();
    }

    public static boolean deleteFile(String path) {
        return FileUtils2.deleteFile(path);
    }
}
