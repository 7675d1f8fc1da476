/* Stand-in for the video SDK's engine part MosaicFilterHolder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class MosaicFilterHolder {
    public MosaicFilterHolder(int arg0, int arg1) {
    }

    public int mapTexture(int arg0) {
        return 0;
    }

    public com.lansosdk.LanSongFilter.LanSongMosaicRectFilter getFilter() {
        return null;
    }

    public int getPixelWidth() {
        return 0;
    }

    public java.util.concurrent.atomic.AtomicBoolean enabled;

    public void release() {
    }

    public void setRegion(float arg0, float arg1, float arg2, float arg3) {
    }

    public void setPixelWidth(float arg0) {
    }
}
