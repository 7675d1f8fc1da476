/*
 * GIF source that probes a file, or a raw resource copied to a file, for size and frame rate. It
 * then starts a GifFrameExtractor that serves frames by timestamp. readFrame wraps timestamps past
 * the extractor's duration, so playback loops. release stops the extractor once and deletes
 * resolvedPath, which only the resource constructor sets.
 */
package com.lansosdk.box;

import android.content.Context;

import com.lansosdk.LanSongAe.util.AeFileUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class LSOGifAsset extends LSOAsset {
    private GifFrameExtractor extractor; //gif帧提取器.

    private int width;
    private int height;
    private AudioProbe reader;   //本文件读取器,内部使用. 得到宽高/帧率等.

    private long durationUs; // 持续的时间: us
    private long frameIntervalUs; // 每一帧需要间隔的时间.

    protected String gifPath;
    private String resolvedPath;
    private AtomicBoolean released = new AtomicBoolean(false);

    /**
     * 构造函数
     *
     * @param ctx           应用的activity
     * @param gifAssetResId R.raw下的资源id
     * @throws Exception 非法数据异常
     */
    public LSOGifAsset(Context ctx, int gifAssetResId) throws Exception {
        // The resource is copied to a file because openGif needs a path. release and finalize
        // delete that copy.
        resolvedPath = AeFileUtils.copyRawResource(ctx, gifAssetResId);
        gifPath = resolvedPath;
        if (!openGif(resolvedPath)) {
            throw new Exception("this Gif asset is error. resId is :" + gifAssetResId);
        }
    }

    /**
     * 构造函数
     *
     * @param gifPath gif文件的路径.
     * @throws Exception 非法数据异常
     */
    public LSOGifAsset(String gifPath) throws Exception {
        this.gifPath = gifPath;
        if (!openGif(gifPath)) {
            throw new Exception("this Gif asset is error. videoPath is :" + gifPath);
        }
    }

    private boolean openGif(String gifPath) {
        reader = new AudioProbe(gifPath);
        if (reader.prepare()) {
            this.width = reader.getWidth();
            this.height = reader.getHeight();
            // The frame interval is one second divided by the probed frame rate; for example, 25
            // fps gives 40,000 us.
            this.frameIntervalUs = (long) (1000000.0f / reader.vFrameRate);
            this.durationUs = MediaUtils.getDurationUs(gifPath); // 当前的时长.

            extractor = new GifFrameExtractor(gifPath, width, height, frameIntervalUs);
            extractor.start();
            return true;
        }
        return false;
    }

    /**
     * 读取指定时间的帧数据, 超过时长时循环.
     *
     * @param pts  时间戳
     * @param data 存放帧数据的数组
     * @return 是否读取成功
     */
    protected final synchronized boolean readFrame(long pts, byte[] data) {
        // Subtracts the extractor's duration until pts fits. For example, with a duration of
        // 2,000,000 us, pts 4,500,000 reads 500,000. A pts exactly equal to the duration is not
        // wrapped.
        while (pts > extractor.getDurationUs()) {
            pts -= extractor.getDurationUs();
        }
        return extractor.readFrame(data, pts);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
        FileUtils2.deleteFile(resolvedPath);
    }

    public long getDurationUs() {
        return durationUs;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void release() {
        // The released flag turns repeated calls, including the one from finalize, into no-ops.
        if(released.get()) return;

        super.release();
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        released.set(true);
        FileUtils2.deleteFile(resolvedPath);
    }
}
