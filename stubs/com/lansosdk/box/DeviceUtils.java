/* Stand-in for the video SDK's engine part DeviceUtils (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class DeviceUtils {
    public static boolean supportsPixelReader() {
        return false;
    }

    public static boolean alignSizeRequired;
    public static boolean alignSizeForced;

    public static boolean supportsReverse() {
        return false;
    }

    public static boolean isPixelReaderSupported() {
        return false;
    }
}
