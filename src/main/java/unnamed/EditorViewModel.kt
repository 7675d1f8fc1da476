package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditorViewModel(
    val prefs: CoroutineScopeHolder,
) : BaseReducer() {

    var closing: Boolean = false
    var loadTask: RunningTask? = null
    var restored: Boolean = false
    var saveTask: RunningTask? = null
    var pendingReplacement: Pair<*, *>? = null
    var paused: Boolean = false
    var carriedQuickTool: QuickTool? = null
    var exporting: Boolean = false
    var exportOptions: ExportOptions? = null
    var sessionHandle: SessionHandle? = null
    var dirty: Boolean = false
    var stagingTask: RunningTask? = null
    var started: Boolean = false
    var clipSource: ClipSource? = null
    var leaving: Boolean = false
    var pendingClips: ArrayList<Any?>? = null
    var seeking: Boolean = false
    var layoutSnapshot: LayoutSnapshot? = null
    var renderRequest: RenderRequest? = null
    var previewTask: RunningTask? = null
    var exportTask: RunningTask? = null
    var lastSavedAt: Long? = null
    var saving: Boolean = false

    val editorState = initialState().let { state -> MutableStateFlow(merge(state, state)) }
    val editorStateKey = editorState.asStateFlow()

    /**
     * These flows are seeded once from the initial state's values.
     */
    val clipStore = MutableStateFlow(editorState.value.timelineLength)
    val cacheIndex = clipStore.asStateFlow()

    val playheadState = MutableStateFlow(editorState.value.playhead)
    val actionQueue = playheadState.asStateFlow()

    val clipPlaceholders = MutableStateFlow<Map<String, EditClip>>(emptyMap())

    val fileMapState = MutableStateFlow(HistoryView(null, null, emptyList(), ListenerSet.NONE, 0))
    val editStore = fileMapState.asStateFlow()

    var baseTime: Long = prefs.get("project") as Long? ?: 0L

    val changedKeys = LinkedHashSet<Any?>()
    val editQueue = TaskQueue()

    var changeListener: ChangeListener = DefaultChangeListener(3)

    var notKept: Boolean = prefs.get("notKept") as Boolean? ?: false

    /**
     * An unknown saved tool name gives null here, unlike convertPart, which falls back to SIZE.
     */
    val quickToolState = MutableStateFlow(
        (prefs.get("quickTool") as String?)?.let { name -> QuickTool.entries.firstOrNull { it.name == name } }
    )
    val quickTool = quickToolState.asStateFlow()

    val noticeState = MutableStateFlow<Any?>(null)
    val notice = noticeState.asStateFlow()

    val overlayState = MutableStateFlow<Any?>(null)

    // An unknown or missing part name falls back to SIZE.
    val convertPartState = MutableStateFlow(
        (prefs.get("convertPart") as String?)?.let { name ->
            ConvertPart.entries.firstOrNull { it.name == name } ?: ConvertPart.SIZE
        } ?: ConvertPart.SIZE
    )
    val convertPart = convertPartState.asStateFlow()

    val keepPromptState = run {
        val notKeptTold = prefs.get("notKeptTold") as Boolean? ?: false
        val keepSheet = prefs.get("keepSheet") as Boolean? ?: false
        val leaveAsk = prefs.get("leaveAsk") as Boolean? ?: false
        val quickCarried = (prefs.get("quickCarried") as String?)?.let { name ->
            QuickTool.entries.firstOrNull { it.name == name }
        }
        // The fourth flag always starts false and the fifth value null; only the others come from
        // prefs.
        MutableStateFlow(KeepPrompt(notKeptTold, keepSheet, leaveAsk, false, null, quickCarried))
    }
    val keepPrompt = keepPromptState.asStateFlow()

    var beganWithClips: Boolean = prefs.get("beganWithClips") as Boolean? ?: false
    var waitsForChange: Boolean = prefs.get("waitsForChange") as Boolean? ?: false

    /**
     * Initializers run in declaration order, so the properties declared below this block, such as
     * references, draftTitle and staged, are still unset while reduce runs here.
     */
    init {
        if (notKept) {
            fileMapState.value = fileMapState.value.copy(keepStatus = ListenerSet.NOT_KEPT)
        }
        reduce(SetupAction(22))
    }

    // Pairs each reference path with its reference; extra entries of the longer array are dropped.
    val references = run {
        val referencePaths = prefs.get("referencePaths") as Array<*>? ?: arrayOf<String>()
        val referenceValues = prefs.get("references") as Array<*>? ?: arrayOf<String>()
        LinkedHashMap(referencePaths.zip(referenceValues).toMap())
    }
    val resolvedReferences = LinkedHashMap<Any?, Any?>()

    var draftTitle: String? = prefs.get("projectSource") as String?
    var defaultName: String = prefs.get("projectTitle") as String? ?: ""
    val editedText = MutableStateFlow(defaultName)
    val segmentClips = editedText.asStateFlow()

    val currentChunkId = MutableStateFlow<Map<String, Long>>(emptyMap())

    /**
     * The saved order is kept and duplicate names collapse into one entry.
     */
    val staged: LinkedHashSet<String> =
        (prefs.get("staged") as Array<String>?)?.toCollection(LinkedHashSet()) ?: LinkedHashSet()

    val stagingQueue = TaskQueue()

    fun selectClip(index: Int = 0, expanded: Boolean? = null) {
        dispatch(ClipAction(index, expanded, 3), false)
    }

    companion object {

        val KEPT_KEYS: Set<SnapMode> = setOf(
            SnapMode.TRIM, SnapMode.SPEED, SnapMode.CROP,
            SnapMode.ADJUST, SnapMode.EFFECTS,
        )

        /** Moves the start of sound part [index] of [binding] to [position], kept within that part's range. */
        fun setPartStart(state: EditState, binding: BindingState, index: Int, position: Long): EditState {
            val parts = state.soundParts(binding)
            // An index with no part, or a part with no range, returns the state unchanged.
            val part = parts.getOrNull(index)
            if (part != null) {
                val range = state.soundPartRange(binding, index)
                if (range != null) {
                    val moved = part.copy(start = ClampMath.clampInto(position, range))
                    // The list is copied, so the parts list read from the state is never changed
                    // in place.
                    val updated = ArrayList(parts)
                    updated[index] = moved
                    return withSoundParts(state, binding, updated)
                }
            }
            return state
        }

        /** Points every link to clip [fromId] at clip [toId]. */
        fun relinkClip(fromId: Int, toId: Int, links: List<FrameDynamicRange>): ArrayList<FrameDynamicRange> {
            val result = ArrayList<FrameDynamicRange>(links.size)
            for (link in links) {
                result.add(if (link.clipId == fromId) link.copy(clipId = toId) else link)
            }
            return result
        }

        /** Aspect ratio of the free crop on the rotated source, or null when it can't be told. */
        fun cropAspectRatio(state: EditState): Float? {
            val rotation = state.rotation
            if (state.aspectMode == AspectMode.FREE) {
                // Without a crop, the stored free ratio is returned as it is, even when it is
                // null.
                val crop = state.crop ?: return state.freeAspectRatio
                val width = state.width
                // Stored dimensions are used only when both are positive; otherwise the size comes
                // from the media info of the source path, and an unknown size gives null.
                val size = if (width > 0 && state.height > 0) {
                    CropMath.rotatedSize(width, state.height, rotation)
                } else {
                    state.mediaInfo[state.sourcePath]
                        ?.let { info -> MediaSizes.sizeOf(info) }
                        ?.let { (mediaWidth, mediaHeight) -> CropMath.rotatedSize(mediaWidth, mediaHeight, rotation) }
                }
                if (size != null) {
                    val (sizeWidth, sizeHeight) = size
                    // Relative crop sides are scaled by the rotated pixel size. With a 1920x1080
                    // size and a relative crop of 0.5 by 0.5, the ratio is 960 / 540, about 1.78.
                    return crop.relativeWidth() * sizeWidth / (crop.relativeHeight() * sizeHeight)
                }
            }
            return null
        }

        /**
         * An index outside the list returns a copy of every item.
         */
        fun <T> withoutIndex(index: Int, items: List<T>): ArrayList<T> {
            val result = ArrayList<T>()
            items.forEachIndexed { position, item ->
                if (position != index) {
                    result.add(item)
                }
            }
            return result
        }

        /** Points a sound part from [oldPath] to [newPath]; trims that no longer fit [length] are cleared. */
        fun replaceSource(oldPath: String, length: Long, newPath: String, part: SoundPart): SoundPart {
            if (part.path != oldPath) {
                return part
            }
            val trimEnd = part.trimEnd
            // Since && binds before ||, trims are kept when trimEnd lies in 1..length, or when
            // trimEnd is 0 and trimStart is still below length. With length 5000, a trimEnd of
            // 6000 or a trimStart of 5000 with trimEnd 0 clears both trims.
            if (trimEnd in 1L..length || trimEnd == 0L && part.trimStart < length) {
                return part.copy(path = newPath, length = length)
            }
            return part.copy(path = newPath, length = length, trimStart = 0L, trimEnd = 0L)
        }

        /** Turns a single-source state into a one-clip layout and moves references from clip 0 to the new clip. */
        fun ensureLayout(state: EditState, clipId: Int): EditState {
            if (state.clips.isEmpty()) {
                // With no source path and no positive duration, the state is returned unchanged
                // and no clip is made.
                if (state.sourcePath == null && state.sourceDuration <= 0) {
                    return state
                }
                val clip = toEditClip(state, clipId)
                val newId = clip.id
                val clips = listOf(clip)
                val links = relinkClip(0, newId, state.clipLinks)
                val captions = state.captions.map { caption ->
                    if (caption.clipId == 0) caption.copy(clipId = clip.id) else caption
                }
                val ratio = cropAspectRatio(state)
                val length = state.computeLength().toInt()
                val tool = state.activeTool
                // The TRIM tool is not carried into the layout; any other active tool is kept.
                val keptTool = if (tool == SnapMode.TRIM) null else tool
                // The next id always stays above the id just used. With nextClipId 3 and clipId 5,
                // it becomes 6.
                val nextId = maxOf(state.nextClipId, clipId + 1)
                val selectedId: Int? = newId
                return state.copy(
                    clipLinks = links,
                    activeTool = keptTool,
                    timelineLength = length,
                    placeholders = emptyMap(),
                    clips = clips,
                    selectedClipId = selectedId,
                    nextClipId = nextId,
                    freeAspectRatio = ratio,
                    captions = captions,
                )
            }
            return state
        }

        fun hasOtherReadyClip(ti: EditState, i: Int): Boolean {
            // Clip i itself is never counted; only other clips that have a source and are playable
            // are.
            return ti.clips.filterIndexed { idx, clip -> idx != i && clip.hasSource() && clip.isPlayable() }
                .isNotEmpty()
        }

        /** Builds the clip [id] from the single-source fields of [state]. */
        fun toEditClip(state: EditState, id: Int): EditClip {
            val mode = state.aspectMode
            val crop = state.crop
            // A crop equal to the mode's default one is not kept on the clip.
            val clipCrop = if (state.height > 0 && mode.ratio() != null && crop == defaultCrop(state, mode)) null else crop
            return EditClip(
                id,
                state.sourcePath ?: "",
                state.sourceDuration,
                state.trimStart,
                state.trimEnd,
                state.speed,
                state.rotation,
                state.flipHorizontal,
                state.flipVertical,
                if (state.audioMode == AudioMode.REMOVED) 0.0F else state.volume,
                null,
                state.filterState,
                state.adjustState,
                state.effectState,
                clipCrop,
                background = state.background,
            )
        }

        /** The crop that [mode] gives on the rotated source of [state]. */
        fun defaultCrop(state: EditState, mode: AspectMode): CropRect? {
            // This runs before the mode checks. A zero height returns the current crop, so the
            // division below never divides by zero.
            val (width, height) = CropMath.rotatedSize(state.width, state.height, state.rotation)
            if (mode == AspectMode.ORIGINAL) {
                return null
            }
            if (height == 0) {
                return state.crop
            }
            if (mode == AspectMode.FREE) {
                val ratio = state.freeAspectRatio
                if (ratio != null) {
                    return CropMath.centeredCrop(width.toFloat() / height, ratio)
                }
                return CropMath.cropAt(0.5F, 0.5F, 0.8F, 0.8F)
            }
            // Modes other than ORIGINAL and FREE must report a ratio; a null one throws here.
            val ratio = mode.ratio()!!
            return CropMath.centeredCrop(width.toFloat() / height, ratio)
        }

        /** Midpoint of clip [i] on the timeline. */
        fun midpointForIndex(ti: EditState, i: Int): Int {
            val clips = ti.clips
            // An index outside the clip list throws. Integer division truncates: a start of 4000
            // and a duration of 3001 give 5500.
            val start = LayerLookup.startTimes(clips, ti.timingOptions())[i]
            return (LayerLookup.durations(clips, ti.timingOptions())[i] / 2L + start).toInt()
        }
    }
}
