/*
 * Composition layer (type 7 to the base class) that draws frames of a VideoFile. ConcatVideoSource
 * supplies YUV frames for a source time. renderFrame converts composition time to source time and
 * reads a frame into pixelBuffer. It uploads the frame through GlRenderer and passes the texture
 * id to the base via setFrameIndex. prepare() and isReadyToRender() hand off through readyLock:
 * the waiting side clears the flag and blocks until prepare() sets it again. Cut range, speed,
 * reverse, volume and crop are forwarded to the frame source. Display duration is recomputed
 * whenever the cut or speed changes.
 */
package com.lansosdk.box;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 视频图层.
 */

public class LSOVideoLayer extends LSOLayer {

    /**
     * readyLock guards ready. prepare() sets the flag and notifies, and isReadyToRender() waits on
     * it.
     */
    private Object readyLock = new Object();
    private volatile boolean ready = false;

    private VideoFile compressedVideo;

    private GlRenderer textureRenderer = null;
    private boolean textureReady = false;

    private ConcatVideoSource frameSource;
    private byte[] pixelBuffer;

    private float audioVolume = 1.0f;
    private int sourceRotation;

    /**
     * Strip for the timeline, rebuilt by getThumbnailList(), whose first and last bitmaps may be
     * cropped to partial widths. thumbnailList below caches an uncropped fixed-count list.
     */
    private List<Bitmap> displayThumbnails = null; //时间轴上显示的缩略图列表
    private List<Bitmap> thumbnailList = null;

    private AtomicBoolean renderStarted = new AtomicBoolean(false);

    private String videoPath;
    public LSOVideoLayer(VideoFile videoFile) {

        super(7);

        this.frameSource = new ConcatVideoSource(videoFile);

        this.compressedVideo = videoFile;
        this.videoPath =videoFile.path;
        // One YUV 4:2:0 frame takes width*height*3/2 bytes, e.g. 1280x720 needs 1,382,400.
        // renderFrame replaces this buffer when it creates the renderer.
        this.pixelBuffer = new byte[this.frameSource.getDecodeWidth() * this.frameSource.getDecodeHeight() * 3 / 2];
        this.sourceRotation   = this.frameSource.getRotation();  // 原始顺时针旋转角度。

        // The asset is reported with the source's display size and full duration, and the layer
        // initially spans the whole clip.
        this.setAssetInfo(videoFile.path, this.frameSource.getWidth(), this.frameSource.getHeight(), this.frameSource.getDurationUs());
        /// 设置图层时间.
        this.displayDurationUs = this.frameSource.getDurationUs();
    }

    /**
     * 内部调用，用户不必处理
     */

    @Override
    protected final int prepare() {
        super.prepare();
        setScaleType(LSOScaleType.VIDEO_SCALE_TYPE);// 设置为视频输入的缩放模式。
        // Wakes a thread blocked in isReadyToRender(). Without the notify it would only notice the
        // flag at its next 500 ms timeout.
        synchronized (readyLock) {
            ready = true;
            readyLock.notify();
        }
        return 0;
    }

    @Override
    protected final void onFrameChanged(boolean isSeeking) {
        if (frameSource != null) {
            frameSource.setSeeking(isSeeking);
        }
    }

    @Override
    protected final boolean isReadyToRender() {
        // The flag is cleared on every call, so each call waits for a prepare() that happens after
        // it. Interrupts are swallowed, and the 500 ms timeout only re-checks the flag, so the
        // method returns true and nothing else.
        synchronized (readyLock) {
            ready = false;
            while (!ready) {
                try {
                    readyLock.wait(500);
                } catch (InterruptedException e) {
                    ;
                }
            }
        }
        return ready;
    }


    @Override
    protected final void renderFrame() {

        renderStarted.set(true);

        // The renderer and a matching YUV buffer are created lazily on the first render, sized to
        // the decode dimensions. textureReady=false tells the first readFrame that no earlier
        // texture exists.
        if (textureRenderer == null) {
            int nextWidth = this.frameSource.getDecodeWidth();
            int nextHeight = this.frameSource.getDecodeHeight();

            textureRenderer = new GlRenderer(assetWidth, assetHeight, nextWidth, nextHeight);

            pixelBuffer = MediaUtils.allocateBuffer(nextWidth * nextHeight * 3 / 2);
            MediaUtils.initYuvBuffer(pixelBuffer, nextWidth, nextHeight);


            textureReady = false;
        }

        // Layer-relative source time, e.g. composition time 5,000,000 us with the layer starting
        // at 2,000,000 us reads the frame at 3,000,000 us.
        long ptsUs = currentTimeUs - getStartTimeOfComp();//这里ptsUs是相对于0的帧的时间戳。
        this.frameSource.readFrame(ptsUs, pixelBuffer, textureReady);

        // The source's clockwise rotation is passed as its complement, e.g. 90 becomes 270. A
        // rotation of 0 passes 360.
        textureRenderer.updateFrame(pixelBuffer, 360 - sourceRotation, true);
        textureRenderer.render();
        textureReady = true;

        int textureId = textureRenderer.getTextureId();
        // With no valid texture the base renderFrame is skipped for this frame, and the frame
        // index keeps its previous value.
        if (textureId == -1) {
            LSOLog.e(" getTextureID ERROR....");
            return;
        }
        this.setFrameIndex(textureId);
        super.renderFrame();
    }

    @Override
    protected final void onHidden() {
        super.onHidden();
        if (this.frameSource != null) {
            // Decoded frames are freed while the layer is hidden. frameSource itself is kept, so
            // later renders still read through it.
            this.frameSource.releaseFrames();// 不再需要原始视频数据，释放一些资源。
        }
    }

    protected final VideoFile getCompressedVideo() {
        return this.compressedVideo;
    }

    @Override
    protected final void onStart() {
        if (this.frameSource != null) {
            this.frameSource.startPlay();
        }
    }

    @Override
    protected final void onStop() {
        if (this.frameSource != null) {
            this.frameSource.stopPlay();
        }
    }


    @Override
    public float getAudioVolume(){
        return this.audioVolume;
    }
    /**
     * These cut getters fall back to the base values only after release() has nulled frameSource.
     */
    @Override
    public long getCutEndTimeUs() {
        if (this.frameSource!=null) {
            return this.frameSource.getCutEndTimeUs();
        }else {
            return super.getCutEndTimeUs();
        }
    }
    @Override
    public long getCutStartTimeUs() {
        if (this.frameSource!=null) {
            return this.frameSource.getCutStartTimeUs();
        }else {
            return super.getCutStartTimeUs();
        }
    }



    @Override
    public List<Bitmap> getDisplayThumbnailList() {
        // The strip is rebuilt on first use or when needsUpdate has been raised, then the flag is
        // cleared.
        if (this.needsUpdate.get() || this.displayThumbnails == null) {
            this.getThumbnailList();
            this.needsUpdate.set(false);
        }

        return this.displayThumbnails;
    }


    /**
     * 用来显示在视频编辑页的预览列表中.
     */
    public void getThumbnailList() {
        if (compressedVideo != null) {
            // Cut times in seconds. Worked case: start 2.3 s and end 7.8 s give startTime2 0.3 and
            // totalFloatCount2 5.8. Since startTime2 is a fraction below 1, startIndex is 0 and
            // endIndex is 5.
            final float startTime = this.frameSource.getCutStartTimeUs() / 1000000f;
            final float endTime = this.frameSource.getCutEndTimeUs() / 1000000f;
            final int requestCount = MediaUtils.getThumbnailCount(startTime, endTime);//请求的帧数量.

            List<Bitmap> allThumbnails = this.compressedVideo.getThumbnails(
                    requestCount,
                    this.frameSource.getCutStartTimeUs(),
                    this.frameSource.getCutEndTimeUs());
            final float startTime2 = startTime - (int) startTime;
            final float totalFloatCount2 = endTime - (int) startTime;

            int startIndex = (int) (startTime2);
            if (startIndex < 0) startIndex = 0;
            if (startIndex >= allThumbnails.size() - 1) startIndex = allThumbnails.size() - 1;
            final float offset0 = MediaUtils.getFraction(startTime2);// 第一图的偏移时间.

            int endIndex = (int) (totalFloatCount2);
            final float offset1 = MediaUtils.getFraction(totalFloatCount2);// 最后一图的偏移时间.
            Bitmap bitmap = null;
            if (this.displayThumbnails == null) {
                this.displayThumbnails = new ArrayList<Bitmap>();
            }
            this.displayThumbnails.clear();


            // Unless the start falls near the end of its second, the first bitmap is cropped to
            // width*(1-offset0), e.g. a 100 px thumbnail with offset0 0.3 becomes 70 px wide.
            if (offset0 < 0.95f) {
                Bitmap res = allThumbnails.get(startIndex);
                int w = (int) (res.getWidth() * (1.0 - offset0));
                int h = res.getHeight();
                bitmap = MediaUtils.cropBitmap(res, w, h);
            } else {

                bitmap = allThumbnails.get(startIndex);
            }
            this.displayThumbnails.add(bitmap);
            // Whole thumbnails fill the indices between the first and endIndex, clamped to the
            // last bitmap. In the 2.3–7.8 s case these are indices 1 to 4.
            for (++startIndex; startIndex < endIndex; startIndex++) {
                int index = startIndex > allThumbnails.size() - 1 ? allThumbnails.size() - 1 : startIndex;
                this.displayThumbnails.add(allThumbnails.get(index));
            }

            // A trailing partial thumbnail of width*offset1 is added only when offset1 is at least
            // 0.05. It comes from index endIndex, clamped to the last bitmap.
            if (offset1 >= 0.05f) {
                Bitmap res = allThumbnails.get(endIndex >= allThumbnails.size() - 1 ? allThumbnails.size() - 1 : endIndex);
                int w = (int) (res.getWidth() * offset1);
                int h = res.getHeight();
                this.displayThumbnails.add(MediaUtils.cropBitmap(res, w, h));
            }

        }
    }



    @Override
    public List<Bitmap> getThumbnailListWithCount(int count) {

        if (this.thumbnailList == null) {
            this.thumbnailList = new ArrayList<Bitmap>();
        }

        if (this.compressedVideo != null) {
            // Refetches only when the cached list size differs from count; otherwise the previous
            // list is returned.
            if (this.thumbnailList.size() != count) {

                // clear() empties the list object returned by earlier calls before the reference
                // is replaced, so callers still holding it see it emptied.
                this.thumbnailList.clear();
                this.thumbnailList = this.compressedVideo.getThumbnailsWithCount(count);

            }
        }

        return this.thumbnailList;
    }


    @Override
    public float getVideoSpeed(){

        if (this.frameSource!=null) {
            return  this.frameSource.speed;
        }
        return 1;
    }
    @Override
    public String getXunFeiAudioPath(){
        if(this.frameSource!=null){
            return this.frameSource.getXunFeiAudioPath();
        }
        return null;
    }

    @Override
    protected final String getExtraInfo() {

        if (this.frameSource!=null) {
            return this.frameSource.getExtraInfo();
        }
        return null;
    }

    public boolean isVideoReverse(){
        return frameSource!=null ? frameSource.reversed.get() : false;
    }
    @Override
    protected void release() {
        // After this, frameSource is null, so the speed, cut and reverse getters return base or
        // default values, and renderFrame must not run again.
        super.release();

        if (this.frameSource != null) {
            this.frameSource.release();
            this.frameSource = null;
        }

        AssetManager.getInstance().releaseAsset(videoPath);
    }

    @Override
    public void setAudioVolume(float volume) {
        // Values above 5.0 are only logged. They are still stored and forwarded.
        if(volume>5.0f){
            LSOLog.e("setAudioVolume error. audio volume max value is 5.0f");
        }
        this.audioVolume = volume;
        if (this.frameSource!=null) {
            this.frameSource.setAudioVolume(volume);
        }
    }
  
    @Override
    public void setCropRect(LSORect newRect) {
        if (this.frameSource!=null) {
            // Float rectangle fields are truncated to whole pixels.
            this.frameSource.setCropRect( (int)newRect.x,  (int)newRect.y,  (int)newRect.width,  (int)newRect.height);
        }
    }

    
    @Override
    public void setCutDurationUs(long startCutTime, long endCutTime) {
        // Ignored unless end is after start and a frame source exists. Display duration then
        // becomes the cut length at the current speed.
        if(endCutTime > startCutTime)  {
            if(this.frameSource!=null){
                super.setCutDurationUs(startCutTime, endCutTime);
            
                this.frameSource.setCutDurationUs(startCutTime, endCutTime);
                // Worked case: a cut from 2,000,000 to 8,000,000 us at speed 2.0 gives a display
                // duration of 3,000,000 us. The source's stored cut values are used, not the
                // arguments.
                this.displayDurationUs =(long) ((this.frameSource.getCutEndTimeUs()-this.frameSource.getCutStartTimeUs())/getVideoSpeed());
                
                this.notifyTransitionChanged();
            }
        }
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;

        if (this.frameSource != null) {
            this.frameSource.setTag(tag);
        }
    }

    @Override
    public void setVideoReverse(boolean yesOrNo) {
    	if (this.frameSource!=null) {
            this.frameSource.setVideoReverse( yesOrNo);
        }
    }

    @Override
    public void setVideoSpeed(float speed){

        // Speed changes are refused until compression of the VideoFile has finished.
        if (this.compressedVideo!=null && this.compressedVideo.isCompressFinished()==false) {
            LSOLog.e("video layer set video speed error. video compress not finish.");
            return;
        }

        // Speeds from 0.1 to 10.0 inclusive are accepted. Anything else is only logged.
        if(speed>=0.1f && speed<=10.0f){
            // The old speed is read before the new one is applied, so the duration scaling below
            // uses the previous value.
            float oldSpeed = getVideoSpeed();
            super.setVideoSpeed(speed);
            if (this.frameSource!=null) {///设置播放器的速度.
                this.frameSource.setVideoSpeed( speed);
            }
            ////当设置速度后,更新时间.
            this.displayDurationUs = (long) (displayDurationUs * oldSpeed / speed);

            this.notifyTransitionChanged();
        }else{
            LSOLog.e("VideoLayer  set play speed error. range is 0.1---100.0f");
        }
    }

}
