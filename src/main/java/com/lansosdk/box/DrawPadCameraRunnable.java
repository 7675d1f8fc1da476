/*
 * Runs a live camera drawing pad on its own render thread. startDrawPad launches run, which builds
 * an EGL context on the display surface, opens a CameraLayer and loops drawing every layer to the
 * preview until running is cleared. Recording works in segments: segmentStart sets
 * pendingSegmentStart, and on each ready pass the loop draws the layers a second time into the
 * encoder surface, timed by the mic, the extra audio line or a frame counter. A stop request sets
 * segmentStopping, which the loop turns into one EncodeRunnable thread, and stopRecordingResources
 * tears the segment down. Layer changes from other threads are queued and applied by the loop in
 * processPendingLayers, and callers block in waitForFrame until the loop calls signalFrame.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.View;

import com.lansosdk.LanSongFilter.LanSongFilter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A DrawPad whose Runnable body is the render thread; nearly all GL work in this class happens
 * inside run.
 */
public class DrawPadCameraRunnable extends DrawPad implements Runnable {
    /**
     * Camera source layer. runCameraLoop creates it unless setExtCameraLayer supplied one, and it
     * is set to null when the loop ends or fails.
     */
    private CameraLayer cameraLayer;

    /**
     * Set only by setEncoderEnable when width, height, bit rate and fps are all positive, and
     * cleared when the loop ends. While it is false the loop never encodes.
     */
    private boolean encoderEnabled;
    /**
     * Remove-all request from removeAllLayer. It is guarded by the layersToRemove monitor and
     * consumed in processPendingLayers.
     */
    private boolean removeAllPending;
    private EglCore3 eglCore;
    private EglSurface windowSurface;

    /**
     * Guards the three pending order requests: layerToBack, layerToFront and layerSwap.
     */
    private Object layerOrderLock = new Object();

    /**
     * Monitor for the frameReady handshake between waitForFrame and signalFrame.
     */
    private final Object frameLock = new Object();

    private Surface displaySurface   = null;
    /**
     * Set by signalFrame. A caller clears it before starting the work whose completion it will
     * wait for.
     */
    private volatile boolean frameReady    = false;
    /**
     * True only while the final audio mux runs in runCameraLoop. A waiter that wakes in that
     * window returns without waiting again.
     */
    private boolean          ignoreFrames  = false;
    public static boolean forceExtMini = false;

    private AudioSink       yuvEncoder  = null;
    /**
     * Rescales frame times by the encode speed. It exists only while an encoder is set up.
     */
    private SpeedController timeStamper = null;
    /**
     * Last speed passed to adjustEncodeSpeed. Each new SpeedController and MicLine gets it again.
     */
    private float           encodeSpeed = 1.0f;

    /**
     * Guards segmentStopping and encodeStarting, which are shared by the stop calls, segmentStart
     * and the loop.
     */
    private Object  audioLock       = new Object();
    /**
     * Set by the stop calls, and the render loop answers it by starting one EncodeRunnable thread.
     * startYuvEncoder refuses to run while it is set.
     */
    private boolean segmentStopping = false;
    /**
     * Set by every segment call. In this mode the video goes straight to encodeOutputPath with no
     * final mux, and audioLine is restarted for each segment.
     */
    private boolean segmentMode     = false;

    private EglSurface yuvSurface     = null;
    /**
     * Whether the microphone feeds the encoder. Switching to an extra MP3 or PCM line clears it.
     */
    private boolean    micRecording   = false;
    private float      audioVolume    = 1f;
    private MicLine    micLine        = null;
    /**
     * Guards replacement and release of micLine, audioLine and extraMuxer.
     */
    private Object     audioLineLock  = new Object();
    private AudioLine  audioLine      = null;
    private AudioMuxer extraMuxer     = null;
    /**
     * When set at stop time, stopRecordingResources only pauses extraMuxer and keeps audioLine.
     * The next startYuvEncoder then resumes the muxer.
     */
    private boolean    pausedRecording= false;
    /**
     * Path returned by audioLine.stop during teardown. Together with tempAudioPath it triggers the
     * final mux.
     */
    private String     musicRecordPath= null;

    private boolean cameraFront = false;
    private LanSongFilter	cameraFilter = null;
    /**
     * Counts frames encoded on the frame-count clock. That clock is used when neither a mic nor an
     * audio line is present.
     */
    private long            frameCount = 0;

    /**
     * True while the render loop should keep going. startDrawPad checks it so it never starts a
     * second thread.
     */
    private AtomicBoolean  running     = new AtomicBoolean(false);
    /**
     * True once the window surface was created and the camera is previewing. startDrawPad returns
     * this value.
     */
    private boolean        started     = false;
    private String         encodeOutputPath = null;
    /**
     * Video-only file written when an extra audio line is used outside segment mode. It is muxed
     * with the music into encodeOutputPath at the end.
     */
    private String         tempAudioPath = null;
    /**
     * Holds the video bit rate. startYuvEncoder retries at 75 percent of it when the first
     * configure fails.
     */
    private int encodeDepth;
    private int encodeWidth;
    private int encodeHeight;
    private long lastRecordTime = 0;

    private int            encodeFps = 0;
    private boolean        yuvReady = false;

    /**
     * Passed to every new layer. setUpdateMode does not change it.
     */
    private DrawPadUpdateMode updateMode    = DrawPadUpdateMode.AUTO_FLUSH;
    private Layer             layerToBack   = null;
    private Layer             layerToFront  = null;
    /**
     * Pending swap or repositioning request. A later request replaces an earlier one that has not
     * yet been applied.
     */
    private LayerOrderChange       layerSwap     = null;
    /**
     * Wall-clock millisecond time when the preview clock last restarted. drawLayers measures
     * elapsed time from it.
     */
    private long                   lastFrameTime = 0;
    private Thread renderThread;

    private Thread previewThread;
    private Thread encodeThread;
    /**
     * Time of the current frame in nanoseconds, because timeNs is built in nanoseconds and feeds
     * setPresentationTime. Dividing by 1000 gives the microseconds handed to layers.
     */
    private long currentTimestamp = 0;
    /**
     * Last encoded presentation time, with -1 meaning none yet, so a first frame at time 0 is
     * still accepted. A frame that is not later than it is dropped, which keeps encoder times
     * strictly increasing.
     */
    private long lastEncodedTimestamp = -1;
    /**
     * Start of the extra audio line in microseconds, taken from audioLine.startUs or from
     * wall-clock milliseconds times 1000. It is -1 until known.
     */
    private long audioStartTime = -1;
    /**
     * Start offset in microseconds, added to frames timed from the extra audio line.
     */
    private long audioOffsetUs = 0;
    /**
     * Microseconds spent paused since the audio start. They are subtracted from the elapsed audio
     * time.
     */
    private long pausedDuration = 0;
    private long pauseStartTime = 0;
    private boolean fullScreen = false;
    /**
     * Frame timer period, using integer division: 25 fps gives 40 ms and 30 fps gives 33 ms.
     */
    private long frameIntervalMs = 1000 / 25;
    private boolean editModeVideo = false;

    /**
     * Set when the PreviewRunnable thread is launched. While it is true the loop neither launches
     * another such thread nor encodes.
     */
    boolean previewStarting = false;
    /**
     * Set under audioLock when the EncodeRunnable thread is launched, so a stop request yields
     * only one such thread.
     */
    boolean encodeStarting = false;
    public static boolean forceCamera1080P = false;

    /**
     * Runs FrameTimerTask every frameIntervalMs while an encoder is live.
     */
    private Timer frameTimer = null;
    /**
     * Set by segmentStart. The loop tries to encode at most one frame each time it is set, then
     * clears it.
     */
    boolean pendingSegmentStart = false;
    
    //线程同步
    Object drawLock = new Object();

    /**
     * Layers queued for removal by removeLayer from any thread. Its own monitor guards it along
     * with removeAllPending.
     */
    private ArrayList<Layer> layersToRemove = new ArrayList<>();
    /**
     * Layers created off the render thread. Each is prepared and added at the next
     * processPendingLayers.
     */
    private ArrayList<Layer> layersToAdd = new ArrayList<>();
    
    /**
     * Only records the pad size through DrawPad. The GL context, camera and encoder are created
     * later on the render thread.
     */
    public DrawPadCameraRunnable(Context ctx, int w, int h) {
        super(ctx, w, h);
        yuvReady = false;
        
    }

    /**
     * 设置输出目前大小及比特率
     * 
     * @param width
     *            视频的宽度
     * @param height
     *            视频的高度
     * @param videoBitRate
     *            比特率
     * @param fps
     *            帧率
     * @param encodePath
     *            编码输出路径
     */
    public void setEncoderEnable(int width, int height, int videoBitRate, int fps, String encodePath) {
        encodeOutputPath = encodePath;
        encodeWidth = width;
        encodeHeight = height;
        encodeDepth = videoBitRate;
        encodeFps = fps;
        // All four values must be positive. This also guarantees encodeFps is non-zero before it
        // is divided into 1000; for example, 30 fps gives a 33 ms interval.
        if (width > 0 && height > 0 && videoBitRate > 0 && fps > 0) {
            encoderEnabled = true;
            
            frameIntervalMs = 1000 / encodeFps;
        } else {
            encoderEnabled = false;
            LSOLog.w("set yuvEncoder enable error. may be some param is error.");
        }
    }

    /**
     * 设置当前摄像头前置和后置,滤镜
     * 
     * @param front
     * @param filter
     */
    public void setCameraParam(boolean front, LanSongFilter filter) {
        // Read only when runCameraLoop creates its own camera layer, so it must be set before
        // startDrawPad to have any effect.
        cameraFront = front;
        cameraFilter = filter;
    }

    /**
     * 设置预览显示的Surface
     * 
     * @param view
     *            现在没有使用该参数..
     * @param surface
     *            显示输出
     */
    public void setDisplaySurface(View view, Surface surface) {
        // Must be set before startDrawPad. Without it the loop signals the waiting caller and
        // returns with started false.
        displaySurface = surface;
    }

    /**
     * 设置编码速度
     * 
     * @param speed
     */
    public void adjustEncodeSpeed(float speed) {
        // Applies at once to the live speed controller and mic, and is kept for those created
        // later.
        if (timeStamper != null) {
            timeStamper.setSpeed(speed);
        }
        if (micLine != null) {
            micLine.setSampleSpeed(speed);
        }
        encodeSpeed = speed;
    }

    /**
     * 当需要额外的录音机数据的时候, 设置录音机的音量.
     * 
     * @param volume
     */
    public void setAudioVolume(float volume) {
        // Applies to the current mic line now, and to any line set up by the next startYuvEncoder.
        audioVolume = volume;
        if (micLine != null) {
            micLine.setVolume(volume);
        }
    }

    /**
     * 设置录音机数据需要录制
     * 
     * @param enable
     * @return
     */
    public MicLine setRecordMic(boolean enable) {
        // Enabling drops any extra audio line and its muxer. Both enabling and disabling release
        // the current mic line, and a fresh MicLine is returned only when enabled, otherwise null.
        micRecording = enable;
        if (enable && extraMuxer != null) {
            extraMuxer.release();
            extraMuxer = null;
        }
        if (enable && audioLine != null) {
            audioLine.release();
            audioLine = null;
        }
        if (micLine != null) {
            micLine.release();
            micLine = null;
        }
        if (enable) {
            micLine = new MicLine();
        }
        return micLine;
    }

    /**
     * 设置录制另外的音频
     * 
     * @param mp3Path
     * @param startTimeMs
     * @return
     */
    public AudioLine setRecordExtraMp3(String mp3Path, long startTimeMs) {
        // Returns null if the file cannot be probed or has no audio track. Otherwise it turns mic
        // recording off and creates the line and its muxer only if no line exists yet, so a second
        // call keeps the first file but can still change the offset.
        BoxMediaInfo mediaInfo = new BoxMediaInfo(mp3Path);
        
        if (mediaInfo.prepare() && mediaInfo.hasAudio()) {
            synchronized (audioLineLock) {
                if (micRecording) {
                    micRecording = false;
                    if (micLine != null) {
                        micLine.release();
                        micLine = null;
                    }
                }
                if (audioLine == null) {
                    audioLine = new AudioLine(mediaInfo.aChannels, mediaInfo.aSampleRate, mediaInfo.aBitRate);
                    audioLine.prepare();
                    extraMuxer = new AudioMuxer(mp3Path, audioLine);
                    extraMuxer.start();
                }
                // Zero leaves any earlier offset in place. For example, 1500 ms becomes 1,500,000
                // µs.
                if (startTimeMs != 0) {
                    audioOffsetUs = startTimeMs * 1000;
                }
            }
            return audioLine;
        }
        return null;
    }

    /**
     * 录制aac 原始数据
     * 
     * @param enable
     * @param channelCount
     * @param sampleRate
     * @param bitRate
     * @return
     */
    public AudioLine setRecordExtraPcm(boolean enable, int channelCount, int sampleRate, int bitRate) {
        // Unlike the MP3 path, this always replaces the current line and releases any muxer. When
        // enable is false it returns null and leaves the current audio untouched.
        if (enable) {
            synchronized (audioLineLock) {
                if (micRecording) {
                    micRecording = false;
                    if (micLine != null) {
                        micLine.release();
                        micLine = null;
                    }
                }
                if (extraMuxer != null) {
                    extraMuxer.release();
                    extraMuxer = null;
                }
                if (audioLine != null) {
                    audioLine.release();
                    audioLine = null;
                }
                audioLine = new AudioLine(channelCount, sampleRate, bitRate);
                audioLine.prepare();
                return audioLine;
            }
        }
        return null;
    }

    public boolean isRunning() {
        return running.get();
    }

    public String getMusicRecordPath() {
        // Prefers the live line's path. After teardown it falls back to the path that
        // audioLine.stop returned.
        if (audioLine != null) {
            return audioLine.getPath();
        }
        return musicRecordPath;
    }

    /**
     * 获取录音机类
     * 
     * @return
     */
    public MicLine getMicLine() {
        return micLine;
    }

    /**
     * 获取当前的录制的Aac音频
     * 
     * @return
     */
    public AudioLine getAudioLine() {
        return audioLine;
    }

    @Override
    public void setEditModeVideo(boolean flag) {
        this.editModeVideo = flag;
    }

    /**
     * Configures the encoder at one bit rate and reports whether that worked; it does not draw.
     * With an extra audio line outside segment mode, the video goes to a new temp path so it can
     * be muxed later. On failure the encoder is dropped and waiters are signalled.
     */
    private boolean encodeFrame(int encodeLevel) {
        if (editModeVideo) {
            LayerShader.enableEditMode();
        }
        if (yuvEncoder != null) {
            try {
                 if(audioLine!=null && !segmentMode){   // 带有外部Mp3的情况下,编码需要先保存到文件,然后合成视频
                    tempAudioPath = FileUtils2.newTempPath();
                    yuvEncoder.configure(encodeWidth, encodeHeight, encodeLevel, encodeFps, tempAudioPath);
                 }else{
                    yuvEncoder.configure(encodeWidth, encodeHeight, encodeLevel, encodeFps, encodeOutputPath);
                 }
                return true;
            } catch (Exception e) {
				LSOLog.e("DrawPad Camera Error.", e);
                yuvEncoder = null;
                signalFrame();
                return false;
            }
        }
        return false;
    }

    /**
     * 预览画面的渲染
     */
    private void drawLayers() {
        // Draws one preview frame to the window surface, with every layer in preview mode.
        if (windowSurface != null) {
            if (isStopped()) {
                return;
            }

            windowSurface.makeCurrent();

            // On the first frame, or when DrawPad's timeReset is set, the clock restarts at 0.
            // Otherwise the elapsed milliseconds since that start are passed as microseconds, so
            // 40 ms becomes 40,000.
            if (lastFrameTime != 0 && !timeReset) {
                updateFrameTime((System.currentTimeMillis() - lastFrameTime) * 1000);
            } else {
                updateFrameTime(0);
                lastFrameTime = System.currentTimeMillis();
                timeReset = false;
            }
            // Layers receive currentTimestamp converted to microseconds.
            for (Layer layer : layers) {
                layer.updateTime(currentTimestamp / 1000);
            }
            applyFrame(currentTimestamp / 1000);

            synchronized (layers) {
                for (Layer layer : layers) {
                    layer.updateFrame();
                }
            }

            frameBufferHelper.setSize(this.width, this.height); // 恢复frameBuffers大小
            frameBufferHelper.apply();

            GlUtils.clearColor(0, 0, 0, 1);
            
            
            // If beginning the frame fails, error code 1204 is reported and nothing is drawn or
            // swapped for this pass.
            if (!LayerShader.beginFrame(0, 0, 0, 0, 1)) {
                notifyError(1204);
                return;
            }

            // false selects the preview path, so each layer is deactivated before it draws.
            applyLayers(false);
            LayerShader.endFrame();
            if (needsFlush()) {
                flushLayers();
            }

            // The window gets the same nanosecond time that the encoder uses.
            windowSurface.setPresentationTime(currentTimestamp);
            windowSurface.swapBuffers();
        }
    }

    /**
     * Draws every layer in list order under the layers lock. true activates each layer for the
     * encoder pass, and false deactivates it for the preview.
     */
    private void applyLayers(boolean encode) {
        synchronized (layers) {
            for (Layer layer : layers) {
                if (encode) {
                    layer.activate();
                } else {
                    layer.deactivate();
                }
                layer.draw();
            }
        }
    }

    /**
     * 获得点按下时点的位置
     * 
     * @param x
     * @return
     */
    public float getTouchX(float x) {
        // Returns the coordinate unchanged; no mapping between view and pad sizes is applied.
        return x;
    }

    /**
     * 获得点按下时点的位置
     * 
     * @param y
     * @return
     */
    public float getTouchY(float y) {
        return y;
    }

    /**
     * 打开DrawPad 开始预览
     */
    @Override
    public boolean startDrawPad() {
        // Starts the render thread only when not already running, then waits for the loop's first
        // signal. With yuvReady still false this is a single wait of at most 5 s. started then
        // says whether the surface and camera came up.
        if (!running.get()) {
        	
            setRunning(true);
            frameReady = false;
            new Thread(this).start(); // 在该线程中运行
            waitForFrame(); // 等待第一帧到来..
        }

        return started;
    }

    /**
     * 停止drawpad,释放所有线程
     */
    @Override
    public void stopDrawPad() {
        // Same teardown as release and releaseDrawPad.
        releaseDrawPad();
    }

    @Override
    public void release() {
        releaseDrawPad();
    }

    @Override
    public void releaseDrawPad() {
        // First waits for any encoder start in progress. It then clears running so the loop exits,
        // waits for an encode thread, pauses recording and refresh, and waits for the loop's final
        // signal.
        joinPreviewThread();
        
        pausedRecording = false;
        if (running.get()) {
            // Cleared before the loop is told to stop, so the final signalFrame in runCameraLoop
            // ends the wait below.
            frameReady = false;
            running.set(false); // 当这个变量为false的时候, 停止编码
            setRunning(false);
                     
            joinEncodeThread();  

            pauseRecordDrawPad();
            pauseRefreshDrawPad();
				
            waitForFrame();
        }

        padRunning = false;
        running.set(false);
        segmentMode = false;

        frameRefresher.stop();
        
    }

    /**
     * Decides whether a new layer can be prepared and added at once or must be queued.
     */
    private boolean isRenderThread() {
        return Thread.currentThread() == renderThread;
    }

    /**
     * 启动编码器
     */
    final boolean startYuvEncoder() {
        // Refuses when encoding is not enabled, an encoder already exists or a stop is pending. It
        // still signals so a waiter does not sit out the full timeout.
        if (!encoderEnabled || yuvEncoder != null || segmentStopping) {
			LSOLog.w("yuvEncoder startPreview is error, may be param error or yuvEncoder is running");
            notifyError(1201);
            signalFrame();
            return false;
        }

        timeStamper = new SpeedController();
        yuvEncoder = new AudioSink();
        // Configures once at the full bit rate. If that fails, a new sink is tried at 75 percent,
        // so 4,000,000 falls back to 3,000,000. The assignment inside the condition is never null,
        // so it only replaces the sink.
        if (encodeFrame(encodeDepth) || ((yuvEncoder = new AudioSink()) != null && encodeFrame((int) (encodeDepth * 0.75f)))) {
            // The encoder's input surface shares eglCore with the window, so the render thread can
            // draw the same layers into both.
            yuvSurface = new EglSurface(eglCore, yuvEncoder.getInputSurface());
            if (yuvSurface.create()) {
                setRefreshing(false); // 输出图像了.. 不再需要刷新..

                // Resetting the counters and setting lastEncodedTimestamp to -1 makes the new file
                // start at time 0.
                frameCount = 0;
                currentTimestamp = 0;
                lastEncodedTimestamp = -1;
                timeStamper.reset();
                timeStamper.setSpeed(encodeSpeed);

                //使用Timer类来定时
                frameTimer=new Timer();
                // The first tick runs immediately and then repeats every frameIntervalMs, which is
                // 40 ms at 25 fps.
                frameTimer.schedule(new FrameTimerTask(this), 0, frameIntervalMs);
               
                // Mic audio goes into the same encoder. An extra MP3 or PCM line is only restarted
                // here, and only in segment mode.
                if (micRecording) {
                    yuvEncoder.enableAudio();
                    // A segment stop releases the microphone line; the next segment gets a new one.
                    if (micLine == null) {
                        micLine = new MicLine();
                    }
                    micLine.setVolume(audioVolume);
                    micLine.setEncoder(yuvEncoder);
                    micLine.setSampleSpeed(encodeSpeed);
                } else if (audioLine != null && segmentMode) {
                    audioLine.restart();
                }

                // After a paused stop, the MP3 muxer resumes and the audio clock restarts at the
                // current time in microseconds, with no paused time.
                if (pausedRecording && extraMuxer != null) {
                    extraMuxer.resume();
                    audioStartTime = System.currentTimeMillis() * 1000;
                    pausedDuration = 0;
                }
                try {
                    // If the start fails, the timer, surface, encoder and speed controller are
                    // undone and refreshing is turned back on.
                    yuvEncoder.start();
                    yuvReady = true;
                } catch (Exception e) {
                    yuvReady = false;
                    notifyError(1201);
                    frameTimer.cancel();
                    frameTimer = null;
                    yuvSurface.release();
                    yuvSurface = null;
                    yuvEncoder = null;
                    timeStamper.release();
                    timeStamper = null;
                    setRefreshing(true);
                    signalFrame();
                    return false;
                }

                // Wakes a caller that is waiting for the encoder to come up.
                signalFrame();
                return true;
            } else {
                // Surface creation failed, so the configured encoder is stopped and refreshing is
                // restored.
                LSOLog.e("create yuvEncoder surface error .!!!");
                yuvSurface = null;
                notifyError(1201);
                try {
                    yuvEncoder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                yuvEncoder = null;
                timeStamper.release();
                timeStamper = null;
                setRefreshing(true);
            }

            signalFrame();
            return false;
        } else {
            // Both configure attempts failed. Execution falls through to the shared cleanup below.
            yuvEncoder = null;
            notifyError(1201);
        }
        yuvEncoder = null;
        timeStamper = null;
        setRefreshing(true);
        signalFrame();
        return false;
    }

    /**
     * Blocks until the PreviewRunnable thread ends, then forgets it; previewStarting itself is not
     * cleared here. If the wait is interrupted, the interruption is logged and the thread
     * reference is kept.
     */
    private void joinPreviewThread(){
        if(previewStarting){
            if(previewThread!=null){
                try {
                    previewThread.join();
                    previewThread=null;
                } catch ( InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Blocks until the EncodeRunnable thread ends, then forgets it; encodeStarting is not cleared
     * here.
     */
    private void joinEncodeThread(){
        if(encodeStarting){
            if(encodeThread!=null){
                try {
                    encodeThread.join();
                    encodeThread=null;
                } catch ( InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 等待GL线程的通知
     */
    private void waitForFrame() {
        // Callers clear frameReady before the step that leads to the signal, so a signal sent
        // before this wait begins still ends it.
        synchronized (frameLock) {
            // Once an encoder has come up, this waits in 5 s slices until signalled, leaving early
            // only while ignoreFrames is set. Before that, one wait of at most 5 s is the limit.
            if (yuvReady) {
                while (frameReady == false) {
                    try {
                        frameLock.wait(5000);
                        if (ignoreFrames) {
                            return;
                        }
                    } catch (InterruptedException e) {
						LSOLog.e("DrawPadCamera wait out.", e);
                    }
                }
            } else {
                try {
                    if (!frameReady) {
                        frameLock.wait(5000);
                    }
                } catch (InterruptedException e) {
					LSOLog.e("DrawPadCamera wait out.", e);
                }
            }
        }
    }

    /**
     * 唤醒等待的线程
     */
    final void signalFrame() {
        // notify wakes one waiter. frameReady stays true until some caller clears it, so a later
        // wait without clearing it returns at once.
        synchronized (frameLock) {
            frameReady = true;
            frameLock.notify();
        }
    }

    /**
     * Body of the render thread: it sets up EGL and the camera, loops, then tears down. Every
     * early return signals first, so startDrawPad does not wait out its timeout.
     */
    private void runCameraLoop() throws Exception {
   
        
        // When the pad is rotated, the encode size is passed through MediaUtils.align before any
        // encoder is configured.
        if (this.rotated) {
            encodeHeight = MediaUtils.align(encodeHeight);
            encodeWidth = MediaUtils.align(encodeWidth);
        }

        // isRenderThread compares against this thread, so layer adds made from here skip the
        // queue.
        this.renderThread = Thread.currentThread(); // 保存线程
        
        
        if (displaySurface == null) {
            started = false;
            signalFrame();
            return;
        }

        eglCore = new EglCore3(1);
        windowSurface = new EglSurface(eglCore, this.displaySurface);
        started = windowSurface.create();
        if (!started) {
            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }
            signalFrame();
            return;
        }

        // A camera layer supplied by setExtCameraLayer is kept. Otherwise one is created at the
        // pad size, or, when forceCamera1080P is set, at 1080 by 1920 (or 1920 by 1080 for a
        // landscape pad).
        if (cameraLayer == null) {
            if (forceCamera1080P) {
                int cameraWidth = 1080;
                int cameraHeight = 1920;
                if (width < height) {
                    cameraWidth = 1080;
                    cameraHeight = 1920;
                } else {
                    cameraWidth = 1920;
                    cameraHeight = 1080;
                }
				LSOLog.w("force cameraLayer Size is " + cameraWidth + " x "
                        + cameraHeight);
                cameraLayer = new CameraLayer(context, cameraFront, cameraWidth, cameraHeight, cameraFilter,DrawPadUpdateMode.AUTO_FLUSH);
            } else {
                cameraLayer = new CameraLayer(context, cameraFront, width, height, cameraFilter,DrawPadUpdateMode.AUTO_FLUSH);
            }
        }
        cameraLayer.setOrientation(encodeFps, fullScreen);

        frameCount = 0;
        // The window context is made current and the frame buffers sized to the pad before the
        // camera layer prepares.
        windowSurface.makeCurrent();
        frameBufferHelper.setSize(this.width, this.height);
        frameBufferHelper.apply(); // 初始化frameBuffer;
        GlUtils.clearColor(0, 0, 0, 1.0f);

        // A prepare that throws and a camera that is not previewing are handled the same way: the
        // window, the EGL core and the camera layer are released and started is false.
        try {
            cameraLayer.prepare();
        } catch (Exception e) {
            if (eglCore != null) {
                windowSurface.release();
                windowSurface = null;
                eglCore.release();
                eglCore = null;
            }
            if (cameraLayer != null) {
                cameraLayer.release();
                cameraLayer = null;
            }
            started = false;
            signalFrame();
            return;
        }

        if (!cameraLayer.isPreviewing()) {
            if (eglCore != null) {
                windowSurface.release();
                windowSurface = null;
                eglCore.release();
                eglCore = null;
            }
            if (cameraLayer != null) {
                cameraLayer.release();
                cameraLayer = null;
            }
            started = false;
            signalFrame();
			LSOLog.e("camera open error... not preview");
            return;
        }
        // The camera joins the normal layer list, so it is drawn, reordered and released like any
        // other layer.
        this.addLayer(cameraLayer);

        // Only after the camera is previewing is startDrawPad signalled, with started already
        // true.
        running.set(true);
        signalFrame();

        LayerShader.prepare();
        // Each pass applies queued layer changes, starts an encode thread for a pending stop and
        // draws the preview. It then either resumes a paused mic or runs the encode step, applies
        // queued changes again and sleeps 1 ms.
        while (running.get()) {
            refreshFrame();
            processPendingLayers();               
            synchronized (audioLock) {
                if (segmentStopping && !encodeStarting ) {
                    encodeStarting =true;
                    encodeThread = new Thread(new EncodeRunnable(this));
                    encodeThread.start(); 
                }
            }

            // The preview is drawn only once the camera reports ready.
            if (cameraLayer != null && cameraLayer.isCameraReady()) {
                drawLayers(); // 主要在这里了..
            }
            
            if (!encoderEnabled || isEncodeBusy()) { //如果不开启编码,或者busy状态..
                // While encoding is off or busy, a paused mic is resumed if an encoder surface is
                // still live.
                if (yuvSurface != null && micLine != null
                        && !micLine.recording) {
                    micLine.resume();
                }
            } else {   //都没有,则进行编码...说明一切就绪..
                // The first ready pass with no encoder surface launches one PreviewRunnable
                // thread. previewStarting keeps later passes from launching more.
                if(yuvSurface==null && !previewStarting ){
                    previewStarting=true;
                    previewThread = new Thread(new PreviewRunnable(this));
                    previewThread.start();
                }
                
                synchronized (drawLock) {  
                    long timeNs;
                    // Encodes only when a segment start is pending, the pad is not stopped, no
                    // preview start is in progress and the camera is open.
                    if (pendingSegmentStart && !isStopped()  && !previewStarting) {
                        if (cameraLayer!=null && cameraLayer.isCameraOpened()) {
                            if (yuvSurface != null) {
                               if(micLine!=null){ //如果主音录制Mic
                                   // Mic clock. The first frame starts the mic, resets the last
                                   // encoded time and uses time 0. While the mic is not recording,
                                   // the time comes from firstSampleTime scaled by a constant plus
                                   // the nanoseconds since its buffer time. While it is recording,
                                   // the mic is paused and the time is 0.
                                   long delta = 0;
                                   if (!micLine.isStarted()) {
                                       micLine.start();
                                       lastEncodedTimestamp = -1;
                                   } else if (!micLine.recording) {
                                       delta = System.nanoTime() - micLine.bufferTime;
                                       delta = (long) (micLine.firstSampleTime * 2.3219956E7f + delta);
                                   } else {
                                       micLine.pause();
                                   }
                                   timeNs = delta;
                               }else if(audioLine==null){ //如果不需要外部音乐Aac数据,直接由视频数据 的时间戳来辅助
                                   int fps;
                                   if (encodeFps > 0) {
                                       fps = encodeFps;
                                   } else {
                                       fps = 25;
                                   }
                                   // For example, at 25 fps frame 3 gives 3 * 1000000 / 25 =
                                   // 120,000 µs, which times 1000 is 120,000,000 ns. frameCount is
                                   // a long, so the product is computed in long arithmetic.
                                   timeNs = (frameCount * 1000000 / fps) * 1000;
                                   frameCount++;
                                   
                               }else{
                                   
                                   // Extra-audio clock. Starting the line records its start time
                                   // and uses time 0. Later frames use wall-clock microseconds
                                   // since that start minus paused time, converted to nanoseconds.
                                   long delta = 0;
                                   if (!audioLine.isRecording()) {
                                       lastEncodedTimestamp = -1;
                                       audioLine.start();
                                       audioStartTime = audioLine.startUs;
                                       pausedDuration = 0;
                                       delta = 0;
                                   } else {
                                                        
                                       if (audioStartTime < 0) {
                                           audioStartTime = audioLine.startUs;
                                       }
                                       if (audioStartTime > 0) {
                                           // For example, 2,000,000 µs elapsed with 500,000 µs
                                           // paused gives 1,500,000 µs, which is 1,500,000,000 ns.
                                           delta = (System.currentTimeMillis() * 1000 - audioStartTime - pausedDuration) * 1000; // ns
                                           if (audioOffsetUs != 0) {
                                               // The offset goes from microseconds to nanoseconds,
                                               // so a 1000 ms start offset adds 1,000,000,000 ns.
                                               delta = delta + audioOffsetUs * 1000;
                                           }
                                           // When the MP3 muxer is no longer playing, running is
                                           // cleared, so the loop and the recording end along with
                                           // the music.
                                           if (extraMuxer != null) {
                                               if (!extraMuxer.isPlaying()) {
                                                   running.set(false);
                                               }
                                           }
                                       } else {
                                           // The start time is not yet positive, so it is read
                                           // again and this frame gets time 0. The check below
                                           // then drops it if any frame was already encoded.
                                           audioStartTime = audioLine.startUs;
                                           LSOLog.w("audio play is too slow. drop this frame");
                                           delta = 0;
                                       }
                                   }
                                   
                                   timeNs = delta;
                                   
                               }
                               
                               // The speed controller rescales the time to match the encode speed.
                               if (timeStamper != null) {
                                   timeNs = timeStamper.adjustTime(timeNs);
                               }
                               currentTimestamp = timeNs;
                               // Only strictly increasing times are encoded. An equal or earlier
                               // frame is logged and dropped.
                               if(currentTimestamp > lastEncodedTimestamp){
                                   // Encode pass: the encoder surface is made current at the
                                   // encode size and the layers are drawn in encode mode. The
                                   // encoder is drained before the swap, then the window surface
                                   // and pad size are restored for the next preview draw.
                                   yuvSurface.makeCurrent();
                                   frameBufferHelper.setSize(encodeWidth, encodeHeight);
                                   LayerShader.beginFrame(0, 0, 0, 0, 1);
                                   setFrameTime(currentTimestamp/1000);
                                   applyLayers(true);
                                   LayerShader.endFrame();
                                   yuvEncoder.drain();
                                   lastEncodedTimestamp = currentTimestamp;
                                   yuvSurface.setPresentationTime(lastEncodedTimestamp);
                                   yuvSurface.swapBuffers();
                                   windowSurface.makeCurrent();
                                   frameBufferHelper.setSize(width, height);
                                
                               }else{
		                            LSOLog.e("yuvEncoder error; drop this frame!! current TimeStamp (NS):" + currentTimestamp  + " last :" + lastEncodedTimestamp);
                               }
                               
                            } else {
                                LSOLog.e("yuvEncoder error; drop this frame!! current TimeStamp (NS):" + currentTimestamp  + " last :" + lastEncodedTimestamp);
                            }
                            // Cleared whether or not a frame was encoded.
                            pendingSegmentStart = false;
                        }
                        if (running.get()) { // 最后分发..
                            dispatchFrame(currentTimestamp/1000);
                        }
                    }
                }
                
            }
            // A second pass picks up requests queued while drawing, before the 1 ms sleep.
            processPendingLayers();
            MediaUtils.sleep(1);  //让出1毫秒CPU资源...
        }

        // After the loop exits: drain the encoder, then release audio and encoder, layers, DrawPad
        // state and finally the EGL objects.
        if (yuvEncoder != null) {
            yuvEncoder.drain();
        }

        LayerShader.release();
        running.set(false);
        stopRecordingResources();
        releaseLayers();
        super.release();

        if (windowSurface != null) {
            windowSurface.release();
            windowSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
        // The encode thread must finish before the mux below reads its output.
        joinEncodeThread();
        
        // Outside segment mode with an extra audio line, the temp video and the music file are
        // muxed into encodeOutputPath and the temp file is deleted. ignoreFrames lets waiters
        // leave during the mux.
        if (tempAudioPath != null && musicRecordPath != null && !segmentMode) {
            ignoreFrames = true;
            muxAudio(tempAudioPath, musicRecordPath, encodeOutputPath);
            FileUtils2.deleteFile(tempAudioPath);
            ignoreFrames = false;
            onSegmentFinished(encodeOutputPath);
        }

        // The surface and the encoder setting are cleared, so both must be set again before
        // another startDrawPad.
        displaySurface = null;
        encoderEnabled = false;
        cameraLayer = null;
        signalFrame();
        this.onCameraStopped();
    }

    /**
     * Runs only on the render thread, in this order: removals (detach and release), then
     * remove-all, then additions (prepare and add), then back, front and swap requests, then each
     * layer's own pending work. Each queue is drained under its own lock.
     */
    private void processPendingLayers() {
        synchronized (layersToRemove) {
            // Iterates from the end so removing by index never shifts an entry that has not been
            // visited yet.
            for (int i = layersToRemove.size() - 1; i >= 0; i--) {
                Layer layer = layersToRemove.get(i);
                detachLayer(layer);
                layer.release();
                layersToRemove.remove(i);
            }
            layersToRemove.clear();

            if (removeAllPending) {
                clearAllLayers();
                removeAllPending = false;
            }
        }

        synchronized (layersToAdd) {
            if (layersToAdd.size() > 0) {
                for (int i = 0; i < layersToAdd.size(); i++) {
                    Layer layer = layersToAdd.get(i);
                    layer.prepare();
                    addLayer(layer);
                }
                layersToAdd.clear();
            }
        }

        synchronized (layerOrderLock) {
            if (layerToBack != null) {
                moveLayerToBack(layerToBack);
                layerToBack = null;
            }
            if (layerToFront != null) {
                moveLayerToFront(layerToFront);
                layerToFront = null;
            }
            if (layerSwap != null) {
                applyLayerSwap(layerSwap);
                layerSwap = null;
            }
        }

        synchronized (layers) {
            for (Layer layer : layers) {
                layer.processPending();
                layer.updateState();
            }
        }
    }

    /**
     * Releases queued, removed and live layers, last to first, without taking their locks. It is
     * called only after the loop has stopped running.
     */
    private void releaseLayers() {
        if (layersToAdd.size() > 0) {
            for (int i = layersToAdd.size() - 1; i >= 0; i--) {
                Layer layerToRemove = layersToAdd.get(i);
                layerToRemove.release();
                layersToAdd.remove(i);
            }
            layersToAdd.clear();
        }

        if (layersToRemove.size() > 0) {
            for (int i = layersToRemove.size() - 1; i >= 0; i--) {
                Layer layerToRemove = layersToRemove.get(i);
                layerToRemove.release();
                layersToRemove.remove(i);
            }
            layersToRemove.clear();
        }

        if (layers.size() > 0) {
            for (int i = layers.size() - 1; i >= 0; i--) {
                Layer layerToRemove = layers.get(i);
                layerToRemove.release();
                layers.remove(i);
            }
            layers.clear();
        }
    }

    /**
     * Tears down a segment. Audio is handled while holding both this object and audioLineLock, and
     * a paused stop only pauses the MP3 muxer. It then cancels the timer, ends and stops the
     * encoder, releases the speed controller and encoder surface, reports the finished segment and
     * clears segmentStopping.
     */
    final void stopRecordingResources() {
        synchronized (this) {
            synchronized (audioLineLock) {
                if (micLine != null) {
                    micLine.stop();
                    micLine.release();
                    micLine = null;
                }

                if (pausedRecording) {
                    if (extraMuxer != null) {
                        extraMuxer.pause(); // 暂停extraMuxer 线程..
                    }
                } else {
                    if (audioLine != null) {
                        // The file the line wrote, kept for the final mux in runCameraLoop.
                        musicRecordPath = audioLine.stop();
                        audioLine.release();
                        audioLine = null;
                    }
                    if (extraMuxer != null) {
                        extraMuxer.release(); // 停止extraMuxer 线程..
                        extraMuxer = null;
                    }
                }
            }

            if(frameTimer!=null){
                frameTimer.cancel();
                frameTimer=null;
            }
            
            try{
            if (yuvEncoder != null) {
                // If this throws, the encoder reference is still dropped in the catch.
                yuvEncoder.signalEnd(-1);
                yuvEncoder.stop();
                yuvEncoder = null;
            }
            }catch(Exception e){
                e.printStackTrace();
                yuvEncoder = null;
            }
            if (timeStamper != null) {
                timeStamper.release();
                timeStamper = null;
            }

            if (yuvSurface != null) {
                yuvSurface.release();
                yuvSurface = null;
            }
            // When the render loop still has to mux the temp video and music into
            // encodeOutputPath, it reports encodeOutputPath after the mux instead.
            if (tempAudioPath == null || musicRecordPath == null || segmentMode) {
                onSegmentFinished(encodeOutputPath);
            }
            segmentStopping = false;
        }
    }

    /**
     * 添加自定义层,必须是已经创建好 的,并且是相同的分辨率
     * 
     * @param layer
     * @return
     */
    public boolean addCustemLayer(Layer layer) {
        // On the render thread the layer is prepared and added at once. From any other thread it
        // is queued and told through onQueued. It always returns true.
        if (isRenderThread()) {
            layer.prepare();
            addLayer(layer);
        } else {
            synchronized (layersToAdd) {
                layersToAdd.add(layer); // 把需要添加的Layer放入待添加队列
            }
            layer.onQueued();
        }
        return true;
    }

    /**
     * 交换两个图层的顺序 运行在OpenGL线程中..
     * 
     * @param source
     * @param dest
     */
    public void swapTwoLayerPosition(Layer source, Layer dest) {
        // Only recorded here; it is applied in processPendingLayers, and a newer request made
        // before then replaces it.
        synchronized (layerOrderLock) {
            layerSwap = new LayerOrderChange(source, dest);
        }
    }

    /**
     * 修改图层的顺序 运行在OpenGL线程中.. position 注意:是排序后的位置,而不是之前的位置 在数组中从0开始
     * 
     * @param layer
     * @param position
     */
    public void changeLayerLayPosition(Layer layer, int position) {
        // Shares the layerSwap slot with swapTwoLayerPosition, so whichever is called last before
        // the next pass wins.
        synchronized (layerOrderLock) {
            layerSwap = new LayerOrderChange(layer, position);
        }
    }

    /**
     * 把某个图层移动到最底部 运行在OpenGL线程中..
     */
    public void bringToBack(Layer layer) {
        // A later call before the next pass replaces this. The back move is applied before any
        // front move.
        synchronized (layerOrderLock) {
            layerToBack = layer;
        }
    }

    /**
     * 把某个图层移动到最顶层
     */
    public void bringToFront(Layer layer) {
        // Applied after any pending back move, and before any pending swap, in the next pass.
        synchronized (layerOrderLock) {
            layerToFront = layer;
        }
    }

    /**
     * 添加MV层
     * 
     * @param mvAsset
     */
    public MVLayer2 addMVLayer(LSOMVAsset2 mvAsset) {
        // Returns null when the pad is not running or when building the layer throws.
        if (running.get()) {
            try {
                MVLayer2 mvLayer = new MVLayer2(mvAsset, width, height,updateMode);
                if (isRenderThread()) {
                    mvLayer.prepare();
                    addLayer(mvLayer);
                } else {
                    synchronized (layersToAdd) {
                        layersToAdd.add(mvLayer); // 把需要添加的Layer放入待添加队列
                    }
                    mvLayer.onQueued();
                }
                return mvLayer;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		LSOLog.e("add MVLayer error!");
        return null;
    }

    /**
     * 添加Gif层
     * 
     * @param gifRawId
     */
    public GifLayer addGifLayer(int gifRawId) {
        // Returns null when the pad is not running; otherwise the layer is added now or queued.
        if (running.get()) {
            GifLayer layer = new GifLayer(context, gifRawId, width, height);
            if (isRenderThread()) {
                layer.prepare();
                addLayer(layer);
            } else {
                synchronized (layersToAdd) {
                    layersToAdd.add(layer); // 把需要添加的Layer放入待添加队列
                }
                layer.onQueued();
            }
            return layer;
        }
        return null;
    }

    /**
     * 添加Gif层
     * 
     * @param gifPath
     */
    public GifLayer addGifLayer(String gifPath) {
        if (running.get()) {
            GifLayer layer = new GifLayer(gifPath, width, height);
            if (isRenderThread()) {
                layer.prepare();
                addLayer(layer);
            } else {
                synchronized (layersToAdd) {
                    layersToAdd.add(layer); // 把需要添加的Layer放入待添加队列
                }
                layer.onQueued();
            }
            return layer;
        }
        return null;
    }

    /**
     * 添加位图层
     * 
     * @param bitmap
     * @param filter
     */
    @Override
    public BitmapLayer addBitmapLayer(Bitmap bitmap, LanSongFilter filter) {
        // Unlike the MV, GIF, canvas and view adders, this does not check running. A layer queued
        // before the loop starts is added at its first pass.
        BitmapLayer layer = new BitmapLayer(bitmap, width, height, filter,updateMode);
        if (isRenderThread()) {
            layer.prepare();
            addLayer(layer);
        } else {
            synchronized (layersToAdd) {
                layersToAdd.add(layer);
            }
            layer.onQueued();
        }
        return layer;
    }

    /**
     * 添加画板层
     * 
     * @return
     */
    @Override
    public CanvasLayer addCanvasLayer() {
        if (running.get()) {
            CanvasLayer layer = new CanvasLayer(width, height, null,updateMode);
            if (isRenderThread()) {
                layer.prepare();
                addLayer(layer);
            } else {
                synchronized (layersToAdd) {
                    layersToAdd.add(layer); // 把需要添加的Layer放入待添加队列
                }
                layer.onQueued();
            }
            return layer;
        }
        return null;
    }

    /**
     * 添加view层
     */
    public ViewLayer addViewLayer() {
        if (running.get()) {
            ViewLayer layer = new ViewLayer(width, height, null,updateMode);
            if (isRenderThread()) {
                layer.prepare();
                addLayer(layer);
            } else {
                synchronized (layersToAdd) {
                    layersToAdd.add(layer); // 把需要添加的Layer放入待添加队列
                }
                layer.onQueued();
            }
            return layer;
        } else {
			LSOLog.e("DrawPad is not running . add ViewLayer error!");
        }
        return null;
    }

    /**
     * 添加数据layer,从队列中获取数据
     * 
     * @param width
     * @param height
     * @return
     */
    @Override
    public DataLayer addDataLayer(int width, int height) {
        // The data size may differ from the pad size, so both are passed to the layer.
        DataLayer layer = new DataLayer(width, height, this.width, this.height, null,updateMode);
        if (isRenderThread()) {
            layer.prepare();
            addLayer(layer);
        } else {
            synchronized (layersToAdd) {
                layersToAdd.add(layer); // 把需要添加的Layer放入待添加队列
            }
            layer.onQueued();
        }
        return layer;
    }

    /**
     * 添加视频层
     * @param rawid
     * @param cacheNumb
     * @param filter
     */
    public VideoLayer addVideoLayer(int rawid,int cacheNumb, LanSongFilter filter) {
    	
    	// There is no running check here either, so the layer may be queued before the loop
    	// starts.
    	VideoLayer videoLayer=new VideoLayer(context,null,null,rawid,cacheNumb,this.width,this.height,filter,updateMode);
        if (isRenderThread()) {
            videoLayer.prepare();
            addLayer(videoLayer);
        } else {
            synchronized (layersToAdd) {
                layersToAdd.add(videoLayer); // 把需要添加的Layer放入待添加队列
            }
            videoLayer.onQueued();
        }
        return videoLayer;
    }

    public void setFullScreen(boolean full) {
        // Read when the loop starts and passed to the camera layer's setOrientation.
        this.fullScreen = full;
    }

    public void setExtCameraLayer(CameraLayer layer) {
        // Must be called before startDrawPad. The loop builds its own layer only when this is
        // null, and clears it when the loop ends.
        this.cameraLayer = layer;
    }

    @Override
    public void setUpdateMode(DrawPadUpdateMode mode, int fps) {
        // Has no effect; every layer keeps using updateMode.
        LSOLog.e("setUpdateMode is not used");
    }

    public AudioLine setRecordExtraMp3(String path) {
        return setRecordExtraMp3(path, 0);
    }

    public CameraLayer getCameraLayer() {
        return cameraLayer;
    }

    @Override
    protected final void pauseLayers() {
        // Draws each layer once between beforePause and afterPause, without taking the layers
        // lock.
        for (Layer layer : layers) {
            layer.beforePause();
            layer.draw();
            layer.afterPause();
        }
    }

    @Override
    public void pauseRecordDrawPad() {
        super.pauseRecordDrawPad();
        if (extraMuxer != null) {
            extraMuxer.pause(); // 暂停extraMuxer 线程..
        }
        // Records the pause start in microseconds for resumeRecordDrawPad.
        pauseStartTime = System.currentTimeMillis() * 1000;
    }

    @Override
    public void resumeRecordDrawPad() {
        super.resumeRecordDrawPad();
        if (extraMuxer != null) {
            extraMuxer.resume();
        }
        if (audioLine != null) {
            audioLine.resume();
        }
        // For example, a pause from 10,000,000 µs to 12,500,000 µs adds 2,500,000 µs, which the
        // extra-audio clock then subtracts.
        long end = System.currentTimeMillis() * 1000;
        long duration = end - pauseStartTime;
        pausedDuration += duration;
    }

    @Override
    public void removeAllLayer() {
        synchronized (layersToRemove) {
            // Applied in the next pass, after any individually queued removals.
            removeAllPending = true;
        }
    }

    @Override
    public void removeLayer(Layer layer) {
        if (layer != null) {
            // The layer is marked first and then queued; it is detached and released in the next
            // pass on the render thread.
            layer.markRemoved();
            synchronized (layersToRemove) {
                layersToRemove.add(layer);
            }
        }
    }

    /**
     * Waits for the previous segment's encode thread before a new temp output path is chosen; a
     * stop that the render loop has not yet taken up is started here first, so it is not erased.
     * pendingSegmentStart is only set when no encoder or surface is live.
     */
    public void segmentStart() {
        segmentMode = true;
        synchronized (audioLock) {
            if (segmentStopping && !encodeStarting) {
                encodeStarting = true;
                encodeThread = new Thread(new EncodeRunnable(this));
                encodeThread.start();
            }
        }
        if (encodeStarting && encodeThread != null) {
			LSOLog.w("WARNNING:: warting for yuvEncoder cancel...");
            joinEncodeThread();
        }

        encodeOutputPath = FileUtils2.newTempPath();  //这里应该有同步,否则如果上一次没有停止编码线程,本次需要开始,可能会导致上一次路径的编码线程编码到本次的路径中..
        musicRecordPath = null;
        segmentStopping = false;
        if (timeStamper != null) {
            timeStamper.reset();
        }
        // -1 lets the new segment's first frame, at time 0, pass the increasing-time check.
        lastEncodedTimestamp = -1;

        if (yuvEncoder == null && yuvSurface == null ) {
            // Refreshing is switched off while the loop waits to bring up the encoder.
            setRefreshing(false);  
            pendingSegmentStart = true;
        }
    }

    /**
     * Blocking stop: it waits for a pending encoder start, flags the stop and releases the mic,
     * then waits for the signal that the stop has finished and returns the segment path. It
     * returns null when no encoder is live.
     */
    public String segmentStop() {
        joinPreviewThread();
        segmentMode = true;
        setRefreshing(true);

        if (yuvEncoder == null || yuvSurface == null) {
            return null;
        }

        frameReady = false;
        synchronized (audioLock) {
            // pausedRecording is forced false, so this stop fully releases the extra audio line
            // and its muxer.
            if (audioLine != null) {
                pausedRecording = false;
            }
            segmentStopping = true;
        }

        synchronized (audioLineLock) {
            if (micLine != null) {
                micLine.stop();
                micLine.release();
                micLine = null;
            }
        }

        waitForFrame(); // 等待底层已经停止YUvEncoder
        return encodeOutputPath;
    }

    /**
     * Non-blocking variant that returns the path at once. With an extra audio line, the caller's
     * flag decides whether the MP3 muxer is only paused and the line kept for the next segment.
     */
    public String segmentStop(boolean pausedRecording) {
        joinPreviewThread();
        setRefreshing(true);

        segmentMode = true;
        if (yuvEncoder == null || yuvSurface == null) {
            return null;
        }

        synchronized (audioLineLock) {
            if (micLine != null) {
                micLine.stop();
                micLine.release();
                micLine = null;
            }
        }

        synchronized (audioLock) {
            if (audioLine != null) {
                this.pausedRecording = pausedRecording;
            }
            segmentStopping = true;
        }

        return encodeOutputPath;
    }

    /**
     * 异步停止录制,由GL线程完成停止.
     */
    public void segmentStopAsync() {

        // Same request as segmentStop but without waiting; the render loop completes the stop. The
        // extra audio line is always fully released.
        if (previewStarting && previewThread!=null) {
			LSOLog.w("waiting yuvEncoder started");
           joinPreviewThread();
        }
        segmentMode = true;
        setRefreshing(true);
        if (yuvEncoder == null || yuvSurface == null) {
            return;
        }

        synchronized (audioLock) {
            if (audioLine != null) {
                pausedRecording = false;
            }
            segmentStopping = true;
        }

        synchronized (audioLineLock) {
            if (micLine != null) {
                micLine.stop();
                micLine.release();
                micLine = null;
            }
        }
    }

    /**
     * Asynchronous form of the paused stop. The mic is released before the stop is flagged, and
     * the caller's flag applies only when an extra audio line exists.
     */
    public void segmentStopAsync(boolean pausedRecording) {
        joinPreviewThread();
        setRefreshing(true);

        segmentMode = true;
        if (yuvEncoder == null || yuvSurface == null) {
            return;
        }

        synchronized (audioLineLock) {
            if (micLine != null) {
                micLine.stop();
                micLine.release();
                micLine = null;
            }
        }

        synchronized (audioLock) {
            if (audioLine != null) {
                this.pausedRecording = pausedRecording;
            }
            segmentStopping = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Clears running so a loop still alive is told to stop.
        running.set(false);
    }

    @Override
    public void run() {
        // Runs the loop. Any exception ends it and leads to the cleanup below.
        try {
            runCameraLoop();
        }catch (Exception e) {
            // The teardown at the end of runCameraLoop was skipped, so the audio, frame timer,
            // encoder, layers (the camera among them) and EGL surfaces are released here.
            running.set(false);
            stopRecordingResources();
            releaseLayers();
            if (windowSurface != null) {
                windowSurface.release();
                windowSurface = null;
            }
            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }
            cameraLayer = null;
            signalFrame();
            e.printStackTrace();
            // Error code 1200 is reported only after every resource has been released and waiters
            // signalled.
            notifyError(1200);
			LSOLog.e("DrawPad run is error!!!", e);
        }
    }
}
