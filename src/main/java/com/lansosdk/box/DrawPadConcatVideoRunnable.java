/*
 * Concatenates a list of videos into one output file by decoding each clip in turn, drawing it on
 * an OpenGL pad and encoding the frames, and optionally mixing the clips' audio onto the same
 * timeline. The pad size comes from the first clip or from the constructor. startDrawPad runs this
 * object on a new thread and blocks in waitForSignal until run has set up the encoder. run then
 * goes through the clips one after another with drawVideo, and drawVideo calls drainEncodedFrames.
 * When audio is kept, the silent video is written to a temp file and mergeAudioVideo muxes it with
 * the mixed audio into outputPath.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.os.Build;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并视频,以第一个视频的宽高为合并中宽高的基准
 */
public class DrawPadConcatVideoRunnable extends DrawPad implements Runnable{
     
       /**
        * Monitor behind waitForSignal and sendSignal; signaled is the condition guarded by it, so
        * a signal sent before the wait starts is not lost.
        */
       private final Object lock=new Object();
	   private FrameTimeChecker messageBuffer=new FrameTimeChecker("");
	   
	   private Thread encodeThread;
	   private volatile boolean signaled = false;
	   
	   private boolean  encoderReady=false;
	   
	   /**
	    * Set true by run only after the encoder is ready; cancel and release clear it so that the
	    * drawVideo and clip loops stop at their next check.
	    */
	   private volatile boolean running = false;
	   
	   private volatile boolean cancelled=false;
	   
	   private int encoderBitrate=0;
	   private int avgFrameRate=0;
	   
	   private AeExporter videoEncoder; 
	   
	   private AudioMixer    audioMixer;

	   private final String outputPath;
	   private String tempPath=null;
	   
	   private DrawPadUpdateMode updateMode=DrawPadUpdateMode.ALL_VIDEO_READY;
	   
	   /**
	    * Callers may add to this list only while the pad is not running; run reads it from the
	    * worker thread.
	    */
	   private List<LSOVideoBody> videoBodies =new ArrayList<LSOVideoBody>();
	   private VideoLayer    videoLayer;  
	   private BitmapLayer    backgroundLayer;
	   private BitmapLayer    bitmapLayer;
	   
	   private boolean       ignoreAudio=false;
	   private long totalDurationUs=0;
	   /*
	    * 开始读每一个视频时的开始时间
	    */
	   private long  timeOffsetUs=0;
	   
	   private boolean videoStarted=false;
	   
	   private int frameCount=0;
	   private int encodedFrames=0;

	   
	   
	   /**
	    * 指定画板的宽度和高度, 以及输出路径.
	    */
	   public DrawPadConcatVideoRunnable(Context ct,int padWidth,int padHeight,final String dst){
		   
		   super(ct,padWidth,padHeight);
		   this.outputPath=dst;
	   }
	   
	   /**
	    * 输入需要合成的视频列表,合成以第一个视频的宽高为基准.
	    * 
	    * @param vbody 需要合成的视频列表
	    * @param dst 输出路径
	    */
	   public DrawPadConcatVideoRunnable(Context ct,final List<LSOVideoBody> vbody, final String dst) {
		   super(ct,0,0);
		   this.outputPath=dst;
		   // A null or empty list leaves the pad at 0x0 with no clips, and startDrawPad then
		   // returns false.
		   if(vbody!=null && vbody.size()>0){
			   final LSOVideoBody first=vbody.get(0);
			   
			   this.width=first.width; // 取第一个视频的宽度.
			   this.height=first.height;  //取第一个视频的高度.
 			   this.videoBodies =vbody;   
		   }
		   for(LSOVideoBody vb : this.videoBodies){
			   this.totalDurationUs+=(long)(vb.getDurationS()*1000000f);
		   }		
		   
	   }
	   
	   
		/**
		 * Each added clip also adds to totalDurationUs, e.g. a 2.5 s clip adds 2,500,000 µs.
		 */
		public void addVideo(final LSOVideoBody vbody){
			if(!running){
				this.videoBodies.add(vbody);
				this.totalDurationUs+=(long)(vbody.getDurationS()*1000000f);
			}else{
				LSOLog.e("add video ERROR   pad is running.");
			}
		}	   
		
		/**
		 * Update mode, filtered bitmap layers and layer removal are not supported here, so these
		 * overrides do nothing or return null.
		 */
		@Override
		public synchronized void setUpdateMode(DrawPadUpdateMode mode, int fps) {
		}
		
		
		public BitmapLayer addBackGroundBitmapLayer(Bitmap bitmap){
			if(!running){
				backgroundLayer=new BitmapLayer(bitmap,width,height,null,updateMode);
			    return backgroundLayer;
			}else{
				LSOLog.e("setBackGroundBitmapLayer   pad is running.");
				return null;
			}
		}
		public BitmapLayer addBitmapLayer(Bitmap bitmap){
			if(!running){
				bitmapLayer=new BitmapLayer(bitmap,width,height,null,updateMode);
				return bitmapLayer;
			}else{
				LSOLog.e("addBitmapLayer   pad is running.");
				return null;
			}
		}
		@Override
		public BitmapLayer addBitmapLayer(Bitmap bitmap,LanSongFilter filter) {
			return null;
		}
		
		
		@Override
		public void removeLayer(Layer layer) {
		}
		@Override
		public void removeAllLayer() {
		}
	   /**
	    * 设置视频编码BPS
	    * @param encoderBps
	    */
	   public void setEncoderBitrate(int encoderBps){
		   this.encoderBitrate=encoderBps;
	   }
	   
	   public void setIngoreAudio(){
		   this.ignoreAudio=true;
	   }
		
		
		/**
		 *编辑这个视频,需要的总时长.单位微秒
		 * @return
		 */
		public long getTotalDurationUs(){
			return this.totalDurationUs;
		}
		/**
		 * 是否正在运行
		 * 
		 * @return
		 */
		public boolean isRunning() {
			return running;
		}

		/**
		 * 启动合成线程, 等待编码器设置完成后返回.
		 * 
		 * @return 编码器是否设置成功
		 */
		@Override
		public boolean startDrawPad() {
			
			boolean startOK=false;
			
			if(videoBodies.size()==0){
				LSOLog.e("no video added.concat video error.");
				return startOK;
			}
			
			// The flag is cleared before the thread starts; run sets it either on setup failure or
			// once the encoder is ready, so encoderReady is final when the wait returns.
			if (!running) {
				encoderReady=false;
				this.signaled = false;
				Thread t = new Thread(this);
				t.start();	
				waitForSignal(); //等待编码器设置完成.
			}
			return encoderReady;
		}
		
		
		@Override
		protected final void updatePad() {}
		
		/**
		 * 取消编辑,只用于在合成过程中,取消合成,可以立即停止
		 */
		public void cancelDrawPad(){
			// Clearing the flag first makes waitForSignal block until run posts its final signal
			// at the end of the job.
			this.signaled = false;
			if(running){
				cancelled=true;
				this.running=false;
				
				waitForSignal();
			}
			
			padActive=false;
			this.running=false;
			
		}
		
		/**
		 * 在合成过程中强制停止, 并等待合成线程结束.
		 */
		@Override
		public void release() {
			
			this.signaled = false;
			if(running){
				this.running=false; 
				waitForSignal();
			}
			this.running=false;
			
		}
		
		@Override
		public void releaseDrawPad(){
				
		}
		
		@Override
		public void run() {
			
			//先计算一下所有声音的时长.
			float audioDuration=0;
			// Audio start times follow the real clip lengths: a clip without audio moves the start
			// by its video duration. For example, with A having 3.0 s of audio and B silent for
			// 2.0 s, the next clip's audio starts at 5,000,000 µs.
			int fpsSum=0;
			for(LSOVideoBody vbody : this.videoBodies){
				fpsSum+=vbody.frameRate;
				if(vbody.hasAudio){
					audioDuration+=vbody.aDurationS;
				}else{
					audioDuration+=vbody.vDurationS;
				}
			}		 	
			
			if(!ignoreAudio){
				//要合成声音,则计算一下总的声音长度.
				audioMixer=new AudioMixer();
				audioMixer.setDurationUs((long)(audioDuration*1000*1000));
				
				long startUs=0;
				for(LSOVideoBody vbody : this.videoBodies){
					if(vbody.hasAudio){// 合成全部的声音
						// 添加到混合器
						audioMixer.addAudio(vbody.videoPath, startUs, 0, Long.MAX_VALUE);
						
						startUs+=(long)(vbody.aDurationS*1000*1000);
					}else{ // 没有声音的
						startUs+=(long)(vbody.vDurationS*1000*1000);
					}
				}
			}
			
			// Integer average of the clip frame rates, with a floor of 15; clips at 30 and 24 fps
			// give 27, and an average of 12 becomes 15.
			avgFrameRate=fpsSum/this.videoBodies.size(); // 求出平均帧率.
			
			if(avgFrameRate<15){
				avgFrameRate=15;
			}
			
			try {
				if(alignDimensions){ //强制对齐.
					this.width=MediaUtils.alignSize(width);
					this.height=MediaUtils.alignSize(height);
				}
				
				if(bitmapLayer!=null){
					bitmapLayer.setPadSize(width, height);
				}
				if(backgroundLayer!=null){
					backgroundLayer.setPadSize(width, height);
				}
				
				encodeThread=Thread.currentThread();
				// 首先设置编码输出视频的 宽高, fps
				if(this.encoderBitrate==0){
					// With no bitrate set, MediaUtils.suggestBitrate picks one from the pixel
					// count, e.g. 1280*720 = 921,600 pixels.
					this.encoderBitrate=MediaUtils.suggestBitrate(width*height, this.encoderBitrate);
				}
				this.videoEncoder = new AeExporter();
				
				//初始化编码器.
				videoEncoder.init();	
				
				boolean isOk=false;
				// Without audio the encoder writes straight to the output; otherwise it writes to
				// a temp path listed in tempFiles, and the merge step writes outputPath.
				if(this.ignoreAudio){
					 isOk=this.videoEncoder.setup(this.width, this.height, this.encoderBitrate,avgFrameRate,this.outputPath);
				}else{
					 this.tempPath=FileUtils2.createTempPath();
					 this.tempFiles.add(this.tempPath);
					 isOk=this.videoEncoder.setup(this.width, this.height, this.encoderBitrate,avgFrameRate, this.tempPath);
				}
				encoderReady=isOk;
				// On setup failure the caller must still be woken, so the signal is sent before
				// returning and startDrawPad returns false.
				if(!encoderReady){
					LSOLog.e("startPreview setup yuvEncoder error.XDrawPadConcatVideo.");
					videoEncoder.releaseEncoder();
					videoEncoder=null;
					if(audioMixer!=null){
						audioMixer.release();
						audioMixer=null;
					}
					sendSignal();         // 释放等待中的调用者,防止一直阻塞.
					return;
				}
				
				if(this.audioMixer!=null){
					audioMixer.start();
				}
				// The encoder's surface becomes the current GL target, and one cleared frame is
				// swapped before the caller is released.
				this.videoEncoder.makeCurrent();
				
				GlUtils.setViewport(this.viewX,this.viewY,this.viewWidth,this.viewHeight);
				GlUtils.clear(GLES30.GL_COLOR_BUFFER_BIT);   //清屏.
				
				this.videoEncoder.swapBuffers();
				
				running = true;
				encoderReady=true;
				
				cancelled=false;
				
				sendSignal();  //通知 startDrawPad 编码器已就绪.
				
				frameBufferHelper.setSize(this.width,this.height);
				
				GlUtils.setViewport(this.viewX,this.viewY,this.viewWidth,this.viewHeight);
				GlUtils.clear(GLES30.GL_COLOR_BUFFER_BIT);   //清屏.
				LayerShader.init();
				
				timeOffsetUs=0;
				
				if(this.bitmapLayer!=null){
					this.bitmapLayer.prepare();
				}
				if(backgroundLayer!=null){
					backgroundLayer.prepare();
					backgroundLayer.setScaledValue(this.width,this.height);
				}
				
				// Each clip gets a new VideoLayer after the previous one is released, and the
				// running check lets a cancel skip the remaining clips.
				for(LSOVideoBody vbody : this.videoBodies){
					
					if(running){
						if(videoLayer!=null){
							videoLayer.releaseLayer();
							videoLayer=null;
						}
						videoLayer=new VideoLayer(this.context,vbody,this.width,this.height,this.updateMode);
						videoLayer.prepare();
						
						// Below Lollipop, portrait clips are turned by the opposite angle; for
						// example, 90 becomes 270.
						if((vbody.rotateAngle==90 || vbody.rotateAngle==270) && Build.VERSION.SDK_INT <Build.VERSION_CODES.LOLLIPOP){
							videoLayer.setRotate(360-vbody.rotateAngle);
						}
						
			    		float layRatio= (float)videoLayer.layerWidth/videoLayer.layerHeight;
			    		float padRatio= (float)videoLayer.padWidth/videoLayer.padHeight;

			    		
			    		// The clip is stretched to the pad only if its width/height ratio is
			    		// within 0.35 of the pad's (e.g. 1.78 vs 1.60 passes). Otherwise only the
			    		// ratios are logged and no scaling is set.
			    		if(MediaUtils.abs(layRatio-padRatio) <=0.35){
			    			videoLayer.setScaledValue(videoLayer.padWidth,videoLayer.padHeight);	
			    		}
			    		else{
			    			LSOLog.e("layRatio: "+layRatio+" padRatio:"+padRatio);
			    		}
						
						drawVideo(); //一个视频放完.然后放置下一个.
					}
				}
				if(videoLayer!=null){
					videoLayer.releaseLayer();
					videoLayer=null;
				}
				
				if(bitmapLayer!=null){
					bitmapLayer.releaseLayer();
					bitmapLayer=null;
				}
				if(backgroundLayer!=null){
					backgroundLayer.releaseLayer();
					backgroundLayer=null;
				}
				LayerShader.release();
				
				//获取到编码器的时间戳
				if(this.videoEncoder!=null){
					final long encoderVideoTimeUs=this.videoEncoder.getLastPtsUs();
					if(encoderVideoTimeUs>0){
						this.timeOffsetUs=encoderVideoTimeUs;
					}
				}
				
				 if(this.videoEncoder!=null){
					 videoEncoder.releaseEncoder();
					 videoEncoder=null;
				 }

				int mergeResult=0;
				// On cancel the mixer is released without a merge, so outputPath is not produced
				// from the temp video.
				if(audioMixer!=null ){ 
					if(cancelled){
						audioMixer.release();
						audioMixer=null;
					}else{
						final String audioOutputPath=audioMixer.finish();
						// 组合声音
						mergeResult=mergeAudioVideo(this.tempPath, audioOutputPath, this.outputPath);
						//删除临时的音频文件
						FileUtils2.deleteFile(audioOutputPath);
					}
				}
				if(audioMixer!=null){
					audioMixer.release(); //释放.
					audioMixer=null;
				}
				
				running = false;
				
				clearRunningState();
				
				// The completion callback is skipped on cancel, and a failed merge (no output
				// file) posts error 1200 instead. The signal below still wakes cancelDrawPad or
				// release.
				if(!cancelled){
				   if(mergeResult==0)
				      postCompleted();    //回调合成完毕.
				   else
				      postError(1200);
				}
				cancelled=false;
				sendSignal();  
				
			} catch (Exception e) {
				// Every layer, the encoder and the mixer are released here, error 1200 is posted,
				// and the signal is sent so that no waiting caller blocks.
				LSOLog.e("DrawPadConcatVideoRunnable run is error!!!"+e);

				LayerShader.release();
				
				try {
					if(this.videoEncoder!=null){
						videoEncoder.releaseEncoder();
						videoEncoder=null;
					}
					if(audioMixer!=null){
						audioMixer.release();
						audioMixer=null;
					}
					if(videoLayer!=null){
						videoLayer.releaseLayer();
						videoLayer=null;
					}
					if(bitmapLayer!=null){
						bitmapLayer.releaseLayer();
						bitmapLayer=null;
					}
					if(backgroundLayer!=null){
						backgroundLayer.releaseLayer();
						backgroundLayer=null;
					}
					
				} catch (Exception e2) {
				  e2.printStackTrace();
				}
				
				clearRunningState();
			
				 
				 running = false;
				 
				 e.printStackTrace();
				 encoderReady=false;
					postError(1200);
				 sendSignal();  //这时仍然要释放信号量.
			}
			
		}
		
        
	   
		@Override
		public void stopDrawPad() {}
		
		
		private void waitForSignal(){
			 
			// Callers clear the flag before triggering the worker, and the loop runs until sendSignal sets it.
			// Spurious wakeups and interrupts therefore never return early; an interrupt is set again
			// on the thread once the wait is over.
			boolean interrupted = false;
			synchronized (lock) {
				while (!this.signaled) {
					try {
						lock.wait();
					} catch (InterruptedException ie) {
						interrupted = true;
					}
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
		
		/**
		 * notify wakes one waiter, which is enough because at most one of startDrawPad,
		 * cancelDrawPad or release waits at a time on the caller's side.
		 */
		private  void sendSignal() {
			synchronized (lock) {
				this.signaled = true;
				lock.notify();
			}
		}
		
	  
		private void drawVideo(){
			
			long lastVideoPts=0;
			long vpts1=0;
			
			// The inner empty loop spins until the layer is no longer busy before each frame is
			// checked.
			while(!videoLayer.isEnd() && running)
			{  
				while (videoLayer.isBusy());
				
	    		// videoStarted is reset after every encoded frame, so each frame first reads its
	    		// own pts here, and lastVideoPts ends up as the clip's last frame time.
	    		if(!this.videoStarted){ 
	    			vpts1=videoLayer.readFramePts();
	    			if(vpts1 >=0){
		    			this.videoStarted=true;
		    			lastVideoPts=vpts1;
	    			}
	    		}
				if(this.videoStarted){ 
						
						boolean frameAvailable=false;
						if(videoLayer!=null){
							frameAvailable =videoLayer.isFrameAvailable();
							videoLayer.updateFrame();
						}
						// The pts in each clip starts from that clip's own zero, so timeOffsetUs
						// moves it onto the joined timeline; progress is reported with that joined
						// pts.
						if(frameAvailable){
							
							drainEncodedFrames();
							
							//这里的时间戳是每个视频自己的, 需要加上偏移量
							final long vpts=this.timeOffsetUs+vpts1;
							
							videoLayer.setPresentationTimeUs(vpts);//使用 解码器里面的 时间戳 , 设置gpu的PST.
							postProgress(vpts);

							// If the shader pass cannot begin, error 1204 is posted and no layers
							// are drawn, but the frame is still sent to the encoder.
							if(!LayerShader.begin(this.viewX,this.viewY,this.viewWidth,this.viewHeight,2)){
								postError(1204);
							}else{
								// Draw order sets the stacking: background first, then the video,
								// then the bitmap overlay on top.
								synchronized (this) {
									if(this.backgroundLayer!=null){ 
										this.backgroundLayer.update();
										this.backgroundLayer.draw();
									}

									if(this.videoEncoder!=null){
										this.videoLayer.update();
										this.videoLayer.draw();	
									}

									if(this.bitmapLayer!=null){
										this.bitmapLayer.update();
										this.bitmapLayer.draw();
									}
								}
								LayerShader.end();
							}
							// frameCount counts frames the encoder accepted; a result of -1 takes
							// back the increment.
							this.frameCount++;
							final long result=videoEncoder.encodeFrame(vpts);
							if(result==-1){
								this.frameCount--;
							}								
							
							videoStarted=false; //设置为false,表示下一帧.
						}else{
							drainEncodedFrames();  //没有可用的帧时, 取出已编码的数据
						}
				}else{
					drainEncodedFrames();
				}
		  }
			
			// The next clip starts 30 ms after this clip's last frame. For example, a last pts of
			// 4,966,000 µs moves an offset of 0 to 4,996,000 µs.
			if(lastVideoPts > 0){
				 timeOffsetUs = timeOffsetUs+lastVideoPts+30*1000; 
			}
			
		}
		

		private void drainEncodedFrames(){
			long status=videoEncoder.drain();
			// A drain status of -2 posts error 1203 and clears running, which ends drawVideo and
			// the clip loop.
			if(status==-2){ 
				postError(1203);
				running = false;
			}
			if(status>=0){
				this.encodedFrames++;
			}
		}
	
		/**
		 * 合成声音和视频
		 * @param videoPath 视频路径
		 * @param audioPath 音频路径
		 * @param outputPath 输出路径
		 * @return=0 方法执行成功.
		 */
		private static int mergeAudioVideo(String videoPath,String audioPath,String outputPath){
			
			// The arguments use ffmpeg-style options: audio is mapped from the first input and
			// video from the second. Both streams are copied without re-encoding, and -y
			// overwrites outputPath.
			List<String> cmdList = new ArrayList<String>();
			cmdList.add("-i");
			cmdList.add(audioPath);
			cmdList.add("-i");
			cmdList.add(videoPath);
			
			cmdList.add("-map");
			cmdList.add("0:a");
			cmdList.add("-map");
			cmdList.add("1:v");
			
			cmdList.add("-acodec");
			cmdList.add("copy");
			cmdList.add("-vcodec");
			cmdList.add("copy");
			cmdList.add("-absf");
			cmdList.add("aac_adtstoasc");
			cmdList.add("-y");
			cmdList.add(outputPath);

			String[] command = new String[cmdList.size()];
			for (int i = 0; i < cmdList.size(); i++) {
				command[i] = cmdList.get(i);
			}	
			
			int cmdResultCode=-1;
			 
			// The editor's return code is passed back unchanged; run treats 0 as success and posts
			// error 1200 for any other value.
			BoxVideoEditor  boxEditor=new BoxVideoEditor();
			cmdResultCode=boxEditor.executeVideoEditor(command);
			return cmdResultCode;
		}	   
	   
}
