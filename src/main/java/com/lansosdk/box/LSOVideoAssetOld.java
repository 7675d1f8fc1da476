/*
 * Wraps one video file as an asset. The constructor probes it with AudioProbe and rejects files it
 * cannot handle. It registers the path with the VideoCache singleton and builds a FrameDecoder.
 * When the file has audio that prepares, it also builds an AudioDecoder that is already started.
 * Frame reads, first-frame requests and thumbnail generation all go through that shared
 * frameDecoder, and the frame accessors are synchronized on the instance. release() closes both
 * decoders, removes the path from the cache and queues deletion of any extracted video track.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.List;

public class LSOVideoAssetOld extends LSOAsset {

    private long reservedPtsUs = 0;
    /**
     * Set in the constructor as one frame's length in microseconds, e.g. 25 fps gives 1000000 / 25
     * = 40000 us.
     */
    private long frameDurationUs = 0;

    protected AudioProbe mediaInfo;
    private String videoPath;
    private int width;
    private int height;
    private int totalFrames;
    private long durationUs;
    private int rotateAngle;

    private FrameDecoder frameDecoder;
    private AudioDecoder audioDecoder;
    private String audioSourcePath;


    /**
     * Non-null only when the probe reported no pixel format and a separate video track was
     * extracted. release() schedules that file for cleanup.
     */
    private String videoTrackPath;

    public LSOVideoAssetOld(String videoPath) throws IOException, LSOFileNotSupportException {

        mediaInfo = new AudioProbe(videoPath);
        if (mediaInfo.prepare() && mediaInfo.hasVideo()) {

            this.videoPath  = videoPath;
            this.width      = mediaInfo.vWidth;
            this.height     = mediaInfo.vHeight;


            // vDuration is in seconds. The pixel limit is 1920*1088 = 2,088,960, so a 1920x1080
            // clip (2,073,600 pixels) passes at any length. A 2560x1440 clip longer than 60 s is
            // rejected.
            if (mediaInfo.vDuration > 60 && (mediaInfo.vWidth * mediaInfo.vHeight) > (1920 * 1088)) {
                throw new LSOFileNotSupportException("LSOVideoAssetOld ERROR. current not support  1080P duration>60 seconds:" + mediaInfo.toString());
            }
            VideoCache mCache = VideoCache.getInstance();

            // The compression flag derived from the probe must be accepted by the cache's current
            // compress mode before the path is added to the cache.
            int mCompressFlag = MediaUtils.getCompressFlag(mediaInfo);
            if (MediaUtils.isCompressSupported(mCompressFlag, mCache.getCompressMode())==false) {
                throw new LSOFileNotSupportException("LSOVideoAssetOld ERROR. video Compress ERROR:" + mediaInfo.toString());
            }
            mCache.addVideo(videoPath, mCompressFlag);

            this.totalFrames    = mediaInfo.vTotalFrames;
            // Seconds to microseconds, e.g. 12.5 s becomes 12,500,000 us.
            this.durationUs     = (long) (mediaInfo.vDuration * 1000 * 1000);
            this.frameDurationUs = (long) (1000000.0f / mediaInfo.vFrameRate);
            this.rotateAngle    = (int) mediaInfo.vRotateAngle;

            // With no pixel format, frames are decoded from a video track extracted by
            // BoxVideoEditor rather than from the original file.
            if(mediaInfo.vPixelFmt==null){
                this.videoTrackPath = BoxVideoEditor.getVideoTrack(this.videoPath);
                this.frameDecoder = new FrameDecoder(mediaInfo, this.videoTrackPath);
            }else {
                this.frameDecoder = new FrameDecoder(mediaInfo, this.videoPath);
            }

            // Audio is only set up once the video decoder reports support. An audio decoder that
            // fails prepare() is stopped and dropped, so getAudioDecoder() then returns null.
            if(this.frameDecoder.isSupported()){

                if (mediaInfo.hasAudio()) {
                    this.audioSourcePath = this.videoPath;
                    this.audioDecoder = new AudioDecoder(this.audioSourcePath);
                    if(this.audioDecoder.prepare()){
                        this.audioDecoder.start();// 开始解码.
                    }else{
                        this.audioDecoder.stop(); /// 不支持音频的.
                        this.audioDecoder=null;
                    }
                }

            }else{
                // Releasing before the throw closes the decoder and removes the path that was
                // already added to VideoCache.
                release();
                throw new LSOFileNotSupportException("LSOVideoAssetOld  not support this video.:" + this.videoPath);
            }
        } else
            throw new IOException("LSOVideoAssetOld ERROR. file is not exist. videoPath:" + videoPath);
    }


    public static void test(String videoPath){
    }


    protected final int getCachedWidth() {
        return width;
    }

    protected final int getCachedHeight() {
        return height;
    }

    protected final int getCachedRotateAngle() {
        return rotateAngle;
    }

    /**
     * Returns false after release(), because frameDecoder is then null.
     */
    public synchronized boolean canGetFrameAtPtsUs(long aPtsUs) {
        return frameDecoder!=null && frameDecoder.canGetFrame(aPtsUs);
    }

    protected final AudioDecoder getAudioDecoder() {
        return audioDecoder;
    }
    protected final FrameDecoder getFrameDecoder() {
        return frameDecoder;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    /**
     * Reads the duration from the probe rather than the durationUs field computed in the
     * constructor.
     */
    public long getDurationUs() {
        return mediaInfo.getDurationUs();
    }

    public synchronized Bitmap getFirstFrame() {
        if (frameDecoder != null) {
            if (frameDecoder.firstFrameCache != null) {
                return frameDecoder.firstFrameCache.getBitmap();
            }
        }
        return null;
    }

    public synchronized void getFirstFrame(byte[] data) {
        if (frameDecoder != null) {
            frameDecoder.readFirstFrame(data);
        }
    }

    /**
     * Once the decoder is released, timeoutUS is returned unchanged instead of a decoder result.
     */
    public synchronized int getFrameAtTimeUs(byte[] data, final long aPtsUs, int timeoutUS) {
        if (frameDecoder != null) {
            return frameDecoder.readFrameAtTime(data, aPtsUs, timeoutUS);
        }
        return timeoutUS;
    }

    public int getHeight() {
        return mediaInfo.getHeight();
    }

    /**
     * Each call creates a new generator sharing this asset's frameDecoder and runs it on its own
     * thread. Results are forwarded to lis from the generator's callback.
     */
    public void getThumbnailBitmapsAsynchronously(final int count, final boolean needResolution, final OnLanSongSDKThumbnailListener lis) {
        final ThumbnailGenerator g;
        g = new ThumbnailGenerator(mediaInfo, frameDecoder);
        if (needResolution) {
            g.useFullResolution();
        }
        g.setOnThumbnailListener(new OnLanSongSDKThumbnailListener() {
            @Override
            public void onThumbnailResult(final List<Bitmap> paths, final long timeUs) {
                lis.onThumbnailResult(paths, timeUs);
            }
        });
        if (!g.started.get()) {
            g.frameCount = count;
            final long defaultStep = Long.MAX_VALUE;
            // defaultStep is Long.MAX_VALUE, so step always equals the generator's durationUs. The
            // spacing is durationUs / count, e.g. 30,000,000 us with 15 thumbnails gives 2,000,000
            // us. A count of 0 makes this long division throw.
            long step = defaultStep > g.durationUs ? g.durationUs : defaultStep;
            g.index = 0;
            g.step = step / count;
            g.position = 0;
            g.started.set(true);
            new Thread(g).start();
        }
    }

    /**
     * Uses 15 thumbnails without calling useFullResolution().
     */
    public void getThumbnailBitmapsAsynchronously(final OnLanSongSDKThumbnailListener lis) {
        getThumbnailBitmapsAsynchronously(15, false, lis);
    }

    public String getVideoName() {
        return mediaInfo.fileName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public int getWidth() {
        return mediaInfo.getWidth();
    }

    public boolean hasAudio() {
        return mediaInfo.hasAudio();
    }

    /**
     * Compares the probed width and height only. Rotation is not taken into account.
     */
    public boolean isPortraitVideo() {
        return getHeight() > getWidth();
    }

    /**
     * Support here means only that the probe found a pixel format.
     */
    public boolean isVideoSupport() {
        String color = this.mediaInfo.vPixelFmt;
        if (color != null) {
            return true;
        }
        return false;
    }

    @Override
    public void release() {
        super.release();

        // Cache removal and decoder shutdown come first. Deleting the extracted track file is left
        // to TaskExecutor, off the calling thread.
        VideoCache.getInstance().removeVideo(videoPath);

        if (frameDecoder != null)
        {
            frameDecoder.close();
            frameDecoder = null;
        }

        if(audioDecoder!=null){
            audioDecoder.stop();
            audioDecoder=null;
        }

        //解码裸流时,需要清理掉产生的文件.
        TaskExecutor m = TaskExecutor.getInstance();
        if(this.videoTrackPath!=null){
            TaskExecutor.getInstance().execute(new CacheCleanupTask(m,this.videoTrackPath));
        }
        LSOLog.d((tag!=null ? tag+":":"")+"LSOVideoAssetOld is released...");
    }

    /**
     * Frame decoding starts only when this is called.
     */
    public void startDecoder() {
        if (frameDecoder != null) {
            frameDecoder.startDecode();// 开始解码.
        }
    }


}
