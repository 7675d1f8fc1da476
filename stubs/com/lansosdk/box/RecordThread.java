/* Stand-in for the video SDK's engine part RecordThread (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class RecordThread {
    public RecordThread(com.lansosdk.box.LSOAudioRecorder arg0) {
    }

    public void start() {
    }

    public void join(int arg0) {
    }

    public boolean isAlive() {
        return false;
    }
}
