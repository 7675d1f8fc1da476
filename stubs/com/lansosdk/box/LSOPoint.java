/* Stand-in for the video SDK's engine part LSOPoint (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class LSOPoint {
    public float x;
    public float y;

    public LSOPoint(int arg0, int arg1) {
    }

    public LSOPoint(float arg0, float arg1) {
    }
}
