/*
 * Declares static native entry points with no Java body; calling one before a native library
 * registering it is loaded throws UnsatisfiedLinkError. Instance calls take the raw handle as a
 * long plus the wrapper object, new_ methods return a fresh handle, and delete_ methods take one
 * to free.
 */
package com.torvino.ffmpeg;

import java.nio.ShortBuffer;

public class ffmpegJNI {
	public final static native void IMedia_init();
	public final static native void delete_IMedia(long jarg1);
	public final static native long new_MediaInfo();
  public final static native void delete_MediaInfo(long jarg1);
	/**
	 * The wrapper is passed beside its handle so it stays reachable during the native call, and
	 * its finalizer cannot release the handle mid-call.
	 */
	public final static native String MediaInfo_picture_size_get(long jarg1, MediaInfo jarg1_);
	public final static native long MediaInfo_file_size_get(long jarg1, MediaInfo jarg1_);
	public final static native String MediaInfo_video_bitrate_get(long jarg1, MediaInfo jarg1_);
	public final static native String MediaInfo_audio_bitrate_get(long jarg1, MediaInfo jarg1_);
	public final static native String MediaInfo_duration_get(long jarg1, MediaInfo jarg1_);
	public final static native long MediaInfo_duration_millis_get(long jarg1, MediaInfo jarg1_);
	public final static native String MediaInfo_video_format_get(long jarg1, MediaInfo jarg1_);
	public final static native String MediaInfo_video_codec_get(long jarg1, MediaInfo jarg1_);
	public final static native String MediaInfo_audio_codec_get(long jarg1, MediaInfo jarg1_);
	public final static native boolean MediaInfo_has_audio_stream_get(long jarg1, MediaInfo jarg1_);
	public final static native double MediaInfo_fps_get(long jarg1, MediaInfo jarg1_);
	public final static native int MediaInfo_rotation_get(long jarg1, MediaInfo jarg1_);
  public final static native long new_MediaInput();
  public final static native void delete_MediaInput(long jarg1);
	public final static native boolean MediaInput_open(long jarg1, MediaInput jarg1_, String jarg2);
	public final static native boolean MediaInput_close(long jarg1, MediaInput jarg1_);
	/**
	 * A return of 0 becomes null in MediaInput.createFrame; any other value is wrapped as not
	 * owned.
	 */
	public final static native long MediaInput_create_frame(long jarg1, MediaInput jarg1_, int jarg2);
	/**
	 * jarg2 may be 0 when the Java frame is null; jarg3 is the msec value from
	 * MediaInput.getFrame.
	 */
	public final static native boolean MediaInput_get_frame(long jarg1, MediaInput jarg1_, long jarg2, VideoFrame jarg2_, long jarg3);
	public final static native boolean MediaInput_get_next_frame(long jarg1, MediaInput jarg1_, long jarg2, VideoFrame jarg2_);
	public final static native boolean MediaInput_get_media_info(long jarg1, MediaInput jarg1_, long jarg2, MediaInfo jarg2_);
	public final static native int MediaInput_get_height(long jarg1, MediaInput jarg1_);
  /**
   * Converts a MediaInput handle into the one the Media base stores; among the shown classes only
   * the MediaInput constructor calls it.
   */
  public final static native long MediaInput_SWIGUpcast(long jarg1);

	/**
	 * Its result becomes an owned handle in VideoFrame's public constructor.
	 */
	public final static native long new_Frame__SWIG_0();
	public final static native void Frame_fini(long jarg1, VideoFrame jarg1_);
	public final static native int Frame_get_data(long jarg1, VideoFrame jarg1_, ShortBuffer jarg2);
	public final static native int Frame_get_width(long jarg1, VideoFrame jarg1_);
	public final static native int Frame_get_height(long jarg1, VideoFrame jarg1_);
	public final static native int Frame_get_num_bytes(long jarg1, VideoFrame jarg1_);
	public final static native void delete_Frame(long jarg1);
}
