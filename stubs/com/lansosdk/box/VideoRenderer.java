/* Stand-in for the video SDK's engine part VideoRenderer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoRenderer {
    public int drawPadWidth;
    public int drawPadHeight;

    public void setBackGroundColor(int arg0) {
    }

    public com.lansosdk.box.BitmapLayer setBackGroundBitmapLayer(android.graphics.Bitmap arg0) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer setLogoBitmapLayer(android.graphics.Bitmap arg0, com.lansosdk.box.LSOLayerPosition arg1) {
        return null;
    }

    public void setMaskBitmap(android.graphics.Bitmap arg0) {
    }

    public VideoRenderer(android.content.Context arg0, com.lansosdk.box.BoxMediaInfo arg1) {
    }

    public void setEditMode() {
    }

    public void setEncoderBitRate(int arg0) {
    }

    public void setCropRect(int arg0, int arg1, int arg2, int arg3) {
    }

    public void setScaleSize(int arg0, int arg1) {
    }

    public void setCutDuration(long arg0, long arg1) {
    }

    public void setExtractFrame(int arg0, float arg1) {
    }

    public Object renderCallback;

    public void prepare() {
    }

    public void start() {
    }

    public String getOutputPath() {
        return null;
    }

    public void release() {
    }

    public com.lansosdk.box.BitmapLayer addBitmapLayer(android.graphics.Bitmap arg0) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer setCoverLayer(android.graphics.Bitmap arg0, long arg1, long arg2) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer addBitmapLayer(android.graphics.Bitmap arg0, long arg1, long arg2) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer addBitmapLayer(android.graphics.Bitmap arg0, com.lansosdk.box.LSOLayerPosition arg1) {
        return null;
    }

    public com.lansosdk.box.MVLayer addMVLayer(String arg0, String arg1) {
        return null;
    }

    public void addFilter(com.lansosdk.LanSongFilter.LanSongFilter arg0) {
    }

    public void addFilterList(java.util.List<com.lansosdk.LanSongFilter.LanSongFilter> arg0) {
    }

    public com.lansosdk.box.GifLayer addGifLayer(String arg0, com.lansosdk.box.LSOLayerPosition arg1) {
        return null;
    }

    public com.lansosdk.box.GifLayer addGifLayer(int arg0) {
        return null;
    }

    public com.lansosdk.box.CanvasLayer addCanvasLayer() {
        return null;
    }

    public boolean addSubLayer(com.lansosdk.box.SubLayer arg0) {
        return false;
    }

    public void getVideoDataLayerAsync(com.lansosdk.box.OnLayerAlreadyListener arg0) {
    }

    public void cancel() {
    }

    public android.graphics.Bitmap getExtractFrame() {
        return null;
    }

    public interface RenderCallback {
        void onPrepared();

        void onProgress(long currentTimeUs);

        void onCompleted();
    }
}
