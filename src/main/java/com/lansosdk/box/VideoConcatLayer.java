/*
 * Draws one decoded video asset inside the inclusive time window set by setTimeRange, and feeds
 * any sub-layers from the same frame. The constructor picks the frame source: the Context
 * constructor uses a VideoAssetTextureSource, and the needScale constructor uses a
 * TrimmedVideoSource. Both constructors start the asset's decoder. onInit sizes the layer from the
 * video's aspect ratio against the pad, then sets frameReady under lock to release waitForInit.
 * For each frame, onUpdateFrame asks the active source for the texture at the time since the
 * window start and runs it through the base filter; onDrawFrame then draws the output texture and
 * the sub-layers.
 */
package com.lansosdk.box;

import android.content.Context;
import android.opengl.Matrix;

public class VideoConcatLayer extends Layer {

    private LSOVideoAssetOld asset ;

    private Object lock = new Object();

    private final VertexArray vertexBuffer = new VertexArray(ShapeData.RECTANGLE);

    private int[] textureIds = new int[1];

    private float[] transformMatrix;
    private float[] orthoMatrix = new float[16];

    /**
     * Set only in onInit, under lock, and read by waitForInit; once it is true it stays true.
     */
    private volatile boolean frameReady = false;
    private FrameBufferObject frameBuffer = null;

    private VideoAssetTextureSource textureSource = null;

    private SubLayerManager subLayerManager ;

	/**
	 * Both bounds default to 0, so until setTimeRange is called isInTimeRange holds only when
	 * currentTimeUs is exactly 0.
	 */
	private long startTimeUs = 0;
    private long endTimeUs = 0;
    private boolean isDecoding=false;

    private LSOVideoOption2 videoOption;
    private int videoWidth, videoHeight;

    private  TrimmedVideoSource assetFrameSource;

    /**
     * Set after the first update that produced a texture; onDrawFrame draws nothing before that.
     */
    private boolean hasDrawn=false;
    /**
     * This constructor leaves assetFrameSource null, so frames come from textureSource.
     */
    public VideoConcatLayer(Context context, LSOVideoAssetOld asset, LSOVideoOption2 option,int width, int height) {
        super(width, height, null, DrawPadUpdateMode.AUTO_FLUSH);
        this.asset=asset;
        this.asset.startDecoder();
        
        this.videoOption=option;
        this.textureSource=new VideoAssetTextureSource(asset,this.videoOption,width,height);
        this.videoWidth=asset.mediaInfo.getWidth();
        this.videoHeight=asset.mediaInfo.getHeight();
        shapeDrawer=new ShapeDrawer(vertexBuffer);
    }

    public VideoConcatLayer(LSOVideoAssetOld asset, LSOVideoOption2 option,boolean needScale, int width, int height) {
        super(width, height, null, DrawPadUpdateMode.AUTO_FLUSH);
        this.asset=asset;
        this.asset.startDecoder();

        this.videoWidth=asset.mediaInfo.getWidth();
        this.videoHeight=asset.mediaInfo.getHeight();

        shapeDrawer=new ShapeDrawer(vertexBuffer);
        this.videoOption=option;

        // In this constructor textureSource stays null. The trimmed source covers cutStartUS up to
        // cutStartUS plus the cut duration; its frames are scaled to width x height when needScale
        // is true, and keep the video's own size otherwise.
        long videoDurationUs=BoxUtils.getCutDurationUs(asset.getDurationUs(), option.cutStartUS , option.cutEndUS);
        if(needScale) {
            this.assetFrameSource = new TrimmedVideoSource(this.asset, option.cutStartUS, option.cutStartUS + videoDurationUs, width, height);
        }else{
            this.assetFrameSource = new TrimmedVideoSource(this.asset, option.cutStartUS, option.cutStartUS + videoDurationUs, this.videoWidth, this.videoHeight);
        }
    }
    /**
     * Both ends are inclusive: a window of 0..3,000,000 still matches at exactly 3,000,000.
     */
    private boolean isInTimeRange(){
        return currentTimeUs >= startTimeUs && currentTimeUs <= endTimeUs;
    }

    protected final void setTimeRange(long startTimeUs, long endTimeUs) {
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * Returns null until onInit has created the sub-layer manager, and again after onRelease.
     */
    public SubLayer addSubLayer() {
        return (subLayerManager!=null) ? subLayerManager.addSubLayer() : null;
    }
    public SubLayer addSubLayerUseMainFilter(boolean useMainFilter) {
        return (subLayerManager!=null) ? subLayerManager.addSubLayerUseMainFilter(useMainFilter) : null;
    }

    @Override
    protected final int onInit() {
        super.onInit();
        int wOut=this.padWidth;
        int hOut=this.padHeight;

        shapeDrawer.setScale(1, 1);
        shapeDrawer.setPosition(this.padWidth/2.0f, this.padHeight/2.0f);

        Matrix.orthoM(orthoMatrix, 0, 0f, this.padWidth, 0.0f, this.padHeight, -1f, 1f);

        // If the video ratio is within 0.02 of the pad ratio, the layer is sized to the pad. For
        // example, 1920x1088 on a 1280x720 pad gives 1.7647 against 1.7778, which is close enough.
        float wh=(float)this.videoWidth/this.videoHeight;
        if(BoxUtils.abs(wh-(float)this.padWidth/this.padHeight) <0.02f){
            setScaledToPadSize();
        } else{
            if(wh<(float)this.padWidth/this.padHeight){
                // For video narrower than the pad the width follows from the pad height, e.g. 1080x1920 on a
                // 1280x720 pad gives 405x720.
                wOut=(int) ((hOut*this.videoWidth)/(float) this.videoHeight);
            }else if(wh==1){
                // This square case is reached only when the pad ratio is at most 1, so wOut is the
                // pad width. A square video on a 720x1280 pad becomes 720x720.
                wOut= (wOut>hOut) ? hOut : wOut;
                hOut=wOut;
            }else{
                // For video wider than the pad, the height follows from the pad width. For
                // example, 1920x1080 on a 720x1280 pad gives 720x405.
                hOut=(int) ((wOut*this.videoHeight)/(float) this.videoWidth);
            }
            layerWidth=wOut;
            layerHeight=hOut;
            shapeDrawer.setSize(layerWidth, layerHeight);
        }
        transformMatrix = new float[16];
        textureIds[0] = FrameBuffer.createTextureId();
        frameBuffer = new FrameBufferObject(this.padWidth, this.padHeight);

        // The manager gets the pad size and then the computed layer size, so sub-layers match the
        // main frame's box.
        subLayerManager = new SubLayerManager(this.padWidth, this.padHeight, 1);
        subLayerManager.setSize(layerWidth, layerHeight);
        onInitDone();

        // notify wakes only one thread blocked in waitForInit.
        synchronized (lock) {
            frameReady = true;
            lock.notify();
        }
        return 0;
    }




	@Override
	protected final void onUpdateFrame() {

        // Outside the window only textureSource is paused; assetFrameSource is simply not asked
        // for a frame.
        if(!isInTimeRange()){
            if (textureSource!=null) {
                textureSource.pause();
            }
            return ;
        }

        int videoTexture=-1;
        if(this.textureSource!=null){
            // The source gets the time relative to the window start. With startTimeUs 2,000,000
            // and currentTimeUs 2,500,000 it is asked for 500,000.
            videoTexture=this.textureSource.getTextureId(currentTimeUs- startTimeUs);
        }else if(this.assetFrameSource!=null){
            videoTexture=this.assetFrameSource.getTextureId(currentTimeUs- startTimeUs);
        }

        // A result of -1 skips the whole update, so hasDrawn is not set by this frame.
        if(videoTexture==-1){
            LSOLog.e(" getTextureFromBody ERROR....");
            return ;
        }

        setInputTextureId(videoTexture);

        int x=getOutputTextureId();

        if(subLayerManager!=null) {
            // Sub-layers get both the raw video texture and the filtered output texture.
            subLayerManager.updateTexture(videoTexture,x);
        }
        super.onUpdateFrame();

        hasDrawn=true;
	}

	@Override
	protected final void onDrawFrame() {

        if(!isInTimeRange()){
            return;
        }
        if(!hasDrawn){
            return ;
        }
        int textureId = getOutputTextureId();
        shapeDrawer.draw(this.drawProgram, textureId, orthoMatrix, TextureUploader.IDENTITY_MATRIX);

        if(subLayerManager!=null) {
            subLayerManager.draw();
        }
        hasDrawn=true;
	}

	@Override
	protected final void onRelease() {
        super.onRelease();
        // The texture is deleted only if its id is positive, and the id is then zeroed so a second
        // release does not delete it again.
        if (this.textureIds[0] > 0) {
			GlUtils.deleteTextures(1, this.textureIds);
			this.textureIds[0] = 0;
		}
        if(frameBuffer !=null){
        	frameBuffer.release();
            frameBuffer =null;
        }
        if(this.assetFrameSource!=null){
            this.assetFrameSource.release();
            this.assetFrameSource=null;
        }
        if(this.textureSource!=null){
            this.textureSource.release();
            this.textureSource=null;
        }
        if(subLayerManager!=null){
            subLayerManager.release();
            subLayerManager=null;
        }
	}

	@Override
	protected final boolean waitForInit() {
		synchronized (lock) {
        	// The loop re-checks frameReady after each wake. An interrupt restores the thread's
        	// interrupt flag and reports failure.
        	while (!frameReady) {
        		try {
                    lock.wait();
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
		return frameReady;
	}

    public int getSubLayerSize() {
        return (subLayerManager!=null) ? subLayerManager.getSubLayerSize() : 0;
    }

    @Override
    protected final void onPause() {

        if (shapeDrawer != null) {
            shapeDrawer.pause();
        }
        if(subLayerManager!=null){
            subLayerManager.pause();
        }
    }

    @Override
    protected final void onResume() {
        if (shapeDrawer != null) {
            shapeDrawer.resume();
        }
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
    public void setTAG(String tag){
        super.setTAG(tag);
        if(this.textureSource!=null){
            this.textureSource.setTag(tag);
        }
    }



    public  void switchAnimationAtEnd(LSOAnimationOld anim){
        // The animation is placed 1,000,000 µs before endTimeUs as it is at call time. With an end
        // of 5,000,000 it starts at 4,000,000, so setTimeRange must come first.
        super.addAnimationAtTimeUs(anim,endTimeUs-1000*1000);
    }
}
