/*
 * Combines a color video and a mask video into one frame source through a MaskCompositorV2,
 * offering only timestamp reads. The constructor checks that the color video can be probed and the
 * mask file exists. It then reads size, duration and frame rate, extracts audio when present, and
 * starts the compositor. readFrameAt serves frames by pts until release nulls the compositor.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicBoolean;

public class LSOMVAsset2 extends LSOAsset {
    private LSOObject lock = new LSOObject();
    private String colorPath;
    private String maskPath;
    private AudioProbe colorReader;

    private long durationUs; // 持续的时间: us
    private long frameIntervalUs = 0;

    public int width;
    public int height;

    private String audioPath;

    private MaskCompositorV2 compositor; //合成器   V2版本.

    private AtomicBoolean released=new AtomicBoolean(false); //是否已经释放

    /**
     * 构造函数;
     *
     * @param colorPath 彩色视频的路径.
     * @param maskPath  表示mask的视频的路径.
     * @throws Exception 初始化错误,抛出异常
     */
    public LSOMVAsset2(String colorPath, String maskPath) throws Exception {
        this.colorPath = colorPath;
        this.maskPath = maskPath;

        this.colorReader = new AudioProbe(colorPath);
        if (!colorReader.prepare() || !FileUtils2.fileExist(maskPath)) {
            throw new Exception("LSOMVAsset  file error." + "colorPath is :" + this.colorPath + " maskPath:" + this.maskPath);
        }

        this.width = colorReader.getWidth();
        this.height = colorReader.getHeight();
        this.durationUs = colorReader.getDurationUs();
        // The frame interval is one second divided by the probed frame rate; for example, 25 fps
        // gives 40,000 us.
        this.frameIntervalUs = (long) (1000000f / colorReader.vFrameRate);

        // Audio comes from the color video only; audioPath stays null when it has no audio track.
        if (colorReader.hasAudio()) {
            AudioExtractor audioExtractor = new AudioExtractor();
            this.audioPath = audioExtractor.extractAudio(this.colorPath);  //视频的的音频.
        }

        compositor = new MaskCompositorV2(colorPath, maskPath, width, height,durationUs);
        compositor.start();
    }

    protected final boolean hasAudio() {
        return colorReader.hasAudio();
    }


    /**
     * 获取指定时间的帧数据.
     *
     * @param pts    时间戳
     * @param buffer 存放帧数据的数组
     * @return 是否读取成功; 超过文件长度时返回false.
     */
    protected final synchronized boolean readFrameAt(long pts, byte[] buffer) {

        // Timestamps at or beyond the color duration return false without reaching the compositor.
        if(pts >= this.durationUs){
            return false ;
        }

        return compositor!=null && compositor.readFrame(pts, buffer);
    }

    protected final String getAudioPath() {
        return audioPath;
    }

    protected final long getColorDurationUs() {
        return colorReader.getDurationUs();
    }

    protected final long getFrameIntervalUs() {
        return frameIntervalUs;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    @Override
    public void release() {
        super.release();

        // Nulling the compositor makes every later readFrameAt return false.
        if (compositor != null) {
            compositor.release();
            compositor = null;
        }
        this.released.set(true);
        LSOLog.d("LSOMVAsset release...");
    }
}
