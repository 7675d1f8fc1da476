/* Stand-in for the video SDK's engine part TrimmedVideoSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class TrimmedVideoSource {
    public void release() {
    }

    public TrimmedVideoSource(com.lansosdk.box.LSOVideoAssetOld arg0, long arg1, long arg2, int arg3, int arg4) {
    }

    public int getTextureId(long arg0) {
        return 0;
    }
}
