/* Stand-in for the video SDK's engine part AudioMixer2 (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioMixer2 {
    public void updateTime(long arg0) {
    }

    public void processFrame() {
    }

    public void finish() {
    }

    public Object getAudioSource() {
        return null;
    }

    public AudioMixer2(String arg0, long arg1) {
    }

    public void prepare() {
    }

    public void start() {
    }

    public void release() {
    }
}
