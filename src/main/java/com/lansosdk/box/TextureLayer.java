/*
 * Main layer that shows an externally supplied texture and hosts sub-layers. initLayer fits the
 * video size into the pad, sizes and centres the quad, creates a SubLayerManager with the pad size
 * and hands it the fitted layer size, then releases waitForInit. Each frame, renderFrame sets the
 * texture as input and asks the manager to render the sub-layers from the same texture and this
 * layer's output. drawLayer draws the main quad and then the sub-layers. Prepare, finish, reset
 * and release are forwarded to the manager.
 */
package com.lansosdk.box;

import android.opengl.Matrix;

import com.lansosdk.LanSongFilter.LanSongFilter;

/**
 * 主图层, 可以向该图层中添加{@link SubLayer}子层.
 */
public class TextureLayer extends Layer{

	/**
	 * One quad shape, built once when the object is created and drawn by the drawer made in the
	 * constructor.
	 */
	private final VertexArray shape = new VertexArray(ShapeData.LAYER_SHAPE);

	private float[] projectionMatrix = new float[16];

	private final Object lock = new Object();
	private volatile boolean frameReady = false;
	private int textureId;

	private int videoWidth; 
	private int videoHeight; 
	
	/**
	 * Null before initLayer and after release; the add and remove methods check for null, but
	 * renderFrame and drawLayer require initLayer to have run.
	 */
	private SubLayerManager subLayerManager;

	/**
	 * The texture id is drawn unchanged every frame; the video size is only used in initLayer to
	 * fit the quad.
	 */
	public TextureLayer(int texTureId, int videoWidth, int videoHeight, int outWidth, int outHeight, LanSongFilter filter,
			DrawPadUpdateMode mode) {
		super(outWidth, outHeight, filter, mode);
		
		this.textureId = texTureId;
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight; 
		
		drawer = new ShapeDrawer(shape);
	}
	/**
	 * 向主图层中添加子图层.
	 * @return
	 */
	public SubLayer addSubLayer(){
		// Returns null while the manager does not exist, that is, before initLayer or after
		// release.
		if(subLayerManager!=null){
			return subLayerManager.addSubLayer();
		}else{
			return null;
		}
	}
	/**
	 * 向主图层中添加子图层, 需要传入子图层是否要使用和主图层一样的filter.
	 * @param useMainFilter    是否使用主图层的filter, true为使用,否则不使用.
	 * @return
	 */
	public SubLayer addSubLayerUseMainFilter(boolean useMainFilter){
		if(subLayerManager!=null){
			return subLayerManager.addSubLayerUseMainFilter(useMainFilter);
		}else{
			return null;
		} 
	}
	/**
	 * 当操作了构造函数之后的第一步.
	 */
	@Override
	protected final int initLayer() {
		super.initLayer();
		// The projection spans the whole pad in pixels, so the quad is placed in pad coordinates.
		Matrix.orthoM(projectionMatrix, 0, 0, padWidth, 0, padHeight, -1f, 1f);
		
		drawer.setPosition(padWidth/2f, padHeight/2f);
		
		float finalWidth = videoWidth;
		float finalHeight = videoHeight;
		int srcWidth = padWidth;
		int srcHeight = padHeight;
		
		// 视频面积大于容器时, 按长边等比缩小到容器内
		if (videoWidth * videoHeight > srcWidth * srcHeight) {
			if (videoWidth > videoHeight) {
				finalHeight = finalHeight * srcWidth / finalWidth;
				finalWidth = srcWidth;
			} else {
				finalWidth = finalWidth * srcHeight / finalHeight;
				finalHeight = srcHeight;
			}
		} 
		if(drawer!=null){
			drawer.setSize(finalWidth, finalHeight);
		}
		
		// The fitted float size is truncated to whole pixels.
		layerWidth=(int)finalWidth;
		layerHeight=(int)finalHeight;
		
		super.applyLayout();
		
		subLayerManager=new SubLayerManager(padWidth, padHeight, 3);
		applyLayout();
		subLayerManager.setLayerSize((int)finalWidth, (int)finalHeight);
		
		// Wakes one thread waiting in waitForInit; it waits for up to 500 ms.
		synchronized (lock) { // 设置通行证,可以让接下来的线程继续.
			frameReady = true;
			lock.notify();
		}
		return 0;
	}

	@Override
	protected final void renderFrame() {
		super.renderFrame();
		setInputTexture(textureId);
		subLayerManager.renderSubLayers(textureId,getLayerOutput());
	}

	@Override
	protected final void drawLayer() {
		// In both modes the same draw call is used; only the readiness check differs.
		if (isFilterMode()) {
			if (canDrawFiltered()) {
				drawer.draw(drawTarget, projectionMatrix, getLayerOutput());
			}
		} else {
			if (canDrawDirect()) {
				drawer.draw(drawTarget, projectionMatrix, getLayerOutput());
			}
		} 
		// Sub-layers are drawn after the main quad.
		subLayerManager.drawSubLayers();
	}

	@Override
	protected final void release() {
		// The manager is set to null, so later add calls return null and remove calls do nothing.
		super.release();
		if(subLayerManager!=null){
			subLayerManager.release();
			subLayerManager=null;
		}
	}

	@Override
	protected final boolean waitForInit() {
		synchronized (lock) {
			try {
				if (!frameReady) {
					lock.wait(500);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return frameReady;
	}

	@Override
	protected final void updateTexture() {

	}

	/**
	 * The texture is supplied from outside, so this layer never waits for a frame, and
	 * updateTexture has nothing to latch.
	 */
	@Override
	protected final boolean isFrameReady() {
		return true;
	}

	@Override
	protected final boolean awaitFrameAvailable() {
		return true;
	}

	@Override
	protected final void prepareDraw() {
		super.prepareDraw();
		if(subLayerManager!=null){
			subLayerManager.prepareDraw();
		}
	}

	@Override
	protected final void finishDraw() {
		super.finishDraw();
		if(subLayerManager!=null){
			subLayerManager.finishDraw();
		}
	}

	@Override
	protected final void resetState() {
		super.resetState();
		if(subLayerManager!=null){
			subLayerManager.resetState();
		}
	}
	/**
	 * 删除所有的子图层,还可以继续添加或者删除
	 */
	public void removeAllSubLayer(){
		if(subLayerManager!=null){
			subLayerManager.removeAllSubLayer();
		} 
	}
	/**
	 * 删除一个子图层,还可以继续添加或者删除
	 */
	public void removeSubLayer(SubLayer subLayer){
		if(subLayer!=null && subLayerManager!=null){
			subLayerManager.removeSubLayer(subLayer);
		}
	}




}
