/* Stand-in for the video SDK's setup class (not in the repository). The SDK's own key check belongs to
 * its native library, which is not rebuilt; initSDK logs the key file's name and checks nothing, and no key file is shipped. */
package com.lansosdk.videoeditor;

import android.content.Context;

import com.lansosdk.box.LSOLog;
import com.lansosdk.box.LanSoEditorBox;

public class LanSoEditor {
    public static void initSDK(Context ctx, String keyFileName) {
        LSOLog.i("initSDK, key file " + keyFileName);
    }

    /** Sets the folder where every job writes its new files (LanSoEditorBox.getTempFileDir). */
    public static void setTempFileDir(String dir) {
        LanSoEditorBox.setTempFileDir(dir);
    }
}
