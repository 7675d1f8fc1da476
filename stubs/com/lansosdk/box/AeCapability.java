/* Stand-in for the video SDK's engine part AeCapability (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AeCapability {
    public static boolean supportGpuConvert() {
        return false;
    }

    public static boolean supportYuvConvert() {
        return false;
    }

    public static boolean isGLSupported() {
        return false;
    }

    public static boolean isEncoderSupported() {
        return false;
    }
}
