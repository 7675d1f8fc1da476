/*
 * Overlay for the video player that shows a rounded cover image and a play icon and toggles
 * playback when tapped. The player hands it a ControlWrapper through attach(), which the tap
 * handler uses, and drives its visibility through onPlayStateChanged(). Callers load the cover
 * separately with showCover(). The progress, lock, visibility and player-state callbacks are left
 * empty.
 */
package com.valsavia.xmb_ae.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.squareup.picasso.Picasso;
import com.valsavia.xmb_ae.R;
import com.valsavia.xmb_ae.picasso.PicassoRoundByPXTransform;

public class BaseVideoShowView extends FrameLayout implements IControlComponent {

    public BaseVideoShowView(Context context) {
        this(context, null);
    }

    public BaseVideoShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private ImageView mIvCover;
    private ImageView mIvPlay;

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.base_video_show_view, this, true);
        mIvCover = findViewById(R.id.iv_cover);
        mIvPlay = findViewById(R.id.iv_play);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN claims the gesture so this view receives the matching
        // ACTION_UP. Any up then toggles play, with no check for how far the finger moved.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                performOneClick();
                break;
        }
        return false;
    }

    public void showCover(String coverUrl) {
        // A null or empty URL leaves the current cover as it is.
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        if (mIvCover == null) {
            return;
        }
        // Loads through Picasso with placeholder and error images, rounding the corners by 3dp
        // converted to pixels.
        Picasso.get().load(coverUrl)
                .error(R.drawable.error_cover)
                .placeholder(R.drawable.place_holder_cover)
                .transform(new PicassoRoundByPXTransform(SizeUtils.dp2px(3)))
                .into(mIvCover);
    }

    private void performOneClick() {
        // Before attach() there is no wrapper, so taps do nothing.
        if (mControlWrapper != null) {
            mControlWrapper.togglePlay();
        }
    }

    private ControlWrapper mControlWrapper;

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 按播放状态切换封面和播放按钮
        switch (playState) {
            // Only these four states change anything. Any other state leaves the cover and play
            // icon as they were, and an error only shows a toast.
            case VideoView.STATE_ERROR:
                Toast.makeText(getContext(), "出了点小问题，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case VideoView.STATE_IDLE:
                mIvCover.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                mIvCover.setVisibility(GONE);
                mIvPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                // Paused hides the cover but shows the play icon, so a tap can resume playback.
                mIvCover.setVisibility(GONE);
                mIvPlay.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
