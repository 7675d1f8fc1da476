/* Stand-in for the video SDK's engine part TextureUploader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class TextureUploader {
    public static int uploadBitmap(android.graphics.Bitmap arg0, int arg1, boolean arg2) {
        return 0;
    }

    public static int upload(java.nio.ByteBuffer arg0, float arg1, float arg2, int arg3) {
        return 0;
    }

    public static int loadTexture(android.graphics.Bitmap arg0, int arg1, boolean arg2) {
        return 0;
    }

    public static int loadTexture(java.nio.ByteBuffer arg0, float arg1, int arg2, int arg3) {
        return 0;
    }

    public static final float[] IDENTITY_MATRIX = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public static int loadTexture(java.nio.ByteBuffer arg0, int arg1, int arg2, int arg3) {
        return 0;
    }

    public static int loadTexture(java.nio.ByteBuffer arg0, Object arg1, Object arg2, int arg3) {
        return 0;
    }
}
