/*
 * Draws a stack of layers frame by frame on its own thread and encodes them to MP4. The layers can
 * be a background video, AE JSON animations, colour-plus-alpha MV videos and bitmaps. Sound is
 * then added with an external editor command. Callers add layers and audio first. startDrawPad
 * then starts run() and blocks on frameLock until run() signals whether setup succeeded.
 * cancelDrawPad and release clear running and block on the same handshake until run() signals at
 * its end. Frame size, frame rate and bit rate come from the setters or the background video, then
 * from MV or AE layers, and last from defaults. When any audio exists, the video is first written
 * to a temporary file and then merged into outputPath.
 */
package com.lansosdk.box;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.lansosdk.LanSongAe.LSOAeDrawable;
import com.lansosdk.LanSongAe.AeDrawableCore;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有绘制相关的工作都在这个线程中.
 * 所有需要显示的控件,添加到这里.
 * 这个是以AE MV和My Mp4 视频为主的线程
 */
public class DrawPadAERunnable extends DrawPad implements Runnable {

    /**
     * Layers in the order they are prepared, updated and drawn each frame; a later layer is drawn
     * after the earlier ones in the same frame.
     */
    private ArrayList<Layer> layers;
    /**
     * When set, this layer alone decides when input ends and supplies frame timestamps; its media
     * info also supplies duration, bit rate and frame rate.
     */
    private AEVideoLayer videoLayer;
    private Context context;
    private AeExporter encoder;
    private String outputPath = null;

    OnDrawPadCancelAsyncListener cancelListener;

    /**
     * One-shot handshake between the drawing thread and callers: signalFrame sets frameReady, and
     * waitForFrame consumes it and resets it.
     */
    final Object frameLock = new Object();
    volatile boolean frameReady=false;

    /**
     * Value returned by startDrawPad; it is true only after encoder setup succeeded and every
     * layer was prepared.
     */
    private boolean started = false;;
    private long encodedDurationUs=0;
    /**
     * Volatile because other threads clear it to make the drawing loop exit.
     */
    volatile boolean running = false;

    /**
     * Set only by cancelDrawPad; it makes run() skip the audio merge and delete outputPath.
     */
    boolean cancelled = false;

    // encode resolution
    private int width = 0;
    /**
     * Zero means unknown. The background video fills width and height; otherwise run() takes them
     * from MV or AE layers before aligning them for the encoder.
     */
    private int height = 0;

    /**
     * Zero means choose automatically: 1.5 times the background video's rate, or the suggested
     * rate for the pixel count.
     */
    private int bitRate = 0;
    // encode fps.don't set this value. if set.will use this.
    private int frameRate = 0;

    /**
     * Created lazily by the first addAudioLayer call. mainAudioLayer is its base track, either the
     * source file's audio or silence lasting getDuration().
     */
    private AudioMixer audioMixer = null;
    private AudioLayer mainAudioLayer = null;

    /**
     * Clear colour used before each frame's layers are drawn; it is passed with alpha 0.
     */
    private float bgRed = 0.0f;
    private float bgGreen = 0.0f;
    private float bgBlue = 0.0f;

    /**
     * These flags choose which layer type getDuration reads when there is no background video.
     */
    private boolean hasMVLayer = false;
    private boolean hasAeJsonLayer = false;

    /**
     * -1 means not computed yet. After the first computation getDuration keeps returning the
     * cached value.
     */
    private long cachedDurationUs = -1;
    private long mvDurationUs = -1;
    private long jsonDurationUs = -1;

    private String inputPath;
    /**
     * File whose audio track is copied into the result when no mixer is used. It comes from a
     * background video with audio, or else from the first MV colour video with audio.
     */
    private String audioSourcePath;

    /**
     * frameIndex counts frames sent to the encoder; loopCount counts progress checks that saw a
     * positive encoded time.
     */
    private int frameIndex;
    private int loopCount;


    /**
     * Equal to outputPath unless audio must be merged; in that case it is a temporary file listed
     * in tempFiles.
     */
    private String tempOutputPath;

    /**
     * Frame counter used to make timestamps when no video layer provides one; run() never resets
     * it.
     */
    private long ptsCounter = 0;
    /**
     * True once any addAudioLayer call got a layer back; it decides whether the mixer is kept for
     * encoding.
     */
    private boolean audioLayerAdded = false;

    /**
     * Without a background video, the size must come from MV or AE layers when run() starts.
     */
    public DrawPadAERunnable(Context context, String outputPath) {
        super(context);
        this.context = context;
        this.outputPath = outputPath;
        this.layers = new ArrayList<Layer>();
    }

    /**
     * Probes the background video; on success it takes the video's size, adds the video as the
     * first layer and uses its audio if it has any. If probing fails it only logs, so the pad has
     * no background and a size of 0.
     */
    public DrawPadAERunnable(Context context, String inputPath, String outputPath) {
        super(context);
        this.context = context;
        this.outputPath = outputPath;
        this.layers = new ArrayList<Layer>();

        //支持背景视频
        AudioProbe probe=new AudioProbe(inputPath);
        if(probe.prepare()){

        	this.inputPath=inputPath;
        	width=probe.getWidth();
        	height=probe.getHeight();
        	videoLayer = new AEVideoLayer(probe, width, height, null, DrawPadUpdateMode.AUTO_FLUSH);
        	layers.add(videoLayer);
            // has audio
            if (probe.hasAudio()) {
            	// use current.
                audioSourcePath = inputPath;
            }
        }else
        {
        	LSOLog.e("DrawPadAERunnable background  input file Error.");
        } 
    }

    /**
     * Builds a stream-copy command: the audio stream comes from input 0 (the audio file) and the
     * video from input 1, with neither re-encoded. The aac_adtstoasc filter turns ADTS AAC into
     * the form MP4 stores, and -y overwrites the output. run() treats a return of 0 as success.
     */
    private static int mergeAudioVideo(String inputVideoPath, String inputAudioPath, String outputVideoPath){

        List<String> cmdList=new ArrayList<String>();
        cmdList.add("-i");
        cmdList.add(inputAudioPath);
        cmdList.add("-i");
        cmdList.add(inputVideoPath);

        cmdList.add("-map");
        cmdList.add("0:a");
        cmdList.add("-map");
        cmdList.add("1:v");

        cmdList.add("-acodec");
        cmdList.add("copy");
        cmdList.add("-vcodec");
        cmdList.add("copy");

        cmdList.add("-absf");
        cmdList.add("aac_adtstoasc");

        cmdList.add("-y");
        cmdList.add(outputVideoPath);

        String[] cmd=new String[cmdList.size()];
        for(int i=0;i<cmdList.size();i++){
            cmd[i]=cmdList.get(i);
        }
        BoxVideoEditor editor=new BoxVideoEditor();
       return  editor.executeVideoEditor(cmd);

    }

    /**
     * Runs only once. The base track is silent only when no audio source is known yet. Because
     * getDuration caches its first result, the silent length depends on the layers present at the
     * first call.
     */
    private void initAudioMixer() {
        if (audioMixer == null) {
            audioMixer = new AudioMixer();
            if (audioSourcePath != null) {
                mainAudioLayer = audioMixer.createMainAudio(audioSourcePath);
            } else {
                mainAudioLayer = audioMixer.createSilentAudio(getDuration());
            }
        }
    }

    /**
     * Priority order: the background video when present, else the first AE JSON layer, and only if
     * there is none, the first MV layer. A pad holding only bitmaps returns false, so its loop
     * runs until running is cleared.
     */
    private boolean isInputEnded() {
        if (videoLayer != null) {
            return videoLayer.isEnd();
        } else {
            for (Layer layer : this.layers) {
                if (layer instanceof AEJsonLayer) {
                    return ((AEJsonLayer) layer).isFinished();
                }
            }
            for (Layer layer : this.layers) {
                if (layer instanceof AEMVLayer) {
                    return ((AEMVLayer) layer).isFinished();
                }
            }
        }
        return false;
    }

    /**
     * An encoded time of -2 is treated as an encoder failure: it reports 1202 and stops the loop.
     * Positive values update encodedDurationUs.
     */
    private void onFrameProgress() {
        isInputEnded();
        long timeUs = encoder.getEncodedTimeUs();
        if (timeUs == -2) {
            notifyError(1202);
            running = false;
        }
        if (timeUs > 0) {
            loopCount++;
            encodedDurationUs = timeUs;
        }
    }

    //设置输出视频的背景颜色
    public void setBackGroundColor(float red, float green, float blue) {
        bgRed = red;
        bgGreen = green;
        bgBlue = blue;
    }

    /**
     * 添加AUTO_FLUSH模式视频到画布
     *
     * @param videoPath 其中有声音/无声音均支持
     * @return 添加视频layer
     */
    public AEVideoLayer addVideoLayer(String videoPath) {

        // Returns null and changes nothing if probing fails. On success it overwrites the pad size
        // with the video's size, and the video becomes the source of timing and, if it has sound,
        // of audio.
        AudioProbe probe=new AudioProbe(videoPath);
        if(probe.prepare()){
        	this.inputPath=videoPath;

        	width=probe.getWidth();
        	height=probe.getHeight();

        	videoLayer = new AEVideoLayer(probe, this.width, this.height, null, DrawPadUpdateMode.AUTO_FLUSH);

        	layers.add(videoLayer);
        	
            // has audio
            if (probe.hasAudio()) {
            	// use current.
                audioSourcePath = videoPath;
            }
        }else
        {
        	return null;
        } 
        return videoLayer;
    }

    /**
     * 添加Bitmap layer.
     *
     * @param bmp 位图
     * @return bitmap layer
     */
    public BitmapLayer addBitmapLayer(Bitmap bmp) {
        BitmapLayer layer = null;
        // A null or zero-sized bitmap yields null and nothing is added.
        if (bmp != null && bmp.getWidth() > 0 && bmp.getHeight() > 0) {
            layer = new BitmapLayer(bmp);
            layers.add(layer);
        }
        return layer;
    }

    /**
     * 添加AeDrawable的layer.
     *
     * @param aeDrawable 创建的aeDrawable
     * @return layer
     */
    public AEJsonLayer addAeLayer(LSOAeDrawable aeDrawable) {
        AEJsonLayer aeLayer = null;
        // Accepted only before the drawing thread runs, and only when the drawable has a loaded
        // composition; otherwise it returns null.
        if (!running && aeDrawable != null) {
            if (aeDrawable.getAeDrawable().getComposition() != null) {
                aeLayer = new AEJsonLayer(aeDrawable.getAeDrawable(), aeDrawable.getAeDrawable().getLayerWidth(), aeDrawable.getAeDrawable().getLayerHeight());
                hasAeJsonLayer = true;
                layers.add(aeLayer);
            }
        }
        return aeLayer;
    }

    /**
     * 添加MV视频,由颜色视频和alpha视频合并.
     *
     * @param colorRgbPath  颜色通道视频
     * @param alphaRgbPath  alpha通道视频
     * @return MV layer
     */
    public AEMVLayer addMVLayer(String colorRgbPath, String alphaRgbPath) {
        AEMVLayer layer = null;
        BoxMediaInfo info = new BoxMediaInfo(colorRgbPath);
        BoxMediaInfo info2 = new BoxMediaInfo(alphaRgbPath);
        // Both files must probe. The colour video's audio is used only if no audio source is set
        // yet, so a background video's audio wins.
        if (info.prepare() && info2.prepare()) {
            if (!running) {
                layer = new AEMVLayer(info, info2);
                layers.add(layer);
                hasMVLayer = true;
                if (info.hasAudio()) {
                    if (audioSourcePath == null) {
                        audioSourcePath = colorRgbPath;
                    }
                }
            }
        }
        return layer;
    }

    /**
     * 添加一个背景声音, startTimeInVideo表示这个声音在视频开始多久播放.
     *
     * @param audioPath
     * @param startTimeInVideo
     * @param startTimeInAudio
     * @param duration
     */
    public AudioLayer addAudioLayer(String audioPath, long startTimeInVideo, long startTimeInAudio, long duration) {

        initAudioMixer();
        AudioLayer layer = null;
        // A layer counts as added only if the mixer returned one; null returns leave
        // audioLayerAdded unchanged.
        if (audioMixer != null) {
            layer = audioMixer.addAudioRange(audioPath, startTimeInVideo, startTimeInAudio, duration);
            if (layer != null) {
                audioLayerAdded = true;
            }
        }
        return layer;
    }

    /**
     * 添加一个背景声音, startTime表示这个声音在视频开始多久播放, 从声音的开头使用.
     * 
     * @param audioPath
     * @param startTime
     * @param durationUs
     */
    public AudioLayer addAudioLayer(String audioPath, long startTime, long durationUs) {
        initAudioMixer();
        AudioLayer layer = null;
        if (audioMixer != null) {
            // An audio offset of 0 means the clip plays from the start of the file.
            layer = audioMixer.addAudioRange(audioPath, startTime, 0, durationUs);
            if (layer != null) {
                audioLayerAdded = true;
            }
        }
        return layer;
    }

    /**
     * 添加一个背景声音
     *
     * @param audioPath 路径
     * @return 返回AudioLayer 对象
     */
    public AudioLayer addAudioLayer(String audioPath) {
        initAudioMixer();
        AudioLayer layer = null;
        if (audioMixer != null) {
            layer = audioMixer.addAudio(audioPath);
            if (layer != null) {
                audioLayerAdded = true;
            }
        }
        return layer;
    }

    public AudioLayer getMainAudioLayer() {
        return mainAudioLayer;
    }

    /**
     * 对传入的bitmap数组生成视频,并添加到背景
     *
     * @param bitmaps       位图数组
     * @param frameDuration 每帧的时长 us单位/微秒
     * @param isLoop        是否循环
     * @return 返回BitmapLayer layer
     */

    public BitmapLayer addBitmapLayer(ArrayList<Bitmap> bitmaps, long frameDuration, boolean isLoop) {
        BitmapLayer layer = null;
        if (bitmaps != null && bitmaps.size() > 0) {
            layer = new BitmapLayer(bitmaps, frameDuration, isLoop);
            layers.add(layer);
        }
        return layer;
    }


    /**
     * 设置Mp4编码的码率
     *
     * @param rate 码率
     */
    public void setEncodeBitrate(int rate) {
        this.bitRate = rate;
    }

    //设置编码的帧率
    public void setFrateRate(int rate) {
        this.frameRate = rate;
    }


    /**
     * 在一个新线程中,创建GL环境。并开始编码处理.
     */
    @Override
    public boolean startDrawPad() {
        // A null output path fails without starting a thread. If already running, it returns the
        // current started value without starting anything.
        if(this.outputPath==null){
            return false;
        }
        if (!running){
            // Cleared so the wait below ends only on this run's signal. That signal comes after
            // setup succeeds, or on an early exit when setup fails.
            frameReady = false;
            new Thread(this).start();
            waitForFrame();
        }
        return started;
    }

    // 时长, 单位微秒, 最小为1000
    public long getDuration() {
        // Priority is background video, then MV, then AE JSON, else 1000. Example: a vDuration of
        // 3.5 s gives 3,500,000 µs, and an AE getDurationMs of 2000 gives 2,000,000 µs.
        if (cachedDurationUs == -1) {
            if (videoLayer != null) {
                cachedDurationUs = (long) (videoLayer.mediaInfo.vDuration * 1E6f);
            } else {
                if (hasMVLayer) {
                    if (mvDurationUs == -1) {
                        for (Layer layer : this.layers) {
                            if (layer instanceof AEMVLayer) {
                                mvDurationUs = ((AEMVLayer) (layer)).getDurationUs();
                                break;
                            }
                        }
                    }
                    cachedDurationUs = mvDurationUs;
                } else if (hasAeJsonLayer) {
                    if (jsonDurationUs == -1) {
                        for (Layer layer : this.layers) {
                            if (layer instanceof AEJsonLayer) {
                                AeDrawableCore core = ((AEJsonLayer) layer).getDrawable();
                                if (core != null) {
                                    jsonDurationUs = core.getDurationMs() * 1000l;
                                    break;
                                }
                            }
                        }
                    }
                    cachedDurationUs = jsonDurationUs;
                } else {
                    cachedDurationUs = 1000;
                }
            }
        }

        // The minimum also applies to cached values, so callers always get at least 1000.
        if (cachedDurationUs < 1000) {
            cachedDurationUs = 1000;
        }

        return cachedDurationUs;
    }

	@Override
	public void run() {
        //1:如果没有图层,直接结束.
        if (layers.size() == 0) {
            started = false;
            signalFrame();
            return;
        }
        //2:如果size没有生成,赋值.
        if (width == 0 || height == 0) {
            // Later layers override earlier ones, so the last MV or AE layer in the list sets the
            // size.
            for (Layer layer : this.layers){
                if (layer instanceof AEMVLayer) {
                    width = ((AEMVLayer) layer).mvWidth;
                    height = ((AEMVLayer) layer).mvHeight;
                }
                if (layer instanceof AEJsonLayer) {
                    width = ((AEJsonLayer) layer).aeWidth;
                    height = ((AEJsonLayer) layer).aeHeight;
                }
            }
        }


        // 宽高仍然无效, 直接结束.
        if (width <= 0 || height <= 0) {
            started = false;
            signalFrame();
            return;
        }
        // 初始化所有Layer的大小.
        for (Layer layer : this.layers) {
            // Layers get the size before alignment; the encoder may get an aligned size later.
            layer.setDrawPadSize(width, height);
        }

        try {
            cancelled = false;
            super.updateDrawPadSize(width, height);
            if (bitRate <= 0) {
                if (videoLayer != null) {
                    // Example: a source bit rate of 4,000,000 gives 6,000,000.
                    bitRate = (int) (videoLayer.mediaInfo.vBitRate * 1.5f);
                }
            }

            encoder = new AeExporter();
            encoder.init();
            frameIndex = 0;
            loopCount = 0;

            if (videoLayer != null) {
                if (this.bitRate == 0) {
                    this.bitRate = (int) (videoLayer.mediaInfo.vBitRate * 1.5f);
                }
                if (frameRate == 0) {
                    this.frameRate = (int) (videoLayer.mediaInfo.vFrameRate);
                }
            } else {
                if (hasAeJsonLayer) {
                    for (Layer layer : this.layers) {
                        if (layer instanceof AEJsonLayer) {
                            // The rate is rounded to the nearest integer: 29.97 + 0.5 = 30.47
                            // gives 30. This replaces any rate set through setFrateRate.
                            this.frameRate = (int) (((AEJsonLayer) layer).getDrawable().getComposition().getFrameRate() + 0.5f);
                            break;
                        }
                    }
                }
            }

            if (frameRate == 0) {
                LSOLog.w("enc frame rate is 0; setting to 25");
                frameRate = 25;
            }

            // 如果不是480*720, 对齐编码的宽高.
            if (width * height != (480 * 720) || EncodeConfig.forceAlignSize || EncodeConfig.alignEncodeSize) {
                width = MediaUtils.alignSize(width);
                height = MediaUtils.alignSize(height);
            }
            // forceDefaultBitRate replaces even an explicit bit rate with the suggestion for the
            // pixel count.
            if (this.bitRate == 0 || this.forceDefaultBitRate) {
                this.bitRate = MediaUtils.suggestBitRate(width * height);
            }
            tempOutputPath = outputPath;
            // 如果有声音,输出内容到临时视频上.
            if (audioSourcePath != null || audioLayerAdded) {
                tempOutputPath = FileUtils2.newTempFilePath();
                tempFiles.add(tempOutputPath);
            }

            // 如果没有添加音频layer,不使用混音
            if (!audioLayerAdded && audioMixer != null) {
                audioMixer.release();
                audioMixer = null;
            }

            // On failure, the signal lets startDrawPad return false.
            started = encoder.setup(width, height, bitRate, frameRate, tempOutputPath);
            if (!started) {
                encoder.release();
                if (audioMixer != null) {
                    audioMixer.release();
                    audioMixer = null;
                }
                signalFrame();
                return;
            }

            // The GL clear, framebuffer and shader setup run on this thread after the encoder
            // surface exists.
            encoder.createEncodeSurface();
            GLUtil.clearColor(0f, 0f, 0f, 0f);
            GLUtil.clear(GLES20.GL_COLOR_BUFFER_BIT);
            FrameBufferHelper.setSize(width, height);
            FrameBufferHelper.prepare();
            LayerShader.init();
            encodedDurationUs = 0;
            encoder.startEncode();


            if (audioMixer != null) {
                audioMixer.start();
            }

            // 初始化layer
            for (Layer layer : layers) {
                // Layers are prepared before started is signalled, so a caller returning from
                // startDrawPad sees a pad ready to draw.
                layer.prepareLayer();
            }
            // running is set before the signal, so cancel and release called right after
            // startDrawPad will wait for the thread.
            running = true;
            started = true;
            signalFrame();

            // The loop exits when input ends, or when running is cleared by cancel, release or an
            // encoder error.
            while (!isInputEnded() && running) {

                if (!isInputEnded()) {

                    // 先更新layer
                    for (Layer layer : layers) {
                        // MV layers advance to the next decoded frame before the common update.
                        if (layer instanceof AEMVLayer) {
                            ((AEMVLayer) layer).readNextFrame();
                        }
                        layer.updateLayer();
                        layer.beginDraw();

                    }

                    long pts = -1;

                    if (videoLayer != null) {
                        pts = videoLayer.getFramePtsUs();
                    }

                    // Synthetic timestamp: at 25 fps, ptsCounter 3 gives 3 × 1,000,000 / 25 =
                    // 120,000 µs.
                    if (pts == -1) {
                        if (frameRate <= 0) {
                            pts = ptsCounter * 1000 * 1000 / 25;
                        } else {
                            pts = ptsCounter * 1000 * 1000 / frameRate;
                        }
                        ptsCounter++;
                    }

                    // This check can clear running, but the current frame is still drawn and
                    // encoded before the loop test.
                    onFrameProgress();

                    // clear screen
                    if (!LayerShader.clearFrame(bgRed, bgGreen, bgBlue, 0, 3)) {
                        notifyError(1204);
                    }

                    // 绘制到EGL的上下文.
                    for (Layer layer : layers) {
                        layer.drawLayer(pts); // 将所有的layer绘制到当前上下文中.
                        layer.endDraw();
                    }

                    LayerShader.finishFrame();

                    // input one frame from texture to encoder
                    frameIndex++;
                    // Only a positive delay is passed to onFrameEncoded.
                    long delay = encoder.encodeFrame(pts); // 设置时间戳, swap:数据输入到编码器

                    if (delay > 0) {
                        onFrameEncoded(delay);
                    }
                }

                onFrameProgress();

            }

            // release

            for (Layer layer : layers) {
                layer.releaseLayer();
            }
            videoLayer = null;

            // A positive stop result replaces the last progress value as the encoded duration.
            long encoderResult = encoder.stopEncode();
            if (encoderResult > 0) {
                encodedDurationUs = encoderResult;
            }


            if (encoder != null) {
                encoder.release();
                encoder = null;
            }

            // Stays 0 when no merge runs, so a silent output still reports completion.
            int mergeResult = 0;
            if (audioMixer != null) {
                if (cancelled) {
                    audioMixer.release();
                    audioMixer = null;
                } else {
                    // The mixed track is saved to a file, then copied with the temporary video
                    // into outputPath. The saved audio file is deleted after the command runs.
                    String savedAudio = audioMixer.saveAudio();

                    List<String> cmdList=new ArrayList<String>();
                    cmdList.add("-i");
                    cmdList.add(tempOutputPath);
                    cmdList.add("-i");
                    cmdList.add(savedAudio);

                    cmdList.add("-vcodec");
                    cmdList.add("copy");
                    cmdList.add("-acodec");
                    cmdList.add("copy");

                    cmdList.add("-y");
                    cmdList.add(outputPath);

                    String[] cmd=new String[cmdList.size()];
                    for(int i=0;i<cmdList.size();i++){
                        cmd[i]=cmdList.get(i);
                    }
                    mergeResult = new BoxVideoEditor().executeVideoEditor(cmd);
                    FileUtils2.deleteFile(savedAudio);
                }
            } else {
                // Without a mixer, only the source file's audio track is copied next to the
                // encoded video.
                if (audioSourcePath != null && !cancelled) {
                    mergeResult = mergeAudioVideo(tempOutputPath, audioSourcePath, outputPath);
                }
            }

            if (audioMixer != null) {
                audioMixer.release();
                audioMixer = null;
                mainAudioLayer = null;
            }

            // running is cleared and onThreadEnd runs before the completion or error callbacks.
            running = false;
            onThreadEnd();

            // On cancel no mux runs, so only outputPath is removed here. A failed mux wrote no
            // output, so it reports error 1200 instead of completion.
            if (cancelled) {
                FileUtils2.deleteFile(outputPath);
            } else if (mergeResult != 0) {
                notifyError(1200);
            } else {
                onCompleted();
            }
            // Wakes a caller blocked in cancelDrawPad or release; startDrawPad already consumed
            // the earlier signal.
            signalFrame();
        } catch (Exception e) {
            // Any exception during setup or drawing ends here, reports 1200 and then releases what
            // exists.
            LSOLog.e("DrawPad run is error!!!", e);
            notifyError(1200);
            LayerShader.reset();

            // The releases have their own try, so a second failure cannot skip the signal
            // below.
            try {
                if (encoder != null) {
                    encoder.release();
                    encoder = null;
                }
                if (audioMixer != null) {
                    audioMixer.release();
                    audioMixer = null;
                    mainAudioLayer = null;
                }
                for (Layer layer : layers) {
                    layer.releaseLayer();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                LSOLog.e("DrawPad run is error!!!", e2);
            }

            running = false;
            started = false;
            e.printStackTrace();
            // If nobody is waiting, the signal stays set; startDrawPad clears it before the next
            // run.
            signalFrame();
        }

    }
	
	
	/**
     * 阻塞取消当前视频编码,并会删除已生成的Mp4.
     */
    public void cancelDrawPad() {
        // Marks the run cancelled so run() deletes the output, clears running so the loop exits,
        // then blocks until the drawing thread signals.
        if (running) {
            cancelled = true;
            running = false;
            waitForFrame();
        }

        running = false;
    }

    /**
     * 异步取消当前视频编码,并会删除已生成的Mp4.
     */
    public void cancelWithAsync(OnDrawPadCancelAsyncListener mListener){
    	this.cancelListener = mListener;
        if (running) {
            frameReady = false;
            // Returns at once. When not running, nothing starts and the listener is only stored.
            new Thread(new CancelAsyncTask(this)).start(); 
        } 
    } 
    /**
     * 释放资源, 此处会等待当前线程退出才返回.
     */
    @Override
    public void release() {
        // Unlike cancelDrawPad, this leaves cancelled false. run() then finishes normally, merging
        // audio and reporting completion for what was encoded so far.
        if (running) {
            running = false;
            waitForFrame();
        }
        running = false;
    }

    /**
     * 停止编码, 等待当前线程退出后返回.
     */
    @Override
    public void releaseDrawPad() {
        // Same handshake as release: it clears running and blocks until run() signals, so the
        // output is kept.
        if (running) {
            running = false;
            waitForFrame();
        }
        running = false;
    }

    @Override
    public void stopDrawPad() {
        releaseDrawPad();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void finalize() {
        // Blocks only if the drawing thread is still running.
        release();
    }

    /**
     * Blocks the caller until the drawing thread calls signalFrame. Every exit path of run() must
     * signal, or startDrawPad, cancelDrawPad and release would wait forever. An
     * InterruptedException does not end the wait; the interrupt is set again on the thread once
     * the wait is over.
     */
    private void waitForFrame() {
        boolean interrupted = false;
        synchronized (frameLock) {
            while (!frameReady) {
                try {
                    frameLock.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            // Resetting the flag makes each signal release exactly one wait.
            frameReady=false;
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The flag is set under the lock, so a signal that comes before the wait is not lost; notify
     * wakes one waiting thread.
     */
    private void signalFrame() {
        synchronized (frameLock) {
            frameReady=true;
            frameLock.notify();
        }
    }
}
