/*
 * Turns player callbacks into edit-screen actions. It reads and updates one shared
 * ScrubController, and it reaches the EditActivity through the ActivityHolder objects stored as
 * that controller's listeners. State 3 clears the reset flag and replays a deferred scrub. Once
 * per new playback generation it also sizes the clip, sets trim bounds, seeks, and resumes or
 * pauses. State 4 stops any voice recording, then restarts, loops or parks the playhead at the
 * timeline end. Errors go to the sound-failure listener, then the error listener, or trigger a
 * one-time reconfigure of the pending sequence.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import androidx.media3.transformer.CompositionPlayer;

import com.torvino.VidTrim.EditActivity;

import java.io.File;

/**
 * Keeps no state of its own: each handler reads and writes fields of the single controller passed
 * to the constructor.
 */
public final class EditPlayerListener implements PlayerEvents {
    public final ScrubController player;

    public EditPlayerListener(ScrubController scrubController) {
        this.player = scrubController;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Any queued seekRunnable is removed first, so at most one is pending. It is posted again,
        // one second out, only while the controller reports playing and the player's state is 2.
        ScrubController scrubController = this.player;
        ScrubTask scrubTask = scrubController.scrubRunnable;
        ScrubTask scrubTask2 = scrubController.seekRunnable;
        scrubController.removeCallbacks(scrubTask2);
        if (scrubController.isPlaying()) {
            PlaybackControl playbackControl = scrubController.compositionPlayer;
            if (playbackControl != null && playbackControl.getPlaybackState() == 2) {
                scrubController.postDelayed(scrubTask2, 1000L);
            }
        }
        // Reaching state 3 ends a reset started by onPlayerError, so a later retryable error may
        // reconfigure again. A scrub deferred through scrubPending is replayed once here, and
        // removing it first keeps it from being queued twice.
        if (state == 3) {
            scrubController.isResetPending = false;
            if (scrubController.scrubPending) {
                scrubController.scrubPending = false;
                scrubController.removeCallbacks(scrubTask);
                scrubController.post(scrubTask);
            }
        }
        // JOIN is the tool compared against in both the state 3 and the state 4 branches.
        EditMode editMode = EditMode.JOIN;
        if (state == 3) {
            PlaybackCounters playbackCounters = scrubController.playbackCounters;
            int playbackGeneration = playbackCounters.reported;
            int currentGeneration = playbackCounters.current;
            // Setup below runs only when current has moved past reported, and reported is caught
            // up first. With reported 2 and current 3 it runs and sets reported to 3, so a later
            // state 3 with both at 3 skips it.
            if (playbackGeneration != currentGeneration) {
                playbackCounters.reported = currentGeneration;
                PreparedCallback preparedCallback = scrubController.onPreparedListener;
                if (preparedCallback != null) {
                    Timeline timeline = scrubController.timeline;
                    EditActivity editActivity = ((ActivityHolder) preparedCallback).activity;
                    int duration = timeline.count;
                    int videoWidth = timeline.width;
                    int videoHeight = timeline.height;
                    EditState editState = (EditState) editActivity.getEditorViewModel().clipTrackBuffer.holder.getValue();
                    // With the JOIN tool the activity is only marked ready and started; none of
                    // the trim setup below applies.
                    if (editState.tool == editMode) {
                        editActivity.playerReady = true;
                        editActivity.startPlayback();
                        return;
                    }
                    if (editState.isClipEditing()) {
                        editActivity.playerReady = true;
                        // The saved clip start is clamped into the playable range. A duration of
                        // 5000 and a start of 7200 seek to 4999, while a duration of 0 gives the
                        // range 0 to 0.
                        editActivity.seekPlayerTo(RangeUtils.clamp(((Number) editActivity.getEditorViewModel().clipStarts.holder.getValue()).intValue(), 0, Math.max(0, duration - 1)));
                        if (editActivity.wasPlayingWhenPaused) {
                            editActivity.startPlayback();
                        } else {
                            editActivity.pausePlayerControls();
                        }
                        editActivity.showSaveSheetIfNeeded();
                        return;
                    }
                    // A non-positive count is treated as unplayable: the selection flag is set and
                    // cantPlayVideoDialog is shown from a coroutine, with no seek or playback.
                    if (duration <= 0) {
                        editActivity.getEditorViewModel().hasSelection = true;
                        ActivityCallback activityCallback = new ActivityCallback(editActivity, (byte) 3);
                        InternalFileHelper.launch$default(MediaTimelineUtils.getOrCreateScope(editActivity), null, null, new DialogCoroutine(editActivity, "cantPlayVideoDialog", activityCallback, null, (byte) 19), 3);
                        return;
                    }
                    if (!editState.isSegmented()) {
                        // A rotation of 90 or 270 swaps the stored size, so a 1920 by 1080 stream
                        // with rotation 90 is recorded as 1080 wide and 1920 high.
                        boolean isPortrait = timeline.rotation % 180 != 0;
                        String videoPath = editState.videoPath;
                        EditorViewModel editorViewModel = editActivity.getEditorViewModel();
                        int count = timeline.count;
                        // Content URIs have no file on disk, so fall back to the known size
                        long fileSize = (videoPath != null && !videoPath.startsWith("content://")) ? new File(videoPath).length() : editActivity.fileSizeBytes;
                        ClipPlacement clipPlacement = new ClipPlacement(count, isPortrait ? videoHeight : videoWidth, isPortrait ? videoWidth : videoHeight, fileSize, editorViewModel);
                        EditorViewModel.applyEditAction(editorViewModel, clipPlacement, 2);
                        // Only a non-empty path that has no entry in clipInfos yet is passed to
                        // checkClipSelected.
                        if (videoPath != null && videoPath.length() != 0 && !editState.clipInfos.containsKey(videoPath)) {
                            editActivity.checkClipSelected(videoPath);
                        }
                        if (videoPath != null && videoPath.startsWith("content://")) {
                            InternalFileHelper.launch$default(MediaTimelineUtils.getOrCreateScope(editActivity), null, null, new CoroutineTask2(editActivity, videoPath, null, (byte) 11), 3);
                        }
                        // currentIndex caches the device check across calls, with -1 meaning not
                        // computed yet. The result, 1 or 0, is stored back, so later calls skip
                        // the Build comparisons.
                        int orientationLock = ClipUiHelpers.currentIndex;
                        if (orientationLock == -1) {
                            String model = Build.MODEL;
                            model.getClass();
                            String device = Build.DEVICE;
                            boolean matchesKnownDevice = LogUtils.matches(model, "Desire HD", false) || LogUtils.matches(model, "Desire Z", false) || LogUtils.matches(model, "Vision", false) || NumberParser.matchesPrefix(device, "") || NumberParser.matchesPrefix(device, "vision") || NumberParser.matchesPrefix(device, "mecha") || model.equalsIgnoreCase("DROIDX") || model.equalsIgnoreCase("MotoroiX") || model.equalsIgnoreCase("") || model.equalsIgnoreCase("HTC ThunderBolt") || model.equalsIgnoreCase("") || model.equalsIgnoreCase("T-Mobile G2") || model.equalsIgnoreCase("Triumph");
                            ClipUiHelpers.currentIndex = matchesKnownDevice ? 1 : 0;
                            orientationLock = matchesKnownDevice ? 1 : 0;
                        }
                        if (orientationLock != 0) {
                            // When the flag is set, the activity is locked to portrait (1) if the
                            // raw height exceeds the raw width, else to landscape (0). Rotation is
                            // not considered here, so 1080 by 1920 locks portrait.
                            if (videoHeight > videoWidth) {
                                editActivity.setRequestedOrientation(1);
                            } else {
                                editActivity.setRequestedOrientation(0);
                            }
                        }
                    }
                    // The state is read again rather than reusing editState, so the snapshot
                    // reflects the placement applied above.
                    EditSource editSourceCapture = ((EditState) editActivity.getEditorViewModel().clipTrackBuffer.holder.getValue()).toSnapshot();
                    ProgressView progressView = editActivity.trimView;
                    progressView.getClass();
                    int startMs = editSourceCapture.startMs;
                    int endMs = editSourceCapture.endMs;
                    int timelineCount = timeline.count;
                    String path = editSourceCapture.path;
                    // A path listed in missing is passed as null, the same as having no path.
                    progressView.setClipBounds(startMs, endMs, timelineCount, (path == null || ((EditState) editActivity.getEditorViewModel().clipTrackBuffer.holder.getValue()).missing.contains(path)) ? null : path, editSourceCapture.rotationDegrees, editSourceCapture.mirror, editSourceCapture.flip);
                    ScrubController playerView = editActivity.playerView;
                    playerView.getClass();
                    int newWidth = timeline.width;
                    int newHeight = timeline.height;
                    Timeline currentTimeline = playerView.timeline;
                    int currentCount = currentTimeline.count;
                    CancelCheck cancelCheck = currentTimeline.positionSource;
                    int rotation = currentTimeline.rotation;
                    cancelCheck.getClass();
                    // Only width and height come from the prepared timeline; the view keeps its
                    // own count, position source and rotation.
                    playerView.timeline = new Timeline(currentCount, newWidth, newHeight, cancelCheck, rotation);
                    // Segmented edits resume at the saved clip start clamped into the snapshot's
                    // start and end, so 9000 against 2000 to 8000 gives 8000. Otherwise playback
                    // starts at the trim start.
                    editActivity.seekPlayerTo(editState.isSegmented() ? RangeUtils.clamp(((Number) editActivity.getEditorViewModel().clipStarts.holder.getValue()).intValue(), editSourceCapture.startMs, editSourceCapture.endMs) : editActivity.getTrimStartMs());
                    editActivity.playerReady = true;
                    editActivity.showSaveSheetIfNeeded();
                    if (editActivity.wasPlayingWhenPaused) {
                        editActivity.startPlayback();
                    } else {
                        editActivity.pausePlayerControls();
                    }
                }
            }
        }
        if (state == 4) {
            CompletionCallback completionCallback = scrubController.onCompletionListener;
            if (completionCallback != null) {
                Timeline completedTimeline = scrubController.timeline;
                EditActivity completedActivity = ((ActivityHolder) completionCallback).activity;
                CancelCheck positionSource = completedTimeline.positionSource;
                Log.v(EditActivity.TAG, "current pos: " + ((Number) positionSource.check()).intValue() + " end pos: " + completedActivity.getTimelineEnd());
                // Whether a recording was active is captured before stopVoiceRecording runs. When
                // one was, the loop branch below is skipped and the playhead is parked at the end
                // instead.
                boolean wasRecording = completedActivity.voiceRecording != null;
                completedActivity.stopVoiceRecording();
                EditState completedState = (EditState) completedActivity.getEditorViewModel().clipTrackBuffer.holder.getValue();
                // Completion handling does nothing while an audio trim is selected.
                if (!completedState.isAudioTrimSelected()) {
                    // JOIN restarts from position 0 by setting play-when-ready on the player
                    // directly.
                    if (completedState.tool == editMode) {
                        ScrubController seekView = completedActivity.playerView;
                        seekView.getClass();
                        seekView.seekToPosition(0);
                        ScrubController resumeView = completedActivity.playerView;
                        resumeView.getClass();
                        PlaybackControl resumeControl = resumeView.compositionPlayer;
                        if (resumeControl != null) {
                            resumeControl.setPlayWhenReady(true);
                        }
                    } else if (completedState.isPlaying && completedState.loopSelection && !wasRecording) {
                        completedActivity.seekPending = true;
                        completedActivity.startPlayback();
                    } else {
                        ProgressView completedProgressView = completedActivity.trimView;
                        completedProgressView.getClass();
                        int timelineEnd = completedActivity.getTimelineEnd();
                        completedProgressView.setCurrentPosition(timelineEnd);
                        completedActivity.setPlayheadPosition(completedActivity.getTimelineEnd());
                        completedActivity.seekPending = true;
                        completedActivity.getEditorViewModel().setAutoAdvance(false);
                    }
                }
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The one-shot callback is cleared before it runs, so it fires once, and any callback it
        // sets for the next playing change is kept.
        if (isPlaying) {
            ScrubController scrubController = this.player;
            CancelCheck cancelCheck = scrubController.getOnNextPlaying();
            if (cancelCheck != null) {
                scrubController.setOnNextPlaying(null);
                cancelCheck.check();
            }
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        // Same seekRunnable re-arm as in onPlaybackStateChanged, without the state-specific work.
        ScrubController scrubController = this.player;
        ScrubTask scrubTask = scrubController.seekRunnable;
        scrubController.removeCallbacks(scrubTask);
        if (scrubController.isPlaying()) {
            PlaybackControl playbackControl = scrubController.compositionPlayer;
            if (playbackControl != null && playbackControl.getPlaybackState() == 2) {
                scrubController.postDelayed(scrubTask, 1000L);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        try {
            error.getClass();
            Log.e("VidTrim.Preview", "Playback failed", error);
            String message = Converters.extractMessage(error);
            ScrubController scrubController = this.player;
            // The sound-failure listener can consume an error that has a message by returning
            // TRUE. A null listener, a null result or FALSE continue to the checks below.
            if (message != null) {
                ValueCallback valueCallback = scrubController.onSoundFailedListener;
                Boolean handled = valueCallback != null ? (Boolean) valueCallback.apply(message) : null;
                if (ObjectUtils.equal(handled, Boolean.TRUE)) {
                    return;
                }
            }
            // Error codes outside RETRYABLE_CODES go straight to the error listener with the
            // current timeline; with no listener, the original error is thrown.
            if (!RetryErrorCodes.RETRYABLE_CODES.contains(error.errorCode)) {
                ErrorCallback errorCallback = scrubController.onErrorListener;
                if (errorCallback == null) {
                    throw error;
                }
                Timeline timeline = scrubController.timeline;
                ((ActivityHolder) errorCallback).accept(timeline);
                return;
            }
            CompositionPlayer compositionPlayer = scrubController.compositionPlayer;
            if (compositionPlayer != null) {
                PendingSequence pendingSequence = scrubController.pendingSequence;
                // isResetPending limits recovery to one reconfigure until state 3 clears it. While
                // it is set, a retryable error falls through to the error listener.
                if (scrubController.isResetPending) {
                    pendingSequence = null;
                }
                if (pendingSequence != null) {
                    // The flag is set before posting, so a second error that arrives before the
                    // runnable runs does not post another.
                    scrubController.isResetPending = true;
                    scrubController.post(new ReconfigureRunnable(scrubController, compositionPlayer, pendingSequence, (byte) 8));
                    return;
                }
            }
            // Reached when there is no player, no pending sequence, or a reset already in
            // progress.
            ErrorCallback errorCallback2 = scrubController.onErrorListener;
            if (errorCallback2 == null) {
                throw error;
            }
            Timeline timeline2 = scrubController.timeline;
            ((ActivityHolder) errorCallback2).accept(timeline2);
        } catch (Throwable th) {
            // Whatever was thrown above, including the original error, leaves the method as the
            // same object.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
