/* Stand-in for the video SDK's engine part GLHelper (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class GLHelper {
    public static void activeTexture(int arg0) {
    }

    public static void genTextures(int arg0, int[] arg1, int arg2) {
    }

    public static void bindTexture(int arg0, int arg1) {
    }

    public static void texParameterf(int arg0, int arg1, int arg2) {
    }

    public static void texParameteri(int arg0, int arg1, int arg2) {
    }

    public static void deleteTextures(int arg0, int[] arg1) {
    }

    public static void texImage2D(int arg0, int arg1, int arg2, int arg3, int arg4, java.nio.IntBuffer arg5) {
    }

    public static void texSubImage2D(int arg0, int arg1, int arg2, java.nio.IntBuffer arg3) {
    }
}
