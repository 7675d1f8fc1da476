/*
 * Video layer that draws frames of one VideoFile through a ConcatVideoSource and exposes cutting,
 * speed, reverse, volume and thumbnail controls. The render thread blocks in waitForFrame until
 * onLayerReady flags readiness. Each renderFrame then lazily builds a GlRenderer and a frame
 * buffer, reads the frame at the layer-relative time, and publishes the resulting texture. Most
 * setters forward to the video source. Cut and speed changes also recompute durationUs as the cut
 * span divided by speed and call onDurationChanged. Thumbnails come from the VideoFile and are
 * kept in two separate cached lists.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频层, 用来播放视频, 可以进行裁剪.
 */
public class LSOConcatVideoLayer extends LSOLayer {
    /**
     * Set to null by release, so most methods check it first and fall back to a default value
     * afterwards.
     */
    private ConcatVideoSource videoSource;

    private Object lock = new Object();
    /**
     * Guarded by lock and set to true only in onLayerReady; waitForFrame loops on it.
     */
    private volatile boolean frameReady = false;

    private GlRenderer renderer = null;
    private byte[] frameBuffer = null;
    private int rotation;               //旋转的角度

    private float audioVolume = 1.0f;
    private boolean suspended = false;

    private String videoPath;
    private VideoFile videoFile;

    //显示用的缩略图缓存, 调用getThumbnailList后才会生成.
    private List<Bitmap> thumbnailCache = null;


    //按数量获取的缩略图缓存.
    private List<Bitmap> countedThumbnails = null;


    //当前是否渲染过了
    private AtomicBoolean rendered = new AtomicBoolean(false);

    public LSOConcatVideoLayer(VideoFile vf) {
        super(1); //图层类型
        videoSource = new ConcatVideoSource(vf);
        videoFile = vf;

        videoPath = videoFile.path;
        super.setSourceInfo(vf.path, videoSource.getWidth(), videoSource.getHeight(), videoSource.getDurationUs());
        this.durationUs = videoSource.getDurationUs();
    }

    @Override
    protected final int onLayerReady() {
        super.onLayerReady();

        setScaleType(LSOScaleType.VIDEO_SCALE_TYPE);
        synchronized (this.lock) {
            this.frameReady = true;
            // Wakes a render thread blocked in waitForFrame.
            this.lock.notify();
        }
        return 0;
    }

    @Override
    protected final boolean waitForFrame() {
        synchronized (this.lock) {
            while (!this.frameReady) {
                try {
                    // Waits in 500 ms slices and rechecks the flag. On interrupt, the thread's
                    // interrupt flag is restored, the loop exits, and the method returns
                    // frameReady as it stands, possibly false.
                    this.lock.wait(500 /* ms */);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return frameReady;
    }

    @Override
    protected final void renderFrame() {

        // The renderer, buffer and rotation are built on the first frame. The buffer is
        // width*height*3/2 bytes; for example, 1280x720 needs 1,382,400 bytes. The renderer maps
        // the source frame size onto layerWidth x layerHeight.
        if (renderer == null) {
            int width = videoSource.getFrameWidth();
            int height = videoSource.getFrameHeight();
            renderer = new GlRenderer(layerWidth, layerHeight, width, height);
            frameBuffer = MediaUtils.allocateBuffer(width * height * 3 / 2);
            rotation = videoSource.getRotation();

            MediaUtils.initYuvBuffer(frameBuffer, width, height);
            // Resets rendered so the next readFrame call below receives true as its third
            // argument.
            rendered.set(false);

        }

        //renderer == null表示需要重新创建 GLRender;
        // 在GLRender创建后,是下面的流程.getPts--->readPixel-->updateFrame
        long pts = currentTimeUs - getStartTimeOfComp();
        // pts is the composition time minus this layer's start. For example, a layer starting at
        // 2,000,000 us read at 5,000,000 us asks for 3,000,000 us of the source.
        videoSource.readFrame(pts, frameBuffer, !rendered.get());

        // Passes 360 minus the source rotation, so a 90-degree source is given as 270.
        renderer.updateFrame(frameBuffer, 360 - rotation, true);

        renderer.render();
        setTextureId(renderer.getTextureId());

        rendered.set(true);

        super.renderFrame();
    }

    @Override
    protected final void stopDecoder() {
        super.stopDecoder();
        if (videoSource != null) {
            videoSource.stopDecoder();
        }
    }

    @Override
    protected void release() {
        // After the base release, the source is released and nulled, then this path's entry in
        // AssetManager is released.
        super.release();

        if (videoSource != null) {
            videoSource.release();
            videoSource = null;
        }

        AssetManager.getInstance().release(videoPath);
    }

    /**
     * 内部使用, 外部勿用;
     *
     * @return 视频文件的持有类
     */
    protected final VideoFile getVideoFile() {
        return videoFile;
    }

    @Override
    protected final void pause() {
        suspended = true;
        if (videoSource != null) {
            videoSource.pause();
        }
    }

    // internal use.
    @Override
    protected final void resume() {
        suspended = false;
        if (videoSource != null) {
            videoSource.resume();
        }
    }

    @Override
    protected final String getAudioFilePath() {
        if (videoSource != null) {
            return videoSource.getAudioFilePath();
        }
        return null;
    }

    @Override
    public float getAudioVolume() {
        return audioVolume;
    }

    /**
     * 获取切割的结束时间
     *
     * @return 结束时间us
     */
    @Override
    public long getCutEndTimeUs() {
        // Cut bounds come from the source while it exists and from the base layer after release.
        if (videoSource != null) {
            return videoSource.getCutEndTimeUs();
        }
        return super.getCutEndTimeUs();
    }

    @Override
    public long getCutStartTimeUs() {
        if (videoSource != null) {
            return videoSource.getCutStartTimeUs();
        }
        return super.getCutStartTimeUs();
    }

    /**
     * 显示的thumbnail.
     *
     * @return 返回的图片是可见区域的图片.
     */
    @Override
    public List<Bitmap> getDisplayThumbnailList() {
        //第一次获取,肯定为空时,直接到getthumbnail获取;

        if (thumbnailChanged.get() || thumbnailCache == null) {
            // Rebuilds the cache on the first call or when thumbnailChanged is set, then clears
            // that flag. The same list instance is refilled in place. If videoFile is null, the
            // cache stays null and null is returned.
            getThumbnailList();
            thumbnailChanged.set(false);
        }
        return thumbnailCache;
    }

    /**
     * 获取缩略图列表, 内部使用, 结果放到thumbnailCache中;
     */
    public void getThumbnailList() {
        if (videoFile == null) {
            return;
        }

        // durationS holds the cut start in seconds, not a duration. Only its fractional part is
        // used below, to size the head thumbnail.
        final float durationS = videoSource.getCutStartTimeUs() / 1000000.f;
        final float endTimeS = videoSource.getCutEndTimeUs() / 1000000.f;

        // Count of thumbnails for the cut range; it is passed to videoFile together with the cut
        // bounds in microseconds.
        int needWidth = MediaUtils.getThumbnailCount(durationS, endTimeS); //得到需要显示的缩略图个数;
        //这个是总共需要的缩略图.
        List<Bitmap> thumbnails = videoFile.getThumbnails(needWidth, videoSource.getCutStartTimeUs(), videoSource.getCutEndTimeUs());
        int thumbListSize = thumbnails.size() - 1;
        // sec is the fractional second of the cut start; for example, a start of 3.4 s gives 0.4.
        // For a non-negative start, the int cast below gives 0 before clamping.
        float sec = durationS - (int) durationS;
        float editDurationS = getDisplayDurationUs() / 1000000.f;

        int curFirstSec = (int) sec;
        if (curFirstSec < 0) {
            curFirstSec = 0;
        }
        if (curFirstSec >= thumbnails.size() - 1) {
            curFirstSec = thumbnails.size() - 1;
        }
        // A head ratio below 0.95 crops the first thumbnail to width*(1-ratio). For example, a
        // ratio of 0.4 on a 100 px bitmap keeps 60 px.
        float mHeadWidthRatio = MediaUtils.getFraction(sec);
        // endFrameSec is the whole seconds of the displayed duration; its fraction becomes the
        // tail width ratio. For example, 5.3 s gives endFrameSec 5 and a tail of 0.3.
        int endFrameSec = (int) editDurationS;
        float mTailWidthRatio = MediaUtils.getFraction(editDurationS);

        if (thumbnailCache == null) {
            thumbnailCache = new ArrayList<Bitmap>(); //整个显示面板共有多少个.
        }
        // The cache list is reused and cleared rather than replaced, so callers holding it see the
        // new contents.
        thumbnailCache.clear();

        //头帧.
        Bitmap correctedBmp = null;
        if (mHeadWidthRatio < 0.95f) {
            correctedBmp = thumbnails.get(reverseIndex(curFirstSec, thumbListSize));
            correctedBmp = MediaUtils.cropBitmap(correctedBmp, (int) (correctedBmp.getWidth() * (1.0 - mHeadWidthRatio)), correctedBmp.getHeight());
        } else {
            correctedBmp = thumbnails.get(reverseIndex(curFirstSec, thumbListSize));
        }
        thumbnailCache.add(correctedBmp);

        // Fills the whole seconds between the head and endFrameSec. Indices past the list end are
        // clamped to the last thumbnail before the reverse mapping.
        for (int i = curFirstSec + 1; i < endFrameSec; i++) {
            int index = i > thumbnails.size() - 1 ? thumbnails.size() - 1 : i;
            thumbnailCache.add(thumbnails.get(reverseIndex(index, thumbListSize)));
        }

        //如果最后的一帧小于50ms显示. 则不显示在编辑界面上.
        if (mTailWidthRatio >= 0.05f) {
            // The tail uses index endFrameSec+1, clamped to the last thumbnail, and is cropped to
            // the tail ratio. For example, 0.3 of a 100 px bitmap keeps 30 px.
            int index = endFrameSec + 1 >= thumbnails.size() - 1 ? thumbnails.size() - 1 : endFrameSec + 1;

            correctedBmp = thumbnails.get(reverseIndex(index, thumbListSize));
            correctedBmp = MediaUtils.cropBitmap(correctedBmp, (int) (correctedBmp.getWidth() * mTailWidthRatio), correctedBmp.getHeight());
            thumbnailCache.add(correctedBmp);
        }
    }

    @Override
    public List<Bitmap> getThumbnailListWithCount(int bmpCount) {

        // Refetches only when the cached size differs from bmpCount, so repeated calls with the
        // same count return the same list. The cleared list is then replaced by the one videoFile
        // returns.
        if (countedThumbnails == null) {
            countedThumbnails = new ArrayList<Bitmap>();
        }

        if (videoFile != null && countedThumbnails.size() != bmpCount) {
            countedThumbnails.clear();
            countedThumbnails = videoFile.getThumbnails(bmpCount);
        }
        return countedThumbnails;
    }


    @Override
    public float getVideoSpeed() {
        if (videoSource != null) {
            return videoSource.speed;
        }
        return 1.0f;
    }

    @Override
    public String getXunFeiAudioPath() {
        if (videoSource != null) {
            return videoSource.getXunFeiAudioPath();
        }
        return null;
    }

    public boolean isVideoReverse() {
        if (videoSource != null) {
            return videoSource.reverse.get();
        }
        return false;
    }

    //倒序时把索引映射到反方向, 结果限制在[0, max]内.
    private int reverseIndex(int index, int max) {
        // When reversed, an index maps to max-index, and a negative result becomes 0. For example,
        // with max 9, index 2 gives 7 and index 12 gives 0. Index 0 returns max.
        if (isVideoReverse()) {
            if ((max - index) < 0) {
                max = 0;
            } else if (max - index < max) {
                max = max - index;
            }
            return max;
        }
        return index;
    }

    @Override
    public void setAudioVolume(float volume) {
        if (volume > 5.f) {
            LSOLog.e("setAudioVolume error. audio volume max value is 5.0f");
        }
        this.audioVolume = volume;
        if (videoSource != null) {
            videoSource.setAudioVolume(volume);
        }
    }

    @Override
    public void setCropRect(LSORect crop) {
        if (videoSource != null) {
            // Rect values are truncated to ints before forwarding; nothing happens once the source
            // is released.
            videoSource.setCropRect((int) crop.x, (int) crop.y, (int) crop.width, (int) crop.height);
        }
    }

    @Override
    public void setCutDurationUs(long startus, long endus) {
        // Requires end after start; otherwise it only logs an error. Duration is computed from the
        // source's cut times after the source applies them. For example, 2,000,000 to 8,000,000 us
        // at speed 2 gives 3,000,000 us.
        if (endus > startus) {
            if (videoSource != null) {
                super.setCutDurationUs(startus, endus);
                videoSource.setCutDurationUs(startus, endus);
                this.durationUs = (long) ((videoSource.getCutEndTimeUs() - videoSource.getCutStartTimeUs()) / getVideoSpeed());
                onDurationChanged();
            }
        } else {
            LSOLog.e("setCutDurationUs  error  start us: " + startus + " end us:" + endus);
        }
    }

    //内部使用;
    @Override
    protected final void onReverseChanged(boolean reverse) {
        if (videoSource != null) {
            videoSource.applyReverse(reverse);
        }
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
        if (videoSource != null) {
            videoSource.setTag(tag);
        }
    }

    @Override
    public void setVideoReverse(boolean reverse) {
        super.setVideoReverse(reverse);
        if (videoSource != null) {
            videoSource.setVideoReverse(reverse);
        }
    }

    @Override
    public void setVideoSpeed(float playspeed) {
        // Speed changes are refused until the file's compression has finished, and for values
        // outside 0.01 to 10. Duration is then recomputed from this layer's cut getters.
        if (videoFile != null && !videoFile.isCompressFinished()) {
            LSOLog.e("video layer set video speed error. video compress not finish.");
            return;
        }
        if (playspeed < 0.01f || playspeed > 10.0f) {
            LSOLog.e("VideoLayer  set play speed error. range is 0.1---100.0f");
            return;
        }

        super.setVideoSpeed(playspeed);
        if (videoSource != null) {
            videoSource.setVideoSpeed(playspeed);
            this.durationUs = (long) ((getCutEndTimeUs() - getCutStartTimeUs()) / playspeed);
            onDurationChanged();
        }
    }
}
