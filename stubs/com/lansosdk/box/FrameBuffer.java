/* Stand-in for the video SDK's engine part FrameBuffer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class FrameBuffer {
    public int getTextureId() {
        return 0;
    }

    public void release() {
    }

    public int getTexture() {
        return 0;
    }

    public static int createTextureId() {
        return 0;
    }

    public static int createOesTexture() {
        return 0;
    }

    public FrameBuffer(int arg0, int arg1) {
    }

    public FrameBuffer(float arg0, float arg1) {
    }

    public void setSize(int arg0, int arg1) {
    }

    public void bind() {
    }
}
