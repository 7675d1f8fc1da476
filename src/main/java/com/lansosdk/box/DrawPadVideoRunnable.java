/*
 * Renders one source video through a stack of GL layers into an encoder on a dedicated thread,
 * then joins audio into the output file. startDrawPad starts a thread that executes run() and
 * blocks in waitFrameReady until run() signals. That signal comes either on failure or once the
 * main video layer is attached. stopDrawPad, cancelDrawPad and releaseDrawPad clear running and
 * block again until run() signals at its end. Other threads queue layer additions, removals and
 * reorders into pending fields guarded by locks, and the draw thread applies them at the top of
 * each loop pass. After the loop, audio from AudioMixer or from the source is muxed with the
 * video-only temp file through BoxVideoEditor argument arrays.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Build;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.List;

public class DrawPadVideoRunnable extends DrawPad implements Runnable {

	/**
	 * Source video, decoded by the main video layer and also used as the audio source in
	 * prepareSources and run.
	 */
	private String videoPath;
	private final String outputPath;

	private VideoLayer mainVideoLayer;
	private AudioSourceLayer mainAudioLayer = null;

	/**
	 * Used in drawFrame to reject frames whose pts fails its check before anything is drawn or
	 * encoded.
	 */
	private FrameTimeChecker ptsChecker=new FrameTimeChecker(" ");
	/**
	 * Assigned at the start of the GL work in run(); until then isDrawThread is false for every
	 * caller, so all added layers are queued.
	 */
	private Thread drawThread;
	/**
	 * Guards the three single-slot reorder requests pendingLayerOrder, pendingBackLayer and
	 * pendingFrontLayer.
	 */
	private Object auxLock = new Object();

	/**
	 * Removal queue filled from any thread; its monitor also guards clearAllPending.
	 */
	private ArrayList<Layer> pendingRemoveLayers;
	/**
	 * Layers created off the draw thread wait here until applyPendingChanges prepares their GL
	 * state and attaches them.
	 */
	private ArrayList<Layer> pendingAddLayers;

	private AudioMixer audioMixer = null;

	/**
	 * Video-only encoder target used whenever audio will be muxed in afterwards; it is registered
	 * in tempFileList.
	 */
	private String tempVideoPath = null;
	/**
	 * Handshake flag between the caller and the draw thread; it is always changed under frameLock,
	 * and each wait consumes one signal.
	 */
	private volatile boolean frameReady = false;
	private final Object frameLock = new Object();
	/**
	 * Set by removeAllLayer and applied, then reset, on the draw thread under the
	 * pendingRemoveLayers lock.
	 */
	private boolean clearAllPending;
	private AeExporter encoder;
	/**
	 * Value returned by startDrawPad; it is false until run() has started the encoder.
	 */
	private boolean encoderReady = false;

	private float frameRate = 25.0f;

	private LanSongFilter videoFilter = null;
	private int videoWidth;
	private int videoHeight;
	private int mEncoderBitrate = 0;

	/**
	 * Loop condition of run(); clearing it from another thread ends drawing after the current
	 * pass.
	 */
	private volatile boolean running=false;

	/**
	 * Pts of the last frame taken from the main video layer; it is -1 before the first frame.
	 */
	private long currentPtsUs=-1;
	/**
	 * Set when updateLayers takes a new pts from the main layer, and cleared once that frame has
	 * been drawn.
	 */
	private boolean hasNewFrame=false;
	private DrawPadUpdateMode updateMode=DrawPadUpdateMode.ALL_VIDEO_READY;
	private BoxMediaInfo mediaInfo;

	
	/**
	 * prepareSources runs here while startTimeUs and durationUs still hold 0, so the main audio
	 * layer covers the whole file.
	 */
	public DrawPadVideoRunnable(Context context, String _videoPath,int encoderWidth, int encoderHeight,
			int encoderBitrate, LanSongFilter videoFilter, String _outputPath) {

		super(context, encoderWidth, encoderHeight);
		this.videoPath = _videoPath;
		pendingRemoveLayers = new ArrayList<Layer>();
		pendingAddLayers = new ArrayList<Layer>();

		this.videoFilter = videoFilter;
		this.mEncoderBitrate = encoderBitrate; 

		this.outputPath = _outputPath;
		
		prepareSources();
	}

	/**
	 * startTimeUs is assigned before prepareSources, so the main audio layer starts at that
	 * offset.
	 */
	public DrawPadVideoRunnable(Context context, String _videoPath,long _startTimeUs,int encoderWidth, int encoderHeight,
			int encoderBitrate, LanSongFilter videoFilter, String _outputPath) {

		super(context, encoderWidth, encoderHeight);
		this.videoPath = _videoPath;
		pendingRemoveLayers = new ArrayList<Layer>();
		pendingAddLayers = new ArrayList<Layer>();

		this.videoFilter = videoFilter;
		this.mEncoderBitrate = encoderBitrate; 

		this.outputPath = _outputPath;
		
		this.startTimeUs=_startTimeUs;
		prepareSources();
	}

	/**
	 * Builds the mixer and the main audio layer. Without an audio track it creates a silent layer
	 * of durationUs, or of the media duration minus startTimeUs. With a track it reads videoPath
	 * from startTimeUs for aDuration seconds converted to microseconds, so 12.5 s becomes
	 * 12,500,000.
	 */
	private void prepareSources() {

        mediaInfo = new BoxMediaInfo(videoPath);
        mediaInfo.prepare();

        audioMixer = new AudioMixer();  
        AudioSourceLayer layer;
		if (!mediaInfo.hasAudio()) {
			 if(durationUs > 0){
		           layer = audioMixer.createSilentLayer(durationUs);
		     }else{
		    	 layer = audioMixer.createSilentLayer(mediaInfo.getDurationUs()-startTimeUs);  
		     }
			
		}else{
	         layer = audioMixer.createMainLayer(videoPath, startTimeUs, (long)(mediaInfo.aDuration*1000f*1000f));  
		}
		mainAudioLayer = layer;
	}


    /**
     * Layers built on this thread may call prepareGL directly, because the encoder's GL context is
     * current here.
     */
    private boolean isDrawThread(){
    	return Thread.currentThread() == drawThread;
    }

    /**
     * Takes the audio of input 0 and the video of input 1 and stream-copies both without
     * re-encoding. aac_adtstoasc converts ADTS AAC into the form an MP4 container stores. It
     * returns the editor's result code.
     */
    private  static int muxAudioTrack(String aacAudioPath,String noAudioVideoPath,String outputVideoPath){
    	
    	 List<String> commands = new ArrayList<>();

		 commands.add("-i");
		 commands.add(aacAudioPath);
	     commands.add("-i");
	     commands.add(noAudioVideoPath);
	     commands.add("-map");
	     commands.add("0:a");
	     commands.add("-map");
	     commands.add("1:v");
	     
	     commands.add("-acodec");
	     commands.add("copy");
	     
		 commands.add("-vcodec");
		 commands.add("copy");
		 
		 commands.add("-absf");
		 commands.add("aac_adtstoasc");
		 
	     commands.add("-y");
	     commands.add(outputVideoPath);
	     // Converts the list into the String[] form that executeVideoEditor takes.
	     String[] command = new String[commands.size()];

	     for (int i = 0; i < command.length; i++)
			command[i] = commands.get(i);
	     
	     BoxVideoEditor editor= new BoxVideoEditor();
	     return editor.executeVideoEditor(command);
    }
 
	    /**
	     * Muxes the encoded video (input 0) with the mixed audio (input 1), stream-copying both.
	     */
	    private int muxVideoTrack(String noAudioVideoPath,String audioPath,String outputVideoPath){ 
	    	
	       	 List<String> commands = new ArrayList<>();
	    	 commands.add("-i");
	    	 commands.add(noAudioVideoPath);
	      
	    	 commands.add("-i");
	    	 commands.add(audioPath);

			 //按已编码的时长限制输出长度.
			 if(encodedDurationUs>0){
		  		float durationSec =encodedDurationUs / 1000000f;
		  		// The cap is only added past one second: encodedDurationUs 4,200,000 gives "-t
		  		// 4.2", while 800,000 adds no cap.
		  		if(durationSec >1){
		  			commands.add("-t");
		  			commands.add(String.valueOf(durationSec));		
		  		}
			 }
	    	 
	    	 commands.add("-vcodec");
	    	 commands.add("copy");

			 commands.add("-acodec");
			 commands.add("copy");

	    	 commands.add("-y");
	    	 commands.add(outputVideoPath);
	    	 
	    	 String[] command = new String[commands.size()];
	    	 for (int i = 0; i < command.length; i++)
	    	  command[i] = commands.get(i);
	    	 BoxVideoEditor editor= new BoxVideoEditor();
	    	 return editor.executeVideoEditor(command);
	    }

	/**
	 * The loop guards against spurious wakeups. Clearing the flag means the next wait needs a
	 * fresh signal. An interrupt does not end the wait; it is re-asserted after the flag is
	 * consumed.
	 */
	private void waitFrameReady() {
		boolean interrupted = false;
		synchronized (frameLock) {
			while (!frameReady) {
				try {
					frameLock.wait();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
			frameReady = false;
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}
	/**
	 * A single notify suffices because only the thread inside startDrawPad or a stop call waits on
	 * frameLock.
	 */
	private void signalFrameReady() {
		synchronized (frameLock){
			frameReady = true;
			frameLock.notify();
		}
	}
	
	/**
	 * encoderReady is cleared before the signal, so a blocked startDrawPad returns false after
	 * error 1200 is sent.
	 */
	private void notifyFailure(){
		 encoderReady = false;
		 sendError(1200);
		 signalFrameReady();
	}

	/**
	 * Runs on the draw thread because prepareGL and releaseGL need the current GL context.
	 * Removals are applied first, and a clear-all supersedes individual removals. Additions
	 * follow, then reorders, so a reorder can refer to a layer attached in the same pass.
	 */
	private void applyPendingChanges() {
		synchronized (pendingRemoveLayers){
			if (clearAllPending) {
				clearLayers();
                pendingRemoveLayers.clear();
                clearAllPending = false;
			} else if (pendingRemoveLayers.size() > 0) {
				// Iterating backwards lets remove(i) drop entries without shifting ones not yet
				// visited.
				for ( int i = pendingRemoveLayers.size() - 1; i >= 0; -- i) {
					Layer layer = pendingRemoveLayers.get(i);
					detachLayer(layer);
			        layer.releaseGL();
			        pendingRemoveLayers.remove(i);
				}
				pendingRemoveLayers.clear();
			}
		}
		
		//add pending layers to the draw list.
		synchronized (pendingAddLayers){
			if (pendingAddLayers.size() > 0) {
				for (int i = 0; i < pendingAddLayers.size(); ++ i) {
					Layer layer = pendingAddLayers.get(i);
					layer.prepareGL();
					attachLayer(layer);
				}
			  pendingAddLayers.clear();
		   }
	    }
		
		synchronized (auxLock) {
			// Order change first, then move-to-back, then move-to-front; when requests combine, a
			// later step can override an earlier one.
			if (pendingLayerOrder != null) {
				applyLayerOrder(pendingLayerOrder); 
				pendingLayerOrder = null;
			}
			if (pendingBackLayer != null) {
				moveToBack(pendingBackLayer);
				pendingBackLayer = null;
			}
			if (pendingFrontLayer != null) {
				moveToFront(pendingFrontLayer);
				pendingFrontLayer = null;
			}
		}
	}

	/**
	 * Releases GL state for queued additions, queued removals and attached layers, leaving all
	 * three lists empty; it is called after the loop and on the exception path.
	 */
	private void releaseLayers() {
	
		if (pendingAddLayers.size() > 0) {
			for (int i = pendingAddLayers.size() - 1; i >= 0; -- i) {
				 Layer layer = pendingAddLayers.get(i);
		         layer.releaseGL();
		         pendingAddLayers.remove(i);
			}
			pendingAddLayers.clear();
		}
		if (pendingRemoveLayers.size() > 0) {
			for (int i = pendingRemoveLayers.size() - 1; i >= 0; -- i) {
				Layer layer = pendingRemoveLayers.get(i);
				layer.releaseGL();
		        pendingRemoveLayers.remove(i);
			}
			pendingRemoveLayers.clear();
		}
		
		if (layerList.size() > 0) {
			for (int i = layerList.size() - 1; i >= 0; -- i) {
				Layer layer = layerList.get(i);
				layer.releaseGL();
				layerList.remove(i);
			}
			layerList.clear();
		}
	}
	
	/**
	 * pollEncodedPts returning -2 is treated as an encoder failure: error 1203 is sent and the
	 * loop stops. A positive value becomes encodedDurationUs, which later caps the muxed length.
	 */
	private void checkEncoderStatus(){

	    AeExporter audioExporter = encoder;
	    
	    mainVideoLayer.isEnd();
	    	
	    long encodePtsUs = audioExporter.pollEncodedPts(); 
	    if (encodePtsUs == -2) {
	       	sendError(1203);
	       	running=false;
	    }
	    if(encodePtsUs>0){
	       	encodedDurationUs = encodePtsUs;
	    }
	}
	
	/**
	 * Drains encoded video output first, then lets the mixer process pending audio.
	 */
	private void drainEncoders() throws Exception { 
		 encoder.drain();
	     if(audioMixer!=null){
	    	 audioMixer.process(); 
	     }
    }
	
	private long encodedDurationUs=0;
	
	private boolean shouldStop(){ 
		return isPausing() || isStopping();
	} 
	
	/**
	 * Stamps every layer with the main frame's pts and runs the frame tasks. It then binds the
	 * frame buffer, draws all layers under this object's lock and encodes at that pts. A failed
	 * bind sends error 1204 and skips the frame.
	 */
	private void drawFrame(){
		 
		 if(isPausing()){
			 return;
		 }
		 
		 if(!ptsChecker.isValidPts(currentPtsUs)){
			 LSOLog.w("WARNNING:: "+" check video pts Error. ignore this frame");
			 return;
		 }
		 long ptsUsec = currentPtsUs;
	     for (Layer layer : layerList) {
	    	 layer.setPts(ptsUsec);
	     }			  

		  runFrameTasks(ptsUsec);
		  updateFramePts(ptsUsec);

		 if(!LayerShader.bindFrameBuffer(bgRed, bgGreen, bgBlue, bgAlpha,2)){
			 sendError(1204);
			 return;
		 }
		 synchronized(this){

			 if (encoder != null) {
	            for (Layer layer : layerList) {
					layer.drawLayer(); 				 
					layer.drawFinished();
	            }
			  }
		 }

		 LayerShader.submitFrame();

		 AeExporter audioExporter  =  encoder ;
		 if(audioExporter != null){
			 audioExporter.encodeFrame(ptsUsec);			
		 }
		 
		 postProgress(ptsUsec);

        // Reaching the requested length ends the loop: with durationUs 5,000,000, a frame at pts
        // 5,000,000 clears running after it is encoded.
        if(durationUs>0 && ptsUsec >= durationUs){
		   running = false; 	 
	    }

	}
	
	/**
	 * Only the main video layer's pts drives the timeline, and a negative pts means no new frame
	 * yet. MVLayers are refreshed on every pass whether or not a frame arrives.
	 */
	private void updateLayers() {
        for (Layer layer : layerList) {
        	if(layer instanceof VideoLayer){            	
            	VideoLayer vLayer=(VideoLayer)layer;
            	long inPts=vLayer.getFramePts();  
            	if(inPts>=0){
            		if(vLayer==mainVideoLayer){
            			currentPtsUs = inPts;
            		    hasNewFrame=true;  		
            		}
            	}
            }
        	
        	if(layer instanceof MVLayer){
        		MVLayer mvLayer=(MVLayer)layer;
        		mvLayer.refresh();
        	}
        }
   }

	/**
	 * Busy-spins without sleeping until every video layer reports that decoding is finished, so
	 * the draw thread is held here until all decoders catch up.
	 */
	private void waitVideoLayersReady(){

		for (Layer layer : layerList) {
			if(layer instanceof VideoLayer){
				VideoLayer vLayer=(VideoLayer)layer;
				//等待视频图层解码完成.
				while(vLayer.isDecoding()){
				};
			}
		}
	}
    
    /**
     * Advances secondary video layers and redraws canvas layers. The returned flag reflects the
     * last non-main video layer visited, or false if there is none.
     */
    private boolean updateOtherLayers(){
  
 	   boolean canDraw = false;
 	   for (Layer layer : layerList) {
 	        if (layer != mainVideoLayer) {
 	        	if(layer instanceof VideoLayer  ){
 	        		VideoLayer vLayer=(VideoLayer)layer;
 	        		canDraw = vLayer.isFrameReady();
 	            	vLayer.updateFrame();
 	            }
 	        	if(layer instanceof CanvasLayer){
 	        		CanvasLayer canvasLayer=(CanvasLayer)layer;
 	        		canvasLayer.drawCanvas(); 
 	        	}
 	        }
 	   }
 	   
 	  return canDraw;
 }
	
	@Override
	public void setUpdateMode(DrawPadUpdateMode mode, int fps) {
		 synchronized(this){
			  
		 }
	}
	
	/**
	 * Same pattern in every add method: on the draw thread the layer is attached at once;
	 * otherwise it is queued and marked pending until the next loop pass.
	 */
	@Override
	public BitmapLayer addBitmapLayer(Bitmap bitmap,LanSongFilter filter){
		BitmapLayer layer=new BitmapLayer(bitmap, padWidth, padHeight,filter,updateMode);
        if(isDrawThread()){
        	layer.prepareGL();
        	attachLayer(layer);
        }else{ 
        	synchronized (pendingAddLayers){
        		pendingAddLayers.add(layer);
        	}
        	layer.markPending();
        }
       return layer; 
   }

	@Override
	public CanvasLayer addCanvasLayer(){
		CanvasLayer layer=new CanvasLayer(padWidth, padHeight, null, updateMode);
        if(isDrawThread()){
        	layer.prepareGL();
        	attachLayer(layer);
        }else{ 
        	synchronized (pendingAddLayers){
        		pendingAddLayers.add(layer);
        	}
        	layer.markPending();
        }
       return layer; 
	}

	@Override
	public DataLayer addDataLayer(int dataWidth, int dataHeight){
		DataLayer layer=new DataLayer(dataWidth, dataHeight, padWidth, padHeight, null, updateMode);
        if(isDrawThread()){
        	layer.prepareGL();
        	attachLayer(layer);
        }else{ 
        	synchronized (pendingAddLayers){
        		pendingAddLayers.add(layer);
        	}
        	layer.markPending();
        }
       return layer; 
	}
	
	/**
	 * The GIF comes from an app resource id here, and from a file path in the overload below.
	 */
	public GifLayer addGifLayer(int gifResId){
		GifLayer layer=new GifLayer(context,gifResId, padWidth, padHeight);
        if(isDrawThread()){
        	layer.prepareGL();
        	attachLayer(layer);
        }else{ 
        	synchronized (pendingAddLayers){
        		pendingAddLayers.add(layer);
        	}
        	layer.markPending();
        }
       return layer; 
	}

	public GifLayer addGifLayer(String gifPath){
		GifLayer layer=new GifLayer(gifPath, padWidth, padHeight);
        if(isDrawThread()){
        	layer.prepareGL();
        	attachLayer(layer);
        }else{ 
        	synchronized (pendingAddLayers){
        		pendingAddLayers.add(layer);
        	}
        	layer.markPending();
        }
       return layer; 
	}

	/**
	 * Any exception while building the MV asset or layer is printed, and null is returned instead
	 * of a layer.
	 */
	public MVLayer addMVLayer(String colorPath, String maskPath){
		try {
			MVLayer layer=new MVLayer(new LSOMVAsset(colorPath, maskPath), padWidth, padHeight, updateMode);
	        if(isDrawThread()){
	        	layer.prepareGL();
	        	attachLayer(layer);
	        }else{ 
	        	synchronized (pendingAddLayers){
	        		pendingAddLayers.add(layer);
	        	}
	        	layer.markPending();
	        }
	       return layer; 
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

  
 /**
  * 在运行中增加一个视频图层, 如果视频含有音频, 同时加入音频.
  * @param videoPath
  * @param filter
  * @return
  */
    public VideoLayer addVideoLayer2(String videoPath,LanSongFilter filter){
    	
        // Returns null when the pad is not running or the file cannot be parsed.
        BoxMediaInfo mediaInfo2 = new BoxMediaInfo(videoPath);
        if(running && mediaInfo2.prepare()){
        	
 	         int w =0;
	         int h=0;
	         // On Lollipop and later the rotated frame's dimensions are swapped; below that, codec
	         // dimensions are kept and the layer is rotated further down.
	         if(mediaInfo2.vRotateAngle == 90 || mediaInfo2.vRotateAngle == 270){  //如果旋转信息角度是90或270度.
	        	 if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
	        		 w = mediaInfo2.vCodecWidth;
	        		 h = mediaInfo2.vCodecHeight;
	 	      	}else{
	 	      		 w = mediaInfo2.vCodecHeight;
	        		 h = mediaInfo2.vCodecWidth;
	 	      	} 
	         }else{
	        	 w = mediaInfo2.vCodecWidth;
	        	 h = mediaInfo2.vCodecHeight;
	         }
	         
	         VideoLayer layer=new VideoLayer(videoPath, w,h, padWidth, padHeight, filter,updateMode);
		     if(isDrawThread()){
		        layer.prepareGL();
		        attachLayer(layer);
		     }else{ 
		        synchronized (pendingAddLayers){
		        	pendingAddLayers.add(layer);
		        }
		        layer.markPending();
		    }
		    
		    //Android 5.0以下的版本需要自己设置旋转角度.
    		  if(mediaInfo2.vRotateAngle == 90 || mediaInfo2.vRotateAngle== 270){
        	    	if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
        	    	    if(mediaInfo2.vRotateAngle== 90){
        	    	    	layer.setRotate(90); 
        	    	    }
        	    	    else{
        	    	    	layer.setRotate(270);
        	    	    }
        	    	}
    	      }

    		  // The file's audio goes through addAudioLayer, which returns null if the mixer was
    		  // already dropped.
    		  if(mediaInfo2.hasAudio()){  //如果有音频,我们让音轨也加入.
    			  addAudioLayer(videoPath);
    		  }
    	      return layer; 	
        }else{
        	return null;
        }
   }
   
    /**
     * Single slot: if several calls arrive before the next loop pass, only the last one is
     * applied.
     */
    public void bringToBack(Layer layer){
 	   synchronized(auxLock){
  	            pendingBackLayer = layer;
 	   }
    }

    public void bringToFront(Layer layer) {
 	   synchronized(auxLock){
 		 pendingFrontLayer = layer;
 	   }
    }



    public AudioLayer getMainAudioLayer() {
	        return mainAudioLayer;
    }
    

    public VideoLayer getMainVideoLayer() {
	       return mainVideoLayer;
    }

    
    public AudioLayer addAudioLayer(String audioPath) {

		if(audioMixer!=null){
			AudioLayer layer= audioMixer.addAudioFile(audioPath); 
		    if(layer !=null){
		    	hasAudioLayer=true;
		    } 
		    return layer;
		}else{
			return null;
		}
    }
    
    public AudioLayer addAudioLayer(String audioPath, long startTimeUs, long durationUs) {
 
     if (audioMixer!=null) {   
    	AudioLayer layer=audioMixer.addAudioSegment(audioPath, startTimeUs, 0,durationUs); 		
		if(layer !=null){  
		   hasAudioLayer=true;
		}
	    return layer;  
	  }else{  
	     return null; 
	  } 
    }

    public AudioLayer addAudioLayer(String audioPath, long startTimeUs, long fileStartTimeUs, long durationUs) {
 
     if (audioMixer!=null) {   
    	AudioLayer layer=audioMixer.addAudioSegment(audioPath, startTimeUs, fileStartTimeUs,durationUs); 		
		if(layer !=null){  
		   hasAudioLayer=true;
		}
	    return layer;  
	  }else{  
	     return null; 
	  } 
    }

    private Layer pendingBackLayer = null;
    private Layer pendingFrontLayer = null;
    private LayerOrderChange pendingLayerOrder = null;
    private Object layerLock=new Object();
    /**
     * Unlike bringToBack, the first pending request wins; later calls are dropped until the draw
     * thread consumes it.
     */
    public void changeLayerPosition(Layer layer, int index) {
  	    synchronized(auxLock){
  		    if(pendingLayerOrder==null){
  		       pendingLayerOrder = new LayerOrderChange(layer, index);
  		    }
  	     }
   }
    

    public void swapTwoLayerPosition(Layer layer,Layer otherLayer){
  
	    synchronized(auxLock){
	       if(pendingLayerOrder==null  ){
	         pendingLayerOrder = new LayerOrderChange(layer, otherLayer);
	       }
	    }
   } 
    
    /**
     * Blocks until run() signals at its end. The cancelled flag makes run release the mixer
     * instead of mixing, and skip postCompleted. If the pad is not running, it returns at once.
     */
    public void cancelDrawPad(){
    	
    	 if(running){
  		    setStarted(false);
  		    cancelled=true;
  		    running=false;
  		    this.waitFrameReady();
   	     }
	     drawPadRunning=false;
	     running=false;
    }
    
    /**
     * Does not set cancelled, so run still mixes audio and reports completion before signalling.
     */
    @Override
    public void release(){
    	if(running){
    	   running=false;
    	   this.waitFrameReady();
    	}
    	running=false;
    }

    private String extractedAudioPath=null; 
    private long startTimeUs = 0;
	private long durationUs=0;

    /**
     * 设置合成后的目标区域大小.
     * @param wid
     * @param height
     */
    public void setScaleValue(int wid,int height){
         // Applied only while stopped. Sizes above 2,088,960 pixels (1920×1088) are halved, so
         // 3840×2160 becomes 1920×1080.
         if(wid>0 && height>0){
        	if(!isRunning()){
		        if(wid * height > 2088960){
		    	    	padWidth = wid / 2;
		    	    	padHeight = height /2;
		    	    	LSOLog.w(" setScaleValue  size biggeer than 1080P. divide to : "+ wid + " x "+height +" ===>"+padWidth + " x "+padHeight);
		    	}else{
	        	       padWidth = wid;
	        	       padHeight = height;
		    	} 
        	}  
         }
    }

    private boolean hasAudioLayer=false;

    /**
     * Zero, or autoBitrate, makes run replace this with MediaUtils.suggestBitrate for the pad
     * area.
     */
    public void setEncoderBitrate(int bitrate){
    	this.mEncoderBitrate = bitrate;
    }
	/**
	 * 忽略视频中的音频. 如果视频中含有音频, 不调用该函数, 默认会把音频抽取并合并到新的视频中.
	 */
	public void setIngoreAudio(){
		// Only before start. With the mixer gone, run takes the extraction-and-mux path whenever
		// the source has an audio track.
		if(audioMixer!=null){
			if(!isRunning()){
				audioMixer.release(); 
				audioMixer=null; 
			} 
		}
	}

    /**
     * Only affects the video layer, audio extraction and the cut range; the main audio layer was
     * already created at construction with the earlier start time.
     */
    public void setStartTimeUs( long timeUs){
        if(timeUs >0 ){
           startTimeUs = timeUs;
        }
    }
    
    public void setDurationTimeUs( long timeUs){
    	// Must fit after startTimeUs: with vDuration 10 s and start 2,000,000, the largest
    	// accepted value is 8,000,000; other values are ignored.
    	if(timeUs>0  && timeUs<=  (mediaInfo.vDuration*1000000f -startTimeUs)){
    		durationUs=timeUs;
    	}
    }

    public void setVideoFilter(LanSongFilter filter){
    	videoFilter = filter;
    }

    @Override
    public boolean startDrawPad(){
	   	// If already running, returns the current encoderReady without starting another thread.
	   	if(!running){
		   	setStarted(true);
		    // Reset so that a signal left over from an earlier run cannot release this wait early.
		    frameReady = false;
		    Thread audioPadThread = new Thread(this);
		    audioPadThread.start();
		    this.waitFrameReady();
	   	 }
	   	return encoderReady;
    }
    
    public boolean startDrawPad(boolean ignoreInvalidateFrame) {
    	   this.setIgnoreInvalidFrame(ignoreInvalidateFrame);
   	       return this.startDrawPad();
    }

    public boolean isRunning(){
		    return running;
    }

    @Override
    public void stopDrawPad() {
    	
		// Same sequence as cancelDrawPad: mark cancelled, end the loop, then block until run()
		// signals that it has finished.
		if(running){
	  		 setStarted(false);
			 cancelled=true;
			 running=false;
			 this.waitFrameReady();
		}
		
    	drawPadRunning = false;
    	running = false;
    }

	
	@Override
	public void removeLayer(Layer layer) {
	  
	   // Marked now, but GL release happens on the draw thread at the next pass.
	   if(layer != null ){
		  layer.markRemoved();
		  synchronized (pendingRemoveLayers){
			 pendingRemoveLayers.add(layer);
		  } 
	   }
	
	}

	@Override
	public void removeAllLayer() {
	  synchronized (pendingRemoveLayers){
		  clearAllPending =true;
	   }
   }

    @Override
    public void releaseDrawPad() { 

    	if(running){
  		   setStarted(false);
	 	   cancelled=true;
		   running=false;
		   this.waitFrameReady();
		}
    	
	     drawPadRunning=false; 
	     running=false;
	 

    }
    
    /**
     * Puts each attached layer through one begin, finish and end cycle.
     */
    @Override
    protected final void prepareLayers() {

		 for (Layer layer : layerList) {
			layer.beginFrame();
			layer.drawFinished();
			layer.endFrame(); 
		 }
    }

    private boolean cancelled = false;

	@Override
	public void run() {
		
		boolean encoderStarted = false;

		// notifyFailure both reports error 1200 and releases the caller blocked in startDrawPad.
		if(videoPath == null || outputPath==null){
			LSOLog.e("videoPath is null! error");
			notifyFailure();
			return;
		}
		this.frameRate = mediaInfo.vFrameRate;  

		// Zero bitrate, width or height is treated as unreadable media info.
		if(mediaInfo.vBitRate == 0 || mediaInfo.vCodecHeight==0 ||mediaInfo.vCodecWidth==0){
			LSOLog.e("video do MediaInfo is error");
			notifyFailure();
			return;  
		}
		
		try {
			if(alignSize){  
	    	    padWidth=MediaUtils.alignValue(padWidth);
	    	    padHeight=MediaUtils.alignValue(padHeight);
			}

			// From here, layers added on this thread bypass the pending queue.
			drawThread=Thread.currentThread();   
			if(autoBitrate || mEncoderBitrate==0){

				mEncoderBitrate = MediaUtils.suggestBitrate(padWidth*padHeight, mEncoderBitrate);    
			}

			encoder = new AeExporter();
			
			encoder.configure();
			
			// The mixer survives only if addAudioLayer succeeded before start; otherwise source
			// audio is handled by extraction and muxAudioTrack.
			if(!hasAudioLayer){
				if(audioMixer!=null){
					audioMixer.release();
					audioMixer=null;  
				}  
			}
			
			// No mixer and no audio track: encode straight to outputPath with no mux step
			// afterwards.
			if(audioMixer == null && (!mediaInfo.hasAudio()) ){  //没有音频时直接编码到目标文件.
				encoderStarted = encoder.start(padWidth, padHeight,mEncoderBitrate, (int)mediaInfo.vFrameRate,outputPath);
			 }else{

				tempVideoPath = FileUtils2.newMp4Path();
				tempFileList.add(tempVideoPath);
				//从视频中拷贝出音频轨道, 失败时使用原视频.
				String pcmAudioPath = videoPath;

				String outAudioPath = null;
				// Chooses the extension from the codec: aac gives an .aac path, pcm_s16le a PCM
				// path, and anything else uses the codec name as suffix. With no codec name,
				// outAudioPath stays null and extraction is skipped.
				if(mediaInfo.aCodecName!=null){
					if (mediaInfo.aCodecName.equals("aac")) {
						outAudioPath = FileUtils2.newAacPath();
					} else if (mediaInfo.aCodecName.contains("pcm_s16le")){
						outAudioPath = FileUtils2.newPcmPath();
					} else {
						outAudioPath = FileUtils2.newPathWithSuffix(mediaInfo.aCodecName);
					}
					tempFileList.add(outAudioPath);
				}

				BoxVideoEditor editor = new BoxVideoEditor();
				List<String> commands = new ArrayList<>();
				commands.add("-i");
				commands.add(pcmAudioPath);

				// Trims to the requested window, for example startTimeUs 1,500,000 gives "-ss
				// 1.5".
				if(startTimeUs > 0 ){
					commands.add("-ss");
					commands.add(String.valueOf(startTimeUs / 1000000f));
				}
				if (durationUs > 0){
					commands.add("-t");
					commands.add(String.valueOf(durationUs / 1000000f));
				}

				commands.add("-vn");
				commands.add("-acodec");
				commands.add("copy");
				commands.add("-y");
				commands.add(outAudioPath);

				String[] command = new String[commands.size()]; 
				for (int i = 0; i < command.length; i++)
					command[i] = commands.get(i);

				// A result of 0 means success; otherwise the source video itself is kept as the
				// audio input for muxing.
				int ret = outAudioPath != null ? editor.executeVideoEditor(command) : -1;
				if (ret == 0) {
					pcmAudioPath = outAudioPath;
				}

				extractedAudioPath=pcmAudioPath;

				encoderStarted = encoder.start(padWidth, padHeight, mEncoderBitrate, (int) mediaInfo.vFrameRate, tempVideoPath);	
			}
			
			encoderReady = encoderStarted;
			
			// The encoder failed to start: the caller is released without error 1200, and
			// startDrawPad returns false.
			if (!encoderReady) {
				signalFrameReady();
				return;
			}

			// Makes the encoder's GL context current on this thread; every prepareGL and draw
			// below depends on it.
			encoder.makeCurrent(); 
			
			//清空背景
			GLUtil.clearColor(bgRed, bgGreen, bgBlue, bgAlpha); 
			GLUtil.clear(GLES20.GL_COLOR_BUFFER_BIT);
			
			//根据旋转角度和系统版本确定视频的宽高.
			if (mediaInfo.vRotateAngle == 90 || mediaInfo.vRotateAngle == 270) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					videoWidth = mediaInfo.vCodecHeight;
					videoHeight = mediaInfo.vCodecWidth;
				}else{
					videoWidth = mediaInfo.vCodecWidth;
					videoHeight = mediaInfo.vCodecHeight;
				}
			}else{
				videoWidth = mediaInfo.vCodecWidth;
				videoHeight = mediaInfo.vCodecHeight;
			}

			if(startTimeUs > 0) {
				mainVideoLayer = new VideoLayer(context,videoPath, startTimeUs, videoWidth, videoHeight, padWidth, padHeight, videoFilter, updateMode);
			}else{
				mainVideoLayer = new VideoLayer(context,videoPath, 0, videoWidth, videoHeight, padWidth, padHeight, videoFilter, updateMode);
			}
			mainVideoLayer.prepareGL();

			if (mediaInfo.vRotateAngle == 90 || mediaInfo.vRotateAngle == 270) {
				if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {  
					float angle = 360 - mediaInfo.vRotateAngle;
					mainVideoLayer.setRotate(angle);  
				}
			}

		    // Cuts the main audio layer at startTimeUs + durationUs; for example, 2,000,000 +
		    // 5,000,000 gives 7,000,000.
		    if(audioMixer!=null ){
				if(durationUs>0 ){
				  if(mainAudioLayer !=null){
				     mainAudioLayer.setCutRange(0, startTimeUs + durationUs);
				  }  
				}
			}
			
			if(MediaUtils.needScale(padWidth, padHeight, mainVideoLayer.frameWidth, mainVideoLayer.frameHeight)) {
				mainVideoLayer.setScaledValue(padWidth, padHeight);
			}
			attachLayer(mainVideoLayer);

			if (!shouldStop() && encoder != null) {				
				drainEncoders(); 
			}

            // Set before the signal, so startDrawPad returns true and isRunning is already true
            // when the caller resumes.
            running = true;
			encoderReady = true;
			cancelled = false;	
			
			signalFrameReady();

			frameBuffer.setSize(padWidth, padHeight);
			frameBuffer.bind();

			// 清空背景
			GLUtil.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
			GLUtil.clear(GLES20.GL_COLOR_BUFFER_BIT);

			LayerShader.beginDraw();
			
			//开始合成.
			encodedDurationUs=0;  
			
			
	        // Ends when the main layer reaches its end, or when running is cleared by a stop, by
	        // reaching durationUs, or by an encoder error.
	        while (!mainVideoLayer.isEnd() && running) {
				
				onLoopStart();
		
				// Applying queued changes first lets layers added from other threads take part in
				// this pass's draw.
				applyPendingChanges();  
				
				if(!shouldStop()){
				
					AeExporter dataExporter  = encoder;
		            if(dataExporter != null && !dataExporter.isReady()){
						 drainEncoders();
		            }
					
					waitVideoLayersReady();    
					checkEncoderStatus();   

			        updateLayers();     

					boolean canDraw=false;
				 	
					// Draws only when the main layer supplied a new pts and its frame is ready;
					// otherwise the encoder is only polled.
					if(hasNewFrame){
					    if(mainVideoLayer !=null){
					    	canDraw = mainVideoLayer.isFrameReady();
							mainVideoLayer.updateFrame();  
					    }
					    
						 if(canDraw){
						    updateOtherLayers();  
							drawFrame();
							hasNewFrame=false;
						 }else{ 
						   checkEncoderStatus();	
						 }
					}else{
						checkEncoderStatus();
					}
				}
			}
			
            LayerShader.endDraw();		
			
            // The encoder's last pts sets the length cap used by muxVideoTrack.
            if(encoder !=null){  
                   long encodePtsUs = encoder.getFinalPts();
               if (encodePtsUs > 0) {
            	   encodedDurationUs=encodePtsUs;
			   }
		   }

			//release layer
	    	releaseLayers();

			if(encoder !=null){
			   encoder.stop();
 		       encoder = null;
			}
			
		// A cancelled run discards the mix; otherwise the mixed audio file is muxed with the temp
		// video into outputPath.
		if(audioMixer !=null ){
			if(mainAudioLayer !=null){
				   if(cancelled){
					  audioMixer.release(); 
					  audioMixer=null; 
				   } else { 
				   String mixAudioPath = audioMixer.mixToFile();
				   muxVideoTrack(tempVideoPath,mixAudioPath,outputPath);
					}
				 }	
		  }	
		
		//如果上面没有合成音频  
		if(audioMixer == null && (mediaInfo.hasAudio()) ){  
		
			if(extractedAudioPath !=null){  
			        //把音频合成到视频中去.
					muxAudioTrack(extractedAudioPath,tempVideoPath,outputPath);
		    }  
		}
		
		if(audioMixer !=null ){
			   audioMixer.release(); 
			   audioMixer=null;
		}
		
	   // Cleared before postCompleted, so callbacks see the pad as stopped.
	   running=false;	
	   
	   onRenderFinished();
	   if(!cancelled){
		  postCompleted();   
	   }
	
	   cancelled = false;
	   
	   // Releases any thread blocked in stopDrawPad, cancelDrawPad, releaseDrawPad or release.
	   signalFrameReady();

		} catch(Exception e){
			// On any exception the pad tears down GL layers, encoder and mixer, then reports error
			// 1200 and releases the waiting thread through notifyFailure.
			LSOLog.e("DrawPad run is error!!!",e);

	        LayerShader.endDraw();
	        releaseLayers();
	        
	        // Guarded on its own so that a failing stop does not prevent the mixer from being
	        // released.
	        try{
			  if(encoder !=null){
			    encoder.stop();
			    encoder = null; 
			  }
			}catch (Exception e1) {
				e1.printStackTrace();
			}   
	         if(audioMixer !=null ){
			       audioMixer.release(); 
			       audioMixer=null; 
		     }  
	        
		 	running=false; 

		 	e.printStackTrace();
			LSOLog.e("DrawPad run printStackTrace!!",e);
			
			notifyFailure();
		}
	}

}
