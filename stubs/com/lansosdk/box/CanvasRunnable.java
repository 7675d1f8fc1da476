/* Stand-in for the video SDK's engine part CanvasRunnable (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CanvasRunnable {
    public void onDrawCanvas(com.lansosdk.box.CanvasLayer arg0, android.graphics.Canvas arg1, Object arg2) {
    }
}
