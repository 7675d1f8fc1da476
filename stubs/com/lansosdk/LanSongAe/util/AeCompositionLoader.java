/* Stand-in for the video SDK's engine part AeCompositionLoader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe.util;

public class AeCompositionLoader {
    public static String copyResToFile(android.content.Context arg0, int arg1) {
        return null;
    }
}
