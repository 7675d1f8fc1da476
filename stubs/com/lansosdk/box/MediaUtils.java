/* Stand-in for the video SDK's media helper (not in the repository): small conversions and switches. */
package com.lansosdk.box;

public class MediaUtils {
    /** When true, the size limit for template pictures is not checked. */
    public static boolean noImageSizeLimit = false;

    /** Milliseconds to seconds. */
    public static float toSeconds(long ms) {
        return ms / 1000f;
    }
}
