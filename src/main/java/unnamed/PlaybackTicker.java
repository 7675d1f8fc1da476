/*
 * Runs as a repeating 50 ms poll, choosing its job by mode. Mode 0 follows the trimmer's
 * composition player: it moves the playhead, ends a voice recording at its limit, and loops or
 * pauses at the trim end. Any other mode follows the song MediaPlayer and pauses it at the
 * selected join time. The trimmer's view model state is kept in step with what the player reports.
 * A tick that finds nothing playing does not post again, which ends the polling.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;

import androidx.media3.transformer.CompositionPlayer;

import com.torvino.VidTrim.VideoTrimmer;

public final class PlaybackTicker implements Runnable {
    public final VideoTrimmer trimmer;
    public final byte mode;

    public PlaybackTicker(VideoTrimmer trimmer, byte mode) {
        this.mode = mode;
        this.trimmer = trimmer;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CompositionVideoView playerView = trimmer.playerView;
                playerView.getClass();
                // Polling stops when the player is idle or the editor is in join mode.
                if (!playerView.isPlaying()) {
                    return;
                }

                EditState state = (EditState) trimmer.getViewModel().store.state.getValue();
                if (state.mode == EditMode.JOIN) {
                    return;
                }

                if (trimmer.ready) {
                    CompositionPlayer exoPlayer = trimmer.playerView.player;
                    // Positions are pushed only when scrubbing is off and either playback is
                    // disabled or the playhead edit counter matches the trimmer's pending
                    // position. Otherwise the tick just reposts itself at the end.
                    if ((exoPlayer == null || !exoPlayer.isScrubbingModeEnabled())
                            && (!state.isPlaybackEnabled() || state.playheadEdits == trimmer.pendingPosition)) {
                        int currentPosition = trimmer.playerView.getCurrentPosition();
                        int trimEndMs = trimmer.getTrimEndMs();
                        int playheadPosition;
                        // With a photo layer the playhead stays one millisecond inside the trim
                        // end, so trim end 5000 and player position 5020 give 4999.
                        if (VideoTrimmer.getPhotoLayerRange(state) != null) {
                            playheadPosition = Math.min(currentPosition, trimEndMs - 1);
                        } else {
                            playheadPosition = currentPosition;
                        }
                        trimmer.setPlayheadPosition(playheadPosition);

                        trimmer.trimmerView.setCurrentPosition(currentPosition);
                        Handler handler = trimmer.handler;
                        handler.getClass();
                        // The next tick is posted before the end checks, so after a pause below it
                        // still runs once and then stops because nothing is playing.
                        handler.postDelayed(this, 50L);

                        // An active voice recording ends when playback reaches the trim end, or
                        // when the position reaches the voice start. The raw position is used with
                        // playback enabled and the pixel-to-ms converted value otherwise.
                        if (trimmer.voiceRecording != null && (currentPosition >= trimEndMs
                                || (state.isPlaybackEnabled() ? currentPosition : state.getPixelToMs(currentPosition)) >= trimmer.voiceStartMs)) {
                            trimmer.pausePlayback();
                            trimmer.stopVoiceRecording();
                            return;
                        }
                        if (currentPosition >= trimEndMs) {
                            // At the trim end, loop selection seeks back to the trim start;
                            // otherwise playback pauses and both the trimmer view and the playhead
                            // are pinned to the trim end.
                            if (((EditState) trimmer.getViewModel().store.state.getValue()).loopSelection) {
                                trimmer.seekTo(trimmer.getTrimStartMs());
                                return;
                            }
                            trimmer.pausePlayback();
                            trimmer.trimmerView.setCurrentPosition(trimEndMs);
                            trimmer.setPlayheadPosition(trimEndMs);
                        }
                        return;
                    }
                }

                Handler handler = trimmer.handler;
                handler.getClass();
                int classFlags = VideoTrimmer.CLASS_FLAGS;
                handler.postDelayed(this, 50L);
                break;
            }
            default: {
                MediaPlayer mediaPlayer = trimmer.mediaPlayer;
                if (mediaPlayer != null) {
                    // A player that stopped on its own, while the state still says the song plays,
                    // has that state cleared at its current position; no further tick is posted.
                    if (!mediaPlayer.isPlaying()) {
                        if (((EditState) trimmer.getViewModel().store.state.getValue()).songPlaying) {
                            trimmer.getViewModel().setPlaybackState(false, mediaPlayer.getCurrentPosition());
                            trimmer.updatePlayback(false, mediaPlayer.getCurrentPosition());
                        }
                    } else {
                        long nowMillis = (long)mediaPlayer.getCurrentPosition();
                        EditState viewState = (EditState) trimmer.getViewModel().store.state.getValue();
                        long selectedJoinMs = viewState.getSelectedJoinMs();
                        // Reaching the selected join time pauses the song and records that time,
                        // so the shown position never passes it.
                        if (nowMillis >= selectedJoinMs) {
                            mediaPlayer.pause();
                            trimmer.getViewModel().setPlaybackState(false, selectedJoinMs);
                            trimmer.updatePlayback(false, selectedJoinMs);
                        } else {
                            trimmer.getViewModel().setPlaybackState(true, nowMillis);
                            trimmer.updatePlayback(true, nowMillis);
                            Handler handler = trimmer.handler;
                            handler.getClass();
                            int classFlags = VideoTrimmer.CLASS_FLAGS;
                            handler.postDelayed(this, 50L);
                        }
                    }
                }
                break;
            }
        }
    }
}
