/* Stand-in for the video SDK's engine part JNILibLoader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class JNILibLoader {
    public static void sleepMs(int arg0) {
    }
}
