/*
 * Previews edited media in a view by driving a Media3 CompositionPlayer, and rebuilds that player
 * whenever the content can't be swapped in place. There are two ways in: loadMedia shows one file
 * through replaceSequence, and updateComposition shows a multi-clip project whose segments are
 * trimmed around transitions and padded with fillers. Both paths end in applySequence, which
 * either hands the composition to the live player or rebuilds the player through
 * replaceSequenceWith. A generation counter discards loads that a newer call has overtaken.
 * playbackSpeed converts between player time and timeline time, and trackTypes records which
 * sidecar set the current player was given.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.SurfaceView
import androidx.annotation.VisibleForTesting
import androidx.media3.common.C
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Objects

@UnstableApi
class ScrubController(context: Context) : PlayerView(context) {

    private var compositionPlayer: CompositionPlayer? = null
    private var onPreparedListener: OnPreparedListener? = null
    private var onCompletionListener: OnCompletionListener? = null
    private var onErrorListener: OnErrorListener? = null
    private val playbackCounters = FrameRateLimiter()
    /**
     * Starts as a timeline of zeros whose position supplier reads the live player, and is replaced
     * on every load and composition update.
     */
    private var timeline = TimelineState(0, 0, 0, { currentPositionValue }, 0)
    /**
     * Set by loadMedia and cleared by updateComposition; replaceSequence does nothing while it is
     * null, so single-file sequences are only built after loadMedia.
     */
    private var mediaPath: String? = null
    /**
     * Reported positions are player positions multiplied by this, and seeks divide by it, so at
     * 2.0 a player position of 1500 ms reads as 3000.
     */
    private var playbackSpeed = 1.0f // playback speed multiplier
    private val seekRunnable = Runnable {
        seekToPosition(currentPositionValue)
    }
    private var isScrubbing = false
    private val scrubRunnable = Runnable {
        setScrubbing(false)
    }
    var soundSidecars: ((String) -> Uri?)? = null

    // Sidecar paths the current composition was built with; null right after a rebuild.
    private var trackTypes: Set<String>? = null
    /**
     * Holds the last composition given to a player; refreshSequence stays a no-op until one
     * exists.
     */
    private var pendingSequence: Composition? = null
    private var isAttached = false
    /**
     * One listener instance is attached to every player rebuildPlayer creates.
     */
    private val playerListener = EditPlayerListener(this)
    /**
     * Bumped by loadMedia and updateComposition; a suspended load compares its captured value
     * after reading and drops its result if another call bumped it meanwhile.
     */
    private var generation = 0
    /**
     * False after loadMedia and true after updateComposition; with mediaPath it tells
     * updateComposition whether the live player already shows a composition.
     */
    private var hasPlayedOnce = false
    /**
     * updateComposition compares the new pair against this and rebuilds the player when HDR mode
     * or the presence of video changes.
     */
    private var lastPlaybackState: Pair<Int, Boolean>? = null // (HDR mode, hasVideo)
    var onNextPlaying: (() -> Unit)? = null

    // True when the audio players of the composition decode at real time while scrubbing.
    @VisibleForTesting
    internal var dragsDecodeAtRealTime = false
        private set

    /**
     * Read when an error arrives rather than when the player is built, so a listener set later
     * still reaches players that already exist.
     */
    private var onSoundFailed: ((Throwable) -> Unit)? = null

    /**
     * Returns 0 without a player and clamps to Int.MAX_VALUE, so a scaled position beyond the Int
     * range cannot wrap negative.
     */
    private val currentPositionValue: Int
        get() {
            val position = ((compositionPlayer?.currentPosition ?: 0L) * playbackSpeed).toLong()
            return (if (position > Int.MAX_VALUE) Int.MAX_VALUE.toLong() else position).toInt()
        }

    val currentPosition: Int
        get() = currentPositionValue

    val duration: Int
        get() = timeline.duration

    /**
     * Buffering and ready states both count as playing when playWhenReady is set; idle, ended or a
     * missing player count as not playing.
     */
    val isPlaying: Boolean
        get() {
            val player = compositionPlayer
            return player != null &&
                player.playWhenReady &&
                player.playbackState != Player.STATE_IDLE &&
                player.playbackState != Player.STATE_ENDED
        }

    /**
     * The player is built right away, so compositionPlayer is non-null from construction until
     * detach; keeping content on reset lets a rebuild leave the last frame on screen.
     */
    init {
        setUseController(false)
        setKeepContentOnPlayerReset(true)
        rebuildPlayer()
        (videoSurfaceView as? SurfaceView)?.holder?.addCallback(SurfaceCallback(this))
    }

    /**
     * Builds a project composition and shows it, reusing the live player when possible; if no
     * player exists the composition is built and then discarded.
     */
    fun updateComposition(
        sq: RenderOptions,
        clips: ArrayList<TrackInfo?>,
        duration: Long,
        frameRate: ClipPair,
        rotation: Int,
        soundSidecars: Map<Int, SoundSidecarInfo>,
        trackTypes: Set<String>,
        soundSidecarCache: (Throwable) -> Unit
    ) {
        // Sidecar paths found for the source clips go to withTrimmed, and the segments and
        // transition entries of the result drive everything below.
        val resolved = resolveSoundSidecars(sq.clips)
        val resolvedSq = sq.withTrimmed(resolved.keys)
        val segments = resolvedSq.segments
        val trimmedClips = resolvedSq.toList(clips)

        // Keep only the transition fillers whose transition has a length
        val gapMap = LinkedHashMap<Int, SoundSidecarInfo>()
        // An index with no transition entry counts as length 0, so its filler is dropped.
        for ((index, info) in soundSidecars) {
            if ((trimmedClips.getOrNull(index)?.length ?: 0L) > 0L) {
                gapMap[index] = info
            }
        }

        // Trim each segment by its transitions (half of it unless a filler covers it) and insert fillers
        val newSegments = ArrayList<VisualEffect>()
        val newClips = ArrayList<TrackInfo?>()
        // Segment i sits between transition i-1 (before) and transition i (after). Without a
        // filler each side gives up half the transition: a 1000 ms transition trims 500 ms from
        // both neighbours. With a filler each side gives up the full 1000 ms, and the filler fills
        // the gap.
        for ((index, original) in segments.withIndex()) {
            var before = trimmedClips.getOrNull(index - 1)?.length ?: 0L
            if (!gapMap.containsKey(index - 1)) before /= 2L
            var after = trimmedClips.getOrNull(index)?.length ?: 0L
            if (!gapMap.containsKey(index)) after /= 2L
            val segment = if (before == 0L && after == 0L) {
                original
            } else {
                var end = original.endMs
                // A segment without a positive end is given one resolved from its clip before the
                // trailing trim is subtracted.
                if (end <= 0L) end = original.resolveEndMs(clips[index])
                // The trims are multiplied by the segment speed because start and end are source
                // times; at speed 2 a 500 ms trim removes 1000 ms of source.
                original.copy(
                    startMs = original.startMs + (before * original.speed).toLong(),
                    endMs = end - (after * original.speed).toLong()
                )
            }
            newSegments.add(segment)
            newClips.add(clips[index])
            // The filler goes right after its segment with the transition's length, and it
            // crossfades only when neither neighbouring segment is muted.
            val filler = gapMap[index]
            if (filler != null) {
                newSegments.add(
                    VisualEffect(
                        filler.source,
                        endMs = trimmedClips[index].length,
                        crossfade = !original.isMuted() && !segments[index + 1].isMuted()
                    )
                )
                newClips.add(filler.clip)
            }
        }
        val gapSq = resolvedSq.copy(segments = newSegments)

        // The transition list is rebuilt from the original clips; transitions count only when some
        // clip is video and some entry's kind is not NONE.
        val checkedTransitions = resolvedSq.toList(clips)
        val hasTransitions = clips.any { it != null && it.isVideo } &&
            checkedTransitions.any { it.kind != TransitionKind.NONE }

        val composition = EffectPreviewHelper.buildComposition(
            gapSq,
            newClips,
            { duration },
            false,
            frameRate,
            AudioFade(),
            true,
            sidecarPaths = trackTypes,
            hasTransitions = hasTransitions,
            onSoundFailed = soundSidecarCache,
            source = resolvedSq,
            sourceClips = clips
        )

        if (compositionPlayer != null) {
            generation++
            val hasVideo = clips.any { it != null && it.isVideo }
            val stateKey = Pair(composition.hdrMode, hasVideo)
            // The player is reused only when it already showed a composition (mediaPath null after
            // one update), is not idle, and keeps the same HDR and video state; the first update
            // after loadMedia always rebuilds.
            val rebuild = !(mediaPath == null && hasPlayedOnce) ||
                compositionPlayer?.playbackState == Player.STATE_IDLE ||
                stateKey != lastPlaybackState
            lastPlaybackState = stateKey

            // Read before playbackSpeed and the player are reset, so it reflects what was on
            // screen.
            val savedPosition = currentPositionValue

            if (rebuild) playbackCounters.count++
            mediaPath = null
            hasPlayedOnce = true
            playbackSpeed = 1f
            // The width and height of the old timeline carry over; the position supplier again
            // reads the live player.
            timeline = TimelineState(rotation, timeline.width, timeline.height, { currentPositionValue }, 0)
            if (rebuild) rebuildPlayer()

            val cp = compositionPlayer ?: return
            applySequence(composition, resolved.keys)
            // A rebuilt player is prepared and starts from its default position, while a reused
            // one seeks back to the saved position.
            if (rebuild) {
                cp.prepare()
                return
            }
            seekToPosition(savedPosition)
        }
    }

    /**
     * Rebuilds the single-file sequence with new effects or speed and keeps the on-screen
     * position; it needs a player, an applied composition, and (inside replaceSequence) a loaded
     * mediaPath.
     */
    fun refreshSequence(
        clips: ArrayList<Effect>,
        seq: SeqInfo?,
        playbackSpeed: Float,
        allowRealTimeDrags: Boolean,
        duration: TimeRange?
    ) {
        if (compositionPlayer != null && pendingSequence != null) {
            val savedPosition = currentPositionValue
            replaceSequence(clips, seq, playbackSpeed, allowRealTimeDrags, duration)
            seekToPosition(savedPosition)
        }
    }

    /**
     * Loads one file: the timeline comes straight from frameRate when given, otherwise it is read
     * from the file on the IO dispatcher. After that a fresh player is built and the file's
     * sequence prepared.
     */
    suspend fun loadMedia(
        newPath: String,
        clips: List<Effect>,
        seq: SeqInfo?,
        playbackSpeed: Float,
        allowRealTimeDrags: Boolean,
        frameRate: Int?,
        duration: TimeRange?
    ) {
        if (compositionPlayer == null) return

        generation++
        val loadGeneration = generation
        val timelineResult: TimelineState? = if (frameRate != null) {
            TimelineState(frameRate, 0, 0, { currentPositionValue }, 0)
        } else {
            withContext(Dispatchers.IO) { ScrubTimelineReader(context).read(newPath) }
        }

        // A newer load or a detach superseded this one.
        if (loadGeneration != generation || compositionPlayer == null) return

        rebuildPlayer()
        playbackCounters.count++

        if (timelineResult == null) {
            // A failed read reports the timeline still in place from before this load, and then
            // falls back to an all-zero timeline.
            onErrorListener?.onError(timeline)
        }

        timeline = timelineResult ?: TimelineState(0, 0, 0, { currentPositionValue }, 0)
        mediaPath = newPath
        // Marks this as single-file content, which forces the next updateComposition to rebuild
        // the player.
        hasPlayedOnce = false

        replaceSequence(clips, seq, playbackSpeed, allowRealTimeDrags, duration)
        compositionPlayer?.prepare()
    }

    // Maps each path that has a sound sidecar to the sidecar's URI.
    fun resolveSoundSidecars(contentUris: Collection<String>): Map<String, Uri> {
        // Without a resolver no path has a sidecar; paths whose resolver result is null are left
        // out, and repeated paths collapse into one key.
        val sidecars = soundSidecars ?: return emptyMap()
        return contentUris.mapNotNull { uriRef ->
            sidecars(uriRef)?.let { uriRef to it }
        }.toMap()
    }

    /**
     * Pending seek and scrub runnables are removed first, and the player is released and cleared
     * so later calls that need it return early.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeCallbacks(seekRunnable)
        removeCallbacks(scrubRunnable)

        // Release player resources
        compositionPlayer?.release()
        compositionPlayer = null
    }

    /**
     * Reads CompositionPlayer's private field O as a list, finds in each element its single
     * ExoPlayer-typed field, and turns off the codec operating-rate increase in that player's
     * scrubbing parameters. Any reflective or cast failure stops the loop, and
     * dragsDecodeAtRealTime ends up true only when every element was updated.
     */
    fun applyDragsDecodeRate(cp: CompositionPlayer) {
        var applied = false
        try {
            val coreAudioLoopingMedia = CompositionPlayer::class.java.getDeclaredField("O")
            coreAudioLoopingMedia.isAccessible = true
            val coreAudioSources = coreAudioLoopingMedia.get(cp) as List<*>
            for (coreAudioSource in coreAudioSources) {
                val inner = coreAudioSource!!.javaClass.declaredFields
                val playerField = inner.singleOrNull { ExoPlayer::class.java.isAssignableFrom(it.type) }
                    ?: throw NoSuchFieldException("player")
                playerField.isAccessible = true
                val realPlayer = playerField.get(coreAudioSource) as ExoPlayer
                realPlayer.setScrubbingModeParameters(
                    realPlayer.scrubbingModeParameters
                        .buildUpon()
                        .setShouldIncreaseCodecOperatingRate(false)
                        .build()
                )
            }
            applied = true
        } catch (e: ReflectiveOperationException) {
            Log.w("CompositionPlayerView", "Drags decode at Media3's rate", e)
            // The log line is written on every failure, but the report is sent only once per
            // process because the flag lives in the companion object.
            if (!reflectionWarningLogged) {
                reflectionWarningLogged = true
                ErrorReporter.report(e)
            }
        } catch (e: ClassCastException) {
            Log.w("CompositionPlayerView", "Drags decode at Media3's rate", e)
            if (!reflectionWarningLogged) {
                reflectionWarningLogged = true
                ErrorReporter.report(e)
            }
        }
        dragsDecodeAtRealTime = applied
    }

    fun setOnCompletionListener(listener: OnCompletionListener?) {
        onCompletionListener = listener
    }

    fun setOnErrorListener(listener: OnErrorListener?) {
        onErrorListener = listener
    }

    fun setOnPreparedListener(listener: OnPreparedListener?) {
        onPreparedListener = listener
    }

    fun setOnSoundFailedListener(listener: ((Throwable) -> Unit)?) {
        onSoundFailed = listener
    }

    /**
     * The decode-rate change is applied before scrubbing mode turns on, so it covers the players
     * in use from the first drag.
     */
    fun setScrubbing(scrubbing: Boolean) {
        val cp = compositionPlayer ?: return
        val wasScrubbing = cp.isScrubbingModeEnabled
        if (scrubbing) applyDragsDecodeRate(cp)
        cp.setScrubbingModeEnabled(scrubbing)
        // When scrubbing ends, the current position is sought again with scrubbing mode off.
        if (wasScrubbing && !scrubbing) cp.seekTo(cp.currentPosition)
    }

    /**
     * Builds a player with the preview media source and audio sink, or with the test hooks when
     * they are set; a null from audioSinkForTest falls back to the default sink.
     */
    fun rebuildPlayer() {
        val hadPlayer = compositionPlayer
        val builder = CompositionPlayer.Builder(context)
            .setMediaSourceFactory(
                PreviewMediaSourceFactory(Objects.requireNonNull(context)) { error ->
                    onSoundFailed?.invoke(error)
                }
            )
            .setAudioSink(
                audioSinkForTest?.invoke(context)
                    ?: DefaultAudioSink.Builder(context)
                        .setAudioOutputProvider(
                            PreviewAudioOutputProvider(AudioTrackAudioOutputProvider.Builder(context).build())
                        )
                        .build()
            )
        playerBuilderForTest?.invoke(builder)
        val new = builder.build()
        new.addListener(playerListener)
        compositionPlayer = new
        // The new player holds no composition yet.
        trackTypes = null
        player = new
        // The old player is released only after the view has switched to the new one.
        hadPlayer?.release()
    }

    // Sets the composition on the live player when that is safe, else rebuilds the player for it.
    fun applySequence(sq: Composition, z0: Set<String>) {
        // The composition is set in place when the player has no error and either is fresh, keeps
        // the same sidecar set, or is idle. Otherwise the player is rebuilt.
        val player = compositionPlayer ?: return

        val previous = trackTypes
        trackTypes = z0
        if (player.playerError == null &&
            (previous == null || previous == z0 || player.playbackState == Player.STATE_IDLE)
        ) {
            pendingSequence = sq
            player.setComposition(sq)
            applyDragsDecodeRate(player)
            return
        }
        replaceSequenceWith(sq)
        // replaceSequenceWith rebuilds the player, which clears trackTypes, so the sidecar set is
        // stored again here.
        trackTypes = z0
    }

    /**
     * Position and playWhenReady are read from the old player before rebuildPlayer releases it, so
     * the new player resumes in raw player milliseconds without speed scaling.
     */
    fun replaceSequenceWith(newComposition: Composition) {
        val old = compositionPlayer ?: return
        val currentPosition: Long = old.currentPosition
        val playWhenReady = old.playWhenReady
        rebuildPlayer()
        val cp = compositionPlayer ?: return
        pendingSequence = newComposition
        cp.setComposition(newComposition)
        applyDragsDecodeRate(cp)
        cp.prepare()
        cp.seekTo(currentPosition)
        cp.playWhenReady = playWhenReady
    }

    fun seekToPosition(positionMs: Int) {
        val cp = compositionPlayer ?: return
        // Converts timeline time to player time: 3000 ms at speed 2 seeks the player to 1500 ms.
        cp.seekTo((positionMs / playbackSpeed).toLong())
    }

    /**
     * Builds the single-file composition: the main clip, or a gap when it is muted, plus overlay
     * and audio sequences when seq is given, all timed in player milliseconds.
     */
    fun replaceSequence(
        allClips: List<Effect>,
        seq: SeqInfo?,
        rate: Float,
        allowBackward: Boolean,
        trim: TimeRange?
    ) {
        val mediaPath = mediaPath ?: return
        playbackSpeed = rate
        // Clamping the duration to at least 1 keeps the later coerceIn(1, duration) range valid
        // when the timeline length is 0.
        val duration = timeline.duration.toLong().coerceAtLeast(1L)
        val trimStart = trim?.startMs?.coerceAtLeast(0L) ?: 0L
        val trimEnd = trim?.endMs?.coerceIn(1L, duration) ?: duration

        val trimDuration = when {
            seq != null -> {
                val startPos = seq.startMs
                // seq.endMs counts only when it is within [1, duration); otherwise the full
                // duration is used.
                val endPos = if (seq.endMs in 1 until duration) seq.endMs else duration
                FrameMath.compute(startPos, endPos, rate, duration) + trimStart
            }
            else -> 0L
        }

        // Example: seq.startMs 4000 at rate 2 gives an audio offset of 2000 ms.
        val adjustedAudioOffset = seq?.let { (it.startMs / rate).toLong() } ?: 0L
        val keyframes = seq?.volumeKeyframes
        val envelope = if (seq != null && keyframes != null) {
            KeyframedAudioTransform(keyframes, -adjustedAudioOffset, trimDuration - trimStart, seq.settings.volumeCurve)
        } else {
            null
        }
        // Example: trimEnd 10000, rate 2 and trimStart 0 give 5000 ms, the length every side
        // sequence is built to.
        val adjustedDuration = (trimEnd / rate).toLong() + trimStart

        val mainSequence: EditedMediaItemSequence
        if ((seq?.mutedSources ?: emptySet()).contains(mediaPath)) {
            // The clip itself is left out; a gap keeps the timeline length.
            val sequenceBuilder = EditedMediaItemSequence.Builder(setOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO))
            // The gap length is converted from milliseconds to the microseconds Media3 expects.
            sequenceBuilder.addGap(adjustedDuration * 1000L)
            mainSequence = sequenceBuilder.build()
        } else {
            val sequenceBuilder = EditedMediaItemSequence.Builder(setOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO))
            val uri = if (mediaPath.startsWith("content://")) Uri.parse(mediaPath) else Uri.fromFile(File(mediaPath))
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setEndPositionMs(trimEnd)
                        .build()
                )
                .build()
            val itemBuilder = EditedMediaItem.Builder(mediaItem)
            itemBuilder.setDurationUs(trimEnd * 1000L)
            // Audio is dropped when seq marks the sound REMOVED or when the rate is above 4.
            itemBuilder.setRemoveAudio(seq?.sound == VideoSound.REMOVED || rate > 4f)
            var fade: AudioFade? = null
            if (seq != null) {
                fade = seq.settings.fade
            }
            // The envelope runs before the fade, and whichever of the two is null is skipped.
            val audioProcessors = listOfNotNull<AudioTransform>(envelope, fade).map { AudioTransformProcessor(it) }
            itemBuilder.setEffects(Effects(audioProcessors, allClips))
            EffectPreviewHelper.applySpeed(itemBuilder, rate, allowBackward)
            sequenceBuilder.addItem(itemBuilder.build())
            if (trimStart > 0L) {
                sequenceBuilder.addGap(trimStart * 1000L)
            }
            mainSequence = sequenceBuilder.build()
        }

        // Without seq only the main sequence plays; otherwise the main sequence comes first, null
        // overlay sequences are dropped, and the effect sequences follow.
        val composition = if (seq == null) {
            Composition.Builder(mainSequence).build()
        } else {
            val trackTypes = seq.mutedSources
            val primary = EffectPreviewHelper.buildClipSequence(
                EffectPreviewHelper.offsetItems(trimDuration, seq.primaryOverlays),
                adjustedAudioOffset,
                adjustedDuration,
                trackTypes,
                false
            ) { seq.primaryOverlays }
            val secondary = EffectPreviewHelper.buildClipSequence(
                EffectPreviewHelper.offsetItems(trimDuration, seq.secondaryOverlays),
                adjustedAudioOffset,
                adjustedDuration,
                trackTypes,
                false
            ) { seq.secondaryOverlays }
            val effectSequences = EffectPreviewHelper.buildEffectList(
                seq.audioTracks,
                trimDuration,
                adjustedAudioOffset,
                adjustedDuration,
                trackTypes,
                seq.settings.audioCurve,
                false
            )
            Composition.Builder(listOfNotNull(mainSequence, primary, secondary) + effectSequences).build()
        }
        // The sidecar set for this one path decides in applySequence whether the live player can
        // be reused.
        applySequence(composition, resolveSoundSidecars(listOf(mediaPath)).keys)
    }

    /**
     * These hooks are static, so a value set by a test applies to every player that any instance
     * builds.
     */
    companion object {

        // Tests use this to adjust the player builder before the player is built.
        @JvmStatic
        var playerBuilderForTest: ((CompositionPlayer.Builder) -> Unit)? = null

        // Tests use this to replace the player's default audio sink.
        @JvmStatic
        var audioSinkForTest: ((Context) -> AudioSink?)? = null

        private var reflectionWarningLogged = false
    }
}
