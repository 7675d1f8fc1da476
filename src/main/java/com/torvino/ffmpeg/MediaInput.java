/*
 * Wraps a native input object whose handle is kept twice: here, and converted by
 * MediaInput_SWIGUpcast, in the Media base. Callers open a source, then create a frame and read
 * into it, or fill a MediaInfo; each call forwards this handle to ffmpegJNI.
 */
package com.torvino.ffmpeg;

public class MediaInput extends Media {
	private transient long nativePtr;
	
	protected MediaInput(long cPtr, boolean cMemoryOwn) {
		super(ffmpegJNI.MediaInput_SWIGUpcast(cPtr), cMemoryOwn);
		nativePtr = cPtr;
	}

	@Override
	protected void finalize() {
		release();
	}

	@Override
public synchronized void release() {
		if (nativePtr != 0) {
			if (owned) {
				owned = false;
				ffmpegJNI.delete_MediaInput(nativePtr);
			}
			nativePtr = 0;
		}
		// Runs after the delete so the base handle is zeroed too; owned is the shared base field,
		// already false, so the base does not delete again.
		super.release();
	}

	public MediaInput() {
		this(ffmpegJNI.new_MediaInput(), true);
	}

  public boolean open(String input) {
    return ffmpegJNI.MediaInput_open(nativePtr, this, input);
  }

  public boolean close() {
    return ffmpegJNI.MediaInput_close(nativePtr, this);
  }

  public VideoFrame createFrame(int max_fps) {
    long cPtr = ffmpegJNI.MediaInput_create_frame(nativePtr, this, max_fps);
    // The frame is wrapped as not owned, so releasing it never frees native memory.
    return (cPtr == 0) ? null : new VideoFrame(cPtr, false);
  }

  public boolean getFrame(VideoFrame frame, long msec) {
    return ffmpegJNI.MediaInput_get_frame(nativePtr, this, VideoFrame.getPointer(frame), frame, msec);
  }

  public boolean getNextFrame(VideoFrame frame) {
    return ffmpegJNI.MediaInput_get_next_frame(nativePtr, this, VideoFrame.getPointer(frame), frame);
  }

  public int getHeight() {
    return ffmpegJNI.MediaInput_get_height(nativePtr, this);
  }

  public boolean getMediaInfo(MediaInfo info) {
    return ffmpegJNI.MediaInput_get_media_info(nativePtr, this, MediaInfo.getPointer(info), info);
  }

}
