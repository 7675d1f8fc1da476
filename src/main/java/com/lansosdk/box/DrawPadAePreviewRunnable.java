/*
 * Plays a preview of AE-style layers (a JSON animation, an MV colour-plus-mask pair, a video,
 * bitmaps) onto a caller-supplied Surface, on its own render thread, paced by an audio player's
 * position. Callers add layers and audio, set the surface, then call startDrawPad, which spawns a
 * thread on run() and blocks until run reports success or failure. run derives size and frame rate
 * from the layers, mixes or selects audio, sets up EGL, then loops. Each loop advances the layers
 * and draws at most one frame once the audio clock enters a new frame index. The stop methods
 * clear running and wait until the render thread has freed its GL and audio resources and
 * signalled.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.lansosdk.LanSongAe.LSOAeDrawable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * AE预览,用于同时播1个json层(含mv层或者video视频层),或者1个mv层,或者1个video视频层.
 */
public class DrawPadAePreviewRunnable extends DrawPad implements Runnable {

    /**
     * Together with frameSignaled this forms a one-shot handshake: a caller clears the flag,
     * triggers the render thread, then waits in awaitFrameSignal until signalFrameReady sets it.
     */
    final Object frameLock = new Object();   //渲染锁.
    volatile boolean frameSignaled = false;

    private EglCore3 eglCore;   //egl的核心库

    /**
     * Result handed back by startDrawPad; run sets it before every signal it sends.
     */
    private boolean startedOk = false;
    /**
     * Volatile because the stop methods clear it from another thread; the render loop treats false
     * as a request to tear down.
     */
    volatile boolean running = false;

    /**
     * Set only by the cancel paths; when true, teardown skips postCompleted, so a cancelled
     * preview reports no completion.
     */
    volatile boolean cancelRequested=false;

    /**
     * Zero means "not yet known"; run then takes the size from the MV or JSON layers.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Counter for the fallback timestamp in nextFrameTimeUs, used only when an MV layer reports a
     * pts of 0.
     */
    private long frameCounter = 0l;

    /**
     * Zero means run picks the rate from the layers, falling back to 15.
     */
    private int frameRate = 0;

    /**
     * MV and JSON layers set this only while it is still 0, so the first one added wins;
     * addVideoLayer always overwrites it.
     */
    private long durationUs = 0;
    /**
     * Microseconds per frame; addAeLayer sets it from the JSON rate, and run recomputes it from
     * frameRate before drawing.
     */
    private long frameIntervalUs=60000L;
    private EglSurface eglWindow;
    private Surface outputSurface=null;

    /**
     * Guards the read in getCurrentFrame; the render loop writes currentFrame without taking it.
     */
    private final Object frameNumberLock = new Object();

     private AudioComposer audioComposer=null;

     private AudioPlayer2 audioPlayer=null;

    /**
     * Single source whose audio is played directly when no mixing is needed; a segmented audio add
     * clears it.
     */
    private String audioSourcePath=null;

    private long startTimeMs=0;

    /**
     * Set once the caller adds extra audio, which makes run play the composer's mixed result
     * instead of the single source.
     */
    private boolean hasAddedAudio=false;

    /**
     * -1 means no frame has been drawn yet, so the first pass of the render loop draws without
     * consulting the audio clock.
     */
    private long  lastPtsUs=-1;

    private AEVideoLayer  videoLayer;
    /**
     * Frame index derived from the audio player's position; only increases, and drives each drawn
     * frame's pts.
     */
    private  int currentFrame=0;

    private Context context;

    private ArrayList<Layer> layers;

    private float bgRed=0f;
    private float bgGreen=0f;
    private float bgBlue=0f;
    private boolean hasMvLayer=false;   //如果添加了mv层.则置位true

    private boolean hasAeJsonLayer=false;  //如果添加了ae json层,则置位true;

    /**
     * File produced by the audio composer; every stop path deletes it.
     */
    String mixedAudioPath=null;
    OnDrawPadCancelAsyncListener cancelListener;

     public DrawPadAePreviewRunnable(Context  ctx) {
        super(ctx);
        this.context = ctx;
        layers = new ArrayList<>();

        audioPlayer=new AudioPlayer2(ctx);
        audioComposer=new AudioComposer();

    }



     /**
      * Needs a known duration (add an AE, MV or video layer first): ensureAudioReady may have to
      * build a silent main track of that length. Returns null otherwise.
      */
     public AudioLayer  addAudioLayer(String audioPath ){
        if(ensureAudioReady()){
            hasAddedAudio=true;
            return audioComposer.addAudioLayer(audioPath);
        }
        return null;
    }

     /**
      * Adds a time-ranged segment of the file to the mix. Clearing audioSourcePath keeps run from
      * playing the original source directly, so the mixed file is used.
      */
     public AudioLayer  addAudioLayer(String audioPath ,long vStartUs,long vEndUs,long startTimeUs){
        if(ensureAudioReady()){
            audioSourcePath=null;

            hasAddedAudio=true;
            return audioComposer.addAudioSegment(audioPath,vStartUs,vEndUs,startTimeUs);
        }
         return null;
    }

    /**
     * Returns true when main audio already exists. Otherwise it creates a silent main track from
     * durationUs, e.g. 5,000,000 µs becomes 5.0 s. Returns false only when the duration is still
     * 0.
     */
    private  boolean ensureAudioReady() {
        if( audioComposer!=null && (!audioComposer.hasMainAudio())){
            if(durationUs>0){
                audioComposer.createMainAudio(durationUs/1000000f);
                return true;
            }else{
                LSOLog.e("please add AE export files first!!");
                return false;
            }
        }
        return true;
    }

     /**
      * Both files must prepare successfully, and the pad must not be running. Audio comes from the
      * colour file first. If only the mask has audio, it is added to the composer but
      * audioSourcePath stays unset, so playback then uses the mixed output.
      */
     public AEMVLayer addMVLayer(String colorSrc, String maskSrc) {
        BoxMediaInfo colorInfo = new BoxMediaInfo(colorSrc);
        BoxMediaInfo  alphaInfo = new BoxMediaInfo(maskSrc);

        if (!colorInfo.prepare() || !alphaInfo.prepare()||running) {
            LSOLog.w("drawPadAePreview  add mvLayer  error");
            return null;
        }


        AEMVLayer layer = new AEMVLayer(colorInfo, alphaInfo);
        layers.add(layer);
        hasMvLayer=true;

        if(colorInfo.hasAudio()){    //如果有音频,则增加.
            this.audioComposer.addMainAudio(colorSrc);
            audioSourcePath=colorSrc;
        }else if(alphaInfo.hasAudio()){
            this.audioComposer.addMainAudio(maskSrc);
        }


        if(durationUs==0){
            // vDuration is in seconds, e.g. 4.5 becomes 4,500,000 µs.
            durationUs=(long)(colorInfo.vDuration*1000000);
        }
        return layer;
    }

     /**
      * The pad size follows the video's dimensions, and its duration replaces any earlier one. A
      * probe failure, or any exception while building the layer, surfaces as IOException.
      */
     public AEVideoLayer addVideoLayer(String videoPath) throws IOException {
        AudioProbe audioPro=new AudioProbe(videoPath);
        if(!audioPro.prepare()){
            throw new IOException("input File error. please MediaInfo.checkFileReturnString(xxx):"+videoPath);
        }

        try {
            videoWidth=audioPro.getWidth();
            videoHeight=audioPro.getHeight();
            videoLayer=new AEVideoLayer(audioPro,videoWidth,videoHeight,null,DrawPadUpdateMode.AUTO_FLUSH);
            layers.add(videoLayer);
            durationUs=(long)(audioPro.vDuration*1000000);

            if(audioPro.hasAudio()  ){
                this.audioComposer.addMainAudio(videoPath);
                audioSourcePath=videoPath;
            }
        }catch (Exception e){
            throw new IOException("input File error. please MediaInfo.checkFileReturnString(xxx):"+videoPath);
        }
        return videoLayer;
    }

    public int getCurrentFrame() {
        synchronized (this.frameNumberLock) {
            return this.currentFrame;
        }
    }

     public long getDurationUS() {
        return this.durationUs;
    }

     /**
      * Only useful before start: run releases the composer and sets it to null, after which this
      * returns null.
      */
     public AudioLayer getAEAudioLayer(){
        if(audioComposer!=null && audioComposer.hasMainAudio()){
            return audioComposer.mainAudioLayer;
        }
        return null;
    }


     public void setPlayerVolume(float vol) {
        if(audioPlayer!=null){
            audioPlayer.setVolume(vol);
        }
    }

     /**
      * Rejected while running or when the drawable has no composition. The duration converts ms to
      * µs (2000 ms becomes 2,000,000 µs). The interval comes from the JSON rate, e.g. 25 fps gives
      * 40,000 µs, though run recomputes it from frameRate.
      */
     public AEJsonLayer addAeLayer(LSOAeDrawable aeDrawable) {
        if(running || aeDrawable==null|| aeDrawable.getAeDrawable().getComposition()==null){
            return null;
        }
        if(durationUs==0){
            durationUs=aeDrawable.getAeDrawable().getDurationMs()*1000;
        }
        AEJsonLayer aeLayer=new AEJsonLayer(aeDrawable.getAeDrawable(),
                aeDrawable.getAeDrawable().getComposition().getWidth(),
                aeDrawable.getAeDrawable().getComposition().getHeight());

        this.frameIntervalUs=(long)(1000000f/ aeDrawable.getJsonFrameRate());

        hasAeJsonLayer=true;
        layers.add(aeLayer);
        return aeLayer;
    }

     /**
      * Bitmap layers add no duration, size or frame rate; they are simply drawn on top in list
      * order.
      */
     public BitmapLayer addBitmapLayer(Bitmap bitmap) {
        if (bitmap == null||bitmap.getWidth()<=0||bitmap.getHeight()<=0) {
            return null;
        }

        BitmapLayer layer = new BitmapLayer(bitmap);

        layers.add(layer);
        return layer;
    }


    /**
     * 设置背景颜色
     */
     public void setbackgroundColor(float r,float g,float b) {
        // Used by LayerShader.clear each frame, with alpha 0.
        this.bgRed=r;
        this.bgGreen=g;
        this.bgBlue=b;
    }

    @Override
    public void finalize() {
        this.release();
    }


    /**
     * Prepares and syncs every layer for the next frame, taking the pts of the last MV layer in
     * the list. If that pts is 0, it builds a time from the counter instead: rate 0 falls back to
     * 25, so counter 3 gives 3*1,000,000/25 = 120,000 µs. run discards the return value and calls
     * this only to advance the layers.
     */
    private long nextFrameTimeUs() {
        long nextTimeUs=-1;
        for (Layer lay : layers) {
            if(lay instanceof AEMVLayer){
                nextTimeUs=((AEMVLayer) lay).getFramePtsUs();
            }
            lay.prepareFrame();
            lay.syncFrame();
        }

        if(nextTimeUs==0){
            int  rate=this.frameRate;
            if(rate<=0){
                rate=25;
            }
            nextTimeUs=((frameCounter*1000000)/ rate);
            frameCounter++;
        }
        return nextTimeUs;
    }

    public void setSurface(Surface surface) {
        this.outputSurface = surface;
    }


    /**
     * Sets the flag under the lock, so a waiter that checks it afterwards cannot miss the notify.
     */
    private void signalFrameReady() {
        synchronized (this.frameLock) {
            this.frameSignaled = true;
            this.frameLock.notify();
        }
    }
    /**
     * Blocks until the flag is set; callers clear it before triggering the render thread. An interrupt
     * does not end the wait (it is set again on the thread once the wait is over), so the render thread
     * must always signal on every exit it takes.
     */
    private void awaitFrameSignal() {
        boolean interrupted = false;
        synchronized (this.frameLock) {
            while ( ! this.frameSignaled) {
                try {
                    this.frameLock.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Blocking cancel: the flag is cleared before checking running so the wait below only returns
     * on the render thread's exit signal. Calling it from the render thread itself would wait
     * forever.
     */
    public void cancelDrawPad() {
        this.frameSignaled = false;
        if (this.running) {
            cancelRequested=true;
            this.running = false;
            awaitFrameSignal();
        }
        FileUtils2.deleteFile(mixedAudioPath);  //删除混合之后的音频文件.
        this.running = false;
    }


     /**
      * Non-blocking cancel: the wait happens on a new thread and the listener fires after
      * teardown. When not running, nothing happens, and the listener is not called.
      */
     public void cancelWithAsync(OnDrawPadCancelAsyncListener listener) {
        cancelListener=listener;
        if (this.running) {
            frameSignaled = false;
            Thread thread = new Thread(new CancelTask(this));
            thread.start();
        }
    }

    /**
     * Holds the pad weakly, so a pending cancel does not keep it reachable; if it has already been
     * collected, the task does nothing.
     */
    private static class CancelTask implements Runnable {
        private final WeakReference<DrawPadAePreviewRunnable> mDrawPadRef;

        CancelTask(DrawPadAePreviewRunnable t) {
            this.mDrawPadRef = new WeakReference<DrawPadAePreviewRunnable>(t);
        }

        @Override
        public void run() {
            DrawPadAePreviewRunnable t = this.mDrawPadRef.get();
            if (t != null) {
                if (t.running) {
                    t.cancelRequested = true;
                    t.running = false;
                    t.awaitFrameSignal();
                }
                FileUtils2.deleteFile(t.mixedAudioPath);  //删除混合之后的音频文件.
                t.running = false;
                if(t.cancelListener!=null){
                    t.cancelListener.onSuccess();
                }
            }
        }
    }

    /**
     * Like cancelDrawPad but without cancelRequested, so the render thread still posts completion
     * as it exits.
     */
    @Override
    public void releaseDrawPad() {
        this.frameSignaled = false;
        if(this.running){
            this.running=false;
            awaitFrameSignal();
        }
        FileUtils2.deleteFile(mixedAudioPath);  //删除混合之后的音频文件.
        this.running = false;
    }

    /**
     * Only stores the size; run applies it on its next start, since non-zero values skip the
     * layer-based lookup.
     */
    @Override
     public void updateDrawPadSize(int w, int h) {
        this.videoWidth = w;
        this.videoHeight = h;
    }

    /**
     * Blocks until run signals, either after setup or from any early exit. If already running, it
     * just returns the last startedOk.
     */
    @Override
    public boolean startDrawPad() {
        if (!this.running) {
            this.frameSignaled = false;
            Thread thread = new Thread(this);
            thread.start();
            awaitFrameSignal();
        }
        return this.startedOk;
    }

    @Override
    public void stopDrawPad() {
        this.releaseDrawPad();
    }


     public boolean isRunning() {
        return this.running;
    }

    /**
     * Each early return below signals before leaving, otherwise startDrawPad would wait forever.
     */
    @Override
    public void run(){
        if(layers.size()==0){
             this.startedOk = false;
             this.signalFrameReady();
            return;
         }

         if (this.outputSurface == null || !this.outputSurface.isValid() ) {
            this.startedOk = false;
            this.signalFrameReady();
            return;
        }
         // When several MV or JSON layers exist, the last one in list order decides the size.
         if(videoWidth==0 || videoHeight==0){
             for (Layer lay : layers) {
                 if(lay instanceof AEMVLayer){
                     videoWidth=((AEMVLayer) lay).mvWidth;
                     videoHeight=((AEMVLayer) lay).mvHeight;
                 }
                 if(lay instanceof AEJsonLayer){
                     videoWidth=((AEJsonLayer) lay).jsonWidth;
                     videoHeight=((AEJsonLayer) lay).jsonHeight;

                 }

             }
         }
        if( videoWidth == 0|| videoHeight == 0 ){
            this.startedOk = false;
            this.signalFrameReady();
            return;
        }
        super.updateDrawPadSize(videoWidth,videoHeight);

        for (Layer lay : layers) {
            lay.setDrawPadSize(videoWidth, videoHeight);
        }

        // Rate priority: video (truncated), then the first MV layer (rounded, 29.97 becomes 30),
        // then the first JSON layer (rounded).
        if(videoLayer!=null){    //如果是视频，则使用视频的帧率
            if(frameRate==0){
                frameRate =(int)videoLayer.mediaInfo.vFrameRate;
            }
        }else  if(hasMvLayer){                //如果带mv,则使用mv的帧率
            for (Layer lay : layers) {
                if(lay instanceof AEMVLayer){
                    frameRate=(int)(((AEMVLayer) lay).mediaInfo.vFrameRate+0.5f);
                    break;
                }
            }
        }else if(hasAeJsonLayer){              //如果未带mv,则使用json的帧率
            for (Layer drawLayer : layers) {

                if(drawLayer instanceof AEJsonLayer){
                    this.frameRate=(int)(((AEJsonLayer) drawLayer).getDrawable().getComposition().getFrameRate()+0.5f);
                    break;
                }
            }
        }

         if(frameRate==0){
             LSOLog.w("enc frame rate is 0; setting to 15");  //如果帧率为0. 则采用经典值
             frameRate=15;
         }
         // Integer division, e.g. 30 fps gives 33,333 µs per frame.
         frameIntervalUs=1000000 / frameRate;


        try{

            // A silent main track is created if no layer supplied audio, then all audio layers are
            // processed into one result.
            if(this.audioComposer!=null ){
                if(!audioComposer.hasMainAudio()){
                    audioComposer.createMainAudio(durationUs/1000000f);
                }
                audioComposer.startProcess();    //把所有的音频进行处理.
            }



            this.cancelRequested=false;
            this.eglCore = new EglCore3(1);

            if (outputSurface != null) {
                this.eglWindow = new EglSurface(this.eglCore, this.outputSurface);
                this.startedOk = this.eglWindow.isCreated();

                if ( !this.startedOk) {//如果创建EGLsurface失败;
                    if (this.eglCore != null) {
                        this.eglCore.release();
                        this.eglCore = null;
                    }

                    this.signalFrameReady();
                    return;
                }
            }


            // The EGL context must be current before the framebuffer, shader and layer GL objects
            // are created on this thread.
            this.eglWindow.makeCurrent();
            FrameBufferHelper.setSize( videoWidth, videoHeight);
            FrameBufferHelper.init();
            LayerShader.init();

            for (Layer lay : layers) {
                lay.initGL();
                lay.setScaledValue(scaledWidth,scaledHeight);
            }

            startTimeMs =System.currentTimeMillis();
             running=true;
            this.startedOk = true;


            // Plays the source file directly only when one exists, no extra audio was added and
            // the main layer needs no mix; otherwise plays the composer's result file. The
            // composer is released on both branches.
            if( audioSourcePath!=null  && !hasAddedAudio
                    && audioComposer!=null && (!audioComposer.mainAudioLayer.needsMix)){  //如果没有分时间段添加音频,那么, 就用mv层合适音频.
                audioComposer.release();
                audioComposer=null;
            }else{
                if(audioComposer!=null){
                    mixedAudioPath=audioComposer.getResultPath();
                    audioComposer.release();  //释放掉.
                    audioComposer=null;
                }
            }

            running=true;
            // startDrawPad returns true from here; from now on, only this thread touches GL and
            // the audio player.
            signalFrameReady();


            if(mixedAudioPath!=null){
                audioPlayer.setDataSource(mixedAudioPath);
                audioPlayer.start();
            }else if(audioSourcePath!=null){
                audioPlayer.setDataSource(audioSourcePath);
                audioPlayer.start();
            }

            while (true) {
                this.nextFrameTimeUs();

                // Allows one draw per layer advance; after a draw the inner loop re-checks the end
                // conditions once, then breaks to advance the layers again.
                boolean canDraw = true;   //每取一次帧时间,最多绘制一帧.
                while (true) {
                    boolean shouldEnc;
                    boolean shouldRelease = false;


                    // The loop ends on a stop request, on audio completion, or on the end of the
                    // video, else the first JSON layer, else (with no JSON) the first MV layer.
                    if(running && !cancelRequested){
                        if(!audioPlayer.isCompleted){   //如果没有播完,
                            if(videoLayer!=null){  //如果有视频,视频结束了,也要结束
                                if(videoLayer.isEnd()){
                                    shouldRelease=true;
                                }
                            }else{
                                boolean hasJsonLayer = false;
                                for (Layer drawLayer : layers) {
                                    if(drawLayer instanceof AEJsonLayer){
                                        shouldRelease=((AEJsonLayer) drawLayer).isPlayEnd();
                                        hasJsonLayer=true;
                                        break;
                                    }
                                }
                                if(!hasJsonLayer){
                                    for (Layer lay : layers) {
                                        if(lay instanceof AEMVLayer){
                                            shouldRelease=((AEMVLayer)lay).isPlayEnd();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        else{  //进度超过播放锚点.
                            shouldRelease=true;
                        }

                    }else{
                        shouldRelease=true;
                    }

                    // Layer GL objects are released while the context is still valid, then the
                    // surface, the pad, the core and the player. The signal comes last, so a
                    // waiting stopper resumes only after everything is freed.
                    if(shouldRelease){   //如果应该结束了.
                        for (Layer lay : layers) {
                            lay.releaseGL();
                        }
                        videoLayer=null;
                        running=false;

                        if (this.eglWindow != null) {
                            this.eglWindow.release();
                            this.eglWindow = null;
                        }

                        super.release();

                        if (this.eglCore != null) {
                            this.eglCore.release();
                            this.eglCore = null;
                        }

                        if(audioPlayer!=null){
                            audioPlayer.stop();
                            audioPlayer.release();
                            audioPlayer=null;
                        }
                        postThreadEnd();
                        if(!cancelRequested)
                        {
                            postCompleted();
                        }
                        signalFrameReady();
                        return;
                    }

                    if(lastPtsUs==-1){
                        shouldEnc=true;
                        lastPtsUs=0;
                    }else{
                        // Frame index from the audio clock, e.g. 1234 ms at 40,000 µs gives
                        // 1,234,000/40,000 = 30. Frames skipped by a jump in the clock are never
                        // drawn individually.
                        int newFrame=(int)(audioPlayer.getCurrentPositionMs()*1000/frameIntervalUs);
                        if(newFrame>currentFrame){
                            shouldEnc=true;
                            currentFrame=newFrame;
                        }else{
                            shouldEnc=false;
                        }
                    }

                    if(shouldEnc && canDraw){
                        // Each frame's pts is its index times the interval; setPresentationTime
                        // takes nanoseconds, hence the extra ×1000.
                        long ptsUs=(long)currentFrame*frameIntervalUs;

                        if ( !LayerShader.clear(this.bgRed, this.bgGreen, this.bgBlue, 0f, 3)) {
                            // On a failed clear the error is posted, the layers are not drawn, and
                            // the buffers are still swapped.
                            postError(1204);
                        }else{
                            for(Layer lay : layers){
                                lay.beforeDraw();
                                lay.draw(ptsUs);
                            }

                            LayerShader.finish();
                            postFrame(ptsUs);
                        }

                        this.eglWindow.setPresentationTime(ptsUs*1000);
                        this.eglWindow.swapBuffers();
                        canDraw=false;
                        // Re-runs the end checks. If the clock has advanced yet again,
                        // currentFrame is updated without drawing before the loop breaks.
                        continue;
                    }
                    if(!canDraw){
                        break;
                    }
                    // Audio has not reached the next frame yet; poll again after 1 ms.
                    JNILibLoader.sleepMs(1);
                }
            }

        }catch(Exception e){
            // Mirrors the normal teardown, posts error 1200, clears running and startedOk, and
            // signals, so neither startDrawPad nor a stopper stays blocked.
            LSOLog.e("DrawPadAePreview run is error!!!", e);
            postError(1200);
            if (this.eglWindow != null) {
                for (Layer lay : layers) {
                    lay.releaseGL();
                }
            }
            LayerShader.release();
            if (this.eglWindow != null) {
                this.eglWindow.release();
                this.eglWindow = null;
            }

            if (this.eglCore != null) {
                this.eglCore.release();
                this.eglCore = null;
            }

            if(audioPlayer!=null){
                audioPlayer.stop();
                audioPlayer.release();
                audioPlayer=null;
            }
            this.running = false;
            this.startedOk = false;
            e.printStackTrace();
            signalFrameReady();

        }
    }



}
