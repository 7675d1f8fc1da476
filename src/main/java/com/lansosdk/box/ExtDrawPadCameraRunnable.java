/*
 * Runs a camera drawing pad on its own thread. startDrawPad launches run, which sets up an EGL
 * context on the display surface, opens the camera layer and loops: it applies queued layer
 * changes, draws every layer to the screen and, while encoding is on, draws the same layers into
 * an encoder surface stamped with a nanosecond time taken from the microphone, an external audio
 * line or a frame counter. A missing encoder surface makes the loop launch an EncoderStartRunnable
 * thread, and a segment stop launches a SegmentStopRunnable thread. Callers and the draw thread
 * meet through frameLock: the waiter clears frameReady, then waitForFrame blocks until
 * signalFrame. Layer add, remove and reorder requests from other threads sit in lists and fields
 * under their own locks until the loop applies them between frames.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Inherits from DrawPad the layers list, the pause flags and callbacks such as postError,
 * postProgress and onEncodeFinished; as a Runnable, run is the body of the draw thread that
 * startDrawPad starts.
 */
public class ExtDrawPadCameraRunnable extends DrawPad implements Runnable{

    /**
     * When set, runDrawLoop builds the camera layer at a fixed 1080x1920 or 1920x1080 instead of
     * the pad size.
     */
    public static boolean forceCamera1080P;
    public static boolean forceExtMini;

    /*===================================================*/
    private EglCore3 eglCore=null;    //渲染的EglCore ,从displaySurface转上来.
    /*===================================================*/

    private int encodeWidth, encodeHeight;
    /**
     * Bits per second; startPreview retries at three quarters of this value if prepare fails.
     */
    private int encodeBitrate;
    /**
     * Target frames per second; it sets the frame-request period and the frame-count timestamps.
     */
    private int encodeFps;

    /**
     * Set by setEncoderEnable only when every encoder setting is positive, and cleared at
     * teardown.
     */
    private boolean encoderEnabled;
    /**
     * Guards bottomLayer, topLayer and pendingLayerPosition, which several threads write and the
     * draw loop reads.
     */
    private Object frontLock = new Object();   //加锁

    /**
     * Monitor for the frameReady handshake between waitForFrame and signalFrame.
     */
    private final Object frameLock = new Object();  //锁
    /**
     * The thread running runDrawLoop; the add methods do GL setup directly only when called on it.
     */
    private Thread drawThread=null;
    private Surface displaySurface=null;

    /**
     * Set by signalFrame and cleared by a waiter before it starts the step it waits on.
     */
    private volatile boolean frameReady = false;
    /**
     * Set while the post-loop merge runs, so that a waitForFrame loop returns at its next wake-up.
     */
    private boolean cancelWait = false;

    /**
     * EGL surface over displaySurface; the preview is drawn to it, and it is made current again
     * after each encoded frame.
     */
    private EglSurface displayEncoder;

    /**
     * Drawn as an ordinary layer once runDrawLoop attaches it.
     */
    private ExtCameraLayer cameraLayer;
    /**
     * Set by removeAllLayer and consumed by processLayerQueues under the pendingRemovals lock.
     */
    private boolean removeAllPending;

    /**
     * True once yuvEncoder.start has succeeded; decides whether waitForFrame loops or waits just
     * once.
     */
    private boolean encoderStarted;
    /**
     * Null when no recording is set up; together with yuvSurface it is what the segment stop
     * methods check.
     */
    private AudioSink yuvEncoder=null;
    /**
     * Created by startPreview for each recording to remap timestamps by encodeSpeed.
     */
    private SpeedController timeAdjuster =null;    //时间调节器

    /**
     * Kept here so that each new controller and mic line starts at the current speed.
     */
    private float encodeSpeed=1f;   //同步录制时的编码速度,默认是1.
    /**
     * Guards segmentStopped together with the launch of the stop thread.
     */
    private Object segmentLock=new Object();    //段锁.
    /**
     * Set by the segment stop methods and cleared by releaseResources; while it is set,
     * startPreview refuses and the draw loop starts the stop thread.
     */
    private boolean segmentStopped=false;
    /**
     * In segment mode the encoder writes straight to encodePath and no audio merge follows the
     * loop.
     */
    private boolean segmentMode=false;


    /**
     * EGL surface over the encoder input; while it is null and encoding is on, the loop launches
     * encoder setup.
     */
    private EglSurface yuvSurface =null;

    /**
     * Decides whether startPreview gives the encoder an audio track and hooks up a mic line.
     */
    private boolean micRecord = false;    //麦克录音..
    private float audioVolume=1.f;

    private Thread previewThread=null;        //使用另外一个线程来start开始
	
    /**
     * Exists only while the microphone is enabled; when present it drives the frame timestamps.
     */
    private MicLine micLine=null;
    /**
     * Guards the mic and audio lines while they are stopped, replaced or released.
     */
    private Object audioLock =new Object();

    private AudioLine audioLine=null;      //录音音频pcm到编码器;可以和录音同步.
    /**
     * Feeds the external audio file into audioLine; at teardown it is only paused if
     * extraAudioEnabled is true.
     */
    private AudioMuxer extraAudioMuxer=null;
    /**
     * Set only by the segment stop variants that take a flag; it keeps the external audio alive
     * across segments.
     */
    private boolean extraAudioEnabled=false;
    /**
     * Audio file path captured when audioLine stops; together with tempVideoPath it triggers the
     * final merge.
     */
    private String musicRecordPath=null;
    private boolean cameraFrontFacing = false;

    /**
     * Applied to the camera layer when runDrawLoop builds it.
     */
    private LanSongFilter cameraFilter = null;
    /**
     * Counts frames encoded without audio timing and is the basis of frame-count timestamps.
     */
    private long frameCount = 0;

    /**
     * True while the draw loop should continue; several add methods return null while it is false.
     */
    private boolean running = false;
    /**
     * Result of the display-surface setup, returned by startDrawPad.
     */
    private boolean started = false;
    /**
     * Final output path; segmentStart replaces it with a new temp path for each segment.
     */
    private String encodePath = null;

    /**
     * Runs SegmentStopRunnable; it is joined before a new segment, at release and after the loop.
     */
    private Thread stopThread=null;
    private String tempVideoPath=null;   //暂时存储编码的视频文件在这里.
    private long  recordTime=0;

    /**
     * Fixed at AUTO_FLUSH, since setUpdateMode does not change it.
     */
    private DrawPadUpdateMode updateMode = DrawPadUpdateMode.AUTO_FLUSH;

    boolean previewStarting=false;   //Preview-Thread线程开始后,一直到释放资源后复位
    boolean stopThreadRunning=false; //stop-stop线程什么时候运行.
    /**
     * Posts a FrameRequestTask every frameIntervalMs while recording; cancelled in
     * releaseResources.
     */
    private Timer frameTimer = null;
    /**
     * Read and cleared under drawLock; a frame is encoded only while it is set.
     */
    boolean frameRequested=false;
    /**
     * Guards frameRequested and the whole encoding branch of the loop.
     */
    Object drawLock = new Object();
    private ArrayList<Layer> pendingRemovals;    //要移除的layer列表.
    /*============================================================================*/
    private ArrayList<Layer> pendingAdds;  //要增加的layer列表.
    private Layer bottomLayer = null;    //移动到最下面
    private Layer topLayer = null;       //移动到最上面
    private LayerOrderChange pendingLayerPosition =null; //要移动的图层顺序

    /**
     * Wall-clock milliseconds of the first drawn frame, the base for the refresh time.
     */
    private long lastDrawTime = 0;
    
    /*============================================================================*/
    private long currentTimestamp=0;   //当前要渲染的帧时间戳
    /**
     * An encoded frame must be later than this value; -1 lets a first frame at time 0 pass.
     */
    private long lastTimestamp=-1;     //上次渲染的时间戳.
    /**
     * Microseconds on the currentTimeMillis*1000 clock; a value of zero or less means not yet
     * known.
     */
    private long audioStartTime=-1;  //音频开始录制的时间
    /**
     * Microseconds, added to audio-line timestamps after conversion to nanoseconds.
     */
    private long audioOffset=0;       //外部音频的同步时间.
    /**
     * Total paused microseconds, subtracted from audio-line timestamps.
     */
    private long pauseDuration=0;   //暂停的时间.
    /**
     * Microseconds on the same clock as audioStartTime.
     */
    private long pauseStartTime=0;  //从录制暂停开始时的事件.
    /**
     * Passed to the camera layer at setup.
     */
    private boolean fullScreen=false; //视频充满屏幕.全屏.
    /**
     * Period of the frame requests in ms, 1000/encodeFps; it stays 40 until setEncoderEnable sets
     * a valid fps.
     */
    private long frameIntervalMs = 40;
    /**
     * When true, encodeFrame switches LayerShader into edit mode before preparing the encoder.
     */
    private boolean editMode=false;

	
	/**
	 * Only the layer queues are built here; runDrawLoop creates EGL and the camera layer on the
	 * draw thread, and startPreview creates the encoder.
	 */
	public ExtDrawPadCameraRunnable(Context context, int width, int height) {
		super(context,width,height);
		
		encoderStarted=false;
		
		 pendingRemovals = new ArrayList<>();
		 pendingAdds = new ArrayList<>();
	}
	
	/**
	 * Prepares yuvEncoder at the given bitrate and returns whether prepare succeeded; it also
	 * returns false when there is no encoder. With an audio line and outside segment mode the
	 * video goes to a fresh temp file so it can later be merged with the recorded audio into
	 * encodePath. On an exception the encoder is dropped and signalFrame wakes any waiter, so a
	 * caller must create a new sink before retrying.
	 */
	private boolean encodeFrame(int bitRate){
        boolean isOK=false;
        if(editMode){
            LayerShader.enableEditMode();
        }

        if (this.yuvEncoder != null) {
            try {
                if(audioLine!=null && (segmentMode==false) ){
                    tempVideoPath= FileUtils2.newTempFilePath();
                    yuvEncoder.prepare(encodeWidth ,encodeHeight,bitRate,encodeFps,tempVideoPath);
                }else{
                    yuvEncoder.prepare(encodeWidth ,encodeHeight,bitRate,encodeFps,encodePath);
                }
		        isOK = true;
            } catch (Exception e) {
                LSOLog.e("DrawPad Camera Error.", e);
                this.yuvEncoder = null;
                signalFrame();
                return isOK;
            }
        }
        return isOK;
    }

    /**
     * Renders every layer under the layers lock, pointing each at the record target when forRecord
     * is true and at the display target otherwise; the caller must already have made the matching
     * EGL surface current and set its viewport.
     */
    private void updateLayers(boolean forRecord){
        synchronized (layers){
            for(Layer layer: layers){

                if(forRecord){
                    layer.useRecordTarget();
                }else{
                    layer.useDisplayTarget();
                }

                layer.render();
            }
        }
    }

    /**
     * EGL contexts are current per thread, so GL setup can run directly only on the thread that
     * owns eglCore.
     */
    private boolean isDrawThread() {
        return Thread.currentThread() == drawThread;
    }

    /**
     * Builds the encoder, its EGL input surface, the frame timer and the audio hookup for one
     * recording or segment, then starts the encoder; it returns true once the surface exists. It
     * refuses with error 1201 when encoding is disabled, an encoder already exists or a segment
     * stop is pending. Every exit calls signalFrame so that a caller blocked in waitForFrame is
     * released.
     */
    final boolean startPreview() {
        if (!this.encoderEnabled || this.yuvEncoder != null || segmentStopped ) {
            LSOLog.w("yuvEncoder startPreview is error, may be param error or yuvEncoder is running");
            postError(1201);
        } else {
            timeAdjuster = new SpeedController();
            this.yuvEncoder = new AudioSink();

            // Retries once with a new sink at three quarters of the bitrate, because encodeFrame
            // nulled the failed one; for example 4,000,000 falls back to 3,000,000.
            if (!encodeFrame(encodeBitrate)) {
                this.yuvEncoder = new AudioSink();
                if (!encodeFrame((int) (encodeBitrate * 0.75f))) {
                    this.yuvEncoder = null;
                    postError(1201);
                    this.yuvEncoder = null;
                    timeAdjuster = null;
                    setEncodePaused(true);

                    signalFrame();
                    return false;
                }
            }
          
            // The encoder input is wrapped in the draw thread's eglCore, so the loop can switch
            // between display and encoder surfaces within one context.
            this.yuvSurface = new EglSurface(eglCore,yuvEncoder.getInputSurface());
  
            if (this.yuvSurface.create()) {
                setEncodePaused(false);
                // Counters restart so that the first frame of this recording gets time 0 and
                // passes the check against lastTimestamp -1.
                frameCount = 0;
                currentTimestamp = 0;
                lastTimestamp = -1;
                timeAdjuster.reset();
                timeAdjuster.setSpeed(encodeSpeed);
                // 帧定时器启动。每帧时间与fps有关系
                this.frameTimer = new Timer();
                // With targetFps 30 the period is 1000/30 = 33 ms, and the first task runs at
                // once.
                this.frameTimer.schedule(new FrameRequestTask(this), 0, frameIntervalMs);

                // The mic line gets the current volume and speed here; the draw loop starts it on
                // the first frame it encodes.
                if (micRecord) {
                    yuvEncoder.enableAudio();

                    // A segment stop releases the microphone line; the next segment gets a new one.
                    if (this.micLine == null) {
                        this.micLine = new MicLine();
                    }
                    this.micLine.setVolume(audioVolume);
                    this.micLine.attachEncoder(yuvEncoder);
                    this.micLine.setSampleSpeed(encodeSpeed);
                }else if(audioLine!=null && (segmentMode==true) ){
                	audioLine.prepareSegment();
                }

                // The external-audio muxer resumes, and audio timing restarts from now in
                // microseconds with no paused time counted.
                if (extraAudioEnabled && extraAudioMuxer != null){
                    extraAudioMuxer.resume();
                    audioStartTime = System.currentTimeMillis()*1000;  //us
                    pauseDuration = 0;
                }
                // A failed start leaves encoderStarted false, so waitForFrame waits only once; the
                // method still returns true because the surface exists.
                try{
                    yuvEncoder.start();
                    encoderStarted = true;
                }catch(Exception e){
                    encoderStarted = false;
                    postError(1201);
                }
                signalFrame();
                return true;
            }else {
                LSOLog.e("create yuvEncoder surface error .!!!");
                yuvSurface=null;
                postError(1201);
            }
        }
        signalFrame();
        return false;
    }
	
  /**
   * Blocks until the encoder-setup thread ends when one was launched; previewThread is cleared
   * only after a join that was not interrupted.
   */
  private void joinPreviewThread() {
      if(previewStarting){
          if(previewThread !=null){
              try {
                  previewThread.join();
                  previewThread =null;
              } catch (InterruptedException e) {
                  e.printStackTrace();
              }
          }
      }
  }

  /**
   * Blocks until the segment-stop thread ends when one is running; stopThread is cleared only
   * after a join that was not interrupted.
   */
  private void joinStopThread() {
      if(stopThreadRunning){
          if(stopThread !=null){
              try {
                  stopThread.join();
                  stopThread =null;
              } catch (InterruptedException e) {
                  e.printStackTrace();
              }
          }
      }
  }
  
  /**
   * Ends the current recording or segment: it stops audio capture, cancels the frame timer,
   * finishes and releases the encoder and its surface, and reports encodePath unless a merge is
   * still to come. The monitor on this object stops two calls from tearing down the same encoder
   * at once.
   */
  final void releaseResources() {
      synchronized (this) {
          synchronized (audioLock){
              if (micLine!=null) {
                  micLine.stop();
                  micLine.stopIfStarted();
                  micLine = null;
              }

              // When external audio carries into the next segment, its muxer is only paused and
              // the line is kept; otherwise the line is stopped, which yields the audio path for
              // the merge, and both are released.
              if(extraAudioEnabled){
                  if (extraAudioMuxer!=null){
                      extraAudioMuxer.pause();
                  }
              }else{
                  if(audioLine!=null){
                      musicRecordPath= audioLine.stop();
                      audioLine.release();
                      audioLine=null;
                  }
                  if(extraAudioMuxer!=null){
                      extraAudioMuxer.release();
                      extraAudioMuxer=null;
                  }
              }
          }

        if (frameTimer != null) {
            frameTimer.cancel();
            frameTimer = null;
        }
        
      
        
        // An exception from finish or release is printed, and the remaining teardown still runs.
        try {
        	if(yuvEncoder!=null){
        		yuvEncoder.finish(-1);  
        	    yuvEncoder.release();
        	    yuvEncoder = null;
        	}
        	
        } catch (Exception e) {
            e.printStackTrace();
        }
        	
        	
        if (timeAdjuster != null) {
            timeAdjuster.release();
            timeAdjuster = null;
        }

        if (yuvSurface != null) {
            yuvSurface.release();
            yuvSurface = null;
        }

        // When the draw loop still has to merge the temp video and audio into encodePath, it
        // reports encodePath after the merge instead.
        if(tempVideoPath==null || musicRecordPath==null || segmentMode){
            onEncodeFinished(encodePath);
        }
        
        // Clearing the flag lets startPreview accept the next segment.
        segmentStopped = false;
      }
  }
	   
  /**
   * Body of the draw thread: setup, the per-frame loop, then teardown. Each setup failure releases
   * what it built, leaves started false and signals so that startDrawPad returns; success sets
   * running and signals before the loop begins.
   */
  private void runDrawLoop() throws Exception {
	        // The encoder sizes are aligned by FrameJNI before any surface is made, so the values
	        // stored by setEncoderEnable may change here.
	        encodeHeight = FrameJNI.alignSize(encodeHeight);
	        encodeWidth = FrameJNI.alignSize(encodeWidth);
	        drawThread = Thread.currentThread();
	        
	        // Without a display surface nothing is created, and startDrawPad returns false.
	        if(this.displaySurface==null){
	            this.started = false;
	            signalFrame();
	            return;
	        }
	        
	        eglCore=new EglCore3(1);
	        displayEncoder= new EglSurface(eglCore,this.displaySurface);
	        started = displayEncoder.create();
	        
	        if (!started) {
                if (eglCore != null) {
                    eglCore.release();
                    eglCore = null;
                }
                signalFrame();
                return;
            }
	        
	        // A camera layer set through setExtCameraLayer is used as it is; otherwise one is
	        // built from the stored facing and filter.
	        if(this.cameraLayer==null){
                // The forced size follows the pad's orientation: a pad narrower than it is tall
                // gets 1080x1920, and any other pad, square included, gets 1920x1080.
                if(forceCamera1080P){
                    int cameravideo_width;
                    int cameravideo_height;
                    if(drawPadWidth < drawPadHeight){
                        cameravideo_width  =1080;
                        cameravideo_height =1920;
                    }else {
                        cameravideo_width  =1920;
                        cameravideo_height =1080;
                    }
                    LSOLog.w("force cameraLayer Size is "+cameravideo_width+" x "+cameravideo_height);
                    this.cameraLayer = new ExtCameraLayer(context, cameraFrontFacing,cameravideo_width,cameravideo_height, cameraFilter, DrawPadUpdateMode.AUTO_FLUSH);
                }else{
                    this.cameraLayer = new ExtCameraLayer(context, cameraFrontFacing,drawPadWidth,drawPadHeight, cameraFilter, DrawPadUpdateMode.AUTO_FLUSH);
                }
	        }

            this.cameraLayer.applyFullScreen(fullScreen);
            frameCount = 0;
	        // The display surface must be current before the camera layer's GL setup below.
	        displayEncoder.makeCurrent();
            //对显示窗口先做清理.
            FrameBufferHelper.setViewport(drawPadWidth,drawPadHeight);
            FrameBufferHelper.clear();
            GlUtils.clearColor(0f, 0f, 0f, 1f);
	        try {
                this.cameraLayer.initGl();
            }
            catch (Exception e) {
              if(eglCore!=null){
                  eglCore.release();
                  eglCore=null;  
               }
               if (this.cameraLayer != null) {
                  this.cameraLayer.destroy();
                  this.cameraLayer = null;
                }
	           started = false;
               signalFrame();
               return;
            }
	        	
         if (!this.cameraLayer.isPreviewing())  //判断是否打开了相机
          {
              if(eglCore!=null){
                  eglCore.release();
                  eglCore=null;
              }
               if (this.cameraLayer != null) {
                   this.cameraLayer.destroy();
                   this.cameraLayer = null;
               }
	           started = false;
               signalFrame(); //当前线程和主线程是异步的.所以有可能在打开相机时.stopDrawPad被调用进来.
               return;
          }
        
         // From here the camera is drawn, reordered and destroyed like any other layer.
         attachLayer(cameraLayer);
         
         // Set before the signal so that startDrawPad's caller sees a live pad and the add methods
         // that check running accept layers.
         running = true;
         signalFrame();

         LayerShader.init(); //显示shader
         /*对于时间戳的处理有三种:
             1.没有音频的情况下;此时的时间戳:直接用fps换算;1/fps 
             2.麦克录制的情况下; 此时的时间戳录制的开始到现在的时间差(一直在增大) .
             3.外部音频的情况下; 此时用的是java System.currentTimeMillis();
         */
         
         while (running) {
                waitForRefresh();  //等待
                
                // Queued layer changes are applied before drawing and again after encoding, so a
                // change made during one frame shows in the next.
                processLayerQueues();
               
                //被用户告知停止.
                synchronized (segmentLock) {
                    // A pending segment stop gets exactly one SegmentStopRunnable thread, since
                    // stopThreadRunning stops later passes and segmentStart from starting another.
                    if (segmentStopped && stopThreadRunning == false) {
                        stopThreadRunning = true;
                        stopThread =new Thread(new SegmentStopRunnable(this));
                        stopThread.start();
                    }
                }
                
                drawFrame();
          
                long timestamp=0;  //纳秒.

                // Without an active, unpaused recording, the else branch calls micLine.resume when
                // an encoder surface exists and the mic line's recording flag is false.
                if (encoderEnabled && !isRecordPaused()) {
                    if ( yuvSurface == null && !previewStarting) { //在创建之前不要渲染.否则时间戳无法判断.
                        // While previewStarting is true no second setup thread starts, and the
                        // encode branch below is skipped.
                        previewStarting = true;
                        previewThread = new Thread(new EncoderStartRunnable(this));
                        previewThread .start();
                    }
                    synchronized (this.drawLock) {
                        // A frame is encoded only when one is requested, refresh is not paused and
                        // setup is not in progress; frameRequested is cleared after each attempt
                        // made with the camera ready, whether or not a frame was written.
                        if( frameRequested && (!isRefreshPaused()) && (!previewStarting)   ) {
                            if (this.cameraLayer!=null && this.cameraLayer.isCameraReady()) {  //相机准备就绪，可以进行渲染。。。
                                if (yuvSurface != null) {

                                    // With a mic line, its first encoded frame starts it and gets
                                    // 0. While its recording flag is false, the time is its first
                                    // sample time scaled by a fixed factor plus the nanoseconds
                                    // since its buffer time. When the flag is true, the line
                                    // restarts and the frame gets 0.
                                    if (this.micLine!=null) {
                                    	if(!this.micLine.isStarted()){
                                    		micLine.start();
                                    		// Resetting lastTimestamp to -1 lets this frame at
                                    		// time 0 be written.
                                    		lastTimestamp=-1;  //第一帧。。
                                    		timestamp=0;
                                    	}else if(!micLine.recording){
                                    		  long elapsed = System.nanoTime() - micLine.bufferTime;
                                    		
                                    		  timestamp=(long)(micLine.firstSampleTime * 2.3219956E7F + elapsed);  //以录制的开始到现在的时间。不包含暂停时间。
                                    	}else{
                                    		  micLine.restart();
                                    		  timestamp=0;
                                    	}
                                    }else if( audioLine!=null ){
                                        if(!audioLine.isRecording()){
                                            audioLine.start();
                                            lastTimestamp=-1;  //第一帧。。
                                            audioStartTime=audioLine.startTimeUs;
                                            pauseDuration=0;
                                            timestamp=0;
                                        }else{
                                            if(audioStartTime < 0){
                                                audioStartTime=audioLine.startTimeUs;
                                            }
                                            if(audioStartTime>0){
                                                timestamp = (System.currentTimeMillis()*1000 - audioStartTime - pauseDuration)*1000;
                                                if(this.audioOffset!=0){
                                                    try{
                                                        Long.signum(audioOffset);
                                                        timestamp += this.audioOffset*1000;
                                                    }catch(Throwable throwable){
                                                        throw new IllegalMonitorStateException();
                                                    }
                                                }
                                                // The loop ends once an attached muxer reports that
                                                // it is no longer running.
                                                if(extraAudioMuxer!=null){
                                                    if(extraAudioMuxer.isRunning()==false){
                                                        running=false;
                                                    }
                                                }
                                            }else{
                                                // A start time that is still zero or less means the
                                                // line has not reported its start; the frame gets 0,
                                                // which the check below drops unless it is the first
                                                // frame.
                                                audioStartTime=audioLine.startTimeUs;
                                                LSOLog.w("audio play is too slow. drop this frame");
                                                timestamp=0; //除第一帧外。都不应该为负数的可能
                                            }
                                        }
                                    }else{
                                        // Without audio, time comes from the frame count: at 30
                                        // fps, frame 3 gives 1,000,000*3/30 = 100,000 us, times
                                        // 1000 = 100,000,000 ns; an fps of zero or less falls back
                                        // to 25.
                                        timestamp=(encodeFps <= 0? 1000000*frameCount/((long)(25)):1000000* frameCount / ((long)encodeFps)  )*1000;
                                        frameCount++;  //不用System.currenttime;防止挂在后台太久.
                                    }

                                   if (timeAdjuster != null) {
                                        timestamp =timeAdjuster.adjustTimestamp(timestamp);  //由于做了倍速变换,所以只按当前的来.
                                   }
                                   currentTimestamp=timestamp;  
                                        
                                   // Frames not later than the last written one are dropped, so
                                   // the encoder only ever receives increasing presentation times.
                                   if(currentTimestamp > lastTimestamp ) {      
                                         // Switches to the encoder surface and viewport, renders
                                         // every layer to the record target at this frame's time
                                         // in microseconds, drains the encoder, then stamps and
                                         // submits the frame before going back to the display
                                         // surface.
                                         yuvSurface.makeCurrent();
                                         FrameBufferHelper.setViewport(encodeWidth, encodeHeight);
                                         LayerShader.clearFrame(0, 0, 0, 0, 1);
                                        /*===================================================*/
                                         updateLayerTime(currentTimestamp/1000);
                                         updateDrawPadTime(currentTimestamp/1000);
                                         updateLayers(true);
                                        /*===================================================*/

                                         LayerShader.drawLayers();
                                         yuvEncoder.drain();
                                         lastTimestamp=currentTimestamp;
                                         yuvSurface.setPresentationTime(lastTimestamp);
                                         yuvSurface.swapBuffers();
                                         displayEncoder.makeCurrent();
                                         FrameBufferHelper.setViewport(drawPadWidth,drawPadHeight); //还原.
                                       }else{
                                             LSOLog.e("yuvEncoder error; drop this frame!! current TimeStamp (NS):"+currentTimestamp+" last :"+lastTimestamp );
                                       }
                               }else{
                                     LSOLog.e("yuvEncoder error; drop this frame!! current TimeStamp (NS):"+currentTimestamp+" last :"+lastTimestamp );
                               }
                               frameRequested = false;
                             }
                              // Progress, in microseconds, is posted for each requested frame
                              // while the loop is still running.
                              if(running){
                                 postProgress(currentTimestamp/1000);
                              }
                          }
                      }
                 }
                      else {
                        if (this.yuvSurface != null && micLine!=null && !micLine.recording) {
                            micLine.resume();
                        }
                 }
                 processLayerQueues();
                 // wait
                 FrameJNI.sleepMs(1);
         }//end while;

         // Teardown order: drain the encoder, release the shaders, end the recording, destroy the
         // layers and release the parent, then the display surface and finally the EGL context on
         // which the layers and encoder surface were built.
         if (this.yuvEncoder != null) {
             yuvEncoder.drain();
         }
        LayerShader.release();

        running = false;//============================================================================================
        releaseResources();
        clearLayers();

        super.release();  //调用父类

        ///释放
        if (this.displayEncoder != null) {
            this.displayEncoder.release();
            this.displayEncoder = null;
        }

        if (this.eglCore != null) {
            this.eglCore.release();
            this.eglCore = null;
        }
        
        // The stop thread is joined first so that a segment teardown cannot overlap the merge
        // below.
        joinStopThread();
         //合并录制的视频和音频到encodePath,然后删除临时的视频文件.
        if(tempVideoPath!=null && musicRecordPath!=null  && ( (segmentMode) == false  )){
            // While the merge runs, cancelWait lets a waitForFrame loop return at its next 5 s
            // wake-up.
            cancelWait = true;
            mergeAudioVideo(tempVideoPath, musicRecordPath,encodePath);
            FileUtils2.deleteFile(tempVideoPath);
            cancelWait = false;
            onEncodeFinished(encodePath);
        }
        //=============================================================================================
        displaySurface = null;
        encoderEnabled = false;
        this.cameraLayer = null;

        signalFrame();  //此处拥有同步机制.
        releaseDrawPadResources();
    }

    /**
     * Draws all layers to the screen unless refresh is paused; a failed clear posts error 1204 and
     * skips the frame. Layers get the time of the last encoded frame in microseconds, and a
     * pending snapshot is taken after drawing and before the swap.
     */
    private void drawFrame() {
        if (this.displayEncoder != null && !this.isRefreshPaused()) {
            this.displayEncoder.makeCurrent();
            FrameBufferHelper.setViewport(drawPadWidth, drawPadHeight);
            if( LayerShader.clearFrame(0.0f, 0.0f, 0.0f, 0.0f, 1)==false){  //使用默认纯色
            	 postError(1204);
                 return;
            }
            synchronized (layers) {
                for (Layer layer : layers) {
                    layer.beginFrame();
                }
            }

            
            // The refresh time is measured from the first drawn frame or the last reset, not from
            // the previous frame: if the first frame sets lastDrawTime at 1,000 ms, a frame at
            // 1,040 ms reports 40,000 us.
            if(lastDrawTime != 0 && !resetDrawTime){
            	updateRefreshTime((System.currentTimeMillis() - lastDrawTime)*1000);
            }else{
            	updateRefreshTime(0);
            	lastDrawTime=System.currentTimeMillis();
            	resetDrawTime=false;
            }   

            for (Layer layer : layers) {
                layer.setFrameTimeUs(currentTimestamp/1000);
            }
            
            updateLayers(false);
            
            LayerShader.drawLayers();
            
            if(hasSnapshotRequest()){
            	takeSnapshot();
            }
           
            this.displayEncoder.setPresentationTime(currentTimestamp);
            this.displayEncoder.swapBuffers();
        }
    }

    /**
     * Applies the queued requests on the draw thread, where GL work is allowed. Removals come
     * first (each is detached, then destroyed, followed by any remove-all request), then additions
     * (GL setup and attach in queue order), then the pending back, front and position moves, and
     * last each layer's own queued tasks and frame update. Each group holds its own lock only
     * while it runs.
     */
    private void processLayerQueues() {
        synchronized (this.pendingRemovals) {
            for (int i = this.pendingRemovals.size() - 1; i >= 0; --i) {
                Layer layer = this.pendingRemovals.get(i);
                detachLayer(layer);  //先从队列移除
                layer.destroy();
                this.pendingRemovals.remove(i);
            }
            
            this.pendingRemovals.clear();
            
            // Remove-all runs after the individual removals, under the same lock that
            // removeAllLayer uses to set it.
            if (this.removeAllPending) {
                removeAllLayersNow();
                this.removeAllPending = false;
            }
        }
       /*=====================================================================*/

        synchronized (this.pendingAdds) {
            if (this.pendingAdds.size() > 0) {
                for(int i = 0; i < this.pendingAdds.size(); ++i) {
                    Layer layer = this.pendingAdds.get(i);
                  
                    layer.initGl();
                    attachLayer(layer);
                }

                this.pendingAdds.clear();
            }

        }

       /*=====================================================================*/
        synchronized (this.frontLock) {
            // Only the latest request of each kind is applied, because each setter overwrites a
            // single field.
            if (this.bottomLayer != null) {
                moveLayerToBack(this.bottomLayer);
                this.bottomLayer = null;
            }

            if (this.topLayer != null) {
                moveLayerToFront(this.topLayer);
                this.topLayer = null;
            }

            if (this.pendingLayerPosition != null) {
                applyLayerOrderChange(this.pendingLayerPosition);
                this.pendingLayerPosition = null;
            }
        }
       /*=====================================================================*/
        synchronized (this.layers) {
            for (Layer layer : this.layers) {
                layer.runPendingTasks();
                layer.updateFrame();
            }
        }
      /*=====================================================================*/
  }

  /**
   * Destroys every queued addition, every queued removal and every attached layer, emptying all
   * three lists; teardown calls it once the loop has stopped, and it takes none of the list locks.
   */
  private void clearLayers() {

        if (this.pendingAdds.size() > 0) {
            for (int i = this.pendingAdds.size() - 1; i >= 0; --i) {
                this.pendingAdds.get(i).destroy();
                this.pendingAdds.remove(i);
            }
            this.pendingAdds.clear();
        }

        if (this.pendingRemovals.size() > 0) {
            for (int i = this.pendingRemovals.size() - 1; i >= 0; --i) {
                this.pendingRemovals.get(i).destroy();
                this.pendingRemovals.remove(i);
            }
            this.pendingRemovals.clear();
        }

        if (this.layers.size() > 0) {
            for (int i = this.layers.size() - 1; i >= 0; --i) {
                this.layers.get(i).destroy();
                this.layers.remove(i);
            }
            this.layers .clear();
        }

    }
	  /**
	   * Callers clear frameReady before the step that leads to the signal, so a signal sent
	   * before this wait begins still ends it. With the encoder started it loops in 5 s waits
	   * until signalled or cancelWait is set; otherwise it waits once, at most 5 s.
	   */
	  private void waitForFrame() {
	        synchronized(frameLock){
	        	 
	        	if(encoderStarted){
	        		while (!frameReady) {
	                    try {
	                      
	                        frameLock.wait(5000);
	                        if (cancelWait) {
	                            return;
	                        }
	                    } catch (InterruptedException e) {
	                        LSOLog.e("DrawPadCamera wait out.",e);
	                    }
		        	 }
	        	}else{
	        		try {
                        if(!frameReady){
                            frameLock.wait(5000);
                        }
                    } catch (InterruptedException e) {
                        LSOLog.e("DrawPadCamera wait out.",e);
                    }
	        	}
	        }
	    }
	  
	  /**
	   * Wakes one waiter; frameReady stays true until some caller clears it before its next wait.
	   */
	  final void signalFrame() {
	        synchronized (frameLock) {
	            frameReady = true;
	            frameLock.notify();
	        }
	    }
	  


    /**
     * Every add method follows one pattern: on the draw thread the layer is set up and attached at
     * once; from any other thread it is queued, marked pending and attached by processLayerQueues
     * in a later pass. The returned layer can be kept as a handle right away but is not drawn
     * until attached. This one does not check running.
     */
    @Override
    public BitmapLayer addBitmapLayer(Bitmap bitmap,LanSongFilter filter) {
        BitmapLayer layer = new BitmapLayer(bitmap, drawPadWidth, drawPadHeight,filter,updateMode);

        if (isDrawThread()) {
            layer.initGl();
            attachLayer(layer);
        } else {
            synchronized (pendingAdds) {
                pendingAdds.add(layer);
            }
            layer.markPendingAdd();
        }

        return layer;
    }

    /**
     * Returns null unless the pad is running.
     */
    @Override
    public CanvasLayer addCanvasLayer() {
        if (running ) {
            CanvasLayer layer = new CanvasLayer(drawPadWidth, drawPadHeight, null, updateMode);

            if (isDrawThread()) {
                layer.initGl();
                attachLayer(layer);
            } else {
                synchronized (pendingAdds) {
                    pendingAdds.add(layer);
                }
                layer.markPendingAdd();
            }
            return layer;
        } else {
            return null;
        }
    }

    /**
     * Puts a layer the caller built through the same path and always returns true.
     */
    public boolean addCustemLayer(Layer layer){
        if (isDrawThread()) {
            layer.initGl();
            attachLayer(layer);
        } else {
            synchronized (pendingAdds) {
                pendingAdds.add(layer);
            }
            layer.markPendingAdd();
        }
        return true;
    }

    @Override
    public DataLayer addDataLayer(int rgbwidth, int rgbheight) {
        DataLayer layer = new DataLayer(rgbwidth, rgbheight, drawPadWidth, drawPadHeight, null, updateMode);
        if (isDrawThread()) {
            layer.initGl();
            attachLayer(layer);
        } else {
            synchronized (pendingAdds) {
                pendingAdds.add(layer);
            }
            layer.markPendingAdd();
        }
        return layer;
    }

    /**
     * Both GIF loaders, from a resource id or from a path, return null unless the pad is running.
     */
    public GifLayer addGifLayer(int resource_id) {
        if (!running) {
            return null;
        }
        GifLayer layer =new GifLayer(context,resource_id, drawPadWidth, drawPadHeight);

        if (isDrawThread()) {
            layer.initGl();
            attachLayer(layer);
        } else {
            synchronized (pendingAdds) {
                pendingAdds.add(layer);
            }
            layer.markPendingAdd();
        }
        return layer;
    }

    public GifLayer addGifLayer(String path){
        if (!running ) {
            return null;
        }
        GifLayer layer =new GifLayer(path, drawPadWidth, drawPadHeight);

        if (isDrawThread()) {
            layer.initGl();
            attachLayer(layer);
        } else {
            synchronized (pendingAdds) {
                pendingAdds.add(layer);
            }
            layer.markPendingAdd();
        }
        return layer;
    }

    /**
     * A construction error is printed and falls through to the error log and a null result, the
     * same as when the pad is not running.
     */
    public MVLayer2 addMVLayer(LSOMVAsset2 asset2){
        if (running) {
            MVLayer2 layer = null;
            try {
                layer = new MVLayer2(asset2, drawPadWidth, drawPadHeight,  updateMode);

                if (isDrawThread()) {
                    layer.initGl();
                    attachLayer(layer);
                } else {
                    synchronized (pendingAdds) {
                        pendingAdds.add(layer);
                    }
                    layer.markPendingAdd();
                }
                return layer;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LSOLog.e("add MVLayer error!");
        return null;
    }

    /**
     * Does not check running; the layer gets only sizes, a filter and the update mode, with two
     * null source arguments.
     */
    public VideoLayer addVideoLayer(int rgbwidth, int rgbheight,LanSongFilter filter) {
        VideoLayer layer = new VideoLayer(context,null,null,rgbwidth, rgbheight, drawPadWidth, drawPadHeight, filter, updateMode);

        if (isDrawThread()) {
            layer.initGl();
            attachLayer(layer);
        } else {
            synchronized (pendingAdds) {
                pendingAdds.add(layer);
            }
            layer.markPendingAdd();
        }
        return layer;
    }

    public ViewLayer addViewLayer() {
        if (running) {
            ViewLayer layer = new ViewLayer( drawPadWidth, drawPadHeight, null,updateMode);
            if (isDrawThread()) {
                layer.initGl();
                attachLayer(layer);
            } else {
                synchronized (pendingAdds) {
                    pendingAdds.add(layer);
                }
                layer.markPendingAdd();
            }
            return layer;
        } else {
            LSOLog.e("DrawPad is not running . add ViewLayer error!");
            return null;
        }
    }

    /**
     * 在同步录制的情况下；用来根据当前的环境调整编码速度
     * @param speed
     */
    public void adjustEncodeSpeed(float speed) {
        if(timeAdjuster !=null) {
        	timeAdjuster.setSpeed(speed); 
        }
	      	   
        if(micLine!=null) {   //设置麦克风的录音速度.
            micLine.setSampleSpeed(speed);
        }
        // Stored so that the next startPreview applies the same speed to its new controller and
        // mic line.
        encodeSpeed=speed;
    }

    /**
     * The back, front, position and swap setters only record a request under frontLock;
     * processLayerQueues applies it between frames, and a second request of the same kind made
     * before then replaces the first.
     */
    public void bringToBack(Layer layer) {
        synchronized (frontLock) {
            this.bottomLayer = layer;
        }
    }

    public void bringToFront(Layer layer) {
        synchronized (frontLock) {
            this.topLayer = layer;
        }
    }

    public void changeLayerLayPosition(Layer layer, int toPosition) {
        synchronized (frontLock) {
            this.pendingLayerPosition = new LayerOrderChange(layer, toPosition);
        }
    }

    /**
     * Only clears running; it releases nothing.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (running) {
            running = false;
        }
        running = false;
    }

    public AudioLine getAudioLine() {
        return audioLine;
    }

    public ExtCameraLayer getCameraLayer() {
        return this.cameraLayer;
    }

    public MicLine getMicLine() {
        return this.micLine;
    }

    /**
     * While an audio line exists, its own path is returned; after teardown the path captured when
     * the line stopped is returned.
     */
    public String getMusicRecordPath() {
        if(audioLine!=null){
            return audioLine.getRecordPath();
        }else {
            return this.musicRecordPath;
        }
    }

    /**
     * Touch coordinates pass through unchanged in both directions.
     */
    public float getTouchX(float x) {
        return x;
    }

    public float getTouchY(float y) {
        return y;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Each layer renders between its before and after refresh hooks, without the layers lock.
     */
    @Override
    protected final void refreshAllLayers() {
        for (Layer layer : layers) {
            layer.beforeRefresh();
            layer.render();
            layer.afterRefresh();
        }
    }

    @Override
    public void pauseRecordDrawPad() {
        super.pauseRecordDrawPad();
      if(extraAudioMuxer !=null){
          extraAudioMuxer.pause();
      }
      
      // Records the pause start in microseconds so that resumeRecordDrawPad can add the pause
      // length to pauseDuration.
      pauseStartTime=System.currentTimeMillis()*1000;
    }

    @Override
    public void release() {
          releaseDrawPad();
    }

    /**
     * Stops the draw thread and blocks until its teardown signals, after waiting for any
     * encoder-setup and stop threads. frameReady is cleared before running so the loop's final
     * signal cannot be missed; when no encoder ever started, the wait ends after at most 5 s.
     */
    @Override
    public void releaseDrawPad() {
        joinPreviewThread();
        extraAudioEnabled=false;
        if (running) {
        	frameReady = false;
        	running = false;
        	setRunningState(false);
        	joinStopThread();  //在里面会置null

            pauseRecordDrawPad();
        	pauseRefreshDrawPad();
            waitForFrame();
        }

        copyEnabled = false;
        running=false;
        segmentMode=false;
        ReleaseHelper.onRelease();
    }

    @Override
    public void removeAllLayer(){
        synchronized (pendingRemovals) {
            removeAllPending=true;
        }
    }

    @Override
    public void removeLayer(Layer layer) {
        if(layer==null) {return;}

        layer.markRemoved();
        synchronized (pendingRemovals) {
            pendingRemovals.add(layer);
        }
    }

    @Override
    public void resumeRecordDrawPad(){
          super.resumeRecordDrawPad();
          if(extraAudioMuxer !=null){
              extraAudioMuxer.resume();
          }
         if(audioLine!=null){
             audioLine.resume();
         }
          // For example, a pause at 10,000,000 us and a resume at 12,500,000 us add 2,500,000 us,
          // so audio-line timestamps continue without the gap.
          pauseDuration +=System.currentTimeMillis()*1000 - pauseStartTime;
    }
	
    @Override
    public void run() {
        try {
        	runDrawLoop();
        } catch (Exception e) {
            // The teardown at the end of runDrawLoop was skipped, so the audio, frame timer,
            // encoder, layers (the camera among them) and EGL surfaces are released here.
            running = false;
            releaseResources();
            clearLayers();
            if (this.displayEncoder != null) {
                this.displayEncoder.release();
                this.displayEncoder = null;
            }
            if (this.eglCore != null) {
                this.eglCore.release();
                this.eglCore = null;
            }
            this.cameraLayer = null;
            signalFrame();
            e.printStackTrace();
            postError(1200);
            LSOLog.e("DrawPad run is error!!!" ,e);
            return;
        }
    }

    /**
     * 开始一段同步录制.
     */
    public void segmentStart() {
        segmentMode=true;
        // A stop that the draw loop has not yet taken up is started here, so it is not erased
        // below. A previous segment's stop thread must finish before the new path and state are
        // set.
        synchronized (segmentLock) {
            if (segmentStopped && stopThreadRunning == false) {
                stopThreadRunning = true;
                stopThread =new Thread(new SegmentStopRunnable(this));
                stopThread.start();
            }
        }
        if(stopThreadRunning && stopThread !=null){
            LSOLog.w("WARNNING:: warting for yuvEncoder cancel...");
            joinStopThread();
        }

        // Each segment writes to a new temp file, which segmentStop returns.
        encodePath= FileUtils2.newTempFilePath();

        musicRecordPath=null;

        segmentStopped=false;
        if(timeAdjuster!=null){
        	timeAdjuster.reset();
        }
        // Resetting to -1 lets the segment's first frame at time 0 be written.
        lastTimestamp=-1;
        
        if(!(yuvEncoder!=null || yuvSurface!=null)){   //确保当前没有编码在进行。
            setEncodePaused(false);
            frameRequested=true;  //用来请求一次编码.
        }
    }

    /**
     * 同步录制完成,等待编码结束后返回编码的文件路径.
     * @return
     */
    public String segmentStop() {
        joinPreviewThread();
         segmentMode=true;
         setEncodePaused(true);
         if(yuvEncoder!=null && yuvSurface !=null){
             // Cleared before the stop is flagged so that the signal ending the wait cannot be
             // lost.
             frameReady = false;
             synchronized (segmentLock){
                 if(audioLine!=null){
                     extraAudioEnabled=false;
                 }
                 segmentStopped = true;
             }
             synchronized (audioLock){
                 if(micLine!=null){
                     micLine.stop();
                     micLine.stopIfStarted();
                     micLine = null;
                 }
             }

             waitForFrame();
             return encodePath;  //同步。等待直到编码返回。
         }
         return null;
    }

    /**
     * Non-blocking variant that returns the path at once. enableExtraAudio takes effect only when
     * an audio line exists; it makes releaseResources pause the external audio instead of stopping
     * it, and startPreview then resumes it for the next segment.
     */
    public String segmentStop(boolean enableExtraAudio) {
        joinPreviewThread();
        setEncodePaused(true);
        segmentMode=true;
        if(yuvEncoder!=null && yuvSurface !=null){
            synchronized (audioLock){
                if(micLine!=null){
                    micLine.stop();
                    micLine.stopIfStarted();
                    micLine = null;
                }
            }
            synchronized (segmentLock){
                if(audioLine!=null){
                    extraAudioEnabled=enableExtraAudio;
                }
                segmentStopped = true;
            }
            return encodePath;
        }
        return null;
    }

    /**
     * Same as segmentStop without the wait or a result; it joins the setup thread only when one is
     * flagged as starting.
     */
    public void segmentStopAsync(){
        if(previewStarting==true && previewThread !=null){
            LSOLog.w("WARNNING: waiting yuvEncoder started" );
            joinPreviewThread();
        }
        segmentMode=true;
        setEncodePaused(true);
        if(yuvEncoder!=null && yuvSurface !=null){
             synchronized (segmentLock){
                 if(audioLine!=null){
                     extraAudioEnabled=false;
                 }
                 segmentStopped = true;
             }
             synchronized (audioLock){
                 if(micLine!=null){
                     micLine.stop();
                     micLine.stopIfStarted();
                     micLine = null;
                 }
             }
        }
    }

    /**
     * Asynchronous form of segmentStop(boolean), with no result.
     */
    public void segmentStopAsync(boolean enableExtraAudio){
        joinPreviewThread();
        setEncodePaused(true);
        this.segmentMode=true;
        if(yuvEncoder!=null && yuvSurface !=null){
                synchronized (audioLock){
                    if(micLine!=null){
                        micLine.stop();
                        micLine.stopIfStarted();
                        micLine = null;
                    }
                }
                synchronized (segmentLock){
                    if(audioLine!=null){
                        extraAudioEnabled=enableExtraAudio;
                    }
                    segmentStopped = true;
                }
          }
    }

    /**
     * The volume is applied to the current mic line and kept for the lines that later segments
     * create.
     */
    public void setAudioVolume(float value) {
	   this.audioVolume=value;
	   if(this.micLine!=null){   //设置麦克风的录音音量
	       this.micLine.setVolume(value);
	   }
    }

    /**
     * 设置相机的参数;
     * @param frontFacing
     * @param filter
     */
    public void setCameraParam(boolean frontFacing,LanSongFilter filter){
         // Read only when runDrawLoop builds the camera layer, so a change affects only a layer
         // built on a later start.
         cameraFrontFacing = frontFacing;  
         cameraFilter=filter;
    }

    public void setDisplaySurface(View parentView,Surface surface) {
	       // parentView is not used.
	       this.displaySurface=surface;
    }

    @Override
    public void setEditModeVideo(boolean enable) {
        this.editMode =enable; 
    }


    /**
     * The values are stored even when invalid, and any value that is not positive leaves encoding
     * disabled. The frame-request period is 1000/fps in whole ms: 30 fps gives 33 ms and 25 fps
     * gives 40 ms.
     */
    public void setEncoderEnable(int rgbw, int rgbh, int bitRate,int targetFps,String dstPath){
        this.encodePath=dstPath;
        this.encodeWidth = rgbw;
        this.encodeHeight = rgbh;
        this.encodeBitrate = bitRate;
        this.encodeFps = targetFps;

        if(rgbw<=0 || rgbh<=0 || bitRate<=0 || targetFps<=0){
            this.encoderEnabled = false;
            LSOLog.w("set yuvEncoder enable error. may be some param is error.");
        }else{
            this.encoderEnabled = true;
            frameIntervalMs = (1000/targetFps);
        }
    }

    public void setExtCameraLayer(ExtCameraLayer layer){
        // Set before startDrawPad, this layer replaces the camera layer that runDrawLoop would
        // otherwise build.
        this.cameraLayer=layer;
    }

    /**
     * 把视频或摄像头充满屏幕.
     * @param full
     */
    public void setFullScreen(boolean full) {
        fullScreen= full;
    }

    public AudioLine setRecordExtraMp3(String audioPath){
        return setRecordExtraMp3(audioPath,0); //默认为0;
    }

    /**
     * Returns null if the file cannot be probed or has no audio track. Otherwise it turns off the
     * microphone and, only if no audio line exists yet, creates one with the file's channels,
     * sample rate and bitrate and starts a muxer on it; an existing line is returned unchanged. A
     * zero offset keeps any earlier offset.
     */
    public AudioLine setRecordExtraMp3(String audioPath, long audioOffset) {
        BoxMediaInfo info=new BoxMediaInfo(audioPath);
        if(info.prepare()){
            if(info.hasAudio()){
                synchronized (audioLock){
                    if(micRecord){
                        micRecord=false;
                        if(micLine!=null){
                            micLine.stopIfStarted();
                            micLine=null;
                        }
                    }
                    if(audioLine==null){
                        audioLine =new AudioLine(info.aChannels,info.aSampleRate,info.aBitRate);
                        audioLine.prepare();

                        extraAudioMuxer = new AudioMuxer(audioPath,audioLine);
                        extraAudioMuxer.start();  //启动
                    }

                    if(audioOffset!=0){
                        this.audioOffset=audioOffset;  //按微妙为单位的时间偏移.
                    }

                    return audioLine;
                }

            }
        }
        return null;
    }

    public AudioLine setRecordExtraPcm(boolean recordPcm,int channelCount,int sampleRate,int bitrate){
        // With recordPcm false it returns null and changes nothing.
        if(recordPcm) {
            synchronized (audioLock) {
                if(micRecord){
                    micRecord=false;
                    if(micLine!=null){
                        micLine.stopIfStarted();
                        micLine=null;
                    }
                }
                // The PCM line replaces any earlier audio line and its muxer; it has no muxer of
                // its own.
                if(extraAudioMuxer!=null){
                    extraAudioMuxer.release();
                    extraAudioMuxer=null;
                }
                if(audioLine!=null){
                    audioLine.release();
                    audioLine=null;
                }
               audioLine=new AudioLine(channelCount,sampleRate,bitrate);
               audioLine.prepare();
               return audioLine;
            }
        }else {
            return null;
        }
    }

    /**
     * 开始麦克录音
     * @param enable
     */
    public MicLine setRecordMic(boolean enable) {
	         micRecord = enable;
	         
	         // Enabling the microphone drops any external audio line and its muxer.
	         if(enable){
                 if(extraAudioMuxer!=null){
                     extraAudioMuxer.release();
                     extraAudioMuxer=null;
                 }
                 if(audioLine!=null){
                     audioLine.release();
                     audioLine=null;
                 }
             }

             // Any earlier mic line is stopped, whether the microphone is being enabled or
             // disabled.
             if(micLine!=null){
                 micLine.stopIfStarted();
                 micLine=null;
             }

	         // A MicLine exists only while the microphone is enabled: the encode loop takes its
	         // timestamps and starts it whenever one exists.
	         if(enable){
	             micLine=new MicLine();
	         }
	         
	         return micLine;
	            
	 }

    @Override
    public void setUpdateMode(DrawPadUpdateMode updateMode, int fps) {
        // Ignored; the pad keeps its fixed update mode and the fps given to setEncoderEnable.
        LSOLog.e("setUpdateMode is not used" );
    }

    @Override
    public boolean startDrawPad() {
        if (!running) {
            setRunningState(true);
            frameReady = false;
            new Thread(this).start();
            waitForFrame();
        }
        return started;
    }

    @Override
    public void stopDrawPad(){
    	releaseDrawPad();
    }

    public void swapTwoLayerPosition(Layer layer1,Layer layer2){
        synchronized (this.frontLock){
            this.pendingLayerPosition  =new LayerOrderChange(layer1, layer2);
        }
    }
}
