/* Stand-in for the video SDK's engine part VideoProcessor (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoProcessor {
    public static byte[] createWavHeader(int arg0) {
        return null;
    }

    public String executeGetVideoTrack(String arg0) {
        return null;
    }

    public String setVolume(String arg0, float arg1) {
        return null;
    }

    public static void mergeAudioVideo(String arg0, String arg1, String arg2) {
    }
}
