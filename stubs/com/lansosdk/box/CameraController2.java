/* Stand-in for the video SDK's engine part CameraController2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CameraController2 {
    public void increaseBeauty() {
    }

    public void decreaseBeauty() {
    }

    public void increaseExposure() {
    }

    public void decreaseExposure() {
    }

    public void toggleFlash() {
    }

    public boolean isFlashEnabled() {
        return false;
    }

    public int getMaxExposure() {
        return 0;
    }

    public int getMinExposure() {
        return 0;
    }

    public int getZoom() {
        return 0;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public void resetExposure() {
    }

    public void setExposure(int arg0) {
    }

    public void setZoom(int arg0) {
    }

    public boolean isFocusSupported() {
        return false;
    }

    public void focusAt(int arg0, int arg1) {
    }

    public void changeFlash() {
    }

    public void doFocus(int arg0, int arg1) {
    }

    public void adjustExposureHigh() {
    }

    public void adjustBeautyHigh() {
    }

    public void adjustExposureLow() {
    }

    public void adjustBeautyLow() {
    }

    public void resetExposureValue() {
    }

    public void setExposureValue(int arg0) {
    }

    public boolean supportFocus() {
        return false;
    }

    public boolean isFlashEnable() {
        return false;
    }

    public CameraController2(android.content.Context arg0, android.hardware.Camera arg1, boolean arg2) {
    }

    public void setDisplaySize(int arg0, int arg1) {
    }

    public void setViewSize(int arg0, int arg1) {
    }
}
