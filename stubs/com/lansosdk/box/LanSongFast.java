/* Stand-in for the video SDK's engine part LanSongFast (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LanSongFast {
    public void release(long arg0) {
    }

    public int V0(long arg0) {
        return 0;
    }

    public int V1(long arg0) {
        return 0;
    }

    private static final LanSongFast INSTANCE = new LanSongFast();

    public static LanSongFast getInstance() {
        return INSTANCE;
    }

    public long prepare(String arg0) {
        return 0;
    }

    public void resetVideoKeyIndex(long arg0) {
    }

    public void resetAudioIndex(long arg0) {
    }

    public long getNextAudioPts(long arg0) {
        return 0;
    }

    public long getNextVideoPts(long arg0) {
        return 0;
    }

    public long getNextVideoKey(long arg0) {
        return 0;
    }
}
