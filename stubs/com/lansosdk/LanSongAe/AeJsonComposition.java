/* Stand-in for the video SDK's engine part AeJsonComposition (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe;

public class AeJsonComposition {
    public static AeJsonComposition load(String arg0) {
        return null;
    }

    public int getFrameCount() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public float getFrameRate() {
        return 0;
    }

    public java.util.List<com.lansosdk.aex.AexText> getTextList() {
        return null;
    }
}
