/*
 * Controls a rectangular pixelation region on a layer by translating between canvas coordinates
 * and the 0..1 layer-relative coordinates held by a MosaicFilterHolder. setMosaicRect subtracts
 * the layer offset and divides by the layer size, and getMosaicRect does the reverse using the
 * filter's current rectangle. Enabling the mosaic from the disabled state places a default region
 * at (0.3, 0.3). release drops the holder, after which the getters return fixed defaults and the
 * setters do nothing.
 */
package com.lansosdk.box;

import com.lansosdk.LanSongFilter.LanSongMosaicRectFilter;

/**
 *
 矩形马赛克
 */
public class LSOMosaicRect extends LSOObject {


	/**
	 * Size passed to the filter holder.
	 */
	private int mosaicWidth, mosaicHeight;

	/**
	 * Position of the layer on the canvas. It is subtracted from and added to rectangle
	 * coordinates.
	 */
	private float offsetX,offsetY;


	private int height,width;

    /**
     * Normalized top-left corner of the default region that is applied on enabling.
     */
    private float initialPixelX=0.3f,initialPixelY=0.3f;
    private float pixelX,pixelY;

	private  MosaicFilterHolder mosaicFilter;

    protected LSOMosaicRect(int vWidth, int vHeight,int layerWidth,int layerHeight,float x, float y) {

		this.mosaicFilter = new MosaicFilterHolder(vWidth, vHeight);
		this.mosaicWidth = vWidth;
		this.mosaicHeight = vHeight;
		this.offsetX = x;
		this.offsetY = y;
		this.height=layerHeight;
		this.width=layerWidth;

		// Default region size as a fraction of the layer. For 1920x1080 the result is pixelX 0.2
		// and pixelY 0.1125. For 1080x1920 it is pixelY 0.2 and pixelX 1920*0.2/1080 ≈ 0.356.
		if(layerWidth>layerHeight){
		    pixelX=0.2f;
            pixelY= layerHeight*0.2f/layerWidth;
        }else{
		    pixelY=0.2f;
            pixelX= layerHeight*0.2f/layerWidth;
        }

	}

	protected final int mapTexture(int inputTexture) {
		synchronized (this) {
			if (mosaicFilter != null) {
				return mosaicFilter.mapTexture(inputTexture);
			} else {
				return inputTexture;
			}
		}
	}

	public LSORect getMosaicRect() {
		if (mosaicFilter != null) {

			LanSongMosaicRectFilter filter = mosaicFilter.getFilter();
			if (filter != null) {
				// Scales the normalized filter rectangle by the layer size and adds the offset
				// back to get canvas coordinates.
				return new LSORect(filter.rectX * width + offsetX, filter.rectY * height
						+ offsetY, filter.rectWidth * width, filter.rectHeight
						* height);
			} else {
				LSOLog.e("getMosaicRect error . filter is null.");
				return new LSORect(0, 0, 0, 0);
			}
		} else {
			LSOLog.e("getMosaicRect error . filter is null.");
			return new LSORect(0, 0, 0, 0);
		}
	}
	/**
	 * 获取像素块大小
	 */
	public float getPixelWidth() {
		if (mosaicFilter != null) {
			return mosaicFilter.getPixelWidth();
		} else {
			// Value returned when the holder has been released.
			return 0.04f;
		}
	}
	/**
	 * 是否允许马赛克
	 */
	public boolean isEnable() {
		if (mosaicFilter != null) {
			return mosaicFilter.enabled.get();
		} else {
			return false;
		}
	}

	@Override
	public void release() {
		synchronized (this) {
			if (mosaicFilter != null) {
				mosaicFilter.release();
				mosaicFilter = null;
			}
		}
	}
	/**
	 * 设置是否允许马赛克
	 */
	public void setEnable(boolean enabled) {
		if (mosaicFilter != null) {
			// Only the change from disabled to enabled resets the region to the default, so
			// enabling an already enabled mosaic keeps its current rectangle.
			if (enabled && !mosaicFilter.enabled.get()) {
				mosaicFilter.setRegion(initialPixelX,initialPixelY, pixelX, pixelY);
			}
			mosaicFilter.enabled.set(enabled);
		}
	}
	/**
	 * 设置马赛克矩形 在画布的位置.
	 */
	public void setMosaicRect(LSORect rect) {
		synchronized (LSOMosaicRect.this) {
			if (rect != null && rect.width > 0 && rect.height > 0) {
				// The caller's rect is changed in place and holds layer-relative values
				// afterwards. Example: offsetX 100, rect.x 300, layer width 1000 gives a
				// normalized x of 0.2.
				rect.x -= offsetX;
				rect.y -= offsetY;

				float x, y, w, h;
				x = rect.x / width;
				y = rect.y / height;
				w = rect.width / width;
				h = rect.height / height;
				if (mosaicFilter != null) {
					// 通过 LanSongMosaicRectFilter 过滤器对像素化矩形的位置操作
					mosaicFilter.setRegion(x, y, w, h);
				}

			}
		}
	}
	/**
	 * 设置 像素化时的像素块大小.
	 */
	public void setPixelWidth(float pixelWidth) {
		if (mosaicFilter != null) {
			mosaicFilter.setPixelWidth(pixelWidth);
		}

	}

}
