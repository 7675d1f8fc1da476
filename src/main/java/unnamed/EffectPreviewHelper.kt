/*
 * Builds media compositions for exporting and previewing edited video, and also hosts several
 * small interface implementations whose behavior is picked by a tag byte. The main path starts in
 * buildComposition, which turns a project's clips, titles, still images and music, extra and
 * overlay audio tracks into a main video sequence plus audio sequences. buildFrameComposition
 * reuses that result and splits the main clips into two alternating lanes so transitions can
 * overlap. buildTrimmedSequence and transcodeToFile cut a short window around one transition and
 * encode it to a file. Companion helpers create clipped media items, pack audio tracks into lanes,
 * turn clip transforms into GPU effects and read single frames from images or videos. Other
 * members write and read a preference map as protocol buffers, capture a graphics layer into a
 * bitmap and build support email text.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.Image
import android.media.ImageReader
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

/**
 * The tag byte is the only per-instance state; toString and provideBackgroundExecutor branch on
 * it, and the companion keeps one shared instance per tag value.
 */
class EffectPreviewHelper(@JvmField val tag: Byte) :
    StoreSerializer,
    CompositionDisposalStrategy,
    EventListener,
    SampleTimeSource,
    LayerSnapshotter,
    CoroutineContextKey,
    DispatcherComponentFactory,
    EmptyArraySource,
    WebViewProviderSource,
    DrawablePreviewContent,
    CodepointTransform,
    TaskFactory2 {

    /**
     * Encodes a short preview of the transition that follows clip `index` into `output` and
     * suspends until the transformer reports completion through the deferred. Only project paths
     * that uriFor can resolve take part, and the asset loader later looks each path up in that
     * same map. Whatever the completion listener completes the deferred with is returned.
     */
    suspend fun transcodeToFile(
        context: Context,
        project: RenderOptions,
        infos: ArrayList<MediaInfo?>,
        index: Int,
        output: File,
        fullQuality: Boolean,
        titleRenders: (TitleCard) -> TitleRender,
        uriFor: (String) -> Uri?
    ): Any? {
        // A path for which uriFor returns null is dropped here, so the mapped project and the
        // asset loader both see only resolvable paths.
        val entries = ArrayList<Pair<String, Uri>>()
        for (path in ProjectPaths.paths(project)) {
            val uri = uriFor(path)
            val entry = if (uri != null) Pair(path, uri) else null
            if (entry != null) {
                entries.add(entry)
            }
        }
        // toMap keeps the last URI when a path appears twice, so repeated paths share one entry.
        val uris = entries.toMap()
        // The project is rewritten against the resolved key set, so the composition refers only to
        // paths the asset loader below can map to a URI.
        val mappedProject = ProjectPaths.withPaths(project, uris.keys)
        val completion = CompletableDeferred<Any?>()
        val transformerBuilder = TransformerBuilder(context)
        // Each MIME type is normalized first and then checked, so a changed constant fails at
        // checkArgument before any encoding starts.
        val videoMime = MimeTypeHelpers.normalize("video/avc")
        Checks.checkArgument(MimeTypeHelpers.isVideo(videoMime), "Not a video MIME type: %s", videoMime)
        transformerBuilder.videoMimeType = videoMime
        val audioMime = MimeTypeHelpers.normalize("audio/mp4a-latm")
        Checks.checkArgument(MimeTypeHelpers.isAudio(audioMime), "Not an audio MIME type: %s", audioMime)
        transformerBuilder.audioMimeType = audioMime
        // The loader receives the map's get function, so a path missing from the map reaches the
        // loader as null.
        transformerBuilder.assetLoaderFactory = AssetLoaders.create(context, uris::get)
        // This listener is the only thing that completes `completion`, and the await below depends
        // on it.
        transformerBuilder.listeners.add(CompletionListener(completion))
        val transformer = transformerBuilder.build()
        try {
            val previewHelper = PREVIEW_KIND_15
            // Full quality keeps just the transition length (no padding) at a 720 size limit.
            // Otherwise 500 ms of padding is added and the limit drops to 360. For example, a 1000
            // ms transition gives a 1500 ms window in the low-quality case.
            val composition = if (fullQuality) {
                previewHelper.buildTrimmedSequence(mappedProject, infos, index, 0L, 720, titleRenders)
            } else {
                previewHelper.buildTrimmedSequence(mappedProject, infos, index, 500L, 360, titleRenders)
            }
            transformer.start(composition, output.path)
            // Suspends until the listener completes the deferred. If the coroutine is cancelled
            // here, the finally block still runs.
            return completion.await()
        } finally {
            // Cancelling only while the deferred is still open stops an encode that was abandoned
            // by cancellation or by an exception from start, and leaves a finished encode alone.
            if (!completion.isCompleted) {
                transformer.cancel()
            }
        }
    }

    /**
     * Runs `work` on the IO dispatcher and returns its result. The task records a loaded value in
     * `loaded`, so that if cancellation arrives after loading, `release` can be given that value
     * instead of it being dropped.
     */
    suspend fun runOnBackground(release: ContextBoundAction, work: () -> Any?): Any? {
        val loaded = CancelHolder()
        try {
            // NonCancellable lets the loading block run to the end. withContext can still throw
            // CancellationException on return when the caller was cancelled meanwhile, which is
            // the case the catch handles.
            return withContext(Dispatchers.IO + NonCancellable, BackgroundCallTask(work, loaded, null, 1))
        } catch (e: CancellationException) {
            // A value that was already loaded is handed back for release before the cancellation goes on.
            val box = loaded.value as ValueBox?
            if (box != null) {
                // The box separates "nothing loaded" (null box) from a loaded value that may
                // itself be null.
                val value = box.value
                // Release also runs on IO under NonCancellable so it completes even though the
                // caller is already cancelled.
                withContext(Dispatchers.IO + NonCancellable, BackgroundCallTask(release, value, null, 2))
            }
            // The original cancellation is rethrown after the release, so callers still see it.
            throw e
        }
    }

    /**
     * Decodes the content at `uri` through UriLoadTask and hands the result to onLoaded, with a
     * release action bound to the application context for values loaded after a cancellation.
     */
    suspend fun decodeFromUri(context: Context, uri: Uri, mimeType: String?, onLoaded: (Any?) -> Any?): Any? {
        val release = MappingFunction(2)
        val task = UriLoadTask(context, uri, mimeType, onLoaded, 1)
        // Only the application context is captured by the release action, not the passed context.
        val applicationContext = context.applicationContext
        return runOnBackground(ContextBoundAction(applicationContext, release, 17), task)
    }

    /**
     * Builds a composition in which overlapping transitions are possible. buildComposition first
     * produces the clips, then the main clips are spread over two lanes with computed start and
     * end times, transition shader effects and audio cross-fades are added, and an optional
     * frame-rate sequence is placed in front. A custom compositor built from the renderer merges
     * the lanes at the output size.
     */
    fun buildFrameComposition(
        project: RenderOptions,
        infos: List<MediaInfo?>,
        transitions: List<Transition>,
        durationOf: (String) -> Long,
        effects: EffectRegistry,
        size: Pair<Int, Int>?,
        compositionEffects: List<Any?>,
        titleRenders: (TitleCard) -> TitleRender
    ): VideoComposition {
        // There is one duration per clip, in milliseconds. The renderer's start, end and lane
        // arrays are indexed the same way.
        val durations = project.clipDurations(infos)
        val clips = project.clips
        val settings = project.settings
        val tailMs = settings.tailMs
        val renderer = EffectRenderer()
        renderer.transitions = transitions
        renderer.tailMs = tailMs
        renderer.startsUs = LongArray(durations.size)
        renderer.endsUs = LongArray(durations.size)
        renderer.lanes = IntArray(durations.size)
        // Each clip goes to lane 0 or 1; a transition with a length moves the clip before it to the other lane.
        for (i in durations.size - 2 downTo 0) {
            val lanes = renderer.lanes as IntArray
            val transition = (renderer.transitions as List<*>).getOrNull(i) as Transition?
            val overlapMs = transition?.durationMs() ?: 0L
            val nextLanes = renderer.lanes as IntArray
            // The last clip always stays on lane 0, and the loop walks backwards from it. With
            // transitions [500 ms, 0] over three clips: i=1 has no overlap, so
            // lanes[1]=lanes[2]=0; i=0 has overlap, so lanes[0]=1-0=1. The result is lanes
            // [1,0,0], so the overlapping pair sits on different lanes.
            lanes[i] = if (overlapMs > 0L) 1 - nextLanes[i + 1] else nextLanes[i + 1]
        }
        var cursorUs = 0L
        for ((i, duration) in durations.withIndex()) {
            (renderer.startsUs as LongArray)[i] = cursorUs
            // Each clip starts where the previous clip ended, minus the previous transition's
            // overlap. With durations [3000, 2000, 4000] ms and transitions [500, 0]: starts 0,
            // 2500000 and 4500000 us; ends 3000000, 4500000 and 8500000 us.
            val endUs = duration * 1000L + cursorUs
            (renderer.endsUs as LongArray)[i] = endUs
            val transition = (renderer.transitions as List<*>).getOrNull(i) as Transition?
            cursorUs = endUs - (transition?.durationMs() ?: 0L) * 1000L
        }
        val startsUs = renderer.startsUs as LongArray
        // The overlapped start times are passed in so that titles and still images line up with
        // lane timing. Frame-rate limiting and tail padding are turned off here because this
        // method handles both itself.
        val sequences = buildComposition(
            project, infos, durationOf, false, effects, null, true, size, startsUs,
            limitFrameRate = false,
            titleRenders = titleRenders,
            addTailPadding = false
        ).sequences
        // When no size is given, the project's own output size is used. That size must then exist,
        // or the !! throws.
        val outputSize = size ?: OutputSizing.outputSize(project, OutputSizing.sourceSize(project, infos))!!
        val width = outputSize.first
        val height = outputSize.second
        // Only the first sequence (the main video) is split into lanes; the remaining sequences
        // are appended unchanged further down.
        val mainItems = sequences[0].items
        // Each clip keeps its own video effects, followed by an incoming transition effect (from
        // transition i-1) and an outgoing one (from transition i), with times in microseconds.
        var laneEffects: List<List<Any?>> = mainItems.mapIndexed { i, item ->
            val videoEffects = (item as EditedItem).effects.videoEffects
            val lanes = renderer.lanes as IntArray
            val incoming = transitions.getOrNull(i - 1)
            val inEffect = if (incoming != null) {
                // The incoming effect is timed from this clip's own start, which is exactly where
                // the preceding overlap begins.
                RenderHelpers.transitionEffect(incoming.type, true, lanes[i] == 0, startsUs[i], incoming.durationMs() * 1000L)
            } else {
                null
            }
            val outgoing = transitions.getOrNull(i)
            videoEffects + listOfNotNull(
                inEffect,
                if (outgoing != null) {
                    // The outgoing effect is timed from the next clip's start, which equals this
                    // clip's end minus the overlap. This index is only reached when transition i
                    // exists, and then a next clip exists too.
                    RenderHelpers.transitionEffect(outgoing.type, false, lanes[i] == 0, startsUs[i + 1], outgoing.durationMs() * 1000L)
                } else {
                    null
                }
            )
        }
        if (!transitions.isEmpty() && transitions.any { it.type == TransitionType.WIPE }) {
            // Wipes need the same number of effects on every clip, so shorter lists get pass-through shaders.
            val maxCount = laneEffects.maxOf { it.size }
            laneEffects = laneEffects.map { list ->
                val missing = maxCount - list.size
                // For example, effect lists of sizes [3, 5, 4] get 2, 0 and 1 pass-through
                // shaders, so every list ends with 5 entries.
                val padding = ArrayList<Any?>(missing)
                for (k in 0 until missing) {
                    padding.add(
                        TimedShaderEffect(
                            0L,
                            1L,
                            "\n    #ifdef GL_FRAGMENT_PRECISION_HIGH\n    precision highp float;\n    #else\n    precision mediump float;\n    #endif\n    uniform sampler2D uTexSampler;\n    uniform float uProgress;\n    varying vec2 vUv;\n\n    void main() { gl_FragColor = texture2D(uTexSampler, vUv); }\n"
                        )
                    )
                }
                list + padding
            }
        }
        // Audio cross-fades follow the same transitions as the video. Fade times are relative to
        // the clip's own start.
        val rebuilt = mainItems.mapIndexed { i, item ->
            val edited = item as EditedItem
            val builder = edited.buildUpon()
            val audioEffects = edited.effects.audioEffects
            val fadeInUs = (transitions.getOrNull(i - 1)?.durationMs() ?: 0L) * 1000L
            val fadeOutUs = (transitions.getOrNull(i)?.durationMs() ?: 0L) * 1000L
            val fade = if (fadeInUs == 0L && fadeOutUs == 0L) {
                null
            } else {
                val fades = FadeBuilder(7)
                if (fadeInUs > 0L) {
                    // The fade-in starts at the clip's start and lasts the whole incoming overlap.
                    fades.addFade(0L, fadeInUs, GainAutomation.FADE_IN)
                }
                if (fadeOutUs > 0L) {
                    // For a clip from 0 to 3000000 us with a 500 ms outgoing transition, the
                    // fade-out starts at 2500000 us and lasts 500000 us, so it ends exactly at the
                    // clip's end.
                    fades.addFade((renderer.endsUs as LongArray)[i] - startsUs[i] - fadeOutUs, fadeOutUs, GainAutomation.FADE_OUT)
                }
                AudioTransformProcessor(GainAutomation(fades.ranges as GainRangeMap))
            }
            // This replaces the item's effects: the audio list gains the fade, and the video list
            // is the lane list built above, padded if any wipe is present.
            builder.effects = MediaEffects(audioEffects + listOfNotNull(fade), laneEffects[i])
            EditedItem(builder)
        }
        // Per clip, false means the lane must not carry audio. Disabled audio gives false, a
        // forced track gives true, and otherwise audio is assumed unless the media info is known
        // and reports no audio.
        val audioFlags = clips.mapIndexed { i, clip ->
            if (clip.hasAudioEnabled()) {
                if (!clip.forceAudioTrack) {
                    val info = infos[i]
                    !(info != null && !info.hasAudio)
                } else {
                    true
                }
            } else {
                false
            }
        }
        val frameRate = settings.frameRate
        // The effective source rate is frame rate times speed. A clip without media info counts as
        // 0, meaning unknown.
        val rates = clips.indices.map { i ->
            (infos.getOrNull(i)?.frameRate ?: 0.0) * clips[i].speed
        }
        var maxRate = 0.0
        // With a project frame rate set and any unknown rate, the maximum is treated as unbounded,
        // so the cap below comes from the project rate and 60.
        if (frameRate != null && !rates.isEmpty() && rates.any { it <= 0.0 }) {
            maxRate = Double.MAX_VALUE
        } else {
            val highest = rates.maxOrNull()
            if (highest != null) {
                maxRate = highest
            }
        }
        // The target is the smallest of 60, the project rate (60 when unset) and the rounded-up
        // source maximum. For example, rates [30, 48] with no project rate give min(60, 60, 48) =
        // 48.
        var targetRate: Int? = Math.min(60, Math.min(frameRate ?: 60, Math.ceil(Math.min(maxRate, 60.0)).toInt()))
        // No rate sequence is added when the fastest source is at most 30.5 fps and does not
        // exceed the project rate. For example, rates [24, 30] with no project rate give null,
        // while rate 30 with project rate 24 keeps 24.
        if (!(maxRate > 30.5) && (frameRate == null || !(maxRate > frameRate))) {
            targetRate = null
        }
        val rateSequence: TrackSequence?
        if (targetRate != null) {
            // The rate sequence is a single image item lasting the whole timeline. It carries only
            // the target frame rate, and its track type set matches the video-only set used
            // elsewhere.
            val durationUs = renderer.totalDurationUs()
            val rateBuilder = TrackSequenceBuilder(setOf(2))
            val itemBuilder = MediaItemBuilder()
            itemBuilder.uri = Uri.parse("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
            itemBuilder.mimeType = "image/png"
            itemBuilder.setImageDurationMs(durationUs / 1000L)
            val builder = EditedItemBuilder(itemBuilder.build())
            builder.setDurationUs(durationUs)
            Checks.checkArgument(targetRate > 0)
            builder.frameRate = targetRate
            (rateBuilder.items as ListAccumulator).add(EditedItem(builder))
            rateSequence = TrackSequence(rateBuilder)
        } else {
            rateSequence = null
        }
        // The rate sequence, when present, comes first, which matches the flag given to the
        // compositor. Lane 0 and lane 1 follow, then the music, extra and overlay sequences from
        // buildComposition.
        val allSequences = listOfNotNull(
            rateSequence,
            renderer.laneSequence(0, rebuilt, audioFlags),
            renderer.laneSequence(1, rebuilt, audioFlags)
        ) + sequences.drop(1)
        val builder = SequenceBuilder(allSequences)
        // The compositor is built from the same renderer, so it uses the start, end and lane
        // arrays computed above.
        builder.compositor = TrackSequenceBuilder(renderer, PixelSize(width, height), rateSequence != null)
        var hdrMode = 0
        // One HDR input is enough to switch the whole composition to HDR mode 2.
        if (!infos.isEmpty() && infos.any { it != null && it.isHdr }) {
            hdrMode = 2
        }
        builder.hdrMode = hdrMode
        // Composition-wide effects go into groups of at most 15 via setVideoEffects; an empty list
        // leaves the builder unchanged.
        setVideoEffects(builder, compositionEffects)
        return builder.build()
    }

    /**
     * Verbose messages are written only when isLoggable allows level 2 for the shared tag.
     */
    fun logVerbose(message: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Warnings are level 5, which isLoggable always allows, so they are always written with the
     * optional exception.
     */
    fun logWarning(message: String, e: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, e)
        }
    }

    /**
     * Supplies the value used when no stored preferences exist yet; it is a holder built with the
     * flag set to true.
     */
    override fun createDefault(): Any {
        return PreferenceHolder(true)
    }

    /**
     * Returns a disposer for a Compose host view. An attached view must already have a lifecycle
     * owner, and disposal is tied to that lifecycle. A detached view gets an attach listener and a
     * holder shared by the listener and the returned handle.
     */
    override fun installFor(view: ComposeHostView): () -> Unit {
        if (view.isAttachedToWindow) {
            val owner = ViewTreeLookups.findLifecycleOwner(view)
            if (owner != null) {
                return LifecycleDisposal.installFor(view, owner.lifecycle())
            }
            // An attached view without a lifecycle owner is a setup error and throws
            // IllegalStateException.
            error("View tree for $view has no ViewTreeLifecycleOwner")
        }
        val disposer = CancelHolder()
        val listener = AttachListener(1, view, disposer)
        view.addOnAttachStateChangeListener(listener)
        // The holder is filled only after the listener exists, because the callback stored in it
        // refers to both the view and that listener.
        disposer.value = DetachCallback(view, listener, 12)
        return CancelHandle(disposer, 23)
    }

    /**
     * Fills the available space and draws the drawable behind the content. remember is keyed on
     * the drawable, so the draw block is rebuilt only when a different drawable arrives.
     */
    @Composable
    fun drawPreviewImage(drawable: Drawable) {
        val modifier = ModifierBuilder.sized(ModifierCompanion.INSTANCE, ComposeRules.FILL)
        val drawBlock = remember(drawable) { DrawableDrawer(drawable, 11) }
        Painters.Box(MediaTimelineUtils.drawBehindWith(modifier, drawBlock))
    }

    /**
     * Always throws, so any call that reaches this provider fails immediately.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * Returns the usable window area in pixels, adding the navigation bar back when it sits on the
     * bottom or right edge of a full-screen window. In multi-window mode the rectangle from
     * getRectSize is returned unchanged.
     */
    override fun currentWindowBounds(activity: Activity): Rect {
        val rect = Rect()
        val defaultDisplay = activity.windowManager.defaultDisplay
        defaultDisplay.getRectSize(rect)
        if (!activity.isInMultiWindowMode) {
            val point = Point()
            defaultDisplay.getRealSize(point)
            val resources = activity.resources
            // The navigation bar height comes from the platform dimension resource. An identifier
            // of 0 means the resource is missing, and the height is then 0.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val navigationBarHeight = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            // The bottom edge is tried first. For example, a bottom of 2280 plus a 120 bar equals
            // a real height of 2400, so the bar is taken to be at the bottom.
            val bottom = rect.bottom + navigationBarHeight
            if (bottom == point.y) {
                rect.bottom = bottom
                return rect
            }
            // Only when the bar does not explain the height is it tried against the width, which
            // covers a bar on the right in landscape.
            val right = rect.right + navigationBarHeight
            if (right == point.x) {
                rect.right = right
            }
        }
        return rect
    }

    /**
     * Converts each preference key and value into a protocol-buffer map entry and writes the whole
     * message to `output` through a coded writer.
     */
    override fun writePreferences(value: Any, output: FormatException) {
        val entries = (value as PreferenceHolder).asMap()
        val mapBuilder = PreferenceMap.newBuilder()
        for ((key, item) in entries) {
            val name = (key as PreferenceKey).name
            // Only Boolean, Float, Double, Int, Long, String, Set and ByteArray values are
            // supported. Any other type throws IllegalStateException, and a null value fails at
            // the !! before the message is built.
            val proto: PreferenceValue = when (item) {
                is Boolean -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setBooleanValue(item)
                    builder.build() as PreferenceValue
                }
                is Float -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setFloatValue(item)
                    builder.build() as PreferenceValue
                }
                is Double -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setDoubleValue(item)
                    builder.build() as PreferenceValue
                }
                is Int -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setIntegerValue(item)
                    builder.build() as PreferenceValue
                }
                is Long -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setLongValue(item)
                    builder.build() as PreferenceValue
                }
                is String -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setStringValue(item)
                    builder.build() as PreferenceValue
                }
                is Set<*> -> {
                    val builder = PreferenceValue.newBuilder()
                    val setBuilder = StringSet.newBuilder()
                    setBuilder.copyOnWrite()
                    (setBuilder.instance as StringSet).addAllStrings(item as Iterable<*>)
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setStringSetValue(setBuilder.build() as StringSet)
                    builder.build() as PreferenceValue
                }
                is ByteArray -> {
                    val builder = PreferenceValue.newBuilder()
                    val bytes = try {
                        ByteStringValues.copyFrom(item, 0, item.size)
                    } catch (e: InvalidProtocolBufferException) {
                        // Copying raw bytes does not check UTF-8, so this exception is not
                        // expected here; it is turned into an AssertionError rather than returned
                        // to the caller.
                        throw AssertionError("Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.", e)
                    }
                    builder.copyOnWrite()
                    (builder.instance as PreferenceValue).setBytesValue(bytes)
                    builder.build() as PreferenceValue
                }
                else -> throw IllegalStateException("PreferencesSerializer does not support type: " + item!!.javaClass.name)
            }
            // Each entry goes into the map under the key's name, so two keys with the same name
            // keep only the later value.
            mapBuilder.copyOnWrite()
            (mapBuilder.instance as PreferenceMap).mutablePreferencesMap().put(name, proto)
        }
        val message: ProtoMessage = mapBuilder.build() as PreferenceMap
        // The write buffer is the message size capped at 4096 bytes and then raised to at least
        // 20. For example, 100 bytes gives 100, 10 gives 20, and 10000 gives 4096.
        var bufferSize = message.serializedSize(null)
        if (bufferSize > 4096) {
            bufferSize = 4096
        }
        val writer = CodedWriter()
        writer.sink = output
        if (bufferSize < 0) {
            throw IllegalArgumentException("bufferSize must be >= 0")
        }
        val capacity = Math.max(bufferSize, 20)
        writer.buffer = ByteArray(capacity)
        writer.limit = capacity
        message.writeTo(writer)
        // Bytes still left in the buffer after writeTo are flushed to the sink; an empty buffer
        // skips the flush.
        if (writer.position > 0) {
            writer.flush()
        }
    }

    /**
     * Parses the protocol-buffer map and rebuilds a preference holder with one typed key per
     * entry, so each value's case decides the stored Kotlin type.
     */
    override fun readPreferences(input: FileInputStream): Any {
        val proto = try {
            PreferenceMap.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // A malformed file becomes a CorruptionException, so the caller can treat it as
            // corruption rather than as an I/O failure.
            throw CorruptionException(
                "Unable to parse preferences proto. Consider providing a CorruptionHandler to the DataStore factory to handle such scenarios.",
                e
            )
        }
        val pairs = arrayOf<KeyValuePair>()
        val preferences = PreferenceHolder(false)
        val copied = pairs.copyOf(0)
        preferences.checkNotFrozen()
        if (copied.size > 0) {
            throw NullPointerException()
        }
        val entries = proto.preferencesMap()
        for ((name, value) in entries) {
            when (value.valueCase()) {
                // Both a null value case and an unset one are treated as corruption; no entry is
                // skipped silently.
                null -> throw CorruptionException("Value case is null.", null)
                ValueCase.BOOLEAN -> preferences.set(PreferenceKey(name), value.booleanValue())
                ValueCase.FLOAT -> preferences.set(PreferenceKey(name), value.floatValue())
                ValueCase.DOUBLE -> preferences.set(PreferenceKey(name), value.doubleValue())
                ValueCase.INTEGER -> preferences.set(PreferenceKey(name), value.integerValue())
                ValueCase.LONG -> preferences.set(PreferenceKey(name), value.longValue())
                ValueCase.STRING -> preferences.set(PreferenceKey(name), value.stringValue())
                ValueCase.STRING_SET -> {
                    val key = PreferenceKey(name)
                    val strings = value.stringSetValue().strings()
                    // String sets come back as a Kotlin Set, so duplicates in the stored list
                    // collapse.
                    preferences.set(key, strings.toSet())
                }
                ValueCase.BYTES -> preferences.set(PreferenceKey(name), value.bytesValue().toByteArray())
                ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.", null)
            }
        }
        val map = preferences.asMap()
        // The result is a new holder over a LinkedHashMap copy, which keeps insertion order and no
        // longer depends on the working holder.
        return PreferenceHolder(LinkedHashMap(map), true)
    }

    /**
     * Always throws UnsupportedOperationException with the same message as createWebView.
     */
    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * Always throws UnsupportedOperationException with the same message as createWebView.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")
    }

    /**
     * Builds a two-clip project around transition `index`: the end of clip index and the start of
     * the next clip, each trimmed to the transition window. The result is sized to fit `maxSize`
     * and built with buildFrameComposition, or with buildComposition when the transition type is
     * NONE.
     */
    fun buildTrimmedSequence(
        project: RenderOptions,
        infos: ArrayList<MediaInfo?>,
        index: Int,
        paddingMs: Long,
        maxSize: Int,
        titleRenders: (TitleCard) -> TitleRender
    ): VideoComposition {
        // The index must have a transition and a following clip, or the list accesses here and
        // below throw.
        val transition = project.transitions(infos)[index]
        // The window is measured in timeline milliseconds. It is scaled by each clip's speed below
        // to get source milliseconds.
        val windowMs = transition.durationMs() + paddingMs
        val clips = project.clips
        val first = clips[index]
        val nextIndex = index + 1
        val second = clips[nextIndex]
        var firstEndMs = first.endMs
        // An end of 0 or less means the clip is untrimmed, so its full duration from the media
        // info is used.
        if (firstEndMs <= 0L) {
            firstEndMs = first.durationMs(infos[index])
        }
        val secondEndRaw = second.endMs
        val secondEndMs = if (secondEndRaw <= 0L) second.durationMs(infos[nextIndex]) else secondEndRaw
        val window = windowMs.toFloat()
        // For a 1500 ms window at speed 2, the first clip keeps the last 3000 source ms before its
        // end, but never starts before its own trim start. The second clip keeps the first 3000
        // source ms after its start, but never goes past its own end.
        val trimmedClips = listOf(
            first.copy(
                startMs = Math.max(first.startMs, firstEndMs - (first.speed * window).toLong()),
                endMs = firstEndMs
            ),
            second.copy(endMs = Math.min(secondEndMs, second.startMs + (second.speed * window).toLong()))
        )
        val settings = project.settings
        // The preview keeps only pitch preservation and the fit and fill choices from the project;
        // every other setting is given fixed values.
        val previewSettings = VideoEditSettings(
            0L, 0L, 0, null, null, 0, null, null, 0.0f, null, null, 0.0f, settings.preservePitch, false, false, null,
            0.0f, null, settings.fitMode, settings.fitAmount, settings.fillFrame, null, null, null, null, 0L, false,
            false, false, false, -3674113, 1
        )
        val previewProject = RenderOptions(trimmedClips, previewSettings, false, listOf(transition), 16)
        val previewInfos = listOf(infos[index], infos[nextIndex])
        // The size comes from the whole project, not only the two clips, so the preview has the
        // same shape as the full export and is scaled down to fit maxSize.
        val sourceSize = OutputSizing.outputSize(project, OutputSizing.sourceSize(project, infos))
        val size = if (sourceSize != null) TransformLists.fitWithin(sourceSize.first, sourceSize.second, maxSize) else null
        // With no visible transition there is nothing to overlap, so the plain sequential
        // composition is enough.
        if (transition.type == TransitionType.NONE) {
            return buildComposition(
                previewProject, previewInfos, DurationLookup(16), false, EffectRegistry(1), null, true, size,
                titleRenders = titleRenders
            )
        }
        return buildFrameComposition(
            previewProject, previewInfos, listOf(transition), DurationLookup(17), EffectRegistry(1), size,
            emptyList(), titleRenders
        )
    }

    /**
     * Tag 8 gets the dispatcher wrapping the primary executor; every other tag gets the secondary
     * one. Each call looks the executor up again.
     */
    override fun provideBackgroundExecutor(registry: DependencyProvider): Any {
        return when (tag.toInt()) {
            8 -> {
                val executor = registry.get(ServiceKey(PrimaryExecutorQualifier::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
            else -> {
                val executor = registry.get(ServiceKey(SecondaryExecutorQualifier::class.java, Executor::class.java))
                (executor as Executor).asCoroutineDispatcher()
            }
        }
    }

    /**
     * Always returns the shared empty array, so no new array is allocated per call.
     */
    override fun getDependencies(): Array<String> {
        return EMPTY_STRINGS
    }

    /**
     * Levels 4 and higher are always allowed. Lower levels depend on Log.isLoggable for the shared
     * tag.
     */
    fun isLoggable(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Draws a graphics layer into an ImageReader surface through a hardware canvas and suspends
     * until the resulting image arrives, then converts it to a bitmap. The reader is closed when
     * the block ends.
     */
    override suspend fun captureBitmap(layer: GraphicsLayerHandle): Any? {
        val size = layer.size
        // Image callbacks are delivered on the caller's looper, or on the main looper when the
        // current thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        // The layer size packs width in the upper 32 bits and height in the lower 32. The reader
        // holds at most one image, which is all one capture needs.
        val reader = ImageReader.newInstance((size shr 32).toInt(), (size and 0xffffffffL).toInt(), 1, 1)
        reader.use {
            // The listener must be registered before the canvas is posted, so the one image the
            // post produces cannot be missed.
            val image = suspendCancellableCoroutine<Any?> { continuation ->
                reader.setOnImageAvailableListener(ImageListener(continuation), HandlerFactory.forLooper(looper))
                val surface = reader.surface
                val canvas = surface.lockHardwareCanvas()
                try {
                    canvas.drawColor(ColorConversions.toArgb(-72057594037927936L), PorterDuff.Mode.CLEAR)
                    val recordingCanvas = RecordingCanvas()
                    recordingCanvas.canvas = canvas
                    layer.draw(recordingCanvas, null)
                } finally {
                    // The canvas is always unlocked and posted, even if drawing throws, so the
                    // surface does not stay locked.
                    surface.unlockCanvasAndPost(canvas)
                }
            }
            // Conversion happens inside use, because the image belongs to the reader and closing
            // the reader ends access to it.
            return ImageConversions.toBitmap(image as Image)
        }
    }

    /**
     * Debug messages are written only when isLoggable allows level 3 for the shared tag.
     */
    fun logDebug(message: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    override fun getSampleTime(node: FrameNode, index: Int): Long {
        return node.timing.sampleTimeAt(index)
    }

    /**
     * Renders the effects onto the bitmap at the given time. The renderer is released whether
     * rendering succeeds or throws.
     */
    suspend fun applyEffectsToBitmap(context: Context, bitmap: Bitmap, effects: ArrayList<Any?>, timeUs: Long): Any? {
        val renderer = EffectRenderer(context)
        try {
            return renderer.render(bitmap, effects, timeUs)
        } finally {
            renderer.release()
        }
    }

    /**
     * Only tags 17 and 23 have fixed names; all other instances use the default object string.
     */
    override fun toString(): String {
        return when (tag.toInt()) {
            17 -> "NoDeclaredBrand"
            23 -> "SingleLineCodepointTransformation"
            else -> super.toString()
        }
    }

    /**
     * Returns the input unchanged when there are no effects. Otherwise it renders an ARGB_8888
     * copy, and returns null after logging when frame processing fails or memory runs out.
     */
    suspend fun applyEffectsBitmap(context: Context, bitmap: Bitmap, effects: ArrayList<Any?>, timeUs: Long): Bitmap? {
        if (effects.isEmpty()) {
            return bitmap
        }
        try {
            // toArgb8888 recycles the input when it has to convert, so after this call the
            // caller's bitmap may no longer be usable.
            return applyEffectsToBitmap(context, toArgb8888(bitmap), effects, timeUs) as Bitmap
        } catch (e: FrameProcessingException) {
            Log.w("EffectPreviews", "Could not draw the frame", e)
            return null
        } catch (e: OutOfMemoryError) {
            Log.w("EffectPreviews", "The frame is too big to draw", e)
            return null
        }
    }

    /**
     * Builds the export composition. The main sequence holds, per clip, a title item, a still
     * image item, a clipped video item, or a gap when the path is excluded. Optional tail padding
     * follows, then music, extra and overlay sequences, and finally HDR mode and composition
     * effects. layoutProject and layoutInfos are used only for audio normalization and title
     * backgrounds; timing comes from project and infos.
     */
    fun buildComposition(
        project: RenderOptions,
        infos: List<MediaInfo?>,
        durationOf: (String) -> Long,
        allowTransmux: Boolean,
        effects: EffectRegistry,
        extraVolume: VolumeTransform?,
        useMediaDurations: Boolean,
        size: Pair<Int, Int>? = null,
        startTimesUs: LongArray? = null,
        excludedPaths: Set<String> = emptySet(),
        compositionEffects: List<Any?> = emptyList(),
        forceHdr: Boolean = false,
        limitFrameRate: Boolean = true,
        titleRenders: (TitleCard) -> TitleRender,
        layoutProject: RenderOptions = project,
        layoutInfos: List<MediaInfo?> = infos,
        addTailPadding: Boolean = true
    ): VideoComposition {
        val settings = project.settings
        val layoutClips = layoutProject.clips
        val normalizeAudio: Boolean
        // Normalization is considered only when the layout project has audio. Otherwise every
        // created clip skips the normalizer.
        if (!layoutProject.hasAudio()) {
            normalizeAudio = false
        } else {
            // Clips that contribute no audio of their own count as 2 channels. A forced track
            // counts as its real channel count capped at 2, or 0 when the info is missing.
            val channelCounts = layoutClips.mapIndexed { index, clip ->
                val info = layoutInfos.getOrNull(index)
                var count: Int
                if (!excludedPaths.contains(clip.path) && clip.hasAudioEnabled()) {
                    val forced = clip.forceAudioTrack
                    if (forced || info == null || info.hasAudio) {
                        count = info?.channelCount ?: 0
                        if (forced && count > 2) {
                            count = 2
                        }
                    } else {
                        // A clip whose known media has no audio, and is not forced, still counts
                        // as 2 here.
                        count = 2
                    }
                } else {
                    count = 2
                }
                count
            }
            val layoutTransitions = layoutProject.transitions(layoutInfos)
            // Any visible transition adds one more entry of 2 channels to the list given to the
            // normalization check.
            val transitionCounts = if (!layoutTransitions.isEmpty() && layoutTransitions.any { it.type != TransitionType.NONE }) {
                listOf(2)
            } else {
                emptyList()
            }
            normalizeAudio = ExportHelpers.needsAudioNormalization(channelCounts + transitionCounts, layoutProject.settings)
        }
        // Output start times for each clip are used only by the timeline volume transform below.
        val outputStarts = ExportHelpers.clipOutputStarts(project, infos)
        val durations = project.clipDurations(infos)
        var totalMs = 0L
        for (duration in durations) {
            totalMs = duration + totalMs
        }
        val transitions = project.transitions(infos)
        var overlapMs = 0L
        for (transition in transitions) {
            overlapMs = transition.durationMs() + overlapMs
        }
        // Overlap from transitions shortens the timeline. For example, clips of 3000 and 2000 ms
        // with a 500 ms transition give 4500 ms.
        val timelineMs = totalMs - overlapMs
        // Transmuxing needs both the caller's permission and a project that can be transmuxed.
        // When it is on, no output size is applied and no video effects are built.
        val transmux = allowTransmux && project.canTransmux()
        var outputSize = size
        if (transmux) {
            outputSize = null
        } else if (outputSize == null) {
            outputSize = OutputSizing.outputSize(project, OutputSizing.sourceSize(project, infos))
        }
        val gapDurations = project.clipDurations(infos)
        // Without caller-supplied times, each start is the sum of the earlier durations with no
        // transition overlap. For [3000, 2000] this gives [0, 3000000, 5000000] us, one more entry
        // than there are clips.
        val startsUs = startTimesUs
            ?: gapDurations.runningFold(0L) { acc, duration -> duration * 1000L + acc }.toLongArray()
        val items = ArrayList<EditedItem?>()
        for ((index, clip) in project.clips.withIndex()) {
            val path = clip.path
            val startMs = clip.startMs
            val title = clip.title
            var endMs = clip.endMs
            val item: EditedItem?
            if (excludedPaths.contains(path)) {
                // An excluded path gets a null entry, which the loop further down turns into a gap
                // of the clip's duration.
                item = null
            } else {
                var frameRate = 30
                if (title != null) {
                    // A background placement is used only when it exists and also passes the
                    // usability check; otherwise the title is drawn on a plain image.
                    var placement = TitleBackgrounds.find(layoutProject, layoutInfos, title)
                    if (placement == null || !TitleBackgrounds.isUsable(layoutProject, layoutInfos, title, excludedPaths)) {
                        placement = null
                    }
                    val startUs = startsUs[index]
                    val projectFrameRate = settings.frameRate
                    val render = titleRenders(title)
                    val background = if (placement != null) {
                        val backgroundIndex = placement.clipIndex
                        val backgroundClip = layoutClips[backgroundIndex]
                        val backgroundDurationMs = layoutClips[backgroundIndex].durationMs(layoutInfos.getOrNull(backgroundIndex))
                        Triple(backgroundClip, placement, backgroundDurationMs)
                    } else {
                        null
                    }
                    // A title with an end of 0 or less uses its default duration.
                    if (endMs <= 0L) {
                        endMs = title.defaultDurationMs
                    }
                    val lengthMs = endMs - startMs
                    val frameSize = outputSize ?: ExportHelpers.DEFAULT_SIZE
                    val width = frameSize.first
                    val height = frameSize.second
                    // This offset moves title timing from the clip's own time (starting at
                    // startMs) to timeline time.
                    val offsetUs = startUs - startMs * 1000L
                    if (background != null) {
                        val backgroundClip = background.first
                        val backgroundPlacement = background.second
                        val backgroundDurationMs = background.third
                        // The background clip is read from its placement offset plus the title's
                        // start, for the same length as the title, and keeps its own crop,
                        // rotation and flip.
                        val backgroundStartMs = backgroundPlacement.offsetMs + startMs
                        val baseEffects = buildEffectList(
                            TransformLists.build(backgroundClip.cropRect, backgroundClip.rotationDegrees, backgroundClip.flip, null, 0.0f, null, 0, 248),
                            0, emptyList<Any?>(), emptyList<Any?>(), false
                        )
                        val fixedColor = FixedColorEffect()
                        val fixedColorOrNull = if (title.style().usesFixedColor) fixedColor else null
                        val backgroundEffect = TitleBackgroundEffect(title, width, height, offsetUs)
                        val titleEffects = listOf(TitleEffect(title, render, offsetUs))
                        // The video effects run in this order: background transforms, the optional
                        // fixed-color effect, the background effect, then the title wrapped as one
                        // effect.
                        val videoEffects = baseEffects + listOfNotNull(fixedColorOrNull, backgroundEffect, EffectWrapper(titleEffects))
                        val builder = createClip(
                            backgroundClip.path, backgroundStartMs, backgroundStartMs + lengthMs, false, true, 1.0f, true,
                            emptyList(), buildEffects(1.0f, projectFrameRate, videoEffects, 0.0), false
                        )
                        // The item's duration is set to the background clip's full length rather
                        // than the title length.
                        builder.setDurationUs(backgroundDurationMs * 1000L)
                        item = EditedItem(builder)
                    } else {
                        // A title without a background is drawn over a short image item stretched
                        // to the title's length.
                        val itemBuilder = MediaItemBuilder()
                        itemBuilder.uri = Uri.parse("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAEElEQVR42mNgGAWjYBTAAAADEAAB1y2EYwAAAABJRU5ErkJggg==")
                        itemBuilder.mimeType = "image/png"
                        itemBuilder.setImageDurationMs(lengthMs)
                        val builder = EditedItemBuilder(itemBuilder.build())
                        builder.setDurationUs(lengthMs * 1000L)
                        // The frame rate is 30 unless the project sets one, and checkArgument
                        // rejects a rate of 0 or less.
                        if (projectFrameRate != null) {
                            frameRate = projectFrameRate
                        }
                        Checks.checkArgument(frameRate > 0)
                        builder.frameRate = frameRate
                        // Title and still image items never carry audio.
                        builder.removeAudio = true
                        val presentation = Presentations.forSize(width, height, 1)
                        val titleEffects = listOf(TitleEffect(title, render, offsetUs))
                        builder.effects = MediaEffects(emptyList(), listOf(presentation, EffectWrapper(titleEffects)))
                        item = EditedItem(builder)
                    }
                } else {
                    val still = clip.stillImage
                    if (still != null) {
                        // A still image uses the same frame rate rules as a plain title. An end of
                        // 0 or less falls back to the image's default duration.
                        val startUs = startsUs[index]
                        val videoEffects = buildSegmentItems(clip, settings, outputSize)
                        val projectFrameRate = settings.frameRate
                        if (endMs <= 0L) {
                            endMs = still.defaultDurationMs
                        }
                        val lengthMs = endMs - startMs
                        val itemBuilder = MediaItemBuilder()
                        val clipPath = clip.path
                        val uri = if (clipPath.startsWith("content://")) {
                            Uri.parse(clipPath)
                        } else {
                            Uri.fromFile(File(clipPath))
                        }
                        itemBuilder.uri = uri
                        itemBuilder.mimeType = "image/jpeg"
                        itemBuilder.setImageDurationMs(lengthMs)
                        val builder = EditedItemBuilder(itemBuilder.build())
                        builder.setDurationUs(lengthMs * 1000L)
                        if (projectFrameRate != null) {
                            frameRate = projectFrameRate
                        }
                        Checks.checkArgument(frameRate > 0)
                        builder.frameRate = frameRate
                        builder.removeAudio = true
                        // The still image effect comes before the segment effects, so the clip's
                        // crop and sizing apply to its output. It gets the same start offset as
                        // titles.
                        builder.effects = MediaEffects(
                            emptyList(),
                            listOf(StillImageEffect(still, startUs - startMs * 1000L)) + videoEffects
                        )
                        item = EditedItem(builder)
                    } else {
                        val mediaDurationMs = clip.durationMs(infos.getOrNull(index))
                        val clipPath = clip.path
                        val clipStartMs = clip.startMs
                        // The media duration replaces endMs when the end is unset (less than 1) or
                        // at or past the media's end. For example, an endMs of 12000 on a 10000 ms
                        // file becomes 10000.
                        if (useMediaDurations && mediaDurationMs > 0L && (1L > endMs || endMs >= mediaDurationMs)) {
                            endMs = mediaDurationMs
                        }
                        val removeAudio = !clip.hasAudioEnabled()
                        val speed = clip.speed
                        val preservePitch = settings.preservePitch
                        val volumeKeyframes = settings.volumeKeyframes
                        // Timeline volume keyframes are evaluated against this clip's output start
                        // and the overlap-adjusted timeline length.
                        val timelineVolume = if (volumeKeyframes != null) {
                            TimelineVolumeTransform(volumeKeyframes, outputStarts[index], timelineMs, effects.clipEffects)
                        } else {
                            null
                        }
                        val volume = clip.volume
                        // A clip volume of exactly 1 adds no transform.
                        val volumeTransform = if (volume != 1.0f) VolumeTransform(volume) else null
                        val audioEffects = listOfNotNull(timelineVolume, volumeTransform)
                        var videoEffects: List<Any?> = if (transmux) {
                            emptyList()
                        } else {
                            buildSegmentItems(clip, settings, outputSize)
                        }
                        // Frame-rate limiting is applied after the segment effects are built, so
                        // any rate effect is placed in front of them (see buildEffects).
                        if (limitFrameRate) {
                            val info = infos.getOrNull(index)
                            videoEffects = buildEffects(clip.speed, settings.frameRate, videoEffects, info?.frameRate ?: 0.0)
                        }
                        // A transmuxed clip starts at a key frame, since the flag is passed in
                        // that position.
                        val builder = createClip(
                            clipPath, clipStartMs, endMs, transmux, removeAudio, speed, preservePitch, audioEffects,
                            videoEffects, normalizeAudio
                        )
                        // The item duration is set to the full media duration, not the trimmed
                        // length.
                        if (useMediaDurations && mediaDurationMs > 0L) {
                            builder.setDurationUs(mediaDurationMs * 1000L)
                        }
                        item = EditedItem(builder)
                    }
                }
            }
            items.add(item)
        }
        // Track type 1 is included only when the project has audio; 2 is always present.
        val trackTypes = if (project.hasAudio()) setOf(1, 2) else setOf(2)
        val mainBuilder = TrackSequenceBuilder(trackTypes)
        for ((index, item) in items.withIndex()) {
            if (item == null) {
                // A gap keeps the same length as the excluded clip so that later items keep their
                // positions.
                mainBuilder.addGap(gapDurations[index] * 1000L)
            } else {
                (mainBuilder.items as ListAccumulator).add(item)
            }
        }
        if (addTailPadding) {
            addFrameTimes(mainBuilder, TailPadding(settings.tailMs, outputSize, settings.frameRate, 8))
        }
        val mainSequence = TrackSequence(mainBuilder)
        // Audio sequences run until the end of the video timeline plus the tail.
        val endMs = timelineMs + settings.tailMs
        // Only when media durations are in use do audio sequences get an end time and trailing
        // silence. Otherwise they stop after their last item.
        val audioEndMs: Long? = if (!useMediaDurations) null else endMs
        val musicSequence = buildClipSequence(
            offsetTimes(settings.musicTracks, endMs, durationOf), 0L, audioEndMs, excludedPaths, normalizeAudio,
            MusicEffectsLambda(effects, 2)
        )
        // Extra tracks are placed within the end time from offsetItems, so unknown durations come
        // from the fixed lookup rather than durationOf.
        val extraSequence = buildClipSequence(
            offsetItems(endMs, settings.extraTracks), 0L, audioEndMs, excludedPaths, normalizeAudio,
            ExtraTrackEffectsLambda(effects, extraVolume, 28)
        )
        val overlaySequences = buildSequences(
            settings.overlayTracks, timelineMs, 0L, audioEndMs, excludedPaths, effects.overlayEffects, normalizeAudio
        )
        val builder = SequenceBuilder(listOfNotNull(mainSequence, musicSequence, extraSequence) + overlaySequences)
        builder.transmuxVideo = transmux
        if (!transmux) {
            // Tone mapping is set when HDR is forced or every input is HDR. It is also set when
            // only some inputs are HDR and images or a tail are present. Without images or tail,
            // mixed HDR input gets no mode.
            if (!forceHdr && !RenderHelpers.allHdr(infos)) {
                if ((project.hasImages() || settings.tailMs > 0L) && !infos.isEmpty() && infos.any { it != null && it.isHdr }) {
                    builder.hdrMode = RenderHelpers.toneMapMode()
                }
            } else {
                builder.hdrMode = RenderHelpers.toneMapMode()
            }
        }
        // Composition effects are skipped only when the video is actually transmuxed, since
        // transmuxed video is not re-encoded.
        val finalEffects = if (transmux) null else compositionEffects
        setVideoEffects(builder, finalEffects ?: emptyList())
        return builder.build()
    }

    /**
     * Shared singletons: each EffectPreviewHelper differs only in its tag, so calling a method on
     * a particular instance picks the tag-dependent branches. PREVIEW_KIND_15 drives
     * transcodeToFile and PREVIEW_KIND_5 drives loadFromUri.
     */
    companion object {

        @JvmField
        val PREVIEW_KIND_1 = EffectPreviewHelper(1)

        @JvmField
        val PREVIEW_KIND_2 = EffectPreviewHelper(2)

        @JvmField
        val PREVIEW_KIND_3 = EffectPreviewHelper(3)

        @JvmField
        val CORNER_SPEC = CornerRadiusSpec(21)

        @JvmField
        val PREVIEW_KIND_5 = EffectPreviewHelper(5)

        @JvmField
        val PREVIEW_KIND_6 = EffectPreviewHelper(6)

        @JvmField
        val PREVIEW_KIND_7 = EffectPreviewHelper(7)

        @JvmField
        val PREVIEW_KIND_8 = EffectPreviewHelper(8)

        @JvmField
        val PREVIEW_KIND_9 = EffectPreviewHelper(9)

        @JvmField
        val EMPTY_TEXT_BOX = TextBox(Float.NaN, Float.NaN, Float.NaN, Float.NaN)

        @JvmField
        val EMPTY_STRINGS = arrayOf<String>()

        @JvmField
        val PREVIEW_KIND_12 = EffectPreviewHelper(12)

        @JvmField
        val PREVIEW_KIND_13 = EffectPreviewHelper(13)

        @JvmField
        val PREVIEW_KIND_14 = EffectPreviewHelper(14)

        @JvmField
        val PREVIEW_KIND_15 = EffectPreviewHelper(15)

        @JvmField
        val PREVIEW_KIND_16 = EffectPreviewHelper(16)

        @JvmField
        val PREVIEW_KIND_17 = EffectPreviewHelper(17)

        @JvmField
        val PREVIEW_KIND_18 = EffectPreviewHelper(18)

        @JvmField
        val PREVIEW_KIND_19 = EffectPreviewHelper(19)

        @JvmField
        val PREVIEW_KIND_20 = EffectPreviewHelper(20)

        @JvmField
        val PREVIEW_KIND_21 = EffectPreviewHelper(21)

        @JvmField
        val PREVIEW_KIND_22 = EffectPreviewHelper(22)

        @JvmField
        val PREVIEW_KIND_23 = EffectPreviewHelper(23)

        @JvmField
        val PREVIEW_KIND_25 = EffectPreviewHelper(25)

        @JvmField
        val LOG_TAG_26 = CoroutineErrors(26)

        @JvmField
        val LOG_TAG_27 = CoroutineErrors(27)

        @JvmField
        val PREVIEW_KIND_27 = EffectPreviewHelper(27)

        @JvmField
        val PREVIEW_KIND_28 = EffectPreviewHelper(28)

        @JvmField
        val LOCK_HELPER = TrimRecord()

        /**
         * Places tracks within offsetMs and fills in unknown durations through the fixed lookup.
         * Compare offsetTimes, whose caller supplies the lookup.
         */
        @JvmStatic
        fun offsetItems(offsetMs: Long, tracks: List<AudioClip>): ArrayList<IndexedItem> {
            return offsetTimes(tracks, offsetMs, DurationLookup(15))
        }

        /**
         * Gets the frame at timeMs. For anything the size check does not accept as an image, it
         * first tries a frame extractor with a 10-second limit. Then it falls back to
         * readFrameBitmap at full size, which also handles images.
         */
        @JvmStatic
        fun extractFrameBitmap(timeMs: Int, context: Context, path: String): Bitmap? {
            val options = BitmapFactory.Options()
            // Only the bounds are decoded, so nothing is allocated for pixels; non-image files
            // leave the sizes at 0 or below.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val outWidth = options.outWidth
            val imageSize = if (outWidth > 0 && options.outHeight > 0) {
                Pair(outWidth, options.outHeight)
            } else {
                null
            }
            // When there is no image size, or the size check returns null, the file is treated as
            // video for the extractor. A non-null result skips straight to readFrameBitmap.
            if ((if (imageSize != null) TimeFormatter.checkSize(imageSize.first, imageSize.second) else null) == null) {
                val startRealtime = SystemClock.elapsedRealtime()
                try {
                    val frame: Bitmap? = MediaTimelineUtils.openFrameExtractor(context, path, DecoderOptions.DEFAULT).use { extractor ->
                        val extracted = extractor.frameAt(timeMs.toLong()).get(10L, TimeUnit.SECONDS)
                        val frameTimeMs = extracted.timeMs
                        val bitmap = extracted.bitmap
                        Log.d(
                            "EffectPreviews",
                            "Extracted the frame at " + frameTimeMs + " ms for " + timeMs + " ms, " + bitmap.width + "x" +
                                bitmap.height + ", in " + (SystemClock.elapsedRealtime() - startRealtime) + " ms"
                        )
                        val config = bitmap.config
                        // The frame is copied before use closes the extractor, so the returned
                        // bitmap does not depend on it. A null config is copied as ARGB_8888.
                        bitmap.copy(config ?: Bitmap.Config.ARGB_8888, false)
                    }
                    if (frame != null) {
                        return frame
                    }
                } catch (e: Exception) {
                    // The interrupt flag is restored so that code further up the thread still sees
                    // the interruption after this method falls back.
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    Log.w("EffectPreviews", "Could not extract the frame at $timeMs ms", e)
                } catch (e: OutOfMemoryError) {
                    Log.w("EffectPreviews", "The frame is too big to extract", e)
                }
            }
            // Reached after an extraction failure, or for images; Int.MAX_VALUE means no
            // downscaling.
            return readFrameBitmap(context, path, timeMs, Int.MAX_VALUE)
        }

        /**
         * Reads a frame with MediaMetadataRetriever, or decodes the file directly when it passes
         * the image size check, limiting the short side to maxSize where possible. Returns null
         * when reading throws or runs out of memory; the retriever is always released.
         */
        @JvmStatic
        fun readFrameBitmap(context: Context, path: String, timeMs: Int, maxSize: Int): Bitmap? {
            val imageSize = ImageReaderUtils.readSize(path)
            // Images bypass the retriever and are decoded at most maxSize.
            if ((if (imageSize != null) TimeFormatter.checkSize(imageSize.first, imageSize.second) else null) != null) {
                return ImageReaderUtils.decode(maxSize, path)
            }
            val retriever = MediaMetadataRetriever()
            var bitmap: Bitmap?
            try {
                InstantTaskExecutor.setDataSource(retriever, context, path)
                // A null target means no scaling, either because the short side already fits or
                // because scaling is not available.
                val scaledSize = getTargetWidth(retriever, maxSize)
                // The first attempt uses option 3. Only when that yields nothing is option 2
                // tried, and the log message shows which result was returned.
                bitmap = getScaledFrame(scaledSize, retriever, timeMs, 3)
                if (bitmap == null) {
                    bitmap = getScaledFrame(scaledSize, retriever, timeMs, 2)
                    val message = if (bitmap == null) {
                        "Could not read the frame at $timeMs ms"
                    } else {
                        "Read the keyframe before $timeMs ms, not the frame"
                    }
                    Log.w("EffectPreviews", message)
                }
            } catch (e: RuntimeException) {
                Log.w("EffectPreviews", "Could not read the frame", e)
                return null
            } catch (e: OutOfMemoryError) {
                Log.w("EffectPreviews", "The frame is too big to preview", e)
                return null
            } finally {
                retriever.release()
            }
            return bitmap
        }

        /**
         * Reads the frame at timeMs converted to microseconds. On API 27 and newer with a target
         * size, it is scaled into a size-by-size box; otherwise the full-size frame is returned.
         */
        @JvmStatic
        fun getScaledFrame(size: Int?, retriever: MediaMetadataRetriever, timeMs: Int, option: Int): Bitmap? {
            if (size != null && Build.VERSION.SDK_INT >= 27) {
                return retriever.getScaledFrameAtTime(timeMs * 1000L, option, size, size)
            }
            return retriever.getFrameAtTime(timeMs * 1000L, option)
        }

        /**
         * Returns the long side to request so that the short side ends up at maxDimension. It
         * returns null before API 27, when either dimension is missing or not a number, or when
         * the short side is already within the limit.
         */
        @JvmStatic
        fun getTargetWidth(retriever: MediaMetadataRetriever, maxDimension: Int): Int? {
            if (Build.VERSION.SDK_INT >= 27) {
                val widthText = retriever.extractMetadata(18)
                if (widthText != null) {
                    val width = widthText.toIntOrNull()
                    if (width != null) {
                        val heightText = retriever.extractMetadata(19)
                        if (heightText != null) {
                            val height = heightText.toIntOrNull()
                            if (height != null) {
                                val min = Math.min(width, height)
                                if (min > maxDimension) {
                                    // For 1920x1080 with a limit of 720: the short side 1080
                                    // exceeds 720, so ceil(1920*720/1080) = 1280. Fitting into a
                                    // 1280-by-1280 box then gives 1280x720.
                                    return Math.ceil(Math.max(width, height).toDouble() * maxDimension / min).toInt()
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Returns the same bitmap when it is already ARGB_8888. Otherwise it draws it into a new
         * ARGB_8888 bitmap of the same size and recycles the original, so the caller's reference
         * is no longer usable.
         */
        @JvmStatic
        fun toArgb8888(bitmap: Bitmap): Bitmap {
            val argb = Bitmap.Config.ARGB_8888
            if (bitmap.config == argb) {
                return bitmap
            }
            val converted = Bitmap.createBitmap(bitmap.width, bitmap.height, argb)
            Canvas(converted).drawBitmap(bitmap, 0.0f, 0.0f, null)
            bitmap.recycle()
            return converted
        }

        /**
         * Loads content from a URI through the shared instance with tag 5, with no MIME type and a
         * fixed result mapping.
         */
        @JvmStatic
        suspend fun loadFromUri(context: Context, uri: Uri): Any? {
            val onLoaded = MappingFunction(1)
            return PREVIEW_KIND_5.decodeFromUri(context, uri, null, onLoaded)
        }

        /**
         * Puts a frame-rate limiting effect in front of `effects` when needed. The limit is the
         * lower of 60 (only for speeds above 1) and the project rate. Example: 60 fps at 2x gives
         * 120 > 60, so the limit effect is added; 30 fps at 2x gives 60, which is not above 60, so
         * it is not.
         */
        @JvmStatic
        fun buildEffects(speed: Float, frameRate: Int?, effects: List<Any?>, sourceFrameRate: Double): List<Any?> {
            return buildList {
                // With speed at most 1 and no project rate the limit is null, and the effects are
                // returned unchanged.
                val limit = listOfNotNull(
                    if (speed > 1.0f) 60.0f else null,
                    frameRate?.toFloat()
                ).minOrNull()
                val rate = (sourceFrameRate * speed).toFloat()
                if (limit != null) {
                    if (rate > 0.0f) {
                        // A known rate at or below the limit needs no limiting.
                        if (!(rate <= limit)) {
                            add(ClipDuration(rate, limit))
                        }
                    } else {
                        // An unknown source rate (0 or negative) gets the lowest float as its
                        // rate, so the limit still applies.
                        add(ClipDuration(-Float.MAX_VALUE, limit))
                    }
                }
                addAll(effects)
            }
        }

        /**
         * Replaces the builder's effects with the given video effects packed into wrappers. An
         * empty list leaves the builder unchanged.
         */
        @JvmStatic
        fun setVideoEffects(builder: SequenceBuilder, effects: List<Any?>): SequenceBuilder {
            if (effects.isEmpty()) {
                return builder
            }
            // Groups hold at most 15 effects. For example, 32 effects become wrappers of 15, 15
            // and 2, in order.
            val groups = effects.chunked(15).map { EffectWrapper(it) }
            builder.effects = MediaEffects(emptyList(), groups)
            return builder
        }

        /**
         * Adds the tail after the main clips. Nothing is added when the duration is 0 or less, and
         * a silent gap is added when there is no size. Otherwise an image item is sized to the
         * output, uses the padding's frame rate (30 when unset) and carries its effects.
         */
        @JvmStatic
        fun addFrameTimes(sequence: TrackSequenceBuilder, padding: TailPadding): TrackSequenceBuilder {
            val durationMs = padding.durationMs
            if (durationMs <= 0L) {
                return sequence
            }
            val size = padding.size as Pair<*, *>?
            if (size == null) {
                sequence.addGap(durationMs * 1000L)
                return sequence
            }
            val width = (size.first as Number).toInt()
            val height = (size.second as Number).toInt()
            val itemBuilder = MediaItemBuilder()
            itemBuilder.uri = Uri.parse("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAEElEQVR42mNgGAWjYBTAAAADEAAB1y2EYwAAAABJRU5ErkJggg==")
            itemBuilder.mimeType = "image/png"
            itemBuilder.setImageDurationMs(durationMs)
            val builder = EditedItemBuilder(itemBuilder.build())
            builder.setDurationUs(durationMs * 1000L)
            val frameRate = (padding.frameRate as Int?) ?: 30
            Checks.checkArgument(frameRate > 0)
            builder.frameRate = frameRate
            builder.effects = MediaEffects(
                emptyList(),
                listOf(Presentations.forSize(width, height, 2)) + (padding.effects as List<*>)
            )
            (sequence.items as ListAccumulator).add(EditedItem(builder))
            return sequence
        }

        /**
         * Speed exactly 1 leaves the builder untouched. Any other speed is applied with the pitch
         * choice.
         */
        @JvmStatic
        fun applySpeed(builder: EditedItemBuilder, speed: Float, preservePitch: Boolean): EditedItemBuilder {
            if (speed == 1.0f) {
                return builder
            }
            val params = SpeedParams()
            params.speed = speed
            builder.speed = SpeedChange(params, preservePitch)
            return builder
        }

        @JvmStatic
        fun createClip(
            path: String,
            startMs: Long,
            endMs: Long,
            startsAtKeyFrame: Boolean,
            removeAudio: Boolean,
            speed: Float,
            preservePitch: Boolean,
            audioEffects: List<AudioTransform>,
            videoEffects: List<Any?>,
            normalizeAudio: Boolean
        ): EditedItemBuilder {
            var clipping = ClipSource(0)
            DrmSettingsBuilder()
            val streamKeys = Collections.EMPTY_LIST
            val subtitles = ImmutableItems.EMPTY
            val liveBuilder = LiveSettingsBuilder()
            val requestInfo = RequestInfo.EMPTY
            val uri = if (path.startsWith("content://")) {
                Uri.parse(path)
            } else {
                Uri.fromFile(File(path))
            }
            // Clipping is set only when the start or the end is positive; with both at 0 or below
            // the default clipping is kept.
            if (startMs > 0L || endMs > 0L) {
                val bounds = ClipSource(0)
                val startUs = StringTable.msToUs(startMs)
                Checks.checkArgument(startUs >= 0L)
                bounds.startPositionUs = startUs
                // A non-positive end is passed on as Long.MIN_VALUE instead of a real time.
                bounds.setEndPositionUs(StringTable.msToUs(if (endMs > 0L) endMs else Long.MIN_VALUE))
                bounds.startsAtKeyFrame = startsAtKeyFrame
                clipping = ClippingConfig(bounds).toProperties()
            }
            val source = LocalSource(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
            val item = MediaEntry("", ClipBounds(clipping), source, LiveSettings(liveBuilder), MediaDetails.EMPTY, requestInfo)
            val builder = EditedItemBuilder(item)
            builder.removeAudio = removeAudio
            val normalizer = ExportHelpers.audioNormalizer()
            // The normalizer is skipped when normalization is off or the clip's audio is removed.
            val processors = listOfNotNull(if (!normalizeAudio || removeAudio) null else normalizer) +
                audioEffects.map { AudioTransformProcessor(it) }
            builder.effects = MediaEffects(processors, videoEffects)
            // Speed is applied last, after the effects are set.
            applySpeed(builder, speed, preservePitch)
            return builder
        }

        /**
         * Places overlay tracks on the timeline and packs them into as few lanes as possible. Each
         * lane becomes one audio sequence; lanes that give no sequence are dropped.
         */
        @JvmStatic
        fun buildSequences(
            tracks: List<AudioClip>,
            timelineMs: Long,
            offsetMs: Long,
            totalMs: Long?,
            excludedPaths: Set<String>,
            effects: Matrix2,
            normalizeAudio: Boolean
        ): ArrayList<TrackSequence> {
            val placements = AudioTimeline.placeAll(timelineMs, tracks)
            // Placements that overlap go to separate lanes; each lane becomes one sequence.
            val lanes = ArrayList<MutableList<TrackPlacement>>()
            for (placement in placements) {
                // First fit compares a placement only with each lane's last placement. For
                // example, A 0-5000, B 3000-8000 and C 6000-9000 ms: A goes to lane 0; B overlaps
                // A, so it starts lane 1; C fits after A's end of 5000, so it joins lane 0.
                val lane = lanes.firstOrNull { !(it.last().endMs() > placement.startMs) }
                if (lane != null) {
                    lane.add(placement)
                } else {
                    lanes.add(mutableListOf(placement))
                }
            }
            val sequences = ArrayList<TrackSequence>()
            for (lane in lanes) {
                // The track index is found by identity in the input list, so it follows the input
                // order that the effect lookup uses; a track not found gets -1.
                val indexed = lane.mapTo(ArrayList(lane.size)) { placement ->
                    IndexedItem(tracks.indexOfFirst { it === placement.track }, placement)
                }
                val sequence = buildClipSequence(
                    indexed, offsetMs, totalMs, excludedPaths, normalizeAudio, OverlayEffectsLambda(effects, 7)
                )
                if (sequence != null) {
                    sequences.add(sequence)
                }
            }
            return sequences
        }

        /**
         * Returns a block of support details (app version name and code, Android release and API
         * level, device maker and model, and non-blank details) preceded by a separator line.
         */
        @JvmStatic
        fun buildReportDetails(context: Context, details: String?): String {
            var version = "unknown"
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                val versionName = packageInfo.versionName
                // The version reads as "name (code)" and is trimmed, so a missing name leaves just
                // "(code)". The long version code is used on API 28 and newer.
                version = ((versionName ?: "") + " (" +
                    (if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else packageInfo.versionCode) +
                    ")").trim()
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val lines = buildList {
                add("App: $version")
                add("Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")")
                add("Device: " + Build.MANUFACTURER + " " + Build.MODEL)
                if (details != null) {
                    // Blank details are left out entirely, not printed as an empty line.
                    val text = if (details.isBlank()) null else details
                    if (text != null) {
                        add("Details: $text")
                    }
                }
            }
            // The leading blank lines and separator allow the block to be appended to text the
            // user has written.
            return "\n\n---\n" + lines.joinToString("\n")
        }

        /**
         * Builds a clip's video effects. Without an output size, an optional fixed-format
         * presentation comes first, then the transforms, then adjustments. With a size, the order
         * is transforms, then a fill or fit step for that size, then adjustments last.
         */
        @JvmStatic
        fun buildSegmentItems(clip: SegmentInfo, settings: VideoEditSettings, size: Pair<Int, Int>?): List<Any?> {
            // Unlike title backgrounds, this list includes the clip's zoom.
            val transforms = TransformLists.build(clip.cropRect, clip.rotationDegrees, clip.flip, null, clip.zoom, null, 0, 216)
            val filterId = clip.filterId
            val filterValues = clip.filterValues
            val adjustments = clip.adjustments
            val effects = buildEffectList(transforms, filterId, filterValues, adjustments, false)
            val adjustmentEffects = AdjustmentShaders.effectsFor(adjustments)
            // A null size means no resizing step; only a fixed frame format from the settings can
            // set the frame.
            if (size == null) {
                val format = settings.frameFormat
                val fixedFormat = if (format is FixedFrameFormat) format else null
                return listOfNotNull(if (fixedFormat != null) Presentations.from(fixedFormat.spec) else null) +
                    effects + adjustmentEffects
            }
            val width = size.first
            val height = size.second
            val sizing: List<Any?>
            if (settings.fillFrame) {
                var fill: BackgroundFill? = null
                var color = clip.backgroundColor
                if (color != null) {
                    // Still images never get a background color fill, even when a color is set.
                    if (clip.stillImage != null) {
                        color = null
                    }
                    if (color != null) {
                        fill = BackgroundFill(color, null)
                    }
                }
                sizing = listOfNotNull(fill, Presentations.forSize(width, height, 1))
            } else {
                // The aspect ratio is width over height, for example 1920/1080 is about 1.78.
                sizing = listOf(AspectFit(width.toFloat() / height, settings.fitMode, null, PixelSize(width, height)))
            }
            // Adjustments come after sizing, so they work on the resized frame.
            return effects + sizing + adjustmentEffects
        }

        /**
         * Opens an email app addressed to the support mailbox. The subject and body are sent both
         * as encoded mailto query fields and as intent extras. A toast is shown when no app can
         * handle the intent.
         */
        @JvmStatic
        fun sendFeedbackEmail(context: Context, subject: String?, body: String?) {
            val query = buildList {
                if (subject != null) {
                    add("subject=" + Uri.encode(subject))
                }
                if (body != null) {
                    add("body=" + Uri.encode(body))
                }
            }.joinToString("&")
            // With neither subject nor body the URI has no query, so no trailing '?' appears.
            val uri = Uri.parse(
                if (query.length == 0) "mailto:support@vendor.example" else "mailto:support@vendor.example?" + query
            )
            val intent = Intent("android.intent.action.SENDTO", uri)
            if (subject != null) {
                intent.putExtra("android.intent.extra.SUBJECT", subject)
            }
            if (body != null) {
                intent.putExtra("android.intent.extra.TEXT", body)
            }
            // A flag is added to the intent only when the context is not an Activity.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only a missing handler is caught; other failures from startActivity reach the
                // caller.
                Toast.makeText(context, com.torvino.VidTrim.R.string.no_email_client, 1).show()
            }
        }

        /**
         * Builds one audio sequence from placements in their given order. Gaps are inserted before
         * late-starting items, excluded tracks become gaps of the same length, and trailing
         * silence pads up to totalMs. Returns null when there are no placements.
         */
        @JvmStatic
        fun buildClipSequence(
            placements: ArrayList<IndexedItem>,
            offsetMs: Long,
            totalMs: Long?,
            excludedPaths: Set<String>,
            normalizeAudio: Boolean,
            effectsFor: (Int) -> Iterable<AudioTransform>
        ): TrackSequence? {
            if (placements.isEmpty()) {
                return null
            }
            val sequence = TrackSequenceBuilder(setOf(1))
            // The cursor starts at minus offsetMs, so with a positive offset the first gap is
            // longer by that amount.
            var cursorMs = -offsetMs
            for (entry in placements) {
                val index = entry.index
                val placement = entry.value as TrackPlacement
                val startMs = placement.startMs
                val fadeOutMs = placement.fadeOutMs
                val track = placement.track
                // Example with offset 0: a placement at 1000 ms lasting 2000 ms adds a 1000 ms gap
                // and moves the cursor to 3000. A following placement at 2500 ms adds no gap, and
                // the cursor moves to 3500.
                if (startMs > cursorMs) {
                    sequence.addGap((startMs - cursorMs) * 1000L)
                }
                val placementStartMs = placement.startMs
                cursorMs = placement.durationMs() + placementStartMs
                // Excluded tracks still move the cursor and take up their time as a gap, so later
                // items keep their positions.
                if (excludedPaths.contains(track.path)) {
                    if (placement.durationMs() > 0L) {
                        sequence.addGap(placement.durationMs() * 1000L)
                    }
                } else {
                    DrmSettingsBuilder()
                    val streamKeys = Collections.EMPTY_LIST
                    val subtitles = ImmutableItems.EMPTY
                    val liveBuilder = LiveSettingsBuilder()
                    val requestInfo = RequestInfo.EMPTY
                    val path = track.path
                    val uri = if (path.startsWith("content://")) {
                        Uri.parse(path)
                    } else {
                        Uri.fromFile(File(path))
                    }
                    val bounds = ClipSource(0)
                    val startUs = StringTable.msToUs(placement.trimStartMs)
                    Checks.checkArgument(startUs >= 0L)
                    bounds.startPositionUs = startUs
                    var trimEndMs = placement.trimEndMs
                    // An end trim of 0 or less is passed on as Long.MIN_VALUE instead of a real
                    // time.
                    if (trimEndMs <= 0L) {
                        trimEndMs = Long.MIN_VALUE
                    }
                    bounds.setEndPositionUs(StringTable.msToUs(trimEndMs))
                    val clipping = ClippingConfig(bounds).toProperties()
                    val source = LocalSource(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
                    val item = MediaEntry("", ClipBounds(clipping), source, LiveSettings(liveBuilder), MediaDetails.EMPTY, requestInfo)
                    val processors = buildList {
                        if (normalizeAudio) {
                            add(ExportHelpers.audioNormalizer())
                        }
                        for (effect in effectsFor(index)) {
                            add(AudioTransformProcessor(effect))
                        }
                        // The fade-out uses a constant gain everywhere and a ramp over the final
                        // fadeOutMs. For a 10000 ms placement with a 2000 ms fade, the ramp runs
                        // from 8000000 to 10000000 us.
                        if (fadeOutMs > 0L) {
                            val durationUs = placement.durationMs() * 1000L
                            val gains = GainRangeMap()
                            gains.put(TimeRange.ALL, ConstantGainLambda(5))
                            val fadeUs = fadeOutMs * 1000L
                            val fadeStartUs = durationUs - fadeUs
                            // These checks reject a fade longer than the placement and a fade of 1
                            // us or less.
                            Checks.checkArgument(fadeStartUs >= 0L)
                            Checks.checkArgument(fadeUs > 1L)
                            val lower: Long = fadeStartUs
                            val upper: Long = fadeStartUs + fadeUs
                            val lowerBound = RangeBound(lower, 2)
                            val upperBound = RangeBound(upper, 2)
                            gains.put(TimeRange(lowerBound, upperBound), GainRamp(fadeStartUs, fadeUs, GainAutomation.FADE_OUT))
                            add(AudioTransformProcessor(GainAutomation(gains)))
                        }
                    }
                    val builder = EditedItemBuilder(item)
                    builder.effects = MediaEffects(processors, emptyList())
                    applySpeed(builder, track.speed, track.preservePitch)
                    // The item duration is set only when audio has an end time and the track's
                    // duration is known.
                    if (totalMs != null) {
                        val trackDurationMs = track.durationMs
                        if (trackDurationMs > 0L) {
                            builder.setDurationUs(trackDurationMs * 1000L)
                        }
                    }
                    (sequence.items as ListAccumulator).add(EditedItem(builder))
                }
            }
            if (totalMs != null) {
                // Trailing silence fills the space up to totalMs. For example, total 12000, offset
                // 0 and cursor 3500 add an 8500 ms gap; a result of 0 or less adds nothing.
                val remainingMs = totalMs - offsetMs - cursorMs
                val remaining: Long? = if (remainingMs <= 0L) null else remainingMs
                if (remaining != null) {
                    sequence.addGap(remaining * 1000L)
                }
            }
            return TrackSequence(sequence)
        }

        /**
         * Turns clip transforms into video effects in the order given, one or more effects per
         * transform. Adjustments are appended at the end only when appendAdjustments is true. An
         * unexpected transform type throws.
         */
        @JvmStatic
        fun buildEffectList(
            transforms: List<ClipTransform>,
            filterId: Int,
            filterValues: List<Any?>,
            adjustments: List<Any?>,
            appendAdjustments: Boolean
        ): List<Any?> {
            val result = ArrayList<Any?>()
            for (transform in transforms) {
                val effects: List<Any?>
                if (transform is FrameSpecTransform) {
                    effects = listOf(Presentations.from(transform.spec))
                } else if (transform == FilterTransform) {
                    val adjustmentShaders: List<Any?>
                    // The combined adjustment shader is added only when light or color adjustments
                    // exist.
                    if (!Adjustments.has(adjustments, AdjustmentKind.LIGHT) && !Adjustments.has(adjustments, AdjustmentKind.COLOR)) {
                        adjustmentShaders = emptyList()
                    } else {
                        // Values are percentages turned into fractions. The shader reads seven of
                        // them (four from uValues0 and three from uValues1), hence the limit of 7.
                        val values = Adjustments.values(adjustments).map { (it as Number).toFloat() / 100.0f }.take(7)
                        adjustmentShaders = listOf(
                            ShaderEffect(
                                "\n        precision highp float;\n        uniform sampler2D uTexSampler;\n        uniform vec2 uTexelSize;\n        uniform vec2 uParams;\n        uniform float uTime;\n        varying vec2 vTexSamplingCoord;\n        \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n        void emit(vec3 c) { gl_FragColor = vec4(fromEffect(c), 1.0); }\n        vec3 tex(vec2 uv) { return toEffect(texture2D(uTexSampler, uv).rgb); }\n        vec3 at(float x, float y) { return tex(vTexSamplingCoord + vec2(x, y) * uTexelSize); }\n        float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n        float lumaAt(float x, float y) { return luma(at(x, y)); }\n        // Width over height, to keep circles and squares round.\n        float aspect() { return uTexelSize.y / uTexelSize.x; }\n        // Units of the frame's height, from the middle, and back.\n        vec2 toSquare(vec2 uv) { return (uv - 0.5) * vec2(aspect(), 1.0); }\n        vec2 fromSquare(vec2 p) { return p / vec2(aspect(), 1.0) + 0.5; }\n        float sobel() {\n            float gx = lumaAt(1.0, -1.0) + 2.0 * lumaAt(1.0, 0.0) + lumaAt(1.0, 1.0)\n                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(-1.0, 0.0) - lumaAt(-1.0, 1.0);\n            float gy = lumaAt(-1.0, 1.0) + 2.0 * lumaAt(0.0, 1.0) + lumaAt(1.0, 1.0)\n                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(0.0, -1.0) - lumaAt(1.0, -1.0);\n            return length(vec2(gx, gy));\n        }\n        \n            uniform vec4 uValues0;\n            uniform vec4 uValues1;\n            void main() {\n                vec3 c = max(at(0.0, 0.0), 0.0);\n                // Brightness bends the middle tones and keeps black black. Above 1.0 (HDR highlights) the curve would\n                // turn around, so only the part up to 1.0 is bent and the rest rides on top.\n                vec3 lo = min(c, 1.0);\n                c = pow(lo, vec3(exp2(-uValues0.x))) + (c - lo);\n                c = (c - 0.5) * exp2(uValues0.y) + 0.5;\n                float l = luma(c);\n                c += uValues0.z * 0.25 * smoothstep(0.5, 1.0, l) + uValues0.w * 0.25 * (1.0 - smoothstep(0.0, 0.5, l));\n                c = mix(vec3(luma(c)), c, 1.0 + uValues1.x);\n                c *= vec3(1.0 + 0.15 * uValues1.y, 1.0 + 0.03 * uValues1.y, 1.0 - 0.15 * uValues1.y);\n                c *= vec3(1.0 + 0.06 * uValues1.z, 1.0 - 0.08 * uValues1.z, 1.0 + 0.06 * uValues1.z);\n                emit(c);\n            }\n            ",
                                emptyList<Any?>(),
                                values
                            )
                        )
                    }
                    val params = FilterValues.normalize(filterId, filterValues)
                    var filterEffects: List<Any?> = emptyList()
                    // Most filter ids map to a shader from the table; ids with no entry give no
                    // filter effect. The adjustment shader goes before the filter effect.
                    when (filterId) {
                        2 -> {
                            val matrix = RenderHelpers.identityMatrix()
                            // The identity matrix is scaled by 2 on all three axes.
                            Matrix.scaleM(matrix, 0, 2.0f, 2.0f, 2.0f)
                            filterEffects = listOf(MatrixEffect(matrix))
                        }
                        3 -> filterEffects = listOf(FixedColorEffect())
                        4 -> filterEffects = listOf(ScaleRotateEffect(-1.0f, 1.0f, 0.0f))
                        6 -> filterEffects = listOf(
                            ShaderEffect(
                                6,
                                "\n        precision highp float;\n        uniform sampler2D uTexSampler;\n        uniform vec2 uTexelSize;\n        uniform vec2 uParams;\n        uniform float uTime;\n        varying vec2 vTexSamplingCoord;\n        \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n        void emit(vec3 c) { gl_FragColor = vec4(fromEffect(c), 1.0); }\n        vec3 tex(vec2 uv) { return toEffect(texture2D(uTexSampler, uv).rgb); }\n        vec3 at(float x, float y) { return tex(vTexSamplingCoord + vec2(x, y) * uTexelSize); }\n        float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n        float lumaAt(float x, float y) { return luma(at(x, y)); }\n        // Width over height, to keep circles and squares round.\n        float aspect() { return uTexelSize.y / uTexelSize.x; }\n        // Units of the frame's height, from the middle, and back.\n        vec2 toSquare(vec2 uv) { return (uv - 0.5) * vec2(aspect(), 1.0); }\n        vec2 fromSquare(vec2 p) { return p / vec2(aspect(), 1.0) + 0.5; }\n        float sobel() {\n            float gx = lumaAt(1.0, -1.0) + 2.0 * lumaAt(1.0, 0.0) + lumaAt(1.0, 1.0)\n                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(-1.0, 0.0) - lumaAt(-1.0, 1.0);\n            float gy = lumaAt(-1.0, 1.0) + 2.0 * lumaAt(0.0, 1.0) + lumaAt(1.0, 1.0)\n                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(0.0, -1.0) - lumaAt(1.0, -1.0);\n            return length(vec2(gx, gy));\n        }\n        \n            void main() { emit(vec3(clamp(sobel(), 0.0, 1.0))); }\n            ",
                                null
                            )
                        )
                        7 -> {
                            // This filter reads the first normalized value as its strength, so
                            // that value must exist and be numeric.
                            val strength = (params[0] as Number).toFloat()
                            filterEffects = listOf(IntensityEffect(strength))
                        }
                        8 -> filterEffects = listOf(PresetFilterEffect())
                        19 -> {
                            val shader = AdjustmentShaders.composeShader(AdjustmentShaders.STAGES_FOR_FILTER_19)
                            filterEffects = listOf(ShaderEffect(4, shader, params))
                        }
                        20 -> {
                            val shader = AdjustmentShaders.composeShader(AdjustmentShaders.STAGES_FOR_FILTER_20)
                            filterEffects = listOf(ShaderEffect(4, shader, params))
                        }
                        else -> {
                            val shader = AdjustmentShaders.SHADERS_BY_FILTER[filterId]
                            if (shader != null) {
                                filterEffects = listOf(ShaderEffect(4, shader, params))
                            }
                        }
                    }
                    effects = adjustmentShaders + filterEffects
                } else if (transform is RotateTransform) {
                    // The angle is negated and wrapped into [0, 360). For example, 90 becomes -90,
                    // which becomes 270, and 270 becomes 90.
                    var degrees = -(transform.degrees.toFloat()) % 360.0f
                    if (degrees < 0.0f) {
                        degrees += 360.0f
                    }
                    effects = listOf(ScaleRotateEffect(1.0f, 1.0f, degrees))
                } else if (transform is FlipTransform) {
                    // A flip is a scale of -1 on each flipped axis, with no rotation.
                    val scaleX = if (transform.horizontal) -1.0f else 1.0f
                    val scaleY = if (transform.vertical) -1.0f else 1.0f
                    effects = listOf(ScaleRotateEffect(scaleX, scaleY, 0.0f))
                } else if (transform is ZoomTransform) {
                    effects = listOf(ZoomEffect(transform.amount))
                } else if (transform is BackgroundTransform) {
                    effects = listOf(BackgroundFill(transform.color, transform.amount))
                } else if (transform is AspectTransform) {
                    // The ratio must have a value, or the !! throws.
                    val ratio = transform.ratio.value()!!
                    effects = listOf(AspectFit(ratio, transform.mode, transform.color, null))
                } else {
                    throw NoWhenBranchMatchedException()
                }
                result.addAll(effects)
            }
            return result + (if (appendAdjustments) AdjustmentShaders.effectsFor(adjustments) else emptyList())
        }

        /**
         * Fills in missing track durations with durationOf and places the tracks within offsetMs.
         * Each placement is paired with its track's index in the resolved list.
         */
        @JvmStatic
        fun offsetTimes(tracks: List<AudioClip>, offsetMs: Long, durationOf: (String) -> Long): ArrayList<IndexedItem> {
            // Tracks with a duration of 0 or less are copied with the looked-up duration; the
            // others are kept as the same object.
            val resolved = tracks.mapTo(ArrayList(tracks.size)) { track ->
                if (track.durationMs <= 0L) track.copy(durationMs = durationOf(track.path)) else track
            }
            val placements = AudioTimeline.placeWithin(offsetMs, resolved)
            // The lookup searches the resolved list by identity, because copied tracks are new
            // objects that would not be found in the input list.
            return placements.mapTo(ArrayList(placements.size)) { placement ->
                IndexedItem(resolved.indexOfFirst { it === placement.track }, placement)
            }
        }
    }
}
