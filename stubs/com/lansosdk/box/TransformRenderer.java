/* Stand-in for the video SDK's engine part TransformRenderer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class TransformRenderer {
    public TransformRenderer(int arg0, int arg1) {
    }

    public void setPosition(float arg0, float arg1) {
    }

    public int draw(int arg0) {
        return 0;
    }

    public void release() {
    }

    public void setCenter(float arg0, float arg1) {
    }

    public int render(int arg0) {
        return 0;
    }

    public void setRotation(int arg0) {
    }

    public void setScale(Object arg0) {
    }

    public void setOpacity(Object arg0) {
    }
}
