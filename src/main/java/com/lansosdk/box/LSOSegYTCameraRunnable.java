/*
 * Runs a camera preview and segmented recorder on its own thread. startPreview starts run(), which
 * builds an EGL context on the display surface, the camera source, an optional background video or
 * bitmap, an audio mixer, an mv subtitle layer and a logo overlay, then draws a frame whenever the
 * camera has one. Each drawFrame moves layers to the current time, draws them to the screen and,
 * while the recording flag is set, draws them again into a SegmentRecorder. Stopping recording
 * finishes a segment; once total recorded time passes the asset duration, segments are
 * concatenated, muxed with mixed audio and reported via sendRecordCompleted. run reads its
 * configuration once, so setters must precede startPreview.
 */
package com.lansosdk.box;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.JsonReader;
import android.util.Log;
import android.view.Surface;

import com.lansosdk.aex.model.FrameInfo;
import com.lansosdk.aex.parser.CompositionParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LSOSegYTCameraRunnable extends LSOSegCompositionCallback implements Runnable {
	private Context appContext;
	private Activity activity;

	/**
	 * Output (recording) size; surfaceWidth and surfaceHeight below are the display size, and both
	 * pairs are handed to every layer.
	 */
	private int width = 0; // 输出视频的分辨率大小.
	private int height = 0;

	private int surfaceWidth = 0;
	private int surfaceHeight = 0;

	private CameraSource cameraSource;

	private LSOSegmentAsset segmentAsset;
	private VideoLayer videoLayer;
	private SubtitleLayer subtitleLayer;

	/**
	 * Used only to notify waiters when run() finishes setup or exits.
	 */
	private final Object frameLock = new Object();
	private int bitmapTextureId;

	private EglHelper eglHelper;
	private EglCore eglCore;

	private AtomicBoolean running = new AtomicBoolean(false);
	private AtomicBoolean cancelled = new AtomicBoolean(false);

	private Surface surface = null;

	private AudioMixer2 audioMixer;

	private boolean started = false;

	/**
	 * Finished segment files, added to and cleared under segmentLock.
	 */
	public List<String> recordedPaths = new ArrayList<>(); // 已录制的视频片段
	private OnYTDrawFrameListener drawFrameListener;

	private boolean useBackCamera = true;
	private Bitmap backgroundBitmap = null;
	private VideoSource videoSource = null;
	private BitmapLayer bitmapLayer = null;
	private MvSource mvSource = null;
	private long durationUs = 0;
	private boolean mirrored = false;// 是否镜像.

	private Bitmap logoBitmap = null;
	private BitmapLayer logoOverlay;
	private LSOLayerPosition logoPosition = LSOLayerPosition.NONE;

	private float logoX = -1;
	private float logoY = -1;

	private boolean displayMv = true;

	/**
	 * Frame time in microseconds, computed after each frame as timeOffset plus wall-clock
	 * microseconds elapsed since loopStartTime.
	 */
	private long currentFrameTime = 0;
	private long loopStartTime = 0;

	/**
	 * Set to recordedDuration when a segment starts, so timestamps in a new segment continue from
	 * the total already recorded.
	 */
	private long timeOffset = 0;

	private AtomicBoolean recording = new AtomicBoolean(false);
	private boolean wasRecording = false;
	private SegmentRecorder segmentRecorder = null;

	private Object segmentLock = new Object();
	/**
	 * Sum of the durations of finished segments, in microseconds.
	 */
	private long recordedDuration = 0;

	public LSOSegYTCameraRunnable(Context context, int width, int height) {
		this.appContext = context;

		this.width = width;
		this.height = height;
	}

	private void drawFrame() throws Exception {
		boolean isCameraTextureUpdated = false;

		if (eglHelper == null) {
			return;
		}
		eglHelper.makeCurrent();
		FrameBufferHelper.setViewport(surfaceWidth, surfaceHeight);
		FrameBufferHelper.prepare();
		GlUtils.clearColor(0f, 0f, 0f, 1f);

		// A false result stops the loop and reports error 1204.
		boolean bret = LayerShader.clearFrame(0f, 0f, 0f, 0f, 0x00000008);

		if (!bret) {
			running.set(false);
			sendErrorMessage(1204);
			return;
		}

		// After cancel, audio and background layers stop advancing.
		if (!cancelled.get()) {
			if (audioMixer != null) {
				audioMixer.updateTime(currentFrameTime); // 把当前时间传递给音频混音器
			}

			if (bitmapLayer != null) {
				bitmapLayer.updateTime(currentFrameTime);
				bitmapLayer.update();
			}

			if (videoLayer != null) {
				videoLayer.updateTime(currentFrameTime); // 把当前时间给到VideoLayer.
				videoLayer.update();
			}
		}

		if (!cancelled.get()) {
			cameraSource.updateTime(currentFrameTime);
			// Whether the camera produced a new texture gates the subtitle update and audio
			// processFrame below, so they advance only with real camera frames.
			isCameraTextureUpdated = cameraSource.updateTexture(bitmapTextureId);
		}

		if (subtitleLayer != null && !cancelled.get() && isCameraTextureUpdated) {
			if (displayMv) {
				subtitleLayer.updateTime(currentFrameTime);
				subtitleLayer.update(); // 把当前时间给到SubtitleLayer.
			}
		}
		if (logoOverlay != null) {
			logoOverlay.updateTime(currentFrameTime);
			logoOverlay.update(); // 把当前时间给到LogoLayer.
		}
		if (audioMixer != null) {
			if (isCameraTextureUpdated) {
				audioMixer.processFrame();
			}
		}

		// 现在开始真正绘制内容诶显示界面.

		FrameBufferHelper.setViewport(surfaceWidth, surfaceHeight);
		FrameBufferHelper.prepare();
		GlUtils.clearColor(0f, 0f, 0f, 1f);

		if (videoLayer != null) {
			videoLayer.draw();
		}

		if (bitmapLayer != null) {
			bitmapLayer.draw();
		}
		if (!cancelled.get()) {
			cameraSource.draw();
		}

		if (subtitleLayer != null && !cancelled.get()) {
			if (displayMv) {
				subtitleLayer.draw();
			}
		}

		if (logoOverlay != null) { // 图标(文字)显示到最上面.
			logoOverlay.draw();
		}

		LayerShader.endFrame();
		eglHelper.setPresentationTime(0L);
		eglHelper.swapBuffers();

		if (recording.get() && !cancelled.get()) {
			// First recording frame: the recorder shares eglCore, and the clock is rebased, e.g.
			// with 3,000,000 µs already recorded the new segment starts at 3,000,000.
			if (segmentRecorder == null) {
				segmentRecorder = new SegmentRecorder(width, height);
				segmentRecorder.setup(eglCore);
				currentFrameTime = recordedDuration;
				timeOffset = currentFrameTime;
				loopStartTime = MediaUtils.currentTimeMs() * 1000;
			}
			wasRecording = true;
			segmentRecorder.beginFrame();

			if (videoLayer != null) {
				videoLayer.draw();
			}
			if (bitmapLayer != null) {
				bitmapLayer.draw();
			}

			cameraSource.drawToRecorder();
			if (subtitleLayer != null && displayMv) {
				subtitleLayer.drawToRecorder();
			}
			if (logoOverlay != null) { // 图标(文字)显示到最上面.
				logoOverlay.drawToRecorder();
			}

			// encodeFrame returns a length in microseconds; recordedDuration plus it is the total
			// including the current segment.
			long ret = segmentRecorder.encodeFrame(currentFrameTime);

			// Example: durationUs 15,000,000, recordedDuration 10,000,000, ret 5,100,000 exceeds
			// the limit, so recordedDuration is set to 15,000,000 and recording stops; the next
			// frame adds this segment on top, which pushes the total past the limit and triggers
			// the merge.
			if (recordedDuration + ret > durationUs) {
				recordedDuration = durationUs;
				recording.set(false);
			}
			// Progress is total recorded time, which sendPlayProgress clamps to totalDuration.
			sendPlayProgress(recordedDuration + ret);

		} else if (wasRecording) {
			wasRecording = false;
			if (!cancelled.get()) {
				String pathFrame = segmentRecorder.finish();

				synchronized (segmentLock) {
					recordedDuration += segmentRecorder.segmentDuration;
					recordedPaths.add(pathFrame);
				}

				// The merge runs only when the total is strictly greater than durationUs;
				// otherwise the segment is kept for later recording.
				if (recordedDuration > this.durationUs && (!recordedPaths.isEmpty())) {
					if (audioMixer != null) {
						audioMixer.finish();
					}

					synchronized (segmentLock) {
						if (recordedDuration > this.durationUs) {
							recordedDuration = this.durationUs;
						}
						// The audio track length matches the clamped recorded length, with the
						// mixer's source placed at offset 0.
						AudioEditor audioEditor = new AudioEditor();
						audioEditor.setDuration(recordedDuration); // 设置成总录制时间

						if (audioMixer != null) {
							audioEditor.addAudio(audioMixer.getAudioSource(), recordedDuration, 0);
						}

						audioEditor.process(); // Go!

						String tmpTrackVideo = null;
						if (recordedPaths.size() > 0) { // 把之前录制过的视频片段取出来, 进行合并处理.合并整个视频.
							BoxVideoEditor bve = new BoxVideoEditor();
							tmpTrackVideo = bve.executeConcatMP4(recordedPaths);
						}

						String tmpTrackAudio = audioEditor.getOutputPath();
						String resultPath = FileUtils2.createTempPath(); // 最终输出视频的路径.

						// A MergeTask is queued on TaskExecutor before the segment list and total
						// are reset.
						postMergeTask();

						recordedPaths.clear();
						recordedDuration = 0;

						// If the audio file is missing or the mux fails, the concatenated
						// video-only file is reported instead; the temporary audio is deleted in
						// both cases.
						boolean merged = false;
						if (FileUtils2.fileExist(tmpTrackAudio)) {
							merged = DrawPadAllRunnable2.mergeAudioVideo(tmpTrackVideo, tmpTrackAudio, resultPath);
						}
						if (merged) {// 删除sdcard文件.
							FileUtils2.deleteFile(tmpTrackVideo);
							sendRecordCompleted(resultPath);
						} else {
							LSOLog.e("LSOSeg merge audio video error. return only video track.");
							sendRecordCompleted(tmpTrackVideo);
						}
						FileUtils2.deleteFile(tmpTrackAudio);
					}
				}

			} else {
				segmentRecorder.discard(); // 如果是被cancel调用的
			}
			segmentRecorder = null;
		}

		// Advances the clock from the wall clock, so frame times follow real time rather than a
		// frame count.
		currentFrameTime = timeOffset + MediaUtils.currentTimeMs() * 1000 - loopStartTime;
	}

	private void postMergeTask() {
		TaskExecutor.getInstance().execute(new MergeTask(this));
	}

	private void wakeWaiter() {
		synchronized (frameLock) {
			frameLock.notify();
		}
	}

	/**
	 * If the loop is running, waits 10 ms before setting the flag; the loop exits on its next
	 * check.
	 */
	public void cancel() {
		if (running.get()) {
			MediaUtils.sleepMs(10);
		}
		cancelled.set(true);
	}

	public void changeCamera() {
		if (cameraSource != null) {
			cameraSource.switchCamera();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		release();
	}

	/**
	 * Only clears the flag; drawFrame finishes the segment on its next frame.
	 */
	public void finishRecordAsync() {
		if (recording.get()) {
			recording.set(false);
		}
	}

	public boolean isFlashOn() {
		return cameraSource != null && cameraSource.isFlashOn();
	}

	public boolean isFrontCamera() {

		return cameraSource != null && cameraSource.isFrontCamera();
	}

	public boolean isRecording() {
		return recording.get();
	}

	public boolean isRunning() {
		return running.get();
	}

	@Override
	public void release() {
		cancel();

	}

	/**
	 * Drops all recorded segments so the next merge starts from zero.
	 */
	public void removeAllRecordVideo() {
		synchronized (segmentLock) {
			recordedPaths.clear();
			recordedDuration = 0;
			postMergeTask();
		}
	}

	@Override
	public void run() {
		try {
			// Without a display surface, nothing is set up; running is cleared and waiters are
			// woken.
			if (this.surface == null) {
				started = false;
				running.set(false);
				wakeWaiter();
				return;
			}

			eglCore = new EglCore(1);

			EglHelper window = new EglHelper(eglCore, surface);
			started = window.setup();
			eglHelper = window;

			if (!started) {
				running.set(false);
				if (eglCore != null) {
					eglCore.release();
					eglCore = null;
				}
				wakeWaiter();
				return;
			}
			// Reset here so that a cancel from an earlier run does not stop this loop at once.
			cancelled.set(false);

			eglHelper.makeCurrent();
			FrameBufferHelper.setViewport(width, height);
			FrameBufferHelper.prepare();
			GlUtils.clearColor(0f, 0f, 0f, 1f);

			cameraSource = new CameraSource(width, height);
			cameraSource.setDimensions(width, height, surfaceWidth, surfaceHeight);
			cameraSource.init();

			cameraSource.open(activity, useBackCamera);
			if (mirrored) {
				cameraSource.setMirror(true);
			}

			cameraSource.setDrawFrameListener(drawFrameListener);

			// 设置文字或视频.如果设置有音量等.
			if (this.videoSource != null) {
				videoLayer = new VideoLayer(this.videoSource);
				videoLayer.setDimensions(width, height, surfaceWidth, surfaceHeight);
				videoLayer.init();
				videoLayer.activate();
			} else if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
				bitmapLayer = new BitmapLayer(backgroundBitmap);
				bitmapLayer.setDimensions(width, height, surfaceWidth, surfaceHeight);
				bitmapLayer.init();
				bitmapLayer.activate();
			}

			// Creates a transparent full-size texture; its id is passed to
			// cameraSource.updateTexture on every frame.
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(0x00000000);
			bitmapTextureId = TextureUploader.loadTexture(bitmap, -1, true);

			// Reading audioPath requires setSegmentAsset to have been called first.
			if (segmentAsset.audioPath != null) {
				audioMixer = new AudioMixer2(segmentAsset.audioPath, durationUs);
				audioMixer.prepare();
				audioMixer.start();
			}

			if (mvSource != null) {
				subtitleLayer = new SubtitleLayer(mvSource);
				subtitleLayer.setDimensions(width, height, surfaceWidth, surfaceHeight);
				subtitleLayer.init();
			}

			if (logoBitmap != null && !logoBitmap.isRecycled()) {
				logoOverlay = new BitmapLayer(logoBitmap);
				logoOverlay.setDimensions(width, height, surfaceWidth, surfaceHeight);
				logoOverlay.init();
				logoOverlay.activate();

				// Logo placement order: a named position, else the x/y pair if either coordinate
				// is not -1, else LEFT_TOP.
				if (logoPosition != LSOLayerPosition.NONE) {
					logoOverlay.setPosition(logoPosition);
				} else {
					if ((logoY != -1) || (logoX != -1)) {
						logoOverlay.setPosition(logoX, logoY);
					} else {
						logoOverlay.setPosition(LSOLayerPosition.LEFT_TOP);
					}
				}
			}

			running.set(true);
			wakeWaiter();

			LayerShader.beginLoop();
			// loopStartTime anchors the frame clock used at the end of drawFrame.
			loopStartTime = MediaUtils.currentTimeMs() * 1000;

			// Polls the camera, sleeping 1 ms when no frame is ready.
			while (running.get() && !cancelled.get()) {
				if (cameraSource.isFrameAvailable()) {
					cameraSource.updateFrame();
					drawFrame();
				} else {
					MediaUtils.sleepMs(1);
				}
			}
			LayerShader.endLoop();
			// A segment still open when the loop ends is discarded, not merged.
			if (segmentRecorder != null) {
				segmentRecorder.discard();
				segmentRecorder = null;
			}
			running.set(false);

			cameraSource.close();

			if (eglHelper != null) {
				eglHelper.release();
				eglHelper = null;
			}

			if (eglCore != null) {
				eglCore.release();
				eglCore = null;
			}
			// A merge task is queued only on a normal exit, not after cancel.
			if (!cancelled.get()) {
				postMergeTask();
			}

			if (audioMixer != null) {
				audioMixer.release();
				audioMixer = null;
			}

			wakeWaiter();

		} catch (Exception e) {
			// On any exception, everything built so far is released and error 1200 is sent.
			running.set(false);
			wakeWaiter();
			e.printStackTrace();

			if (cameraSource != null) {
				cameraSource.close();
			}
			if (eglHelper != null) {
				eglHelper.release();
				eglHelper = null;
			}
			if (eglCore != null) {
				eglCore.release();
				eglCore = null;
			}

			if (audioMixer != null) {
				audioMixer.release();
				audioMixer = null;
			}

			LSOLog.e("LSOSegYTCameraRunnable run is error!!!", e);

			sendErrorMessage(1200);
		}

	}

	public void setBackCamera(Activity act, boolean useBackCamera) {
		this.activity = act;
		this.useBackCamera = useBackCamera;
	}

	/**
	 * @param x
	 *            x轴位置
	 * @param y
	 *            y轴位置
	 */
	public void setBitmapLogo(Bitmap bmp, float x, float y) {
		this.logoBitmap = bmp;
		this.logoX = x;
		this.logoY = y;
	}

	public void setBitmapLogo(Bitmap bmp, LSOLayerPosition position) {
		this.logoBitmap = bmp;
		this.logoPosition = position;
	}

	/**
	 * Stored for run() and applied at once if the camera already exists.
	 */
	public void setCameraMirror(boolean flag) {

		mirrored = flag;
		if (cameraSource != null) {

			cameraSource.setMirror(flag);
		}
	}

	public void setDisplayMV(boolean flag) {
		this.displayMv = flag;
	}

	public void setDisplaySurface(int width, int height, Surface surface) {
		this.surfaceWidth = width;
		this.surfaceHeight = height;
		this.surface = surface;
	}

	public void setOnYTCustomFrameOutListener(OnYTDrawFrameListener listener) {
		drawFrameListener = listener;
	}

	/**
	 * Rejects a null asset or one of 1000 µs or less, and sets totalDuration so progress
	 * percentages are measured against the asset length.
	 */
	public void setSegmentAsset(LSOSegmentAsset sourceAsset) throws Exception {
		if (sourceAsset == null || sourceAsset.getDurationUs() <= 1000) {
			throw new Exception("setSegmentAsset error.  asset is null or duration is 0");
		} else {
			this.segmentAsset = sourceAsset;
			backgroundBitmap = segmentAsset.backgroundBitmap;
			videoSource = segmentAsset.videoSource;

			mvSource = segmentAsset.mvSource;
			durationUs = segmentAsset.getDurationUs();

			totalDuration = durationUs;
		}
	}

	/**
	 * Parses a JSON composition file and only logs each frame; no field is changed.
	 */
	public void set(String jsonPath) {
		try {
			FileInputStream is = new FileInputStream(jsonPath);
			try {
				InputStreamReader reader = new InputStreamReader(is);
				JsonReader jr = new JsonReader(reader);
				for (FrameInfo frameInfo : CompositionParser.parse(jr).getFrames()) {
					Log.e("TAG", "------- frame info: " + frameInfo);
				}
			} finally {
				is.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Requires durationUs > 0, so setSegmentAsset must come first; running is set before the
	 * thread starts, so a second call is rejected.
	 */
	public void startPreview() {
		if (!running.get() && durationUs > 0) {
			running.set(true);
			Thread thread = new Thread(this);
			thread.start();
		} else {
			LSOLog.e("start preview error.  running is " + running.get());
		}
	}

	/**
	 * Only sets the flag; the recorder is created on the next drawn frame.
	 */
	public void startRecord() {
		recording.set(true);
	}

	public void stopRecord() {
		recording.set(false);
	}

	public void turnOffFlash() {

		if (cameraSource != null) {
			cameraSource.turnOffFlash();
		}
	}

	public void turnOnFlash() {
		if (cameraSource != null) {
			cameraSource.turnOnFlash();
		}
	}
}
