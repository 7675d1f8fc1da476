/* Stand-in for the video SDK's engine part CameraHolder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CameraHolder {
    public CameraHolder(android.content.Context arg0, boolean arg1, int arg2, int arg3) {
    }

    public void setOrientation(int arg0) {
    }

    public boolean isOpened() {
        return false;
    }

    public void open() {
    }

    public boolean isFront() {
        return false;
    }

    public android.hardware.Camera getCamera() {
        return null;
    }

    public int updateTexture() {
        return 0;
    }

    public void switchCamera() {
    }

    public void release() {
    }

    public int getPreviewHeight() {
        return 0;
    }

    public int getPreviewWidth() {
        return 0;
    }

    public boolean isPreviewing() {
        return false;
    }

    public boolean isReady() {
        return false;
    }
}
