/*
 * Renders Android Canvas drawing into an OpenGL texture that the layer filters and draws.
 * prepare() creates an external texture wrapped in a SurfaceTexture and Surface, plus a projection
 * matrix, an offscreen FrameBuffer and a SubLayerManager, then signals frameLock. Each
 * updateTexture() locks the Surface's canvas, optionally clears it, and runs every registered
 * CanvasRunnable in insertion order. It then posts the canvas, latches the image into the texture,
 * copies it into the offscreen buffer, and feeds that texture to the main filter and the
 * sub-layers. draw() renders only if an update produced a frame since the last draw.
 * canvasRunnables is shared with caller threads and guarded by locking on the list itself.
 */
package com.lansosdk.box;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 1) 在CanvasLayer图层上绘制文字, 图片等内容. <br>
 * 2) 在CanvasLayer图层上,添加子图层.<br>
 * 
 * 要在canvas上,绘制特定内容, 必须继承{@link CanvasRunnable}类, 并通过{@link #addCanvasRunnable(CanvasRunnable)}添加.
 */

public class CanvasLayer extends Layer {

	private float scale = 1.0f;

	private final VertexArray vertexBuffer = new VertexArray(ShapeData.FLIPPED);

	private final Object frameLock = new Object();
	private SurfaceTexture surfaceTexture;
	private Surface surface;
	private int[] textureId = new int[1];
	private float[] textureMatrix;
	private float[] projectionMatrix = new float[16];
	private volatile boolean frameReady = false;
	private FrameBuffer offscreenBuffer = null;

	private float positionX;
	private float positionY;
	private final LinkedList<CanvasRunnable> canvasRunnables;

	private SubLayerManager subLayerManager; 


	public CanvasLayer(int w, int h, LanSongFilter filter,DrawPadUpdateMode mode) {
		super(w, h, filter,mode);
		shapeDrawer = new ShapeDrawer(vertexBuffer);
		canvasRunnables = new LinkedList<CanvasRunnable>();
	}

	private float scaleX=1.0f;
	private float scaleY=1.0f;

	/**
	 * Sizes the quad to half the pad, keeping its aspect ratio and multiplying by scale. For a
	 * 1280x720 pad at scale 1, sizemin is 360 and the ratio is 1.78, giving 640x360. For a
	 * 720x1280 pad, the ratio is 0.5625, giving 360x640.
	 */
	private void updateCanvasSize() {
		int width = this.padWidth;
		int height = this.padHeight;
		float sizemin = Math.min(width, height) * scale * 0.5f; // 缩小一倍.
		float realSacle = width / (float) height;
		if (realSacle < 1) {
			int h = Math.round(sizemin / realSacle);
			int w = Math.round(sizemin);
			shapeDrawer.setSize(w, h);
		} else {
			int w = Math.round(realSacle * sizemin);
			int h = Math.round(sizemin);
			shapeDrawer.setSize(w, h);
		}
		shapeDrawer.setCenter(positionX, positionY);
		
	}
	
	/**
	 * 判断当前scaleX scaleY 是否合法, 绝对值需大于0并且不大于1.0f
	 * @return
	 */
	private boolean isScaleValid() {
		// Rejects a zero scale and any magnitude above 1 on either axis, so the rotate methods
		// then leave the drawer unchanged.
		if (Math.abs(scaleX) > 1.0f||Math.abs(scaleX)==0.0f ||
				Math.abs(scaleY) > 1.0f|| Math.abs(scaleY)==0.0f) {
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 添加一个绘制的接口
	 * 
	 * @param runnable
	 */
	public void addCanvasRunnable(CanvasRunnable runnable) {
		synchronized (canvasRunnables) {
			// A runnable already in the list, by equals(), is not added twice, so it runs at most
			// once per frame.
			if (!canvasRunnables.contains(runnable)) {
				canvasRunnables.addLast(runnable);
			}
		}
	}

	/**
	 * 给Canvas图层增加一个子图层.
	 * @return 子图层, 或者空.
	 */
	public SubLayer addSubLayer() {
		if (subLayerManager != null) {
			return subLayerManager.addSubLayer();
		}else{
			return null;
		}
	}
	
	
	/**
	 * 增加一个子图层, 可选择与主图层共用滤镜.
	 * @param shareMainFilter 是否和主图层共用滤镜.
	 * @return 子图层, 或者空.
	 */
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
	protected final int prepare() {
		super.prepare();
		textureMatrix = new float[16];

		// tId aliases the textureId field, so writing tId[0] stores the generated id for
		// updateTexture and release.
		int[] tId = textureId; //在上面已经定义.
		int texId[] = new int[1];
		GLHelper.activeTexture(GLES20.GL_TEXTURE0);
		GLHelper.genTextures(1, texId, 0);
		GLHelper.bindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texId[0]);
		GLHelper.texParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		GLHelper.texParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLHelper.texParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		GLHelper.texParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		tId[0] = texId[0];

		// If no texture id was generated, surfaceTexture and surface stay null.
		if (tId[0] > 0) {
			surfaceTexture = new SurfaceTexture(tId[0]);
			// The Surface buffer takes the pad size, so the canvas the runnables get is padWidth x
			// padHeight pixels.
			surfaceTexture.setDefaultBufferSize(padWidth, padHeight);
			surface = new Surface(surfaceTexture);
		}

		// With a zero pad size, no projection or offscreen buffer is made and the display size
		// keeps its previous value.
		if(padWidth>0 && padHeight  >0 )  {
			Matrix.orthoM(projectionMatrix, 0, 0, padWidth, 0, padHeight, -1, 1);
			positionX = padWidth / 2.0f;
			positionY = padHeight / 2.0f;
			updateCanvasSize();
			
			displayWidth=padWidth;
			displayHeight=padHeight;
			
			offscreenBuffer =new FrameBuffer(padWidth, padHeight);
		}

		// The sub-layer manager exists only from here on, so addSubLayer() returns null before
		// prepare().
		subLayerManager = new SubLayerManager(padWidth, padHeight,5);

		onPrepared();
		subLayerManager.setSize(displayWidth, displayHeight);
		 
		synchronized (frameLock) {
			frameReady = true;
			frameLock.notify();
		}
		return 0;
	}

	private boolean hasNewFrame=false;
	@Override
	protected final void updateTexture() {
		// With no runnables, nothing is redrawn and hasNewFrame stays false, so draw() shows
		// nothing this frame.
		if (isDrawable() && canvasRunnables.size() != 0 ) {
			Canvas canvas = surface.lockCanvas(null);
			if (canvas != null) {
				synchronized (canvasRunnables) {
					if(clearCanvas)
					{
						Paint paint = new Paint();
						// CLEAR mode sets every pixel to transparent, so earlier drawings don't
						// stay on the canvas.
						paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
						canvas.drawPaint(paint);
					}
					// Runs while holding the list lock, so adding or removing a runnable from
					// another thread waits until the frame is drawn.
					for (CanvasRunnable runnable : canvasRunnables) {
						runnable.onDrawCanvas(this,canvas,frameTime);
					}
					// The canvas must be posted before updateTexImage(), or the texture would not
					// receive this frame. The transform matrix is read after the latch so that it
					// matches the new image.
					surface.unlockCanvasAndPost(canvas);
					surfaceTexture.updateTexImage();
					surfaceTexture.getTransformMatrix(textureMatrix);
				
					
					// Copies the external texture into the offscreen 2D buffer, which then serves
					// as the filter input and the sub-layers' source.
					shapeDrawer.drawToFrameBuffer(offscreenBuffer, textureId[0]);
					setInputTexture(offscreenBuffer.getTextureId());
					
					subLayerManager.updateTextures(offscreenBuffer.getTextureId(),getFilteredTexture());
					super.updateTexture();
					
					hasNewFrame=true;
				}
			}
		}
	}
	@Override
	protected final  void draw() {
		// hasNewFrame is reset after drawing, so a second draw() without a new update skips both
		// the main picture and the sub-layers.
		if (isDrawable() && canvasRunnables.size() != 0 && hasNewFrame ) {
			int texture=getFilteredTexture();
			shapeDrawer.drawExternal(drawTarget, texture, projectionMatrix, textureMatrix);
			
			subLayerManager.draw();
			
			hasNewFrame=false;
		}
	}

	@Override
	protected final void release() {
		super.release();
		if (surface != null) {
			surface.release();
			surface = null;
		}
		if (surfaceTexture != null) {
			surfaceTexture.release();
			surfaceTexture = null;
		}

		surface = null;
		surfaceTexture = null;
		// Deletes the GL texture only if prepare() generated one, then zeroes the id.
		if (textureId[0] > 0) {
			GLHelper.deleteTextures(1, textureId);
			textureId[0] = 0;
		}

		canvasRunnables.clear();
		if(offscreenBuffer!=null){
			offscreenBuffer.release();
			offscreenBuffer=null;
		}
		
		if(subLayerManager!=null){
			subLayerManager.release();
			subLayerManager=null;
		}
	}

	@Override
	protected final boolean waitForFrame() {
		synchronized (frameLock) {
			// Loops until frameReady is set under frameLock, or until the thread is interrupted,
			// which returns false and stays set on the thread.
			while (!frameReady) {
				try {
					// This wait has no timeout, so the caller blocks until prepare() runs.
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

	/**
	 * 返回当前已添加,并且在使用的CanvasRunnable的个数.
	 * 
	 * @return CanvasRunnable的个数.
	 */
	public int getCanvasRunnableSize() {
		synchronized (canvasRunnables) {
			return canvasRunnables.size();
		}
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

	/**
	 * 删除所有的CanvasRunnable;
	 */
	public void removeAllCanvasRunnable() {
		synchronized (canvasRunnables) {
			canvasRunnables.clear();
		}
	}

	/**
	 * 删除所有子图层.
	 * 参见 {@link #addSubLayer()}
	 */
	public void removeAllSubLayer() {
		if (subLayerManager != null) {
			subLayerManager.removeAllSubLayers();
		}
	}
	/**
	 * 移除指定的绘制接口
	 * 
	 * @param runnable
	 */
	public void removeCanvasRunnable(CanvasRunnable runnable) {
		synchronized (canvasRunnables) {
			// Removing a runnable that was never added does nothing.
			if (canvasRunnables.contains(runnable)) {
				canvasRunnables.remove(runnable);
			}
		}
	}
	/**
	 * 移除一个子图层. 注意,. 要线程安全. 不要一边画图,一边移除.
	 * @param subLayer 子图层对象
	 */
	public void removeSubLayer(SubLayer subLayer) {
		if (subLayer != null && subLayerManager != null) {
			subLayerManager.removeSubLayer(subLayer);
		}
	}
	
	/**
	 * Defaults to true, so each frame starts from a transparent canvas.
	 */
	private boolean clearCanvas=true;
	/**
	 * 设置是否在每帧绘制前,把canvas上的内容擦除.默认为true. 为false时, 界面上始终会留存当前的绘制. 
	 * @param enable true, 每此绘制前,上一次的画面,将被擦除. 
	 */
	public void setClearCanvas(boolean enable){
		clearCanvas=enable;
	}
	
	/**
	 * 设置Canvas图层在项目上的位置.
	 * <p>
	 * 注意: 这个位置, 是图层的中心点在项目上的坐标.
	 */
	@Override
	public void setPosition(float x, float y) {
		this.positionX =x;
		// The projection puts y = 0 at the bottom, so the caller's top-down y is flipped. On a
		// 720-high pad, y = 100 becomes 620. The stored center is kept by later setScale() calls.
		this.positionY = padHeight - y;
		shapeDrawer.setCenter(positionX, positionY);
	}

	public void setRotate0() {
		if(isScaleValid()){
			shapeDrawer.setRotation(0);
			shapeDrawer.setScale(scaleX, scaleY);
		}
	}

	public void setRotate180() {
		if(isScaleValid()){
			shapeDrawer.setRotation(0);
			// Rotation stays 0, and negating both scales mirrors both axes, which turns the
			// picture by 180 degrees.
			shapeDrawer.setScale(-scaleX, -scaleY);
		}
	}

	public void setRotate270() {
		if(isScaleValid()){
			shapeDrawer.setRotation(270);
			// The scales are passed swapped because a 90 or 270 degree turn exchanges the quad's
			// horizontal and vertical axes.
			shapeDrawer.setScale(-scaleY,-scaleX);
		}
	}
	
	public void setRotate90() {
		if(isScaleValid()){
			shapeDrawer.setRotation(90);
			shapeDrawer.setScale(-scaleY,-scaleX);
		}
	}

	/**
	 * 给图层设置在项目上显示的缩放值.
	 * @param s 默认值是 1.0f.
	 */
	@Override
	public void setScale(float s) {
		// The scale is applied from the pad size by updateCanvasSize(). On a 1280x720 pad, s = 0.5
		// gives 320x180.
		scale = s;
		updateCanvasSize();
	}
}
