/*
 * An ImageView that also carries a video's id, duration, size, path and name, set through plain
 * accessors. The copy constructor builds a new view on the source's context with the same fields,
 * and shows the source's drawing cache as its image.
 */
package com.torvino.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Video extends ImageView {

    private long videoId;
    private long duration;
    private long size;
    private String path;
    private String name;

    public Video(Video video) {
        super(video.getContext());

        videoId = video.videoId;
        duration = video.duration;
        size = video.size;
        path = video.path;
        name = video.name;

        // The image comes from the source view's drawing cache at the moment of the copy, not from
        // the source's drawable.
        setImageBitmap(video.getDrawingCache());
    }

    public Video(Context context) {
        super(context);
    }

    public Video(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
