/*
 * Renders an After Effects-style layer composition, either previewing it on a Surface in step with
 * an audio player or encoding it to MP4 and then muxing in audio. run is the worker body. It reads
 * size and timing from AeEngine and settles the audio track, which may be composed, trimmed or
 * silent. It then either drives runPreviewLoop or waits until exportMode is set, encodes frames,
 * merges audio and reports completion. startPreview and startExport launch that worker and block
 * on a static lock until notifySignal. cancel clears the loop flags, and a CancelTask thread waits
 * for audio composition. Seeking, pausing and filter changes arrive from callers as flags and
 * pending values that the render loop reads on each pass.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.utils.YuvConverter;
import com.lansosdk.LanSongFilter.LanSongFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 使用json格式的AE资源合成视频.
 */
public class AECompositionRunnable extends ListenerFeedback implements Runnable {
    /**
     * Path of the silent MP4 written by exportYuvFrames or exportGlFrames; it is deleted after
     * mergeAudio succeeds, and on cancel run deletes it and sets it to null.
     */
    String exportPath;
    /**
     * Audio file handed to mergeAudio; run copies it from mediaPath once the audio track is
     * settled.
     */
    String audioPath;
    /**
     * Audio played by PreviewPlayer and later merged: the template audio itself, a trimmed WAV
     * copy of it, or the file composed by AudioComposer.
     */
    String mediaPath;
    private AeEngine aeLayers;
    private Context context;
    private PreviewPlayer player;
    private AudioComposer audioMixer;
    private EglCore eglCore;
    private EglSurface eglSurface;
    private AeExporter glExporter;
    private boolean prepared = false;
    private boolean loopActive = false;
    /**
     * Volatile because the worker polls it in its wait loop and export loops, while callers set it
     * in startExport and clear it in cancel.
     */
    private volatile boolean exportMode = false;

    /**
     * Set by cancel and CancelTask; once true the preview loop exits, and run skips export and
     * deletes its output files.
     */
    AtomicBoolean cancelled = new AtomicBoolean(false);
    int videoWidth = 0, videoHeight = 0;
    int frameRate = 25;
    /**
     * One frame of w*h*3/2 bytes, filled by AeEngine draw and read calls and uploaded by the draw
     * pads or handed to the encoder.
     */
    byte[] frameBuffer;
    /**
     * Microseconds per frame; run replaces it with AeEngine.getFrameIntervalUs, and it divides
     * times into frame indexes for seeking and pacing.
     */
    long frameDurationUs = 60000L;
    private Surface surface = null;
    /**
     * Composition length in microseconds, refreshed whenever a layer is added and shortened in run
     * to cutDurationUs when that is smaller.
     */
    long aeDurationUs = 0;
    private boolean looping = false;
    private AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * True while frameBuffer holds a drawn frame not yet shown; the loop and renderCurrentFrame
     * clear it so that the next pass pulls a new frame.
     */
    private boolean frameAvailable;
    /**
     * Set once the preview loop or YUV export is under way, and cleared at the end of run or by
     * cancel; the start methods launch a new worker only while it is false.
     */
    private volatile boolean running = false;
    /**
     * Path of the template's own audio, set directly, by addAudioLayer when a clip matches the
     * composition length, or from a video or MV layer's audio.
     */
    private String audioSource = null;
    /**
     * True once AudioComposer accepted an extra track, or after run builds a trimmed or silent
     * track; it picks run's audio branch and gates ComposeTask.
     */
    private boolean hasAudioLayer = false;
    private int layerCount = 0;
    private int exportBitrate = 0;
    private boolean loopPreview = false;
    String reversedPath=null;

    /**
     * Decides the export branch in run: exportGlFrames runs when this is false after the YUV
     * attempt, and exportYuvFrames sets it true for each frame it encodes.
     */
    boolean glExportOk=true;

    float playerVolume=1.0f;
    private int padWidth;
    private  int padHeight;

    /**
     * Filter changes requested before drawPad exists are parked here and applied once
     * runPreviewLoop builds drawPad.
     */
    private int pendingFilterMode=0;  //1: 单个滤镜; 2: 滤镜列表
    private List<LanSongFilter> pendingFilterList=null;
    private LanSongFilter pendingFilter=null;

    Thread composeThread=null;
    private DrawPad drawPad=null;

    /**
     * True by default, so when no frame is ready the loop sleeps 20 ms instead of pausing the
     * player and calling bufferFrames.
     */
    private boolean disablePreviewBuffering=true;
    private AtomicBoolean buffering=new AtomicBoolean(false); //是否正在buffering;

    //当前帧的时间戳;
    private   long  currentFrameUs=0;


    VideoProcessor layerHolder;
    private boolean firstFrame=true;

    /**
     * Last seek target already drawn in seek mode; -1 forces the next target to be drawn even if
     * it equals the previous one.
     */
    private long lastSeekUs=-1;
    /**
     * Raised when seek mode ends, so the loop moves AeEngine to seekPositionUs once on its next
     * pass.
     */
    private AtomicBoolean seeking=new AtomicBoolean(false);
    /**
     * While set, the loop only draws the frame at seekTargetUs and ignores the player clock.
     */
    private AtomicBoolean seekMode =new AtomicBoolean(false);
    private long seekTargetUs =0;
    /**
     * Position to resume from after seek mode; it is -1 while seek mode is on, and the loop-reset
     * check in the preview loop requires -1.
     */
    private long seekPositionUs;   

    Thread releaseThread=null;
    byte[] scratchBuffer;
    /**
     * 预览开始的时间, 超过2秒后才做缓冲判断.
     */
    private long lastProgressMs;
    /**
     * -1 means no frame has been shown since start, so the next frame renders without waiting on
     * the player clock.
     */
    private long lastLayerTimeUs=-1;

    /**
     * Largest frame index the player clock has reached; it is reset to 0 on a loop restart.
     */
    private int lastSegmentIndex=0;

    /**
     * Set when the player clock has passed the current frame and AeEngine reports its segment
     * over; the loop then skips drawing that frame.
     */
    private boolean segmentEnded =false;
    private int jsonImageCount=0;
    /**
     * Export length cap in microseconds, where 0 means no cap; it limits mergeAudio, the silent
     * track and the trimmed WAV.
     */
    private long cutDurationUs=0;

    /**
     * Worker that loads JSON images; PrepareTask clears this field when done, and
     * joinPrepareThread waits on it before export.
     */
    Thread prepareThread =null;
    boolean  exportStarted =false;
    /**
     * When set and reversedPath names an existing file, run returns that file as the result
     * without merging audio.
     */
    AtomicBoolean reverseAudioReady=new AtomicBoolean(false);
    long audioStartUs  =0;



    /**
     * Creates the player, audio composer and AeEngine up front, so layers and audio can be added
     * before preview or export starts.
     */
    public AECompositionRunnable(Context ctx) {
        context = ctx;
        player = new PreviewPlayer(context);
        audioMixer = new AudioComposer();
        aeLayers = new AeEngine();
    }

    //如果视频没有声音, 那么就要把音频合并进去.
    final String mergeAudio(String videoFlie, String audioFlie) {
        // Either path missing means nothing to merge; run then falls back to the silent
        // exportPath.
        if ((videoFlie == null) || (audioFlie == null)) {
            return null;
        }
        // A fresh MP4 path receives the merged file, and it is deleted again if the editor fails.
        String resultPath = FileUtils2.createMp4Path();

        final List<String> cmdlist = new ArrayList<String>();
        cmdlist.add("-i");
        cmdlist.add(audioFlie);
        cmdlist.add("-i");
        cmdlist.add(videoFlie);

        // Take the audio stream from input 0 (the audio file) and the video stream from input 1
        // (the exported video).
        cmdlist.add("-map");
        cmdlist.add("0:a");
        cmdlist.add("-map");
        cmdlist.add("1:v");

        // Cap the output at the cut length in seconds; for example 5,500,000 µs becomes 5.5.
        if(cutDurationUs>0){
            cmdlist.add("-t");
            cmdlist.add(String.valueOf(cutDurationUs/1000000f));
        }

        // Both streams are copied without re-encoding, and the bitstream filter rewrites ADTS AAC
        // headers for the MP4 container.
        cmdlist.add("-acodec");
        cmdlist.add("copy");
        cmdlist.add("-vcodec");
        cmdlist.add("copy");
        cmdlist.add("-absf");
        cmdlist.add("aac_adtstoasc");
        cmdlist.add("-y");
        cmdlist.add(resultPath);

        String[] cmds = new String[cmdlist.size()];
        for (int j = 0; j < cmdlist.size(); j++) {
            cmds[j] = cmdlist.get(j);
        }
        int ret = new BoxVideoEditor().executeVideoEditor(cmds);

        // A non-zero editor return code counts as failure.
        if (ret != 0) {
            LSOLog.e("AeCompositionRunnable merge audio Error.");
            FileUtils2.deleteFile(resultPath);
            return null;
        } else {
            return resultPath;
        }
    }

    /**
     * @throws Exception
     */
    private boolean runPreviewLoop() throws Exception {
        // Preview body run on the worker. It builds the EGL context on the caller's Surface,
        // starts the audio player, then renders AE frames paced by the player clock until the end,
        // cancel or loopActive is cleared. Finally it tears GL down and releases the player on
        // another thread. It returns true unless an exception is thrown.
        eglCore = new EglCore(1);
        if (surface != null) {
            eglSurface = new EglSurface(eglCore, surface);
            prepared = eglSurface.isCreated();
            // A failed window surface releases the context and throws, and run turns that into
            // error 1200.
            if (!prepared) {
                if (eglCore != null) {
                    eglCore.release();
                    eglCore = null;
                }
                LSOLog.e("AeComposition build window surface error.");
                throw new Exception("AeComposition build window surface error.");
            }
        }
        // The player plays mediaPath, the audio settled in run, and its position is the clock for
        // frame pacing.
        player.setDataSource(mediaPath);

        player.start();
        if (player.mediaPlayer != null) {
            player.mediaPlayer.setLooping(looping);
        }
        eglSurface.makeCurrent();

        // The framebuffer and the DrawPad target use the pad size from updateDrawPadSize, while
        // DrawPad takes the video size as its source.
        FrameBufferHelper.setup(padWidth,padHeight);
        FrameBufferHelper.bind();
        LayerShader.init();

        drawPad = new DrawPad(videoWidth, videoHeight,padWidth,padHeight, DrawPadUpdateMode.AUTO_FLUSH);
        drawPad.prepare();
        drawPad.setScaledToPadSize();

        // Apply any filter change requested before drawPad existed, then clear both pending values
        // so it is applied only once.
        if (pendingFilterMode == 1 && pendingFilter != null) {
            drawPad.switchFilterTo(pendingFilter);
            pendingFilterMode = 0;
            pendingFilter = null;
            pendingFilterList =null;
        }else if(pendingFilterMode ==2 && pendingFilterList !=null){
            drawPad.switchFilterList(pendingFilterList);
            pendingFilterMode = 0;
            pendingFilterList =null;
            pendingFilter=null;
        }
        // Flags are set before notifySignal so that startPreview, woken by the signal, returns
        // prepared as true.
        loopActive = true;
        prepared = true;
        running = true;
        loopActive = true;

        notifySignal();

        // Draw the first frame before the loop so it shows at once without waiting on the player
        // clock.
        frameAvailable = aeLayers.drawFrame(frameBuffer);
        currentFrameUs=aeLayers.getFrameTimeUs();

        //添加一个读取json图片的线程.
        try{
            // Image loading runs on its own thread while preview goes on; if that thread cannot
            // start, the export path is deleted and cleared.
            if(prepareThread ==null){
                prepareThread =new Thread(new PrepareTask(this));
                prepareThread.start();
            }
        }catch (Exception e){
            e.printStackTrace();
            prepareThread =null;
            FileUtils2.deleteFile(exportPath);
            exportPath=null;
        }

        // Start time for the 2-second grace period before buffering may pause the player.
        lastProgressMs = System.currentTimeMillis();

        // Each pass checks for the end, handles seeking, pulls a frame if needed, then paces that
        // frame against the player clock.
        while (loopActive && !cancelled.get()) {

            boolean end;
            // When looping the end flag is ignored, and a player loop restart resets AeEngine only
            // while seekPositionUs is -1.
            if(looping){
                end=false;
                if(player.loopReset && seekPositionUs ==-1){
                    aeLayers.reset();
                    player.loopReset = false;
                    lastSegmentIndex=0;
                }
            }else{
                end= player.completed;
            }

            if (end) {
                break;
            }
            // Seek mode draws only when a new target arrives and otherwise idles 10 ms, skipping
            // player timing; for example a target of 1,000,000 µs at 40,000 µs per frame draws
            // frame 25.
            if (seekMode.get()) {

                if(lastSeekUs !=seekTargetUs){
                    lastSeekUs =seekTargetUs;

                    final int framePosition = (int) (seekTargetUs / frameDurationUs);
                    frameAvailable = aeLayers.drawFrame(frameBuffer,framePosition);// 用于绘制的

                    this.currentFrameUs=aeLayers.getFrameTimeUs();  //给滤镜提供时间戳;

                    if (frameAvailable) {
                        renderCurrentFrame(); //渲染当前帧;
                    }
                }else{
                    MediaUtils.sleepMs(10);
                }
                continue;
            }else{

                // Seek mode has just ended, so move AeEngine to the resume frame and drop the
                // frame in hand; the next pass then draws from there.
                if(seeking.get()){
                    final int framePosition = (int) (seekPositionUs / frameDurationUs);

                    aeLayers.seekToFrame(framePosition);
                    frameAvailable=false;
                    seeking.set(false);
                }

            }

            if (!frameAvailable) {  //如果循环开启，每次到结尾，会自动重置时间值；
                frameAvailable = aeLayers.drawFrame(frameBuffer);// 用于绘制的
                this.currentFrameUs=aeLayers.getFrameTimeUs();  //给滤镜提供时间戳;
            }

            // While paused the player is held and the loop only idles, so no frame is rendered.
            if(paused.get()){
                player.pause();
                MediaUtils.sleepMs(1);
            }else{ //播放器状态正常,后续才处理之.

                // No frame came back: at the composition end, a looping preview restarts both
                // AeEngine and the player from 0, otherwise the loop exits.
                if (!frameAvailable) {
                    if (aeLayers.isEnd()) {
                        if (looping){  //如果指定循环且已结束,那么直接快速reset,减少阻塞
                            aeLayers.reset();
                            player.loopReset = false;
                            lastSegmentIndex=0;
                            if(player.mediaPlayer!=null){
                                player.mediaPlayer.seekTo(0);
                            }
                        }else{
                            break;
                        }
                    } else {
                        if(disablePreviewBuffering){ //如果指定禁用Buffering,那么直接等待20ms;不用那么精细;
                            MediaUtils.sleepMs(2 * 10);// 等待20ms;
                        } else {    //这里是个阻塞函数.
                            // Buffering starts only after 2 seconds of preview: pause the audio,
                            // notify listeners, block in bufferFrames, then restart the audio.
                            if (System.currentTimeMillis() - lastProgressMs > 2000) {

                                player.pause();
                                sendBuffering(true);

                                buffering.set(true);
                                aeLayers.bufferFrames();
                                buffering.set(false);

                                player.start();
                                sendBuffering(false);
                            }
                        }
                    }
                }

                //第一帧一定会显示, 不做时间比较;
                if(!firstFrame){
                    //判断是否该渲染;如果不该渲染,则等待.
                    boolean render =false;
                    if(lastLayerTimeUs ==-1){//第一帧或重新开始播放了.
                        lastLayerTimeUs =0;
                        render =true;
                    }else{
                        // Compare the player clock with the frame time. With 40,000 µs per frame
                        // and the frame at 400,000 µs, a player at 460,000 has passed the frame's
                        // end and renders at once; a player at 420,000 renders and records index
                        // 10; a player at 390,000 waits 1 ms.
                        long  videoTimeUs =currentFrameUs;
                        long playerTimeUs =player.getCurrentPosition()*1000; //毫秒转微秒

                        if(playerTimeUs>(videoTimeUs+frameDurationUs)){
                            //防止阻塞在下面;
                            segmentEnded =aeLayers !=null && aeLayers.isSegmentEnd();//如果是多页,那么如果视频播放了,一定是该页的最后;
                            render =true;
                        }else if(playerTimeUs>videoTimeUs){
                            lastLayerTimeUs =playerTimeUs;
                            // lastSegmentIndex keeps the largest frame index the player clock has
                            // reached.
                            int curIndex= (int) (playerTimeUs /frameDurationUs);
                            if(playerTimeUs<=0){
                                lastSegmentIndex=0;
                            }
                            if(curIndex>lastSegmentIndex){
                                lastSegmentIndex =curIndex;
                            }
                            segmentEnded =false;
                            render =true; //这个判断条件,是播放时间大于当前Layer的分段,此时渲染视频.
                        }
                    }
                    // It is not yet time for this frame, so keep it and check again after 1 ms.
                    if(!render){
                        MediaUtils.sleepMs(1);
                        continue;//不渲染依然得等待
                    }
                }

                // Clearing frameAvailable makes the next pass pull a new frame, even when a
                // segment end skips drawing this one.
                if (frameAvailable) {
                    frameAvailable = false;
                    //该页已结束时跳过这一帧.
                    if(!segmentEnded){
                        renderCurrentFrame();
                    }
                }else{  //视频已结束
                    if (aeLayers !=null ) {
                        if(!aeLayers.isEnd()){
                            int index=lastSegmentIndex;
                        }
                    }
                }
            } //暂停结束.
        }//while end;

        // The pad is released first, then the player is released on a ReleaseTask thread, then the
        // EGL surface and context.
        drawPad.release();
        drawPad=null;
        loopActive = false;

        if (releaseThread == null) {
            releaseThread = new Thread(new ReleaseTask(this));
            releaseThread.start();
        }

        if (eglSurface != null) {
            eglSurface.release();
            eglSurface = null;
        }
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }

        loopActive = false;
        return true;
    }

    /**
     * Uploads frameBuffer to drawPad and draws the layers. It stamps the frame with currentFrameUs
     * converted to nanoseconds, swaps it onto the Surface, and then reports progress in
     * microseconds.
     */
    private void renderCurrentFrame() {

        // With loopPreview set, the first frame shown pauses playback, so preview holds a still
        // frame until resumePreview.
        if(firstFrame && loopPreview){
            paused.set(true);
        }
        firstFrame=false;
        frameAvailable = false;

        drawPad.updateFrame(frameBuffer);

        // If the shader cannot begin, the frame is dropped and error 1204 is sent, while the loop
        // carries on.
        if(!LayerShader.begin(1f,0,0,0,3)){
            sendError(1204);
            return;
        }
        drawPad.drawLayers();
        drawPad.drawToTarget();
        drawPad.finishFrame();

        LayerShader.end();

        eglSurface.setPresentationTime(currentFrameUs*1000);

        eglSurface.swapBuffers();
        sendProgress(currentFrameUs);
    }


    /**
     * Locked on this instance so that ReleaseTask and the error path in run cannot release the
     * player twice; a WAV mediaPath that differs from audioSource is deleted with it.
     */
    final void releasePlayer() {
        synchronized (this) {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
                if(mediaPath !=null && !mediaPath.equals(audioSource) && FileUtils2.getFileSuffix(mediaPath).equals("wav")){//删除wav文件;
                    FileUtils2.deleteFile(mediaPath);
                }
            }
        }
    }


    /**
     * 准备音频合成器
     */
    private boolean prepareAudioLayer(){
        // Ensures AudioComposer has a main track before extra audio is added. With a cut it adds
        // silence of the cut length plus any template audio; otherwise it uses the template audio
        // as main, or else silence of the composition length. It fails only when none is known;
        // for example a cut of 8,000,000 µs adds 8.0 s of silence.
        if(audioMixer!=null && !audioMixer.hasMainAudio()){

            if(cutDurationUs>0){
                audioMixer.addSilentAudio(cutDurationUs/1000000f);
                if(audioSource!=null){
                    audioMixer.addAudio(audioSource);
                }
                return true;
            }else if(audioSource!=null){
                audioMixer.addMainAudio(audioSource);
                return true;
            }else if(aeDurationUs>0){
                audioMixer.addSilentAudio(aeDurationUs/1000000f);
                return true;
            }else{
                LSOLog.e("addAudio Error please add AE export files first!!");
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Waits up to 500 ms for a pending CancelTask so that a new start does not overlap a previous
     * cancel.
     */
    private static void joinCancelThread(){

        Thread thread = cancelThread;
        if(thread !=null){
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            cancelThread=null;
        }
    }
    /**
     * Blocks without a time limit until JSON image loading ends, then forgets the thread.
     */
    private void joinPrepareThread(){

        Thread thread = prepareThread;
        if (thread !=null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            prepareThread =null;
        }
    }

    /**
     * An explicit bitrate wins; otherwise MediaUtils suggests one from the pixel count, for
     * example 1280*720 = 921,600 pixels.
     */
    final int getExportBitrate()  {
        if(this.exportBitrate>0){
            return exportBitrate;
        }else{
            return MediaUtils.getSuggestBitrate(videoWidth *videoHeight);
        }
    }

    /**
     * Encodes export frames from CPU buffers through VideoEncoder. Each frame read from AeEngine
     * is converted to YUV when GPU conversion is missing but YUV conversion is supported. It gets
     * a timestamp one frame duration after the previous frame.
     */
    private void exportYuvFrames() throws Exception {

        boolean pixelFrameGpu= AeCapability.supportGpuConvert();              //支持GPU 转换数据格式；
        boolean AeYuv= AeCapability.supportYuvConvert();                   //支持YUV格式转换；
        VideoEncoder encoder = new VideoEncoder();

        // The new file is recorded in tempFiles right away.
        exportPath = FileUtils2.createMp4Path();
        tempFiles.add(exportPath);
        encoder.setup(videoWidth, videoHeight, frameRate, getExportBitrate(), exportPath);
        encoder.start();

        // running and exportMode are set, and then notifySignal wakes a caller waiting in
        // startExport.
        running = true;
        exportMode = true;
        notifySignal();

        // Conversion target of w*h*3/2 bytes, the same size as frameBuffer; for example 1,382,400
        // bytes for 1280x720.
        byte[] pixelOfFrame = MediaUtils.allocateBuffer(videoWidth * videoHeight * 3 / 2);
        byte[] destFrameBuffer=frameBuffer;
        if (pixelOfFrame == null) {
            throw new Exception("gpu render after frame is error. frame size is :"
                    + videoWidth + " x " + videoHeight);
        }

        long usEncodeTime = 0;
        aeLayers.resetExport();

        boolean frameGet = false;
        // A frame already read but not yet encoded stays held in frameGet until the encoder has an
        // input buffer, so no frame is skipped while waiting.
        while (exportMode && !aeLayers.isExportEnd()) {
            if (!frameGet) {
                frameGet = this.aeLayers.readExportFrame(frameBuffer);
                destFrameBuffer=frameBuffer;
                if(pixelFrameGpu ==false && AeYuv){
                    YuvConverter.convert(destFrameBuffer, videoWidth, pixelOfFrame, videoWidth, videoWidth, videoHeight);//转换YUV格式;
                    destFrameBuffer=pixelOfFrame;
                }
            }
            if (frameGet && encoder.hasInputBuffer()) {  //查询是否有输入队列;
                encoder.dequeueInputBuffer();    //取得输入
                glExportOk=true;
                // Progress is reported with the timestamp of the frame about to be encoded,
                // starting at 0.
                sendExportProgress(usEncodeTime); //回调进度

                //尽快把渲染后的数据放入编码器中
                encoder.encodeFrame(destFrameBuffer, usEncodeTime);
                frameGet = false;
                // Timestamps step by the frame duration, for example 0, 40,000 and 80,000 µs at 25
                // fps.
                usEncodeTime += frameDurationUs; //进行下一次时间的渲染
            } else {
                MediaUtils.sleepMs(1);
            }
        }
        encoder.stop();
        encoder.release();
    }

    /**
     * Exports through an OpenGL surface. Each AeEngine frame is drawn by GlDrawPad onto
     * AeExporter's surface, swapped and encoded with its timestamp. This repeats until AeEngine
     * reports the end or exportMode is cleared.
     */
    private void exportGlFrames() throws Exception {

        GlUtils.reset();
        LSOLog.d("AEComposition use OpenGL Export frame ...");

        exportPath = FileUtils2.createMp4Path();

        glExporter =new AeExporter();
        glExporter.create();
        glExporter.setup(videoWidth, videoHeight, getExportBitrate(), frameRate, exportPath);
        glExporter.startEncoder();
        glExporter.makeCurrent();

        // The framebuffer and pad use the video size, since export renders at full composition
        // size rather than pad size.
        FrameBufferHelper.setup(videoWidth, videoHeight);

        FrameBufferHelper.bind();
        GlDrawPad drawPad = new GlDrawPad(videoWidth, videoHeight, videoWidth, videoHeight, DrawPadUpdateMode.AUTO_FLUSH);
        drawPad.prepare();

        long usEncodeTime = 0;
        // Rewind AeEngine to the start before drawing export frames.
        aeLayers.reset();

        while (exportMode && !aeLayers.isEnd()) {
            boolean frameGet = false;
            if (!frameGet) {
                frameGet = this.aeLayers.drawFrame(frameBuffer);
            }
            if (frameGet) {

                drawPad.updateFrame(frameBuffer, 0, true);
                // A shader that cannot begin aborts this export with an exception.
                if(!LayerShader.begin(0,0,0,0,3)){
                   throw  new Exception("AeComposition no key.");
                }
                drawPad.drawLayers();
                drawPad.drawToTarget();
                drawPad.finishFrame();

                LayerShader.end();

                glExporter.swapBuffers();
                sendExportProgress(usEncodeTime); //回调进度
                
                glExporter.encodeFrame(usEncodeTime);
                usEncodeTime += frameDurationUs; //微秒级别
                frameGet = false;
            }
        }

        glExporter.stop();
        glExporter.release();
        glExporter=null;
    }

    /**
     * Static, so a single pending cancel thread is shared by all instances; startPreview and
     * startExport join it first.
     */
    private static Thread cancelThread=null;

    /**
     * A class for Cancel Thread
     */
    private class CancelTask implements Runnable {
        /**
         * Waits for audio composition to finish, then clears the loop flags so the worker leaves
         * preview or export.
         */
        public void run() {
            if(composeThread !=null){
                try {
                    composeThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                composeThread =null;
            }
            cancelled.set(true);

            running = false;
            exportMode=false;
            loopActive = false;
            cancelThread = null;
        }
    }

    /**
     * A class for Prepare Thread
     * <p>
     * 主要用于多线程加载json所用的位图资源;
     */
    private class PrepareTask implements Runnable {
        AECompositionRunnable runnable = null;

        PrepareTask(AECompositionRunnable obj) {
            runnable = obj;
        }

        /**
         * Loads the JSON image assets only when AeEngine reports that some are needed.
         */
        public void run() {
            if (aeLayers != null && aeLayers.needLoadImages()) {
                aeLayers.loadImages();
            }
            prepareThread = null;
        }
    }

    private class ReleaseTask implements Runnable {
        AECompositionRunnable runnable = null;

        ReleaseTask(AECompositionRunnable obj) {
            runnable = obj;
        }

        /**
         * Releases the player off the render thread; run joins this thread for up to 300 ms.
         */
        public void run() {
            releasePlayer();
            releaseThread = null;
        }
    }

    /**
     * A class for audio Thread
     */
    private class ComposeTask implements Runnable {
        AECompositionRunnable runnable = null;

        ComposeTask(AECompositionRunnable obj) {
            runnable = obj;
        }

        /**
         * Composes and releases the audio only when hasAudioLayer is false and the composer is
         * still present.
         */
        public void run() {
            if (!hasAudioLayer) {
                if (audioMixer != null ) {
                    audioMixer.startCompose();
                    audioMixer.release();
                }
            }
        }
    }

    /***************************************add Layers section***********************************************************************************************************/

    /**
     * 添加一个AE数据层.(动画或图片序列有村,但不会有音频)
     */
    public AEJsonLayer addAeLayer(LSOAeDrawable item) {

        // A null engine or drawable returns null and changes nothing.
        if (aeLayers == null || item==null) {
            return null;
        }

        // The image count is taken from the first drawable added while the count is still 0.
        if(jsonImageCount==0){
            jsonImageCount=(item.getJsonImages()!=null) ? item.getJsonImages().keySet().size():0;
        }


        AEJsonLayer jsonLayer = this.aeLayers.addAeLayer(item);

        if (jsonLayer != null) {
            aeDurationUs = aeLayers.getDurationUs(); // 因为alpha视频和json视频,必须以ae的model为准;
            // A layerCount above 1 makes run call prepareSegments.
            layerCount++;
        }
        return jsonLayer;
    }

    /**
     * 添加多个Json序列. 多个合并到一起.
     */
    public AESegmentLayer addAeLayer(List<LSOAeDrawable> items) {

        // Adds several drawables as one segmented layer, and layerCount rises by one for the whole
        // list.
        if (aeLayers != null) {
            AESegmentLayer jsonLayer = aeLayers.addAeLayer(items);
            if (jsonLayer != null) {
                aeDurationUs = aeLayers.getDurationUs(); // 因为alpha视频和json视频,必须以ae的model为准;
                layerCount++;
            }
            return jsonLayer;
        }
        return null;
    }

    /**
     * 设置AE模板的音频; 后续如果增加其他音频,这个音频也会保留
     * @param audioAsset  AE模板的音频;
     */
    public void addAeModuleAudio(LSOAudioAsset audioAsset){
        // A null asset leaves the current template audio unchanged.
        if(audioAsset!=null){
            audioSource = audioAsset.getAudioPath();
        }
    }

    public void addAeModuleAudio(String audioPath){
        audioSource = audioPath;
    }

    /**
     * A clip that matches the composition length closely is not added as a layer; null is
     * returned. For example, with a 10,000,000 µs composition and a 10,600,000 µs clip, the
     * difference of 600,000 is below 1,000,000.
     */
    public AudioLayer addAudioLayer(LSOAudioAsset asset) {

        //如果这个音频的时长和AE模板接近,那么,把它作为ae模板的音频.
        if (asset != null
                && MediaUtils.abs(asset.getDurationUs() - aeDurationUs) < 1000000L
                && !this.hasAudioLayer
                && this.audioSource == null) {
            audioSource = asset.getAudioPath();
            return null;
        }

        // Otherwise the clip is mixed by AudioComposer once it has a main track, and hasAudioLayer
        // follows whether the composer accepted it.
        if (prepareAudioLayer()) {
            AudioTrack layer = audioMixer.addAudio(asset);
            hasAudioLayer = layer != null;
            return layer;
        }else{
            return null;
        }
    }

    /**
     * 给当前合成器增加一个音频层
     * @param audioFile  音频文件地址
     */
    public AudioLayer addAudioLayer(String audioFile) {

        // With no composer left and no template audio, the file becomes the template audio and
        // null is returned.
        if (audioFile != null && this.audioMixer == null && this.audioSource == null) {
            this.audioSource = audioFile;
            return null;
        }

        if (prepareAudioLayer()) {
            AudioTrack layer = audioMixer.addAudio(audioFile);//按照音频的时长来.
            hasAudioLayer = layer != null;
            return layer;
        }else{
            return null;
        }
    }


    /**
     * Mixes a clip with start, end and duration in microseconds after the main track is ensured.
     */
    public AudioLayer addAudioLayer(String audiofile, long startUs, long endUs, long durationUs) {
        if (prepareAudioLayer()) {
            AudioTrack layer = audioMixer.addAudio(audiofile, startUs, endUs, durationUs);
            hasAudioLayer = layer != null;
            return layer;
        }else{
            return null;
        }
    }

    /**
     * 获取AE模块的音频轨道.
     * 当需要其他音频数据的时候,只需要addXXaudioLayer即可.
     * addAEAudioLayer 和 addxxxAudioLayer 可以同时存在.
     */
    public AudioLayer getAEAudioLayer() {
        // Non-null only while AudioComposer holds a main track; run releases the composer, after
        // which this returns null.
        if (audioMixer != null && audioMixer.hasMainAudio()) {
            return audioMixer.mainAudioLayer;
        }
        return null;
    }

    /**
     * Adding a video layer refreshes the composition length, and takes the video's audio as
     * template audio when AeEngine reports one.
     */
    public AEVideoLayer addVideoLayer(String videoFile) throws IOException {
        if (aeLayers != null) {
            AEVideoLayer videoLayer = aeLayers.addVideoLayer(videoFile);
            if (videoLayer != null) {
                aeDurationUs = this.aeLayers.getDurationUs();
                if(aeLayers.getAudioPath()!=null){
                    audioSource=aeLayers.getAudioPath();
                }
            }
            return videoLayer;
        }
        return null;
    }

    /**
     * 添加视频层数据,同时获取到当前层,主要是每个层都会有不同的数
     * 如背景层,前景层等等.
     */
    public AEMVLayer addMVLayer(String videoFile,String alphaPicFile) {
        // Same as addVideoLayer, for a video paired with an alpha picture file.
        if (aeLayers != null) {
            AEMVLayer mvLayer = aeLayers.addMVLayer(videoFile,alphaPicFile);
            if (mvLayer != null) {
                aeDurationUs = this.aeLayers.getDurationUs();
                if(aeLayers.getAudioPath()!=null){
                    audioSource=aeLayers.getAudioPath();
                }
            }
            return mvLayer;
        }
        return null;
    }

    /**
     * 增加一个位图的层.
     */
    public BitmapLayer addBitmapLayer(Bitmap bitmap) {
        // Bitmap and logo layers pass straight to AeEngine and leave the duration and audio
        // unchanged.
        if (aeLayers != null) {
            return this.aeLayers.addBitmapLayer(bitmap);
        }
        return null;
    }



    public BitmapLayer addBitmapLayer(ArrayList<Bitmap> bitmaps,long durationUs,boolean looping) {
        if (aeLayers != null) {
            return this.aeLayers.addBitmapLayer(bitmaps,durationUs,looping);
        }
        return null;
    }

    public BitmapLayer addLogoLayer(Bitmap bitmap, LSOLayerPosition pos) {
        if (aeLayers != null) {
            return this.aeLayers.addLogoLayer(bitmap, pos);
        }
        return null;
    }

    /**
     * 一般第一个运行准备;
     */
    public boolean isSupport() {
        // Both GL support and encoder support are required.
        return AeCapability.isGLSupported() && AeCapability.isEncoderSupported();
    }



    /**
     * Clears the loop flags at once so the worker leaves preview or export on its next check. When
     * running, a CancelTask thread also waits for audio composition before finishing. The engine
     * is released immediately.
     */
    public void cancel() {
        cancelled.set(true);
        loopActive = false;
        exportMode=false;
        if (running) {
            running = false;
            cancelThread = new Thread(new CancelTask());
            cancelThread.start();
        }

        if(aeLayers!=null){
            aeLayers.release();
        }
    }

    /**
     * Release only cancels, and the garbage-collector finalizer does the same.
     */
    @Override
    public void release() {
       cancel();
    }

    @Override
    public void finalize(){
        release();
    }


    /**********************************获取/设置 参数*****************************************************************/

    public long getAeDurationUs() {

        return this.aeDurationUs;
    }

    public boolean isExportMode() {
        return this.exportMode;
    }

    public boolean isPlaying(){
        return (player!=null) && player.isPlaying();
    }

    public boolean isRunning(){
        return running;
    }

    /**
     * 在预览的时候, 在更新纹理数据的时候,如果没有更新,则会阻塞,设置这个参数,则不会,效果更好一些 .
     * @param yes
     */
    public void setDisablePreviewBuffering(boolean yes){
        this.disablePreviewBuffering=yes;
    }


    public boolean isBuffering(){

        return buffering.get();
    }

    /**
     * Sets the size of the target surface
     */
    public void updateDrawPadSize(int width, int height) {
        // Takes effect on the next runPreviewLoop, where the pad and framebuffer are sized.
        this.padWidth =width;
        this.padHeight =height;
    }

    /**
     * 仅在预览的时候有效.
     * 更改滤镜, 在下一次渲染的时候更新.
     * @param filter
     */
    public void switchFilterTo(final LanSongFilter filter) {
        // A live drawPad takes the filter now; otherwise it waits in the pending fields, and mode
        // 1 makes the single filter win over a pending list.
        if(drawPad !=null){
            drawPad.switchFilterTo(filter);
            return;
        }
        pendingFilterMode=1;
        pendingFilter=filter;
    }

    /**
     * 仅在预览的时候有效.
     * 更改滤镜列表, 在下一次渲染的时候更新.
     * @param list
     */
    public void switchFilterList(final List<LanSongFilter> list) {

        // Same as switchFilterTo but for a list, with mode 2 marking the list as the pending
        // change.
        if(drawPad !=null){
            drawPad.switchFilterList(list);
            return;
        }

        pendingFilterMode=2;
        pendingFilterList =list;
    }


    /**
     * 设置配音内容的音量.(MV类型的和音频的声音.)
     * 可以在运行时调整; 调整他的时候,要调用这里,而不是设置player的.
     * @param vol
     */
    public void setPlayerVolume(float vol) {

        // The volume is stored only when a player exists.
        if (player != null) {
            player.setVolume(vol);
            playerVolume=vol;
        }
    }

    /**
     * 设置预览的时候是否是循环播放, 默认是不循环.
     * @param loop
     */
    public void setPreviewLooping(boolean loop) {
        this.looping = loop;
    }

    /**
     * Entering seek mode pauses the player and marks the resume position as -1. Leaving it seeks
     * the player to the last target in milliseconds, asks the loop to move AeEngine there, and
     * clears the target. For example a target of 3,000,000 µs seeks the player to 3000 ms.
     */
    public void setSeekMode(boolean seekMode) {
        if(player !=null){
            if(seekMode){
                seeking.set(false);
                seekPositionUs=-1;
                player.pause();
            }else{
                seekPositionUs= seekTargetUs;
                seeking.set(true);
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.seekTo((int) seekTargetUs / 1000);
                    player.seekRequested.set(true);
                }
                seekTargetUs =-1;
                lastSeekUs=-1;
            }
        }
        this.seekMode.set(seekMode);
    }

    /**
     * Targets outside 0 to AeEngine's max seek time are ignored; the first valid target enters
     * seek mode and pauses the player, and the loop draws the newest target.
     */
    public void seekToTimeUs(long timeUs) {
        if ((timeUs>=0 && aeLayers!=null) && (timeUs<=aeLayers.getMaxSeekTimeUs())) {

            if(!seekMode.get()){
                seekMode.set(true);
                if (player != null) {
                    player.pause();
                }
            }
            seekTargetUs = timeUs;
        }
    }

    /**
     * 设置导出时的时长, 必须在增加声音前调用.
     * @param durationUs
     */
    public void setCutDurationUS(long durationUs) {
        // Accepted only before a main audio track exists, because that track is built to the cut
        // length; later calls only log.
        if (audioMixer != null && !audioMixer.hasMainAudio()) {
            this.cutDurationUs = durationUs;
            aeLayers.setCutDurationUs(durationUs);
            return;
        }
        LSOLog.e("AECompisition setCutDurationUS error. must call before addAudioLayer(\u589e\u52a0\u58f0\u97f3\u524d\u8c03\u7528)");
    }

    /**
     * 视频导出时的码率, 默认为0,则使用内部默认的码率; 一般在有动画且动画比较复杂时才指定.
     * @param bitrate
     */
    public void setExportBitrate(int bitrate) {
        this.exportBitrate = bitrate;
    }

    public void setSurface(Surface sur) {
        this.surface = sur;
    }

    /**
     * Pauses only when a player exists, and the loop keeps the player paused while the flag is
     * set.
     */
    public void pausePreview() {

        if (player != null) {
            paused.set(true);
            player.pause();
        }}

    public void resumePreview() {

        // Resuming from seek mode goes through setSeekMode(false), so the player and AeEngine jump
        // to the seek target.
        if (seekMode.get()) {
            this.setSeekMode(false);
        } else if (player != null)
            player.resume();

        paused.set(false);
    }

    /*****************************运行过程*****************************************************************/

    @Override
    public void run() {
        try {
            videoWidth = aeLayers.getWidth();
            videoHeight = aeLayers.getHeight();
            frameDurationUs = aeLayers.getFrameIntervalUs();
            aeDurationUs = aeLayers.getDurationUs();
            frameRate = aeLayers.getFrameRate();
            // Several layers are joined into segments before playback.
            if (layerCount > 1) {
                aeLayers.prepareSegments();
            }
            // durationUs keeps the full composition length from before the cut, and is used below
            // to decide whether trimming applies.
            durationUs = aeDurationUs;
            // Frame buffer of w*h*3/2 bytes; for example 1,382,400 for 1280x720.
            frameBuffer = new byte[videoWidth * videoHeight * 3 / 2];

            if (cutDurationUs > 0 && cutDurationUs < aeDurationUs) {
                aeDurationUs = cutDurationUs;
            }

            // There are three audio cases. Extra layers are composed by AudioComposer. Template
            // audio alone is played directly, trimmed to the cut if needed. With no audio at all a
            // silent track of the composition length is composed.
            if (hasAudioLayer) {
                audioMixer.startCompose();
            } else if (audioSource != null) {
                mediaPath = audioSource;
                if (cutDurationUs > 0 && cutDurationUs < durationUs) {
                    aeDurationUs = cutDurationUs;
                    BoxMediaInfo info = new AeMediaInfo(audioSource);
                    //音频比导出时长长时, 截取前面的部分.
                    if (info.prepare() && aeDurationUs < info.aDuration * 1000000f) {
                        AudioEditor editor = new AudioEditor();
                        String srcPath = mediaPath;
                        float durationS = aeDurationUs / 1000000f;
                        if (FileUtils2.fileExist(srcPath) && durationS > 0) {
                            final List<String> cmdlist = new ArrayList<String>();
                            String dstPath = FileUtils2.createWavPath();
                            cmdlist.add("-i");
                            cmdlist.add(srcPath);
                            cmdlist.add("-ss");
                            cmdlist.add("0.0");
                            cmdlist.add("-t");
                            cmdlist.add(String.valueOf(durationS));
                            cmdlist.add("-vn");
                            cmdlist.add("-acodec");
                            cmdlist.add("pcm_s16le");
                            cmdlist.add("-y");
                            cmdlist.add(dstPath);

                            String[] cmds = new String[cmdlist.size()];
                            for (int j = 0; j < cmdlist.size(); j++) {
                                cmds[j] = cmdlist.get(j);
                            }
                            // On success the WAV replaces the source; on failure the WAV is
                            // deleted and the source path becomes null.
                            if (editor.executeVideoEditor(cmds) == 0) {
                                srcPath = dstPath;
                            } else {
                                FileUtils2.deleteFile(dstPath);
                                LSOLog.e("Audio Reverse error. error code:211");
                                srcPath = null;
                            }
                        } else {
                            LSOLog.e("audio process error,return original media.  durationS:"
                                    .concat(String.valueOf(durationS)));
                        }
                        // The chosen path is recorded in tempFiles, and setting hasAudioLayer
                        // keeps ComposeTask from composing.
                        mediaPath = srcPath;
                        tempFiles.add(mediaPath);
                        hasAudioLayer = true;
                    }
                }
                // The composer is not used when only template audio is present, so it is dropped
                // here.
                if (audioMixer != null) {
                    audioMixer.release();
                    audioMixer = null;
                }
            } else {
                audioMixer.addSilentAudio(aeDurationUs / 1000000f);
                audioMixer.startCompose();
                hasAudioLayer = true;
            }

            aeLayers.setEngineCallback(new EngineCallback(this));
            aeLayers.prepare();

            // If the composer is still present, its composed file becomes the played and merged
            // audio and is recorded in tempFiles.
            if (audioMixer != null) {
                mediaPath = audioMixer.getComposedPath();
                audioMixer.release();
                audioMixer = null;
                tempFiles.add(mediaPath);
            }
            audioPath = mediaPath;

            // ComposeTask runs on its own thread, and export joins it before merging.
            composeThread = new Thread(new ComposeTask(this));
            composeThread.start();
            buffering.set(false);

            if (layerUpdateListener != null) {
                aeLayers.setUpdateListener(layerUpdateHandler, new LayerUpdateCallback(this));
            }

            boolean previewDone;
            // A loopActive flag set by startPreview selects preview; from startExport, prepared is
            // signalled at once and the worker goes straight to waiting for export.
            if (loopActive) {
                previewDone = runPreviewLoop();
                loopActive = false;
            } else {
                prepared = true;
                notifySignal();
                previewDone = false;
            }
            buffering.set(false);

            // Completion with no path marks the end of a preview that was neither cancelled nor
            // switched to export.
            if (previewDone && !exportMode && !cancelled.get()) {
                sendCompleted(null);
            }

            //等待开始导出, 或者运行结束.
            boolean exportRequested;
            // After preview, poll every 1 ms until export is requested or running is cleared.
            while (true) {
                exportRequested = exportMode;
                if (exportRequested || !running) {
                    break;
                }
                MediaUtils.sleepMs(1);
            }
            exportStarted = exportRequested;

            // Image loading must finish before frames are exported.
            try {
                joinPrepareThread();
            } catch (Exception e) {
                LSOLog.d("export video use yuv error.");
                glExportOk = false;
            }

            if (exportMode && !cancelled.get()) {
                // exportYuvFrames runs when glExportOk is false or no exportPath exists;
                // exportGlFrames runs when glExportOk is still false afterwards, for example after
                // a YUV failure.
                if (!glExportOk || exportPath == null) {
                    try {
                        exportYuvFrames();
                    } catch (Exception e) {
                        LSOLog.d("export video use yuv error.");
                        glExportOk = false;
                    }
                }
                if (!glExportOk) {
                    exportGlFrames();
                }

                String resultPath;
                if (reverseAudioReady.get() && FileUtils2.fileExist(reversedPath)) {
                    running = false;
                    resultPath = reversedPath;
                    sendCompleted(resultPath);
                } else {
                    // Audio composition must finish before merging; a failed merge keeps the
                    // silent video as the result, while a successful one deletes it.
                    Thread thread = composeThread;
                    if (thread != null) {
                        thread.join();
                    }
                    if (!cancelled.get()) {
                        resultPath = mergeAudio(exportPath, audioPath);
                        if (resultPath == null) {
                            resultPath = exportPath;
                        } else {
                            FileUtils2.deleteFile(exportPath);
                        }
                        running = false;
                        sendCompleted(resultPath);
                    }
                }
            }
            // At the worker's end the feedback is released, and a cancelled run deletes its
            // outputs.
            running = false;
            releaseFeedback();

            if (cancelled.get()) {
                FileUtils2.deleteFile(reversedPath);
                FileUtils2.deleteFile(exportPath);
                exportPath = null;
            }

            // Wait at most 300 ms for the player release started by the preview loop, then signal
            // any waiter.
            Thread releaser = releaseThread;
            if (releaser != null) {
                try {
                    releaser.join(300);
                    releaseThread = null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            notifySignal();
        } catch (Exception e) {
            LSOLog.e("AEComposition run is error!!!".concat(String.valueOf(e)));
            // Any failure reports error 1200 and frees GL, the engine, the player and the image
            // thread; loopActive is cleared and waiters are signalled.
            sendError(1200);
            LayerShader.release();
            if (eglSurface != null) {
                eglSurface.release();
                eglSurface = null;
            }
            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }
            if (aeLayers != null) {
                aeLayers.release();
                aeLayers = null;
            }
            releasePlayer();
            joinPrepareThread();
            releaseFeedback();
            loopActive = false;
            e.printStackTrace();
            notifySignal();
        }
    }

    /**
     * 开始播放主线程
     */
    public boolean startPreview(boolean isLoop) {
        // Starts preview only with a valid Surface and at least one layer. A new worker starts
        // only when none is running, and the call blocks until that worker signals, then returns
        // prepared.
        joinCancelThread();
        if (this.surface == null|| !surface.isValid() ||!aeLayers.hasLayers()) {
            return false;
        } else {
            this.loopPreview = isLoop;
            loopActive = true;
            this.exportMode = false;
            if (!running) {
                signalled = false;
                new Thread(this).start();
                waitForSignal();
            }
            return prepared;
        }
    }

    /**
     * 开始导出视频
     */
    public boolean startExport() {
        // Starts export when at least one layer exists. A running preview switches to export
        // through exportMode; otherwise a new worker is started and awaited. It returns prepared.
        joinCancelThread();
        if (!aeLayers.hasLayers()) {
            return false;
        } else {
            loopActive = false;
            this.exportMode = true;
            if (!running) {
                signalled = false;
                new Thread(this).start();
                waitForSignal();
            }
            return prepared;
        }
    }

    /**
     * Static lock and flag, shared by all instances, that pass readiness from the worker to the
     * caller that started it.
     */
    static private Object lock = new Object();
    static volatile private boolean signalled;
    /**
     * Blocks until signalled is true; interrupts are swallowed and the wait resumes.
     */
    static void waitForSignal() {
        synchronized (lock) {
            while (!signalled) {
                try {
                    lock.wait();
                } catch (InterruptedException ie) {

                }
            }
        }
    }

    /**
     * Sets the flag and wakes one waiter; the flag stays set until a start method clears it.
     */
    static void notifySignal() {
        synchronized (lock) {
            signalled = true;
            lock.notify();
        }
    }
}
