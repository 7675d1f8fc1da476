/* Stand-in for the video SDK's engine part CameraSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CameraSource {
    public void updateTime(long arg0) {
    }

    public boolean updateTexture(int arg0) {
        return false;
    }

    public void draw() {
    }

    public void drawToRecorder() {
    }

    public void switchCamera() {
    }

    public boolean isFlashOn() {
        return false;
    }

    public boolean isFrontCamera() {
        return false;
    }

    public CameraSource(int arg0, int arg1) {
    }

    public void setDimensions(int arg0, int arg1, int arg2, int arg3) {
    }

    public void init() {
    }

    public void open(android.app.Activity arg0, boolean arg1) {
    }

    public void setDrawFrameListener(com.lansosdk.box.OnYTDrawFrameListener arg0) {
    }

    public boolean isFrameAvailable() {
        return false;
    }

    public void updateFrame() {
    }

    public void close() {
    }

    public void setMirror(boolean arg0) {
    }

    public void turnOffFlash() {
    }

    public void turnOnFlash() {
    }
}
