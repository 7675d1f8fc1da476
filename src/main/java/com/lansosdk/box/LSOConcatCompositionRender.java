/*
 * Drives a video composition on one render thread. setup() starts run(), which builds an EGL
 * context on the supplied Surface, moves the state to 603 and idles until startPreview() moves it
 * to 604. It then alternates between the preview loop and, once startExport() raises the exporting
 * flag, the export loop. Public add, insert and replace calls from other threads only stage work,
 * either in the layer groups or in pendingAssetLayers under assetLock, and the render thread
 * applies it at the top of each pass. Each frame, the background layer, the concat group and the
 * overlay group are updated, rendered to texture and drawn in that order. Play position lives in
 * currentTimeUs, and seeks and pauses cross threads through atomic flags and timeLock.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implements Runnable so that setup() can start this object's run() as the render thread; the
 * send* callbacks, totalDuration and the bg colour fields come from the superclass.
 */
public class LSOConcatCompositionRender extends LSOCompositionFeedback implements Runnable
{
    /**
     * Static, so it is shared by every instance: cancel() stores the thread running CancelRunnable
     * here, and updateCompositionSize() joins it for up to one second before clearing it.
     */
    static Thread renderThread = null;
    /**
     * Monitor used by waitForReady() in setup() and by notifyReady()/notifyFinished() on the
     * render thread.
     */
    final Object frameLock = new Object();
    /**
     * Set under frameLock by notifyFinished() once run() has released its GL and layer resources.
     */
    volatile boolean frameSignaled = false;
    /**
     * Play/pause flag; pause() and resume() keep it in step with the clock and the layer groups.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    private LayerGroup concatLayers;
    private LayerGroup overlayLayers;
    private AudioLayerGroup audioLayers;
    private PlaybackClock playbackClock;
    /**
     * 播放状态: 
     * --- 601: 未启动.
     * --- 602: 启动中.
     * --- 603: 启动完毕, 等待预览.
     * --- 604: 预览中.
     */
    private AtomicInteger playState = new AtomicInteger(601); 
    /**
     * Checked by every loop in run(); once set, run() leaves its loops, releases everything and
     * then resets it to false.
     */
    AtomicBoolean cancelRequested = new AtomicBoolean(false);
    private Surface surface = null;
    private EglCore eglCore;
    private EglHelper windowSurface;
    private LSOBGBitmapLayer backgroundLayer;
    private Context context;
    private LSOLayer selectedLayer2;
    private int viewWidth;
    private int viewHeight;
    private int compositionWidth;
    private int compositionHeight;
    /**
     * 40000 us is 1,000,000 / 25. setFrameRate() recomputes it only for rates 21 to 59, so other
     * rates leave the previous interval in place for preview.
     */
    private long frameIntervalUs = 40000L; // 帧间隔时间. us.
    /**
     * Drives export timing; a value of 0 is treated as 25 there.
     */
    private int frameRate = 25;// 合成器的帧率
    /**
     * 5242880 is 5 * 1024 * 1024; setEncoderBitRate() replaces it only with values above 1048576.
     */
    private int encoderBitRate = 5242880;
    private float touchOffsetX = 0.0f;
    private float touchOffsetY = 0.0f;
    private final int modeNone = 0;
    private final int modeDrag = 1;
    private final int modeZoom = 2;
    private float startScaleWidth;
    private float startScaleHeight;
    private float startDistance;
    private float startAngle;
    private float startRotation;
    private float scaleFactor = 1.0f;
    private float rotationDelta;
    /**
     * Holds one of modeNone, modeDrag or modeZoom and decides how ACTION_MOVE is interpreted.
     */
    private int touchMode = 0;
    /**
     * Selection held before the latest touch-down, so that touching the same layer again does not
     * resend selection events.
     */
    private LSOLayer previousLayer = null;
    private boolean replacing = false;
    /**
     * 增加视频的状态, 是否正在增加视频或图片;为true时 不允许再次增加视频
     */
    private AtomicBoolean assetsLoading = new AtomicBoolean(false);
    /**
     * Position in the concat group where the next staged layer goes; -1 means append. It is
     * incremented per inserted layer so a batch keeps its order, and reset after every batch.
     */
    private int insertIndex = -1;
    /**
     * Written under assetLock by the async add, insert and replace methods; consumed and set to
     * null by applyPendingAssets() on the render thread.
     */
    List<LSOLayer> pendingAssetLayers = null;
    private Object assetLock = new Object();
    /**
     * When non-null, the staged concat batch replaces this layer instead of being inserted or
     * appended.
     */
    private LSOLayer replacedLayer = null;
    /**
     * run() sets this to true after every preview/export round, so re-entering preview draws one
     * frame and then pauses.
     */
    private boolean pauseAtEnd = false;// 预览开始时, 画出第一帧后是否暂停.
    private OnLanSongSDKAddEffectCompletedListener effectCompletedListener = new EffectCallback(this);
    private LayerStateListener layerStateListener = new LayerStateCallback(this);
    private LayerUpdateListener layerUpdateListener = new LayerUpdateCallback(this);
    private LayerGroup backgroundLayers;
    /**
     * -1 means no pending stop point; otherwise the preview loop pauses once currentTimeUs passes
     * this value.
     */
    AtomicLong pauseAtTimeUs = new AtomicLong(-1L);
    /**
     * Guards the duration update in updateCompositionTime() and the hand-off of a seek target
     * between seekToTimeUs(), resume() and the preview loop.
     */
    private Object timeLock = new Object();
    /**
     * 1-based position of the batch item being applied, sent with add-progress callbacks.
     */
    int currentLayerIndex = 0;
    private int assetCount = 0;
    private int bufferedLayerCount = 0;
    /**
     * Volatile because getCurrentTimeUs() reads it from other threads while the render thread
     * writes it.
     */
    private volatile long currentTimeUs = 0;
	/**
	 * Total length as reported by the concat group, refreshed by updateCompositionTime(); export
	 * runs from 0 up to this value.
	 */
	private long compositionTimeUs;
	private AtomicBoolean exporting = new AtomicBoolean(false);
    private AudioEditor exportComposer;
    /**
     * An export size of 0 means runExportLoop() falls back to the composition size.
     */
    private int exportWidth = 0;
    private int exportHeight = 0;
    /**
     * Last time for which before-render and time-changed events were sent, so a paused frame does
     * not repeat them.
     */
    private long lastRenderedTimeUs = -1L;
    private String exportPath2;
    /**
     * Requested seek position, already clamped; -1 means none is pending.
     */
    private volatile long seekTargetUs = -1;
    private AtomicBoolean seeking = new AtomicBoolean(false);
	 
	/**
	 * Only creates the clock and the four layer groups; no GL objects exist until run() executes
	 * on the render thread.
	 */
	public LSOConcatCompositionRender(Context context)
	{
		this.context = context;
		playbackClock = new PlaybackClock();
		concatLayers = new LayerGroup(true);
		overlayLayers = new LayerGroup(false);
		backgroundLayers = new LayerGroup(false);
		audioLayers = new AudioLayerGroup();
	}

	/**
	 * Distance between the first two pointers; pointers at (0,0) and (30,40) give 50. The event
	 * must carry at least two pointers.
	 */
	private static float pointerDistance(MotionEvent event)
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float)Math.sqrt((double)(x * x + y * y));
	}

	/**
	 * Hit-tests in reverse draw order (overlay, concat, background), so the layer drawn on top
	 * wins.
	 */
	private LSOLayer findLayerAt(float x, float y)
	{
		LSOLayer layer = this.overlayLayers.findLayerAt(x, y);
		if (layer != null)
		{
			return layer;
		}
		layer = this.concatLayers.findLayerAt(x, y);
		if (layer != null)
		{
			return layer;
		}
		layer = this.backgroundLayers.findLayerAt(x, y);
		return layer;
	}

	/**
	 * Keeps one VideoFile per path in the DeviceCapability singleton, so repeated adds of the same
	 * file share a source. The codec type is stored, or 0 when the asset is not a short video; a
	 * cached entry is returned whatever asset is passed.
	 */
	private static VideoFile getCachedVideoSource(LSOVideoAsset info)
	{
		int format = MediaUtils.getCodecType(info.mediaInfo);
		if (!DeviceCapability.getInstance().contains(info.videoPath))
		{
			VideoFile videoSource = new VideoFile(info, info.videoPath);
			if (!info.shortVideo)
			{
				format = 0;
			}
			DeviceCapability.getInstance().put(info.videoPath, format, videoSource);
			return videoSource;
		}
		return DeviceCapability.getInstance().get(info.videoPath).videoFile;
	}

	/**
	 * Angle of the line from pointer 1 to pointer 0, in degrees within -180 to 180; a delta of
	 * (10, 10) gives 45.
	 */
	private static float pointerAngle(MotionEvent event)
	{
		double delta_x = (double)(event.getX(0) - event.getX(1));
		double delta_y = (double)(event.getY(0) - event.getY(1));
		double radians = Math.atan2(delta_y, delta_x);
		return (float)Math.toDegrees(radians);
	}

	final void updateCompositionTime()
	{
		// The old value is read before locking so the propagation below runs only when the
		// duration really changed.
		long oldDuration = this.compositionTimeUs;
		synchronized (this.timeLock)
		{
			this.compositionTimeUs = this.concatLayers.getDurationUs();
			this.totalDuration = this.compositionTimeUs;
			
			// The clock gets the new duration on every call, so getDurationUs() and end-of-play
			// detection follow added or removed clips.
			if (this.playbackClock != null)
			{
				this.playbackClock.setDurationUs(this.compositionTimeUs);
			}
			if (oldDuration != this.compositionTimeUs)
			{
				this.concatLayers.setCompositionDurationUs(this.compositionTimeUs);
				this.overlayLayers.setCompositionDurationUs(this.compositionTimeUs);
				this.backgroundLayers.setCompositionDurationUs(this.compositionTimeUs);
				this.audioLayers.setCompositionDurationUs(this.compositionTimeUs);
				// The duration-changed event is sent only while previewing (state 604).
				if (this.playState.get() == 604)
				{
					this.sendDurationChanged();
				}
				
				LSOLog.d("composition time changed  now is(合成时间变化了,当前时间是):" + this.compositionTimeUs);
			}
		}
	}

	/**
	 * 增加视频和图片, 从pendingAssetLayers中更新到渲染相关图层中.
	 * 
	 * 根据LSOAsset类型, 生成各自的Layer.
	 */
	private void applyPendingAssets() throws Exception
	{
		// Runs only on the render thread, because unprepared video sources are prepared on its
		// eglCore.
		synchronized (this.assetLock)
		{
			if (this.assetsLoading.get())
			{
				// Playback is paused while the batch is applied so the clock does not advance; the
				// original state is restored afterwards.
				boolean originalPausedState = this.paused.get();
				this.pause();
				// Copy kept for the completion callback, since pendingAssetLayers is set to null
				// before that callback fires.
				List<LSOLayer> oldPendingAssets = new ArrayList<>();
				oldPendingAssets.addAll(this.pendingAssetLayers);
				if ((this.pendingAssetLayers != null) && (this.pendingAssetLayers.size() > 0))
				{
					this.assetCount = this.pendingAssetLayers.size();
					for (int i = 0; i < this.assetCount; i++)
					{
						this.currentLayerIndex = i + 1;
						LSOLayer layer = this.pendingAssetLayers.get(i);
						// pause() above has just set the flag, so each layer in the batch is
						// normally told that it starts paused.
						if (this.paused.get())
						{
							layer.pauseOnAdd();
						}
						// Non-video layers need no decoding, so they are initialised and reported
						// as 100% at once before being placed.
						if (!layer.isConcatVideoLayer() && !layer.isVideoLayer())
						{
							layer.setCompositionSize(compositionWidth, compositionHeight, this.viewWidth, this.viewHeight);
							layer.init();
							layer.setLayerStateListener(this.layerStateListener);
							layer.setLayerUpdateListener(this.layerUpdateListener);
							this.sendAddVideoProgress(100, this.currentLayerIndex, this.pendingAssetLayers.size());
							// Concat placement precedence: replace the chosen layer, else insert
							// at insertIndex, else append.
							if (this.replacedLayer != null)
							{
								this.concatLayers.replaceLayer(this.replacedLayer, layer);
							} else if (this.insertIndex >= 0)
							{
								this.concatLayers.insertLayer(layer, this.insertIndex);
								// Advancing the index keeps batch order; with insertIndex 2 and
								// three layers they land at 2, 3 and 4.
								this.insertIndex++;
							} else
							{
								this.concatLayers.appendLayer(layer);
							}
						} else
						{
							VideoFile videoSource;
							if (layer.isConcatVideoLayer())
							{
								videoSource = ((LSOConcatVideoLayer)layer).getVideoFile();
								if (this.replacedLayer != null)
								{
									this.concatLayers.replaceLayer(this.replacedLayer, layer);
								} else if (this.insertIndex >= 0)
								{
									this.concatLayers.insertLayer(layer, this.insertIndex);
									this.insertIndex++;
								} else
								{
									this.concatLayers.appendLayer(layer);
								}
							} else
							{
								// Plain video layers go to the overlay group, never into the
								// concat sequence.
								videoSource = ((LSOVideoLayer)layer).getVideoFile();
								this.overlayLayers.appendLayer(layer);
							}
							// An already prepared source reports 100% now; otherwise progress
							// arrives later through AssetDecodeCallback.
							if (videoSource.isPrepared())
							{
								this.sendAddVideoProgress(100, this.currentLayerIndex, this.pendingAssetLayers.size());
							} else
							{
								videoSource.setDecodeListener(new AssetDecodeCallback(this));
								videoSource.prepare(this.eglCore);
							}
							layer.setCompositionSize(compositionWidth, compositionHeight, this.viewWidth, this.viewHeight);
							layer.init();
							layer.setLayerStateListener(this.layerStateListener);
							layer.setLayerUpdateListener(this.layerUpdateListener);
						}
					}
					this.pendingAssetLayers = null;
				}
				// Placement state is reset after every batch, so the next batch appends unless it
				// is told otherwise.
				this.insertIndex = -1;
				this.replacedLayer = null;
				if (!originalPausedState)
				{
					this.resume();
				}
				// Recomputed after the whole batch so the duration change is propagated and
				// announced once.
				this.updateCompositionTime();
				this.sendAddVideoCompleted(oldPendingAssets);
				// Cleared last, so another async add is accepted only after the completion
				// callback has been sent.
				this.assetsLoading.set(false);
				LSOLog.d("add video or bitmap asset is completed...");
			}
		}
	}

	/**
	 * 切换到预览模式,  界面进入预览框开始预览; 或者预览框重新play. 
	 * 
	 * 取消或者开始导出时退出.
	 */
	private boolean runPreviewLoop() throws Exception
	{
		// True until the first frame is drawn; that frame renders without waiting for the clock,
		// and later frames follow the clock.
		boolean needsNotify = true;
		// Makes the completion events fire once per arrival at the end instead of on every idle
		// pass.
		boolean playbackDone = false;
		if (this.backgroundLayer != null)
		{
			// Preview sizing for every layer; the export size is still passed so layers know it.
			this.backgroundLayer.setExportMode(false);
			this.backgroundLayer.setExportSize(this.exportWidth, this.exportHeight);
		}
		this.overlayLayers.setExportMode(false, this.exportWidth, this.exportHeight);
		this.concatLayers.setExportMode(false, this.exportWidth, this.exportHeight);
		this.audioLayers.setExportMode(false);
		this.playbackClock.start();
		LSOLog.d(this.getClass().getName() + " run preview mode...");
		windowSurface.makeCurrent();
		FrameBufferHelper.setViewport(this.viewWidth, this.viewHeight);
		GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
		GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
		
		while ((!this.cancelRequested.get()) && (!this.exporting.get()))
		{
			// Each pass applies queued layer changes first; a change in the concat group can alter
			// the total duration.
			if (this.concatLayers.processPendingLayers())
			{
				this.updateCompositionTime();
			}
			if (this.backgroundLayers.processPendingLayers())
			{
				this.backgroundLayer = this.backgroundLayers.getBackgroundLayer();
			}
			this.overlayLayers.processPendingLayers();
			this.audioLayers.processPendingLayers();
			this.applyPendingAssets();
			// The clock reports completion; with looping enabled in the clock, this may never
			// become true.
			boolean timeExpired = (this.playbackClock != null) && this.playbackClock.completed.get();

			if (timeExpired)
			{
				if (!playbackDone)
				{
					// Any pending stop point is dropped, and final progress and time are reported
					// at the full duration before completion.
					this.pauseAtTimeUs.set(-1L);
					this.sendPlayProgress(this.getDurationUs());
					this.sendTimeChanged(this.getDurationUs());
					
					this.sendPlayCompleted();
					this.pause();
					LSOLog.d("play completed...");
					playbackDone = true;
				} else
				{
					MediaUtils.sleepMs(6);
				}
			} else
			{
				boolean shouldAdvance = true;
				if (!needsNotify)
				{
					shouldAdvance = false;
					if (this.playbackClock != null)
					{
						long systemTimeUs = this.playbackClock.getCurrentTimeUs();
						 
						if (!this.paused.get())
						{
							// Advance only when the clock has moved past one frame interval. With
							// currentTimeUs 1,000,000 and an interval of 40,000, a clock at
							// 1,030,000 waits and a clock at 1,050,000 advances. A clock reading
							// of 0 always draws.
							if ((systemTimeUs == 0L) || (systemTimeUs > this.currentTimeUs + this.frameIntervalUs))
							{
								this.currentTimeUs = this.playbackClock.getCurrentTimeUs();
								shouldAdvance = true;
							}
						} else
						{
							// While paused, the clock's time is copied on every pass, so the
							// paused frame keeps being redrawn at that time.
							this.currentTimeUs = systemTimeUs;
							shouldAdvance = true;
						}
					}
				}
				if (!shouldAdvance)
				{
					// 还没到下一帧的时间, 稍等.
					MediaUtils.sleepMs(2);
				} else
				{
					// Progress is reported only during real playback, not while paused or seeking.
					if (!this.seeking.get() && !this.paused.get()) 
					{
						this.sendPlayProgress(this.currentTimeUs);
					}
					if ((this.pauseAtTimeUs.get() >= 0L) && (this.currentTimeUs > this.pauseAtTimeUs.get()))
					{
						this.pause();
						this.pauseAtTimeUs.set(-1L);
					}
					// Before-render and time-changed events fire only when the time actually
					// moved, which avoids duplicates while a paused frame is redrawn.
					if (this.lastRenderedTimeUs != this.currentTimeUs)
					{
						this.lastRenderedTimeUs = this.currentTimeUs;
						this.sendBeforeRenderFrame(this.currentTimeUs);
						this.sendTimeChanged(this.currentTimeUs);
					}
					// If frame preparation fails, status 1204 is sent and the whole render thread
					// is cancelled.
					if (!LayerShader.prepareFrame(bgRed, bgGreen, bgBlue, this.bgAlpha, 6))
					{
						this.sendPlayStatus(1204);
						this.cancelRequested.set(true);
					} else
					{
						if (this.backgroundLayer != null)
						{
							this.backgroundLayer.updateToTime(this.currentTimeUs);
							// A background layer removed from the group is released here on the GL
							// thread and dropped.
							if (this.backgroundLayer.isRemoved())
							{
								this.backgroundLayer.release();
								this.backgroundLayer = null;
							}
						}
						// All layers are first updated to the frame time, then rendered to
						// textures, then drawn in the same order: background, concat, overlay.
						this.concatLayers.updateToTime(this.currentTimeUs);
						this.overlayLayers.updateToTime(this.currentTimeUs);
						this.audioLayers.updateToTime(this.currentTimeUs);

						if (this.backgroundLayer != null)
						{
							this.backgroundLayer.renderToTexture();
						}
						this.concatLayers.renderToTexture();
						this.overlayLayers.renderToTexture();
						
						//绘图操作,每帧都要画整图.
						windowSurface.makeCurrent();
						FrameBufferHelper.setViewport(this.viewWidth, this.viewHeight);
						GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
						GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);

						if (this.backgroundLayer != null)
						{
							this.backgroundLayer.drawToScreen();
						}
						this.concatLayers.drawToScreen();
						this.overlayLayers.drawToScreen();
						
						LayerShader.endFrame();
						// The window surface expects nanoseconds, so microseconds are multiplied
						// by 1000.
						windowSurface.setPresentationTime(this.currentTimeUs * 1000L);
						windowSurface.swapBuffers();
					}
					// pauseAtEnd is honoured only on the first frame of this preview run, because
					// needsNotify is cleared just below.
					if (needsNotify && this.pauseAtEnd)
					{
						this.pause(); 
					}
	
					needsNotify = false;
				}
				// Reset whenever the clock is not at its end, so a replay after a seek can
				// complete again.
				playbackDone = false;
			}
			// Sleeps while seeking or paused so the loop does not spin at full speed.
			if (this.seeking.get() || this.paused.get())
			{
				MediaUtils.sleepMs(6);
			}
			synchronized (this.timeLock)
			{
				// seekToTimeUs() writes seekTargetUs before raising seeking, so seeing both means
				// the target is ready. It is taken, cleared and only then is seeking dropped, all
				// under the lock that resume() also uses.
				if ((this.seeking.get()) && (this.seekTargetUs >= 0L))
				{
					this.currentTimeUs = this.seekTargetUs;
					this.seekTargetUs = -1L;
					this.seeking.set(false); // 注意顺序.
				}
			}
		}
		LSOLog.d(this.getClass().getName() + " exit preview mode...");
		// Returns when cancel or export is requested; errors propagate as exceptions to run().
		return true;
	}

	/**
	 * Renders the timeline into a VideoEncoder at fixed frame steps while an AudioEditor builds
	 * the audio, then merges the two into one file. Frame n is placed at n * 1,000,000 / rate, so
	 * at 25 fps a 2,000,000 us composition encodes frames at 0, 40,000 up to 2,000,000, which is
	 * 51 frames. It returns false only when frame preparation fails, and it is the only caller of
	 * the export callbacks.
	 */
	private boolean runExportLoop() throws Exception
	{
		LSOLog.d(this.getClass().getName() + " run export mode ....");
		if ((this.exportWidth == 0) || (this.exportHeight == 0))
		{
			this.exportWidth = this.compositionWidth;
			this.exportHeight = this.compositionHeight;
		}
		// Every group's selection is cleared before any frame is encoded.
		this.overlayLayers.clearSelection();
		this.concatLayers.clearSelection();
		this.backgroundLayers.clearSelection();
		if (this.backgroundLayer != null)
		{
			this.backgroundLayer.setExportMode(true);
			this.backgroundLayer.setExportSize(this.exportWidth, this.exportHeight);
		}
		this.overlayLayers.setExportMode(true, this.exportWidth, this.exportHeight);
		this.concatLayers.setExportMode(true, this.exportWidth, this.exportHeight);
		this.audioLayers.setExportMode(true);

		// The audio mix is configured from every layer's audio before it starts, so it runs
		// alongside the video encoding.
		this.exportComposer = new AudioEditor();
		this.exportComposer.setDurationUs(this.compositionTimeUs);
		this.prepareAudioForExport();
		this.exportComposer.start();
		VideoEncoder encoder = new VideoEncoder();
		encoder.create();
		// The video is first written to an intermediate file that is merged or returned below.
		this.exportPath2 = FileUtils2.createVideoPath();
		int rate = this.frameRate == 0 ? 25 : this.frameRate;
		encoder.prepare(this.eglCore, this.exportWidth, this.exportHeight, this.encoderBitRate, rate, this.exportPath2);
		encoder.makeCurrent();
		FrameBufferHelper.setViewport(this.exportWidth, this.exportHeight);
		
		GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
		GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
		// The shader is initialised again after making the encoder surface current.
		LayerShader.init();
		this.currentTimeUs = 0L;
		encoder.start();
		
		boolean first = true;
		int framesSinceStart = 0;
		while (this.exporting.get() && !this.cancelRequested.get() && this.currentTimeUs <= this.compositionTimeUs)
		{
			// On failure, status 1204 is sent, the encoder and shader are released and exporting
			// is cleared, and no export-completed event is sent.
			if (!LayerShader.prepareFrame(bgRed, bgGreen, bgBlue, this.bgAlpha, 6))
			{
				this.sendPlayStatus(1204);
				encoder.stop();
				LayerShader.release();
				encoder.release();
				this.exporting.set(false);
				return false;
			}
			this.sendPlayTime(this.currentTimeUs);
			this.sendBeforeRenderFrame(this.currentTimeUs);
			if (this.backgroundLayer != null)
			{
				this.backgroundLayer.updateToTime(this.currentTimeUs);
			}
			this.concatLayers.updateToTime(this.currentTimeUs);
			this.overlayLayers.updateToTime(this.currentTimeUs);

			if (this.backgroundLayer != null)
			{
				this.backgroundLayer.renderToTexture();
			}
			this.concatLayers.renderToTexture();
			this.overlayLayers.renderToTexture();

			FrameBufferHelper.setViewport(this.exportWidth, this.exportHeight);
			GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
			GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
			if (this.backgroundLayer != null)
			{
				this.backgroundLayer.drawToScreen();
			}
			this.concatLayers.drawToScreen();
			this.overlayLayers.drawToScreen();
			
			LayerShader.endFrame();
			if (this.currentTimeUs > this.compositionTimeUs)
			{
				this.currentTimeUs = this.compositionTimeUs;
			}
			encoder.encodeFrame(this.currentTimeUs);
			// A status of -2 from the encoder after the first frame is reported as 1200.
			if ((!first) && (encoder.getStatus() == -2L))
			{
				this.sendPlayStatus(1200);
			}
			framesSinceStart++;

			rate = this.frameRate != 0 ? this.frameRate : 25;
			// Time comes from the frame count instead of summing a rounded interval, so there is
			// no drift: at 30 fps frame 3 is exactly 100,000, whereas 3 * 33,333 would give
			// 99,999.
			this.currentTimeUs = (long)framesSinceStart * 1000000L / rate;
			
			first = false;
		}
		encoder.stop();
		LayerShader.release();
		encoder.release();
		this.exporting.set(false);
		// A cancelled export deletes its intermediate file and sends no completion event.
		if (this.cancelRequested.get())
		{
			FileUtils2.deleteFile(this.exportPath2);
		} else
		{
			String audioPath = this.exportComposer.getAudioPath();
			String resultPath = FileUtils2.createOutputPath();
			// If an audio file exists and the merge succeeds, the merged file is delivered;
			// otherwise the video-only file is.
			if ((FileUtils2.fileExist(audioPath)) && (DrawPadAllRunnable2.mergeVideoAudio(this.exportPath2, audioPath, resultPath)))
			{
				FileUtils2.deleteFile(this.exportPath2);
				this.sendExportCompleted(resultPath);
			} else
			{
				this.sendExportCompleted(this.exportPath2);
			}
		}
		LSOLog.d(this.getClass().getName() + " exit export mode ....");
		return true;
	}

	/**
	 * The overlay and concat groups contribute their own tracks. Each audio layer is added with
	 * its composition start, trim range, volume and loop setting, and a null clip is skipped.
	 */
	private void prepareAudioForExport()
	{
		this.overlayLayers.addAudioTracks(this.exportComposer);
		this.concatLayers.addAudioTracks(this.exportComposer);
		for (LSOAudioLayer layer : this.audioLayers.layers)
		{
			AudioClip clip = this.exportComposer
					.addAudio(layer.getAudioSource(), layer.getOriginalDurationUs(),
							layer.getStartTimeOfComp());
			if (clip != null)
			{
				clip.setCutTimeUs(layer.getCutStartTimeUs(), layer.getCutEndTimeUs());
				clip.setVolume(layer.getAudioVolume());
				clip.setLoopEnabled(layer.isLoopEnabled());
			}
		}
	}

	/**
	 * Blocks the setup() caller while the state is 602. The 200 ms timed wait bounds a missed
	 * notify, interrupts are ignored, and the catch block in run() setting 601 also ends the wait.
	 */
	private void waitForReady()
	{
		synchronized (this.frameLock)
		{
			while (this.playState.get() == 602)
			{
				try
				{
					this.frameLock.wait(200L);
				} catch (InterruptedException e)
				{
				}
			}
		}
	}

	/**
	 * Called by run() right after it sets state 603, to wake waitForReady().
	 */
	private void notifyReady()
	{
		synchronized (this.frameLock)
		{
			this.frameLock.notify();
		}
	}

	/**
	 * Final signal from run() after teardown and the reset to state 601.
	 */
	private void notifyFinished()
	{
		synchronized (this.frameLock)
		{
			this.frameSignaled = true;
			this.frameLock.notify();
		}
	}

	
	/**
	 * 给合图中,增加音频.
	 * @param audioPath: 增加的音频地址
	 * @param startTimeUs: 增加到合成中的开始时间, 单: 微妙.
	 */
	public LSOAudioLayer addAudioLayer(String audioPath, long startTimeUs)
	{
		// Returns null if the probe fails or the file has no audio track.
		AudioProbe audioCodec = new AudioProbe(audioPath);
		if (audioCodec.prepare() && audioCodec.hasAudio())
		{
			// When the composition is not playing, the layer is created and started paused so it
			// joins the current play state.
			LSOAudioLayer layer = new LSOAudioLayer(audioCodec, !this.isPlaying());
			layer.init();
			layer.setStartTimeOfComp(startTimeUs);
			if (!this.isPlaying())
			{
				layer.startPaused();
			}
			layer.setExporting(this.exporting.get());
			layer.setCompositionDurationUs(this.compositionTimeUs);
			this.audioLayers.addLayer(layer);
			return layer;
		} 
		else
		{
			LSOLog.e("addAudioLayer error.path is :" + audioPath);
			return null;
		}
	}
	/**
	 * 给合成中,增加一个图片图层
	 * @param bp : 要增加的bitmap
	 * @param startTimeUs : 要增加的开始时间.微妙
	 */
	public LSOBitmapLayer addBitmapLayer(Bitmap bp,long startTimeUs)
	{
		// Places the bitmap in the overlay group from startTimeUs; the composition duration is
		// passed so the layer knows where the timeline ends.
		if (bp!=null) 
		{   
			LSOBitmapLayer bitmapLayer=new LSOBitmapLayer(bp);
			bitmapLayer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
			bitmapLayer.applyStartTimeUs(startTimeUs);
			bitmapLayer.setCompositionDurationUs(this.compositionTimeUs);
			this.overlayLayers.addLayer(bitmapLayer);
			bitmapLayer.onAddedToComposition();
			return  bitmapLayer;
		}else
		{
			LSOLog.w("addBitmapLayer error byteBuffer is null");
		}
		
		return  null;
	}
	/**
	 * 给合成中,增加一个图片图层
	 * @param bp : 要增加的图片素材
	 * @param startTimeUs : 要增加的开始时间.微妙
	 */
	public LSOBitmapLayer addBitmapLayer(LSOBitmapAsset bp,long startTimeUs)
	{
		if (bp!=null) 
		{   
			LSOBitmapLayer bitmapLayer=new LSOBitmapLayer(bp);
			bitmapLayer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
			bitmapLayer.applyStartTimeUs(startTimeUs);
			this.overlayLayers.addLayer(bitmapLayer);
			bitmapLayer.setCompositionDurationUs(this.compositionTimeUs);
			bitmapLayer.onAddedToComposition();
			return  bitmapLayer;
		}else
		{
			LSOLog.w("addBitmapLayer error byteBuffer is null");
		}
		
		return  null;
	}
	/**
	 * 当前合成中,增加一个图片序列图层
	 * @param bitmaps: 包含bitmap的列表
	 * @param deleyTimeMS: 每帧播放的delay时间.毫秒
	 * @param startTimeUs: 开始时间,单位:微妙
	 */
	public LSOBitmapListLayer addBitmapListLayerFromBitmaps(List<Bitmap> bitmaps,long deleyTimeMS, long startTimeUs)
	{
		// A null or empty list returns null; each frame is shown for deleyTimeMS.
		if (bitmaps!=null&& bitmaps.size()>0) 
		{
			LSOBitmapListLayer layer=new LSOBitmapListLayer(bitmaps,deleyTimeMS);
			layer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
			layer.applyStartTimeUs(startTimeUs);
			this.overlayLayers.addLayer(layer); 
			layer.setCompositionDurationUs(this.compositionTimeUs);
			layer.onAddedToComposition();
			layer.setLayerStateListener(layerStateListener);
			layer.setLayerUpdateListener(layerUpdateListener);
			return  layer;
		}else
		{
			return  null;
		}
		 
	}
	/**
	 * 当前合成中,增加一个图片序列图层
	 * @param maps: 包含时间和bitmap的map
	 * @param deleyTimeMS: 每帧播放的delay时间.毫秒
	 * @param startTimeUs: 开始时间,单位:微妙
	 */
	public LSOBitmapListLayer addBitmapListLayerFromMaps(Map<Long, Bitmap> maps,long deleyTimeMS, long startTimeUs)
	{
		// A null or empty map returns null; the map keys the bitmaps by time.
		if (maps!=null&& maps.size()>0) 
		{
			LSOBitmapListLayer layer=new LSOBitmapListLayer(maps,deleyTimeMS);
			layer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
			layer.applyStartTimeUs(startTimeUs);
			this.overlayLayers.addLayer(layer); 
			layer.setCompositionDurationUs(this.compositionTimeUs);
			layer.onAddedToComposition();
			layer.setLayerStateListener(layerStateListener);
			layer.setLayerUpdateListener(layerUpdateListener);
			return  layer;
		}else
		{
			return  null;
		}
		 
	}
	/**
	 * 当前合成中,增加一个图片序列图层
	 * @param imagePaths :包含图片地址的列表
	 * @param deleyTimeUs:每帧播放的delay时间.微妙
	 * @param startTimeUs: 开始时间,单位:微妙
	 */
	public LSOBitmapListLayer addBitmapListLayerFromPaths(List<String> imagePaths,long deleyTimeUs, long startTimeUs)
	{
		if (imagePaths!=null&& imagePaths.size()>0) 
		{
			// Only the first image is decoded, to give the layer its width and height. A missing
			// or undecodable first file returns null.
			String file1=imagePaths.get(0);
			if (FileUtils2.fileExist(file1)) 
			{
			   Bitmap bp1=MediaUtils.decodeBitmap(file1);
			  if(bp1!=null)
			  {
				LSOBitmapListLayer layer=new LSOBitmapListLayer(imagePaths,deleyTimeUs,bp1.getWidth(), bp1.getHeight()); 
				layer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
				layer.applyStartTimeUs(startTimeUs); 
				layer.setCompositionDurationUs(this.compositionTimeUs);
				this.overlayLayers.addLayer(layer); 
				layer.onAddedToComposition();
				layer.setLayerStateListener(layerStateListener);
				layer.setLayerUpdateListener(layerUpdateListener);
				return  layer;
			  }
			}
		}
		
		return  null;
		 
	}
	/**
	 * 异步的增加一组合图图层(视频或图片).
	 * 
	 * 请在回调中获取图层对象.
	 * 
	 * Asynchronously add a list of concat layers (video or bitmap).
	 * 
	 * Please get the layer objects in the callback.
	 * @param list : 要增加的素材列表
	 * @param listener : If the callback returns a success of false, the asynchronous addition fails.
	 *                   Please call again. After the asynchronous addition is complete, 
	 *                   you can continue to add a batch of files.
	 *                   
	 *                   如果回调返回success为false,表示异步增加失败, 请再次调用.
	 *                    
	 *                    异步增加完毕, 你可以继续增加一批文件..
	 */
    public void addConcatLayerListAsync(List<LSOAsset> list, OnLanSongSDKAddVideoProgressListener listener) {
        // Only one staged batch may exist at a time; a busy call is rejected through
        // onAddVideoCompleted(null, false).
        if (this.assetsLoading.get()) {
            if (listener != null) {
                listener.onAddVideoCompleted(null, false);
            }

            LSOLog.e("正在加载其他视频文件, 请再增加完毕后在操作.");
            return;
        }

        setOnAddVideoProgressListener(listener);
        List<LSOLayer> localLayers = new ArrayList<>();
        // Assets that are neither video nor bitmap are silently skipped.
        for(LSOAsset asset : list){
        	if(asset.isVideoAsset()){
        		LSOConcatVideoLayer layer=new LSOConcatVideoLayer(getCachedVideoSource((LSOVideoAsset) asset));
        		localLayers.add(layer);
        	}else if(asset.isBitmapAsset()){
        		
        		BitmapAssetLayer layer=new BitmapAssetLayer((LSOBitmapAsset)asset);
        		localLayers.add(layer);
        	}
        }
        // Layers are built outside the lock; the list and the loading flag are then published
        // together so the render thread never sees one without the other.
        synchronized (this.assetLock) {
        	this.pendingAssetLayers = new ArrayList<>();
        	this.pendingAssetLayers.addAll(localLayers);
            this.assetsLoading.set(true);
        }

    }
	
	/**
	 * 当前合成中,增加一个gif动画
	 * @param gifAsset :gif素材
	 * @param startTimeUs:开始时间,微妙
	 */
	public LSOGifLayer addGifLayer(LSOGifAsset gifAsset,long startTimeUs)
	{
		// A null asset returns null; otherwise the GIF starts at startTimeUs in the overlay group.
		if (gifAsset!=null) 
		{
			LSOGifLayer layer=new LSOGifLayer(gifAsset);
			layer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
			layer.applyStartTimeUs(startTimeUs);
			this.overlayLayers.addLayer(layer);
			layer.setCompositionDurationUs(this.compositionTimeUs);
			layer.onAddedToComposition();
			layer.setLayerStateListener(layerStateListener);
		    layer.setLayerUpdateListener(layerUpdateListener);
			return  layer;
		}else
		{
			return  null;
		}
	}
 
	/**
	 * 异步的增加一个视频浮层图层
	 * 
	 * 请在回调中获取LSOVideoLayer对象.
	 * Asynchronously add a overlay layer.
	 * 
	 * Please get LSOVideoLayer object in the callback.
	 * @param info : 视频素材
	 * @param startTimeUs : 开始时间,微妙
	 * @param listener: If the callback returns a success of false, the asynchronous addition fails. 
	 *                     Please call again. 
	 *                     After the asynchronous addition is complete, you can continue to add a batch of files.
	 *                     
	 *                     如果回调返回success为false,表示异步增加失败, 请再次调用.
	                         
	                      异步增加完毕, 你可以继续增加一批文件..
	 */
	public void addVideoLayerAsync(LSOVideoAsset info,long startTimeUs, OnLanSongSDKAddVideoProgressListener listener)
	{
		// Rejected in the same way as concat batches while another batch is pending.
		if (this.assetsLoading.get()) 
		{
			if (listener != null) 
			{
				listener.onAddVideoCompleted(null, false);
			} 
			LSOLog.e("正在加载其他视频文件, 请再增加完毕后在操作.");
			return;
		} 
 
		// Staged as a one-item batch; because it is not a concat layer, applyPendingAssets()
		// appends it to the overlay group.
		LSOVideoLayer aLayer = new LSOVideoLayer(getCachedVideoSource(info));
		setOnAddVideoProgressListener(listener);
		aLayer.applyStartTimeUs(startTimeUs);
		aLayer.setCompositionDurationUs(this.compositionTimeUs);
		synchronized (this.assetLock)
		{
			this.pendingAssetLayers = new ArrayList<>();
			this.pendingAssetLayers.add(aLayer);
			this.assetsLoading.set(true);
		}
	}

	/**
	 * 当前合成中,增加一个语音识别的文字图层.
	 * @param maps : 时间和Bitmap对象的map
	 * @param layer : 参考图层, 使用它的开始时间.
	 */
	public LSOBitmapListLayer addVoiceRecognitionFromLayer(Map<Long, Bitmap> maps,LSOLayer layer)
	{
		// Uses the reference layer's frameDelay and composition start time, so the text follows
		// that layer.
		if (maps!=null&& maps.size()>0&&layer!=null) 
		{
			LSOBitmapListLayer voiceLayer=new LSOBitmapListLayer(maps,layer.frameDelay);
			voiceLayer.setCompositionSize(compositionWidth, compositionHeight, viewWidth, viewHeight);
			
			voiceLayer.applyStartTimeUs(layer.getStartTimeOfComp()); 
			this.overlayLayers.addLayer(voiceLayer); 
			voiceLayer.setCompositionDurationUs(this.compositionTimeUs);
			voiceLayer.onAddedToComposition();
			voiceLayer.setLayerStateListener(layerStateListener);
			voiceLayer.setLayerUpdateListener(layerUpdateListener);
			return  voiceLayer;
		}else
		{
			return  null;
		}
		
	}
	/**
	 * 取消合图中的所有操作
	 */
	public void cancel()
	{ 
		// Acts only once setup() has begun (state 602 or later). The flag makes run() leave its
		// loops, and the CancelRunnable thread is kept in the static renderThread.
		if (this.playState.get() >= 602)
		{
			this.cancelRequested.set(true);
			renderThread = new Thread(new CancelRunnable(this));
			renderThread.start();
		} 
	}

	@Override
	public void finalize()
	{
		this.release();
	}

	public List<LSOAudioLayer> getAllAudioLayers()
	{
		// getAllAudioLayers, getAllConcatLayers and getAllOverLayLayers each return null only when
		// the group field is null.
		if (this.audioLayers != null)
		{
			return this.audioLayers.getAllLayers();
		}
		return null;
	}

	/**
	 * 当前合成中, 获取所有的 合图图层数组
	 * @return : 合图 图层数组. 可能为空.
	 */
	public List<LSOLayer> getAllConcatLayers()
	{
		if (this.concatLayers != null)
		{
			return this.concatLayers.getAllLayers();
		}
		return null;
	}

	/**
	 * 当前合成中, 获取所有的 浮层(水印) 图层数组  
	 * @return : 浮层图层数组. 可能为空.
	 */
	public List<LSOLayer> getAllOverLayLayers()
	{
		if (this.overlayLayers != null)
		{
			return this.overlayLayers.getAllLayers();
		}
		return null;
	}

	/**
	 * 根据时间获取合图中有交集的图层. 可能为null.
	 * 
	 * @param timeUs : 要获取的时间. 微妙.
	 *  
	 * @return : 如果查找的时间没有合图图层重叠, 则返回null.
	 */
	public LSOLayer getCurrentConcatLayerByTime(long timeUs)
	{
		if (this.concatLayers != null)
		{
			return this.concatLayers.getLayerByTime(timeUs);
		}
		return null;
	}
	 
	/**
	 * 获取合成当前的播放时间(单位 微妙)
	 */
	public long getCurrentTimeUs()
	{
		return this.currentTimeUs;
	}
	
	/**
	 * getDurationUs总时长(微妙)
	 */
	public long getDurationUs()
	{
		// Prefers the clock's duration, which updateCompositionTime() keeps equal to
		// compositionTimeUs.
		if (this.playbackClock != null)
		{
			return this.playbackClock.getDurationUs();
		}
		return this.compositionTimeUs;
	}
    
	/**
	 * 异步的插入一个合图和多个合图,
	 * @param list : 要插入的素材,如果是图片,则由图片图层处理,如果是视频,则由视频图层处理.
	 * 
	 * 一定注意均为Concat合图容器.
	 * 
	 * @param timeUs : 要插入合图的时间. 单位:微妙
	 * @param listener : 异步回调.
	 * 如果 false,表示异步增加失败, 请再次调用.
	                      
	                     异步增加完毕, 你可以继续增加一批文件..
	 */
	public void insertConcatLayerListAsync(List<LSOAsset> list,long timeUs, OnLanSongSDKAddVideoProgressListener listener)
	{

		if (this.assetsLoading.get())
		{
			if (listener != null)
			{
				listener.onAddVideoCompleted(null, false);
			}
			LSOLog.e("正在加载其他视频文件, 请再增加完毕后在操作.");
			return;
		}

		setOnAddVideoProgressListener(listener);

		if (this.concatLayers != null)
		{
			// The insert position is resolved from the concat group at call time, and
			// applyPendingAssets() later uses that index.
			this.insertIndex = this.concatLayers.getInsertIndexByTime(timeUs);
		} else
		{
			this.insertIndex = -1;
		}
		List<LSOLayer> localLayers = new ArrayList<>();
		for(LSOAsset asset : list){
        	if(asset.isVideoAsset()){
        		LSOConcatVideoLayer layer=new LSOConcatVideoLayer(getCachedVideoSource((LSOVideoAsset) asset));
        		localLayers.add(layer);
        	}else if(asset.isBitmapAsset()){
        		
        		BitmapAssetLayer layer=new BitmapAssetLayer((LSOBitmapAsset)asset);
        		localLayers.add(layer);
        	}
        }
        synchronized (this.assetLock) {
        	this.pendingAssetLayers = new ArrayList<>();
        	this.pendingAssetLayers.addAll(localLayers);
            this.assetsLoading.set(true);
        }

	}
	 
	public boolean isExporting()
	{ 
		return this.exporting.get();
	}

	public boolean isPlaying()
	{
		// Playing means the state is past 603, which is 604 among the documented states, and the
		// composition is not paused.
		return (this.playState.get() > 603) && !this.paused.get();
	}

	public boolean isRunning()
	{
		return this.playState.get() > 603;
	}
	 
    /**
     * One finger drags the layer under it, keeping the touch offset so the layer does not jump. A
     * second finger scales and rotates relative to the values saved at second-finger down: a
     * distance going from 100 to 150 gives 1.5 times the start scale, and an angle going from 30
     * to 75 adds 45 degrees. Returns true so the view consumes every event.
     */
    public boolean onTextureViewTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.touchMode = this.modeDrag;
                this.setTouchDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.touchMode = this.modeNone;
                // Lifting any finger ends the gesture and sends the effect-completed event.
                this.sendEffectCompleted(); 
                
                if (this.selectedLayer2 != null) {
                    this.selectedLayer2.setTouching(false);
                } 
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                this.touchMode = this.modeZoom;
                this.setTouchPointerDown(event);
                // Distance and angle are captured here as the baseline for the zoom/rotate moves
                // that follow.
                this.startDistance = pointerDistance(event);
                this.startAngle = pointerAngle(event);
                // If the second-finger hit test found nothing, a normal touch-down at the first
                // pointer is tried instead.
                if (this.selectedLayer2 == null) {
                    this.setTouchDown(event.getX(), event.getY());
                }
                if (this.selectedLayer2 != null) {
                    this.startScaleWidth = this.selectedLayer2.scaleWidth;
                    this.startScaleHeight = this.selectedLayer2.scaleHeight;
                    this.startRotation = this.selectedLayer2.rotationAngle;
                }else{
                	LSOLog.e("MotionEvent.ACTION_POINTER_DOWN error: touch layer is null ");
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == this.modeDrag) {
                    if (this.selectedLayer2 != null) {
                        // Subtracting the offset saved at touch-down keeps the grabbed point under
                        // the finger.
                        float viewX = event.getX() - this.touchOffsetX;
                        float viewY = event.getY() - this.touchOffsetY;
                        this.selectedLayer2.setCenterPositionInView(viewX, viewY);
                        this.sendLayerTouchMove(this.selectedLayer2, this.selectedLayer2.getPositionX(), this.selectedLayer2.getPositionY());
                    }
                } else if (this.touchMode == this.modeZoom) {
                    this.scaleFactor = pointerDistance(event) / this.startDistance;
                    if (this.selectedLayer2 != null) {
                        this.selectedLayer2.setScaledValue(this.startScaleWidth * this.scaleFactor,
                                this.startScaleHeight * this.scaleFactor);
                        this.sendLayerTouchScale(this.selectedLayer2, this.selectedLayer2.getScaleWidth(), this.selectedLayer2.getScaleHeight());
                    }
                    this.rotationDelta = pointerAngle(event) - this.startAngle;
                    if (this.selectedLayer2 != null) {
                        this.selectedLayer2.setRotation(this.startRotation + this.rotationDelta);
                        this.sendLayerTouchRotate(this.selectedLayer2, this.selectedLayer2.getRotation());
                    }
                }
                break;
        }
        return true;
    }
	 
	/**
	 * 暂停合成
	 */
	public void pause()
	{
		// The background layer group is not paused here, only the clock, the concat, overlay and
		// audio groups, and the flag.
		this.paused.set(true);
		this.playbackClock.setPaused(true);
		this.concatLayers.setPaused(true);
		this.overlayLayers.setPaused(true);
		this.audioLayers.setPaused(true);
	}

	public void printAllConcatLayerTime()
	{
		// Holds timeLock so the printed duration and layer times are read together.
		synchronized (this.timeLock)
		{
			LSOLog.i("*******************************************************************");
			LSOLog.i("*  ");
			LSOLog.i("*   composition duration :" + this.compositionTimeUs);
			if (this.concatLayers != null)
			{
				this.concatLayers.printAllLayerTime();
			}
			LSOLog.i("*  ");
			LSOLog.i("*******************************************************************");
		}
	}

	@Override
	public void release()
	{
		// Same effect as cancel().
		this.cancel();
	}
	
	/**
	 * 清除所有的音频图层
	 */
	public void removeALLAudioLayer()
	{
		 if(this.audioLayers!=null)
		 {
			 this.audioLayers.removeAllLayers();
		 }
	}
	/**
	 * 移除所有的浮层图层(水印,文字等)
	 */
	public void removeAllOverlayLayersAsync()
	{
		if (this.overlayLayers != null)
		{
			this.overlayLayers.removeAllLayers();
		}
	}
	
	 
	/**
	 * 删除音频单元
	 * @param layer: 要删除的音频单元
	 */
	public void removeAudioLayerAsync(LSOAudioLayer layer)
	{
		if (layer!=null) 
		{
			this.audioLayers.removeLayer(layer);
		}
	}
    /**
     *  删除某个图层
     */
	public void removeLayerAsync(LSOLayer layer)
	{
		// Tries all three groups, so the caller need not know which one holds the layer.
		if (this.overlayLayers != null)
		{
			this.overlayLayers.removeLayer(layer);
		}
		if (this.concatLayers != null)
		{
			this.concatLayers.removeLayer(layer);
		}
		if (this.backgroundLayers != null)
		{
			this.backgroundLayers.removeLayer(layer);
		}
	}

	/**
	 * 替换某个合图中的图层.
	 * @param info : 要增加的新的合图素材信息.
	 * @param originalLayer: 要替换的合图图层.
	 * @param listener: 可以为null.
	 */
	public void replaceConcatLayerListAsync(LSOAsset info,LSOLayer originalLayer,OnLanSongSDKAddVideoProgressListener listener)
	{
		LSOLayer localLayer = null;

		// A busy loader, a null layer or a layer outside the concat group are all rejected with
		// the same callback and log.
		if ((this.assetsLoading.get()) || (originalLayer == null) || (!this.concatLayers.containsLayer(originalLayer)))
		{
			if (listener != null)
			{
				listener.onAddVideoCompleted(null, false);
			}
			LSOLog.e("正在加载其他视频文件, 请再增加完毕后在操作.");
			return;
		}

		setOnAddVideoProgressListener(listener);
		this.replacedLayer = originalLayer;
		List<LSOLayer> localLayers = new ArrayList<>();
		// An asset of neither kind stages an empty batch, which still completes and clears
		// replacedLayer.
		if (info.isVideoAsset())
		{
			localLayer = new LSOConcatVideoLayer(getCachedVideoSource((LSOVideoAsset)info));
			
			localLayers.add(localLayer);
		} else if (info.isBitmapAsset())
		{
			localLayer = new BitmapAssetLayer((LSOBitmapAsset) info);
			localLayers.add(localLayer);
		}

		synchronized (this.assetLock)
		{
			this.pendingAssetLayers = new ArrayList<>();
			this.pendingAssetLayers.addAll(localLayers);
			this.assetsLoading.set(true);
		}
	}
	/**
	 * 如果上次是暂停状态, 则继续播放.
	 */
	public void resume()
	{
		// Does nothing unless paused. A pending seek target becomes the current time, and the seek
		// state is cleared even without a target.
		if ((this.playbackClock != null) && (this.paused.get()))
		{
			synchronized (this.timeLock)
			{
				if ((this.seeking.get()) && (this.seekTargetUs >= 0L))
				{
					this.currentTimeUs = this.seekTargetUs;
					this.seekTargetUs = -1L;
				}
				this.seeking.set(false); // 退出seek状态
			}
			this.paused.set(false);
			this.playbackClock.setPaused(false);
			this.concatLayers.setPaused(false);
			this.overlayLayers.setPaused(false);
			this.audioLayers.setPaused(false);
		}
	}

	@Override
	public void run()
	{
		try
		{
			this.pauseAtTimeUs.set(-1L);
			MediaUtils.registerThread(this.getClass().getName());
			// EGL state is created on this thread, and all GL work in this class runs here.
			this.eglCore = new EglCore(1);
			if (this.surface != null)
			{
				this.windowSurface = new EglHelper(this.eglCore, this.surface);
				if (!this.windowSurface.isCreated())
				{
					if (this.eglCore != null)
					{
						this.eglCore.release();
						this.eglCore = null;
					}
					LSOLog.e("LSOConcatCompositionRender build window surface error.");
					throw new Exception("LSOConcatCompositionRender build window surface error.");
				}
			}
			this.windowSurface.makeCurrent();
			FrameBufferHelper.setViewport(this.viewWidth, this.viewHeight);
			GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
			GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
			// The shader is set up before state 603, so frames can be drawn as soon as preview
			// starts.
			LayerShader.init();

			// 初始化完毕, 切换到ready状态.
			this.playState.set(603);
			this.notifyReady();

			// Ready idle loop: applies staged layers and clears the screen every 10 ms until
			// startPreview() sets 604 or cancel() is called.
			while ((this.playState.get() == 603) && !this.cancelRequested.get())
			{
				this.concatLayers.processPendingLayers();
				if (this.backgroundLayers.processPendingLayers())
				{
					this.backgroundLayer = this.backgroundLayers.getBackgroundLayer();
				}
				this.overlayLayers.processPendingLayers();
				this.audioLayers.processPendingLayers();
				this.applyPendingAssets();
				this.windowSurface.makeCurrent();
				FrameBufferHelper.setViewport(this.viewWidth, this.viewHeight);
				GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
				GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
				MediaUtils.sleepMs(10);
			}
			// One more pass of pending processing after leaving the idle loop, so layers added
			// just before preview starts are present.
			MediaUtils.sleepMs(5);
			if (!this.cancelRequested.get())
			{
				if (this.backgroundLayers.processPendingLayers())
				{
					this.backgroundLayer = this.backgroundLayers.getBackgroundLayer();
				}
				this.concatLayers.processPendingLayers();
				this.overlayLayers.processPendingLayers();
				this.audioLayers.processPendingLayers();
				// --- 以上实例化 合图,浮层,背景图.
			}

			// Preview runs until export or cancel. After an export the composition is paused and
			// pauseAtEnd is set, so the next preview shows one frame and waits.
			while (!this.cancelRequested.get())
			{
				this.runPreviewLoop();
				if (this.exporting.get())
				{
					this.runExportLoop();
				}
				this.pause();
				this.pauseAtEnd = true;
			}
			// 清空合图  
			if (this.backgroundLayer != null)
			{
				this.backgroundLayer.release();
			}
			if (this.windowSurface != null)
			{
				this.windowSurface.release();
				this.windowSurface = null;
			}
			this.overlayLayers.release();
			this.concatLayers.release(); 
			this.audioLayers.release();
			if (this.eglCore != null)
			{
				this.eglCore.release();
				this.eglCore = null;
			}
			// After releasing, the state is returned to 601 and the flags are cleared so setup()
			// can start the renderer again.
			EffectCache.getInstance().clear();
			this.playState.set(601);
			this.cancelRequested.set(false);
			this.paused.set(false);
			this.seeking.set(false);
			this.playState.set(601);
			MediaUtils.unregisterThread(this.getClass().getName());
			this.notifyFinished();
		} catch (Exception e)
		{
			LSOLog.e("LSOConcatCompositionRender run is error!!!", e);
			LayerShader.release();
			
			if (this.backgroundLayer != null)
			{
				this.backgroundLayer.release();
			}
			this.overlayLayers.release();
			this.concatLayers.release();
			this.audioLayers.release();
			if (this.windowSurface != null)
			{
				this.windowSurface.release();
				this.windowSurface = null;
			}
			if (this.eglCore != null)
			{
				this.eglCore.release();
				this.eglCore = null;
			}
			this.sendPlayStatus(1200);
			this.playState.set(601);
			MediaUtils.sleepMs(30000);
		}
	}

	/**
	 *  播放指定时间
	 * @param timeUs: 时间. 单位:微妙
	 * 
	 * 注意: 调用后会进入暂停状态.
	 */
	public void seekToTimeUs(long timeUs)
	{
		// Seeking always leaves playback paused. The target is clamped to 0..compositionTimeUs, so
		// -5 becomes 0 and 9,000,000 with a 6,000,000 duration becomes 6,000,000.
		if (this.playbackClock != null)
		{
			if (!this.paused.get())
			{
				this.pause();
			}
			
			this.seekTargetUs = timeUs;
			if(this.seekTargetUs<=0) this.seekTargetUs=0;
			
			if(this.seekTargetUs> this.compositionTimeUs) this.seekTargetUs=this.compositionTimeUs;
	
			this.playbackClock.seekTo(timeUs);
		    // Raised last, so the render thread or resume() sees the target before the flag.
		    this.seeking.set(true); 

		} 
		
	}

	/**
	 * 设置所有渲染图层(包括背景)的触摸状态
	 * @param touchable : false:所有图层变成不可触摸状态.
	 *                    true: 所有渲染图层重新变成可触摸状态.
	 */
	public void setAllLayerTouchEnable(boolean touchable)
	{
		// Affects all three groups; the single background layer added by
		// setBackGroundBitmapAsset() also sets itself untouchable.
		this.overlayLayers.setTouchEnable(touchable);
		this.concatLayers.setTouchEnable(touchable); 
		this.backgroundLayers.setTouchEnable(touchable);
	}

	/**
	 * 设置背景的图片素材, 然后返回背景图层.
	 * 
	 * @param bp : 引入的图片素材.
	 * 
	 * 注意:此函数可以多次调用, 新的背景会替换掉旧的.
	 */
	public LSOBGBitmapLayer setBackGroundBitmapAsset(LSOBitmapAsset bp)
	{
		LSOBGBitmapLayer layer = null;

		if (bp != null)
		{
			// The current background layer is removed from its group; the render thread then picks
			// up the new one through processPendingLayers() and getBackgroundLayer().
			if (this.backgroundLayer != null)
			{
				if (this.backgroundLayers != null)
				{
					this.backgroundLayers.removeLayer(this.backgroundLayer);
				}
			}
			layer = new LSOBGBitmapLayer(bp);
			layer.setCompositionSize(this.compositionWidth, this.compositionHeight,this.viewWidth,this.viewHeight);
			layer.setLooping(true);
			layer.setScaleType(LSOScaleType.CROP_FILL_COMPOSITION);
			layer.setTouchEnable(false);

			this.backgroundLayers.addLayer(layer);
			layer.onAddedToComposition();
		}else
		{
			LSOLog.w("addBitmapLayer error byteBuffer is null");
		}

		return layer;
	}

	@Override
	public void setBackGroundColor(float red, float green, float blue, float alpha)
	{
		// All background layers are removed so the plain colour shows.
		super.setBackGroundColor(red, green, blue, alpha);
		this.backgroundLayers.removeAllLayers();
	}

	/**
	 * 用于调整导出视频的码率.
	 * @param bitRate: 默认值是5M码率.
	 * 
	 * 最小范围是: 1M(1024*1024)以上.
	 * */
	public void setEncoderBitRate(int bitRate)
	{
		// The value must be strictly above 1048576; exactly 1048576 is ignored and the previous
		// rate kept.
		if (bitRate > 1048576) 
		{
			this.encoderBitRate = bitRate; 
		} 
	}

	/**
	 *  设置合成的帧率, 即1S渲染多少帧, 默认是25帧/s.
	 * @param frameRate : 渲染的帧率.
	 */
	public void setFrameRate(int frameRate)
	{
		this.frameRate = frameRate;
		// The rate is always stored for export, but the preview interval changes only for 21 to
		// 59; 30 gives 1,000,000 / 30 = 33,333 us.
		if ((this.frameRate > 20) && (this.frameRate < 60))
		{
			this.frameIntervalUs = (1000000L / this.frameRate);
		} 
	}

	public void setLooping(boolean enable)
	{
		if (this.playbackClock != null)
		{
			this.playbackClock.setLooping(enable);
		}
	}
	 
	public void setSelectLayer(LSOLayer lsoLayer)
	{
		// Every group's selection is cleared first, so passing null leaves nothing selected.
		this.overlayLayers.clearSelection();
		this.concatLayers.clearSelection();
		this.backgroundLayers.clearSelection();
		this.selectedLayer2=lsoLayer;
		if (this.selectedLayer2 != null)
		{
			this.selectedLayer2.setSelected(true);
		}

	}

	/**
	 * 
	 * @param surface: 显示在窗体上的surface(可以由SurfaceView或者TextureView生成)
	 * 
	 * @param width : 显示在屏幕上的宽度
	 * @param height: 显示在屏幕上的高度
	 */
	public void setSurface(Surface surface, int width, int height)
	{
		// Must be called before setup(), because run() reads the surface once when it creates the
		// window surface.
		this.surface = surface;
		this.viewWidth = width;
		this.viewHeight = height;
	}

	public void setTouchDown(float touchX, float touchY)
	{
		// The previous layer counts only if it is still selected, so re-touching a layer that was
		// deselected meanwhile sends events again.
		this.previousLayer = this.selectedLayer2;
		if (this.previousLayer != null && !this.previousLayer.isSelected())
		{
			this.previousLayer = null;
		}
		this.selectedLayer2 =findLayerAt(touchX, touchY);
		this.overlayLayers.clearSelection();
		this.concatLayers.clearSelection();
		this.backgroundLayers.clearSelection();

		if (this.selectedLayer2 != null)
		{
			this.selectedLayer2.setSelected(true);
			LSOPoint temporaryPoint = this.selectedLayer2.getCenterPositionInView();
			this.touchOffsetX = (touchX - temporaryPoint.x);
			this.touchOffsetY = (touchY - temporaryPoint.y);
			this.selectedLayer2.setTouching(true);
			// Touching the same selected layer again sends no touch-down or selected events.
			if ((this.previousLayer != null) && (this.previousLayer == this.selectedLayer2))
			{
				LSOLog.i("touch same layer. no send selected message.");
			} else
			{
				this.sendLayerTouchDown(this.selectedLayer2);
				this.sendLayerSelected(this.selectedLayer2);
			}
		} else
		{
			// Tapping empty space after a selection sends a null selection once.
			if (this.previousLayer != null)
			{
				this.sendLayerSelected((LSOLayer)null);
			}
		}
	}

	/**
	 * Used for the second finger; it reselects from getX()/getY(), which read the first pointer,
	 * and sends no events.
	 */
	public void setTouchPointerDown(MotionEvent event)
	{
		float touchX = event.getX();
		float touchY = event.getY();
		this.selectedLayer2 = findLayerAt(touchX, touchY);
		this.overlayLayers.clearSelection();
		this.concatLayers.clearSelection();
		this.backgroundLayers.clearSelection();
		if (this.selectedLayer2 != null)
		{
			this.selectedLayer2.setSelected(true);
			LSOPoint temporaryPoint = this.selectedLayer2.getCenterPositionInView();
			this.touchOffsetX = (touchX - temporaryPoint.x);
			this.touchOffsetY = (touchY - temporaryPoint.y);
		}
	}

	public boolean setup()
	{
		// Repeated calls do not start a second thread; they report true while starting or running.
		if (this.playState.get() != 601)
		{
			return this.playState.get() > 601;
		}
		this.playState.set(602);
		new Thread(this).start();
		this.waitForReady();
		// Blocks until run() reaches 603 or fails; true only when the renderer is ready.
		return this.playState.get() == 603;
	}
 
	public void startExport() 
	{
		// Only sets the flag while previewing (604); the preview loop then exits and run() starts
		// the export loop.
		if(this.exporting.get()) return ;
		 
		if (this.playState.get() == 604)
		{ 
			this.exporting.set(true);
			return ;
		}
		else  
		{
			LSOLog.e("play error.  code is 20014");
			return ;
		}
	}
	
	/**
	 * 指定导出的宽高,(从而实现任意比例导出)
	 * @param w: 实际导出的宽度
	 * @param h: 导出的高度
	 */
	public void startExport(int w,int h) 
	{
		// Non-positive sizes are ignored. The size persists for later exports and is also passed
		// to layers during preview.
		if (w>0&&h>0) 
		{
			this.exportWidth=w;
			this.exportHeight=h; 
			this.startExport();
		}
	}

	public void startPreview(boolean pauseAtLastFrame)
	{
		// An invalid surface reports error 1206 and leaves the state unchanged.
		if ((this.surface == null) || (!this.surface.isValid()))
		{
			this.notifyError(1206);
			return;
		}
		// Stored before the exporting check, so it is kept even when this call is rejected.
		this.pauseAtEnd = pauseAtLastFrame;
		if (this.exporting.get())
		{
			LSOLog.e("startPreview error.  exporting.  code is 20013");
			return;
		}
		// From ready (603) this starts preview; otherwise it resumes if paused.
		if (this.playState.get() == 603)
		{
			this.playState.set(604);
		} else if (!this.isPlaying())
		{
			this.resume();
		} else
		{
			LSOLog.w("call start preview . nothing to do . is playing is true");
		}
	}

	public void updateCompositionSize(int width, int height)
	{
		// Waits up to one second for the thread started by cancel() before changing the size.
		if(LSOConcatCompositionRender.renderThread!=null)
		{
			try
			{
				LSOConcatCompositionRender.renderThread.join(1000);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			LSOConcatCompositionRender.renderThread=null;
		}
           
		
		
		// The new size is used for layers created afterwards and as the default export size.
		this.compositionWidth = width;
		this.compositionHeight = height;
	}

}
