/*
 * A serializable holder for one video-edit request: a source path, two int values named title and
 * tip, one on/off switch per edit operation, an int layout value for a drag view and a VIP flag.
 * Each field is reached only through its plain getter and setter, with no checks or derived state,
 * so unset fields keep Java defaults: a null path, zero ints and false switches.
 */
package com.obvivo.vedit.bean;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so the whole bean can be serialized as is, for example
 * to pass it between screens.
 */
public class VideoEditParameterBean implements Serializable {

    private String videoPath;
    private int title;
    private int tip;

    /**
     * Each switch defaults to false, so an operation stays off unless a caller sets it explicitly.
     */
    private boolean isOpenCutDuration;
    private boolean isOpenRotate;
    private boolean isOpenSpeed;
    private boolean isOpenPickAudio;
    private boolean isOpenCompress;
    private boolean isOpenScale;
    private boolean isOpenAddPic;
    private boolean isOpenDragView;
    private boolean isOpenMergeVideo;

    /**
     * Kept as a plain int next to isOpenDragView; nothing in this class ties the two together or
     * checks the value.
     */
    private int dragViewLayout;

    private boolean isVIPFunction;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    /**
     * Because the boolean fields carry an "is" prefix, the bean property seen by reflective tools
     * is named without it, for example openMergeVideo with isOpenMergeVideo and setOpenMergeVideo.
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

    public int getDragViewLayout() {
        return dragViewLayout;
    }

    public void setDragViewLayout(int dragViewLayout) {
        this.dragViewLayout = dragViewLayout;
    }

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
}
