/* Stand-in for the video SDK's engine part VideoLayer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoLayer extends com.lansosdk.box.Layer {
    public int prepare() {
        return 0;
    }

    public void onQueued() {
    }

    public void releaseLayer() {
    }

    public int layerWidth;
    public int layerHeight;
    public int padWidth;
    public int padHeight;

    public boolean isEnd() {
        return false;
    }

    public boolean isBusy() {
        return false;
    }

    public long readFramePts() {
        return 0;
    }

    public boolean isFrameAvailable() {
        return false;
    }

    public void updateFrame() {
    }

    public void setPresentationTimeUs(long arg0) {
    }

    public void update() {
    }

    public void draw() {
    }

    public long getFramePts() {
        return 0;
    }

    public boolean isDecoding() {
        return false;
    }

    public boolean isFrameReady() {
        return false;
    }

    public void prepareGL() {
    }

    public void markPending() {
    }

    public void setRotate(int arg0) {
    }

    public void setRotate(float arg0) {
    }

    public Object frameWidth;
    public Object frameHeight;

    public void initGl() {
    }

    public void markPendingAdd() {
    }

    public void release() {
    }

    public com.lansosdk.box.VideoFile getVideoFile() {
        return null;
    }

    public void setCompositionInfo(int arg0, int arg1, long arg2) {
    }

    public void setSurfaceSize(int arg0, int arg1) {
    }

    public void updateTimeUs(long arg0) {
    }

    public void renderFrame() {
    }

    public void prepareExport() {
    }

    public void setExportSize(int arg0, int arg1) {
    }

    public com.lansosdk.box.AudioMixerTrack getAudioPath() {
        return null;
    }

    public long getDurationUs() {
        return 0;
    }

    public float getAudioVolume() {
        return 0;
    }

    public VideoLayer(com.lansosdk.box.VideoFile arg0) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void updateTime(long arg0) {
    }

    public VideoLayer(com.lansosdk.box.VideoSource arg0) {
    }

    public void setDimensions(int arg0, int arg1, int arg2, int arg3) {
    }

    public void init() {
    }

    public void activate() {
    }

    public void setScaleType(com.lansosdk.box.LSOScaleType arg0) {
    }

    public VideoLayer(android.content.Context context, com.lansosdk.box.LSOVideoBody body, int width, int height, com.lansosdk.box.DrawPadUpdateMode mode) {
    }

    public VideoLayer(String path, int videoWidth, int videoHeight, int padWidth, int padHeight, com.lansosdk.LanSongFilter.LanSongFilter filter, com.lansosdk.box.DrawPadUpdateMode mode) {
    }

    public VideoLayer(android.content.Context context, String path, long startTimeUs, int videoWidth, int videoHeight, int padWidth, int padHeight, com.lansosdk.LanSongFilter.LanSongFilter filter, com.lansosdk.box.DrawPadUpdateMode mode) {
    }
}
