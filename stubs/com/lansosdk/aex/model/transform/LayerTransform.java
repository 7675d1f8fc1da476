/* Stand-in for the video SDK's engine part LayerTransform (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.aex.model.transform;

public class LayerTransform {
    public float x;
    public float y;
    public int rotation;
    public Object scale;
    public Object opacity;
}
