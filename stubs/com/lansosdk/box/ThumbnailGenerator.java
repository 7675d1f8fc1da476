/* Stand-in for the video SDK's engine part ThumbnailGenerator (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ThumbnailGenerator implements Runnable {
    public ThumbnailGenerator(com.lansosdk.box.AudioProbe arg0, com.lansosdk.box.FrameDecoder arg1) {
    }

    public void useFullResolution() {
    }

    public Object setOnThumbnailListener(com.lansosdk.box.OnLanSongSDKThumbnailListener arg0) {
        return null;
    }

    public java.util.concurrent.atomic.AtomicBoolean started;
    public float frameCount;
    public int durationUs;
    public Object index;
    public Object step;
    public Object position;

    public void run() {
    }
}
