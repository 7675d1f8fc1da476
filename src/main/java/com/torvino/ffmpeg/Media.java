/*
 * Holds a native handle and ownership flag; release zeroes the handle once, freeing native memory
 * only when owned, and finalize calls release as a fallback.
 */
package com.torvino.ffmpeg;

public class Media {
  private transient long nativePtr;
	protected transient boolean owned;
	
	protected Media(long cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	@Override
	protected void finalize() {
		release();
	}

	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				ffmpegJNI.delete_IMedia(nativePtr);
			}
			nativePtr = 0;
		}
	}

  public static void init() {
    ffmpegJNI.IMedia_init();
  }
}
