/* Stand-in for the video SDK's engine part GlDrawPad (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class GlDrawPad {
    public GlDrawPad(int arg0, int arg1, int arg2, int arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public void prepare() {
    }

    public void updateFrame(byte[] arg0, int arg1, boolean arg2) {
    }

    public void drawLayers() {
    }

    public void drawToTarget() {
    }

    public void finishFrame() {
    }
}
