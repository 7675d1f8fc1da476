package unnamed

import android.util.Log

import java.io.ByteArrayOutputStream
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class EditorViewModel : BaseReducer() {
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
    var dirty: Boolean = false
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
     * Serialises pending history entries into compressed steps and writes them through the
     * repository. Returns false when there is no history, the write fails, or the project is not
     * kept.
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
            // Each source is mapped through its alias and duplicates are dropped, keeping
            // first-seen order. For example, [a, b, a] with alias b to a gives [a].
            val names = labels.map { sourceAliases[it] ?: it }.distinct()
            // With no stored project, a fresh key is built. Its source is primarySource, else the
            // first name, else an empty string.
            val baseKey = project ?: ItemKey(0L, defaultTitle, null, currentTimeMillis, currentTimeMillis, null, null, 0L, primarySource ?: (names.firstOrNull() ?: ""), "", null, false)
            // Only entries that are not written yet, or all of them while the project has no id
            val pendingEntries = entries.filter { unsavedEntryIds.contains(it.id) || currentProjectId == 0L }
            val steps = ArrayList<StepData>(pendingEntries.size)
            for (entry in pendingEntries) {
                // This is 0 until a successful save sets currentProjectId, so a first save sends
                // every step with id 0.
                val stepId = currentProjectId
                val entryId = entry.id
                val label = entry.label
                val entryState = entry.state
                val transform = ::reference
                val state = MediaUtils.normalize(entryState)
                val layers = state.layers
                val detachedVideos = state.detached
                val colorAdjustments = state.adjustments
                val json = JSONObject()
                // This is the format version of each step's JSON.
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
                // A volume of 1.0 is left out, so a missing key must be read as 1.0.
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
                    // A clip built with this id, source and duration supplies the default values.
                    // Fields equal to them are left out of the JSON, so a reader must apply the
                    // same defaults.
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
                        // requireNonNull throws if the title has no field map.
                        titleJson.put("fields", JSONObject(Objects.requireNonNull(fields)))
                        val pictures = title.pictures
                        if (!pictures.isEmpty()) {
                            val picturesJson = ArrayList<JSONObject>(pictures.size)
                            for ((key, picture) in pictures) {
                                // Picture map keys are stored as an integer "frame" field on each
                                // picture.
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
                                // Widening a Float straight to Double keeps its binary error, so
                                // 0.1f would become 0.10000000149011612. Going through toString()
                                // stores 0.1. Every element must be a Float or the cast throws.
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
                // Deflater(9) is the highest compression level. use() closes the stream, which
                // flushes the last compressed block, so toByteArray() must run after it or the
                // data comes out cut short.
                DeflaterOutputStream(buffer, Deflater(9)).use {
                    it.write(saveData.toByteArray(Charsets.UTF_8))
                }
                steps.add(StepData(stepId, entryId, label, buffer.toByteArray(), time))
            }
            val stored = baseKey.title
            // A blank stored title falls back to defaultTitle.
            val title = if (stored.isNullOrBlank()) defaultTitle else stored
            val currentEntryId = currentHistory.current().id
            val summary = names.joinToString("\n")
            val ratio = _editState.value.aspectRatio
            // A project stays flagged if either the current edit state or the stored key is
            // flagged.
            val flagged = _editState.value.flagged || baseKey.flagged
            // When overrideReferenceId is set, it replaces the stored key's reference id.
            val adjusted = ItemKey.copyOf(baseKey, currentProjectId, title, null, 0L, currentTimeMillis, overrideReferenceId ?: baseKey.referenceId, currentEntryId, summary, ratio, flagged, 300)
            // This assumes the history holds at least one entry. first() and last() throw on an
            // empty list.
            val firstEntryId = entries.first().id
            val lastEntryId = entries.last().id
            ProjectSnapshot2(adjusted, steps, firstEntryId, lastEntryId)
        } else {
            null
        }
        val snapshot = result ?: return false
        // These ids are removed before the write, so entries added while it runs stay marked
        // unsaved. Each failure path below adds them back.
        val savedIds = snapshot.steps.map { it.entryId }.toSet()
        unsavedEntryIds.removeAll(savedIds)
        // The option must be a Boolean or this cast throws.
        val option = saveOption.get() as Boolean
        var savedProject: ProjectSnapshot? = null
        val savedId: Long? = try {
            // NonCancellable lets the write finish even if the caller is cancelled. A cancellation
            // is still rethrown below rather than being logged as a failed save.
            withContext(Dispatchers.IO + NonCancellable) {
                repository.save(projectId, snapshot, option) { savedProject = it }
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Log.w("VidTrim.Edit", "Couldn't save the project", e)
            null
        }
        // A pending autosave is cancelled whether or not this save succeeded.
        autosaveJob?.cancel(null)
        val saveFlow = _saveState
        // Null means the repository call threw.
        if (savedId == null) {
            unsavedEntryIds.addAll(savedIds)
            saveFlow.value = AdjustValues.copyOf(saveFlow.value, null, null, null, SaveStatus.FAILED, 0, 23)
            return false
        }
        // -1 means the project was not kept
        if (savedId == -1L) {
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
        // The stored key now carries the id the repository returned, so later saves update it.
        project = ItemKey.copyOf(snapshot.project, savedId, null, null, 0L, 0L, null, 0L, null, null, false, 4094)
        if (notKept) {
            notKept = false
            savedState.set("notKept", false)
            refreshSaveState(EditTransform(22.toByte()))
        }
        val latestHistory = history
        if (latestHistory != null) {
            // This drops ids of entries that are no longer in the history, so they are never
            // written later.
            unsavedEntryIds.retainAll(latestHistory.entries.map { it.id }.toSet())
        }
        // This runs only when the id changes, as on a first save. The id is put in savedState so
        // it survives a restore. pendingRequest is consumed once and cleared.
        if (currentProjectId != savedId) {
            currentProjectId = savedId
            savedState.set("project", savedId)
            val request = pendingRequest
            pendingRequest = null
            refreshSaveState(ObfuscatedDispatcher(request, 5.toByte()))
        }
        // The status stays SAVING when entries were added during the write and are still unsaved.
        saveFlow.value = AdjustValues.copyOf(saveFlow.value, null, null, null, if (unsavedEntryIds.isEmpty()) SaveStatus.SAVED else SaveStatus.SAVING, 0, 23)
        return true
    }

    /**
     * Undo needs no open panel, and either an earlier entry to go back to or the undoAvailable
     * flag.
     */
    fun canUndo(history: UndoHistory): Boolean =
        _activePanel.value == null && (history.entries.size >= 2 || undoAvailable)
}
