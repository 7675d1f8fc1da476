/* Stand-in for the video SDK's engine part MvSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class MvSource {
    public void start() {
    }

    public MvSource(String arg0, String arg1) {
    }

    public long getDurationUs() {
        return 0;
    }

    public boolean hasAudio() {
        return false;
    }

    public void setListener(com.lansosdk.box.MvSourceListener arg0) {
    }
}
