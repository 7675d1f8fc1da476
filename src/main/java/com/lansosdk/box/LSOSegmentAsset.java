/*
 * Collects the sources for a segment recording (background bitmap or video, an mv video pair, and
 * the path whose audio is used) and starts them on a background thread. setBackGroundVideo always
 * sets durationUs, while setMvVideo and setDurationUs set it only while it is still zero. start
 * launches run once, and only when a duration is known. run starts an MvPlaybackTask thread when
 * videoPath is set, starts the video and mv sources with listener objects, waits up to one second
 * for that thread, then calls notifyCompleted.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOSegmentAsset extends LSOCompressFeedback implements Runnable {
	public String videoPath;
	private String backgroundVideoPath; // save videoPath if have set.
	private String mvVideoPath; // save mv video path if have set

	protected String audioPath;
	private long durationUs = 0; // us的时长。

	protected Bitmap backgroundBitmap = null;
	protected VideoSource videoSource;
	protected MvSource mvSource;

	AtomicBoolean started = new AtomicBoolean(false);
	int sourceCount = 0;
	int progress = 0;

	Thread worker = null;

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		release();
	}

	public long getDurationUs() {
		return durationUs;
	}

	@Override
	public void release() {
		super.release();
		TaskExecutor.getInstance().execute(new ReleaseTask(this));
	}

	@Override
	public void run() {
		try {
			sourceCount = 0;
			progress = 0;

			if (videoSource != null) {
				sourceCount++;
			}

			if (mvSource != null) {
				sourceCount++;
			}

			// videoPath is non-null only when the background video or the mv video has audio.
			if (videoPath != null) {
				worker = new Thread(new MvPlaybackTask(this));
				worker.start();
			}

			if (videoSource != null) {
				videoSource.setListener(new VideoSourceListener(this));
				videoSource.start();
				progress += 50;
			}

			if (mvSource != null) {
				mvSource.setListener(new MvSourceListener(this));
				mvSource.start(); // Go.
			}

			if (worker != null) {
				try {
					// The wait is bounded, so notifyCompleted can run before the playback task
					// ends.
					worker.join(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				worker = null;
			}

			notifyCompleted();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setBackGroundBitmap(Bitmap bmp) {
		this.backgroundBitmap = bmp;
	}

	public void setBackGroundVideo(String path) throws IOException, LSOFileNotSupportException {
		videoSource = new VideoSource(path);
		this.backgroundVideoPath = path;
		durationUs = videoSource.getDurationUs();

		if (videoSource.hasAudio()) {
			videoPath = videoSource.getVideoPath();
		}
	}

	public void setDurationUs(long duration) {
		// Only fills in a duration that no source has supplied.
		if (this.durationUs == 0) {
			this.durationUs = duration;
		}
	}

	public void setMvVideo(String mvVideoPath, String otherMvVideoPath) {
		this.mvSource = new MvSource(mvVideoPath, otherMvVideoPath);
		this.mvVideoPath = mvVideoPath;

		if (durationUs == 0) {
			durationUs = mvSource.getDurationUs();
		}

		// A background video with audio always ends up as videoPath: it overwrites here regardless
		// of order, while the mv path is used only when videoPath is still null.
		if (videoPath == null && mvSource.hasAudio()) {
			videoPath = mvVideoPath;
		}
	}

	public void start() {
		// The started flag makes repeat calls log an error instead of starting a second thread.
		if (!started.get() && durationUs > 0) {
			started.set(true);
			Thread thread = new Thread(this);
			thread.start();
		} else {
			LSOLog.e("LSOSegmentAsset  start error. duration is :" + durationUs);

		}
	}

}
