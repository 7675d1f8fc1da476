/*
 * Serializable holder for the settings of one video editing screen: a title and a tip as int
 * values, a feature type, a picture-in-picture layout, media paths for the video, logo and music,
 * a VIP flag, and one on/off switch for each editing feature. It has no logic: each getter returns
 * exactly what its setter stored. Fields that were never set keep Java defaults (0, false, null),
 * so every switch starts off and every path starts null. Because the class implements
 * Serializable, a filled instance can be serialized whole.
 */
package com.ixlevel.vedit.bean;

import java.io.Serializable;

/**
 * <pre>
 *     description :  视频编辑参数封装类
 * </pre>
 */
public class VideoEditParameterBean implements Serializable {
    //不常变{
    //标题，进入界面后显示的标题
    private int title;
    //对应的功能类别
    private int type;
    //画中画布局
    private int dragViewLayout;
    //视频路径
    private String videoPath;
    //是否是VIP功能
    private boolean isVIPFunction;
    //}


    //change{
    //是否打开添加画中画
    private boolean isOpenAddPic;
    //是否打开合并功能
    private boolean isOpenMergeVideo;
    //是否打开画中画功能
    private boolean isOpenDragView;
    //是否打开裁剪时长功能
    private boolean isOpenCutDuration;
    //是否打开压缩功能
    private boolean isOpenCompress;
    //是否打开旋转功能
    private boolean isOpenRotate;
    //是否打开变速功能
    private boolean isOpenSpeed;
    //是否打开配乐功能
    private boolean isOpenPickAudio;
    //是否打开缩放功能
    private boolean isOpenScale;

    //}

    //提示tip
    private int tip;
    //logo图片或者水印图片
    private String logoPicPath;
    //配乐的音频路径
    private String audioPath;

    /**
     * The tip is held as an int rather than text and stays 0 until setTip is called.
     */
    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    /**
     * Merging is off unless setOpenMergeVideo(true) was called, since the field defaults to false.
     */
    public boolean isOpenMergeVideo() {
        return isOpenMergeVideo;
    }

    public void setOpenMergeVideo(boolean openMergeVideo) {
        isOpenMergeVideo = openMergeVideo;
    }

    public boolean isOpenAddPic() {
        return isOpenAddPic;
    }

    /**
     * The VIP flag is kept apart from the feature switches and is only stored here, never checked
     * by this class.
     */
    public boolean isVIPFunction() {
        return isVIPFunction;
    }

    public void setVIPFunction(boolean VIPFunction) {
        isVIPFunction = VIPFunction;
    }

    public void setOpenAddPic(boolean openAddPic) {
        isOpenAddPic = openAddPic;
    }

    public boolean isOpenDragView() {
        return isOpenDragView;
    }

    public void setOpenDragView(boolean openDragView) {
        isOpenDragView = openDragView;
    }

    /**
     * The layout is a plain int with no range check, so any value passed to the setter is kept.
     */
    public int getDragViewLayout() {
        return dragViewLayout;
    }

    public void setDragViewLayout(int dragViewLayout) {
        this.dragViewLayout = dragViewLayout;
    }

    /**
     * Like tip, the title is an int and is 0 when unset.
     */
    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isOpenCutDuration() {
        return isOpenCutDuration;
    }

    public void setOpenCutDuration(boolean openCutDuration) {
        isOpenCutDuration = openCutDuration;
    }

    public boolean isOpenCompress() {
        return isOpenCompress;
    }

    public void setOpenCompress(boolean openCompress) {
        isOpenCompress = openCompress;
    }

    public boolean isOpenRotate() {
        return isOpenRotate;
    }

    public void setOpenRotate(boolean openRotate) {
        isOpenRotate = openRotate;
    }

    public boolean isOpenSpeed() {
        return isOpenSpeed;
    }

    public void setOpenSpeed(boolean openSpeed) {
        isOpenSpeed = openSpeed;
    }

    public boolean isOpenPickAudio() {
        return isOpenPickAudio;
    }

    public void setOpenPickAudio(boolean openPickAudio) {
        isOpenPickAudio = openPickAudio;
    }

    public boolean isOpenScale() {
        return isOpenScale;
    }

    public void setOpenScale(boolean openScale) {
        isOpenScale = openScale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns null until setVideoPath is called; no check is made that the path exists.
     */
    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Holds either a logo or a watermark image path and is null when none was chosen.
     */
    public String getLogoPicPath() {
        return logoPicPath;
    }

    public void setLogoPicPath(String logoPicPath) {
        this.logoPicPath = logoPicPath;
    }

    /**
     * The music path is independent of isOpenPickAudio, so it can be set while that switch is off.
     */
    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
