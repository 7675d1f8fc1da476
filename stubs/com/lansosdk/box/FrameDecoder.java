/* Stand-in for the video SDK's engine part FrameDecoder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FrameDecoder {
    public FrameDecoder(com.lansosdk.box.AudioProbe arg0, String arg1) {
    }

    public boolean isSupported() {
        return false;
    }

    public boolean canGetFrame(long arg0) {
        return false;
    }

    public android.graphics.drawable.BitmapDrawable firstFrameCache;

    public void readFirstFrame(byte[] arg0) {
    }

    public int readFrameAtTime(byte[] arg0, long arg1, int arg2) {
        return 0;
    }

    public void close() {
    }

    public void startDecode() {
    }
}
