/* Stand-in for the video SDK's engine part AudioMixer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioMixer {
    public com.lansosdk.box.AudioTrack addAudio(String arg0) {
        return null;
    }

    public com.lansosdk.box.AudioTrack addAudioSegment(String arg0, long arg1, long arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addMainAudio(String arg0) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addDurationAudio(long arg0) {
        return null;
    }

    public void release() {
    }

    public void start() {
    }

    public String mixAudio() {
        return null;
    }

    public com.lansosdk.box.AudioLayer createMainAudio(String arg0) {
        return null;
    }

    public com.lansosdk.box.AudioLayer createSilentAudio(long arg0) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioRange(String arg0, long arg1, long arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioRange(String arg0, long arg1, int arg2, long arg3) {
        return null;
    }

    public String saveAudio() {
        return null;
    }

    public com.lansosdk.box.AudioTrack addAudio(String arg0, long arg1, long arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioTrack addAudio(String arg0, long arg1, int arg2, long arg3) {
        return null;
    }

    public boolean hasAudio() {
        return false;
    }

    public String getMixedAudioPath() {
        return null;
    }

    public void setDurationUs(long arg0) {
    }

    public String finish() {
        return null;
    }

    public com.lansosdk.box.AudioSourceLayer createSilentLayer(long arg0) {
        return null;
    }

    public com.lansosdk.box.AudioSourceLayer createMainLayer(String arg0, long arg1, long arg2) {
        return null;
    }

    public void process() {
    }

    public com.lansosdk.box.AudioLayer addAudioFile(String arg0) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioSegment(String arg0, long arg1, int arg2, long arg3) {
        return null;
    }

    public String mixToFile() {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioLayer(String arg0, int arg1, long arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioSourceLayer addAudioSource(String arg0, long arg1, long arg2) {
        return null;
    }

    public String getOutputPath() {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioLayer(String arg0, long arg1, int arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioLayer addAudioLayer(String arg0, long arg1, long arg2, long arg3) {
        return null;
    }

    public com.lansosdk.box.AudioTrackLayer addAudioTrack(String arg0) {
        return null;
    }

    public interface OnAudioMixerCallback {
        void onProcessCompleted();

        void onProgress(long currentTimeUs);
    }

    public Object setCallback(OnAudioMixerCallback arg0) {
        return null;
    }
}
