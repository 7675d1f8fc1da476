/* Stand-in for the video SDK's engine part DrawPad (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class DrawPad {
    public DrawPad(int arg0, int arg1, int arg2, int arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public void prepare() {
    }

    public void setScaledToPadSize() {
    }

    public void switchFilterTo(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public void switchFilterList(java.util.List<com.lansosdk.LanSongFilter.LanSongFilter> arg0) {
    }

    public void release() {
    }

    public void updateFrame(byte[] arg0) {
    }

    public void drawLayers() {
    }

    public void drawToTarget() {
    }

    public void finishFrame() {
    }

    public DrawPad(android.content.Context arg0) {
    }

    public void notifyError(int arg0) {
    }

    public java.util.List<String> tempFiles;

    public void onFrameEncoded(long arg0) {
    }

    public void onThreadEnd() {
    }

    public void onCompleted() {
    }

    public int scaledWidth;
    public int scaledHeight;

    public void postThreadEnd() {
    }

    public void postCompleted() {
    }

    public void postError(int arg0) {
    }

    public void postFrame(long arg0) {
    }

    public DrawPad(android.content.Context arg0, int arg1, int arg2) {
    }

    public boolean isStopped() {
        return false;
    }

    public boolean timeReset;

    public void updateFrameTime(long arg0) {
    }

    public void updateFrameTime(int arg0) {
    }

    public java.util.List<com.lansosdk.box.Layer> layers;

    public void applyFrame(long arg0) {
    }

    public com.lansosdk.box.FrameBufferHelper frameBufferHelper;

    public boolean needsFlush() {
        return false;
    }

    public void flushLayers() {
    }

    public void setRunning(boolean arg0) {
    }

    public void pauseRefreshDrawPad() {
    }

    public Object padRunning;
    public Object frameRefresher;

    public void setRefreshing(boolean arg0) {
    }

    public int width;
    public int height;
    public android.content.Context context;

    public void refreshFrame() {
    }

    public boolean isEncodeBusy() {
        return false;
    }

    public void setFrameTime(long arg0) {
    }

    public void dispatchFrame(long arg0) {
    }

    public void muxAudio(String arg0, String arg1, String arg2) {
    }

    public void detachLayer(com.lansosdk.box.Layer arg0) {
    }

    public void clearAllLayers() {
    }

    public void addLayer(com.lansosdk.box.Layer arg0) {
    }

    public void moveLayerToBack(com.lansosdk.box.Layer arg0) {
    }

    public void moveLayerToFront(com.lansosdk.box.Layer arg0) {
    }

    public void applyLayerSwap(com.lansosdk.box.LayerOrderChange arg0) {
    }

    public void onSegmentFinished(String arg0) {
    }

    public void addLayer(com.lansosdk.box.MVLayer2 arg0) {
    }

    public void addLayer(com.lansosdk.box.GifLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.BitmapLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.CanvasLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.ViewLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.DataLayer arg0) {
    }

    public void addLayer(com.lansosdk.box.VideoLayer arg0) {
    }

    public Object padActive;
    public boolean alignDimensions;

    public void clearRunningState() {
    }

    public void postProgress(long arg0) {
    }

    public void sendError(int arg0) {
    }

    public void clearLayers() {
    }

    public void attachLayer(com.lansosdk.box.Layer arg0) {
    }

    public void applyLayerOrder(com.lansosdk.box.LayerOrderChange arg0) {
    }

    public void moveToBack(com.lansosdk.box.Layer arg0) {
    }

    public void moveToFront(com.lansosdk.box.Layer arg0) {
    }

    public java.util.List<com.lansosdk.box.Layer> layerList;

    public boolean isPausing() {
        return false;
    }

    public boolean isStopping() {
        return false;
    }

    public void runFrameTasks(long arg0) {
    }

    public void updateFramePts(long arg0) {
    }

    public Object bgRed;
    public Object bgGreen;
    public Object bgBlue;
    public Object bgAlpha;
    public int padWidth;
    public int padHeight;

    public void attachLayer(com.lansosdk.box.BitmapLayer arg0) {
    }

    public void attachLayer(com.lansosdk.box.CanvasLayer arg0) {
    }

    public void attachLayer(com.lansosdk.box.DataLayer arg0) {
    }

    public void attachLayer(com.lansosdk.box.GifLayer arg0) {
    }

    public void attachLayer(com.lansosdk.box.MVLayer arg0) {
    }

    public void attachLayer(com.lansosdk.box.VideoLayer arg0) {
    }

    public void setStarted(boolean arg0) {
    }

    public Object drawPadRunning;
    public boolean alignSize;
    public boolean autoBitrate;
    public java.util.List<String> tempFileList;
    public com.lansosdk.box.FrameBuffer frameBuffer;

    public void onLoopStart() {
    }

    public void onRenderFinished() {
    }

    public void setEncodePaused(boolean arg0) {
    }

    public void onEncodeFinished(String arg0) {
    }

    public int drawPadWidth;
    public int drawPadHeight;

    public void attachLayer(com.lansosdk.box.ExtCameraLayer arg0) {
    }

    public void waitForRefresh() {
    }

    public boolean isRecordPaused() {
        return false;
    }

    public boolean isRefreshPaused() {
        return false;
    }

    public void updateLayerTime(long arg0) {
    }

    public void updateDrawPadTime(long arg0) {
    }

    public void releaseDrawPadResources() {
    }

    public boolean resetDrawTime;

    public void updateRefreshTime(long arg0) {
    }

    public void updateRefreshTime(int arg0) {
    }

    public boolean hasSnapshotRequest() {
        return false;
    }

    public void takeSnapshot() {
    }

    public void removeAllLayersNow() {
    }

    public void applyLayerOrderChange(com.lansosdk.box.LayerOrderChange arg0) {
    }

    public void attachLayer(com.lansosdk.box.MVLayer2 arg0) {
    }

    public void attachLayer(com.lansosdk.box.ViewLayer arg0) {
    }

    public void setRunningState(boolean arg0) {
    }

    public Object copyEnabled;

    public DrawPad(android.graphics.Bitmap arg0, int arg1, int arg2, com.lansosdk.LanSongFilter.LanSongGaussianBlurFilter arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public void init() {
    }

    public void start() {
    }

    public void setFilters(java.util.ArrayList<com.lansosdk.LanSongFilter.LanSongFilter> arg0) {
    }

    public void setEditModeVideo(boolean enable) {
    }

    public boolean startDrawPad() {
        return false;
    }

    public void stopDrawPad() {
    }

    public void releaseDrawPad() {
    }

    public com.lansosdk.box.BitmapLayer addBitmapLayer(android.graphics.Bitmap bitmap, com.lansosdk.LanSongFilter.LanSongFilter filter) {
        return null;
    }

    public com.lansosdk.box.CanvasLayer addCanvasLayer() {
        return null;
    }

    public com.lansosdk.box.DataLayer addDataLayer(int dataWidth, int dataHeight) {
        return null;
    }

    public void setUpdateMode(com.lansosdk.box.DrawPadUpdateMode mode, int fps) {
    }

    protected void pauseLayers() {
    }

    public void pauseRecordDrawPad() {
    }

    public void resumeRecordDrawPad() {
    }

    public void removeAllLayer() {
    }

    public void removeLayer(com.lansosdk.box.Layer layer) {
    }

    protected void refreshAllLayers() {
    }

    public void updateDrawPadSize(int w, int h) {
    }

    protected void updatePad() {
    }

    protected void prepareLayers() {
    }

    public boolean rotated;

    public void onCameraStopped() {
    }

    public boolean forceDefaultBitRate;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;

    public void setIgnoreInvalidFrame(boolean arg0) {
    }
}
