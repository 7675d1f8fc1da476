/*
 * Wraps a native frame handle with the same owned and release rules as MediaInfo.
 * MediaInput.createFrame, getFrame and getNextFrame work on it, and getData hands a caller's
 * ShortBuffer to native code.
 */
package com.torvino.ffmpeg;

import java.nio.ShortBuffer;

public class VideoFrame {
	private transient long nativePtr;
	protected transient boolean owned;
	
	protected VideoFrame(long cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	protected static long getPointer(VideoFrame frame) {
		return (frame == null) ? 0 : frame.nativePtr;
	}

	@Override
	protected void finalize() {
		release();
	}

	public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				ffmpegJNI.delete_Frame(nativePtr);
			}
			nativePtr = 0;
		}
	}

	public VideoFrame() {
		this(ffmpegJNI.new_Frame__SWIG_0(), true);
	}

  public void finish() {
    ffmpegJNI.Frame_fini(nativePtr, this);
  }

  public int getData(ShortBuffer output) {
    // The assert only runs when assertions are enabled; JNI can reach the memory of a direct
    // buffer only, so a heap buffer gets past it otherwise.
    assert output.isDirect() : "Buffer must be allocated direct.";
    return ffmpegJNI.Frame_get_data(nativePtr, this, output);
  }

  public int getWidth() {
    return ffmpegJNI.Frame_get_width(nativePtr, this);
  }

  public int getHeight() {
    return ffmpegJNI.Frame_get_height(nativePtr, this);
  }

  public int getNumBytes() {
    return ffmpegJNI.Frame_get_num_bytes(nativePtr, this);
  }
	
}
