/*
 * Plays a video through a VideoFrameReader, copying each NV21 frame into yuvBuffer and uploading
 * it with a CompositionRenderer. setupFrameSource configures the reader and the layer size from an
 * option; it must run before the first onUpdateFrame, which dereferences the reader. onUpdateFrame
 * creates the renderer on first use and starts or stops the reader as the layer shows or hides. It
 * then decides whether to upload by comparing the layer time with the current frame's timestamp.
 * Before upload the data may pass through a frame-out listener, and afterwards a texture-out or
 * custom frame-out listener can mask-blend over the texture or replace it. onDrawFrame chooses
 * whether to draw from the showing state and the sync and drain modes, then draws sub-layers.
 */
package com.lansosdk.box;

import android.content.Context;
import android.opengl.EGLContext;
import android.opengl.Matrix;

import com.lansosdk.LanSongAe.utils.AeCompositionLoader;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongMaskBlendFilter;

import java.nio.ByteBuffer;

public class VideoFrameLayer extends Layer {
    
    private CompositionRenderer frameRenderer = null;
    private VideoFrameReader frameReader;
    private SubLayerManager subLayerManager;

    private final VertexArray vertexBuffer = new VertexArray(ShapeData.RECTANGLE);

    private final Object lock = new Object();

    private float[] transformMatrix = new float[16];

    private volatile boolean frameReady = false;

    /**
     * Length of one frame in µs, taken from the reader's frame rate; 25 fps gives 40,000.
     */
    private long frameDurationUs = 0;
    /**
     * Timestamp of the frame held in yuvBuffer, used by the timing check in onUpdateFrame.
     */
    private long frameTimeUs;

    /**
     * Subtracted from currentTimeUs to get video time. It is copied into the reader inside
     * setupFrameSource, so it must be set before that call.
     */
    protected long startOffsetUs = 0;
    /**
     * onUpdateFrame does nothing while currentTimeUs is above this value, and onDrawFrame only
     * prepares sub-layers then unless drainMode is on.
     */
    protected long frameSourceOffsetUs = 0;

    private OnCustomFrameOutListener customFrameOutListener;
    private OnLanSongSDKFrameOutListener sdkFrameOutListener;

    private OnTextureOutListener textureOutListener;

    private BlendFilterHelper blendFilterHelper = null;
    private LanSongMaskBlendFilter maskBlendFilter = null;

    /**
     * RGBA buffers of 4 bytes per reader pixel. A holds the converted frame and B receives the
     * custom listener's output. Both are allocated once, from the reader size at first use.
     */
    private ByteBuffer outputBufferA = null;
    private ByteBuffer outputBufferB = null;

    /**
     * Passed back to TextureUploader.loadTexture so the 102 path can reuse its texture.
     */
    private int lastTextureId = -1;

    /**
     * When set before setupFrameSource, the reader is started there and the first frame is
     * uploaded even if the layer is not showing. onDrawFrame clears it once the layer shows and
     * the reader has not ended.
     */
    private boolean syncMode = false;
    private boolean drainMode = false;
    private boolean hasStarted = false;

    /**
     * NV21 frame of width*height*3/2 bytes, e.g. 1,382,400 for 1280x720; a frame of any other
     * length is not copied.
     */
    private byte[] yuvBuffer = null;
    /**
     * Set by fetchFrame when a frame is copied, and cleared after the frame is uploaded.
     */
    private boolean hasNewFrame = false;
    private int frameRotation = 0;

    /**
     * Set while frames are fetched during showing, so the reader is stopped once when the layer
     * stops showing.
     */
    private boolean needsRefetch = false;

    /**
     * Planar work buffers for rotateYuv, allocated on the first rotation.
     */
    private byte[] rotateBufferA = null;
    private byte[] rotateBufferB = null;

    private boolean hasPendingOutput = false;


    /**
     * Handed to the texture-out listener with each RGBA frame.
     */
    public EGLContext mEGLContext;


    public VideoFrameLayer(Context context, int videoWidth, int videoHeight, int wpad, int hpad, LanSongFilter filter, DrawPadUpdateMode updateMode) {
        super(wpad, hpad, filter, updateMode);
        // The layer starts at the video size; crop or scale options in setupFrameSource can
        // override it.
        this.layerWidth = videoWidth;
        this.layerHeight = videoHeight;

        shapeDrawer = new ShapeDrawer(vertexBuffer);
        sourceWidth = videoWidth;
        sourceHeight = videoHeight;
    }


    private void fetchFrame() {
        // The loop stops at the first frame, at the reader's end, or after 11 empty polls 2 ms
        // apart, since times runs from 0 while it is at most 10.
        int times = 0;
        while (times <= 10 && !this.frameReader.isEnd()) {
            VideoFrame frame = this.frameReader.pollFrame();
            if (frame == null) {
                BoxUtils.sleep(2);
                times++;
                continue;
            }
            // A frame whose length differs from yuvBuffer is still released and consumed, but
            // leaves yuvBuffer, frameTimeUs and hasNewFrame unchanged.
            if (frame.data != null && this.yuvBuffer != null && this.yuvBuffer.length == frame.data.length) {
                BoxUtils.arrayCopy(frame.data, 0, this.yuvBuffer, 0, this.yuvBuffer.length);
                this.hasNewFrame = true;

                this.frameTimeUs = frame.timeUs;
                this.frameRotation = frame.rotation;
            }
            this.frameReader.releaseFrame();
            break;
        }
        // Only the empty-poll limit logs; stopping because the reader ended is silent.
        if (times > 10) {
            LSOLog.e("video cannot get one frame maybe finish. check time: " + times);
        }
    }

    // rotates the NV21 data in place, going through the planar work buffers
    private void rotateYuv(byte[] srcYuv, int rotate, int width, int height) {
        if (rotate == 90 || rotate == 180 || rotate == 270) {
            if (this.rotateBufferA == null) {
                // The buffers are sized from the first call's dimensions, e.g. 1,382,400 bytes
                // each for 1280x720, and are never resized.
                final int area = width * height * 3 / 2;
                this.rotateBufferA = BoxUtils.newByteArray(area);
                this.rotateBufferB = BoxUtils.newByteArray(area);
            }

            AeCompositionLoader.nv21ToI420(srcYuv, width, this.rotateBufferA, width, width, height);
            int w = width;
            int h = height;
            byte[] src = this.rotateBufferA;
            byte[] dst = this.rotateBufferB;
            if (rotate == 90) {
                AeCompositionLoader.rotateI420By90(src, dst, w, h);
                // A 90 or 270 turn swaps the sides, so the data is converted back to NV21 with
                // height as the new width. Angles other than 90, 180 and 270 leave srcYuv as it
                // was.
                w = height;
                h = width;
            } else if (rotate == 180) {
                AeCompositionLoader.rotateI420By180(src, dst, w, h);
            } else if (rotate == 270) {
                AeCompositionLoader.rotateI420By270(src, dst, w, h);
                w = height;
                h = width;
            }
            AeCompositionLoader.i420ToNv21(dst, w, srcYuv, w, w, h);
        }
    }

    private void prepareSubLayers() {
        if (subLayerManager != null) {
            subLayerManager.prepare();
        }
    }

    private void drawSubLayers() {
        if (subLayerManager != null) {
            subLayerManager.draw();
        }
    }

    final protected void setupFrameSource(LSOVideoOption option) {
        // A null option leaves frameReader unset.
        if (option != null) {
            this.frameReader = new VideoFrameReader(option.mediaInfo);

            this.frameReader.setLooping(option.looping);

            // The cast truncates: 29.97 fps gives 33,366 µs.
            frameDurationUs = (long) (1000000 / option.mediaInfo.vFrameRate);

            this.frameReader.startOffsetUs = startOffsetUs;

            if (option.rotateAngle != 0) {
                frameReader.setRotation(option.rotateAngle);
            }

            if (option.cutEnabled) {
                frameReader.setCutDuration(option.cutStartUs, option.cutEndUs);
            }

            if (option.cropEnabled) {
                this.frameReader.setCrop(option.cropX, option.cropY, option.cropWidth, option.cropHeight);
                this.layerWidth = option.cropWidth;
                this.layerHeight = option.cropHeight;
            }

            // The scale size is applied after the crop, so when both are set the layer takes the
            // scale size.
            if (option.scaleWidth > 0 && option.scaleHeight > 0) {
                this.layerWidth = option.scaleWidth;
                this.layerHeight = option.scaleHeight;
            }

            sdkFrameOutListener = option.frameOutListener;
            customFrameOutListener = option.customFrameOutListener;

            if (option.cutEnabled) {
                this.frameReader.setCutDuration(option.cutStartUs, option.cutEndUs);
            }

            // Only sync mode starts the reader here; otherwise onUpdateFrame starts it the first
            // time the layer shows.
            if (this.syncMode) {
                this.frameReader.start();
            }

        }
    }


    final protected void setSyncMode(boolean synch) {
        this.syncMode = synch;
    }
    
    public SubLayer addSubLayer() {
        return (subLayerManager!=null) ? subLayerManager.addSubLayer() : null;
    }
    public SubLayer addSubLayerUseMainFilter(boolean enble) {
        return (subLayerManager!=null) ? subLayerManager.addSubLayerUseMainFilter(enble) : null;
    }

    @Override
    protected final int onInit() {
        super.onInit();
        // The projection and the drawer position are set only for a positive pad size.
        if (padWidth > 0 && padHeight > 0) {
            Matrix.orthoM(transformMatrix, 0, 0f, padWidth, 0.0f, padHeight, -1f, 1f);
            shapeDrawer.setPosition(padWidth / 2.0f, padHeight / 2.0f);
            shapeDrawer.setSize(layerWidth, layerHeight);
        }
        
        // A new manager is created on every onInit, replacing any earlier one.
        subLayerManager = new SubLayerManager(this.padWidth, this.padHeight, 1);
        subLayerManager.setSize(layerWidth, layerHeight);
        onInitDone();
        
        setFrameSize(layerWidth, layerHeight);

        // Wakes one thread blocked in waitForInit.
        synchronized (lock) {
            frameReady = true;
            lock.notify();
        }

        return 0;
    }

    final protected void setDrainMode(boolean drain) {
        this.drainMode = drain;
    }

    @Override
    protected final void onUpdateFrame() {
        if (this.frameRenderer == null) {
            // The renderer and yuvBuffer are created on the first update because both need the
            // reader's frame size.
            this.frameRenderer = new CompositionRenderer(padWidth, padHeight, this.frameReader.getWidth(), this.frameReader.getHeight(), true);
            this.yuvBuffer = BoxUtils.newByteArray(this.frameReader.getWidth() * this.frameReader.getHeight() * 3 / 2);
        }

        // This time check comes after the lazy creation, so the renderer exists even when no frame
        // is uploaded.
        if(currentTimeUs>frameSourceOffsetUs) {
            return ;
        }

        boolean getFrame = false;
        // In sync mode the first frame is fetched and uploaded even if the layer is not showing.
        // Its rotation is taken from the reader, not from the frame.
        if (syncMode && !hasStarted) {
            fetchFrame();
            hasStarted = true;
            frameRotation = this.frameReader.rotation;
            getFrame = true;
        } else if (isShowing()) {
            if (frameReader!=null && !this.frameReader.isStarted){
                this.frameReader.start();
            }
            if (!hasStarted) {
                // Each fetch overwrites yuvBuffer, so after two successful fetches the later frame
                // is the one uploaded.
                fetchFrame();
                fetchFrame();
                hasStarted = true;
                getFrame = true;
                needsRefetch = true;
            } else if (!hasNewFrame){
                fetchFrame();
                needsRefetch = true;
            }
        } else if (needsRefetch) {
            // Once the layer stops showing after having fetched, the reader is stopped, and
            // this happens once per showing. It starts again when the layer shows.
            needsRefetch = false;
            if (this.frameReader != null) {
                this.frameReader.stop();
            }
        }

        // A frame is uploaded once video time passes its timestamp minus a third of a frame. At
        // 40,000 µs per frame, a frame at 1,000,000 goes up after 986,667. If video time is
        // already past 1,040,000, up to three more frames are fetched to catch up, and each check
        // uses the timestamp the previous fetch updated.
        if (hasNewFrame && !getFrame) {
            long videoTime = currentTimeUs-startOffsetUs;
            if ( videoTime > frameTimeUs-frameDurationUs/3) {
                getFrame = true;
                if(videoTime>frameTimeUs + frameDurationUs) {
                    fetchFrame();
                    if((videoTime>frameTimeUs + frameDurationUs)){
                        fetchFrame();
                    }
                    if(videoTime>frameTimeUs + frameDurationUs) {
                        fetchFrame();
                    }
                }
            }
        }

        if (getFrame) {
            if (this.frameRenderer!= null){
                byte[] yuv=yuvBuffer;

                // The listener may return replacement NV21 data. A null result falls back to
                // yuvBuffer, and a result of the wrong length is logged but still pushed.
                if (sdkFrameOutListener!=null){
                    int frameW=this.frameReader.getWidth();
                    int frameH=this.frameReader.getHeight();
                    yuv=sdkFrameOutListener.onVideoFrameOut(yuvBuffer,frameW,frameH,frameRotation);

                    if(yuv==null){
                        yuv=yuvBuffer;
                        LSOLog.e(" OnLanSongSDKFrameOutListener return null. use original data.");
                    }else{
                        if(yuv.length!=frameW*frameH*3/2){
                            LSOLog.e(" OnLanSongSDKFrameOutListener return error. length is not equal.");
                        }
                    }
                }

                this.frameRenderer.pushNV21(yuv, false, true);
            }
            this.frameRenderer.render();


            int fbTextureId = this.frameRenderer.getTextureId();
            

            // With a texture-out listener, yuvBuffer is rotated in place by frameRotation (90 and
            // 270 also swap the sides) and converted to RGBA in outputBufferA. The listener then
            // returns a texture that is mask-blended over the frame texture. Any id of 0 or less
            // keeps the plain frame texture.
            if (this.textureOutListener != null) {

                // The blend helper and mask filter are created once, on the first frame that needs
                // a listener path, and are shared by both listener paths.
                if (this.blendFilterHelper == null) {
                    this.blendFilterHelper = new BlendFilterHelper(this.layerWidth, this.layerHeight);
                    maskBlendFilter=new LanSongMaskBlendFilter();
                    setMaskFilter(maskBlendFilter);
                }

                int wCut=this.frameReader.getWidth();
                int hCut=this.frameReader.getHeight();
                if (this.outputBufferA == null) {
                    // Sized as width*height*4 of the reader, which also fits the rotated frame
                    // since the pixel count is unchanged.
                    this.outputBufferA = ByteBuffer.allocate(wCut * hCut << 2);
                }
                if (this.outputBufferB == null) {
                    this.outputBufferB = ByteBuffer.allocate(wCut * hCut << 2);
                }

                if(this.frameRotation==90 || this.frameRotation==270){
                    rotateYuv(yuvBuffer, this.frameRotation, wCut, hCut);
                    int c=wCut;
                    wCut=hCut;
                    hCut=c;
                }else if(this.frameRotation==180){
                    rotateYuv(yuvBuffer, this.frameRotation, wCut, hCut);
                }

                // The row stride is wCut << 2, four bytes per RGBA pixel of the possibly rotated
                // width.
                AeCompositionLoader.nv21ToRgba(yuvBuffer, wCut, this.outputBufferA.array(), wCut << 2, wCut, hCut);

                int textureId = this.textureOutListener.onTextureOut(mEGLContext,this.outputBufferA, wCut, hCut);

                if(textureId >0) {
                    maskBlendFilter.setSecondTextureId(textureId);
                    textureId = applyMaskFilter(fbTextureId);
                }else{
                    LSOLog.e("onTextureOutListener.onTextureOut <=0 . value is :" + textureId);
                    textureId=-1;
                }
                if (textureId<=0) {
                    textureId=fbTextureId;
                }
                fbTextureId = textureId;
            }


            // With a custom frame-out listener, the listener reads the RGBA frame from
            // outputBufferA and may write a result into outputBufferB.
            if (customFrameOutListener!=null){
                
                if (this.blendFilterHelper == null) {
                    this.blendFilterHelper = new BlendFilterHelper(this.layerWidth, this.layerHeight);
                    maskBlendFilter=new LanSongMaskBlendFilter();
                    setMaskFilter(maskBlendFilter);
                }

                int wCut=this.frameReader.getWidth();
                int hCut=this.frameReader.getHeight();

                if (this.outputBufferA == null) {
                    this.outputBufferA = ByteBuffer.allocate(wCut * hCut << 2);
                }
                if (this.outputBufferB == null) {
                    this.outputBufferB = ByteBuffer.allocate(wCut * hCut << 2);
                }
                
                // yuvBuffer was already rotated in place when a texture-out listener is set.
                if(this.frameRotation==90 || this.frameRotation==270){
                    if (this.textureOutListener == null) {
                        rotateYuv(yuvBuffer, this.frameRotation, wCut, hCut);
                    }
                    int c=wCut;
                    wCut=hCut;
                    hCut=c;
                }
                else if(this.frameRotation==180 && this.textureOutListener == null){
                    rotateYuv(yuvBuffer, this.frameRotation, wCut, hCut);
                }

                AeCompositionLoader.nv21ToRgba(yuvBuffer, wCut, this.outputBufferA.array(), wCut << 2, wCut, hCut);

                // The width and height passed here are after any 90 or 270 swap; other result
                // codes leave the texture unchanged.
                int result = this.customFrameOutListener.onCustomFrameOut(this.outputBufferA, this.outputBufferB, wCut, hCut);

                // 101: blend the returned buffer over the frame; 102: use the returned buffer as the frame texture
                if (result == 101) {
                    this.maskBlendFilter.setByteBuffer(this.outputBufferB, wCut, hCut);
                    fbTextureId = this.applyMaskFilter(fbTextureId);
                } else if (result == 102) {
                    int textureId = TextureUploader.loadTexture(this.outputBufferB, wCut, hCut, this.lastTextureId);
                    this.lastTextureId = textureId;
                    // If the upload fails, the frame texture is kept.
                    if (textureId!=-1){
                        fbTextureId=textureId;
                    }
                }
            }

            // The final texture, whether plain, blended or replaced, becomes the layer input, and
            // sub-layers get it along with the output texture.
            setInputTextureId(fbTextureId);

            int x=getOutputTextureId();
            if(subLayerManager!=null) {
                subLayerManager.updateTexture(fbTextureId,x);
            }

            super.onUpdateFrame();

            // Clearing this makes the timing check wait for a newly fetched frame before uploading
            // again.
            this.hasNewFrame = false;
        }
    }


    /**
     * Does the same as addSubLayer.
     */
    public SubLayer createSubLayer() {
        return (subLayerManager!=null) ? subLayerManager.addSubLayer() : null;
    }
    public SubLayer createSubLayerUseMainFilter(boolean enble) {
        return (subLayerManager!=null) ? subLayerManager.addSubLayerUseMainFilter(enble) : null;
    }

    
    @Override
    protected final void onDrawFrame() {
        // Past frameSourceOffsetUs, and with drain mode off, only sub-layer preparation runs.
        if((currentTimeUs > frameSourceOffsetUs && !this.drainMode )){
            this.prepareSubLayers();
            return;
        }

        // The drawing case is chosen in order: showing with frames left draws and leaves sync
        // mode; otherwise sync mode draws; otherwise without drain mode only sub-layers are
        // prepared; with drain mode the last output is drawn. Sub-layers are drawn after any of
        // the drawing cases.
        if (isShowing() && !this.frameReader.isEnd()) {
            this.syncMode = false;
            shapeDrawer.drawTexture(this.drawProgram, transformMatrix,getOutputTextureId());
        } else if (this.syncMode) {
            shapeDrawer.drawTexture(this.drawProgram, transformMatrix,getOutputTextureId());
        } else if (!this.drainMode) {
            this.prepareSubLayers();
            return;
        } else {
            shapeDrawer.drawTexture(this.drawProgram, transformMatrix,getOutputTextureId());
        }

        this.drawSubLayers();
    }

    @Override
    protected final void onRelease() {
        super.onRelease();

        if (frameRenderer != null) {
            frameRenderer.release();
        }

        // The reader is stopped here but not cleared.
        if (frameReader != null) {
            frameReader.stop();
        }
        if(subLayerManager!=null) {
            subLayerManager.release();
            subLayerManager=null;
        }
    }

    @Override
    protected final boolean waitForInit() {
        synchronized (lock) {
            // frameReady is cleared first, so this blocks until an onInit that runs after this
            // call sets it and notifies. An interrupt is ignored and the wait continues.
            frameReady = false;
            while (!frameReady) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {
                }
            }
        }

        return frameReady;
    }
    
    public int getSubLayerSize() {
        return (subLayerManager!=null) ? subLayerManager.getSubLayerSize() : 0;
    }

    public boolean isFrameEnd() {
        // Without a reader, this reports not ended.
        return (this.frameReader!=null) ? this.frameReader.isEnd() : false;
    }

    @Override
    protected final void onPause() {
        super.onPause();
        if(subLayerManager!=null){
            subLayerManager.pause();
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if(subLayerManager!=null){
            subLayerManager.resume();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();

        if(subLayerManager!=null){
            subLayerManager.destroy();
        }
    }

    public  void removeAllSubLayer(){
        if(subLayerManager!=null) {
            subLayerManager.removeAllSubLayer();
        }
    }

    public  void removeSubLayer(SubLayer layer){
        if (layer!=null){
            if(subLayerManager!=null) {
                subLayerManager.removeSubLayer(layer);
            }
        }
    }


    @Override
    public void setDisplayTimeRange(long start, long end) {
        // The base-class time range is left unset; the call only logs.
        LSOLog.e("setDisplayTimeRange ERROR.  use addVideoLayer to set time range.");
    }


    public void setOnTextureOutListener(OnTextureOutListener listener) {
        // Read on each uploaded frame, so setting it takes effect on the next upload, and a first
        // non-null listener then sets up the mask filter.
        this.textureOutListener = listener;
    }

}
