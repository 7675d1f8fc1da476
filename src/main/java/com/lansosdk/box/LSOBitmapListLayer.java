/*
 * Plays a sequence of images as one layer, picking the image for the layer's local time on every
 * frame. Each constructor fills one source: a list of file paths, a list of bitmaps, or a map from
 * microsecond timestamps to bitmaps. For the lists, each image gets an equal share of the layer
 * duration. uploadTexture maps the current time to one image, passes it to applyBitmapSize, which
 * rebuilds the texture and scale type when the size has changed, and then uploads it into
 * textureId. prepare sets frameReady under lock, and waitForFrame blocks on that flag with no
 * timeout.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 图片组图层.
 * 
 * 注意1: 图片组中所有的图片尺寸必须相等.
 * 
 * 注意2: 不支持缩略图.
 * 
 */
public class LSOBitmapListLayer extends LSOLayer {

	private final Object lock = new Object();

	private volatile boolean frameReady = false;

	private List<String> paths = null;

	private List<Bitmap> bitmaps = null;

	private Map<Long, Bitmap> timedBitmaps = null;

	private List<Long> timestamps = null;

	private long firstTimestamp = 0;

	private int textureId = -1;

	/**
	 * Timestamp of the timed bitmap now in the texture, -1 before any; lets uploadTexture skip
	 * uploading the same image again.
	 */
	private long currentKey = -1;


	/**
	 * 定时图片组, key是单位为微秒的时间戳,value是对应的图片. 要求所有的图片长宽相同.
	 * @param timedBitmaps
	 * @param frameDuration 时长
	 */
	public LSOBitmapListLayer(Map<Long, Bitmap> timedBitmaps, long frameDuration){
		super(4);

		// The TreeMap orders keys with KeyOrderComparator, and timestamps copies them in that
		// iteration order, which is the order the lookup in uploadTexture walks.
		this.timedBitmaps = new TreeMap<Long, Bitmap>(new KeyOrderComparator(this));

		this.timestamps = new ArrayList<Long>();

		// Sort timestamps
		for (Long time : timedBitmaps.keySet()) {
			this.timedBitmaps.put(time, timedBitmaps.get(time));
		}

		// Collect sorted timestamps
		for (Long time : this.timedBitmaps.keySet()) {
			this.timestamps.add(time);
		}

		this.firstTimestamp = -1;

		// Only the first entry is read, to size the layer; an empty map, or a null first bitmap,
		// leaves initLayer uncalled.
		if (this.timedBitmaps != null && this.timedBitmaps.size() > 0) {
			for (Long time : this.timedBitmaps.keySet()) {
				if (this.firstTimestamp==-1){
					this.firstTimestamp = time;
				}
				Bitmap bitmap = this.timedBitmaps.get(time);
				if (bitmap!=null){
					super.initLayer(null, bitmap.getWidth(),bitmap.getHeight(), frameDuration);
				}
				break; //取第一张图就可以.
			}
		}
	}

	public LSOBitmapListLayer(List<Bitmap> bitmapList, long frameDuration) {
		super(4);// 从图片组加载图层.
		paths = null;
		if (bitmapList != null && bitmapList.size() > 0) {
			this.bitmaps = bitmapList;
			Bitmap bitmap = bitmapList.get(0);
			// Layer duration is the per-image duration times the count, e.g. 10 bitmaps at 40000
			// each give 400000. The caller's list is kept by reference.
			long duration=frameDuration * bitmapList.size();
			super.initLayer(null,bitmap.getWidth(), bitmap.getHeight(),duration);//在uploadTexture()中上传bitmap并显示.
		}
	}

	public LSOBitmapListLayer(List<String> pathList, long frameDuration,
							  int bitmapWidth, int bitmapHeight) {
		super(4);
		paths = pathList;
		bitmaps = null;
		if (pathList != null && pathList.size() > 0) {
			long duration=frameDuration * pathList.size();
			// The size comes from the caller because no file is decoded here; applyBitmapSize
			// replaces it if a loaded file turns out to differ.
			super.initLayer(pathList.get(0), bitmapWidth, bitmapHeight, duration);//在uploadTexture()中上传bitmap并显示.
		}
	}

	/**
	 * 图片尺寸变化时, 重新创建纹理并更新缩放模式和位置.
	 */
	private void applyBitmapSize(Bitmap bitmap) {
		if (bitmap != null) {
			if (bitmap.getWidth() != this.layerWidth
					|| bitmap.getHeight() != this.layerHeight) {
                // Setting textureId to -1 after deleting it makes the next uploadBitmap create a
                // fresh texture instead of reusing the one sized for the old image.
                GlUtils.deleteTextures(1, new int[] {textureId});
                textureId=-1;
                this.layerWidth=bitmap.getWidth();
                this.layerHeight=bitmap.getHeight();
                
                LSOScaleType type=LSOScaleType.ORIGINAL;
                
                LSOLog.e("Bitmap List size is not same. (图片数组里的图片大小不相等.)");
                
                if(layerWidth > compWidth || layerHeight > compHeight){ //如果图片比合成尺寸大,使用视频缩放模式
                	LSOLog.d(" bitmap width and height  bigger than composition size ; use video scale type;");
                	type=LSOScaleType.VIDEO_SCALE_TYPE;
                }
                super.setScaleType(type);
                //重新设置位置.
                if(layerPosition !=LSOLayerPosition.NONE){
                	this.setPosition(layerPosition);
                }
            }
        }
	}

	@Override
	final protected int prepare() {
		super.prepare();
        LSOScaleType type=LSOScaleType.ORIGINAL;
        if(layerWidth > compWidth || layerHeight > compHeight){ //如果图片比合成尺寸大,使用视频缩放模式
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
	final protected void onStateChanged(boolean visible) {
	}

	/**
	 * 等待渲染帧.
	 */
	@Override
	final protected boolean waitForFrame() {
		synchronized (lock) {
			// Loops until prepare sets the flag, so a wakeup without it does not return early.
			// Only an interrupt ends the wait sooner, and then the current flag value is returned.
			while (!frameReady) {
				try {
					lock.wait();
				} catch (final InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		return frameReady;
	}

	@Override
	final protected void uploadTexture() {
		long time = currentTimeUs;
		long duration = layerDurationUs;
		long in = getStartTimeOfComp();
		// Converts composition time to layer-local time, then wraps it so the sequence repeats:
		// with a duration of 400000, a local time of 900000 becomes 500000 and then 100000. A time
		// equal to the duration is not wrapped.
		time -= in;
		
		while (time > duration) {
			time -= duration;
		}

		if (this.paths != null) {

			float progress = time / (float) duration;
			if (progress >= 1.f)
				progress = 1.f;

			if (progress < 0.f)
				progress = 0.f;

			// Example: with 4 paths and a progress of 0.625, val is 2 and the third path is used.
			// A progress of 1 gives val equal to the size, and the guard below leaves bitmap null.
			int val = (int) (progress * this.paths.size());
			Bitmap bitmap = null;
			if (val < this.paths.size()) {
				String path = this.paths.get(val);
				// The file is decoded again on every call; a missing file leaves bitmap null,
				// which applyBitmapSize ignores.
				if (FileUtils2.exists(path)) {
					BitmapFileLoader loader=new BitmapFileLoader(path);
					bitmap = loader.load();
				}
			}
			applyBitmapSize(bitmap);
			this.textureId = TextureUploader.uploadBitmap(bitmap,this.textureId, true);
			this.setTextureId(this.textureId);

		} else if (this.bitmaps != null) {

			float progress = time / (float) duration;
			if (progress >= 1.f)
				progress = 1.f;

			if (progress < 0.f)
				progress = 0.f;

			int val = (int) (progress * this.bitmaps.size());
			Bitmap bitmap = null;
			if (val < this.bitmaps.size()) {
				bitmap = this.bitmaps.get(val);
			}
			applyBitmapSize(bitmap);

			this.textureId = TextureUploader.uploadBitmap(bitmap,
					this.textureId,false);

			this.setTextureId(this.textureId);
		} else if (this.timedBitmaps != null) {

			long currentTime = time;

			long bitmapTime = -1;
			// A single timestamp needs its own case because the loop below runs zero times when
			// there is only one entry.
			if (this.timestamps.size() == 1 && currentTime >= this.timestamps.get(0)) {
				bitmapTime = this.timestamps.get(0);
			}
			// Finds the last timestamp not after currentTime. With [0, 1000000, 2000000] and a
			// time of 2500000, i=0 sets 1000000, i=1 sets 2000000, and the loop ends there. A time
			// before the first key breaks with -1, so the frame is hidden.
			for (int i = 0; i < this.timestamps.size() - 1; ++i) {
				long t0 = this.timestamps.get(i);
				long t1 = this.timestamps.get(i + 1);
				if (currentTime < t0) {
					break;
				} else if (currentTime >= t0 && currentTime < t1) {
					bitmapTime = t0;
					break;
				} else if (currentTime == t1) {
					bitmapTime = t1;
					break;
				}
				bitmapTime = t1;
			}

			if (this.timedBitmaps.keySet().contains(bitmapTime)) {
				setFrameVisible(true);

				// Uploads only when the chosen key changes; between keys the texture already holds
				// the right image.
				if (currentKey != bitmapTime) {
					Bitmap bitmap = this.timedBitmaps.get(bitmapTime);
					applyBitmapSize(bitmap);
					this.textureId = TextureUploader.uploadBitmap(bitmap,this.textureId,false);

					currentKey = bitmapTime;
				}

			} else {
				setFrameVisible(false);
			}

			// Runs even when the frame is hidden, so the base class keeps the last uploaded
			// texture id.
			this.setTextureId(this.textureId);
		}
		super.uploadTexture();
	}

    @Override
	public List<Bitmap> getDisplayThumbnailList() {   //不支持缩略图.
    	LSOLog.e("BitmapList not support thumbnail");
		return new ArrayList<Bitmap>();
	}
	
	@Override
	public List<Bitmap> getThumbnailListWithCount(int count) {  //不支持缩略图.
    	LSOLog.e("BitmapList not support thumbnail");
		return new ArrayList<Bitmap>();
	}
	
	@Override
	protected void release(){
		super.release();
	}
	
}
