/* Stand-in for the video SDK's picture layer of its renderer (not in the repository). */
package com.lansosdk.box;

import android.graphics.Bitmap;

public class BitmapLayer extends com.lansosdk.box.Layer {
    protected Bitmap bitmap;
    protected LSOLayerPosition position = LSOLayerPosition.NONE;

    public BitmapLayer(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPosition(LSOLayerPosition position) {
        this.position = position;
    }

    public Object usedInAeRender;

    public BitmapLayer(java.util.ArrayList<android.graphics.Bitmap> arg0, long arg1, boolean arg2) {
    }

    public BitmapLayer(android.graphics.Bitmap arg0, float arg1, float arg2, com.lansosdk.LanSongFilter.LanSongFilter arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public void update() {
    }

    public void drawToRecorder() {
    }

    public void setDimensions(int arg0, int arg1, int arg2, int arg3) {
    }

    public void init() {
    }

    public BitmapLayer(android.graphics.Bitmap arg0, int arg1, int arg2, com.lansosdk.LanSongFilter.LanSongFilter arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public BitmapLayer(com.lansosdk.box.LSOBitmapAsset arg0, int arg1, int arg2, Object arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public void setDisplayTimeRange(long arg0, long arg1) {
    }

    public BitmapLayer(android.graphics.Bitmap arg0, float arg1, float arg2, Object arg3, com.lansosdk.box.DrawPadUpdateMode arg4) {
    }

    public void setPadSize(float arg0, float arg1) {
    }
}
