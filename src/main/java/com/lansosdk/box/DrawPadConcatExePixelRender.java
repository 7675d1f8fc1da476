/*
 * Renders a timeline of concatenated clips and timed overlay layers into an off-screen EGL pbuffer
 * on its own thread. Each frame is read back as RGBA, converted to YUV420 semi-planar and fed to a
 * VideoEncoder, and any mixed audio is then merged into the result. setup() starts the thread and
 * blocks until GL, the encoder and the buffers exist. Concat methods append clips to the
 * TimelineClock, while add methods place overlays at times the caller gives; layers added from
 * other threads are queued as pending until the render thread applies them. startExport() ends the
 * idle loop so frames from 0 to the timeline duration are encoded, and cancel() makes run() delete
 * its outputs instead of reporting them.
 */
package com.lansosdk.box;

import android.content.Context;
import android.opengl.GLES20;

import com.lansosdk.LanSongAe.color.YuvConverter;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DrawPadConcatExePixelRender extends ListenerFeedback implements Runnable{
    private int canvasWidth, canvasHeight;
    /**
     * Defaults to 40000 µs per frame. run() recomputes it from frameRate when export starts, e.g.
     * 30 fps gives 1000000/30 = 33333 µs after integer division.
     */
    private long frameDurationUs = 1000 * 1000 / 25;

    /**
     * Monitor and flag for the handshake in which setup() waits on the caller's thread until run()
     * calls signalReady() after initialising or failing.
     */
    private final Object lock = new Object();
    private volatile boolean frameReady = false;
    /**
     * Holds the canceller thread started by cancel(); startExport() joins it before ending the
     * idle loop.
     */
    Thread exportThread=null;
    /**
     * concatLayers hold clips laid end to end on the TimelineClock. overlayLayers hold layers
     * shown over a caller-given time range, and each frame draws them after the concat layers.
     */
    private LayerList concatLayers;
    private LayerList overlayLayers;

    private AudioMixer audioMixer;
    private int frameRate = 25;// 默认25fps.

    private EglCore2 eglCore;
    /**
     * Set by setup() before the thread starts and cleared by run() when it finishes or fails. The
     * encoding loop checks it before each frame.
     */
    AtomicBoolean running = new AtomicBoolean(false);

    private boolean started=false;
    private boolean checkDrawPadSize = true;        // 是否检测宽高. 默认检测
    private boolean checkBitRate = true;             // 是否检测码率.
    /**
     * Default bitrate. run() passes it through MediaUtils.checkBitrate unless setNotCheckBitRate()
     * was called.
     */
    private int encodeBitrate=3145728;  //编码码率

    private boolean hasAudio=false;
    private  VideoEncoder encoder;
    private PixelReader pixelReader=null;
    private IntBuffer pixelBuffer;
    private int errorCount=0;
    /**
     * Readback and conversion buffers, sized in run() from the aligned canvas: RGBA rows at the
     * reader's row stride, a full-size Y plane, a half-size UV plane, and the joined Y+UV frame
     * handed to the encoder.
     */
    private byte[]  rgbBuffer=null;
    private byte[]  yBuffer=null;
    private byte[]  uvBuffer=null;

    private byte[]  yuvBuffer=null;

    /**
     * Set by cancel(). After the loops end, run() reads it to choose between deleting the outputs
     * and reporting the finished file.
     */
    private  AtomicBoolean cancelRequested=new AtomicBoolean(false);
    private String  tempPath;
    private TimelineClock timer=null;

    /**
     * The thread executing run(). The add methods compare against it to decide between
     * initialising a layer's GL state at once and queuing it.
     */
    private Thread renderThread;

     private boolean isRenderThread() {
        return Thread.currentThread() == renderThread;
    }

    /**
     * Blocks until signalReady() sets frameReady, and the while loop re-checks the flag after
     * every wakeup. An interrupt does not cut the wait short; it is remembered and re-raised
     * afterwards so the caller's thread still sees it.
     */
    final void waitUntilReady() {
        boolean interrupted = false;
        synchronized (lock) {
            while (! frameReady) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * notify() wakes one waiter, matching the single setup() caller. frameReady stays true, so
     * later calls to waitUntilReady() return at once.
     */
    private void signalReady() {
        synchronized (lock) {
            frameReady = true;
            lock.notify();

        }
    }

    public boolean isRunning() {
        return running.get();
    }

    /**
     * Stays true while run() sits in its idle loop applying and decoding layers; startExport()
     * clears it to begin encoding.
     */
    private AtomicBoolean keepRunning = new AtomicBoolean(true);
    public DrawPadConcatExePixelRender(Context ctxt, int width, int height)
    {
        timer=new TimelineClock();
        canvasWidth = width;
        canvasHeight = height;
        audioMixer=new AudioMixer();
        concatLayers=new LayerList();
        overlayLayers=new LayerList();
    }

    /**
     * 开启一个后台线程, 并等待线程准备好.
     * @return true 表示线程已运行, false表示线程未运行.
     */
    public boolean setup() {
        // Starts a thread only when none is running; otherwise it returns false without waiting.
        // The result is started, which run() sets to true only after all GL and encoder setup has
        // succeeded.
        if (! running.get()) {
            keepRunning.set(true);
            running.set(true);
            frameReady = false;
            new Thread(this).start();
            waitUntilReady();
            return  started;
        } else {
            return false;
        }
    }

    /**
     * 释放资源,
     * 如果线程正在运行过程中, 将停止正在运行的线程,并非等待运行完成.
     */
    @Override
    public void release() {
        // Cancels a running export and returns without waiting for the render thread to finish.
        if (running.get()) cancel();
    }

    @Override
    public void finalize()
    {
        release();
    }
    /**
     * 运行过程中, 当前录制器被中途停止.
     */
    public void cancel() {
        if (running.get()) {
            running.set(true);
            cancelRequested.set(true);

            // The export loop and encoder shutdown stay in run(). If startExport() is called
            // later, it joins the canceller thread created here.
            exportThread = new Thread(new PixelRenderCanceller(this));
            exportThread.start();
        }
    }

    public void setFrameRate(int rate){
        // Rates outside 15..30 are ignored, e.g. 60 leaves the current value (default 25).
        if(rate>=15 && rate<=30){
            this.frameRate=rate;
        }
    }
    /**
     * 设置 编码码率, 建议此项不设置.由内部根据宽高自行计算大小
     * 但是如果你的视频偏模糊,可将此值设置大一点(比如3000*1000);
     * @param bitrate
     */
    public void setEncodeBitrate(int bitrate){
        // Values of 1048576 or less are ignored and the current bitrate is kept.
        if(bitrate>1048576){
            this.encodeBitrate=bitrate;
        }
    }

    public void setNotCheckBitRate(){
        this.checkBitRate = false;
    }
    public void setNotCheckDrawPadSize(){
        this.checkDrawPadSize = false;
    }
    /**
     * 添加一个音频.
     * @return audioLayer 音频图层, 资源为空时返回null.
     */
    public AudioLayer addAudioLayer(LSOAudioAsset audioAsset,long overLapUs, long cutStartUs, long cutDurUs) {
        if(audioAsset!=null){
               // The audio goes only to the AudioMixer, not to a layer list; the mixed track is
               // merged into the video after encoding.
               return  audioMixer.addAudio(audioAsset.getAudioPath(), overLapUs,cutStartUs, cutDurUs);
        }else{
            return null;
        }
    }

    /**
     *  添加一个 动画图像 图层, 在指定的时间段内显示.
     */
    public GifLayer addGifLayer(LSOGifAsset gifAsset,long overLapUs, long cutDurUs){

        GifLayer gifLayer=new GifLayer(gifAsset.gifPath,canvasWidth,canvasHeight);
        gifLayer.pixelRenderMode=true;
        // On the render thread the layer gets its GL state at once. From any other thread it is
        // queued and prepared asynchronously, and applyPending() in run() later moves it into the
        // list.
        if (isRenderThread()) {
            gifLayer.initGl();
            overlayLayers.addLayer(gifLayer);
        } else {
            overlayLayers.addPendingLayer(gifLayer);
            gifLayer.prepareAsync();
        }
        gifLayer.addDisplayTimeRange(overLapUs, cutDurUs);
        return gifLayer;
    }
    // 根据路径方式添加Gif图层
    public GifLayer addGifLayer(String gifFilePath,long overLapUs, long cutDurUs){

        GifLayer gifLayer=new GifLayer(gifFilePath,canvasWidth,canvasHeight);
        if (isRenderThread()) {
            gifLayer.initGl();
            overlayLayers.addLayer(gifLayer);
        } else {
            overlayLayers.addPendingLayer(gifLayer);
            gifLayer.prepareAsync();
        }
        gifLayer.pixelRenderMode=true;
        gifLayer.addDisplayTimeRange(overLapUs, cutDurUs);
        return gifLayer;
    }

    /**
     *  添加一个canvas层
     */
    public CanvasLayer addCanvasLayer(){
        // Unlike the other overlay methods, this sets no display time range on the layer.
        CanvasLayer canvaslayer = new CanvasLayer(canvasWidth, canvasHeight, null, DrawPadUpdateMode.AUTO_FLUSH);
        if (isRenderThread()) {
            canvaslayer.initGl();
            overlayLayers.addLayer(canvaslayer);
        } else {
            overlayLayers.addPendingLayer(canvaslayer);
            canvaslayer.prepareAsync();
        }
        canvaslayer.pixelRenderMode=true;
        return canvaslayer;
    }

    /**
     * 添加一个图片图层, 在指定的时间段内显示.
     * @param bitmapAsset
     * @param overLapUs
     * @param cutDurUs
     * @return
     */
    public BitmapLayer addBitmapLayer(LSOBitmapAsset bitmapAsset,long overLapUs, long cutDurUs) {

        // A null asset only logs a warning and returns null.
        if(bitmapAsset!=null){
            BitmapLayer bitmapLayer = new BitmapLayer(bitmapAsset, canvasWidth, canvasHeight, null, DrawPadUpdateMode.AUTO_FLUSH);

            if (isRenderThread()) {
                bitmapLayer.initGl();
                overlayLayers.addLayer(bitmapLayer);
            } else {
                overlayLayers.addPendingLayer(bitmapLayer);
                bitmapLayer.prepareAsync();
            }

            bitmapLayer.pixelRenderMode=true;
            bitmapLayer.addDisplayTimeRange(overLapUs, cutDurUs);
            return bitmapLayer;
        }else{
            LSOLog.w("addBitmapLayer error byteBuffer is null");
            return null;
        }
   }

    /**
     * 把一个图片拼接到时间轴的末端.
     * @param bitmapAsset
     * @param cutDurUs
     * @return
     */
    public BitmapLayer concatBitmapLayer(LSOBitmapAsset bitmapAsset, long cutDurUs){
        if(bitmapAsset!=null){
            BitmapLayer bitmapLayer=new BitmapLayer(bitmapAsset, canvasWidth,canvasHeight, null, DrawPadUpdateMode.AUTO_FLUSH);
            // Concat layers are always queued, even on the render thread; applyPending() in run()
            // is what moves them into the list.
            concatLayers.addPendingLayer(bitmapLayer);
            bitmapLayer.prepareAsync();
            // timer.append() returns the clip's start time, and getDurationUs() read right after
            // it is the new timeline end, which becomes the clip's end. 1000000 is passed in the
            // position where concatVideoLayer passes its overlap time.
            bitmapLayer.setDisplayTimeRange(timer.append(cutDurUs, 1000000L), timer.getDurationUs());
            bitmapLayer.pixelRenderMode=true;
            return bitmapLayer;
        }else{
            LSOLog.w("addBitmapLayer error byteBuffer is null");
            return null;
        }
    }

    /**
     * 把一个视频文件拼接到时间轴的末端, 增加的视频可以通过option的配置,来决定视频是否和其他片段有叠加,来实现转场效果.<br/>
     * @param videoAsset 需要拼接的视频,
     * @param vOption 关于视频的配置, 为null时使用默认配置
     * @return VideoConcatLayer
     */
    public VideoConcatLayer concatVideoLayer(LSOVideoAssetOld videoAsset,LSOVideoOption2 vOption) {

        if(videoAsset!=null){
            LSOVideoOption2 videoOption=vOption;
            // A null option falls back to a default LSOVideoOption2, so the cut, overlap and audio
            // fields below can always be read.
            if(videoOption==null){
                videoOption=new LSOVideoOption2();
            }

            VideoConcatLayer videoLayer=new VideoConcatLayer(videoAsset,videoOption,true,canvasWidth,canvasHeight);
            concatLayers.addPendingLayer(videoLayer);
            videoLayer.prepareAsync();
            videoLayer.pixelRenderMode=true;
            // The clip's length on the timeline is the asset duration after cutting by cutStartUS
            // and cutEndUS. Appending that length yields the start time, and the timeline end read
            // right after it is the end time.
            long videoTimeUs=MediaUtils.getCutDurationUs(videoAsset.getDurationUs(), videoOption.cutStartUS, videoOption.cutEndUS);
            long startUs=timer.append(videoTimeUs,videoOption.overLapTimeUS);
            long endUs=timer.getDurationUs();

            videoLayer.addDisplayTimeRange(startUs,endUs );
            // The same start/end pair serves as both the display range and the concat range.
            videoLayer.setConcatRange(startUs,endUs);  // 通知视频 显示.
            if(videoAsset.hasAudio() && videoOption.isAudioAvaiable()){
                // The clip's audio is placed at startUs in the output, read from cutStartUS in the
                // source file, for videoTimeUs. This keeps it aligned with the picture.
                AudioTrack audioTrack=audioMixer.addAudio(videoAsset.getVideoPath(),startUs, videoOption.cutStartUS,videoTimeUs);
                if(audioTrack!=null){
                    audioTrack.setVolume(videoOption.audioVolume);
                }
            }
            return videoLayer;
        }else{
            LSOLog.w("addBitmapLayer error byteBuffer is null");
            return null;
        }
    }

    /**
     * 添加一个MV图层, 在指定的时间段内显示.
     * @param looping 为false且MV中有音频时, 会把MV的音频加入到输出中.
     */

    public MVLayer addMVLayer(LSOMVAsset mvAsset,long overLapUs, long cutDurUs, boolean looping) {
        if(mvAsset!=null){
            MVLayer mvLayer=new MVLayer(mvAsset,canvasWidth,canvasHeight,DrawPadUpdateMode.AUTO_FLUSH);
            if (isRenderThread()) {
                mvLayer.initGl();
                overlayLayers.addLayer(mvLayer);
            } else {
                overlayLayers.addPendingLayer(mvLayer);
                mvLayer.prepareAsync();
            }
            if(mvAsset.hasAudio() && !looping){ //如果此MV内有音频, 并且设置为不循环.
                // The MV audio starts at overLapUs and lasts cutDurUs - overLapUs, e.g. 2000000
                // and 5000000 give a 3000000 µs track starting at 2 s.
                AudioLayer audioLayer=audioMixer.addAudio(mvAsset.getColorPath(),overLapUs,0,(cutDurUs-overLapUs));
                if(audioLayer!=null){
                    audioLayer.setLooping(true);
                }
            }
            mvLayer.pixelRenderMode=true;
            mvLayer.addDisplayTimeRange(overLapUs, cutDurUs);
            return mvLayer;
        }
        return null;
    }

     public void startExport(){
        // Waits for a canceller thread, if cancel() started one, before letting encoding begin.
        if(exportThread!=null){
            try {
                exportThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Ends run()'s idle loop so encoding begins. This returns without waiting for the export
        // to finish.
        keepRunning.set(false);
    }

    @Override
    public void run() {
        try {
            // Width and height are aligned before any surface or buffer is sized, so every later
            // size uses the aligned values.
            if (checkDrawPadSize) {
                canvasWidth = MediaUtils.alignSize(canvasWidth);
                canvasHeight = MediaUtils.alignSize(canvasHeight);
            }
            renderThread=Thread.currentThread(); //记录一下当前的线程id.

            // The bitrate is checked against the aligned pixel area, and this is forced when it is
            // 0 even if checking was turned off.
            if (checkBitRate || encodeBitrate == 0) {
                encodeBitrate = MediaUtils.checkBitrate(canvasWidth * canvasHeight, encodeBitrate);
            }

            tempPath=FileUtils2.newTempPath();

            MediaUtils.registerTask( getClass().getName());
            eglCore = new EglCore2();
            // The pbuffer is the off-screen GL target and must be current before any GL call
            // below.
            eglCore.createPbuffer(canvasWidth, canvasHeight);
            eglCore.makeCurrent() ;
            GlUtils.clearColor(padRed, padGreen, padBlue, padAlpha);
            GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);

            encoder = new VideoEncoder();
            pixelReader = new PixelReader(canvasWidth, canvasHeight);
            pixelBuffer = IntBuffer.allocate(canvasWidth * canvasHeight);
            // For e.g. a 640x480 canvas, the Y plane is 307200 bytes, the UV plane 153600 and the
            // joined frame 460800 (w*h*3/2).
            rgbBuffer = new byte[(pixelReader.getRowStride() * canvasHeight)];
            yBuffer = new byte[(canvasWidth * canvasHeight)];
            uvBuffer = new byte[(canvasWidth * canvasHeight / 2)];
            yuvBuffer = new byte[(canvasWidth * canvasHeight * 3 / 2)];
            FrameBufferHelper.init(canvasWidth, canvasHeight);
            GlUtils.clearColor(padRed, padGreen, padBlue, padAlpha);
            GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
            LayerShader.init();
            running.set(true);
            started=true;
            // From here setup() returns true, and layers can still be added until startExport() is
            // called.
            signalReady();


            // 等待startExport被调用
           while (keepRunning.get() && running.get()) {

                concatLayers.applyPending(); //更新最新的Layer数据.
                overlayLayers.applyPending(); //更新最新的Layer数据.
                concatLayers.decodeLayers();
                overlayLayers.decodeLayers();
            }


            // Guards against 0 fps before the division below.
            if(frameRate==0){
                frameRate=25;
            }
            frameDurationUs = 1000 * 1000 / frameRate;
            tempPath=FileUtils2.newTempPath();
            // The encoder is configured only now, so a frame rate set before startExport() takes
            // effect.
            encoder.prepare(canvasWidth, canvasHeight, frameRate,encodeBitrate, tempPath);
            encoder.start();
            GlUtils.clearColor(padRed, padGreen, padBlue, padAlpha);
            GlUtils.clear(GLES20.GL_COLOR_BUFFER_BIT);
            FrameBufferHelper.init(canvasWidth, canvasHeight);
            FrameBufferHelper.bind();
            LayerShader.init();
            started=true;


            long currentUs = 0;    //当前的时间戳.
            boolean renderData=true;

            // The timeline duration is fixed here; the loop below encodes only up to this value.
            durationUs = timer.getDurationUs();
            audioMixer.setDurationUs(durationUs);
            hasAudio=audioMixer.hasAudio();

            // The loop includes durationUs itself: e.g. 1000000 µs at 25 fps gives timestamps 0,
            // 40000, ..., 1000000, which is 26 frames.
            while (running.get() && ( currentUs <= durationUs)  ) {

                concatLayers.decodeLayers();
                overlayLayers.decodeLayers();
                concatLayers.applyPending(); //更新最新的Layer数据.
                overlayLayers.applyPending(); //更新最新的Layer数据.

                concatLayers.updateLayers();
                overlayLayers.updateLayers();

                // renderData alternates. A frame is drawn once, then the loop keeps decoding and
                // polls every 1 ms until the encoder accepts input; only then are pixels read and
                // the time advanced.
                if(renderData){
                  renderFrame(currentUs);
                  renderData=false;
                }
                if(  renderData==false && encoder.isInputReady()){
                      // The RGBA readback is split into Y and UV planes, which are then joined
                      // with Y first and UV right after, filling the w*h*3/2 frame.
                      if( pixelReader.readPixels(rgbBuffer) ){
                           encoder.prepareFrame();

                            YuvConverter.rgbaToYuv420sp(rgbBuffer, pixelReader.getRowStride(),canvasWidth,canvasHeight, yBuffer, uvBuffer);
                            MediaUtils.copyBytes(yBuffer, 0,yuvBuffer,0,canvasWidth*canvasHeight);
                            MediaUtils.copyBytes(uvBuffer, 0,yuvBuffer,canvasWidth*canvasHeight, (canvasWidth * canvasHeight/2) );

                           encoder.encodeFrame(yuvBuffer, currentUs);
                       }else{
                           // A failed readback skips encoding this timestamp but still advances
                           // time. Because the count is checked before it is incremented, the
                           // fourth and every later failure is logged.
                           if(errorCount>2){
                               LSOLog.e("concatPixel render data error....");
                           }
                           errorCount++;
                       }
                       renderData=true;
                       currentUs+=frameDurationUs;
                }else{
                    MediaUtils.sleepMs(1);
                }
            }


            //运行结束后,释放所有的mediacodec编码器和解码器,以及EGL环境.
            {
                LayerShader.release();
                if(encoder!=null){
                    // End of stream is signalled before stop() so the encoder can finish its
                    // output.
                    encoder.signalEndOfStream();
                    encoder.stop();
                    encoder.release();
                    encoder=null;
                }

                if (eglCore != null) {
                    eglCore.release();
                    eglCore = null;
                }
                concatLayers.releaseAll();
                overlayLayers.releaseAll();

                running.set(false);
            }
             // 取消时删除临时文件, 否则把音频合并到视频中
            if(cancelRequested.get()){
                FileUtils2.deleteFile(tempPath);
                if(hasAudio){
                    if(audioMixer!=null){
                        String acFile=audioMixer.getMixedAudioPath();
                        audioMixer.release();
                        audioMixer=null;
                        hasAudio=false;
                        FileUtils2.deleteFile(acFile);
                    }
                }
            }else{
                if(hasAudio){
                    String acFile=audioMixer.getMixedAudioPath();
                    audioMixer.release();
                    audioMixer=null;

                    String mixerFile=FileUtils2.newTempPath();

                    String inV=tempPath;
                    String inA=acFile;
                    String outPath= mixerFile;
                   // The arguments follow ffmpeg command-line form: the video and audio streams
                   // are copied without re-encoding into a new temp file, and -y allows
                   // overwriting it.
                   List<String> cmdList=new ArrayList<String>();
                   cmdList.add("-i");
                   cmdList.add(inV);
                   cmdList.add("-i");
                   cmdList.add(inA);
                   cmdList.add("-vcodec");
                   cmdList.add("copy");
                   cmdList.add("-acodec");
                   cmdList.add("copy");
                   cmdList.add("-y");
                   cmdList.add(outPath);
                   String[] command = new String[cmdList.size()];
                   for (int i = 0; i < cmdList.size(); i++) {
                      command[i] = cmdList.get(i);
                   }
                    BoxVideoEditor editor=new BoxVideoEditor();
                    boolean ret= (editor.executeVideoEditor(command)==0);
                    // Success needs a zero return code and an existing output file. Otherwise the
                    // audio file is deleted and the video without audio is reported.
                    if(ret && FileUtils2.fileExists(mixerFile)){
                        FileUtils2.deleteFile(tempPath);
                        FileUtils2.deleteFile(acFile);
                        notifyCompleted(mixerFile);
                    }else{
                        FileUtils2.deleteFile(acFile);
                        notifyCompleted(tempPath);
                    }
                }else{
                    notifyCompleted(tempPath);
                }
            }

            MediaUtils.unregisterTask(getClass().getName());

            notifyThreadEnd();
            // Wakes any waiter once the thread's end has been reported.
            signalReady();
        } catch (Exception e) {
            LSOLog.e("DrawPad run is error!!!",e );
            LayerShader.release();
            if(encoder!=null){
                try {
                    encoder.stop();
                    encoder.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                encoder=null;
            }

            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }

            concatLayers.releaseAll();
            overlayLayers.releaseAll();

            notifyThreadEnd();

            FileUtils2.deleteFile(tempPath);
            running.set(false);
            signalReady();
            notifyError(1200);
        }

    }

    private void renderFrame(long currentUs){
        // Every layer and every listener gets the timestamp before drawing starts.
        concatLayers.setCurrentTime(   currentUs );  // 然后分别通报各个LAYER, 它当前的显示时间戳.
        overlayLayers.setCurrentTime(   currentUs );  // 然后分别通报各个LAYER, 它当前的显示时间戳.

        notifyFrameUpdate( currentUs );
        notifyProgress(currentUs);

        // If beginFrame fails, error 1204 is reported and nothing is drawn for this timestamp.
        if( !LayerShader.beginFrame(padRed, padGreen, padBlue, padAlpha,GLES20.GL_TRIANGLE_FAN) ){
            notifyError(1204);     // 如果程序初始化失败, 通知开发者
            return ;
        }

        synchronized (this) {
            //============================获取每个图层的纹理. ===============
            for(Layer layer:concatLayers.getLayers()){
                if(layer instanceof CanvasLayer){
                    layer.updateTexture();
                }
            }
            for(Layer layer:overlayLayers.getLayers()){
                if(layer instanceof CanvasLayer){
                    layer.updateTexture();
                }
            }

            // Then each layer, in list order, resets its frame state, updates its texture
            // (non-canvas layers only), draws at currentUs and finishes. Concat layers go before
            // overlays.
            for(Layer layer:concatLayers.getLayers()){
                 layer.resetFrameState();
                 if((layer instanceof CanvasLayer)==false){
                      layer.updateTexture();
                 }

                  layer.drawFrame(currentUs);
                  layer.finishFrame();
               }
              for(Layer layer:overlayLayers.getLayers()){
                  layer.resetFrameState();
                  if((layer instanceof CanvasLayer)==false){
                       layer.updateTexture();
                  }
                  layer.drawFrame(currentUs);
                  layer.finishFrame();
               }

        }
        // Closes the frame; run() reads its pixels afterwards.
        LayerShader.endFrame();
    }

}
