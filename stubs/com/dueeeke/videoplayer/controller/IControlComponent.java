package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * Stand-in for DKVideoPlayer's control component (not served): a view over the video that hears
 * the player's states.
 */
public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
