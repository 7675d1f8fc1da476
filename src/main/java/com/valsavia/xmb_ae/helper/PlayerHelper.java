package com.valsavia.xmb_ae.helper;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 音乐播放助手：播放一首本地音乐，可跳转、暂停
 */
public class PlayerHelper {
    private static PlayerHelper instance;
    private MediaPlayer mPlayer;

    public static synchronized PlayerHelper getIntance() {
        if (instance == null) {
            instance = new PlayerHelper();
        }
        return instance;
    }

    /**
     * 设置音乐文件，准备好后回调 listener
     */
    public void setResource(String path, MediaPlayer.OnPreparedListener listener) throws IOException {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        } else {
            mPlayer.reset();
        }
        mPlayer.setOnPreparedListener(listener);
        mPlayer.setDataSource(path);
        mPlayer.prepareAsync();
    }

    /**
     * 时长，毫秒
     */
    public int getDuration() {
        return mPlayer == null ? 0 : mPlayer.getDuration();
    }

    public int getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public void seekTo(int ms) {
        if (mPlayer != null) {
            mPlayer.seekTo(ms);
        }
    }

    public void play() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
