/* Stand-in for the video SDK's engine part EglHelper (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EglHelper {
    public EglHelper(com.lansosdk.box.EglCore arg0, android.view.Surface arg1) {
    }

    public boolean isSurfaceCreated() {
        return false;
    }

    public void makeCurrent() {
    }

    public void release() {
    }

    public void setPresentationTime(long arg0) {
    }

    public void swapBuffers() {
    }

    public boolean isCreated() {
        return false;
    }

    public boolean setup() {
        return false;
    }
}
