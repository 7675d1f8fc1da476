/* Stand-in for the video SDK's engine part ConcatVideoSource (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class ConcatVideoSource {
    public ConcatVideoSource(com.lansosdk.box.VideoFile arg0) {
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public long getDurationUs() {
        return 0;
    }

    public int getFrameWidth() {
        return 0;
    }

    public int getFrameHeight() {
        return 0;
    }

    public int getRotation() {
        return 0;
    }

    public void readFrame(long arg0, byte[] arg1, boolean arg2) {
    }

    public void stopDecoder() {
    }

    public void release() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public String getAudioFilePath() {
        return null;
    }

    public long getCutEndTimeUs() {
        return 0;
    }

    public long getCutStartTimeUs() {
        return 0;
    }

    public float speed;

    public String getXunFeiAudioPath() {
        return null;
    }

    public Object reverse;

    public void setAudioVolume(float arg0) {
    }

    public void setCropRect(int arg0, int arg1, int arg2, int arg3) {
    }

    public void setCutDurationUs(long arg0, long arg1) {
    }

    public void applyReverse(boolean arg0) {
    }

    public void setTag(String arg0) {
    }

    public void setVideoReverse(boolean arg0) {
    }

    public void setVideoSpeed(float arg0) {
    }

    public int getDecodeWidth() {
        return 0;
    }

    public int getDecodeHeight() {
        return 0;
    }

    public void setSeeking(boolean arg0) {
    }

    public void releaseFrames() {
    }

    public void startPlay() {
    }

    public void stopPlay() {
    }

    public String getExtraInfo() {
        return null;
    }

    public java.util.concurrent.atomic.AtomicBoolean reversed;
}
