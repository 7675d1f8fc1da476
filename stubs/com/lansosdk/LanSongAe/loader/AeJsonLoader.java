/* Stand-in for the video SDK's engine part AeJsonLoader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe.loader;

public class AeJsonLoader {
    public static void loadAsync(android.content.Context context, String jsonPath, com.lansosdk.box.JsonPrepareCallback callback) {
    }
}
