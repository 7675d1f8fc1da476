/* Stand-in for the video SDK's engine part VideoAssetTextureSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoAssetTextureSource {
    public VideoAssetTextureSource(com.lansosdk.box.LSOVideoAssetOld arg0, com.lansosdk.box.LSOVideoOption2 arg1, int arg2, int arg3) {
    }

    public void pause() {
    }

    public void release() {
    }

    public void setTag(String arg0) {
    }

    public int getTextureId(long arg0) {
        return 0;
    }
}
