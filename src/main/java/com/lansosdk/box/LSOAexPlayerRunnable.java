/*
 * Plays and exports an AEX template composition on a background GL thread. setup() starts run(),
 * which builds the EGL context and window surface, then idles until startPreview, resume or a seek
 * moves the state to 606. Once out of that idle wait it prepares the background video, MV, image
 * and text layers and loads the replaced image sequences. It then switches between runPlayback,
 * which draws clock-timed frames to the surface, and runExport, which renders fixed-rate frames
 * into an encoder and muxes in mixed audio. Caller threads steer the loop through the shared
 * atomics state, paused, seeking, exporting and cancelled plus pendingSeekUs, and touch events
 * move, scale and rotate the AEX layers.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.Surface;

import com.lansosdk.aex.AexText;
import com.lansosdk.aex.LSOAexImage;
import com.lansosdk.aex.composition.AeComposition;
import com.lansosdk.aex.composition.AeTextComposition;
import com.lansosdk.aex.composition.layer.AeLayerData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extends LSOAexCompositionFeedback, which supplies the send notification methods and background
 * colour fields used here; setup() runs each instance on its own thread.
 */
public class LSOAexPlayerRunnable extends LSOAexCompositionFeedback implements Runnable {

	/**
	 * Optional background video from the module. It is drawn first, under every AEX layer, and its
	 * audio is played through an audio layer and also mixed into the export.
	 */
	private VideoLayer videoLayer;
	/**
	 * Optional MV layer, drawn above the AEX layers and below the overlays and logo.
	 */
	private MvLayer mvLayer;

	/**
	 * Built from logoBitmap either after layer preparation in run() or at the start of runExport,
	 * whichever comes first; drawn last, above everything.
	 */
	private LogoLayer logoLayer;

	/**
	 * Composition length set by addAeModule from the replaced image sequences; it bounds seeks,
	 * the clock and the export loop.
	 */
	private long durationUs;

	private int templateSize;

	/**
	 * Image compositions in template order; only the first readyImageCount are loaded in
	 * prepareLayers, but all of them get endLoad and release.
	 */
	private ArrayList<AeComposition> imageSequences;

	private ArrayList<AeTextComposition> textSources;

	/**
	 * Temporary MP4 that the encoder writes during export; deleted on cancel or after a successful
	 * audio merge.
	 */
	private String exportPath3;

	/**
	 * Created fresh for each export to mix the audio tracks; its output is muxed with exportPath3.
	 */
	private AudioEditor audioMixer;

	/**
	 * The ae module.(AEX文件包)<br>
	 */
	private LSOAexModule aexModule = null;

	/**
	 * The surface width.<br>
	 * 输出目标的宽度
	 */
	private int surfaceWidth;
	/**
	 * The surface height.<br>
	 * 输出目标的高度。
	 */
	private int surfaceHeight;

	/**
	 * Canvas size handed to every layer's setCompositionInfo and used as the default export size;
	 * set through updateDrawPadSize.
	 */
	private int drawPadWidth;
	private int drawPadHeight;

	/**
	 * 执行取消的线程.<br>
	 */
	static Thread renderThread;

	/**
	 * Body of the render thread started by setup(). State 605 is set and the waiting setup() is
	 * released only after the EGL context, window surface and shaders exist. Once cancelled, the
	 * loop tears everything down, returns the state to 601 and resets every flag. Any exception is
	 * reported as error 1200, and signalStarted is still called so a caller blocked in setup() is
	 * released.
	 */
	@Override
	public void run() {
		try {
			MediaUtils.onThreadStart(this.getClass().getName());
			
			eglCore = new EglCore(1);

			// A window surface is built only when setSurface was called before setup. A failed
			// surface releases the context and aborts through the catch below.
			if (surface != null && surfaceReady.get()) {
				renderTarget = new EglHelper(eglCore, surface);
				if (!renderTarget.isSurfaceCreated()) {
					if (eglCore != null) {
						eglCore.release();
						eglCore = null;
					}
					LSOLog.e(
							"LSOConcatCompositionRender build window surface error.");
					throw new Exception(
							"LSOConcatCompositionRender build window surface error.");
					
				}
			}
			renderTarget.makeCurrent();
			FrameBufferHelper.setViewport(surfaceWidth, surfaceHeight);
			GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
			GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);

			LayerShader.init();

			
			// Setting 605 before signalStarted is what lets setup() return true.
			state.set(605);
			signalStarted();

			// Idle loop: every 10 ms it keeps the surface cleared and audio serviced, until
			// startPreview, resume or a seek sets the state to 606 or a cancel arrives. Layer
			// preparation waits until then.
			while (state.get() == 605
					&& !cancelled.get()) {

				renderTarget.makeCurrent();
				FrameBufferHelper.setViewport(surfaceWidth, surfaceHeight);
				GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
				GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);

				audioLayers.process();

				MediaUtils.sleepMs(10);
			}
          
			// Decoder setup and image sequence loading happen only here, after the idle loop, so
			// setup() returns before this work.
			prepareLayers();// init many layers.

			audioLayers.process();

			// When both a logo position and a point were given, the position wins, since only one
			// branch runs.
			if (logoBitmap != null) {
				logoLayer = new LogoLayer(logoBitmap);
				logoLayer.setCompositionInfo(drawPadWidth, drawPadHeight, durationUs);
				logoLayer.setSurfaceSize(surfaceWidth, surfaceHeight);
				logoLayer.prepare();

				if (logoPosition != null) {
					logoLayer.setLayerPosition(logoPosition);
				} else if (logoPoint != null) {
					logoLayer.moveTo(logoPoint.x, logoPoint.y);
				}
			}

			// Main loop. Each pass plays while the state is 606, then exports if startExport set
			// the flag. runPlayback returns only on cancel or export, and runExport clears
			// exporting, so afterwards the state drops back to 605 and the player is paused. The
			// loop then sleeps in 20 ms steps until a preview or seek sets 606 again.
			while (!cancelled.get()) {
				if (state.get() == 606) {
					runPlayback(); // 播放预览.
				}
                
				overlayLayers.pauseAll();
				
				if (exporting.get() && !cancelled.get()) {
					runExport();
				}
				
				state.set(605);
				if (paused.get()) {
					MediaUtils.sleepMs(20);
				} else {
					this.pause();
				}

			}

			// Teardown after a cancel: layers, sequences and managers are released while the
			// context is still alive, then the surface and the context themselves.
			if (videoLayer != null) {
				videoLayer.release();
			}
			if (layers != null) {
				for (AexLayer layer : layers) {
					layer.release();
				}
			}

			layers.clear();

			for (AeComposition sequence : this.imageSequences) {
				sequence.release();
			}

			if (mvLayer != null) {
				mvLayer.release();
			}

			overlayLayers.release();
			audioLayers.release();

			if (renderTarget != null) {
				renderTarget.release();
				renderTarget = null;
			}
			if (eglCore != null) {
				eglCore.release();
				eglCore = null;
			}

			// Going back to 601 and clearing the flags lets setup() start a new thread on this
			// same instance.
			state.set(601);
			cancelled.set(false);
			paused.set(false);
			seeking.set(false);
			MediaUtils.onThreadEnd(this.getClass().getName());
			signalFinished();
		} catch (Exception e) {
			LSOLog.e("AEX Render run is error!!!", e);
			sendError(1200);

			LayerShader.release();
			audioLayers.release();
			overlayLayers.release();

			if (renderTarget != null) {
				renderTarget.release();
				renderTarget = null;
			}
			if (eglCore != null) {
				eglCore.release();
				eglCore = null;
			}
			e.printStackTrace();
			signalStarted();
		}
	}

	/**
	 * Prepares every layer against the shared EGL context and the canvas size, then loads image
	 * sequences. AEX layers are appended to layers in the order of the template's layer data, and
	 * that order is both the draw order and the hit-test order used by findLayerAt. Only sequences
	 * up to readyImageCount are loaded, which is the run of leading replaced ones counted in
	 * addAeModule. A cancel stops the loading, but endLoad is still called on every sequence.
	 */
	private void prepareLayers() throws Exception {

		if (videoLayer != null) {

			VideoFile videoFile = videoLayer.getVideoFile();
			// The decoder is bound to this thread's EGL context and reports through a listener
			// tied to this runnable.
			videoFile.setListener(new VideoFileListener(this));
			videoFile.setEglCore(eglCore);
			videoLayer.setCompositionInfo(drawPadWidth, drawPadHeight, durationUs);
			videoLayer.setSurfaceSize(surfaceWidth, surfaceHeight);
			videoLayer.prepare();
			
			videoLayer.setScaleType(LSOScaleType.FILL_COMPOSITION);
		}

		if (mvLayer != null) {

			// Reports progress value 20 with the loaded and ready image counts; renderedImageCount
			// still holds its earlier value here (0 on the first run).
			sendCompressProgress(20, renderedImageCount,
					readyImageCount);
			
			mvLayer.setCompositionInfo(drawPadWidth, drawPadHeight, durationUs);
			mvLayer.setSurfaceSize(surfaceWidth, surfaceHeight);
			mvLayer.prepare();
			
			mvLayer.setScaleType(LSOScaleType.FILL_COMPOSITION);
		}

		List<AeLayerData> textsource = aexModule.aexComposition.data.getLayerDataList();

		if (textsource != null && textsource.size() > 0) {
			for (int i = 0; i < textsource.size(); i++) {
				AeLayerData layerdata = textsource.get(i);
				AexLayer aexlayer = null;

				// A layer entry carrying a composition becomes an image layer, otherwise one
				// carrying text becomes a text layer; entries with neither are skipped.
				if (layerdata.composition != null) {
					aexlayer = new AexImageLayer(layerdata.composition);
					aexlayer.setCompositionInfo(drawPadWidth, drawPadHeight, durationUs);
					aexlayer.setSurfaceSize(surfaceWidth, surfaceHeight);
					aexlayer.prepare();

				} else if (layerdata.text != null) {
					aexlayer = new AexTextLayer(layerdata.text);
					aexlayer.setCompositionInfo(drawPadWidth, drawPadHeight, durationUs);
					aexlayer.setSurfaceSize(surfaceWidth, surfaceHeight);
					aexlayer.prepare();
				}

				if (aexlayer != null) {
					layers.add(aexlayer);
				}
			}
		}

		// Counts sequences started before a cancel. For example, with readyImageCount 3 and the
		// cancel seen at the second, the count ends at 1.
		renderedImageCount = 0;
		for (int i = 0; i < this.readyImageCount; i++) {
			AeComposition sequence = imageSequences.get(i);
			if (cancelled.get() == true) {
				break;
			} else {
				renderedImageCount += 1;
			}
			
			sequence.load(eglCore, new AeSequenceListener(this));
		}

		// endLoad runs over every sequence, including the unloaded ones after the ready prefix.
		for (AeComposition sequence : imageSequences) {
			sequence.endLoad();
		}
		if (!cancelled.get()) {
			sendCompressCompleted();
		}
	}

	/**
	 * Draws frames to the window surface, paced by the playback clock, until a cancel or
	 * startExport. Each pass services audio and handles the end of the stream. It then decides
	 * whether a new frame is due, reloads any replaced images, updates the current image, renders
	 * every layer for the frame time and swaps. Seeks posted by other threads are applied at the
	 * bottom of each pass. Always returns true; exceptions propagate to run().
	 */
	private boolean runPlayback() throws Exception {
		totalDurationUs = durationUs;
		this.resume();
		
		// Stays 0 until the end is reported. It is reset to 0 after every drawn or skipped frame,
		// so a seek away from the end re-arms the completion callbacks.
		int notifiedEnd = 0; // 是否已经通知播放结束
		boolean first = true;
		
		// Rebinds the window surface only while it is still marked ready; cancelSurface clears
		// that mark.
		if (this.surfaceReady.get()) {
			if(renderTarget != null){
				renderTarget.makeCurrent();
			}
		}
		
		audioLayers.setExportMode(false);
		FrameBufferHelper.setViewport(surfaceWidth, surfaceHeight);
		GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
		GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);

		clock.start();
		
		clock.setPaused(false);
		audioLayers.setPaused(false);
		
		while (cancelled.get() == false && exporting.get() == false) {
			audioLayers.process();
			
			boolean draw = false;
			
			// At the end with looping on, pause, seek and resume restart playback from 0. Without
			// looping, progress and time are pinned at durationUs, completion is sent once and
			// playback pauses; each later pass just sleeps 40 ms.
			if (clock != null && clock.reachedEnd.get()) {
				// 1.1:如果到结尾.
				if (looping.get()) {
					this.pause();
					seekToTimeUs(0);
					this.resume();
				} else {
					if (0 == notifiedEnd) {
						sendPlayProgress(durationUs);
						sendTimeChanged(durationUs);
						notifiedEnd = 1;
						sendPlayCompleted();
						this.pause();
					} else {
						MediaUtils.sleepMs(40);
					}
				}

			} else {

				if (clock != null) {
					long elapsed;
					elapsed = clock.getCurrentTimeUs();

					// Pacing. While paused, every pass redraws at the clock time, so seeks show
					// up, and sleeps 10 ms. While playing, a frame is drawn only once the clock
					// passes the last drawn time plus frameIntervalUs. For example, with a 40000
					// us interval and the last frame at 1000000, a clock of 1040000 is skipped and
					// 1050000 is drawn. A clock of 0 always draws.
					if (paused.get()) {
						currentTimeUs = elapsed;
						draw = true;
						MediaUtils.sleepMs(10);
					} else if (elapsed != 0
							&& (elapsed <= (currentTimeUs + frameIntervalUs))) {
						// 未到下一帧时间, 不绘制.
					} else {
						draw = true;
						currentTimeUs = clock.getCurrentTimeUs();
					}
				}

				if (draw) {

					// Each image whose body needs a reload pauses playback and is counted;
					// readyImageCount is reset here to hold that count.
					List<LSOAexImage> l = aexModule.getAexImageList();
					
					readyImageCount = 0;
					
					boolean needPause = false;
					
					for (LSOAexImage aeximage : l) {
						if(aeximage.imageBody.needsReload()){
							this.pause();
							needPause = true;
							readyImageCount++;
						}
						
					}
					
					if(needPause){
					
					// Each reloaded body is matched by equal composition to its AexImageLayer,
					// which then refreshes its texture; a body with no matching layer is only
					// logged.
					for (LSOAexImage aeximage : l) {
						if(aeximage.imageBody.needsReload()){
							aeximage.imageBody.load(eglCore,new AeImageListener(this));
							AeComposition imageComp = aeximage.imageBody;
							
							AexImageLayer imageLayer=null;
							
							for(AexLayer layer : layers){
								if(layer instanceof AexImageLayer){
									
									AexImageLayer tmpLayer =(AexImageLayer)layer;
									if(tmpLayer.getComposition().equals(imageComp)){
										imageLayer =tmpLayer;
										break;
									}
								}
							}
							if(imageLayer!=null){
									imageLayer.reloadTexture();
							}else{
								LSOLog.e("error 20332 .find error.");
							}
						}
					}
					
					// endLoad runs on every image, not just the reloaded ones, before completion
					// is reported.
					for (LSOAexImage aeximage : l) {
						aeximage.imageBody.endLoad();
					}
					if (!cancelled.get()) {
						sendCompressCompleted();
					}
					}
					
					long playTimeUs=this.currentTimeUs;
					  
					// Everything below depends on the background pass succeeding; a failure
					// reports error 1204 and cancels the player.
					boolean isOk = LayerShader.drawBackground(bgRed, bgGreen, bgBlue,bgAlpha, 3);
					
					if (isOk) {
					
					// No image is tracked before the first image's start time. After that, the
					// current image is chosen again only when the play time leaves its window.
					if (MediaUtils.usToSeconds(playTimeUs) < firstImage.startTimeS) {
					}else{
						//如果当前没有展示
						if (currentImage == null || (MediaUtils.usToSeconds(playTimeUs) > (currentImage.startTimeS + currentImage.durationS))
								|| (MediaUtils.usToSeconds(playTimeUs) < currentImage.startTimeS)) {
							currentImage = null;
							
							float da = MediaUtils.usToSeconds(playTimeUs);
							
							// Collects every image whose window, inclusive at both ends, contains
							// the time. With none, a time at or below 0 picks the first image and
							// any other time picks the last. With several, the one whose start is
							// nearest wins, and a tie keeps the earlier one. For example, at 2.0 s
							// with candidates starting at 1.5 s and 1.9 s, the 1.9 s image is
							// chosen.
							List<LSOAexImage> pic = new ArrayList<LSOAexImage>();
							for (int i = 0; i < this.aexImages.size(); i++) {
								LSOAexImage picinfo = this.aexImages.get(i);

								if (da >= picinfo.startTimeS
										&& da <= (picinfo.startTimeS + picinfo.durationS)) {
									currentImageIndex = i;
									pic.add(picinfo);
								}
							}
							if (pic.isEmpty()) {
								if (da <= 0) {
									currentImageIndex = 0;
									currentImage = aexImages.get(0);
								}else if(aexImages.size() >0) {
									currentImageIndex = aexImages.size()-1;
									currentImage =aexImages.get(aexImages.size()-1); 
								}
							}else if (pic.size() == 1) {
								currentImage = pic.get(0);
							} else {
								currentImage =pic.get(0);
								for(int i=1;i<pic.size();i++) {
									LSOAexImage picTest =pic.get( i);
									float v1 = picTest.startTimeS - da;
									float v2 = currentImage.startTimeS-da;
									v1 = MediaUtils.abs(v1);
									v2 =MediaUtils.abs(v2);

									if (v1 < v2) {
										currentImage = picTest;
									}
								}
							}
							// The index is recomputed with indexOf, replacing the one left by the
							// loop, before the change is announced.
							if (null !=currentImage) {
								currentImageIndex = aexImages.indexOf(currentImage);
								sendImageChanged(currentImageIndex,currentImage);
							}
						}
					}
					
					
					// Progress is reported only during normal play. Time changes are reported
					// whenever the drawn time differs from the last one reported, including while
					// paused.
					if (!seeking.get() && !paused.get()) {
						sendPlayProgress(playTimeUs);
					}
						
					
				if (lastSeekUs != playTimeUs) {
						this.lastSeekUs = playTimeUs;
						sendTimeChanged(playTimeUs);
					}
						
						
					audioLayers.updateTimeUs(playTimeUs);
					
					
					// Every layer first receives the frame time and renders its frame, in the
					// order video, visible AEX layers, MV, overlays, logo. Only then is the window
					// surface bound and cleared and the layers drawn in the same order, so later
					// layers cover earlier ones.
					if (videoLayer != null) {
						videoLayer.updateTimeUs(playTimeUs);
						videoLayer.renderFrame();
					}
					
					for (AexLayer layer : layers) {
						layer.updateTimeUs(playTimeUs);
						if (layer.isVisible()) {
							layer.renderFrame();
						}
					}
					
					if (mvLayer != null) {
						mvLayer.updateTimeUs(playTimeUs);
						mvLayer.renderFrame();
					}

					
					
					overlayLayers.updateTimeUs(playTimeUs);
					overlayLayers.renderFrame();
					
					if (logoLayer != null) {
						logoLayer.updateTimeUs(playTimeUs);
						logoLayer.renderFrame();
					}
					
					
					renderTarget.makeCurrent();
					FrameBufferHelper.setViewport(surfaceWidth, surfaceHeight);
					GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
					GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);


				if (videoLayer != null) {
					videoLayer.draw();
				}

					for (AexLayer layer : layers) {
						if (layer.isVisible()) {
							layer.draw();
						}
					}
					
					if (mvLayer != null) {
						mvLayer.draw();
					}
					
					overlayLayers.draw();

					if (logoLayer != null) {
						logoLayer.draw();
					}

					LayerShader.endFrame();

					// The presentation time is given in nanoseconds, hence the factor 1000 on the
					// microsecond play time.
					renderTarget.setPresentationTime(playTimeUs * 1000);
					renderTarget.swapBuffers();
				} else {
					sendError(1204);
					cancelled.set(true);
				}
					
					// With autoPause, set by startPreview(true), playback pauses after the first
					// drawn frame only.
					if (first && autoPause) {
						this.pause();
						notifiedEnd = 0;
						first = false;
					} else {
						notifiedEnd = 0;
					}
				} else {

					MediaUtils.sleepMs(15);
					notifiedEnd = 0;
				}
			}

			// While seeking or paused, each pass yields 6 ms. A pending seek (-1 when none) is
			// copied into currentTimeUs here and then cleared, which also lets progress reports
			// resume.
			if (seeking.get() || paused.get()) {
				MediaUtils.sleepMs(6);
			}

			if (seeking.get()) {
				if (pendingSeekUs >= 0) {
					currentTimeUs = pendingSeekUs;
					pendingSeekUs = -1;
					seeking.set(false);

				}
			}
		}
		currentTimeUs = 0;
		return true;
	}

	/**
	 * Renders the whole composition at a fixed frame rate into an encoder on the shared EGL
	 * context, then muxes in the mixed audio. Frames are timed by a counter, not the clock: frame
	 * n is at n*1000000/frameRate us, with 25 used when frameRate is 0. At 25 fps, frame 3 is at
	 * 120000 us and a 1 s composition gives frames 0 to 25. Clearing exporting or cancelling stops
	 * the loop early, and a cancelled export deletes its temporary file and reports nothing.
	 */
	private boolean runExport() throws Exception {
		// The logo is built here only if run() did not already build it, for example when
		// addLogoBitmap came after layer preparation.
		if (logoBitmap != null && logoLayer == null) {
			logoLayer = new LogoLayer(logoBitmap);
			logoLayer.setCompositionInfo(drawPadWidth, drawPadHeight, durationUs);
			logoLayer.setSurfaceSize(surfaceWidth, surfaceHeight);
			logoLayer.prepare();

			if (logoPosition != null) {
				logoLayer.setLayerPosition(logoPosition);
			} else if (logoPoint != null) {
				logoLayer.moveTo(logoPoint.x, logoPoint.y);
			}
		}

		// Without a size from startExport(width, height), the canvas size is used; a 0 in either
		// dimension resets both.
		if (exportWidth == 0 || exportHeight == 0) {
			exportWidth = drawPadWidth;
			exportHeight = drawPadHeight;
		}
		
		if (videoLayer != null) {
			videoLayer.prepareExport();
			videoLayer.setExportSize(exportWidth, exportHeight);
		}
		
		for (AexLayer layer : layers) {
			layer.prepareExport();
			layer.setExportSize(exportWidth, exportHeight);
		}
		
		overlayLayers.setExportSize(false, exportWidth, exportHeight);
		
		if (mvLayer != null) {
			mvLayer.prepareExport();
			mvLayer.setExportSize(exportWidth, exportHeight);
		}

		audioLayers.setExportMode(true);

		// Each audio layer becomes a mixer track at its own start offset, with its volume and
		// looping. Background video and MV audio start at 0 and never loop. When addTrack returns
		// null, that source is skipped.
		audioMixer = new AudioEditor();
		audioMixer.setDurationUs(durationUs);
		
		// 1.1:音频layer 之间的音频提取.
		for (LSOAudioLayer audiolayer : audioLayers.audioLayerList) {

			AudioMixerTrack track = audioMixer.addTrack(audiolayer.getAudioPath(),
					audiolayer.getOriginalDurationUs(),
					audiolayer.getStartTimeOfComp());
			if (track != null) {
				track.setVolume(audiolayer.getAudioVolume());
				track.setLooping(audiolayer.isLooping());
			}
		}

		// 1.2:视频layer 之间的音频提取
		if (videoLayer != null) {
			AudioMixerTrack track = audioMixer.addTrack(videoLayer.getAudioPath(),
					videoLayer.getDurationUs(), 0);
			if (track != null) {
				track.setVolume(videoLayer.getAudioVolume());
				track.setLooping(false);
			}
		}
		if (mvLayer != null) {
			AudioMixerTrack track = audioMixer.addTrack(mvLayer.getAudioPath(), mvLayer.getDurationUs(), 0);
			if (track != null) {
				track.setVolume(mvLayer.getAudioVolume());
				track.setLooping(false);
			}
		}

		audioMixer.startMix();

		ExportEncoder encoder = new ExportEncoder();
		encoder.init();

		exportPath3 = FileUtils2.createTempMp4Path();
		
		// Frame rate 0 falls back to 25; the time step below uses the same fallback.
		int framerate = frameRate == 0 ? 25 : frameRate;

		encoder.setup(eglCore, exportWidth, exportHeight, bitRate, framerate,
				exportPath3);
		// The encoder's surface is made current, so all drawing in the loop goes to the encoder
		// instead of the window.
		encoder.makeCurrent();

		FrameBufferHelper.setViewport(exportWidth, exportHeight);
		GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
		GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);



		// Shaders are initialised again for the export and released once it ends.
		LayerShader.init();

		currentTimeUs = 0;
		encoder.start();

		boolean first = true;
		long sec = 0;
		while (exporting.get() && !cancelled.get() && (currentTimeUs <= durationUs)) {

			// Each frame first updates all layers to the frame time and renders them, then sets
			// the viewport to the export size and draws them in the same order as playback.
			sendExportProgress(currentTimeUs);
			if (videoLayer != null) {
				videoLayer.updateTimeUs(currentTimeUs);
			}
			if(mvLayer !=null ) {
				mvLayer.updateTimeUs(currentTimeUs);
			}

			for (AexLayer layer : layers) {
				layer.updateTimeUs(currentTimeUs);
			}
			
			if (logoLayer != null) {
				logoLayer.updateTimeUs(currentTimeUs);
			}

			overlayLayers.updateTimeUs(currentTimeUs);

			if (videoLayer != null) {
				videoLayer.renderFrame();
			}

			for (AexLayer layer : layers) {
				if (layer.isVisible()) {
					layer.renderFrame();
				}
			}

			if (mvLayer != null) {
				mvLayer.renderFrame();
			}

			overlayLayers.renderFrame();

			if (logoLayer != null) {
				logoLayer.renderFrame();
			}

			boolean isOk =LayerShader.drawBackground(bgRed, bgGreen, bgBlue,bgAlpha,3);
			if (isOk) {
			
				FrameBufferHelper.setViewport(exportWidth, exportHeight);
				GlUtils.clearColor(bgRed, bgGreen, bgBlue, bgAlpha);
				GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);


				if (videoLayer != null) {
					videoLayer.draw();
				}
				for (AexLayer layer : layers) {
					if (layer.isVisible()) {
						layer.draw();
					}
				}
				if (mvLayer != null) {
					mvLayer.draw();
				}

				overlayLayers.draw();

				if (logoLayer != null) {
					logoLayer.draw();
				}

				LayerShader.endFrame();
			}else{
				sendError(1204);
				cancelled.set(true);
				break;
			}
			
			
			if(currentTimeUs > durationUs){
				currentTimeUs =durationUs;
			}
			encoder.encodeFrame(currentTimeUs);
			// A result of -2 on any frame after the first is reported as error 1200, but the
			// export does not stop.
			if(!first && encoder.getLastResult()==-2L){
				sendError(1200);
			}
			
			sec++;
			first = false;
			// The time comes from the frame counter rather than adding up an interval, so rounding
			// does not pile up. At 30 fps, frame 1 is at 33333 us and frame 3 is exactly 100000
			// us.
			currentTimeUs = (sec * 1000000) / (frameRate == 0 ? 25 : frameRate);
		}
		
		encoder.stop();
		
		
		
		LayerShader.release();
		
		encoder.release();

	  
		exporting.set(false);
		// On success a new output file with the audio muxed in is preferred. If the mixer produced
		// no file or the merge fails, the silent temporary video is reported instead and kept.
		if (cancelled.get()) {
			FileUtils2.deleteFile(exportPath3);
		} else {
			String audioPath = audioMixer.getOutputPath();

			String new_path = FileUtils2.createOutputMp4Path();
			boolean isexsit = FileUtils2.fileExists(audioPath);
			if (isexsit) {
				isexsit = DrawPadAllRunnable2.mergeAudioVideo(exportPath3, audioPath, new_path);
			}
			if (isexsit) {
				FileUtils2.deleteFile(exportPath3);
				sendExportCompleted(new_path);
			} else // 合成失败时返回未合成音频的视频.
			{
				sendExportCompleted(exportPath3);
				
			}
		
		}
		
		currentTimeUs = 0;
		return true;
	}

	/**
	 * Only stores the context. addAeModule must be called before the run loop leaves its idle
	 * wait, because prepareLayers reads the module.
	 */
	public LSOAexPlayerRunnable(Context context) {
		this.context = context;
	}

	private Context context;

	/**
	 * Monitor for the started/finished handshake between setup() and the render thread.
	 */
	final Object frameLock = new Object();
	volatile boolean finished = false;
	private volatile boolean started = false;
	/**
	 * Set by pause and cleared by resume; while it is true, runPlayback redraws at the clock time
	 * instead of advancing.
	 */
	private AtomicBoolean paused = new AtomicBoolean(false);
	/**
	 * Lifecycle value: 601 before setup and after teardown, 602 while the thread starts, 605 once
	 * GL is ready and between passes, 606 while playback is wanted. isRunning and isPlaying
	 * compare against these values.
	 */
	private AtomicInteger state = new AtomicInteger(601);
	/**
	 * Set by cancel; it stops the loops in run, runPlayback, prepareLayers and runExport, and is
	 * cleared again at teardown.
	 */
	AtomicBoolean cancelled = new AtomicBoolean(false);

	/**
	 * Set by setSurface and cleared by cancelSurface.
	 */
	private AtomicBoolean surfaceReady = new AtomicBoolean(false);

	private EglCore eglCore;
	private EglHelper renderTarget;
	private Surface surface = null;

	private AtomicBoolean looping = new AtomicBoolean(false);

	/**
	 * addAeModule replaces this with 1000000 / template frame rate, for example 33333 us at 30
	 * fps. Only preview pacing uses it; export uses frameRate.
	 */
	private long frameIntervalUs = 40000; // 默认25帧, 即每帧40*1000us

	/**
	 * Export frame rate; it is not taken from the template.
	 */
	private int frameRate = 25;
	/**
	 * Bit rate passed to the encoder for every export.
	 */
	private int bitRate = 3145728;

	/**
	 * Copy-on-write list, so the render thread can iterate while touch handling and the add
	 * methods run on other threads; each iteration sees a snapshot. List order is draw order, so
	 * the last entry is drawn on top.
	 */
	private List<AexLayer> layers = new CopyOnWriteArrayList<>();

	/**
	 * Derives what playback needs from the template: the image list, the sequences and how many of
	 * them from the start are replaced, the duration, the preview frame interval, and the
	 * background video, MV and audio layers. Throws if the module has no composition, or if the
	 * replaced images yield no positive duration.
	 */
	public void addAeModule(LSOAexModule module) throws Exception {

		if (module == null || module.aexComposition == null) {
			throw new Exception("addAeModule error. module json is null");
		}
		aexModule = module;

		ArrayList<AeComposition> imgSequences = module.aexComposition.data.getImageCompositions();

		if (imgSequences != null) {
			aexImages = module.getAexImageList();
			firstImage = module.getAexImageList().get(0);
			imageSequences = module.aexComposition.data.getImageCompositions();
			templateSize = module.aexComposition.getTemplateSize();
			frameIntervalUs = (long) (1E06F / module.aexComposition.getFrameRate());

			long sequenceDurationUs = 0;
			int readySequenceCount = 0;
			final long originalDuration = durationUs;

			// Counts only the unbroken run of replaced sequences from the start, and the duration
			// is the end of the last of them. For example, with sequences 0-2 s replaced, 2-4 s
			// replaced and 4-6 s not replaced, two are ready and the duration is 4 s.
			for (int i = 0; i < imageSequences.size(); i++) {
				AeComposition sequence = imageSequences.get(i);
				if (sequence.isReplaced()) {
					readySequenceCount += 1;
					sequenceDurationUs = (sequence.startTimeUs + sequence.durationUs);
				} else {
					break;
				}
			}

			if (readySequenceCount > imageSequences.size()) {
				readySequenceCount = imageSequences.size();
			}
			readyImageCount = readySequenceCount;
			// When every sequence is replaced and they end before the composition does, the
			// duration is extended to the composition length.
			if ((sequenceDurationUs < this.aexModule.aexComposition.getDurationUs())
					&& (readySequenceCount == imageSequences.size())) {
				sequenceDurationUs = aexModule.aexComposition.getDurationUs();
			}
			durationUs = sequenceDurationUs;
			totalDurationUs = durationUs;
			clock.setDurationUs(durationUs);
			overlayLayers.setDurationUs(durationUs);
		
			if (originalDuration != durationUs) {
				LSOLog.i("updateCompDuration change is :" + durationUs);
			}

			if (durationUs > 0) {
			} else {
				throw new Exception(
						"addAeModule error.The template did not replace anything(没有替换素材)");
			}
		}

		if (module.getAexTextList() != null) {
			aexTexts = module.getAexTextList();
			textSources = module.aexComposition.data.getTextCompositions();
			templateSize = module.aexComposition.getTemplateSize();
			frameIntervalUs = (long) (1E06F / module.aexComposition.getFrameRate());

			// durationUs is not computed in this branch, so it must already be positive from the
			// image branch or an earlier call, otherwise this throws.
			if (durationUs > 0) {

			} else {
				throw new Exception(
						"addAeModule error.The template did not replace anything(没有替换素材)");
			}
		}

		// 1.1.2:background video. 如果有
		if (module.backgroundVideo != null) {
			LSOVideoAsset videoInfo = module.backgroundVideo;

			VideoFile videoFile;

			int mediaFlag = MediaUtils.getMediaFlag(videoInfo.mediaInfo);
			
			// VideoFile objects are cached by path in DeviceCapability and reused when the same
			// path comes again. The stored lock value is the media flag only for short videos, and
			// 0 otherwise.
			if (!DeviceCapability.getInstance().contains(videoInfo.videoPath)) {

				videoFile = new VideoFile(videoInfo, videoInfo.videoPath);

				int lockInCache=0;
				if(videoInfo.shortVideo){
					lockInCache=mediaFlag;
				}
				DeviceCapability.getInstance().put(videoInfo.videoPath,
						lockInCache,videoFile);

			} else {
				videoFile = DeviceCapability.getInstance().get(
						videoInfo.videoPath).videoFile;
			}

			videoLayer = new VideoLayer(videoFile);
			
			// The video's own audio plays through an audio layer from time 0 at the module volume.
			// It starts paused unless the player is already playing, and it copies the current
			// export flag.
			if (null !=videoLayer.getAudioPath()) {
				LSOAudioLayer layer = new LSOAudioLayer(videoLayer.getAudioPath(),
						durationUs, !isPlaying());
				
				layer.setStartTimeOfComp(0);
				if(!isPlaying()){
					layer.pause();
				}
				layer.setAudioVolume(module.getAudioVolume());
				layer.setExporting(exporting.get());
				
				audioLayers.add(layer);
			}
		}

		if (module.mvVideo != null) {
			LSOMVAsset videoInfo = module.mvVideo;

			mvLayer = new MvLayer(videoInfo);

			if (null !=mvLayer.getAudioPath()) {
				LSOAudioLayer layer = new LSOAudioLayer(mvLayer.getAudioPath(),
						durationUs, !isPlaying());
				
				layer.setStartTimeOfComp(0);
				if(!isPlaying()){
					layer.pause();
				}
				layer.setAudioVolume(module.getDurationUs());
				layer.setExporting(exporting.get());
				
				layer.setAudioVolume(module.getAudioVolume());
				
				audioLayers.add(layer);
			}
		}

		// A separate module audio track is added only when its probe prepares successfully; it
		// starts at 0.
		if (module.audioPath != null) {
			
			AudioProbe audioInfo = new AudioProbe(module.audioPath);

			if (audioInfo.prepare()) {
				LSOAudioLayer layer = new LSOAudioLayer(audioInfo,!isPlaying());
				layer.prepare();
				
				layer.setStartTimeOfComp(0);
				if(!isPlaying()){
					layer.pause();
				}
				layer.setAudioVolume(module.getAudioVolume());
				layer.setExporting(exporting.get());
				
				audioLayers.add(layer);
			}
		}
	}

	/**
	 * Adds a music track at startTimeUs on the composition timeline. The file must probe
	 * successfully and contain audio, otherwise the path is logged and null is returned. The layer
	 * starts paused unless playback is running, and it receives durationUs as it stands at call
	 * time (0 before addAeModule).
	 */
	public LSOAudioLayer addAudioLayer(String path, long startTimeUs) {

		AudioProbe audioInfo = new AudioProbe(path);
		
		if (audioInfo.prepare() && audioInfo.hasAudio()) {
			LSOAudioLayer layer = new LSOAudioLayer(audioInfo,!isPlaying());
			layer.prepare();

			layer.setStartTimeOfComp(startTimeUs);
			if(!isPlaying()){
				layer.pause();
			}
			
			layer.setExporting(exporting.get());
			layer.setCompositionDurationUs(durationUs);
			
			audioLayers.add(layer);
			return layer;
		} else {
			LSOLog.e("addAudioLayer error.path is :" + path);
		}
		return null;

	}

	/**
	 * Adds a picture overlay that appears at the given time in us, sized against the canvas and
	 * surface sizes at call time. Returns null for a null bitmap. The layer joins the overlay
	 * manager before prepare.
	 */
	public LSOBitmapLayer addBitmapLayer(Bitmap b, long time) {
		if (b != null) {
			LSOBitmapLayer bml = new LSOBitmapLayer(b);
			bml.initSize(drawPadWidth, drawPadHeight, surfaceWidth, surfaceHeight);
			bml.setStartTimeUs(time);

			bml.setCompositionDurationUs(durationUs);
			overlayLayers.add(bml);
			bml.prepare();
			
			return bml;
		}
		LSOLog.w("addBitmapLayer error byteBuffer is null");
		return null;
	}

	/**
	 * The logo layer is not built here; run() or runExport picks up logoBitmap. A bitmap set after
	 * an export has started takes effect only from the next export.
	 */
	public void addLogoBitmap(Bitmap b, int x, int y) {
		logoBitmap = b;
		logoPoint = new LSOPoint(x, y);
	}
	
	/**
	 * Once set, a position here wins over a point from the other overload.
	 */
	public void addLogoBitmap(Bitmap b, LSOLayerPosition position) {
		logoBitmap = b;
		logoPosition = position;
	}

	/**
	 * 取消AEX运行。
	 */
	public void cancel() {

		// Acts only once setup has started the thread (state 602 or above). The cancel work runs
		// on a new thread kept in the static renderThread, which updateDrawPadSize waits on.
		if (state.get() >= 602) {

			cancelled.set(true);
			renderThread = new Thread(new CancelTask(this));
			renderThread.start();
		}
	}

	/**
	 * Only stops runPlayback from rebinding the window surface when it starts; the surface field
	 * is kept.
	 */
	public void cancelSurface() {
		surfaceReady.set(false);
	}

	/**
	 * Garbage collection triggers the same cancel as release().
	 */
	@Override
	public void finalize() {
		release();
	}

	/**
	 * Last value accepted by setAudioVolume; 1.0 by default.
	 */
	private float audioVolume = 1.0f;

	private Bitmap logoBitmap = null;
	private LSOLayerPosition logoPosition = null;
	private LSOPoint logoPoint = null;

	/**
	 * 获取当前AEX的音量
	 * 
	 * @return the audio volume
	 */
	public float getAudioVolume() {
		return audioVolume;
	}

	/**
	 * Returns the first image in module order whose window, inclusive at both ends, contains the
	 * current play time, so at a boundary shared by two images the earlier one wins. Returns null
	 * and logs when none matches.
	 */
	public LSOAexImage getCurrentImageInfo() {

		long playTimeUs = getCurrentTimeUs();
		List<LSOAexImage> copyAexImages = aexModule.getAexImageList();
		float da = MediaUtils.usToSeconds(playTimeUs);
		for (int i = 0; i < copyAexImages.size(); i++) {

			LSOAexImage picinfo = copyAexImages.get(i);
			if (da >= picinfo.startTimeS
					&& da <= (picinfo.startTimeS + picinfo.durationS)) {
				return picinfo;
			}
		}
		LSOLog.e(" getCurrentImageInfo  error. return null");
		return null;
	}

	/**
	 * Get the time current played,(单位微秒).
	 * 
	 * @return the current time us, 播放的当前时间,微秒
	 */
	public long getCurrentTimeUs() {
		// Updated by the render thread as frames are drawn or exported and by pending seeks; reset
		// to 0 when playback or export ends.
		return this.currentTimeUs;
	}

	/**
	 * 获取目标时间,单位微秒.<br>
	 * 获取 aex composition 中的结束时间,单位微秒.
	 * 
	 * @return the duration us 目标播放时间长度,微秒.
	 */
	public long getDurationUs() {
		return durationUs;
	}

	/**
	 * AEX是否是在播放状态
	 * 
	 * @return true, if is playing
	 */
	public boolean isPlaying() {
		// True only while the state is above 605 (that is, 606) and the player is not paused.
		return (this.state.get() > 605)
				&& !paused.get();
	}

	/**
	 * AEX是否是在running状态
	 * 
	 * @return true, if is running
	 */
	public boolean isRunning() {
		// True from state 605 on, that is, once GL setup has succeeded.
		return (this.state.get() > 602);
	}
	
	/**
	 * readyImageCount first holds the leading replaced sequences from addAeModule, then, during
	 * playback, the number of images reloaded for the last frame. renderedImageCount counts
	 * sequences loaded by prepareLayers before any cancel.
	 */
	int readyImageCount = 0;
	int renderedImageCount = 0;
	
	
	private long currentTimeUs = 0; 

	/**
	 * True between a seek call and the moment the render thread takes pendingSeekUs; progress
	 * reports are held back meanwhile.
	 */
	public AtomicBoolean seeking = new AtomicBoolean(false);
	/**
	 * Set by startExport while previewing. It makes runPlayback return so run() calls runExport,
	 * which clears it.
	 */
	private AtomicBoolean exporting = new AtomicBoolean(false);
	/**
	 * 0 means the canvas size is used.
	 */
	private int exportWidth = 0;
	private int exportHeight = 0;

	/**
	 * Last time sent through sendTimeChanged; -1 before any has been sent.
	 */
	private long lastSeekUs = -1;

	/**
	 * Image last announced through sendImageChanged; chosen again only when the time leaves its
	 * window.
	 */
	private LSOAexImage currentImage = null;
	/**
	 * First image of the module; no image is tracked before its start time.
	 */
	private LSOAexImage firstImage = null;

	private int currentImageIndex = 0;
	private List<LSOAexImage> aexImages = null;

	private List<AexText> aexTexts = null;
	
	/**
	 * Touch modes: none, one finger dragging, and two fingers scaling and rotating.
	 */
	private final int touchStateNone = 0;
	private final int touchStateSingle = 1;
	private final int touchStatePointer = 2;

	/**
	 * Ratio of the current finger spacing to the spacing when the pinch started.
	 */
	private float scaleFactor = 1.0f;
	private int touchMode = 0;
	private float touchRotation;
	/**
	 * Keeps repeated down events before an up from selecting again.
	 */
	private boolean pointerDownHandled = false;
	private float startTouchSpacing;
	private float startTouchAngle;
	/**
	 * Hold the selected layer's width and height at pinch start, the base for scaling.
	 */
	private float startLayerX;
	private float startLayerY;
	private boolean touchMoved = false;
	private float startLayerRotation;
	/**
	 * Layer under the current gesture. previousLayer is the one selected before it and keeps the
	 * same selection from being announced again.
	 */
	private AexLayer selectedLayer;
	private AexLayer previousLayer = null;
	private boolean disableTouchAdjust = false;
	private int pointerIndex = 0;
	private boolean layerLocked = false;
	
	/**
	 * Offset from the layer position to the finger at touch down; subtracting it while dragging
	 * keeps the layer at its grab point.
	 */
	private float touchOffsetX=0;
	private float touchOffsetY=0;

	
	/**
	 * -1 when no seek is pending; otherwise the time that the render thread or resume applies.
	 */
	private long pendingSeekUs = -1;

	/**
	 * Paces preview: seeks move it, and pause and resume stop and start it.
	 */
	private PlaybackClock clock = new PlaybackClock();

	/**
	 * Hold the extra audio tracks and the picture and GIF overlays added on top of the template.
	 */
	private AudioLayerManager audioLayers = new AudioLayerManager();
	private OverlayLayerManager overlayLayers = new OverlayLayerManager(false);
	
	 /**
     * 按下屏幕
     * 
     * @param x
     * @param y
     */
    public void setTouchDown(float x, float y) {
       
                 // The previous layer is kept only while it is still selected. Every selection is
                 // then cleared before the hit test, so at most one layer is selected.
                 previousLayer =selectedLayer;
                 if(previousLayer  !=null){
                	 if(!previousLayer.isSelected()){
                		 previousLayer =null;       	 
                	 }
                 }
                // 1.判断选择的layer.
                 for (AexLayer layer : layers) {
                	 layer.setSelected(false);
                 }
         
                 selectedLayer = findLayerAt(x, y);
                        
                 // When adjustment is enabled, the grab offset is stored for dragging. A newly
                 // touched layer that maps to an image pauses playback. Touching empty space after
                 // a selection announces a null selection.
                 if(selectedLayer !=null){
                	 if(!disableTouchAdjust){
                    
                    LSOPoint point=selectedLayer.getPosition();
                    this.touchOffsetX =x-point.x;
                    this.touchOffsetY =y-point.y;
                    
                    selectedLayer.setTouching(true);
                	 }
                
                 if(previousLayer !=null && (previousLayer == selectedLayer)){
                     LSOLog.i("touch same layer. no send selected message.");
                 }else{
                	 LSOAexImage aeItem =findImageForLayer(selectedLayer);
                      if(aeItem !=null){
                     	  this.pause();
                 }
                }

                }else if (previousLayer !=null){
                 sendUserSelectLayer(null);
                 previousLayer =null;
               }        
    }
   
    /**
     * Selects the layer under the first pointer, marks it selected and records the grab offset.
     * Unlike setTouchDown, it ignores disableTouchAdjust and sends no message.
     */
    public void setTouchPointerDown(MotionEvent motionEvent){
        float touchX =  motionEvent.getX();
        float touchY = motionEvent.getY();
        
        
        selectedLayer =  findLayerAt( touchX,  touchY);
        for(AexLayer layer : layers){
            layer.setSelected( false );
        }
        
        if(selectedLayer !=null){
            selectedLayer.setSelected(true);

            LSOPoint point=selectedLayer.getPosition();
            this.touchOffsetX =touchX-point.x;
            this.touchOffsetY =touchY-point.y;
        }
        
    }
    
    /**
     * 判断手指按在哪个layer上面。
     * @param touchX
     * @param touchY
     * @return
     */
    private AexLayer  findLayerAt(float touchX, float touchY){
    	
    	 // Scans every layer and keeps the last hit; layers are drawn in list order, so the last
    	 // hit is the topmost one on screen.
    	 AexLayer selectedLayer = null; 
         
         // 查找选中的精灵。取列表中最后一个符合的，即是最上面的精灵。
         for (AexLayer layer : layers){
             if ( isPointInLayer(layer, touchX, touchY) ){
                 selectedLayer = layer;
             }
         }
         
         return selectedLayer;
    }
  
    /**
     * 判断该触屏的点是否落入这个layer内部
     */
    private boolean isPointInLayer(AexLayer layer, float touchX, float touchY) {
            // The rectangle test is inclusive on all four edges, and a hit counts only for a
            // visible, touchable layer; a null layer is never hit.
            synchronized (this) {
           if (layer != null) {
        	   LSORect rect = layer.getRect();
        	   
                // 判断这个点是否在精灵的区域内.
				if (touchX >= rect.x
						&& touchX <= (rect.x + rect.width)
						&& touchY >= rect.y
						&& touchY <=(rect.y + rect.height)) {


					if(layer.isVisible() && layer.isTouchable()){
						return true;
					}else{
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}

		}
	}

    /**
     *  触屏后的移动处理.
     */
    public boolean onTextureViewTouchEvent(MotionEvent motionEvent) {
		// Moves, pinch-scales and rotates the selected layer from raw touch events, and settles
		// selection on release when the finger did not move. Always returns true, so the view
		// keeps receiving the gesture.
		int action = motionEvent.getAction();

		// The mask strips the pointer index bits, so multi-touch actions match their plain codes.
		int actionCode = ((int) action & MotionEvent.ACTION_MASK);
		switch (actionCode) {

		case MotionEvent.ACTION_DOWN:
			touchMode = touchStateSingle;
			if (!pointerDownHandled) {
				pointerDownHandled = true;
				setTouchDown(motionEvent.getX(), motionEvent.getY());
			}
			touchMoved = false;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			touchMode = touchStatePointer;
           if(!pointerDownHandled){
                pointerDownHandled =true;
                setTouchPointerDown( motionEvent);
            }
			// Pinch baselines come from pointers 0 and 1 and from the layer's size and rotation at
			// this moment. If no layer was under the first finger, a plain touch down is tried
			// first.
			startTouchSpacing = getTouchSpacing(motionEvent);
			startTouchAngle = getTouchAngle(motionEvent);
			if (selectedLayer == null) {
				setTouchDown(motionEvent.getX(), motionEvent.getY());
			}
			if (selectedLayer != null && !disableTouchAdjust) {

				startLayerX = selectedLayer.getWidth();
				startLayerY = selectedLayer.getHeight();
				startLayerRotation = selectedLayer.getRotation();

			} else {
				LSOLog.e("MotionEvent.ACTION_POINTER_DOWN error: touch layer is null ");
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (!disableTouchAdjust) {
				touchMoved = true;

				// Drag: the new position is the finger minus the grab offset. For example, grabbed
				// at (300,200) on a layer at (250,180), the offset is (50,20), and a finger at
				// (400,260) puts the layer at (350,240). The layer is deselected while it moves.
				if (touchMode == touchStateSingle) {
			
				
					if(selectedLayer !=null){
						
						float adjustedTouchX = motionEvent.getX();
						float adjustedTouchY = motionEvent.getY();
						adjustedTouchX =adjustedTouchX-this.touchOffsetX;
						adjustedTouchY =adjustedTouchY-this.touchOffsetY;
						
						selectedLayer.setSelected(false);
						selectedLayer.setPosition( adjustedTouchX,adjustedTouchY );
						
						touchMoved = true;
					}
					
					break;
				}

				// Pinch: the size is the starting size times the spacing ratio, and the rotation
				// adds the change in finger angle. For example, a spacing change from 100 to 150
				// px scales a 200x100 layer to 300x150, and an angle change from 10 to 40 degrees
				// adds 30 degrees to its starting rotation.
				if (touchMode == touchStatePointer) {
					scaleFactor = (getTouchSpacing(motionEvent) / startTouchSpacing);
					touchMoved = true;

					if (selectedLayer != null) {
						selectedLayer.setSelected(false);
						selectedLayer.setScaledSize(startLayerX * scaleFactor, startLayerY
								* scaleFactor);
					}
					touchRotation = getTouchAngle(motionEvent) - startTouchAngle;

					if (selectedLayer != null) {
						selectedLayer
								.setRotation(touchRotation + startLayerRotation);
					}
				}
				break;
			} else

				break;
		// On a lift without movement the layer is selected. A newly selected image layer pauses
		// playback and is announced, while text layers are selected but not announced. A tap on
		// empty space after a selection announces null.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			pointerDownHandled = false;
			if (!touchMoved) {
				if (selectedLayer != null) {
					selectedLayer.setSelected(true);
					if ((previousLayer != null)
							&& (previousLayer == selectedLayer)) {
						LSOLog.i("touch same layer. no send selected message.");
					} else {
						LSOAexImage aeItem =findImageForLayer(selectedLayer);
						if(aeItem !=null){
							this.pause();
						   sendUserSelectLayer(aeItem);
						}
					}
				} else if(previousLayer != null ){
					sendUserSelectLayer(null);
				}
			}

			touchMode = touchStateNone;
			
			if(selectedLayer !=null){
				selectedLayer.setTouching(false);
			}
			break;
		}

		return true;
	}
    
    public void setTouchActionCancel() { 
    	
    }
    public void setTouchActionUp() {
    }
    /**
     * Maps an image layer to the module image whose body equals its composition; text layers and
     * unmatched compositions give null.
     */
    private LSOAexImage findImageForLayer(AexLayer ae){
		if(ae instanceof AexImageLayer){
			AexImageLayer imageLayer =(AexImageLayer)ae;
			for (int i = 0; i < this.aexImages.size(); i++) {
				LSOAexImage picinfo = this.aexImages.get(i);

				if (imageLayer.getComposition().equals(picinfo.imageBody)) {
					return picinfo;
				}
			}
			
		}
		return null;
	}

    /**
     * 两触点距离
     * 
     * @param event
     * @return
     */
	private static float getTouchSpacing(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1, so the event must carry at least two
		// pointers; for example, (0,0) and (30,40) give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 两触点旋转角度
	 * 
	 * @param event
	 * @return
	 */
	private static float getTouchAngle(MotionEvent event) {
		// Angle in degrees, from atan2, of the line from pointer 1 to pointer 0, in the range -180
		// to 180. Pointer 0 directly right of pointer 1 gives 0, and directly below it (larger y)
		// gives 90.
		double deltaX = event.getX(0) - event.getX(1);
		double deltaY = event.getY(0) - event.getY(1);
		double radians = Math.atan2(deltaY, deltaX);
		return (float) Math.toDegrees(radians);
	}
	
	/**
	 * Pause play.
	 */
	public void pause() {
		// Marks the player paused and pauses every media source, the clock and both managers. The
		// state is left unchanged, so runPlayback keeps redrawing the frame at the clock time.
		this.paused.set(true);
		
		if (videoLayer != null) {
			videoLayer.pause();
		}
		if(mvLayer!=null){
			mvLayer.pause();
		}
		for (AexLayer layer : layers) {
			layer.pause();
		}
		overlayLayers.setPaused(true);
		
		
		this.clock.setPaused(true);
		audioLayers.setPaused(true);
	}
	

	/**
	 * cancel;<br>
	 * 画板停止,关闭.
	 */
	@Override
	public void release() {
		// Same as cancel(); no resources are freed on the calling thread.
		this.cancel();
	}
    
	/**
	 * 删除所有的音频layer,
	 */
	public void removeALLAudioLayer() {

		if (null != this.audioLayers) {
			this.audioLayers.removeAll();
		}
	}
	
	/**
	 * 从图层中删除所有的贴图图层.
	 */
	public void removeAllOverlayLayersAsync() {
		if (null != this.overlayLayers) {
			this.overlayLayers.removeAll();
		}
	}
	
	
	/**
	 * remove audio layer from draw pad
	 * @param layer LSOAudioLayer对象
	 */
	public void removeAudioLayerAsync(LSOAudioLayer layer) {
        if (layer != null ) {
        	audioLayers.remove(layer);
        }
    }
	
	/**
	 * 从drawpad中删除一个图层(和addBitmapLayer的返回值,或addGifLayer返回值相对应)
	 * @param layer
	 */
	public void removeLayerAsync(LSOLayer layer) {
		if(overlayLayers !=null) {
			overlayLayers.remove(layer);	
		}
	}
	
	/**
	 * Resume play.<br>
	 * 如果当前暂停中.  调用后可以继续播放.
	 */
	public void resume() {
		
		// Ignored during export, and otherwise acts only when paused. It sets state 606, which
		// pulls an idle run loop into runPlayback, applies any pending seek, resumes the media and
		// clears seeking and paused.
		if (exporting.get()) {
			return;
		}
		
		for (AexLayer layer : layers) {
			layer.setSelected(false);
		}
		
		if ( (clock != null) && (paused.get())) {
			state.set(606);

			if (seeking.get()) {
				if (pendingSeekUs >= 0) {
					currentTimeUs = pendingSeekUs;
					pendingSeekUs = -1;

				}
			}
			if (videoLayer != null) {
				videoLayer.resume();
			}
			if(mvLayer !=null){
				mvLayer.resume();
			}
			for (AexLayer layer : layers) {
				layer.resume();
			}
			
			seeking.set(false);
			paused.set(false);
			
			overlayLayers.setPaused(false);
			
			this.clock.setPaused(false);
			audioLayers.setPaused(false);
		}
   }

	private void awaitStarted() {
		// Waits in 200 ms slices until signalStarted; interrupts are swallowed and the wait goes
		// on.
		synchronized (this.frameLock) {
			while (!this.started) {
				try {
					this.frameLock.wait(200);
				} catch (InterruptedException iex) {
					continue;
				} 
			}
		}
	}
    
    private void signalStarted() {
		// Called once GL is ready, or on failure; notify wakes the caller blocked in setup().
		synchronized (this.frameLock) {
			this.started = true;
			this.frameLock.notify();
		}
	}
    
    private void signalFinished() {
		// Set after teardown completes.
		synchronized (this.frameLock) {
			this.finished = true;
			this.frameLock.notify();
		}
	}
	
   /**
	 * 
	 * Prepares the player for play by creating and starting the internal loop
	 * that runs in a background thread.
	  * @return true, if successful
	 */
	public boolean setup() {
		// Starts a new render thread only from state 601, then blocks until it signals; returns
		// true only if GL setup reached 605. A later call while the thread exists returns true
		// without starting another.
		if (this.state.get() == 601) {
			this.state.set(602);
			new Thread(this).start();
			awaitStarted();
			
			return this.state.get() == 605;
			
		} else if (this.state.get() > 601) {
			return true;
		}

		return false;
	}

	
	/**
	 * 开始导出.
	 */
	public void startExport() {
		// Accepted only while the state is 606, after startPreview or a seek. The flag makes
		// runPlayback return so run() calls runExport. A repeat call during an export is ignored.
		for (AexLayer layer : layers) {
			layer.setSelected(false);
		}
		if (exporting.get()) {
			return;
		}
		if (this.state.get() == 606) {
			exporting.set(true);
			return;
		} else{
			LSOLog.e("play error.  code is 20014");
			return;
		}
	}

	public void startExport(int width, int height) {
		// A size with a value at or below 0 is ignored entirely, and no export is started.
		if(width >0 && height >0){
			this.exportWidth = width;
			this.exportHeight = height;
			startExport();
		}else{
			
		}
	}
	
	/**
	 * Set by startPreview; playback pauses once after the first drawn frame.
	 */
	private boolean autoPause =false;
	
	/**
	 * 开始播放
	 * 
	 * @param chu 播放出第一帧后暂停
	 */
	public void startPreview(boolean chu) {
		// Needs a valid surface (error 1206 otherwise) and no export in progress. From 605 it only
		// sets 606, so the run loop starts playback; when paused it resumes; when already playing
		// it just logs.
		if (surface == null || !surface.isValid()) {
			dispatchError(1206);
			return;
		}
		
		this.autoPause =chu;
		if (exporting.get()) {
			LSOLog.e("startPreview error.  exporting.  code is 20013");
			return;
		}
		
		if (this.state.get() == 605) {
			this.state.set(606);
			return;
			
		}else if (!isPlaying()) {
			this.resume();
		} else{
			LSOLog.e("startPreview play error.  code is 20013");
		}
		return;
	}
	
	   /**
     * 设置播放音频音量大小.不是timeline音量
     * 
     * @param volume
     *            音量大小.0-10.0之间.
     */
    public void setAudioVolume(float volume) {
        // Values outside 0 to 10 inclusive are ignored; an accepted value goes to every audio
        // layer.
        if ((volume >= 0) && (volume <= 10.0f)) {
            
            this.audioVolume = volume;
            if(audioLayers!=null){
                audioLayers.setVolume(volume);
            }
        }
    }

    /**
     * When set, touches still select layers but no longer move, scale or rotate them.
     */
    public void setDisableTouchAdjust(boolean disableTouchAdjust) {
	      this.disableTouchAdjust = disableTouchAdjust;
	}

	/**
	 * Sets the preview looping.
	 * 
	 * @param looping
	 *            the new preview looping
	 */
	public void setPreviewLooping(boolean looping) {
		// Read at the end of playback to choose between looping back to 0 and stopping with
		// completion.
		this.looping.set(looping);
	}

	/**
	 * Changes the render surface.
	 * 
	 * @param width
	 *            the new surface width
	 * @param height
	 *            the new surface height
	 * @param target
	 *            the target
	 */
	public void setSurface(Surface target,int width,int height) {
		// Must be called before setup(), because run() builds its window surface only from a
		// surface set at that point. The size sets the preview viewport and each layer's surface
		// size.
		this.surface = target;
		this.surfaceReady.set(true);
		this.surfaceWidth = width;
		this.surfaceHeight = height;
	}

	/**
	 * seek到指定的AEX图像位置.<br>
	 * 定位到该图像显示时间段的中间.
	 */
	public void seekToAexImage(LSOAexImage ai) {
		// Seeks to the middle of an image's time window; for example, start 2.0 s and duration 3.0
		// s give 3500000 us. Images not in the module list are ignored. Playback is paused, the
		// seek is posted for the render thread, and image, progress and time notifications go out
		// at once; lastSeekUs is set so the same time is not sent again.
		if(clock ==null) return;
		
		List<LSOAexImage> l = aexModule.getAexImageList();
		if (l.contains(ai) == false)
			return;
		
		if (paused.get() == false) {
			this.pause();
		}
		
		for (AexLayer player : layers) {
			player.setSelected(false);
		}
		
		float startS = ai.startTimeS;
		float centerS = startS + (ai.durationS / 2.0f);

		long seekUs = (long) (centerS * 1000 * 1000);

		
		this.clock.seekTo(seekUs);
		this.seeking.set(true);
		this.pendingSeekUs = seekUs;
		
		
		state.set(606);

		this.currentImage = ai;
		for (int i = 0; i < this.aexImages.size(); i++) {

			if (aexImages.get(i).equals(this.currentImage)) {
				this.currentImageIndex = i;
				break;
			}
		}
		
		sendImageChanged(this.currentImageIndex, ai);
		sendPlayProgress(seekUs);
		lastSeekUs = seekUs;
		sendTimeChanged(seekUs);
	}

	/**
	 * seek到指定的时间点.(单位为微秒,1000us是1毫秒)<br>
	 * 此时间是相对于合成AEX而言.不是视频文件.
	 *
	 * @param timeUs 需要定位的时间.单位us
	 *
	 */
	public void seekToTimeUs(long timeUs) {
		// Clamps the time to the range 0 to durationUs, pauses, moves the clock and posts the
		// seek. State 606 makes an idle run loop enter runPlayback, so the new frame is drawn
		// while paused.
		if(clock ==null) return;
		
		if (paused.get() == false) {
			this.pause();
		}

		if (timeUs < 0) {
			timeUs = 0;
		}

		if (timeUs > durationUs) {
			timeUs = durationUs;
		}

		for (AexLayer player : layers) {
			player.setSelected(false);
		}
		state.set(606);
		
		clock.seekTo(timeUs);
		
		seeking.set(true);
		this.pendingSeekUs = timeUs;
	
	}

	public LSOBitmapListLayer addBitmapListLayerFromPaths(List<String> paths,
			long startTimeUs, long duration) {
		// Only the first path is checked and decoded, to give the layer its width and height. An
		// empty list, a missing first file or a failed decode returns null.
		if (paths != null && paths.size() > 0) {
			String pic0 = paths.get(0);
			if (FileUtils2.fileExists(pic0)) {
				Bitmap src = MediaUtils.decodeBitmap(pic0);
				if (src != null) {
					LSOBitmapListLayer iship = new LSOBitmapListLayer(paths,
							duration, src.getWidth(), src.getHeight());
					iship.initSize(drawPadWidth, drawPadHeight, surfaceWidth,surfaceHeight);
					iship.setStartTimeUs(startTimeUs);
					iship.setCompositionDurationUs(durationUs);
					overlayLayers.add(iship);
					iship.prepare();
					return iship;
				}
			}
		}
		return null;

	}

	public LSOGifLayer addGifLayer(LSOGifAsset gifObject,
	long startTimeUs) {
		// A null asset returns null. The layer is added before prepare and sized against the
		// canvas and surface at call time.
		if (gifObject != null) {
			LSOGifLayer shp = new LSOGifLayer(gifObject);
			shp.initSize(drawPadWidth, drawPadHeight, surfaceWidth, surfaceHeight);
			shp.setStartTimeUs(startTimeUs);
			overlayLayers.add(shp);
			shp.setCompositionDurationUs(durationUs);
			shp.prepare();
			return shp;
		}
		return null;
	}
	
	public LSOBitmapLayer addBitmapLayer(LSOBitmapAsset bitmap, long time) {
		// Same as the Bitmap overload, but built from a bitmap asset.
		if (bitmap!= null) {
			LSOBitmapLayer s = new LSOBitmapLayer(bitmap);
            
            s.initSize(drawPadWidth, drawPadHeight, surfaceWidth, surfaceHeight);
            s.setStartTimeUs(time);
            overlayLayers.add(s);
            s.setCompositionDurationUs(durationUs);
            s.prepare();
			return s;
		}
		LSOLog.w("addBitmapLayer error byteBuffer is null");
		return null;
	}
	
	
    public void updateDrawPadSize(int videoW,int videoH){
        // Waits up to 1 s for the last cancel thread, then forgets it and changes the canvas size;
        // layers prepared or exported afterwards use the new size.
        if(renderThread !=null){
             try {
				renderThread.join(1000);
			} catch (InterruptedException e) {
				
				e.printStackTrace();
			}
             renderThread =null;
        }

        this.drawPadWidth =videoW;
        this.drawPadHeight =videoH;

    }
    
}
