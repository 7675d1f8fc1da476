/* Stand-in for the video SDK's engine part AudioPlayer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioPlayer {
    public AudioPlayer(String arg0, long arg1) {
    }

    public void prepare() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(long arg0) {
    }

    public void play() {
    }

    public void release() {
    }

    public void pause() {
    }

    public void start() {
    }

    public void setVolume(float arg0) {
    }

    public void setCutRange(long arg0, long arg1) {
    }

    public void setLooping(boolean arg0) {
    }
}
