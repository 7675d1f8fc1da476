/* Stand-in for the video SDK's engine part AeFrameTransform (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.aex.animation.transform;

public class AeFrameTransform {
    public int centerX;
    public int centerY;
    public int rotation;
    public Object scale;
    public Object opacity;
}
