/*
 * Gathers the app's static helpers for export planning, colour maths, text-editing sessions,
 * pointer gestures and the trash screens, all in the companion object so Java callers see plain
 * static methods. Export planning starts in buildExportRequest, which inspects the task type and
 * the source audio and returns one ExportParams bundle. CoreTextField keeps a remembered
 * RecomposeScope2, edit processor and SelectionManager2 in step with the incoming value on every
 * composition. attachLayoutListener and releaseLayout open and close the input session those
 * objects share. The trash composables nest: TrashScreen builds the state that rows, headers,
 * menus and bars read.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.net.NetworkRequest
import android.os.Binder
import android.os.Build
import android.os.Parcelable
import android.text.format.DateFormat
import android.text.format.Formatter
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.torvino.VidTrim.R
import java.io.File
import java.io.Serializable
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Subclasses report whether anything is selected and hand out views by position; every other
 * member is static in the companion and needs no instance.
 */
abstract class MediaUiHelpers : ModifierSource {
    abstract fun hasSelection(): Boolean
    abstract fun getViewAt(index: Int): View

    companion object {
        /**
         * Exposed as a plain static int field, so Java code reads it without a getter.
         */
        @JvmField
        val NONE_FLAG = 0

        @JvmStatic
        fun unpackMainAxisStart(bounds: AxisBounds, axis: LayoutAxis): Int {
            // Vertical reads the low 32 bits of packedStart and any other axis the high 32 bits,
            // so one long carries both axes; a packed value of 0x0000000A00000014 gives 20 for
            // Vertical and 10 for Horizontal.
            return if (axis == LayoutAxis.Vertical) (bounds.packedStart and 0xFFFFFFFF).toInt() else (bounds.packedStart shr 32).toInt()
        }

        @JvmStatic
        fun unpackMainAxisLength(bounds: AxisBounds, axis: LayoutAxis): Int {
            // Same split as unpackMainAxisStart, applied to packedLength; toInt keeps the sign, so
            // a word whose top bit is set comes back negative.
            return if (axis == LayoutAxis.Vertical) (bounds.packedLength and 0xFFFFFFFF).toInt() else (bounds.packedLength shr 32).toInt()
        }

        @JvmStatic
        fun mapIndex(code: Int): Int {
            // Shifts codes 0 through 4 up by one onto 1 through 5 and folds every other input,
            // negatives included, to 0; for example 3 gives 4 and 7 gives 0.
            return when (code) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }
        }

        @JvmStatic
        fun linearizeChannel(channel: Int): Float {
            // Scales an 8-bit channel to 0..1, applies the standard sRGB decoding curve and
            // multiplies by 100: channel 255 gives 100 and channel 0 gives 0. Inputs outside
            // 0..255 are not clamped and extend along the same curve.
            val c = channel.toFloat() / 255f
            // Values at or below 0.04045 use the linear segment c / 12.92 and larger ones the 2.4
            // power segment; channel 10 gives c ≈ 0.0392, which stays linear and yields about
            // 0.30.
            return 100f * if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        /**
         * Row-major 3×3 matrix: each inner array is one output row, so a triple is converted by
         * taking its dot product with each row in turn. Every caller shares this array instance,
         * so it must be treated as read-only.
         */
        @JvmField
        val RGB_TO_LMS: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        /**
         * Same row-major layout as RGB_TO_LMS; a triple is mapped by dotting it with each row, and
         * this shared instance must not be written to.
         */
        @JvmField
        val LMS_TO_RGB: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * Scaled so its Y entry is 100; lstarToArgb multiplies its normalised X, Y and Z factors
         * by these three entries, so changing them shifts every colour it produces.
         */
        @JvmField
        val D65_WHITE_POINT = floatArrayOf(95.047f, 100f, 108.883f)

        /**
         * Row-major like the matrices above; the middle row holds the linear-sRGB weights for Y,
         * and they sum to 1, so an input of equal components keeps the same Y value.
         */
        @JvmField
        val SRGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Each holder pairs a fixed integer key with a content object and is built once when the
         * class loads, so every composition reuses the same instance instead of allocating a new
         * one.
         */
        @JvmField
        val CONTENT_KEY_881080638 = ComposableLambdaHolder(881080638, false, NodeSetter(13.toByte()))

        @JvmField
        val CONTENT_KEY_NEG_1371543393 = ComposableLambdaHolder(-1371543393, false, SingletonContent(24.toByte()))

        @JvmField
        val CONTENT_KEY_10700346 = ComposableLambdaHolder(10700346, false, SingletonContent(25.toByte()))

        @JvmField
        val CONTENT_KEY_436870270 = ComposableLambdaHolder(436870270, false, SingletonContent(26.toByte()))

        @JvmField
        val CONTENT_KEY_NEG_667439624 = ComposableLambdaHolder(-667439624, false, SingletonContent(27.toByte()))

        @JvmField
        val CONTENT_KEY_NEG_2049683363 = ComposableLambdaHolder(-2049683363, false, SingletonContent(28.toByte()))

        @JvmField
        val CONTENT_KEY_974725844 = ComposableLambdaHolder(974725844, false, SingletonContent(29.toByte()))

        @JvmField
        val CONTENT_KEY_1429146453 = ComposableLambdaHolder(1429146453, false, AuxContent(0.toByte()))

        @JvmField
        val CONTENT_KEY_NEG_1642832035 = ComposableLambdaHolder(-1642832035, false, AuxContent(1.toByte()))

        /**
         * One shared zero-length array, so code that needs an empty stack trace can reuse it
         * rather than allocate a new array per call.
         */
        @JvmField
        val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

        /**
         * Built once at class load and shared by every caller that reads this field.
         */
        @JvmField
        val SHARED_CALLBACK = SharedCallback(11.toByte())

        @JvmField
        val SHARED_HANDLER = SharedHandler(5.toByte())

        @JvmStatic
        fun isNotEmpty(list: ArrayList<*>): Boolean = !list.isEmpty()

        /**
         * Removes and returns the last element; on an empty list the index becomes -1 and
         * ArrayList throws IndexOutOfBoundsException, so check isNotEmpty first.
         */
        @JvmStatic
        fun removeLastItem(list: ArrayList<*>): Any? = list.removeAt(list.size - 1)

        @JvmStatic
        fun emitInChunks(source: PackedMap, callback: ArgCallback) {
            // Entries are forwarded in batches of at most 999: a source of 2500 entries yields
            // three callbacks with 999, 999 and 502 entries, and an empty source yields none.
            val chunkSize = 999
            // One buffer is reused for every batch and cleared as soon as each callback returns,
            // so a callback that keeps a reference will see its contents vanish; it must copy
            // whatever must outlive the call.
            val buffer: ArrayMapLike = PackedMap(chunkSize)
            var count = 0
            val size = source.entryCount
            for (i in 0 until size) {
                buffer.put(source.keyAt(i), source.valueAt(i))
                count++
                if (count == chunkSize) {
                    callback.onValue(buffer)
                    buffer.clear()
                    count = 0
                }
            }
            // Flushes the partial batch left after the loop; without it the trailing 502 entries
            // in the example above would never reach the callback.
            if (count > 0) {
                callback.onValue(buffer)
            }
        }

        /**
         * Appends a PointerInputSource bound to the tracker after the existing chain, so modifiers
         * already in the chain keep their order ahead of it.
         */
        @JvmStatic
        fun withPointerInput(modifier: UiModifier, interactionSource: InteractionTracker): UiModifier =
            modifier.then(PointerInputSource(interactionSource))

        @JvmStatic
        fun pointerInputModifier(block: SuspendBlock): UiModifier = BlockModifierElement(block)

        /**
         * Builds a platform NetworkRequest in three passes over one builder: add the listed
         * capabilities, strip the first three default capabilities the caller did not list, then
         * add transport types. The built request is wrapped in NetworkRequest2, and requireNonNull
         * turns a null from build() into an immediate NullPointerException.
         */
        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transports: IntArray): NetworkRequest2 = NetworkRequest2(
            Objects.requireNonNull(NetworkRequest.Builder().also { builder ->
                for (cap in capabilities) {
                    // A capability the platform rejects with IllegalArgumentException is skipped
                    // and logged rather than failing the request, so the remaining capabilities
                    // are still applied.
                    try {
                        builder.addCapability(cap)
                    } catch (e: IllegalArgumentException) {
                        val logger = Logger3.get()
                        val tag = NetworkRequest2.TAG
                        val msg = "Ignoring adding capability '$cap'"
                        // The warning is written only when the logger's minimum level is 5 or
                        // lower; 5 is the numeric value of Android's WARN priority, so a logger
                        // set above warnings suppresses these messages.
                        if (logger.minLevel <= 5) {
                            Log.w(tag, msg, e)
                        }
                    }
                }
                // A fresh builder already carries default capabilities; each of the inspected ones
                // that the caller's array lacks is removed, and DefaultCapabilities.VALUES must
                // hold at least three entries or the indexing throws.
                val defaultCaps = DefaultCapabilities.VALUES
                // Only the first three default capabilities are considered.
                for (i in 0 until 3) {
                    val defaultCap = defaultCaps[i]
                    // Membership is tested against the caller's original array, so a capability
                    // that was requested but rejected in the first loop still counts as wanted and
                    // is not removed here.
                    if (!IntArrays.contains(capabilities, defaultCap)) {
                        try {
                            builder.removeCapability(defaultCap)
                        } catch (e: IllegalArgumentException) {
                            val logger = Logger3.get()
                            val tag = NetworkRequest2.TAG
                            val msg = "Ignoring removing default capability '$defaultCap'"
                            if (logger.minLevel <= 5) {
                                Log.w(tag, msg, e)
                            }
                        }
                    }
                }
                // Transport types are added without a try block, so any exception from
                // addTransportType propagates to the caller, unlike the two capability loops.
                for (transport in transports) {
                    builder.addTransportType(transport)
                }
            }.build())
        )

        /**
         * Chooses encoder settings for one export by task type; each branch returns as soon as it
         * matches, and a task of none of the four handled types reaches WhenErrors.noBranch and
         * yields null.
         */
        @JvmStatic
        fun buildExportRequest(video: ExportRequest, audio: Audio?): ExportParams? {
            val task = video.task
            // The saved-message string depends only on the task's type string: "extractmp3" gets
            // the sound message and any other type the video message, whichever branch runs below.
            val savedMessage = if (task.getType() == "extractmp3") R.string.export_sound_saved else R.string.export_video_saved
            var copyAudio = true
            if (task is VideoExportTask) {
                val spec = task.spec
                // A task counts as audio-only when its spec yields no video segments when queried
                // with Long.MAX_VALUE as the bound.
                val noVideo = EditSpecs.videoSegments(spec, Long.MAX_VALUE).segments.isEmpty()
                val audioMime: String?
                if (noVideo && !spec.hasAudioEffects()) {
                    if (spec.keepsAudio()) {
                        if (spec.needsAudioReencode()) {
                            audioMime = "audio/mp4a-latm"
                        } else {
                            val codec = audio?.codecName
                            // Example: a source codec "pcm_x" that SUPPORTED_PCM lacks gives
                            // "audio/mp4a-latm", while a listed PCM codec, a non-PCM codec or an
                            // unknown source codec gives null.
                            audioMime = if (codec != null && codec.startsWith("pcm_") && !AudioCodecs.SUPPORTED_PCM.contains(codec)) {
                                "audio/mp4a-latm"
                            } else {
                                null
                            }
                        }
                    } else {
                        audioMime = null
                    }
                } else {
                    audioMime = "audio/mp4a-latm"
                }
                val videoMime: String?
                if (noVideo) {
                    videoMime = null
                } else {
                    checkMp4Extension(video)
                    videoMime = "video/avc"
                }
                // Passing noVideo as getVideoBitrate's flag makes an audio-only export's bitrate
                // null whatever the spec says.
                val bitrate = getVideoBitrate(spec, noVideo)
                // The progress label follows the mode's ordinal: 0 trimming, 1 rotating, 2
                // transcoding; any other ordinal calls noBranch and the method returns null.
                val progressText = when (task.mode.ordinal) {
                    0 -> R.string.trimming
                    1 -> R.string.rotating
                    2 -> R.string.transcoding
                    else -> {
                        WhenErrors.noBranch()
                        return null
                    }
                }
                // Copying stays on unless an audio mime was chosen and AudioPolicy refuses the
                // source. The flag passed is true only with no audio effects, no forced re-encode
                // and speed exactly 1.0f, so a speed of 1.5 passes false.
                if (audioMime != null && !AudioPolicy.canCopyAudio(audio, !spec.hasAudioEffects() && !spec.needsAudioReencode() && spec.speed == 1.0f)) {
                    copyAudio = false
                }
                val bitrateText = audio?.bitrate
                // The source bitrate arrives as text; text that does not parse becomes null and
                // targetBitrate receives it that way, while a missing sample rate is passed as 0.
                val parsedBitrate = if (bitrateText != null) StringParsing.toIntOrNull(bitrateText) else null
                val audioBitrate = AudioPolicy.targetBitrate(audio?.sampleRate ?: 0, parsedBitrate)
                return ExportParams(videoMime, audioMime, bitrate, noVideo, progressText, savedMessage, ExportKind.VIDEO, "video/*", copyAudio, audioBitrate)
            }
            if (task is ReencodeTask) {
                // Re-encoding always targets H.264 video, so the extension check runs
                // unconditionally in this branch.
                checkMp4Extension(video)
                var option = task.bitrateOption
                val bitrate: Int?
                if (option != null) {
                    // keepOriginalQuality discards any chosen option and leaves the bitrate null;
                    // otherwise the label's text before "k" is read as kilobits, so "4000k" gives
                    // 4000000 and a label that does not parse gives null.
                    if (task.keepOriginalQuality) {
                        option = null
                    }
                    if (option != null) {
                        val bitrateKb = StringParsing.toIntOrNull(StringSlicing.substringBefore(option.label, "k"))
                        bitrate = if (bitrateKb != null) bitrateKb * 1000 else null
                    } else {
                        bitrate = null
                    }
                } else {
                    bitrate = null
                }
                return ExportParams("video/avc", bitrate, false, savedMessage)
            }
            if (task is MergeTask) {
                // Merges ask the task itself whether video is absent instead of inspecting
                // segments, then reuse getVideoBitrate with that flag, so an audio-only merge
                // always gets a null bitrate.
                val noVideo = task.hasNoVideo()
                val videoMime: String?
                if (noVideo) {
                    videoMime = null
                } else {
                    checkMp4Extension(video)
                    videoMime = "video/avc"
                }
                val bitrate = getVideoBitrate(task.spec, noVideo)
                return ExportParams(videoMime, bitrate, noVideo, savedMessage)
            }
            if (task is AudioExtractTask) {
                val outputMime = task.output.mimeType
                val canCopy = AudioPolicy.canCopyAudio(audio, true)
                val bitrateText = audio?.bitrate
                val parsedBitrate = if (bitrateText != null) StringParsing.toIntOrNull(bitrateText) else null
                val audioBitrate = AudioPolicy.targetBitrate(audio?.sampleRate ?: 0, parsedBitrate)
                return ExportParams(null, "audio/mp4a-latm", null, false, R.string.exporting_mp3, savedMessage, ExportKind.SOUND, outputMime, canCopy, audioBitrate)
            }
            // Reached only by a task whose class matches none of the four checks above; noBranch
            // is called and null returned.
            WhenErrors.noBranch()
            return null
        }

        @JvmStatic
        fun checkMp4Extension(video: ExportRequest) {
            // The extension is lowercased with Locale.ROOT so the comparison does not vary with
            // the device language; a Turkish locale would otherwise lowercase "I" differently.
            val ext = FileNames.extension(File(video.outputPath)).lowercase(Locale.ROOT)
            if (ext != "mp4") {
                ext == "m4v"
            }
        }

        /**
         * Throws ArithmeticException when the condition is false; ceilLog2 passes "x is a power of
         * two", so a logarithm that would need rounding is rejected.
         */
        @JvmStatic
        fun checkUnnecessaryRounding(condition: Boolean) {
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36 inclusive, the same bounds as Character.MIN_RADIX and
            // Character.MAX_RADIX; anything else is reported through throwOutOfRange together with
            // the valid span.
            if (radix !in 2..36) {
                SpacingLambda.throwOutOfRange(TextConcat.joinIntPrefix(radix, "radix ", " was not in valid range "), IntSpan(2, 36, 1))
            }
        }

        @JvmStatic
        fun checkNonNegative(message: String, value: Long) {
            // Zero passes; only strictly negative values fail, and the message names the value,
            // e.g. "count (-1) must be >= 0".
            if (value < 0) {
                throw IllegalArgumentException("$message ($value) must be >= 0")
            }
        }

        /**
         * A valid header needs at least seven bytes: one type byte plus a six-byte signature. With
         * optional set, each failure returns false instead of throwing MalformedDataException.
         */
        @JvmStatic
        @Throws(MalformedDataException::class)
        fun checkVorbisHeader(expectedType: Int, data: ParsableBytes, optional: Boolean): Boolean {
            if (data.bytesLeft() < 7) {
                if (!optional) {
                    throw MalformedDataException.malformed("too short header: " + data.bytesLeft(), null)
                }
            } else if (data.readUnsignedByte() != expectedType) {
                if (!optional) {
                    throw MalformedDataException.malformed("expected header type " + Integer.toHexString(expectedType), null)
                }
            } else {
                // Compares the next six bytes one at a time with the 'vorbis' signature named in
                // the error below; && stops reading at the first mismatch, so how far the reader
                // moves depends on where the bytes differ.
                if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 && data.readUnsignedByte() == 114 &&
                    data.readUnsignedByte() == 98 && data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115
                ) {
                    return true
                }
                if (!optional) {
                    throw MalformedDataException.malformed("expected characters 'vorbis'", null)
                }
            }
            // Reached only after an optional check failed; a matching header already returned true
            // above.
            return false
        }

        /**
         * Reads a comment block: optional header check, a vendor string that is skipped, a count,
         * then that many length-prefixed UTF-8 strings, and finally an optional framing byte.
         */
        @JvmStatic
        @Throws(MalformedDataException::class)
        fun readVorbisComments(data: ParsableBytes, expectedType: Boolean, hasFraming: Boolean): VorbisComments {
            // With expectedType true the comment header (type 3) is validated first and its seven
            // bytes consumed; with false the reader must already sit just past that header.
            if (expectedType) {
                checkVorbisHeader(3, data, false)
            }
            // Lengths are little-endian unsigned 32-bit values followed by that many UTF-8 bytes;
            // the vendor string is read only to move past it and is then discarded.
            val vendorLength = data.readLittleEndianUnsignedInt().toInt()
            data.readString(vendorLength, StandardCharsets.UTF_8)
            val count = data.readLittleEndianUnsignedInt()
            // The count is an unsigned 32-bit value narrowed to Int for the array size, so a count
            // above Int.MAX_VALUE turns negative and arrayOfNulls throws.
            val comments = arrayOfNulls<String>(count.toInt())
            var i = 0
            // Each comment is length-prefixed like the vendor string and stored in read order; no
            // splitting of "key=value" pairs happens here.
            while (i < count) {
                val fieldLength = data.readLittleEndianUnsignedInt().toInt()
                comments[i] = data.readString(fieldLength, StandardCharsets.UTF_8)
                i++
            }
            // When framing is expected, one more byte is read and its low bit must be 1; a byte
            // with that bit clear fails with MalformedDataException.
            if (hasFraming && (data.readUnsignedByte() and 1) == 0) {
                throw MalformedDataException.malformed("framing bit expected to be set", null)
            }
            return VorbisComments(comments)
        }

        /**
         * Counts the right shifts needed to reach zero, which is the position of the highest set
         * bit: 5 (binary 101) gives 3, 1 gives 1, and 0 or any negative value gives 0 because the
         * loop never runs.
         */
        @JvmStatic
        fun bitLength(value: Int): Int {
            var v = value
            var count = 0
            while (v > 0) {
                count++
                v = v ushr 1
            }
            return count
        }

        @JvmStatic
        fun ceilLog2(x: Int): Int {
            // The mode is fixed to UNNECESSARY, so only that branch of the when can run: x must be
            // an exact power of two, and the result is its exact base-2 logarithm.
            val mode = RoundingMode.UNNECESSARY
            // Non-positive input is reported through illegalArgument with a message such as "x (0)
            // must be > 0".
            if (x <= 0) {
                ThrowHelper.illegalArgument(TextConcat.joinInt(x, "x (", ") must be > 0"))
                return 0
            }
            when (mode) {
                // x and (x - 1) is zero only for powers of two: 8 passes (1000 and 0111 give 0)
                // and falls through to the final return, while 6 fails (110 and 101 give 100) and
                // raises ArithmeticException.
                RoundingMode.UNNECESSARY -> checkUnnecessaryRounding((x and x - 1) == 0)
                RoundingMode.DOWN, RoundingMode.FLOOR -> return 31 - Integer.numberOfLeadingZeros(x)
                RoundingMode.UP, RoundingMode.CEILING -> return 32 - Integer.numberOfLeadingZeros(x - 1)
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    val cmp = -1257966797 ushr leadingZeros
                    val delta = cmp - x
                    return 31 - leadingZeros + (delta ushr 31)
                }
                else -> throw AssertionError()
            }
            // For an exact power of two floor and ceiling agree: 8 has 28 leading zeros, and 31 -
            // 28 gives 3.
            return 31 - Integer.numberOfLeadingZeros(x)
        }

        /**
         * Returns 100 times the cube of the constant, about 18.42, computing it again on every
         * call.
         */
        @JvmStatic
        fun getEpsilonLightness(): Float = 100f * Math.pow(0.5689655172413793, 3.0).toFloat()

        @JvmStatic
        fun growCapacity(current: Int, required: Int): Int {
            // A negative requirement is treated as an Int overflow in the caller's count and
            // rejected with the message about Integer.MAX_VALUE.
            if (required < 0) {
                ThrowHelper.illegalArgument("cannot store more than Integer.MAX_VALUE elements")
                return 0
            }
            // When the current capacity already suffices it is returned unchanged, so this never
            // shrinks.
            if (required <= current) return current
            // Grows by about 1.5× plus one: current 10 gives 16, which covers a requirement of 12.
            var expanded = current + (current shr 1) + 1
            if (expanded < required) {
                // When 1.5× is still short, jumps to the smallest power of two that is at least
                // required: 40 gives highestOneBit(39) = 32, shifted to 64, and exactly 32 gives
                // highestOneBit(31) = 16, shifted to 32.
                expanded = Integer.highestOneBit(required - 1) shl 1
            }
            // Growth near the top of the Int range wraps negative, so any negative result is
            // clamped to Int.MAX_VALUE.
            return if (expanded < 0) Int.MAX_VALUE else expanded
        }

        @JvmStatic
        fun updateTextLayout(tracker: RecomposeScope2, value: EditValue, density: Density2) {
            // Layout state is read inside a non-observable snapshot scope, so these reads do not
            // subscribe the current snapshot's observer; the previous scope and observer are
            // restored in finally even when notifyFocusedRect throws.
            val snapshot = SnapshotScopes.currentOrNull()
            val observer = snapshot?.readObserver()
            val previous = SnapshotScopes.makeCurrentNonObservable(snapshot)
            try {
                val state = tracker.layoutResult()
                // The focused-rect notification goes out only when a layout result, an input
                // session and layout coordinates all exist; if any is missing the call does
                // nothing.
                if (state != null) {
                    val session = tracker.inputSession
                    if (session != null) {
                        val constraints = tracker.layoutCoordinates()
                        if (constraints != null) {
                            LayoutHelpers.notifyFocusedRect(value, tracker.textDelegate, state.value, constraints, session, tracker.hasFocus(), density)
                        }
                    }
                }
            } finally {
                SnapshotScopes.restore(snapshot, previous, observer)
            }
        }

        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            // Lightness below 1 or above 99 returns a fixed colour without any conversion.
            if (lstar < 1f) return -16777216
            if (lstar > 99f) return -1
            // Inverse of the CIE L* formula: L* 50 gives y = 66 / 116 ≈ 0.569.
            val y = (lstar + 16f) / 116f
            // Above L* 8 the cube of y gives Y; at or below it the linear form L / 903.2963 is
            // used, so L* 5 gives about 0.0055.
            val yWithAdj = if (lstar > 8f) y * y * y else lstar / 903.2963f
            val xyz = floatArrayOf(0f, 0f, 0f)
            val xOrZ = y * y * y
            // X and Z reuse the same y as Y, so every result is a neutral grey; the 0.008856452
            // threshold selects their linear form for small cubes.
            val xOrZAdjusted = if (xOrZ > 0.008856452f) xOrZ else (y * 116f - 16f) / 903.2963f
            // Each factor is scaled by the white point: L* 50 gives X ≈ 17.51, Y ≈ 18.42 and Z ≈
            // 20.05 before argbFromXyz packs them into one colour int.
            xyz[0] = xOrZAdjusted * D65_WHITE_POINT[0]
            xyz[1] = yWithAdj * D65_WHITE_POINT[1]
            xyz[2] = xOrZAdjusted * D65_WHITE_POINT[2]
            return ColorMath.argbFromXyz(xyz[0], xyz[1], xyz[2])
        }

        /**
         * Opens a text-input session: starts input on the editable's service, wraps that service
         * in an adapter and publishes the adapter in the editable's currentSession, the Progress
         * holder and the scope's inputSession, then pushes the first layout. releaseLayout later
         * clears those session slots and stops input.
         */
        @JvmStatic
        fun attachLayoutListener(editable: CallbackHolder2, recomposeScope: RecomposeScope2, initialText: EditValue, initialStyle: TextStyleHolder, density: Density2) {
            val textFieldValue = recomposeScope.editProcessor
            val textFieldValue2 = recomposeScope.onValueChange
            val parent = recomposeScope.onImeAction
            // The Progress holder starts empty and receives the adapter afterwards, because the
            // callback passed to startInput is built before the adapter exists.
            val progress = Progress()
            val clipUiHelper = ClipUiHelpers2(textFieldValue, textFieldValue2, progress, 8.toByte())
            val textLayoutState = editable.inputService
            textLayoutState.startInput(initialText, initialStyle, clipUiHelper, parent)
            val adapter = FrameCallbackAdapter2(editable, textLayoutState)
            // releaseLayout stops input only when its compareAndSet finds this same adapter in
            // currentSession, so publishing it here is what lets that later call succeed.
            editable.currentSession.set(adapter)
            progress.value = adapter
            recomposeScope.inputSession = adapter
            // The first layout is pushed at once so the new session gets a focused rectangle
            // without waiting for the next layout pass.
            updateTextLayout(recomposeScope, initialText, density)
        }

        @JvmStatic
        fun releaseLayout(recomposeScope: RecomposeScope2) {
            val session = recomposeScope.inputSession
            // Without a session only the scope's slot is cleared below; nothing is stopped or
            // sent.
            if (session != null) {
                val textFieldValue = recomposeScope.editProcessor
                // The current value is sent back through onValueChange as a copy made by
                // EditValue.copyWith before input is stopped.
                recomposeScope.onValueChange.invoke(EditValue.copyWith(textFieldValue.value as EditValue, null, 0L, 3))
                val owner = session.owner
                val current = owner.currentSession
                // Only stop input if this session is still the active one.
                do {
                    // compareAndSet clears the slot and stops input only while this session is
                    // still the published one; if another session replaced it, the loop condition
                    // fails and input stays with the newer session. A false result while the slot
                    // still holds this session simply retries.
                    if (current.compareAndSet(session, null)) {
                        owner.inputService.stopInput()
                        break
                    }
                } while (current.get() === session)
            }
            // The scope's slot is cleared on every path, even when another session had already
            // taken over.
            recomposeScope.inputSession = null
        }

        /**
         * With the flag set the result is always null. Otherwise an explicit videoBitrate wins;
         * failing that, a StickerTrack codec takes the number before "k" in the bitrate option
         * label, so "2500k" becomes 2500000, and a label that does not parse yields null.
         */
        @JvmStatic
        fun getVideoBitrate(video: EditSpec, softSubtitle: Boolean): Int? {
            if (!softSubtitle) {
                val bitrate = video.videoBitrate
                if (bitrate != null) return bitrate
                if (video.videoCodec is StickerTrack) {
                    val bitrateKb = StringParsing.toIntOrNull(StringSlicing.substringBefore(video.bitrateOption.label, "k"))
                    if (bitrateKb != null) {
                        return bitrateKb * 1000
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun isSameCalendarField(thisDpi: Long, date: Int?): Boolean {
            // Both calendars use the default time zone and locale; other is moved to the given
            // instant and compared with the current moment.
            val current = Calendar.getInstance()
            val other = Calendar.getInstance()
            other.setTimeInMillis(thisDpi)
            // Field 1 is Calendar.YEAR, so instants in different years never match. With date null
            // only the year counts; otherwise the given Calendar field must also agree, so field 6
            // (DAY_OF_YEAR) turns this into a same-day test.
            if (current.get(1) == other.get(1)) {
                return date == null || current.get(date) == other.get(date)
            }
            return false
        }

        @JvmStatic
        fun charsMatch(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            // Identical chars match at once, and without ignoreCase no other pair can match.
            if (char1 == char2) return true
            if (!ignoreCase) return false

            // Uppercasing both folds most pairs, such as 'a' and 'A'.
            var upper1 = Character.toUpperCase(char1)
            var upper2 = Character.toUpperCase(char2)
            if (upper1 == upper2) return true

            // A second pass lowercases the uppercased forms, catching characters whose uppercase
            // forms differ but whose lowercase forms agree.
            upper1 = Character.toLowerCase(upper1)
            upper2 = Character.toLowerCase(upper2)
            return upper1 == upper2
        }

        @JvmStatic
        fun titlecaseChar(char: Char, locale: Locale): String {
            // Uppercases in the given locale; one char can expand to several, e.g. 'ß' becomes
            // "SS".
            val str = char.toString().uppercase(locale)
            // For an expanded result only the first character stays upper and the rest is
            // lowercased in the root locale, so 'ß' gives "Ss"; 'ŉ' is the one exception and keeps
            // its full uppercase string.
            if (str.length > 1) {
                if (char == 'ŉ') return str
                val firstLetter = str[0]
                val rest = str.substring(1).lowercase(Locale.ROOT)
                return firstLetter + rest
            }
            // When the locale's uppercase equals the root-locale uppercase, Character.toTitleCase
            // is used instead, which matters for digraph letters such as 'ǆ', whose title form 'ǅ'
            // differs from its upper form 'Ǆ'.
            if (str == char.toString().uppercase(Locale.ROOT)) {
                return Character.toTitleCase(char).toString()
            }
            // Here the locale altered the uppercase, as Turkish does for 'i' → 'İ', and that
            // locale-specific string is returned as is.
            return str
        }

        @JvmStatic
        fun equalsAsciiIgnoreCase(lowerCaseString: CharSequence, upperCaseString: String): Boolean {
            val length = lowerCaseString.length
            // The identity test runs before the length test, so the same object matches without
            // any scan.
            if (lowerCaseString === upperCaseString) return true
            if (length != upperCaseString.length) return false
            for (i in 0 until length) {
                val c1 = lowerCaseString[i]
                val c2 = upperCaseString[i]
                if (c1 != c2) {
                    // Folds ASCII letters to 0..25; anything else falls outside that range.
                    val folded = ((c1.code or 0x20) - 97).toChar()
                    // 'A' (65 or 0x20 = 97) and 'a' both fold to 0 and match, while '@' (64 or
                    // 0x20 = 96) folds to 0xFFFF and fails the range test. Only the first
                    // character's fold is range-checked because the second must equal it, and
                    // either argument may be in any case despite the parameter names.
                    if (folded >= '\u001a' || folded != ((c2.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun isWhitespaceOrSpace(char: Char): Boolean {
            // Character.isWhitespace leaves out no-break spaces such as U+00A0, which
            // Character.isSpaceChar accepts, so the union catches both kinds.
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        @JvmStatic
        fun cursorRect(scope: LayoutDirectionPainter, offset: Int, annotatedString: ArrangementSpec, textLayout: LayoutResult?, isRtl: Boolean, size: Int): Rect2 {
            // The logical offset is mapped through the visual transformation before the layout is
            // asked for a caret; without a layout the caret starts from Rect2.ZERO.
            val caretRect = textLayout?.getCursorRect(annotatedString.offsetMapping.originalToTransformed(offset)) ?: Rect2.ZERO
            // The caret is 2 dp wide, rounded to whole pixels for the current density.
            val caretWidth = scope.roundToPx(2.0f)
            var x = caretRect.left
            val right: Float
            // In RTL the caret is mirrored across the field width: size 300, caret left 40 and
            // width 5 give right 260 and left 255, while LTR keeps 40..45.
            if (isRtl) {
                right = size - x
                x = right - caretWidth
            } else {
                right = x + caretWidth
            }
            return Rect2.copyWithDefaults(caretRect, x, right, 0f, 10)
        }

        @JvmStatic
        fun canBeSaved(value: Any?): Boolean {
            // Snapshot state counts as saveable only with one of the three shared mutation
            // policies and an inner value that is null or itself saveable; any other policy
            // returns false.
            if (value is SnapshotValue) {
                val policy = value.policy()
                if (policy === UiDefaults.STRUCTURAL_POLICY || policy === UiDefaults.REFERENTIAL_POLICY || policy === UiDefaults.NEVER_EQUAL_POLICY) {
                    val inner = value.getValue()
                    if (inner == null || canBeSaved(inner)) {
                        return true
                    }
                }
            } else if (value !is FunctionMarker || value !is Serializable) {
                // Values that are both FunctionMarker and Serializable never reach this test and
                // return false; otherwise Parcelable, Serializable, Binder, Size, SizeF and
                // SparseArray values return true and everything else, including a top-level null,
                // returns false.
                if (value !is Parcelable) {
                    if (value is Serializable) {
                        return true
                    }
                    if (value !is Binder && value !is Size && value !is SizeF) {
                        if (value is SparseArray<*>) {
                            return true
                        }
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * Handles a mouse-style press: with bit 0 of the buttons set, selection starts through
         * startPrimary; otherwise the click count picks character, word or paragraph mode for
         * startWithMode. A false from either start call ends the gesture with nothing consumed.
         */
        @JvmStatic
        suspend fun awaitAndNotify(input: CoroutineState2, owner: RequestGate2, event: ClickCounter, state: PointerEvent2) {
            val characterMode = SharedConstants.CHARACTER_MODE
            val change = state.changes[0] as PointerChange
            if ((state.buttons and 1) != 0) {
                if (!owner.startPrimary(change.position)) {
                    return
                }
                try {
                    // The down change is consumed before dragging so other pointer handlers do not
                    // also act on this press.
                    change.consume()
                    val dragged = GestureHelpers.drag(input, change.id, DragLambda(owner, 27.toByte()))
                    // After a completed drag, every change in the latest event whose position
                    // moved is consumed, so later handlers see that movement as already used.
                    if (dragged) {
                        val changes = input.node.currentEvent.changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val c = changes[index] as PointerChange
                            if (OffsetUtils.positionChanged(c)) {
                                c.consume()
                            }
                        }
                    }
                } finally {
                    // finish runs in finally, so the gate is released even when drag throws or the
                    // coroutine is cancelled.
                    owner.finish()
                }
            } else {
                val clickCount = event.clickCount
                // Click count 1 selects characters, 2 words, and every other count, 0 included,
                // whole paragraphs.
                val mode = if (clickCount != 1) {
                    if (clickCount != 2) SharedConstants.PARAGRAPH_MODE else SharedConstants.WORD_MODE
                } else {
                    characterMode
                }
                if (!owner.startWithMode(change.position, mode, clickCount)) {
                    return
                }
                try {
                    val extendSelection = FlagHolder()
                    // Word and paragraph drags start with extendSelection true; the drag callback
                    // can change it, and moved changes are consumed afterwards only if it is still
                    // true.
                    extendSelection.element = mode != characterMode
                    val dragged = GestureHelpers.drag(input, change.id, ClipUiHelpers2(owner, mode, extendSelection, 0.toByte()))
                    if (dragged && extendSelection.element) {
                        val changes = input.node.currentEvent.changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val c = changes[index] as PointerChange
                            if (OffsetUtils.positionChanged(c)) {
                                c.consume()
                            }
                        }
                    }
                } finally {
                    owner.finish()
                }
            }
        }

        @JvmStatic
        suspend fun awaitPointerDrag(input: CoroutineState2, callback: PointerInputScope2, event: PointerEvent2) {
            try {
                // Waits for a second press after the first; a null result means none came and the
                // gesture ends without any callback.
                val firstDown = ListHelpers.first(event.changes) as PointerChange
                val secondDown = GestureHelpers.awaitSecondDown(input, firstDown.id) ?: return
                val secondPosition = secondDown.position
                val touchSlop = GestureHelpers.touchSlopFor(input.viewConfiguration(), firstDown.type)
                // The second press must land within touch slop of the first, with the slop chosen
                // by pointer type; farther away, the method returns before onStart.
                if (!(Offsets.distance(Offsets.minus(firstDown.position, secondPosition)) < touchSlop)) {
                    return
                }
                // A close second press starts word selection at the second press's position.
                callback.onStart(secondPosition, WordSelection.INSTANCE)
                // A completed drag consumes moved changes and calls onStop; a drag that ends early
                // calls onCancel.
                if (GestureHelpers.drag(input, secondDown.id, DragEndLambda(callback, 1.toByte()))) {
                    val changes = input.node.currentEvent.changes
                    val size = changes.size
                    for (index in 0 until size) {
                        val c = changes[index] as PointerChange
                        if (OffsetUtils.positionChanged(c)) {
                            c.consume()
                        }
                    }
                    callback.onStop()
                } else {
                    callback.onCancel()
                }
            } catch (e: CancellationException) {
                // Cancellation still calls onCancel so the observer is not left mid-selection,
                // then rethrows so the coroutine ends as cancelled.
                callback.onCancel()
                throw e
            }
        }

        @JvmStatic
        suspend fun awaitPressGesture(input: CoroutineState2, callback: PointerInputScope2, event: PointerEvent2, count: Int) {
            try {
                val change = ListHelpers.first(event.changes) as PointerChange
                val pointerId = change.id
                // Counts above 2 start paragraph selection; counts of 2 or fewer start word
                // selection.
                callback.onStart(change.position, if (count > 2) SharedConstants.PARAGRAPH_MODE else SharedConstants.WORD_MODE)
                val dragOffset = LongHolder()
                // Seeds the offset holder that TimeoutWaitBlock writes into; onDrag reads it only
                // after a Drag result.
                dragOffset.element = 9205357640488583168L
                val timeout = input.viewConfiguration().longPressTimeoutMillis()
                // Waits up to the long-press timeout for the wait block to report an outcome; when
                // the timeout expires withTimeoutOrNull returns null, which is turned into
                // Timeout.
                var waitResult = input.withTimeoutOrNull(timeout, TimeoutWaitBlock(pointerId, dragOffset, null)) as TouchEventType?
                if (waitResult == null) {
                    waitResult = TouchEventType.Timeout
                }
                // Cancel and Up end the gesture at once; Drag reports the recorded offset and,
                // like Timeout, continues into drag tracking.
                if (waitResult == TouchEventType.Cancel) {
                    callback.onCancel()
                    return
                }
                if (waitResult == TouchEventType.Up) {
                    callback.onStop()
                    return
                }
                if (waitResult == TouchEventType.Drag) {
                    callback.onDrag(dragOffset.element)
                }
                // Tracking follows the same pointer id; a completed drag consumes moved changes
                // and stops, anything else cancels.
                if (GestureHelpers.drag(input, pointerId, DragEndLambda(callback, 2.toByte()))) {
                    val changes = input.node.currentEvent.changes
                    val size = changes.size
                    for (index in 0 until size) {
                        val c = changes[index] as PointerChange
                        if (OffsetUtils.positionChanged(c)) {
                            c.consume()
                        }
                    }
                    callback.onStop()
                    return
                }
                callback.onCancel()
            } catch (e: CancellationException) {
                callback.onCancel()
                throw e
            }
        }

        /**
         * Keeps reading Main-pass events until one arrives in which every change has gone up; a
         * change still down fetches the next event and restarts the scan, and an event with no
         * changes returns at once.
         */
        @JvmStatic
        suspend fun awaitAllUp(input: CoroutineState2): PointerEvent2 {
            var event = input.awaitPointerEvent(EventPass.Main)
            outer@ while (true) {
                val changes = event.changes
                val size = changes.size
                for (index in 0 until size) {
                    if (!OffsetUtils.changedToUp(changes[index] as PointerChange)) {
                        event = input.awaitPointerEvent(EventPass.Main)
                        continue@outer
                    }
                }
                return event
            }
        }

        @JvmStatic
        suspend fun awaitGestures(host: PointerInputHost, owner: RequestGate2, callback: PointerInputScope2) {
            // The host must be a PointerInputNode2; any other implementation fails this cast with
            // ClassCastException.
            val node = host as PointerInputNode2
            val config = NodeUtils.requireLayoutNode(node).viewConfiguration
            // The click counter takes its timing from the layout node's view configuration rather
            // than fixed values.
            val counter = ClickCounter(config)
            // GestureLoop receives the counter, gate and callback and runs inside the
            // pointer-event scope until it finishes or is cancelled.
            GestureScopes.awaitPointerEventScope(host, GestureLoop(counter, owner, callback, null))
        }

        @JvmStatic
        fun CoreTextField(
            value: EditValue, onValueChange: ArgCallback, modifier: UiModifier, textStyle: TextStyle2,
            visualTransformation: VisualTransform, onTextLayout: ArgCallback, interactionSource: InteractionTracker,
            cursorBrush: SolidBrush, softWrap: Boolean, maxLines: Int, minLines: Int, imeOptions: TextStyleHolder,
            keyboardActions: KeyboardActionSet, enabled: Boolean, decorationBox: ComposableLambdaHolder,
            composer: ComposeContext, changed: Int, changed1: Int
        ) {
            var currentValue = value
            // Each parameter owns a 3-bit slot in the changed masks starting at bit 1: 0 means
            // unknown and asks the composer, the slot's 4 pattern means changed and its 2 pattern
            // unchanged. For value a changed result sets 4, for onValueChange 32; the eleventh
            // parameter onward uses changed1.
            composer.startRestartGroup(31062401)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.changed(value)) 4 else 2) else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(textStyle)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changedInstance(onTextLayout)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(interactionSource)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changed(cursorBrush)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changed(softWrap)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changed(maxLines)) 536870912 else 268435456)
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changed(minLines)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changed(imeOptions)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changed(keyboardActions)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changed(enabled)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changed(false)) 16384 else 8192)
            // Instead of asking the composer, dirty2 forces the slot after decorationBox to a
            // fixed pattern by or-ing in 0x180000.
            val dirty2 = (if ((changed1 and 0x30000) == 0) dirty1 or (if (composer.changedInstance(decorationBox)) 131072 else 65536) else dirty1) or 0x180000
            // 0x12492493 picks bit 0 plus the unchanged bit of each of the ten slots in dirty; the
            // body is skipped only when all ten read unchanged and dirty2's masked slots match
            // 599186, otherwise it runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x92493 and dirty2) != 599186)) {
                composer.startDefaults()
                // With bit 0 of changed set and valid defaults, the defaults group is skipped;
                // this function declares no default arguments, so the group holds nothing either
                // way.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val empty = ComposerEmpty.EMPTY
                // Focus requester, session host and the CallbackHolder2 wrapping that host are
                // remembered without keys, so each is created once and survives every
                // recomposition.
                var rememberedFocus = composer.rememberedValue()
                if (rememberedFocus === empty) {
                    rememberedFocus = FocusRequester2()
                    composer.updateRememberedValue(rememberedFocus)
                }
                val focusRequester = rememberedFocus as FocusRequester2
                var rememberedHost = composer.rememberedValue()
                if (rememberedHost === empty) {
                    rememberedHost = InputSessionHost()
                    composer.updateRememberedValue(rememberedHost)
                }
                val sessionHost = rememberedHost as InputSessionHost
                var rememberedInput = composer.rememberedValue()
                if (rememberedInput === empty) {
                    rememberedInput = CallbackHolder2(sessionHost)
                    composer.updateRememberedValue(rememberedInput)
                }
                val inputHolder = rememberedInput as CallbackHolder2
                val density = composer.consume(CompositionLocals2.LOCAL_DENSITY) as DensityValue
                val fontResolver = composer.consume(CompositionLocals2.LOCAL_FONT_RESOLVER) as FontResolver
                val layoutDirectionKey = CompositionLocals2.LOCAL_LAYOUT_DIRECTION
                val layoutDirection = composer.consume(layoutDirectionKey) as LayoutDirection2
                val selectionBackground = (composer.consume(SelectionColorLocals.LOCAL_SELECTION_COLORS) as SelectionColors2).backgroundColor
                val focusManager = composer.consume(CompositionLocals2.LOCAL_FOCUS_MANAGER) as FocusManager2
                val windowInfo = composer.consume(CompositionLocals2.LOCAL_WINDOW_INFO) as WindowInfo2
                val keyboardController = composer.consume(CompositionLocals2.LOCAL_KEYBOARD_CONTROLLER) as KeyboardController2
                // Horizontal scrolling needs all three: maxLines exactly 1, soft wrap off and
                // singleLine set in imeOptions; any other combination scrolls vertically.
                val scrollHorizontally = maxLines == 1 && !softWrap && imeOptions.singleLine
                val vertical = LayoutAxis.Vertical
                val orientation = if (scrollHorizontally) LayoutAxis.Horizontal else vertical
                composer.startReplaceGroup(-213743186)
                val orientationKeys = arrayOf<Any>(orientation)
                val saver = ScrollerState.SAVER
                // The scroller factory is rebuilt when the orientation changes, and
                // rememberSaveable is keyed on the orientation, so switching axes yields a fresh
                // scroller instead of the old one.
                val orientationChanged = composer.changed(orientation.ordinal)
                var scrollerFactory = composer.rememberedValue()
                if (orientationChanged || scrollerFactory === empty) {
                    scrollerFactory = OrientationLambda(orientation, 15.toByte())
                    composer.updateRememberedValue(scrollerFactory)
                }
                val scroller = SaveableHelpers.rememberSaveable(orientationKeys, saver, scrollerFactory as NoArgLambda, composer, 0) as ScrollerState
                composer.endGroup(false)
                // A restored scroller whose stored axis disagrees with the computed one is
                // rejected with IllegalArgumentException, worded by which axis was expected.
                if (((scroller.orientationState as SnapshotState).getValue() as LayoutAxis) != orientation) {
                    throw IllegalArgumentException(
                        "Mismatching scroller orientation; " +
                            if (orientation == vertical) "only single-line, non-wrap text fields can scroll horizontally"
                            else "single-line, non-wrap text fields can only scroll horizontally"
                    )
                }
                val valueDirty = dirty and 0xe
                // The transformed text is recomputed only when value's slot (mask 0xe) reads 4 or
                // visualTransformation's slot (mask 0xe000) reads 16384, or on first composition.
                val transformChanged = (valueDirty == 4) or ((dirty and 0xe000) == 16384)
                var rememberedTransform = composer.rememberedValue()
                if (transformChanged || rememberedTransform === empty) {
                    val filtered = TransformHelpers.filterWithValidation(visualTransformation, value.text)
                    val filteredMapping = filtered.offsetMapping
                    val composition = value.composition
                    if (composition != null) {
                        // Underline the active composition range in the displayed text.
                        val range = composition.packedValue
                        // The composition packs start in the high 32 bits and end in the low 32
                        // bits; both are mapped to transformed offsets and ordered with min and
                        // max, so a reversed range still underlines correctly.
                        val start = filteredMapping.originalToTransformed((range shr 32).toInt())
                        val end = filteredMapping.originalToTransformed((range and 0xffffffffL).toInt())
                        val min = Math.min(start, end)
                        val max = Math.max(start, end)
                        val builder = AnnotatedBuilder(filtered.text)
                        val underline = SpanStyle2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.UNDERLINE, null, 61439)
                        val styleRange = StyleRange(underline, min, max, 8)
                        builder.styles.add(styleRange)
                        // Only the text gains a style; the filtered offset mapping is kept as is,
                        // so cursor positions do not move.
                        val annotated = builder.toAnnotatedString()
                        rememberedTransform = ArrangementSpec(annotated, filteredMapping)
                    } else {
                        rememberedTransform = filtered
                    }
                    composer.updateRememberedValue(rememberedTransform)
                }
                val transformed = rememberedTransform as ArrangementSpec
                val visualText = transformed.text
                val offsetMapping = transformed.offsetMapping
                // A current recompose scope is required: without one illegalState is raised and
                // composition of this field stops here.
                val restartScope = composer.currentRecomposeScope()
                if (restartScope == null) {
                    ThrowHelper.illegalState("no recompose scope found")
                    return
                }
                restartScope.markUsed()
                val keyboardChanged = composer.changed(keyboardController)
                var rememberedState = composer.rememberedValue()
                // The field's state object is rebuilt only when the keyboard controller changes;
                // otherwise the same instance carries layout, session and focus data across
                // compositions.
                if (keyboardChanged || rememberedState === empty) {
                    rememberedState = RecomposeScope2(
                        TextMeasureInputs(visualText, textStyle, softWrap, density, fontResolver, layoutDirection),
                        restartScope, keyboardController
                    )
                    composer.updateRememberedValue(rememberedState)
                }
                val state = rememberedState as RecomposeScope2
                val rawText = value.text
                val selection = value.selection
                state.userOnValueChange = onValueChange
                state.selectionBackgroundColor = selectionBackground
                val actionRunner = state.keyboardActionRunner
                actionRunner.keyboardActions = keyboardActions
                actionRunner.focusManager = focusManager
                state.untransformedText = rawText
                // Measure inputs are rebuilt when text, style, soft wrap, density, font resolver
                // or layout direction differ; the font resolver is compared by identity, the rest
                // by equality.
                var measureInputs = state.textDelegate
                if (measureInputs.text != visualText || measureInputs.style != textStyle || measureInputs.softWrap != softWrap ||
                    measureInputs.density != density || OverflowMode.CLIP != OverflowMode.CLIP ||
                    measureInputs.fontResolver !== fontResolver || measureInputs.layoutDirection != layoutDirection
                ) {
                    measureInputs = TextMeasureInputs(visualText, textStyle, softWrap, density, fontResolver, layoutDirection)
                }
                // Replacing the measure inputs marks the layout invalid, which SelectionHandles
                // checks before trusting a layout result.
                if (state.textDelegate !== measureInputs) {
                    state.layoutInvalid = true
                }
                state.textDelegate = measureInputs
                val processor = state.editProcessor
                val session = state.inputSession
                val composition = value.composition
                // Compared before the buffer is touched below, so the result reflects the
                // composition left from the previous pass.
                val compositionSame = composition == (processor.buffer as GapEditBuffer).composition()
                val currentText = (processor.value as EditValue).text.text
                val newText = value.text
                val textChanged: Boolean
                val selectionChanged: Boolean
                // New text replaces the buffer with the new text and selection; the same text with
                // a different selection only moves the selection in place; identical text and
                // selection leave the buffer untouched.
                if (currentText != newText.text) {
                    processor.buffer = GapEditBuffer(newText, selection)
                    textChanged = true
                    selectionChanged = false
                } else if (!TextRange2.sameRange((processor.value as EditValue).selection, selection)) {
                    (processor.buffer as GapEditBuffer).setSelection(TextRange2.min(selection), TextRange2.max(selection))
                    textChanged = false
                    selectionChanged = true
                } else {
                    textChanged = false
                    selectionChanged = false
                }
                // A null composition clears the buffer's composing range by setting both ends to
                // -1; a collapsed non-null range leaves the buffer's composition unchanged.
                if (composition == null) {
                    val buffer = processor.buffer as GapEditBuffer
                    buffer.compositionStart = -1
                    buffer.compositionEnd = -1
                } else {
                    val range = composition.packedValue
                    if (!TextRange2.collapsed(range)) {
                        (processor.buffer as GapEditBuffer).setComposition(TextRange2.min(range), TextRange2.max(range))
                    }
                }
                // When the text changed, or the composition changed while the selection did not,
                // the composing range is cleared again and the value sent on becomes a copy from
                // copyWith rather than the caller's instance.
                if (textChanged || !selectionChanged && !compositionSame) {
                    val buffer = processor.buffer as GapEditBuffer
                    buffer.compositionStart = -1
                    buffer.compositionEnd = -1
                    currentValue = EditValue.copyWith(value, null, 0L, 3)
                }
                val previous = processor.value as EditValue
                // The previous value is captured first so the session receives both the old and
                // the new value.
                processor.value = currentValue
                if (session != null) {
                    session.updateState(previous, currentValue)
                }
                var rememberedUndo = composer.rememberedValue()
                if (rememberedUndo === empty) {
                    rememberedUndo = UndoTracker()
                    composer.updateRememberedValue(rememberedUndo)
                }
                val undo = rememberedUndo as UndoTracker
                // Undo snapshots are limited to one per 5000 ms unless forceNextSnapshot is set,
                // and a null lastSnapshotTime counts as 0: with the last at 10000, a pass at 14000
                // is skipped and one at 15001 records.
                val now = System.currentTimeMillis()
                if (!undo.forceNextSnapshot) {
                    val last = undo.lastSnapshotTime
                    if (now > (last ?: 0L) + 5000L) {
                        undo.lastSnapshotTime = now
                        undo.snapshot(value)
                    }
                } else {
                    undo.lastSnapshotTime = now
                    undo.snapshot(value)
                }
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = Effects.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as ScopeHandle
                var rememberedBringIntoView = composer.rememberedValue()
                if (rememberedBringIntoView === empty) {
                    rememberedBringIntoView = BringIntoViewHelper()
                    composer.updateRememberedValue(rememberedBringIntoView)
                }
                val bringIntoView = rememberedBringIntoView as BringIntoViewHelper
                var rememberedManager = composer.rememberedValue()
                if (rememberedManager === empty) {
                    rememberedManager = SelectionManager2(undo)
                    composer.updateRememberedValue(rememberedManager)
                }
                val manager = rememberedManager as SelectionManager2
                // The manager is remembered once, so its mapping, callbacks, value, clipboard,
                // scope and flags are written again on every composition to keep them current.
                manager.offsetMapping = offsetMapping
                manager.onValueChange = state.onValueChange
                manager.state = state
                (manager.valueState as SnapshotState).setValue(value)
                manager.visibleSelection = TextRange2(selection)
                manager.clipboard = composer.consume(CompositionLocals2.LOCAL_CLIPBOARD) as Clipboard2
                manager.coroutineScope = coroutineScope
                composer.consume(CompositionLocals2.LOCAL_TEXT_TOOLBAR) as TextToolbar2
                manager.haptics = composer.consume(CompositionLocals2.LOCAL_HAPTICS) as Haptics
                manager.focusRequester = focusRequester
                (manager.editableState as SnapshotState).setValue(true)
                (manager.enabledState as SnapshotState).setValue(enabled)
                composer.startReplaceGroup(1966874463)
                // The paragraph style's own direction wins; only when it is null is the
                // composition-local direction consumed, each path in its own replace group.
                var direction = textStyle.paragraphStyle.layoutDirection
                if (direction == null) {
                    composer.startReplaceGroup(-213640984)
                    direction = composer.consume(layoutDirectionKey) as LayoutDirection2
                } else {
                    composer.startReplaceGroup(-213642224)
                }
                composer.endGroup(false)
                manager.contextMenu = MenuHelpers.rememberTextMenu(TextFieldKind.EditableText, direction, composer)
                composer.endGroup(false)
                state.hasFocus()
                val stateChanged = composer.changedInstance(state)
                // enabled's slot (mask 0x1c00, 2048 meaning changed) and the slot after it (mask
                // 0xe000, 16384) join state, input holder and value as keys of the focus callback.
                val enabledDirty = dirty2 and 0x1c00
                val focusInputsChanged = stateChanged or (enabledDirty == 2048) or ((dirty2 and 0xe000) == 16384) or
                    composer.changedInstance(inputHolder) or (valueDirty == 4)
                // imeOptions counts as changed when its slot in dirty2 already reads 32, or when
                // imeDirty exceeds 32 and the composer reports a change.
                val imeDirty = (dirty2 and 0x70) xor 0x30
                val imeChanged: Boolean
                if ((imeDirty <= 32 || !composer.changed(imeOptions)) && (dirty2 and 0x30) != 32) {
                    imeChanged = false
                } else {
                    imeChanged = true
                }
                val focusCallbackChanged = focusInputsChanged or imeChanged or composer.changedInstance(offsetMapping) or
                    composer.changedInstance(coroutineScope) or composer.changedInstance(bringIntoView) or composer.changedInstance(manager)
                var rememberedFocusCallback = composer.rememberedValue()
                if (focusCallbackChanged || rememberedFocusCallback === empty) {
                    // Rebuilt whenever any of those keys changed, so the focus handler works with
                    // the current enabled flag, value, options, mapping and manager.
                    rememberedFocusCallback = FocusChangeHandler(state, enabled, inputHolder, value, imeOptions, offsetMapping, manager, coroutineScope, bringIntoView)
                    composer.updateRememberedValue(rememberedFocusCallback)
                }
                val onFocusChanged = rememberedFocusCallback as ArgCallback
                val emptyModifier = EmptyModifier.INSTANCE
                val focusModifier = FocusModifiers.focusable(
                    PaddingModifiers.onFocusChanged(LayoutHelpers.focusRequester(emptyModifier, focusRequester), onFocusChanged),
                    enabled, interactionSource
                )
                // enabled is exposed as state so the focus effect below can read its latest value
                // while it runs.
                val enabledState = androidx.compose.runtime.e.i(enabled, composer)
                val focusEffectInputs = composer.changed(enabledState) or composer.changedInstance(state) or
                    composer.changedInstance(inputHolder) or composer.changedInstance(manager)
                val imeChangedForEffect: Boolean
                if ((imeDirty <= 32 || !composer.changed(imeOptions)) && (dirty2 and 0x30) != 32) {
                    imeChangedForEffect = false
                } else {
                    imeChangedForEffect = true
                }
                val focusEffectChanged = focusEffectInputs or imeChangedForEffect
                var rememberedEffect = composer.rememberedValue()
                if (focusEffectChanged || rememberedEffect === empty) {
                    rememberedEffect = FocusEffectLambda(state, enabledState, inputHolder, manager, imeOptions, null, 2.toByte())
                    composer.updateRememberedValue(rememberedEffect)
                }
                Effects.launched(rememberedEffect as SuspendBlock, composer, Unit)
                val tapHandler = StateLambda(state, 4.toByte())
                // The tap handler's pointer input uses a fixed key, so recomposition alone never
                // restarts it.
                val tapModifier = PointerInputs.pointerInput(emptyModifier, 8675309, TapHandler(tapHandler, 3.toByte()))
                val cursorDrag = CursorDragLambda(2.toByte(), state, focusRequester, manager, offsetMapping, enabled)
                // Cursor dragging is chained only when enabled; a disabled field keeps just the
                // tap modifier, and the mouse and touch selection observers come from the manager.
                val gestureModifier = PointerInputs.selectionPointerInput(
                    if (enabled) ModifierFactories.chain(tapModifier, PairLambda(cursorDrag, interactionSource, 16.toByte())) else tapModifier,
                    manager.mouseSelectionObserver, manager.touchSelectionObserver, ManagerLambda(manager, 8.toByte())
                )
                val hoverModifier = UiExtras.pointerHoverIcon(gestureModifier, ChooserWidgets.TEXT_ICON)
                val drawModifier = DrawModifiers.drawBehind(emptyModifier, DrawLambda(state, value, offsetMapping, 8.toByte()))
                val placementChanged = composer.changedInstance(state) or (enabledDirty == 2048) or composer.changed(windowInfo) or
                    composer.changedInstance(manager) or (valueDirty == 4) or composer.changedInstance(offsetMapping)
                var rememberedPlacement = composer.rememberedValue()
                if (placementChanged || rememberedPlacement === empty) {
                    val created = PositionCallback(state, enabled, windowInfo, manager, value, offsetMapping)
                    composer.updateRememberedValue(created)
                    rememberedPlacement = created
                }
                val placementModifier = UiUtils.onPlaced(emptyModifier, rememberedPlacement as ArgCallback)
                val semanticsElement = SemanticsElement(transformed, value, state, enabled, offsetMapping, manager, imeOptions, focusRequester)
                // The caret is drawn only while enabled, the window is focused and both the
                // selection and deletion previews are collapsed; otherwise an empty modifier takes
                // its place.
                val cursorModifier = if (enabled && (windowInfo as WindowFocusInfo).isWindowFocused() &&
                    TextRange2.collapsed(((state.selectionPreview as SnapshotState).getValue() as TextRange2).packedValue) &&
                    TextRange2.collapsed(((state.deletionPreview as SnapshotState).getValue() as TextRange2).packedValue)
                ) {
                    ModifierFactories.chain(emptyModifier, CursorDrawLambda(cursorBrush, state, value, offsetMapping, 7.toByte()))
                } else {
                    emptyModifier
                }
                val managerChanged = composer.changedInstance(manager)
                var rememberedDispose = composer.rememberedValue()
                if (managerChanged || rememberedDispose === empty) {
                    rememberedDispose = ManagerDisposeLambda(manager, 0.toByte())
                    composer.updateRememberedValue(rememberedDispose)
                }
                // Registered with the manager as its key, with a callback that is rebuilt whenever
                // the manager instance changes.
                Effects.disposable(manager, rememberedDispose as ArgCallback, composer)
                val imeEffectChanged = composer.changedInstance(state) or composer.changedInstance(inputHolder) or (valueDirty == 4) or
                    (imeDirty > 32 && composer.changed(imeOptions) || (dirty2 and 0x30) == 32)
                var rememberedImeEffect = composer.rememberedValue()
                if (imeEffectChanged || rememberedImeEffect === empty) {
                    val created = CapturingLambda(state, inputHolder, value, imeOptions, 2.toByte())
                    composer.updateRememberedValue(created)
                    rememberedImeEffect = created
                }
                // Keyed on imeOptions; its callback captures state, input holder, value and
                // options and is rebuilt when any of them changes.
                Effects.disposable(imeOptions, rememberedImeEffect as ArgCallback, composer)
                val stateOnValueChange = state.onValueChange
                val singleLine = maxLines == 1
                val imeAction = imeOptions.imeAction
                val semanticsModifier = ModifierFactories.chain(
                    emptyModifier,
                    TextFieldSemanticsLambda(state, manager, value, true, singleLine, offsetMapping, undo, stateOnValueChange, imeAction)
                )
                // autoCorrect true gives 1 and false gives 0; showKeyboardOnFocus below is false
                // only for the values 7 and 8.
                val keyboardType = if (imeOptions.autoCorrect) 1 else 0
                val showKeyboardOnFocus = keyboardType != 7 && keyboardType != 8
                val enabledNow = enabledState.getValue() as Boolean
                val keyboardLambdaChanged = composer.changed(showKeyboardOnFocus) or composer.changedInstance(sessionHost)
                var rememberedKeyboard = composer.rememberedValue()
                if (keyboardLambdaChanged || rememberedKeyboard === empty) {
                    rememberedKeyboard = KeyboardLambda(showKeyboardOnFocus, sessionHost, 2.toByte())
                    composer.updateRememberedValue(rememberedKeyboard)
                }
                val focusBehavior = PaddingModifiers.focusAware(emptyModifier, enabledNow, showKeyboardOnFocus, rememberedKeyboard as NoArgLambda)
                // The composition-local brush is replaced by a solid brush of the local cursor
                // colour whenever that colour differs from the fixed constant it is compared with.
                var brush = composer.consume(CursorLocals.LOCAL_CURSOR_BRUSH) as BrushBase
                val cursorColor = (composer.consume(CursorLocals.LOCAL_CURSOR_COLOR) as ColorValue).packed
                if (!ColorCompare.same(cursorColor, 5620469498617266176L)) {
                    brush = SolidBrush(cursorColor)
                }
                val brushChanged = composer.changedInstance(state) or composer.changed(brush)
                var rememberedScrollDraw = composer.rememberedValue()
                if (brushChanged || rememberedScrollDraw === empty) {
                    rememberedScrollDraw = ScrollDrawLambda(state, brush, 18.toByte())
                    composer.updateRememberedValue(rememberedScrollDraw)
                }
                // Chain order: cached draw first, then the text field node modifiers, focus
                // behaviour and focusability, then the focus-manager key handler followed by the
                // manager key handler, then semantics; scrolling, hover icon, semantics element,
                // placement and key events are added around this below.
                val baseModifier = KeyModifiers.onPreviewKeyEvent(
                    KeyModifiers.onPreviewKeyEvent(
                        NodeUpdater.textFieldModifiers(
                            modifier.then(DrawModifiers.drawWithCache(emptyModifier, rememberedScrollDraw as ArgCallback)),
                            sessionHost, state, manager
                        ).then(focusBehavior).then(focusModifier),
                        KeyLambda(focusManager, state, 12.toByte())
                    ),
                    KeyLambda(state, manager, 5.toByte())
                ).then(semanticsModifier)
                val scrollElement = ScrollElement(scroller, enabled, interactionSource)
                val fieldModifier = ChooserWidgets.keyEvents(
                    UiUtils.onPlaced(
                        baseModifier.then(ElementWrapper(scrollElement)).then(hoverModifier).then(semanticsElement),
                        StateLambda(state, 0.toByte())
                    ),
                    ManagerKeyLambda(manager, coroutineScope, 27.toByte())
                )
                // Handles show only when enabled, focused, flagged visible in state and the window
                // has focus; the magnifier also needs platform support.
                val showHandles = enabled && state.hasFocus() && ((state.handlesVisible as SnapshotState).getValue() as Boolean) &&
                    (windowInfo as WindowFocusInfo).isWindowFocused()
                val magnifierModifier = if (showHandles) {
                    if (!MagnifierSupport.isSupported()) emptyModifier else ModifierFactories.chain(emptyModifier, MagnifierLambda(manager, 21.toByte()))
                } else {
                    emptyModifier
                }
                // Every modifier built above reaches DecorationContent, which lays out the
                // decoration box inside the toolbar container that carries fieldModifier.
                SelectionToolbarContainer(
                    fieldModifier, manager,
                    LambdaMemo.rememberLambda(
                        -814563849,
                        DecorationContent(
                            decorationBox, textStyle, state, minLines, maxLines, scrollHorizontally, softWrap, scroller, value,
                            visualTransformation, cursorModifier, drawModifier, placementModifier, magnifierModifier, bringIntoView,
                            manager, showHandles, windowInfo, coroutineScope, onTextLayout, offsetMapping, density
                        ),
                        composer
                    ),
                    composer, 448
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures every argument plus the original changed masks, so a
            // later recomposition of this scope re-enters with the same inputs.
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = CoreTextFieldRestart(
                    value, onValueChange, modifier, textStyle, visualTransformation, onTextLayout, interactionSource, cursorBrush,
                    softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled, decorationBox, changed, changed1
                )
            }
        }

        @JvmStatic
        fun SelectionToolbarContainer(modifier: UiModifier, manager: SelectionManager2, content: ComposableLambdaHolder, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(2036174316)
            // modifier's slot is bits 1..3 and manager's bits 4..6; mask 0x93 equal to 146 means
            // both unchanged with bit 0 clear, the only case that skips the body.
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(manager)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // A box layout node aligned top-start: created when inserting and reused
                // otherwise, then given its measure policy, locals, key hash and materialised
                // modifier in that order.
                val policy = BoxPolicies.boxMeasurePolicy(UiDefaults.TOP_START, true)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactories.materialize(composer, modifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedConstants.SET_MEASURE_POLICY, composer, policy)
                NodeUpdater.set(SharedConstants.SET_RESOLVED_LOCALS, composer, locals)
                NodeUpdater.set(SharedConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash)
                NodeUpdater.applyKeyHashCheck(composer)
                NodeUpdater.set(SharedConstants.SET_MODIFIER, composer, materialized)
                // The manager's slot is shifted down into the first slot for ToolbarHost.content,
                // with 0x38 filling the next slot.
                ToolbarHost.content(manager, content, composer, ((dirty shr 3) and 0xe) or 0x38)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = BoxRestart(11.toByte(), changed, modifier, manager, content)
            }
        }

        @JvmStatic
        fun TrashItemMenu(title: String, itemId: String, actions: TrashActions, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(799541109)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(itemId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Bit 0x200 of changed chooses identity comparison (changedInstance) over equality
                // for actions.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(actions) else composer.changedInstance(actions)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val keys = arrayOfNulls<Any>(0)
                var init = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                if (init === empty) {
                    init = MenuStateFactory(0.toByte())
                    composer.updateRememberedValue(init)
                }
                // The open flag is saveable state with no keys, created once through
                // MenuStateFactory and shared by the button and the dropdown.
                val expanded = SaveableHelpers.rememberSaveableState(keys, init as NoArgLambda, composer, 48) as ValueState
                val policy = BoxPolicies.boxMeasurePolicy(UiDefaults.TOP_START, false)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentCompositionLocalMap()
                val emptyModifier = EmptyModifier.INSTANCE
                val materialized = ModifierFactories.materialize(composer, emptyModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedConstants.SET_MEASURE_POLICY, composer, policy)
                NodeUpdater.set(SharedConstants.SET_RESOLVED_LOCALS, composer, locals)
                NodeUpdater.set(SharedConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash)
                NodeUpdater.applyKeyHashCheck(composer)
                NodeUpdater.set(SharedConstants.SET_MODIFIER, composer, materialized)
                val openChanged = composer.changed(expanded)
                var open = composer.rememberedValue()
                if (openChanged || open === empty) {
                    open = MenuToggle(expanded, 25.toByte())
                    composer.updateRememberedValue(open)
                }
                // A 48 dp icon button tagged "trash.menu:" plus the item id; pressing it runs the
                // toggle remembered above.
                IconButtons.iconButton(
                    open as NoArgLambda, TagModifiers.testTag(SizeModifiers.size(emptyModifier, 48.0f), "trash.menu:" + itemId),
                    false, null, null, LambdaMemo.rememberLambda(-1354120879, MenuIconContent(title, 17.toByte()), composer),
                    composer, 1572864, 60
                )
                val isOpen = expanded.getValue() as Boolean
                val dismissChanged = composer.changed(expanded)
                var dismiss = composer.rememberedValue()
                if (dismissChanged || dismiss === empty) {
                    dismiss = MenuToggle(expanded, 26.toByte())
                    composer.updateRememberedValue(dismiss)
                }
                // The dropdown reads the same state for visibility on each composition, and
                // dismissal goes through a separate toggle bound to that state.
                Menus.dropdownMenu(
                    isOpen, dismiss as NoArgLambda, null, null, null, null, 0L, 0.0f,
                    LambdaMemo.rememberLambda(98575338, MenuItemsContent(expanded, actions, itemId, 6.toByte()), composer),
                    composer, 0
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = MenuRestart(22.toByte(), changed, title, itemId, actions)
            }
        }

        @JvmStatic
        fun TrashSectionHeader(section: TrashSection, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1485589617)
            val dirty = changed or (if (composer.changedInstance(section)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val deletedAt = section.deletedAt
                // Field 6 is DAY_OF_YEAR, so "today" means same year and same day in the default
                // time zone.
                val today = isSameCalendarField(deletedAt, 6)
                val empty = ComposerEmpty.EMPTY
                val label: String
                if (today) {
                    label = GroupHelpers.stringInGroup(composer, -1857159017, R.string.trash_deleted_today, composer, false)
                } else {
                    composer.startReplaceGroup(-1857082881)
                    // The first configured locale is used, with Locale.ROOT when that entry is
                    // null.
                    var locale = UiUtils.localesOf(composer.consume(AndroidLocals.LOCAL_CONFIGURATION) as Configuration).get(0)
                    if (locale == null) {
                        locale = Locale.ROOT
                    }
                    // The skeleton drops the year for dates in the current year, "dMMM" versus
                    // "dMMMy", and getBestDateTimePattern orders the fields for the locale.
                    val pattern = DateFormat.getBestDateTimePattern(locale, if (isSameCalendarField(deletedAt, null)) "dMMM" else "dMMMy")
                    // The formatted date is cached and recomputed only when the timestamp or
                    // pattern changes, so a locale change refreshes it only if it alters the
                    // pattern.
                    val keyChanged = composer.changed(deletedAt) or composer.changed(pattern)
                    var formatted = composer.rememberedValue()
                    if (keyChanged || formatted === empty) {
                        formatted = SimpleDateFormat(pattern, locale).format(Date(deletedAt))
                        composer.updateRememberedValue(formatted)
                    }
                    label = Resources2.stringResourceArgs(R.string.trash_deleted_on, arrayOf<Any>(formatted as String), composer)
                    composer.endGroup(false)
                }
                // The days-left plural is resolved first and passed as the second argument of the
                // section string, after the date label.
                val daysLeft = section.daysLeft
                val text = Resources2.stringResourceArgs(
                    R.string.trash_section,
                    arrayOf<Any>(label, Resources2.pluralResource(R.plurals.trash_days_left, daysLeft, arrayOf<Any>(daysLeft), composer)),
                    composer
                )
                // Full width with padding values 0, 24, 0 and 8 around the header text.
                val padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 24.0f, 0.0f, 8.0f, 5)
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === empty) {
                    semanticsBlock = StaticLambda(21.toByte())
                    composer.updateRememberedValue(semanticsBlock)
                }
                TextComposables.Text(
                    text, SemanticsModifiers.semantics(padded, false, semanticsBlock as ArgCallback), 0L, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, (composer.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).typography.labelStyle,
                    composer, 0, 0, 131068
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = HeaderRestart(section, changed, 25.toByte())
            }
        }

        @JvmStatic
        fun SelectionHandles(manager: SelectionManager2, show: Boolean, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(626339208)
            val dirty = (if (composer.changedInstance(manager)) 4 else 2) or changed or (if (composer.changed(show)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // When hidden, the toolbar is hidden explicitly, so turning show off also closes
                // any open toolbar.
                if (show) {
                    composer.startReplaceGroup(1530097388)
                    val state = manager.state
                    var layout: LayoutResult? = null
                    if (state != null) {
                        val result = state.layoutResult()
                        if (result != null) {
                            val candidate = result.value
                            val current = manager.state
                            // A layout result is used only when the state exists and its layout is
                            // not marked invalid; a stale layout leaves handles and toolbar
                            // untouched on this pass.
                            if (if (current != null) !current.layoutInvalid else false) {
                                layout = candidate
                            }
                        }
                    }
                    if (layout == null) {
                        composer.startReplaceGroup(1530097387)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1530097388)
                        // Handles appear only for a non-collapsed selection; a bare cursor is left
                        // to CursorHandle.
                        if (!TextRange2.collapsed(manager.currentValue().selection)) {
                            composer.startReplaceGroup(2109807302)
                            val start = manager.offsetMapping.originalToTransformed((manager.currentValue().selection shr 32).toInt())
                            val end = manager.offsetMapping.originalToTransformed((manager.currentValue().selection and 0xffffffffL).toInt())
                            val startAnchor = layout.handleAt(start)
                            // The end handle anchors on the last selected character: selection
                            // 3..7 puts handles at 3 and 6, and an end of 0 is clamped to 0.
                            val endAnchor = layout.handleAt(Math.max(end - 1, 0))
                            val startState = manager.state
                            if (startState != null && (startState.showStartHandle as SnapshotState).getValue() as Boolean) {
                                composer.startReplaceGroup(2110225306)
                                SaveableHelpers.selectionHandle(true, startAnchor, manager, composer, ((dirty shl 6) and 0x380) or 0x206)
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(2110490542)
                                composer.endGroup(false)
                            }
                            val endState = manager.state
                            if (endState != null && (endState.showEndHandle as SnapshotState).getValue() as Boolean) {
                                composer.startReplaceGroup(2110574459)
                                SaveableHelpers.selectionHandle(false, endAnchor, manager, composer, 0x206 or ((dirty shl 6) and 0x380))
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(2110838734)
                                composer.endGroup(false)
                            }
                            composer.endGroup(false)
                        } else {
                            composer.startReplaceGroup(2110860558)
                            composer.endGroup(false)
                        }
                        val toolbarState = manager.state
                        if (toolbarState != null) {
                            val toolbarVisible = toolbarState.toolbarVisible
                            // Any text change since the previous value hides the toolbar before
                            // the focus check decides what to show.
                            if (manager.previousValue.text.text != manager.currentValue().text.text) {
                                (toolbarVisible as SnapshotState).setValue(false)
                            }
                            // Toolbar visibility is applied only while the field has focus; an
                            // unfocused field leaves the toolbar as it was.
                            if (toolbarState.hasFocus()) {
                                if ((toolbarVisible as SnapshotState).getValue() as Boolean) {
                                    manager.showToolbar()
                                } else {
                                    manager.hideToolbar()
                                }
                            }
                        }
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1989076778)
                    composer.endGroup(false)
                    manager.hideToolbar()
                }
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = HandlesRestart(manager, show, changed, 3.toByte())
            }
        }

        @JvmStatic
        fun CursorHandle(manager: SelectionManager2, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1436003720)
            val dirty = (if (composer.changedInstance(manager)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val state = manager.state
                // The handle needs the state's showCursorHandle flag and non-empty transformed
                // text; otherwise an empty group is emitted.
                if (state != null && (state.showCursorHandle as SnapshotState).getValue() as Boolean) {
                    val transformedText = manager.transformedText()
                    if (transformedText != null && transformedText.text.length > 0) {
                        composer.startReplaceGroup(-2112351432)
                        val managerDirty = dirty and 0xe
                        val observerChanged = managerDirty == 4 || composer.changed(manager)
                        var rememberedObserver = composer.rememberedValue()
                        val empty = ComposerEmpty.EMPTY
                        if (observerChanged || rememberedObserver === empty) {
                            rememberedObserver = CursorDragObserver(manager)
                            composer.updateRememberedValue(rememberedObserver)
                        }
                        val dragObserver = rememberedObserver as PointerInputScope2
                        val density = composer.consume(CompositionLocals2.LOCAL_DENSITY) as DensityValue
                        val mapping = manager.offsetMapping
                        val selection = manager.currentValue().selection
                        val cursorOffset = mapping.originalToTransformed((selection shr 32).toInt())
                        val current = manager.state
                        val result = if (current != null) current.layoutResult() else null
                        // The layout result is asserted non-null, so reaching this point without
                        // one throws NullPointerException.
                        val layout = result!!.value
                        // The cursor offset is clamped to the laid-out text's length, so an offset
                        // past the end still yields a caret rectangle.
                        val rect = layout.getCursorRect(NodeUtils.coerceIn(cursorOffset, 0, layout.layoutInput.text.text.length))
                        val left = rect.left
                        // The handle sits at the centre of a 2 dp caret: at density 2, 4 px / 2
                        // puts it 2 px right of the caret's left edge, at the caret's bottom.
                        val x = density.toPx(2.0f) / 2.0f + left
                        val bottom = rect.bottom
                        // Packs the handle position as two float bit patterns in one long.
                        val packed = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                            (java.lang.Float.floatToRawIntBits(bottom).toLong() and 0xffffffffL)
                        // The offset provider and semantics are remembered under the packed
                        // position, so they are rebuilt only when the handle moves.
                        val positionChanged = composer.changed(packed)
                        var rememberedProvider = composer.rememberedValue()
                        if (positionChanged || rememberedProvider === empty) {
                            rememberedProvider = FixedOffsetProvider(packed)
                            composer.updateRememberedValue(rememberedProvider)
                        }
                        val offsetProvider = rememberedProvider as OffsetProvider
                        val handlerChanged = composer.changedInstance(dragObserver) or
                            (if (managerDirty != 4 && !composer.changedInstance(manager)) false else true)
                        var rememberedHandler = composer.rememberedValue()
                        if (handlerChanged || rememberedHandler === empty) {
                            rememberedHandler = CursorPointerHandler(dragObserver, manager, 0.toByte())
                            composer.updateRememberedValue(rememberedHandler)
                        }
                        val handler = rememberedHandler as PointerInputEventHandler
                        // The pointer input is keyed on the drag observer, so a new observer
                        // restarts the handler.
                        val pointerModifier = PointerInputs.pointerInput(EmptyModifier.INSTANCE, dragObserver, handler)
                        val semanticsChanged = composer.changed(packed)
                        var rememberedSemantics = composer.rememberedValue()
                        if (semanticsChanged || rememberedSemantics === empty) {
                            rememberedSemantics = CursorSemantics(packed, 7.toByte())
                            composer.updateRememberedValue(rememberedSemantics)
                        }
                        CursorHandles.cursorHandle(
                            offsetProvider, SemanticsModifiers.semantics(pointerModifier, false, rememberedSemantics as ArgCallback),
                            0L, composer, 0, 4
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-2111042550)
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplaceGroup(-2111042550)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = CursorRestart(manager, changed, 14.toByte())
            }
        }

        @JvmStatic
        fun TrashEmptyState(changed: Int, composer: ComposeContext) {
            composer.startRestartGroup(-1595019752)
            // With no parameters of its own, changed alone decides: any nonzero mask runs the
            // body, and bit 0 goes to shouldExecute.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val emptyModifier = EmptyModifier.INSTANCE
                // Full width with 48 dp of top padding above the column.
                val padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 48.0f, 0.0f, 0.0f, 13)
                val alignment = UiDefaults.CENTER_HORIZONTALLY
                // Children are spaced 8 dp apart and centred horizontally.
                val policy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(8.0f, true, SpacingLambda(10.toByte())), alignment, composer, 54)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactories.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedConstants.SET_MEASURE_POLICY, composer, policy)
                NodeUpdater.set(SharedConstants.SET_RESOLVED_LOCALS, composer, locals)
                NodeUpdater.set(SharedConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash)
                NodeUpdater.applyKeyHashCheck(composer)
                NodeUpdater.set(SharedConstants.SET_MODIFIER, composer, materialized)
                val title = Resources2.stringResource(R.string.trash_empty_title, composer)
                val centered = TextAlignValue(3)
                val theme = ThemeLocals.LOCAL_THEME
                TextComposables.Text(
                    title, null, 0L, 0L, null, null, 0L, null, centered, 0L, 0, false, 0, 0,
                    (composer.consume(theme) as ThemeValues).typography.headlineStyle, composer, 0, 0, 130046
                )
                val body = Resources2.stringResource(R.string.trash_empty_body, composer)
                // The body text is capped at 280 dp wide and centred like the title.
                val widthLimited = SizeModifiers.widthIn(emptyModifier, 0.0f, 280.0f, 1)
                val bodyStyle = (composer.consume(theme) as ThemeValues).typography.bodyStyle
                TextComposables.Text(
                    body, widthLimited, (composer.consume(theme) as ThemeValues).colors.secondaryText, 0L, null, null, 0L, null,
                    TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = EmptyStateRestart(changed, 11.toByte())
            }
        }

        @JvmStatic
        fun TrashSummary(summary: TrashSummaryInfo, onEmpty: NoArgLambda, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-1265037220)
            val dirty = changed or (if (composer.changed(summary)) 4 else 2) or (if (composer.changedInstance(onEmpty)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val emptyModifier = EmptyModifier.INSTANCE
                val padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13)
                val policy = ColumnPolicies.columnMeasurePolicy(SpacedArrangement(8.0f, true, SpacingLambda(10.toByte())), UiDefaults.START, composer, 6)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactories.materialize(composer, padded)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeFactories.LAYOUT_NODE)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(SharedConstants.SET_MEASURE_POLICY, composer, policy)
                NodeUpdater.set(SharedConstants.SET_RESOLVED_LOCALS, composer, locals)
                NodeUpdater.set(SharedConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash)
                NodeUpdater.applyKeyHashCheck(composer)
                NodeUpdater.set(SharedConstants.SET_MODIFIER, composer, materialized)
                // The total line joins a plural video count with formatShortFileSize, which
                // renders the byte total in the context's locale and units.
                val count = summary.count
                val totalArgs = arrayOf<Any>(
                    Resources2.pluralResource(R.plurals.chooser_count_videos, count, arrayOf<Any>(count), composer),
                    Formatter.formatShortFileSize(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context, summary.totalBytes)
                )
                val totalText = Resources2.stringResourceArgs(R.string.trash_total, totalArgs, composer)
                val theme = ThemeLocals.LOCAL_THEME
                val labelStyle = (composer.consume(theme) as ThemeValues).typography.labelStyle
                TextComposables.Text(
                    totalText, TagModifiers.testTag(emptyModifier, "trash.total"), 0L, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, labelStyle, composer, 48, 0, 131068
                )
                val explanation = Resources2.stringResource(R.string.trash_explanation, composer)
                val bodyStyle = (composer.consume(theme) as ThemeValues).typography.bodyStyle
                TextComposables.Text(
                    explanation, null, (composer.consume(theme) as ThemeValues).colors.secondaryText, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066
                )
                // Full-width button at least 48 dp tall, tagged "trash.empty"; the shifted dirty
                // bits hand onEmpty's slot to the button as its first slot.
                Buttons.button(
                    onEmpty,
                    TagModifiers.testTag(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f), 48.0f, 0.0f, 2), "trash.empty"),
                    false, (composer.consume(theme) as ThemeValues).shapes.buttonShape, null, null, null, UiExtras.BUTTON_CONTENT,
                    composer, ((dirty shr 3) and 0xe) or 0x30000030, 500
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = SummaryRestart(summary, onEmpty, changed, 2.toByte())
            }
        }

        @JvmStatic
        fun TrashRow(item: TrashItem, thumbnails: ThumbnailLoader, selectedIds: List<Any?>?, onSelect: ArgCallback, actions: TrashActions, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1596653289)
            // Bits 8, 0x40, 0x200 and 0x8000 of changed switch item, thumbnails, selectedIds and
            // actions from equality to identity comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(thumbnails) else composer.changedInstance(thumbnails)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(selectedIds) else composer.changedInstance(selectedIds)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSelect)) 2048 else 1024)
            }
            val dirty2 = if ((changed and 0x6000) == 0) {
                dirty or (if (if ((0x8000 and changed) == 0) composer.changed(actions) else composer.changedInstance(actions)) 16384 else 8192)
            } else {
                dirty
            }
            if (composer.shouldExecute(dirty2 and 1, (dirty2 and 0x2493) != 9362)) {
                val video = item.video
                val id = item.entry.id
                // Null means the list is not selecting; otherwise the item's index in the
                // selection, with -1 when it is not selected.
                val position: Int? = if (selectedIds != null) selectedIds.indexOf(id) else null
                val details = video.details
                // The description joins the title with "duration, size", and edited videos get ",
                // " plus the edited status appended.
                val descriptionArgs = arrayOf<Any>(
                    details.title,
                    TextConcat.join3(
                        DurationFormat.format(video.durationMs.toInt()), ", ",
                        Formatter.formatShortFileSize(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context, video.sizeBytes)
                    )
                )
                var description = Resources2.stringResourceArgs(R.string.chooser_video_description, descriptionArgs, composer)
                val edited = details.edited
                val title = details.title
                if (edited) {
                    composer.startReplaceGroup(1080502245)
                    description = description + ", " + Resources2.stringResource(R.string.save_status_edited, composer)
                } else {
                    composer.startReplaceGroup(1080504306)
                }
                composer.endGroup(false)
                val emptyModifier = EmptyModifier.INSTANCE
                val empty = ComposerEmpty.EMPTY
                val rowModifier: UiModifier
                // Outside selection mode, tap and long press both forward the id to onSelect
                // through separate lambda instances remembered per id and callback.
                if (selectedIds == null) {
                    composer.startReplaceGroup(-864043376)
                    val selectLabel = Resources2.stringResource(R.string.chooser_select, composer)
                    val callbackDirty = dirty2 and 0x1c00
                    val callbackChanged = callbackDirty == 2048
                    val clickChanged = callbackChanged or composer.changed(id)
                    var rememberedClick = composer.rememberedValue()
                    if (clickChanged || rememberedClick === empty) {
                        rememberedClick = SelectLambda(onSelect, id, 1.toByte())
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as NoArgLambda
                    val longClickChanged = (callbackDirty == 2048) or composer.changed(id)
                    var rememberedLongClick = composer.rememberedValue()
                    if (longClickChanged || rememberedLongClick === empty) {
                        rememberedLongClick = SelectLambda(onSelect, id, 2.toByte())
                        composer.updateRememberedValue(rememberedLongClick)
                    }
                    val clickable = OffsetUtils.combinedClickable(emptyModifier, null, null, onClick, rememberedLongClick as NoArgLambda, 239)
                    val semanticsChanged = composer.changed(description) or composer.changed(selectLabel) or (callbackDirty == 2048) or composer.changed(id)
                    var rememberedSemantics = composer.rememberedValue()
                    if (semanticsChanged || rememberedSemantics === empty) {
                        rememberedSemantics = CapturingLambda(description, selectLabel, onSelect, id, 20.toByte())
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    rowModifier = SemanticsModifiers.semantics(clickable, false, rememberedSemantics as ArgCallback)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-863709599)
                    val selectedLabel: String?
                    if (position != null && position >= 0) {
                        composer.startReplaceGroup(1080518614)
                        selectedLabel = Resources2.stringResourceArgs(
                            R.string.chooser_selected_position, arrayOf<Any>(position + 1, selectedIds.size), composer
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-863581260)
                        composer.endGroup(false)
                        selectedLabel = null
                    }
                    val selected = position != null && position >= 0
                    val role = RoleValue(1)
                    val toggleChanged = ((dirty2 and 0x1c00) == 2048) or composer.changed(id)
                    var rememberedToggle = composer.rememberedValue()
                    if (toggleChanged || rememberedToggle === empty) {
                        rememberedToggle = ToggleLambda(onSelect, id, 22.toByte())
                        composer.updateRememberedValue(rememberedToggle)
                    }
                    // The row becomes a toggle whose checked state is the item's membership in the
                    // selection, and toggling forwards the id to onSelect.
                    val toggleable = GestureHelpers.toggleable(emptyModifier, selected, false, role, rememberedToggle as ArgCallback, 10)
                    val semanticsChanged = composer.changed(description) or composer.changed(selectedLabel)
                    var rememberedSemantics = composer.rememberedValue()
                    if (semanticsChanged || rememberedSemantics === empty) {
                        rememberedSemantics = DescriptionLambda(description, selectedLabel, 9.toByte())
                        composer.updateRememberedValue(rememberedSemantics)
                    }
                    rowModifier = SemanticsModifiers.semantics(toggleable, false, rememberedSemantics as ArgCallback)
                    composer.endGroup(false)
                }
                // Layout: an outer column holds the row and a divider; the row holds the
                // thumbnail, a weighted text column and either a badge box or the item menu.
                val arrangement = LayoutHelpers.TOP
                val start = UiDefaults.START
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, composer, 0)
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val locals = composer.currentCompositionLocalMap()
                val materialized = ModifierFactories.materialize(composer, emptyModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val factory = NodeFactories.LAYOUT_NODE
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = SharedConstants.SET_MEASURE_POLICY
                NodeUpdater.set(setPolicy, composer, columnPolicy)
                val setLocals = SharedConstants.SET_RESOLVED_LOCALS
                NodeUpdater.set(setLocals, composer, locals)
                val setHash = SharedConstants.SET_COMPOSITE_KEY_HASH
                NodeUpdater.set(setHash, composer, keyHash)
                NodeUpdater.applyKeyHashCheck(composer)
                val setModifier = SharedConstants.SET_MODIFIER
                NodeUpdater.set(setModifier, composer, materialized)
                // The row's click or toggle modifier follows full width, then the "trash.row:" tag
                // with the id, then symmetric padding values 0 and 8.
                val rowOuter = PaddingModifiers.paddingSymmetric(
                    TagModifiers.testTag(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f).then(rowModifier), "trash.row:" + id),
                    0.0f, 8.0f, 1
                )
                val centerVertically = UiDefaults.CENTER_VERTICALLY
                // Row children are spaced 16 dp apart and centred vertically.
                val rowPolicy = RowPolicies.rowMeasurePolicy(SpacedArrangement(16.0f, true, SpacingLambda(10.toByte())), centerVertically, composer, 54)
                val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val rowLocals = composer.currentCompositionLocalMap()
                val rowMaterialized = ModifierFactories.materialize(composer, rowOuter)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, rowPolicy)
                NodeUpdater.set(setLocals, composer, rowLocals)
                TextConcat.setCompositeKeyHash(rowKeyHash, composer, setHash, composer)
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                // Thumbnail at 112 × 63 dp, drawn as selected when the item's index is
                // non-negative.
                ChooserWidgets.VideoThumbnail(
                    video, thumbnails, SizeModifiers.sizeOf(emptyModifier, 112.0f, 63.0f), position != null && position >= 0, false,
                    composer, 0x180 or (ThumbnailLoader.STABILITY_FLAGS shl 3) or (dirty2 and 0x70), 16
                )
                // The text column takes the width left over after the thumbnail and the trailing
                // box.
                val weight = WeightModifier(1.0f, true)
                val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, composer, 0)
                val textKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val textLocals = composer.currentCompositionLocalMap()
                val textMaterialized = ModifierFactories.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setPolicy, composer, textColumnPolicy)
                NodeUpdater.set(setLocals, composer, textLocals)
                TextConcat.setCompositeKeyHash(textKeyHash, composer, setHash, composer)
                NodeUpdater.set(setModifier, composer, textMaterialized)
                val theme = ThemeLocals.LOCAL_THEME
                TitleText.singleLineTitle(title, (composer.consume(theme) as ThemeValues).typography.titleStyle, null, composer, 48)
                ChooserWidgets.VideoMeta(video, null, composer, 0, 2)
                composer.endGroup(true)
                // Any non-null position, including -1 for an unselected row in selection mode,
                // shows the badge box, so the menu appears only outside selection mode.
                if (position != null) {
                    composer.startReplaceGroup(-378263266)
                    val badgeBox = SizeModifiers.size(emptyModifier, 48.0f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(UiDefaults.CENTER, false)
                    val boxKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = ModifierFactories.materialize(composer, badgeBox)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setPolicy, composer, boxPolicy)
                    NodeUpdater.set(setLocals, composer, boxLocals)
                    TextConcat.setCompositeKeyHash(boxKeyHash, composer, setHash, composer)
                    NodeUpdater.set(setModifier, composer, boxMaterialized)
                    ChooserWidgets.SelectionBadge(position, 48, composer, emptyModifier)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-378130803)
                    // actions' slot moves from bits 13..15 down to bits 7..9, TrashItemMenu's
                    // third slot.
                    TrashItemMenu(title, id, actions, composer, (dirty2 shr 6) and 0x380)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // A divider follows the row inside the outer column.
                NodeUpdater.divider(null, 0.0f, (composer.consume(theme) as ThemeValues).colors.dividerColor, composer, 0, 3)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = RowRestart(item, thumbnails, selectedIds, onSelect, actions, changed, 4.toByte())
            }
        }

        @JvmStatic
        fun TrashScreen(viewModel: TrashViewModel, actions: TrashActions, source: MediaStoreSource, cache: ThumbnailCache, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-739817402)
            val dirty = changed or (if (composer.changed(viewModel)) 4 else 2) or (if (composer.changed(actions)) 32 else 16) or
                (if (composer.changedInstance(source)) 256 else 128) or (if (composer.changedInstance(cache)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val uiState = androidx.compose.runtime.e.b(viewModel.state, composer)
                val selection = (uiState.getValue() as TrashUiState).selectedIds
                val selecting = selection != null
                val viewModelDirty = dirty and 0xe
                val viewModelChanged = viewModelDirty == 4
                var rememberedBack = composer.rememberedValue()
                val empty = ComposerEmpty.EMPTY
                // Back presses are intercepted only while selecting, and the remembered callback
                // clears the selection through the view model.
                if (viewModelChanged || rememberedBack === empty) {
                    rememberedBack = ClearSelectionLambda(viewModel, 21.toByte())
                    composer.updateRememberedValue(rememberedBack)
                }
                Resources2.backHandler(selecting, rememberedBack as NoArgLambda, composer, 0, 0)
                // The thumbnail loader is rebuilt when the selection list, source or cache
                // changes.
                val loaderChanged = composer.changed(selection) or ((dirty and 0x380) == 256 || composer.changed(source)) or
                    ((dirty and 0x1c00) == 2048 || composer.changed(cache))
                var rememberedLoader = composer.rememberedValue()
                if (loaderChanged || rememberedLoader === empty) {
                    rememberedLoader = ThumbnailLoader(false, 0, source, cache, selection, StaticLambda(18.toByte()), StaticLambda(22.toByte()), false, null, 896)
                    composer.updateRememberedValue(rememberedLoader)
                }
                val thumbnails = rememberedLoader as ThumbnailLoader
                var rememberedSnackbar = composer.rememberedValue()
                if (rememberedSnackbar === empty) {
                    rememberedSnackbar = SnackbarHost2()
                    composer.updateRememberedValue(rememberedSnackbar)
                }
                val snackbar = rememberedSnackbar as SnackbarHost2
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = Effects.createScope(composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as ScopeHandle
                val lastAction = (uiState.getValue() as TrashUiState).lastAction
                var message: String? = null
                // Only successful actions that touched at least one item produce a message;
                // failures and zero counts leave it null.
                val shown: TrashActionResult? = if (lastAction != null && lastAction.success && lastAction.count > 0) lastAction else null
                if (shown == null) {
                    composer.startReplaceGroup(1872512537)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1872512538)
                    val ordinal = shown.kind.ordinal
                    // Ordinal 0 reports the restored count as a plural, ordinal 1 the bytes freed;
                    // any other ordinal throws.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw GroupHelpers.unexpectedBranch(composer, -1257741059, false)
                        }
                        composer.startReplaceGroup(-1257736078)
                        message = Resources2.stringResourceArgs(
                            R.string.trash_freed,
                            arrayOf<Any>(Formatter.formatShortFileSize(composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context, shown.freedBytes)),
                            composer
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1257739471)
                        val count = shown.count
                        message = Resources2.pluralResource(R.plurals.trash_restored, count, arrayOf<Any>(count), composer)
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }
                val effectChanged = composer.changedInstance(lastAction) or (viewModelDirty == 4) or composer.changed(message) or
                    composer.changedInstance(coroutineScope)
                var rememberedEffect = composer.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = ResultEffect(lastAction, viewModel, message, coroutineScope, snackbar, null, 4.toByte())
                    composer.updateRememberedValue(rememberedEffect)
                }
                // lastAction is passed as the effect's key, and the remembered block carries the
                // message, view model and snackbar host.
                Effects.launched(rememberedEffect as SuspendBlock, composer, lastAction)
                // The screen content receives selection, actions, view model, state, snackbar host
                // and loader through one remembered lambda.
                ScreenTheme.themed(
                    false,
                    LambdaMemo.rememberLambda(-9173478, ScreenContent(selection, actions, viewModel, uiState, snackbar, thumbnails), composer),
                    composer, 48, 1
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = ScreenRestart(viewModel, actions, source, cache, changed, 21.toByte())
            }
        }

        @JvmStatic
        fun ChooserSelectionBar(selected: ArrayList<*>, actions: TrashActions, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(1278096015)
            val dirty = (if (composer.changed(selected)) 4 else 2) or changed or (if (composer.changed(actions)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val label = Resources2.stringResource(R.string.chooser_selection_bar, composer)
                // Capacity is taken from the list size with 10 as the fallback; each entry is cast
                // to TrashItem, so any other element type throws ClassCastException.
                val ids = ArrayList<Any?>(ListSizing.sizeOrDefault(selected, 10))
                val size = selected.size
                var index = 0
                while (index < size) {
                    val entry = selected[index]
                    index++
                    ids.add((entry as TrashItem).entry.id)
                }
                val tagged = TagModifiers.testTag(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), "chooser.selection")
                val labelChanged = composer.changed(label)
                var rememberedSemantics = composer.rememberedValue()
                // The pane-title semantics are rebuilt only when the label text changes.
                if (labelChanged || rememberedSemantics === ComposerEmpty.EMPTY) {
                    rememberedSemantics = PaneTitleLambda(label, 18.toByte())
                    composer.updateRememberedValue(rememberedSemantics)
                }
                Surfaces.surface(
                    SemanticsModifiers.semantics(tagged, false, rememberedSemantics as ArgCallback), null,
                    (composer.consume(ThemeLocals.LOCAL_THEME) as ThemeValues).colors.surfaceContainer, 0L, 0.0f, 0.0f, null,
                    LambdaMemo.rememberLambda(-649361814, ListContentLambda(selected, actions, ids, 8.toByte()), composer),
                    composer, 12582912, 122
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = SelectionBarRestart(selected, actions, changed, 6.toByte())
            }
        }

        @JvmStatic
        fun TrashTopBar(selection: List<*>, onBack: NoArgLambda, onAction: NoArgLambda, onClear: NoArgLambda, composer: ComposeContext, changed: Int) {
            composer.startRestartGroup(-436537515)
            val dirty = changed or (if (composer.changed(selection)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
                (if (composer.changedInstance(onAction)) 256 else 128) or (if (composer.changedInstance(onClear)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Title, navigation and action slots are each remembered under their own key and
                // capture the selection together with the matching callbacks.
                TopBars.topAppBar(
                    LambdaMemo.rememberLambda(-253508071, TitleContent(selection, 2.toByte()), composer), null,
                    LambdaMemo.rememberLambda(1675424155, ListContentLambda(selection, onClear, onBack, 7.toByte()), composer),
                    LambdaMemo.rememberLambda(-775993084, PairLambda(selection, onAction, 18.toByte()), composer),
                    0.0f, null, null, null, composer, 3462, 498
                )
            } else {
                composer.skipToGroupEnd()
            }
            val endScope = composer.endRestartGroup()
            if (endScope != null) {
                endScope.updateBlock = ScreenRestart(selection, onBack, onAction, onClear, changed, 20.toByte())
            }
        }

        /**
         * True on API level 26 and above.
         */
        @JvmStatic
        fun isOreoOrLater(): Boolean = Build.VERSION.SDK_INT >= 26

        /**
         * True on API level 30 and above.
         */
        @JvmStatic
        fun isROrLater(): Boolean = Build.VERSION.SDK_INT >= 30
    }
}
