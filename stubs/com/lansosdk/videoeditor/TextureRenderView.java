/* Stand-in for the video SDK's video TextureView (not in the repository): a TextureView that takes
 * the size given by setVideoSize. */
package com.lansosdk.videoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureRenderView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public TextureRenderView(Context context) {
        super(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(resolveSize(videoWidth, widthMeasureSpec), resolveSize(videoHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
