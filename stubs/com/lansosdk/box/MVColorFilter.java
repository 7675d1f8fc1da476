/* Stand-in for the video SDK's engine part MVColorFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class MVColorFilter {
    public void release() {
    }

    public void setVisibleRect(float arg0, float arg1, float arg2, float arg3) {
    }

    public void setVisibleRectBorder(float arg0, float arg1, float arg2, float arg3, float arg4) {
    }

    public void setVisibleCircle(float arg0, android.graphics.PointF arg1) {
    }

    public void setVisibleCircleBorder(float arg0, float arg1, float arg2, float arg3, float arg4) {
    }

    public void setRedPercent(float arg0) {
    }

    public void setGreenPercent(float arg0) {
    }

    public void setBluePercent(float arg0) {
    }

    public void setAlphaPercent(float arg0) {
    }
}
