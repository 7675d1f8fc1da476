/* Stand-in for the video SDK's engine part AeLoader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe.loader;

public class AeLoader {
    public static com.lansosdk.aex.AeSource load(String arg0) {
        return null;
    }
}
