/* Stand-in for the video SDK's engine part AudioCutter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioCutter {
    public AudioCutter(long arg0) {
    }

    public long getPlayTimeUs(long arg0) {
        return 0;
    }

    public java.util.concurrent.atomic.AtomicBoolean rangeChanged;

    public boolean isValid() {
        return false;
    }

    public long getCutEndUs() {
        return 0;
    }

    public long getCutStartUs() {
        return 0;
    }

    public void setRange(long arg0, long arg1) {
    }

    public void setLooping(boolean arg0) {
    }
}
