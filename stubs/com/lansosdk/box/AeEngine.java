/* Stand-in for the video SDK's engine part AeEngine (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class AeEngine {
    public boolean drawFrame(byte[] arg0) {
        return false;
    }

    public long getFrameTimeUs() {
        return 0;
    }

    public void reset() {
    }

    public boolean drawFrame(byte[] arg0, int arg1) {
        return false;
    }

    public void seekToFrame(int arg0) {
    }

    public boolean isEnd() {
        return false;
    }

    public void bufferFrames() {
    }

    public boolean isSegmentEnd() {
        return false;
    }

    public void resetExport() {
    }

    public boolean isExportEnd() {
        return false;
    }

    public boolean readExportFrame(byte[] arg0) {
        return false;
    }

    public boolean needLoadImages() {
        return false;
    }

    public void loadImages() {
    }

    public com.lansosdk.box.AEJsonLayer addAeLayer(com.lansosdk.LanSongAe.LSOAeDrawable arg0) {
        return null;
    }

    public long getDurationUs() {
        return 0;
    }

    public com.lansosdk.box.AESegmentLayer addAeLayer(java.util.List<com.lansosdk.LanSongAe.LSOAeDrawable> arg0) {
        return null;
    }

    public com.lansosdk.box.AEVideoLayer addVideoLayer(String arg0) {
        return null;
    }

    public String getAudioPath() {
        return null;
    }

    public com.lansosdk.box.AEMVLayer addMVLayer(String arg0, String arg1) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer addBitmapLayer(android.graphics.Bitmap arg0) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer addBitmapLayer(java.util.ArrayList<android.graphics.Bitmap> arg0, long arg1, boolean arg2) {
        return null;
    }

    public com.lansosdk.box.BitmapLayer addLogoLayer(android.graphics.Bitmap arg0, com.lansosdk.box.LSOLayerPosition arg1) {
        return null;
    }

    public void release() {
    }

    public long getMaxSeekTimeUs() {
        return 0;
    }

    public void setCutDurationUs(long arg0) {
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public long getFrameIntervalUs() {
        return 0;
    }

    public int getFrameRate() {
        return 0;
    }

    public void prepareSegments() {
    }

    public void prepare() {
    }

    public boolean hasLayers() {
        return false;
    }

    public void setEngineCallback(com.lansosdk.box.EngineCallback arg0) {
    }

    public void setUpdateListener(Object arg0, com.lansosdk.box.LayerUpdateCallback arg1) {
    }
}
