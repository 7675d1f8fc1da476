package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File

class EditorViewModel : ViewModel() {
    var loadJob: Job? = null
    var exportJob: Job? = null
    var exportSession: ExportSession? = null
    var initialized = false
    var previewController: PreviewController? = null
    var exportRequest: ExportRequest? = null
    var isExporting = false
    var previewJob: Job? = null
    var isDragging = false
    var project: Project? = null
    var isPlaying = false
    var playlist: ArrayList<*>? = null
    var positionPending = false
    var session: ProjectSession? = null
    var autosaveJob: Job? = null
    var saveStatusJob: Job? = null
    var autosaveSuspended = false
    val savedStateHandle: SavedStateHandle
    val mutableState: MutableStateFlow<EditorState>
    val state: StateFlow<EditorState>
    val mutablePosition: MutableStateFlow<Int>
    val position: StateFlow<Int>
    val mutablePositionMs: MutableStateFlow<Long>
    val positionMs: StateFlow<Long>
    val cachedFiles: MutableStateFlow<Map<String, CachedFile>>
    val mutableSaveStatus: MutableStateFlow<SaveStatus>
    val saveStatus: StateFlow<SaveStatus>
    var lastEditTime: Long = 0L
    var notKept = false
    var restored = false
    var released = false
    val references: LinkedHashMap<String, String>
    val renamedPaths: LinkedHashMap<String, String>
    var projectId: String? = null
    var projectDir: String? = null
    val mutableMessage: MutableStateFlow<Any?>
    val message: StateFlow<Any?>
    val mutableOverlay: MutableStateFlow<Any?>
    val staged: LinkedHashSet<String>
    val events: EditorEvents

    companion object {
        @JvmField
        val KEYS: Set<String>
    }

    fun applyHistory(state: EditorState, entry: HistoryEntry, undo: Boolean, restoreSelection: Boolean) {
        // A replacement entry, when present, is applied instead of the entry itself.
        val target = entry.replacement ?: entry
        dispatch(RestoreHistoryReducer(state, target, restoreSelection, undo), false)
        val clipId = target.clipId
        if (clipId != null) {
            // The clip step runs only if the clip still exists and is ready after the restore.
            if (mutableState.value.clips.any { it.id == clipId && it.isReady() }) {
                dispatch(ClipReducer(clipId, 11), false)
            }
        }
        val tool = target.tool
        if (tool != null && mutableState.value.tool != tool) {
            selectTool(tool)
        }
        val change = target.change as? ElementChange
        if (change != null) {
            dispatch(ObjectReducer(change.element.style, 28), false)
        }
        syncTimeline()
        // Each undo or redo schedules an autosave 300 ms out.
        scheduleAutosave(300L)
    }

    fun saveTracks(prefix: String, tracks: List<AudioClip>) {
        // Each field goes into its own array under the prefix, and index i in every array is the
        // same clip; loadTracks reads these exact key names.
        savedStateHandle[prefix + "Paths"] = tracks.map { it.path }.toTypedArray()
        savedStateHandle[prefix + "Starts"] = tracks.map { it.start }.toLongArray()
        savedStateHandle[prefix + "Durations"] = tracks.map { it.duration }.toLongArray()
        savedStateHandle[prefix + "Froms"] = tracks.map { it.from }.toLongArray()
        savedStateHandle[prefix + "Tos"] = tracks.map { it.to }.toLongArray()
        savedStateHandle[prefix + "Volumes"] = tracks.map { it.volume }.toFloatArray()
        savedStateHandle[prefix + "Fades"] = tracks.map { it.fade }.toBooleanArray()
        savedStateHandle[prefix + "Speeds"] = tracks.map { it.speed }.toFloatArray()
        savedStateHandle[prefix + "Pitches"] = tracks.map { it.keepPitch }.toBooleanArray()
    }

    fun loadTracks(prefix: String): ArrayList<AudioClip>? {
        // Paths, starts and durations are required, and if any is missing the whole list is
        // restored as null.
        val paths = savedStateHandle.get<Array<String>>(prefix + "Paths") ?: return null
        val starts = savedStateHandle.get<LongArray>(prefix + "Starts") ?: return null
        val durations = savedStateHandle.get<LongArray>(prefix + "Durations") ?: return null
        val froms = savedStateHandle.get<LongArray>(prefix + "Froms")
        val tos = savedStateHandle.get<LongArray>(prefix + "Tos")
        val volumes = savedStateHandle.get<FloatArray>(prefix + "Volumes")
        val fades = savedStateHandle.get<BooleanArray>(prefix + "Fades")
        val speeds = savedStateHandle.get<FloatArray>(prefix + "Speeds")
        val pitches = savedStateHandle.get<BooleanArray>(prefix + "Pitches")
        // Optional arrays may be missing or shorter; fall back to defaults per entry
        return (0..paths.size - 1).mapTo(ArrayList()) { index ->
            AudioClip(
                paths[index],
                starts[index],
                durations[index],
                froms?.getOrNull(index) ?: 0L,
                tos?.getOrNull(index) ?: 0L,
                volumes?.getOrNull(index) ?: 1.0f,
                fades?.getOrNull(index) ?: false,
                speeds?.getOrNull(index) ?: 1.0f,
                pitches?.getOrNull(index) ?: true
            )
        }
    }

    fun scheduleAutosave(delayMs: Long) {
        val activeSession = session ?: return
        val activeProject = project ?: return
        if (autosaveSuspended) return
        // An untouched project (no edit time recorded) with no content is never autosaved.
        if (lastEditTime == 0L && !hasContent(activeProject)) return
        // Cancelling the pending job first means back-to-back calls leave only the most recent
        // autosave job running.
        autosaveJob?.cancel()
        val statusJob = saveStatusJob
        // The status task starts only when none is active and no save is in progress, so repeated
        // scheduling never stacks status jobs.
        if ((statusJob == null || !statusJob.isActive) && mutableSaveStatus.value.state != SaveState.SAVING) {
            saveStatusJob = viewModelScope.launch(block = SaveStatusTask(this, null, 6))
        }
        // Autosave runs in the session's scope rather than viewModelScope, so it is tied to that
        // session's lifetime.
        autosaveJob = activeSession.scope.launch(block = AutosaveTask(delayMs, activeSession, this, null))
    }

    fun selectLayer(layer: Layer?) {
        dispatch(ObjectReducer(layer, 24), false)
    }

    fun selectOverlay(index: Int?) {
        dispatch(OverlayReducer(index, 1), false)
    }

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
        playlist = null
        // A position change deferred during playback is written to the state only when playback
        // stops.
        if (!playing && positionPending) {
            positionPending = false
            updateState(mutableState.value.copy(position = mutablePosition.value))
        }
        // Post-stop handling is skipped while an export is running.
        if (!playing && !isExporting) {
            afterPlaybackStopped()
        }
    }

    fun setShowSafeArea(showSafeArea: Boolean) {
        mutableState.value = mutableState.value.copy(showSafeArea = showSafeArea)
    }

    fun setNotKept(notKept: Boolean) {
        this.notKept = notKept
        savedStateHandle["notKept"] = notKept
        mutableSaveStatus.value = mutableSaveStatus.value.copy(
            state = if (notKept) SaveState.NOT_KEPT else SaveState.NONE
        )
    }

    fun setTrimming(trimming: Boolean) {
        // Starting a trim closes an open overlay first.
        if (trimming && mutableState.value.isOverlayOpen) {
            setOverlayOpen(false)
        }
        mutableState.value = mutableState.value.copy(position = mutablePosition.value, trimming = trimming)
    }

    fun setPosition(position: Int) {
        mutablePosition.value = position
        val current = mutableState.value
        val clip = current.clipAt(position)
        val selected = current.selectedClip
        // && binds tighter than ||: the state updates when the position is unlocked and no drag is
        // active, or always when the clip under the position changes.
        if (!current.positionLocked && !isDragging || clip != selected) {
            val moved = current.copy(position = position, selectedClip = clip)
            var updated = if (clip != selected) moved.copy(clipMenuOpen = false) else moved
            // The photo tool closes once the new position has no photo, and the saved tool is
            // cleared too so a restore matches.
            if (updated.tool == EditorTool.PHOTO && updated.selectedPhoto() == null) {
                updated = updated.copy(tool = null, clipMenuOpen = false)
                savedStateHandle["tool"] = null
            }
            mutableState.value = updated
            savedStateHandle["customOpen"] = mutableState.value.customOpen
        }
        // Position and clip are saved even when the state above was left unchanged, so a restore
        // uses the latest scrub point.
        savedStateHandle["position"] = position
        savedStateHandle["selectedClip"] = clip
    }

    fun setZooming(zooming: Boolean) {
        // Any change to zooming also clears the zoom lock.
        mutableState.value = mutableState.value.copy(zooming = zooming, zoomLocked = false)
    }

    fun setDragging(dragging: Boolean) {
        isDragging = dragging
        if (!dragging) {
            // During a drag the state position is held back, and releasing pushes the latest
            // position into the state once.
            mutableState.value = mutableState.value.copy(position = mutablePosition.value)
        }
    }

    override fun onCleared() {
        // Cached files are deleted from disk before the remaining resources and the player are
        // released.
        for (file in cachedFiles.value.values) {
            File(file.path).delete()
        }
        releaseResources()
        releasePlayer()
    }

    fun setMuted(muted: Boolean) {
        mutableState.value = mutableState.value.copy(muted = muted)
    }

    fun addReference(path: String, reference: String) {
        // A path mapped to itself is ignored.
        if (path == reference) {
            return
        }
        references[path] = reference
        // Keys and values are saved as two arrays in insertion order, so index i of one matches
        // index i of the other.
        savedStateHandle["referencePaths"] = references.keys.toTypedArray()
        savedStateHandle["references"] = references.values.toTypedArray()
    }

    fun setZoomLocked(zoomLocked: Boolean) {
        mutableState.value = mutableState.value.copy(zoomLocked = zoomLocked)
    }

    fun stage(path: String) {
        staged.add(path)
        savedStateHandle["staged"] = staged.toTypedArray()
    }

    fun seekTo(scrubbing: Boolean, positionMs: Long) {
        mutablePositionMs.value = positionMs
        val current = mutableState.value
        // Repeated scrub seeks update only the position flow, so the state is not re-emitted on
        // every scrub step.
        if (scrubbing && current.scrubbing) {
            return
        }
        mutableState.value = current.copy(seekPositionMs = positionMs, scrubbing = scrubbing)
    }

    fun setLooping(looping: Boolean) {
        mutableState.value = mutableState.value.copy(looping = looping)
    }

    // Closes the innermost open panel or selection, one step per call
    fun onBack() {
        val current = mutableState.value
        val prompt = current.pendingPrompt
        val titleMode = current.titleEditMode
        if (prompt != null) {
            dispatch(CloseReducer(11), false)
            return
        }
        if (current.tool == EditorTool.TITLES) {
            if (titleMode == TitleEditMode.CROP) {
                dispatch(CloseReducer(6), false)
                return
            }
            if (titleMode != null) {
                dispatch(CloseReducer(7), false)
                return
            }
        }
        if (current.customOpen) {
            dispatch(CloseReducer(8), false)
            return
        }
        if (current.sheetOpen) {
            dispatch(SheetReducer(2, false), false)
            return
        }
        if (current.dialogOpen) {
            dispatch(SheetReducer(3, false), false)
            return
        }
        // Overlay and tool steps run only when no layer is selected or being edited; otherwise
        // back just deselects the layer.
        if (current.selectedLayer == null && current.editingLayer == null) {
            if (current.isOverlayOpen) {
                setOverlayOpen(false)
                return
            }
            if (current.selectedOverlay() != null) {
                val mode = current.overlayMode
                if (mode == OverlayMode.ANIMATE || mode == OverlayMode.CROP) {
                    dispatch(CloseReducer(9), false)
                    return
                }
            }
            // In animate or crop mode the first back leaves that mode, and only a later back
            // deselects the overlay.
            if (current.selectedOverlay() != null) {
                selectOverlay(null)
                return
            }
            selectTool(null)
            return
        }
        selectLayer(null)
    }

    fun setZoomLevel(zoomLevel: Int) {
        mutableState.value = mutableState.value.copy(zoomLevel = zoomLevel)
    }

    fun applyMedia(media: MediaItem) {
        dispatch(MediaReducer(media, 3), false)
    }

    fun importMedia(media: MediaItem) {
        dispatch(MediaReducer(this, media, 2), false)
    }

    fun updateSelected(reducer: StateReducer) {
        dispatch(NestedReducer(reducer, 3), false)
    }
}
