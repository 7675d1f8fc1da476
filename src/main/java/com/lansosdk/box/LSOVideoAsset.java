/*
 * Wraps a video file after checking that it can be decoded. The constructor probes the file with
 * AudioProbe and rejects it if probing fails or there is no video track. For paths
 * DeviceCapability has not yet checked, it tries a native slice handle and otherwise falls back to
 * SliceChecker, throwing LSOFileNotSupportException if both fail. The getters pass through to the
 * probe results.
 */
package com.lansosdk.box;

import java.io.IOException;

public class LSOVideoAsset extends LSOAsset {
	protected String videoPath; // 视频路径
	private String alternatePath;

	protected AudioProbe mediaInfo;
	private boolean sliceCached = false;

	protected boolean shortVideo = false;

	public LSOVideoAsset(String videoPath) throws IOException, LSOFileNotSupportException {
		mediaInfo = new AudioProbe(videoPath);

		if (!mediaInfo.prepare() || !mediaInfo.hasVideo()) {
			throw new IOException("LSOVideoAsset ERROR. file is not exist. videoPath:" + videoPath);
		}
		this.videoPath = videoPath;

		if (DeviceCapability.getInstance().isChecked(videoPath) == false) {
			boolean isSupport = MediaUtils.isSizeSupported(MediaUtils.getVideoSize(mediaInfo),
					DeviceCapability.getInstance().getMaxDecodeSize());

			// The native path is tried only for frames of at most 1353600 pixels, with a known
			// pixel format and a size within the device's maximum decode size.
			if (mediaInfo.vWidth * mediaInfo.vHeight <= 1353600
					&& mediaInfo.vPixelFmt != null && isSupport) {
				boolean hasCommonSlice = false;

				long nativePtr_common = LayerShader.fox1(videoPath);
				// A non-zero handle is passed to fox3, marks the file as sliced, and ends the
				// constructor early, skipping SliceChecker.
				if (nativePtr_common != 0) {
					LayerShader.fox3(nativePtr_common);
					hasCommonSlice = true;
				}

				if (hasCommonSlice) {
					sliceCached = true;
					LSOLog.d(" check slice:: use common before.");

					// shortVideo is true when the probed vDuration is at most 30.
					shortVideo = mediaInfo.vDuration <= 30 ? true : false;
					if (shortVideo) {
						LSOLog.d(" check slice:: use common before + and sample before");
					} else {
						LSOLog.d(" check slice:: use common before + and mp4 before");
					}
					return;
				}
			}

			// Reached when the native path is not eligible or returned no handle; a failed check
			// rejects the file.
			SliceChecker checker = new SliceChecker(videoPath);
			if (checker.check()) {
				sliceCached = false;
				LSOLog.d(" check slice:: use fast before");
				checker.complete();
			} else {
				throw new LSOFileNotSupportException("LSOVideoAsset error. not support this file. info is : "
						+ mediaInfo.toString());
			}
		}
	}

	public LSOVideoAsset(String videoPath, String alternatePath) throws IOException, LSOFileNotSupportException {
		// All checks run on the first path only; the alternate path is just stored.
		this(videoPath);
		this.alternatePath = alternatePath;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		this.release();
	}

	public long getDurationUs() {
		return mediaInfo.getDurationUs();
	}

	public int getHeight() {
		return mediaInfo.getHeight();
	}

	public String getPath() {
		return videoPath;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public int getWidth() {
		return mediaInfo.getWidth();
	}

	public boolean hasAudio() {

		return mediaInfo.hasAudio();
	}

	public boolean isPortraitVideo() {
		// A square video counts as not portrait.
		return getHeight() > getWidth() ? true : false;
	}

	@Override
	public boolean isVideoAsset() {
		return true;
	}
}
