/* Stand-in for the video SDK's engine part AeExporter (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AeExporter {
    public void create() {
    }

    public boolean setup(int arg0, int arg1, int arg2, int arg3, String arg4) {
        return false;
    }

    public void startEncoder() {
    }

    public void makeCurrent() {
    }

    public void swapBuffers() {
    }

    public long encodeFrame(long arg0) {
        return 0;
    }

    public void stop() {
    }

    public void release() {
    }

    public long getEncodedTimeUs() {
        return 0;
    }

    public void init() {
    }

    public void createEncodeSurface() {
    }

    public void startEncode() {
    }

    public long stopEncode() {
        return 0;
    }

    public void initEgl() {
    }

    public boolean prepare(int arg0, int arg1, int arg2, int arg3, String arg4) {
        return false;
    }

    public boolean isStarted() {
        return false;
    }

    public void start() {
    }

    public long drainEncoder() {
        return 0;
    }

    public void finish() {
    }

    public long getLastPtsUs() {
        return 0;
    }

    public void releaseEncoder() {
    }

    public long drain() {
        return 0;
    }

    public long pollEncodedPts() {
        return 0;
    }

    public void configure() {
    }

    public boolean isReady() {
        return false;
    }

    public long getFinalPts() {
        return 0;
    }

    public boolean start(int width, int height, int bitRate, int frameRate, String path) {
        return false;
    }
}
