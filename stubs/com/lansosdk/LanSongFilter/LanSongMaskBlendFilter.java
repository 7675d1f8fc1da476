/* Stand-in for the video SDK's engine part LanSongMaskBlendFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongFilter;

public class LanSongMaskBlendFilter {
    public void setSecondTextureId(int arg0) {
    }

    public void setByteBuffer(java.nio.ByteBuffer arg0, int arg1, int arg2) {
    }
}
