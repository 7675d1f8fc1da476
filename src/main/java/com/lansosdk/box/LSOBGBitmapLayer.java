/*
 * A background layer that shows one bitmap asset scaled to fill the composition, with a fixed
 * length of 30,000,000 us (30 s). The texture is uploaded on the first renderFrame, after which
 * the asset's bitmap is recycled and the same texture id is reused on every frame. Thumbnail
 * requests return empty lists.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * LSOBGBitmapLayer, 背景图层, 因为显示的原因,背景图时长不做限制;
 * 默认时长为 3000*10000 微秒.
 *
 * @see LSOLayer
 */
public class LSOBGBitmapLayer extends LSOLayer {
    private LSOBitmapAsset bitmapAsset;
    private final Object lock2 = new Object();
    private int textureId = -1;
    private boolean initialized2 = false;
    private volatile boolean recycled = false;
    private boolean prepared = false;
    private int width;
    private int height;

    public LSOBGBitmapLayer(LSOBitmapAsset layerAsset) {
        super(3);
        this.bitmapAsset = layerAsset;
        width = layerAsset.getWidth();
        height = layerAsset.getHeight();
        // The asset's pixel size is passed with no path and the 30,000,000 us length.
        super.setAssetInfo(null, width, height, 30000000);
        initialized2 = false;
    }

    @Override
    protected final int prepare() {
        super.prepare();
        prepared = true;
        return 0;
    }

    @Override
    protected final void onFrameChanged(boolean hasChanged) {
    }

    @Override
    protected final boolean isReadyToRender() {
        return true;
    }

    @Override
    protected final void renderFrame() {
        if (!prepared) {
            prepare();
            prepared = true;
        }
        // The upload runs once: after that, textureId is no longer -1, so the recycled bitmap is
        // never needed again; if the asset is null, the id stays -1 and this block runs again each
        // frame.
        if (textureId == -1) {
            if (bitmapAsset != null) {
                prepare();
                Bitmap bmp = bitmapAsset.getBitmap();
                textureId = TextureUploader.loadTexture(bmp, -1, false);
                // The asset only frees bitmaps it decoded from a file, so a Bitmap supplied by the
                // caller stays intact.
                bitmapAsset.recycle();
            }
            this.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
        }

        setFrameIndex(textureId);
        super.renderFrame();
    }

    @Override
    protected final void onHidden() {
        super.onHidden();
    }

    @Override
    public List<Bitmap> getDisplayThumbnailList() {
        LSOLog.e("background layer not support thumbnail");
        return new ArrayList<Bitmap>();
    }

    @Override
    public List<Bitmap> getThumbnailListWithCount(int thumbnailCount) {
        return new ArrayList<Bitmap>();
    }

    @Override
    public void release() {
        super.release();
    }

}
