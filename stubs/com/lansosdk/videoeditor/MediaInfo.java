/* Stand-in for the video SDK's MediaInfo (not in the repository): the ffprobe reading of BoxMediaInfo
 * under the names the program reads (vDuration in seconds, getWidth/getHeight as shown, isHaveAudio). */
package com.lansosdk.videoeditor;

import com.lansosdk.box.BoxMediaInfo;
import com.lansosdk.box.LSOLog;

public class MediaInfo extends BoxMediaInfo {

    public MediaInfo(String path) {
        super(path);
    }

    public boolean isHaveAudio() {
        return hasAudio();
    }

    /** Logs what the file holds; true when it can be read as audio or video. */
    public static boolean checkFile(String path) {
        MediaInfo info = new MediaInfo(path);
        boolean ok = info.prepare();
        LSOLog.i("checkFile " + (ok ? info.toString() : path + " cannot be read"));
        return ok;
    }
}
