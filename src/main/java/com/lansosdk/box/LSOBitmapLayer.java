/*
 * Shows one still image as a layer, taken either from a Bitmap copied in the constructor or from
 * an LSOBitmapAsset whose bitmap is fetched at first upload. prepare chooses a scale type by
 * comparing the image size with the composition size, then sets frameReady under lock and
 * notifies, which releases a render thread waiting in waitForFrame for up to 500 ms. uploadTexture
 * uploads the image only while textureId is still -1, and on each call it applies any replacement
 * queued by switchBitmapWithRecycle. switchLock and switchPending carry that request from the
 * caller's thread to the upload call.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 图片图层, 把一张图片作为图层.
 */
public class LSOBitmapLayer extends LSOLayer {

	/**
	 * Guards frameReady, so the notify in prepare reaches a thread blocked in waitForFrame on the
	 * same monitor.
	 */
	private final Object lock = new Object();

	/**
	 * -1 means nothing has been uploaded yet; uploadTexture does the first upload only while it
	 * holds this value.
	 */
	private int textureId = -1;
	private Bitmap bitmap = null;

	private boolean ready=false;
	private volatile boolean frameReady = false;

	private Bitmap thumbnail = null;
 


    private int originalWidth;
    private int originalHeight;

    private LSOBitmapAsset asset;
    private int currentWidth;
    private int currentHeight;



    /**
     * 在使用本类的其他方法前, 必须先使用此方法添加图片
     *
     * @param bitmap 从外部产生的图片对象
     * 
     */
    public LSOBitmapLayer(Bitmap bitmap) {
    	super(3); 
        this.bitmap=MediaUtils.copyBitmap(bitmap); //拷贝一份图片
    	
        originalWidth = this.bitmap.getWidth();
        originalHeight = this.bitmap.getHeight();
        
        super.initLayer(null,originalWidth,originalHeight,3000000L);
        
        this.ready=false;
        this.asset=null;
    }
    
    
    /**
     * The bitmap field stays null here, so the first uploadTexture takes the asset branch and
     * fetches the pixels there.
     */
    public LSOBitmapLayer(LSOBitmapAsset asset) {
    	super(3); 
        this.asset = asset;
        originalWidth = asset.getWidth();
        originalHeight = this.asset.getHeight();
        super.initLayer(null,originalWidth,originalHeight,3000000L);
        this.ready=false;
    }
    


    @Override
    final protected int prepare() {
        super.prepare();
        LSOScaleType type=LSOScaleType.ORIGINAL;
        // Either dimension being larger is enough: a 1920x1080 image in a 1280x720 composition
        // gets VIDEO_SCALE_TYPE, while a 640x480 image keeps ORIGINAL.
        if(originalWidth > compWidth || originalHeight > compHeight){ //如果图片比合成尺寸大,使用视频缩放模式
        	LSOLog.d(" bitmap width and height  bigger than composition size ; use video scale type;");
        	type=LSOScaleType.VIDEO_SCALE_TYPE;
        }
        super.setScaleType(type);
        synchronized (lock) {
        	frameReady = true;
            lock.notify();
        }
        return 0;
    }

    @Override
    final protected void onStateChanged(boolean visible) {}

    @Override
    final protected boolean waitForFrame() {
        synchronized (lock) {
            try {
                // Waits once, for at most 500 ms; if prepare has not run by then, false is
                // returned.
                if (!frameReady) {
                    lock.wait(500);
                }
            } catch (final InterruptedException e) {
                // Restores the interrupt flag, which catching InterruptedException had cleared.
                Thread.currentThread().interrupt();
            }
        }
        return frameReady;
    }

    @Override
    final protected void uploadTexture() {
        if (textureId == -1) { //第一次时,上传bitmap.
            if (this.bitmap != null) { 
            	currentWidth=bitmap.getWidth();
            	currentHeight=bitmap.getHeight();
            	
            	textureId = TextureUploader.uploadBitmap(bitmap, -1,false);
            }else if(this.asset !=null){
            	// The fetched bitmap is kept in the bitmap field, and asset.recycle is called only
            	// after the upload has used it.
            	bitmap = asset.getBitmap();
            	currentWidth=bitmap.getWidth();
    	    	currentHeight=bitmap.getHeight();
    	    	
    	    	textureId = TextureUploader.uploadBitmap(bitmap, -1,false);
    	    	this.asset.recycle();//释放bitmap数据
            }
        }
        
        synchronized (switchLock) {
			// A queued switch is applied only when the pending bitmap is non-null and not
			// recycled; otherwise switchPending stays set and the check repeats on every later
			// upload. The old texture is deleted first and -1 is passed, so each switch produces a
			// new texture id.
			if(switchPending.get() && pendingBitmap!=null && !pendingBitmap.isRecycled()){
				GlUtils.deleteTextures(1, new int[] {textureId});
				
				currentWidth=pendingBitmap.getWidth();
            	currentHeight=pendingBitmap.getHeight();
            	
            	textureId = TextureUploader.uploadBitmap(pendingBitmap, -1,recycleOld);
            	
            	switchPending.set(false);
			    pendingBitmap=null;
			}
        }
        
        // Runs on every call, so the base class always holds the current id, including one created
        // by a switch.
        setTextureId(textureId);
        super.uploadTexture();
    }


    @Override
    final protected void onStop() {
        super.onStop();
    }
    @Override
    public  List<Bitmap> getDisplayThumbnailList() {  //图片层返回的是原图的缩略图.
		List<Bitmap> bitmapList = new ArrayList<Bitmap>();   
	    if(thumbnail==null || thumbnail.isRecycled()){
	    	if(asset !=null){
	    		thumbnail = MediaUtils.scaleBitmap(asset.getBitmap(), 192,192);
	    	}else{
	    		thumbnail = MediaUtils.scaleBitmap(bitmap,  192,192);
	    	}
	    }	
	    // Whole seconds only: a displayDurationUs of 3500000 gives 3 entries, each the same shared
	    // thumbnail object, and anything under 1000000 gives an empty list.
	    long time= (displayDurationUs / 1000000L);
   	    int count=(int)time;
	    if(thumbnail!=null){
	        for(int i=0;i<count;i++){
	        	 bitmapList.add(thumbnail);
	        }
	    }
		return bitmapList;
	}

    @Override
	public List<Bitmap> getThumbnailListWithCount(int count) {
		List<Bitmap> bitmapList = new ArrayList<Bitmap>();
		if (thumbnail == null || thumbnail.isRecycled()) {
			if (asset != null) {
				thumbnail = MediaUtils.scaleBitmap(asset.getBitmap(), 192, 192);
			} else {
				thumbnail = MediaUtils.scaleBitmap(bitmap, 192, 192);
			}
		}
 		if (thumbnail != null) {
			// The single cached thumbnail is added count times; a count of zero or less returns an
			// empty list.
			for (int i = 0; i < count; i++) {
				bitmapList.add(thumbnail);
			}
		}
		return bitmapList;
	}
    
    @Override
	protected void release(){
		super.release();
	}
    
    
    /**
     * switchLock makes pendingBitmap and recycleOld change together with switchPending, so
     * uploadTexture never sees a half-written request.
     */
    private Object switchLock=new Object();
    private Bitmap pendingBitmap;
    private boolean recycleOld=false;
    private AtomicBoolean switchPending=new AtomicBoolean(false);

	/**
	 * 将BitmapLayer当中的图片替换成新的图片
	 * 
	 * @param replaceBitmap 新的待替换的图片
	 * @param recycleOld 是否要recycle图片
	 */
	public void switchBitmapWithRecycle(Bitmap replaceBitmap, boolean recycleOld){
		synchronized (switchLock) {
			this.pendingBitmap=replaceBitmap;
			this.recycleOld=recycleOld;
			this.switchPending.set(true);
		}
	}
    
}
