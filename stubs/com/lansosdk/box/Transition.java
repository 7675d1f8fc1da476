/* Stand-in for the video SDK's engine part Transition (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class Transition {
    public int applyTransition(int arg0, int arg1, int arg2, long arg3) {
        return 0;
    }

    public void release() {
    }

    public void setMaskConfig(com.lansosdk.box.EffectConfig arg0) {
    }

    public boolean isEnabled() {
        return false;
    }

    public void setDurationUs(long arg0) {
    }

    public void reset() {
    }

    public void setDurationUs(int arg0) {
    }
}
