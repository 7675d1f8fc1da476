/*
 * A layer that draws a LSOPhotoAlbumAsset. The constructor calls prepare on the asset and sizes an
 * RGBA buffer to the album frame. For each frame, updateTexture reads the pixels for the time
 * since startUs into that buffer and uploads them as a texture, and drawFrame draws a quad over
 * the whole pad with an orthographic projection. Outside the startUs..endUs range neither step
 * does anything. initialize and waitForFrame hand off a ready flag through frameLock so a waiting
 * thread learns when GL setup is done.
 */
package com.lansosdk.box;

import android.opengl.Matrix;

import java.nio.ByteBuffer;

public class LSOPhotoAlbumLayer extends Layer {

    private final VertexArray glProgram = new VertexArray(ShapeData.VERTICES);
    private final Object frameLock = new Object();
    private float[] projectionMatrix = new float[16];
    /**
     * Volatile so a check outside the lock still sees the value set by initialize.
     */
    private volatile boolean frameReady = false;
    private long startUs = 0;
    /**
     * Defaults to the whole timeline until setTimeRange narrows it.
     */
    private long endUs = Long.MAX_VALUE;

    private LSOPhotoAlbumAsset photoAlbum = null;


    /**
     * -1 lets the first upload create a texture. Later uploads pass the id back to
     * TextureUploader.
     */
    private int textureId = -1;
    private byte[] frameBuffer;


    public LSOPhotoAlbumLayer(LSOPhotoAlbumAsset photoAlbum, int width, int height) {
        super(width, height, null, DrawPadUpdateMode.AUTO_FLUSH);

        this.photoAlbum = photoAlbum;
        this.photoAlbum.prepare();
        int frameWidth = this.photoAlbum.getWidth();
        int frameHeight = this.photoAlbum.getHeight();

        // RGBA, 4 bytes per pixel
        frameBuffer = new byte[frameWidth * frameHeight << 2];

        drawer = new ShapeDrawer(glProgram);

        sourceWidth = frameWidth;
        sourceHeight = frameHeight;
    }

    private boolean isActiveAt() {
        // Both ends are inclusive.
        return currentTimeUs >= startUs && currentTimeUs <= endUs;
    }

    protected final void setTimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }


    @Override
    protected final void stopPreview() {
    }

    @Override
    protected final boolean waitForFrame() {
        synchronized (frameLock) {
            // If initialize has already run, return true at once. Otherwise cleared before waiting,
            // so only a notify from initialize during this wait makes the result true. A timeout of
            // 500 ms returns false.
            if (frameReady) {
                return true;
            }
            frameReady = false;
            try {
                frameLock.wait(500);
            } catch (Exception ignored) {
            }
            return frameReady;
        }
    }

    @Override
    protected final boolean isOesTexture() {
        return true;
    }

    @Override
    protected final boolean isFlipped() {
        return true;
    }

    @Override
    protected final int initialize() {
        super.initialize();
        // Maps pad pixels to clip space with the origin at the bottom-left.
        Matrix.orthoM(projectionMatrix, 0, 0, padWidth, 0.0F, padHeight, -1.0F, 1.0F);

        // Centering the drawer and giving it the pad size makes the quad cover the whole pad.
        drawer.setPosition(padWidth / 2f, padHeight / 2f);
        drawer.setSize(padWidth, padHeight);

        finishInitialize();

        synchronized (frameLock) {
            frameReady = true;
            frameLock.notify();
        }

        return 0;
    }


    @Override
    protected final void updateTexture() {
        if (!isActiveAt()) {
            return;
        }

        // time relative to the start of this layer
        long renderTimeUs = currentTimeUs - startUs;
        if (photoAlbum != null) {
            // The result is ignored, so when no frame arrives the previous buffer contents are
            // uploaded again.
            photoAlbum.readFrame(frameBuffer, renderTimeUs);
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(frameBuffer);
        // Uploads at the album frame size, which the constructor set as sourceWidth and
        // sourceHeight.
        textureId = TextureUploader.loadTexture(byteBuffer, sourceWidth, sourceHeight, textureId);
        setTextureId(textureId);

        super.updateTexture();
    }

    @Override
    protected final void drawFrame() {
        if (!isActiveAt()) {
            return;
        }

        if (isVisible()) {
            drawer.draw(layerTextureId, projectionMatrix, getDrawParams());
        }
    }

    @Override
    protected final void pause() {
        super.pause();
    }

    @Override
    protected final void resume() {
        super.resume();
    }

    @Override
    protected final void stop() {
        super.stop();
    }

    @Override
    protected final void release() {
        super.release();
        // Only the reference is dropped. The asset is not released here, so its owner still has to
        // call release on it.
        photoAlbum = null;
    }
}
