/* Stand-in for the video SDK's settings holder (not in the repository): the folder where every job
 * writes its new files. LanSoEditor.setTempFileDir sets it; until then it is lansongBox on external
 * storage, or the folder that the system property lanso.tmpdir names. */
package com.lansosdk.box;

import android.os.Environment;

import java.io.File;

public class LanSoEditorBox {
    private static String tempFileDir;

    public static synchronized String getTempFileDir() {
        if (tempFileDir == null) {
            String dir = System.getProperty("lanso.tmpdir");
            tempFileDir = dir != null ? dir : new File(Environment.getExternalStorageDirectory(), "lansongBox").getPath();
        }
        new File(tempFileDir).mkdirs();
        return tempFileDir;
    }

    public static synchronized void setTempFileDir(String dir) {
        if (dir != null) {
            tempFileDir = dir.endsWith(File.separator) ? dir.substring(0, dir.length() - 1) : dir;
        }
    }
}
