/* Stand-in for the video SDK's engine part SegmentRecorder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class SegmentRecorder {
    public SegmentRecorder(int arg0, int arg1) {
    }

    public boolean setup(com.lansosdk.box.EglCore arg0) {
        return false;
    }

    public void beginFrame() {
    }

    public long encodeFrame(long arg0) {
        return 0;
    }

    public String finish() {
        return null;
    }

    public long segmentDuration;

    public void discard() {
    }
}
