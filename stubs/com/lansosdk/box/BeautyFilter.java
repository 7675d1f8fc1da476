/* Stand-in for the video SDK's engine part BeautyFilter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class BeautyFilter {
    public int apply(int arg0) {
        return 0;
    }

    public void release() {
    }

    public BeautyFilter(int arg0, int arg1) {
    }

    public void reset() {
    }

    public void setLevel(float arg0) {
    }
}
