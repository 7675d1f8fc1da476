/* Stand-in for the video SDK's engine part PreviewPlayer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class PreviewPlayer {
    public PreviewPlayer(android.content.Context arg0) {
    }

    public void setDataSource(String arg0) {
    }

    public void start() {
    }

    public android.media.MediaPlayer mediaPlayer;
    public boolean loopReset;
    public boolean completed;

    public void pause() {
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void stop() {
    }

    public void release() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void setVolume(float arg0) {
    }

    public java.util.concurrent.atomic.AtomicBoolean seekRequested;

    public void resume() {
    }
}
