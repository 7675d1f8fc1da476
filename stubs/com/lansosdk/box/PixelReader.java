/* Stand-in for the video SDK's engine part PixelReader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class PixelReader {
    public PixelReader(int arg0, int arg1) {
    }

    public int getRowStride() {
        return 0;
    }

    public boolean readPixels(byte[] arg0) {
        return false;
    }
}
