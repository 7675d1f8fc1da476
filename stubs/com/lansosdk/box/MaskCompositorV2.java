/* Stand-in for the video SDK's engine part MaskCompositorV2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class MaskCompositorV2 {
    public MaskCompositorV2(String arg0, String arg1, int arg2, int arg3, long arg4) {
    }

    public void start() {
    }

    public boolean readFrame(long arg0, byte[] arg1) {
        return false;
    }

    public void release() {
    }
}
