/* Stand-in for the video SDK's engine part YuvConverter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe.color;

public class YuvConverter {
    public static void rgbaToYuv420sp(byte[] arg0, int arg1, int arg2, int arg3, byte[] arg4, byte[] arg5) {
    }
}
