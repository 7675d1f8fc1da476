/* Stand-in for the video SDK's engine part LayerTransform (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LayerTransform {
    public void init() {
    }

    public LayerTransform(int arg0, int arg1, int arg2, int arg3) {
    }

    public int applyTransform(int arg0) {
        return 0;
    }

    public void setPosition(float arg0, float arg1) {
    }

    public void setScaleSize(float arg0, float arg1) {
    }

    public void setSelectedState(boolean arg0) {
    }

    public void setRotation(float arg0) {
    }

    public void setRed(float arg0) {
    }

    public void setGreen(float arg0) {
    }

    public void setBlue(float arg0) {
    }

    public void setAlpha(float arg0) {
    }

    public void reset() {
    }

    public void setSelectedColor(float arg0, float arg1, float arg2) {
    }

    public void setMirror(boolean arg0, boolean arg1) {
    }
}
