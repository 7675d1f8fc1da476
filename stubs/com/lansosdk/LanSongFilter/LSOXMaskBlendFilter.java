/* Stand-in for the video SDK's engine part LSOXMaskBlendFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongFilter;

public class LSOXMaskBlendFilter {
    public void onDestroy() {
    }

    public void setBitmapOnGPU(android.graphics.Bitmap arg0, boolean arg1) {
    }
}
