/*
 * Holds per-video decode options built around one probed file. The constructor accepts only
 * yuv420p or yuvj420p. When no pixel format is reported, it extracts the video track to
 * videoPixelNULLPath instead. It also presets a crop when either dimension is not a multiple of 4.
 * Setters store cut range, crop, scale, rotation, volume, looping and frame-out listeners in
 * protected fields for other classes in the package to read. finalize() queues cleanup of any
 * extracted track file.
 */
package com.lansosdk.box;

import java.io.FileNotFoundException;

public class LSOVideoOption {

    protected boolean looping = false;// 如果是循环播放,则这里为true
    protected int scaleWidth=-1;
    protected int scaleHeight=-1;

    protected long cutStartUs=0;
    /**
     * Long.MAX_VALUE stands for "to the end" until a cut is set.
     */
    protected long cutEndUs=Long.MAX_VALUE;

    protected boolean cutEnabled;

    protected int cropX;// 视频截取其中的一部分位置
    protected int cropY;
    protected int cropWidth;
    protected int cropHeight;

    protected boolean cropEnabled;

    public int rotateAngle=0;

    protected float audioVolume=1.0f;

    protected OnLanSongSDKFrameOutListener frameOutListener=null;
    protected OnCustomFrameOutListener customFrameOutListener=null;

    protected  AudioProbe mediaInfo;
    private String path;
    private String audioPath;

    private long durationUs;
    /**
     * Set only when the probe found no pixel format.
     */
    public String videoPixelNULLPath;

    public LSOVideoOption(String videoPath) throws Exception{

        mediaInfo =new AudioProbe(videoPath);
        if (mediaInfo.prepare() && mediaInfo.hasVideo()) {
            this.audioPath=videoPath;
            this.path = videoPath;

            if(mediaInfo.vPixelFmt==null){
                this.videoPixelNULLPath=BoxVideoEditor.getVideoTrack(videoPath);
            }else{
                boolean isColorRight=false;
                if("yuv420p".equals(mediaInfo.vPixelFmt) || "yuvj420p".equals(mediaInfo.vPixelFmt) ){
                    isColorRight=true;
                }
                if(isColorRight==false){
                    throw new Exception("current not support this color format.:"+this.mediaInfo.toString());
                }
            }

            // Seconds to microseconds. This value bounds the cut setters below.
            this.durationUs=(long)(this.mediaInfo.vDuration*1000*1000);

            int width =this.mediaInfo.getWidth();
            int height =this.mediaInfo.getHeight();

            boolean needsCrop = false;
            // e.g. a 1918x1080 source (1918 % 4 = 2) gets a crop from the origin using alignSize
            // of each dimension.
            if (width % 4 != 0 || height % 4 != 0) {
                needsCrop = true;
            }

            if (needsCrop) {
                this.cropX = 0;
                this.cropY = 0;
                this.cropWidth = MediaUtils.alignSize(width);
                this.cropHeight = MediaUtils.alignSize(height);
                this.cropEnabled = true;
            }
        }else {
            throw new FileNotFoundException(" input videoPath is not found.mediaInfo is:"+mediaInfo.toString());
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if(this.videoPixelNULLPath!=null){
            // The extracted track is removed on a TaskExecutor thread rather than in the
            // finalizer.
            TaskExecutor.getInstance().execute(new CleanupTask(this));
        }

    }
    public String getAudioPath(){
        return audioPath;
    }

    public int getHeight() {
        return mediaInfo.getHeight();
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return mediaInfo.getWidth();
    }

    public void setAudioMute(){
        this.audioVolume = 0f;
    }
    public void setAudioVolume(float volume){
        this.audioVolume = volume;
    }

    public void setCropRect(int x, int y, int newWidth, int newHeight) {
        // Rejects a negative origin or one outside the frame. The requested size is not checked at
        // this point.
        if (mediaInfo == null || x < 0 || y < 0 || x >= mediaInfo.getWidth() || y >= mediaInfo.getHeight()) {
            LSOLog.e("setCropRect error." + x + " y:" + y + " size:" + newWidth + " x " + newHeight);
            return;
        }

        // A size that is not a multiple of 4 only triggers a warning. Alignment is applied after
        // clamping.
        if (newWidth % 4 != 0 || newHeight % 4 != 0) {
            LSOLog.w("setCropRect: not a multiple of 4. " + newWidth + " x " + newHeight);
        }

        // The rectangle is clamped to the frame, e.g. a 1280 px wide video with x 1000 and width
        // 400 gets width 280.
        if (x + newWidth >= this.mediaInfo.getWidth()) {
            newWidth = this.mediaInfo.getWidth() - x;
        }
        if (y + newHeight >= this.mediaInfo.getHeight()) {
            newHeight = this.mediaInfo.getHeight() - y;
        }


        this.cropX      = MediaUtils.alignOffset(x);
        this.cropY      = MediaUtils.alignOffset(y);
        this.cropWidth  = MediaUtils.alignSize(newWidth);
        this.cropHeight = MediaUtils.alignSize(newHeight);
        this.cropEnabled = true;
    }

    public void setCutDurationUs(long startCutUs, long endCutUs) {
        // The start resets to 0 on every call and keeps the argument only inside [0, durationUs).
        // For example, 12 s on a 10 s video gives 0.
        this.cutStartUs=0;
        if(startCutUs>=0 && startCutUs<durationUs){
            this.cutStartUs = startCutUs;
        }
        // e.g. a 10 s video with start 2 s gives end 10,000,000 us. An end beyond the duration is
        // clamped to it.
        if(endCutUs==-1){//-1代表持续时间
            endCutUs=durationUs;
        }else if(endCutUs>durationUs){
            endCutUs=durationUs;
        }
        this.cutEndUs=endCutUs;

        this.cutEnabled = true;
    }

    /**
     * Applies the same clamping rules as setCutDurationUs.
     */
    public void setCutTimeStartAndEndUs(long startTimeUs,  long endTimeUs) {
        this.cutStartUs=0;
        if(startTimeUs>=0 && startTimeUs<this.durationUs){
            this.cutStartUs = startTimeUs;
        }
        if(endTimeUs==-1){
            endTimeUs=durationUs;
        }else if(endTimeUs>durationUs){
            endTimeUs=durationUs;
        }
         this.cutEndUs=endTimeUs;

        this.cutEnabled = true;
    }


    public void setLooping(boolean loop) {
        looping = loop;
    }

    public void setOnCustomFrameOutListener(OnCustomFrameOutListener l) {
        this.customFrameOutListener = l;
    }

    public void setOnLanSongSDKFrameOutListener(OnLanSongSDKFrameOutListener l) {
        this.frameOutListener = l;
    }

    public void setRotateAngle(int rAngle) {
        // Any other value, 0 included, is logged and leaves rotateAngle unchanged.
        if (rAngle == 90 || rAngle == 180 || rAngle == 270) {
            this.rotateAngle = rAngle;
        } else {
            LSOLog.e("setRotateAngle ERROR. only support 90,180,270; other angle value . call Layer.setRotateAngle");
        }
    }

    public void setScaleSize(int width, int height) {
        // Non-positive sizes are ignored, leaving the -1 defaults or the previous scale.
        if(width>0 && height >0){
            this.scaleWidth=width;
            this.scaleHeight=height;
        }
    }

    @Override
    public String toString() {
        return "LSOVideoOption ..."+mediaInfo;
    }


}
