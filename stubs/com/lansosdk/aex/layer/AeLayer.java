/* Stand-in for the video SDK's engine part AeLayer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.aex.layer;

public class AeLayer {
    public float frameCount;

    public com.lansosdk.aex.model.transform.LayerTransform getTransform(int arg0) {
        return null;
    }
}
