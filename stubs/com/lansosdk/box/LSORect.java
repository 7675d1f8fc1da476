/* Stand-in for the video SDK's engine part LSORect (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LSORect {
    public float x;
    public int width;
    public float y;
    public int height;

    public LSORect(float arg0, float arg1, float arg2, float arg3) {
    }

    public LSORect(int arg0, int arg1, int arg2, int arg3) {
    }
}
