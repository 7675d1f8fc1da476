/* Stand-in for the video SDK's engine part CameraController (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CameraController {
    public boolean isPreviewing() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void stopPreview() {
    }

    public void startPreview() {
    }

    public boolean isFront() {
        return false;
    }

    public android.hardware.Camera getCamera() {
        return null;
    }

    public int updateAndGetTexture() {
        return 0;
    }

    public void switchCamera() {
    }

    public void release() {
    }

    public int previewWidth;
    public int previewHeight;

    public void setOutDrawListener(com.lansosdk.box.OnEXTCameraOutDrawListener arg0) {
    }

    public void open(android.content.Context arg0, int arg1, int arg2, boolean arg3) {
    }
}
