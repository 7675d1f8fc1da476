/*
 * Keeps the video editor's screen state and turns each edit into a new EditState value, backed by
 * a saved key/value store so that a session can be rebuilt. Most companion functions are reducers:
 * they take a state, plus an action or an index, and return a copied state. Several of them also
 * leave an action such as InsertClipAction in pendingAction, so that a removal can later be
 * applied in reverse. Edits pass through applyTransform, which runs a ValueMapper, keeps the
 * playhead on the same source time, cleans the result with computeDisplayTimeline, publishes it,
 * and records or folds an undo history entry. save turns pending history entries into deflated
 * JSON for a ProjectRepository, buildState reads saved arrays back into an EditState, and
 * resolveDependencies remaps media that can no longer be reached.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File
import com.torvino.VidTrim.R
import android.util.Log
import java.io.ByteArrayOutputStream
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor takes one CoroutineScopeHolder that is used here only through get(key), as a
 * store of saved values. Each initializer that calls prefs.get casts the stored value and falls
 * back to a default when the key holds null.
 */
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

    /**
     * This is declared before the flows that follow because property initializers run from top to
     * bottom: clipStore and playheadState read editorState.value while the object is still being
     * built. merge receives the same initial state as both of its arguments.
     */
    val editorState = initialState().let { state -> MutableStateFlow(merge(state, state)) }
    val editorStateKey = editorState.asStateFlow()

    /**
     * Starts from the editor state's timelineLength. A MutableStateFlow keeps its own value, so
     * later editorState updates do not reach this flow unless something writes to it.
     */
    val clipStore = MutableStateFlow(editorState.value.timelineLength)
    val cacheIndex = clipStore.asStateFlow()

    /**
     * Takes only the starting playhead; like clipStore, it does not follow later editorState
     * changes by itself.
     */
    val playheadState = MutableStateFlow(editorState.value.playhead)
    val actionQueue = playheadState.asStateFlow()

    /**
     * Placeholder clips keyed by string; the map is empty at start.
     */
    val clipPlaceholders = MutableStateFlow<Map<String, EditClip>>(emptyMap())

    /**
     * The history view starts with no labels, an empty row list, ListenerSet.NONE and 0. The init
     * block below may switch its keepStatus to NOT_KEPT.
     */
    val fileMapState = MutableStateFlow(HistoryView(null, null, emptyList(), ListenerSet.NONE, 0))
    val editStore = fileMapState.asStateFlow()

    /**
     * Read from the key "project", which is the same key save() uses to store a newly assigned
     * project id. The value is 0 when nothing was stored.
     */
    var baseTime: Long = prefs.get("project") as Long? ?: 0L

    val changedKeys = LinkedHashSet<Any?>()
    val editQueue = TaskQueue()

    /**
     * Starts as DefaultChangeListener(3) and can be replaced, since it is a var.
     */
    var changeListener: ChangeListener = DefaultChangeListener(3)

    /**
     * Saved under "notKept" and false when absent. setNotKept and save() write the same key, and
     * the init block uses the flag to mark the history view.
     */
    var notKept: Boolean = prefs.get("notKept") as Boolean? ?: false

    /**
     * A saved tool name is matched against the QuickTool entries by name. An unknown or absent
     * name yields null rather than a default, unlike convertPartState below.
     */
    val quickToolState = MutableStateFlow(
        (prefs.get("quickTool") as String?)?.let { name -> QuickTool.entries.firstOrNull { it.name == name } }
    )
    val quickTool = quickToolState.asStateFlow()

    /**
     * Nullable notice and overlay slots, both empty at start.
     */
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

    /**
     * The four saved values are read together in one run block. The fourth KeepPrompt argument
     * always starts false and the fifth always starts null, whatever was saved. refreshSaveState
     * writes notKeptTold, keepSheet, leaveAsk and quickCarried back under these same keys.
     */
    val keepPromptState = run {
        val notKeptTold = prefs.get("notKeptTold") as Boolean? ?: false
        val keepSheet = prefs.get("keepSheet") as Boolean? ?: false
        val leaveAsk = prefs.get("leaveAsk") as Boolean? ?: false
        // Matched by name in the same way as quickTool; an unknown name gives null.
        val quickCarried = (prefs.get("quickCarried") as String?)?.let { name ->
            QuickTool.entries.firstOrNull { it.name == name }
        }
        MutableStateFlow(KeepPrompt(notKeptTold, keepSheet, leaveAsk, false, null, quickCarried))
    }
    val keepPrompt = keepPromptState.asStateFlow()

    /**
     * Saved flags that are read once at construction; each is false when absent.
     */
    var beganWithClips: Boolean = prefs.get("beganWithClips") as Boolean? ?: false
    var waitsForChange: Boolean = prefs.get("waitsForChange") as Boolean? ?: false

    /**
     * This block runs at this point in declaration order. The fields above are already set, but
     * references, draftTitle, staged and every other field declared below still hold JVM defaults
     * while reduce runs. Moving this block, or those fields, changes what reduce can see.
     */
    init {
        if (notKept) {
            // Only keepStatus changes; the rest of the initial HistoryView is kept.
            fileMapState.value = fileMapState.value.copy(keepStatus = ListenerSet.NOT_KEPT)
        }
        // Sends the setup action through the reducer once for each instance.
        reduce(SetupAction(22))
    }

    // Pairs each reference path with its reference; extra entries of the longer array are dropped.
    val references = run {
        val referencePaths = prefs.get("referencePaths") as Array<*>? ?: arrayOf<String>()
        val referenceValues = prefs.get("references") as Array<*>? ?: arrayOf<String>()
        // Missing arrays count as empty and give an empty map. A duplicate path keeps its last
        // reference but its first position: paths [a, b, a] with references [x, y, z] give {a=z,
        // b=y}. addReference writes both arrays from this map in matching order.
        LinkedHashMap(referencePaths.zip(referenceValues).toMap())
    }
    /**
     * Empty at start.
     */
    val resolvedReferences = LinkedHashMap<Any?, Any?>()

    /**
     * projectSource and projectTitle are the keys that loadProject saves. defaultName is the empty
     * string when no title was saved.
     */
    var draftTitle: String? = prefs.get("projectSource") as String?
    var defaultName: String = prefs.get("projectTitle") as String? ?: ""
    /**
     * The editable text starts as the saved title.
     */
    val editedText = MutableStateFlow(defaultName)
    val segmentClips = editedText.asStateFlow()

    val currentChunkId = MutableStateFlow<Map<String, Long>>(emptyMap())

    /**
     * Restores the staged paths in their saved order, dropping duplicates. stage() writes the
     * whole set back under "staged" after each addition.
     */
    val staged: LinkedHashSet<String> =
        (prefs.get("staged") as Array<String>?)?.toCollection(LinkedHashSet()) ?: LinkedHashSet()

    val stagingQueue = TaskQueue()

    /**
     * Both parameters are optional, so a bare call targets index 0 and passes null for expanded.
     */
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
            // Works on a copy of the part list, so the list read from the state is not written to.
            // An index outside the list, or a part without a range, returns the same state
            // unchanged.
            val parts = state.soundParts(binding)
            val part = parts.getOrNull(index)
            if (part != null) {
                val range = state.soundPartRange(binding, index)
                if (range != null) {
                    // Only start moves. clampInto keeps the new start inside the part's range,
                    // however far position lies outside it.
                    val moved = part.copy(start = ClampMath.clampInto(position, range))
                    val updated = ArrayList(parts)
                    updated[index] = moved
                    // withSoundParts stores the edited list back under the same binding.
                    return withSoundParts(state, binding, updated)
                }
            }
            return state
        }

        /** Points every link to clip [fromId] at clip [toId]. */
        fun relinkClip(fromId: Int, toId: Int, links: List<FrameDynamicRange>): ArrayList<FrameDynamicRange> {
            // Preallocated to the input size because the output has exactly one entry per input
            // link, in the same order. Example: clip ids [0, 2, 0] with fromId 0 and toId 5 give
            // [5, 2, 5]. Links that are not changed are the same objects as before.
            val result = ArrayList<FrameDynamicRange>(links.size)
            for (link in links) {
                result.add(if (link.clipId == fromId) link.copy(clipId = toId) else link)
            }
            return result
        }

        /** Aspect ratio of the free crop on the rotated source, or null when it can't be told. */
        fun cropAspectRatio(state: EditState): Float? {
            // Only the FREE aspect mode can yield a ratio; every other mode returns null. The
            // ratio scales the crop's relative width and height by the rotated source size.
            // Example: a crop of relative size 0.5 by 0.5 on a rotated size of 1920 by 1080 gives
            // 0.5*1920/(0.5*1080), about 1.78.
            val rotation = state.rotation
            if (state.aspectMode == AspectMode.FREE) {
                // With no crop set, the stored free ratio is returned as it is, and it may itself
                // be null.
                val crop = state.crop ?: return state.freeAspectRatio
                val width = state.width
                // The state's own size is used when both sides are positive. Otherwise the size
                // comes from the media info of the source path, and an unknown path or size leaves
                // the result null.
                val size = if (width > 0 && state.height > 0) {
                    CropMath.rotatedSize(width, state.height, rotation)
                } else {
                    state.mediaInfo[state.sourcePath]
                        ?.let { info -> MediaSizes.sizeOf(info) }
                        ?.let { (mediaWidth, mediaHeight) -> CropMath.rotatedSize(mediaWidth, mediaHeight, rotation) }
                }
                if (size != null) {
                    val (sizeWidth, sizeHeight) = size
                    return crop.relativeWidth() * sizeWidth / (crop.relativeHeight() * sizeHeight)
                }
            }
            return null
        }

        /**
         * Copies every item except the one at index; an index outside the list copies all items.
         * Example: index 1 of [a, b, c] gives [a, c].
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
            // Parts that use other paths pass through untouched.
            if (part.path != oldPath) {
                return part
            }
            val trimEnd = part.trimEnd
            // && binds tighter than ||, so the trims are kept when trimEnd lies in 1..length, or
            // when trimEnd is 0 and trimStart is below length. With length 5000: trimEnd 4000 is
            // kept, and trimEnd 0 with trimStart 4000 is kept. trimEnd 6000, or trimEnd 0 with
            // trimStart 5000, clears both trims.
            if (trimEnd in 1L..length || trimEnd == 0L && part.trimStart < length) {
                return part.copy(path = newPath, length = length)
            }
            return part.copy(path = newPath, length = length, trimStart = 0L, trimEnd = 0L)
        }

        /** Turns a single-source state into a one-clip layout and moves references from clip 0 to the new clip. */
        fun ensureLayout(state: EditState, clipId: Int): EditState {
            // Only a state without clips is converted. A state that already has clips is returned
            // unchanged, so a second call does nothing.
            if (state.clips.isEmpty()) {
                // There is nothing to wrap when the state has neither a source path nor a positive
                // duration.
                if (state.sourcePath == null && state.sourceDuration <= 0) {
                    return state
                }
                val clip = toEditClip(state, clipId)
                val newId = clip.id
                val clips = listOf(clip)
                // Links and captions that pointed at clip 0 now point at the new clip's id; all
                // others are kept.
                val links = relinkClip(0, newId, state.clipLinks)
                val captions = state.captions.map { caption ->
                    if (caption.clipId == 0) caption.copy(clipId = clip.id) else caption
                }
                // The ratio is taken from the state before the layout change, while the
                // single-source crop and size are still in place.
                val ratio = cropAspectRatio(state)
                // The length is computed on the original state and truncated to Int.
                val length = state.computeLength().toInt()
                val tool = state.activeTool
                // The trim tool is closed when the state becomes a clip layout; any other tool
                // stays open.
                val keptTool = if (tool == SnapMode.TRIM) null else tool
                // nextClipId never ends at or below the id just used. nextClipId 3 with clipId 7
                // becomes 8, while nextClipId 10 stays 10.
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

        /**
         * True when at least one clip other than index i has a source and is playable. An index
         * outside the list checks every clip.
         */
        fun hasOtherReadyClip(ti: EditState, i: Int): Boolean {
            return ti.clips.filterIndexed { idx, clip -> idx != i && clip.hasSource() && clip.isPlayable() }
                .isNotEmpty()
        }

        /** Builds the clip [id] from the single-source fields of [state]. */
        fun toEditClip(state: EditState, id: Int): EditClip {
            val mode = state.aspectMode
            val crop = state.crop
            // A crop equal to the mode's default one is not kept on the clip.
            val clipCrop = if (state.height > 0 && mode.ratio() != null && crop == defaultCrop(state, mode)) null else crop
            // Volume becomes 0 when the audio mode is REMOVED, so the clip carries the removal as
            // silence. A null source path becomes an empty string.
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
            // The rotated size is computed before any branch, so the checks below use the rotated
            // height.
            val (width, height) = CropMath.rotatedSize(state.width, state.height, state.rotation)
            // ORIGINAL means no crop at all.
            if (mode == AspectMode.ORIGINAL) {
                return null
            }
            // A rotated height of zero gives no size to compute from, so the current crop is kept.
            if (height == 0) {
                return state.crop
            }
            if (mode == AspectMode.FREE) {
                val ratio = state.freeAspectRatio
                if (ratio != null) {
                    // The stored free ratio is fitted against the rotated source aspect; a 1920 by
                    // 1080 source, for example, has an aspect of 1920/1080.
                    return CropMath.centeredCrop(width.toFloat() / height, ratio)
                }
                // With no stored ratio, a fixed crop built from constants is used, regardless of
                // the source size.
                return CropMath.cropAt(0.5F, 0.5F, 0.8F, 0.8F)
            }
            // Every mode other than ORIGINAL and FREE must report a ratio; the !! throws when one
            // does not.
            val ratio = mode.ratio()!!
            return CropMath.centeredCrop(width.toFloat() / height, ratio)
        }

        /** Midpoint of clip [i] on the timeline. */
        fun midpointForIndex(ti: EditState, i: Int): Int {
            // i must be a valid clip index, because both arrays are indexed directly.
            val clips = ti.clips
            val start = LayerLookup.startTimes(clips, ti.timingOptions())[i]
            // Half the duration is added to the start as a Long before narrowing: a start of 4000
            // and a duration of 3000 give 5500.
            return (LayerLookup.durations(clips, ti.timingOptions())[i] / 2L + start).toInt()
        }
    }

    // ---- members that stood in EditorViewModel.2.kt ----
    // One part of the EditorViewModel class. This part holds the reducer logic that applies
    // a timeline item to an edit state, and the helper that re-sorts the detached sounds.
    // Used here, declared in other parts:
    //   fun shiftItems(start: Int, index: Int, items: List<SoundPart>): ArrayList<SoundPart>
    //   fun defaultFreeRatio(ti: EditState): Float?
    //   fun selectClip(ti: EditState, id: Int): EditState
    //   fun findClip(ti: EditState, id: Int): EditClip?
    //   fun withTrackItems(ti: EditState, track: BindingState, items: ArrayList<VoiceTake>, count: Int?): EditState
    // declared there as: class EditorViewModel : BaseReducer<EditState, EditorAction, EditorEffect>( EditState(), )

    var busy = false

    var cachedClips: ArrayList<*>? = null

    var currentProjectId: ProjectRepository? = null

    var autoSaveJob: EditAction? = null

    /**
     * Two separate ActionQueue instances are kept: this one and pendingActionQueue.
     */
    val actionQueue = ActionQueue()

    val editUndoStack = SuspendLock()

    var editSession: EditSession? = null

    val pendingActionQueue = ActionQueue()

    companion object {
        // Applies a timeline item to an edit state without side effects.
        fun applyAction(ti: EditState, e: TimelineItem): EditState {
            // Every branch ends by clearing pendingRequest. Each branch builds its result with
            // copy instead of mutating ti, and the local lists below are replaced by copies as a
            // branch changes them.
            val nextClipId = ti.nextClipId
            var layers = ti.layers
            var clips = ti.clips
            val tool = ti.tool
            var detachedSounds = ti.detachedSounds

            return when (e) {
                is InsertClipAction -> {
                    // firstSelection marks the switch from a single-source edit to a clip list.
                    // The single source is wrapped into one clip with id nextClipId, and the
                    // detached sounds are shifted for it, before the new clip is inserted.
                    val hasCustomClips = ti.hasCustomClips()
                    var positionMs = ti.positionMs
                    val firstSelection = !hasCustomClips && clips.isEmpty()
                    if (firstSelection) {
                        clips = EntryFactory.wrapSingle(findClip(ti, nextClipId))
                        detachedSounds = shiftItems(0, nextClipId, detachedSounds)
                    }
                    var offsets = e.offsets
                    val edge = e.insertIndex
                    val soundPart = e.detached
                    val editClip = e.clip
                    // The detached sound carried by the action is added only when no sound with
                    // its id is present, so replaying the same insert cannot add it twice.
                    if (soundPart != null && ti.findDetachedSound(soundPart.id) == null) {
                        detachedSounds = ArrayUtils2.plusItem(detachedSounds, soundPart)
                    }
                    val newClips = ArrayUtils2.mutableCopy(clips)
                    val clipCount = newClips.size
                    // The insert index is capped at the list size: edge 7 with 3 clips appends at
                    // index 3. A negative edge makes ArrayList.add throw.
                    newClips.add(if (edge <= clipCount) edge else clipCount, editClip)
                    // The position of the wrapped single-source clip after the insert. It is -1
                    // when this is not a first selection and no clip has that id.
                    val anchorIndex = newClips.indexOfFirst {
                        it.id == nextClipId
                    }
                    // A list of n clips needs n - 1 joins. The action's offsets are used only when
                    // they fit; otherwise a join is inserted into the state's joins at edge - 1.
                    // Example: 4 clips after the insert need 3 offsets.
                    if (offsets.size != newClips.size - 1) {
                        offsets = TransitionUtils.insertItem(edge - 1, ti.joins)
                    }
                    if (firstSelection) {
                        // Layers without a clip are bound to the new first clip.
                        val boundLayers = ArrayList<Layer>(CollectionUtils.sizeOrDefault(layers, 10))
                        for (layer in layers) {
                            // Layers with clip id 0 belonged to the single source.
                            boundLayers.add(if (layer.clipId == 0) layer.copy(clipId = ti.nextClipId) else layer)
                        }
                        layers = boundLayers
                    }
                    // Layers missing from the state are put back at their saved positions.
                    val missingEntries = ArrayList<Pair2<Any?, Layer>>()
                    // Missing entries are collected against the layer list as it stood, then
                    // inserted one by one in action order, with each index capped at the current
                    // size. Example: layers [A, C] with entry (1, B) give [A, B, C], and an entry
                    // (9, D) is appended.
                    for (entry in e.layerEntries) {
                        val layer = entry.second
                        if (!layers.any { it.id == layer.id }) {
                            missingEntries.add(entry)
                        }
                    }
                    for (entry in missingEntries) {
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
                    // withItems sorts the detached sounds and re-points the audio selection before
                    // the clip fields are replaced. The free ratio is recomputed only on a first
                    // selection.
                    val withClip = withItems(ti, detachedSounds).copy(
                        clips = newClips,
                        freeRatio = if (firstSelection) defaultFreeRatio(ti) else ti.freeRatio,
                        joins = offsets,
                        layers = layers,
                    )
                    // While trim is active the selection stays where it is; otherwise the inserted
                    // clip becomes selected.
                    val selectedClip = if (ti.isTrimActive()) ti.selectedClip else editClip.id
                    // On a first selection, the old single-source playhead is mapped into the
                    // wrapped clip at anchorIndex. Otherwise, unless trim is active, the action's
                    // timeMs is mapped into the inserted clip, which is found by equality. During
                    // trim the playhead is left as it was.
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
                    // The wrapped clip used nextClipId, so in both cases the next free id becomes
                    // nextClipId + 1. The trim tool and the effect previews are reset only on a
                    // first selection.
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
                    // A segment reference is used for the selection only while the AUDIO tool is
                    // active; in other tools the existing selection stays.
                    val audioSegment = if (tool == SnapMode.AUDIO) segment else null
                    val updated = when (e.action) {
                        SegmentOp.DETACH -> {
                            // Adds the selection as a detached sound unless a sound with its id
                            // already exists. Its index is read by equality after withItems has
                            // sorted the list, so the reference points at the sorted position.
                            if (selection != null && ti.findDetachedSound(selection.id) == null) {
                                val withSound = withItems(ti, ArrayUtils2.plusItem(detachedSounds, selection))
                                val index = withSound.detachedSounds.indexOf(selection)
                                val ref = if (audioSegment == null) null else SegmentRef(BindingState.DETACHED, index)
                                withSound.copy(selectedAudio = ref ?: withSound.selectedAudio)
                            } else {
                                ti
                            }
                        }

                        SegmentOp.SELECT -> {
                            // Replaces the voice parts with those carried by the action.
                            ti.copy(voiceParts = e.parts, selectedAudio = audioSegment ?: ti.selectedAudio)
                        }

                        SegmentOp.ADD_TAKE -> {
                            // The take at the segment's index must exist, because the !! throws if
                            // it is null. A take whose id is already present leaves the state
                            // unchanged.
                            val take = e.parts[segment.index]!!
                            if (voiceTakes.any { it.id == take.id }) {
                                ti
                            } else {
                                val takes = ArrayUtils2.plusItem(voiceTakes, take)
                                // count is the size before appending, which is the new take's
                                // index: with 2 takes, the new one lands at index 2. It is passed
                                // on only in the AUDIO tool.
                                val count: Int? = voiceTakes.size
                                withTrackItems(ti, BindingState.VOICE, takes, if (audioSegment != null) count else null)
                            }
                        }
                    }
                    // pendingRequest is cleared whichever operation ran.
                    updated.copy(pendingRequest = null)
                }

                is BoundedFrame -> {
                    val policy = e.policy
                    val id = policy.id
                    var updated = ti
                    // enabled removes the detached sound that has the policy's id. Otherwise the
                    // policy is added back, but only if no sound has that id and some clip carries
                    // it. Both paths go through withItems, so the selection is re-pointed.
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
                    // A layer id that is already present only clears the pending request.
                    if (layers.any { it.id == e.layer.id }) {
                        return ti.copy(pendingRequest = null)
                    }
                    val newLayers = ArrayUtils2.mutableCopy(layers)
                    val layer = e.layer
                    val insertAt = e.insertAt
                    val layerCount = newLayers.size
                    // The insert position is capped at the list size, as in the insert branch.
                    newLayers.add(if (insertAt > layerCount) layerCount else insertAt, layer)
                    val layerId: Int? = layer.id
                    // The new layer becomes selected only in the LAYERS tool; in any other tool
                    // the layer selection is cleared.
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
                    // Only one clip is allowed per title kind. If a clip of that kind exists, the
                    // state is kept and only the request is cleared.
                    if (TransitionUtils.findByType(clips, kind) != null) {
                        return ti.copy(pendingRequest = null)
                    }

                    // The helper is called with nextClipId, and its result, not ti, is the base
                    // for the clip, join and layer updates below.
                    val storageIndexer = selectClip(ti, nextClipId)
                    var selectedLayers = storageIndexer.layers
                    // updateWithPreview returns the new clip list and joins as a pair.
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
                        // Writing index 0, or the last index below, requires pairedJoins to hold
                        // at least one join.
                        copy[0] = edge
                        copy
                    } else {
                        val last = EntryFactory.lastIndex(pairedJoins)
                        val copy = ArrayUtils2.mutableCopy(pairedJoins)
                        copy[last] = edge
                        copy
                    }

                    val missingEntries = ArrayList<Pair2<Any?, Layer>>()
                    // Layers are put back exactly as in the insert branch, but checked against the
                    // layers of the base state.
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
                    // nextClipId is raised to at least the title clip's id + 1, so later ids
                    // cannot collide with it.
                    storageIndexer.copy(
                        clips = newClips,
                        pendingRequest = null,
                        nextClipId = maxOf(storageIndexer.nextClipId, id + 1),
                        joins = newJoins,
                        layers = selectedLayers,
                    )
                }

                is KeyedTimelineItem -> {
                    // Clips that have an entry in effectParamsById get those params, and the
                    // others are kept. The keys replace effectKeys as a whole.
                    val keys = e.keys
                    val updatedClips = ArrayList<EditClip>(CollectionUtils.sizeOrDefault(clips, 10))
                    for (clip in clips) {
                        val params = e.effectParamsById[clip.id]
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
            // The sort goes into a new list; the list passed in is not changed.
            val list2 = ArrayUtils2.sortedWithComparator(list, SortKeyComparator(16.toByte()))
            val nq1 = ti.selectedAudio
            val detached = nq1?.track
            val kp2 = BindingState.DETACHED
            // When the selection is on any lane other than DETACHED, or there is no selection,
            // only the list is replaced.
            if (detached != kp2) {
                return ti.copy(detachedSounds = list2)
            }
            // id is the position of the selected sound in the sorted list, or -1. The old
            // selection is looked up in ti once for each candidate.
            val id = list2.indexOfFirst { candidate ->
                val selected = ti.getSelectedDetachedSound()
                selected != null && candidate.id == selected.id
            }
            if (id >= 0) {
                // Example: a selected sound at index 0 that sorts to index 2 gives
                // SegmentRef(DETACHED, 2).
                return ti.copy(
                    detachedSounds = list2,
                    selectedAudio = SegmentRef(kp2, id)
                )
            }
            // The selected sound is gone, so the selection is dropped and the three audio panels
            // tied to it are hidden.
            return ti.copy(
                detachedSounds = list2,
                selectedAudio = null,
                audioOptionsShown = false,
                audioVolumeShown = false,
                audioFadeShown = false,
            )
        }
    }

    // ---- members that stood in EditorViewModel.3.kt ----
    // declared there as: class EditorViewModel : BaseReducer()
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

        /**
         * Removes clip i and leaves an InsertClipAction in pendingAction that the InsertClipAction
         * branch of applyAction reads back to restore the clip. The action holds the same clip,
         * index i, a playhead position, the old joins, the detached sound and the clip's
         * attachments with their indexes.
         */
        fun removeClipAt(state: EditState, i: Int, isExecutable: Boolean): EditState {

            // isRemovableAt decides first; when it refuses, the state comes back unchanged.
            if (!isRemovableAt(state, i)) {
                return state
            }

            val attachments = state.attachments

            val clips = state.clips

            val remaining = clips.filterIndexed { index, _ -> index != i }

            // Focus moves to the next visual, editable clip, or else to the previous one.
            val neighbour = remaining.drop(i).firstOrNull { it.isVisual() && it.isEditable() }
                ?: remaining.take(i).lastOrNull { it.isVisual() && it.isEditable() }

            // With isExecutable, the clip's detached sound stays in the state and is not stored in
            // the action. Otherwise the sound leaves the state together with the clip and travels
            // in the action.
            var sound: DetachedSound? = state.soundFor(clips[i].id)
            if (isExecutable) {
                sound = null
            }

            // Each attachment of the removed clip keeps its original index, so a restore can put
            // it back at the same position.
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

            // Subtracting listOfNotNull(sound) removes nothing when sound is null.
            val remainingSounds = state.detachedSounds - listOfNotNull(sound)

            val withoutSound = withItems(state, remainingSounds)

            // One join goes with the clip, which keeps the joins one fewer than the clips.
            val remainingJoins = TransitionUtils.removeJoinAt(i, state.joins)

            val remainingAttachments = attachments.filter { it.clipId != clips[i].id }

            val withoutClip = withoutSound.copy(
                clips = remaining, joins = remainingJoins, attachments = remainingAttachments
            )

            val selectedClip = neighbour?.id

            val nextId = state.nextId + 1

            // The playhead moves to the start offset of the chosen neighbour in the remaining
            // list.
            val offsets = TransitionUtils.computeOffsets(remaining, withoutClip.getClipTotalDurationMs())

            val position = offsets[remaining.indexOfFirst { it == neighbour }].toInt()

            val tool = state.tool

            // The trim tool is closed, and nextId advances past the id the stored action used.
            return withoutClip.copy(
                tool = if (tool == SnapMode.TRIM) null else tool,
                positionMs = position,
                selectedClip = selectedClip,
                pendingAction = action,
                nextId = nextId
            )
        }

        /**
         * Fills in a free ratio for a clip layout in FREE fit mode that has none yet, using the
         * first visible clip with a crop. Example: a crop with width() 0.5 and height() 0.5 on a
         * 1920 by 1080 clip gives 0.5*1920/(0.5*1080), about 1.78.
         */
        fun applyFreeRatio(state: EditState): EditState {

            if (state.hasCustomClips() && state.fitMode == FitMode.FREE && state.freeRatio == null) {

                // With no cropped visible clip, the state is left as it is.
                val clip = state.getVisibleClips().firstOrNull { it.crop != null } ?: return state

                var ratio: Float? = null

                val size = state.getClipSize(clip)

                // An unknown clip size stores null, so freeRatio stays unset and a later call
                // tries again.
                if (size != null) {
                    val width = size.first.toInt()
                    val height = size.second.toInt()
                    val crop = clip.crop!!
                    ratio = crop.width() * width / (crop.height() * height)
                }

                return state.copy(freeRatio = ratio)
            }

            return state
        }

        /**
         * Detaches the active clip's audio into a new DetachedSound keyed by the clip id, but only
         * when the clip's speed is attached; otherwise the state is returned unchanged. The sound
         * is added through withItems, and a DetachAudioAction holding it is left in pendingAction,
         * using one id.
         */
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

                    // Without clips the only entry is a placeholder at time 0, so the lookup uses
                    // a one-element array. With clips, the start time at the clip's index is used.
                    val startTime = (if (state.clips.isEmpty()) longArrayOf(0L) else state.clipStartTimes())[index]

                    // The variant copies the clip's audio: trim start and end, an offset only when
                    // it lies before start (0 otherwise), volume, speed and the state's keep-pitch
                    // flag.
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

                    // The action records the clip's index among the focusable clips.
                    val clipIndex = TransitionUtils.indexOfFocusable(state.getClipsOrPlaceholder(), clip)

                    result = withSound.copy(
                        pendingAction = DetachAudioAction(nextId, clipIndex, sound, true),
                        nextId = nextId + 1
                    )
                }
            }

            return result
        }

        /**
         * Drops a selected attachment id that no longer exists. A null id, or one still present,
         * leaves the state as it is.
         */
        fun clearMissingAttachmentSelection(state: EditState): EditState {

            val selected = state.selectedAttachmentId

            if (selected != null && !state.attachmentIds().contains(selected)) {
                return state.copy(selectedAttachmentId = null)
            }

            return state
        }

        /**
         * Sorts the variants of one audio kind, stores them back into the matching list, and moves
         * the audio selection to the selected variant's new position.
         */
        fun removeCaption(
            state: EditState,
            kind: StickerStyle,
            variants: ArrayList<ItemVariant>,
            i: Int?
        ): EditState {

            // Original indices of the variants in their sorted order.
            val order = variants.indices.sortedWith(IndexComparator(variants))

            val sorted = order.map { index -> variants[index] }

            // A null i keeps the current selection unchanged. Otherwise i, an index in the
            // unsorted list, is looked up in order. Example: order [2, 0, 1] with i = 0 gives
            // SelectionKey(kind, 1); an i that is not in the list clears the selection.
            val selection: SelectionKey? = if (i == null) {
                state.selectedAudio
            } else {
                val indexOf = order.indexOf(i)
                if (indexOf >= 0) SelectionKey(kind, indexOf) else null
            }

            return when (kind.ordinal) {

                // Ordinal 0 rewrites the detached sounds: each one keeps its other fields but
                // takes its variant, in the sorted order. detachedSounds must be at least as long
                // as variants.
                0 -> {
                    val sounds = order.map { index ->
                        state.detachedSounds[index].copy(variant = variants[index])
                    }

                    state.copy(detachedSounds = sounds, selectedAudio = selection)
                }

                // Ordinals 1 and 2 replace the music list or the sound-effect list with the sorted
                // variants; any other ordinal throws.
                1 -> state.copy(musicTracks = sorted, selectedAudio = selection)

                2 -> state.copy(soundEffects = sorted, selectedAudio = selection)

                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Limits a range to a duration, where an end at or past total means the end of the
         * duration. Example: start 1000, end 9000, total 9000 and duration 6000 give (1000, 6000).
         * A start of 7000 with the same values gives (0, 6000), because start is not before the
         * clamped end.
         */
        fun clampedRange(start: Int, end: Int, total: Int, duration: Int): ValuePair<Int, Int> {
            val clampedEnd = if (end >= total) duration else min(end, duration)

            if (start < clampedEnd) {
                return ValuePair(start, clampedEnd)
            }

            return ValuePair(0, duration)
        }

        /**
         * Re-sorts one kind's variants while keeping the selection. The selection's index is
         * passed on only when the selection belongs to this kind. A selection on another kind
         * passes null, so removeCaption leaves that selection untouched.
         */
        fun rebindSelected(
            state: EditState,
            kind: StickerStyle,
            variants: ArrayList<ItemVariant>
        ): EditState {

            var selection = state.selectedAudio

            var index: Int? = null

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

            // CUSTOM is applied only when the clip has a custom style; otherwise the clip is
            // returned as it is.
            if (material == AudioMaterial.CUSTOM && clip.customStyle == null) {
                return clip
            }

            return clip.copy(style = material)
        }

        /**
         * Applies transform to visual photo clips: to all of them when photosForAll is set,
         * otherwise only to the selected one. Other clips pass through in the same order.
         */
        fun mapTransformed(state: EditState, transform: (EditClip) -> EditClip): ArrayList<EditClip> {

            val result = ArrayList<EditClip>(state.clips.size)

            for (clip in state.clips) {

                var mapped = clip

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

            // The index of the clip whose id equals deletePrompt, or null when none matches.
            var index = state.clips.indexOfFirst { it.id == state.deletePrompt }

            if (index < 0) {
                return null
            }

            return index
        }

        /**
         * Transforms the selected clip when it is editable; every other clip is kept.
         */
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

        /**
         * The result is larger than every attachment id and not below nextId. Example: nextId 4
         * with attachment ids [2, 9] gives 10; with no attachments it gives max(nextId, 1).
         */
        fun nextLayerId(state: EditState): Int {

            val maxId = state.attachments.maxOfOrNull { it.id }

            return maxOf(state.nextId, (maxId ?: 0) + 1)
        }

        /**
         * Clears crops that no longer match the project's crop aspect ratio. Only a clip layout
         * with at least one cropped clip is checked, and FREE fit mode without a ratio leaves
         * everything as it is.
         */
        fun fitCropRatios(state: EditState): EditState {

            val clips = state.clips

            if (state.hasCustomClips() && clips.isNotEmpty()) {

                if (clips.none { it.crop != null }) {
                    return state
                }

                val ratio = state.getCropAspectRatio()

                if (ratio == null && state.fitMode == FitMode.FREE) {
                    return state
                }

                val updated = clips.map { clip ->

                    val crop = clip.crop

                    if (crop != null) {

                        val size = state.getClipSize(clip)

                        // With no ratio, which can happen only outside FREE, every crop is
                        // cleared. With a ratio, a clip of unknown size keeps its crop.
                        if (ratio != null) {

                            if (size == null) {
                                return@map clip
                            }

                            val width = size.first.toInt()
                            val height = size.second.toInt()

                            // Crops that still match the project ratio are kept.
                            if (!(abs(crop.width() * width / (crop.height() * height) - ratio) > 0.01f)) {
                                // The tolerance is 0.01: against a ratio of 1.0, a crop ratio of
                                // 1.005 is kept and 1.02 is cleared. A NaN ratio fails the > test,
                                // so that crop is kept.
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

        /**
         * Takes the first clip of the given clip's link group out of the list, together with one
         * join, and leaves a RemoveLinkedClipAction with the clip, a join and the clip's
         * attachments in pendingAction. The attachment list itself is not changed here.
         */
        fun removeLinkedClip(state: EditState, clip: EditClip): EditState {

            val clips = state.clips

            val nextId = state.nextId

            val indexOf = clips.indexOf(clip)

            val joins = state.joins

            // The join before the clip is stored, or the first join when the clip comes first. A
            // join that does not exist, including when the clip is not in the list, falls back to
            // DEFAULT_TRANSITION.
            val join = joins.getOrNull(if (indexOf == 0) 0 else indexOf - 1) ?: TransitionUtils.DEFAULT_TRANSITION

            // clip.link must be set, because the !! throws otherwise. Groups are compared by
            // identity, not by equality.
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

            // When the clip was first, the playhead goes to 0. Otherwise it is capped at the new
            // total duration minus 1, and never below 0. Example: a total of 8000 and a playhead
            // of 9500 give 7999.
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

    // ---- members that stood in EditorViewModel.4.kt ----
    // declared there as: class EditorViewModel : BaseViewModel()

    var syncJob: JobHandle? = null
    var keepChain = false
    var saveJob: JobHandle? = null
    var pickedMedia: PickedMedia? = null
    var quickCarryShown = false
    var liveResize = false
    var undoHistory: UndoHistory? = null
    /**
     * When true, computeDisplayTimeline reuses cachedLayers and stores its filtered list back into
     * it.
     */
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
     * Cleans a state before it is shown. Joins are fitted to the clip count; tools, prompts,
     * titles and panels that no longer apply are dropped; a lone plain clip is folded back into
     * single-source fields; and layers are filtered and fitted into clip timings. previous is the
     * state before the edit. The method returns null only when the title panel ordinal is not one
     * of those handled.
     */
    fun computeDisplayTimeline(state: EditState, previous: EditState): EditState? {
        val clips = state.clips
        // n clips need n - 1 joins: extra joins are cut, and any shortfall is filled with default
        // ClipEdge values. Example: 3 clips with joins [a] give [a, ClipEdge()], and with joins
        // [a, b, c] they give [a, b].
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
        // JOIN needs currentJoin to index an existing edge, and PHOTO needs a selected title. TRIM
        // closes when a clip layout has a selected title. A tool that fails its check falls back
        // to none.
        if (tool == join && state.currentJoin !in 0 until edges.size) {
            tool = null
        } else if (tool == photo && state.getSelectedTitle() == null) {
            tool = null
        } else if (tool == trim && state.hasCustomClips() && state.getSelectedTitle() != null) {
            tool = null
        }
        var prompt: Int? =
            state.deletePrompt
        // A delete prompt survives only if a clip with that id is listed and a detached sound
        // exists for that id.
        if (prompt != null) {
            val promptId = prompt
            val listed = !clips.isEmpty() && clips.any { clip -> clip.id == promptId }
            if (!listed || state.findDetachedSound(promptId) == null) prompt = null
        }
        var title: ExportSettings? =
            state.pickedTitle
        // A picked title whose type has no clip is dropped.
        if (title != null) {
            if (TransitionUtils.findByType(clips, title) == null) {
                title = null
            }
        }
        val titles =
            SnapMode.TITLES
        // The TITLES tool without a title is closed.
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
        // Panels are checked only while the titles tool is open with a template; in every other
        // case the panel is cleared.
        if (panel != null && activeTool == titles && template != null) {
            // Whether the title template supports the open panel
            val shown = when (panel.ordinal) {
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
                    // An ordinal outside 0..6 returns null. applyTransform then stops without
                    // publishing, and the !! in loadProject throws.
                    Logger2.unreachable()
                    return null
                }
            }
            if (!shown) panel = null
        } else {
            panel = null
        }
        // A photo edit stays pending only in the PHOTO tool, and speed stays requested only while
        // the speed is attached.
        val photoEdit =
            state.photoEditPending && activeTool == photo
        val speedLinked =
            state.speedRequested && state.isSpeedAttached()
        val slotCount =
            (if (template != null) template.slotCount else 0)
        // The selected slot is held inside 0..slotCount-1, and at 0 when there are no slots.
        // Example: selectedSlot 5 with 3 slots gives 2.
        val slot =
            (ClampMath.clampInt(state.selectedSlot, 0, maxOf(0, slotCount - 1)))
        // Text editing stays on only outside the titles tool, or when the TEXT panel is open.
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
        // A requested sound is honoured only in the AUDIO tool, and only when no segment is
        // selected.
        if (requestedId != null) {
            if (tool != SnapMode.AUDIO || withTool.selectedSegment != null) requestedId = null
        }
        val sound =
            if (requestedId != null) withTool.findDetachedSound(requestedId) else null
        val selectedClipId: Int?
        val segment: SegmentRef?
        val mask: Int
        // A sound that is found selects its DETACHED segment and clears the selected clip.
        // Otherwise the selected clip follows the selected audio clip and the segment is cleared.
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
        // Several clips, or none, stay a clip layout and pass through clearDetached,
        // refreshDerived and normalizeTimeline, in that order.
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
                // A single clip is folded back only when it is ready, not a photo and untitled;
                // otherwise it is normalized like a layout.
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
                    // A muted clip becomes VideoSound.REMOVED with a volume of 1.0. An unmuted
                    // clip keeps its volume, or 1.0 when it has none.
                    val soundState =
                        if (clip.isMuted()) {
                            VideoSound.REMOVED
                        } else {
                            VideoSound.PRESENT
                        }
                    var volume: Float? =
                        clip.volume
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
                    // Layers bound to the folded clip pass through Layer.copyWith; other layers
                    // are kept as they are.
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
                    // The media duration comes from the media info for the clip's path, and is 0
                    // when unknown.
                    val mediaDuration =
                        info?.duration ?: 0L
                    val emptyClips =
                        EmptyClipList.INSTANCE
                    // In TRIM, the cut position is the playhead held inside the clip's start and
                    // end: 7000 with a 1000..5000 clip gives 5000. Otherwise findResolvedCut picks
                    // the position against an empty clip list.
                    val cutPosition =
                        if (withSelection.tool == trim) {
                            ClampMath.clampInt(playhead, clip.startMs, clip.endMs)
                        } else {
                            TransitionUtils.findResolvedCut(currentClips, 0, playhead, emptyClips)
                        }
                    // The folded state takes the clip's trim, duration, rotation, effect, sound,
                    // speed, source path, crop and transforms, together with an empty clip list
                    // and an empty info map.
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
        // When text editing has just ended, the previously selected TEXT layer becomes a candidate
        // for removal.
        val droppedId =
            previous.getSelectedLayer()
                ?.takeIf { previous.textEditing && !normalized.textEditing && it.kind == ClipKind.TEXT }?.id
        // With caching on, the cached list replaces the layers only when the state object changed
        // but its layers equal the previous ones.
        val cached =
            if (cacheLayers && previous !== state && Objects2.areEqual(source, previous.layers)) cachedLayers else null
        if (cached != null) source = cached
        var visible =
            ArrayList<Layer>()
        for (layer in source) {
            // A text layer left empty when text editing ends is dropped
            if (droppedId != null && layer.id == droppedId && TextUtil.isBlank(layer.content)) {
                continue
            }
            visible.add(layer)
        }
        // While caching is on, the cache holds the most recently filtered list.
        if (cacheLayers) cachedLayers = visible
        val timings = normalized.getClipTimings()
        val totalMs = normalized.getTotalDurationMs()
        // Fitting needs visible layers, a positive total, and at least one clip timing with a
        // positive duration.
        if (!visible.isEmpty() && totalMs > 0L && !timings.isEmpty() && timings.any { timing -> timing.durationMs > 0L }) {
            // Fit each layer into its clip's timing and the total duration
            val fitted = ArrayList<Layer>()
            for (layer in visible) {
                // A layer whose clip has no timing is dropped, and one on a zero-length clip is
                // kept as it is. Otherwise the offset is held within 0..duration-33 and the length
                // is capped at max(33, total - (clip start + offset)), never below 1. Example:
                // start 2000, duration 3000, total 10000, offset 3500 and length 8000 give an
                // offset of 2967 and a length of 5033.
                val timing =
                    timings.find { it.clipId == layer.clipId }
                val adjusted: Layer? =
                    if (timing == null) {
                        null
                    } else {
                        val duration = timing.durationMs
                        if (duration <= 0L) {
                            layer
                        } else {
                            val offset = ClampMath.clampLong(layer.offsetMs, 0L, maxOf(0L, duration - 33L))
                            var length = layer.lengthMs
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
        // The two copies differ only in their final argument, which is chosen by whether the
        // selected layer survived the filtering; both store the visible layers.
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

    /**
     * Stores the part's name under "convertPart", the key read at construction, where an unknown
     * name falls back to SIZE.
     */
    fun logConvertPart(part: ConvertPart) {
        val holder =
            convertPart
        holder.updateState(null, part)
        val name = part.name
        savedState.set("convertPart", name)
    }

    /**
     * Loads a project only while there is no undo history and the list is not empty; later calls
     * do nothing. Each item becomes a history entry with its parsed project. The entry matching
     * key.entryId is made current, and its project is applied to the state, displayed and marked
     * as saved.
     */
    fun loadProject(key: ItemKey, list: List<TextDirectionItem>, callback: ProjectCallback) {
        val title = key.title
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
            // The matching entry becomes current, or else the last one: ids [10, 11, 12] with
            // entryId 11 select index 1, and entryId 99 selects index 2.
            var index = -1
            for (i in 0 until entries.size) {
                if (entries[i].id == key.entryId) {
                    index = i
                    break
                }
            }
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
            // The key's scale is applied only when the saved store has no "tool" entry; a null
            // scale keeps the state's own.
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
            // The display pass must not return null here, because the !! throws if it does.
            val display = computeDisplayTimeline(
                state,
                state,
            )!!
            // The state counts as edited if either the display state or the key says so.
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
            // The playhead flow follows the state's position. The history view is then marked
            // SAVED before its rows are rebuilt.
            position.updateState(null, playhead)
            val historyHolder =
                history
            historyHolder.updateState(
                null,
                HistoryView.copy(historyHolder.value as HistoryView, null, null, null, SaveStatus.SAVED, 0, 23)
            )
            refreshTrimBounds()
        }
    }

    fun setTrackMode(mode: SnapMode) {
        applyTransform(Dispatch(mode, 23), false)
    }

    /**
     * Only a listed clip that is not preparing reacts. Its attach state decides what happens:
     * ordinal 0 sends a TextStateTransform, 1 selects the clip's detached sound, 2 does nothing,
     * and any other ordinal is treated as unreachable.
     */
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
            val ordinal = value.getAttachState(found).ordinal
            if (ordinal == 0) {
                applyTransform(TextStateTransform(i, 9), false)
                return
            }
            if (ordinal == 1) {
                val sounds =
                    value.detachedSounds
                val sound = value.findDetachedSound(i)
                // A sound that is not found gives index -1 in the segment reference.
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

    /**
     * A selected TEXT layer is treated like no selection, so the text is inserted through
     * EditorAction. Any other selected layer is passed to a DispatchingAction together with the
     * kind and the text.
     */
    fun insertTextClip(kind: ClipKind, text: String) {
        var layer: Layer? =
            (editState.value as EditState).getSelectedLayer()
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
     * A title type with no clip only gets TitleAction with 0. Otherwise TitleAction with 1 runs
     * first, then the titles tool opens if needed, then EditorAction runs; each step reads the
     * state the step before it published.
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
     * Rebuilds the history rows from undoHistory and does nothing when there is none. Each row
     * holds its index, label and detail, whether it is the current entry, and whether it lies
     * after the current entry.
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
        // The undo label is the current row's label when current is above 0. The redo label is the
        // next row's label when a next row exists. Example: 4 entries with current 1 give the
        // labels of rows 1 and 2, while current 0 gives no undo label.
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

    /**
     * Decides whether the project should be marked as not kept and whether the quick sheet shows,
     * then saves four prompt flags. mapper is applied to the current options before they are
     * copied.
     */
    fun refreshSaveState(mapper: ValueMapper) {
        val projectCount =
            (history.value as HistoryView).projectCount
        val saved =
            savedState
        val videoSaved =
            saved.get("videoSaved") as Boolean?
        val wasSaved =
            videoSaved ?: false
        // The limit applies only without an unlock: 3 or more projects reach it, and 2 do not.
        val limitReached = if (!(unlockedSource.get() as Boolean) && projectCount >= 3) 1 else 0
        val undo = undoHistory
        val savable = undo != null && isSavable(undo)
        // Prompting requires a history, no busy time, no export, a preview session and no export
        // state. When requireSavable is on, the history must also be savable.
        val canPrompt = undo != null && busySince == 0L && !exporting && previewSession != null &&
            exportState.value == null && (!requireSavable || savable)
        val optionsHolder =
            options
        val promptNow: Boolean
        // Reaching the limit marks the project as not kept once and sets notKeptTold, so the user
        // is not told again. Dropping below the limit clears notKept only when the history is not
        // savable.
        if (canPrompt && limitReached != 0 && !notKept && !(optionsHolder.value as AppOptions).notKeptTold) {
            setNotKept(true)
            promptNow = true
        } else {
            if (canPrompt && limitReached == 0 && notKept && !savable) {
                setNotKept(false)
            }
            promptNow = false
        }
        // Equivalent to notKept || (quickReady && busySince == 0L).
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
        // The same four keys are read into keepPromptState at construction.
        saved.set("notKeptTold", updated.notKeptTold)
        saved.set("keepSheet", updated.keepSheet)
        saved.set("leaveAsk", updated.leaveAsk)
        saved.set(
            "quickCarried",
            updated.quickCarried?.name,
        )
    }

    // ---- members that stood in EditorViewModel.5.kt ----
    // declared there as: class EditorViewModel : BaseReducer<EditState, EditAction, EditEffect>(EditState())
    var restored: Boolean
    var job: EditorJob
    var dirty: Boolean
    var previewPlayer: PreviewPlayer
    val savedState: StateStore
    val repository: ProjectRepository
    val exporter: VideoExporter
    var lastSavedAt: Long
    val mediaLoader: MediaLoader
    var session: EditSession

    /**
     * Rebuilds the editor state from the saved values: clips, joins, soundtrack, layers and titles.
     */
    fun buildState(): EditState {
        // The clip count comes from clipPaths. Arrays read with !! must hold at least one entry
        // per path, or this throws; the other arrays fall back per clip.
        val paths = savedState.get<Array<String>>("clipPaths") ?: emptyArray()
        val paramCounts = savedState.get<IntArray>("clipParamCounts")
        val flatParams = savedState.get<FloatArray>("clipParams")
        val adjustCounts = savedState.get<IntArray>("clipAdjustCounts")
        // Splits the flat adjustment values into one chunk per clip
        val clipAdjustments: List<List<Float>> = if (adjustCounts == null) {
            emptyList()
        } else {
            val flatAdjustments = savedState.get<FloatArray>("clipAdjustments")?.toList() ?: emptyList()
            var offset = 0
            // Example: counts [2, 0, 3] with values [a, b, c, d, e] give [[a, b], [], [c, d, e]].
            // A short value array shortens the chunk that runs past its end.
            adjustCounts.map { count ->
                val end = offset + count
                val chunk = flatAdjustments.subList(offset, end.coerceAtMost(flatAdjustments.size))
                offset = end
                chunk
            }
        }

        var paramOffset = 0
        val clips = paths.indices.map { index ->
            val paramCount = paramCounts?.getOrNull(index) ?: 0
            // paramOffset runs across the clips in order, so the flat params must hold at least
            // the sum of the counts.
            val params = flatParams?.toList()?.subList(paramOffset, paramOffset + paramCount) ?: emptyList()
            paramOffset += paramCount
            val id = savedState.get<IntArray>("clipIds")!![index]
            val path = paths[index]
            val duration = savedState.get<IntArray>("clipDurations")!![index]
            val start = savedState.get<IntArray>("clipStarts")!![index]
            val end = savedState.get<IntArray>("clipEnds")!![index]
            val speed = savedState.get<FloatArray>("clipSpeeds")!![index]
            val rotation = savedState.get<IntArray>("clipRotations")!![index]
            val effect = savedState.get<IntArray>("clipEffects")!![index]
            // A saved volume wins. Without one, a saved mute gives 0 and anything else gives 1.
            val volume = savedState.get<FloatArray>("clipVolumes")?.getOrNull(index)
                ?: if (savedState.get<BooleanArray>("clipMutes")?.getOrNull(index) == true) 0f else 1f
            val mirror = savedState.get<BooleanArray>("clipMirrors")?.getOrNull(index) ?: false
            val flip = savedState.get<BooleanArray>("clipFlips")?.getOrNull(index) ?: false
            val straighten = savedState.get<FloatArray>("clipStraightens")?.getOrNull(index) ?: 0f
            // Crops are stored as four floats per clip, so clip 2 reads values 8..11.
            val crop = savedState.get<FloatArray>("clipCrops")?.let {
                cropRectOf(it.asList().drop(index * 4).take(4))
            }
            val photo = savedState.get<BooleanArray>("clipPhotos")?.getOrNull(index) ?: false
            // An unknown motion name, or none at all, gives AUTO.
            val motion = savedState.get<Array<String>>("clipMotions")?.getOrNull(index)?.let { name ->
                Motion.entries.firstOrNull { it.name == name } ?: Motion.AUTO
            } ?: Motion.AUTO
            // Each clip keeps eight custom frame values: four for the start frame, four for the end frame
            val customStart = savedState.get<FloatArray>("clipCustomFrames")?.let {
                // Clip 1 reads its start frame from values 8..11 and its end frame from values
                // 12..15.
                cropRectOf(it.asList().drop(index * 8).take(4))
            }
            val customEnd = savedState.get<FloatArray>("clipCustomFrames")?.let {
                cropRectOf(it.asList().drop(index * 8 + 4).take(4))
            }
            val ease = savedState.get<FloatArray>("clipEases")?.getOrNull(index) ?: 0.6f
            val adjustments = clipAdjustments.getOrNull(index) ?: emptyList()
            val titleMap = savedState.get<ArrayList<Map<String, Any?>>>("clipTitles")?.getOrNull(index)
            val title = titleMap?.let { map ->
                val kind = TitleKind.entries.firstOrNull { it.name == map["kind"] } ?: return@let null
                val template = map["template"] as? String ?: return@let null
                val frameIds = map["frames"] as? IntArray ?: IntArray(0)
                val stills = map["stills"] as? LongArray
                val uris = map["uris"] as? List<*>
                val crops = map["crops"] as? List<*>
                val frames = frameIds.asIterable().mapIndexedNotNull { frameIndex, frameId ->
                    val frameCrop = (crops?.getOrNull(frameIndex) as? FloatArray)?.let { cropRectOf(it.asList()) }
                    val uri = uris?.getOrNull(frameIndex) as? String
                    // A negative still position means no still was picked
                    val source = if (uri != null) {
                        // A uri takes precedence over a still, and a frame with neither is left
                        // out of the map.
                        UriFrame(uri, frameCrop)
                    } else {
                        stills?.getOrNull(frameIndex)?.takeIf { it >= 0L }?.let { StillFrame(it, frameCrop) }
                    }
                    source?.let { frameId to it }
                }.toMap()
                val videoClip = map["videoClip"] as? Int
                val videoStart = map["videoStart"] as? Long
                val fields = map["fields"] as? Map<String, Any?> ?: emptyMap()
                // A title video needs both a clip and a start.
                val video = if (videoClip != null && videoStart != null) TitleVideo(videoClip, videoStart) else null
                val tone = TitleTone.entries.firstOrNull { it.name == map["tone"] }
                val color = map["color"] as? Int
                // The length defaults to 4000 ms, and the built title passes through normalized().
                val lengthMs = map["lengthMs"] as? Long ?: 4000L
                Title(kind, template, fields, frames, video, tone, color, lengthMs).normalized()
            }
            Clip(
                id = id,
                path = path,
                duration = duration,
                start = start,
                end = end,
                speed = speed,
                rotation = rotation,
                effect = effect,
                effectParams = params,
                volume = volume,
                mirror = mirror,
                flip = flip,
                straighten = straighten,
                crop = crop,
                photo = photo,
                motion = motion,
                customStart = customStart,
                customEnd = customEnd,
                ease = ease,
                adjustments = adjustments,
                title = title
            )
        }

        val cropRect = savedState.get<FloatArray>("cropRect")?.let { cropRectOf(it.toList()) }
        val joinLengths = savedState.get<IntArray>("joinLengths")
        // Join kinds are paired with lengths by index, so whenever kinds are saved, the lengths
        // must be saved too and be at least as long.
        val joins = savedState.get<IntArray>("joinKinds")?.mapIndexed { index, kind ->
            Join(JoinKind.fromValue(kind), joinLengths!![index].toLong())
        } ?: emptyList()
        val currentJoin = savedState.get<Int>("currentJoin") ?: 0
        val joinsForAll = savedState.get<Boolean>("joinsForAll") ?: false
        val start = savedState.get<Int>("start") ?: 0
        val end = savedState.get<Int>("end") ?: 0
        val duration = savedState.get<Int>("duration") ?: 0
        val rotation = savedState.get<Int>("rotation") ?: 0
        val height = savedState.get<Int>("height")
        // Enum indices are read directly. quality defaults to index 1, and a saved index outside
        // the entries throws.
        val quality = Quality.entries[savedState.get<Int>("quality") ?: 1]
        val frameRate = savedState.get<Int>("frameRate")
        val effect = savedState.get<Int>("effect") ?: 0
        val effectParams = savedState.get<FloatArray>("effectParams")?.toList() ?: emptyList()
        val adjustments = savedState.get<FloatArray>("adjustments")?.toList() ?: emptyList()
        val videoSound = VideoSound.entries[savedState.get<Int>("videoSound") ?: 0]
        val videoVolume = savedState.get<Float>("videoVolume") ?: 1f
        val soundStarts = savedState.get<LongArray>("videoSoundStarts")
        // Sound ranges exist only if start times were saved. Ends, volumes and fades fall back to
        // 0, 1 and false for each range.
        val videoSoundRanges = if (soundStarts == null) {
            null
        } else {
            val soundEnds = savedState.get<LongArray>("videoSoundEnds")
            val soundVolumes = savedState.get<FloatArray>("videoSoundVolumes")
            val soundFades = savedState.get<BooleanArray>("videoSoundFades")
            soundStarts.indices.map { index ->
                VideoSoundRange(
                    soundStarts[index],
                    soundEnds?.getOrNull(index) ?: 0L,
                    soundVolumes?.getOrNull(index) ?: 1f,
                    soundFades?.getOrNull(index) ?: false
                )
            }
        }
        val soundtrack = loadClipTracks("soundtrack") ?: emptyList()
        val soundtrackDuration = savedState.get<Long>("soundtrackDuration") ?: 0L
        val speed = savedState.get<Float>("speed") ?: 1f
        val keepPitch = savedState.get<Boolean>("keepPitch") ?: true
        val tool = savedState.get<Int>("tool")?.let { ToolType.entries.getOrNull(it) }
        val loop = savedState.get<Boolean>("loop") ?: false
        val videoPath = savedState.get<String>("videoPath")
        val selectedClip = savedState.get<Int>("selectedClip")
        // zoom defaults to 12 and nextClipId to 1.
        val zoom = savedState.get<Float>("zoom") ?: 12f
        val markRemovedByAd = savedState.get<Boolean>("markRemovedByAd") ?: false
        val speedForAll = savedState.get<Boolean>("speedForAll") ?: false
        val effectsForAll = savedState.get<Boolean>("effectsForAll") ?: false
        val adjustForAll = savedState.get<Boolean>("adjustForAll") ?: false
        val adjustGroup = AdjustMode.entries[savedState.get<Int>("adjustGroup") ?: 0]
        val voice = loadClipTracks("voice") ?: emptyList()
        val detachedIds = savedState.get<IntArray>("detachedClips")
        // Detached sounds need saved clip ids. Each track is paired with the id at its index,
        // tracks beyond the id array are dropped, and a saved mute sets the track's volume to 0.
        val detachedClips = if (detachedIds == null) {
            emptyList()
        } else {
            val detachedMutes = savedState.get<BooleanArray>("detachedMutes")
            (loadClipTracks("detached") ?: emptyList()).mapIndexedNotNull { index, track ->
                detachedIds.getOrNull(index)?.let { clipId ->
                    val muted = detachedMutes?.getOrNull(index) == true
                    DetachedSound(clipId, if (muted) track.copy(volume = 0f) else track)
                }
            }
        }
        val deletePrompt = savedState.get<Int>("deletePrompt")
        val detachPrompt = savedState.get<Boolean>("detachPrompt") ?: false
        // The audio lane index is paired with the audio index, which is 0 when absent.
        val audioLane = savedState.get<Int>("audioLane")?.let { lane ->
            AudioSelection(AudioLane.entries[lane], savedState.get<Int>("audioIndex") ?: 0)
        }
        val clipSound = savedState.get<Int>("clipSound")
        val audioTrim = savedState.get<Boolean>("audioTrim") ?: false
        val audioSpeedOpen = savedState.get<Boolean>("audioSpeedOpen") ?: false
        val volumeOpen = savedState.get<Boolean>("volumeOpen") ?: false
        val position = savedState.get<Int>("position") ?: 0
        val nextClipId = savedState.get<Int>("nextClipId") ?: 1
        val cropShape = CropShape.entries[savedState.get<Int>("cropShape") ?: 1]
        val mirror = savedState.get<Boolean>("mirror") ?: false
        val flip = savedState.get<Boolean>("flip") ?: false
        val straighten = savedState.get<Float>("straighten") ?: 0f
        val fit = savedState.get<Boolean>("fit") ?: false
        val fitBackground = savedState.get<Int>("fitBackground") ?: 0
        val freeRatio = savedState.get<Float>("freeRatio")
        val photosForAll = savedState.get<Boolean>("photosForAll") ?: false
        val customOpen = savedState.get<Boolean>("customOpen") ?: false
        val customEndSelected = savedState.get<Boolean>("customEndSelected") ?: true
        val layers = savedState.get<ArrayList<Map<String, Any?>>>("layers")?.mapNotNull { layerOf(it) }
            ?: emptyList()
        val selectedLayer = savedState.get<Int>("selectedLayer")
        val layerPanel = savedState.get<Int>("layerPanel")?.let { LayerPanel.entries.getOrNull(it) }
        val animatePart = AnimatePart.entries[savedState.get<Int>("animatePart") ?: 0]
        val textEditing = savedState.get<Boolean>("textEditing") ?: false
        val stickerSheet = savedState.get<Boolean>("stickerSheet") ?: false
        val pickedTitle = savedState.get<Int>("pickedTitle")?.let { TitleKind.entries.getOrNull(it) }
        val titlePanel = savedState.get<Int>("titlePanel")?.let { TitlePanel.entries.getOrNull(it) }
        val titleSheet = savedState.get<Int>("titleSheet")?.let { TitleKind.entries.getOrNull(it) }
        // titleGroups holds one group index per TitleKind ordinal; kinds without a valid entry are
        // left out of the map.
        val titleGroups = TitleKind.entries.mapNotNull { kind ->
            savedState.get<IntArray>("titleGroups")?.getOrNull(kind.ordinal)
                ?.let { StampGroup.entries.getOrNull(it) }
                ?.let { kind to it }
        }.toMap()

        val state = EditState(
            start = start,
            end = end,
            duration = duration,
            rotation = rotation,
            height = height,
            quality = quality,
            frameRate = frameRate,
            effect = effect,
            effectParams = effectParams,
            adjustments = adjustments,
            videoSound = videoSound,
            videoVolume = videoVolume,
            videoSoundRanges = videoSoundRanges,
            detachedClips = detachedClips,
            deletePrompt = deletePrompt,
            detachPrompt = detachPrompt,
            soundtrack = soundtrack,
            soundtrackDuration = soundtrackDuration,
            speed = speed,
            keepPitch = keepPitch,
            tool = tool,
            loop = loop,
            position = position,
            videoPath = videoPath,
            voice = voice,
            audioLane = audioLane,
            clipSound = clipSound,
            audioTrim = audioTrim,
            audioSpeedOpen = audioSpeedOpen,
            volumeOpen = volumeOpen,
            clips = clips,
            selectedClip = selectedClip,
            zoom = zoom,
            markRemovedByAd = markRemovedByAd,
            speedForAll = speedForAll,
            effectsForAll = effectsForAll,
            adjustForAll = adjustForAll,
            adjustGroup = adjustGroup,
            nextClipId = nextClipId,
            cropShape = cropShape,
            cropRect = cropRect,
            mirror = mirror,
            flip = flip,
            straighten = straighten,
            fit = fit,
            fitBackground = fitBackground,
            freeRatio = freeRatio,
            joins = joins,
            currentJoin = currentJoin,
            joinsForAll = joinsForAll,
            photosForAll = photosForAll,
            customOpen = customOpen,
            customEndSelected = customEndSelected,
            layers = layers,
            selectedLayer = selectedLayer,
            layerPanel = layerPanel,
            animatePart = animatePart,
            textEditing = textEditing,
            stickerSheet = stickerSheet,
            pickedTitle = pickedTitle,
            titlePanel = titlePanel,
            titleSheet = titleSheet,
            titleGroups = titleGroups
        )

        // Drops an audio selection that points past the end of its lane
        var validLane = state.audioLane
        if (validLane != null) {
            // Example: a lane with 2 tracks keeps index 0 or 1 and drops 2 or -1.
            val count = state.tracksOf(validLane.lane).size
            if (validLane.index < 0 || validLane.index >= count) {
                validLane = null
            }
        }
        // clipSound is taken from the current clip, replacing the value read from "clipSound"
        // above.
        val checked = state.copy(audioLane = validLane, clipSound = state.currentClip()?.id)

        // A single saved soundtrack path becomes the soundtrack track when no path list was saved
        val soundtrackPath = savedState.get<String>("soundtrack")
        // Applies only when "soundtrackPaths" is absent from the store, so a saved list of
        // soundtrack tracks takes precedence over the single path.
        if (soundtrackPath != null && !savedState.store.data.containsKey("soundtrackPaths")) {
            // Whether the video carries sound: in a clip layout, any ordered clip with sound;
            // otherwise, sound PRESENT at a speed of 4 or less.
            val videoHasSound = if (checked.usesClips()) {
                checked.orderedClips().any { it.soundInfo().hasSound() }
            } else {
                checked.videoSound == VideoSound.PRESENT && checked.speed <= 4f
            }
            // The saved mix, 50 when absent, together with that flag gives the soundtrack volume
            // and the new video sound ranges.
            val (volume, ranges) = mixLevels(savedState.get<Int>("mix") ?: 50, videoHasSound)
            // The single path becomes a one-part soundtrack with the saved start and trims, fade
            // on by default, and the duration held in soundtrackDuration.
            return checked.copy(
                videoSoundRanges = ranges,
                soundtrack = listOf(
                    SoundPart(
                        path = soundtrackPath,
                        start = savedState.get<Long>("soundtrackStart") ?: 0L,
                        duration = checked.soundtrackDuration,
                        trimStart = savedState.get<Long>("soundtrackFrom") ?: 0L,
                        trimEnd = savedState.get<Long>("soundtrackTo") ?: 0L,
                        volume = volume,
                        fade = savedState.get<Boolean>("soundtrackFade") ?: true
                    )
                )
            )
        }
        return checked
    }

    // ---- members that stood in EditorViewModel.6.kt ----
    // declared there as: class EditorViewModel : ViewModel()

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

    /**
     * Moves the editor to a history entry for undo or redo, using the entry's replacement when it
     * has one. After the restore reducer runs, the entry's clip, tool and element style are
     * selected again against the restored state. The timeline is then synced and an autosave is
     * scheduled 300 ms later.
     */
    fun applyHistory(state: EditorState, entry: HistoryEntry, undo: Boolean, restoreSelection: Boolean) {
        val target = entry.replacement ?: entry
        dispatch(RestoreHistoryReducer(state, target, restoreSelection, undo), false)
        val clipId = target.clipId
        if (clipId != null) {
            // The clip is selected again only if it still exists and is ready after the restore.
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
        scheduleAutosave(300L)
    }

    /**
     * Writes each track field to its own parallel array under the prefix plus a suffix, such as
     * "voicePaths" and "voiceStarts" for the prefix "voice". loadTracks reads the same keys back
     * by index.
     */
    fun saveTracks(prefix: String, tracks: List<AudioClip>) {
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
        // Paths, starts and durations are required, and any of them being absent returns null. An
        // empty paths array gives an empty list. starts and durations must be at least as long as
        // paths, since they are indexed directly.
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

    /**
     * Debounces saves: each call cancels the pending autosave and starts a new one after delayMs.
     * Calls at 0 ms and 100 ms with 300 ms leave one save due near 400 ms. Nothing happens without
     * a session and a project, while autosave is suspended, or before any edit when the project
     * has no content.
     */
    fun scheduleAutosave(delayMs: Long) {
        val activeSession = session ?: return
        val activeProject = project ?: return
        if (autosaveSuspended) return
        if (lastEditTime == 0L && !hasContent(activeProject)) return
        autosaveJob?.cancel()
        val statusJob = saveStatusJob
        // A status job starts only if none is active and the status is not already SAVING.
        if ((statusJob == null || !statusJob.isActive) && mutableSaveStatus.value.state != SaveState.SAVING) {
            saveStatusJob = viewModelScope.launch(block = SaveStatusTask(this, null, 6))
        }
        // The save runs in the session's scope, not in viewModelScope.
        autosaveJob = activeSession.scope.launch(block = AutosaveTask(delayMs, activeSession, this, null))
    }

    fun selectLayer(layer: Layer?) {
        dispatch(ObjectReducer(layer, 24), false)
    }

    fun selectOverlay(index: Int?) {
        dispatch(OverlayReducer(index, 1), false)
    }

    /**
     * Any change of playback state clears the playlist. On stop, a position held back during
     * playback is copied into the state, and afterPlaybackStopped runs unless an export is in
     * progress.
     */
    fun setPlaying(playing: Boolean) {
        isPlaying = playing
        playlist = null
        if (!playing && positionPending) {
            positionPending = false
            updateState(mutableState.value.copy(position = mutablePosition.value))
        }
        if (!playing && !isExporting) {
            afterPlaybackStopped()
        }
    }

    fun setShowSafeArea(showSafeArea: Boolean) {
        mutableState.value = mutableState.value.copy(showSafeArea = showSafeArea)
    }

    /**
     * Saves the flag under "notKept", the key read at construction. The save status becomes
     * NOT_KEPT or NONE, replacing whatever status it had.
     */
    fun setNotKept(notKept: Boolean) {
        this.notKept = notKept
        savedStateHandle["notKept"] = notKept
        mutableSaveStatus.value = mutableSaveStatus.value.copy(
            state = if (notKept) SaveState.NOT_KEPT else SaveState.NONE
        )
    }

    /**
     * Starting a trim closes an open overlay first, and the state also picks up the live position.
     */
    fun setTrimming(trimming: Boolean) {
        if (trimming && mutableState.value.isOverlayOpen) {
            setOverlayOpen(false)
        }
        mutableState.value = mutableState.value.copy(position = mutablePosition.value, trimming = trimming)
    }

    /**
     * The position flow, the saved position and the saved clip always update. The state follows
     * when it is neither locked nor being dragged, or whenever the clip under the position
     * changes; && binds tighter than ||.
     */
    fun setPosition(position: Int) {
        mutablePosition.value = position
        val current = mutableState.value
        val clip = current.clipAt(position)
        val selected = current.selectedClip
        if (!current.positionLocked && !isDragging || clip != selected) {
            val moved = current.copy(position = position, selectedClip = clip)
            // Moving onto another clip closes the clip menu.
            var updated = if (clip != selected) moved.copy(clipMenuOpen = false) else moved
            // The PHOTO tool needs a selected photo. Without one the tool closes and the saved
            // tool is cleared.
            if (updated.tool == EditorTool.PHOTO && updated.selectedPhoto() == null) {
                updated = updated.copy(tool = null, clipMenuOpen = false)
                savedStateHandle["tool"] = null
            }
            mutableState.value = updated
            savedStateHandle["customOpen"] = mutableState.value.customOpen
        }
        savedStateHandle["position"] = position
        savedStateHandle["selectedClip"] = clip
    }

    fun setZooming(zooming: Boolean) {
        mutableState.value = mutableState.value.copy(zooming = zooming, zoomLocked = false)
    }

    /**
     * Releasing a drag copies the live position into the state.
     */
    fun setDragging(dragging: Boolean) {
        isDragging = dragging
        if (!dragging) {
            mutableState.value = mutableState.value.copy(position = mutablePosition.value)
        }
    }

    /**
     * Deletes each cached file. File.delete returns false when it fails, and that result is
     * ignored.
     */
    override fun onCleared() {
        for (file in cachedFiles.value.values) {
            File(file.path).delete()
        }
        releaseResources()
        releasePlayer()
    }

    fun setMuted(muted: Boolean) {
        mutableState.value = mutableState.value.copy(muted = muted)
    }

    /**
     * A path equal to its reference is ignored. Both arrays are rewritten from the map in the same
     * order, which the zip at construction relies on to pair them again. A new reference for a
     * known path keeps that path's position.
     */
    fun addReference(path: String, reference: String) {
        if (path == reference) {
            return
        }
        references[path] = reference
        savedStateHandle["referencePaths"] = references.keys.toTypedArray()
        savedStateHandle["references"] = references.values.toTypedArray()
    }

    fun setZoomLocked(zoomLocked: Boolean) {
        mutableState.value = mutableState.value.copy(zoomLocked = zoomLocked)
    }

    /**
     * Rewrites the whole staged set after each addition; adding a path that is already staged
     * leaves the set unchanged.
     */
    fun stage(path: String) {
        staged.add(path)
        savedStateHandle["staged"] = staged.toTypedArray()
    }

    /**
     * The millisecond position flow always updates. While a scrub is active, further scrub
     * positions leave the state alone; a seek that is not a scrub, or the first scrub position,
     * stores the position and the flag.
     */
    fun seekTo(scrubbing: Boolean, positionMs: Long) {
        mutablePositionMs.value = positionMs
        val current = mutableState.value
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
        // Checks run from innermost to outermost, and each handled case returns: pending prompt,
        // title crop mode, other title modes, custom panel, sheet and dialog. Then, with no layer
        // selected or being edited, come the overlay, an overlay in ANIMATE or CROP mode, the
        // overlay selection and finally the tool.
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
        // The overlay and tool steps are reached only when no layer is selected or being edited;
        // otherwise the layer is deselected.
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

    /**
     * The two MediaReducer calls differ: applyMedia passes only the media, while importMedia also
     * passes this view model.
     */
    fun applyMedia(media: MediaItem) {
        dispatch(MediaReducer(media, 3), false)
    }

    fun importMedia(media: MediaItem) {
        dispatch(MediaReducer(this, media, 2), false)
    }

    fun updateSelected(reducer: StateReducer) {
        dispatch(NestedReducer(reducer, 3), false)
    }

    // ---- members that stood in EditorViewModel.7.kt ----
    // declared there as: class EditorViewModel : BaseReducer()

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
        // Nothing is recorded when there is no history, when anyLocked() is above 0, or when the
        // snapshot's history key equals the current entry's.
        val history = history
        if (history != null) {
            val value = _uiState.value
            val locked = value.anyLocked()
            val tool = value.activeTool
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
                    // The push time is the wall clock. The first entry made with each tool is
                    // remembered in toolHistoryIds, so the reset label appears only once per
                    // adjust tool.
                    val id = history.push(snapshot, label, System.currentTimeMillis()).id
                    if (tool != null) {
                        val toolId = tool.id
                        if (!map.containsKey(toolId)) {
                            map[toolId] = id
                        }
                    }
                    // The new id waits in unsavedEntryIds for save. The history rows and save
                    // flags are then refreshed, and an autosave follows in 300 ms.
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
        // old carries the live _playhead value, so the mapper and every comparison below see the
        // latest playhead even when it has not yet been copied into the state.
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
            // Example: if the current clip's timeline start moves from 5000 to 4000 while
            // positionMs stays at 6000, the source time under the old playhead is found in the old
            // clips and positioned again in the new ones.
            updated = updated.copy(
                positionMs = positionForSourceTime(
                    newClips,
                    newClipIndex,
                    sourceTimeAt(oldClips, oldClipIndex, oldPosition, old.timelineLength()),
                    updated.timelineLength(),
                ).toInt(),
            )
        }
        // The marker for the new position is set before the display pass. A null display stops the
        // edit without publishing anything.
        var display = computeDisplayTimeline(
            updated.copy(positionMarker = updated.markerAt(updated.positionMs)),
            old,
        ) ?: return
        // An overlay that vanished with this edit hands the selection back to the current clip.
        val overlay = old.activeOverlay()
        val selectId: Int?
        if (overlay != null) {
            val id = overlay.id
            // Only an overlay that disappeared, with none pending, triggers this, and not when the
            // display has an attachment whose state is not DETACHED.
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
            // The selection ends on the current clip; the id set by the copy above is replaced
            // straight away.
            display = deselected.copy(selectedId = clip?.id)
        }
        // The revision is bumped only when a clip layout's clips changed and the playhead moved.
        var next = if (old.isMultiClip() && display.isMultiClip() && display.clips != oldClips &&
            display.positionMs != oldPosition
        ) {
            display.copy(revision = display.revision + 1)
        } else {
            display
        }
        // The HDR notice is set only on the edit that first joins the sources, and only when one
        // of them is not HdrFormat.NONE.
        if (!old.isJoined() && next.isJoined() && next.sources.any { it.hdrFormat != HdrFormat.NONE }) {
            next = next.copy(statusMessage = R.string.edit_status_join_hdr)
        }
        // The state is published before the playhead flow. While tracking, saving waits and
        // pendingSave is set instead.
        uiState.value = next
        playhead.value = next.positionMs
        if (isTracking) {
            pendingSave = true
        } else {
            saveState(next)
        }
        val history = history
        val latest = uiState.value
        // With no history yet, the first unlocked state that has media starts one with a single
        // entry, but only when projectId is 0 or the view model was restored. With projectId 0 and
        // more than one media item, needsInitialSave is set and a save is scheduled at once.
        if (history == null) {
            if (latest.anyLocked() == 0 && (latest.hasMedia() || latest.mediaCount > 0) &&
                (projectId == 0L || this.isRestored)
            ) {
                val entries = mutableListOf(
                    HistoryEntry(0L, toHistoryState(latest), "", System.currentTimeMillis()),
                )
                this.history = UndoHistory(entries.size - 1, entries)
                refreshTrimBounds()
                if (projectId == 0L && latest.mediaItems().size > 1) {
                    needsInitialSave = true
                    scheduleAutoSave(0L)
                }
                refreshSaveState(EditTransform(22.toByte()))
                return
            }
        } else if (!resetSelection) {
            // An ordinary edit becomes a new entry unless tracking, adjusting or exporting is
            // under way; setAdjusting records it once adjusting ends.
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
            cache.remove(history.current().id)
            cache.remove(history.current().id + 1L)
            val id = history.current().id
            unsavedEntryIds.add(id)
            scheduleAutoSave(300L)
        }
    }

    /**
     * The change is cleared before the launch, so a second call cannot commit it twice.
     */
    fun commitPendingChange() {
        val store = projectStore
        if (store != null) {
            val change = pendingChange
            if (change != null) {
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

    /**
     * Tracking stops first. Nothing is due when no entry is unsaved and no autosave is running;
     * otherwise a save starts now.
     */
    fun flushAutoSave() {
        if (isTracking) {
            setTrackingEnabled(false)
        }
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

    /**
     * Swaps keys and values; when values are equal, the last key wins: {a=x, b=x} gives {x=b}.
     */
    fun reversedKeyMap(): LinkedHashMap<String, String> {
        return keyMap.entries.associateTo(LinkedHashMap()) { (key, value) -> value to key }
    }

    /**
     * Ending an adjustment outside tracking records it in the history.
     */
    fun setAdjusting(isAdjusting: Boolean) {
        this.isAdjusting = isAdjusting
        if (!isAdjusting && !isTracking) {
            resetAdjustment()
        }
    }

    // ---- members that stood in EditorViewModel.8.kt ----
    // declared there as: class EditorViewModel : BaseReducer()

    var initialized: Boolean = false
    var loadJob: Job? = null
    var loaded: Boolean = false
    var previewJob: Job? = null
    var savedInfo: SavedProjectInfo? = null
    var pendingRequest: PendingRequest? = null
    var exportJob: Job? = null
    var started: Boolean = false
    var thumbnailJob: Job? = null
    var autosaveJob: Job? = null
    var closing: Boolean = false
    lateinit var savedState: CoroutineScopeHolder
    lateinit var _editState: MutableStateFlow<EditState>
    lateinit var editState: ActionQueue
    lateinit var _playerState: MutableStateFlow<EditState>
    lateinit var playerState: ActionQueue
    lateinit var _exportState: MutableStateFlow<EditState>
    lateinit var exportState: ActionQueue
    lateinit var _timelineState: MutableStateFlow<EditState>
    var history: UndoHistory? = null
    lateinit var _saveState: MutableStateFlow<AdjustValues>
    lateinit var saveState: ActionQueue
    var pendingItems: ArrayList<Any>? = null
    var restoring: Boolean = false
    var projectRepository: ProjectRepository? = null
    var currentProjectId: Long = 0
    lateinit var unsavedEntryIds: LinkedHashSet<Long>
    lateinit var saveLock: SuspendLock
    var overrideReferenceId: Long? = null
    lateinit var saveOption: OptionSupplier
    var notKept: Boolean = false
    lateinit var _activePanel: MutableStateFlow<*>
    lateinit var activePanel: ActionQueue
    lateinit var _trimState: MutableStateFlow<EditState>
    lateinit var trimState: ActionQueue
    lateinit var _coverState: MutableStateFlow<EditState>
    lateinit var _toolState: MutableStateFlow<EditState>
    lateinit var toolState: ActionQueue
    var undoAvailable: Boolean = false
    var restored: Boolean = false
    lateinit var sourceAliases: LinkedHashMap<String, String>
    lateinit var thumbnails: LinkedHashMap<Long, Any>
    var primarySource: String? = null
    var defaultTitle: String? = null
    lateinit var pendingThumbnailIds: LinkedHashSet<Long>
    lateinit var thumbnailLock: SuspendLock
    var project: ItemKey? = null

    companion object {
        lateinit var knownKeys: Set<*>
    }

    /**
     * Writes the history to repository. Each entry not yet saved, or every entry while the project
     * has no id, becomes a deflated JSON step, and the project key is refreshed. Returns true only
     * when the repository returns an id other than null or -1.
     */
    suspend fun save(repository: ProjectRepository, projectId: Long): Boolean {
        val currentHistory = history
        val result: ProjectSnapshot2? = if (currentHistory != null) {
            val entries = currentHistory.entries
            val currentTimeMillis = System.currentTimeMillis()
            val labels = ArrayList<String>()
            for (entry in entries) {
                labels.addAll(MediaUtils.sourcesOf(entry.state))
            }
            // Source names from every entry, mapped through sourceAliases and without duplicates,
            // are later joined into the project summary.
            val names = labels.map { sourceAliases[it] ?: it }.distinct()
            // A new project key starts with the current time for both timestamps. Its source is
            // primarySource, or else the first name, or else an empty string.
            val baseKey = project ?: ItemKey(0L, defaultTitle, null, currentTimeMillis, currentTimeMillis, null, null, 0L, primarySource ?: (names.firstOrNull() ?: ""), "", null, false)
            // Only entries that are not written yet, or all of them while the project has no id
            val pendingEntries = entries.filter { unsavedEntryIds.contains(it.id) || currentProjectId == 0L }
            val steps = ArrayList<StepData>(pendingEntries.size)
            for (entry in pendingEntries) {
                val stepId = currentProjectId
                val entryId = entry.id
                val label = entry.label
                val entryState = entry.state
                // Each media path goes through reference before it is written.
                val transform = ::reference
                val state = MediaUtils.normalize(entryState)
                val layers = state.layers
                val detachedVideos = state.detached
                val colorAdjustments = state.adjustments
                val json = JSONObject()
                // Version 1 of the layout; optional values are written only when set.
                json.put("v", 1)
                json.put("startMs", state.startMs)
                json.put("endMs", state.endMs)
                json.put("durationMs", state.durationMs)
                json.put("rotation", state.rotation)
                val size = state.height
                if (size != null) {
                    json.put("height", size.toInt())
                }
                val fps = state.frameRate
                if (fps != null) {
                    json.put("frameRate", fps.toInt())
                }
                json.put("quality", state.quality.name)
                json.put("effect", state.effect)
                json.put("effectParams", JsonUtils.toJsonArray(state.effectParams))
                if (!colorAdjustments.isEmpty()) {
                    json.put("adjustments", JsonUtils.toJsonArray(colorAdjustments))
                }
                json.put("videoSound", state.videoSound.name)
                val videoVolume = state.videoVolume
                // videoVolume is written only when it is not 1.0, so a reader must treat a missing
                // value as 1.0.
                if (videoVolume != 1.0f) {
                    json.put("videoVolume", JsonUtils.jsonFloat(videoVolume))
                }
                val videoSoundRanges = state.videoSoundRanges
                if (videoSoundRanges != null) {
                    val rangesJson = videoSoundRanges.map {
                        JSONObject().put("startMs", it.startMs).put("endMs", it.endMs).put("volume", JsonUtils.jsonFloat(it.volume)).put("fadeOut", it.fadeOut)
                    }
                    json.put("videoSoundRanges", JSONArray(rangesJson))
                }
                json.put("soundtrack", JsonUtils.optionalMediaToJson(state.soundtrack, transform))
                json.put("soundtrackDurationMs", state.soundtrackDurationMs)
                json.put("speed", JsonUtils.jsonFloat(state.speed))
                json.put("keepPitch", state.keepPitch)
                val video = state.video
                if (video != null) {
                    json.put("video", transform(video))
                }
                json.put("voice", JsonUtils.optionalMediaToJson(state.voice, transform))
                if (!detachedVideos.isEmpty()) {
                    val detachedJson = detachedVideos.map {
                        JsonUtils.mediaToJson(it.track, transform).put("clip", it.clipId)
                    }
                    json.put("detached", JSONArray(detachedJson))
                }
                val clipsJson = state.clips.map { clip ->
                    val adjustments = clip.adjustments
                    val effectParams = clip.effectParams
                    // Clip fields are written only when they differ from a default clip of the
                    // same duration. mirror, flip and photo are written only when true.
                    val defaults = EditClip(0, "", clip.durationMs)
                    val clipJson = JSONObject()
                    clipJson.put("id", clip.id)
                    clipJson.put("source", transform(clip.source))
                    clipJson.put("durationMs", clip.durationMs)
                    val start = clip.startMs
                    if (start != defaults.startMs) {
                        clipJson.put("startMs", start)
                    }
                    val end = clip.endMs
                    if (end != defaults.endMs) {
                        clipJson.put("endMs", end)
                    }
                    val speed = clip.speed
                    if (speed != defaults.speed) {
                        clipJson.put("speed", JsonUtils.jsonFloat(speed))
                    }
                    val rotation = clip.rotation
                    if (rotation != defaults.rotation) {
                        clipJson.put("rotation", rotation)
                    }
                    val effect = clip.effect
                    if (effect != defaults.effect) {
                        clipJson.put("effect", effect)
                    }
                    if (!effectParams.isEmpty()) {
                        clipJson.put("effectParams", JsonUtils.toJsonArray(effectParams))
                    }
                    if (!adjustments.isEmpty()) {
                        clipJson.put("adjustments", JsonUtils.toJsonArray(adjustments))
                    }
                    val clipVolume = clip.volume
                    if (clipVolume != defaults.volume) {
                        clipJson.put("volume", JsonUtils.jsonFloat(clipVolume))
                    }
                    if (clip.mirror) {
                        clipJson.put("mirror", true)
                    }
                    if (clip.flip) {
                        clipJson.put("flip", true)
                    }
                    val straighten = clip.straighten
                    if (straighten != defaults.straighten) {
                        clipJson.put("straighten", JsonUtils.jsonFloat(straighten))
                    }
                    val crop = clip.cropRect
                    if (crop != null) {
                        clipJson.put("cropRect", JsonUtils.toJsonArray(crop.toArray().asList()))
                    }
                    if (clip.photo) {
                        clipJson.put("photo", true)
                    }
                    val motion = clip.motion
                    if (motion != defaults.motion) {
                        clipJson.put("motion", motion.name)
                    }
                    val customStart = clip.customStart
                    if (customStart != null) {
                        clipJson.put("customStart", JsonUtils.toJsonArray(customStart.toArray().asList()))
                    }
                    val customEnd = clip.customEnd
                    if (customEnd != null) {
                        clipJson.put("customEnd", JsonUtils.toJsonArray(customEnd.toArray().asList()))
                    }
                    val ease = clip.ease
                    if (ease != defaults.ease) {
                        clipJson.put("ease", JsonUtils.jsonFloat(ease))
                    }
                    val title = clip.title
                    if (title != null) {
                        val titleJson = JSONObject()
                        titleJson.put("kind", title.kind.name)
                        titleJson.put("template", title.template)
                        val fields = title.fields
                        // requireNonNull throws if the title has no fields map.
                        titleJson.put("fields", JSONObject(Objects.requireNonNull(fields)))
                        val pictures = title.pictures
                        if (!pictures.isEmpty()) {
                            val picturesJson = ArrayList<JSONObject>(pictures.size)
                            for ((key, picture) in pictures) {
                                val frame = key.toInt()
                                val pictureJson = JSONObject()
                                when (picture) {
                                    is StillFrame -> pictureJson.put("still", picture.still)
                                    is UriFrame -> pictureJson.put("uri", picture.uri)
                                }
                                val pictureCrop = picture.crop()
                                if (pictureCrop != null) {
                                    pictureJson.put("crop", JsonUtils.toJsonArray(pictureCrop.toArray().asList()))
                                }
                                picturesJson.add(pictureJson.put("frame", frame))
                            }
                            titleJson.put("pictures", JSONArray(picturesJson))
                        }
                        val titleVideo = title.video
                        if (titleVideo != null) {
                            titleJson.put("video", JSONObject().put("clip", titleVideo.clipId).put("startMs", titleVideo.startMs))
                        }
                        val tone = title.tone
                        if (tone != null) {
                            titleJson.put("tone", tone.name)
                        }
                        val color = title.color
                        if (color != null) {
                            titleJson.put("color", color.toInt())
                        }
                        titleJson.put("lengthMs", title.lengthMs)
                        clipJson.put("title", titleJson)
                    }
                    clipJson
                }
                json.put("clips", JSONArray(clipsJson))
                json.put("nextClipId", state.nextClipId)
                json.put("cropShape", state.cropShape.name)
                val cropRect = state.cropRect
                if (cropRect != null) {
                    json.put("cropRect", JsonUtils.toJsonArray(cropRect.toArray().asList()))
                }
                json.put("mirror", state.mirror)
                json.put("flip", state.flip)
                json.put("straighten", JsonUtils.jsonFloat(state.straighten))
                json.put("fit", state.fit)
                json.put("fitBackground", state.fitBackground)
                val freeRatio = state.freeRatio
                if (freeRatio != null) {
                    json.put("freeRatio", JsonUtils.jsonFloat(freeRatio.toFloat()))
                }
                val joinsJson = state.joins.map {
                    JSONObject().put("kind", it.kind.id).put("lengthMs", it.lengthMs)
                }
                json.put("joins", JSONArray(joinsJson))
                if (!layers.isEmpty()) {
                    val layersJson = layers.map { layer ->
                        val layerJson = JSONObject()
                        for ((field, fieldValue) in JsonParser.fieldsOf(layer).entries) {
                            var value: Any? = fieldValue
                            if (value is List<*>) {
                                // Going through the string turns each Float into the Double it
                                // prints as, so 0.1f becomes 0.1 rather than 0.10000000149011612.
                                value = JSONArray(value.map { (it as Float).toString().toDouble() })
                            } else if (value is Float) {
                                value = JsonUtils.jsonFloat(value)
                            }
                            layerJson.put(field, value)
                        }
                        layerJson
                    }
                    json.put("layers", JSONArray(layersJson))
                }
                val saveData = json.toString()
                val time = entry.time
                val buffer = ByteArrayOutputStream()
                // Level 9 gives the strongest compression. use closes the stream, finishing the
                // compressed data before toByteArray. A Deflater passed in is not ended by the
                // stream, so end() in finally releases it.
                val deflater = Deflater(9)
                try {
                    DeflaterOutputStream(buffer, deflater).use {
                        it.write(saveData.toByteArray(Charsets.UTF_8))
                    }
                } finally {
                    deflater.end()
                }
                steps.add(StepData(stepId, entryId, label, buffer.toByteArray(), time))
            }
            val stored = baseKey.title
            val title = if (stored.isNullOrBlank()) defaultTitle else stored
            val currentEntryId = currentHistory.current().id
            val summary = names.joinToString("\n")
            val ratio = _editState.value.aspectRatio
            val flagged = _editState.value.flagged || baseKey.flagged
            // An override reference id replaces the key's own reference id when set, and flagged
            // is true if either the state or the key is flagged.
            val adjusted = ItemKey.copyOf(baseKey, currentProjectId, title, null, 0L, currentTimeMillis, overrideReferenceId ?: baseKey.referenceId, currentEntryId, summary, ratio, flagged, 300)
            val firstEntryId = entries.first().id
            val lastEntryId = entries.last().id
            ProjectSnapshot2(adjusted, steps, firstEntryId, lastEntryId)
        } else {
            null
        }
        val snapshot = result ?: return false
        // Written ids leave unsavedEntryIds before the write, and a failure adds them back.
        // Entries recorded during the write stay queued.
        val savedIds = snapshot.steps.map { it.entryId }.toSet()
        unsavedEntryIds.removeAll(savedIds)
        val option = saveOption.get() as Boolean
        var savedProject: ProjectSnapshot? = null
        val savedId: Long? = try {
            // The write runs on the IO dispatcher and is not cancelled along with the caller. A
            // CancellationException still propagates, while any other failure is logged and
            // treated as having no id.
            withContext(Dispatchers.IO + NonCancellable) {
                repository.save(projectId, snapshot, option) { savedProject = it }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w("VidTrim.Edit", "Couldn't save the project", e)
            null
        }
        // Any pending autosave is cancelled, since a save has just run.
        autosaveJob?.cancel(null)
        val saveFlow = _saveState
        if (savedId == null) {
            unsavedEntryIds.addAll(savedIds)
            saveFlow.value = AdjustValues.copyOf(saveFlow.value, null, null, null, SaveStatus.FAILED, 0, 23)
            return false
        }
        // -1 means the project was not kept
        if (savedId == -1L) {
            // The project was not kept: its entries go back to unsaved, notKept is saved, and the
            // save state becomes NOT_KEPT.
            unsavedEntryIds.addAll(savedIds)
            notKept = true
            savedState.set("notKept", true)
            saveFlow.value = AdjustValues.copyOf(saveFlow.value, null, null, null, SaveStatus.NOT_KEPT, 0, 23)
            refreshSaveState(DeleteAction(8.toByte()))
            return false
        }
        val saved = savedProject
        if (saved != null) {
            savedInfo = saved.info
        }
        // The stored key takes the id the repository returned.
        project = ItemKey.copyOf(snapshot.project, savedId, null, null, 0L, 0L, null, 0L, null, null, false, 4094)
        if (notKept) {
            notKept = false
            savedState.set("notKept", false)
            refreshSaveState(EditTransform(22.toByte()))
        }
        val latestHistory = history
        if (latestHistory != null) {
            // Ids of entries that are no longer in the history are dropped.
            unsavedEntryIds.retainAll(latestHistory.entries.map { it.id }.toSet())
        }
        // On the first save, or whenever the id changes, the id is stored under "project" and a
        // pending request is handed to refreshSaveState once.
        if (currentProjectId != savedId) {
            currentProjectId = savedId
            savedState.set("project", savedId)
            val request = pendingRequest
            pendingRequest = null
            refreshSaveState(ObfuscatedDispatcher(request, 5.toByte()))
        }
        // SAVING remains when edits arrived while the write was running.
        saveFlow.value = AdjustValues.copyOf(saveFlow.value, null, null, null, if (unsavedEntryIds.isEmpty()) SaveStatus.SAVED else SaveStatus.SAVING, 0, 23)
        return true
    }

    /**
     * Undo needs no open panel, plus either at least two entries or undoAvailable.
     */
    fun canUndo(history: UndoHistory): Boolean =
        _activePanel.value == null && (history.entries.size >= 2 || undoAvailable)


    // ---- members that stood in EditorViewModel.9.kt ----
    // declared there as: class EditorViewModel : BaseReducer()
    private val lifecycle: CoroutineScopeHolder = CoroutineScopeHolder()
    private val undoManager = UndoHistory()
    private var restoreJob: TaskHandle? = null

    private var activeSource: TrackEntry? = null

    /**
     * Starts with the undo and redo availability of the newly created undo manager.
     */
    private val _editorState = StateFlowImpl(
        EditState(
            canUndo = undoManager.canUndo(),
            canRedo = undoManager.canRedo()
        )
    )
    val editorState: StateFlowImpl<EditState> = _editorState

    /**
     * The starting point for save timing, read from the lifecycle holder.
     */
    private var lastSaveTime = lifecycle.elapsedMillis()
    private var dirty: Boolean = false

    private val activeClipIds = LinkedHashSet<String>()

    private var activeClips: ArrayList<CornerCuts> = ArrayList()

    private val cropFlow: SuspendLock = SuspendLock()

    private val labelsByKey = LinkedHashMap<String, String>()

    private val eventLog: CoroutineScopeHolder = CoroutineScopeHolder()

    /**
     * Finds media that the current state and history no longer reach, and asks pathChecker for new
     * locations of the missing non-video items. States that use them are rewritten, and the media
     * still missing is published. The lock keeps runs from overlapping.
     */
    suspend fun resolveDependencies(
        key: PackageKey?,
        pathChecker: MediaPathChecker,
        pathResolver: ModuleContext
    ) {
        cropFlow.withLock {
            // The current state comes first, followed by every history state of the active source.
            val clips = listOf(_editorState.value) + (activeSource?.entries?.map { it.state } ?: emptyList())

            val allUris: Set<String> = clips
                .flatMap { UriMetadataUtil.collectUrls(it) }
                .toSet()

            val bitmapUris: Set<String> = clips
                .flatMap { state -> state.mediaItems.filter { it.isBitmap }.map { it.uri } }
                .toSet()

            val videoUris: Set<String> = clips
                .flatMap { UriMetadataUtil.collectMediaUrls(it) }
                .toSet()

            val unresolved: List<String> = withContext(Dispatchers.IO) {
                // The lookup runs on the IO dispatcher, and unresolved holds the uris found
                // missing.
                pathResolver.findMissing(allUris, videoUris, key)
            }

            // Ask for a new location of each missing non-video uri, keyed by the old uri
            val remapped = unresolved
                .filter { it !in videoUris }
                .mapNotNull { uri ->
                    val label = labelsByKey[uri] ?: uri
                    // The known label is shown when there is one, and bitmap uris are flagged to
                    // the checker.
                    val isBitmap = uri in bitmapUris
                    pathChecker(label, isBitmap)?.let { uri to it }
                }.toMap()
            // A checker answer equal to the old uri is not a replacement, but it still counts as
            // answered below.
            val replacements = remapped
                .filterKeys { uri -> uri != remapped[uri] }

            if (replacements.isNotEmpty()) {
                // Each new uri is recorded as a reference to the old label and is staged.
                replacements.forEach { (oldUri, newUri) ->
                    addReference(newUri, labelsByKey[oldUri] ?: oldUri)
                    stagePath(newUri)
                }
                // History states are rewritten in place, so undo and redo use the new uris.
                activeSource?.let { src ->
                    src.entries.indices.forEach { i ->
                        src.entries[i] = src.entries[i].copy(
                            state = UriMetadataUtil.remapTextUrls(
                                src.entries[i].state,
                                replacements
                            )
                        )
                    }
                }
                // Passing resetSelection as true lets applyTransform fold the remap into the
                // current history entry.
                applyTransform(UriRemapTransform(replacements), true)
            }
            // What remains missing is the video uris and the uris the checker had no answer for.
            val inaccessible = unresolved.toSet().minus(remapped.keys)
            // Published only when it changes.
            if (inaccessible != _editorState.value.missing) {
                _editorState.value = _editorState.value.copy(missing = inaccessible)
            }
        }
    }
}
