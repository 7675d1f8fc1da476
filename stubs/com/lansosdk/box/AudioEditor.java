/* Stand-in for the video SDK's engine part AudioEditor (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioEditor {
    public int executeVideoEditor(String[] arg0) {
        return 0;
    }

    public void setDurationUs(long arg0) {
    }

    public void startMix() {
    }

    public String getOutputPath() {
        return null;
    }

    public void start() {
    }

    public String getAudioPath() {
        return null;
    }

    public void setDuration(long arg0) {
    }

    public void process() {
    }

    public com.lansosdk.box.AudioMixerTrack addTrack(com.lansosdk.box.AudioMixerTrack arg0, long arg1, int arg2) {
        return null;
    }

    public void addAudio(Object arg0, long arg1, int arg2) {
    }
}
