package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Stand-in for DKVideoPlayer's control wrapper (not served): what a control component may do to
 * the player.
 */
public class ControlWrapper {
    private final VideoView<?> player;

    public ControlWrapper(VideoView<?> player) {
        this.player = player;
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
