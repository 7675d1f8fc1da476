/*
 * Translates edit-screen UI events into calls on the hosting activity and its editor view model.
 * Most handlers first read the current EditState snapshot from the view model's state flow. From
 * that snapshot and from player readiness they choose a branch, then update state through
 * applyEditAction or a setter, drive the player, or open a picker or dialog. Suspending work is
 * launched on the activity's lifecycleScope, so it is cancelled with the activity. Every handler
 * reaches the activity through the one stored reference, so an instance must not outlive that
 * activity.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.torvino.VidTrim.EditActivity
import com.torvino.VidTrim.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Callbacks for the edit screen, forwarding UI events to [EditActivity]. */
class EditCallbacks(private val activity: EditActivity) {

    /**
     * Runs a chain of gates before export: a missing source shows a message, an unready player
     * outside join mode or a loading source shows a toast, and a missing local source map starts
     * the fallback load instead. Only when all gates pass does it pause and release the player,
     * check storage off the main thread, and then show either the no-storage dialog or reopen the
     * source and mark export open. The steps after the IO switch touch the fragment manager and
     * views, so the caller's dispatcher must be the main thread.
     */
    suspend fun requestExport() {
        val a = activity
        val current = a.editorViewModel.stateHolder.flow.value as EditState
        if (current.hasMissingSource()) {
            a.editorViewModel.showMessage(R.string.edit_missing_save)
            return
        }
        // Join mode does not need a ready player; it only needs no source to be loading.
        val join = current.mode == EditMode.JOIN
        if ((!a.playerReady && !join) || current.isSourceLoading()) {
            Toast.makeText(a, R.string.wait_for_the_video_load, Toast.LENGTH_SHORT).show()
            return
        }
        if (a.getLocalSourceMap() == null) {
            a.loadSourceFallback()
            return
        }
        // In join mode any clip selection is cleared before export starts.
        if (join) {
            a.editorViewModel.setSelecting(null)
        }
        a.pausePlayerControls()
        a.releasePlayer()

        // Example: a trim from 2000 to 7500 ms gives 5500 ms as input to the storage check.
        val trimmedDurationMs = (a.getTrimEndMs() - a.getTrimStartMs()).toLong()
        // Storage check runs off the main thread; true means there is not enough space
        val noSpace = withContext(Dispatchers.IO) {
            a.isStorageLow(current, trimmedDurationMs)
        }

        // Showing a dialog after the activity has saved its state makes the fragment manager
        // throw, so the request is dropped here.
        if (a.supportFragmentManager.isStateSaved) return

        if (noSpace) {
            NoStorageDialog().show(a.supportFragmentManager, "noStorageDialog")
        } else {
            a.reopenProjectSource()
            a.editorViewModel.setOpen(true)
        }
    }

    /**
     * Uses the document launcher when the picker preference, resolved for this API level, selects
     * the photo picker. Otherwise it starts the file picker intent, whose result comes back
     * through onActivityResult with request code 2.
     */
    fun pickSourceFile() {
        val a = activity
        if (PickerSupport.resolve(DeviceFormat.pickerPreference(a), Build.VERSION.SDK_INT).usePhotoPicker) {
            a.documentLauncher.launch(Unit, null)
        } else {
            try {
                @Suppress("DEPRECATION")
                a.startActivityForResult(Navigator.openFilePicker(a), 2)
            } catch (e: ActivityNotFoundException) {
                // No app can handle the picker intent, so the exception is reported and a toast is
                // shown instead of crashing.
                ErrorReporter.report(e)
                Toast.makeText(a, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens the system document picker limited to audio types. The result comes back through
     * onActivityResult with request code 3, and a missing picker app produces a toast.
     */
    fun openAudioPicker() {
        val a = activity
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "audio/*"
                addFlags(1)
                // The initial-location extra is honoured only from API 26, so it is added only
                // there. It points at a document URI in the external storage provider.
                if (Build.VERSION.SDK_INT >= 26) {
                    putExtra(
                        "android.provider.extra.INITIAL_URI",
                        DocumentsContract.buildDocumentUri(
                            "com.android.externalstorage.documents",
                            "primary:Music",
                        ),
                    )
                }
            }
            @Suppress("DEPRECATION")
            a.startActivityForResult(intent, 3)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(a, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * With no guard, a caller listed in EXIT_ACTIVITIES gets a plain finish and a running export
     * navigates up within the task. Otherwise the parent intent is used, and the back stack is
     * rebuilt when this activity is the task root or the platform asks for recreation. With the
     * guard set, the leave dialog is shown instead.
     */
    fun handleBack() {
        val a = activity
        // The save sheet check runs on every back press, before the guard is read.
        a.showSaveSheetIfNeeded()
        val vm = a.editorViewModel
        val guard = vm.guardState.value
        if (!guard.guard) {
            if (a.callingActivity?.className in EditActivity.EXIT_ACTIVITIES) {
                a.finish()
            } else if (a.editorViewModel.exportProgressHolder.flow.value != null) {
                NavUtils.navigateUpFromSameTask(a)
            } else {
                val upIntent = NavUtils.getParentActivityIntent(a)
                if (upIntent == null) {
                    a.finish()
                } else if (a.isTaskRoot || a.shouldUpRecreateTask(upIntent)) {
                    // Rebuild the parent back stack before leaving
                    val builder = TaskStackBuilder.create(a)
                    var componentName = upIntent.component
                    // An explicit component is preferred, and the package manager resolves one
                    // otherwise. If neither gives a component, only the up intent itself is
                    // stacked.
                    if (componentName == null) {
                        componentName = upIntent.resolveActivity(a.packageManager)
                    }
                    if (componentName != null) {
                        builder.addParentStack(componentName)
                    }
                    builder.addNextIntent(upIntent)
                    builder.startActivities()
                    a.finish()
                } else if (!a.navigateUpTo(upIntent)) {
                    a.startActivity(upIntent)
                }
            }
        } else {
            // The "shown" event is tracked only while guard.leave is false.
            if (!guard.leave) {
                vm.trackLeaveAsk("shown")
            }
            vm.updateUiState { it.showLeaveDialog() }
        }
    }

    /**
     * While the edit_hints preference detach_explained is false or unset, a click pauses playback
     * and shows the detach hint. Once the flag is true, a click toggles the detach link directly.
     */
    fun onDetachClicked() {
        val a = activity
        if (a.getSharedPreferences("edit_hints", 0).getBoolean("detach_explained", false)) {
            val vm = a.editorViewModel
            vm.applyEditAction { vm.toggleDetachLink(it) }
        } else {
            a.pausePlayerControls()
            a.editorViewModel.applyEditAction { it.showDetachHint() }
        }
    }

    /**
     * Moves the trim end to the playhead, at least one second past the trim start and at most the
     * main clip's duration. Example: start 4000, duration 10000, playhead 4200 gives an end of
     * 5000, and playhead 12000 gives 10000. If start plus 1000 exceeds the duration, the range
     * collapses to the duration.
     */
    fun selectTrimWindowAhead() {
        val a = activity
        val trimStart = a.getTrimStartMs()
        val position = a.playheadMs
        val newStart = a.getTrimStartMs()
        val duration = (a.editorViewModel.stateHolder.flow.value as EditState).mainClip().durationMs
        val limit = minOf(newStart + 1000, duration)
        a.updateTrimRange(trimStart, position.coerceIn(limit..duration))
    }

    /**
     * With a ready player this pauses it. Otherwise it only clears the resume wish and turns
     * autoplay off.
     */
    fun onTogglePlayback() {
        val a = activity
        if (a.playerReady) {
            a.pausePlayerControls()
        } else {
            a.wasPlayingWhenPaused = false
            a.editorViewModel.setAutoplay(false)
        }
    }

    /**
     * Sound picks always take the file picker path. Other picks use the save launcher when the
     * resolved preference selects the photo picker.
     */
    fun onPickFile(openAtSound: Boolean) {
        val a = activity
        if (!openAtSound && PickerSupport.resolve(DeviceFormat.pickerPreference(a), Build.VERSION.SDK_INT).usePhotoPicker) {
            a.saveLauncher.launch(Unit, null)
        } else {
            a.launchFilePicker(openAtSound)
        }
    }

    /**
     * A null limit, or one below 1080, goes straight to selectSize.
     */
    fun onSizeSelected(limit: Int?) {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        // Sizes of 1080 and above need pro or an ad unlock
        if (limit != null && limit >= 1080 && !DeviceFormat.isPro(a).granted() && !editState.sizesUnlockedByAd) {
            // The editor host is preloaded before the reward dialog opens. The dialog receives the
            // requested height and its display label.
            a.lazyEditorHost.value.preload()
            val sizeName = a.getString(ResolutionLabels.labelRes(limit))
            SizeRewardDialog().apply {
                arguments = bundleOf("height" to limit, "sizeName" to sizeName)
                show(a.supportFragmentManager, "proDialog")
            }
        } else {
            a.editorViewModel.applyEditAction { it.selectSize(limit) }
        }
    }

    /**
     * showDialogOnce suspends, so it runs on lifecycleScope. The dialog is built by the passed
     * lambda under the tag removeMarkDialog.
     */
    fun onRemoveMark() {
        val a = activity
        val removeDialog = { RemoveMarkDialog() }
        a.lifecycleScope.launch { a.showDialogOnce("removeMarkDialog", removeDialog) }
    }

    /**
     * Builds a picker for the item whose id equals audioHash. An audio track gets an audio
     * document picker, and any other item gets the media picker for an image or a video layer. The
     * id is stored under "replacing" in saved state before launch, and it is cleared again if no
     * app can open the picker.
     */
    fun onReplaceSound(audioHash: String) {
        val a = activity
        val state = a.editorViewModel.stateHolder.flow.value as EditState
        val isOriginal = state.audioTracks.any { it.sourceId == audioHash }
        val audioUri = if (isOriginal) {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "audio/*"
                addFlags(1)
            }
        } else {
            val isImage = state.layers.any { it.sourceId == audioHash && it.isImage }
            PickMediaContract().createIntent(a, Conversions.mediaRequest(if (isImage) ImageMediaType else VideoMediaType))
        }
        a.editorViewModel.savedState.set("replacing", audioHash)
        try {
            @Suppress("DEPRECATION")
            a.startActivityForResult(audioUri, 2025)
        } catch (e: ActivityNotFoundException) {
            a.editorViewModel.savedState.set("replacing", null as String?)
            ErrorReporter.report(e)
            Toast.makeText(a, R.string.cant_open_file, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reloads source info only when a local source exists, a copied URI is present, copyBehind is
     * set and the badge state is SourceCopied. Any other combination does nothing.
     */
    fun onReloadSource() {
        val a = activity
        val editorViewModel = a.editorViewModel
        val localSource = editorViewModel.localSource
        if (localSource != null) {
            val copiedUri = a.copiedUri
            if (copiedUri != null) {
                val uri = if (a.copyBehind) copiedUri else null
                val currentOutput = (localSource.badgeState.value as? SourceCopied)
                if (currentOutput != null && uri != null) {
                    a.loadSourceInfo(localSource, uri)
                }
            }
        }
    }

    /**
     * openExportSheet suspends and receives this callbacks object.
     */
    fun onOpenExport() {
        val a = activity
        a.lifecycleScope.launch { a.openExportSheet(this@EditCallbacks) }
    }

    /**
     * Needs a ready player and a clip under the playhead. A layer color, found only in multi-layer
     * mode, means no effect items are built. Otherwise effects come from the main clip's
     * transform, volume, filters and overlays in single-clip mode, or from the current audio clip
     * in multi-layer mode.
     */
    fun onAddSegment() {
        val a = activity
        if (!a.playerReady) return
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        val position = a.playheadMs
        val colorObject = if (editState.isMultiLayer()) {
            val layers = editState.layers
            // getOrNull turns an out-of-range index into a null color.
            layers.getOrNull(LayerTimeline.indexAt(layers, position, editState.transitionMs()))?.color
        } else {
            null
        }
        val clip = a.findPlayheadClip(editState)
        if (clip == null) return

        // Without a layer color, a clip that is already covered is skipped
        if (colorObject == null && editState.coveredClipIds.contains(clip.first)) return

        val effects = if (colorObject != null) {
            emptyList()
        } else if (!editState.isMultiLayer()) {
            val trim = editState.mainClip()
            EffectPreviewHelper.buildEffectList(
                TrimUtils.makeClampedRect(
                    trim.rotation,
                    trim.flipHorizontal, trim.flipVertical, trim.scaleMode, trim.speed, trim.fillMode, trim.backgroundColor, 16,
                ),
                trim.volume,
                trim.filters,
                trim.overlays,
                true,
            )
        } else {
            val audioClip = a.findCurrentAudioClip(editState)
            if (audioClip != null) {
                EffectPreviewHelper.buildSegmentItems(
                    audioClip,
                    VideoEditSettings.copy(editState.editSettings(), null, null, null, false, null, null, null, null, -9, 1),
                    editState.canvasSize(),
                )
            } else {
                emptyList()
            }
        }

        // Sticker layers are grouped into batches of 15
        val logoItems = if (!editState.isAudioOnly() && !editState.isRecordingVoice()) {
            val applicationContext = a.applicationContext
            // Each sticker layer becomes a ClipRange. For example, 32 stickers give batches of 15,
            // 15 and 2.
            editState.stickerLayers()
                .map { layer -> ClipRange(applicationContext, layer) }
                .chunked(15)
                .map { ClipRangeBatch(it) }
        } else {
            emptyList()
        }

        val items = effects + logoItems
        val soundHash = a.findCurrentAudioClip(editState)?.sound
        // Multi-layer positions are used as they are, while single-clip positions go through
        // sourceToTimelineMs.
        val roundedPosition = if (editState.isMultiLayer()) position.toLong() else editState.sourceToTimelineMs(position)

        // The application context, not the activity, is passed into the launched work.
        val context = a.applicationContext
        a.lifecycleScope.launch {
            a.addSegment(context, position, items, colorObject, editState, clip.second, soundHash, clip.first, roundedPosition)
        }
    }

    /**
     * A missing source shows a message instead of saving.
     */
    fun onSaveProject() {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        if (editState.hasMissingSource()) {
            a.editorViewModel.showMessage(R.string.edit_missing_save)
        } else {
            a.lifecycleScope.launch { a.saveProject() }
        }
    }

    /**
     * Dispatches a NavigationAction from the selected audio track's start to the current position.
     * It then moves the playhead to the position the view model holds afterwards. With no selected
     * track nothing happens.
     */
    fun onSeekToSegmentStart() {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        val editorViewModel = a.editorViewModel
        val clip = editState.selectedAudioTrack()
        if (clip != null) {
            val startMs = clip.startMs
            val currentMs = (a.editorViewModel.positionHolder.flow.value as Number).toLong()
            editorViewModel.handle(NavigationAction(startMs, currentMs))
            a.setPlayheadPosition(false, (a.editorViewModel.positionHolder.flow.value as Number).toLong())
        }
    }

    /**
     * Seeks the media player if there is one. It tells the view model whether playback was active,
     * meaning playing or a running playback job, and moves the playhead even when there is no
     * player.
     */
    fun onSeekTo(targetMs: Long) {
        val a = activity
        val player = a.mediaPlayer
        player?.seekTo(targetMs.toInt())
        val vm = a.editorViewModel
        val mp = a.mediaPlayer
        vm.onSeek(mp?.isPlaying == true || a.playbackJob != null, targetMs)
        a.setPlayheadPosition(false, targetMs)
    }

    /**
     * Mirrors onSeekToSegmentStart, with the action running from the current position to the
     * track's end.
     */
    fun onSeekToSegmentEnd() {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        val editorViewModel = a.editorViewModel
        val currentMs = (a.editorViewModel.positionHolder.flow.value as Number).toLong()
        val clip = editState.selectedAudioTrack()
        if (clip != null) {
            val endMs = clip.endMs
            editorViewModel.handle(NavigationAction(currentMs, endMs))
            a.setPlayheadPosition(false, (a.editorViewModel.positionHolder.flow.value as Number).toLong())
        }
    }

    /**
     * Sets the trim start from the playhead, kept between 0 and one second before the trim end.
     * Example: end 8000, playhead 9000 gives a start of 7000. With an end of 600 the bound becomes
     * 0, so the start is 0.
     */
    fun onJumpBack() {
        val a = activity
        val oldPosition = a.playheadMs
        val targetBack = a.getTrimEndMs() - 1000
        val newStart = maxOf(0, targetBack)
        a.updateTrimRange(oldPosition.coerceIn(0..newStart), a.getTrimEndMs())
    }

    /**
     * While recording voice, it steps 100 ms within the selected track and stops recording first
     * if playback is active. Otherwise, with a ready player outside join mode, it pauses and moves
     * one frame interval. Example: playhead 5000, interval 33, backward gives 4967, clamped to the
     * range from 0 to the length.
     */
    fun onStep(forward: Boolean) {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        if (editState.isRecordingVoice()) {
            val clip = editState.selectedAudioTrack()
            if (clip != null) {
                val player = a.mediaPlayer
                val isPlaying = (player != null && player.isPlaying) || a.playbackJob != null
                if (isPlaying) {
                    a.stopVoiceRecording()
                }
                val delta = if (forward) 100 else -100
                val seekTo = (a.editorViewModel.positionHolder.flow.value as Number).toLong() + delta
                val startMs = clip.startMs
                // maxOf keeps the range non-empty when recording has not passed the track start;
                // coerceIn throws on a range whose minimum exceeds its maximum.
                val endMs = maxOf(startMs, editState.recordingEndMs())
                onSeekTo(seekTo.coerceIn(startMs, endMs))
            }
        } else if (a.playerReady && editState.mode != EditMode.JOIN) {
            a.pausePlayerControls()
            val frameInterval = a.frameIntervalMs
            val offset = if (!forward) -frameInterval else frameInterval
            val editState2 = a.editorViewModel.stateHolder.flow.value as EditState
            // Multi-layer uses the total duration. A single clip uses the larger of its length and
            // the timeline end.
            val maxPos = if (editState2.isMultiLayer()) {
                editState2.totalDurationMs().toInt()
            } else {
                maxOf(editState2.mainClip().durationMs, editState2.timelineEndMs())
            }
            val target = a.playheadMs + offset
            a.seekPlayhead(target.coerceIn(0, maxPos))
        }
    }

    /**
     * A forward snap moves the trim start and a backward snap moves the trim end. The trim bounds
     * are then reapplied and the playhead moves to the snap. Without a snap point, only the pause
     * takes effect.
     */
    fun onNudgeSnap(forward: Boolean, shiftHeld: Boolean) {
        val a = activity
        if (a.playerReady) {
            a.pausePlayerControls()
            val vm = a.editorViewModel
            val snap = (vm.currentState.value as EditState).nearestSnapPoint(a.frameIntervalMs, forward, shiftHeld)
            if (snap != null) {
                val snapTarget = snap.toInt()
                if (forward) {
                    vm.applyEditAction { vm.setTrimStart(it, snapTarget) }
                } else {
                    vm.applyEditAction { vm.setTrimEnd(it, snapTarget) }
                }
            }
            if (snap != null) {
                a.applyTrimBounds()
                a.seekPlayhead(snap.toInt())
            }
        }
    }

    /**
     * The pending flag is set synchronously, before the suspending apply is launched.
     */
    fun onTrimChanged(fromExternal: Boolean) {
        val a = activity
        a.editorViewModel.setPendingTrim(fromExternal)
        a.lifecycleScope.launch { a.applyTrimChange(fromExternal) }
    }

    /**
     * Converts the timeline position to source time when the state has speed changes. Without a
     * ready player only the stored position changes. With one, playback stops, autoplay turns off,
     * exportStarted is cleared, and both the composition player and the scrub view move to the
     * target.
     */
    fun onScrub(ms: Long) {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        if (editState.mode == EditMode.JOIN) {
            a.editorViewModel.setSelecting(null)
        }
        val targetMs = if (editState.hasSpeedChange()) editState.timelineToSourceMs(ms) else ms.toInt()
        if (!a.playerReady) {
            a.editorViewModel.updatePosition(targetMs)
        } else {
            val cp = a.compositionPlayer
            cp.player?.setPlaying(false)
            if ((a.editorViewModel.stateHolder.flow.value as EditState).autoplay) {
                a.editorViewModel.setAutoplay(false)
            }
            a.exportStarted = false
            a.compositionPlayer.seekTo(targetMs)
            a.scrubTo(targetMs)
        }
    }

    fun onProTemplateClick() {
        val a = activity
        val proDialog = { ProTemplateDialog() }
        a.lifecycleScope.launch { a.showDialogOnce("proTemplateDialog", proDialog) }
    }

    /**
     * An active voice recording is stopped and nothing else happens. Outside the not-ready
     * autoplay case, a ready player toggles between pause and playback based on the composition
     * player's state. A not-ready player in any other case does nothing.
     */
    fun onPlayToggle() {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState

        if (editState.isRecordingVoice()) {
            a.stopVoiceRecording()
            return
        }

        val playerState = a.editorViewModel.stateHolder.flow.value as EditState
        val ready = a.playerReady
        // Before the player is ready, only the autoplay wish is toggled
        if (!ready && playerState.previewReady && playerState.mode != EditMode.JOIN) {
            a.wasPlayingWhenPaused = !playerState.autoplay
            a.editorViewModel.setAutoplay(a.wasPlayingWhenPaused)
            return
        }

        if (ready) {
            val player = a.compositionPlayer.player
            if (player != null && player.isPlaying()) {
                a.pausePlayerControls()
            } else {
                a.startPlayback()
            }
        }
    }

    /**
     * Sets the trim range to the whole main clip, from 0 to its duration.
     */
    fun onSelectAll() {
        val a = activity
        a.updateTrimRange(0, (a.editorViewModel.stateHolder.flow.value as EditState).mainClip().durationMs)
    }

    /**
     * Returns true only when every source is present and the selection is valid. Each failure
     * shows its own message or dialog and returns false.
     */
    fun validateTrim(): Boolean {
        val a = activity
        val editState = a.editorViewModel.stateHolder.flow.value as EditState
        if (editState.hasMissingSource()) {
            a.editorViewModel.showMessage(R.string.edit_missing_save)
            return false
        }
        if (!editState.hasValidSelection()) {
            TrimWarningDialog().show(a.supportFragmentManager, "trimSelectionWarningDialog")
            return false
        }
        return true
    }
}
