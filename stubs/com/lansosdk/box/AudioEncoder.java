/* Stand-in for the video SDK's WAV writer of an LSOAudioAsset (not in the repository). It fed the SDK's
 * audio mixer, part of the renderer, which is not rebuilt; prepare() answers false, and LSOAudioAsset
 * then goes on without it. */
package com.lansosdk.box;

public class AudioEncoder {
    public AudioEncoder(String input) {
    }

    public boolean prepare() {
        return false;
    }

    public void start() {
    }

    public void release() {
    }
}
