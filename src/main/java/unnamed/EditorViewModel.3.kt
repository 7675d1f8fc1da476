package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorViewModel : BaseReducer() {

    var pendingItems: ArrayList<Any?>? = null

    var deferredUpdate = false

    var session: PlaybackSession? = null

    var primaryJob: JobHandle? = null

    var secondaryJob: JobHandle? = null

    val repository: ProjectRepository

    val uiState: StateStore

    val timelineState: StateStore

    val events: EventStream

    val effects: EventStream

    val exportState: StateStore

    val activeKeys: LinkedHashSet<Any?>

    val mediaLibrary: MediaLibrary

    companion object {

        fun removeClipAt(state: EditState, i: Int, isExecutable: Boolean): EditState {

            if (!isRemovableAt(state, i)) {
                return state
            }

            val attachments = state.attachments

            val clips = state.clips

            val remaining = clips.filterIndexed { index, _ -> index != i }

            // Focus moves to the next visual, editable clip, or else to the previous one.
            val neighbour = remaining.drop(i).firstOrNull { it.isVisual() && it.isEditable() }
                ?: remaining.take(i).lastOrNull { it.isVisual() && it.isEditable() }

            var sound: DetachedSound? = state.soundFor(clips[i].id)
            // When isExecutable is set, the detached sound is neither removed nor recorded in the
            // action.
            if (isExecutable) {
                sound = null
            }

            // Attachment positions are kept with their original indices so InsertClipAction can
            // put them back where they were.
            val removedAttachments = attachments.withIndex()
                .filter { it.value.clipId == clips[i].id }
                .map { ValuePair(it.index, it.value) }

            val action = InsertClipAction(
                state.nextId,
                clips[i],
                i,
                TransitionUtils.positionAfterRemoval(clips, i, state.positionMs, state.getClipTotalDurationMs()),
                state.joins,
                sound,
                removedAttachments
            )

            val remainingSounds = state.detachedSounds - listOfNotNull(sound)

            val withoutSound = withItems(state, remainingSounds)

            val remainingJoins = TransitionUtils.removeJoinAt(i, state.joins)

            val remainingAttachments = attachments.filter { it.clipId != clips[i].id }

            val withoutClip = withoutSound.copy(
                clips = remaining, joins = remainingJoins, attachments = remainingAttachments
            )

            val selectedClip = neighbour?.id

            // The action above took state.nextId, so the counter moves on.
            val nextId = state.nextId + 1

            val offsets = TransitionUtils.computeOffsets(remaining, withoutClip.getClipTotalDurationMs())

            val position = offsets[remaining.indexOfFirst { it == neighbour }].toInt()

            val tool = state.tool

            return withoutClip.copy(
                tool = if (tool == SnapMode.TRIM) null else tool,
                positionMs = position,
                selectedClip = selectedClip,
                pendingAction = action,
                nextId = nextId
            )
        }

        /**
         * Runs only when the project uses a free fit mode and has no free ratio yet. The ratio
         * comes from the first visible clip that has a crop.
         */
        fun applyFreeRatio(state: EditState): EditState {

            if (state.hasCustomClips() && state.fitMode == FitMode.FREE && state.freeRatio == null) {

                val clip = state.getVisibleClips().firstOrNull { it.crop != null } ?: return state

                var ratio: Float? = null

                val size = state.getClipSize(clip)

                if (size != null) {
                    val width = size.first.toInt()
                    val height = size.second.toInt()
                    val crop = clip.crop!!
                    // Crop ratio scaled by the clip's pixel size. For example, a crop with equal
                    // width and height on a 1920x1080 clip gives 1920/1080 ≈ 1.78. If the size is
                    // unknown, the ratio stays null.
                    ratio = crop.width() * width / (crop.height() * height)
                }

                return state.copy(freeRatio = ratio)
            }

            return state
        }

        fun placeCaret(state: EditState): EditState {

            var result = state

            var clip = state.getActiveClip()

            val nextId = state.nextId

            if (clip != null) {

                if (!state.isSpeedAttached()) {
                    clip = null
                }

                if (clip != null) {

                    val index = state.getClipsOrPlaceholder().indexOf(clip)

                    // With no clips, a single start time of 0 stands in for the placeholder clip.
                    val startTime = (if (state.clips.isEmpty()) longArrayOf(0L) else state.clipStartTimes())[index]

                    val variant = ItemVariant(
                        clip.source,
                        startTime,
                        clip.start.toLong(),
                        clip.end,
                        if (clip.offset < clip.start) clip.offset.toLong() else 0L,
                        clip.volume,
                        clipRate = clip.speed,
                        keepPitch = state.keepPitch
                    )

                    val sound = DetachedSound(clip.id, variant)

                    val withSound = withItems(state, state.detachedSounds + sound)

                    val clipIndex = TransitionUtils.indexOfFocusable(state.getClipsOrPlaceholder(), clip)

                    result = withSound.copy(
                        pendingAction = DetachAudioAction(nextId, clipIndex, sound, true),
                        nextId = nextId + 1
                    )
                }
            }

            return result
        }

        fun clearMissingAttachmentSelection(state: EditState): EditState {

            val selected = state.selectedAttachmentId

            // The selection is cleared once its attachment no longer exists.
            if (selected != null && !state.attachmentIds().contains(selected)) {
                return state.copy(selectedAttachmentId = null)
            }

            return state
        }

        fun removeCaption(
            state: EditState,
            kind: StickerStyle,
            variants: ArrayList<ItemVariant>,
            i: Int?
        ): EditState {

            // Original indices of the variants in their sorted order.
            val order = variants.indices.sortedWith(IndexComparator(variants))

            val sorted = order.map { index -> variants[index] }

            val selection: SelectionKey? = if (i == null) {
                state.selectedAudio
            } else {
                val indexOf = order.indexOf(i)
                if (indexOf >= 0) SelectionKey(kind, indexOf) else null
            }

            return when (kind.ordinal) {

                // Detached sounds are reordered together with their variants. This assumes
                // detachedSounds and variants line up by index.
                0 -> {
                    val sounds = order.map { index ->
                        state.detachedSounds[index].copy(variant = variants[index])
                    }

                    state.copy(detachedSounds = sounds, selectedAudio = selection)
                }

                1 -> state.copy(musicTracks = sorted, selectedAudio = selection)

                2 -> state.copy(soundEffects = sorted, selectedAudio = selection)

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * An end at or past total snaps to duration. A range that ends up empty falls back to the
         * whole duration. For example, with total 8000 and duration 7000, (500, 9000) gives (500,
         * 7000) and (8000, 9000) gives (0, 7000).
         */
        fun clampedRange(start: Int, end: Int, total: Int, duration: Int): ValuePair<Int, Int> {
            val clampedEnd = if (end >= total) duration else min(end, duration)

            if (start < clampedEnd) {
                return ValuePair(start, clampedEnd)
            }

            return ValuePair(0, duration)
        }

        fun rebindSelected(
            state: EditState,
            kind: StickerStyle,
            variants: ArrayList<ItemVariant>
        ): EditState {

            var selection = state.selectedAudio

            var index: Int? = null

            // A selection of another kind is not remapped. Passing null index makes removeCaption
            // keep state.selectedAudio as it is.
            if (selection != null) {
                if (selection.kind != kind) {
                    selection = null
                }
                if (selection != null) {
                    index = selection.index
                }
            }

            return removeCaption(state, kind, variants, index)
        }

        fun withStyle(clip: EditClip, material: AudioMaterial): EditClip {

            // CUSTOM is applied only when the clip has a custom style.
            if (material == AudioMaterial.CUSTOM && clip.customStyle == null) {
                return clip
            }

            return clip.copy(style = material)
        }

        fun mapTransformed(state: EditState, transform: (EditClip) -> EditClip): ArrayList<EditClip> {

            val result = ArrayList<EditClip>(state.clips.size)

            for (clip in state.clips) {

                var mapped = clip

                // Only visual photo clips change. All of them change when photosForAll is set;
                // otherwise only the selected one. Order and count are preserved.
                if (clip.isVisual() && clip.isPhoto) {
                    if (!state.photosForAll) {
                        val selected = state.selectedClip
                        if (selected != null && clip.id == selected) {
                            mapped = transform(clip)
                        }
                    } else {
                        mapped = transform(clip)
                    }
                }

                result.add(mapped)
            }

            return result
        }

        fun indexOfPromptClip(state: EditState): Int? {

            // Returns null when no clip has the deletePrompt id.
            var index = state.clips.indexOfFirst { it.id == state.deletePrompt }

            if (index < 0) {
                return null
            }

            return index
        }

        fun transformPlayheadClip(state: EditState, transform: (EditClip) -> EditClip): EditState {

            val clips = state.clips.map { clip ->

                if (state.selectedClip == clip.id && clip.isEditable()) {
                    transform(clip)
                } else {
                    clip
                }
            }

            return state.copy(clips = clips)
        }

        fun nextLayerId(state: EditState): Int {

            val maxId = state.attachments.maxOfOrNull { it.id }

            // The id stays above every existing attachment id. For example, nextId 5 with a
            // highest attachment id of 9 gives 10.
            return maxOf(state.nextId, (maxId ?: 0) + 1)
        }

        fun fitCropRatios(state: EditState): EditState {

            val clips = state.clips

            if (state.hasCustomClips() && clips.isNotEmpty()) {

                if (clips.none { it.crop != null }) {
                    return state
                }

                val ratio = state.getCropAspectRatio()

                // With no project ratio in free mode, crops are left alone. With no ratio in other
                // modes, every crop is removed below.
                if (ratio == null && state.fitMode == FitMode.FREE) {
                    return state
                }

                val updated = clips.map { clip ->

                    val crop = clip.crop

                    if (crop != null) {

                        val size = state.getClipSize(clip)

                        if (ratio != null) {

                            // A crop whose clip size is unknown is kept.
                            if (size == null) {
                                return@map clip
                            }

                            val width = size.first.toInt()
                            val height = size.second.toInt()

                            // Crops that still match the project ratio are kept.
                            if (!(abs(crop.width() * width / (crop.height() * height) - ratio) > 0.01f)) {
                                return@map clip
                            }
                        }

                        clip.copy(crop = null)
                    } else {
                        clip
                    }
                }

                return state.copy(clips = updated)
            }

            return state
        }

        fun removeLinkedClip(state: EditState, clip: EditClip): EditState {

            val clips = state.clips

            val nextId = state.nextId

            val indexOf = clips.indexOf(clip)

            val joins = state.joins

            // The join before the clip is used, or join 0 for the first clip. An absent clip gives
            // index -1, so getOrNull returns null and the default transition is used.
            val join = joins.getOrNull(if (indexOf == 0) 0 else indexOf - 1) ?: TransitionUtils.DEFAULT_TRANSITION

            val group = clip.link!!.group

            // The first clip of the same link group is the one taken out.
            val index = clips.indexOfFirst { it.link?.group === group }

            val split = if (index >= 0) {
                ValuePair(
                    clips.filterIndexed { position, _ -> position != index },
                    TransitionUtils.removeJoinAt(index, joins)
                )
            } else {
                ValuePair(clips, joins)
            }

            val remaining = split.first

            val remainingJoins = split.second

            val removedAttachments = state.attachments.withIndex()
                .filter { it.value.clipId == clip.id }
                .map { ValuePair(it.index, it.value) }

            val updated = state.copy(
                clips = remaining,
                pendingAction = RemoveLinkedClipAction(nextId, clip, join, removedAttachments),
                nextId = nextId + 1,
                joins = remainingJoins
            )

            // The playhead is clamped to the last millisecond of the shortened timeline. For
            // example, a new total of 10000 with a position of 12000 gives 9999.
            val position = if (indexOf == 0) {
                0
            } else {
                val current = state.positionMs
                val maxPosition = max(0, updated.totalDuration().toInt() - 1)
                if (current > maxPosition) maxPosition else current
            }

            return updated.copy(positionMs = position)
        }
    }
}
