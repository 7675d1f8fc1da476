/*
 * Describes one image, either from a caller's Bitmap or from a file. For files, the constructor
 * only reads the size: for JPEG it comes from EXIF, with width and height swapped for 90 or 270
 * degree rotation. Pixels are decoded lazily in getBitmap, rotated upright, and can be freed by
 * recycleBitmap and decoded again later. Caller-supplied bitmaps are never recycled by this class.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片Bitmap资源.<br/>
 */
public class LSOBitmapAsset extends LSOAsset {

	private String filePath;
	private final boolean fromFile;
	private int width;
	private int height;
	private Bitmap bitmap;
	private int exifWidth;
	private int exifHeight;

	/**
	 * 注意, exif中的图像的大小, 不是旋转后的显示宽度和高度, 旋转后,宽, 高相反
	 */
	private int rotationDegrees = 0;

	public LSOBitmapAsset(Bitmap bmp) throws Exception {

		if (bmp == null || bmp.isRecycled()) {
			throw new Exception("LSOBitmapAsset ERROR. input bmp error :");
		} else {
			this.filePath = null;
			this.fromFile = false;
			this.bitmap = bmp;
			this.width = bmp.getWidth();
			this.height = bmp.getHeight();
		}
	}

	/**
	 * 根据输入的图片路径, 来new 一个LSOBitmapAsset对象.
	 * 
	 * @param path 当前的路径.
	 * @exception Exception 图像文件不存在, 或宽高为0时抛出. <br/>
	 */
	public LSOBitmapAsset(String path) throws Exception {

		if (!FileUtils2.fileExist(path)) {
			LSOLog.e("LSOBitmapAsset ERROR. File not exist. file videoPath is :" + path);
			throw new Exception("LSOBitmapAsset ERROR. File not exist. file videoPath is :" + path);
		}
		this.filePath = path;
		this.fromFile = true;
		String fileSuffix;
		// The suffix is the text after the last dot, so "a.photo.JPG" gives "JPG" and a path
		// without a dot gives "".
		if (path != null) {
			int dotIndex = path.lastIndexOf('.');
			if (dotIndex >= 0) {
				fileSuffix = path.substring(dotIndex + 1);
			} else {
				fileSuffix = "";
			}
		} else {
			fileSuffix = "";
		}

		if ("jpg".equalsIgnoreCase(fileSuffix) || "JPEG".equalsIgnoreCase(fileSuffix)) {

			ExifInterface exifInterface = null;
			try {
				exifInterface = new ExifInterface(path);
			} catch (IOException e) {
				e.printStackTrace();
				exifInterface = null;
			}
			if (exifInterface != null) {
				// A missing width or length tag makes parseInt throw NumberFormatException, which
				// leaves the constructor as its exception.
				this.exifWidth = Integer.parseInt(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
				this.exifHeight = Integer.parseInt(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));

				int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
				int rotationDegrees = 0;
				// Only the three plain rotations count; normal, mirrored and unknown orientations
				// keep 0.
				switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotationDegrees = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotationDegrees = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotationDegrees = 270;
					break;
				}
				this.rotationDegrees = rotationDegrees;
			}

			// Example: EXIF 4000x3000 with a 90 degree rotation gives width 3000 and height 4000,
			// the upright display size.
			if (this.rotationDegrees == 90 || this.rotationDegrees == 270) {
				this.width = this.exifHeight;
				this.height = this.exifWidth;
			} else {
				this.width = this.exifWidth;
				this.height = this.exifHeight;
			}
		} else {
			this.width = LayerShader.a(path);
			this.height = LayerShader.b(path);
		}

		// Covers both branches, including a JPEG whose EXIF could not be opened, which leaves both
		// sizes at 0.
		if (this.width == 0 || this.height == 0) {
			LSOLog.e("LSOBitmapAsset ERROR.width or height is zero");
			throw new Exception("LSOBitmapAsset ERROR.width or height is zero");
		}
	}

	/**
	 * 根据输入的图片, 获取他的EXIF信息.
	 *
	 * @param path 路径
	 */
	public static void getImageInfo(String path) {
		try {
			ExifInterface exifInterface = new ExifInterface(path);

			int exifWidth = Integer.parseInt(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
			int exifHeight = Integer.parseInt(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
			int rotationDegrees = 0;
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotationDegrees = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotationDegrees = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotationDegrees = 270;
				break;
			default:

				break;
			}
			LSOLog.i(" image Path info . size: " + exifWidth + " x " + exifHeight + " degree:" + rotationDegrees);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取bitmap对象
	 * 
	 * @return Bitmap 位图对象
	 */
	public Bitmap getBitmap() {
		synchronized (this) {
			// A bitmap is decoded again after recycling only when a file path exists; for a
			// Bitmap-built asset, the stored bitmap is returned as it is.
			if (this.bitmap == null || this.bitmap.isRecycled()) {
				if (this.filePath != null) {
					Bitmap tmpBmp = BitmapFactory.decodeFile(filePath);
					if (this.rotationDegrees != 0) {
						Matrix mx = new Matrix();
						mx.postRotate(this.rotationDegrees);
						// The rotated copy replaces the decoded one, which is recycled at once so
						// only the upright bitmap stays in memory.
						Bitmap rotateBmp = Bitmap.createBitmap(tmpBmp, 0, 0, tmpBmp.getWidth(), tmpBmp.getHeight(), mx,
								true);
						tmpBmp.recycle();
						this.bitmap = rotateBmp;
					} else {
						this.bitmap = tmpBmp;
					}
				}
			}

			return this.bitmap;

		}
	}

	/**
	 * 获取当前的图片资源的高度
	 * 
	 * @return 像素
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * 获取当前的图片资源宽度
	 * 
	 * @return 像素
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * 这个资源是否是单张图片
	 */
	@Override
	public boolean isBitmapAsset() {
		return true;
	}

	/**
	 * 回收Bitmap对象
	 * 
	 * @see #recycleBitmap()
	 */
	public void recycle() {
		this.recycleBitmap();
	}

	/**
	 * 回收Bitmap.<br/>
	 * 从文件中构建时, 支持释放后重建, 要释放内存时, 调用这个方法.
	 */
	public void recycleBitmap() {

		synchronized (this) {

			// A caller-supplied bitmap cannot be rebuilt, so it is left untouched.
			if (this.fromFile) {// 只有从文件创建的, 才可以被回收;才可以重建;
				if (this.bitmap != null && !this.bitmap.isRecycled()) {
					this.bitmap.recycle();
					this.bitmap = null;
				}
			}
		}
	}

	/**
	 * 释放资源<br>
	 */
	@Override
	public void release() {
		// Only marks the asset released and logs; any decoded bitmap is kept until recycleBitmap()
		// is called.
		super.release();
		LSOLog.d((tag != null ? (tag + ":") : "") + "LSOBitmapAsset is released...");
	}
}
