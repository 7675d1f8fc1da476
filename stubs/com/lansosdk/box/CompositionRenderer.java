/* Stand-in for the video SDK's engine part CompositionRenderer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class CompositionRenderer {
    public void setFrameData(byte[] arg0, boolean arg1, boolean arg2) {
    }

    public void render() {
    }

    public int getTextureId() {
        return 0;
    }

    public void release() {
    }

    public void pushNV21(byte[] arg0, boolean arg1, boolean arg2) {
    }

    public CompositionRenderer(int arg0, int arg1, int arg2, int arg3, boolean arg4) {
    }

    public CompositionRenderer(int arg0, int arg1, float arg2, float arg3, boolean arg4) {
    }
}
