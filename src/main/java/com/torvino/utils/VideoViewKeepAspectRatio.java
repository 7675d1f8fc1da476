/*
 * A VideoView that shrinks one measured side so the view keeps the video's aspect ratio. It does
 * this once setVideoSize has given it the video's width and height; until then it measures with
 * the plain default sizes.
 */
package com.torvino.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VideoViewKeepAspectRatio extends VideoView {

    private int videoWidth;
    private int videoHeight;

    public VideoViewKeepAspectRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewKeepAspectRatio(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public VideoViewKeepAspectRatio(Context context){
        super(context);
    }

    /**
     * Only stores the values; they take effect on the next measure pass.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the video size only when the spec is unspecified, and the spec's
        // size otherwise.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Zero or negative sizes keep the default measurement. A 1920 by 1080 video in 1000 by
        // 1000 is the wider case, since 1920*1000 is greater than 1000*1080. The height then
        // becomes 1000*1080/1920 = 562 after integer division. A taller video narrows the width
        // instead.
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            if ( (this.videoWidth * height) > (width * this.videoHeight) ) {
                height = width * this.videoHeight / this.videoWidth;
            } else if ( (this.videoWidth * height) < (width * this.videoHeight) ) {
                width = height * this.videoWidth / this.videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
