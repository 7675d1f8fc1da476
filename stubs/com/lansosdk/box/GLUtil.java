/* Stand-in for the video SDK's engine part GLUtil (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class GLUtil {
    public static void clearColor(float arg0, float arg1, float arg2, float arg3) {
    }

    public static void clear(int arg0) {
    }

    public static void clearColor(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
