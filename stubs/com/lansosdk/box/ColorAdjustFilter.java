/* Stand-in for the video SDK's engine part ColorAdjustFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ColorAdjustFilter {
    public int apply(int arg0) {
        return 0;
    }

    public ColorAdjustFilter(int arg0, int arg1) {
    }

    public void release() {
    }

    public void setBrightness(float arg0) {
    }

    public void setContrast(float arg0) {
    }

    public void setHue(float arg0) {
    }

    public void setSaturation(float arg0) {
    }

    public void setExposure(float arg0) {
    }

    public void setWhiteBalance(float arg0) {
    }
}
