/* Stand-in for the video SDK's engine part VideoEncoder (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoEncoder {
    public boolean setup(int arg0, int arg1, int arg2, int arg3, String arg4) {
        return false;
    }

    public void start() {
    }

    public boolean hasInputBuffer() {
        return false;
    }

    public void dequeueInputBuffer() {
    }

    public long encodeFrame(byte[] arg0, long arg1) {
        return 0;
    }

    public void stop() {
    }

    public void release() {
    }

    public boolean isReadyForFrame() {
        return false;
    }

    public void beforeEncode() {
    }

    public long getEncodedDurationUs() {
        return 0;
    }

    public void prepare(int arg0, int arg1, int arg2, int arg3, String arg4) {
    }

    public boolean isInputReady() {
        return false;
    }

    public void prepareFrame() {
    }

    public void signalEndOfStream() {
    }

    public void create() {
    }

    public void prepare(com.lansosdk.box.EglCore arg0, int arg1, int arg2, int arg3, int arg4, String arg5) {
    }

    public void makeCurrent() {
    }

    public long encodeFrame(long arg0) {
        return 0;
    }

    public boolean getStatus() {
        return false;
    }

    public void init(int arg0, int arg1, int arg2, int arg3, String arg4) {
    }

    public void setRotation(int arg0) {
    }

    public boolean isReady() {
        return false;
    }

    public void beginFrame() {
    }

    public void finish() {
    }
}
