package unnamed

class EditorViewModel : BaseViewModel() {
    var syncJob: JobHandle? = null
    var keepChain = false
    var saveJob: JobHandle? = null
    var pickedMedia: PickedMedia? = null
    var quickCarryShown = false
    var liveResize = false
    var undoHistory: UndoHistory? = null
    var cacheLayers = false
    var cachedLayers: ArrayList<Layer>? = null
    var contentReady = false
    var previewSession: PreviewSession? = null
    var project: ItemKey? = null
    var loadJob: JobHandle? = null
    var previewJob: JobHandle? = null
    var exporting = false
    val savedState: SavedState
    val editState: StateHolder
    val editStateEvents: EventChannel
    val position: StateHolder
    val positionEvents: EventChannel
    val status: StateHolder
    val statusEvents: EventChannel
    val history: StateHolder
    var busySince = 0L
    val trackedIds: LinkedHashSet<Any?>
    val scopeHolder: ScopeHolder
    lateinit var unlockedSource: ValueSource
    var notKept = false
    val exportState: StateHolder
    val exportEvents: EventChannel
    val messageState: StateHolder
    val messageEvents: EventChannel
    val convertPart: StateHolder
    val convertEvents: EventChannel
    val options: StateHolder
    var quickReady = false
    var requireSavable = false
    val pendingById: LinkedHashMap<Any?, Any?>
    var projectSource: String? = null
    var projectTitle: String? = null
    val navigationEvents: EventChannel

    /**
     * Derives the state shown on screen from a raw edit state. Selections that no longer point at
     * anything are cleared, and layers are filtered and fitted to clip timings. It returns null
     * only from the panel check's else branch.
     */
    fun computeDisplayTimeline(state: EditState, previous: EditState): EditState? {
        val clips = state.clips
        // A timeline needs one join between each pair of neighbouring clips, and none when there
        // are zero or one clips. With 4 clips, 3 joins are needed: 5 stored joins are cut to 3,
        // and 1 stored join is padded with 2 default ClipEdge fillers.
        val joinCount =
            (maxOf(0, clips.size - 1))
        val joins =
            state.joins
        val keptJoins =
            ArrayUtils2.takeFirst(joins, joinCount)
        val missingJoins =
            (maxOf(0, joinCount - joins.size))
        val fillers =
            ArrayList<ClipEdge>(missingJoins)
        for (i in 0 until missingJoins) {
            fillers.add(ClipEdge())
        }
        val edges =
            ArrayUtils2.concat(keptJoins, fillers)
        var tool: SnapMode? =
            state.tool
        val join =
            SnapMode.JOIN
        val trim =
            SnapMode.TRIM
        val photo =
            SnapMode.PHOTO
        // The join tool is dropped when currentJoin is outside the rebuilt edges, for example with
        // a single clip, which has no edges.
        if (tool == join && state.currentJoin !in 0 until edges.size) {
            tool = null
        } else if (tool == photo && state.getSelectedTitle() == null) {
            tool = null
        } else if (tool == trim && state.hasCustomClips() && state.getSelectedTitle() != null) {
            tool = null
        }
        var prompt: Int? =
            state.deletePrompt
        if (prompt != null) {
            val promptId = prompt
            val listed = !clips.isEmpty() && clips.any { clip -> clip.id == promptId }
            // The delete prompt survives only when its id is still a listed clip and still has a
            // detached sound. Otherwise it is cleared.
            if (!listed || state.findDetachedSound(promptId) == null) prompt = null
        }
        var title: ExportSettings? =
            state.pickedTitle
        if (title != null) {
            if (TransitionUtils.findByType(clips, title) == null) {
                title = null
            }
        }
        val titles =
            SnapMode.TITLES
        // The titles tool needs a picked title that is still found in the clips. Without one, no
        // tool is active.
        val activeTool = if (tool == titles && title == null) null else tool
        var template: AbstractProgressStyle? = null
        if (title != null) {
            template =
                TransitionUtils.findByType(
                    clips,
                    title,
                )?.titleSource?.resolveTemplate()
        }
        var panel: MarkType? =
            state.titlePanel
        if (panel != null && activeTool == titles && template != null) {
            // Whether the title template supports the open panel
            val shown = when (panel.ordinal) {
                // Every ordinal with no branch here ends the whole computation with null.
                0, 5 ->
                    true

                1 ->
                    template.optionEnabled

                2, 6 ->
                    template.slotCount > 0

                3 ->
                    template.alternateEnabled

                4 ->
                    template.extra() != null

                else -> {
                    Logger2.unreachable()
                    return null
                }
            }
            if (!shown) panel = null
        } else {
            panel = null
        }
        val photoEdit =
            state.photoEditPending && activeTool == photo
        val speedLinked =
            state.speedRequested && state.isSpeedAttached()
        val slotCount =
            (if (template != null) template.slotCount else 0)
        // Keeps the selected slot within 0..slotCount-1. With 3 slots, a selectedSlot of 5 becomes
        // 2. With no template the range is 0..0, so the slot becomes 0.
        val slot =
            (ClampMath.clampInt(state.selectedSlot, 0, maxOf(0, slotCount - 1)))
        // Text editing stays on only if the titles tool is not active, or the TEXT panel is open.
        val withTool =
            EditState.copyWith(
                state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, prompt, speedLinked, null,
                0L, 0.0f, false, activeTool, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null,
                null, null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false,
                null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, edges,
                0, false, false, false, false, photoEdit, false, null, null, null, null, null,
                state.textEditing && (activeTool != titles || panel == MarkType.TEXT), false, title, panel, null, null,
                slot, false, -1097729, -1, 5865211
            )
        var requestedId: Int? =
            withTool.requestedSoundId
        if (requestedId != null) {
            // A requested sound is honoured only with the AUDIO tool and no segment already
            // selected. This checks the tool from the first filtering pass, not activeTool.
            if (tool != SnapMode.AUDIO || withTool.selectedSegment != null) requestedId = null
        }
        val sound =
            if (requestedId != null) withTool.findDetachedSound(requestedId) else null
        val selectedClipId: Int?
        val segment: SegmentRef?
        val mask: Int
        // A found detached sound selects its index in detachedSounds and clears the selected clip
        // id. Otherwise the selected audio clip's id is kept and no segment is set.
        if (sound != null) {
            segment = SegmentRef(
                BindingState.DETACHED,
                withTool.detachedSounds.indexOf(sound),
            )
            mask = -13
            selectedClipId =
                null
        } else {
            selectedClipId = withTool.getSelectedAudioClip()?.id
            mask = -9
            segment =
                null
        }
        val withSelection =
            EditState.copyWith(
                withTool, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null, 0L,
                0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, segment,
                selectedClipId, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false,
                null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null,
                0, false, false, false, false, false, false, null, null, null, null, null, false, false, null, null,
                null, null, 0, false, -1, mask, 8388607
            )
        val currentClips = withSelection.clips
        val playhead =
            withSelection.positionMs
        // With exactly one clip that is not preparing, not a photo and untitled, that clip's own
        // settings are lifted into the state. Every other timeline goes through clearDetached,
        // refreshDerived and normalizeTimeline.
        val normalized =
            if (currentClips.size != 1) {
                normalizeTimeline(
                    refreshDerived(
                        clearDetached(withSelection),
                    ),
                )
            } else {
                val clip =
                    ArrayUtils2.firstOf(currentClips)
                val clipId =
                    clip.id
                if (!clip.isNotPreparing() || clip.photo || !clip.isUntitled()) {
                    normalizeTimeline(
                        refreshDerived(
                            clearDetached(withSelection),
                        ),
                    )
                } else {
                    val cropRect =
                        clip.cropRect
                    val mirror =
                        clip.mirror
                    val flip =
                        clip.flip
                    val straighten =
                        clip.straighten
                    val path =
                        clip.path
                    val durationMs =
                        clip.durationMs
                    val startMs =
                        clip.startMs
                    val endMs =
                        clip.endMs
                    val speed =
                        clip.speed
                    val rotationDegrees =
                        clip.rotationDegrees
                    val effect =
                        clip.effect
                    val effectParams =
                        clip.effectParams
                    val adjustments =
                        clip.adjustments
                    val soundState =
                        if (clip.isMuted()) {
                            VideoSound.REMOVED
                        } else {
                            VideoSound.PRESENT
                        }
                    var volume: Float? =
                        clip.volume
                    // A muted clip reports no volume, so the state gets 1.0f. An unmuted clip with
                    // a null volume also falls back to 1.0f.
                    if (clip.isMuted()) {
                        volume =
                            null
                    }
                    val resolvedVolume =
                        volume ?: 1.0f
                    val clipSounds =
                        collectRange(clipId, 0, withSelection.detachedSounds)
                    val layers =
                        withSelection.layers
                    val capacity = CollectionSizes.sizeOrDefault(layers, 10)
                    val resetLayers = ArrayList<Layer>(capacity)
                    // Only layers on this clip are reset through copyWith. Layers on other clips
                    // are kept as they are, in the same order.
                    for (layer in layers) {
                        val copy =
                            if (layer.clipId != clipId) {
                                layer
                            } else {
                                Layer.copyWith(
                                    layer, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null,
                                    0L, null, null, null, 0.0f, null, null, null, 8388599
                                )
                            }
                        resetLayers.add(copy)
                    }
                    val info =
                        withSelection.mediaInfo[clip.path]
                    // Media with no entry in mediaInfo counts as 0 ms long.
                    val mediaDuration =
                        info?.duration ?: 0L
                    val emptyClips =
                        EmptyClipList.INSTANCE
                    // With the trim tool, the cut is the playhead clamped into the clip's range.
                    // With startMs 1000, endMs 5000 and a playhead at 7000, the cut is 5000.
                    val cutPosition =
                        if (withSelection.tool == trim) {
                            ClampMath.clampInt(playhead, clip.startMs, clip.endMs)
                        } else {
                            TransitionUtils.findResolvedCut(currentClips, 0, playhead, emptyClips)
                        }
                    EditState.copyWith(
                        withSelection, startMs, endMs, durationMs, rotationDegrees, null, null, null, effect,
                        effectParams, adjustments, soundState, resolvedVolume, null, clipSounds, null, false, null, 0L,
                        speed, false, null, false, cutPosition, false, false, false, 0, 0, mediaDuration, null,
                        EmptyInfoMap.INSTANCE, null, path, null, null, null, false, false, false, null, emptyClips,
                        null, 0.0f, false, false, false, false, null, false, null, null, 0L, false, null, null, null, 0,
                        null, cropRect, mirror, flip, straighten, false, 0, null, 0, null, 0, false, false, false,
                        false, false, false, null, resetLayers, null, null, null, false, false, null, null, null, null,
                        0, false, -1547972496, -1006633730, 8386559
                    )
                }
            }
        val selectedLayerId =
            normalized.selectedLayerId
        var source: List<Layer> =
            normalized.layers
        val droppedId =
            previous.getSelectedLayer()
                ?.takeIf { previous.textEditing && !normalized.textEditing && it.kind == ClipKind.TEXT }?.id
        // The cached list is reused only when caching is on, previous is a different object from
        // state, and the layers equal previous.layers. If cachedLayers is still null, the current
        // layers are used.
        val cached =
            if (cacheLayers && previous !== state && Objects2.areEqual(source, previous.layers)) cachedLayers else null
        if (cached != null) source = cached
        var visible =
            ArrayList<Layer>()
        for (layer in source) {
            // A text layer left empty when text editing ends is dropped
            if (droppedId != null && layer.id == droppedId && TextUtil.isBlank(layer.content)) {
                // A layer whose content is still blank is removed from the display. A text layer
                // that has content stays.
                continue
            }
            visible.add(layer)
        }
        // The cache holds the list after blank text is removed but before fitting, so fitting runs
        // again on every call.
        if (cacheLayers) cachedLayers = visible
        val timings = normalized.getClipTimings()
        val totalMs = normalized.getTotalDurationMs()
        // Fitting needs layers, a positive total, and at least one clip with a positive duration.
        // Otherwise the layers pass through unchanged.
        if (!visible.isEmpty() && totalMs > 0L && !timings.isEmpty() && timings.any { timing -> timing.durationMs > 0L }) {
            // Fit each layer into its clip's timing and the total duration
            val fitted = ArrayList<Layer>()
            for (layer in visible) {
                val timing =
                    timings.find { it.clipId == layer.clipId }
                val adjusted: Layer? =
                    if (timing == null) {
                        // A layer whose clip has no timing is left out of the fitted list. A layer
                        // on a zero-length clip is kept unchanged.
                        null
                    } else {
                        val duration = timing.durationMs
                        if (duration <= 0L) {
                            layer
                        } else {
                            // The offset is kept at least 33 ms before the clip's end. With a
                            // duration of 2000, an offset of 2500 becomes 1967. With a duration of
                            // 20 the upper bound is 0, so the offset becomes 0.
                            val offset = ClampMath.clampLong(layer.offsetMs, 0L, maxOf(0L, duration - 33L))
                            var length = layer.lengthMs
                            // The length may not run past the end of the whole timeline, but it is
                            // never capped below 33. With a total of 10000, a clip start of 9000
                            // and an offset of 980, only 20 ms remain, so the cap is 33.
                            val maxLength = maxOf(
                                33L,
                                totalMs - (timing.startMs + offset),
                            )
                            if (length > maxLength) {
                                length = maxLength
                            }
                            Layer.copyWith(
                                layer, 0, null, null, 0, offset,
                                if (length < 1L) {
                                    // Zero or negative lengths are raised to 1 ms.
                                    1L
                                } else {
                                    length
                                },
                                null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null,
                                null, null, 8388559
                            )
                        }
                    }
                if (adjusted != null) {
                    fitted.add(adjusted)
                }
            }
            visible = fitted
        }
        // The two copies differ only in the last mask argument. The first is used when the
        // selected layer is no longer among the visible layers.
        return if (selectedLayerId != null && visible.none { layer -> layer.id == selectedLayerId }) {
            EditState.copyWith(
                normalized, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null,
                0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null,
                null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null,
                0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false,
                false, false, false, false, false, null, visible, null, null, null, false, false, null, null, null,
                null, 0, false, -1, -1, 8341503
            )
        } else {
            EditState.copyWith(
                normalized, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null,
                0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null,
                null, false, false, false, null, null, null, 0.0f, false, false, false, false, null, false, null, null,
                0L, false, null, null, null, 0, null, null, false, false, 0.0f, false, 0, null, 0, null, 0, false,
                false, false, false, false, false, null, visible, null, null, null, false, false, null, null, null,
                null, 0, false, -1, -1, 8386559
            )
        }
    }

    fun logConvertPart(part: ConvertPart) {
        val holder =
            convertPart
        holder.updateState(null, part)
        val name = part.name
        // The part's name is written to savedState under "convertPart", alongside the state holder
        // update.
        savedState.set("convertPart", name)
    }

    fun loadProject(key: ItemKey, list: List<TextDirectionItem>, callback: ProjectCallback) {
        val title = key.title
        // Loading happens once: after undoHistory is set, or with an empty list, the call does
        // nothing. The guard also makes sure the entries are never empty below.
        if (undoHistory == null && !list.isEmpty()) {
            val entries = ArrayList<ModuleEntry>(CollectionSizes.sizeOrDefault(list, 10))
            for (item in list) {
                entries.add(
                    ModuleEntry(
                        item.id,
                        MediaUtils
                            .parseProjectJson(item.content(), EditorAction(callback, this, 24)),
                        item.title,
                        item.detail
                    )
                )
            }
            this.project = key
            val source =
                key.source
            projectSource = source
            projectTitle = title
            val saved = savedState
            saved.set("projectSource", source)
            saved.set("projectTitle", title)
            var index = -1
            for (i in 0 until entries.size) {
                if (entries[i].id == key.entryId) {
                    index = i
                    break
                }
            }
            // The entry whose id matches key.entryId becomes current. If none matches, the newest
            // (last) entry is current.
            val selected = if (index >= 0) index else entries.size - 1
            val undo =
                UndoHistory(selected, entries)
            undoHistory = undo
            val holder =
                editState
            var state =
                StateUtils.applyProject(
                    holder.value as EditState,
                    undo.current().project,
                )
            // key.scale is applied only when savedState holds no "tool" value. A null scale keeps
            // the state's scale.
            if (!(saved.store.valuesByKey as LinkedHashMap<*, *>).containsKey("tool")) {
                val scale = key.scale
                state = EditState.copyWith(
                    state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null,
                    0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null,
                    null, null, false, false, false, null, null, null, scale ?: state.scale, false,
                    false, false, false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false,
                    false, 0.0f, false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null,
                    null, null, null, false, false, null, null, null, null, 0, false, -5242881, -1537, 8388607
                )
            }
            // Safe to assert because this only yields null from the panel branch that has no
            // matching ordinal.
            val display = computeDisplayTimeline(
                state,
                state,
            )!!
            // The state counts as edited if either the displayed state or the key says it was
            // edited.
            holder.updateState(
                null,
                EditState.copyWith(
                    display, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0f, null, null, null, false, null,
                    0L, 0.0f, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null, null,
                    null, false, false, false, null, null, null, 0.0f, display.edited || key.edited, false, false,
                    false, null, false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0f,
                    false, 0, null, 0, null, 0, false, false, false, false, false, false, null, null, null, null, null,
                    false, false, null, null, null, null, 0, false, -1, -2049, 8388607
                )
            )
            val playhead =
                (holder.value as EditState).positionMs
            // The position holder is set from the playhead after the update, so both show the same
            // value.
            position.updateState(null, playhead)
            val historyHolder =
                history
            // A freshly loaded project starts in the SAVED status.
            historyHolder.updateState(
                null,
                HistoryView.copy(historyHolder.value as HistoryView, null, null, null, SaveStatus.SAVED, 0, 23)
            )
            // Rebuilds the history rows and labels for the new undo history.
            refreshTrimBounds()
        }
    }

    fun setTrackMode(mode: SnapMode) {
        applyTransform(Dispatch(mode, 23), false)
    }

    fun onClipTapped(i: Int) {
        val value = editState.value as EditState
        var found: EditClip? = null
        for (clip in value.getClipLayout()) {
            if (clip.id == i && clip.isNotPreparing()) {
                found = clip
                break
            }
        }
        if (found != null) {
            // Ordinal 0 starts a text transform and ordinal 1 selects the clip's detached sound.
            // Ordinal 2 does nothing. A clip that is missing or still preparing is ignored.
            val ordinal = value.getAttachState(found).ordinal
            if (ordinal == 0) {
                applyTransform(TextStateTransform(i, 9), false)
                return
            }
            if (ordinal == 1) {
                val sounds =
                    value.detachedSounds
                val sound = value.findDetachedSound(i)
                val indexOf =
                    sounds.indexOf(sound)
                requestFilter(SegmentRef(BindingState.DETACHED, indexOf))
                return
            }
            if (ordinal != 2) {
                Logger2.unreachable()
                return
            }
        }
    }

    fun insertTextClip(kind: ClipKind, text: String) {
        var layer: Layer? =
            (editState.value as EditState).getSelectedLayer()
        // A selected text layer counts as no selection. Only a non-text layer is passed to
        // DispatchingAction.
        if (layer == null || layer.kind == ClipKind.TEXT) {
            layer = null
        }
        if (layer == null) {
            applyTransform(EditorAction(this, kind, text), false)
            return
        }
        val action =
            DispatchingAction(
                layer,
                this,
                kind,
                text,
                5,
            )
        applyTransform(action, false)
    }

    /**
     * A title missing from the clips gets only TitleAction(title, 0). An existing title is
     * applied, the TITLES tool is opened if needed, and then the EditorAction runs. The tool is
     * read after the first transform has run.
     */
    fun applyTitle(title: ExportSettings) {
        val holder = editState
        if (TransitionUtils.findByType((holder.value as EditState).clips, title) == null) {
            applyTransform(TitleAction(title, 0), false)
            return
        }
        val titleAction =
            TitleAction(title, 1)
        applyTransform(titleAction, false)
        val tool =
            (holder.value as EditState).tool
        val titles =
            SnapMode.TITLES
        if (tool != titles) {
            setTrackMode(titles)
        }
        applyTransform(EditorAction(this, title, 28), false)
    }

    /**
     * Builds one row per undo entry. The current row is flagged, and rows after currentIndex are
     * flagged as ahead of it. With 4 entries and currentIndex 0, the first label is null and the
     * second is row 1's label.
     */
    fun refreshTrimBounds() {
        val undo =
            undoHistory ?: return
        val entries =
            undo.entries
        val indices =
            ListIndices.indicesOf(entries)
        val list =
            ArrayList<HistoryRow>(CollectionSizes.sizeOrDefault(indices, 10))
        val iterator = indices.iterator()
        while ((iterator as IndexIterator).hasMore) {
            val nextInt =
                iterator.nextInt()
            list.add(
                HistoryRow(
                    nextInt,
                    undo.labelAt(nextInt),
                    entries[nextInt].detail,
                    nextInt == undo.currentIndex,
                    nextInt > undo.currentIndex,
                ),
            )
        }
        val historyHolder =
            history
        val value =
            historyHolder.value as HistoryView
        val current =
            undo.currentIndex
        historyHolder.updateState(
            null,
            HistoryView.copy(
                value,
                if (current > 0) list[current].label else null,
                if (undo.currentIndex < entries.size - 1) {
                    list[undo.currentIndex + 1].label
                } else {
                    null
                },
                ListProvider(list),
                null,
                0,
                24,
            ),
        )
    }

    fun refreshSaveState(mapper: ValueMapper) {
        val projectCount =
            (history.value as HistoryView).projectCount
        val saved =
            savedState
        val videoSaved =
            saved.get("videoSaved") as Boolean?
        val wasSaved =
            videoSaved ?: false
        // The limit counts only when the unlocked source is false and at least 3 projects exist.
        val limitReached = if (!(unlockedSource.get() as Boolean) && projectCount >= 3) 1 else 0
        val undo = undoHistory
        val savable = undo != null && isSavable(undo)
        // Prompting needs an undo history, no busy time, no export running, a preview session and
        // no export state. When requireSavable is set, the history must also be savable.
        val canPrompt = undo != null && busySince == 0L && !exporting && previewSession != null &&
            exportState.value == null && (!requireSavable || savable)
        val optionsHolder =
            options
        val promptNow: Boolean
        // notKept is set and the prompt shown at most once, because an earlier notKeptTold
        // suppresses it.
        if (canPrompt && limitReached != 0 && !notKept && !(optionsHolder.value as AppOptions).notKeptTold) {
            setNotKept(true)
            promptNow = true
        } else {
            // notKept is cleared only when the limit no longer applies and nothing is savable.
            if (canPrompt && limitReached == 0 && notKept && !savable) {
                setNotKept(false)
            }
            promptNow = false
        }
        // True when notKept is set, or when quick is ready and busySince is 0.
        val showQuick = !(!notKept && (!quickReady || busySince != 0L))
        val current = mapper.transform(optionsHolder.value) as AppOptions
        val updated = AppOptions.copy(
            current,
            current.notKeptTold || promptNow,
            false,
            false,
            showQuick && savable && limitReached != 0 && !wasSaved && !quickCarryShown,
            null,
            null,
            54,
        )
        optionsHolder.updateState(null, updated)
        // The new options are written to savedState. quickCarried is stored by name, or as null.
        saved.set("notKeptTold", updated.notKeptTold)
        saved.set("keepSheet", updated.keepSheet)
        saved.set("leaveAsk", updated.leaveAsk)
        saved.set(
            "quickCarried",
            updated.quickCarried?.name,
        )
    }
}
