/*
 * Shows video frames that arrive as NV21 byte arrays pushed from outside, not read by a decoder.
 * pushNV21DataToTexture hands each array to a CompositionRenderer. onUpdateFrame renders that data
 * to a texture, sets it as the layer input, updates sub-layers and runs the base update.
 * onDrawFrame draws the output when showing and always draws sub-layers. setFrameOrientation
 * records a rotation and an aspect flag and reruns onInit, which recomputes the layer size and
 * replaces the renderer. The layer reports itself as always visible and always ready.
 */
package com.lansosdk.box;

import android.opengl.Matrix;

import com.lansosdk.LanSongFilter.LanSongFilter;

public class VideoDataLayer extends Layer {
	private final VertexArray vertexBuffer = new VertexArray(ShapeData.RECTANGLE);
	private float[] orthoMatrix = new float[16];
	private final Object lock = new Object();
	private volatile boolean frameReady = false;
	
    /**
     * Replaced on every onInit. It is null before the first onInit and after onRelease, and pushed
     * data is dropped at those times.
     */
    private CompositionRenderer  yuvFrameRenderer = null;


    /**
     * Created only on the first onInit, so sub-layers survive setFrameOrientation re-inits.
     */
    private SubLayerManager  subLayerManager ;
    
    private int videoWidth, videoHeight;
    /**
     * Stays false until setFrameOrientation is called, and is passed to each new renderer.
     */
    private boolean orientationSet=false;
    private boolean keepAspect;
    private  int rotation;
    
    
	/**
	 * sourceWidth and sourceHeight keep the unrotated video size.
	 */
	public VideoDataLayer(int videoWidth,int videoHeight,int wpad, int hpad, LanSongFilter filter,DrawPadUpdateMode updateMode) {
		super(wpad, hpad,filter,updateMode);
        this.videoWidth=videoWidth;
        this.videoHeight=videoHeight;
		shapeDrawer=new ShapeDrawer(vertexBuffer);
		
		sourceWidth=videoWidth;
		sourceHeight=videoHeight;
	}
	/**
	 * This calls onInit again, so each call rebuilds the renderer with the new orientation and
	 * resizes the existing sub-layer manager.
	 */
	final protected void setFrameOrientation(boolean keepAspect, int rotation) {
		this.orientationSet = true;
        this.keepAspect = keepAspect;
		this.rotation = rotation;
		onInit();
	}

	
	public SubLayer addSubLayer() {
		return (subLayerManager!=null) ? subLayerManager.addDataSubLayer() : null;
	}
	
	@Override
	protected final int onInit() {
		super.onInit();

		if (subLayerManager == null) {
			subLayerManager = new SubLayerManager(this.padWidth, this.padHeight, 8);
		}
		
		Matrix.orthoM(orthoMatrix, 0, 0f, this.padWidth, 0.0f, this.padHeight, -1f, 1f);
		
		shapeDrawer.setPosition(this.padWidth/2.0f, this.padHeight/2.0f);

		
        int frameWidth=this.videoWidth; 
        int frameHeight=this.videoHeight; 

		// Only 90 and 270 swap the sides, so 1280x720 at 90 becomes 720x1280; 0 and 180 keep the
		// size.
		if (rotation == 90 || rotation == 270) {
            int temp = frameWidth;
            frameWidth = frameHeight;
            frameHeight = temp;
        }
		
		
		shapeDrawer.setSize(this.padWidth,this.padHeight);
		// The aspect test is against 1, not against the pad ratio. A 720x1280 frame on a 1280x720
		// pad gives 405x720, and a 1920x1080 frame on a 720x1280 pad gives 720x405.
		if(keepAspect){
			int width=this.padWidth;
			int height=this.padHeight;
			
			float wh = (float) frameWidth / frameHeight;
			
			if(wh<1){
				width=(int) ((height*frameWidth)/(float)frameHeight);
			}else if(wh==1){
				width= (width>height) ? height : width;
				height=width;
			}else{
				height=(int) ((width*frameHeight)/(float)frameWidth);
			}
			FitSize fitSize = new FitSize(width, height);
			layerWidth=fitSize.width;
			layerHeight=fitSize.height;
			// A fitted size that isSizeClose judges near the pad is snapped to the exact pad size.
			if( BoxUtils.isSizeClose(padWidth, padHeight, layerWidth, layerHeight)){
				layerWidth=padWidth; 
				layerHeight=padHeight;
			}
		}else{
			// Without keepAspect the layer takes the frame's pixel size after rotation, whatever
			// the pad size.
			layerWidth = frameWidth;
			layerHeight = frameHeight;
		}
		shapeDrawer.setSize(layerWidth, layerHeight);

		
		// The previous renderer is released before it is replaced, so repeated orientation changes
		// do not keep old ones alive.
		if (yuvFrameRenderer != null) {
			yuvFrameRenderer.release();
		}
		// The renderer is given the unrotated video size; rotation only changes the layer and
		// frame sizes.
		yuvFrameRenderer=new CompositionRenderer(this.padWidth, this.padHeight, videoWidth, videoHeight, orientationSet);

        onInitDone();


		// The frame size reported to the base class uses the rotated dimensions, matching the
		// layer computation above.
		int width = videoWidth;
		int height = videoHeight;

		if(rotation == 90 || rotation == 270) {
			int temp = width;
			width = height;
			height = temp;
		}
		setFrameSize(width,height);

        subLayerManager.setSize(layerWidth, layerHeight);

        // notifyAll wakes every thread blocked in waitForInit.
        synchronized (lock) {
            frameReady = true;
            lock.notifyAll();
        }
        
		return 0;
	}

    @Override
	protected final void onUpdateFrame() {    
        // This assumes onInit has run and onRelease has not, since yuvFrameRenderer is
        // dereferenced without a check.
        yuvFrameRenderer.render();

        setInputTextureId(yuvFrameRenderer.getTextureId());


        if(subLayerManager!=null){
            subLayerManager.updateTexture(yuvFrameRenderer.getTextureId(),getOutputTextureId());
        }
        
        super.onUpdateFrame();
	}

	@Override
	protected final void onDrawFrame() {
	    // Sub-layers are drawn even while the main frame is hidden.
	    if(isShowing()){
	    	shapeDrawer.drawTexture(this.drawProgram, orthoMatrix,getOutputTextureId());
	    }
        if(subLayerManager!=null){
            subLayerManager.draw();
        }
	}

	@Override
	protected final void onRelease() {
        super.onRelease();
        if (yuvFrameRenderer != null) {
            yuvFrameRenderer.release();
            yuvFrameRenderer=null;
        }
        if(subLayerManager!=null) {
            subLayerManager.release();
            subLayerManager=null;
        }
	}

	@Override
	protected final boolean waitForInit() {
		synchronized (lock) {
        	while (!frameReady) { 
        		try {
                    lock.wait(); 
                } catch (InterruptedException ie) { 
                    Thread.currentThread().interrupt();
                    return false;
                }
            } 
            return true;
        }
	}


    @Override
    protected final void onPrepareFrame() {
    }
    
    public int getSubLayerSize() {
        return (subLayerManager!=null) ? subLayerManager.getSubLayerSize() : 0;
    }
    
    @Override
    protected final boolean isAlwaysVisible() {
        return true;
    }
    
    @Override
    protected final boolean isAlwaysReady() {
        return true;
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
    
    /**
     * The array goes straight to the renderer; nothing happens when the renderer does not exist.
     */
    public void pushNV21DataToTexture(byte[] nv21,int ms,boolean Yflip,boolean UVflip){
        if(yuvFrameRenderer!=null){
            yuvFrameRenderer.pushNV21(nv21,Yflip,UVflip);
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

}
