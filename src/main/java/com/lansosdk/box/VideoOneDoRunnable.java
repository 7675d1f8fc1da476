/*
 * Edits a single video file on a worker thread. Setters and layer methods record the cut range,
 * crop, scale, bitrate, volume, frame extraction, overlay layers and extra audio, and all of these
 * must be set before start(). run() first mixes audio with an AudioMixer when extra audio or a cut
 * is present. It then renders the picture with a VideoRenderer, which any layer method creates
 * lazily, or with an F4Renderer when no renderer exists and F4Support reports support. Finally it
 * merges the rendered video with the mixed audio through VideoProcessor, deletes the intermediate
 * files and posts results as messages to an EventHandler3. The static sStopped flag is shared by
 * all instances: cancel() of a running job sets it, and the next constructor waits for that run to
 * clear it.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class VideoOneDoRunnable implements Runnable{

	private Context context;
	private BoxMediaInfo mediaInfo;

    private String inputPath;
    private long durationUs;
    
    private AudioMixer audioMixer;
 	private AudioLayer audioLayer;
    
 	/**
 	 * Created on demand by ensureRenderer. While it is null and nothing else is configured, isIdle
 	 * lets the job skip picture rendering.
 	 */
 	VideoRenderer renderer=null;
 	
	
	OnLanSongSDKCompletedListener completedListener;
	OnLanSongSDKProgressListener progressListener;
 	
 	
    private EventHandler3 eventHandler; 
    
    private int scaleWidth,scaleHeight;
    private int cropX, cropY, cropWidth, cropHeight;
    
    private int encoderBitRate = 0;// 压缩或放大用的.

    private boolean editModeVideo = false;//是否是编辑模式.
    
    private int extractFrameInterval=0;// 保存视频中的帧
    private float extractFrameRatio=1.0f;
    
    
    /**
     * True from start() until run() ends or cancel() is called. start() checks it so that a second
     * thread is not launched.
     */
    private boolean running;
    
    private String currentVideoPath;
  
    private float videoVolume=1.0f;
     
    private final Object lock = new Object();
    private volatile boolean notified = false;
    
    /**
     * Static, so cancelling one instance delays the constructor of the next instance until the
     * cancelled run() resets it to false.
     */
    private static AtomicBoolean sStopped=new AtomicBoolean(false); //是否有处理被取消且尚未结束.
 
    /**
     * Paths of intermediate outputs. run() deletes each of them except inputPath, and takes the
     * final output out of the list before deleting.
     */
    private ArrayList<String> tempFiles=new ArrayList<String>(); // 生成的中间创建的文件,最后需要删除掉.
        
    //裁剪时间相关:
    private boolean cutEnabled=false;
    private long cutStartUs=0;
    /**
     * Replaced by the full duration in the constructor, so Long.MAX_VALUE only holds before that.
     */
    private long cutEndUs=Long.MAX_VALUE;
    
    /**是否支持裁剪*/
    private boolean cropEnabled=false;
    
    /*画布的背景颜色*/
    private int backgroundColor=0;//背景颜色.
    
    /**
     * Set when run() fails with an exception; after that, cancel() does nothing.
     */
    private AtomicBoolean errored = new AtomicBoolean(false);
 	
    private OnLanSongSDKThreadProgressListener threadProgressListener;
    
    /**
     * 设置监听器
     * @param l
     */
    public void setOnLanSongSDKThreadProgressListener(OnLanSongSDKThreadProgressListener l){
    	threadProgressListener = l;
    }
    
	/**
	 * Posts message 312 with the code in arg1 to the looper chosen in the constructor. If no
	 * looper was found, the event is silently dropped.
	 */
	private void sendEvent(int what) {
        if(eventHandler != null) {
            Message m = eventHandler.obtainMessage(312);
            m.arg1 = what;
            eventHandler.sendMessage(m);
        }
	}
	/**
	 * Sets notified under the lock before notifying, so a thread that only starts waiting on lock
	 * after this call still sees the flag instead of blocking.
	 */
	private void wakeWaiters() {
		synchronized (lock){
			notified=true;
			lock.notify();
		}
	}
	
	public VideoOneDoRunnable(Context context, String videoPath) throws Exception{
        this.context = context;

        // Probes the file. A failed prepare or a missing video track raises FileNotFoundException,
        // so every constructed instance has a video stream.
        mediaInfo = new BoxMediaInfo(videoPath);
        // 检测输入文件是否存在。
        if( mediaInfo.prepare()==false || !mediaInfo.hasVideo() ){
        	throw new FileNotFoundException(" input videoPath is not found."+ "mediaInfo is:"+mediaInfo.toString());
        }
        
        inputPath=videoPath;
        
        durationUs = mediaInfo.getDurationUs();
        // Progress is measured against the whole file until setCutDuration narrows the range.
        progressDurationUs=cutEndUs=mediaInfo.getDurationUs();
        
        // A source with no sound gets volume 0, so run() skips the audio merge unless audio layers
        // are added.
        if(!mediaInfo.hasAudio()){
        	videoVolume=0.0f;
        }
        // 等待上一个被取消的处理结束.
        int i=0;
		  // Waits at most 2000 rounds of MediaUtils.sleep(1) for a cancelled run to clear
		  // sStopped, then carries on anyway.
		  while (sStopped.get() && i< 2000) {
			MediaUtils.sleep(1);   
			i++;
		  }
          Looper looper;  
          // Prefers the calling thread's looper so that listener messages arrive on that thread,
          // and falls back to the main looper.
          if ((looper = Looper.myLooper()) != null) {  
              eventHandler = new EventHandler3(this,this,looper);  
          } else if ((looper = Looper.getMainLooper()) != null) {  
              eventHandler = new EventHandler3(this,this,looper);  
          } else {
              eventHandler = null;
              LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");  
          }
	}

	long progressDurationUs;
	long currentTimeUs=0;//当前处理到的时间戳.
	protected final void notifyThreadProgress(){
		if(this.threadProgressListener!=null)
		{
			// This percent is not clamped: 2,500,000 of 10,000,000 gives 25, and the end gives
			// 100. It is called straight from the renderer and mixer callbacks, not through
			// eventHandler.
			this.threadProgressListener.onLanSongSDKProgress(currentTimeUs, (int) (currentTimeUs*100/progressDurationUs));
		}
	}

	/**
	 * 错误回调.
	 */
	void notifyError(int code){
		if(errorListener!=null){
			errorListener.onLanSongSDKError(code);
		}
	}

	/**
	 * 进度回调, 百分比最大为99.
	 */
	void notifyProgress(){
		if(progressListener!=null){
			// Falls back to one second so that the division below never divides by zero.
			if(progressDurationUs==0){
				progressDurationUs=1000000L;
			}
			long timeUs=currentTimeUs;
			// Example: 9,950,000 of 10,000,000 gives 99, and 10,000,000 gives 100, which is
			// clamped to 99, so this listener never receives 100.
			int percent=(int) (100L*timeUs/progressDurationUs);
			progressListener.onLanSongSDKProgress(timeUs, percent>99 ? 99 : percent);
		}
	}

	/**
	 * 完成回调.
	 */
	void notifyCompleted(){
		if(completedListener!=null){
			completedListener.onLanSongSDKCompleted(outputPath);
		}
	}
	/**
	 * 设置需要合成的时长.
	 * @param startUs 开始时间 
	 * @param endUs 结束时间. 微妙为单位.
	 */
	public void setCutDuration(long startUs,long endUs){
		// An end of -1, or any end past the file, means cutting up to the end of the file.
		if(endUs==-1 || endUs >durationUs){
			endUs=durationUs;
		}
		// An invalid range is ignored without an error and keeps the earlier cut. Example: with a
		// duration of 10,000,000, setCutDuration(2,000,000, -1) cuts 2,000,000..10,000,000 and
		// progress runs over 8,000,000 us.
		if(startUs>=0 &&  startUs<endUs){
			cutStartUs= startUs;
			cutEndUs = endUs;
			progressDurationUs=cutEndUs-cutStartUs;
			cutEnabled=true;
		}
	}
	/**
	 * 设置编辑模式.
	 */
	public void setEditModeVideo(){
		editModeVideo=true;
	}
	
	
	
	public void setEncoderBitRate(int bitRate){
		encoderBitRate=bitRate;
	}
	/**
	 * 设置视频的压缩比率, 压缩的原理是缩小视频码率,从而达到变小的效果.
	 * @param percent 当percent<1为压缩, >1时为放大处理.
	 */
	public void setCompressPercent(float percent){
		// Scales the source bitrate, so 4,000,000 with 0.5 gives 2,000,000. This and
		// setEncoderBitRate write the same field, and the last call wins.
		encoderBitRate=(int)(mediaInfo.vBitRate*percent);
	}
	
	/**
	 * 设置视频的音量
	 * @param volume 0~1.0f 0静音, 1.0 原始音量.
	 */
	public void setVideoVolume(float volume){
		videoVolume=volume;
	}
	
	/** 设置视频为静音. */
	public void setVideoMute(){
		videoVolume=0.0f;
	}
	
	/**设置是否从视频中提取帧图片.
	 * @param interval 提取频率, 每隔多少帧提取一帧.
	 * @param ratio 缩小比例, 即原大小*ratio
	 */
	public void setExtractFrame(int interval,float ratio) {
		extractFrameInterval=interval;
		extractFrameRatio=ratio;
	}
    
    /**
     * 设置画面宽高.即所渲染的FBO宽高.
     * @param w 宽
     * @param h 高
     */
   public void setDrawPadSize(int  w, int h){
       // Creates the renderer even when the size is rejected, and that alone moves processing onto
       // the renderer path.
       ensureRenderer();
       if(w>0 && h>0){
    	   this.renderer.drawPadWidth= MediaUtils.toEven(w);
    	   this.renderer.drawPadHeight=MediaUtils.toEven(h);
       }
   }
   /**
	 * 设置画布的背景颜色.
	 */
	public void setBackGroundColor(int color){
		backgroundColor=color;
		// The color is also stored, so a renderer created later by ensureRenderer receives it.
		if(renderer!=null){
			renderer.setBackGroundColor(color);
		}
	}
    /**
     * 设置画布背景图片.
     * 
     * @param bmp
     */
	public BitmapLayer setBackGroundBitmapLayer(Bitmap bmp) {
		ensureRenderer();
		return renderer.setBackGroundBitmapLayer(bmp);
	}

	/**
	 * 设置logo图片层.
	 */
	public BitmapLayer setLogoBitmapLayer(Bitmap bmp,LSOLayerPosition layerPosition) {
		ensureRenderer();
		return renderer.setLogoBitmapLayer(bmp, layerPosition);
	}

	/**
	 * 设置遮罩图片.
	 */
	public void setMaskBitmap(Bitmap bmp) {
		ensureRenderer();
		renderer.setMaskBitmap(bmp);
	}
 
	public BoxMediaInfo getMediaInfo(){
		return mediaInfo;
	}
	
    public void setScaleSize(int w,int h){
        scaleWidth=w;
        scaleHeight=h;
    }
    public void setCropRect(int cropX, int cropY, int cropWidth, int cropHeight){
    	this.cropX=cropX;
    	this.cropY=cropY;
    	// Halving and shifting back rounds odd sizes down to even, so 721 becomes 720. The x and y
    	// offsets are kept exactly as given.
    	this.cropWidth=(cropWidth/2) << 1;
    	this.cropHeight=(cropHeight/2) << 1;
    	this.cropEnabled=true;
    }
    
    private boolean ensureMixer() {
		if(audioMixer == null) {
			audioMixer = new AudioMixer();
			// Takes the duration from the cut range at creation time. run() sets it again, because
			// the cut may change afterwards.
			audioMixer.setDurationUs(cutEndUs - cutStartUs);
			
			//视频自身的声音在开始处理时作为一个音频层加入.
		}
		return audioMixer != null;
	}
    
    private boolean ensureRenderer() {
    	if(renderer == null) {
    		renderer = new VideoRenderer(context, mediaInfo);
    		// A color of 0 counts as no background color and is not forwarded.
    		if(backgroundColor!=0){
    			renderer.setBackGroundColor(backgroundColor);
    		}
    	}
		return true;
	}
    /**
	 * 是否不需要GPU渲染?
	 * @return
	 */
	private boolean isIdle(){
		// True when the picture needs no re-encoding. Any layer, filter or draw-pad call creates
		// the renderer and makes this false.
		return editModeVideo==false &&
				encoderBitRate==0 &&
				cropEnabled == false && 
				cutEnabled ==false && 
				scaleWidth==0 && 
				scaleHeight==0 && 
				renderer==null &&
				extractFrameInterval==0 ;
	}
	OnLanSongSDKErrorListener errorListener;
	
	private void startRenderer() throws Exception {
		// Posts event 4501 and returns without starting anything.
		if(renderer==null){
			LSOLog.e("VideoOneDo renderer error. ==null");
			sendEvent(4501);
			return ;
		}
		
		if(editModeVideo){
			renderer.setEditMode();
		}
		if(encoderBitRate>0)
			renderer.setEncoderBitRate(encoderBitRate);
		
		if(cropEnabled) {
    		renderer.setCropRect(cropX, cropY, cropWidth, cropHeight);
    	}
		if(scaleWidth>0 && scaleHeight>0){
			renderer.setScaleSize(scaleWidth,scaleHeight);	
		}
		// The cut range is always passed on. When cutEnabled is false it spans 0 to the full
		// duration.
		renderer.setCutDuration(cutStartUs, cutEndUs);
		
		if(extractFrameInterval>0){
			renderer.setExtractFrame(extractFrameInterval,extractFrameRatio);
		}
		
		 // Renderer progress updates currentTimeUs, which notifyThreadProgress reports.
		 VideoRenderer.RenderCallback callback = new VideoRenderer.RenderCallback() {

            @Override
            public void onPrepared() {
            }

            @Override
            public void onProgress(long currentTimeUs) {
            	VideoOneDoRunnable.this.currentTimeUs = currentTimeUs;
                notifyThreadProgress();
            }
            //GPU正常完成时
            @Override
            public void onCompleted() {
                notifyThreadProgress();
            }   
        };
        renderer.renderCallback = callback;        
		// prepare comes before start. run() reads the renderer's output path right after this
		// method returns.
		renderer.prepare();
		renderer.start();
	}
	/**
	 * 完成回调
	 */
	private void sendFinishedEvent() {
		 if(eventHandler != null) {
	           Message message = eventHandler.obtainMessage(304);
	            eventHandler.sendMessage(message);
	     }
	}
	
	@Override
	public void run() {
		 try {
	            // Defaults to the input, which serves as the video half of the merge when no
	            // renderer runs.
	            String firstOutput = inputPath;
	            
	            //视频含声音,才能将当前视频路径赋值,用于最后合并声音.
	            //否则,视频的声音为空,只有视频的画全,就不能有赋值.这样,在后边进行合成时,就不会进行音视频的合成,而只输出视频即可.
	            if( mediaInfo.hasAudio() ){
	            	// currentVideoPath is the audio half of the final merge. It stays null for a
	            	// silent source unless a mixer supplies one.
	            	currentVideoPath=inputPath;
	            }
	           
	            //音频音量大于0 或者有音频层才需要;
	            boolean isNeedMergeAudio=videoVolume>0;
	            
	            //有音频混合层.
	            if(audioMixer !=null){  
	            	// Set again because the cut may have changed after an addAudioLayer call
	            	// created the mixer.
	            	audioMixer.setDurationUs(cutEndUs - cutStartUs);
	            	// The video's own sound joins the mix as one more layer only when it exists
	            	// and is audible. videoVolume then applies to that layer.
	            	if(audioLayer==null && mediaInfo.hasAudio() && videoVolume>0){
	            		audioLayer=audioMixer.addAudioLayer(inputPath, 0, cutStartUs, cutEndUs);
	            	}
	            	if(audioLayer!=null){
	            		audioLayer.setVolume(videoVolume);
	            	}
	            	audioMixer.start(); 
	            	isNeedMergeAudio=true;
	            }
	            //没有音频层但裁剪了时长,则使用视频自身的音频.
	            else if( cutEnabled && mediaInfo.hasAudio() ){
					audioMixer = new AudioMixer();
					AudioSourceLayer audioLayer=audioMixer.addAudioSource(inputPath,cutStartUs,cutEndUs);
					if(audioLayer!=null){
						audioLayer.setVolume(videoVolume);
					}
					audioMixer.start();
					isNeedMergeAudio=true;
				}
	            /**
	             * 如果有声音且有声音层, 需要合并到视频中.
	             */
	            boolean isNeedMergeVideo=false;
	            
	            
	            // Idle means the picture passes through unchanged, so only audio work can remain.
	            if(isIdle()){
	            	isNeedMergeVideo=true;
	            	if(audioMixer!=null){//不需要渲染,但是有声音混合时
	            		// Registered after audioMixer.start(). It only forwards mixer progress to
	            		// the thread listener.
	            		audioMixer.setCallback(new AudioMixer.OnAudioMixerCallback() {
							
							@Override
							public void onProcessCompleted() {
								//完成回调在合并后由sendFinishedEvent发送.
							}
							@Override
							public void onProgress(long currentTimeUs) {
								VideoOneDoRunnable.this.currentTimeUs = currentTimeUs;
								notifyThreadProgress();
							}
						});
	            	}
	            	else{//什么都不处理时,如果有音量调整,则调整并提示,否则直接回调.
	            		 // With neither a mixer nor picture work, only a volume change is left.
	            		 // start() returns before launching run() when the volume is 1.0 as well.
	            		 if(videoVolume!=1.0f){
	 						VideoProcessor textProcessor = new VideoProcessor();
	 						// Volume 0 keeps only the video track; any other volume rewrites the
	 						// audio level.
	 						if(videoVolume==0.0f){//如果音量为0,则输出一个没有声音的视频即可.
	 							outputPath =textProcessor.executeGetVideoTrack(inputPath);	
	 						}
	 						else{
	 							outputPath =textProcessor.setVolume(inputPath,videoVolume );
	 						}
	 						// This early exit clears sStopped and wakes waiters just like the
	 						// normal end, without running the temp-file loop.
	 						running = false;
	 						sStopped.set(false);
	 						wakeWaiters();
	 						sendFinishedEvent();
	 						return;
	 					 }
	            	}
	            }
	            else{
	            	if(scaleWidth>0 && scaleHeight>0){
	            		// Rounds to the nearest multiple of 16: 540 becomes 544, and 720 stays
	            		// 720.
	            		scaleWidth=(((int) (scaleWidth/(float)16 +0.5f)) << 4);
	  	          	    scaleHeight=(((int) (scaleHeight/(float)16 + 0.5f)) << 4);
	  	            }else{ 
	  	            	// Without an explicit scale, a crop size that is not a multiple of 16 is
	  	            	// rounded the same way. For example, 360x642 becomes 368x640.
	  	            	if(cropWidth>0 && cropHeight>0){
	  	            		if(cropWidth % 16 !=0 || cropHeight % 16 !=0){
	  	            			scaleWidth=(((int) (cropWidth/(float)16 +0.5f)) << 4);
		  	          	        scaleHeight=(((int) (cropHeight/(float)16 + 0.5f)) << 4);
		  	          	        LSOLog.w(" crop width height is not 16 multi , scale to 16 multi.");
	  	            		}
	  	            	}
	  	            	else{
	  	            		// Otherwise the source size itself is rounded when needed, so a height
	  	            		// of 1080 becomes 1088.
	  	            		if( (mediaInfo.getWidth() % 16 !=0) || (mediaInfo.getHeight() % 16 !=0) ){
	  	            			scaleWidth=(((int) (mediaInfo.getWidth()/(float)16 +0.5f)) << 4);
		  	          	        scaleHeight=(((int) (mediaInfo.getHeight()/(float)16 + 0.5f)) << 4);
		  	          
	  	            		}	
	  	            	}
	  	            		
	  	            }
	            	
	            	
	            	boolean onF4Error = false;
					// The F4 path is taken only while no renderer exists, meaning no layers or
					// filters were added.
					if (renderer == null) {
						if (F4Support.isSupported()) {
							try {
								LSOLog.d("video one do run only f4 function....");
								// 仅仅使用的F4技术.
								f4Renderer = new F4Renderer(mediaInfo);

								if (editModeVideo) {
									f4Renderer.setEditMode();
								}
								if (encoderBitRate > 0)
									f4Renderer.setEncoderBitRate(encoderBitRate);

								if (cropEnabled) {
									f4Renderer.setCropRect(cropX, cropY, cropWidth, cropHeight);
								}
								if (scaleWidth > 0 && scaleHeight > 0) {
									f4Renderer.setScaleSize(scaleWidth, scaleHeight);
								}
								f4Renderer.setCutDuration(cutStartUs, cutEndUs);
								if (extractFrameInterval > 0) {
									f4Renderer.setExtractFrame(extractFrameInterval, extractFrameRatio);
								}

								F4Callback callback = new F4Callback(this);
								f4Renderer.callback = callback;
								f4Renderer.prepare();
								f4Renderer.start();
							} catch (Exception e) {
								LSOLog.e(" VideoOneDoRunnable only F4 error", e);
								onF4Error = true;
							}
						} else {
							ensureRenderer();
							try {
								// Failures here are caught and become event 1024. When a renderer
								// already existed, startRenderer exceptions reach the outer catch
								// and become event 1200 instead.
								startRenderer();
							} catch (Exception e) {
								LSOLog.e(" VideoOneDoRunnable onGPU error", e);
								onF4Error = true;
							}
						}
					} else {// 使用的GPU画板
						startRenderer();
					}
					// A failed start skips the merge and the finished event.
					if (onF4Error) {
						sendEvent(1024);
						isNeedMergeVideo = false;
					} else {
						isNeedMergeVideo = true;
					}
	            }
	            
	            
	            if(isNeedMergeVideo){ 
	                if(renderer!=null){
	                	// The renderer's output takes precedence over the F4 output.
	                	firstOutput=renderer.getOutputPath();//Renderer 中获取输出路径.
	                }else{
	                	if(f4Renderer!=null){
	                		 firstOutput=f4Renderer.getOutputPath();
	                	}
	                }
	               // Added so it can be deleted after a merge. The non-merge branch takes it out
	               // of the list again.
	               tempFiles.add(firstOutput);
	            }
	            
	            if(audioMixer!=null){
	            	// The mixer output replaces the source file as the audio half of the merge.
	            	currentVideoPath=audioMixer.getOutputPath();
	            	tempFiles.add(currentVideoPath);
	            }
	            
	          
		       // After a cancel, the merge is skipped and outputPath stays null.
		       if(sStopped.get()==false && isNeedMergeVideo==true){
		           if( isNeedMergeAudio && currentVideoPath!=null && firstOutput!=null){
		               outputPath = FileUtils2.newTempPath();  
		               // Writes to a fresh temporary path, so every file in tempFiles can be
		               // deleted afterwards.
		               VideoProcessor.mergeAudioVideo(firstOutput, currentVideoPath, outputPath);             
		           }else{
		               outputPath=firstOutput;
		               /**
		                * 这里特殊: 如果没有音频处理器, 则outputPath直接输出到第一步的场景.但是有些中间文件可能不是为了合并成一个.所以这里要进行调整.
		                */
		               if(tempFiles.contains(firstOutput)){
		                   tempFiles.remove(firstOutput);
		               }
		           }
		       }   
		       //删除所有中间生成的文件.
		       for(String filePath:this.tempFiles){
		           // The input file is never deleted, even though it is in the list when no
		           // renderer ran.
		           if(!filePath.equals(inputPath)){
		               FileUtils2.deleteFile(filePath);  
		           }
		       }
		       tempFiles.clear();
	            
	            running = false;
	            MediaUtils.printLog("VideoOneDoRunnable ");
	            
	            // No finished event is sent after a cancel or a failed renderer start.
	            if(sStopped.get()==false){
	            	//STOP中断或者GPU失败了,就不回调了.
	            	if(isNeedMergeVideo){
	            		sendFinishedEvent();
	            	}
	            }
	            
	            // Releases the renderers and the mixer on an executor thread rather than on this
	            // one.
	            TaskExecutor.getInstance().execute(new Runnable() {
		            	 @Override
	                     public void run() {
	                         if(renderer!=null){
	                         	renderer.release();
	                         }
	                         if(f4Renderer!=null){
	                        	 f4Renderer.release();
	                         }
	                         f4Renderer=null;
			                 renderer = null;
	                         if(audioMixer!=null){
	                         	audioMixer.release();
	                         }
	                         audioMixer=null;
	                         if(completedListener!=null){ 
	                              //完成回调由sendFinishedEvent发送.
	                         }
		                     else{ 
		                         LSOLog.w("VideoOneDo2 mCompletedListener==null");
		                     }
		          
		                        System.gc();
		                        System.runFinalization();
	                     }
	                 });
	            
	            // Cleared last, so a constructor waiting in its loop proceeds only after this run
	            // has finished its work.
	            sStopped.set(false);
	            wakeWaiters();//通知已经结束 

	        } catch (Exception e) {
	            // Any exception releases everything on this thread, marks errored so a later
	            // cancel() is ignored, and posts event 1200.
	            running = false;
	            LSOLog.e("VideoOneDo2 catch error.", e);
	            if(audioMixer!=null){
	            	audioMixer.release();
	            	audioMixer=null;
	            }
	            if(renderer!=null){
	            	renderer.release();
	            	renderer=null;
	            }
	            if(f4Renderer!=null){
	            	f4Renderer.release();
	            	f4Renderer=null;
	            }
	            sStopped.set(false);
	            wakeWaiters();
	            errored.set(true);
	            sendEvent(1200);
	        }
	}
	
   /**
    * 输出视频的路径
    */
   String outputPath=null;

	/**
	 * 开始处理. 如果不需要任何处理, 则直接回调输入路径.
	 */
	public void start(){
		// When there is nothing to process, completion is reported synchronously with the input
		// path. If no completion listener is set, code 4004 goes to the error listener instead. No
		// thread is started either way.
		if(isIdle() && audioMixer==null && videoVolume==1.0f){
			if(completedListener!=null){
				completedListener.onLanSongSDKCompleted(inputPath);
				return;
			}
			if(errorListener!=null){
				errorListener.onLanSongSDKError(4004);
			}
			return;
		}
		// A second call while the job is running is ignored.
		if(!running){
			running=true;
			new Thread(this).start();
		}
	}
	   
   /**
	* 向视频中添加图片层.
	* @param bmp     图片bitmap. 
	* @return 返回图片层对象,不为空表示成功
	*/
	public BitmapLayer addBitmapLayer(Bitmap bmp)
	{
	  	 ensureRenderer();
	     return renderer.addBitmapLayer(bmp);
	}
    public BitmapLayer setCoverLayer(Bitmap gifImgPath,long startUs, long endUs)
    {
        ensureRenderer();
        return renderer.setCoverLayer(gifImgPath, startUs, endUs);
    }

	/**
	 * 增加一个音频混合层， 向视频内增加音频文件.
	 * @param  audioPath，wav等音频文件。
	 * @param startTimeUs 当前音频出现的时间.
	 */ 
	public AudioLayer addAudioLayer(String audioPath,long startTimeUs){
		 if(ensureMixer()){
			 // A source range of 0 to Long.MAX_VALUE uses the whole audio file, placed from
			 // startTimeUs.
			 return audioMixer.addAudioLayer(audioPath, startTimeUs, 0,Long.MAX_VALUE);
	     }
		 return null;
	}
	public AudioLayer addAudioLayer(String audioPath,long startTimeUs,long srcCutStartTimeUs,long srcCutEndTimeUs){
		 if(ensureMixer()){
			 return audioMixer.addAudioLayer(audioPath, startTimeUs, srcCutStartTimeUs,srcCutEndTimeUs);
	     }
		 return null;
	}
	
	/**
	 * 增加一个音频混合层， 向视频内增加音频文件.
	 * @param  audioPath，wav等音频文件。
	 * @param isLoop是否循环播放.
	 */ 
	public AudioLayer addAudioLayer(String audioPath,boolean isLoop){
		 if(ensureMixer()){
			 // A track-based layer whose only options are looping and volume, unlike the
			 // time-positioned overloads.
			 AudioTrackLayer audioLayer=audioMixer.addAudioTrack(audioPath);
			 if(audioLayer!=null){
				 audioLayer.setLooping(isLoop);
			 }
			 return audioLayer;
	     }
		 return null;
	}
	/**
	 * 增加一个音频混合层， 向视频内增加音频文件.
	 * @param  audioPath，wav等音频文件。
	 * @param isLoop是否循环播放.
	 * @param volume 声音的大小	 
	 */
	public AudioLayer addAudioLayer(String audioPath,boolean isLoop,float volume){
		 if(ensureMixer()){
			 AudioTrackLayer audioLayer=audioMixer.addAudioTrack(audioPath);
			 if(audioLayer!=null){
				 audioLayer.setLooping(isLoop);
				 audioLayer.setVolume(volume);
			 }
			 return audioLayer;
	     }
		 return null;
	}
	
	/**
	 * 添加一个图片层, 在指定的时间段内显示.
	 * @param bmpPath  需要画出的图片
	 * @param startDurationMs 图片开始的时间
	 * @param endDurationMs 图片结束的时间
	 * @return
	 */
	public BitmapLayer addBitmapLayer(Bitmap bmpPath,long startDurationMs,long endDurationMs) {
		ensureRenderer();
		return renderer.addBitmapLayer(bmpPath, startDurationMs, endDurationMs);
	}
	public BitmapLayer addBitmapLayer(Bitmap bmpPath,LSOLayerPosition layerPosition) {
		ensureRenderer();
		return renderer.addBitmapLayer(bmpPath, layerPosition);
	}
	
	/**
	 * 增加一个mv层
	 * @param maskPngPath mask图
	 * @param rgbPath  视频
	 * @return  MV图层, 失败时为null
	 */
	public MVLayer addMVLayer(String maskPngPath,String rgbPath){
		ensureRenderer();
		try {
			// A failure from the renderer is printed and turned into a null return.
			return renderer.addMVLayer(maskPngPath, rgbPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 增加一个滤镜.
	 * @param filter  滤镜 
	 */
	public void addFilter(LanSongFilter filter){
		ensureRenderer();
		renderer.addFilter(filter);
	}
	
	/**
	 * 增加滤镜组.
	 * @param filterlist 滤镜组.
	 */
	public void addFilterList(List<LanSongFilter> filterlist){
		ensureRenderer();
		renderer.addFilterList(filterlist);
	}
	
	/**
	 * 增加一个图片层(gif图). 
	 * @param gifImgPath gif图片路径
	 * @return GifLayer
	 */
	public GifLayer addGifLayer(String gifImgPath,LSOLayerPosition bitmapLayerPosition) {
		ensureRenderer();
		return renderer.addGifLayer(gifImgPath, bitmapLayerPosition);
	}
	
	public GifLayer addGifLayer(int resId) {
		ensureRenderer();
		return renderer.addGifLayer(resId);
	}
	
	/**添加一个绘制画布.
	 */
	public CanvasLayer addCanvasLayer(){
		 ensureRenderer();
		 return renderer.addCanvasLayer();
	}
	
	public boolean addSubLayer(SubLayer layer) {
		 // Unlike the other layer methods, this does not create the renderer. It returns false
		 // while none exists.
		 return renderer!=null && renderer.addSubLayer(layer); 
	}

	/**
	 * 异步获取视频数据层.
	 */
	public void getVideoDataLayerAsync(OnLayerAlreadyListener listener) {
		ensureRenderer();
		renderer.getVideoDataLayerAsync(listener);
	}
	
	
	 /**
		 * 取消处理.
		 */
		public void cancel(){
			// After a failed run there is nothing left to stop.
			if (errored.get()) {
				return;
	        }
			if(running){
				// Only a running job raises the shared flag. run() checks the flag before merging
				// and clears it at its end.
				VideoOneDoRunnable.sStopped.set(true);
			    running = false;
		 	}
			if(renderer!=null){
		 		renderer.cancel();
			}
			if(this.f4Renderer!=null){
				f4Renderer.cancel();
			}
		  }
		  
		  @Override
		 protected void finalize() throws Throwable {
			 super.finalize();
			 // Cancels the job when the instance is finalized.
			 cancel();
		 }
		
		public void setOnVideoOneDoProgressListener(OnLanSongSDKProgressListener listener){
			this.progressListener=listener;
		}
		 public void setOnVideoOneDoErrorListener(OnLanSongSDKErrorListener listener) {
			this.errorListener=listener;
		}
		
		/**
		 * 设置完成监听器.
		 * 
		 * @param l  回调
		 */
		public void setOnVideoOneDoCompletedListener(OnLanSongSDKCompletedListener l) {
			this.completedListener=l;
		}
		
		protected final void sendCompletedEvent(){
			if(eventHandler != null) {
				  // Posts message 302 with no arguments, unlike sendEvent, which carries a code in
				  // arg1.
				  Message m = eventHandler.obtainMessage(302);
				  eventHandler.sendMessage(m);
			  }
			  else{
				  LSOLog.w(" event handler is null. send messege error.");
			  }
		}
		/**
		 * 是否处在运行状态中
		 * @return true表示运行中
		 */
		public boolean isRunning(){
			return this.running;
		}
 
		public void release() {
			cancel();
		}

		F4Renderer f4Renderer=null;
		 /**
	     * 获取从视频中提取到的一帧.
	     * @return 返回bitmap
	     */
		public Bitmap getExtractFrame() {
			// A frame from the F4 renderer takes precedence. Returns null when neither renderer
			// was created.
			if(f4Renderer!=null)
			return f4Renderer.getExtractFrame();
			 if(renderer!=null){
				 return renderer.getExtractFrame();
			}
			return null;
		}
}
