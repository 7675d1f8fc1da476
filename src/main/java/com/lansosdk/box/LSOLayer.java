/*
 * Holds the per-layer state of a composited video layer: asset size, layout and output size,
 * timing in the composition, on-screen transform, and a chain of image processing stages. Per
 * frame, a caller sets the time with updateCurrentTime, asks updateDisplayState whether the time
 * falls in the layer's window, hands in a texture with setFrameIndex, then calls renderFrame and
 * flushFrame. renderFrame runs processFrame (beauty, color, user filters, mosaics, animations,
 * effects, transition) and then LayerTransform. flushFrame pushes the result into FramePipeline.
 * Setup order matters: setAssetInfo supplies the asset size that setLayout uses to build the
 * LayerTransform, and prepare initialises that transform, so each must run before the next.
 * Filter, mosaic, animation, effect and transition state is shared between the public setters and
 * the render path under one lock, and many edits are queued until the next processFrame.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.lansosdk.LanSongFilter.LanSongBlurFilter;
import com.lansosdk.LanSongFilter.LanSongFilter;
import com.lansosdk.LanSongFilter.LanSongGaussianBlurFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract base for all layer kinds. Subclasses supply onFrameChanged and the thumbnail lists. The
 * layerType given to the constructor decides which setters act: 1 and 2 are the concat kinds, 3 is
 * bitmap and 7 is video, as the is*Layer methods report.
 */
public abstract class LSOLayer {
	protected String tag = null;
    protected int assetWidth;
    protected int assetHeight;
    protected int viewWidth;
    protected int viewHeight;
    /**
     * Set through setFrameIndex but treated as a texture id. renderFrame replaces it with the
     * processed texture, and flushFrame pushes that texture on.
     */
    private int frameIndex;                          
    /**
     * Holds only View.VISIBLE or View.INVISIBLE, because setVisibility(int) maps every other value
     * to VISIBLE.
     */
    private AtomicInteger visibility= new AtomicInteger(View.VISIBLE);
    private String originalPath=null;
    /**
     * Composition time of the frame being drawn. updateDisplayState clamps it to sourceEndTimeUs.
     */
    protected long currentTimeUs=0;  
    private long startTimeOfComp=0;
    /**
     * Set to the original duration in setAssetInfo. The transition occupies the last
     * transitionDurationUs of this window.
     */
    protected long displayDurationUs;                
    protected long transitionDurationUs=0;             
    protected long originalDurationUs;						
    private LSOMosaicRect mosaicRect1;
    private LSOMosaicRect mosaicRect2;
    private LSOMosaicRect mosaicRect3;
    private LSOMosaicRect mosaicRect4;
    private AtomicBoolean  looping= new AtomicBoolean(false);
    /**
     * Upper bound for currentTimeUs. While looping it also marks the end of the layer's display.
     */
    private long sourceEndTimeUs;
    /**
     * Starts at the original duration in setAssetInfo and is changed only through
     * setCutDurationUs.
     */
    private long cutEndTimeUs=0;
    private long cutStartTimeUs=0;         
    /**
     * Layer centre in layout coordinates with y growing downwards. setPosition flips y before
     * passing it to the transformer.
     */
    private float positionX, positionY;      
    private boolean mirrorX, mirrorY;                
    protected float rotation;                          
	/**
	 * Current displayed size, set from the asset size, setScaleFactor or setScaledValue. It is
	 * used for edge snapping and the view rectangles.
	 */
	private float layerWidth, layerHeight;
	/**
	 * Reference size for setScaleFactor. setScaleType sets it, or setScaleFactor fills it from the
	 * asset size while it is zero.
	 */
	private float baseWidth, baseHeight;             
    protected float scaleWidth, scaleHeight;
    private AtomicBoolean selected = new AtomicBoolean(false);
    private AtomicBoolean touchEnable = new AtomicBoolean(true);
    private AtomicBoolean touching = new AtomicBoolean(false);           
    /**
     * Created in setLayout. Most transform setters silently do nothing while it is still null.
     */
    private LayerTransform  transformer;
    private FramePipeline renderPipeline;
    /**
     * Makes prepare run its initialisation once. release clears it so the next prepare initialises
     * again.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);        
    private int outputWidth;
    private int outputHeight;
    private LayerListener   layerListener = null;
    private PlaybackController playbackController = null;
    private AtomicBoolean displayed= new AtomicBoolean(false);
    protected LSOLayerPosition position = LSOLayerPosition.NONE;
    /**
     * Set by the enum form of setPosition so that the coordinate form it calls keeps the enum in
     * position. It is cleared after that single use.
     */
    private boolean positionFixed = false;
    private boolean layoutFlag = false;
    private float opacityPercent = 1.0f;
    /**
     * Guards the filter lists, color and beauty filters, mosaic rects, animations, effects and the
     * transition release, shared between public setters and processFrame.
     */
    private  Object lock=new Object();                     
    private  ColorAdjustFilter  colorFilter;                
    private  BeautyFilter      beautyFilter;               
    /**
     * Filter edits are queued in these two lists and merged into filters at the start of the next
     * processFrame, under the lock.
     */
    private List<FilterWrapper> pendingAddFilters=new ArrayList<FilterWrapper>();
    private List<FilterWrapper> pendingRemoveFilters=new ArrayList<FilterWrapper>();
    private List<FilterWrapper> filters=new ArrayList<FilterWrapper>();
    
	private List<LSOEffect> effects = new ArrayList<LSOEffect>();
	
    private List<LSOAnimation>animations=new ArrayList<LSOAnimation>();

    private LSOAnimation    layerEndAnimation = null;        
    private LSOAnimation    layerHeadAnimation = null;       
    private Transition       transition = null;               
    private AtomicBoolean  removed = new AtomicBoolean(false);               
    /**
     * When false, renderFrame and flushFrame do nothing, so the incoming texture is neither
     * processed nor pushed.
     */
    private boolean updatable = true;                        
	/**
	 * Set to true whenever the display duration, cut range, transition, speed or reverse setting
	 * changes.
	 */
	protected AtomicBoolean needsUpdate = new AtomicBoolean(true);
	private int layerType;

    protected LSOLayer(int type) {	     
    	this.layerType=type;
    	renderPipeline = new FramePipeline();
    }
    
    protected abstract void onFrameChanged(boolean updated);

    protected String getExtraInfo() {
        return null;
    }
    
    /**
     * 内部处理帧,返回处理后的帧; 处理的顺序是:
     * 美颜-> 颜色调节->自定义滤镜-> 马赛克-> 用户动画->用户特效-> 转场特效
     * 可以调整此方法的代码进行调整顺序
     */
    private int processFrame(int srcTextTureID) {
    	// Each stage takes the previous stage's output texture, so the order of the blocks below
    	// is the order of effects on screen.
    	int ret=srcTextTureID;
    	 synchronized(lock) {
         	
              if(beautyFilter!=null) {
            	  ret=  beautyFilter.apply(ret);  
            	  }

              if(colorFilter!=null) {
            	  ret=colorFilter.apply(ret);
              }
              
            // Removals are applied before additions. Every queued wrapper is released even if it
            // was no longer in filters.
            if(pendingRemoveFilters.size()>0){      
                for(FilterWrapper filterWrapper: pendingRemoveFilters){
                	if(filters.contains(filterWrapper)){
                		filters.remove(filterWrapper);
                	}
                	filterWrapper.release(); 
                }
                pendingRemoveFilters.clear();
            }
              
            // The contains check keeps a wrapper that is queued twice from entering the active
            // list twice.
            if(pendingAddFilters.size()>0){                   
                for(FilterWrapper filterWrapper: pendingAddFilters) {
                    if(!filters.contains(filterWrapper)) {
                        filters.add(filterWrapper);
                    }
                }
                pendingAddFilters.clear();
            }

            // Filters run in insertion order, each one taking the texture produced by the one
            // before it.
            if(filters.size()>0){                           
                for(FilterWrapper filterWrapper: filters){ 
                	ret=filterWrapper.apply(ret);    
                }
            }
            
            // A mosaic stage exists only after the matching getMosaicRectN call has created it,
            // and the four are applied in fixed order.
            if(mosaicRect1!=null) {
                ret = mosaicRect1.mapTexture(ret);
            }
            if(mosaicRect2 != null) {
                ret = mosaicRect2.mapTexture(ret);
            }                      
            if(mosaicRect3 != null) {
                ret = mosaicRect3.mapTexture(ret);
            }
            if(mosaicRect4 != null) {
                ret = mosaicRect4.mapTexture(ret);
            }
             
            
            if(animations !=null && animations.size()>0){
            	                  
                // Walks backwards so removing an entry does not skip the next one. Animations
                // whose deleteTempFiles reports true are released and dropped before anything is
                // drawn.
                for(int i=animations.size()-1; i>=0; i--){
                    LSOAnimation ele = animations.get(i);
                    if(ele.deleteTempFiles()){            
                    	ele.releaseResources();
                    	animations.remove(ele);
                    }
                }
                for(LSOAnimation ani: animations){
                	ret=ani.render(assetWidth,assetHeight, ret, currentTimeUs);
                }
            }
 
            if(effects != null && effects.size() > 0) {
                // Effects flagged by requestReset (see removeEffect and removeAllEffectList) are
                // released and pruned here, again walking backwards.
                for(int i = effects.size()-1; i >= 0; i--) {
                	LSOEffect ele = effects.get(i);
                    if(ele.isResetPending()){
                    	ele.releaseRenderers();
                    	effects.remove(ele);
                    }
                }
                for(LSOEffect effect: effects) {
                	ret = effect.applyEffect(assetWidth,assetHeight,ret, currentTimeUs);
                }
            }
       
            // Active only during the last transitionDurationUs of the display window, and the time
            // passed is the elapsed time inside that window. Example: start 2,000,000, display
            // 6,000,000, transition 1,000,000; it runs once the time passes 7,000,000, and at
            // 7,500,000 it receives 7,500,000−2,000,000−6,000,000+1,000,000 = 500,000.
            if(transition != null && currentTimeUs > startTimeOfComp + displayDurationUs - transitionDurationUs) {
            	ret=transition.applyTransition(ret, assetWidth,assetHeight, 
            			currentTimeUs - startTimeOfComp - displayDurationUs + transitionDurationUs);
            }	
    	 }
        return ret;
    }
 
   /**
    * Lazily creates the shared color filter sized to the asset, so each color setter can call it
    * before touching colorFilter.
    */
   private void ensureColorFilter() {
	   synchronized(lock) {
	        if (colorFilter == null) {
	        	colorFilter=new ColorAdjustFilter(assetWidth,assetHeight);
            }
   	   }
   }

   /**
    * True only when the path exists and MediaUtils recognises it as a JSON file.
    */
   public static boolean isEffectJson(String jsonPath){
		if(FileUtils2.exists(jsonPath) && MediaUtils.isJsonFile(jsonPath)){
			return true;
		}
		return false;
	}

  /**
   * 只在第一次调用时初始化图层变换和渲染管线.
   */
  protected int prepare() {
      // Needs setLayout to have run first, since the transformer is created there. The pipeline is
      // initialised at the output size stored by setLayout. Both paths return 0.
      if(initialized.get()) {
          return 0;
      }
      initialized.set(true);
      transformer.init();
      renderPipeline.init(outputWidth, outputHeight);
      return 0;
  }
  
  protected final void setFrameIndex(int frameIndex) {
      this.frameIndex = frameIndex;
  }

  /**
   * Only forwards the size to the pipeline input. The outputWidth and outputHeight fields are left
   * unchanged.
   */
  protected final void setOutputSize(int w, int h) {
      renderPipeline.setInputSize(w,h);  
  }

  /**
   * Resets the centre to the middle of the view and builds a fresh LayerTransform from the current
   * asset size. Call it after setAssetInfo. Settings pushed into an earlier transformer are not
   * carried over.
   */
  protected final void setLayout(int viewWidth, int viewHeight, int outputWidth, int outputHeight) {
	this.viewWidth = viewWidth;
	this.viewHeight = viewHeight;
	positionX = viewWidth/2f;
	positionY = viewHeight/2f;
	this.outputWidth = outputWidth;
	this.outputHeight = outputHeight;
	transformer=new LayerTransform(assetWidth,assetHeight,viewWidth,viewHeight);
  }
  
  protected final void setSourceEndTimeUs(long endTimeUs) {
      this.sourceEndTimeUs = endTimeUs;
  }
  
  protected final void setPlaybackController(PlaybackController controller) {
      this.playbackController = controller;
  } 
  
   protected final void setLayerListener(LayerListener listener) {
      this.layerListener = listener;
  } 

  /**
   * Resets the layer size to the asset size, the rotation to 0, and both the cut end and the
   * display duration to the original duration.
   */
  protected final   void setAssetInfo(String originalPath,int assetWidth,int assetHeight,long originalDuration){
	 this.originalPath=originalPath;
	 this.assetWidth=assetWidth;
   	 this.assetHeight=assetHeight;
    this.originalDurationUs =originalDuration;
    cutEndTimeUs=originalDuration;
    LSOLog.d(" asset size is :"+assetWidth+" x "+assetHeight+" duration:"+originalDurationUs);
  	 layerWidth=assetWidth; 
  	 layerHeight=assetHeight;

  	 this.rotation=0; 
  	 
    this.displayDurationUs = originalDuration;  
  }

  protected final void setUpdatable(boolean updatable) {
      this.updatable = updatable;
  }

  protected boolean isReadyToRender() {
	  return false;
  }

  /**
   * Stores the time and reports whether the layer is visible. Whether the time is inside the
   * layer's window is left to updateDisplayState.
   */
  protected final boolean updateCurrentTime(long timeUs) {
     currentTimeUs=timeUs;
      return visibility.get() == View.VISIBLE;
  }

  /**
   * Replaces the stored texture with the processed and transformed one. The transformer must
   * exist, so setLayout and prepare come first.
   */
  protected  void renderFrame() {
	  if(updatable) { 
		  frameIndex=processFrame(frameIndex); 
		  frameIndex=transformer.applyTransform(frameIndex);
	  }
  }

  /**
   * Pushes whatever texture renderFrame left in frameIndex, so call it after renderFrame for the
   * same frame.
   */
  protected final void flushFrame() {
	  if(updatable){
		  renderPipeline.pushFrame(frameIndex);
	  }
  }
  
  /**
   * The shift is measured from the new start clamped at 0 and is added to every animation and
   * effect start. Example: old start 1,000,000, new 3,000,000 gives change 2,000,000, so an
   * animation at 1,500,000 moves to 3,500,000.
   */
  protected final void shiftStartTime(long startTime) {
      long change = (startTime >= 0 ? startTime : 0) - startTimeOfComp;
      startTimeOfComp=startTime;

      synchronized(lock) {
	      if (animations != null && animations.size() > 0) {
	          for (int i = animations.size() - 1; i >= 0; i--) {
	              LSOAnimation ele=animations.get(i);
	              ele.setStartTimeOfCompAndLayerStartTime(ele.getStartTimeOfComp() + change, startTimeOfComp);
	         }
	      }

	      if (effects != null && effects.size() > 0) {
	          for(int i = effects.size()-1; i >= 0; i--) {
	              LSOEffect ele=effects.get(i);
	              ele.setStartTimeOfCompAndLayerStartTime(ele.getStartTimeOfComp() + change, startTimeOfComp);
	          }
	      }	
      }
  }
  
  protected final boolean checkRemoved(){
	  return removed.get();
  }
  
  /**
   * Releases every processing stage under the lock. Animations and effects release their renderers
   * but stay in their lists. Mosaics and the transition are set to null. The transformer and
   * pipeline are not released here, and initialized is cleared so prepare runs again.
   */
  protected void release(){
	  synchronized(lock) {
		   if(colorFilter!=null){                                   
			   colorFilter.release();                                
			   colorFilter=null;
		   }
		   if(beautyFilter!=null) {
			   beautyFilter.release();     
			   beautyFilter=null;
		   }
		  for(FilterWrapper filterWrapper: pendingRemoveFilters){
			  filterWrapper.release();
	        }
		  pendingRemoveFilters.clear();
		  
		  for(FilterWrapper filterWrapper: pendingAddFilters){
			  filterWrapper.release();
	        }
		  pendingAddFilters.clear();
		  
		  for(FilterWrapper filterWrapper: filters){
			  filterWrapper.release();
	     }
	     filters.clear();
	     
	        if(mosaicRect1 != null) {
	            mosaicRect1.release();
	            mosaicRect1 = null;
	        }
	        if(mosaicRect2 != null) {
	            mosaicRect2.release();
	            mosaicRect2 = null;
	        }      
	        if (mosaicRect3 != null) {
	            mosaicRect3.release();
	            mosaicRect3 = null;
	        }
	        if (mosaicRect4 != null) {
	            mosaicRect4.release();
	            mosaicRect4 = null;
	        }
	        if(animations !=null && animations.size()>0){
	            for(int i=animations.size()-1; i>=0; i--){
	            	LSOAnimation ele = animations.get(i);
	            	ele.releaseResources();
	            }
	        }
	        if (effects != null && effects.size() > 0) {
	            for (int i = effects.size() - 1; i >= 0; i--) {
	            	LSOEffect ele = effects.get(i);
	                ele.releaseRenderers();
	            }
	        }
	        
	        if (transition != null) {
	        	transition.release(); 
                transition = null;
	        }
	  }
	  
      initialized.set(false);
  }
 
    /**
     * Converts the layout rectangle to output pixels. Example: view 540, output 1080, scale 2;
     * centre x 270, width 100 gives x=(270−50)·2=440 and width 200.
     */
    public  LSORect getCurrentRectInView(){                    
        float scaleX = (float) outputWidth / (float) viewWidth;
        float scaleY = (float) outputHeight / (float) viewHeight;
	     
       return new LSORect((positionX - layerWidth / 2) * scaleX, (positionY - layerHeight / 2) * scaleY,
                layerWidth * scaleX, layerHeight * scaleY);
    }

    /**
     * Rectangle in layout coordinates, with the top-left corner derived from the centre and the
     * current layer size.
     */
    public  LSORect getCurrentRectInComp(){
        return new LSORect(positionX - layerWidth/2f, positionY - layerHeight/2f,
                layerWidth, layerHeight);
    }

    /**
     * Inverse of setCenterPositionInView, scaling the layout centre by output size over view size.
     */
    public LSOPoint getCenterPositionInView(){
    	return new LSOPoint(positionX * outputWidth / viewWidth, positionY * outputHeight / viewHeight);
    }

    /**
     * Converts output-pixel coordinates back into layout units before positioning.
     */
    public void setCenterPositionInView(float x, float y){
         setPosition(x * viewWidth / outputWidth, y * viewHeight / outputHeight);
     }

 
    /**
     * A direct coordinate call resets position to NONE unless the enum form set positionFixed just
     * before. The transformer receives y measured from the bottom.
     */
    public void setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
        if(!positionFixed) {
            position = LSOLayerPosition.NONE;
        }
        positionFixed = false;
        transformer.setPosition(x, viewHeight - y);
    }

    public float getPositionX(){
        return positionX;
    }

    public float getPositionY(){
        return positionY;
    }
    
    /**
     * Snaps the layer's edges to the view's edges using the current layer size. Example: view
     * 720x1280, layer 200x100, RIGHT_BOTTOM gives x=720−100=620 and y=1280−50=1230. CENTER
     * delegates directly. Any other value returns after storing p, with no move.
     */
    public void setPosition(LSOLayerPosition p){
    	float useBreadth=viewHeight;
        position = p;
        positionFixed = true;
        float x, y;
        if(p != LSOLayerPosition.LEFT_TOP){
            if(p != LSOLayerPosition.LEFT_BOTTOM){
                if(p == LSOLayerPosition.RIGHT_TOP){
                    x = viewWidth - layerWidth/2f;
                    y = layerHeight/2f;
                }else if(p == LSOLayerPosition.RIGHT_BOTTOM){
                    x = viewWidth - layerWidth/2f;
                    y = useBreadth - layerHeight/2f;
                }else if(p == LSOLayerPosition.LEFT){
                    x = layerWidth/2f;
                    y = useBreadth/2f;
                }else if(p != LSOLayerPosition.RIGHT){
                    if(p == LSOLayerPosition.TOP){
                        x = viewWidth/2f;
                        y = layerHeight/2f;
                    }else if(p != LSOLayerPosition.BOTTOM){
                        if(p != LSOLayerPosition.CENTER){
                            return;
                        }
                        setPosition(viewWidth / 2f,useBreadth/ 2f);
                        return;
                    }else{
                        x = viewWidth/2f;
                        y = useBreadth - layerHeight/2f;
                    }
                }else{
                    x = viewWidth - layerWidth/2f;
                    y = useBreadth/2f;
                }
            }else{
                x = layerWidth/2f;
                y = useBreadth - layerHeight/2f;
            }
        }else{
            x = layerWidth/2f;
            y = layerHeight/2f;
        }
        setPosition(x, y);
    }
  
    /**
     * Notifies only for the concat types 1 and 2, and only when a listener is set.
     */
    protected final void notifyTransitionChanged(){
    	if(this.layerListener!=null){
    		if(layerType ==1 || layerType==2) {
    			layerListener.onTransitionChanged();
    		}
    	}
    }
    
    /**
     * Same start point that processFrame and playTransition use for the transition window.
     */
    public long getTransitionStartTimeOfComp(){
        return startTimeOfComp+displayDurationUs-transitionDurationUs;
    }

	public long getCutEndTimeUs() {                           
		return cutEndTimeUs;
	}
	 
	public long getCutStartTimeUs() {                       
		return cutStartTimeUs;
	}

    public boolean isRemovedFromComp(){
        return removed.get();
    }
 
    /**
     * Concat types 1 and 2 only log a warning, leaving looping unchanged.
     */
    public void setLooping(boolean flag){
        if(layerType ==2 || layerType ==1) {
        	LSOLog.w("concat layer not support looping. (拼接图层不支持循环)");
        }else{  
            looping.set(flag);  
        }
    }

    /**
     * While looping, the duration runs to sourceEndTimeUs. Example: source end 10,000,000 and
     * start 4,000,000 give 6,000,000.
     */
    public long getDisplayDurationUs(){
    	if(looping.get()){                          
        	return sourceEndTimeUs-startTimeOfComp; 
        }else{                                     
        	return displayDurationUs;
        }
    }

    /**
     * Refused for types 1 and 7. The value must be strictly above 1,000,000 µs, so exactly one
     * second is rejected with a log.
     */
    public void setDisplayDurationUs(long durationUs){
        if(layerType != 1 && layerType != 7) {
            if(durationUs > 1000000) {
                this.displayDurationUs = durationUs;
                needsUpdate.set(true);
                notifyTransitionChanged();
                return;
            }
            LSOLog.e("setLayerDurationUs error. (时长最短是1秒)");
            return;
        }
        LSOLog.e("video layer not support setLayerDurationUs. 视频不支持设置图层时长, 请用setCutStartTimeUs或 setCutEndTimeUs");
    }

    public long getOriginalDurationUs(){
        return originalDurationUs;
    }

    public String getOriginalPath(){
        return originalPath;
    }

    public float getOpacityPercent(){
        return opacityPercent;
    }

    /**
     * Scales from the base size, not the current size, so factors do not accumulate. Example: base
     * 640x360, factor 0.5 gives 320x180, and a later factor 2 gives 1280x720.
     */
    public void setScaleFactor(float f){
        if(transformer == null) {
            return;
        }
        if(baseWidth == 0 || baseHeight == 0){
        	baseWidth = assetWidth;
        	baseHeight = assetHeight;
        }
        float newWidth= baseWidth*f;
        float newHeight=baseHeight*f;
        transformer.setScaleSize(newWidth,newHeight);
        
        layerWidth=newWidth;
        layerHeight=newHeight;
        
     	this.scaleWidth=layerWidth; 
    	this.scaleHeight=layerHeight;
    }

    public int getVisibility(){
        return visibility.get();
    }
  
     public void setVisibility(boolean visibility) {
        this.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }
 
    /**
     * Any value other than VISIBLE or INVISIBLE, such as View.GONE, is stored as VISIBLE.
     */
    public void setVisibility(int visibility) {
        if (visibility != View.VISIBLE && visibility != View.INVISIBLE) {
            visibility = View.VISIBLE;
        }
        this.visibility.set(visibility);
    }
   
    public void setTouching(boolean touching) {
        this.touching.set(touching);
    }

    public boolean isTouching() {
        return touching.get();
    }
 
    /**
     * Disabling touch also clears the transformer's selected state. Enabling it leaves the
     * selection alone.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable.set(touchEnable);
        if(!touchEnable && transformer != null) {
        	transformer.setSelectedState(false);
        }
    }

    public boolean getTouchEnable() {
        return touchEnable.get();
    }
    
    public float getRotation(){
        return rotation;
    }
   
    /**
     * The transformer receives the angle normalised to [0,360), but getRotation returns the raw
     * value. Example: −90 sends 270 and stores −90. Without a transformer nothing is stored.
     */
    public void setRotation(float r) {
    	float angle = r;
    	while(angle>=360){
    		angle-=360;
    	}
    	while(angle<0){
    		angle+=360;
    	}
    	if(transformer!=null) {
    		   this.rotation=r;
    		   transformer.setRotation(angle);
    	}
    }

 
	public void setAudioVolume(float percent){
	}
	
	public void setSharpFilterPercent2X(float value){
		this.ensureColorFilter();
		if(colorFilter!=null){
			LSOLog.e("后期提供 lsdelete.");
		}
	}
  
    /**
     * Each color setter below lazily creates the one shared ColorAdjustFilter, which processFrame
     * runs right after the beauty filter.
     */
    public void setBrightnessPercent2X(float value){
    	this.ensureColorFilter();
    	if(colorFilter!=null){
    		colorFilter.setBrightness(value);
    	}
    } 
    public void setContrastFilterPercent2X(float value){
    	this.ensureColorFilter();
    	if(colorFilter!=null){
    		colorFilter.setContrast(value);
    	}
    }
    
    public void setHueFilterPercent2X(float value){
    	this.ensureColorFilter();
    	if(colorFilter!=null){
    		colorFilter.setHue(value);
    	}
    }
 
    public void setSaturationFilterPercent2X(float value){
    	this.ensureColorFilter();
    	if(colorFilter!=null){
    		colorFilter.setSaturation(value);
    	}
    } 
    public void setExposurePercent2X(float value){
    	this.ensureColorFilter();
    	if(colorFilter!=null){
    		colorFilter.setExposure(value);
    	}
    }
    public void setWhiteBalanceFilterPercent2X(float value){
    	this.ensureColorFilter();
    	if(colorFilter!=null){
    		colorFilter.setWhiteBalance(value);
    	}
    }    
    /**
     * Opacity multiplies all four channels. A later setRed, setGreen or setBlue overrides one
     * channel without changing opacityPercent.
     */
    public void setOpacityPercent(float percent) {
        if(transformer != null) {
            this.opacityPercent = percent;
            transformer.setRed(percent);
            transformer.setGreen(percent);
            transformer.setBlue(percent);
            transformer.setAlpha(percent);
        }
    }
  
    public void setRedPercent(float percent){
        if(transformer != null){
        	transformer.setRed(percent);
        }
    }
    public void setGreenPercent(float percent){
        if(transformer != null){
        	transformer.setGreen(percent);
        }
    }
    public void setBluePercent(float percent) {
        if(transformer != null){
           transformer.setBlue(percent);
        }
    }
 
    /**
     * Picks the base size for the chosen fit. Any type not handled by name keeps the asset size.
     * The base is stored even when setScaledValue does nothing because the transformer is null.
     */
    public void setScaleType(LSOScaleType scaleType) {
        FitSize baseSize;
        if(scaleType == LSOScaleType.VIDEO_SCALE_TYPE) {
            baseSize = MediaUtils.getVideoFitSize(assetWidth, assetHeight, viewWidth, viewHeight);
        }else{
            if( scaleType == LSOScaleType.CROP_FILL_COMPOSITION) {
                baseSize = MediaUtils.getCropFillSize(assetWidth, assetHeight, viewWidth, viewHeight);
            }else if(scaleType == LSOScaleType.FILL_COMPOSITION){
            	baseSize = new FitSize(viewWidth,viewHeight);
            }else{
                baseSize = new FitSize(assetWidth, assetHeight);
            }
        }

        baseWidth = baseSize.width;
        baseHeight = baseSize.height;

        setScaledValue(baseSize.width,baseSize.height);
    }

	/**
	 * 获取本图层在合成中的开始时间.
	 * @return  时间,单位微秒.
	 */
	public long getStartTimeOfComp(){
		return startTimeOfComp;
	}
	
	/**
	 * Negative times are ignored. Unlike shiftStartTime, this does not move existing animations or
	 * effects.
	 */
	public void setStartTimeOfComp(long timeUs){
		 if (timeUs >= 0) {
	            startTimeOfComp = timeUs; 
	            this.notifyTransitionChanged();
	       }
	}

	public String getTag() {
		return tag;
	}

	/**
	 * 设置标签, 给本图层设定标签. 用于上层开发者进行标识本图层,给开发者更宽泛的空间
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public boolean isBitmapLayer(){
		if(this.layerType ==3){
			return true;
		}
		return false;
	}
	
	public boolean isConcatVideoLayer(){
		if(this.layerType ==1){
			return true;
		}
		return false;
	}
	public boolean isConcatBitmapLayer(){
		if(this.layerType ==2){
			return true;
		}
		return false;
	}	
	
	public boolean isVideoLayer(){
		if(this.layerType ==7){
			return true;
		}
		return false;
	}
	
	public int getLayerType(){
		return layerType;
	}
	
	/**
	 * 视频专用的
	 */
	public float getAudioVolume(){
		LSOLog.e("get Audio  Volume error. use parent LSOLayer method");
		return 1.0f;
	}
	
	public String getXunFeiAudioPath(){
		LSOLog.e("getXunFeiAudioPath error. return null");
		return null;
	}
	
	  
	/**
	 * Accepted only for concat types 1 and 2. A cached mask config is reset and reused. A new
	 * config is cached only if valid, with a warning, not a refusal, when its width times height
	 * exceeds 522240. The transition duration is set to 1,000,000 µs here without calling
	 * setDurationUs on the transition.
	 */
	public boolean setTransitionMaskPath(String path) {
		  if(layerType !=1 && layerType !=2 ) {
			  LSOLog.e(" only concat layer support transition;");
			  return false;
		  }
		  
			EffectConfig config;
			int w=0,h=0;
			
		   if(EffectCache.getInstance().contains(path)){
			   if(transition==null){
				  transition=new Transition();
			   }
			   config= EffectCache.getInstance().get(path);
			   config.reset();
		  }else{
			   config=new EffectConfig(path);
			   if(config.isValid()){
					 if(transition==null){
						transition=new Transition();
			          }
				  w=config.getWidth();
				  h=config.getHeight();
				   
				  if(w*h>522240){
						LSOLog.e("遮罩请不要使用大于544x960分辨率. 以免内存过大;");
				   }
			      EffectCache.getInstance().put(path,config);
			   }else{
				  LSOLog.e("setTransitionMaskPathAndDuration error. mask path path is:"+path);
				  return false;
			   }
		  }
		  transitionDurationUs=1*1000000;
		  transition.setMaskConfig(config);

		  notifyTransitionChanged();
		  needsUpdate.set(true);
		    
		  return true;
	  }
	
	  /**
	   * 设置转场时间, 只有拼接图层的转场可以设置转场时间.
	   * 转场时间最长是5秒.
	   * @param timeUs 转场持续时间,,
	   */
	  public void setTransitionDurationUs(long timeUs){
		  // Clamped first to 5,000,000 and then to the display duration. Example: display
		  // 3,000,000 and request 8,000,000 gives 5,000,000, then 3,000,000. Nothing changes if no
		  // enabled transition exists.
		  if(timeUs>5*1000000){ 
			  timeUs=5*1000000;
		  }
		  if(timeUs>=displayDurationUs){
			  LSOLog.w("setTransitionDurationUs error.  duration  bigger than  display duration.");
			  timeUs=displayDurationUs;
		  }
		  if(transition==null || !transition.isEnabled()){
			  LSOLog.e("setTransitionDurationUs error  transition is disable");
		  }else{
		      transition.setDurationUs(timeUs);
		      transitionDurationUs=timeUs;
		      notifyTransitionChanged();
		  }
	  }
	  
		  /**
		   * 用于转场时间的播放,
		   */
	  public void playTransition(){
		  // Plays only the transition window, from the layer end minus the transition length up to
		  // the layer end.
		  if(playbackController==null || transition==null || !transition.isEnabled()){
			  LSOLog.e("setTransitionDurationUs error  transition is disable");
		  }else{
			  long start=startTimeOfComp+displayDurationUs-transitionDurationUs;
			  long end=start+transitionDurationUs;
			  playbackController.playRange(start, end);
		  }
	  }
	 
	  
	  /**
	   * Sets the duration to zero, which closes the window checked in processFrame. The Transition
	   * object stays allocated.
	   */
	  public void cancelTransition(){
		  if(transition==null){
			  return;
		  }else{
			  transition.reset();
			  transitionDurationUs=0;
			  transition.setDurationUs(0);
			  notifyTransitionChanged();
			  needsUpdate.set(true);
		  }
	  }
	  
	  public float getVideoSpeed(){
		  return 1.0f;
	  }

  protected void onStart() {
  }

  protected void onStop() {
  }
  
  protected void onHidden() {
  }

  /**
   * An invisible layer returns false without changing displayed or calling onHidden. Otherwise
   * 5000 µs of slack is allowed at each end. Example: start 2,000,000, display 3,000,000;
   * 1,996,000 still shows, and a non-looping layer hides after 5,005,000. onHidden fires once per
   * shown-to-hidden change.
   */
  protected final boolean updateDisplayState() {
	  if(visibility.get() == View.INVISIBLE){
		  return false;
	  }
      if(currentTimeUs > sourceEndTimeUs){
    	  currentTimeUs = sourceEndTimeUs;
      }
      // 前后各留5000微秒的容差
       boolean display = !(currentTimeUs < startTimeOfComp && startTimeOfComp - currentTimeUs >= 5000L);
      if(display) {
          if(!looping.get() && currentTimeUs > startTimeOfComp + displayDurationUs + 5000L){ 
              display = false;
          }
      }
      if(display){
    	  this.displayed.set(true);
      }else{
          if(this.displayed.get()){
              onHidden();
              this.displayed.set(false);
          }
      }
      return display;
  } 
 
  /**
   * Matching wrappers are only queued and stay active until the next processFrame. A matching
   * filter still waiting in pendingAddFilters is not affected.
   */
  public void removeFilter(LanSongFilter filter) {
	  synchronized(lock) {           
        if(filter !=null){
    	    for(FilterWrapper f: filters){                    
          	   if(filter.equals(f.filter)){
          		   pendingRemoveFilters.add(f);
          	   }
            }
        }
    }
  }


    /**
     * Empties filters at once and queues the wrappers for release. Wrappers still waiting to be
     * added will be merged later.
     */
    public  void  removeAllFilter(){          
    	  synchronized(lock){
    	        if (filters.size()>0) {
    	        	pendingRemoveFilters.addAll(filters);
    	        	filters.clear();
    	        }
    	  }
    }

    /**
     * Duplicates are checked only against active filters, not against ones still queued. The
     * wrapper is built at the asset size.
     */
    public void addFilter(LanSongFilter filter){
    	synchronized (lock) {
    		   if(filter!=null){
    			   for(FilterWrapper f: filters){              
    				   if(f.filter.equals(filter)){
    					   return;
    				   }
    			   }
                   pendingAddFilters.add(new FilterWrapper(assetWidth,assetHeight,filter));
    		   }
    	}
    }

  /**
   * Replaces all active filters. Both blur filter types are split into two wrapped passes. Null
   * just clears.
   */
  public void setFilter(LanSongFilter filter){
	  synchronized (lock) {
		    if (filters.size()>0) {
		    	pendingRemoveFilters.addAll(filters);
		    	filters.clear();
		    }
		    
          if(filter!=null){
        	  if(filter instanceof LanSongGaussianBlurFilter){
        		  LanSongGaussianBlurFilter blurFilter=(LanSongGaussianBlurFilter)filter;
        		  pendingAddFilters.add(new FilterWrapper(assetWidth,assetHeight,blurFilter.getBlurBody1()));
        		  pendingAddFilters.add(new FilterWrapper(assetWidth,assetHeight,blurFilter.getBlurBody2()));
        	  }else if(filter instanceof LanSongBlurFilter){
        		  LanSongBlurFilter blurFilter2=(LanSongBlurFilter)filter;
        		  pendingAddFilters.add(new FilterWrapper(assetWidth,assetHeight,blurFilter2.getBlurTime1()));
           		  pendingAddFilters.add(new FilterWrapper(assetWidth,assetHeight,blurFilter2.getBlurTime2()));
        	  }else{
                 pendingAddFilters.add(new FilterWrapper(assetWidth,assetHeight,filter));
        	  }
          }
	  }
  }
 
	/**
	 * 返回本图层实时刻度内的宽度.
	 */
	public float getLayerWidth() {
		return layerWidth;
	}

	/**
	 * 返回本图层实时刻度内的高度.
	 */
	public float getLayerHeight() {
		return layerHeight;
	}
	
	/**
	 * 返回本图层缩放后的宽度.
	 */
	public float getScaleWidth() {
		return scaleWidth;
	}

	/**
	 * 返回本图层缩放后的高度.
	 */
	public float getScaleHeight() {
		return scaleHeight;
	}

	/**
	 * 删除本图层从合成界面.
	 */
	public void removeFromComp(){
		 removed.set(true);
	}

	/**
	 * Created on first request at the top-left of the layer's current output-pixel rectangle. The
	 * same instance is returned after that.
	 */
	public  LSOMosaicRect getMosaicRect1(){
		synchronized(lock){
			if(mosaicRect1==null){                          
				LSORect rect=this.getCurrentRectInView();
				mosaicRect1=new LSOMosaicRect(assetWidth,assetHeight,outputWidth,outputHeight,rect.x, rect.y);
			}
			return mosaicRect1;
		}
	}
	 
	public  LSOMosaicRect getMosaicRect2(){
		synchronized(lock){
			if(mosaicRect2==null){                    
				LSORect rect=this.getCurrentRectInView();
				mosaicRect2=new LSOMosaicRect(assetWidth,assetHeight,outputWidth,outputHeight,rect.x, rect.y);
			}
			return mosaicRect2;
		}
	}

	 
	public  LSOMosaicRect getMosaicRect3(){
		synchronized(lock){
			if(mosaicRect3==null){                 
				LSORect rect=this.getCurrentRectInView();
				mosaicRect3=new LSOMosaicRect(assetWidth,assetHeight,outputWidth,outputHeight,rect.x, rect.y);
			}
			return mosaicRect3;
		}
	}

	 
	public  LSOMosaicRect getMosaicRect4(){
		synchronized(lock){
			if(mosaicRect4==null){                 
				LSORect rect=this.getCurrentRectInView();
				mosaicRect4=new LSOMosaicRect(assetWidth,assetHeight,outputWidth,outputHeight,rect.x, rect.y);
			}
			return mosaicRect4;
		}
	}
 
	  /**
	   * The start must lie within [layer start, layer start + display duration] and the file must
	   * exist. A missing file, a bad time or a constructor exception returns null.
	   */
	  public LSOAnimation addAnimationAtCompTimeUs(String jsonPath,long jumpValue){
		  if(animations.size()>20){
			  LSOLog.e("The maximum number of animations is 20(一个图层最大动画个数是20个)");
			  return null;
		  }
		  synchronized(lock){
			  if(!FileUtils2.exists(jsonPath) || jumpValue < startTimeOfComp || jumpValue > startTimeOfComp+displayDurationUs){
				 LSOLog.e("addAnimationAtCompTimeUs error, file is not exist. or  add time position error.");
				 return null;
			  }else{
				 try {
					  LSOAnimation ani=new LSOAnimation(jsonPath,startTimeOfComp, displayDurationUs, 3);
					  ani.setStartTimeOfComp(jumpValue);                  

					  animations.add(ani);
					  return ani;
				  } catch (Exception e) {
					  LSOLog.e(" addAnimationAtCompTimeUs error. jsonPath is "+jsonPath,e);
				  }
				  return null;
			   }
		   }
	  }

	  /**
	   * A previous head animation still in the list is cancelled, not removed, here. The new one
	   * starts at the layer's start time.
	   */
	  public LSOAnimation setAnimationAtLayerHead(final String filePath) {
		  synchronized(lock){
			  if(FileUtils2.exists(filePath)) {
				  if(layerHeadAnimation != null && animations != null) {
					  if(animations.contains(layerHeadAnimation)) {
				     	   LSOLog.w("setAnimationAtLayerHead . remove last head animation(移出上一个入场动画)");
				     	   layerHeadAnimation.cancel();
				     }
				  }
				  try {
					  LSOAnimation ani = new LSOAnimation(filePath, startTimeOfComp, displayDurationUs, 1);
					  ani.setCurrentTimeUs(startTimeOfComp);
					  animations.add(ani);
					  layerHeadAnimation = ani;
					  return ani;
				  } catch (Exception e) {
					  LSOLog.e(" addAnimationAtLayerHead error jsonPath is "+filePath,e);
					  return null;
				  } 
	           }else{
	        	   LSOLog.e("addAnimationAtLayerHead error, file is not exist.");
	        	   return null;
	           }
		  }
      }

      /**
       * Placed so it ends with the layer. Example: layer start 2,000,000, display 5,000,000 and
       * animation 1,000,000 give a current time of 6,000,000.
       */
      public LSOAnimation setAnimationAtLayerEnd(final String filePath) {
    	  synchronized(lock){
    		  if(FileUtils2.exists(filePath)) {
    			  if(layerEndAnimation != null && animations!=null) {
    				  if(animations.contains(layerEndAnimation)) {
    			     	   LSOLog.w("setAnimationAtLayerEnd . remove last end animation(移出上一个出场动画)");
    			     	  layerEndAnimation.cancel();
    			     }
    			  }
    			  try {
    				  LSOAnimation ani = new LSOAnimation(filePath, startTimeOfComp, displayDurationUs, 2);
    				  ani.setCurrentTimeUs(startTimeOfComp + displayDurationUs-ani.getDisplayDurationUs());
    				  layerEndAnimation = ani;
    				  animations.add(ani);
    				  return layerEndAnimation;
    			  } catch (Exception e) {
    				  LSOLog.e(" addAnimationAtLayerEnd. jsonPath is "+filePath,e);
    				  return null;
    			  }
     		  }else{
     			  LSOLog.e("addAnimationAtLayerEnd error, file is not exist.");
     			  return null;
    		  }
    	  }
      }

      /**
       * Only cancels. The list is pruned in processFrame for animations whose deleteTempFiles
       * reports true.
       */
      public void removeAnimation(LSOAnimation animation) {
    	  synchronized(lock){
	          if(animation != null && animations != null && animations.contains(animation)) {
	              animation.cancel();
	          }
    	  }
      }
 
      public void removeAllAnimationList(){
    	  synchronized(lock){
	          for(LSOAnimation ani: animations) {
	              ani.cancel();
	          }
    	  }
      }
      
      /**
       * Returns a copy, so callers can iterate while the render path edits the list.
       */
      public List<LSOAnimation> getAllAnimationList(){
    	  synchronized(lock){
	    	  ArrayList<LSOAnimation> list=new ArrayList<LSOAnimation>();
	    	  list.addAll(this.animations);
	    	  return list;
    	  }
      }

    /**
     * Requires the animation to belong to this layer and a playback controller, then plays exactly
     * its time span.
     */
    public void playAnimation(LSOAnimation ani) {
        if(ani == null || animations == null || !animations.contains(ani)) {
            LSOLog.e("playAnimation error  animation is null");
            return;
        }
        if(playbackController == null) {
            LSOLog.e("playAnimation error  playback controller is null");
            return;
        }
        long end = ani.getStartTimeOfComp() + ani.getDisplayDurationUs();
        playbackController.playRange(ani.getStartTimeOfComp(), end);
    }
    
    public void playEffect(LSOEffect effect) {
        if(effect == null || playbackController==null) {
        	LSOLog.e("playEffect error. effect is:"+effect);
            return;
        }
        long end = effect.getStartTimeOfComp() + effect.getDisplayDurationUs();
        playbackController.playRange(effect.getStartTimeOfComp(), end);
    }
 
	/**
	 * Same rules as addAnimationAtCompTimeUs: the file must exist and the start must fall inside
	 * the layer's display window.
	 */
	public LSOEffect addEffectAtCompTimeUs(String jsonPath, long jumpUs) {
		if(effects.size()>20){
			LSOLog.e("effect list size is more than 20(一个图层最大特效个数是20个");
			return null;
		}
		synchronized(lock){
			if(!FileUtils2.exists(jsonPath) || jumpUs < startTimeOfComp || jumpUs > startTimeOfComp + displayDurationUs){
				 LSOLog.e("addEffectAtCompTimeUs error, file is not exist. or  add time position error.");
				 return null;
			}else{
				 try {
					  LSOEffect effect = new LSOEffect(jsonPath, startTimeOfComp, displayDurationUs);
					  effect.setStartTimeOfComp(jumpUs);               
					  effects.add(effect);
					  return effect;
				 } catch (Exception e) {
					  LSOLog.e(" new LSOEffect error. jsonPath is "+jsonPath,e);
				  }
				  return null;
			 }
		 }
	}
	
	public LSOEffect addEffectAtLayerHead(String jsonPath){
		if(effects.size()>20){
			LSOLog.e("effect list size is more than 20(一个图层最大特效个数是20个");
			return null;
		}
		synchronized(lock){
			if(!FileUtils2.exists(jsonPath)){
				 LSOLog.e("addEffectAtCompTimeUs error, file is not exist. or  add time position error.");
				 return null;
			}else{
				 try {
					  LSOEffect effect = new LSOEffect(jsonPath, startTimeOfComp, displayDurationUs);
					  effect.setStartTimeOfComp(startTimeOfComp);               
					  effects.add(effect);
					  return effect;
				 } catch (Exception e) {
					  LSOLog.e(" new LSOEffect error. jsonPath is "+jsonPath,e);
				  }
				  return null;
			 }
		 }
	} 
	  
	/**
	 * Placed so the effect ends with the layer, at the layer end minus the effect's own duration.
	 */
	public LSOEffect addEffectAtLayerEnd(String jsonPath){			
		if(effects.size()>20){
			LSOLog.e("effect list size is more than 20(一个图层最大特效个数是20个");
			return null;
		}
		synchronized(lock){
			if(!FileUtils2.exists(jsonPath)){
				 LSOLog.e("addEffectAtCompTimeUs error, file is not exist. or  add time position error.");
				 return null;
			}else{
				 try {
					  LSOEffect effect = new LSOEffect(jsonPath, startTimeOfComp, displayDurationUs);
					  effect.setStartTimeOfComp(startTimeOfComp+displayDurationUs-effect.getDisplayDurationUs());
					  effects.add(effect);
					  return effect;
				 } 
				 catch (Exception e)
				  {
					  LSOLog.e(" new LSOEffect error. jsonPath is "+jsonPath,e);
				  }
				  return null;
			 }
		 }
	}

      /**
       * Only flags the effect. processFrame releases and removes it on the next frame.
       */
      public void removeEffect(LSOEffect effect) {
    	  synchronized(lock){
	        if(effect != null && effects != null && effects.contains(effect)) {
	        	effect.requestReset();
	        }
    	  }
      }
 
      public void removeAllEffectList() {
    	  synchronized(lock){		               		  
		      for(LSOEffect effect: effects) {
		    		  effect.requestReset();
		      }
    	  }
      }
      
      public List<LSOEffect> getAllEffectList(){
    	  synchronized(lock){
	    	  ArrayList<LSOEffect> list=new ArrayList<LSOEffect>();
	    	  list.addAll(this.effects);
	    	  return list;
    	  }
      }
 
    /**
     * A level of 0 resets the beauty filter instead of setting it. The filter is created and the
     * level is set under the lock.
     */
    public void setBeautyLevel(float level) {
		synchronized (lock) {
			// Created once at the asset size, and runs first in processFrame.
			if (beautyFilter == null) {
				beautyFilter = new BeautyFilter(assetWidth, assetHeight);
			}
        if(level==0){
        	beautyFilter.reset();
        }else{
            beautyFilter.setLevel(level);
        }
	    }
    }
 
	public abstract List<Bitmap> getThumbnailListWithCount(int count);
  	
	public abstract List<Bitmap> getDisplayThumbnailList();
  
	public void setCropRect(LSORect rect){
		if(layerType != 7 && layerType != 1) {
			LSOLog.e("setCropRect error. only video layer support.");
		}
	}

	  /**
	   * Only video types 7 and 1, and only when end is greater than start. The end is clamped to
	   * the original duration. Example: original 10,000,000 and (2,000,000, 12,000,000) give
	   * 2,000,000 to 10,000,000.
	   */
	  public void setCutDurationUs(long startUs,long endUs){
			if(layerType != 7 && layerType != 1) {
				LSOLog.e("setCutEndTimeUs error. layer type is not video ");
				return;
			}else{
				if(endUs > startUs){
					if(endUs > originalDurationUs){
						endUs = originalDurationUs;
					}
					this.cutStartTimeUs=startUs;
					this.cutEndTimeUs=endUs;
					this.needsUpdate.set(true);
				}
			}
		}
 
	  public void setVideoReverse(boolean value){
		  if(layerType != 7 && layerType != 1) {
			  LSOLog.e("set video reverse error. only video support video reverse.(只是视频支持倒序) ");
		  }else{
			   this.needsUpdate.set(true);
		  }
	  }

	  public void setVideoSpeed(float speed){
		  if(layerType != 7 && layerType != 1) {
			  LSOLog.e("set video speed error. only video support video speed.(只是视频支持调速) ");
		  }else{
			   this.needsUpdate.set(true);
		  }
	  }


	/**
	 * Clears both mirror flags and calls reset on the transformer.
	 */
	public void cancelLayerMirror() {
		if(transformer != null) {
			mirrorX = false;
			mirrorY = false;
			transformer.reset();
		}
	}
	
	/**
	 * Runs updateDisplayState, so it can clamp currentTimeUs and call onHidden as a side effect.
	 */
	public boolean isDisplayAtCurrentTime(){
		return updateDisplayState();
		 
	}
	
	public boolean isSelected(){
		return selected.get(); 
	}
 
    public void setSelected(boolean value){
        selected.set(value);
        if(transformer != null){
        	transformer.setSelectedState(value);
        }
    }

    /**
     * Converts 0–255 channels to 0–1. Example: 0xFFFF8000 gives 1.0, about 0.502, and 0.0.
     */
    public void setSelectedColor(int colorId){  
        if(transformer != null) {
            int red = Color.red(colorId);
            int green = Color.green(colorId);
            int blue = Color.blue(colorId);
            transformer.setSelectedColor(red/255.0f, green/255.0f, blue/255.0f);
        }
    }
 
    /**
     * Sets an absolute size without touching the base size, so a later setScaleFactor again scales
     * from the base.
     */
    public void setScaledValue(float width,float height){
        if(transformer != null) {
        	transformer.setScaleSize(width,height);
        	layerWidth = width;
        	layerHeight = height;
        	scaleWidth=width;
        	scaleHeight=height;
        }
    }
  
    /**
     * Flags are stored only when the transformer exists, keeping isMirrorX and isMirrorY in step
     * with what was applied.
     */
    public void setLayerMirror(boolean mirrorHorizontal, boolean mirrorVertical) {
        if(transformer != null) {
            mirrorX = mirrorHorizontal;
            mirrorY = mirrorVertical;
            transformer.setMirror(mirrorHorizontal, mirrorVertical);
        }
    }
 
    public boolean isMirrorX() {
        return mirrorX;
    }

    public boolean isMirrorY() {
        return mirrorY;
    }

	@Override
	public String toString() {
		return "Layer Size: "+getLayerWidth() +" x " +getLayerHeight() +"\n"
                + " position:" +getPositionX() +" x "+getPositionY();
	}

}
