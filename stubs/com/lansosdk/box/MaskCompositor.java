/* Stand-in for the video SDK's engine part MaskCompositor (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class MaskCompositor {
    public MaskCompositor(String arg0, String arg1, int arg2, int arg3, long arg4) {
    }

    public void start() {
    }

    public boolean decodeFrame(int arg0, byte[] arg1) {
        return false;
    }

    public Object getFrameInfo() {
        return null;
    }

    public boolean prepareFrame(int arg0) {
        return false;
    }

    public boolean readFrame(long arg0, byte[] arg1) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void release() {
    }
}
