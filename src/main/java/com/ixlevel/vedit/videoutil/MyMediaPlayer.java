/*
 * Wraps one Android MediaPlayer that loads and starts a URL on a background thread and forwards
 * its completion and error callbacks. play, stop and destroy share the call counter: each of them
 * increments it, and a load thread runs only if no other call came after its play. Because the
 * load thread, stop and destroy all synchronize on this object, a stop or destroy cannot
 * interleave with reset or prepare.
 */
package com.ixlevel.vedit.videoutil;

import android.media.MediaPlayer;

/**
 * 再次封装一下Android的手机上的播放器
 */
public class MyMediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * A single player is created with the instance and reused for every URL; destroy releases it
     * and nothing creates another.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    // Counts play, stop and destroy calls; a load thread drives the player only while its play is the last call.
    private volatile int calls;
    //播放完的回调
    private MediaPlayer.OnCompletionListener onCompletionListener;
    //出错误的回调
    private MediaPlayer.OnErrorListener onErrorListener;


    /**
     * This constructor registers no listeners on the player, so completion and errors are not
     * forwarded.
     */
    public MyMediaPlayer() {

    }

    //构造函数传入两个回调
    public MyMediaPlayer(MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) {
        this.onCompletionListener = onCompletionListener;
        this.onErrorListener = onErrorListener;

        //将回调绑定到播放器上去
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * 释放该资源
     */
    public synchronized void destroy() {
        // Increments the counter so that a load thread still waiting for the lock returns without
        // touching the released player.
        calls++;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    /**
     * 开始播放
     *
     * @param url
     */
    public void play(final String url) {
        // The number is taken on the caller's thread before the thread starts; for example,
        // play(A) takes 1 and play(B) takes 2, so if A's thread runs after play(B), it sees 2 and
        // skips.
        final int call = ++calls;
        new Thread() {
            @Override
            public void run() {
                synchronized (MyMediaPlayer.this) {
                if (call != calls) return;
                try {
                    // reset returns the player to idle so that a new data source can be set after
                    // an earlier play.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    // prepare blocks while holding the lock, so stop and destroy wait until
                    // loading finishes.
                    mediaPlayer.start();
                } catch (Exception e) {
                    // Load errors are only printed; nothing is passed to the caller.
                    e.printStackTrace();
                }
                }
            }
        }.start();
    }

    /**
     * 暂停播放
     */
    public void puase() {
        // pause does not increment the counter, so a load thread that has not yet run will still
        // start playback afterwards.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    /**
     * 停止播放
     */
    public synchronized void stop() {
        // Increments the counter so that a load thread still waiting for the lock will not start
        // playback after this stop.
        calls++;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                // After stop, the player must be prepared again before it can start, and seekTo(0)
                // rewinds to the beginning.
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion is forwarded only when a listener was given to the constructor.
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (onErrorListener != null) {
            onErrorListener.onError(mp, what, extra);
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion; with no listener, false lets it do so.
            return true;
        }
        return false;
    }


}
