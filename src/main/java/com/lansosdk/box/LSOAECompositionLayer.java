/*
 * Shows frames from an LSOAeCompositionAsset as a layer over a chosen time range. The constructor
 * picks the frame format once from asset.isFirstLayerPending(). RGBA frames are uploaded straight
 * to a texture, while YUV frames go through a CompositionRenderer created in initialize(). Each
 * updateTexture() asks the asset for the frame at the time relative to startUs, retrying briefly
 * if needed. drawFrame() draws only inside the inclusive range.
 */
package com.lansosdk.box;

import android.opengl.Matrix;

import java.nio.ByteBuffer;

public class LSOAECompositionLayer extends Layer {

    private final VertexArray vertexBuffer = new VertexArray(ShapeData.DEFAULT);

    private final Object frameLock = new Object();

    private float[] orthoMatrix = new float[16];

    private volatile boolean ready = false;
    private CompositionRenderer renderer = null;

    /**
     * Inclusive range in pad time; the defaults cover every pts from 0 upward.
     */
    private long startUs = 0;
    private long endUs = Long.MAX_VALUE;

    private int textureId = -1;


    private boolean active = false;


    private LSOAeCompositionAsset asset;
    
    /**
     * Only one of these two buffers is allocated, depending on useRgba.
     */
    private byte[] rgbaBuffer;
    private byte[] yuvBuffer;
    
    private boolean useRgba=false;
    
    
    public LSOAECompositionLayer(LSOAeCompositionAsset asset, int padWidth,
                                 int padHeight) {
        super(padWidth, padHeight, null, DrawPadUpdateMode.AUTO_FLUSH);
        this.asset = asset; //设置资源

        useRgba=asset.isFirstLayerPending();
        if(useRgba){
        	 LSOLog.d("LSOAECompositionLayer get frame from rgba");
        	 // RGBA uses 4 bytes per pixel, so 720x1280 needs 3,686,400 bytes.
        	 rgbaBuffer=new byte[(asset.getWidth()*asset.getHeight())<<2];
        }else{
        	 // YUV 4:2:0 uses 1.5 bytes per pixel, so 720x1280 needs 1,382,400 bytes.
        	 yuvBuffer=new byte[asset.getWidth() * asset.getHeight() * 3 / 2];
        }
        
        drawer = new ShapeDrawer(vertexBuffer);

        layerWidth = asset.getWidth();
        layerHeight = asset.getHeight();
    }




    /**
     * 设置起始时间和结束时间.
     * 
     * @param startUs
     * @param endUs
     */
    protected final void setTimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
    }

    private boolean isInTimeRange() {
        boolean isInTimr=false;
        if (currentPtsUs >= startUs && currentPtsUs <= endUs) {
            isInTimr = true;
        }
        return isInTimr;
    }

    @Override
    protected final int initialize() {
        super.initialize();

        Matrix.orthoM(orthoMatrix, 0, 0, padWidth, 0, padHeight, -1, 1);

        drawer.setPosition(padWidth / 2.0f, padHeight / 2.0f);

        // The quad is drawn at pad size, whatever the asset size is.
        drawer.setSize(padWidth, padHeight);
        // Only the YUV path needs a renderer. In RGBA mode renderer stays null, and that null is
        // how updateTexture() chooses its path.
        if(useRgba==false){
        	renderer = new CompositionRenderer(padWidth, padHeight, layerWidth, layerHeight, true);
        }
        this.setScaledToPadSize();

        resetVertexPosition();
        synchronized (frameLock) {
            ready = true;
            frameLock.notify();
        }
        return 0;
    }

    @Override
    protected final void updateTexture() {
        if (!isInTimeRange()) {
            return;
        }

        boolean getFrame=false;
        // For example, startUs 2,000,000 and a pts of 3,500,000 ask the asset for 1,500,000.
        long getUs=currentPtsUs-startUs; //相对这个图层的时间戳;

        
        byte[] decodeByte=useRgba?this.rgbaBuffer:this.yuvBuffer;
        
        getFrame=asset.writeFrame(decodeByte, getUs); //取一帧数据.时间相对于图层的起点.
        if(getFrame==false){
        	int repeate=0;
        	// Retries up to 20 more times with a 10 ms sleep each, so a missing frame can stall
        	// this thread for about 200 ms. It stops early once the asset reports it has ended at
        	// that time.
        	while(getFrame==false &&(repeate<20) && (asset.isEnded(getUs)==false)){
        		getFrame=asset.writeFrame(decodeByte, getUs);
        		repeate++;
        		MediaUtils.sleepMs(10);
        	}
        	if(getFrame==false){
        		LSOLog.e("LSOAECompositionLayer get frame data error. repeat: "+repeate+" getUs:"+getUs);
            }
        }
        
        
        if (renderer != null) {
        	//YUV420 data
        	renderer.setFrameData(decodeByte, false,true);    
        	renderer.render();
            textureId=renderer.getTextureId();
        }else{//rgba data
        	 ByteBuffer bluePicBytebuffer = ByteBuffer.wrap(decodeByte);
        	 // Passes the current textureId, which is -1 on the first frame, and keeps the id that
        	 // comes back.
        	 textureId= TextureUploader.loadTexture(bluePicBytebuffer, layerWidth, layerHeight, textureId);
        }
        setTextureId(textureId); // 把纹理id传递给上父类渲染.
        super.updateTexture();
    }

    @Override
    protected final void drawFrame() {
        if (!isInTimeRange()) {
            return;
        }

        if (isDrawEnabled()) {
            drawer.draw(renderTextureId, orthoMatrix, getTextureMatrix());
        }
    }

    @Override
    protected final void release() {
        super.release();

        // Drops the asset reference only; nothing here releases the asset itself.
        asset=null;
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }

    @Override
    protected final boolean waitForFrame() {

        // Waits up to 500 ms for initialize() to set ready, unless it is already set; returns
        // false on timeout. An interrupt ends the wait and stays set on the thread.
        synchronized (frameLock) {
            try {
                if (!ready) {
                    frameLock.wait(500l);
                }
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
        return this.ready;
    }

    @Override
    protected final void stopPreview() {

    }

    @Override
    protected final boolean isFlipped() {
        return true;
    }

    @Override
    protected final boolean isOesTexture() {
        return true;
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
}
