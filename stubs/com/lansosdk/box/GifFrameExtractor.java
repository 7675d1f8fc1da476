/* Stand-in for the video SDK's engine part GifFrameExtractor (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class GifFrameExtractor {
    public void start() {
    }

    public boolean isLoop() {
        return false;
    }

    public long getDurationUs() {
        return 0;
    }

    public boolean readFrame(byte[] arg0, long arg1) {
        return false;
    }

    public void release() {
    }

    public GifFrameExtractor(String arg0, int arg1, int arg2, long arg3) {
    }
}
