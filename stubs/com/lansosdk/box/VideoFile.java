/* Stand-in for the video SDK's engine part VideoFile (not in the repository): a plain stand-in with the
 * members that the SDK's present classes call; the engine it belongs to (GL renderer, codecs, native
 * code) is not rebuilt. */
package com.lansosdk.box;

public class VideoFile {
    public void setEglCore(com.lansosdk.box.EglCore arg0) {
    }

    public VideoFile(com.lansosdk.box.LSOVideoAsset arg0, String arg1) {
    }

    public boolean isPrepared() {
        return false;
    }

    public void prepare(com.lansosdk.box.EglCore arg0) {
    }

    public String path;

    public java.util.List<android.graphics.Bitmap> getThumbnails(int arg0) {
        return null;
    }

    public java.util.List<android.graphics.Bitmap> getThumbnails(int count, long startUs, long endUs) {
        return null;
    }

    public boolean isCompressFinished() {
        return false;
    }

    public java.util.List<android.graphics.Bitmap> getThumbnailsWithCount(int arg0) {
        return null;
    }

    public void setListener(com.lansosdk.box.VideoFileListener arg0) {
    }

    public void setDecodeListener(com.lansosdk.box.AssetDecodeCallback arg0) {
    }
}
