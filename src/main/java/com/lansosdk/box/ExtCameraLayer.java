/*
 * Shows a live camera preview as a drawable layer. initialize() opens a CameraController at pad
 * size, starts preview, builds a CameraController2 for focus, flash, exposure and zoom, and sets
 * up a centred, pad-sized quad with a pixel-space orthographic projection. Each frame,
 * updateTexture() takes the camera's newest texture and gives it to both the base Layer and a
 * SubLayerManager, and drawFrame() draws the main quad and then the sub layers. cameraLock guards
 * the settings object and camera switching so control calls cannot interleave with changeCamera()
 * or release(). startLock with ready lets waitForFrame() block until setup has finished.
 */
package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.Matrix;

import com.lansosdk.LanSongFilter.LanSongFilter;

/**
 * 摄像头图层
 */
public class ExtCameraLayer extends Layer {
    private final Context context;
    /**
     * Created in initialize() and nulled in release(), so it is null before and after; the
     * null-checked getters then report 0 or false.
     */
    private CameraController camera;

    /**
     * Monitor for the ready handshake between initialize() and waitForFrame().
     */
    private Object startLock = new Object();

    private boolean frontCamera;
    private final VertexArray vertexBuffer = new VertexArray(ShapeData.CAMERA);

    /**
     * Set once at the end of initialize(). It is volatile because waitForFrame() reads it again
     * after leaving the synchronized block.
     */
    private volatile boolean ready = false;

    private int pendingCount = 0;

    private LanSongFilter filter = null;

    /**
     * Control wrapper bound to whichever camera is currently open. It is rebuilt on every switch,
     * so it must be read and replaced only under cameraLock.
     */
    private CameraController2 settings = null;

    /**
     * Guards settings, and also the camera in changeCamera(), release() and getCamera().
     */
    private Object cameraLock = new Object();

    /**
     * Read only in initialize() to pick the filter input size, so it must be set before the layer
     * is initialized.
     */
    private boolean useFixedSize = false;

    private SubLayerManager subLayerManager;

    private float[] orthoMatrix = new float[16];

    private boolean paused = false;


    public ExtCameraLayer(Context context, boolean isFront, int dw, int dh,
                          LanSongFilter flt, DrawPadUpdateMode updateMode) {
        super(dw, dh, null, updateMode);
        this.filter = flt;
        this.context = context;
        this.frontCamera = isFront;
        drawer = new ShapeDrawer(vertexBuffer);

        // The manager starts with the pad size and gets the real layer size later in initialize().
        subLayerManager = new SubLayerManager(dw, dh, 2);
    }

    protected final void setFixedPreviewSize(boolean canfixedSize) {
        this.useFixedSize = canfixedSize;
    }

    public boolean isPreviewing() {
        return this.camera != null && camera.isPreviewing();
    }

    /**
     * Dereferences camera without a check, so it is only valid between initialize() and release().
     */
    protected final boolean isCameraReady() {
        return this.camera.isReady();
    }

    @Override
    protected final boolean isFlipped() {
        return false;
    }

    @Override
    protected final boolean isOesTexture() {
        // Tells Layer that the id from updateTexture() is an external OES texture, the kind a
        // camera preview produces.
        return true;
    }

    @Override
    protected final void pause() {
        paused = true;
    }

    @Override
    protected final void resume() {
        paused = false;
    }

    @Override
    protected final void stop() {
        super.stop();
        if (subLayerManager != null) {
            subLayerManager.stop();
        }
    }

    @Override
    protected final void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected final int initialize() {
        // Base setup runs first. The camera is then opened at pad size and preview started before
        // the filter and settings are built, because CameraController2 is constructed from the
        // opened Camera object.
        super.initialize();
        camera = new CameraController();
        camera.open(this.context, padWidth, padHeight, frontCamera);
        camera.startPreview();

        setInitFilter(filter); //设置滤镜的渲染出去.


        synchronized (cameraLock) {
            // Built under cameraLock so a control call racing with setup sees either null or a
            // settings object whose display size is already set.
            settings = new CameraController2(context, camera.getCamera(), camera.isFront());
            settings.setDisplaySize(padWidth, padHeight);
        }
        // Projection in pad pixels, x 0..padWidth and y 0..padHeight, so the position and sizes
        // set below are in pixels.
        Matrix.orthoM(orthoMatrix, 0, 0, padWidth, 0, padHeight, -1, 1);

        drawer.setPosition(padWidth / 2.0f, padHeight / 2.0f);

        // The layer defaults to the pad size and is drawn centred, e.g. a 720x1280 pad gives
        // a 720x1280 layer.
        layerWidth = padWidth;
        layerHeight = padHeight;
        drawer.setSize(layerWidth, layerHeight);


        resetVertexPosition();
        drawer.setFlip(true, true);
        subLayerManager.setSize(layerWidth, layerHeight);

        int srcWidth;
        int srcHeight;
        // The filter input is either a fixed 1280x720 or half the pad size.
        if (this.useFixedSize) {
            srcWidth = 1280;
            srcHeight = 720;
        } else {
            srcWidth = padWidth / 2;
            srcHeight = padHeight / 2;
        }
        // For example, a 720x1280 pad without fixed size gives a 360x640 filter input.
        setFilterSize(srcWidth, srcHeight);

        synchronized (startLock) {
            // ready is set and notified inside startLock, so a waiter either sees true before
            // waiting or is woken by this notify.
            ready = true;
            startLock.notify();
        }

        return 0;
    }

    @Override
    protected final void updateTexture() {
        // Fetches the newest camera texture each frame. The same id and texture matrix go to the
        // sub layers, so they show the same frame as the main quad.
        int textureId = camera.updateAndGetTexture();
        setTextureId(textureId);

        subLayerManager.update(textureId, getTextureMatrix());
    }


    //change front and back camera..
    public void changeCamera() {
        //0.first set null;
        synchronized (cameraLock) {
            // Drops the wrapper for the old camera first. If no camera exists, settings stays null
            // and later control calls do nothing.
            if (settings != null) {
                settings = null;
            }
            // 1.then change.
            if (this.camera != null) {
                // switchCamera() changes the underlying Camera, so a new CameraController2 is
                // built from getCamera() afterwards and the pad size is applied again.
                camera.switchCamera();
                settings = new CameraController2(context, camera.getCamera(), camera.isFront());
                settings.setDisplaySize(padWidth, padHeight);
            }
        }
    }

    public void changeFlash() {
        synchronized (cameraLock) {
            // Like the other control calls below, this does nothing while settings is null, which
            // is the case before initialize() and after release().
            if (settings != null) {
                settings.changeFlash();
            }
        }
    }

    @Override
    protected final void drawFrame() {
        if (isDrawEnabled()) {
            // Draws renderTextureId, the id Layer keeps for drawing, rather than the camera id
            // passed to setTextureId().
            drawer.draw(renderTextureId, orthoMatrix, getTextureMatrix());
        }
        // Sub layers are drawn even when drawing of the main quad is disabled.
        subLayerManager.draw();
    }


    public void doFocus(int x, int y) {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.doFocus(x, y);
            }
        }
    }

    @Override
    protected final void release() {
        // Base resources are released first. The camera, settings and sub layers are then released
        // under cameraLock, so no control call can run against a camera that is being released.
        super.release();

        synchronized (cameraLock) {
            if (camera != null) {
                camera.release();
                camera = null;
            }

            if (settings != null) {
                settings = null;
            }

            if (subLayerManager != null) {
                subLayerManager.release();
                subLayerManager = null;
            }
        }
        LSOLog.d("ExtCameraLayer  released...");
    }


    @Override
    protected final boolean waitForFrame() {
        // Waits up to 1000 ms for initialize() to set ready, unless it is already set. Returns
        // false on timeout, and an interrupt ends the wait early and stays set on the thread.
        synchronized (startLock) {
            try {
                if (!ready) {
                    startLock.wait(1000l);
                }
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }

        return this.ready;
    }

    /**
     * Returns the live Camera from the controller, or null before initialize() or after release().
     */
    public Camera getCamera() {
        synchronized (cameraLock) {
            if (camera != null)
                return camera.getCamera();
            else
                return null;
        }
    }


    /**
     * Both exposure bounds read 0 when settings is null, so a 0..0 range means no camera is set
     * up.
     */
    public int getMaxExposure() {
        synchronized (cameraLock) {
            if (settings != null) {
                return settings.getMaxExposure();
            } else {
                return 0;
            }
        }
    }


    public int getMinExposure() {
        synchronized (cameraLock) {
            if (settings != null) {
                return settings.getMinExposure();
            } else {
                return 0;
            }
        }
    }


    public void adjustExposureHigh() {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.adjustExposureHigh();
            }
        }
    }


    public void adjustBeautyHigh() {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.adjustBeautyHigh();
            }
        }
    }


    public void adjustExposureLow() {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.adjustExposureLow();
            }
        }
    }


    public void adjustBeautyLow() {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.adjustBeautyLow();
            }
        }
    }


    public void resetExposureValue() {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.resetExposureValue();
            }
        }
    }


    public void setExposureValue(int value) {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.setExposureValue(value);
            }
        }
    }


    public void setBeautyBrightness(int value) {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.setExposureValue(value);
            }
        }
    }


    /**
     * Read without cameraLock; returns 0 when there is no camera.
     */
    public int getPreviewWidth() {
        return camera != null ? camera.previewWidth : 0;
    }


    public int getPreviewHeight() {
        return camera != null ? camera.previewHeight : 0;
    }

    public boolean isFront() {
        return camera != null ? camera.isFront() : false;
    }


    public int getZoom() {
        synchronized (cameraLock) {
            if (settings != null) {
                return settings.getZoom();
            } else {
                return 0;
            }
        }
    }


    public void setZoom(int value) {
        synchronized (cameraLock) {
            if (settings != null) {
                settings.setZoom(value);
            }
        }
    }


    public boolean isZoomSupported() {
        synchronized (cameraLock) {
            return settings != null ? settings.isZoomSupported() : false;
        }
    }


    public boolean supportFocus() {
        synchronized (cameraLock) {
            return settings != null ? settings.supportFocus() : false;
        }
    }

    public boolean flashEnable() {
        synchronized (cameraLock) {
            return settings != null ? settings.isFlashEnable() : false;
        }
    }

    public boolean isFlashEnable() {
        synchronized (cameraLock) {
            return settings != null ? settings.isFlashEnable() : false;
        }
    }

    //设置输出层;

    public void setOnEXTCameraOutDrawListener(OnEXTCameraOutDrawListener listener) {
        // The listener is stored on the controller, so a call made before initialize() creates the
        // controller is silently dropped.
        if (camera != null) {
            camera.setOutDrawListener(listener);
        }
    }

    /**
     * Scans every camera the system reports and stops at the first back-facing one. An exception
     * during the scan is printed and false is returned, because a match breaks out of the loop
     * before anything else can throw.
     */
    public static boolean isSupportBackCamera() {
        boolean isSupport = false;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int n = Camera.getNumberOfCameras();
            for (int i = 0; i < n; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {//后置
                    isSupport = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSupport;
    }

    /**
     * Same scan as isSupportBackCamera(), but looking for a front-facing camera.
     */
    public static boolean isSupportFrontCamera() {
        boolean isSupport = false;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int n = Camera.getNumberOfCameras();
            for (int i = 0; i < n; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//前置
                    isSupport = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSupport;
    }

    @Override
    public void setScale(float factor) {
        // Scales from the layer size, not the current drawn size, so repeated calls do not
        // compound: 720x1280 with factor 0.5 gives 360x640 every time.
        if (drawer != null) {
            float ww = this.layerWidth * factor;
            float hh = this.layerHeight * factor;
            drawer.setSize(ww, hh);
        }
    }


    @Override
    public void setScale(float sw, float sh) {
        // Each axis is scaled separately; for example, sw 1 and sh 0.5 on 720x1280 give 720x640.
        if (drawer != null) {
            float ww = this.layerWidth * sw;
            float hh = this.layerHeight * sh;
            drawer.setSize(ww, hh);
        }
    }


}
