/*
 * Asset combining a color video with a separate mask video through a MaskCompositor started in the
 * constructor. The color file is probed for size, duration and frame rate, and its audio, when
 * present, is extracted to its own file. decodeFrame, prepareFrame, readFrameAt and release all
 * reach the compositor under a shared lock object. Each frame method returns a failure value once
 * released is set. waitForCompositor polls for readiness for about a second.
 */
package com.lansosdk.box;

import java.util.concurrent.atomic.AtomicBoolean;

public class LSOMVAsset extends LSOAsset {
    private LSOObject lock = new LSOObject();
    protected String colorPath;
    protected String maskPath;
    private AudioProbe colorReader;

    private long durationUs; // 持续的时间: us
    private long frameIntervalUs = 0;

    public int width;
    public int height;

    private String audioPath;

    private MaskCompositor compositor; //合成器

    private AtomicBoolean released=new AtomicBoolean(false); //是否已经释放
    /**
     * 构造函数;
     *
     * @param colorPath 彩色视频的路径.
     * @param maskPath  表示mask的视频的路径.
     * @throws Exception 初始化错误,抛出异常
     */
    public LSOMVAsset(String colorPath, String maskPath) throws Exception {
        this.colorPath = colorPath;
        this.maskPath = maskPath;

        this.colorReader = new AudioProbe(colorPath);
        // Fails when the color video cannot be probed or the mask file does not exist; the mask is
        // only checked for existence here.
        if (!colorReader.prepare() || !FileUtils2.fileExist(maskPath)) {
            throw new Exception("LSOMVAsset  file error." + "colorPath is : " + this.colorPath + " maskPath: " + this.maskPath);
        }

        this.width = colorReader.getWidth();
        this.height = colorReader.getHeight();
        this.durationUs = colorReader.getDurationUs();
        // The interval is truncated; for example, 30 fps gives 33,333 us.
        this.frameIntervalUs = (long) (1000000f / colorReader.vFrameRate);

        if (colorReader.hasAudio()) {
            AudioExtractor audioExtractor = new AudioExtractor();
            // audioPath stays null when the color video has no audio track.
            this.audioPath = audioExtractor.extractAudio(this.colorPath);  //视频的的音频.
        }

        compositor=new MaskCompositor(colorPath,maskPath,width,height,durationUs);
        compositor.start();
    }

    /**
     * 解码指定帧位置的图片,返回到外部.
     * @param frameIndex   指定要解码的帧.
     * @param inputFrameBuffer 输入的RGB数据.是一个完整的一帧RGB数据.
     * @return frameResult
     */
    protected final FrameResult decodeFrame(int frameIndex, byte[] inputFrameBuffer) {
        if(released.get() || this.released.get()){
            return null;
        }
        synchronized (this.lock) {
            // While not released, a result object is always returned. frameInfo and frameIndex are
            // filled only when the compositor reports success.
            FrameResult ret = new FrameResult();

            if (compositor != null) {
                ret.success = compositor.decodeFrame(frameIndex, inputFrameBuffer); //这里是指定帧了;
                if (ret.success) {
                    ret.frameInfo = compositor.getFrameInfo();
                    ret.frameIndex = frameIndex;
                }
            }
            return ret;
        }
    }

    protected final boolean hasAudio() {
        return colorReader.hasAudio();
    }

    /**
     * 预先解码指定的帧;
     * @param frameIndex  要解码的帧
     * @return 是否成功
     */
    protected final boolean prepareFrame(int frameIndex) {

        if(this.released.get()){
            return false;
        }
        synchronized (this.lock) {
            // With no compositor, this reports success without doing anything.
            if(compositor!=null){
                return compositor.prepareFrame(frameIndex);
            }
            return true;
        }
    }

    /**
     * 获取指定时间的帧数据.
     * @param pts 时间戳
     * @param videoFrameBuffer 内部存放RGB数据的数组
     * @return 是否是解码成功. 如果时间戳错误,超过了整个文件的长度, 则会放回false;
     */
    protected final synchronized boolean readFrameAt(long pts, byte[] videoFrameBuffer) {

        // Timestamps at or past the color duration fail at once without looping; for example, with
        // a duration of 5,000,000 us, pts 5,000,000 returns false.
        if(pts >= this.durationUs){
            return false ;
        }
        if(this.released.get()){
            return false ;
        }
        synchronized (this.lock) {
            return compositor!=null && compositor.readFrame(pts, videoFrameBuffer);
        }
    }

    protected final String getColorPath() {
        return colorPath;
    }

    protected final long getColorDurationUs() {
        return colorReader.getDurationUs();
    }

    protected final long getFrameIntervalUs() {
        return frameIntervalUs;
    }

    protected final String getAudioPath() {
        return audioPath;
    }

    protected final void waitForCompositor() {
        // Polls every 10 ms for up to 100 tries, about one second. It stops early when released,
        // when there is no compositor, or when it reports ready, and returns silently on timeout.
        for (int i = 0; ; i++) {
            if (isReleased())
                return;
            if (i >= 100) {
                break;
            }
            if (compositor==null || compositor.isReady()) {
                break;
            }
            MediaUtils.sleep(10);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void release() {
        // Repeated calls, including the one from finalize, release only once. The compositor is
        // torn down under the same lock the frame methods hold, so it is not released mid-call.
        if(released.get()) return;

        super.release();
        synchronized (this.lock) {
            if (compositor != null) {
                compositor.release();
                compositor = null;
            }
        }
        this.released.set(true);
        LSOLog.d("LSOMVAsset release...");
    }
}
