/*
 * Wraps a single MediaPlayer, loading and starting a URL on a background thread while stop and
 * destroy run on the caller's thread. All three bump a shared counter, and each play thread
 * remembers its own number. Under the object's lock, a play thread gives up if any later call has
 * bumped the counter, so only the newest request touches the player. Completion and error events
 * are forwarded to optional listeners passed to the second constructor.
 */
package com.obvivo.vedit.videoutil;

import android.media.MediaPlayer;

public class MyMediaPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private MediaPlayer mediaPlayer;
    // Counts play, stop and destroy calls; a load thread drives the player only while its play is the last call.
    private volatile int calls;

    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    /**
     * No listeners are registered here, so onCompletion and onError are never invoked for a player
     * built this way.
     */
    public MyMediaPlayer() {
        mediaPlayer = new MediaPlayer();
    }

    public MyMediaPlayer(MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener onErrorListener) {
        mediaPlayer = new MediaPlayer();
        this.onCompletionListener = onCompletionListener;
        this.onErrorListener = onErrorListener;
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public synchronized void destroy() {
        // Bumping the counter makes any play thread still waiting to start return without touching
        // the released player.
        calls++;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    public void play(final String url) {
        // Example: two quick play calls capture 1 and 2; when the first thread runs, calls is
        // already 2, so only the second URL loads.
        final int call = ++calls;
        new Thread() {
            @Override
            public void run() {
                // Uses the same lock as the synchronized stop and destroy, so a blocking prepare
                // never interleaves with them; the work runs off the caller's thread because
                // prepare() blocks until the source is ready.
                synchronized (MyMediaPlayer.this) {
                if (call != calls) return;
                try {
                    // reset() returns the player to its idle state, so setDataSource is allowed
                    // whatever state the previous play left it in.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    // Load failures such as an unreachable URL are only printed; the caller gets
                    // no callback.
                    e.printStackTrace();
                }
                }
            }
        }.start();
    }

    public void puase() {
        // Pauses only while playback is running.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public synchronized void stop() {
        calls++;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            try {
                // A stopped MediaPlayer must be prepared again before it can start, so preparing
                // and seeking to 0 leave it ready to replay from the beginning.
                mediaPlayer.prepare();
                mediaPlayer.seekTo(0);
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (onErrorListener != null) {
            onErrorListener.onError(mp, what, extra);
            return true;
        }
        return false;
    }
}
