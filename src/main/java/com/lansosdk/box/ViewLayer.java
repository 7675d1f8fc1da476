/*
 * Exposes an Android Surface as a drawing layer. A SurfaceTexture bound to an external OES texture
 * receives whatever is drawn between lockCanvas and unlockCanvas. On the GL side,
 * updateFrameTexture or refreshTexture latches the newest image and its transform matrix.
 * shapeDrawer then draws that texture, sized by scale and placed by position, through an
 * orthographic projection covering width by height. setupTexture must run first: before it,
 * surface is null, lockCanvas returns null and waitForFrame blocks until it signals.
 */
package com.lansosdk.box;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.opengl.Matrix;
import android.view.Surface;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class ViewLayer extends Layer implements SurfaceTexture.OnFrameAvailableListener {
    /**
     * Handed to the ShapeDrawer in the constructor as the quad it draws.
     */
    private final VertexArray shape = new VertexArray(ShapeData.DEFAULT);
    private final Object lock = new Object();
   
    private float scale = 1.0f;
    /**
     * Holds the external texture id. A value of 0 means there is no texture, and both setupTexture
     * and releaseResources check for it.
     */
    private int[] textureIds = new int[1];
    private float[] projectionMatrix;
    
    private float[] transformMatrix;
    /**
     * Inside this class only setupTexture sets it to true. waitForFrame clears it and then sleeps
     * until that happens.
     */
    private volatile boolean frameAvailable = false;
    private Surface surface;
    private Canvas surfaceCanvas;
    private FrameBuffer frameBuffer = null;
    private SurfaceTexture surfaceTexture;
    /**
     * Flip factors used by the rotate helpers. Those helpers do nothing unless each factor is
     * non-zero with a magnitude of at most 1.
     */
    private float flipX = 1.0f, flipY = 1.0f;
    private boolean matrixReady = false;
 
    private float positionX ;
    private float positionY;
    
    public ViewLayer(int width, int height, LanSongFilter filter, DrawPadUpdateMode updateMode) {
        super(width, height, filter, updateMode);
        this.shapeDrawer = new ShapeDrawer(this.shape);
        this.projectionMatrix = new float[16];
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }

    private void updateMatrix() {
        int w = width;
        int h = height;

        // f is half the shorter side times scale. Example: 720x1280 at scale 1 gives f=360 and
        // s=0.5625, so the size is 360x640; 1280x720 gives 640x360.
        float f = Math.min(w, h) * scale * 0.5f;
        float s = w / (float) h;

        if (s < 1f) {
            h = Math.round(f / s);
            w = Math.round(f);
        } else {
            w = Math.round(f * s);
            h = Math.round(f);
        }

        this.shapeDrawer.setSize(w, h);
        this.shapeDrawer.setPosition(positionX,positionY);
    }

    private boolean hasValidFlip() {
        return Math.abs(flipX) <= 1f && Math.abs(flipX) > 0f &&	Math.abs(flipY) <= 1f && Math.abs(flipY) > 0f;
    }

    @Override
    public void setPosition(float x, float y) {
        positionX = x;
        // Flips y because the ortho projection puts the origin at the bottom: y=100 on a layer
        // 1280 high becomes 1180.
        positionY = height-y;
        this.shapeDrawer.setPosition(positionX,positionY);
    }

    public void setRotate0() {
        if (hasValidFlip()) {
            shapeDrawer.setRotation(0);
            shapeDrawer.setFlip(flipX, flipY);
        }
    }

    public void setRotate90() {
        if (hasValidFlip()) {
            shapeDrawer.setRotation(90);
            // At 90 and 270 degrees the axes swap, so the flip factors are swapped and negated.
            shapeDrawer.setFlip(-flipY, -flipX);
        }
    }

    public void setRotate180() {
        if (hasValidFlip()) {
            // 180 degrees is done with rotation 0 and both axes mirrored.
            shapeDrawer.setRotation(0);
            shapeDrawer.setFlip(-flipX, -flipY);
        }
    }

    public void setRotate270() {
        if (hasValidFlip()) {
            shapeDrawer.setRotation(270);
            shapeDrawer.setFlip(-flipY, -flipX);
        }
    }

    @Override
    public void setRotate(float angle) {
        shapeDrawer.setRotation(angle);
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        updateMatrix();
    }

    protected final Canvas lockCanvas() {
        // Returns null before setupTexture has created the surface, or when locking fails. The
        // caller must call unlockCanvas afterwards in either case.
        surfaceCanvas = null;
        if (surface != null) {
            try {
                surfaceCanvas = surface.lockCanvas(null);
                Paint paint = new Paint();
                // CLEAR wipes the previous frame, so transparent areas of what is drawn next stay
                // transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                surfaceCanvas.drawPaint(paint);
            } catch (Exception e) {
                LSOLog.e("error while rendering view to gl: ", e);
            }
        }
        return surfaceCanvas;
    }
    @Override
    protected final int setupTexture() {
        super.setupTexture();
        this.transformMatrix = new float[16];
        int[] id = textureIds;
        int[] texture = new int[1];

        GlUtils.activeTexture(GLES30.GL_TEXTURE0);
        GlUtils.genTextures(1, texture, 0);
        GlUtils.bindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
        GlUtils.texParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
        GlUtils.texParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
        GlUtils.texParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
        GlUtils.texParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
        id[0] = texture[0];

        if (textureIds[0] > 0) {
            surfaceTexture = new SurfaceTexture(textureIds[0]);
            // Makes canvases locked on the surface match the layer's width and height.
            surfaceTexture.setDefaultBufferSize(width, height);
            surface = new Surface(surfaceTexture);
        }
        
        if (width > 0 && height > 0) {
            // The projection and the centered position are set only once, so a later setupTexture
            // keeps any position set in the meantime.
            if (! matrixReady) {
                matrixReady = true;
                Matrix.orthoM(projectionMatrix, 0, 0f, width, 0f, height, -1f, 1f);
                positionX = width/2.0f;
                positionY = height/2.0f;
                updateMatrix();
            }
            // 创建FrameBuffer
            frameBuffer = new FrameBuffer(width, height);
            drawWidth = width;
            drawHeight = height;
        }
        initMatrices();
        onSizeChanged(drawWidth, drawHeight);
        // Wakes a thread blocked in waitForFrame.
        synchronized (lock) {
            frameAvailable = true;
            lock.notify();
        }

        return 0;
    }

    @Override
    protected final void updateFrame() {
        if (isReady()) {
            // Points the drawer at frameBuffer and the external texture, and publishes the
            // framebuffer's texture as this layer's texture.
            this.shapeDrawer.setInput(frameBuffer, textureIds[0]);
            setTextureId(frameBuffer.getTexture());
        }
        super.updateFrame();
    }

    @Override
    protected final void drawLayer() {
        if (isReady()) {
            this.shapeDrawer.draw(textureTarget, getTextureId(), projectionMatrix, transformMatrix);
        }
    }

    @Override
    protected final void releaseResources() {
        super.releaseResources();

        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surface = null;
        surfaceTexture = null;

        if (textureIds[0] > 0) {
            GlUtils.deleteTextures(1, textureIds);
            // Zeroing the id makes a repeated release skip the delete.
            textureIds[0] = 0;
        }
        if (frameBuffer != null) {
            frameBuffer.release();
            frameBuffer = null;
        }
    }

    @Override
    protected final boolean waitForFrame() {
        synchronized (lock) {
            // Clears the flag first, so this waits for a fresh signal rather than an old one. On
            // interrupt it returns false and restores the interrupt status.
            frameAvailable = false;
            while(!frameAvailable) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }

        return frameAvailable;
    }

    @Override
    protected final void updateFrameTexture() {
        // Locks on the SurfaceTexture object, so two threads cannot update it at the same time.
        synchronized (surfaceTexture) {
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(transformMatrix);
        }
    }

    @Override
    protected final boolean isFrameSource() {
        return true; 
    }

    @Override
    protected final boolean refreshTexture() {
        // Returns true even before setup, without touching the texture.
        if (! isReady())
            return true;
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);

        return true;
    }

    @Override
    protected final void reset() {
        super.reset();
    }

    protected final void unlockCanvas() {
        if (surfaceCanvas != null && surface != null) {
            surface.unlockCanvasAndPost(surfaceCanvas);
        }
        surfaceCanvas = null;
    }
}
