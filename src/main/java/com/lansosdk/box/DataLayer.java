/*
 * Shows frames that callers push from other threads as a Bitmap or as RGBA int data. Each push
 * method stores only the latest item under bitmapLock, replacing any pending one. updateTexture()
 * on the GL thread uploads it into a single texture, then passes that texture to the main filter
 * and the sub-layers, and draw() renders the filtered result. The pad is the screen size while the
 * quad and uploads use the data size. prepare() must run before updateTexture() or draw(), since
 * it creates the sub-layer manager they use.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.nio.IntBuffer;

/**
 * DataLayer图层: 把Bitmap或者像素数据推送到图层上显示.
 * <br>
 *  注意: 推送的数据的宽高, 必须和构造时给定的宽高一致
 */
public class DataLayer extends Layer {

	private final VertexArray vertexBuffer = new VertexArray(ShapeData.NORMAL);

	private final Object frameLock = new Object();
	
	private float[] projectionMatrix = new float[16];
	private int textureId=-1;

	private volatile boolean frameReady = false;
	private boolean matrixReady=false;
	
	private SubLayerManager subLayerManager;

	/**
	 * The screen size becomes the pad size. w and h become the display size, which sets both the
	 * quad size and the texture upload size, so pushed data must be exactly w x h.
	 */
	public DataLayer(int w, int h,int screenW,int screenH,LanSongFilter filter,DrawPadUpdateMode mode) {
		super(screenW, screenH, filter,mode);
		displayWidth= w;
		displayHeight= h;
		shapeDrawer = new ShapeDrawer(vertexBuffer);
	}

	public SubLayer addSubLayer(){
		if(subLayerManager!=null){
			return subLayerManager.addSubLayer();
		}else{
			return null;
		}
	}

	public SubLayer addSubLayerUseMainFilter(boolean shareMainFilter)
	{
		if(subLayerManager!=null)
		{
			return subLayerManager.addSubLayer(shareMainFilter);
		}else{
			return null;
		}
	}
	
	@Override
	protected final  int prepare() {
		super.prepare();

		// matrixReady makes a repeated prepare() keep the projection and quad set the first time.
		if(padWidth>0 && padHeight  >0 && matrixReady==false) {
			Matrix.orthoM(projectionMatrix, 0, 0, padWidth, 0, padHeight, -1, 1);
			shapeDrawer.setCenter(padWidth / 2.0f, padHeight / 2);
			
			shapeDrawer.setSize(displayWidth, displayHeight);
            // The quad keeps the aspect ratio of the data size, so neither axis is scaled.
            shapeDrawer.setScale(1f, 1f);
			
			matrixReady=true;
		}
		subLayerManager = new SubLayerManager(padWidth, padHeight,7);

		onPrepared();
		subLayerManager.setSize(displayWidth, displayHeight);

	 
		synchronized (frameLock) {
			frameReady = true;
			frameLock.notify();
		}
		return 0;
	}

	@Override
	protected final void updateTexture() {
		super.updateTexture();
		synchronized (bitmapLock)
		{
			if (pendingBitmap != null) {
				// The uploader's returned id replaces textureId. Clearing pendingBitmap means each
				// pushed bitmap is uploaded only once.
				textureId= TextureUploader.loadTexture(pendingBitmap,textureId,bitmapCycle);
				pendingBitmap=null;
			}
			// If a bitmap and a buffer are both pending, the bitmap is uploaded first and the
			// buffer then overwrites the same texture through texSubImage2D.
			if(pendingBuffer!=null){
				int[] texId = new int[1];
				if (textureId == -1) {
					// 第一次上传: 创建纹理并分配存储
					GLHelper.genTextures(1, texId, 0);
					GLHelper.bindTexture(GLES20.GL_TEXTURE_2D, texId[0]);
					GLHelper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
					GLHelper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
					GLHelper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
					GLHelper.texParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
					// The buffer is read as one int per pixel, so 640x360 data needs 230400 ints.
					// Later uploads reuse this storage size.
					GLHelper.texImage2D(GLES20.GL_RGBA, displayWidth, displayHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pendingBuffer);
				} else {
					// 已有纹理: 只更新像素数据
					GLHelper.bindTexture(GLES20.GL_TEXTURE_2D, textureId);
					GLHelper.texSubImage2D(displayWidth, displayHeight, GLES20.GL_UNSIGNED_BYTE, pendingBuffer);
					texId[0] = textureId;
				}
				textureId = texId[0];
				pendingBuffer=null;
			}
		}
		
		// Runs on every update, so the filter and the sub-layers keep the last uploaded picture
		// even when nothing new was pushed.
		setInputTexture(textureId);
		subLayerManager.updateTextures(textureId,getFilteredTexture());
	 
	}

	@Override
	protected final void draw() {
		// textureId stays -1 until the first upload, so the main picture is skipped until then,
		// while sub-layers still draw.
		if (isDrawable() && textureId != -1) {
			shapeDrawer.draw(drawTarget, projectionMatrix, getFilteredTexture());
		}
		subLayerManager.draw();
	}

	@Override
	protected final void release() {
		super.release();

		if(textureId!=-1){
			GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
			textureId=-1;
		}

		if(subLayerManager!=null){
			subLayerManager.release();
			subLayerManager=null;
		}
	}
	 
	@Override
	protected final boolean waitForFrame() {
		synchronized (frameLock) {
			// This wait has no timeout and ends early only on interrupt.
			while (!frameReady) {
				try {
					frameLock.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}

		return frameReady;
	}
	
	@Override
	protected final void onUpdate() {
		
	}

	@Override
	protected final boolean isRealtime() {
		return true;
	}

	@Override
	protected final boolean isStatic() {
		return true;
	}
	
	@Override
	protected final void pause() {
		super.pause();
		if(subLayerManager!=null){
			subLayerManager.pause();
		}
	}
	
	@Override
	protected final void resume() {
		super.resume();
		if(subLayerManager!=null){
			subLayerManager.resume();
		}
	}

	@Override
	protected final void stopLayers() {
		super.stopLayers();
		
		if(subLayerManager!=null){
			subLayerManager.stop();
		}
	}
	
	public void removeAllSubLayer() {
		if (subLayerManager != null) {
			subLayerManager.removeAllSubLayers();
		}
	}
	public void removeSubLayer(SubLayer subLayer) {
		if (subLayer != null && subLayerManager != null) {
			subLayerManager.removeSubLayer(subLayer);
		}
	}
	
	/**
	 * Passed to the uploader with each bitmap. pushFrameToTexture sets it to true, while
	 * pushBitmapWithCycle lets the caller choose.
	 */
	private boolean bitmapCycle=false;
	private Object bitmapLock=new Object();
	private Bitmap pendingBitmap = null;
	private  IntBuffer  pendingBuffer;

	/**
	 * 把Bitmap设置到dataLayer层上,实现画面的更新.
	 * <p>
	 * 注意: 此实现过程,有加锁. <br>
	 * 注意: Bitmap必须和dataLayer图层的宽高一致,否则显示不正常
	 * @param bitmap
	 */
	public void pushFrameToTexture(Bitmap bitmap){
		synchronized (bitmapLock)
		{
			// The bitmap is held by reference until the next updateTexture() uploads it, and a
			// newer push before then replaces it.
			this.pendingBitmap = bitmap;
			bitmapCycle=true;
		}
	}

	/**
	 * 把Bitmap设置到dataLayer层上,实现画面的更新. <br>
	 * @param bitmap 要显示的bitmap ,注意Bitmap必须和dataLayer图层的宽高一致,否则显示不正常
	 * @param cycle 是否循环显示bitmap.
	 */
	public void pushBitmapWithCycle(Bitmap bitmap,boolean cycle){
		synchronized (bitmapLock)
		{
			this.pendingBitmap =bitmap;
			bitmapCycle=cycle;
		}
	}
	
	/**
	 * 把RGBA像素数据,设置到图层上.
	 * @param intbuffer 图片数据.
	 */
	public void pushFrameToTexture(IntBuffer intbuffer){
		synchronized (bitmapLock)
		{
			this.pendingBuffer =intbuffer;
			bitmapCycle=true;
		}
	}
	
	@Override
	public void setScale(float s) {
		// Scales from the data size rather than the pad. 640x360 data with s = 0.5 is drawn at
		// 320x180.
		float sx=displayWidth*s;
		float sy=displayHeight*s;
		shapeDrawer.setSize(sx, sy);
	}
	
	@Override
	public void setScale(float x,float y){
		float sx=displayWidth*x;
		float sy=displayHeight*y;
		shapeDrawer.setSize(sx, sy);
	}
}
