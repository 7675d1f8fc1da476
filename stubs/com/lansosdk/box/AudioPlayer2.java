/* Stand-in for the video SDK's engine part AudioPlayer2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioPlayer2 {
    public AudioPlayer2(android.content.Context arg0) {
    }

    public void setVolume(float arg0) {
    }

    public void setDataSource(String arg0) {
    }

    public void start() {
    }

    public boolean isCompleted;

    public void stop() {
    }

    public void release() {
    }

    public int getCurrentPositionMs() {
        return 0;
    }
}
