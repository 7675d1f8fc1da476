/*
 * Looping layer that shows an LSOGifAsset. Each renderFrame reads the frame for the layer-relative
 * time into a byte buffer and uploads it as a texture, carrying the texture id from one frame to
 * the next. The render thread waits in waitForFrame until onLayerReady signals readiness.
 * Thumbnail requests only log an error and return empty lists.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class LSOGifLayer extends LSOLayer {
    private final Object lock = new Object();
    private volatile boolean frameReady = false;
    private byte[] frameBuffer = null;
    private LSOGifAsset gifAsset;
    private int textureId=-1;

    public LSOGifLayer(LSOGifAsset gifAsset) {
        super(6); //图层类型
        this.gifAsset = gifAsset;
        // Four bytes per pixel of the GIF size; for example, 200x100 needs 80,000 bytes.
        this.frameBuffer= new byte[gifAsset.getWidth() * gifAsset.getHeight() *4];
        super.setSourceInfo(gifAsset.gifPath, gifAsset.getWidth(), gifAsset.getHeight(), gifAsset.getDurationUs());
        this.setLooping(true);
    }

    @Override
    protected final int onLayerReady() {
        super.onLayerReady();

        setScaleType(LSOScaleType.ORIGINAL);
        synchronized (this.lock) {
            this.frameReady = true;
            this.lock.notify();
        }
        return 0;
    }

    @Override
    protected final void onReverseChanged(boolean isReverse) {
    }

    @Override
    protected final boolean waitForFrame() {
        // Returns at once when already ready. Otherwise it waits with no timeout until
        // onLayerReady notifies, and returns false if interrupted.
        synchronized (this.lock) {
            if (this.frameReady) {
                return true;
            }
            this.frameReady = false;
            while (!this.frameReady) {
                try {
                    this.lock.wait();
                } catch (InterruptedException localInterruptedException) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return frameReady;
    }

    @Override
    protected final void renderFrame() {
        long pts=currentTimeUs - getStartTimeOfComp();
        // A failed read is only logged; the buffer, holding whatever it held before, is still
        // uploaded.
        boolean ret= gifAsset.readFrame(pts, frameBuffer);
        if(!ret){
            LSOLog.e("gif layer get frame error . want pts: "+pts);
        }

        ByteBuffer sampleBuffer= ByteBuffer.wrap(frameBuffer);
        // The id from the previous upload, or -1 before the first one, is passed in, and the
        // returned id replaces it.
        textureId = TextureUploader.upload(sampleBuffer,layerWidth,layerHeight, textureId);
        setTextureId(textureId);

        super.renderFrame();
    }

    @Override
    protected void release() {
        super.release();
    }

    @Override
    public List<Bitmap> getDisplayThumbnailList() {
        LSOLog.e("GifLayer not support thumbnail");
        return new ArrayList<Bitmap>();
    }

    @Override
    public List<Bitmap> getThumbnailListWithCount(int bmpCount) {
        LSOLog.e("GifLayer not support thumbnail");
        return new ArrayList<Bitmap>();
    }

}
