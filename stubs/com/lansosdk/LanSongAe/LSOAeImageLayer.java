/* Stand-in for the video SDK's AE image layer (not in the repository): a template layer that shows a picture asset. */
package com.lansosdk.LanSongAe;

public class LSOAeImageLayer {
    public final String layerName;
    public final String imgId;

    /** The layer's size in the template, and the picture's size (equal until the picture is replaced). */
    public int width;
    public int height;
    public int imageWidth;
    public int imageHeight;
    public final int startFrame;
    public final int endFrame;

    OnLSOAeImageLayerListener listener;

    public LSOAeImageLayer(String layerName, String imgId, int width, int height, int startFrame, int endFrame) {
        this.layerName = layerName;
        this.imgId = imgId;
        this.width = this.imageWidth = width;
        this.height = this.imageHeight = height;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
