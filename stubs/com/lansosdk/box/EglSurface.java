/* Stand-in for the video SDK's engine part EglSurface (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EglSurface {
    public EglSurface(com.lansosdk.box.EglCore arg0, android.view.Surface arg1) {
    }

    public boolean isCreated() {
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

    public EglSurface(com.lansosdk.box.EglCore3 arg0, android.view.Surface arg1) {
    }

    public boolean create() {
        return false;
    }
}
