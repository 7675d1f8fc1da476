/*
 * Shows media3 compositions in a PlayerView without a controller, in two modes. One mode loads a
 * single source and trims it, speeds it up and layers overlays on it (loadPreviewComposition, then
 * prepareComposition); the other builds a multi-clip timeline with transition clips
 * (rebuildComposition). Both modes may replace the CompositionPlayer through createPlayer and then
 * raise updateCounter.versionCode. Positions given to callers are the player's N() times
 * playbackSpeed, and seekPlayerTo divides by that speed, so the two are inverses. loadGeneration
 * is shared by the load and the rebuild so that the later call wins, and sourcePath marks
 * single-source mode.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import androidx.media3.common.C
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.transformer.Composition
import androidx.media3.transformer.CompositionPlayer
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.ui.PlayerView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompositionVideoView(context: Context) : PlayerView(context) {
    var onNextPlaying: (() -> Int)? = null
    private val updateCounter = UpdateCounter()
    /**
     * Zeroed state used until a load or rebuild replaces it; the lambda reads the live scaled
     * position on each call rather than a snapshot.
     */
    private var currentFrameState = FrameState(0, 0, 0, { getCurrentPositionValue() }, 0)
    private val progressUpdater = PlaybackProgressRunnable(this)
    private val playerListener = PlayerListener(this)
    private var player: CompositionPlayer? = null
    private var preparedListener: PreparedListener? = null
    private var completionListener: CompletionListener? = null
    private var errorListener: ErrorListener? = null
    private var playbackSpeed = 1f
    /**
     * Set by loadPreviewComposition and cleared by rebuildComposition; while it is null,
     * prepareComposition returns at once, so single-source updates do nothing in timeline mode.
     */
    private var sourcePath: String? = null
    private var compositionSource: Composition? = null
    val currentPosition: Int get() = getCurrentPositionValue()
    val duration: Int get() = currentFrameState.duration

    init {
        setUseController(false)
        // Keeps the last frame on screen while createPlayer swaps players.
        setKeepContentOnPlayerReset(true)
        createPlayer()
        (getVideoSurfaceView() as? SurfaceView)?.holder?.addCallback(SurfaceChangeListener(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes pending progressUpdater posts, then releases the player; with player null, later
        // updateCompositionPreservingPosition and loadPreviewComposition calls return early.
        removeCallbacks(progressUpdater)
        player?.release()
        player = null
    }

    private fun getCurrentPositionValue(): Int {
        // N() = 2000 at speed 2 gives 4000; a null player gives 0, and results above Int.MAX_VALUE
        // are clamped.
        return (((player?.N() ?: 0L) * playbackSpeed).toLong().coerceAtMost(Int.MAX_VALUE.toLong())).toInt()
    }

    fun isPlaybackActive(): Boolean = player?.run { h() && v() != 1 && v() != 4 } == true

    /**
     * The new player gets the shared listener and is attached before the old one is released, so
     * the view is never left without a player.
     */
    fun createPlayer() {
        val oldPlayer = player
        val p = CompositionPlayer.Builder(context).build()
        p.addListener(playerListener)
        player = p
        setPlayer(p)
        oldPlayer?.release()
    }

    fun setOnCompletionListener(l: CompletionListener?) { completionListener = l }
    fun setOnErrorListener(l: ErrorListener?) { errorListener = l }
    fun setOnPreparedListener(l: PreparedListener?) { preparedListener = l }
    fun setScrubbing(enabled: Boolean) { player?.setScrubbingModeEnabled(enabled) }

    fun seekPlayerTo(i: Int) {
        // Seeking to 4000 at speed 2 passes 2000 to b0.
        player?.b0(5, (i / playbackSpeed).toLong())
    }

    /**
     * Needs sourcePath and currentFrameState to be set first, as loadPreviewComposition does, and
     * hands the built composition to the current player without replacing it.
     */
    fun prepareComposition(videoEffects: List<Effect>, wb: PlaybackSpec?, speedMultiplier: Float, isTextClip: Boolean) {
        val path = sourcePath ?: return
        // Stored first so that later position reads and seeks use the new multiplier.
        playbackSpeed = speedMultiplier
        val totalDuration = currentFrameState.duration.toLong()
        // At least 1 ms, so a zero duration still gives a positive clip length.
        val originalDuration = kotlin.math.max(1L, totalDuration)
        val trimDuration = if (wb != null) {
            // endMs is used only inside [1, originalDuration): with 10000, endMs 8000 passes 8000,
            // while 0 or 12000 falls back to 10000.
            val candidateEntryDuration = if (1L <= wb.endMs && wb.endMs < originalDuration) wb.endMs else null
            TimeUtils.computeClip(wb.startMs, candidateEntryDuration ?: originalDuration, speedMultiplier, originalDuration)
        } else 0L
        // Start in output time: startMs 3000 at speed 2 gives 1500, and the alpha provider is
        // shifted back by that amount.
        val adjustedStartTime = (((if (wb != null) wb.startMs else 0L).toFloat() / speedMultiplier).toLong())
        val videoAlphaProvider = wb?.let {
            val provider = it.alphaKeys
            if (provider != null) SegmentAlphaProvider(provider, -adjustedStartTime, trimDuration, it.extras.settleSpring) else null
        }

        val isProjectSource = wb?.hiddenSources.orEmpty().contains(path)
        val tracks2: EditedMediaItemSequence = if (isProjectSource) {
            // Only a gap of the clip's length is played for these sources
            val mediaSpec = EditedMediaItemSequence.Builder(setOf(C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO))
            // 10000 ms at speed 2 gives 5000 ms, which is 5,000,000 µs.
            mediaSpec.addGap((originalDuration / speedMultiplier).toLong() * 1000)
            mediaSpec.build()
        } else {
            val uri = if (path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
            val item = MediaItem.Builder()
                .setUri(uri)
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder().setEndPositionMs(originalDuration).build()
                )
                .build()
            val editableClip = EditedMediaItem.Builder(item)
            editableClip.setDurationUs(originalDuration * 1000)
            // Audio is dropped when the spec marks it removed or the speed exceeds 4x.
            editableClip.setRemoveAudio(wb?.sound == VideoSound.REMOVED || speedMultiplier > 4f)
            val metaBundleEntry = if (wb == null || wb.extras == null) null else wb.extras.speedCurve
            val speedCurve = listOfNotNull(videoAlphaProvider, metaBundleEntry)
            // The alpha provider and speed curve, where present, become audio processors;
            // videoEffects are passed unchanged as the video effects.
            editableClip.setEffects(Effects(speedCurve.map { AudioProcessorAdapter(it) }, videoEffects))
            PreviewBuilder.applySpeed(editableClip, speedMultiplier, isTextClip)
            EditedMediaItemSequence.withAudioAndVideoFrom(listOf(editableClip.build()))
        }

        val composition = if (wb == null) {
            Composition.Builder(tracks2).build()
        } else {
            val effects = wb.hiddenSources
            val duration = (originalDuration / speedMultiplier).toLong()
            // Primary and secondary layers are trimmed to trimDuration and placed from
            // adjustedStartTime over the sped-up duration; listOfNotNull below drops any that are
            // absent.
            val tracks3 = PreviewBuilder.buildLayerSequence(PreviewBuilder.trimLayers(wb.primaryLayers, trimDuration), adjustedStartTime, duration, effects, ItemMapper(wb, 0))
            val tracks4 = PreviewBuilder.buildLayerSequence(PreviewBuilder.trimLayers(wb.secondaryLayers, trimDuration), adjustedStartTime, duration, effects, ItemMapper(wb, 1))
            val tracks5 = PreviewBuilder.buildLayerSequences(wb.extraLayers, trimDuration, adjustedStartTime, duration, effects, wb.extras.overlaySpring)
            Composition.Builder(listOfNotNull(tracks2, tracks3, tracks4) + tracks5).build()
        }

        compositionSource = composition
        player?.setComposition(composition)
    }

    fun updateCompositionPreservingPosition(videoEffects: ArrayList<Effect>, params: PlaybackSpec?, speedMultiplier: Float, isTextClip: Boolean) {
        if (player == null) return
        // Read before prepareComposition changes the speed, so 4000 at 2x re-prepared at 4x seeks
        // with 1000.
        val position = getCurrentPositionValue()
        prepareComposition(videoEffects, params, speedMultiplier, isTextClip)
        seekPlayerTo(position)
    }

    suspend fun loadPreviewComposition(path: String, videoEffects: List<Effect>, params: PlaybackSpec?, speedMultiplier: Float, isTextClip: Boolean, previewResolution: Int?) {
        if (player == null) return
        // A later load or rebuildComposition raises loadGeneration, so this call then discards its
        // result after the IO read.
        val myGeneration = ++loadGeneration
        // With previewResolution given no file is read; otherwise readFrameState runs on the IO
        // dispatcher.
        val state =
            if (previewResolution != null) FrameState(previewResolution, 0, 0, { getCurrentPositionValue() }, 0)
            else withContext(Dispatchers.IO) { readFrameState(this@CompositionVideoView, path) }
        // A newer load or a released player makes this result stale
        if (myGeneration != loadGeneration || player == null) return

        // Every load gets a fresh player.
        createPlayer()
        updateCounter.versionCode++

        if (state == null) errorListener?.showCantPlayOrFinish(currentFrameState)
        currentFrameState = state ?: FrameState(0, 0, 0, { getCurrentPositionValue() }, 0)

        // Must precede prepareComposition, which returns early without a source path.
        sourcePath = path
        isFirstUpdate = false
        prepareComposition(videoEffects, params, speedMultiplier, isTextClip)
        player?.b()
    }

    /**
     * Raised by each load and each rebuild that has a player; a load compares it against its own
     * copy.
     */
    private var loadGeneration = 0
    /**
     * False after construction or a load, and true after a rebuild; while it is false, the next
     * rebuild always creates a new player.
     */
    private var isFirstUpdate = false
    /**
     * The HDR mode and overlay presence of the last rebuild; a change forces a new player.
     */
    private var lastPlaybackState: Pair<Int, Boolean>? = null

    /**
     * Trims each frame by its adjacent edges and inserts a clip for each kept transition. It then
     * builds the composition and either reuses the player with a seek back, or creates a new
     * player.
     */
    fun rebuildComposition(frameList: FrameList, tracks: ArrayList<TrackHolder?>, activeClipIndex: Long, style: TextMeasure, activeTrackIndex: Int, trackIndexMap: Map<Int, TransitionClip>, activeTracks: Set<Int>, layoutId: ValueMapper) {
        val speedCurve = FixedSpeedCurve()
        val frames: List<EdgeFrame> = frameList.frames
        val edges: List<ClipEdge> = frameList.edges(tracks)

        val newTrackIndexMap = LinkedHashMap<Int, TransitionClip>()
        // Only transitions whose edge at the same index has a positive duration are kept; the
        // others are trimmed as if no clip existed.
        trackIndexMap.forEach { (layerIndex, transition) ->
            val metaEdge = edges.getOrNull(layerIndex)
            if ((metaEdge?.duration() ?: 0L) > 0L) newTrackIndexMap[layerIndex] = transition
        }

        val tracks1 = ArrayList<EdgeFrame>()
        val tracks2 = ArrayList<TrackHolder?>()

        // Each frame is trimmed by its neighbouring transitions, by half when no transition clip sits between
        for ((n, frame) in frames.withIndex()) {
            val previousMetaEdge = edges.getOrNull(n - 1)
            var previous = previousMetaEdge?.duration() ?: 0L
            // A 1000 ms edge without a clip takes 500 ms off each neighbour; with a clip, each
            // neighbour loses 1000 ms.
            if (n - 1 !in newTrackIndexMap) previous /= 2

            val nextMetaEdge = edges.getOrNull(n)
            var next = nextMetaEdge?.duration() ?: 0L
            if (n !in newTrackIndexMap) next /= 2

            val item = if (previous != 0L || next != 0L) {
                var end = frame.trimEnd
                if (end <= 0L) end = frame.resolveEnd(tracks[n])
                // Trims are scaled by the frame's speed: 500 ms at speed 2 moves trimStart by
                // 1000. A trimEnd of 0 or less is first resolved from the track.
                frame.copy(trimStart = frame.trimStart + (previous * frame.speed).toLong(), trimEnd = end - (next * frame.speed).toLong())
            } else frame

            tracks1.add(item)
            // Both lists grow together, so each frame or transition clip keeps its track at the
            // same index.
            tracks2.add(tracks[n])
            val transition = newTrackIndexMap[n]
            if (transition != null) {
                // Lasts the edge's duration and is audible only if both joined frames are unmuted;
                // reading frames[n + 1] requires a following frame.
                tracks1.add(EdgeFrame(transition.source, trimEnd = edges[n].duration(), audible = !frame.isMuted() && !frames[n + 1].isMuted()))
                tracks2.add(transition.track)
            }
        }

        val state = FrameList(tracks1, frameList.settings, frameList.isLooping, emptyList(), frameList.isReversed)
        val effectEdges = frameList.edges(tracks)
        // Needs some non-null overlay track and some edge of the original list whose kind is not
        // NONE.
        val hasTransitionEffects = tracks.isNotEmpty() && tracks.any { it != null && it.isOverlay } &&
            effectEdges.isNotEmpty() && effectEdges.any { it.type != EdgeKind.NONE }

        val composition: Composition = PreviewBuilder.buildComposition(
            state, tracks2, { activeClipIndex }, false, style, speedCurve, true,
            activeTracks = activeTracks,
            hasTransitionEffects = hasTransitionEffects,
            layoutMapper = layoutId,
            sourceFrames = frameList,
            sourceTracks = tracks,
        )

        if (player != null) {
            loadGeneration++
            val videoFormat = Pair(composition.hdrMode, tracks.isNotEmpty() && tracks.any { it != null && it.isOverlay })
            // A new player is made when leaving single-source mode, on the first rebuild after
            // construction or a load, when v() is 1, or when the HDR mode or overlay presence
            // changed.
            val isPreview = sourcePath != null || !isFirstUpdate || player?.v() == 1 || videoFormat != lastPlaybackState
            lastPlaybackState = videoFormat
            // Captured under the old playbackSpeed; after the reset to 1, the seek passes it
            // unchanged.
            val position = getCurrentPositionValue()
            if (isPreview) updateCounter.versionCode++
            sourcePath = null
            isFirstUpdate = true
            playbackSpeed = 1f
            val oldState = currentFrameState
            currentFrameState = FrameState(activeTrackIndex, oldState.width, oldState.height, { getCurrentPositionValue() }, 0)
            if (isPreview) createPlayer()
            player?.let {
                compositionSource = composition
                it.setComposition(composition)
                // A reused player seeks back to the captured position; a new player gets b()
                // instead.
                if (isPreview) {
                    it.b()
                } else {
                    seekPlayerTo(position)
                }
            }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
