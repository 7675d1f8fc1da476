/* Stand-in for the video SDK's engine part BoxUtils (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class BoxUtils {
    public static long getCutDurationUs(long arg0, long arg1, Object arg2) {
        return 0;
    }

    public static float abs(float arg0) {
        return 0;
    }

    public static boolean isSizeClose(int arg0, int arg1, int arg2, int arg3) {
        return false;
    }

    public static void sleep(int arg0) {
    }

    public static void arrayCopy(byte[] arg0, int arg1, byte[] arg2, int arg3, int arg4) {
    }

    public static byte[] newByteArray(int arg0) {
        return null;
    }

    public static byte[] newByteArray(float arg0) {
        return null;
    }
}
