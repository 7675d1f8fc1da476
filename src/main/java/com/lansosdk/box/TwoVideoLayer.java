/*
 * Plays two video files into two OES textures through SurfaceTextures, draws each into its own
 * frame buffer, screen-blends the first with the second and draws the result. initLayer creates
 * the textures and, when both paths are set, the decoders. It fits the layer size to the video
 * aspect inside the pad and builds the frame buffers and blend stage, then signals waitForInit.
 * onFrameAvailable clears noFrameYet, sets the ready flags and may call the listener; rendering
 * and drawing are skipped until that happens. Scale and position are kept in layer pixels and
 * passed to the drawer through updateTransform.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.view.Surface;

import com.lansosdk.LanSongFilter.LanSongScreenBlendFilter;
import com.lansosdk.LanSongFilter.Rotation;

/**
 * 两个视频圈人的使用
 * @hide
 *
 */
public class TwoVideoLayer extends Layer implements SurfaceTexture.OnFrameAvailableListener { 
	/**
	 * The drawer gets half the pixel size, e.g. a 1280x720 layer becomes setSize(640, 360).
	 */
	private final float halfFactor=0.5f;
	
	private float[] videoTransform;
	/**
	 * The first video is drawn here and becomes the layer input; frameBuffer2 holds the second
	 * video and supplies the blend filter's second texture.
	 */
	private FrameBuffer frameBuffer;
	private SurfaceTexture videoTexture,videoTexture2;
	/**
	 * The one-element arrays suit GlUtils.deleteTextures(1, array) in release.
	 */
	private int[] videoTextureId2=new int[1];
	private int[] videoTextureId = new int[1];

	private FrameBuffer frameBuffer2; 
	private FilterStage blendRenderer;

	 
	private float[] projectionMatrix = new float[16];

	private final VertexArray shape = new VertexArray(ShapeData.VIDEO_SHAPE);

	private Object frameLock = new Object();
	private volatile boolean initialized = false;

	 
	private VideoFrameListener frameListener;
	private String videoPath=null;
	private String videoPath2=null;
	private int videoWidth;
	private int videoHeight;

	private VideoDecoder decoder=null;
	private VideoDecoder decoder2=null;
	
	/**
	 * Cleared by the first frame callback, so renderFrame and drawLayer do nothing while no frame
	 * has arrived.
	 */
	private boolean noFrameYet=true;//当前没有帧进来,此时的画面是全黑的,判断是否屏蔽滤镜操作..

	
	private int frameCounter=0;  
	/**
	 * Guarded by this object's monitor; set only for frames of the first video and cleared in
	 * updateTexture; isFrameReady reads it outside auto-flush mode.
	 */
	private boolean frameAvailable=false;
	private LanSongScreenBlendFilter blendFilter=new LanSongScreenBlendFilter();
	
	 
	/**
	 * Read only when decoder2 is created in initLayer, so setEffectVideoLoop must be called before
	 * that.
	 */
	private boolean effectVideoLoop=false;	//是否让第二条特效视频循环播放.  默认不循环,只播放一遍.
	/**
	 * The size and transform are computed once; a repeated initLayer keeps the earlier values.
	 */
	private boolean sizeInitialized=false; //防止重复设置视频大小...
	  
	private Object displayLock=new Object();
	/**
	 * Written by setDisplayTexture2 and reset to 0 by renderFrame after the request is applied.
	 */
	private int displayTextureMode=0;   //0表示不改变, 1表示显示第二个视频的画面, 2表示不使用第二个纹理.
	  
	
	 
	private Object frameWaitLock=new Object();
	/**
	 * Set by every frame callback and never cleared in this class, so after the first frame
	 * awaitFrameAvailable returns true at once.
	 */
	private boolean frameArrived=false;

	/**
	 * 带特效的视频圈人方式---透明度两个视频圈人的过程
	 */
	public TwoVideoLayer(Context context, VideoFrameListener frameListener, String videoPath, String videoPath2, int videoWidth,
			int videoHeight, int outWidth, int outHeight, DrawPadUpdateMode mode) { 
		super(outWidth, outHeight, null, mode);
		this.frameListener = frameListener;
		this.videoPath = videoPath;
		this.videoPath2 = videoPath2;
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;

		drawer = new ShapeDrawer(shape);
	}
  
	/**
	 * 这里设置视频的缩放系数和中心位置.
	 */
	private void updateTransform() {
		drawer.setSize(scaleX*halfFactor, scaleY*halfFactor);
		drawer.setPosition(offsetX, offsetY);
	}
	
	
	private boolean isValidRatio(){
		// Both ratios come from initLayer as layer size over pad size; until then they are 0, so
		// the rotate methods do nothing.
		if(Math.abs(ratioX)<=1 && Math.abs(ratioX)>0 
				&& Math.abs(ratioY)<=1 && Math.abs(ratioY)>0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 当操作了构造函数之后的第一步.
	 */
	@Override
	protected final int initLayer() {
		int vWidth=0;
		int vHeight=0;
		
		super.initLayer();
		videoTransform = new float[16];
		videoTextureId[0] = FrameBuffer.createOesTexture();
		videoTextureId2[0] = FrameBuffer.createOesTexture();
		
		 
		videoTexture = new SurfaceTexture(videoTextureId[0]);
		videoTexture.setOnFrameAvailableListener(this);
		
		videoTexture2=new SurfaceTexture(videoTextureId2[0]);
		// With a frame listener set, the second SurfaceTexture gets no callback, so its frames
		// wake no one.
		if(frameListener==null){
			videoTexture2.setOnFrameAvailableListener(this);
		}
		// Without both paths the textures exist but no decoder feeds them, so noFrameYet stays
		// true and nothing is drawn.
		if (videoPath != null && videoPath2 != null) {
			decoder = new VideoDecoder(new Surface(videoTexture), videoPath);
		
			if(decoder.prepare()){
				decoder.start();
			}else{
				LSOLog.e("Video AeLayer decode video failed .may be not support this format!");
			}
			
			// A decoder2 left over from an earlier init is released before a new one is made.
			if(decoder2!=null){
				decoder2.release();
				decoder2=null;
			}
			decoder2=new VideoDecoder(new Surface(videoTexture2), videoPath2);
			decoder2.setLoop(effectVideoLoop);
			if(decoder2.prepare()){
				decoder2.start();
			}else{
				LSOLog.e("Video AeLayer decode video failed .may be not support this format!");
			}
		}
		
		if(padWidth>0 && padHeight>0){
			vWidth=padWidth;vHeight=padHeight;
			if(!sizeInitialized){
				sizeInitialized=true;
				float mVideoRatio=(float)videoWidth/ videoHeight; 
				// Portrait 1080x1920 in a 720x1280 pad: ratio 0.5625 < 1, so the height is 1280
				// and the width is 1080*1280/1920 = 720. Landscape 1920x1080 in a 1280x720 pad:
				// the width is 1280 and the height is 720. A square video in a wide pad matches
				// the pad height.
				if(mVideoRatio<1 || (mVideoRatio==1 && vWidth>vHeight)){ 
					layerHeight=vHeight; 
					layerWidth=(int)((float)(videoWidth*vHeight)/videoHeight); 
				}else{
					layerWidth=vWidth; //需要跟一个输出宽度匹配
					layerHeight=(int)((float)(videoHeight*vWidth)/videoWidth); 
				}
				// scaleX and scaleY hold the full pixel size, and the offsets the layer centre,
				// e.g. (640, 360) for 1280x720.
				scaleX=layerWidth;
				scaleY=layerHeight;
				
				offsetX=layerWidth/2.0f;
				offsetY=layerHeight/2.0f;
				updateTransform();
	 
				
				// Ratios are layer over pad, e.g. a 720x720 layer in a 1280x720 pad gives 0.5625
				// and 1; the projection spans the layer, not the pad.
				ratioX=layerWidth;ratioX=ratioX/vWidth;
				ratioY=layerHeight;ratioY=ratioY/vHeight;
				drawer.setScaleRatio(ratioX,ratioY);
				Matrix.orthoM(projectionMatrix, 0, 0, layerWidth, 0, layerHeight, -1f, 1f);
			}
			
			// Frame buffers and the blend stage exist only when the pad has a positive size;
			// renderFrame uses them without checks once a frame has arrived.
			frameBuffer = new FrameBuffer(padWidth, padHeight);
			frameBuffer2= new FrameBuffer(padWidth, padHeight);
			
			blendRenderer=new FilterStage(padWidth, padHeight, padWidth, padHeight, (byte)0);
			blendRenderer.setFilter(blendFilter);
			blendFilter.setSecondTextureId(frameBuffer2.getTextureId());
		}
 
		super.applyLayout();
		
		synchronized (frameLock) {
			initialized = true;
			frameLock.notify();
		}
		return 0;
	}

  
	@Override
	protected final void renderFrame() {
		if(noFrameYet){
			return;
		}
		
		// The pending request is applied here on the render thread; mode 2 passes -1 as the second
		// texture.
		synchronized(displayLock){
			if(blendRenderer!=null){
				if(displayTextureMode>0){
					if(displayTextureMode==1){
						blendFilter.setSecondTextureId(frameBuffer2.getTextureId());
					}else{
						blendFilter.setSecondTextureId(-1);
					}
					displayTextureMode=0;
				}
			}
		}
		if(isVisible()){ 
			// Order: the first video goes into frameBuffer and becomes the input, the second into
			// frameBuffer2, then the blend stage renders with the layer output, and the base
			// renderFrame runs last.
			drawer.drawToFrameBuffer(frameBuffer, videoTextureId[0]);
			setInputTexture(frameBuffer.getTextureId());
			
			drawer.drawToFrameBuffer(frameBuffer2,videoTextureId2[0]);
			 
			blendRenderer.render(getLayerOutput());
		}
		 
		super.renderFrame();
	}

	/**
	 * 处理每一帧的纹理数据,从混合后的纹理绘制到目标上
	 */
	@Override
	protected final void drawLayer() {
		if(noFrameYet){
			return;
		}
		if (isVisible()) {
			// Draws the blend stage's output using the transform latched from the first
			// SurfaceTexture.
			drawer.drawTexture(drawTarget, blendRenderer.getOutputTexture(),projectionMatrix, videoTransform);
		}
	}

	/**
	 * 停止一切,并释放资源.
	 */
	@Override
	protected final void release() {
		super.release();
		// Decoders are released before the SurfaceTextures they write into; the texture ids are
		// zeroed so a second release deletes nothing.
		if(decoder!=null){
			decoder.release();
			decoder=null;
		}
		if(decoder2!=null){
			decoder2.release();
			decoder2=null;
		}
		if(videoTexture!=null){
			videoTexture.release();
			videoTexture=null;
		}
		if(videoTexture2!=null){
			videoTexture2.release();
			videoTexture2=null;
		}
		if(videoTextureId[0]>0){
			GlUtils.deleteTextures(1, videoTextureId);
			videoTextureId[0]=0;
		}
		if(videoTextureId2[0]>0){
			GlUtils.deleteTextures(1, videoTextureId2);
			videoTextureId2[0]=0;
		}
		if(frameBuffer!=null){
			frameBuffer.release();
			frameBuffer=null;
		}
		if(frameBuffer2!=null){
			frameBuffer2.release();
			frameBuffer2=null;
		}
		
	}

	@Override
	protected final boolean waitForInit() {
		synchronized (frameLock) {
			// Waits without timeout until initLayer() has run, or returns false when interrupted.
			while (!initialized) {
				try {
					frameLock.wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return false;
				}
			}
		}
		return initialized;
	}

	@Override
	protected final void updateTexture() {
		// The flag is cleared before latching; both textures are latched, but only the first one's
		// transform is kept.
		synchronized (this) {
			frameAvailable=false;
		}
		videoTexture.updateTexImage();
		videoTexture2.updateTexImage();
		videoTexture.getTransformMatrix(videoTransform); 
	}

	@Override
	public float getPositionX() {
		float x = offsetX;
		// Reverses the scaling in setPosition: for a 720-wide layer in a 1280-wide pad, offsetX
		// 360 reports 640.
		if (layerWidth <= layerHeight) {
			float factor = (float) padWidth / (float) layerWidth;
			x = x * factor;
		}
		return x;
	}

	@Override
	public float getPositionY() {
		// The offset is stored from the top, so it is flipped back to bottom-left and scaled by
		// pad height over layer height when the layer is wider than tall.
		float y = layerHeight - offsetY;
		if (layerWidth > layerHeight) {
			float factor = (float) padHeight / (float) layerHeight;
			y = y * factor;
		}
		return y;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	public SurfaceTexture getVideoTexture() {
		return videoTexture;
	}
	
	public SurfaceTexture getVideoTexture2(){
		return videoTexture2;
	}

	/**
	 * 下一帧图像是否准备好
	 * 
	 */
	@Override
	protected final boolean isFrameReady() {
		if (!isVisible()) {
			return true;
		} else if (updateMode == DrawPadUpdateMode.AUTO_FLUSH) {
			return true;
		} else {
			synchronized (this) {
				return frameAvailable;
			}
		}
	}
	
	/**
	 * 等待视频的新帧到来, 每次最多等待20毫秒, 超时返回false.
	 */
	@Override
	protected final boolean awaitFrameAvailable() {
		if (!isVisible()) {
			return true;
		}
		// Returns at once when hidden, when a frame has ever arrived, or when the first decoder
		// has ended.
		if(frameArrived){
			return true;
		}
		if(decoder!=null && decoder.isEnd()){
			return true;
		}
		
		 
		synchronized (frameWaitLock) {
			while (!frameArrived) {
				try {
					// Only one 20 ms wait is made: if no frame has arrived by then, even after a
					// spurious wakeup, it returns false.
					frameWaitLock.wait(20);
					if (frameArrived) {
					} else {
						LSOLog.w(layerTag+"[TwoVideoLayer]frame wait time out,return false ");
						return false;
					}
				} catch (InterruptedException ie) {
					LSOLog.w(layerTag+" awaitFrameAvailable: InterruptedException,return false ");
					return false;
				}
			}
			return true;
		}
	}

	@Override
	protected final void resetState() {
		super.resetState();
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		synchronized (this) {	 
			// Only the first video updates frameAvailable and calls the listener, and only in
			// ALL_VIDEO_READY mode, with the timestamp in nanoseconds.
			if(surfaceTexture==videoTexture){ //第一条视频 
				long timeStamp=surfaceTexture.getTimestamp();//默认纳秒.
				noFrameYet=false;
				frameAvailable=true;
				if (frameListener != null) { 
					if(updateMode == DrawPadUpdateMode.ALL_VIDEO_READY){
						frameListener.onVideoFrame(this,timeStamp);
					}
				}
			}
		}
		// A frame from either texture clears noFrameYet and wakes awaitFrameAvailable.
		noFrameYet=false;
		synchronized (frameWaitLock) {
			frameArrived = true;
			frameWaitLock.notifyAll();
		} 
	}
	
	@Override
	protected final boolean readUpdateFlag() {
		synchronized (this) {
			return updateFlag; 
		}
    }
	 
	/**
	 * 设置混合滤镜使用的图片.
	 * @param bm
	 */
	public void setBitmap(Bitmap bm){
		if(blendFilter!=null && bm!=null){
			blendFilter.setBitmap(bm);
		}
	}
	/**
	 * 设置显示的单元纹理, 值为true为显示第二个(即特效视频的画面), false则不使用第二个纹理.
	 * @param showTexture2 boolean
	 */
	public void setDisplayTexture2(boolean showTexture2){
		// Only records the choice; it takes effect at the next renderFrame that has a blend stage.
		synchronized(displayLock){
			if(showTexture2){
				displayTextureMode=1;//第二个视频的画面..
			}else{
				displayTextureMode=2;//不使用第二个纹理..
			}
		}
	}
	/**
	 * 设置第二个视频是否循环, 默认是仅执行一次,不循环. 
	 * @param looptwo boolean
	 */
	public void setEffectVideoLoop(boolean looptwo){
		effectVideoLoop=looptwo;
	}
 
	/**
	 * 设置层的缩放模式,一般是和本层所在的区域,按照ratio=宽高比值:等比例 缩放的.
	 * 
	 * @param scale
	 *            缩放值
	 */
	@Override
	public void setScale(float scale) {
		// The scale is relative to the layer size: a 1280x720 layer at 0.5 stores 640x360, and the
		// drawer gets 320x180.
		this.scaleX = layerWidth * scale;
		this.scaleY = layerHeight * scale;
		updateTransform();
	}
	/**
	 * 本层所在的区域,按照宽高 的比值,设置每个方向上的缩放
	 */
	@Override
	public void setScale(float scaleX, float scaleY) {
		this.scaleX = layerWidth * scaleX;
		this.scaleY = layerHeight * scaleY;
		updateTransform();
	}
	/**
	 * 直接设置缩放后的宽高值.
	 */
	@Override
	public void setScaledValue(float scaleX, float scaleY) {
		// Takes pixel sizes directly; updateTransform still halves them.
		this.scaleX=scaleX;
		this.scaleY=scaleY;
		updateTransform();
	}
	  
	/**
	 * 设置层的位置信息(左下角为基准点). 注意:是按照只移动高度那一方,然后计算出位置信息,然后居中显示.
	 */
	@Override
	public void setPosition(float x, float y) { 
		// For a 1280x720 layer in a 1280x1280 pad, setPosition(640, 640) gives a factor of 1.778,
		// offsetY 360, and then 720 - 360 = 360 from the top.
		if (layerWidth > layerHeight) {
			float factor = (float) padHeight / layerHeight;
			offsetX = x;
			offsetY = y / factor;
		} else {
			float factor = (float) padWidth / layerWidth;
			offsetX = x / factor;
			offsetY = y;
		}
		offsetY = layerHeight - offsetY;
		drawer.setPosition(offsetX, offsetY);
	}
	/**
	 * 不做任何处理.
	 */
	public void setZoom(int zoom) {
	}
	/**
	 * 第二个视频旋转0度, 第二个视频的.
	 */
	public void setRotate0(){
		// Only once the ratios are valid; 180 degrees negates both ratios, while 90 and 270 swap
		// them and negate them.
		if(isValidRatio()){
			drawer.setRotation(0.0f);
			drawer.setScaleRatio(ratioX,ratioY);
		}	
	}
	/**
	 * 第二个视频旋转180度.
	 */
	public void setRotate180(){
		if(isValidRatio()){
			drawer.setRotation(0.0f);
			drawer.setScaleRatio(-ratioX,-ratioY);
		}	
	}
	/**
	 * 将第二个视频顺时旋转90度
	 */
	public void setRotate90(){
		if(isValidRatio()){
			drawer.setRotation(90f);
			drawer.setScaleRatio(-ratioY,-ratioX);
		}
	}
	/**
	 * 将第二个视频顺时针旋转270度 即反时针90度 
	 */
	public void setRotate270(){
		if(isValidRatio()){
			drawer.setRotation(270f);
			drawer.setScaleRatio(-ratioY,-ratioX);
		}
	}
	 
	/**
	 * Mirroring goes through the blend filter's rotation; the two-argument form always passes
	 * ROTATION_180.
	 */
	public void setSecondVideoMirror(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
		if(blendFilter!=null){
			blendFilter.setRotation(rotation, flipHorizontal, flipVertical);
		}
	}
	
	public void setSecondVideoMirror(boolean flipHorizontal, boolean flipVertical) {
		if(blendFilter!=null){
			blendFilter.setRotation(Rotation.ROTATION_180, flipHorizontal, flipVertical);
		} 
	}

	/**
	 * Pixel size and centre of the layer as used by updateTransform, and the layer-to-pad ratios
	 * used by the rotations.
	 */
	private float scaleX;
	private float scaleY;
	private float offsetX;
	private float offsetY;
	private float ratioX;
	private float ratioY;
	
	 
}
