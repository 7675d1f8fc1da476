/* Stand-in for the video SDK's engine part EffectRenderer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class EffectRenderer {
    public void setConfig(com.lansosdk.box.EffectConfig arg0) {
    }

    public float getFrameCount() {
        return 0;
    }

    public int draw(int arg0, int arg1, int arg2, int arg3) {
        return 0;
    }

    public void release() {
    }

    public int render(int arg0, int arg1, int arg2, int arg3) {
        return 0;
    }
}
