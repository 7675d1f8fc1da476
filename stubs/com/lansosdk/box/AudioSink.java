/* Stand-in for the video SDK's engine part AudioSink (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AudioSink {
    public void configure(int arg0, int arg1, int arg2, int arg3, String arg4) {
    }

    public Object getInputSurface() {
        return null;
    }

    public void enableAudio() {
    }

    public void start() {
    }

    public void drain() {
    }

    public void signalEnd(int arg0) {
    }

    public void stop() {
    }

    public boolean writeSample(byte[] arg0) {
        return false;
    }

    public void prepare(int arg0, int arg1, int arg2, int arg3, String arg4) {
    }

    public void finish(int arg0) {
    }

    public void release() {
    }
}
