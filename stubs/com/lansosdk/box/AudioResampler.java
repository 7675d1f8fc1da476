/* Stand-in for the video SDK's engine part AudioResampler (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioResampler {
    public void release() {
    }

    public int resample(byte[] arg0, int arg1, float arg2) {
        return 0;
    }
}
