/*
 * Starts a prepared MediaRecorder and, on success, records in the trimmer the video time reached,
 * clamped to the voice segment bounds; if starting fails it pauses playback and stops voice
 * recording.
 */
package unnamed;

import android.media.MediaRecorder;
import android.util.Log;

import com.torvino.VidTrim.VideoTrimmer;

public final class VoiceRecordingStarter implements TimeSupplier {

    public final VideoTrimmer trimmer;
    public final CacheEntry recordingState;
    public final long startPosition;

    public VoiceRecordingStarter(VideoTrimmer trimmer, CacheEntry recordingState, long startPosition) {
        this.trimmer = trimmer;
        this.recordingState = recordingState;
        this.startPosition = startPosition;
    }

        @Override
        public final Object getNowMillis() {

            started: {
            // The identity check skips all work when the trimmer has since switched to another
            // recording state, so a stale starter never touches a newer recording.
            if (trimmer.voiceRecording == recordingState) {
                try {
                    ((MediaRecorder) recordingState.value).start();
                } catch (RuntimeException e) {
                    Log.w("VidTrim.Voice", "Could not start recording", e);
                    // Recording failed to start: fall through and stop it
                    break started;
                }

                final CompositionVideoView videoView = trimmer.playerView;
                int playerPosition = videoView.getCurrentPosition();
                long videoTimeMs;
                EditState editState = (EditState) trimmer.getViewModel().session.editState.getValue();

                // With playback enabled the player position is used as milliseconds directly;
                // otherwise it is converted through getPixelToMs.
                if (editState.isPlaybackEnabled()) {
                    videoTimeMs = playerPosition;
                }
                else {
                    videoTimeMs = editState.getPixelToMs(playerPosition);
                }

                // The time is clamped with startPosition and voiceStartMs as the bounds before
                // being stored as voiceStopMs.
                long clampedTimeMs = ClampMath.clamp(videoTimeMs, startPosition, trimmer.voiceStartMs);
                trimmer.voiceStopMs = clampedTimeMs;

                return jy5.a;
            }
            }

            if (trimmer.voiceRecording == recordingState) {
                trimmer.pausePlayback();
                trimmer.stopVoiceRecording();
            }


            return jy5.a;
        }
    }
