/* Stand-in for the video SDK's engine part VideoFrameReader (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoFrameReader {
    public boolean isEnd() {
        return false;
    }

    public com.lansosdk.box.VideoFrame pollFrame() {
        return null;
    }

    public void releaseFrame() {
    }

    public VideoFrameReader(com.lansosdk.box.AudioProbe arg0) {
    }

    public void setLooping(boolean arg0) {
    }

    public Object startOffsetUs;

    public void setRotation(int arg0) {
    }

    public void setCutDuration(long arg0, long arg1) {
    }

    public void setCrop(int arg0, int arg1, int arg2, int arg3) {
    }

    public void start() {
    }

    public int getHeight() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public int rotation;
    public boolean isStarted;

    public void stop() {
    }
}
