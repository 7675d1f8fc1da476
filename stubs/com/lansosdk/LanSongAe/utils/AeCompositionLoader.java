/* Stand-in for the video SDK's engine part AeCompositionLoader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.LanSongAe.utils;

public class AeCompositionLoader {
    public static void copyRgba(byte[] arg0, int arg1, byte[] arg2, int arg3, int arg4, int arg5) {
    }

    public static Object rgbaToYuv(byte[] arg0, int arg1, int arg2, int arg3, byte[] arg4, byte[] arg5) {
        return null;
    }

    public static void nv21ToI420(byte[] arg0, int arg1, byte[] arg2, int arg3, int arg4, int arg5) {
    }

    public static void rotateI420By90(byte[] arg0, byte[] arg1, int arg2, int arg3) {
    }

    public static void rotateI420By180(byte[] arg0, byte[] arg1, int arg2, int arg3) {
    }

    public static void rotateI420By270(byte[] arg0, byte[] arg1, int arg2, int arg3) {
    }

    public static void i420ToNv21(byte[] arg0, int arg1, byte[] arg2, int arg3, int arg4, int arg5) {
    }

    public static void nv21ToRgba(byte[] arg0, int arg1, byte[] arg2, int arg3, int arg4, int arg5) {
    }
}
