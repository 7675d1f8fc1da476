/*
 * Turns editor UI gestures into calls on the wrapped VideoTrimmer activity and its view model:
 * opening pickers, gating pro-only features, seeking, trimming audio tracks, toggling playback and
 * starting export. Each method reads the current view-model state snapshot and picks a branch. It
 * then mutates the view model, starts an activity for a result, shows a dialog, or launches work
 * in the trimmer's lifecycleScope. Every picker launch shares one failure path that records the
 * ActivityNotFoundException to Crashlytics and shows a short toast. prepareAndSave suspends and
 * runs its checks in a fixed order before export begins.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.torvino.VidTrim.R
import com.torvino.VidTrim.VideoTrimmer
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoTrimmerActions(val trimmer: VideoTrimmer) {

    fun launchFilePicker() {
        // The picker result comes back to the activity with request code 3.
        try { VideoPickerActivityLauncher().createIntent(trimmer, pickRequest(ImageAndVideoMedia)).let { trimmer.startActivityForResult(it, 3) } }
        catch (e: ActivityNotFoundException) { FirebaseCrashlytics.getInstance().recordException(e); Toast.makeText(trimmer, R.string.cant_open_file, Toast.LENGTH_SHORT).show() }
    }

    fun onProFeatureClick() {
        val viewModel = trimmer.getViewModel()
        // If billing is not ready, the purchase screen opens and no action is dispatched.
        if (!viewModel.billingState.value.isReady) {
            openPurchaseScreen(trimmer)
            return
        }
        viewModel.dispatch(EditorAction(10))
    }

    fun detachAudio() {
        val prefs = trimmer.getSharedPreferences("edit_hints", Context.MODE_PRIVATE)
        // Once the hint flag is true, detach goes straight to the view model without pausing. The
        // default of false sends a fresh install down the hint path.
        if (prefs.getBoolean("detach_explained", false)) {
            val viewModel = trimmer.getViewModel()
            viewModel.update(EditorAction(viewModel, 23), false)
            return
        }
        // The first detach pauses playback before the hint is shown
        trimmer.pausePlayback()
        trimmer.getViewModel().update(EditorAction(28), false)
    }

    fun openVideoPicker(secondary: Boolean) {
        val contract = MediaPickContract(0)
        val mediaType = pickRequest(VideoOnlyMedia)
        val intent = contract.createIntent(trimmer, mediaType)
        // Distinct request codes let the result handler tell a secondary pick from a primary one.
        val requestCode = if (secondary) 2027 else 2026
        try { trimmer.startActivityForResult(intent, requestCode) }
        catch (e: ActivityNotFoundException) { FirebaseCrashlytics.getInstance().recordException(e); Toast.makeText(trimmer, R.string.cant_open_file, Toast.LENGTH_SHORT).show() }
    }

    fun onResolutionChanged(targetHeight: Int?) {
        val vt = trimmer
        // Heights from 1080 up are offered only to pro users
        if (targetHeight != null && targetHeight >= 1080 && !ProStatus.getInstance(vt).isPro()) {
            val sizeName = vt.getString(resolutionLabelRes(targetHeight))
            val dialog = ProDialog()
            // On this path the dialog gets the raw height and its display label, and the
            // resolution change is not applied.
            dialog.arguments = bundleOf("height" to targetHeight, "sizeName" to sizeName)
            dialog.show(vt.supportFragmentManager, "proDialog")
            return
        }
        vt.getViewModel().update(ResolutionAction(targetHeight, 0), false)
    }

    fun showRemoveMarkDialog() {
        val factory = DialogFactory(14)
        // Launching in lifecycleScope ties the dialog task to the activity's lifecycle, so it is
        // cancelled on destroy.
        trimmer.lifecycleScope.launch(block = ShowDialogTask(trimmer, "removeMarkDialog", factory, null, 18))
    }

    fun replaceMedia(clipId: String) {
        val vt = trimmer
        val state = vt.getViewModel().state.value
        // Audio tracks are replaced from a document, clips from the media picker
        val intent = if (state.audioTracks.any { it.id == clipId }) {
            Intent("android.intent.action.OPEN_DOCUMENT").apply { addCategory("android.intent.category.OPENABLE"); type = "audio/*"; addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        } else {
            // A matching clip that is not video, or an id found nowhere, opens the image-only
            // picker.
            val useVideoPicker = state.clips.any { it.id == clipId && it.isVideo }
            MediaPickContract(0).createIntent(vt, pickRequest(if (useVideoPicker) VideoOnlyMedia else ImageOnlyMedia))
        }
        // The id is stored before launching so the result handler can find it. It is cleared again
        // if no activity can handle the intent.
        vt.getViewModel().savedStateHandle["replacing"] = clipId
        try { vt.startActivityForResult(intent, 2025) } catch (e: ActivityNotFoundException) { vt.getViewModel().savedStateHandle["replacing"] = null; FirebaseCrashlytics.getInstance().recordException(e); Toast.makeText(vt, R.string.cant_open_file, Toast.LENGTH_SHORT).show() }
    }

    fun runPreview() {
        trimmer.lifecycleScope.launch(block = PreviewTask(trimmer, this@VideoTrimmerActions, null, 13))
    }

    fun exportVideo() {
        val vt = trimmer
        if (!vt.isVideoLoaded) return
        val state = vt.getViewModel().state.value
        val displayIdx = vt.currentPositionMs
        // In timeline mode, the clip under the playhead is located using the transition length. An
        // out-of-range index gives null through getOrNull, so frame stays null.
        val frame = if (state.isTimeline()) {
            val imported = state.clips
            imported.getOrNull(clipIndexAt(imported, displayIdx, state.transitionMs()))?.frame
        } else null
        val fileSpec = vt.exportTarget(state) ?: return
        // Without a frame, a filename already in usedNames aborts the export with no message.
        if (frame == null && fileSpec.first in state.usedNames) return
        val outputFilename = fileSpec.first
        val bitrate = fileSpec.second
        // A frame exports with no clip filters. Single-video mode builds a transform-plus-filter
        // chain from videoSettings. Timeline mode builds composition filters, or none when there
        // is no composition.
        val mixClipFxSet = when {
            frame != null -> emptyList()
            !state.isTimeline() -> {
                val opts = state.videoSettings()
                videoFilters(
                    videoTransform(opts.rotation, opts.flipHorizontal, opts.flipVertical, opts.crop, opts.zoom, opts.background, opts.backgroundColor, 16),
                    opts.outputHeight, opts.filters, opts.overlays, true
                )
            }
            else -> {
                // compositionFor is called again below to get the soundtrack.
                val composition = vt.compositionFor(state)
                if (composition == null) emptyList()
                else compositionFilters(
                    composition,
                    copyPreviewSettings(state.previewSettings(), null, null, null, false, null, null, null, null, 268435447),
                    state.exportSize()
                )
            }
        }
        // Sticker filters are grouped in chunks of 15
        val multiTrackFx = if (!state.isMuted() && !state.isAudioOnly()) {
            // Stickers are dropped when muted or audio-only. For example, 31 stickers become
            // groups of 15, 15 and 1.
            val applicationContext = vt.applicationContext
            state.stickers().map { StickerFilter(applicationContext, it) }.chunked(15).map { FilterGroup(it) }
        } else emptyList()
        // Clip filters come first in the combined list and sticker groups follow.
        val totalFx = mixClipFxSet + multiTrackFx
        val soundtrack = vt.compositionFor(state)?.soundtrack
        // Timeline mode uses the display position directly, and single-video mode converts it to
        // source time.
        val totalMs = if (state.isTimeline()) displayIdx.toLong() else state.toSourceTime(displayIdx)
        val appCtx = vt.applicationContext
        vt.lifecycleScope.launch(block = ExportTask(vt, appCtx, displayIdx, totalFx, frame, state, bitrate, soundtrack, outputFilename, totalMs, null))
    }

    fun trimTrackEndToPlayhead() {
        val vt = trimmer
        val state = vt.getViewModel().state.value
        val viewModel = vt.getViewModel()
        // Nothing changes when no audio track is selected.
        val track = state.selectedAudioTrack() ?: return
        // The range keeps the track's start and moves its end to the playhead.
        viewModel.setTrimRange(TrimRange(track.startMs, vt.getViewModel().playbackPosition.value))
        vt.updatePlayhead(false, vt.getViewModel().playbackPosition.value)
    }

    fun seekToPosition(position: Long) {
        val vt = trimmer
        vt.mediaPlayer?.seekTo(position.toInt())
        val viewModel = vt.getViewModel()
        // Playback counts as active if either the media player is playing or a preview job exists.
        viewModel.onSeek(vt.mediaPlayer?.isPlaying == true || vt.previewJob != null, position)
        vt.updatePlayhead(false, position)
    }

    fun trimTrackStartToPlayhead() {
        val vt = trimmer
        val state = vt.getViewModel().state.value
        val viewModel = vt.getViewModel()
        val current = vt.getViewModel().playbackPosition.value
        val track = state.selectedAudioTrack() ?: return
        // The range keeps the track's end and moves its start to the playhead.
        viewModel.setTrimRange(TrimRange(current, track.endMs))
        vt.updatePlayhead(false, vt.getViewModel().playbackPosition.value)
    }

    fun stepSeek(forward: Boolean) {
        val vt = trimmer
        val state = vt.getViewModel().state.value
        // Audio-only steps are 100 ms, and playback is toggled off first if running. For example,
        // with the playhead at 1050 and clip start 1000, a back step gives 950, clamped to 1000.
        // If audio duration is below the start, max() collapses the range to the start.
        if (state.isAudioOnly()) {
            val clip = state.selectedAudioTrack() ?: return
            if (vt.mediaPlayer?.isPlaying == true || vt.previewJob != null) vt.togglePlayback()
            val delta = if (forward) 100 else -100
            val newPos = vt.getViewModel().playbackPosition.value + delta
            val clipPos = newPos.coerceIn(clip.startMs, Math.max(clip.startMs, state.audioDurationMs()))
            seekToPosition(clipPos)
        } else if (vt.isVideoLoaded && state.mode != EditMode.JOIN) {
            vt.pausePlayback()
            val stepMs = if (!forward) -vt.seekStepMs else vt.seekStepMs
            val current = vt.getViewModel().state.value
            val limit = if (current.isTimeline()) current.timelineDuration().toInt() else current.videoSettings().durationMs
            vt.seekTo((vt.currentPositionMs + stepMs).coerceIn(0, limit))
        }
    }

    fun onSeekBarChanged(rawProgress: Long) {
        val vt = trimmer
        val state = vt.getViewModel().state.value
        if (state.mode == EditMode.JOIN) vt.getViewModel().selectClip(null)
        // With a speed change, progress maps into source time. For example, trimStart 2000, speed
        // 1.5 and progress 1000 give 2000 + 1500 = 3500.
        val mappedValue = if (state.isSpeedChanged()) { state.trimStart + (rawProgress * state.speed).toInt() } else rawProgress.toInt()
        if (vt.isVideoLoaded) {
            // Clearing playWhenReady stops the player before the seek, and any preview flag is
            // cleared too.
            vt.videoView!!.player?.playWhenReady = false
            if (vt.getViewModel().state.value.previewPlaying) vt.getViewModel().setPreviewPlaying(false)
            vt.videoView!!.seekTo(mappedValue)
            vt.setPlayheadPosition(mappedValue)
        } else {
            // Without a loaded video, the position goes to the preview instead of the player.
            vt.getViewModel().seekPreview(mappedValue)
        }
    }

    fun showProTemplateDialog() {
        val factory = DialogFactory(16)
        trimmer.lifecycleScope.launch(block = ShowDialogTask(trimmer, "proTemplateDialog", factory, null, 18))
    }

    fun togglePlayback() {
        val sd = trimmer
        // Audio-only mode hands the toggle to the trimmer and skips the video branches.
        if (sd.getViewModel().state.value.isAudioOnly()) { sd.togglePlayback(); return }
        val state = sd.getViewModel().state.value
        val loaded = sd.isVideoLoaded
        when {
            // previewRequested is set to the opposite of the current previewPlaying and pushed to
            // the view model. Join mode, or no previewable audio, falls through to the no-op
            // branch.
            !loaded && state.canPreviewAudio && state.mode != EditMode.JOIN -> {
                sd.previewRequested = !state.previewPlaying
                sd.getViewModel().setPreviewPlaying(sd.previewRequested)
            }
            loaded -> {
                val player = sd.videoView!!.player
                // A null player is treated as not playing, so playback starts.
                if (player != null && player.isPlaying) sd.pausePlayback() else sd.startPlayback()
            }
            else -> {}
        }
    }

    fun checkTrimSelection(): Boolean {
        val vt = trimmer
        // Missing files are checked before selection validity. The result is true only when both
        // checks pass, and each failure shows its own message.
        return when {
            vt.getViewModel().state.value.hasMissingFiles() -> { vt.getViewModel().showMessage(R.string.edit_missing_save); false }
            !vt.getViewModel().state.value.isSelectionValid() -> { TrimSelectionWarningDialog().show(vt.supportFragmentManager, "trimSelectionWarningDialog"); false }
            else -> true
        }
    }

    /**
     * The steps run in this order: guards, state preparation, storage check on IO, trial gate,
     * then start. Any early return leaves the exporting flag unset.
     */
    suspend fun prepareAndSave(): Unit {
        val vt = trimmer
        val st = vt.getViewModel().state.value

        // ═══════════════════════════════════════════
        // 1. GUARD CLAUSES — Early exit conditions
        // ═══════════════════════════════════════════
        if (st.hasMissingFiles()) {
            vt.getViewModel().showMessage(R.string.edit_missing_save)
            return
        }
        val isJoin = st.mode == EditMode.JOIN
        // Join mode may proceed without a loaded video, but a loading state blocks every mode.
        if (!vt.isVideoLoaded && !isJoin || st.isLoading()) {
            Toast.makeText(vt, R.string.wait_for_the_video_load, Toast.LENGTH_SHORT).show()
            return
        }

        // ═══════════════════════════════════════════
        // 2. PREPARE — State transitions before check
        // ═══════════════════════════════════════════
        if (isJoin) vt.getViewModel().selectClip(null)

        vt.pausePlayback()
        // The duration below is computed only after prepareForExport has run.
        vt.prepareForExport()

        val duration = vt.exportEndMs() - vt.exportStartMs()

        // ═══════════════════════════════════════════
        // 3. STORAGE CHECK
        // ═══════════════════════════════════════════
        val extractOnlyMode = withContext(Dispatchers.IO, StorageCheckTask(st, vt, duration, null))
        // If state was saved while the IO check suspended, it returns without showing anything,
        // since DialogFragment.show throws after state is saved. A true result shows the
        // no-storage dialog instead.
        when {
            vt.supportFragmentManager.isStateSaved -> return
            extractOnlyMode -> {
                NoStorageDialog().show(vt.supportFragmentManager, "noStorageDialog")
                return
            }
        }

        // ═══════════════════════════════════════════
        // 4. TRIAL VERSION GATE
        // ═══════════════════════════════════════════
        if (st.usesMerge() && !st.isMergeUnlocked() && !ProStatus.getInstance(vt).isPro()) {
            // The gate applies only when merge is used, not unlocked, and the user is not pro.
            val dialog = TrialWarningDialog()
            val trialPrefs = vt.getSharedPreferences(vt.packageName, Context.MODE_PRIVATE)
            val count = trialPrefs.getInt("TRIAL_COUNT_MERGE", 0)
            // The warning shows on every fifth merge, starting with the first
            val shouldShowDialog = count % 5 == 0
            // With a stored 0 the dialog shows and 1 is saved, and the values 1 through 4 just
            // increment. At 5 it shows again and resets to 1.
            val nextCount = if (shouldShowDialog) 1 else count + 1
            // The counter is saved before the dialog returns, so dismissing it still advances the
            // count.
            trialPrefs.edit().apply { putInt("TRIAL_COUNT_MERGE", nextCount); apply() }
            if (shouldShowDialog) {
                dialog.show(vt.supportFragmentManager, "trialWarningDialog")
                return
            }
        }

        // ═══════════════════════════════════════════
        // 5. START EXPORT
        // ═══════════════════════════════════════════
        vt.startExport()
        // The exporting flag is set only after startExport has been called.
        vt.getViewModel().setExporting(true)
    }
}
