/* Stand-in for the video SDK's engine part F4Renderer (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class F4Renderer {
    public F4Renderer(com.lansosdk.box.BoxMediaInfo arg0) {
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

    public Object callback;

    public void prepare() {
    }

    public void start() {
    }

    public String getOutputPath() {
        return null;
    }

    public void release() {
    }

    public void cancel() {
    }

    public android.graphics.Bitmap getExtractFrame() {
        return null;
    }
}
