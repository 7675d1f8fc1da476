package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.webkit.WebView
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * The type byte only matters where a member reads it: toString names codes 9 and 29. The companion
 * keeps one shared instance per code, and each override below answers one of the implemented
 * interfaces.
 */
class PreviewBuilder(val type: Byte) : Job, ContinuationBase, FlowContinuationB, Density, Composer, ObjectEquality,
    SpacedArrangement, EventLogger, MenuCallback, EquivalencePolicy, ComponentFactory {

    companion object {
        /**
         * Tag for every frame extraction, reading and drawing log in this class.
         */
        private const val LOG_TAG = "EffectPreviews"

        // Shared head of the effect shaders: HLG conversion for HDR frames and sampling helpers.
        private const val SHADER_PRELUDE =
            "\n        precision highp float;\n        uniform sampler2D uTexSampler;\n        uniform vec2 uTexelSize;\n        uniform vec2 uParams;\n        uniform float uTime;\n        varying vec2 vTexSamplingCoord;\n        \n        #ifdef HDR\n        const float HLG_A = 0.17883277;\n        const float HLG_B = 0.28466892;\n        const float HLG_C = 0.55991073;\n        float hlgOetf(float x) { return x <= 1.0 / 12.0 ? sqrt(3.0 * x) : HLG_A * log(12.0 * x - HLG_B) + HLG_C; }\n        float hlgEotf(float x) { return x <= 0.5 ? x * x / 3.0 : (HLG_B + exp((x - HLG_C) / HLG_A)) / 12.0; }\n        vec3 toEffect(vec3 c) { c = max(c, 0.0); return vec3(hlgOetf(c.r), hlgOetf(c.g), hlgOetf(c.b)) / 0.75; }\n        vec3 fromEffect(vec3 c) { c = max(c, 0.0) * 0.75; return vec3(hlgEotf(c.r), hlgEotf(c.g), hlgEotf(c.b)); }\n        #else\n        vec3 toEffect(vec3 c) { return c; }\n        vec3 fromEffect(vec3 c) { return c; }\n        #endif\n        \n        void emit(vec3 c) { gl_FragColor = vec4(fromEffect(c), 1.0); }\n        vec3 tex(vec2 uv) { return toEffect(texture2D(uTexSampler, uv).rgb); }\n        vec3 at(float x, float y) { return tex(vTexSamplingCoord + vec2(x, y) * uTexelSize); }\n        float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n        float lumaAt(float x, float y) { return luma(at(x, y)); }\n        // Width over height, to keep circles and squares round.\n        float aspect() { return uTexelSize.y / uTexelSize.x; }\n        // Units of the frame's height, from the middle, and back.\n        vec2 toSquare(vec2 uv) { return (uv - 0.5) * vec2(aspect(), 1.0); }\n        vec2 fromSquare(vec2 p) { return p / vec2(aspect(), 1.0) + 0.5; }\n        float sobel() {\n            float gx = lumaAt(1.0, -1.0) + 2.0 * lumaAt(1.0, 0.0) + lumaAt(1.0, 1.0)\n                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(-1.0, 0.0) - lumaAt(-1.0, 1.0);\n            float gy = lumaAt(-1.0, 1.0) + 2.0 * lumaAt(0.0, 1.0) + lumaAt(1.0, 1.0)\n                - lumaAt(-1.0, -1.0) - 2.0 * lumaAt(0.0, -1.0) - lumaAt(1.0, -1.0);\n            return length(vec2(gx, gy));\n        }\n        \n"

        /**
         * Appends an adjustment pass to the prelude. Under HDR, at() first converts the sample
         * through the prelude's HLG curve and divides by 0.75, and emit() reverses this.
         * uValues0.x bends tones through pow(c, exp2(-x)), so x = 0.5 gives an exponent of about
         * 0.71 and lifts 0.5 to about 0.61. y scales the distance from 0.5 by exp2(y), so y = 1
         * turns 0.75 into 1.0. z adds up to a quarter to bright pixels and w to dark ones.
         * uValues1.x scales the distance from gray luma, y trades red against blue, and z trades
         * green against red and blue.
         */
        private const val ADJUST_SHADER = SHADER_PRELUDE +
            "            uniform vec4 uValues0;\n            uniform vec4 uValues1;\n            void main() {\n                vec3 c = max(at(0.0, 0.0), 0.0);\n                // Brightness bends the middle tones and keeps black black. Above 1.0 (HDR highlights) the curve would\n                // turn around, so only the part up to 1.0 is bent and the rest rides on top.\n                vec3 lo = min(c, 1.0);\n                c = pow(lo, vec3(exp2(-uValues0.x))) + (c - lo);\n                c = (c - 0.5) * exp2(uValues0.y) + 0.5;\n                float l = luma(c);\n                c += uValues0.z * 0.25 * smoothstep(0.5, 1.0, l) + uValues0.w * 0.25 * (1.0 - smoothstep(0.0, 0.5, l));\n                c = mix(vec3(luma(c)), c, 1.0 + uValues1.x);\n                c *= vec3(1.0 + 0.15 * uValues1.y, 1.0 + 0.03 * uValues1.y, 1.0 - 0.15 * uValues1.y);\n                c *= vec3(1.0 + 0.06 * uValues1.z, 1.0 - 0.08 * uValues1.z, 1.0 + 0.06 * uValues1.z);\n                emit(c);\n            }\n            "

        /**
         * Edge view. sobel() weighs the 3×3 luma neighbourhood at one-texel steps into horizontal
         * and vertical gradients and returns their length. The result is clamped to 0..1, so flat
         * areas turn black and strong edges white. The prelude's aspect() divides uTexelSize.y by
         * uTexelSize.x; texel sizes of 1/1920 and 1/1080 give 1.78, which toSquare uses to keep
         * shapes round.
         */
        private const val SOBEL_SHADER = SHADER_PRELUDE +
            "            void main() { emit(vec3(clamp(sobel(), 0.0, 1.0))); }\n            "

        /**
         * Anchors on a -1..1 grid: -1 is the start or top edge, 0 the middle, and 1 the end or
         * bottom edge. The horizontal and vertical anchors fix only one axis.
         */
        val topStart = ViewAnchor(-1f, -1f)
        val topCenter = ViewAnchor(0f, -1f)
        val topEnd = ViewAnchor(1f, -1f)
        val centerStart = ViewAnchor(-1f, 0f)
        val center = ViewAnchor(0f, 0f)
        val centerEnd = ViewAnchor(1f, 0f)
        val bottomStart = ViewAnchor(-1f, 1f)
        val bottomCenter = ViewAnchor(0f, 1f)
        val bottomEnd = ViewAnchor(1f, 1f)
        val start = HorizontalAnchor(-1f)
        val centerHorizontally = HorizontalAnchor(0f)
        val end = HorizontalAnchor(1f)
        val top = VerticalAnchor(-1f)
        val centerVertically = VerticalAnchor(0f)
        val bottom = VerticalAnchor(1f)
        /**
         * Shared instances, one per type code. Codes 14 and 15 are not created here, and 9 is
         * exposed as neverEqualPolicy, which toString names. exportTransitionPreview always
         * renders through variant8.
         */
        val variant2 = PreviewBuilder(2)
        val variant3 = PreviewBuilder(3)
        val variant4 = PreviewBuilder(4)
        val variant5 = PreviewBuilder(5)
        val variant6 = PreviewBuilder(6)
        val variant7 = PreviewBuilder(7)
        val variant8 = PreviewBuilder(8)
        val neverEqualPolicy = PreviewBuilder(9)
        val variant10 = PreviewBuilder(10)
        val variant11 = PreviewBuilder(11)
        val variant12 = PreviewBuilder(12)
        val variant13 = PreviewBuilder(13)
        val emptyHolder = EmptyHolder()
        val variant16 = PreviewBuilder(16)
        val variant17 = PreviewBuilder(17)
        val variant18 = PreviewBuilder(18)
        val variant19 = PreviewBuilder(19)
        val variant20 = PreviewBuilder(20)
        val variant21 = PreviewBuilder(21)
        val variant22 = PreviewBuilder(22)
        val variant23 = PreviewBuilder(23)
        val variant24 = PreviewBuilder(24)
        val variant25 = PreviewBuilder(25)
        val variant26 = PreviewBuilder(26)

        /**
         * Same as withTimeOffsets, but parts without a positive duration are filled in from
         * DurationFunction(16).
         */
        fun withDefaultTimeOffsets(list: List<VideoPart>, outputDurationMs: Long): List<OffsetEntry> =
            withTimeOffsets(list, outputDurationMs, DurationFunction(16.toByte()))

        /**
         * Returns a frame near timeMs from an image or video path, or null. The bounds-only decode
         * reads no pixels. If it yields a size that FrameMath.checkedSize accepts, the extractor
         * is skipped and loadFrameFallback decodes the image. Otherwise the extractor is tried
         * first, and every failure still ends in loadFrameFallback.
         */
        fun extractFrameBitmap(timeMs: Int, context: Context, path: String): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val outWidth = options.outWidth
            val imageSize = if (outWidth > 0 && options.outHeight > 0) ValuePair(outWidth, options.outHeight) else null
            // Only files that are not readable as images go through the frame extractor.
            if (imageSize?.let { FrameMath.checkedSize((it.first as Number).toInt(), (it.second as Number).toInt()) } == null) {
                val start = SystemClock.elapsedRealtime()
                // The try only produces a value when it fails, because the success path returns
                // from inside use; that value is the caught exception. OutOfMemoryError skips
                // logging the exception and goes straight to the fallback.
                val exception = try {
                    val frameUri = if (path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
                    val extractor = FrameExtractor(context, Asset.fromUri(frameUri))
                    extractor.settings = EdgeKind.preferred
                    FrameGrabber(extractor).use { grabber ->
                        val thumb = grabber.frameAt(timeMs.toLong()).get(10L, TimeUnit.SECONDS) as GrabbedFrame
                        // The frame actually grabbed may sit at a different time than the one
                        // asked for, so both times are logged.
                        val actualMs = thumb.timeMs
                        val frame = thumb.bitmap
                        Log.d(LOG_TAG, "Extracted the frame at $actualMs ms for $timeMs ms, ${frame.width}x${frame.height}, in ${SystemClock.elapsedRealtime() - start} ms")
                        return frame
                    }
                } catch (e: Exception) {
                    e
                } catch (e: OutOfMemoryError) {
                    Log.w(LOG_TAG, "The frame is too big to extract", e)
                    // Int.MAX_VALUE as targetParts means computeScaleSize never finds a side
                    // larger than it, so the fallback reads the frame at full size.
                    return loadFrameFallback(context, path, timeMs, Int.MAX_VALUE)
                }
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again for code further up.
                if (exception is InterruptedException) Thread.currentThread().interrupt()
                Log.w(LOG_TAG, "Could not extract the frame at $timeMs ms", exception)
            }
            // Reached both when the file reads as an image and when extraction failed.
            return loadFrameFallback(context, path, timeMs, Int.MAX_VALUE)
        }

        /**
         * Images go to AuthenticatedDownload.decodeImage with targetParts. Videos go through
         * MediaMetadataRetriever, trying the closest frame first and then a sync frame, and the
         * log says which one was used. Runtime errors and out-of-memory both return null.
         */
        fun loadFrameFallback(context: Context, path: String, timeMs: Int, targetParts: Int): Bitmap? {
            val imageSize = AuthenticatedDownload.imageSize(path)
            if (imageSize?.let { FrameMath.checkedSize((it.first as Number).toInt(), (it.second as Number).toInt()) } != null)
                return AuthenticatedDownload.decodeImage(targetParts, path)
            val retriever = MediaMetadataRetriever()
            try {
                MediaUtils.setDataSource(retriever, context, path)
                // Stays null unless the video's shorter side exceeds targetParts.
                val scale = computeScaleSize(retriever, targetParts)
                var bmp: Bitmap? = getScaledFrame(scale, retriever, timeMs, MediaMetadataRetriever.OPTION_CLOSEST)
                if (bmp == null) {
                    // Only tried when the closest-frame read returned null.
                    bmp = getScaledFrame(scale, retriever, timeMs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    Log.w(LOG_TAG,
                        if (bmp == null) "Could not read the frame at $timeMs ms"
                        else "Read the keyframe before $timeMs ms, not the frame")
                }
                return bmp
            } catch (e: RuntimeException) {
                Log.w(LOG_TAG, "Could not read the frame", e)
                return null
            } catch (e: OutOfMemoryError) {
                Log.w(LOG_TAG, "The frame is too big to preview", e)
                return null
            } finally {
                // Runs on every path, including the returns inside try and catch.
                retriever.release()
            }
        }

        /**
         * timeMs × 1000L gives the microseconds the retriever takes; it is widened to Long before
         * multiplying, so long videos do not overflow Int. With no scale, or below API 27 (O_MR1),
         * the frame is read at full size.
         */
        fun getScaledFrame(scale: Int?, retriever: MediaMetadataRetriever, timeMs: Int, option: Int): Bitmap? =
            if (scale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                retriever.getScaledFrameAtTime(timeMs * 1000L, option, scale, scale)
            else
                retriever.getFrameAtTime(timeMs * 1000L, option)

        /**
         * Returns the box side that brings the shorter side down to targetParts. For example,
         * 1920×1080 with targetParts 360 gives ceil(1920 × 360 / 1080) = 640, used for both width
         * and height. Returns null below API 27, when either dimension is missing or not a number,
         * or when the shorter side is already at most targetParts.
         */
        fun computeScaleSize(retriever: MediaMetadataRetriever, targetParts: Int): Int? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
                if (videoWidth != null) {
                    val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
                    if (videoHeight != null) {
                        val smallerSide = min(videoWidth, videoHeight)
                        if (smallerSide > targetParts)
                            // Multiplies in Double before dividing, so no precision is lost to
                            // integer division.
                            return ceil(max(videoWidth, videoHeight).toDouble() * targetParts / smallerSide).toInt()
                    }
                }
            }
            return null
        }

        /**
         * Returns the same bitmap when it is already ARGB_8888. Otherwise it draws the bitmap onto
         * a new ARGB_8888 bitmap and recycles the input, so afterwards the caller must use only
         * the returned bitmap.
         */
        fun toArgb8888(bitmap: Bitmap): Bitmap {
            if (bitmap.config == Bitmap.Config.ARGB_8888)
                return bitmap
            val converted = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(converted).drawBitmap(bitmap, 0f, 0f, null)
            bitmap.recycle()
            return converted
        }

        /**
         * Puts a RenderSpec in front of the other effects when the played frame rate exceeds a
         * cap. The cap is the smaller of 60 (only for speeds above 1) and the orientation value,
         * which callers fill with the spec's maxFrameRate; with neither there is no cap.
         * relativeFps is the source rate (timelineDurationSec) times the speed. At 30 fps, 4×
         * gives 120, above 60, so RenderSpec(120, 60) is added; 2× gives 60, not above the cap, so
         * nothing is added.
         */
        fun buildFrameRateEffects(
            fpsSlowdown: Float,
            orientation: Int?,
            originalTransformation: List<VideoEffect>,
            timelineDurationSec: Double
        ): List<VideoEffect> = buildList {
            val fpsCap = listOfNotNull(
                if (fpsSlowdown > 1.0f) 60.0f else null,
                orientation?.toFloat()
            ).minOrNull()
            val relativeFps = (timelineDurationSec * fpsSlowdown).toFloat()
            if (fpsCap != null) {
                if (relativeFps > 0.0f) {
                    if (!(relativeFps <= fpsCap))
                        add(RenderSpec(relativeFps, fpsCap))
                } else {
                    // A non-positive rate, such as the 0.0 passed when the source rate is unknown,
                    // still adds a spec, with -Float.MAX_VALUE as the rate.
                    add(RenderSpec(-Float.MAX_VALUE, fpsCap))
                }
            }
            addAll(originalTransformation)
        }

        /**
         * Splits the effects into EffectGroups of at most 15; for example, 32 effects become
         * groups of 15, 15 and 2. These become the composition's video effects, with no audio
         * effects. An empty list leaves whatever the builder already holds untouched.
         */
        fun setVideoEffects(composition: CompositionBuilder, vfxRenderings: List<VideoEffect>): CompositionBuilder {
            if (vfxRenderings.isEmpty())
                return composition
            val vfx = vfxRenderings.chunked(15).map { EffectGroup(it) }
            composition.effects = EffectList(emptyList(), vfx)
            return composition
        }

        /**
         * Does nothing for a null view or a null or empty script. evaluateJavascript is tried
         * first; if it throws IllegalStateException, the script is loaded as a "javascript: " URL
         * instead, with the builder sized for that 12-character prefix. Any other exception from
         * either call is caught and dropped.
         */
        fun evaluateScript(view: WebView?, script: String?) {
            if (view == null || script.isNullOrEmpty())
                return
            try {
                try {
                    view.evaluateJavascript(script, null)
                } catch (e: IllegalStateException) {
                    view.loadUrl(StringBuilder(12 + script.length).append("javascript: ").append(script).toString())
                }
            } catch (e: Exception) {
                e.message
            }
        }

        /**
         * Only an exact 1f leaves the job without a speed provider. The job is changed in place
         * and the same object is returned.
         */
        fun applyPlaybackSpeed(
            job: PlaybackJob,
            speedMultiplier: Float,
            trimVolume: Boolean
        ): PlaybackJob {
            if (speedMultiplier == 1f)
                return job
            job.speedProvider = SpeedPolicy(UnitScale(speedMultiplier), trimVolume)
            return job
        }

        /**
         * Builds a job for one file, trimmed only when either bound is positive; both bounds are
         * source positions in ms. A non-positive trailingMs is passed on as Long.MIN_VALUE instead
         * of a time. trimSilence sets startsAtKeyFrame, and assembleComposition passes its
         * pass-through flag there. mute removes audio, each audio effect is wrapped in
         * AudioEffectClip, and speed is applied last.
         */
        fun buildMediaItem(
            audioItemPath: String,
            leadingMs: Long,
            trailingMs: Long,
            trimSilence: Boolean,
            mute: Boolean,
            speedMultiplier: Float,
            trimVolume: Boolean,
            audioEffects: List<AudioEffect>,
            videoEffects: List<VideoEffect>
        ): PlaybackJob {
            var mediaItemByteRange = ByteRange(0.toByte())
            val audioUri = if (audioItemPath.startsWith("content://")) Uri.parse(audioItemPath) else Uri.fromFile(File(audioItemPath))
            if (leadingMs > 0L || trailingMs > 0L) {
                val rangeBuilder = ByteRange(0.toByte())
                val startUs = TimeUnits.msToUs(leadingMs)
                // Rejects a negative start, which can still arrive when only trailingMs is
                // positive.
                Check.argument(startUs >= 0L)
                rangeBuilder.startUs = startUs
                rangeBuilder.setEndUs(TimeUnits.msToUs(if (trailingMs > 0L) trailingMs else Long.MIN_VALUE))
                rangeBuilder.startsAtKeyFrame = trimSilence
                mediaItemByteRange = ClipRange(rangeBuilder).build()
            }
            val audioTrack = TimingSpec(audioUri, null, null, emptyList(), FixedList.EMPTY, -9223372036854775807L)
            val audioFile = Asset("", MediaSource(mediaItemByteRange), audioTrack, RequestAttr(ConfigQuery()), MediaConstants.EMPTY, Timing.NONE)

            val job = PlaybackJob(audioFile)
            job.removeAudio = mute
            job.effects = EffectList(
                audioEffects.map { AudioEffectClip(it) },
                videoEffects
            )
            return applyPlaybackSpeed(job, speedMultiplier, trimVolume)
        }

        /**
         * Spreads overlapping parts over as few sequences as a first-fit scan gives. Each placed
         * part joins the first sequence whose last part ends at or before its start; otherwise it
         * opens a new one. With parts at 0–5000, 3000–8000 and 6000–9000 ms, the first and third
         * share a sequence and the second gets its own.
         */
        fun buildAudioSequences(
            visualMedia: List<VideoPart>,
            totalDurationMs: Long,
            targetFrameRate: Long,
            presentationDurationsNs: Long?,
            ignoredAssetIds: Set<String>,
            results: ResultHolder
        ): List<OpenResult> {
            val audioItemsInSequence = TimelineUtils.placeTracks(visualMedia, totalDurationMs)
            // Parts that overlap in time go to separate sequences.
            val presentationImageSequences = ArrayList<MutableList<PlacedPart>>()
            for (imageItem in audioItemsInSequence) {
                val presentationSequence = presentationImageSequences.find {
                    it.last().endMs() <= imageItem.startMs
                }
                if (presentationSequence != null)
                    presentationSequence.add(imageItem)
                else presentationImageSequences.add(mutableListOf(imageItem))
            }
            val presentationAudioSequences = presentationImageSequences.map { items ->
                buildTransitionSequence(
                    items.map { item -> OffsetEntry(visualMedia.indexOfFirst { entry -> entry === item.part }, item) },
                    targetFrameRate,
                    presentationDurationsNs,
                    ignoredAssetIds,
                    ResultHolderEffects(results, 2.toByte())
                )
            }.filterNotNull()
            return presentationAudioSequences
        }

        /**
         * Starts with edit steps built from the clip's size, rotation, flip and zoom, plus its
         * preset effect, and ends with tonal adjustments. Without an oriented size, only the
         * spec's OutputSize, when present, goes first as a size effect. With one, fill mode adds
         * an optional background color and scales to the size. Otherwise a BorderEffect fits the
         * frame to its ratio; 1920×1080 gives 1.78.
         */
        fun buildVideoEffects(
            clip: SequenceSpec,
            spec: EditSpec,
            oriented: ValuePair?
        ): List<VideoEffect> {
            val frameRateTransformation = EditSteps.of(clip.targetSize, clip.rotation, clip.flip, null, clip.zoom, null, 0, 216)
            val speedTransformation = buildEffectList(frameRateTransformation, clip.effectId, clip.effectParams, clip.adjustments, false)
            val tonalCompensation = ShaderPresets.adjustmentEffects(clip.adjustments)
            if (oriented == null) {
                val outputSize = spec.outputSize as? OutputSize
                return listOfNotNull(outputSize?.let { VideoSizeHelper.fromSize(it.size) }) + speedTransformation + tonalCompensation
            }
            val orientedWidth = (oriented.first as Number).toInt()
            val orientedHeight = (oriented.second as Number).toInt()
            val zoomFramingTransformation = if (spec.fill) {
                var background: CropEffect? = null
                var color = clip.backgroundColor
                if (color != null) {
                    // A clip with an image gets no background color.
                    if (clip.image != null)
                        color = null
                    if (color != null)
                        background = CropEffect(color, null)
                }
                listOfNotNull<VideoEffect>(background, VideoSizeHelper.scaledTo(orientedWidth, orientedHeight, 1))
            } else {
                listOf(BorderEffect(orientedWidth.toFloat() / orientedHeight, spec.borderStyle, null, Size2(orientedWidth, orientedHeight)))
            }
            return speedTransformation + zoomFramingTransformation + tonalCompensation
        }

        /**
         * Builds the composition for a FrameList. It first sums durations and picks the display
         * size and the clip start times, then makes one job per clip. The main sequence gets those
         * jobs, with gaps for skipped clips, and is followed by the music, sound-effect and voice
         * sequences. Last come the HDR mode and global effects. previewDimensions is indexed like
         * clips and may hold nulls.
         */
        fun assembleComposition(
            builder: PreviewBuilder,
            frames: FrameList,
            previewDimensions: List<FrameDimensions?>,
            durations: Transform,
            allowPassThrough: Boolean,
            measure: TextMeasure,
            speedCurve: FixedSpeedCurve?,
            useSourceDurations: Boolean,
            fixedDisplaySize: ValuePair? = null,
            fixedPresentationTimestampsNs: LongArray? = null,
            ignoredAssetIds: Set<String> = emptySet(),
            wrongTiedLayers: List<VideoEffect> = emptyList(),
            forceHdr: Boolean = false,
            capFrameRate: Boolean = true,
            overlayContent: Transform,
            linkedFrames: FrameList = frames,
            previewSpecs: List<FrameDimensions?> = previewDimensions
        ): PreviewComposition {
            val spec = frames.spec
            val clips = frames.clips
            val clipStartsMs = TimelineMath.clipStartsMs(frames, previewDimensions)
            var clipsDurationMs = 0L
            for (duration in frames.durationsMs(previewDimensions))
                clipsDurationMs += duration
            var transitionsDurationMs = 0L
            for (transition in frames.transitions(previewDimensions))
                transitionsDurationMs += transition.durationMs()
            // Each transition's length is subtracted from the sum of clip lengths; clips of 5000
            // and 4000 ms with a 1000 ms transition give 8000 ms.
            val totalDurationMs = clipsDurationMs - transitionsDurationMs
            // Pass-through needs both permission and an unedited list. It drops the display size,
            // the clip video effects and the HDR choice below, and makes trimmed clips start at
            // key frames.
            val passThrough = allowPassThrough && frames.hasNoEdits()
            val displaySize = if (passThrough) {
                null
            } else {
                // A fixed size wins; otherwise one is picked from the clips' sizes, and the pick
                // can still be null.
                fixedDisplaySize ?: CompositionSizes.pickSize(frames, CompositionSizes.collectSizes(frames, previewDimensions))
            }
            val clipDurationsMs = frames.durationsMs(previewDimensions)
            // The values are microseconds despite the name. They are the cumulative clip starts,
            // one more entry than there are clips, so [5000, 4000] ms gives [0, 5000000, 9000000].
            // Transitions are not subtracted here; buildTransitionComposition passes its own
            // timestamps instead.
            val presentationTimestampsNs = fixedPresentationTimestampsNs ?: clipDurationsMs
                .runningFold(0L) { presentationTimestampUs, durationMs ->
                    durationMs * 1000L + presentationTimestampUs
                }.toLongArray()

            // Each clip becomes a RenderJob, or null when its path is ignored; the nulls turn into
            // gaps below.
            val clipJobs = clips.mapIndexed { index, clip ->
                val path = clip.path
                val startMs = clip.startMs
                val overlay = clip.overlay
                var endMs = clip.endMs
                if (path in ignoredAssetIds) {
                    null
                } else {
                    // Stills and overlays run at 30 fps unless the spec sets maxFrameRate, which
                    // must then be positive or Check.argument throws.
                    var frameRate = 30
                    val image = clip.image
                    if (overlay != null) {
                        val foundLink = ZoomUtils.findSource(linkedFrames, previewSpecs, overlay)
                        val linkedClips = linkedFrames.clips
                        // A linked source is used only when one is found and ZoomUtils accepts it
                        // for these frames and ignored ids.
                        val link = if (foundLink == null || !ZoomUtils.canUseSource(linkedFrames, previewSpecs, overlay, ignoredAssetIds)) null else foundLink
                        val startUs = presentationTimestampsNs[index]
                        val maxFrameRate = spec.maxFrameRate
                        val content = overlayContent.invoke(overlay) as OverlayContent
                        val linked = if (link != null) {
                            val linkedIndex = link.clipIndex
                            Triple(linkedClips[linkedIndex], link, linkedClips[linkedIndex].resolvedEndMs(previewSpecs.getOrNull(linkedIndex)))
                        } else {
                            null
                        }
                        // A non-positive end is replaced by the overlay's own duration.
                        if (endMs <= 0L)
                            endMs = overlay.durationMs
                        val durationMs = endMs - startMs
                        // Falls back to TimelineMath.DEFAULT_SIZE when no display size was picked,
                        // as in pass-through.
                        val size = displaySize ?: TimelineMath.DEFAULT_SIZE
                        val width = (size.first as Number).toInt()
                        val height = (size.second as Number).toInt()
                        // Moves overlay time from clip-local time to the timeline; a clip placed
                        // at 5000000 µs with startMs 1000 gives an offset of 4000000.
                        val offsetUs = startUs - startMs * 1000L
                        if (linked != null) {
                            // The overlay is drawn over a part of the clip that it was made from.
                            val (sourceClip, sourceLink, sourceDurationMs) = linked
                            // The source is read from the link offset plus this clip's start, for
                            // the same length as this clip.
                            val sourceStartMs = sourceLink.offsetMs + startMs
                            val baseEffects = buildEffectList(EditSteps.of(sourceClip.targetSize, sourceClip.rotation, sourceClip.flip, null, 0.0f, null, 0, 248), 0, emptyList<Any?>(), emptyList<Any?>(), false)
                            var filter: ColorFilterEffect? = ColorFilterEffect()
                            // The color filter is kept only when the overlay style is animated.
                            if (!overlay.style().animated)
                                filter = null
                            val overlayEffect = OverlayEffect(overlay, width, height, offsetUs)
                            val frameEffects = listOf(OverlayFrameEffect(overlay, content, offsetUs))
                            val videoEffects = baseEffects + listOfNotNull<VideoEffect>(filter, overlayEffect, EffectGroup(frameEffects))
                            // The source plays muted at normal speed. With speed 1 and a rate of
                            // 0.0, buildFrameRateEffects adds RenderSpec(-Float.MAX_VALUE,
                            // maxFrameRate) only when maxFrameRate is set.
                            val job = buildMediaItem(sourceClip.path, sourceStartMs, sourceStartMs + durationMs, false, true, 1.0f, true, emptyList(), buildFrameRateEffects(1.0f, maxFrameRate, videoEffects, 0.0))
                            // The job's duration comes from the source clip's resolved end, not
                            // from durationMs.
                            job.setDurationUs(sourceDurationMs * 1000L)
                            RenderJob(job)
                        } else {
                            // A transparent still carries the overlay on its own.
                            val assetBuilder = AssetBuilder()
                            assetBuilder.uri = Uri.parse("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAEElEQVR42mNgGAWjYBTAAAADEAAB1y2EYwAAAABJRU5ErkJggg==")
                            assetBuilder.mimeType = "image/png"
                            assetBuilder.setImageDurationMs(durationMs)
                            val job = PlaybackJob(assetBuilder.build())
                            job.setDurationUs(durationMs * 1000L)
                            if (maxFrameRate != null)
                                frameRate = maxFrameRate
                            Check.argument(frameRate > 0)
                            job.frameRate = frameRate
                            job.removeAudio = true
                            // Scales the still to the display size before the overlay frame effect
                            // runs.
                            val presentation = VideoSizeHelper.scaledTo(width, height, 1)
                            val frameEffects = listOf(OverlayFrameEffect(overlay, content, offsetUs))
                            job.effects = EffectList(emptyList(), listOf<VideoEffect>(presentation, EffectGroup(frameEffects)))
                            RenderJob(job)
                        }
                    } else if (image != null) {
                        val startUs = presentationTimestampsNs[index]
                        val videoEffects = buildVideoEffects(clip, spec, displaySize)
                        val maxFrameRate = spec.maxFrameRate
                        if (endMs <= 0L)
                            endMs = image.durationMs
                        val durationMs = endMs - startMs
                        val assetBuilder = AssetBuilder()
                        val imagePath = clip.path
                        val imageUri = if (imagePath.startsWith("content://")) Uri.parse(imagePath) else Uri.fromFile(File(imagePath))
                        assetBuilder.uri = imageUri
                        assetBuilder.mimeType = "image/jpeg"
                        assetBuilder.setImageDurationMs(durationMs)
                        val job = PlaybackJob(assetBuilder.build())
                        job.setDurationUs(durationMs * 1000L)
                        if (maxFrameRate != null)
                            frameRate = maxFrameRate
                        Check.argument(frameRate > 0)
                        job.frameRate = frameRate
                        job.removeAudio = true
                        job.effects = EffectList(emptyList(), listOf<VideoEffect>(ImageOverlayEffect(image, startUs - startMs * 1000L)) + videoEffects)
                        RenderJob(job)
                    } else {
                        val resolvedEndMs = clip.resolvedEndMs(previewDimensions.getOrNull(index))
                        val clipPath = clip.path
                        val clipStartMs = clip.startMs
                        // With useSourceDurations, a non-positive end is replaced by the resolved
                        // end from the clip's dimensions.
                        val clipEndMs = if (useSourceDurations && endMs <= 0L) resolvedEndMs else endMs
                        val removeAudio = !clip.hasAudio()
                        val speed = clip.speed
                        val keepPitch = spec.keepPitch
                        val keyframes = spec.volumeKeyframes
                        // Spec-wide volume keyframes get an envelope anchored at this clip's start
                        // on the timeline and the total length.
                        val envelope = if (keyframes != null) {
                            VolumeEnvelope(keyframes, clipStartsMs[index], totalDurationMs, measure.primaryHolder as ResultHolder)
                        } else {
                            null
                        }
                        val volume = clip.volume
                        // The clip volume is carried by a FixedSpeedCurve, added only when the
                        // volume is not exactly 1.
                        val volumeEffect = if (volume != 1.0f) FixedSpeedCurve(volume) else null
                        val audioEffects = listOfNotNull<AudioEffect>(envelope, volumeEffect)
                        // Pass-through builds no clip effects, but frame-rate capping below can
                        // still add one.
                        var videoEffects = if (passThrough) emptyList() else buildVideoEffects(clip, spec, displaySize)
                        if (capFrameRate)
                            // The clip's frame rate, or 0.0 when its dimensions are unknown, is
                            // the source rate for the cap.
                            videoEffects = buildFrameRateEffects(clip.speed, spec.maxFrameRate, videoEffects, previewDimensions.getOrNull(index)?.frameRate ?: 0.0)
                        val job = buildMediaItem(clipPath, clipStartMs, clipEndMs, passThrough, removeAudio, speed, keepPitch, audioEffects, videoEffects)
                        // Sets the job to the resolved source length whenever that length is
                        // known.
                        if (useSourceDurations && resolvedEndMs > 0L)
                            job.setDurationUs(resolvedEndMs * 1000L)
                        RenderJob(job)
                    }
                }
            }
            // Track type 2 is always present; type 1 is added when any clip has audio.
            val tracks = if (clips.any { it.hasAudio() }) setOf(1, 2) else setOf(2)
            val mainHolder = MediaHolder(tracks)
            // Keeps the main sequence aligned with the clip list: an ignored clip becomes a gap of
            // its own duration, in µs.
            clipJobs.forEachIndexed { index, job ->
                if (job == null)
                    mainHolder.addGap(clipDurationsMs[index] * 1000L)
                else
                    (mainHolder.itemsBuilder as ListAccumulator).add(job)
            }
            val uk = OpenResult(mainHolder)
            // The end limit is set only when source durations are used. Null makes
            // buildTransitionSequence skip both the per-part duration override and the trailing
            // gap.
            val endLimitMs: Long? = if (!useSourceDurations) null else totalDurationMs
            // Music durations come from the caller's lookup, and sound effects use the default
            // lookup with the speed curve. Voice parts are split into non-overlapping sequences.
            val uk2 = buildTransitionSequence(withTimeOffsets(spec.musicTracks, totalDurationMs, durations), 0L, endLimitMs, ignoredAssetIds, TextMeasureEffects(measure, 2.toByte()))
            val uk3 = buildTransitionSequence(withDefaultTimeOffsets(spec.soundEffects, totalDurationMs), 0L, endLimitMs, ignoredAssetIds, SpeedCurveEffects(measure, speedCurve, 19.toByte()))
            val uk4 = buildAudioSequences(spec.voiceTracks, totalDurationMs, 0L, endLimitMs, ignoredAssetIds, measure.secondaryHolder as ResultHolder)
            // The main sequence goes first, then music and sound effects when present, then voice
            // sequences. buildTransitionComposition relies on the main one being at index 0.
            val uk5 = listOfNotNull(uk, uk2, uk3) + uk4
            val composition = CompositionBuilder(uk5)
            composition.passThrough = passThrough
            if (!passThrough) {
                // The HDR mode is 2 on Android 10 (Q) and later and 3 before. It is set when
                // forced or when Sampler finds HDR, or when the list supports HDR and any clip's
                // dimensions report HDR. In pass-through it is never set.
                if (forceHdr || Sampler.containsHdr(previewDimensions))
                    composition.hdrMode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 3).toByte()
                else if (frames.supportsHdr() && previewDimensions.any { it != null && it.isHdr })
                    composition.hdrMode = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 3).toByte()
            }
            // Global effects are applied only when the list has edits.
            setVideoEffects(composition, if (frames.hasNoEdits()) emptyList() else wrongTiedLayers)
            return composition.build()
        }

        /**
         * Maps java.util.logging levels to android.util.Log priorities. Below 500 (FINER, FINEST)
         * gives VERBOSE 2, FINE and CONFIG give DEBUG 3, INFO (800) gives 4, WARNING (900) gives
         * 5, and SEVERE (1000) or above gives ERROR 6.
         */
        fun loggerLevel(level: Level): Int {
            val value = level.intValue()
            if (value < 800) {
                if (value < 500)
                    return 2
                return 3
            }
            if (value < 900)
                return 4
            if (value < 1000)
                return 5
            return 6
        }

        /**
         * Lays parts out on a sequence of track type 1, returning null for an empty list.
         * remaining tracks the end of the last part, starting at -totalDurationMs, and a part that
         * starts later is preceded by a gap. With totalDurationMs 0, a part at 2000 ms gets a
         * 2000000 µs gap, and remaining becomes that part's end. With a targetFrameScale, a
         * trailing gap fills up to targetFrameScale − totalDurationMs − remaining; for example,
         * 10000 − 0 − 7000 gives 3000 ms.
         */
        fun buildTransitionSequence(
            list: List<OffsetEntry>,
            totalDurationMs: Long,
            targetFrameScale: Long?,
            ignoredAssetIds: Set<String>,
            effectsByIndex: Transform
        ): OpenResult? {
            if (list.isEmpty())
                return null
            val holder = MediaHolder(setOf(1))
            var remaining = -totalDurationMs
            for (entry in list) {
                val index = entry.index
                val placed = entry.value as PlacedPart
                val fixedPresentationTimestampMs = placed.startMs
                val fadeMs = placed.fadeMs
                val part = placed.part
                if (fixedPresentationTimestampMs > remaining)
                    holder.addGap((fixedPresentationTimestampMs - remaining) * 1000L)
                // remaining moves before the ignore check, so an ignored part still advances the
                // layout and is replaced by a gap of its length.
                remaining = placed.durationMs() + placed.startMs
                if (part.path in ignoredAssetIds) {
                    if (placed.durationMs() > 0L)
                        holder.addGap(placed.durationMs() * 1000L)
                    continue
                }
                val partPath = part.path
                val uri = if (partPath.startsWith("content://")) Uri.parse(partPath) else Uri.fromFile(File(partPath))
                val range = ByteRange(0.toByte())
                val startUs = TimeUnits.msToUs(placed.trimStartMs)
                Check.argument(startUs >= 0L)
                range.startUs = startUs
                var trimEndMs = placed.trimEndMs
                // A non-positive trim end is passed as Long.MIN_VALUE, as buildMediaItem does.
                if (trimEndMs <= 0L)
                    trimEndMs = Long.MIN_VALUE
                range.setEndUs(TimeUnits.msToUs(trimEndMs))
                val clipped = ClipRange(range).build()
                val track = TimingSpec(uri, null, null, emptyList(), FixedList.EMPTY, -9223372036854775807L)
                val asset = Asset("", MediaSource(clipped), track, RequestAttr(ConfigQuery()), MediaConstants.EMPTY, Timing.NONE)
                val audioEffects = buildList {
                    // Effects are looked up by the part's original index, the one set by
                    // withTimeOffsets or buildAudioSequences.
                    for (effect in effectsByIndex.invoke(index) as Iterable<AudioEffect>)
                        add(AudioEffectClip(effect))
                    if (fadeMs > 0L) {
                        // Fades the part out over its last fadeMs.
                        val partDurationUs = placed.durationMs() * 1000L
                        val curve = RangeCurveMap()
                        curve.put(TimeRange.ALL, UnitGain(5.toByte()))
                        val fadeUs = fadeMs * 1000L
                        // For a 6000 ms part with fadeMs 1500, the fade runs from 4500000 to
                        // 6000000 µs. A fade longer than the part fails the check below.
                        val fadeStartUs = partDurationUs - fadeUs
                        Check.argument(fadeStartUs >= 0L)
                        Check.argument(fadeUs > 1L)
                        val from = RangeBound(fadeStartUs, 2.toByte())
                        val to = RangeBound(fadeStartUs + fadeUs, 2.toByte())
                        curve.put(TimeRange(from, to), FadeFunction(fadeStartUs, fadeUs, VolumeCurve.FADE_OUT))
                        add(AudioEffectClip(VolumeCurve(curve)))
                    }
                }
                val job = PlaybackJob(asset)
                job.effects = EffectList(audioEffects, emptyList())
                // Applied after the effects; the return value is not needed because the job is
                // changed in place.
                applyPlaybackSpeed(job, part.speed, part.keepPitch)
                // With an end limit, each part is forced to its source duration when that duration
                // is positive.
                if (targetFrameScale != null) {
                    val sourceDurationMs = part.durationMs
                    if (sourceDurationMs > 0L)
                        job.setDurationUs(sourceDurationMs * 1000L)
                }
                (holder.itemsBuilder as ListAccumulator).add(RenderJob(job))
            }
            if (targetFrameScale != null) {
                val remainingDuration = targetFrameScale - totalDurationMs - remaining
                val trailingDurationMs = if (remainingDuration <= 0L) null else remainingDuration
                if (trailingDurationMs != null)
                    holder.addGap(trailingDurationMs * 1000L)
            }
            return OpenResult(holder)
        }

        /**
         * Turns edit steps into effects in step order. AdjustStep contributes the adjustment
         * shader plus the preset effect chosen by originTime, and every other step maps to one
         * effect. An unknown step type throws. When presetBrightnessAdjustment is set,
         * ShaderPresets.adjustmentEffects for the names are appended at the end.
         */
        fun buildEffectList(
            steps: List<EditStep>,
            originTime: Int,
            videoEffect3DLut: List<*>,
            videoEffectName: List<*>,
            presetBrightnessAdjustment: Boolean
        ): List<VideoEffect> {
            val effects = ArrayList<VideoEffect>()
            for (step in steps) {
                val stepEffects: List<VideoEffect> = when (step) {
                    is ResizeStep -> listOf(VideoSizeHelper.fromSize(step.size))
                    AdjustStep -> {
                        val adjustmentEffects: List<VideoEffect> =
                            if (!Adjustments.has(videoEffectName, AdjustmentKind.LIGHT) && !Adjustments.has(videoEffectName, AdjustmentKind.COLOR)) {
                                emptyList()
                            } else {
                                val values = Adjustments.values(videoEffectName).map { it.toFloat() / 100.0f }.take(7)
                                listOf(ShaderEffect(ADJUST_SHADER, emptyList(), values))
                            }
                        val params = EffectParams.values(originTime, videoEffect3DLut)
                        // The preset is picked by originTime; 6 is the edge shader. Ids without a
                        // case are looked up in shadersById and add nothing when absent.
                        val presetEffects: List<VideoEffect> = when (originTime) {
                            2 -> {
                                val matrix = Matrices.identity()
                                // An identity matrix scaled by 2 on all three axes.
                                Matrix.scaleM(matrix, 0, 2.0f, 2.0f, 2.0f)
                                listOf(MatrixTransformEffect(matrix))
                            }
                            3 -> listOf(ColorFilterEffect())
                            4 -> listOf(ScaleRotateEffect(-1.0f, 1.0f, 0.0f))
                            6 -> listOf(ShaderEffect(6, SOBEL_SHADER, null))
                            7 -> listOf(StrengthEffect((params[0] as Number).toFloat()))
                            8 -> listOf(PresetEffect())
                            19 -> listOf(ShaderEffect(4, ShaderPresets.shaderSource(ShaderPresets.secondaryParts), params))
                            20 -> listOf(ShaderEffect(4, ShaderPresets.shaderSource(ShaderPresets.primaryParts), params))
                            else -> {
                                val source = ShaderPresets.shadersById[originTime]
                                if (source != null) listOf(ShaderEffect(4, source, params)) else emptyList()
                            }
                        }
                        adjustmentEffects + presetEffects
                    }
                    is RotateStep -> {
                        // Negates the angle and wraps it into 0..360: 90 gives 270, and -450 gives
                        // 90.
                        var degrees = -(step.degrees.toFloat()) % 360.0f
                        if (degrees < 0.0f)
                            degrees += 360.0f
                        listOf(ScaleRotateEffect(1.0f, 1.0f, degrees))
                    }
                    is FlipStep -> listOf(ScaleRotateEffect(if (step.horizontal) -1.0f else 1.0f, if (step.vertical) -1.0f else 1.0f, 0.0f))
                    is ZoomStep -> listOf(ZoomEffect(step.factor))
                    is FillStep -> listOf(CropEffect(step.color, step.opacity))
                    is FrameStep -> listOf(BorderEffect(step.aspect.ratio()!!, step.style, step.thickness, null))
                    else -> throw NoWhenBranchMatchedException()
                }
                effects.addAll(stepEffects)
            }
            return effects + if (presetBrightnessAdjustment) ShaderPresets.adjustmentEffects(videoEffectName) else emptyList()
        }

        /**
         * Fills in missing durations from the lookup by path, then places the parts on the
         * timeline. Each entry gets its index in the filled list by identity, which matches the
         * order of list.
         */
        fun withTimeOffsets(list: List<VideoPart>, totalDurationMs: Long, durations: Transform): List<OffsetEntry> {
            // Parts without a known length take it from the duration lookup.
            val presets = list.map {
                if (it.durationMs > 0L)
                    it
                else VideoPart.copyOf(it, null, 0L, (durations.invoke(it.path) as Number).toLong(), 0L, 0L, 0.0f, false, 0.0f, false, 507)
            }
            return TimelineUtils.placeParts(presets, totalDurationMs).map { placedPart ->
                OffsetEntry(presets.indexOfFirst { it === placedPart.part }, placedPart)
            }
        }
    }

    /**
     * Renders one transition preview into file as AVC video with AAC audio, suspending until the
     * export listener completes the signal, and returns its result. Full quality uses a 720 size
     * bound with no padding; otherwise 360 with 500 ms padding. If the function leaves before
     * completion, through an error or coroutine cancellation, the export is cancelled in finally.
     */
    suspend fun exportTransitionPreview(
        context: Context,
        frames: FrameList,
        previewDimensions: ArrayList<FrameDimensions?>,
        index: Int,
        file: File,
        fullQuality: Boolean,
        overlayContent: Transform
    ): Any? {
        val signal = MediaUtils.newCompletionSignal()
        val exportBuilder = ExportBuilder(context)
        val videoMimeType = MimeTypeUtils.normalize("video/avc")
        // Throws when the normalised MIME type is not of the expected kind.
        Check.argument(MimeTypeUtils.isVideo(videoMimeType), "Not a video MIME type: %s", videoMimeType)
        exportBuilder.videoMimeType = videoMimeType
        val audioMimeType = MimeTypeUtils.normalize("audio/mp4a-latm")
        Check.argument(MimeTypeUtils.isAudio(audioMimeType), "Not an audio MIME type: %s", audioMimeType)
        exportBuilder.audioMimeType = audioMimeType
        exportBuilder.listeners.add(ExportListener(signal, 0.toByte()))
        val exporter = exportBuilder.build()
        try {
            val builder = variant8
            val composition = if (fullQuality) {
                builder.transitionComposition(frames, previewDimensions, index, 0L, 720, overlayContent)
            } else {
                builder.transitionComposition(frames, previewDimensions, index, 500L, 360, overlayContent)
            }
            exporter.start(composition, file.path)
            return signal.await()
        } finally {
            if (!signal.isCompleted())
                exporter.cancel()
        }
    }

    /**
     * Builds a composition with transitions between clips. FrameExtractor, built from clip
     * durations and transitions, supplies start times, end times, per-clip flags and the total
     * length. assembleComposition builds the clip jobs at those starts. Each job then gets
     * incoming and outgoing transition effects and audio fades, and is laid out again through
     * timing.sequence for slots 0 and 1, followed by the non-main sequences.
     */
    fun buildTransitionComposition(
        frames: FrameList,
        previewDimensions: List<FrameDimensions?>,
        transitions: List<Transition>,
        durations: Transform,
        measure: TextMeasure,
        displaySize: ValuePair?,
        globalEffects: List<VideoEffect>,
        overlayContent: Transform
    ): PreviewComposition {
        val clipDurationsMs = frames.durationsMs(previewDimensions)
        val clips = frames.clips
        val timing = FrameExtractor(clipDurationsMs, transitions)
        val startsUs = timing.timestampsUs as LongArray
        val sequences = assembleComposition(this, frames, previewDimensions, durations, false, measure, null, true,
            displaySize, startsUs, overlayContent = overlayContent).sequences
        // A size is required here; the !! throws when none can be picked.
        val size = displaySize ?: CompositionSizes.pickSize(frames, CompositionSizes.collectSizes(frames, previewDimensions))!!
        val width = (size.first as Number).toInt()
        val height = (size.second as Number).toInt()
        // Index 0 is the main sequence of clip jobs, in clip order.
        val items = (sequences[0] as OpenResult).items
        var videoEffectLists: List<List<MediaEffect>> = items.mapIndexed { index, item ->
            val effects = (item as RenderJob).effects.videoEffects
            val flags = timing.settings as IntArray
            val previous = transitions.getOrNull(index - 1)
            // The transition before a clip gives its incoming effect at the clip's start; the one
            // after gives its outgoing effect at the next clip's start, startsUs[index + 1]. Both
            // receive whether the clip's flag is 0 and the transition length in µs.
            val incoming = if (previous != null) Sampler.transitionEffect(previous.type, true, flags[index] == 0, startsUs[index], previous.durationMs() * 1000L) else null
            val next = transitions.getOrNull(index)
            val outgoing = if (next != null) Sampler.transitionEffect(next.type, false, flags[index] == 0, startsUs[index + 1], next.durationMs() * 1000L) else null
            effects + listOfNotNull<MediaEffect>(incoming, outgoing)
        }
        // A wipe needs every clip to carry the same number of effects, so shorter lists are padded.
        if (transitions.any { it.type == TransitionType.WIPE }) {
            // Padding uses shader transitions that only sample and output the texture, so lists of
            // 3, 4 and 2 effects all become 4.
            val longest = videoEffectLists.maxOf { it.size }
            videoEffectLists = videoEffectLists.map { effects ->
                effects + List(longest - effects.size) {
                    ShaderTransition(0L, 1L,
                        "\n    #ifdef GL_FRAGMENT_PRECISION_HIGH\n    precision highp float;\n    #else\n    precision mediump float;\n    #endif\n    uniform sampler2D uTexSampler;\n    uniform float uProgress;\n    varying vec2 vUv;\n\n    void main() { gl_FragColor = texture2D(uTexSampler, vUv); }\n")
                }
            }
        }
        val editedItems = items.mapIndexed { index, item ->
            val job = item as RenderJob
            val jobBuilder = job.toBuilder()
            val audioEffects = job.effects.audioEffects
            val previous = transitions.getOrNull(index - 1)
            // The fade in lasts as long as the previous transition, and the fade out as long as
            // the next one.
            val fadeInUs = (previous?.durationMs() ?: 0L) * 1000L
            val next = transitions.getOrNull(index)
            val fadeOutUs = (next?.durationMs() ?: 0L) * 1000L
            val fade = if (fadeInUs == 0L && fadeOutUs == 0L) {
                null
            } else {
                val envelope = EnvelopeBuilder(6.toByte())
                if (fadeInUs > 0L)
                    envelope.addSegment(0L, fadeInUs, VolumeCurve.FADE_IN)
                if (fadeOutUs > 0L)
                    // The fade out starts fadeOutUs before the clip's end, in clip-local time; a
                    // clip from 5000000 to 9000000 µs with a 1000 ms fade starts fading at
                    // 3000000.
                    envelope.addSegment((timing.endTimesUs as LongArray)[index] - startsUs[index] - fadeOutUs, fadeOutUs, VolumeCurve.FADE_OUT)
                AudioEffectClip(VolumeCurve(envelope.curve as RangeCurveMap))
            }
            // The fade goes after the job's existing audio effects, and the padded video effects
            // replace the original ones.
            jobBuilder.effects = EffectList(audioEffects + listOfNotNull(fade), videoEffectLists[index])
            RenderJob(jobBuilder)
        }
        // A clip counts as having audio only when the clip says so and its dimensions, when known,
        // agree.
        val audioFlags = clips.mapIndexed { index, clip ->
            if (clip.hasAudio()) {
                val info = previewDimensions[index]
                info == null || info.hasAudio
            } else {
                false
            }
        }
        val maxFrameRate = frames.spec.maxFrameRate
        // The highest source rate times clip speed, limited by maxFrameRate when it is set.
        val highestFrameRate = clips.indices.maxOfOrNull {
            (previewDimensions.getOrNull(it)?.frameRate ?: 0.0) * clips[it].speed
        }
        val frameRate = min(highestFrameRate ?: 0.0, maxFrameRate?.toDouble() ?: Double.MAX_VALUE)
        // Above 30.5 fps the rate rounds up and is capped at 60: 59.94 gives 60, and a 48 fps clip
        // at 2× gives 60. At 29.97 no frame-rate still is added.
        val outputFrameRate = if (frameRate > 30.5) min(60, ceil(frameRate).toInt()) else null
        // A blank still at the output frame rate keeps the composition from dropping to a lower rate.
        val frameRateSequence = if (outputFrameRate != null) {
            val totalUs = timing.totalDurationUs()
            val holder = MediaHolder(setOf(2))
            val assetBuilder = AssetBuilder()
            assetBuilder.uri = Uri.parse("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
            assetBuilder.mimeType = "image/png"
            // The still covers the whole timeline; its image duration is truncated to whole ms,
            // while the job duration below keeps µs.
            assetBuilder.setImageDurationMs(totalUs / 1000L)
            val job = PlaybackJob(assetBuilder.build())
            job.setDurationUs(totalUs)
            Check.argument(outputFrameRate > 0)
            job.frameRate = outputFrameRate
            (holder.itemsBuilder as ListAccumulator).add(RenderJob(job))
            OpenResult(holder)
        } else {
            null
        }
        // The frame-rate still goes first when present, then slots 0 and 1, then every sequence
        // after the main one.
        val allSequences = listOfNotNull(frameRateSequence, timing.sequence(0, editedItems, audioFlags), timing.sequence(1, editedItems, audioFlags)) + sequences.drop(1)
        val composition = CompositionBuilder(allSequences)
        // The compositor gets the timing, the output size and whether a leading frame-rate
        // sequence exists.
        composition.compositor = MediaHolder(timing, Size2(width, height), frameRateSequence != null)
        // Unlike assembleComposition, the mode here is 2 on every Android version when any clip is
        // HDR, and 0 otherwise.
        composition.hdrMode = (if (previewDimensions.any { it != null && it.isHdr }) 2 else 0).toByte()
        setVideoEffects(composition, globalEffects)
        return composition.build()
    }

    /**
     * Builds a script of the form if(window.omidBridge!==undefined){omidBridge.method(...)} and
     * runs it on the view's thread. null becomes null, a String starting with "{" is inserted as
     * is, other Strings go in double quotes, and anything else is appended as text. Method
     * "publish" with "x", null and 3 gives omidBridge.publish("x",null,3).
     */
    fun callOmidBridge(view: WebView?, method: String, vararg args: Any?) {
        if (view != null) {
            val builder = StringBuilder(128)
            builder.append("if(window.omidBridge!==undefined){omidBridge.")
            builder.append(method)
            builder.append("(")
            for (arg in args) {
                if (arg == null) {
                    builder.append("null")
                } else if (arg is String) {
                    val text = arg.toString()
                    if (text.startsWith("{")) {
                        builder.append(text)
                    } else {
                        builder.append('"')
                        builder.append(text)
                        builder.append('"')
                    }
                } else {
                    builder.append(arg)
                }
                builder.append(",")
            }
            // Drops the comma after the last argument.
            if (args.isNotEmpty())
                builder.setLength(builder.length - 1)
            val script = builder.append(")}").toString()
            // A view without a handler uses the main looper. The script runs inline when the
            // caller is already on that looper, otherwise it is posted.
            val handler = view.handler ?: Handler(Looper.getMainLooper())
            if (Looper.myLooper() == handler.looper) {
                evaluateScript(view, script)
                return
            }
            handler.post { evaluateScript(view, script) }
        }
    }

    /**
     * Items get no spacing between them.
     */
    override fun spacing(): Float = 0.0f

    /**
     * Draws a horizontal bar as a box, with restart-group and defaults calls kept in pairs. When
     * the composer runs the body and the defaults need computing, the caller's color and thickness
     * are replaced by ThemeColors.color(25), the default shape and 3.0f. The box takes the
     * modifier at that thickness, adds horizontalPadding on both sides, and fills it with the
     * color and shape.
     */
    fun divider(
        modifier: UiModifier,
        horizontalPadding: Float,
        thickness: Float,
        color: Long,
        shape: OutlineShape,
        composer: ComposeScope,
        changed: Int
    ) {
        var currentThickness = thickness
        var currentColor = color
        composer.startRestartGroup(-1895596205)
        // Combines the caller's change bits with whether modifier changed; shouldExecute below
        // reads the result.
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or 0x2480
        val currentShape: OutlineShape
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.startDefaults()
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                currentShape = shape
            } else {
                currentColor = ThemeColors.color(25, composer)
                currentShape = Shapes.DEFAULT_SHAPE
                currentThickness = 3.0f
            }
            composer.endDefaults()
            Layouts.box(
                composer,
                Backgrounds.background(
                    SizeModifiers.height(modifier, currentThickness)
                        .then(PaddingModifier(horizontalPadding, 0.0f, horizontalPadding, 0.0f, false, 10)),
                    currentColor,
                    currentShape
                )
            )
        } else {
            composer.skipToGroupEnd()
            currentShape = shape
        }
        val scope = composer.endRestartGroup()
        if (scope != null)
            // The restart block gets the resolved thickness, color and shape, so a later restart
            // draws with those values.
            scope.updateBlock = DividerRestart(this, modifier, horizontalPadding, currentThickness, currentColor, currentShape, changed)
    }

    /**
     * Closing menus needs no action.
     */
    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    /**
     * Skips OFF and logs under the "EventBus" tag at the priority loggerLevel maps to.
     */
    override fun log(level: Level, message: String) {
        if (level != Level.OFF)
            Log.println(loggerLevel(level), "EventBus", message)
    }

    @Throws(
        ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchFieldException::class, NoSuchMethodException::class, InvocationTargetException::class
    )
    /**
     * Reads window bounds through Configuration's windowConfiguration field by reflection and
     * returns a new Rect with those bounds. NoSuchField, NoSuchMethod, IllegalAccess and
     * InvocationTarget failures are logged and answered by Adjustments.fallbackBounds; any other
     * exception is rethrown.
     */
    override fun computeBounds(activity: Activity): Rect {
        val configuration = activity.resources.configuration
        try {
            val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
            declaredField.isAccessible = true
            val windowConfiguration = declaredField.get(configuration)!!
            val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect
            return Rect(bounds)
        } catch (e: Exception) {
            if (e !is NoSuchFieldException && e !is NoSuchMethodException
                && e !is IllegalAccessException && e !is InvocationTargetException)
                throw e
            Log.w(BoundsLogging.TAG, e)
            return Adjustments.fallbackBounds.computeBounds(activity)
        }
    }

    /**
     * Places items with even space; right-to-left passes true as the last argument and
     * left-to-right passes false.
     */
    override fun arrange(density: LayoutDensity, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDir, outPositions: IntArray) {
        if (layoutDirection == LayoutDir.Ltr) {
            Arrangements.placeSpaceEvenly(totalSize, sizes, outPositions, false)
            return
        }
        Arrangements.placeSpaceEvenly(totalSize, sizes, outPositions, true)
    }

    /**
     * Returns what the paragraphs' boundaryAt gives for offset.
     */
    override fun rangeAt(layout: TextLayout, offset: Int): Long = layout.paragraphs.boundaryAt(offset)

    /**
     * Resolves the Executor bound under BackgroundQualifier and wraps it; a binding that is not an
     * Executor throws ClassCastException.
     */
    override fun create(container: DependencyContainer): Any {
        val executor = container.resolve(QualifiedType(BackgroundQualifier::class.java, Executor::class.java))
        return ExecutorWrappers.wrap(executor as Executor)
    }

    /**
     * Returns false for any pair, identical ones included, matching the NeverEqualPolicy name for
     * type 9.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = false

    /**
     * Cuts the list down to the two clips around the transition at index, so index must have a
     * following clip. spanMs is the transition length plus paddingMs. The outgoing clip keeps its
     * last speed × span ms, never before its start, and the incoming clip runs from 0 up to speed
     * × span ms after its start, capped at its end. A 1000 ms transition with 500 ms padding and
     * an outgoing clip at 2× ending at 10000 keeps 7000–10000.
     */
    fun transitionComposition(
        frames: FrameList,
        previewDimensions: ArrayList<FrameDimensions?>,
        index: Int,
        paddingMs: Long,
        maxSize: Int,
        overlayContent: Transform
    ): PreviewComposition {
        val transition = frames.transitions(previewDimensions)[index]
        val spanMs = transition.durationMs() + paddingMs
        val clips = frames.clips
        val outgoing = clips[index]
        val nextIndex = index + 1
        val incoming = clips[nextIndex]
        var outgoingEndMs = outgoing.endMs
        // A non-positive end is replaced by the resolved end from the clip's dimensions.
        if (outgoingEndMs <= 0L)
            outgoingEndMs = outgoing.resolvedEndMs(previewDimensions[index])
        val incomingEndMs = incoming.endMs
        val incomingLimitMs = if (incomingEndMs <= 0L) incoming.resolvedEndMs(previewDimensions[nextIndex]) else incomingEndMs
        val span = spanMs.toFloat()
        // Keeps only the end of the outgoing clip and the start of the incoming one.
        val trimmedClips = listOf(
            SequenceSpec.copyWithRange(outgoing, max(outgoing.startMs, outgoingEndMs - (outgoing.speed * span).toLong()), outgoingEndMs, 65529),
            SequenceSpec.copyWithRange(incoming, 0L, min(incomingLimitMs, incoming.startMs + (incoming.speed * span).toLong()), 65531)
        )
        val spec = frames.spec
        val keepPitch = spec.keepPitch
        val borderStyle = spec.borderStyle
        val borderWidth = spec.borderWidth
        val fill = spec.fill
        // The new spec keeps only pitch, border style and width, and fill from the original.
        val trimmedSpec = EditSpec(0L, 0L, 0, null, null, 0, null, null, 0.0f, null, null, 0.0f, keepPitch, false, false, null, 0.0f,
            null, borderStyle, borderWidth, fill, null, null, null, null, 264761343)
        val trimmedFrames = FrameList(trimmedClips, trimmedSpec, false, listOf(transition), 16)
        val trimmedDimensions = listOf(previewDimensions[index], previewDimensions[nextIndex])
        val size = CompositionSizes.pickSize(frames, CompositionSizes.collectSizes(frames, previewDimensions))
        // The size is scaled down to the maxSize bound; no size gives null, and a size is then
        // picked downstream.
        val scaledSize = if (size != null) EditSteps.scaleDown((size.first as Number).toInt(), (size.second as Number).toInt(), maxSize) else null
        // With no transition, the two trimmed clips play back to back through assembleComposition.
        if (transition.type == TransitionType.NONE) {
            return assembleComposition(this, trimmedFrames, trimmedDimensions, DurationFunction(17.toByte()), false, TextMeasure(1.toByte()), null, true,
                scaledSize, overlayContent = overlayContent)
        }
        return buildTransitionComposition(trimmedFrames, trimmedDimensions, listOf(transition), DurationFunction(18.toByte()), TextMeasure(1.toByte()), scaledSize, emptyList(), overlayContent)
    }

    /**
     * Same as the other log, but the message is followed by a newline and the error's stack trace.
     */
    override fun log(level: Level, message: String, error: Throwable) {
        if (level != Level.OFF) {
            Log.println(loggerLevel(level), "EventBus",
                StringBuilder(message).append("\n").append(Log.getStackTraceString(error)).toString())
        }
    }

    /**
     * The renderer is released on every exit, including failures and coroutine cancellation.
     */
    suspend fun renderEffects(context: Context, bitmap: Bitmap, effects: ArrayList<VideoEffect>, timeUs: Long): Any? {
        val renderer = FrameRenderer(context)
        try {
            return renderer.render(bitmap, effects, timeUs)
        } finally {
            renderer.release()
        }
    }

    /**
     * The shared DEFAULT instance is never written to; the message first gets its own mutable
     * UnknownFields with room for 8 entries.
     */
    fun mutableUnknownFields(message: Any): UnknownFields {
        val generated = message as GeneratedMessage
        var unknownFields = generated.unknownFields
        if (unknownFields === UnknownFields.DEFAULT) {
            unknownFields = UnknownFields(0, IntArray(8), arrayOfNulls<Any>(8), true)
            generated.unknownFields = unknownFields
        }
        return unknownFields
    }

    override fun arrange(density: LayoutDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        Arrangements.placeSpaceEvenly(totalSize, sizes, outPositions, false)
    }

    /**
     * Only codes 9 and 29 get names; every other code uses the default toString.
     */
    override fun toString(): String = when (type.toInt()) {
        9 -> "NeverEqualPolicy"
        29 -> "Arrangement#SpaceEvenly"
        else -> super.toString()
    }

    /**
     * Reads the field of the last tag into UnknownFields under a key built like the tag, field
     * number shifted by 3 with the wire type in the low bits; tag 26 is field 3, wire type 2,
     * stored under 26. Returns false only for an end-group tag inside a group, which ends that
     * group's loop.
     */
    @Throws(IOException::class)
    fun mergeField(depth: Int, reader: CodedReader, target: Any): Boolean {
        val input = reader.input as RawInput
        val tag = reader.lastTag
        val fieldNumber = tag ushr 3
        when (tag and 7) {
            0 -> {
                reader.requireWireType(0)
                val value = input.readVarint64()
                (target as UnknownFields).store(fieldNumber shl 3, value)
                return true
            }
            1 -> {
                reader.requireWireType(1)
                val value = input.readFixed64()
                (target as UnknownFields).store((fieldNumber shl 3) or 1, value)
                return true
            }
            2 -> {
                val bytes = reader.readBytes()
                (target as UnknownFields).store((fieldNumber shl 3) or 2, bytes)
                return true
            }
            // A start-group reads nested fields into a new container until its end tag; the
            // nesting limit is 100. Group field 5 opens with tag 43 and must close with 44.
            3 -> {
                val group = UnknownFields(0, IntArray(8), arrayOfNulls<Any>(8), true)
                val groupTag = fieldNumber shl 3
                val endTag = groupTag or 4
                val nextDepth = depth + 1
                if (nextDepth >= 100)
                    throw InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                // Stops when readTag gives Int.MAX_VALUE or a nested call returns false at an end
                // tag; a mismatched last tag then throws.
                while (reader.readTag() != Int.MAX_VALUE && mergeField(nextDepth, reader, group)) {
                }
                if (endTag != reader.lastTag)
                    throw InvalidProtocolException("Protocol message end-group tag did not match expected tag.")
                // The group is marked not mutable before it is stored.
                if (group.isMutable)
                    group.isMutable = false
                (target as UnknownFields).store(groupTag or 3, group)
                return true
            }
            4 -> {
                // An end-group at top level has no group to close and is rejected.
                if (depth == 0)
                    throw InvalidProtocolException("Protocol message end-group tag did not match expected tag.")
                return false
            }
            5 -> {
                reader.requireWireType(5)
                val value = input.readFixed32()
                (target as UnknownFields).store((fieldNumber shl 3) or 5, value)
                return true
            }
            else -> throw InvalidProtocolException.invalidWireType()
        }
    }

    /**
     * Returns the input as is when there are no effects. Otherwise it renders onto an ARGB_8888
     * version, made by toArgb8888, which recycles the input when it has to convert. Frame
     * processing errors and out-of-memory give null.
     */
    suspend fun drawEffects(context: Context, bitmap: Bitmap, effects: ArrayList<VideoEffect>, timeUs: Long): Bitmap? {
        if (effects.isEmpty())
            return bitmap
        return try {
            renderEffects(context, toArgb8888(bitmap), effects, timeUs) as Bitmap?
        } catch (e: FrameProcessingException) {
            Log.w(LOG_TAG, "Could not draw the frame", e)
            null
        } catch (e: OutOfMemoryError) {
            Log.w(LOG_TAG, "The frame is too big to draw", e)
            null
        }
    }

    /**
     * Submenus are never handled here.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean = false
}
