/* Stand-in for the video SDK's engine part OnTextureOutListener (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class OnTextureOutListener {
    public int onTextureOut(android.opengl.EGLContext arg0, java.nio.ByteBuffer arg1, int arg2, int arg3) {
        return 0;
    }
}
