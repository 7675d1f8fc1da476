/*
 * Wraps a native media-information object behind a long handle, and each getter passes that handle
 * and this object to its matching ffmpegJNI accessor. The public constructor allocates the native
 * object and marks it owned. After release the handle is 0, and later getters pass 0.
 * MediaInput.getMediaInfo fills such an object through getPointer.
 */
package com.torvino.ffmpeg;

public class MediaInfo {
	private transient long nativePtr;
	protected transient boolean owned;
	
	protected MediaInfo(long cPtr, boolean cMemoryOwn) {
		owned = cMemoryOwn;
		nativePtr = cPtr;
	}

	/**
	 * Lets native calls take a null MediaInfo by passing handle 0 instead of throwing.
	 */
	protected static long getPointer(MediaInfo info) {
		return (info == null) ? 0 : info.nativePtr;
	}

	@Override
	protected void finalize() {
		release();
	}

	public synchronized void release() {
		if (nativePtr != 0) {
			// Ownership decides whether native memory is freed; a borrowed handle with owned false
			// is only forgotten, and clearing owned first stops a second delete.
			if (owned) {
				owned = false;
				ffmpegJNI.delete_MediaInfo(nativePtr);
			}
			nativePtr = 0;
		}
	}

  public String getPictureSize() {
    return ffmpegJNI.MediaInfo_picture_size_get(nativePtr, this);
  }

  public long getFileSize() {
    return ffmpegJNI.MediaInfo_file_size_get(nativePtr, this);
  }

  public String getVideoBitrate() {
    return ffmpegJNI.MediaInfo_video_bitrate_get(nativePtr, this);
  }

  public String getAudioBitrate() {
    return ffmpegJNI.MediaInfo_audio_bitrate_get(nativePtr, this);
  }

  public String getDuration() {
    return ffmpegJNI.MediaInfo_duration_get(nativePtr, this);
  }

  public long getDurationMillis() {
    return ffmpegJNI.MediaInfo_duration_millis_get(nativePtr, this);
  }

  public String getVideoFormat() {
    return ffmpegJNI.MediaInfo_video_format_get(nativePtr, this);
  }

  public String getVideoCodec() {
    return ffmpegJNI.MediaInfo_video_codec_get(nativePtr, this);
  }

  public String getAudioCodec() {
    return ffmpegJNI.MediaInfo_audio_codec_get(nativePtr, this);
  }

  public boolean hasAudioStream() {
    return ffmpegJNI.MediaInfo_has_audio_stream_get(nativePtr, this);
  }

  public double getFps() {
    return ffmpegJNI.MediaInfo_fps_get(nativePtr, this);
  }

  public int getRotation() {
    return ffmpegJNI.MediaInfo_rotation_get(nativePtr, this);
  }

	public MediaInfo() {
		this(ffmpegJNI.new_MediaInfo(), true);
	}
	
}
