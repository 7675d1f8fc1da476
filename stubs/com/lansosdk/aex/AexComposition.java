/* Stand-in for the video SDK's engine part AexComposition (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.aex;

public class AexComposition {
    public long getDurationUs() {
        return 0;
    }

    public com.lansosdk.LanSongAe.AeJsonComposition jsonData;

    public java.util.List<com.lansosdk.aex.LSOAexImage> getImageList() {
        return null;
    }
}
