/* Stand-in for the video SDK's engine part ReverseDecoder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ReverseDecoder {
    public void cancel() {
    }

    public ReverseDecoder(com.lansosdk.box.AudioProbe arg0) {
    }

    public boolean prepare() {
        return false;
    }

    public boolean isEnd() {
        return false;
    }

    public boolean hasFrame() {
        return false;
    }

    public long readFrame(byte[] arg0) {
        return 0;
    }

    public long getCurrentPtsUs() {
        return 0;
    }

    public void release() {
    }

    public void close() {
    }
}
