/*
 * Renders a stack of layers (AE animations, MV background-plus-mask videos, a background video,
 * bitmaps and an optional logo) frame by frame on a dedicated thread into an off-screen GL
 * surface, converts each frame to YUV and encodes it into a temporary MP4. Callers add layers and
 * audio first, then call start(), which sizes every layer, launches run() on a new thread and
 * blocks on the frameLock handshake until setup succeeds or fails. The loop advances currentTimeUs
 * by frameDurationUs per encoded frame until the governing layer reports its end or
 * stop()/cancel() clears running. Afterwards the audio is mixed and muxed in, or the background
 * video's track is attached, and the result is reported through ILSOHandleInterface or, failing
 * that, through a Handler on the constructing thread's Looper.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.utils.AeCompositionLoader;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 实现AE render. 用OPENGL方式.
 */
public class AERenderRunnable implements Runnable {
    //--------OPENGL层--------------
    private EglCore2 renderSurface;

    // ---------渲染到GPU 帧同步---------
    private final Object frameLock = new Object();

    /**
     * Handshake flag between the caller thread and the render thread; callers clear it before
     * waiting and signalFrame() sets it, so a stale true cannot release a new wait.
     */
    volatile boolean frameReady = false;

    //--------------预编码-------------------------
    private VideoEncoder encoder;

    private AudioMixer audioMixer;

    private String tempOutputPath;

    private boolean hasBgAudio;
    private String bgVideoPath;


    /**
     * Length of the encoded video, recorded by releaseEncoder(true); muxAudioIntoVideo() uses it
     * to trim the muxed output with -t.
     */
    private long audioLengthUs=0;
    //--------合并到视频之后-----------
    String outputPath;

    long durationUs;                // 时长; 单位微秒;
    // 每帧的时间间隔, 单位微秒.
    private long frameDurationUs = 40000L;


    private Context context;


    volatile boolean running = false;

    private int width = 0;
    private int height = 0;

    /**
     * Presentation time of the last encoded frame. Layers receive the value before it is advanced,
     * so the first frame is drawn at 0 but encoded with a timestamp of frameDurationUs.
     */
    private long currentTimeUs = 0;

    /**
     * Used only when DeviceUtils.supportsPixelReader() is true; otherwise frames are read back
     * with glReadPixels into pixelBuffer.
     */
    private PixelReader frameBuffer = null;

    private BitmapLayer logoLayer;

    private ArrayList<Layer> layers = new ArrayList<>();
    private LSOLayerPosition logoPosition = LSOLayerPosition.LEFT_TOP;

    /**
     * 0 means no bitrate was set, and run() derives one from width*height via
     * MediaUtils.getSuggestBitrate.
     */
    private int encodeBitrate = 0;

    private boolean started = false;
    private AEVideoLayer videoLayer;

    private IntBuffer pixelBuffer;

    /**
     * When set, this listener takes priority over the Handler path and is called directly on the
     * render thread, not on the Looper thread.
     */
    private ILSOHandleInterface handleListener = null;

    private float bgRed = 0, bgGreen = 0, bgBlue = 0;
    
    /**
     * Accepted only when both paths are non-null, both media probes prepare and rendering has not
     * started; otherwise returns null and nothing is added.
     */
    public AEMVLayer addMVLayer(String BgVideo,String maskiVideo) {
        if(BgVideo!=null && maskiVideo!=null){
            BoxMediaInfo rbgmedia = new BoxMediaInfo(BgVideo);
            BoxMediaInfo maskMedia =new BoxMediaInfo(maskiVideo);

            if (rbgmedia.prepare() && maskMedia.prepare()) {
                if (!running) {

                    AEMVLayer layer = new AEMVLayer(rbgmedia,maskMedia);

                    // The first layer that supplies a duration wins: MV and AE layers set
                    // durationUs and frameDurationUs only while durationUs is still 0.
                    if(this.durationUs==0){
                        this.durationUs = (long) (rbgmedia.vDuration * 1000000);
                        // Example: vFrameRate 30 gives 1000000/30 = 33333 us per frame; vDuration
                        // 4.0 s gives durationUs = 4000000.
                        this.frameDurationUs=(long)( 1000000 / (rbgmedia.vFrameRate));
                    }
                    this.layers.add(layer);
                    // The first source with audio becomes bgVideoPath, which later seeds the
                    // mixer's main track or is attached as the audio track.
                    if(rbgmedia.hasAudio() && this.bgVideoPath==null){
                        this.bgVideoPath= BgVideo;
                    }
                    return layer;
                }
            }
        }
        return null;
    }
    

    /**
     * Unlike the other add methods, this one does not check running. It always overwrites the
     * frame size, durationUs and frameDurationUs from the probed video.
     */
    public AEVideoLayer addBgVideoLayer(String bgVideoPath) {
        AudioProbe vp = new AudioProbe(bgVideoPath);
        if (vp.prepare()) {
            this.width = vp.getWidth();
            this.height = vp.getHeight();
            this.durationUs = (long) (vp.vDuration * 1000000);
            this.frameDurationUs = (long) (1000000 / vp.vFrameRate);
            this.videoLayer = new AEVideoLayer(vp, this.width, this.height, null, DrawPadUpdateMode.AUTO_FLUSH);
            this.layers.add(videoLayer);
            // Only the first video with audio is kept, so a later background video does not
            // replace an earlier source's track.
            if (vp.hasAudio() && this.bgVideoPath == null) {
                this.bgVideoPath = bgVideoPath;
            }
            return videoLayer;
        }
        return null;
    }

    /**
     * 添加一个AE特效文件;
     */
    public AEJsonLayer addAeLayer(LSOAeDrawable drawer) {
        // Requires rendering not to have started, a non-null drawer and a loaded composition;
        // otherwise returns null.
        if (!this.running && drawer != null && drawer.getAeDrawable().getComposition() != null) {
            if (this.durationUs == 0) {
                this.durationUs = drawer.getAeDrawable().getDurationMs() * 1000L;
                // Example: a JSON frame rate of 25 gives 1000000f/25 = 40000 us per frame, and a
                // 3000 ms animation gives durationUs = 3000000.
                this.frameDurationUs = (long) (1000000f / drawer.getJsonFrameRate());
            }

            AEJsonLayer aeLayer = new AEJsonLayer(drawer.getAeDrawable(), drawer.getAeDrawable().getAeWidth(), drawer.getAeDrawable().getAeHeight());
            this.layers.add(aeLayer);

            return aeLayer;
        }
        return null;
    }

    /**
     * 添加独立画面的图片.
     */
    public BitmapLayer addBitmapLayer(Bitmap bbitmap) {
        if (bbitmap != null && bbitmap.getWidth() > 0 && bbitmap.getHeight() > 0) {
            BitmapLayer blayer = new BitmapLayer(bbitmap);
            blayer.usedInAeRender = true;
            this.layers.add(blayer);
            return blayer;
        }
        return null;
    }


    /**
     * Adds a layer that cycles through the bitmaps at frameTimeUs per image, looping when loop is
     * true; an empty or null list returns null.
     */
    public BitmapLayer addBitmapLayer(ArrayList<Bitmap> bitmaps, long frameTimeUs, boolean loop) {
        if (bitmaps != null && bitmaps.size() > 0) {
            BitmapLayer blayer = new BitmapLayer(bitmaps, frameTimeUs, loop);
            blayer.usedInAeRender = true;
            this.layers.add(blayer);
            return blayer;
        }
        return null;
    }
    /**
     * The first audio call creates the mixer, and its main track depends on bgVideoPath and
     * durationUs at that moment, so video and AE layers should be added before any audio.
     */
    public AudioLayer addAudioLayer(String originAudioPath) {
        initAudioMixer();
        if (this.audioMixer != null) {
            AudioTrack mtl= this.audioMixer.addAudio(originAudioPath);
            // hasBgAudio records that at least one track was accepted; without it, run() discards
            // the mixer and no mixing happens.
            if (mtl!=null)
                hasBgAudio=true;
            return mtl;
        }
        return null;
    }

    public AudioLayer addAudioLayer(String originAudioPath, long startTimeUs, long endTimeUs) {
        initAudioMixer();
        if (this.audioMixer != null) {
            // Starts the clip at startTimeUs in the output, taking the source from its beginning
            // (cut start 0) up to endTimeUs.
            AudioTrack mtl= this.audioMixer.addAudioSegment(originAudioPath, startTimeUs, 0L, endTimeUs);
            if (mtl!=null)
                hasBgAudio=true;
            return mtl;
        }
        return null;
    }

    public AudioLayer addAudioLayer(String originAudioPath, long startTimeUs, long cutStartUs, long cutEndUs) {
        initAudioMixer();
        if (this.audioMixer != null) {
            AudioTrack mtl= this.audioMixer.addAudioSegment(originAudioPath, startTimeUs, cutStartUs, cutEndUs);
            if (mtl!=null)
                hasBgAudio=true;
            return mtl;
        }
        return null;
    }

    /**
     * Lazily creates the mixer once. The main track comes from the background video's audio if one
     * was recorded, otherwise a track is created to span getDurationUS().
     */
    private void initAudioMixer()
    {
        if(this.audioMixer==null){
            this.audioMixer = new AudioMixer();
            if(this.bgVideoPath!=null)
                this.mainAudioLayer=this.audioMixer.addMainAudio(this.bgVideoPath);
            else   //没有背景视频时,按总时长创建.
                this.mainAudioLayer=this.audioMixer.addDurationAudio(this.getDurationUS());
        }
    }



    /**
     * The logo is held apart from the layer list and is drawn after every layer, so it lies on
     * top; it can be set only before rendering starts.
     */
    public BitmapLayer addLogo(Bitmap bbitmap, LSOLayerPosition postion) {
        if (bbitmap != null && bbitmap.getWidth() > 0 && bbitmap.getHeight() > 0) {
            if (!this.running) {
                this.logoLayer = new BitmapLayer(bbitmap);
                this.logoPosition = postion;
                this.logoLayer.usedInAeRender = true;
                return this.logoLayer;
            }
        }
        return null;
    }
    //----------合并背景音乐,MV音乐,添加音频轨道
    private AudioLayer mainAudioLayer=null;
    public AudioLayer getMainAudioLayer(){ return this.mainAudioLayer; }




    /**
     * Components are passed to LayerShader.clearScreen each frame with alpha 0, so uncovered areas
     * take this colour.
     */
    public void setbackgroundColor(float red, float green, float Blue) {
        bgRed = red;
        bgGreen = green;
        bgBlue = Blue;
    }


    /**
     * 得到视频的宽度<br/>
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * AE的总时长,单位微秒<br/>
     */
    public long getDurationUS() {
        return durationUs;
    }

    /**
     * Same as stop(): waits for the render thread to finish, so the normal completion path still
     * runs.
     */
    public void release() {
        stop();
    }

    /**
     * 停止整个AERender的线程.<br/>
     */
    public void stop() {
        // Clearing running makes the loop exit; awaitFrame() then blocks until run() sets
        // frameReady at its end, after encoding and muxing are done.
        if (this.running) {
            this.frameReady = false;
            this.running = false;
            awaitFrame();
        }
        this.running = false;
    }

    /**
     * 判断执行的线程是否在运行中
     */
    public boolean isRunning() {
        return running;
    }

    volatile boolean cancelled = false;

    /**
     * 异步取消任务,需要设置OnDrawPadCancelAsyncListener监听;
     */
    OnDrawPadCancelAsyncListener cancelListener;

    /**
     * Returns at once; the cancellation itself runs on a new thread using AsyncCancelTask, and
     * nothing happens when rendering is not running.
     */
    public void cancelWithAsync(OnDrawPadCancelAsyncListener listener) {
        this.cancelListener = listener;
        if (this.running) {
            this.frameReady = false;
            new Thread(new AsyncCancelTask(this)).start();
        }
    }

    public void cancel() {
        if (this.running) {
            this.frameReady = false;
            // With cancelled set, run() deletes the temporary video, releases the mixer and skips
            // the completion callback.
            this.cancelled = true;
            this.running = false;
            awaitFrame();
        }
        this.running = false;
    }

    /**
     * Frame conversion buffers, allocated once in run() from width and height and reused every
     * frame.
     */
    private byte[] rgbaBuffer = null;
    private byte[] chromaBuffer = null;
    private byte[] lumaBuffer = null;
    private byte[] yuvBuffer = null;

    /**
     * Counts failed PixelReader reads; it is reset only at the start of run(), not after a
     * successful read.
     */
    private int readErrorCount = 0;


    /**
     * 在渲染线程中：开始合成AE。最后生成为 mp4文件
     */
    @Override
    public void run() {
        // Any exception from GL setup through muxing goes to the catch block, which releases
        // resources, reports the error and signals the waiting caller.
        try {
            this.renderSurface = new EglCore2();
            this.renderSurface.init(width, height);
            this.renderSurface.makeCurrent();
          
            this.started = true;
            this.running=true;

            // 准备GPU上的FBO.
            FrameBufferHelper.create(this.width, this.height);
            // Binds the off-screen framebuffer, so every layer draws into it rather than a visible
            // surface.
            FrameBufferHelper.bind();

            this.frameBuffer = new PixelReader(this.width, this.height);
            this.pixelBuffer = IntBuffer.allocate(width * height);

            // Example for 1280x720: luma holds 921600 bytes, chroma 460800 (half, for 4:2:0
            // chroma), and yuvBuffer 1382400 holds both planes back to back. rgbaBuffer follows
            // the reader's row stride.
            this.rgbaBuffer = new byte[frameBuffer.getRowStride() * this.height];
            this.lumaBuffer = new byte[this.width * this.height];
            this.chromaBuffer = new byte[this.width * this.height / 2];
            this.yuvBuffer = new byte[this.width * this.height * 3 / 2];

            // Layers already received the pad size in start(); this lets each one set up its GL
            // resources on the render thread.
            for (Layer l : layers) {
                l.onSizeChanged();
            }

            if (this.logoLayer != null) { // 创建LOGO.
                this.logoLayer.onSizeChanged();
                this.logoLayer.setPosition(this.logoPosition);
            }
            this.encoder = new VideoEncoder();

            // If no audio track was accepted, the mixer is dropped, so the end of the run only
            // attaches bgVideoPath's track, if any.
            if (this.hasBgAudio==false && this.audioMixer!=null) { // 没有添加音频时释放混音器
                this.audioMixer.release();
                this.audioMixer=null;
            }
          
            // The encoder writes to a temporary file; the final path is decided only after audio
            // is added.
            this.tempOutputPath = FileUtils2.createTempFilePath();
            // The encoder frame rate is fixed at 25 here, while timestamps come from
            // frameDurationUs. Unless a bitrate was set, it is derived from the pixel count.
            this.encoder.setup(this.width, this.height, 25,
                    this.encodeBitrate > 0 ? this.encodeBitrate : MediaUtils.getSuggestBitrate(this.width * this.height),
                    this.tempOutputPath);
            this.encoder.start();

           // The mixer is started only after the encoder, and only when it survived the check
           // above.
           if(this.audioMixer!=null) this.audioMixer.start();//启动

            this.running=true;
            this.started=true;
            this.readErrorCount=0;
            // Releases start(), which then returns started == true.
            signalFrame();

            // Each pass first decides whether content has ended, then renders and encodes one
            // frame when the encoder can take it.
            while (this.running) {
                 boolean over=false;
                 // A background video governs the end when present; otherwise the first
                 // AEJsonLayer does, and failing that the first AEMVLayer. With none of these, the
                 // loop runs until stop() or cancel().
                 if(videoLayer!=null){
                     over=videoLayer.isEnd();
                 }else{
                     // 以第一个AE图层为准, 没有AE图层时以第一个MV图层为准.
                     boolean found = false;
                     for(Layer layer : layers)
                     {
                         if(layer instanceof AEJsonLayer){
                             over = ((AEJsonLayer)layer).isJsonEnd();
                             found = true;
                             break;
                         }
                     }
                     if (!found) {
                         for(Layer layer : layers)
                         {
                             if(layer instanceof AEMVLayer){
                                 over=(((AEMVLayer)layer).isMVEnd());
                                 break;
                             }
                         }
                     }
                 }

                if(over) {
                    break;
                }else{
                    if (this.encoder.isReadyForFrame()) {
                        // A failed clear is treated as fatal and turned into an exception so the
                        // catch block cleans up.
                        if (LayerShader.clearScreen(this.bgRed, this.bgGreen, this.bgBlue, 0.0f,3) == false) {
                            //清屏失败
                            throw new IOException("AE build layer error. maybe not Permission");
                        } else // 清屏成功
                        {
                            // First pass: MV layers decode their next frame, then each layer
                            // updates its texture; all updates finish before any drawing.
                            for (Layer l : this.layers) {
                                if (l instanceof AEMVLayer)
                                    ((AEMVLayer) l).prepareFrame();

                                l.onStop();
                                l.onUpdateFrame();
                            }
                            // The logo is updated and drawn after the layers in each pass, keeping
                            // it on top.
                            if(this.logoLayer!=null) logoLayer.onUpdateFrame();
                            // 执行绘制操作
                            for (Layer l : this.layers) {
                                l.onResume();
                                // Each layer gets the pre-increment time, so layers with offsets
                                // compare against the time of the frame being drawn.
                                l.setFrameTimeUs(currentTimeUs);
                                l.onDraw();
                            }
                            if(this.logoLayer!=null){
                                logoLayer.onResume();
                                logoLayer.onDraw();
                            }
                            LayerShader.finishDraw();

                            // Fallback readback path: glReadPixels into an IntBuffer, copied into
                            // a byte array and converted on the CPU.
                            if (DeviceUtils.supportsPixelReader() == false) {
                                this.pixelBuffer.position(0);
                                GlUtils.glReadPixels(0, 0, this.width, this.height, GLES20.GL_RGBA,
                                        GLES20.GL_UNSIGNED_BYTE, this.pixelBuffer);
                                // Four bytes per RGBA pixel, hence the shift by 2; a new array is
                                // allocated every frame on this path.
                                ByteBuffer bb = ByteBuffer.allocate((width * height) << 2);
                                this.pixelBuffer.position(0);
                                bb.asIntBuffer().put(this.pixelBuffer);
                                // The row stride here is width*4 on both sides, since glReadPixels
                                // returns tightly packed rows.
                                AeCompositionLoader.copyRgba(bb.array(), this.width << 2, this.rgbaBuffer, this.width << 2, this.width,this.height);
                                AeCompositionLoader.rgbaToYuv(this.rgbaBuffer, this.width << 2, this.width, this.height, this.lumaBuffer,
                                        this.chromaBuffer);
                                System.arraycopy(lumaBuffer, 0, yuvBuffer, 0, this.width * this.height);
                                System.arraycopy(chromaBuffer, 0, yuvBuffer, this.width * this.height, this.width * this.height / 2);

                                // The time is advanced before encoding, as in pushFrame().
                                this.currentTimeUs += this.frameDurationUs;
                                this.encoder.beforeEncode();
                                LSOLog.w("AERender read data  will  very slow....");
                                if (this.handleListener != null) {
                                    this.handleListener.onLSOProgress(this.currentTimeUs, (int) ((this.currentTimeUs * 100) / this.durationUs));
                                } else {
                                    if (this.handler != null) {
                                        Message m = handler.obtainMessage(msgProgress);
                                        // The 64-bit time is split into high and low 32-bit
                                        // halves; notifyProgress reads the field directly rather
                                        // than these arguments.
                                        m.arg1 = (int) (this.currentTimeUs >> 32);
                                        m.arg2 = (int) (this.currentTimeUs);
                                        this.handler.sendMessage(m);
                                    }
                                }

                                // Encodes the assembled Y plane followed by the chroma plane,
                                // stamped with the advanced time.
                                this.encoder.encodeFrame(yuvBuffer, currentTimeUs);
                            } else {
                                pushFrame();
                            }
                        }// end
                    } else {
                       
                        // The encoder is not ready, so the loop polls again after 1 ms instead of
                        // spinning.
                        MediaUtils.sleepMs(1);
                    }
                }
            }//end of while.
            // On the PixelReader path, pushFrame() is called once more after the loop when the
            // encoder can accept a frame.
            if (DeviceUtils.supportsPixelReader() && this.encoder.isReadyForFrame()) {
                pushFrame();
            }
            // Each layer gets onStart() once rendering has ended.
            for (Layer l : this.layers) {
                l.onStart();
            }
            // Passing true records the encoded duration in audioLengthUs before the encoder stops;
            // the GL surface is released too.
            releaseEncoder(true);
            this.videoLayer = null;
            //-------是否已被取消
            if (this.cancelled) {
                // On cancel, no output is produced: the mixer and the temporary video are
                // discarded and no completion callback is sent.
                if(this.audioMixer!=null){
                    this.audioMixer.release();
                    this.audioMixer=null;
                }
                FileUtils2.deleteFile(this.tempOutputPath);
            } else {
                // Mixed audio takes precedence; a failed mux leaves outputPath null, which falls
                // back to the silent temporary file below.
                if(this.audioMixer!=null){//这里是混音

                    String audiomixPath = this.audioMixer.mixAudio();
                    this.outputPath = muxAudioIntoVideo(this.tempOutputPath, audiomixPath);
                    FileUtils2.deleteFile(audiomixPath);
                }else if(this.bgVideoPath!=null){ //只是附加音轨.
                    // No mixer but a source with audio: its audio stream is copied next to the
                    // encoded video.
                    this.outputPath = addAudioTrack(this.tempOutputPath, this.bgVideoPath);
                }
                // The temporary file is deleted only when a new file with audio was produced;
                // otherwise it becomes the output.
                if (this.outputPath == null) {
                    this.outputPath = this.tempOutputPath;
                } else {
                    FileUtils2.deleteFile(this.tempOutputPath);
                }

                // The Handler path sends msgCompleted, and notifyCompleted() reads outputPath when
                // the message is handled.
                if (this.handleListener != null) {
                    this.handleListener.onLSOCompleted(this.outputPath);
                } else {
                    if (this.handler != null) {
                        Message m = handler.obtainMessage(msgCompleted);
                        this.handler.sendMessage(m);
                    }
                }
            }
            // Sets frameReady so a stop() or cancel() caller waiting in awaitFrame() returns.
            this.running = false;
            signalFrame();

            return;//正常结束
        } catch (Exception e) {

            // On any failure, the encoder, GL surface, mixer and temporary video are released
            // before the error is reported. Errors from the release itself are only printed.
            try {
                releaseEncoder(false);
                if (this.audioMixer != null) {
                    this.audioMixer.release();
                    this.audioMixer = null;
                }
                if (this.tempOutputPath != null) {
                    FileUtils2.deleteFile(this.tempOutputPath);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (this.handleListener != null) {
                this.handleListener.onLSOError(msgError);
            } else {
                if (this.handler != null) {
                    Message m = handler.obtainMessage(msgError);
                    this.handler.sendMessage(m);
                }
            }

            // Clearing started makes start() return false when the failure happened during setup.
            this.started = false;
            this.running = false;

            signalFrame();

            e.printStackTrace();
            LSOLog.e("AERenderRunnable run is error:",e);
        }
    }

    /**
     * Stops and releases the encoder, then the EGL surface; releasemixer only controls whether the
     * encoded duration is saved first.
     */
    private void releaseEncoder(boolean releasemixer)throws Exception
    {
        if(this.encoder!=null){

            if(releasemixer){
                // Example: 125 frames at 40000 us encode 5000000 us, which muxAudioIntoVideo turns
                // into "-t 5.0".
                long encoderMixUs=this.encoder.getEncodedDurationUs();//这个是编码的实际时间
                if(encoderMixUs>0)
                    this.audioLengthUs=encoderMixUs;
            }

            this.encoder.stop();
            this.encoder.release();
            this.encoder=null;
        }
        if (this.renderSurface != null) {
            this.renderSurface.release();
            this.renderSurface = null;
        }
    }
    /**
     * Handshake with signalFrame(). Callers clear the flag before starting the work that signals,
     * so the wait returns only after a signal that comes after the clear. Used by start() to wait
     * for setup, and by stop()/cancel() to wait for the render loop to exit.
     */
    private void awaitFrame() {
        synchronized (frameLock) {
            while (!frameReady) {
                try {
                    frameLock.wait();
                } catch (InterruptedException ie) { /* not expected */
                }
            }
        }
    }

    /**
     * Counterpart of awaitFrame(); notify() suffices because one thread waits at a time: the
     * start() or stop()/cancel() caller.
     */
    private void signalFrame() {
        synchronized (frameLock) {
            frameReady = true;
            frameLock.notify();
        }
    }


    /**
     * Message codes for RenderHandler; msgError is also passed as the code to onLSOError.
     */
    private final int msgProgress = 2;
    private final int msgCompleted = 3;
    private final int msgError = 4;


    private RenderHandler handler;

    public void setEncodeBitrate(int bitrate) {
        this.encodeBitrate = bitrate;
    }

    OnAERenderProgressListener progressListener = null;

    /**
     * Called from RenderHandler on the Looper thread, and only when no ILSOHandleInterface is set.
     */
    public void setOnAERenderProgressListener(OnAERenderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setILSOHandleInterface(ILSOHandleInterface listener) {
        this.handleListener = listener;
    }

    /**
     * 创建一个AERenderExecute线程类
     */
    public AERenderRunnable(Context context) {
        // 注意,因为onFrameProgess是在单独线程中执行,
        // 所以要用UI线程handler,否则就要post到UI线程中了.
        this.running = false;
        this.context = context;
        // The Handler binds to the constructing thread's Looper if it has one, else the main
        // Looper, so Handler-path callbacks run there; with neither, only ILSOHandleInterface
        // callbacks are delivered.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            this.handler = new RenderHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                this.handler = new RenderHandler(this, looper);
            } else {
                LSOLog.e("Unable to obtain the thread Looper, may not be able to send listener;");
                this.handler = null;
            }
        }
    }

    public OnAERenderCompletedListener mCompletedListener = null;
    public OnAERenderErrorListener mErrorListener = null;

    public void setOnAERenderCompletedListener(OnAERenderCompletedListener listener) {
        this.mCompletedListener = listener;
    }

    public void setOnAERenderErrorListener(OnAERenderErrorListener listener) {
        this.mErrorListener = listener;
    }

    /**
     * Skips the report when durationUs is 0 to avoid dividing by zero; percent example: 1000000 of
     * 4000000 us gives 25.
     */
    private void notifyProgress() {
        if (this.progressListener != null) {
            if (this.durationUs > 0) {
                this.progressListener.onProgress(this.currentTimeUs, (int) ((this.currentTimeUs * 100) / this.durationUs));
            }
        }
    }

    private void notifyCompleted() {
        if (this.mCompletedListener != null) {
            this.mCompletedListener.onCompleted(this.outputPath);
        }
    }

    private void notifyError() {
        if (this.mErrorListener != null) {
            this.mErrorListener.onError(null);
        }
    }

    /**
     * 处理回调的类
     */
    private class RenderHandler extends Handler {
        /**
         * Holds the owner so handled messages can call its notify methods on the Looper thread.
         */
        private final AERenderRunnable runnable;

        RenderHandler(AERenderRunnable Runnable, Looper looper) {
            super(looper);
            runnable = Runnable;
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case msgProgress:
                    runnable.notifyProgress();
                    break;
                case msgCompleted:
                    runnable.notifyCompleted();
                    break;
                case msgError:
                    runnable.notifyError();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始AERender的线程.<br/>
     * 需要至少添加一个图层,并且宽高大于0,才能成功.<br/>
     * <p>
     * 成功返回true, <br/>
     * 失败返回false,<br/>
     */
    public boolean start() {
        // Fails without layers. Otherwise the size is resolved, aligned and pushed to every layer,
        // then run() is started on a new thread and this call blocks until setup finishes.
        boolean canGo = true;
        if (this.layers.size() == 0) {
            canGo = false;
            this.started=false;
        }
        if (canGo) {

            // Without a size from a background video, the composition size of an AEJsonLayer is
            // used; the loop does not break, so the last such layer wins.
            if(this.width==0 || this.height==0 ){
                for (Layer l : layers) {
                    if(l instanceof AEJsonLayer){
                        this.width=((AEJsonLayer)l).compWidth;
                        this.height=((AEJsonLayer)l).compHeight;
                    }
                }
            }
            // Still no size: the background media of an AEMVLayer is used, again with the last one
            // winning.
            if (this.width == 0 || this.height == 0) {
                for (Layer l : this.layers) {
                    if (l instanceof AEMVLayer) {
                        this.width = ((AEMVLayer) l).bgMedia.getWidth();
                        this.height = ((AEMVLayer) l).bgMedia.getHeight();
                    }
                }
            }
            // When the pixel count differs from 518400 or either device flag is set, both sides go
            // through MediaUtils.alignSize.
            if(width*height!=518400 || DeviceUtils.alignSizeRequired || DeviceUtils.alignSizeForced) {
                this.width= MediaUtils.alignSize(this.width);
                this.height= MediaUtils.alignSize(this.height);
            }

            if (this.width > 0 && this.height > 0) {
                for (Layer l : this.layers)
                    l.setDrawPadSize(this.width, this.height);

                if (logoLayer != null)
                    logoLayer.setDrawPadSize(this.width, this.height);
                canGo = true;
            } else {
                canGo = false;
                this.started = false;
                LSOLog.e("AE add error. width or height is zero");
            }
        }
        if (canGo) {

            // Only one render thread: when already running, no thread is started and the current
            // started value is returned.
            if (this.running == false) {
                this.frameReady = false;
                new Thread(this).start();
                awaitFrame();
            }
            // started is true after successful setup and false if run() failed before the loop.
            return this.started;
        }
        return false;
    }

    /**
     * 混合音频与视频
     */
    private String muxAudioIntoVideo(String videoPath, String audioPath) {

        // Muxes the encoded video with the mixed audio by stream copy into a new temp file;
        // returns null and deletes that file if the editor returns non-zero.
        String retPath=FileUtils2.createTempFilePath();
        List<String> cmd = new ArrayList<>();
        cmd.add("-i");
        cmd.add(videoPath);
        cmd.add("-i");
        cmd.add(audioPath);
        // The trim is added only when the recorded video length exceeds 1 second; otherwise the
        // streams are muxed untrimmed.
        float audioLens=audioLengthUs/1000000f;
        if(audioLens>1){
            cmd.add("-t");
            cmd.add(String.valueOf(audioLens));
        }
        cmd.add("-vcodec");
        cmd.add("copy");
        cmd.add("-acodec");
        cmd.add("copy");
        cmd.add("-y");
        cmd.add(retPath);

        String[] cmds = new String[cmd.size()];
        for (int i = 0; i < cmd.size(); i++) {
            cmds[i] = cmd.get(i);
        }

        BoxVideoEditor editor = new BoxVideoEditor();
        if (editor.executeVideoEditor(cmds) != 0) {
            LSOLog.e("AeRenderExecute add audio Error.");
            FileUtils2.deleteFile(retPath);
            return null;
        }
        return retPath;
    }

    /**
     * 给输入的视频添加音轨;<br/>
     *
     * @param originVideoPath 需要添加音轨的视频路径<br/>
     * @param originAudioPath 音轨的路径<br/>
     * @return 返回添加音轨之后的视频路径.
     */
    private static String addAudioTrack(String originVideoPath, String originAudioPath) {

        // Copies the audio stream of the first input and the video stream of the second into a new
        // temp file without re-encoding.
        String retPath = FileUtils2.createTempFilePath();
        List<String> cmd = new ArrayList<String>();
        cmd.add("-i");
        cmd.add(originAudioPath);
        cmd.add("-i");
        cmd.add(originVideoPath);
        // Input 0 is the audio source and input 1 the video, so the maps take audio from the
        // source file and video from the render.
        cmd.add("-map");
        cmd.add("0:a");
        cmd.add("-map");
        cmd.add("1:v");
        cmd.add("-acodec");
        cmd.add("copy");
        cmd.add("-vcodec");
        cmd.add("copy");
        // The FFmpeg aac_adtstoasc filter converts ADTS-framed AAC into the form the MP4 container
        // uses.
        cmd.add("-absf");
        cmd.add("aac_adtstoasc");
        cmd.add("-y");
        cmd.add(retPath);

        String[] cmds = new String[cmd.size()];
        for (int i = 0; i < cmd.size(); i++) {
            cmds[i] = cmd.get(i);
        }
        BoxVideoEditor editor = new BoxVideoEditor();
        if (editor.executeVideoEditor(cmds) != 0) {
            LSOLog.e("AeRenderExecute add audio Error.");
            FileUtils2.deleteFile(retPath);
            return null;
        }
        return retPath;
    }

    /**
     * PixelReader readback path: on success it converts and encodes one frame; on failure it
     * counts the error and reports it once the count passes 10.
     */
    private void pushFrame() {
        if (this.frameBuffer.readPixels(rgbaBuffer)) { 
            this.currentTimeUs += this.frameDurationUs;
            // Uses the reader's row stride, since its rows may be padded beyond width*4 bytes.
            AeCompositionLoader.rgbaToYuv(this.rgbaBuffer, this.frameBuffer.getRowStride(), this.width, this.height, this.lumaBuffer, this.chromaBuffer);

            MediaUtils.copyBytes(lumaBuffer, 0, yuvBuffer, 0, this.width * this.height);
            MediaUtils.copyBytes(chromaBuffer, 0, yuvBuffer, this.width * this.height, this.width * this.height / 2);

            this.encoder.beforeEncode();

            if (this.handleListener != null) {
                this.handleListener.onLSOProgress(this.currentTimeUs,
                        (int) ((this.currentTimeUs * 100) / this.durationUs));
            } else {
                // 发送进度回调
                if (this.handler != null) {
                    Message m = handler.obtainMessage(msgProgress);
                    m.arg1 = (int) (this.currentTimeUs >> 32);
                    m.arg2 = (int) this.currentTimeUs;
                    this.handler.sendMessage(m);
                }
            }

            // 发送编码
            this.encoder.encodeFrame(yuvBuffer, currentTimeUs);

        } else {
            // Logging starts from the fourth failure in a row; from the eleventh on, each failure
            // also raises an error callback.
            if (this.readErrorCount > 2) {

                LSOLog.e("AERender read data error....");
            }
            this.readErrorCount++;
            if (this.handleListener != null) {
                if (this.readErrorCount > 10)
                    this.handleListener.onLSOError(msgError);
            } else {
                if (this.handler != null && this.readErrorCount > 10) {
                    Message m = handler.obtainMessage(msgError);
                    this.handler.sendMessage(m);
                }
            }
        }
    }
}
