/* Stand-in for the video SDK's engine part AeComposition (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.aex.model;

public class AeComposition {
    public float frameCount;

    public com.lansosdk.aex.animation.transform.AeFrameTransform getFrameTransform(int arg0) {
        return null;
    }

    public java.util.ArrayList<com.lansosdk.aex.model.AeComposition> getCompositions() {
        return null;
    }

    public java.util.List<com.lansosdk.aex.model.FrameInfo> getFrames() {
        return null;
    }

    public java.util.ArrayList<com.lansosdk.aex.layer.AeLayer> getLayers() {
        return null;
    }
}
