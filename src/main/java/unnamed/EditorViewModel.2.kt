package unnamed

// One part of the EditorViewModel class. This part holds the reducer logic that applies
// a timeline item to an edit state, and the helper that re-sorts the detached sounds.
// Used here, declared in other parts:
//   fun shiftItems(start: Int, index: Int, items: List<SoundPart>): ArrayList<SoundPart>
//   fun defaultFreeRatio(ti: EditState): Float?
//   fun selectClip(ti: EditState, id: Int): EditState
//   fun findClip(ti: EditState, id: Int): EditClip?
//   fun withTrackItems(ti: EditState, track: BindingState, items: ArrayList<VoiceTake>, count: Int?): EditState
class EditorViewModel : BaseReducer<EditState, EditorAction, EditorEffect>(
    EditState(),
) {
    var dirty = false

    var busy = false

    var cachedClips: ArrayList<*>? = null

    var currentProjectId: ProjectRepository? = null

    var autoSaveJob: EditAction? = null

    val actionQueue = ActionQueue()

    val editUndoStack = SuspendLock()

    var editSession: EditSession? = null

    val pendingActionQueue = ActionQueue()

    companion object {
        // Applies a timeline item to an edit state without side effects.
        fun applyAction(ti: EditState, e: TimelineItem): EditState {
            val nextClipId = ti.nextClipId
            var layers = ti.layers
            var clips = ti.clips
            val tool = ti.tool
            var detachedSounds = ti.detachedSounds

            // Every branch clears pendingRequest, even the ones that leave everything else
            // unchanged.
            return when (e) {
                is InsertClipAction -> {
                    val hasCustomClips = ti.hasCustomClips()
                    var positionMs = ti.positionMs
                    // This is the first insert only when the state has no custom clips and no
                    // clips yet. In that case the clip list is rebuilt from the clip found at
                    // nextClipId before the new clip is inserted.
                    val firstSelection = !hasCustomClips && clips.isEmpty()
                    if (firstSelection) {
                        clips = EntryFactory.wrapSingle(findClip(ti, nextClipId))
                        detachedSounds = shiftItems(0, nextClipId, detachedSounds)
                    }
                    var offsets = e.offsets
                    val edge = e.insertIndex
                    val soundPart = e.detached
                    val editClip = e.clip
                    if (soundPart != null && ti.findDetachedSound(soundPart.id) == null) {
                        detachedSounds = ArrayUtils2.plusItem(detachedSounds, soundPart)
                    }
                    val newClips = ArrayUtils2.mutableCopy(clips)
                    val clipCount = newClips.size
                    newClips.add(if (edge <= clipCount) edge else clipCount, editClip)
                    // This runs after the insert, so the index reflects the shifted list. It is -1
                    // when no clip has that id.
                    val anchorIndex = newClips.indexOfFirst {
                        it.id == nextClipId
                    }
                    // Joins must number one fewer than clips, so 3 clips take 2 joins. Any other
                    // count is rebuilt from ti.joins with a slot opened at edge - 1.
                    if (offsets.size != newClips.size - 1) {
                        offsets = TransitionUtils.insertItem(edge - 1, ti.joins)
                    }
                    if (firstSelection) {
                        // Layers without a clip are bound to the new first clip.
                        val boundLayers = ArrayList<Layer>(CollectionUtils.sizeOrDefault(layers, 10))
                        for (layer in layers) {
                            boundLayers.add(if (layer.clipId == 0) layer.copy(clipId = ti.nextClipId) else layer)
                        }
                        layers = boundLayers
                    }
                    // Layers missing from the state are put back at their saved positions.
                    val missingEntries = ArrayList<Pair2<Any?, Layer>>()
                    for (entry in e.layerEntries) {
                        val layer = entry.second
                        if (!layers.any { it.id == layer.id }) {
                            missingEntries.add(entry)
                        }
                    }
                    // Missing layers are collected first and inserted afterwards, in the order of
                    // e.layerEntries. Each insert shifts the positions of the layers after it.
                    for (entry in missingEntries) {
                        // Only the upper bound is clamped, so a negative saved position makes add
                        // throw. A first value that is not a Number fails the cast.
                        var index = (entry.first as Number).toInt()
                        val layer = entry.second
                        val withLayer = ArrayUtils2.mutableCopy(layers)
                        val layerCount = withLayer.size
                        if (index > layerCount) {
                            index = layerCount
                        }
                        withLayer.add(index, layer)
                        layers = withLayer
                    }
                    val withClip = withItems(ti, detachedSounds).copy(
                        clips = newClips,
                        freeRatio = if (firstSelection) defaultFreeRatio(ti) else ti.freeRatio,
                        joins = offsets,
                        layers = layers,
                    )
                    // While trimming, the selection and playhead stay where they are.
                    val selectedClip = if (ti.isTrimActive()) ti.selectedClip else editClip.id
                    // On the first insert the old position is kept relative to the anchor clip.
                    // Otherwise the playhead moves to e.timeMs inside the inserted clip.
                    if (firstSelection) {
                        positionMs = TransitionUtils.timeAtPosition(
                            clips = newClips,
                            clipIndex = anchorIndex,
                            offsetMs = positionMs.toLong(),
                            clipStarts = withClip.getClipStarts()
                        ).toInt()
                    } else if (!ti.isTrimActive()) {
                        positionMs = TransitionUtils.timeAtPosition(
                            clips = newClips,
                            clipIndex = newClips.indexOf(editClip),
                            offsetMs = e.timeMs,
                            clipStarts = withClip.getClipStarts()
                        ).toInt()
                    }
                    // The trim tool is dropped on the first insert. nextClipId advances on every
                    // insert.
                    withClip.copy(
                        tool = if (firstSelection && tool == SnapMode.TRIM) null else tool,
                        positionMs = positionMs,
                        effectPreviews = if (firstSelection) EffectPreviews.EMPTY else ti.effectPreviews,
                        selectedClip = selectedClip,
                        pendingRequest = null,
                        nextClipId = nextClipId + 1,
                    )
                }

                is SegmentEdit -> {
                    val segment = e.segment
                    val selection = e.selection
                    val voiceTakes = ti.voiceTakes
                    // The audio selection only follows the segment while the audio tool is active.
                    val audioSegment = if (tool == SnapMode.AUDIO) segment else null
                    val updated = when (e.action) {
                        SegmentOp.DETACH -> {
                            if (selection != null && ti.findDetachedSound(selection.id) == null) {
                                val withSound = withItems(ti, ArrayUtils2.plusItem(detachedSounds, selection))
                                // The index is read after withItems has sorted the list, so the
                                // ref points at the sorted position.
                                val index = withSound.detachedSounds.indexOf(selection)
                                val ref = if (audioSegment == null) null else SegmentRef(BindingState.DETACHED, index)
                                withSound.copy(selectedAudio = ref ?: withSound.selectedAudio)
                            } else {
                                ti
                            }
                        }

                        SegmentOp.SELECT -> {
                            ti.copy(voiceParts = e.parts, selectedAudio = audioSegment ?: ti.selectedAudio)
                        }

                        SegmentOp.ADD_TAKE -> {
                            // This throws when parts has no take at segment.index.
                            val take = e.parts[segment.index]!!
                            if (voiceTakes.any { it.id == take.id }) {
                                ti
                            } else {
                                val takes = ArrayUtils2.plusItem(voiceTakes, take)
                                // The size before appending is the index the new take gets.
                                val count: Int? = voiceTakes.size
                                withTrackItems(ti, BindingState.VOICE, takes, if (audioSegment != null) count else null)
                            }
                        }
                    }
                    updated.copy(pendingRequest = null)
                }

                is BoundedFrame -> {
                    val policy = e.policy
                    val id = policy.id
                    var updated = ti
                    // Enabling removes the sound from the detached list. Disabling adds it back
                    // only if it is not already detached and some clip has the same id.
                    if (e.enabled) {
                        updated = withItems(ti, detachedSounds.filter { it.id != id })
                    } else if (ti.findDetachedSound(id) == null) {
                        if (ti.allClips().any { it.id == id }) {
                            updated = withItems(ti, ArrayUtils2.plusItem(detachedSounds, policy))
                        }
                    }
                    updated.copy(pendingRequest = null)
                }

                is AddSegmentAction -> {
                    // A layer id that already exists makes this a no-op.
                    if (layers.any { it.id == e.layer.id }) {
                        return ti.copy(pendingRequest = null)
                    }
                    val newLayers = ArrayUtils2.mutableCopy(layers)
                    val layer = e.layer
                    val insertAt = e.insertAt
                    val layerCount = newLayers.size
                    newLayers.add(if (insertAt > layerCount) layerCount else insertAt, layer)
                    val layerId: Int? = layer.id
                    ti.copy(
                        layers = newLayers,
                        selectedLayer = if (tool == SnapMode.LAYERS) layerId else null,
                        pendingRequest = null,
                    )
                }

                is ItemUpdate -> {
                    val edge = e.edge
                    val clip = e.clip
                    val title = clip.title
                    val id = clip.id
                    val kind = title.kind
                    // Only one clip of each kind is allowed. If that kind is already present,
                    // nothing is applied.
                    if (TransitionUtils.findByType(clips, kind) != null) {
                        return ti.copy(pendingRequest = null)
                    }

                    val storageIndexer = selectClip(ti, nextClipId)
                    var selectedLayers = storageIndexer.layers
                    val colorPaired = TransitionUtils.updateWithPreview(
                        storageIndexer.clips,
                        storageIndexer.joins,
                        id,
                        clip.title,
                    )
                    val newClips = colorPaired.first
                    val pairedJoins = colorPaired.second
                    // An intro clip takes the new join first, any other clip takes it last.
                    val newJoins = if (kind == ClipKind.INTRO) {
                        val copy = ArrayUtils2.mutableCopy(pairedJoins)
                        // This throws if pairedJoins is empty.
                        copy[0] = edge
                        copy
                    } else {
                        val last = EntryFactory.lastIndex(pairedJoins)
                        val copy = ArrayUtils2.mutableCopy(pairedJoins)
                        copy[last] = edge
                        copy
                    }

                    val missingEntries = ArrayList<Pair2<Any?, Layer>>()
                    for (entry in e.layerEntries) {
                        val layer = entry.second
                        if (!selectedLayers.any { it.id == layer.id }) {
                            missingEntries.add(entry)
                        }
                    }
                    for (entry in missingEntries) {
                        var index = (entry.first as Number).toInt()
                        val layer = entry.second
                        val withLayer = ArrayUtils2.mutableCopy(selectedLayers)
                        val layerCount = withLayer.size
                        if (index > layerCount) {
                            index = layerCount
                        }
                        withLayer.add(index, layer)
                        selectedLayers = withLayer
                    }
                    storageIndexer.copy(
                        clips = newClips,
                        pendingRequest = null,
                        nextClipId = maxOf(storageIndexer.nextClipId, id + 1),
                        joins = newJoins,
                        layers = selectedLayers,
                    )
                }

                is KeyedTimelineItem -> {
                    val keys = e.keys
                    val updatedClips = ArrayList<EditClip>(CollectionUtils.sizeOrDefault(clips, 10))
                    for (clip in clips) {
                        val params = e.effectParamsById[clip.id]
                        // Clips without an entry in effectParamsById are kept unchanged.
                        updatedClips.add(if (params != null) clip.copy(effectParams = params) else clip)
                    }
                    ti.copy(
                        effectKeys = keys,
                        clips = updatedClips,
                        pendingRequest = null,
                    )
                }
            }
        }

        // Sorts the detached sounds and keeps the audio selection on the sound it pointed at,
        // or clears it when that sound is gone.
        fun withItems(ti: EditState, list: List<SoundPart>): EditState {
            val list2 = ArrayUtils2.sortedWithComparator(list, SortKeyComparator(16.toByte()))
            val nq1 = ti.selectedAudio
            val detached = nq1?.track
            val kp2 = BindingState.DETACHED
            // With no detached-track selection, only the order needs updating.
            if (detached != kp2) {
                return ti.copy(detachedSounds = list2)
            }
            // The selected sound is looked up in ti, which still holds the old order, and then
            // found by id in the sorted list. For example, a selection at index 2 whose sound
            // sorts to the front becomes SegmentRef(DETACHED, 0).
            val id = list2.indexOfFirst { candidate ->
                val selected = ti.getSelectedDetachedSound()
                selected != null && candidate.id == selected.id
            }
            if (id >= 0) {
                return ti.copy(
                    detachedSounds = list2,
                    selectedAudio = SegmentRef(kp2, id)
                )
            }
            // The selected sound is gone, so the selection and its audio panels are cleared
            // together.
            return ti.copy(
                detachedSounds = list2,
                selectedAudio = null,
                audioOptionsShown = false,
                audioVolumeShown = false,
                audioFadeShown = false,
            )
        }
    }
}
