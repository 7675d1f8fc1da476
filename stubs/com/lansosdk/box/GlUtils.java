/* Stand-in for the video SDK's engine part GlUtils (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class GlUtils {
    public static void clearColor(float arg0, float arg1, float arg2, float arg3) {
    }

    public static void clear(int arg0) {
    }

    public static void deleteTextures(int arg0, int[] arg1) {
    }

    public static Object glReadPixels(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5, java.nio.IntBuffer arg6) {
        return null;
    }

    public static void genTextures(int arg0, int[] arg1, int arg2) {
    }

    public static void bindTexture(int arg0, int arg1) {
    }

    public static Object texParameterf(int arg0, int arg1, int arg2) {
        return null;
    }

    public static Object texImage2D(int arg0, int arg1, int arg2, int arg3, int arg4, java.nio.ByteBuffer arg5) {
        return null;
    }

    public static void texSubImage2D(int arg0, int arg1, int arg2, java.nio.ByteBuffer arg3) {
    }

    public static void activeTexture(int arg0) {
    }

    public static void texParameteri(int arg0, int arg1, int arg2) {
    }

    public static Object texImage2D(int arg0, int arg1, int arg2, int arg3, int arg4, java.nio.Buffer arg5) {
        return null;
    }

    public static void texSubImage2D(int arg0, int arg1, int arg2, java.nio.Buffer arg3) {
    }

    public static void reset() {
    }

    public static void clearColor(int arg0, int arg1, int arg2, int arg3) {
    }

    public static void clearColor(int arg0, int arg1, int arg2, float arg3) {
    }

    public static void clearColor(Object arg0, Object arg1, Object arg2, Object arg3) {
    }

    public static void setViewport(Object arg0, Object arg1, Object arg2, Object arg3) {
    }
}
