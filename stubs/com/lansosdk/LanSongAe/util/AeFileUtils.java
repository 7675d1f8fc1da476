/* Stand-in for the video SDK's engine part AeFileUtils (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe.util;

public class AeFileUtils {
    public static String copyRawResource(android.content.Context arg0, int arg1) {
        return null;
    }

    public static com.lansosdk.aex.AeDocument loadDocument(String arg0) {
        return null;
    }
}
