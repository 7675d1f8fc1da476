/* Stand-in for the video SDK's engine part LanSongScreenBlendFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongFilter;

public class LanSongScreenBlendFilter {
    public void setSecondTextureId(int arg0) {
    }

    public void setBitmap(android.graphics.Bitmap arg0) {
    }

    public void setRotation(com.lansosdk.LanSongFilter.Rotation arg0, boolean arg1, boolean arg2) {
    }
}
