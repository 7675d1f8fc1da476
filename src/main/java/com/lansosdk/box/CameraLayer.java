package com.lansosdk.box;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.Matrix;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.List;

/**
 * CameraLayer 图层, 功能有: 
 * 
 *  1) 分割出多个子图层, 参见{@link #addSubLayer()} 
 *  2) 在图层上添加"滑动滤镜"功能, 参见 {@link #slideFilterToRight(float)} {@link #slideFilterToLeft(float)}{@link #setSlideFilterArray(List)}
 *  3) 曝光,美颜设置
 *  
 *  4) 闪光灯,缩放,对焦等摄像头操作
 *  
 *  5) 初始给定的滤镜,作为主滤镜进行滤镜处理, 参见{@link #switchFilterTo(LanSongFilter)}等接口
 */
public class CameraLayer extends Layer {
	
	/**
	 * Guards frameReady. prepare() sets it and notifies; waitForFrame() waits up to one second
	 * for that signal unless it is already set.
	 */
	private Object frameLock = new Object();
	private final VertexArray vertexBuffer = new VertexArray(ShapeData.FLIPPED);
	private volatile boolean frameReady = false;
	private LanSongFilter filter=null;
	

	private CameraHolder cameraHolder;
	private final Context context;
	private CameraController2 cameraController=null;
	/**
	 * Every access to cameraController goes through this lock. changeCamera() and release()
	 * replace or clear the controller while other threads may be calling the exposure, zoom, flash
	 * and focus methods.
	 */
	private Object controllerLock=new Object();	
	
	private SubLayerManager subLayerManager; //下面挂的多个子图层
	private FilterChain filterChain; //滑动滤镜使用的图层
	private boolean preview720=false;
	
	private float[] projectionMatrix = new float[16]; //变换矩阵
	
	private boolean paused=false;
	
	protected CameraLayer(Context context,boolean isFront, int width, int height,LanSongFilter filter,DrawPadUpdateMode mode) {
		// The filter is not passed to the base class. prepare() applies it with setMainFilter()
		// after the camera is opened.
		super(width, height,null,mode); //滤镜在prepare()中设置.
		this.filter=filter;
		this.context = context;
		shapeDrawer = new ShapeDrawer(vertexBuffer);
		cameraHolder = new CameraHolder(context,isFront, width, height);
		subLayerManager = new SubLayerManager(width, height,2);
		filterChain = new FilterChain(width, height);
	}
	
	/**
	 * 检测当前系统是否支持后置摄像头
	 * @return
	 */
	public static boolean isSupportBackCamera()
	{
		// Any exception while querying the cameras leaves the answer false. The same holds for
		// isSupportFrontCamera().
		boolean support=false;
		
		try {
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			int numberOfCameras = Camera.getNumberOfCameras();
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					support=true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return support;		
	}
	/**
	 * 检测当前系统是否支持前置摄像头
	 * @return
	 */
	public static boolean isSupportFrontCamera()
	{
		boolean support=false;
		try {
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			int numberOfCameras = Camera.getNumberOfCameras();
			for (int i = 0; i < numberOfCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					support=true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return support;
	}
	
	
	/**
	 * 内部接口, 设置摄像头画面的方向.
	 * @param orientation
	 * @param isH 如果是true, 滤镜尺寸为1280x720; 如果是false, 则为图层尺寸的一半.
	 */
	protected final void setOrientation(int orientation,boolean isH)
	{
		// isH is read only in prepare(), so it must be set before prepare() runs to have any
		// effect.
		cameraHolder.setOrientation(orientation);
		preview720=isH;
	}
	
	/**
	 * 摄像头是否已打开.
	 */
	protected final  boolean isCameraOpened()
	{
		return cameraHolder.isOpened();
	}
	
	/**
	 * 给摄像头图层增加一个子图层.
	 * <p>
	 * 此类子图层用于实现单个摄像头图层,分割成多个画面,即"预览分割"
	 * @return 子图层, 或者空.
	 */
	public SubLayer addSubLayer()
	{
		if(cameraHolder!=null && subLayerManager!=null)
		{
			return subLayerManager.addSubLayer();
		}else{
			return null;
		}
	}
	/**
	 * 增加一个子图层, 可选择与主图层共用滤镜.
	 * @param shareMainFilter  是否和主图层共用滤镜.
	 * @return 子图层, 或者空.
	 */
	public SubLayer addSubLayerShareMainFilter(boolean shareMainFilter)
	{
		if(cameraHolder!=null && subLayerManager!=null)
		{
			return subLayerManager.addSubLayer(shareMainFilter);
		}else{
			return null;
		}
	}
	
	/**
	 * 增加美颜.
	 */
	public void adjustBeautyHigh() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.increaseBeauty();
			}
		}

	}
	/**
	 * 减小美颜.
	 */
	public void adjustBeautyLow() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.decreaseBeauty();
			}
		}
	}
	/**
	 * 动态调整曝光值, 增加
	 */
	public void adjustExposureHigh() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.increaseExposure();
			}
		}
	}
	/**
	 * 动态调整曝光值, 减少
	 */
	public void adjustExposureLow() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.decreaseExposure();
			}
		}
	}
	
	@Override
	protected final  int prepare() {
		super.prepare();
		// The camera is opened first, and the controller below is then built from getCamera().
		cameraHolder.open();
		
		setMainFilter(this.filter);
		
		synchronized (controllerLock) {
			cameraController = new CameraController2(context,
					cameraHolder.getCamera(), cameraHolder.isFront());
			cameraController.setViewSize(padWidth, padHeight);
		}
		Matrix.orthoM(projectionMatrix, 0, 0, padWidth, 0, padHeight, -1, 1);

		shapeDrawer.setCenter(padWidth / 2.0f, padHeight / 2.0f); //画面在图层中间.
		// The picture covers the whole pad: a 1280x720 pad gives 1280x720, centered at (640, 360).
		displayWidth = padWidth;
		displayHeight = padHeight;
		
		shapeDrawer.setSize(displayWidth, displayHeight);
		
		onPrepared();
		subLayerManager.setSize(displayWidth, displayHeight);
		filterChain.setSize(displayWidth, displayHeight);
		
		// The filter is fixed at 1280x720 when setOrientation(..., true) was called. Otherwise it
		// uses half the pad size.
		if(preview720)
		{
			setFilterSize(1280,720);
		}else{
			setFilterSize(padWidth / 2, padHeight / 2);
		}
		
		// Wakes a thread blocked in waitForFrame() once setup is done.
		synchronized (frameLock) {
			frameReady = true;
			frameLock.notify();
		}
		return 0;
	}

	/**
	 * 这里面有图像捕获.
	 */
	@Override
	protected final void updateTexture() {
		// The raw camera texture feeds three consumers: the main filter, the sub-layers (which
		// also get the filtered result) and the slide-filter chain. The chain applies its own
		// filters to the unfiltered input.
		int cameraTexture = cameraHolder.updateTexture();
		setInputTexture(cameraTexture);
		subLayerManager.updateTextures(cameraTexture,getFilteredTexture());
		filterChain.setInputTexture(cameraTexture);
	}

	private FilterLayer leftSlideLayer,rightSlideLayer; //左侧, 右侧画面的2个图层.
	
	/**
	 * 取消向某个方向滑动滤镜
	 */
	public void cancelSlideFilter()
	{
		// Undoes the index step made when the slide layer was created. A right slide stepped back
		// with previousSlideFilter(), so this steps forward, and the reverse for a left slide.
		if(rightSlideLayer!=null)
		{
			nextSlideFilter();
		}else if(leftSlideLayer!=null){
			previousSlideFilter();
		}
		filterChain.removeLayer(rightSlideLayer);
		filterChain.removeLayer(leftSlideLayer);
		rightSlideLayer=null;
		leftSlideLayer=null;
	}
	
	/**
	 * 切换摄像头,
	 */
	public void changeCamera()
	{
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController = null;
			}
			if (cameraHolder != null) {
				cameraHolder.switchCamera();
				// The controller is rebuilt for the newly selected camera and sized to the pad
				// again.
				cameraController = new CameraController2(context,
						cameraHolder.getCamera(), cameraHolder.isFront());
				if (cameraController != null) {
					cameraController.setViewSize(padWidth, padHeight);
				}
			}
		}
	}
	/**
	 * 改变闪光灯状态.
	 */
	public void changeFlash()
	{
		synchronized (controllerLock)
		{
			if(cameraController!=null){
				cameraController.toggleFlash();
			}
		}
	}

	@Override
	protected final  void draw() {
		// While paused, the drawer and child layers are told not to update, but the last texture
		// is still drawn below.
		if(!paused){
			shapeDrawer.update();
			subLayerManager.update();
			filterChain.update();
		}else{
			shapeDrawer.setUpdate(false, false);
			subLayerManager.skipUpdate();
			filterChain.skipUpdate();
		}
		if (isDrawable()) {
			int texture = getFilteredTexture();
			shapeDrawer.draw(drawTarget, projectionMatrix, texture);
		}
		
		subLayerManager.draw();
		filterChain.draw();
	}

	@Override
	protected final  void onUpdate() {

	}
	
	private int filterIndex=-1;
	
	private List<LanSongFilter> slideFilters;


	/**
	 * 设置向左或者向右, 切换的滤镜数组
	 * @param filters
	 */
	public void setSlideFilterArray(List<LanSongFilter> filters) {
		// The caller's list is kept by reference, not copied. A null or empty argument drops the
		// previously stored list.
		if (filters != null && filters.size()>0) {
			this.slideFilters = filters;
		} else {
			if (this.slideFilters != null) {
				this.slideFilters = null;
			}
		}
		// -1 means no slide yet: the next step forward yields index 0, and the next step back
		// yields the last index.
		filterIndex = -1;
	}
	private LanSongFilter nextSlideFilter() {
		LanSongFilter filter=null;
		if (slideFilters != null ) {
			// Wraps around: with 3 filters, index 2 steps to 0.
			filterIndex++;
			if (filterIndex>slideFilters.size()-1 || filterIndex<0){
				filterIndex=0;
			}
			filter=slideFilters.get(filterIndex);
		} 
		return filter;
	}
	private LanSongFilter previousSlideFilter() {
		LanSongFilter filter=null;
		if (slideFilters != null ) {
			// Wraps around: with 3 filters, index 0 steps to 2.
			filterIndex--;
			if (filterIndex >slideFilters.size()-1 || filterIndex <0){
				filterIndex	=slideFilters.size()-1;
				
			}
			
			filter= slideFilters.get(filterIndex );
		} 
		return filter;
	}
	
	/**
	 * 确认向某个方向滑动滤镜后,调用此函数,把当前滑动到的滤镜设置到主图层上, 并移除滑动用的图层.
	 */
	public LanSongFilter didSlideFilter()
	{
		// Uses the filter chosen when a slide layer was created. filterIndex must already point
		// into the list, because at -1 get() throws.
		LanSongFilter filter =slideFilters.get(filterIndex);
		switchFilterTo(filter);
		
		filterChain.removeLayer(rightSlideLayer);
		filterChain.removeLayer(leftSlideLayer);
		leftSlideLayer=null;
		rightSlideLayer=null;
		return filter;
	}
	
	/**
	 * 向右侧滑动滤镜, 实时显示上一个滤镜的效果.
	 * 
	 * @param offsetX 范围0.0f--1.0f
	 */
	public void slideFilterToRight(float offsetX)
	{
		if( slideFilters!=null )
		 {
			 // The slide layer and its filter are created once per gesture, and
			 // previousSlideFilter() steps the index only here. Later calls only move the visible
			 // edge.
			 if(rightSlideLayer==null)	{
				 rightSlideLayer=filterChain.addLayer(new VertexArray(ShapeData.FLIPPED));
				 rightSlideLayer.setScaledValue(this.getLayerWidth(), this.getLayerHeight());
				 rightSlideLayer.setPosition(this.getPositionX(), this.getPositionY());
				 rightSlideLayer.switchFilterTo( previousSlideFilter()); //先设置滤镜.
			 }
			  
			 if(rightSlideLayer!=null ){
				 // Values outside 0.0..1.0 are ignored and keep the last edge. The layer shows
				 // columns 0..offsetX, so 0.3 reveals the left 30 percent.
				 if(offsetX >=0.0f && offsetX<=1.0f){
					 rightSlideLayer.setVisibleRect( 0,offsetX, 0, 1.0f );
				 }
			 }
		 }
	}
	/**
	 * 向左侧滑动切换滤镜, 实时显示下一个滤镜的效果.
	 * @param offsetX 范围0.0f--1.0f
	 */
	public void slideFilterToLeft(float offsetX)
	{
		if( slideFilters!=null )
		{
			 if(leftSlideLayer==null)	{
				 leftSlideLayer=filterChain.addLayer(new VertexArray(ShapeData.FLIPPED));
				 leftSlideLayer.setScaledValue(this.getLayerWidth(), this.getLayerHeight());
				 leftSlideLayer.setPosition(this.getPositionX(), this.getPositionY());
				 leftSlideLayer.switchFilterTo(nextSlideFilter() ); //先设置滤镜.
			 }
			 if(leftSlideLayer!=null){
				 if(offsetX >=0.0f && offsetX<=1.0f){
					 // Shows columns offsetX..1, so 0.3 reveals the right 70 percent. Values
					 // outside 0.0..1.0 are ignored.
					 leftSlideLayer.setVisibleRect( offsetX,1.0f,0, 1.0f );
				 }
			 }
		 }
	}
	
	
	/**
	 * 释放该图层的所有内容.
	 */
	@Override
	protected final void release() {
		super.release();
		// Held under controllerLock so no controller method runs while the camera is being
		// released. Afterwards the getters fall back to 0, false or null.
		synchronized (controllerLock) {
			if (cameraHolder != null) {
				cameraHolder.release();
				cameraHolder = null;
			}
			if (cameraController != null) {
				cameraController = null;
			}
			if (subLayerManager != null) {
				subLayerManager.release();
				subLayerManager = null;
			}
		}
		LSOLog.d("CameraLayer  released...");
	}

	@Override
	protected final boolean waitForFrame() {
		synchronized (frameLock) {
			// Waits up to one second for prepare() to set frameReady, unless it is already set.
			// Returns false on timeout. An interrupt ends the wait and stays set on the thread.
			try {
				if (!frameReady) {
					frameLock.wait(1000);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return frameReady;
	}

	/**
	 * 检测闪光灯是否可用.
	 * @return true, 闪光灯可以使用; false, 没有闪光灯或者不可用.
	 */
	public boolean flashEnable(){
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.isFlashEnabled();
			} else {
				return false;
			}
		}
	}
	/**
	 * 获取摄像头对象,用来做你想做的事情:)
	 * <p>
	 * 注意: 只有初始化后, 才能获取, 否则为空.
	 * @return 摄像头对象, 或者空.
	 */
	public Camera getCamera() {
		synchronized (controllerLock) {
			if (cameraHolder != null) {
				return cameraHolder.getCamera();
			} else {
				return null;
			}
		}
	}
	
	/**
	 * 当前系统曝光最大值
	 * 注意, 只有在创建预览后才能获取到, 没有创建预览前返回0
	 * @return 最大曝光值,
	 */
	public int getMaxExposure() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.getMaxExposure();
			} else {
				return 0;
			}
		}
	}
	/**
	 * 曝光最小值.
	 * 注意, 只有在创建预览后才能获取, 没有创建预览前返回0
	 * 
	 * @return 最小曝光值,
	 */
	public int getMinExposure() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.getMinExposure();
			} else {
				return 0;
			}
		}
	}

	/**
	 * 获取预览高度.
	 * 
	 * @return 预览高度, 摄像头已释放时为0
	 */
	public int getPreviewHeight() {
		if (cameraHolder != null) {
			return cameraHolder.getPreviewHeight();
		} else {
			return 0;
		}
	}

	/**
	 * 获取预览宽度.
	 * 
	 * @return 预览宽度, 摄像头已释放时为0
	 */
	public int getPreviewWidth() {
		if (cameraHolder != null) {
			return cameraHolder.getPreviewWidth();
		} else {
			return 0;
		}
	}

	/**
	 * 获取当前缩放值.
	 * 
	 * @return
	 */
	public int getZoom() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.getZoom();
			} else {
				return 0;
			}
		}
	}

	@Override
	protected final boolean isRealtime() {
		return true;
	}

	@Override
	protected final boolean isStatic() {
		return false;
	}

	public  boolean isFlashEnable(){
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.isFlashEnabled();
			} else {
				return false;
			}
		}
	}
	
	/**
	 * 当前是否是前置摄像头
	 * @return true: 是前置摄像头. false:是后置摄像头
	 */
	public boolean isFront() {
		if (cameraHolder != null) {
			return cameraHolder.isFront();
		} else {
			return false;
		}
	}

	public boolean isPreviewing() {
		 
		if (cameraHolder != null) {
			return cameraHolder.isPreviewing();
		} else {
			return false;
		}
	}
	/**
	 * 是否允许滑动切换滤镜
	 * @return
	 */
	public boolean isSlideFilterEnable(){
		return slideFilters!=null && slideFilters.size()>0;
	}
	
	/**
	 * 摄像头是否支持缩放
	 * 
	 * @return
	 */
	public boolean isZoomSupported() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.isZoomSupported();
			} else {
				return false;
			}
		}
	}

	@Override
	protected final void pause() {
		paused=true;
	}

	@Override
	protected final void resume() {
		paused=false;
	}

	@Override
	protected final void stopLayers() {
		super.stopLayers();
		if (subLayerManager != null) {
			subLayerManager.stop();
		}
		if (filterChain != null) {
			filterChain.stop();
		}
	}

	protected final  boolean isCameraReady() {
		return cameraHolder.isReady();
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
	 * 移除一个子图层. 注意,. 要线程安全. 不要一边画图,一边移除.
	 * @param subLayer 子图层对象
	 */
	public void removeSubLayer(SubLayer subLayer) {
		if (subLayer != null && subLayerManager != null) {
			subLayerManager.removeSubLayer(subLayer);
		}
	}

	/**
	 * 恢复默认的曝光值.
	 */
	public void resetExposureValue() {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.resetExposure();
			}
		}
	}

	/**
	 * 设置美颜的亮度.
	 */
	public void setBeautyBrightness(int color) {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.setExposure(color);
			}
		}

	}

	/**
	 * 设置指定的曝光值
	 */
	public void setExposureValue(int size) {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.setExposure(size);
			}
		}
	}

	/**
	 * 设置摄像头画面.在项目上显示的缩放值,举例: <br>
	 * 图层输出分辨率是1280x720, 图层设置为0.5后, 就是640x360在项目上显示.
	 * 
	 * 注意, 此操作不会对导出的视频有影响,导出的还是1280x720
	 * @param s
	 */
	@Override
	public void setScale(float s) {
		if(shapeDrawer!=null){
			// Scales from the pad size. With a 1280x720 pad and s = 0.5 the drawn size is 640x360.
			float sx=displayWidth*s;
			float sy=displayHeight*s;
			shapeDrawer.setSize(sx, sy);
		}
	}
	/**
	 * 设置摄像头画面.在项目上显示的缩放值,举例: <br>
	 * 图层输出分辨率是1280x720, 图层设置为0.5后, 就是640x360在项目上显示.
	 * 
	 * 注意, 此操作不会对导出的视频有影响,导出的还是1280x720
	 * @param x 宽度缩放值
	 * @param y 高度缩放值
	 */
	@Override
	public void setScale(float x,float y){
		if(shapeDrawer!=null){
			float sx=displayWidth*x;
			float sy=displayHeight*y;
			shapeDrawer.setSize(sx, sy);
		}
	}
	
	/**
	 * 设置摄像头缩放系数.  这个系数参考{@link #getZoom()}{@link #isZoomSupported()}
	 * 
	 * @param zoom
	 */
	public void setZoom(int zoom) {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.setZoom(zoom);
			}
		}
	}

	public void startPreview() {
	}

	public void stopPreview() {
	}

	/**
	 * 摄像头是否支持点击某个位置对焦.
	 * @return true 支持对焦; false 不支持, 将不要调用doFocus等类似相关函数
	 */
	public boolean supportFocus(){
		synchronized (controllerLock) {
			if (cameraController != null) {
				return cameraController.isFocusSupported();
			} else {
				return false;
			}
		}
	}
	
	/**
	 * 譬如点击某个位置, 做自动对焦.
	 * @param x
	 * @param y
	 */
	public void doFocus(int x, int y) {
		synchronized (controllerLock) {
			if (cameraController != null) {
				cameraController.focusAt(x, y);
			}
		}
	}

}
