/* Stand-in for the video SDK's engine part DrawPadAllRunnable2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class DrawPadAllRunnable2 {
    public static boolean mergeAudioVideo(String arg0, String arg1, String arg2) {
        return false;
    }

    public static boolean mergeVideoAudio(String arg0, String arg1, String arg2) {
        return false;
    }
}
