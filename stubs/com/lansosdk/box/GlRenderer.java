/* Stand-in for the video SDK's engine part GlRenderer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class GlRenderer {
    public GlRenderer(float arg0, float arg1, int arg2, int arg3) {
    }

    public void updateFrame(byte[] arg0, int arg1, boolean arg2) {
    }

    public void render() {
    }

    public int getTextureId() {
        return 0;
    }

    public GlRenderer(int arg0, int arg1, int arg2, int arg3) {
    }
}
