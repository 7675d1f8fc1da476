/* Stand-in for the video SDK's engine part AudioComposer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioComposer {
    public boolean hasMainAudio() {
        return false;
    }

    public void addSilentAudio(float arg0) {
    }

    public com.lansosdk.box.AudioTrack addAudio(String arg0) {
        return null;
    }

    public void addMainAudio(String arg0) {
    }

    public void startCompose() {
    }

    public void release() {
    }

    public com.lansosdk.box.AudioTrack addAudio(com.lansosdk.box.LSOAudioAsset arg0) {
        return null;
    }

    public com.lansosdk.box.AudioTrack addAudio(String arg0, long arg1, long arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioLayer mainAudioLayer;

    public String getComposedPath() {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioLayer(String arg0) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioSegment(String arg0, long arg1, long arg2, long arg3) {
        return null;
    }

    public void createMainAudio(float arg0) {
    }

    public void startProcess() {
    }

    public String getResultPath() {
        return null;
    }
}
