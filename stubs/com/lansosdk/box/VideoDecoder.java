/* Stand-in for the video SDK's engine part VideoDecoder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoDecoder {
    public VideoDecoder(android.view.Surface arg0, String arg1) {
    }

    public boolean prepare() {
        return false;
    }

    public void start() {
    }

    public void release() {
    }

    public void setLoop(boolean arg0) {
    }

    public boolean isEnd() {
        return false;
    }
}
