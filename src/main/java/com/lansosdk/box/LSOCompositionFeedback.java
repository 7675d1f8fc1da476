/*
 * Relays composition events to user listeners on the thread whose Looper the constructor captured.
 * Each send method first stores its payload in a shared field, such as currentTime, selectedLayer,
 * the touch values or exportPath, and then posts an integer message to handler. The matching do
 * method reads those fields when the message is delivered and calls its listener. A later send
 * that overwrites a field before delivery therefore changes what an earlier message reports.
 * notifyError, notifyExportProgress and sendBeforeRenderFrame skip the handler and call their
 * listener on the calling thread. If no Looper was found, every send only logs a warning.
 */
package com.lansosdk.box;

import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * 合成的事件类,方便通知出回调事件
 * 用到了Handler, 回调在创建本类的线程(没有Looper时为主线程)中执行
 */
public class LSOCompositionFeedback extends LSOObject{
	

	/**
	 * Written by sendPlayProgress, sendTimeChanged and sendPlayTime, and read by the progress
	 * calculations; the caller passes the unit.
	 */
	long  currentTime=0;
	String exportPath;
	/**
	 * Despite its name, this holds the layer id passed to sendAddVideoProgress, and it is handed
	 * on as the third argument of onAddVideoProgress.
	 */
	int addVideoTotal =0;
	LSOLayer selectedLayer;
	float touchX;
	float touchY;
	float touchRotation;
	List<LSOLayer> layers;

	private OnLanSongSDKBeforeRenderFrameListener renderListener=null;
	OnLanSongSDKUserSelectedLayerListener selectListener=null;
	protected float bgRed=0.0f;
	protected float bgGreen=0.0f;
	protected float bgBlue=0.0f;
	protected float bgAlpha=1.0f;

	float scaleX = 1.0f;
	float scaleY = 1.0f;

	private FeedbackHandler handler;
	 
	// long类型,单位是微秒
	long totalDuration=1000000L;
	OnLanSongSDKAddVideoProgressListener addVideoListener=null;
	OnLanSongSDKTimeChangedListener timeChangedListener=null;
	OnLanSongSDKPlayProgressListener playProgressListener=null;
	OnLanSongSDKPlayCompletedListener playCompletedListener=null;
	OnLanSongSDKExportCompletedListener exportCompletedListener=null;
	OnLanSongSDKAddEffectCompletedListener  effectListener=null;
	OnLanSongSDKLayerTouchEventListener touchListener=null;
	OnLanSongSDKCompDurationChangedListener durationListener=null;

	private OnLanSongSDKErrorListener    errorListener=null;
	private OnLanSongSDKExportProgressListener exportProgressListener=null;//导出时的进度回调


	public  void setOnLanSongSDKTimeChangedListener(
			final OnLanSongSDKTimeChangedListener listener)
	{
		synchronized (this) {
			timeChangedListener=listener;
		}
	}
	
	public void setOnLanSongSDKPlayProgressListener(
			OnLanSongSDKPlayProgressListener listener) {
		synchronized (this)
		{
			playProgressListener=listener;
		}
	}
	 
	
	public void setOnLanSongSDKCompDurationChangedListener(
			OnLanSongSDKCompDurationChangedListener listener) {
		synchronized (this)
		{
			durationListener=listener;
		}
	}
	 
	public void setOnLanSongSDKErrorListener(
			OnLanSongSDKErrorListener listener) {
		errorListener=listener;
	}

	/**
	 * 设置导出进度监听器
	 * @param listener
	 */
	public void setOnLanSongSDKExportProgressListener(
			OnLanSongSDKExportProgressListener listener) {
		exportProgressListener=listener;
	}
	/**
	 * 渲染前调用的方法
	 * @param listener
	 */
	public void  setOnLanSongBeforeRenderFrameListener(OnLanSongSDKBeforeRenderFrameListener listener){
		this.renderListener=listener;
	}
	/**
	 * 选中图层或选中空白处将回调
	 * @param listener
	 */
	public void setOnLanSongSDKUserSelectedLayerListener(
			OnLanSongSDKUserSelectedLayerListener listener) {
		selectListener=listener;
	}
	

	public void setOnLanSongSDKPlayCompletedListener(OnLanSongSDKPlayCompletedListener listener)
	{
		synchronized (this)
		{
			playCompletedListener=listener;
		}
	}
	
	/**
	 * 设置一个导出完成监听器;
	 * @param listener
	 */
	public void setOnLanSongSDKExportCompletedListener(
			final OnLanSongSDKExportCompletedListener listener){
		exportCompletedListener=listener;
	}
	/**
	 * 设置图层触摸监听器
	 * @param     listener
	 */
	public void setOnLanSongSDKLayerTouchEventListener(
			OnLanSongSDKLayerTouchEventListener listener) {
		touchListener=listener;
	}

	/**
	 * 添加特效完成监听器
	 * @param    listener
	 */
	public void setOnLanSongSDKAddEffectCompletedListener(
			OnLanSongSDKAddEffectCompletedListener listener) {
		effectListener=listener;
	}

	/**
	 * 默认背景色为黑色,白色:setBackGroundColor(1.0f,1.0f,1.0f,1.0f);
	 * @param red    默认0.0f
	 * @param green  默认0.0f
	 * @param blue   默认0.0f
	 * @param alpha  默认1.0f
	 */
	public void setBackGroundColor(float red, float green, float blue, float alpha)
	{
		bgRed=red;
		bgGreen=green;
		bgBlue=blue;
		bgAlpha=alpha;
	}
	
	/**
	 * 设置添加一个视频层过程的回调;
	 * @param listener   
	 */
	public void setOnAddVideoProgressListener(
			final OnLanSongSDKAddVideoProgressListener listener) {
		synchronized (this)	{
			addVideoListener=listener;
		}
	}


	public LSOCompositionFeedback() {

		FeedbackHandler tempHandler = null;
		
		
		// Prefers the constructing thread's Looper and falls back to the main Looper. When neither
		// exists, handler stays null and sends are dropped with a log entry.
		Looper looper=Looper.myLooper();
		if (looper != null) {
			  tempHandler = new FeedbackHandler(this, this, looper);
		}else{
			//如果当前线程的looper为null,尝试获取UI lopper
			Looper mainLooper = Looper.getMainLooper();
			if(mainLooper !=null){
				tempHandler = new FeedbackHandler(this, this, mainLooper);
			}else{
				LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
			}
		}
		handler = tempHandler;
	}

	// 以下方法在handler所在线程中执行, 调用对应的监听器.

	void doAddVideoCompleted() {
		// Shares the monitor with sendAddVideoCompleted, so the list is read as it was when the
		// message was posted. The second argument is true exactly when that list is non-null.
		synchronized (this) {
			if (addVideoListener != null) {
				addVideoListener.onAddVideoCompleted(layers, layers != null);
			} else {
				LSOLog.e("doAddVideoCompleted error. listener is null");
			}
		}
	}

	void doAddVideoProgress(int progress, int total) {
		if (addVideoListener != null) {
			addVideoListener.onAddVideoProgress(progress, total, addVideoTotal);
		}
	}

	void doPlayProgress() {
		if (playProgressListener != null) {
			if(totalDuration==0){  //等于0时,强制改为1秒时长
				totalDuration=1000000L;
				LSOLog.e("json error. total Duration is zero");
			}
			// Integer percentage clamped to 100: a currentTime of 2500000 against a totalDuration
			// of 10000000 gives 25. The long multiply happens before the divide, so small
			// fractions are not lost.
			int progress=(int)(100L*currentTime/totalDuration);
			if(progress>100)
				progress=100;
			playProgressListener.onLanSongSDKPlayProgress(currentTime, progress);
		}
	}

	void doTimeChanged() {
		if (timeChangedListener != null) {
			if(totalDuration==0){  //等于0时,强制改为1秒时长
				totalDuration=1000000L;
				LSOLog.e("json error. total Duration is zero");
			}
			int progress=(int)(100L*currentTime/totalDuration);
			if(progress>100)
				progress=100;
			timeChangedListener.onLanSongSDKTimeChanged(currentTime, progress);
		}
	}

	void doPlayCompleted() {
		if (playCompletedListener != null) {
			playCompletedListener.onLanSongSDKPlayCompleted();
		}
	}

	void doExportCompleted() {
		if (exportCompletedListener != null) {
			exportCompletedListener.onLanSongSDKExportCompleted(exportPath);
		}
	}

	void doPlayStatusChanged() {
	}

	void doAddEffectCompleted() {
		if (effectListener != null) {
			effectListener.onAddEffectCompleted();
		}
	}

	void doLayerSelected() {
		if (selectListener != null) {
			// A non-null layer reports a selection; null, which sendLayerSelected receives for a
			// blank-area tap, reports onCancel instead.
			if (selectedLayer != null) {
				selectListener.onSelected(selectedLayer);
				return;
			}
			selectListener.onCancel();
		}
	}

	void doDurationChanged() {
		if (durationListener != null) {
			durationListener.onLanSongSDKDurationChanged(totalDuration);
		}
	}

	void doLayerTouchDown() {
		if (touchListener != null) {
			touchListener.onLayerTouchDown(selectedLayer);
		}
	}

	void doLayerTouchMove() {
		if (touchListener != null) {
			touchListener.onLayerTouchMove(selectedLayer, touchX, touchY);
		}
	}

	void doLayerTouchScale() {
		if (touchListener != null) {
			touchListener.onLayerTouchScale(selectedLayer, scaleX, scaleY);
		}
	}

	void doLayerTouchRotate() {
		if (touchListener != null) {
			touchListener.onLayerTouchRotate(selectedLayer, touchRotation);
		}
	}

	void doLayerTouchUp() {
		if (touchListener != null) {
			touchListener.onLayerTouchUp();
		}
	}

	protected final void sendEffectCompleted() {
		if (null != handler) {
			Message msg = handler.obtainMessage(312);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}

	protected final void sendPlayStatus(int status) {
		if (null != handler) {
			Message msg = handler.obtainMessage(308);
			msg.arg1 = status;
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}

	protected final void sendAddVideoProgress(int progress, int total,int layerid) {
		// Stored even when handler is null, because the assignment comes before the null check.
		addVideoTotal =layerid;  // 这里代表 的是图层ID
		if (null != handler) {
			Message msg = handler.obtainMessage(302);
			msg.arg1 = progress;
			msg.arg2 = total;
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}


	 
	protected final void sendPlayProgress(long ms){
		if (null != handler) {
			// Not clamped here, unlike sendTimeChanged; doPlayProgress clamps only the percentage,
			// so the listener can receive a time beyond totalDuration.
			currentTime=ms;
			Message msg = handler.obtainMessage(304);
			handler.sendMessage(msg);
		} else {
			LSOLog.w("event handler is null. send message error.");
		}
	}
	
 
	/**
	 * 选中图层
	 * @param layer
	 */
	protected final void sendLayerSelected(LSOLayer layer) {
		if (null != handler) {
			selectedLayer=layer;

			Message msg = handler.obtainMessage(313);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}
	protected final void sendLayerTouchRotate(LSOLayer layer, float rotation) {
		if (null != handler) {
			selectedLayer=layer;
			touchRotation=rotation;
			Message msg = handler.obtainMessage(318);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}

	protected final void sendLayerTouchMove(LSOLayer layer, float dx, float dy) {
		if (null != handler) {
			selectedLayer=layer;
			touchX=dx;
			touchY=dy;
			Message msg = handler.obtainMessage(316);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}


	/**
	 * The path is stored only when a handler exists, so the stored exportPath is always the one
	 * that belongs to the posted message.
	 */
	protected final void sendExportCompleted(String exportPath){
		if (null != handler)	{
			this.exportPath=exportPath;
			Message msg = handler.obtainMessage(307);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}
    protected final void sendAddVideoCompleted(List<LSOLayer> list) {
		synchronized (this) {
			layers = list;
			if (null != handler) {
				Message msg = handler.obtainMessage(303);
				handler.sendMessage(msg);
			}else{
				LSOLog.w(" event handler is null. send message error.");
			}
		}
	}
    protected final void sendPlayCompleted(){
		if (null != handler) {
			Message msg = handler.obtainMessage(305);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}
    
    /**
     * Called directly on the caller's thread, not posted, so the listener runs wherever the error
     * was raised.
     */
    protected final void  notifyError(int error)	{
    	if(errorListener!=null){
    		errorListener.onLanSongSDKError(error);
    	}
    }
    
    protected final void sendTimeChanged(long us){

		if (null != handler) {
			
			currentTime=us;
			// Clamped before posting, so onLanSongSDKTimeChanged never receives a time greater
			// than totalDuration, and its percentage tops out at 100.
			if(currentTime>totalDuration){
				currentTime=totalDuration;  //如果大于了总时长,调整到总时长
			}
			
            Message msg = handler.obtainMessage(309);
            handler.sendMessage(msg);
        } else {
        	LSOLog.w(" event handler is null. send message error.");
        }
    }
	protected final void sendLayerTouchDown(LSOLayer layer) {
		if (null != handler)
		{
			selectedLayer=layer;
			Message msg = handler.obtainMessage(315);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}

	protected final void sendLayerTouchScale(LSOLayer layer, float dx, float dy) {
		if (null != handler)
		{
			selectedLayer=layer;
			scaleX=dx;
			scaleY=dy;
			Message msg = handler.obtainMessage(317);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}
	/**
	 * Sets no selectedLayer, since onLayerTouchUp takes no arguments.
	 */
	protected final void sendLayerTouchUp() {
		if (null != handler)
		{
			Message msg = handler.obtainMessage(319);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}
	

	protected final void sendPlayTime(long us){
		if (null != handler) {
			currentTime = us;
			this.currentTime = us;
				// The same clamp as sendTimeChanged, so a playback time is capped at totalDuration
				// before the message is posted.
				if (currentTime > totalDuration)	{
				currentTime = totalDuration; // 如果大于了总时长,调整到总时长
			}
			Message msg = handler.obtainMessage(306);
			handler.sendMessage(msg);
		}else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}

	 
	protected final void sendDurationChanged() {
		if (null != handler) {
			Message msg = handler.obtainMessage(314);
			handler.sendMessage(msg);
		} else {
			LSOLog.w(" event handler is null. send message error.");
		}
	}

	 
	/**
	 * Runs on the caller's thread and uses whatever currentTime the last send stored, with the
	 * same zero guard and clamp to 100 as doPlayProgress.
	 */
	protected final void notifyExportProgress(){
		if (exportProgressListener != null) {
			if(totalDuration==0){  //等于0时,强制改为1秒时长
				totalDuration=1000000L;
				LSOLog.e("json error. total Duration is zero");
			}
			int progress=(int)(100L*currentTime/totalDuration);
			if(progress>100)
				progress=100;
			exportProgressListener.onLanSongSDKExportProgress(currentTime, progress);
		}
	}
	
	@Override
	public  void release(){

	}

	/**
	 * 渲染前的消息.
	 * @param nanoTime
	 */
    public void sendBeforeRenderFrame(long nanoTime){
        // Invoked synchronously, with no handler in between, so the listener runs on the thread
        // that calls this and sees the frame before it is rendered.
        if(renderListener!=null){
        	renderListener.onBeforeRenderFrame(nanoTime);
        }
    }

    
}
