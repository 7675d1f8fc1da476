/*
 * Collects shared helpers for one app: attribute-id tables and shared composable instances,
 * coroutine plumbing, Compose UI helpers, line measurement, homogeneous 3D point math, byte
 * parsing, hashing, word splitting, folder naming and filter parameters. Several helpers feed each
 * other: parseBoxes reads sizes with readVarInt, flattenItems merges in collectUris, toDebugString
 * uses hexAddress, applyScrollModifier clips through clipWithShape, and resolveParams clamps
 * against defaultParams. transformPoints, intersectPlane, isInsidePlane and AXIS_VECTORS all use
 * four-float points whose fourth value is w. The Compose helpers keep their state in the
 * composer's remembered slots, so each remember step must run in the same order on every
 * composition. The top-level values are built once, when the file's class loads.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.graphics.Color
import android.opengl.Matrix
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.nonagon.signalgeneration.zzv
import com.google.android.material.appbar.AppBarLayout
import com.torvino.VidTrim.R
import java.io.File
import java.io.IOException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

const val DEFAULT_SIZE = 200f

/**
 * Attribute ids read from a vector root element: name, tint, size, alpha, mirroring, tint mode and
 * viewport size.
 */
val VECTOR_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
    android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
    android.R.attr.viewportWidth, android.R.attr.viewportHeight
)

/**
 * Attribute ids read from a group element: name, pivot, scale, rotation and translation.
 */
val GROUP_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
    android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
    android.R.attr.translateX, android.R.attr.translateY
)

/**
 * Attribute ids read from a path element: name, fill and stroke settings, path data, trim values
 * and fill type.
 */
val PATH_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
    android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
    android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
    android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
    android.R.attr.fillAlpha, android.R.attr.fillType
)

val CLIP_PATH_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.pathData)

/**
 * Shared composable lambda instances, so every caller passes the same object; each wraps a
 * ContentLambda or ItemContentLambda told apart by its integer argument.
 */
val CONTENT_12 = ComposableLambda(275096078, false, ContentLambda(12))
val CONTENT_13 = ComposableLambda(2124675525, false, ContentLambda(13))
val CONTENT_14 = ComposableLambda(-2135467834, false, ContentLambda(14))
val CONTENT_15 = ComposableLambda(-2100643897, false, ContentLambda(15))
val ITEM_CONTENT_2 = ComposableLambda(999221886, false, ItemContentLambda(2))
val CONTENT_16 = ComposableLambda(-2079749925, false, ContentLambda(16))
val CONTENT_17 = ComposableLambda(1807193756, false, ContentLambda(17))
val CONTENT_18 = ComposableLambda(-2005431466, false, ContentLambda(18))
val ITEM_CONTENT_3 = ComposableLambda(1100255979, false, ItemContentLambda(3))

/**
 * Shared by effects 19 and 20 in defaultParams.
 */
val UNIT_PARAM = FilterParam(1.0f, 0.0f, 1.0f, 0)

/**
 * Six unit points in homogeneous form (w = 1): plus and minus one along x, then y, then z.
 */
val AXIS_VECTORS = arrayOf(
    floatArrayOf(1.0f, 0.0f, 0.0f, 1.0f),
    floatArrayOf(-1.0f, 0.0f, 0.0f, 1.0f),
    floatArrayOf(0.0f, 1.0f, 0.0f, 1.0f),
    floatArrayOf(0.0f, -1.0f, 0.0f, 1.0f),
    floatArrayOf(0.0f, 0.0f, 1.0f, 1.0f),
    floatArrayOf(0.0f, 0.0f, -1.0f, 1.0f)
)

val STATE_LIST_ANIMATOR_ATTRS = intArrayOf(android.R.attr.stateListAnimator)

val DEFERRED_TASK = DeferredTask(28)

val DEFERRED_JOB = DeferredJob(15)

// Resumable frame: label 0 runs the block, label 1 resumes with its result.
fun readFile(file: File, block: Callback1, complete: CoContinuationImpl): Any? {
    var target = file
    val frame: ReadFileContinuation
    // A frame of this type whose label has the sign bit set is being resumed, so the bit is
    // cleared and the frame reused. Any other continuation gets a fresh frame that wraps it.
    if (complete is ReadFileContinuation && (complete.label and Int.MIN_VALUE) != 0) {
        complete.label -= Int.MIN_VALUE
        frame = complete
    } else {
        frame = ReadFileContinuation(complete)
    }
    val result = frame.result
    // Normal results return from inside the branches. Code after this when runs only when an
    // IOException was caught, and error holds it.
    val error: IOException = when (frame.label) {
        0 -> {
            // Rethrows a failure carried in by the continuation before the block is started.
            FailureChecks.throwOnFailure(result)
            try {
                // The file is kept in the frame because the local variable is lost if the block
                // suspends. Label 1 reads it back on resumption.
                frame.file = target
                frame.label = 1
                val value = block.invoke(frame)
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                // Suspension passes the marker up unchanged. The frame is later resumed with label
                // 1 and the block's outcome.
                if (value === suspended) {
                    return suspended
                }
                return value
            } catch (e: IOException) {
                e
            }
        }
        1 -> {
            target = frame.file
            try {
                // On resumption the result holds the block's outcome; a failure in it is rethrown
                // here, and an IOException is caught to be wrapped below.
                FailureChecks.throwOnFailure(result)
                return result
            } catch (e: IOException) {
                e
            }
        }
        else -> {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    // Ordinary IO errors are rethrown through MiscUtils.fileException together with the file. A
    // CorruptionError is wrapped in a new CorruptionError that names the path.
    if (error !is CorruptionError) {
        throw if (target.exists()) {
            if (target.isFile) {
                if (target.canRead()) {
                    if (target.canWrite()) MiscUtils.fileException(target, error) else MiscUtils.fileException(target, error)
                } else {
                    if (target.canWrite()) MiscUtils.fileException(target, error) else MiscUtils.fileException(target, error)
                }
            } else {
                if (target.canRead()) {
                    if (target.canWrite()) MiscUtils.fileException(target, error) else MiscUtils.fileException(target, error)
                } else {
                    if (target.canWrite()) MiscUtils.fileException(target, error) else MiscUtils.fileException(target, error)
                }
            }
        } else {
            MiscUtils.fileException(target, error)
        }
    }
    throw CorruptionError("Corruption in file $target", error)
}

/**
 * The boolean picks the orientation: true gives vertical scrolling, false horizontal. The same
 * boolean also goes to ScrollLayoutElement.
 */
fun applyScrollModifier(modifier: UiModifier, state: ScrollPosition, enabled: Boolean): UiModifier {
    val vertical = ScrollOrientation.Vertical
    val orientation = if (enabled) vertical else ScrollOrientation.Horizontal
    val interactionSource = state.interactionSource
    val companion = UiModifierCompanion.INSTANCE
    // then() chains in order: the axis clip first, then the scroll container, which uses the
    // state's interaction source, then the layout element.
    return modifier.then(
        if (orientation == vertical) clipWithShape(companion, ClipShapes.VERTICAL)
        else clipWithShape(companion, ClipShapes.HORIZONTAL)
    )
        .then(ScrollContainerElement(null, null, interactionSource, orientation, state, null, true, true))
        .then(ScrollLayoutElement(state, enabled))
}

fun AppBarLayout.setElevationAnimator(targetElevation: Float) {
    // All three animators below target the view's elevation property, and each StateListAnimator
    // entry runs when its state spec matches.
    val durationMs = resources.getInteger(R.integer.app_bar_elevation_anim_duration)
    stateListAnimator = StateListAnimator().apply {
        // A negative attribute id matches when that state is not set.
        val withNoLift = intArrayOf(
            android.R.attr.state_enabled,
            R.attr.state_liftable,
            -2130969941,
        )
        val enabled = intArrayOf(android.R.attr.state_enabled)
        val empty = IntArray(0)
        // StateListAnimator uses the first spec that matches, so the liftable case must come
        // before the plain enabled case. The empty spec catches every remaining state, such as
        // disabled, and jumps to 0 with no animation.
        addState(withNoLift, ObjectAnimator.ofFloat(this@setElevationAnimator, "elevation", 0f).setDuration(durationMs.toLong()))
        addState(enabled, ObjectAnimator.ofFloat(this@setElevationAnimator, "elevation", targetElevation).setDuration(durationMs.toLong()))
        addState(empty, ObjectAnimator.ofFloat(this@setElevationAnimator, "elevation", 0f).setDuration(0L))
    }
}

fun applyShadow(modifier: UiModifier, elevation: Float, shape: OutlineShape?): UiModifier {
    // clip is true exactly when elevation is above zero. Elevation 0 or below returns the modifier
    // unchanged; any positive elevation adds a clipping ShadowElement.
    val clip = DpMath.compare(elevation, 0.0f) > 0
    return if (DpMath.compare(elevation, 0.0f) <= 0 && !clip) modifier else modifier.then(ShadowElement(elevation, shape, clip))
}

// Splits the buffer into units: bits 3..6 of the header give the type, bit 2 adds an
// extension byte and bit 1 means a variable-length size follows.
fun ByteBuffer.parseBoxes(): ArrayList<PayloadUnit> {
    // Reading through a read-only view moves only its own position, not the receiver's.
    val b = asReadOnlyBuffer()
    val boxes = ArrayList<PayloadUnit>()
    while (b.hasRemaining()) {
        val mark = b.duplicate()
        val header: Byte
        val fieldNumber: Int
        val length: Int
        try {
            header = b.get()
            // Example: header 0x2A has type (42 >> 3) & 0xF = 5, bit 2 clear (no extension byte)
            // and bit 1 set, so a varint size follows.
            fieldNumber = (header.toInt() shr 3) and 0xF
            if ((header.toInt() shr 2) and 1 != 0) b.get()
            // Without the size flag, the unit takes every remaining byte, so it is the last one.
            length = if ((header.toInt() shr 1) and 1 != 0) b.readVarInt() else b.remaining()
        } catch (e: BufferUnderflowException) {
            return boxes
        }
        // A declared size that runs past the limit also stops parsing and drops the rest.
        if (b.position() + length > b.limit()) break
        mark.limit(b.position())
        // The payload view shares the buffer content and spans exactly length bytes from the
        // current position. The main view then skips past those bytes.
        val data = b.duplicate()
        data.limit(b.position() + length)
        boxes.add(PayloadUnit(fieldNumber, data))
        b.position(b.position() + length)
    }
    return boxes
}

fun flattenItems(feedItem: FeedItem): List<*>? {
    // Single items come first, followed by the distinct URIs from their extras.
    if (feedItem is SingleWithExtras) {
        return CollectionUtils.plus(ListUtils.listOfSingle(feedItem.item), collectUris(feedItem.extras))
    }
    if (feedItem is ItemList) {
        return feedItem.items
    }
    if (feedItem is FilteredWithExtras) {
        val kept = ArrayList<Any?>()
        for (entry in feedItem.entries) {
            // Only entries without a parent are kept; child entries are dropped before their URIs
            // are taken.
            if ((entry as FeedEntry).parent == null) {
                kept.add(entry)
            }
        }
        val uris = ArrayList<Any?>(CollectionSizes.sizeOrDefault(kept, 10))
        for (entry in kept) {
            uris.add((entry as FeedEntry).uri)
        }
        return CollectionUtils.plus(uris, collectUris(feedItem.extras))
    }
    if (feedItem is SingleItem) {
        return ListUtils.listOfSingle(feedItem.item)
    }
    // No known subtype matched; noWhenBranch reports it, and null is returned only if that call
    // comes back.
    Errors.noWhenBranch()
    return null
}

fun toDebugString(continuation: CoContinuation): String {
    // Dispatched continuations print with their own toString. Any other continuation gets
    // "toString@hash".
    if (continuation is DispatchedCont) {
        return continuation.toString()
    }
    // A toString that throws is caught as a ResultFailure; the output then falls back to the class
    // name plus the identity hash.
    val result: Any = try {
        continuation.toString() + "@" + hexAddress(continuation)
    } catch (e: Throwable) {
        ResultFailure(e)
    }
    return (if (ResultHelpers.exceptionOrNull(result) != null)
        StringBuilder(continuation.javaClass.name).append('@').append(hexAddress(continuation)).toString()
    else result) as String
}

// Applies the matrix to every point and divides by w.
fun transformPoints(matrix: FloatArray, points: PointList): PointList {
    // Starts a growable buffer of capacity 4 that holds the transformed points.
    CollectPreconditions.checkNonNegative(4, "initialCapacity")
    var buffer = arrayOfNulls<Any>(4)
    var index = 0
    var count = 0
    while (index < points.length) {
        // A fresh array for each point means no output point shares storage with another.
        val out = FloatArray(4)
        val point = points.get(index) as FloatArray
        Matrix.multiplyMV(out, 0, matrix, 0, point, 0)
        // Perspective divide: for example, (2, 4, 6, 2) becomes (1, 2, 3, 1). A w of 0 yields
        // infinities or NaN under float division.
        val w = out[3]
        out[0] = out[0] / w
        out[1] /= w
        out[2] /= w
        out[3] = 1.0f
        val newCount = count + 1
        // Grows the buffer only when the new count needs more room; copyOf keeps the points
        // already stored.
        val capacity = CapacityMath.expandedCapacity(buffer.size, newCount)
        if (capacity > buffer.size) {
            buffer = Arrays.copyOf(buffer, capacity)
        }
        buffer[count] = out
        index++
        count = newCount
    }
    return PointLists.fromArray(buffer, count)
}

fun startUnintercepted(block: Callback2, receiver: Any?, completion: CoContinuation): Any? {
    val context = completion.context
    // The completion is wrapped in one of two adapters, depending on whether its context is empty.
    val wrapped: BaseCoContinuation =
        if (context === EmptyCoContext.INSTANCE) ContextFreeWrapper(completion) else ContextWrapper(completion, context)
    TypeChecks.checkFunctionArity(2, block)
    // The block runs at once on the calling thread, with no dispatcher involved. Its value, or the
    // suspension marker, is returned as is.
    return block.invoke(receiver, wrapped)
}

// MurmurHash3 (32-bit, seed 0) over the UTF-8 bytes.
fun murmurHash3(text: String): Int {
    val bytes = text.toByteArray(StandardCharsets.UTF_8)
    val length = bytes.size
    var tail = 0
    var offset = 0
    var hash = 0
    var blockEnd: Int
    while (true) {
        // blockEnd is the length rounded down to a multiple of 4; for example, 7 bytes give 4, so
        // one full block is mixed.
        blockEnd = length and 3.inv()
        if (offset >= blockEnd) {
            break
        }
        // Packs four bytes little-endian. The top byte needs no mask, because shifting left by 24
        // drops its sign-extended bits.
        val k = ((bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8) or
            ((bytes[offset + 2].toInt() and 0xff) shl 16) or (bytes[offset + 3].toInt() shl 24)) * -862048943
        // Rotates the block left by 15, multiplies it and xors it into the running hash.
        val h = hash xor (((k shl 15) or (k ushr 17)) * 461845907)
        // Rotates the hash left by 13, then multiplies by 5 and adds a fixed offset.
        hash = -430675100 + ((h shl 13) or (h ushr 19)) * 5
        offset += 4
    }
    // The 1 to 3 leftover bytes are mixed like a block but without the hash rotation. For example,
    // length 7 leaves remainder 3, covering bytes 4, 5 and 6.
    val remainder = length and 3
    if (remainder != 1) {
        if (remainder != 2) {
            if (remainder == 3) {
                tail = (bytes[blockEnd + 2].toInt() and 0xff) shl 16
                tail = tail or ((bytes[blockEnd + 1].toInt() and 0xff) shl 8)
                val k = (tail or (bytes[blockEnd].toInt() and 0xff)) * -862048943
                hash = hash xor (((k shl 15) or (k ushr 17)) * 461845907)
            }
        } else {
            tail = tail or ((bytes[blockEnd + 1].toInt() and 0xff) shl 8)
            val k = (tail or (bytes[blockEnd].toInt() and 0xff)) * -862048943
            hash = hash xor (((k shl 15) or (k ushr 17)) * 461845907)
        }
    } else {
        val k = (tail or (bytes[blockEnd].toInt() and 0xff)) * -862048943
        hash = hash xor (((k shl 15) or (k ushr 17)) * 461845907)
    }
    // Finalization xors in the byte length, then alternates shifts and multiplies so each input
    // bit affects the whole result.
    val h1 = hash xor length
    val h2 = (h1 xor (h1 ushr 16)) * -2048144789
    val h3 = (h2 xor (h2 ushr 13)) * -1028477387
    return h3 xor (h3 ushr 16)
}

fun mutableListAt(offset: Long, message: Any?): ProtoList {
    // Reads the list field straight from the message at the given raw offset.
    var list = UnsafeAccess.getObject(offset, message) as ProtoList
    if (!(list as AbstractProtoList).isMutable) {
        val size = list.size
        // An immutable list is swapped for a mutable copy with doubled capacity (size 3 gives 6,
        // empty gives 10). Writing it back means later calls find the same mutable list.
        list = list.mutableCopyWithCapacity(if (size == 0) 10 else size shl 1)
        UnsafeAccess.putObject(offset, message, list)
    }
    return list
}

fun traceOnComplete(future: PendingFuture, trace: AdTrace?) {
    // Does nothing when tracing is off. Otherwise TraceCallback runs on the background executor
    // once the future completes.
    if (!(AdsFlags.TRACE_FLAG.get() as Boolean)) {
        return
    }
    val wrapped = FutureUtils.wrap(future)
    val callback = TraceCallback(trace, 12)
    val executor = AdExecutors.BACKGROUND
    wrapped.addListener(CallbackRunnable(wrapped, callback, 0), executor)
}

// Splits text into words; each CJK character becomes a word of its own.
fun splitWords(text: String?, allowApostrophe: Boolean): Array<String>? {
    if (text == null) {
        return null
    }
    val words = ArrayList<String>()
    val chars = text.toCharArray()
    var index = 0
    // inWord is 1 while letters are collecting from wordStart and 0 between words.
    var inWord = 0
    var wordStart = 0
    while (index < text.length) {
        val codePoint = Character.codePointAt(chars, index)
        val charCount = Character.charCount(codePoint)
        // A character counts as CJK only if it is a letter in one of the listed blocks or falls in
        // one of two fixed code point ranges.
        val isCjk = Character.isLetter(codePoint) && Character.UnicodeBlock.of(codePoint).let { block ->
            block == Character.UnicodeBlock.BOPOMOFO ||
                block == Character.UnicodeBlock.BOPOMOFO_EXTENDED ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                block == Character.UnicodeBlock.HANGUL_JAMO ||
                block == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                block == Character.UnicodeBlock.HIRAGANA ||
                block == Character.UnicodeBlock.KATAKANA ||
                block == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS ||
                codePoint >= 65382 && codePoint <= 65437 ||
                codePoint >= 65441 && codePoint <= 65500
        }
        when {
            isCjk -> {
                // A CJK character ends any pending word and is added alone; for example, "ab日c"
                // gives "ab", "日", "c".
                if (inWord != 0) {
                    words.add(String(chars, wordStart, index - wordStart))
                }
                words.add(String(chars, index, charCount))
                inWord = 0
            }
            // 6 and 8 are the non-spacing and combining spacing mark types.
            Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6 ||
                Character.getType(codePoint) == 8 -> {
                if (1 != inWord) {
                    wordStart = index
                }
                inWord = 1
            }
            // With allowApostrophe, "don't" stays one word; without it, the apostrophe splits it
            // into "don" and "t".
            allowApostrophe && Character.charCount(codePoint) == 1 && Character.toChars(codePoint)[0] == '\'' -> {
                if (1 != inWord) {
                    wordStart = index
                }
                inWord = 1
            }
            else -> {
                // Any other character, such as a space or punctuation mark, ends the pending word.
                if (inWord != 0) {
                    words.add(String(chars, wordStart, index - wordStart))
                }
                inWord = 0
            }
        }
        // Steps by the character's char count, so a surrogate pair is read as one code point.
        index += charCount
    }
    // Adds the word still open at the end of the text. Empty text gives an empty array; null text
    // gives null.
    if (inWord != 0) {
        words.add(String(chars, wordStart, index - wordStart))
    }
    return words.toTypedArray()
}

fun signalType(format: AdFormatInfo?): Int {
    // The ordinal comes from zzv.zzg minus one; ordinals 0 and 1 map to 7, and every other value
    // maps to 23.
    val ordinal = zzv.zzg(format) - 1
    if (ordinal != 0 && ordinal != 1) {
        return 23
    }
    return 7
}

fun traceResultOnComplete(future: PendingFuture, recorder: AdTraceRecorder?, trace: AdTrace?, success: Boolean) {
    // Like traceOnComplete, but the callback also receives the recorder and the success flag.
    if (!(AdsFlags.TRACE_FLAG.get() as Boolean)) {
        return
    }
    val wrapped = FutureUtils.wrap(future)
    val callback = TraceResultCallback(recorder, trace, success)
    val executor = AdExecutors.BACKGROUND
    wrapped.addListener(CallbackRunnable(wrapped, callback, 0), executor)
}

fun alertDialog(
    onDismiss: Callback0?,
    confirmButton: ComposableLambda?,
    modifier: UiModifier?,
    dismissButton: ComposableLambda?,
    title: ComposableLambda?,
    text: ComposableLambda?,
    shape: UiShape?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    properties: DialogOptions?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(94478519)
    // Bits for the arguments the composer did not check are forced into dirty by the constant
    // mask.
    val dirty = changed or (if (composer.changed(onDismiss)) 4 else 2) or 0x12406180
    var container = containerColor
    var iconColor = iconContentColor
    var titleColor = titleContentColor
    var textColor = textContentColor
    val modifierValue: UiModifier?
    val propertiesValue: DialogOptions?
    val shapeValue: UiShape?
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        val flags: Int
        // When the caller reports that defaults are already set and they are still valid, the
        // supplied modifier, shape, properties and colors are kept.
        if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd()
            flags = dirty and -0x7fc00001
            modifierValue = modifier
            shapeValue = shape
            propertiesValue = properties
        } else {
            // Otherwise themed defaults replace the shape, all four colors, the dialog options and
            // the modifier, whatever the caller passed.
            shapeValue = ShapeDefaults.resolve(1, composer)
            container = ColorTokens.resolve(37, composer)
            iconColor = ColorTokens.resolve(30, composer)
            flags = dirty and -0x7fc00001
            titleColor = ColorTokens.resolve(17, composer)
            textColor = ColorTokens.resolve(18, composer)
            propertiesValue = DialogOptions()
            modifierValue = UiModifierCompanion.INSTANCE
        }
        composer.endDefaults()
        AlertDialogContent.render(
            onDismiss, confirmButton, modifierValue, dismissButton, title, text, shapeValue,
            container, iconColor, titleColor, textColor, propertiesValue, composer, flags and 0x7ffffffe, 3072
        )
    } else {
        composer.skipToGroupEnd()
        modifierValue = modifier
        shapeValue = shape
        propertiesValue = properties
    }
    // A non-null scope means this call may recompose. The restart block keeps the arguments it
    // resolved so the call can run again by itself.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AlertDialogRestart(
            onDismiss, confirmButton, modifierValue, dismissButton, title, text, shapeValue,
            container, iconColor, titleColor, textColor, propertiesValue, changed
        )
    }
}

fun backHandler(enabled: Boolean, onBack: Callback0?, composer: UiComposer, changed: Int, defaults: Int) {
    var isEnabled = enabled
    composer.startRestartGroup(-361453782)
    // Bit 0 of defaults means enabled was not supplied; it is then treated as true at the next
    // step.
    val enabledDefault = defaults and 1
    val dirtyEnabled = if (enabledDefault != 0) {
        changed or 6
    } else {
        (if (composer.changed(isEnabled)) 4 else 2) or changed
    }
    val dirty = dirtyEnabled or (if (composer.changed(onBack)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (enabledDefault != 0) {
            isEnabled = true
        }
        // A navigation-event dispatcher owner is looked up first, with the back-pressed owner as
        // fallback. The two replace-group keys keep the slot layout of each path apart.
        var owner: Any? = composer.consume(NavigationLocals.DISPATCHER_OWNER) as NavEventDispatcherOwner?
        if (owner == null) {
            composer.startReplaceGroup(535274673)
            owner = BackPressedLocals.current(composer)
        } else {
            composer.startReplaceGroup(535271790)
        }
        composer.end(false)
        // When neither owner is present, an illegal-state error is raised before anything is
        // remembered.
        if (owner == null) {
            Errors.illegalState("No NavigationEventDispatcherOwner was provided via LocalNavigationEventDispatcherOwner and no OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner. Please provide one of the two.")
            return
        }
        val ownerChanged = composer.changedInstance(owner)
        var holderValue = composer.rememberedValue()
        val empty = ComposerConstants.EMPTY
        // The holder is rebuilt only when the owner instance changes. Each dispatcher is null if
        // the owner does not offer that kind.
        if (ownerChanged || holderValue === empty) {
            val navOwner = if (owner is NavEventDispatcherOwner) owner else null
            val navDispatcher = navOwner?.getNavigationEventDispatcher()
            val backOwner = if (owner is BackPressedDispatcherOwner) owner else null
            val backDispatcher = backOwner?.getBackDispatcher()
            holderValue = BackDispatcherHolder(navDispatcher, backDispatcher)
            composer.updateRememberedValue(holderValue)
        }
        val holder = holderValue as BackDispatcherHolder
        val keyHash = composer.compoundKeyHash
        // A new handler is made when the holder or the compound key hash changes. Its cancel
        // callback is set before it is remembered.
        val handlerChanged = composer.changedInstance(holder) or composer.changed(keyHash)
        var handlerValue = composer.rememberedValue()
        if (handlerChanged || handlerValue === empty) {
            val factory = BackCallbackFactory(keyHash, owner)
            val created = BackEventHandler(factory)
            handlerValue = created
            created.onBackCancelled = SimpleLambda(16)
            composer.updateRememberedValue(handlerValue)
        }
        val handler = handlerValue as BackEventHandler
        composer.startReplaceGroup(-585307852)
        // dirty bits 4 to 6 equal 32 exactly when onBack changed (the earlier step sets 32 or 16),
        // so the callback lambda is rebuilt for a new onBack.
        val callbackChanged = composer.changed(handler) or ((dirty and 0x70) == 32)
        var callbackValue = composer.rememberedValue()
        if (callbackChanged || callbackValue === empty) {
            callbackValue = EffectLambda(handler, onBack, 5)
            composer.updateRememberedValue(callbackValue)
        }
        // The side effect runs after each successful composition, so the handler always sees the
        // latest onBack.
        Effects.sideEffect(callbackValue as Callback0, composer)
        val handlerKeyChanged = composer.changed(handler)
        val enabledBits = dirty and 0xe
        // enabledBits equal 4 when enabled changed, which rebuilds the lambda so it captures the
        // new value.
        val enabledChanged = handlerKeyChanged or (enabledBits == 4)
        var enabledValue = composer.rememberedValue()
        if (enabledChanged || enabledValue === empty) {
            enabledValue = EnabledLambda(handler, isEnabled, 0)
            composer.updateRememberedValue(enabledValue)
        }
        UiCompat.keyedEffect(isEnabled, handler, null, enabledValue as Callback1, composer, enabledBits)
        val disposeChanged = composer.changed(holder) or composer.changed(handler)
        var disposeValue = composer.rememberedValue()
        if (disposeChanged || disposeValue === empty) {
            disposeValue = DisposeLambda(holder, handler, 8)
            composer.updateRememberedValue(disposeValue)
        }
        // The disposable effect is keyed on both holder and handler, so it is re-created whenever
        // either changes.
        Effects.disposableEffect(holder, handler, disposeValue as Callback1, composer)
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BackHandlerRestart(isEnabled, onBack, changed, defaults)
    }
}

fun collectUris(extras: ExtrasHolder): List<*> {
    // Primary, secondary and extra entries are joined in that order before their URIs are taken;
    // toDistinctList then drops duplicate URIs.
    val all = CollectionUtils.plus(CollectionUtils.plus(extras.primaryEntries, extras.secondaryEntries), extras.extraEntries)
    val uris = ArrayList<Any?>(CollectionSizes.sizeOrDefault(all, 10))
    for (entry in all) {
        uris.add((entry as MediaEntry).uri)
    }
    return CollectionUtils.toDistinctList(uris)
}

fun AppCompatActivity.applySystemBarStyle(rootView: View) {
    // Content is drawn behind the system bars; the insets listener below pads the root view
    // instead.
    UiCompat.setDecorFitsSystemWindows(window, false)
    val colorAttr = TypedValue()
    // A non-zero resourceId means the attribute points to a color resource; otherwise its inline
    // data is the color. An unresolved attribute falls back to black.
    val surfaceColor = if (theme.resolveAttribute(R.attr.colorSurface, colorAttr, true)) {
        if (colorAttr.resourceId != 0) getColor(colorAttr.resourceId) else colorAttr.data
    } else {
        Color.BLACK
    }
    val xyzBuffer = ColorMath.XYZ_BUFFER
    // The scratch array is stored in XYZ_BUFFER and created on first use.
    var xyz = xyzBuffer.get() as DoubleArray?
    if (xyz == null) {
        xyz = DoubleArray(3)
        xyzBuffer.set(xyz)
    }
    val red = Color.red(surfaceColor)
    val green = Color.green(surfaceColor)
    val blue = Color.blue(surfaceColor)
    if (xyz.size != 3) {
        ArgumentErrors.illegalArgument("outXyz must have a length of 3.")
        return
    }
    // sRGB to XYZ; the Y component decides between light and dark bar icons.
    val r = red / 255.0
    // Linearizes each sRGB channel. White gives Y = 100, a light background; mid gray 128 gives
    // about 0.216, so Y is about 21.6, a dark background.
    val rLinear = if (r < 0.04045) r / 12.92 else Math.pow((r + 0.055) / 1.055, 2.4)
    val g = green / 255.0
    val gLinear = if (g < 0.04045) g / 12.92 else Math.pow((g + 0.055) / 1.055, 2.4)
    val b = blue / 255.0
    val bLinear = if (b < 0.04045) b / 12.92 else Math.pow((b + 0.055) / 1.055, 2.4)
    xyz[0] = (0.1805 * bLinear + (0.3576 * gLinear + 0.4124 * rLinear)) * 100.0
    xyz[1] = (0.0722 * bLinear + (0.7152 * gLinear + 0.2126 * rLinear)) * 100.0
    val luminance = xyz[1]
    xyz[2] = (bLinear * 0.9505 + (gLinear * 0.1192 + rLinear * 0.0193)) * 100.0
    // Backgrounds with relative luminance of at least 0.5 get dark bar icons.
    val isLightBg = luminance / 100.0 >= 0.5
    val barWindow = window
    val sdk = Build.VERSION.SDK_INT
    // The bar controller is chosen by platform level, so each level uses the calls it supports.
    val ctrl: SystemBarsController = when {
        sdk >= 35 -> SystemBarsControllerApi35(barWindow)
        sdk >= 30 -> SystemBarsControllerApi30(barWindow)
        sdk >= 26 -> SystemBarsControllerApi26(barWindow)
        else -> SystemBarsControllerBase(barWindow)
    }
    ctrl.setLightStatusBars(isLightBg)
    ctrl.setLightNavigationBars(isLightBg)
    val sdkNow = Build.VERSION.SDK_INT
    // Below API 29 the navigation bar color is set here. Below 26, light navigation bar icons are
    // not available, so a light surface uses the dark gray resource instead.
    if (sdkNow < 29) {
        barWindow.navigationBarColor = if (sdkNow < 26 && isLightBg) getColor(R.color.darkest_gray) else surfaceColor
    }
    // The listener receives the root view's padding as it is at this moment. requestApplyInsets
    // asks for an insets pass, so the listener runs without waiting for a change.
    val listener = PaddingInsetsListener(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, rootView.paddingBottom)
    val viewMap = ViewCompatState.VIEW_MAP
    ViewCompatApi.setOnApplyWindowInsetsListener(rootView, listener)
    rootView.requestApplyInsets()
}

fun requireComposition(composition: CompositionRef?): CompositionRef {
    var checked = composition
    // Any null argument ends in the "Inconsistent composition" runtime error; otherwise the same
    // reference is returned.
    if (checked !is CompositionRef) {
        checked = null
    }
    if (checked == null) {
        throw ComposeErrors.runtimeError("Inconsistent composition")
    }
    return checked
}

fun clipWithShape(modifier: UiModifier, shape: UiShape?): UiModifier =
    GraphicsLayers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 1042431)

fun clipToBounds(modifier: UiModifier): UiModifier =
    GraphicsLayers.layer(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 1044479)

// Intersection of the line lineStart..lineEnd with the plane through planePoint.
fun intersectPlane(planePoint: FloatArray, plane: FloatArray, lineStart: FloatArray, lineEnd: FloatArray): FloatArray {
    ArgChecks.check("Expecting 4 plane parameters", plane.size == 4)
    val px = planePoint[0]
    val sx = lineStart[0]
    val nx = plane[0]
    val py = planePoint[1]
    val sy = lineStart[1]
    val ny = plane[1]
    val pz = planePoint[2]
    val sz = lineStart[2]
    val nz = plane[2]
    val dx = lineEnd[0] - sx
    val dy = lineEnd[1] - sy
    val dz = lineEnd[2] - sz
    // t = ((P − S) · n) / (d · n), using only the first three plane values. Example: normal
    // (0,0,1), point (0,0,5) and segment (0,0,0)→(0,0,10) give t = 0.5, so (0,0,5). A line
    // parallel to the plane divides by 0.
    val t = ((pz - sz) * nz + ((py - sy) * ny + (px - sx) * nx)) / (nz * dz + (ny * dy + nx * dx))
    return floatArrayOf(dx * t + sx, dy * t + sy, dz * t + sz, 1.0f)
}

fun computeOutputSize(inputWidth: Int, inputHeight: Int, effects: List<*>): FrameSize {
    var index = 0
    ArgChecks.check("inputWidth must be positive", inputWidth > 0)
    ArgChecks.check("inputHeight must be positive", inputHeight > 0)
    var size = FrameSize(inputWidth, inputHeight)
    while (index < effects.size) {
        // Effects run in list order, and each sees the size the previous one returned; an empty
        // list returns the input size.
        size = (effects[index] as FrameEffect).configure(size.width, size.height)
        index++
    }
    return size
}

fun containsPoint(target: PointerTargetNode, position: Long): Boolean {
    if (target.node.isAttached) {
        // The coordinator's origin is mapped to root coordinates, so position must be in root
        // space too.
        val coordinator = NodeUtils.requireLayoutNode(target).nodes.outerCoordinator as NodeCoordinator
        if (coordinator.tail.isAttached) {
            val origin = coordinator.localToRoot(0L)
            // Packed longs hold x in the high 32 bits and y in the low 32 bits: float bits for
            // offsets, integers for size.
            val left = Float.fromBits((origin shr 32).toInt())
            val top = Float.fromBits((origin and 0xffffffffL).toInt())
            val size = target.size
            val bottom = (size and 0xffffffffL).toInt() + top
            val x = Float.fromBits((position shr 32).toInt())
            // Both edges count as inside. Example: origin (10, 20) and size 100×50 accept x from
            // 10 to 110 and y from 20 to 70.
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

fun createDataStore(
    corruptionHandler: CorruptionHandler?,
    migrations: List<*>,
    scope: CoScope,
    produceFile: FileProducer?,
): DataStoreWrapper {
    val sharedState = FileStore.SHARED_STATE
    val serializer = PrefsSerializer.INSTANCE
    val fileProducer = FileProducerLambda(produceFile, 17)
    val coordinator = CoordinatorFactory(0)
    val storage = FileStore(serializer, coordinator, fileProducer)
    // A scope without a Job gets a SupervisorJob added to its context, so the store gets a parent
    // job of its own.
    val context: CoContext = if (scope.getCoroutineContext().get(JobKey.KEY) == null) {
        scope.getCoroutineContext().plus(Jobs.supervisorJob())
    } else {
        scope.getCoroutineContext()
    }
    // Migrations are copied into a new list and run by a single initialization task before the
    // store is first used.
    val allMigrations = CollectionUtils.plus(EmptyList.INSTANCE, migrations)
    val initTasks = ListUtils.listOfSingle(MigrationsInitializer(allMigrations, null, 18))
    val core = DataStoreCore(storage, initTasks, corruptionHandler, context)
    val inner = DataStoreWrapper(core)
    return DataStoreWrapper(inner)
}

fun createUnintercepted(receiver: CoContinuation?, completion: CoContinuation, block: Callback2): CoContinuation {
    // A block that is itself a base continuation builds its own frame; other blocks get a wrapper
    // chosen by whether the context is empty.
    if (block is BaseCoContinuation) {
        return block.create(completion, receiver)
    }
    val context = completion.context
    if (context === EmptyCoContext.INSTANCE) {
        return ContextFreeCreateWrapper(completion, receiver, block)
    }
    return ContextCreateWrapper(completion, context, block, receiver)
}

fun findIndexByKey(index: Int, keys: KeyIndexMap, key: Any?): Int {
    // The index stands when there is no key, the map is empty, or the key still sits at that
    // index. For example, if key "a" moved from 2 to 5, the result is 5; an unknown key keeps 2.
    if (key != null && keys.itemCount() != 0 && (index >= keys.itemCount() || key != keys.keyAt(index))) {
        val found = keys.indexOf(key)
        if (found != -1) {
            return found
        }
    }
    return index
}

fun elementForKey(element: CoContextElement, key: CoContextKey): CoContextElement? {
    if (Equality.areEqual(element.getKey(), key)) {
        return element
    }
    return null
}

/**
 * Uses the identity hash code in hex, not the object's own hashCode.
 */
fun hexAddress(value: Any?): String = Integer.toHexString(System.identityHashCode(value))

fun intercept(continuation: CoContinuation): CoContinuation {
    val impl = if (continuation is CoContinuationImpl) continuation else null
    if (impl != null) {
        // The intercepted continuation is built once and cached on the frame. With no interceptor
        // in the context, the frame caches and returns itself.
        val existing = impl.interceptedCache
        if (existing == null) {
            val interceptor = impl.context.get(InterceptorKeys.KEY) as CoInterceptor?
            val created: CoContinuation = if (interceptor != null) DispatchedCont(interceptor, impl) else impl
            impl.interceptedCache = created
            return created
        }
        return existing
    }
    // Continuations that are not frames of this kind are returned unchanged.
    return continuation
}

fun isInsidePlane(point: FloatArray, plane: FloatArray): Boolean {
    ArgChecks.check("Expecting 4 plane parameters", plane.size == 4)
    val x = plane[0] * point[0]
    val xy = plane[1] * point[1] + x
    // Tests the dot product of the point's xyz with the normal against plane[3]; the point's w is
    // ignored. For example, plane (0,0,1,5) accepts z ≤ 5.
    return plane[2] * point[2] + xy <= plane[3]
}

fun ByteBuffer.readVarInt(): Int {
    var result = 0
    for (i in 0 until 8) {
        val byte = get().toInt()
        // Seven bits per byte, low group first; a clear 0x80 bit ends the value. Example: 0xAC
        // 0x02 gives 44 + (2 << 7) = 300. At most 8 bytes are read, and running out of bytes
        // throws BufferUnderflowException.
        result = result or ((byte and 0x7F) shl (7 * i))
        if (byte and 0x80 == 0) break
    }
    return result
}

fun measureLine(
    policy: LinePolicy,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    spacing: Int,
    scope: MeasureScopeRef?,
    measurables: List<*>,
    placeables: Array<PlacedItem?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffset: IntArray?,
    currentLineIndex: Int,
): MeasureResultRef {
    val spacingLong = spacing.toLong()
    val count = endIndex - startIndex
    val mainSizes = IntArray(count)
    var crossSize = 0
    var weightedCount = 0
    var fixedSpace = 0
    var lastSpacing = 0
    var totalWeight = 0.0f
    // First pass: children without weight are measured against the space still free on the main
    // axis. Children already measured are reused from placeables.
    for (index in startIndex until endIndex) {
        val child = measurables[index] as MeasurableItem
        val weight = MiscUtils.weightOf(MiscUtils.parentData(child))
        if (weight > 0.0f) {
            totalWeight += weight
            weightedCount++
        } else {
            val remaining = mainAxisMax - fixedSpace
            var placeable = placeables[index]
            if (placeable == null) {
                placeable = child.measure(
                    policy.createConstraints(
                        0,
                        if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining,
                        crossAxisMax,
                        false
                    )
                )
            }
            val mainSize = policy.mainAxisSize(placeable)
            val cross = policy.crossAxisSize(placeable)
            mainSizes[index - startIndex] = mainSize
            var afterSpace = remaining - mainSize
            if (afterSpace < 0) {
                afterSpace = 0
            }
            // The gap after a child shrinks to whatever space is left. The last gap is removed
            // later if no weighted children follow.
            lastSpacing = Math.min(spacing, afterSpace)
            fixedSpace += mainSize + lastSpacing
            crossSize = Math.max(crossSize, cross)
            placeables[index] = placeable
        }
    }
    var weightedSize: Int
    if (weightedCount == 0) {
        fixedSpace -= lastSpacing
        weightedSize = 0
    } else {
        val weightedSpacing = (weightedCount - 1) * spacingLong
        // Weighted children share what remains after fixed children and their gaps. An unbounded
        // maximum uses mainAxisMin as the total instead.
        var remaining = (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - weightedSpacing
        if (remaining < 0L) {
            remaining = 0L
        }
        val weightUnit = remaining / totalWeight
        for (index in startIndex until endIndex) {
            // Subtracts each rounded share; what stays in remaining is the rounding error. For
            // example, 100 split by weights 1,1,1 leaves 1 after 33+33+33.
            remaining -= Math.round(MiscUtils.weightOf(MiscUtils.parentData(measurables[index] as MeasurableItem)) * weightUnit).toLong()
        }
        var weightedMain = 0
        for (index in startIndex until endIndex) {
            if (placeables[index] == null) {
                val child = measurables[index] as MeasurableItem
                val parentData = MiscUtils.parentData(child)
                val weight = MiscUtils.weightOf(parentData)
                if (!(weight > 0.0f)) {
                    LayoutErrors.illegalState("All weights <= 0 should have placeables")
                }
                // The rounding error is paid out one pixel at a time through signum, so the first
                // weighted child gets 34 and the others 33.
                val signum = java.lang.Long.signum(remaining)
                val size = Math.round(weight * weightUnit) + signum
                remaining -= signum.toLong()
                val max = Math.max(0, size)
                val placeable = child.measure(
                    policy.createConstraints(
                        if ((parentData?.fill ?: true) && max != Int.MAX_VALUE) max else 0,
                        max,
                        crossAxisMax,
                        true
                    )
                )
                val mainSize = policy.mainAxisSize(placeable)
                val cross = policy.crossAxisSize(placeable)
                mainSizes[index - startIndex] = mainSize
                weightedMain += mainSize
                crossSize = Math.max(crossSize, cross)
                placeables[index] = placeable
            }
        }
        weightedSize = (weightedMain + weightedSpacing).toInt()
        // The total for weighted children is clamped between 0 and the space fixed children left
        // free.
        val available = mainAxisMax - fixedSpace
        if (weightedSize < 0) {
            weightedSize = 0
        }
        if (weightedSize > available) {
            weightedSize = available
        }
    }
    val total = weightedSize + fixedSpace
    // The line is never smaller than mainAxisMin, and its cross size never smaller than
    // crossAxisMin.
    val mainSize = Math.max(if (total < 0) 0 else total, mainAxisMin)
    val crossResult = Math.max(crossSize, Math.max(crossAxisMin, 0))
    val positions = IntArray(count)
    // The policy fills positions from the main sizes gathered in both passes.
    policy.arrangeMainAxis(mainSize, mainSizes, positions, scope)
    return policy.createMeasureResult(
        placeables, scope, positions, mainSize, crossResult, crossAxisOffset, currentLineIndex, startIndex, endIndex
    )
}

fun minusKey(element: CoContextElement, key: CoContextKey): CoContext {
    return if (Equality.areEqual(element.getKey(), key)) EmptyCoContext.INSTANCE else element
}

fun classifyFolder(relativePath: String?, fallbackPath: String?): FolderInfo? {
    var path = fallbackPath
    // A blank relativePath counts as missing, so fallbackPath is used.
    if (relativePath != null) {
        var candidate: String? = relativePath
        if (StringUtils.isBlank(relativePath)) {
            candidate = null
        }
        if (candidate != null) {
            path = candidate
        }
    }
    // Splits on '/', trims each part and drops empty ones; for example, " DCIM / Camera/" becomes
    // "DCIM/Camera".
    val parts = StringUtils.split(path ?: "", charArrayOf('/'))
    val trimmed = ArrayList<String>(CollectionSizes.sizeOrDefault(parts, 10))
    for (part in parts as Iterable<String>) {
        trimmed.add(StringUtils.trim(part).toString())
    }
    val segments = ArrayList<Any?>()
    for (segment in trimmed) {
        if (segment.length > 0) {
            segments.add(segment)
        }
    }
    // The last segment is the folder name; a path with no segments gives null.
    val folderName = CollectionUtils.lastOrNull(segments) as String? ?: return null
    val joined = CollectionUtils.joinToString(segments, "/", null, null, null, 62)
    val locale = Locale.ROOT
    val lowerPath = joined.lowercase(locale)
    val lowerName = folderName.lowercase(locale)
    // Checks run in order and the first match wins, so a path containing the first substring wins
    // over every later rule.
    val category = when {
        StringUtils.contains(lowerPath, "whatsapp", false) -> FolderCategory.WHATSAPP
        lowerPath == "dcim/camera" || lowerPath == "camera" -> FolderCategory.CAMERA
        lowerName == "screenshots" || lowerName == "screen recordings" -> FolderCategory.SCREEN_RECORDINGS
        lowerPath == "download" -> FolderCategory.DOWNLOADS
        lowerPath == "movies/vidtrim" || lowerPath == "vidtrim" -> FolderCategory.VIDTRIM
        else -> FolderCategory.FOLDER
    }
    return FolderInfo(category, folderName)
}

fun defaultParams(effect: Int): List<*> {
    // Each known effect id maps to one or two parameter descriptors; unknown ids get an empty
    // list.
    return when (effect) {
        7 -> ListUtils.listOfSingle(FilterParam(5.0f, 1.0f, 15.0f, 0))
        15 -> ListUtils.listOfSingle(FilterParam(5.0f, 2.0f, 16.0f, 13))
        10 -> ListUtils.listOfArray(arrayOf(FilterParam(0.6f, 0.0f, 1.0f, 0), FilterParam(8.0f, 3.0f, 16.0f, 12)))
        11 -> ListUtils.listOfArray(arrayOf(FilterParam(0.8f, 0.0f, 1.0f, 0), FilterParam(0.4f, 0.0f, 0.9f, 0)))
        12 -> ListUtils.listOfSingle(FilterParam(0.025f, 0.005f, 0.08f, 0))
        19, 20 -> ListUtils.listOfSingle(UNIT_PARAM)
        21 -> ListUtils.listOfSingle(FilterParam(0.6f, 0.1f, 1.5f, 0))
        22 -> ListUtils.listOfSingle(FilterParam(120.0f, 0.0f, 360.0f, 0))
        23 -> ListUtils.listOfArray(arrayOf(FilterParam(0.5f, 0.0f, 1.0f, 0), FilterParam(0.6f, 0.1f, 1.0f, 0)))
        24 -> ListUtils.listOfSingle(FilterParam(0.4f, 0.05f, 1.0f, 0))
        25, 28 -> ListUtils.listOfSingle(FilterParam(1.0f, 0.3f, 3.0f, 0))
        26 -> ListUtils.listOfSingle(FilterParam(0.02f, 0.008f, 0.05f, 0))
        27 -> ListUtils.listOfSingle(FilterParam(0.02f, 0.008f, 0.06f, 0))
        29 -> ListUtils.listOfArray(arrayOf(FilterParam(1.0f, 0.2f, 2.0f, 0), FilterParam(0.5f, 0.1f, 1.0f, 0)))
        30 -> ListUtils.listOfArray(arrayOf(FilterParam(0.5f, -1.0f, 1.0f, 0), FilterParam(0.5f, 0.1f, 1.0f, 0)))
        31 -> ListUtils.listOfArray(arrayOf(FilterParam(0.5f, 0.05f, 1.0f, 0), FilterParam(1.0f, 0.0f, 3.0f, 0)))
        else -> EmptyList.INSTANCE
    }
}

fun plusContext(element: CoContextElement, context: CoContext): CoContext {
    // An empty context returns the element alone; otherwise the fold merges the element into the
    // context.
    if (context === EmptyCoContext.INSTANCE) {
        return element
    }
    return context.fold(ContextFoldLambda(15), element) as CoContext
}

fun rememberScrollPosition(composer: UiComposer): ScrollPosition {
    val inputs = arrayOfNulls<Any>(0)
    val changed = composer.changed(0)
    var factory = composer.rememberedValue()
    // The factory is remembered once, since its key, the constant 0, never changes.
    // rememberSaveable uses the saver to keep the scroll position across recreation.
    if (changed || factory === ComposerConstants.EMPTY) {
        factory = InitialValueLambda(13)
        composer.updateRememberedValue(factory)
    }
    return SaveableState.rememberSaveable(inputs, ScrollPosition.SAVER, factory as Callback0, composer, 0) as ScrollPosition
}

fun rememberIndicatorStyle(composer: UiComposer): IndicatorStyle {
    val defaults = IndicatorDefaults.DEFAULT
    // The corner radius is 4 dp turned into pixels with the current density.
    val radius = (composer.consume(CompositionLocals.DENSITY) as DensityScope).roundToPx(4.0f)
    val holder = composer.consume(CompositionLocals.CONTENT_COLOR) as LocalValueHolder as LazyColorHolder
    var state = holder.state
    // The content color state is made on first access from the provider, or as unspecified. The
    // provider is then cleared, so it runs only once.
    if (state == null) {
        val provider = holder.provider
        state = androidx.compose.runtime.e.h(if (provider != null) provider.produce() as ColorValue else ColorValue.UNSPECIFIED)
        holder.state = state
        holder.provider = null
    }
    val color = ((state as StateValue).getValue() as ColorValue).value
    // The style is rebuilt only when the radius or color changes.
    val changed = composer.changed(radius) or composer.changed(1) or composer.changed(color)
    var style = composer.rememberedValue()
    if (changed || style === ComposerConstants.EMPTY) {
        style = IndicatorStyle(radius, color)
        composer.updateRememberedValue(style)
    }
    return style as IndicatorStyle
}

// Takes each supplied value clamped to its range, or the default when missing or NaN.
fun resolveParams(effect: Int, values: List<*>): ArrayList<Float> {
    // The defaults decide how many values come back; extra supplied values are ignored.
    val params = defaultParams(effect)
    val result = ArrayList<Float>(CollectionSizes.sizeOrDefault(params, 10))
    var index = 0
    for (item in params) {
        val next = index + 1
        var valid: Float? = null
        // A negative index can only come from int overflow; throwIndexOverflow reports it.
        if (index < 0) {
            ListUtils.throwIndexOverflow()
            throw NullPointerException()
        }
        val param = item as FilterParam
        val supplied = CollectionUtils.getOrNull(index, values) as Float?
        val value: Float
        if (supplied != null) {
            if (!supplied.isNaN()) {
                valid = supplied
            }
            // A NaN value is treated like a missing one and takes the default; any other value is
            // clamped to the descriptor's min and max.
            value = if (valid != null) RangeUtils.clamp(valid, param.min, param.max) else param.defaultValue
        } else {
            value = param.defaultValue
        }
        result.add(value)
        index = next
    }
    return result
}
