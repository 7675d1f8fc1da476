/* Stand-in for the video SDK's AE image asset (not in the repository): one entry of a template's
 * "assets" with a picture, and what replaces it. */
package com.lansosdk.LanSongAe;

import android.graphics.Bitmap;

public class LSOAeImage {
    public final String imageId;
    public final int width;
    public final int height;

    /** The picture's file, the template's folder plus the asset's "u" and "p". */
    public final String filePath;

    /** What replaces the picture: an image file, a bitmap or a video; null while none. */
    public String updatePath;
    public Bitmap updateBitmap;
    public String videoPath;
    public LSOAEVideoSetting videoSetting;
    public com.lansosdk.box.LSOAeCompositionAsset compositionAsset;

    public LSOAeImage(String imageId, int width, int height, String filePath) {
        this.imageId = imageId;
        this.width = width;
        this.height = height;
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "image_id:" + imageId + " " + width + "x" + height + " file:" + filePath;
    }
}
