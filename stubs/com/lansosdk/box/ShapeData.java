/* Stand-in for the video SDK's engine part ShapeData (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ShapeData {
    public static final int RECTANGLE = 74950;
    public static final int DEFAULT = 59899;
    public static final int FLIPPED = 84653;
    public static final int NORMAL = 59704;
    public static final int CAMERA = 56136;
    public static final int VIDEO_SHAPE = 47720;
    public static final int VERTICES = 76289;
    public static final int LAYER_SHAPE = 42620;
}
