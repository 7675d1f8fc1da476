package unnamed

class EditorViewModel : BaseReducer<EditState, EditAction, EditEffect>(EditState()) {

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
        // Without saved paths there are no clips, and the required per-clip arrays are never read.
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
            adjustCounts.map { count ->
                val end = offset + count
                // Only the end is clamped, so a flat array shorter than the counts gives a shorter
                // last chunk. Example: counts [3, 3] with five values give [0..2] and [3..4].
                val chunk = flatAdjustments.subList(offset, end.coerceAtMost(flatAdjustments.size))
                offset = end
                chunk
            }
        }

        // The offset lives outside the map because map runs the clips in order and each one
        // consumes the next paramCount values.
        var paramOffset = 0
        val clips = paths.indices.map { index ->
            val paramCount = paramCounts?.getOrNull(index) ?: 0
            // paramCounts must not sum past the length of flatParams, or subList throws. Example:
            // counts [2, 0, 3] give clip 0 values 0..1, clip 1 none and clip 2 values 2..4.
            val params = flatParams?.toList()?.subList(paramOffset, paramOffset + paramCount) ?: emptyList()
            paramOffset += paramCount
            // The clipIds, clipDurations, clipStarts, clipEnds, clipSpeeds, clipRotations and
            // clipEffects arrays are required and must hold an entry for every saved path.
            val id = savedState.get<IntArray>("clipIds")!![index]
            val path = paths[index]
            val duration = savedState.get<IntArray>("clipDurations")!![index]
            val start = savedState.get<IntArray>("clipStarts")!![index]
            val end = savedState.get<IntArray>("clipEnds")!![index]
            val speed = savedState.get<FloatArray>("clipSpeeds")!![index]
            val rotation = savedState.get<IntArray>("clipRotations")!![index]
            val effect = savedState.get<IntArray>("clipEffects")!![index]
            val volume = savedState.get<FloatArray>("clipVolumes")?.getOrNull(index)
                ?: if (savedState.get<BooleanArray>("clipMutes")?.getOrNull(index) == true) 0f else 1f
            val mirror = savedState.get<BooleanArray>("clipMirrors")?.getOrNull(index) ?: false
            val flip = savedState.get<BooleanArray>("clipFlips")?.getOrNull(index) ?: false
            val straighten = savedState.get<FloatArray>("clipStraightens")?.getOrNull(index) ?: 0f
            val crop = savedState.get<FloatArray>("clipCrops")?.let {
                cropRectOf(it.asList().drop(index * 4).take(4))
            }
            val photo = savedState.get<BooleanArray>("clipPhotos")?.getOrNull(index) ?: false
            val motion = savedState.get<Array<String>>("clipMotions")?.getOrNull(index)?.let { name ->
                Motion.entries.firstOrNull { it.name == name } ?: Motion.AUTO
            } ?: Motion.AUTO
            // Each clip keeps eight custom frame values: four for the start frame, four for the end frame
            val customStart = savedState.get<FloatArray>("clipCustomFrames")?.let {
                cropRectOf(it.asList().drop(index * 8).take(4))
            }
            // Example: clip 2 reads its start frame from values 16..19 and its end frame from
            // 20..23.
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
                        UriFrame(uri, frameCrop)
                    } else {
                        stills?.getOrNull(frameIndex)?.takeIf { it >= 0L }?.let { StillFrame(it, frameCrop) }
                    }
                    source?.let { frameId to it }
                }.toMap()
                val videoClip = map["videoClip"] as? Int
                val videoStart = map["videoStart"] as? Long
                val fields = map["fields"] as? Map<String, Any?> ?: emptyMap()
                // A title video needs both the clip and the start position. Either one alone is
                // ignored.
                val video = if (videoClip != null && videoStart != null) TitleVideo(videoClip, videoStart) else null
                val tone = TitleTone.entries.firstOrNull { it.name == map["tone"] }
                val color = map["color"] as? Int
                // A title with no stored length lasts 4000 ms.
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
        // Enum values stored as ordinals are looked up by index here, so an out-of-range number
        // throws. A missing value gives the ordinal after the colon.
        val quality = Quality.entries[savedState.get<Int>("quality") ?: 1]
        val frameRate = savedState.get<Int>("frameRate")
        val effect = savedState.get<Int>("effect") ?: 0
        val effectParams = savedState.get<FloatArray>("effectParams")?.toList() ?: emptyList()
        val adjustments = savedState.get<FloatArray>("adjustments")?.toList() ?: emptyList()
        val videoSound = VideoSound.entries[savedState.get<Int>("videoSound") ?: 0]
        val videoVolume = savedState.get<Float>("videoVolume") ?: 1f
        val soundStarts = savedState.get<LongArray>("videoSoundStarts")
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
        // Unlike the lookups that index entries directly, an unknown ordinal here gives null
        // instead of throwing.
        val tool = savedState.get<Int>("tool")?.let { ToolType.entries.getOrNull(it) }
        val loop = savedState.get<Boolean>("loop") ?: false
        val videoPath = savedState.get<String>("videoPath")
        val selectedClip = savedState.get<Int>("selectedClip")
        // Default values for settings not yet saved: zoom 12, keepPitch true, customEndSelected
        // true, nextClipId 1.
        val zoom = savedState.get<Float>("zoom") ?: 12f
        val markRemovedByAd = savedState.get<Boolean>("markRemovedByAd") ?: false
        val speedForAll = savedState.get<Boolean>("speedForAll") ?: false
        val effectsForAll = savedState.get<Boolean>("effectsForAll") ?: false
        val adjustForAll = savedState.get<Boolean>("adjustForAll") ?: false
        val adjustGroup = AdjustMode.entries[savedState.get<Int>("adjustGroup") ?: 0]
        val voice = loadClipTracks("voice") ?: emptyList()
        val detachedIds = savedState.get<IntArray>("detachedClips")
        val detachedClips = if (detachedIds == null) {
            emptyList()
        } else {
            val detachedMutes = savedState.get<BooleanArray>("detachedMutes")
            (loadClipTracks("detached") ?: emptyList()).mapIndexedNotNull { index, track ->
                detachedIds.getOrNull(index)?.let { clipId ->
                    val muted = detachedMutes?.getOrNull(index) == true
                    // A muted detached sound keeps its track with volume 0. Tracks beyond the
                    // saved id list are dropped.
                    DetachedSound(clipId, if (muted) track.copy(volume = 0f) else track)
                }
            }
        }
        val deletePrompt = savedState.get<Int>("deletePrompt")
        val detachPrompt = savedState.get<Boolean>("detachPrompt") ?: false
        // The lane ordinal must be valid here. The index within the lane is checked against the
        // track count further down.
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
        // titleGroups is indexed by TitleKind ordinal. Kinds with no entry or an unknown group are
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
            val count = state.tracksOf(validLane.lane).size
            if (validLane.index < 0 || validLane.index >= count) {
                validLane = null
            }
        }
        // clipSound is reset to the id of the current clip, or null when there is none.
        val checked = state.copy(audioLane = validLane, clipSound = state.currentClip()?.id)

        // A single saved soundtrack path becomes the soundtrack track when no path list was saved
        val soundtrackPath = savedState.get<String>("soundtrack")
        // The presence of the clipSoundtrack key, not its value, decides this, so a saved path
        // list always wins over the single path.
        if (soundtrackPath != null && !savedState.store.data.containsKey("soundtrackPaths")) {
            val videoHasSound = if (checked.usesClips()) {
                checked.orderedClips().any { it.soundInfo().hasSound() }
            } else {
                // Without clips, a speed above 4 counts as having no video sound.
                checked.videoSound == VideoSound.PRESENT && checked.speed <= 4f
            }
            // A missing mix value is taken as 50.
            val (volume, ranges) = mixLevels(savedState.get<Int>("mix") ?: 50, videoHasSound)
            // This early return replaces both the soundtrack read above and the saved
            // videoSoundRanges with the values mixLevels derives.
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
}
