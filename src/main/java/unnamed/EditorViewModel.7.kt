package unnamed

import com.torvino.VidTrim.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EditorViewModel : BaseReducer() {
    var pendingTask: SaveTask? = null
    var pendingChange: PendingChange? = null
    var isAdjusting: Boolean = false
    var history: UndoHistory? = null
    var isTracking: Boolean = false
    var pendingSave: Boolean = false
    var projectStore: ProjectStore? = null
    var autoSaveTask: SaveTask? = null
    var pendingSeekMs: Long? = null
    var isRestored: Boolean = false
    val _uiState: MutableStateFlow<EditState>
    val _playhead: MutableStateFlow<Int>
    val uiState: StateView
    val _selectionState: MutableStateFlow<*>
    val playheadState: StateView
    var projectId: Long = 0L
    val unsavedEntryIds: LinkedHashSet<Long>
    val actions: ActionChannel
    var activeWork: PendingWork? = null
    val _exportState: MutableStateFlow<*>
    var needsInitialSave: Boolean = false
    val keyMap: LinkedHashMap<String, String>

    // Tool id -> id of the history entry recorded when that tool was first used.
    val toolHistoryIds: LinkedHashMap<Int, Long>
    var outputPath: String? = null
    val _messageState: MutableStateFlow<*>

    /**
     * Records the current state as a new history entry when it differs from
     * the current entry and nothing is locked.
     */
    fun resetAdjustment() {
        val history = history
        if (history != null) {
            val value = _uiState.value
            val locked = value.anyLocked()
            val tool = value.activeTool
            // A lock blocks recording entirely. The change is picked up by a later call once
            // nothing is locked.
            if (locked <= 0) {
                val snapshot = toHistoryState(value)
                if (historyKey(snapshot) != historyKey(history.current().state)) {
                    val diff = diffStates(history.current().state, snapshot)
                    val map = toolHistoryIds
                    // The first change made with an adjust tool is labelled as its reset point.
                    val label = if (tool is AdjustTool && !map.containsKey(tool.id)) {
                        "ADJUST:reset"
                    } else {
                        diff.category?.name ?: ""
                    }
                    val id = history.push(snapshot, label, System.currentTimeMillis()).id
                    if (tool != null) {
                        val toolId = tool.id
                        if (!map.containsKey(toolId)) {
                            map[toolId] = id
                        }
                    }
                    // Marking the id unsaved lets flushAutoSave see that there is work pending.
                    unsavedEntryIds.add(id)
                    refreshTrimBounds()
                    refreshSaveState(EditTransform(22.toByte()))
                    scheduleAutoSave(300L)
                    return
                }
            }
        }
    }

    fun applyTransform(
        mapper: ValueMapper,
        resetSelection: Boolean,
    ) {
        val uiState = _uiState
        val current = uiState.value
        val playhead = _playhead
        // The playhead lives in its own flow, so its live value is merged in before the mapper
        // runs and the edit starts from the real position.
        val old = current.copy(positionMs = playhead.value)
        val oldClips = old.clips
        var updated = mapper.transform(old) as EditState
        val newClips = updated.clips
        val oldPosition = old.positionMs
        val oldClipIndex = old.currentClipIndex()
        val newClipIndex = updated.currentClipIndex()
        // The current clip was moved or retrimmed without a seek: keep the playhead
        // on the same source time inside that clip.
        if (oldClipIndex >= 0 && newClipIndex >= 0 && old.isMultiClip() && updated.isMultiClip() &&
            updated.clipOrder == old.clipOrder && updated.positionMs == oldPosition &&
            (old.clipStarts()[oldClipIndex] != updated.clipStarts()[newClipIndex] ||
                oldClips[oldClipIndex].trimStartMs() != newClips[newClipIndex].trimStartMs())
        ) {
            updated = updated.copy(
                positionMs = positionForSourceTime(
                    newClips,
                    newClipIndex,
                    sourceTimeAt(oldClips, oldClipIndex, oldPosition, old.timelineLength()),
                    updated.timelineLength(),
                ).toInt(),
            )
        }
        var display = computeDisplayTimeline(
            updated.copy(positionMarker = updated.markerAt(updated.positionMs)),
            old,
        )
        // An overlay that vanished with this edit hands the selection back to the current clip.
        val overlay = old.activeOverlay()
        val selectId: Int?
        if (overlay != null) {
            val id = overlay.id
            selectId = if (display.overlayById(id) == null && display.pendingOverlay == null) {
                val attachment = display.attachment
                if (attachment != null && attachment.state != AttachState.DETACHED) null else id
            } else {
                null
            }
        } else {
            selectId = null
        }
        if (selectId != null) {
            val deselected = display.copy(
                editingOverlay = null,
                selectedId = selectId,
                overlayMenuOpen = false,
                overlayDragging = false,
                overlayResizing = false,
            )
            val clip = deselected.currentClip()
            // selectId only triggers the reset. The final selection is the current clip's id, or
            // null when there is no current clip.
            display = deselected.copy(selectedId = clip?.id)
        }
        // In a multi-clip edit that changed the clips and moved the position, the revision is
        // bumped.
        var next = if (old.isMultiClip() && display.isMultiClip() && display.clips != oldClips &&
            display.positionMs != oldPosition
        ) {
            display.copy(revision = display.revision + 1)
        } else {
            display
        }
        // The HDR status message is set only on the transition into the joined state, not on every
        // later edit while joined.
        if (!old.isJoined() && next.isJoined() && next.sources.any { it.hdrFormat != HdrFormat.NONE }) {
            next = next.copy(statusMessage = R.string.edit_status_join_hdr)
        }
        uiState.value = next
        playhead.value = next.positionMs
        // While tracking, the save is deferred by setting pendingSave instead of saving now.
        if (isTracking) {
            pendingSave = true
        } else {
            saveState(next)
        }
        val history = history
        val latest = uiState.value
        // History is created lazily, only once media is present, nothing is locked, and the
        // project is new (id 0) or restored. It starts with one entry at index 0.
        if (history == null) {
            if (latest.anyLocked() == 0 && (latest.hasMedia() || latest.mediaCount > 0) &&
                (projectId == 0L || this.isRestored)
            ) {
                val entries = mutableListOf(
                    HistoryEntry(0L, toHistoryState(latest), "", System.currentTimeMillis()),
                )
                this.history = UndoHistory(entries.size - 1, entries)
                refreshTrimBounds()
                // A new project with more than one media item is saved immediately rather than
                // after the debounce.
                if (projectId == 0L && latest.mediaItems().size > 1) {
                    needsInitialSave = true
                    scheduleAutoSave(0L)
                }
                refreshSaveState(EditTransform(22.toByte()))
                return
            }
        } else if (!resetSelection) {
            // Tracking, adjusting and exporting suppress the entry. setAdjusting(false) records it
            // once adjusting ends, and only if tracking is off.
            if (!isTracking && !isAdjusting && !latest.isExporting) {
                resetAdjustment()
                return
            }
        } else if (historyKey(history.current().state) == historyKey(old) && latest.anyLocked() == 0 &&
            historyKey(history.current().state) != historyKey(latest)
        ) {
            // Fold the change into the current entry instead of adding a new one.
            val snapshot = toHistoryState(latest)
            history.entries[history.index] = history.current().copy(state = snapshot)
            val cache = history.cache
            // Cached data for this entry id and for id + 1 is dropped, since the entry's state was
            // replaced.
            cache.remove(history.current().id)
            cache.remove(history.current().id + 1L)
            val id = history.current().id
            unsavedEntryIds.add(id)
            scheduleAutoSave(300L)
        }
    }

    fun commitPendingChange() {
        val store = projectStore
        if (store != null) {
            val change = pendingChange
            if (change != null) {
                // The field is cleared before the launch, so a repeated call cannot commit the
                // same change twice.
                pendingChange = null
                refreshSaveState(EditTransform(12.toByte()))
                store.scope.launch { store.commit(change) }
                return
            }
        }
    }

    fun resetRequest(enabled: Boolean) {
        applyTransform(StyleTransform(1.toByte(), enabled), false)
    }

    fun flushAutoSave() {
        if (isTracking) {
            setTrackingEnabled(false)
        }
        // With no unsaved entries and no running task there is nothing to flush. Otherwise the
        // save runs with no delay.
        if (unsavedEntryIds.isEmpty()) {
            val task = autoSaveTask
            if (task == null || !task.isRunning()) {
                return
            }
        }
        scheduleAutoSave(0L)
    }

    fun canEdit(): Boolean {
        return _uiState.value.anyLocked() == 0
    }

    fun reversedKeyMap(): LinkedHashMap<String, String> {
        // If two keys share a value, the later key wins. Entry order follows the first key holding
        // each value.
        return keyMap.entries.associateTo(LinkedHashMap()) { (key, value) -> value to key }
    }

    fun setAdjusting(isAdjusting: Boolean) {
        this.isAdjusting = isAdjusting
        if (!isAdjusting && !isTracking) {
            resetAdjustment()
        }
    }
}
