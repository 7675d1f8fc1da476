/*
 * Gathers static helpers for a media chooser's item details sheet, alongside the abstract result
 * contract that subclasses fill in. The Compose functions build the sheet UI: ItemDetailsContent
 * and ItemDetailsSheet call rememberItemTitle, rememberDetailsFlag and rememberDetailsState, which
 * launch loaders inside the composition and return state that the panels, tool grid and action
 * buttons then render. Next to them sit pure helpers for 32-bit pairs packed into longs (offsets,
 * sizes, text selections), small array edits, PCM channel mixing through a coefficient matrix,
 * sorting and summing media lists, and pointer transition tests. showThanksDialog is the one path
 * that goes through shared mutable state: it reads the activity held in activityRef and the
 * purchase preferences, clears those preferences, and queues a dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.torvino.VidTrim.EditActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply createIntent and parseResult, and synchronousResult returns null unless a
 * subclass overrides it. Every other member is static and is used without an instance.
 */
public abstract class SheetHelpers implements ModifierSource {
    public static StateCache stateCache;
    /**
     * Held weakly so a stored activity can still be collected. showThanksDialog treats an unset or
     * cleared reference as nothing to show.
     */
    public static WeakReference activityRef;
    public static boolean initialized;
    public static Field firstField;
    public static boolean firstFieldFetched;
    public static Class firstClass;
    public static boolean firstClassFetched;
    public static Field secondField;
    public static boolean secondFieldFetched;
    public static Field thirdField;
    public static boolean thirdFieldFetched;
    public static Class secondClass;
    public static final int sampleFlags;
    public static final ComposableLambda fadeInSpec;
    public static final ComposableLambda fadeOutSpec;
    public static final ComposableLambda scaleSpec;
    public static final ComposableLambda slideSpec;
    public static final ComposableLambda expandSpec;
    public static final ComposableLambda shrinkSpec;
    public static final DefaultHolder emptyLayoutInfo;
    public static final RegistryHolder defaultPainter;
    public static final FactoryProvider defaultHandler;

    static {
        sampleFlags = 0;
        // Each shared lambda and holder below is built once, at class load. Every composition then
        // reuses the same instance instead of allocating a new one per call.
        NodeLambda fadeInContent = new NodeLambda((byte) 16);
        fadeInSpec = new ComposableLambda(1541875304, false, fadeInContent);
        SpecLambda fadeOutContent = new SpecLambda((byte) 2);
        fadeOutSpec = new ComposableLambda(1934596487, false, fadeOutContent);
        SpecLambda scaleContent = new SpecLambda((byte) 3);
        scaleSpec = new ComposableLambda(-347390477, false, scaleContent);
        SpecLambda slideContent = new SpecLambda((byte) 4);
        slideSpec = new ComposableLambda(-1979510514, false, slideContent);
        NodeLambda expandContent = new NodeLambda((byte) 17);
        expandSpec = new ComposableLambda(-564337814, false, expandContent);
        SpecLambda shrinkContent = new SpecLambda((byte) 5);
        shrinkSpec = new ComposableLambda(195247416, false, shrinkContent);
        emptyLayoutInfo = new DefaultHolder((byte) 1);
        defaultPainter = new RegistryHolder((byte) 10);
        defaultHandler = new FactoryProvider((byte) 8);
    }

    // Reads one sample, optionally rescaling it to the 16-bit range of the output.
    public static float readSample(ByteBuffer buffer, boolean isShort, boolean toShortRange) {
        // With toShortRange the result is in short units. Shorts pass through unchanged; floats
        // are scaled by 32768 below zero and by 32767 above it, so -1.0 becomes -32768 and 1.0
        // becomes 32767, then clamped. Without toShortRange, shorts are divided by the same
        // asymmetric scale into -1..1 (-32768 gives -1.0, 32767 gives 1.0) and floats pass
        // through. Each call advances the buffer by two bytes for a short or four for a float.
        int positiveScale = 32767;
        if (toShortRange) {
            if (isShort) {
                return buffer.getShort();
            }
            float sample = buffer.getFloat();
            // Example: 0.5 becomes 16383.5. An out-of-range 1.2 would give 39320.4, which is
            // clamped to 32767.
            return AspectMath.clamp(sample * (sample < 0.0F ? 32768 : positiveScale), -32768.0F, 32767.0F);
        }
        if (isShort) {
            short sample = buffer.getShort();
            return (float) sample / (sample < 0 ? 32768 : positiveScale);
        }
        return buffer.getFloat();
    }

    /**
     * Splits the packed selection into its start and end, and returns the characters between them
     * from the current text.
     */
    public static final TextBuffer selectedText(TextValue textValue) {
        TextBuffer textBuffer = textValue.text;
        long selection = textValue.selection;
        return textBuffer.subSequence(PackedRange.start(selection), PackedRange.end(selection));
    }

    /**
     * Rejects NaN and the infinities through isNormal before any bits are read.
     */
    public static long doubleToMantissa(double value) {
        Assertions.require("not a normal value", isNormal(value));
        int exponent = Math.getExponent(value);
        // Keeps the 52 stored fraction bits of the raw IEEE 754 layout and drops the sign and
        // exponent, so -1.5 and 1.5 give the same result.
        long mantissa = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
        // Math.getExponent reports -1023 for zero and subnormals. These have no implicit leading
        // bit, so their fraction is doubled instead, and zero maps to 0.
        if (exponent == -1023) {
            return mantissa << 1;
        }
        // For normal values the implicit leading one at bit 52 is restored. 1.0 has fraction 0 and
        // yields 0x10000000000000; 1.5 has fraction 0x8000000000000 and yields 0x18000000000000.
        return mantissa | 0x10000000000000L;
    }

    /**
     * Returns up to count characters starting at the selection end, cut off at the text length.
     * Example: selection end 5, count 10 and text length 8 give target 15, clamped to 8, so
     * characters 5 to 8 come back.
     */
    public static final TextBuffer textAfter(TextValue textValue, int count) {
        TextBuffer textBuffer = textValue.text;
        TextBuffer fullText = textValue.text;
        long selection = textValue.selection;
        int end = PackedRange.end(selection);
        int selectionEnd = PackedRange.end(selection);
        // The XOR test flags signed overflow of selectionEnd + count. The sum's sign differs from
        // both operands only when the addition wrapped, for example end 10 with count
        // Integer.MAX_VALUE.
        int target = selectionEnd + count;
        // On int overflow the range runs to the end of the text.
        return textBuffer.subSequence(end, Math.min(((selectionEnd ^ target) & (count ^ target)) < 0
                ? fullText.content.length() : target, fullText.content.length()));
    }

    /**
     * Returns up to count characters ending at the selection start, clamped at index 0. Example:
     * start 3 and count 10 give target -7, which is raised to 0, so characters 0 to 3 come back.
     */
    public static final TextBuffer textBefore(TextValue textValue, int count) {
        TextBuffer textBuffer = textValue.text;
        long selection = textValue.selection;
        int start = PackedRange.start(selection);
        // This is the subtraction form of the overflow test. start - count wraps only when start
        // and count differ in sign and the result's sign then disagrees with start, which takes a
        // count near Integer.MIN_VALUE.
        int target = start - count;
        // On int overflow the range starts at the beginning of the text.
        return textBuffer.subSequence(Math.max(0, ((count ^ start) & (start ^ target)) < 0 ? 0 : target),
                PackedRange.start(selection));
    }

    /**
     * Arithmetic shift followed by a five-bit mask, so the result is always 0 to 31 whatever the
     * sign of value. For value 0x3E0 and shift 5 the result is 31.
     */
    public static final int getFiveBitField(int value, int shift) {
        return value >> shift & 0x1f;
    }

    public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
        // The result is always two slots longer than the input. The ArrayUtils calls copy the
        // source elements around index, and key and value are written last, so they end up at
        // index and index + 1 whatever the copies placed there. An index above array.length makes
        // the value write throw.
        Object[] result = new Object[array.length + 2];
        ArrayUtils.copyRange(0, index, 6, array, result);
        ArrayUtils.copyRangeTail(index + 2, index, array.length, array, result);
        result[index] = key;
        result[index + 1] = value;
        return result;
    }

    // Key codes DPAD_CENTER, ENTER, NUMPAD_ENTER and SPACE, packed into the high word.
    public static final boolean isMediaKey(KeyEvent keyEvent) {
        // The event is reduced to its packed key and compared against four fixed packed codes. Any
        // other key returns false.
        long key = KeyEventUtils.keyOf(keyEvent);
        return TextOps.keysEqual(key, 98784247808L) || TextOps.keysEqual(key, 283467841536L)
                || TextOps.keysEqual(key, 687194767360L) || TextOps.keysEqual(key, 266287972352L);
    }

    /**
     * True for every finite value, including zero and subnormals. Only NaN and the infinities
     * report exponent 1024 and fail.
     */
    public static boolean isNormal(double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Arrays shorter than 16 never match, and longer ones are judged on their first 16 entries
     * only. The comparison is exact, so an entry of 0.9999999 fails.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length < 16) {
            return false;
        }
        // Entries 0, 5, 10 and 15 form the diagonal of a 4x4 matrix in both row-major and
        // column-major order, so the test gives the same answer for either layout.
        return matrix[0] == 1.0F && matrix[1] == 0.0F && matrix[2] == 0.0F && matrix[3] == 0.0F && matrix[4] == 0.0F
                && matrix[5] == 1.0F && matrix[6] == 0.0F && matrix[7] == 0.0F && matrix[8] == 0.0F
                && matrix[9] == 0.0F && matrix[10] == 1.0F && matrix[11] == 0.0F && matrix[12] == 0.0F
                && matrix[13] == 0.0F && matrix[14] == 0.0F && matrix[15] == 1.0F;
    }

    public static final boolean isOutsideBounds(ItemBounds itemBounds, long size, long padding) {
        // Padding applies only when direction is 1. Any other direction scales the padding by 0,
        // and the test runs against the bare size.
        int paddingScale = itemBounds.direction == 1 ? 1 : 0;
        long offset = itemBounds.offset;
        // offset packs x as float bits in its high 32 bits and y in its low 32 bits, and padding
        // uses the same layout. size instead packs plain ints, width high and height low.
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (padding >> 32));
        float scale = paddingScale;
        float horizontal = paddingX * scale;
        float vertical = Float.intBitsToFloat((int) (padding & 0xffffffffL)) * scale;
        // The non-short-circuit | evaluates all four comparisons, and any one of them being true
        // means outside. Example: size 100 by 50, direction 1 and padding 10 by 5 put x -8 inside,
        // while x 111 or y 56 are outside.
        return x < -horizontal | x > (int) (size >> 32) + horizontal | y < -vertical
                | y > (int) (size & 0xffffffffL) + vertical;
    }

    /**
     * Mixes frameCount interleaved frames. Each output channel is the sum over input channels of
     * sample times bufferPool.matrix[source * outputCount + target], so the matrix holds
     * inputCount rows of outputCount coefficients. Both buffers advance by one frame per loop; the
     * input must hold at least frameCount frames and the output must have room for them.
     */
    public static void mixChannels(ByteBuffer input, BufferLayout inputLayout, ByteBuffer output,
            BufferLayout outputLayout, BufferPool bufferPool, int frameCount, boolean accumulate) {
        int outputCount = bufferPool.outputCount;
        int inputEncoding = inputLayout.encoding;
        boolean outputShort = true;
        // Encoding 2 is read and written as 16-bit shorts, and every other encoding is handled as
        // 32-bit floats.
        boolean inputShort = inputEncoding == 2;
        if (outputLayout.encoding != 2) {
            outputShort = false;
        }
        int inputCount = bufferPool.inputCount;
        float[] inputSamples = new float[inputCount];
        float[] outputSamples = new float[outputCount];
        for (int frame = 0; frame < frameCount; frame++) {
            // In accumulate mode the existing output frame is read first and the position is then
            // restored. The writes below therefore overwrite that same frame with the old content
            // plus the new mix.
            if (accumulate) {
                int position = output.position();
                for (int channel = 0; channel < outputCount; channel++) {
                    // The output is read in its own native units, raw shorts or raw floats,
                    // matching exactly how it is written back.
                    outputSamples[channel] = readSample(output, outputShort, outputShort);
                }
                ((Buffer) output).position(position);
            }
            for (int channel = 0; channel < inputCount; channel++) {
                // Input is converted into the output's units: floats go to short range when the
                // output is 16-bit, and shorts go to -1..1 when the output is float.
                inputSamples[channel] = readSample(input, inputShort, outputShort);
            }
            for (int target = 0; target < outputCount; target++) {
                for (int source = 0; source < inputCount; source++) {
                    // Example: one float input of 0.5 going into a short output reads as 16383.5.
                    // A coefficient of 0.5 gives 8191.75, which is written as 8191 after clamping
                    // and truncation.
                    float current = outputSamples[target];
                    float sample = inputSamples[source];
                    outputSamples[target] = bufferPool.matrix[source * outputCount + target] * sample + current;
                }
                if (outputShort) {
                    // Clamping before the cast keeps a sum of several loud channels from wrapping
                    // around when it exceeds the short range.
                    output.putShort((short) (int) AspectMath.clamp(outputSamples[target], -32768.0F, 32767.0F));
                } else {
                    output.putFloat(AspectMath.clamp(outputSamples[target], -1.0F, 1.0F));
                }
                // Resetting the slot keeps frames independent when accumulate is off. When
                // accumulate is on, the slot is refilled from the output buffer at the start of
                // the next frame.
                outputSamples[target] = 0.0F;
            }
        }
    }

    /**
     * Builds a media record from whichever diagnostics are available and then adds an error code,
     * a container format and a codec name on top of the base record.
     */
    public static MediaProperties toMediaInfo(String path, long sizeBytes, StreamInfo streamInfo, Throwable throwable,
            ExportFailure exportFailure, long ffmpegBitrate, boolean usedFallback, TrackInfo trackInfo) {
        // An FfmpegFailure takes precedence over any streamInfo. The record then carries only the
        // path, the size, the given ffmpeg bitrate, the engine name ffmpeg, and a flag of 2 when
        // the fallback was used or 0 otherwise.
        boolean ffmpeg = exportFailure instanceof FfmpegFailure;
        String noValue = null;
        MediaProperties base;
        if (ffmpeg) {
            base = new MediaProperties(path, sizeBytes, null, null, ffmpegBitrate, 0, 0, "ffmpeg",
                    Integer.valueOf(usedFallback ? 2 : 0), 3308);
        } else if (streamInfo == null) {
            base = new MediaProperties(path, sizeBytes, null, null, 0L, 0, 0, null, null, 4092);
        } else {
            Integer width = streamInfo.width;
            String codec = streamInfo.codec;
            long bitrate = streamInfo.bitrate;
            int channels = streamInfo.channels;
            int sampleRate = streamInfo.sampleRate;
            // The media3 engine name is recorded only when some failure other than FfmpegFailure
            // was passed.
            String engine = exportFailure != null ? "media3" : null;
            Integer decoderFlags = streamInfo.decoderFlags;
            base = new MediaProperties(path, sizeBytes, width, codec, bitrate, channels, sampleRate, engine,
                    decoderFlags, 3200);
        }
        // The throwable contributes only an error code, and a null throwable leaves that code
        // null.
        String errorCode = throwable != null ? ExportTelemetry.errorCodeOf(throwable) : null;
        String containerMime;
        String format;
        // The assignment inside the condition reads containerMime once. A missing trackInfo or a
        // missing mime leaves the format null.
        if (trackInfo != null && (containerMime = trackInfo.containerMime) != null) {
            format = StringNormalizer.containerToFormat(containerMime);
        } else {
            format = null;
        }
        String codecName = trackInfo != null ? trackInfo.codecName : noValue;
        // The final record copies every base field and adds the error code, format and codec name,
        // none of which the three branches above fill in.
        return new MediaProperties(base.path, base.sizeBytes, base.width, base.codec, base.bitrate, base.channels,
                base.sampleRate, errorCode, base.engine, base.engineFlags, format, codecName);
    }

    /**
     * Makes three passes over the list, so the list must be re-iterable and must not change
     * between passes. Example: one 10 s video and two photos give 1 video, 2 photos, 16000 ms and
     * the summed sizes.
     */
    public static MediaCounts summarizeItems(List list) {
        boolean empty = list.isEmpty();
        MediaKind photoKind = MediaKind.PHOTO;
        int photoCount = 0;
        if (!empty) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // The pre-increment plus sign check guards the photo count against int overflow.
                // The helper throws, and throw null marks the path as ending there.
                if (((MediaItem) iterator.next()).kind == photoKind && ++photoCount < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Every item that is not a photo is counted as a video, whatever its kind.
        int videoCount = list.size() - photoCount;
        Iterator durationIterator = list.iterator();
        long totalDuration = 0L;
        while (durationIterator.hasNext()) {
            MediaItem item = (MediaItem) durationIterator.next();
            // Photos count as three seconds each.
            totalDuration += item.kind == photoKind ? 3000L : item.durationMs;
        }
        Iterator sizeIterator = list.iterator();
        long totalSize = 0L;
        while (sizeIterator.hasNext()) {
            // Sizes are summed into a long, so many large files do not overflow an int total.
            totalSize += ((MediaItem) sizeIterator.next()).sizeBytes;
        }
        return new MediaCounts(videoCount, photoCount, totalDuration, totalSize);
    }

    /**
     * Computes offset minus size through PackedUtils.subtract. It returns 0 instead for an empty
     * item unless ignoreEmpty is set.
     */
    public static final long effectiveOffset(ItemBounds itemBounds, boolean ignoreEmpty) {
        long size = itemBounds.size;
        long delta = PackedUtils.subtract(itemBounds.offset, size);
        if (!ignoreEmpty && itemBounds.isEmpty()) {
            return 0L;
        }
        return delta;
    }

    /**
     * Returns a flag that reads false until the loader publishes a value. The loader is rebuilt
     * when shared, the context or mediaItem changes, and produceState restarts it for each new
     * item id.
     */
    public static final boolean rememberDetailsFlag(MediaItem mediaItem, boolean shared, Composer composer, int changed) {
        Context context = (Context) composer.consume(ContextLocals.LocalContext);
        Boolean initial = Boolean.FALSE;
        String id = mediaItem.id;
        // A parameter slot in changed is trusted when the caller already settled it. Slot value 32
        // for shared, or 4 for mediaItem, counts as changed outright, and the composer is asked
        // only when the slot XOR test leaves the answer open. The outer | operators are
        // non-short-circuit, so the context check always runs.
        boolean invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(shared) || (changed & 0x30) == 32)
                | composer.changedInstance(context)
                | ((changed & 0xe ^ 6) > 4 && composer.changedInstance(mediaItem) || (changed & 6) == 4);
        // This is the remember pattern used throughout the file. The stored object survives
        // recomposition and is replaced only when an input changed or when the slot still holds
        // EmptyHolder.EMPTY.
        Object loader = composer.rememberedValue();
        if (invalid || loader == EmptyHolder.EMPTY) {
            loader = new LoadDetailsCoroutine(shared, context, mediaItem, null);
            composer.updateRememberedValue(loader);
        }
        // produceState is keyed on id, so a different item restarts the loader under the new key.
        return (Boolean) Analytics2.produceState(initial, id, (SuspendFunction2) loader, composer, 6).getValue();
    }

    /**
     * Always starts from placeholder labels. Duration, size, resolution and format are filled from
     * the item and the optional width and height pair, and every other field is a dash. With
     * loadExtended, a remembered loader later swaps in full labels through labelsState; without
     * it, nothing is loaded.
     */
    public static final ContentState rememberDetailsState(MediaItem item, ClipPair clipPair, boolean loadExtended,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1533894355);
        Context context = (Context) composer.consume(ContextLocals.LocalContext);
        // The size formatter depends only on the context, so it is rebuilt when the context
        // instance changes.
        boolean contextChanged = composer.changedInstance(context);
        Object formatterValue = composer.rememberedValue();
        EmptyMarker empty = EmptyHolder.EMPTY;
        if (contextChanged || formatterValue == empty) {
            formatterValue = new SizeFormatter(context, (byte) 1);
            composer.updateRememberedValue(formatterValue);
        }
        ValueCallback sizeFormatter = (ValueCallback) formatterValue;
        long duration = item.durationMs;
        long size = item.sizeBytes;
        String id = item.id;
        Number positiveDuration = duration;
        Long positiveSize = null;
        // A duration of zero or less counts as unknown and shows a dash instead of formatted time.
        if (duration <= 0L) {
            positiveDuration = null;
        }
        String resolutionText = "-";
        String durationText = positiveDuration != null ? TimeFormat.formatDuration((int) positiveDuration.longValue()) : "-";
        String sizeText = (String) sizeFormatter.invoke(size);
        if (clipPair != null) {
            Object width = clipPair.first;
            Object height = clipPair.second;
            // Width and height are joined with a multiplication sign, for example 1920×1080. A
            // null pair leaves the dash in place.
            resolutionText = width + "\u00d7" + height;
        }
        String format = DetailsScreenKt.toUpperContainer(item.name);
        DetailLabels labels = new DetailLabels(durationText, sizeText, resolutionText, "-", "-", "-", "-", "-", "-", format);
        String source = item.cloudSource;
        // Cloud progress is never offered for photos or for items without a cloud source.
        if (source == null || item.kind == MediaKind.PHOTO) {
            source = null;
        }
        ProgressDefaults idle = ProgressDefaults.DEFAULT;
        long unknownSize = -1L;
        // Short path: placeholder labels, plus progress only when there is a cloud source, with
        // two remembered callbacks and no loading.
        if (!loadExtended) {
            composer.startReplaceGroup(-2089083216);
            ProgressInfo progress;
            if (source != null) {
                Long boxedSize = size;
                // Zero or negative sizes are passed on as -1. A 0-byte item therefore reports size
                // -1 to the progress record.
                if (size > 0L) {
                    positiveSize = boxedSize;
                }
                long knownSize = positiveSize != null ? positiveSize.longValue() : unknownSize;
                progress = new ProgressInfo(source, knownSize, idle);
            } else {
                progress = null;
            }
            Object retryValue = composer.rememberedValue();
            if (retryValue == empty) {
                retryValue = new DefaultValueSupplier((byte) 26);
                composer.updateRememberedValue(retryValue);
            }
            CancelCheck retry = (CancelCheck) retryValue;
            Object cancelValue = composer.rememberedValue();
            if (cancelValue == empty) {
                cancelValue = new DefaultValueSupplier((byte) 27);
                composer.updateRememberedValue(cancelValue);
            }
            CancelCheck cancel = (CancelCheck) cancelValue;
            ContentState state = new ContentState(labels, progress, retry, cancel);
            // The two ends close this replace group and then the outer group opened at the top.
            // The extended path ends its own replace group at once and closes the outer group at
            // the very end.
            composer.end(false);
            composer.end(false);
            return state;
        }
        // This empty group takes the place of the short path's group, so switching loadExtended
        // moves between two differently keyed groups instead of reading the other path's
        // remembered slots.
        composer.startReplaceGroup(-2088955403);
        composer.end(false);
        // The labels, progress and job holders are each recreated whenever id changes, built from
        // null, idle and null. A new item therefore never starts with the previous item's loaded
        // details or progress.
        boolean idChanged = composer.changed(id);
        Object labelsValue = composer.rememberedValue();
        if (idChanged || labelsValue == empty) {
            labelsValue = androidx.compose.runtime.e.h(null);
            composer.updateRememberedValue(labelsValue);
        }
        StateHolder2 labelsState = (StateHolder2) labelsValue;
        boolean idChanged2 = composer.changed(id);
        Object progressValue = composer.rememberedValue();
        if (idChanged2 || progressValue == empty) {
            progressValue = androidx.compose.runtime.e.h(idle);
            composer.updateRememberedValue(progressValue);
        }
        StateHolder2 progressState = (StateHolder2) progressValue;
        boolean idChanged3 = composer.changed(id);
        Object jobValue = composer.rememberedValue();
        if (idChanged3 || jobValue == empty) {
            jobValue = androidx.compose.runtime.e.h(null);
            composer.updateRememberedValue(jobValue);
        }
        StateHolder2 jobState = (StateHolder2) jobValue;
        Object scopeValue = composer.rememberedValue();
        if (scopeValue == empty) {
            // The coroutine scope is remembered once for this call site and is later handed to the
            // retry callback.
            scopeValue = Effects.rememberScope(composer);
            composer.updateRememberedValue(scopeValue);
        }
        ComposeScopeHolder scope = (ComposeScopeHolder) scopeValue;
        // itemBits decides whether the item counts as changed, using the same slot test as
        // elsewhere. Slot value 4 means changed outright; otherwise the composer is asked only
        // when the caller left the slot open.
        int itemBits = changed & 0xe ^ 6;
        boolean itemChanged;
        if ((itemBits <= 4 || !composer.changedInstance(item)) && (changed & 6) != 4) {
            itemChanged = false;
        } else {
            itemChanged = true;
        }
        boolean loadInvalid = itemChanged | composer.changed(source) | composer.changedInstance(context)
                | composer.changed(labelsState) | composer.changed(sizeFormatter);
        Object loadValue = composer.rememberedValue();
        if (loadInvalid || loadValue == empty) {
            // The loader receives labelsState and fills it when details arrive. launchedEffect is
            // keyed on id, so a new item cancels the running loader and starts a fresh one.
            loadValue = new LoadThumbnailCoroutine(item, source, context, sizeFormatter, labelsState, null, (byte) 5);
            composer.updateRememberedValue(loadValue);
        }
        Effects.launchedEffect((SuspendFunction2) loadValue, composer, id);
        boolean cancelInvalid = composer.changed(jobState) | composer.changed(progressState);
        Object cancelValue = composer.rememberedValue();
        boolean yes;
        if (!cancelInvalid && cancelValue != empty) {
            yes = true;
        } else {
            yes = true;
            // Cancel works only on the job and progress holders, so it is rebuilt only when those
            // holder objects change.
            cancelValue = new SyncCallback(jobState, progressState, (byte) 1);
            composer.updateRememberedValue(cancelValue);
        }
        CancelCheck cancel = (CancelCheck) cancelValue;
        boolean retryInvalid = composer.changed(jobState) | composer.changed(progressState)
                | ((itemBits <= 4 || !composer.changedInstance(item)) && (changed & 6) != 4 ? false : yes)
                | composer.changedInstance(scope) | composer.changedInstance(context) | composer.changed(labelsState)
                | composer.changed(sizeFormatter);
        Object retryValue = composer.rememberedValue();
        if (retryInvalid || retryValue == empty) {
            // Retry is built from the same inputs as the loader, plus the scope and the job and
            // progress holders. It is rebuilt whenever any of these changes.
            retryValue = new ValueUpdater(item, scope, jobState, progressState, context, sizeFormatter, labelsState);
            composer.updateRememberedValue(retryValue);
        }
        CancelCheck retry = (CancelCheck) retryValue;
        DetailLabels loaded = (DetailLabels) labelsState.getValue();
        // Loaded labels replace the placeholders as soon as labelsState is non-null.
        DetailLabels shownLabels = loaded == null ? labels : loaded;
        ProgressInfo progress;
        // Progress appears only while details are still missing and a cloud source exists. Once
        // the labels load, progress becomes null.
        if (loaded == null && source != null) {
            Long boxedSize = size;
            if (size > 0L) {
                positiveSize = boxedSize;
            }
            long knownSize = positiveSize != null ? positiveSize.longValue() : unknownSize;
            ProgressState currentProgress = (ProgressState) progressState.getValue();
            progress = new ProgressInfo(source, knownSize, currentProgress);
        } else {
            progress = null;
        }
        ContentState state = new ContentState(shownLabels, progress, retry, cancel);
        composer.end(false);
        return state;
    }

    /**
     * Produces a pair that starts as null and is set by the loader; callers pass it to
     * rememberDetailsState as the width and height pair. The loader is rebuilt when the item or
     * context changes and is restarted for each id.
     */
    public static final ClipPair rememberItemTitle(MediaItem item, Composer composer, int changed) {
        Context context = (Context) composer.consume(ContextLocals.LocalContext);
        String id = item.id;
        boolean invalid = ((changed & 0xe ^ 6) > 4 && composer.changedInstance(item) || (changed & 6) == 4)
                | composer.changedInstance(context);
        Object loader = composer.rememberedValue();
        if (invalid || loader == EmptyHolder.EMPTY) {
            loader = new LoadTitleCoroutine(item, context, null, (byte) 19);
            composer.updateRememberedValue(loader);
        }
        return (ClipPair) Analytics2.produceState(null, id, (SuspendFunction2) loader, composer, 6).getValue();
    }

    public static final Object[] removeTwo(Object[] objectArray, int n) {
        // Drops the two slots at n and n + 1, so the result is two elements shorter. An input with
        // fewer than two elements makes the allocation throw NegativeArraySizeException.
        Object[] objectArray2 = new Object[objectArray.length - 2];
        ArrayUtils.copyRange(0, n, 6, objectArray, objectArray2);
        ArrayUtils.copyRangeTail(n, n + 2, objectArray.length, objectArray, objectArray2);
        return objectArray2;
    }

    public static final Object[] removeAt(Object[] objectArray, int n) {
        // Drops the single slot at n. An empty input makes the new length -1, and the allocation
        // throws.
        Object[] objectArray2 = new Object[objectArray.length - 1];
        ArrayUtils.copyRange(0, n, 6, objectArray, objectArray2);
        ArrayUtils.copyRangeTail(n, n + 1, objectArray.length, objectArray, objectArray2);
        return objectArray2;
    }

    /**
     * Sends one analytics event with two parameters: the action string, and entry set to the
     * lower-cased source name, which is shared when bl is true and library otherwise.
     */
    public static final void logSheetAction(Context context, String string, boolean bl) {
        ClipPair action = new ClipPair("action", string);
        ShareSource source = bl ? ShareSource.SHARED : ShareSource.LIBRARY;
        ClipPair[] params = new ClipPair[2];
        params[0] = action;
        // Locale.ROOT keeps the lower-casing stable under default locales with special case rules,
        // such as Turkish dotted i.
        String entry = source.name().toLowerCase(Locale.ROOT);
        params[1] = new ClipPair("entry", entry);
        Analytics2.logEvent(context, "vidtrim_sheet_action", params);
    }

    public static final IntRect toRoundedRect(TextBox textBox) {
        // Math.round rounds halves upward, so 1.5 becomes 2 and -1.5 becomes -1.
        return new IntRect(Math.round(textBox.left), Math.round(textBox.top), Math.round(textBox.right),
                Math.round(textBox.bottom));
    }

    /**
     * EDIT_TIMELINE reports make_video when bl is set and edit_timeline otherwise. Every other
     * action reports its lower-cased enum name.
     */
    public static final String actionName(ClipAction clipAction, boolean bl) {
        switch (clipAction) {
            case EDIT_TIMELINE:
                if (bl) {
                    return "make_video";
                }
                return "edit_timeline";
            default:
                {
                    String name = clipAction.name().toLowerCase(Locale.ROOT);
                    return name;
                }
        }
    }

    /**
     * Renders the fixed details panel for one item: a header row with a heading and a close
     * button, then a scrolling body holding the preview header and the details panel. Details are
     * always requested with loadExtended true.
     */
    public static final void ItemDetailsSheet(MediaItem item, ItemSelection selection, boolean busy,
            CancelCheck onClose, ValueCallback onOpen, ValueCallback onAction, CancelCheck onPlay,
            MediaOperation modifier, Composer composer, int changed) {
        String id = item.id;
        composer.startRestartGroup(1084011780);
        // dirty gives each parameter a three-bit slot starting at bit 1. On top of the caller's
        // bits it adds 4, shifted into the slot, for changed or 2 for unchanged. item is slot 0,
        // selection is slot 1 (32 or 16), and so on up to modifier in slot 7 (8388608 or 4194304).
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(selection) ? 32 : 16)
                | (composer.changed(busy) ? 256 : 128) | (composer.changedInstance(onClose) ? 2048 : 1024)
                | (composer.changedInstance(onOpen) ? 16384 : 8192) | (composer.changedInstance(onAction) ? 131072 : 65536)
                | (composer.changedInstance(onPlay) ? 1048576 : 524288) | (composer.changed(modifier) ? 8388608 : 4194304);
        // 0x492493 selects bit 0 plus the unchanged bit of all eight slots. The comparison is
        // false only when every slot reads unchanged and bit 0 is clear; in that case the else
        // branch skips to the group end.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            Context context = (Context) composer.consume(ContextLocals.LocalContext);
            boolean photo;
            if (item.kind == MediaKind.PHOTO) {
                photo = true;
            } else {
                photo = false;
            }
            int itemBits = dirty & 0xe;
            // The width and height pair from rememberItemTitle feeds the resolution label.
            // itemBits forwards item's slot so the helpers can reuse the caller's answer instead
            // of asking again.
            ContentState details = rememberDetailsState(item, rememberItemTitle(item, composer, itemBits), true,
                    composer, 0x180 | itemBits);
            DetailLabels labels = (DetailLabels) details.first;
            Uri uri = Uri.parse(id);
            PreviewSource loadedPreview = TitleUtils.rememberPreview(uri, false, composer, 2);
            // A preview is offered only when a play action exists, or when the preview is a
            // FailedSource.
            PreviewSource preview = loadedPreview != null && (onPlay != null || loadedPreview instanceof FailedSource)
                    ? loadedPreview : null;
            // The panel's enabling flag needs the loaded details flag to be true and the sheet not
            // to be busy. busy is also passed on separately.
            ItemDetailsPanel panel = new ItemDetailsPanel(item.name, item.frameInfo, labels,
                    rememberDetailsFlag(item, false, composer, itemBits | 0x30) && !busy, busy, photo,
                    (ProgressInfo) details.second);
            String description = StringResources.format(com.torvino.VidTrim.R.string.details_of,
                    new Object[]{item.displayName(null)}, composer);
            Object focusValue = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (focusValue == empty) {
                // The focus object is remembered once. The coroutine built from it is relaunched
                // whenever the item id changes.
                focusValue = new ScrollState2();
                composer.updateRememberedValue(focusValue);
            }
            ScrollState2 focus = (ScrollState2) focusValue;
            Object requestValue = composer.rememberedValue();
            if (requestValue == empty) {
                requestValue = new RequestFocusCoroutine(focus, null, (byte) 15);
                composer.updateRememberedValue(requestValue);
            }
            Effects.launchedEffect((SuspendFunction2) requestValue, composer, id);
            boolean descriptionChanged = composer.changed(description);
            Object semanticsValue = composer.rememberedValue();
            if (descriptionChanged || semanticsValue == empty) {
                // The accessibility description lambda is rebuilt only when its formatted text
                // changes.
                semanticsValue = new DescriptionLambda(description, (byte) 13);
                composer.updateRememberedValue(semanticsValue);
            }
            MediaOperation panelModifier = TestTags.withTestTag(
                    PointerModifiers.semantics(modifier, false, (ValueCallback) semanticsValue), "chooser.details.panel");
            LinearArrangement top = Arrangements.top;
            HorizontalAlign start = Alignments.startAlign;
            ColumnPolicy column = Columns.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            MediaOperation materialized = Analytics2.materializeModifier(composer, panelModifier);
            UiNodes.companion.getClass();
            // Each layout node follows one pattern: open a reusable node, create it on first
            // composition or reuse it afterwards, then update the measure policy, locals, key hash
            // and modifier. The matching end(true) closes the node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeLambda setPolicy = LayoutKey.setMeasurePolicy;
            Converters.update(setPolicy, composer, column);
            NodeLambda setLocals = LayoutKey.setLocalMap;
            Converters.update(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeLambda setHash = LayoutKey.setKeyHash;
            Converters.update(setHash, composer, hashValue);
            Converters.markUpdated(composer);
            NodeLambda setModifier = LayoutKey.setModifier;
            Converters.update(setModifier, composer, materialized);
            EmptyModifier base = EmptyModifier.INSTANCE;
            MediaOperation headerModifier = Paddings.padding(ClipModifiers.fillWidth(base, 1.0F), 16.0F, 4.0F, 4.0F,
                    0.0F, 8);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy row = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap headerLocals = composer.currentLocalMap();
            MediaOperation headerMaterialized = Analytics2.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.update(setPolicy, composer, row);
            Converters.update(setLocals, composer, headerLocals);
            HashUtils.updateHash(headerHash, composer, setHash, composer);
            Converters.update(setModifier, composer, headerMaterialized);
            String heading = StringResources.get(com.torvino.VidTrim.R.string.details, composer);
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ThemeLocal theme = ThemeKeys.local;
            TextStyle headingStyle = ((ThemeHolder) composer.consume(theme)).typography.title;
            TextBuilder.Text(heading, weight, ((ThemeHolder) composer.consume(theme)).colors.secondaryText, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131064);
            // dirty >> 9 & 0xe moves onClose's slot from bits 10–12 down to slot 0 for
            // CloseButton, so a changed onClose (2048) arrives as 4. The button also carries the
            // focus requester that the id-keyed coroutine targets.
            IconButtons.CloseButton(onClose, Arrangements.focusRequester(base, focus), false, null, null,
                    HeadingUtils.closeContent, composer, dirty >> 9 & 0xe | 0x180000, 60);
            composer.end(true);
            // The body takes the remaining height through weight 1, scrolls vertically, and spaces
            // its children 16 apart.
            MediaOperation bodyModifier = Paddings.padding(ScrollModifiers.verticalScroll(new LayoutWeight(1.0F, true),
                    ScrollModifiers.rememberScroll(composer), true), 16.0F, 0.0F, 16.0F, 16.0F, 2);
            ColumnPolicy bodyColumn = Columns.measurePolicy(
                    new SpacedArrangement(16.0F, true, new SupportLambda((byte) 10)), start, composer, 6);
            int bodyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap bodyLocals = composer.currentLocalMap();
            MediaOperation bodyMaterialized = Analytics2.materializeModifier(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.update(setPolicy, composer, bodyColumn);
            Converters.update(setLocals, composer, bodyLocals);
            HashUtils.updateHash(bodyHash, composer, setHash, composer);
            Converters.update(setModifier, composer, bodyMaterialized);
            FrameInfo frame = item.frameInfo;
            String durationText = labels.durationText;
            int actionBits = dirty & 0x70000;
            // onAction's slot sits at bits 16 to 18. A value of 131072 there means the caller
            // reported a new callback, so the header click wrapper is rebuilt.
            int actionChanged = actionBits == 131072 ? 1 : 0;
            Object headerClick = composer.rememberedValue();
            if (actionChanged != 0 || headerClick == empty) {
                headerClick = new ValueHandler2(onAction, (byte) 8);
                composer.updateRememberedValue(headerClick);
            }
            DetailsScreenKt.PreviewHeader(frame, photo, durationText, (CancelCheck) headerClick, null,
                    HeadingUtils.composableLambda(-1804636457, new HeaderContent(item, selection, (byte) 8), composer),
                    composer, 196608);
            // (dirty & 0xe000) == 16384 is the same test for onOpen in slot 4.
            boolean openInvalid = composer.changedInstance(context) | composer.changedInstance(details)
                    | (dirty & 0xe000) == 16384;
            Object openValue = composer.rememberedValue();
            if (openInvalid || openValue == empty) {
                openValue = new OpenAction(context, details, onOpen, (byte) 21);
                composer.updateRememberedValue(openValue);
            }
            ValueCallback openCallback = (ValueCallback) openValue;
            boolean actionInvalid = composer.changedInstance(context) | composer.changed(photo)
                    | composer.changedInstance(details) | actionBits == 131072;
            Object actionValue = composer.rememberedValue();
            if (actionInvalid || actionValue == empty) {
                ItemActionCallback actionHandler = new ItemActionCallback(context, photo, details, onAction, (byte) 0);
                composer.updateRememberedValue(actionHandler);
                actionValue = actionHandler;
            }
            ValueCallback actionCallback = (ValueCallback) actionValue;
            CancelCheck playCallback;
            // A null onPlay is replaced by a remembered DefaultValueSupplier callback. Each branch
            // has its own replace group, so switching between them never reuses the other branch's
            // remembered slot.
            if (onPlay == null) {
                composer.startReplaceGroup(-644863960);
                Object noop = composer.rememberedValue();
                if (noop == empty) {
                    noop = new DefaultValueSupplier((byte) 28);
                    composer.updateRememberedValue(noop);
                }
                playCallback = (CancelCheck) noop;
                composer.end(false);
            } else {
                composer.startReplaceGroup(1364670886);
                composer.end(false);
                playCallback = onPlay;
            }
            DetailsScreenKt.DetailsPanel(panel, openCallback, actionCallback, preview, playCallback, null,
                    (CancelCheck) details.third, (CancelCheck) details.fourth, false, false,
                    HeadingUtils.composableLambda(-292056905, new FooterContent(item, (byte) 1), composer), composer, 0);
            // These two ends close the body column and then the outer column, in that order.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this call can be recomposed on its own. The block re-invokes it
        // with the original arguments and changed bits.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemDetailsBlock(item, selection, busy, onClose, onOpen, onAction, onPlay, modifier, changed);
        }
    }

    public static void showThanksDialog(boolean showRestoredNotice) {
        // Nothing happens without a live activity whose fragment state is not yet saved and which
        // is not finishing, because a fragment transaction cannot be committed after state is
        // saved.
        Reference reference = activityRef;
        if (reference != null) {
            BaseActivity activity = (BaseActivity) reference.get();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (!fragmentManager.isStateSaved() && !activity.isFinishing()) {
                    DeviceFormat companion = PurchaseStore.companion;
                    PurchaseStore purchaseStore = DeviceFormat.from(activity);
                    SharedPreferences prefs = purchaseStore.prefs;
                    // thanks_due marks a pending thank-you. The stored origin action is matched by
                    // enum name against ThanksKind.ALL_KINDS, and a missing or unknown name falls
                    // back to CONTINUE.
                    boolean thanksDue = prefs.getBoolean("thanks_due", false);
                    ThanksKind fallback = ThanksKind.CONTINUE;
                    Triplet origin = null;
                    if (thanksDue) {
                        Iterator iterator = ThanksKind.ALL_KINDS.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!ObjectUtils.areEqual(((ThanksKind) match).name(),
                                prefs.getString("purchase_origin_action", null)));
                        ThanksKind kind = (ThanksKind) match;
                        String value;
                        String label;
                        // A missing value or label becomes an empty string, so the dialog
                        // arguments never hold null.
                        origin = new Triplet(kind == null ? fallback : kind,
                                (value = prefs.getString("purchase_origin_value", null)) == null ? "" : value,
                                (label = prefs.getString("purchase_origin_label", null)) == null ? "" : label);
                        // The pending flag and the origin keys are cleared with a synchronous
                        // commit before the dialog is queued. A second call therefore finds
                        // nothing due and does not show the dialog again.
                        prefs.edit().putBoolean("thanks_due", false).remove("purchase_origin_action")
                                .remove("purchase_origin_value").remove("purchase_origin_label").commit();
                    }
                    if (origin != null) {
                        // Only the editor screen reports where the purchase started.
                        if (!(activity instanceof EditActivity)) {
                            origin = new Triplet(fallback, "", "");
                        }
                        ThanksDialog thanksDialog = new ThanksDialog();
                        ClipPair[] args = new ClipPair[3];
                        String action = ((ThanksKind) origin.first).name();
                        args[0] = new ClipPair("action", action);
                        String value = (String) origin.second;
                        args[1] = new ClipPair("value", value);
                        String label = (String) origin.third;
                        args[2] = new ClipPair("label", label);
                        thanksDialog.setArguments(MapUtils.bundleOf(args));
                        thanksDialog.K0 = false;
                        thanksDialog.L0 = true;
                        FragmentTx transaction = new FragmentTx(fragmentManager);
                        transaction.reorderingAllowed = true;
                        transaction.doAddOp(0, thanksDialog, "proThanksDialog");
                        // A transaction already marked for the back stack is reported as an
                        // illegal state and the method returns. That return also skips the
                        // restored notice below.
                        if (transaction.addToBackStack) {
                            Logger2.illegalState("This transaction is already being added to the back stack");
                            return;
                        }
                        transaction.manager.enqueueAction(transaction, false);
                    }
                    // The restored notice needs both the caller's request and the stored flag. It
                    // is posted to run 500 ms later on the activity's content view.
                    if (showRestoredNotice && prefs.getBoolean("restored_notice_due", false)) {
                        View content = activity.findViewById(android.R.id.content);
                        content.postDelayed(new ShowNoticeRunnable(activity, purchaseStore, content, (byte) 12), 500L);
                    }
                }
            }
        }
    }

    /**
     * Draws a full-width outlined button tagged for the EDIT action. Its content lambda depends on
     * bl, and it optionally carries the initial focus.
     */
    public static final void EditActionButton(boolean bl, ScrollState2 focus, ValueCallback onAction, Composer composer,
            int n) {
        composer.startRestartGroup(-1021307938);
        int dirty;
        // Unlike ItemDetailsSheet, each slot here is computed only when the caller left it at
        // zero; a non-zero caller slot is trusted as it is.
        if ((n & 6) == 0) {
            dirty = (composer.changed(bl) ? 4 : 2) | n;
        } else {
            dirty = n;
        }
        if ((n & 0x30) == 0) {
            dirty |= composer.changed(focus) ? 32 : 16;
        }
        if ((n & 0x180) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        int zero = 0;
        // 0x93 selects bit 0 plus the unchanged bits of the three slots, and 146 is that same
        // pattern without bit 0.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // (dirty & 0x380) == 256 means onAction's slot reports a change, which forces a new
            // click wrapper.
            int actionChanged = (dirty & 0x380) == 256 ? 1 : zero;
            Object clickValue = composer.rememberedValue();
            if (actionChanged != 0 || clickValue == EmptyHolder.EMPTY) {
                clickValue = new ValueHandler2(onAction, (byte) 10);
                composer.updateRememberedValue(clickValue);
            }
            CancelCheck onClick = (CancelCheck) clickValue;
            MediaOperation base = EmptyModifier.INSTANCE;
            // The button is full width and at least 64 tall, with a test tag. The focus requester
            // is chained on only when bl is set and a focus object was given.
            MediaOperation buttonModifier = TestTags.withTestTag(
                    ClipModifiers.minHeight(ClipModifiers.fillWidth(base, 1.0F), 64.0F, 0.0F, 2),
                    "chooser.sheet.action:EDIT")
                    .then(bl && focus != null ? Arrangements.focusRequester(base, focus) : base);
            ThemeLocal theme = ThemeKeys.local;
            TitleUtils.FilledButton(onClick, buttonModifier, false, ((ThemeHolder) composer.consume(theme)).shapes.medium,
                    null, TextOps.border(1.0F, ((ThemeHolder) composer.consume(theme)).colors.outline), null,
                    HeadingUtils.composableLambda(996844112, new ActionClickHelper((byte) 2, bl), composer), composer,
                    805306368, 436);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ButtonBlock(bl, focus, onAction, n);
        }
    }

    /**
     * Splits items by whether keyOf gives a positive long. The positive group is sorted with one
     * of two comparators chosen by reverse, and the rest are appended in their input order.
     * Example: keys 5, 0 and 2 give the items with 5 and 2 sorted, followed by the item with 0.
     */
    public static final ArrayList sortByPredicate(List list, SortSpec sortSpec, ValueCallback keyOf) {
        ArrayList known = new ArrayList<>();
        ArrayList unknown = new ArrayList<>();
        for (Object entry : list) {
            if (((Number) keyOf.invoke((MediaItem) entry)).longValue() > 0L) {
                known.add(entry);
                continue;
            }
            unknown.add(entry);
        }
        // Items without a positive key always go last.
        return CollectionUtils.plus(sortSpec.reverse ? CollectionUtils.sortedWith(known, new ByKeyComparator(keyOf, (byte) 0))
                : CollectionUtils.sortedWith(known, new ByKeyComparator(keyOf, (byte) 1)), unknown);
    }

    public static final void ToolsBar(CancelCheck onDismiss, ValueCallback onSelect, boolean bl, boolean bl2,
            ComposableLambda firstSlot, ComposableLambda secondSlot, ComposableLambda thirdSlot,
            ComposableLambda fourthSlot, ComposableLambda fifthSlot, ComposableLambda sixthSlot,
            ComposableLambda seventhSlot, ComposableLambda eighthSlot, ComposableLambda ninthSlot,
            ComposableLambda tenthSlot, ComposableLambda eleventhSlot, Composer composer, int n) {
        composer.startRestartGroup(-1156078231);
        // Only the two callbacks and the two flags enter dirty, in slots 0 to 3.
        int dirty = n | (composer.changedInstance(onDismiss) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16)
                | (composer.changed(bl) ? 256 : 128) | (composer.changed(bl2) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            List slots = UiHelpers.listOf(new SuspendFunction2[]{firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot,
                    sixthSlot, seventhSlot, eighthSlot, ninthSlot, tenthSlot, eleventhSlot});
            MediaOperation modifier = InsetModifiers.padding(EmptyModifier.INSTANCE);
            // The measure policy holder is rebuilt when any of the four tracked slots reports a
            // change, meaning 4, 32, 256 or 2048 within its own slot.
            int policyChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object policyValue = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (policyChanged != 0 || policyValue == empty) {
                policyValue = new MeasurePolicyHolder(onDismiss, bl, onSelect, bl2);
                composer.updateRememberedValue(policyValue);
            }
            LayoutPolicySource policySource = (LayoutPolicySource) policyValue;
            // The eleven slot lambdas are merged into one content lambda that is emitted inside
            // the node below.
            ComposableLambda content = ObjectUtils.combine(slots);
            boolean sourceChanged = composer.changed(policySource);
            Object layoutValue = composer.rememberedValue();
            if (sourceChanged || layoutValue == empty) {
                // The layout policy wraps the holder and is rebuilt only when the holder instance
                // changes, so unchanged inputs keep the same policy object.
                layoutValue = new ProviderMeasurePolicy(policySource);
                composer.updateRememberedValue(layoutValue);
            }
            LayoutPolicy policy = (LayoutPolicy) layoutValue;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            MediaOperation materialized = Analytics2.materializeModifier(composer, modifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            Converters.update(LayoutKey.setMeasurePolicy, composer, policy);
            Converters.update(LayoutKey.setLocalMap, composer, locals);
            Integer hashValue = keyHash;
            Converters.update(LayoutKey.setKeyHash, composer, hashValue);
            Converters.markUpdated(composer);
            Converters.update(LayoutKey.setModifier, composer, materialized);
            HashUtils.renderContent(0, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolsBarBlock(onDismiss, onSelect, bl, bl2, firstSlot, secondSlot, thirdSlot, fourthSlot,
                    fifthSlot, sixthSlot, seventhSlot, eighthSlot, ninthSlot, tenthSlot, eleventhSlot, n);
        }
    }

    public static List sortItems(List list, SortSpec sortSpec) {
        // The key cache is created on each call, so cached keys never outlive a single sort.
        SortKeyCache keyCache = new SortKeyCache();
        boolean reverse = sortSpec.reverse;
        int ordinal = sortSpec.key.ordinal();
        // Ordinal 0 keeps the input order and returns a GroupList wrapper when reverse is set.
        // Ordinals 1 and 2 go through sortByPredicate with two different key lambdas. Ordinal 3
        // sorts with the cached comparator, reversed when asked, and any other ordinal reaches
        // noWhenBranch.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        Comparator comparator = new CachedKeyComparator(keyCache, (byte) 0);
                        if (reverse) {
                            comparator = comparator.reversed();
                        }
                        return CollectionUtils.sortedWith(list, comparator);
                    }
                    Errors.noWhenBranch();
                    return null;
                }
                return sortByPredicate(list, sortSpec, new SortKeyLambda((byte) 22));
            }
            return sortByPredicate(list, sortSpec, new SortKeyLambda((byte) 21));
        }
        if (reverse) {
            return new GroupList(list);
        }
        // Without reverse, the caller's list object itself is returned, not a copy.
        return list;
    }

    /**
     * Appends one element that carries the state, both callbacks and the config. The existing
     * modifier chain stays in front of it.
     */
    public static final MediaOperation applyClickable(MediaOperation modifier, GestureState state, ValueCallback onChange,
            GestureConfig config, ValueCallback onEnd) {
        return modifier.then(new ClickableModifierHelper(state, onChange, config, onEnd));
    }

    public static final void ProgressLabel(int n, CancelCheck progress, Composer composer, String string) {
        composer.startRestartGroup(-1162590695);
        boolean textChanged = composer.changed(string);
        int collapsedLines = 2;
        int dirty = (textChanged ? 4 : 2) | n | (composer.changedInstance(progress) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The fraction is read from the callback during composition. Example: 0.25 allows two
            // lines and a style a quarter of the way from body to title, while 0.5 and above lift
            // the line limit.
            float fraction = ((Number) progress.invoke()).floatValue();
            MediaOperation modifier = EmptyModifier.INSTANCE;
            // At exactly 1.0 an extra semantics block is attached. The two branches use different
            // group keys, so the remembered lambda lives only in the full-progress group.
            if (fraction == 1.0F) {
                composer.startReplaceGroup(-558156592);
                Object semanticsValue = composer.rememberedValue();
                if (semanticsValue == EmptyHolder.EMPTY) {
                    semanticsValue = new SemanticsLambda((byte) 18);
                    composer.updateRememberedValue(semanticsValue);
                }
                modifier = PointerModifiers.semantics(modifier, false, (ValueCallback) semanticsValue);
            } else {
                composer.startReplaceGroup(-558155679);
            }
            composer.end(false);
            // Below half progress the text is limited to two lines.
            TextBuilder.Text(string, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 2, false,
                    !(fraction < 0.5F) ? Integer.MAX_VALUE : collapsedLines, 0,
                    StyleMath.lerp(((ThemeHolder) composer.consume(ThemeKeys.local)).typography.body,
                            DetailsScreenKt.titleStyle, fraction),
                    composer, dirty & 0xe, 384, 110588);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressLabelBlock(string, progress, n, (byte) 1);
        }
    }

    public static final TextBox intersectRect(TextBox textBox, Rect1 source, Rect1 target) {
        // Both layouts must be attached, or TextBox.EMPTY comes back. The box's top-left corner is
        // mapped from source to the root and then into target's coordinates, and the box keeps its
        // size.
        if (source.isAttached() && target.isAttached()) {
            long topLeft = textBox.topLeft();
            return SheetMath.rectOf(target.fromRoot(TitleUtils.rootOf(source).toRoot(topLeft)), textBox.size());
        }
        return TextBox.EMPTY;
    }

    public static final IntRect toRect(long l, long l2) {
        // l packs left and top, and l2 packs width and height, each as high and low 32-bit ints.
        // Right is left plus width and bottom is top plus height. Example: l = (10, 20) and l2 =
        // (30, 40) give 10, 20, 40, 60.
        int left;
        int top;
        return new IntRect(left = (int) (l >> 32), top = (int) (l & 0xffffffffL), (int) (l2 >> 32) + left,
                (int) (l2 & 0xffffffffL) + top);
    }

    public static int nextIndex(int n) {
        // Advances 0 through 12 by one, so 12 gives 13. 13 and every other value, negatives
        // included, give 0.
        switch (n) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            default:
                return 0;
        }
    }

    /**
     * Builds the bottom-sheet version of the details view. It combines a saveable expanded flag
     * per id, a sheet state, four derived sheet states, the loaded details and the preview, and
     * passes all of them to SheetScaffold.Sheet through header, footer and body lambdas.
     */
    public static final void ItemDetailsContent(MediaItem item, ItemSelection selection, boolean isPublic,
            CancelCheck onPlay, ValueCallback onShare, ValueCallback onDelete, boolean isUploading, boolean isVisible,
            boolean isHot, CancelCheck onDismiss, ComposableLambda footer, Composer composer, int changed,
            int defaults) {
        String id = item.id;
        composer.startRestartGroup(-350514822);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects changedInstance over changed for item, and bit 0x40 does
            // the same for selection.
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(selection) : composer.changedInstance(selection)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(isPublic) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onPlay) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onShare) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 131072 : 65536;
        }
        // Bits 0x40, 0x80 and 0x100 of defaults mark isUploading, isVisible and isHot as omitted.
        // Their slots are then filled with a fixed pattern, and inside the body the values become
        // false, true and false.
        int uploadingDefault = defaults & 0x40;
        if (uploadingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(isUploading) ? 1048576 : 524288;
        }
        int visibleDefault = defaults & 0x80;
        if (visibleDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(isVisible) ? 8388608 : 4194304;
        }
        int hotDefault = defaults & 0x100;
        if (hotDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(isHot) ? 67108864 : 33554432;
        }
        int finalDirty = (changed & 0x30000000) == 0
                ? dirty | (composer.changedInstance(onDismiss) ? 536870912 : 268435456) : dirty;
        boolean yes = true;
        // Ten parameter slots are checked here, so the mask reaches bit 28, the unchanged bit of
        // onDismiss's slot.
        if (composer.shouldExecute(finalDirty & 1, (finalDirty & 0x12492493) != 306783378)) {
            if (uploadingDefault != 0) {
                isUploading = false;
            }
            if (visibleDefault != 0) {
                isVisible = true;
            }
            if (hotDefault != 0) {
                isHot = false;
            }
            ContextLocal localContext = ContextLocals.LocalContext;
            Context context = (Context) composer.consume(localContext);
            boolean photo = item.kind == MediaKind.PHOTO;
            String title = item.displayName(null);
            Object[] keys = {id};
            int hotChanged = (finalDirty & 0xe000000) == 67108864 ? 1 : 0;
            Object initValue = composer.rememberedValue();
            EmptyMarker empty = EmptyHolder.EMPTY;
            if (hotChanged != 0 || initValue == empty) {
                initValue = new FlagHandler(isHot);
                composer.updateRememberedValue(initValue);
            }
            // The expanded flag is saved per item id. Its initializer depends on isHot and is
            // rebuilt when isHot's slot reports a change.
            StateHolder2 expandedState = (StateHolder2) Checks.rememberSaveable(keys, (CancelCheck) initValue, composer, 0);
            boolean expanded = (Boolean) expandedState.getValue();
            SheetDefaults sheetDefaults = SheetScaffold.defaults;
            Context sheetContext = (Context) composer.consume(localContext);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            ComposeScopeHolder scope = (ComposeScopeHolder) scopeValue;
            StateHolder2 currentOnPlay = androidx.compose.runtime.e.i(onPlay, composer);
            boolean idChanged = composer.changed(id);
            Object sheetValue = composer.rememberedValue();
            if (idChanged || sheetValue == empty) {
                // The sheet state is created once per id. It starts fully open when the flag is
                // expanded and closed otherwise, and animationsOff is true when the system
                // animator duration scale is 0.
                ControllerMode mode = expanded ? ControllerMode.FULL : ControllerMode.CLOSED;
                boolean animationsOff = Settings.Global.getFloat(sheetContext.getContentResolver(),
                        "animator_duration_scale", 1.0F) == 0.0F;
                DocumentProvider dismissHandler = new DocumentProvider(currentOnPlay, (byte) 25);
                sheetValue = new BottomSheetState(mode, animationsOff, scope, dismissHandler);
                composer.updateRememberedValue(sheetValue);
            }
            BottomSheetState sheetState = (BottomSheetState) sheetValue;
            boolean sheetChanged = composer.changed(sheetState) | composer.changed(expandedState)
                    | composer.changedInstance(context);
            int uploadingBits = finalDirty & 0x380000;
            // uploadingBits == 1048576 means isUploading's slot reports a change. That, or a new
            // sheet state, expanded state or context, rebuilds the job launched below, which is
            // keyed on sheetState.
            boolean syncInvalid = sheetChanged | uploadingBits == 1048576;
            Object syncValue = composer.rememberedValue();
            if (syncInvalid || syncValue == empty) {
                syncValue = new SaveStatusShareJob(sheetState, context, isUploading, expandedState, null);
                composer.updateRememberedValue(syncValue);
            }
            Effects.launchedEffect((SuspendFunction2) syncValue, composer, sheetState);
            int itemBits = finalDirty & 0xe;
            // finalDirty >> 15 & 0x70 moves isUploading's slot from bits 19–21 into slot 1, where
            // rememberDetailsFlag expects shared. A changed isUploading (0x100000) arrives as 32.
            boolean detailsFlag = rememberDetailsFlag(item, isUploading, composer, finalDirty >> 15 & 0x70 | itemBits);
            ClipPair resolution = rememberItemTitle(item, composer, itemBits);
            boolean sheetChanged5 = composer.changed(sheetState);
            Object shownValue = composer.rememberedValue();
            if (sheetChanged5 || shownValue == empty) {
                // Four derived values are read from the same sheet state, and each is recreated
                // only when sheetState changes.
                shownValue = DerivedStates.derive(new FlowBuilder(sheetState, (byte) 5));
                composer.updateRememberedValue(shownValue);
            }
            DerivedState sheetShown = (DerivedState) shownValue;
            boolean sheetChanged6 = composer.changed(sheetState);
            Object progressValue = composer.rememberedValue();
            if (sheetChanged6 || progressValue == empty) {
                progressValue = DerivedStates.derive(new FlowBuilder(sheetState, (byte) 6));
                composer.updateRememberedValue(progressValue);
            }
            DerivedState sheetProgress = (DerivedState) progressValue;
            boolean sheetChanged7 = composer.changed(sheetState);
            Object offsetValue = composer.rememberedValue();
            if (sheetChanged7 || offsetValue == empty) {
                offsetValue = DerivedStates.derive(new FlowBuilder(sheetState, (byte) 7));
                composer.updateRememberedValue(offsetValue);
            }
            DerivedState sheetOffset = (DerivedState) offsetValue;
            boolean sheetChanged9 = composer.changed(sheetState);
            Object fractionValue = composer.rememberedValue();
            if (sheetChanged9 || fractionValue == empty) {
                fractionValue = DerivedStates.derive(new FlowBuilder(sheetState, (byte) 9));
                composer.updateRememberedValue(fractionValue);
            }
            DerivedState sheetFraction = (DerivedState) fractionValue;
            // Extended details load only while the sheet is expanded. While it is collapsed, the
            // placeholder labels are shown.
            ContentState details = rememberDetailsState(item, resolution, (Boolean) expandedState.getValue(), composer,
                    itemBits);
            PreviewSource preview;
            // The preview is requested only once the sheet is shown or expanded, and its flag is
            // true while uploading and not visible. The preview is kept only when an onDismiss
            // callback exists or the preview is a FailedSource.
            if (!(Boolean) sheetShown.getValue() && !(Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(-1119479325);
                composer.end(false);
                preview = null;
            } else {
                composer.startReplaceGroup(-1119525762);
                Uri uri = Uri.parse(id);
                PreviewSource loadedPreview = TitleUtils.rememberPreview(uri, isUploading && !isVisible, composer, 0);
                preview = loadedPreview == null || onDismiss == null && !(loadedPreview instanceof FailedSource)
                        ? null : loadedPreview;
                composer.end(false);
            }
            String name = item.name;
            FrameInfo frame = item.frameInfo;
            DetailLabels labels = (DetailLabels) details.first;
            // Export needs the loaded flag, a non-public item and no upload in progress.
            boolean canExport = detailsFlag && !isPublic && !isUploading;
            ProgressInfo progress = (ProgressInfo) details.second;
            String note = null;
            ItemDetailsPanel panel = new ItemDetailsPanel(name, frame, labels, canExport, isPublic, photo, progress);
            boolean openInvalid = composer.changedInstance(context) | uploadingBits == 1048576
                    | composer.changedInstance(details) | (finalDirty & 0xe000) == 16384;
            Object openValue = composer.rememberedValue();
            if (openInvalid || openValue == empty) {
                openValue = new ItemActionCallback(context, isUploading, details, onShare, (byte) 1);
                composer.updateRememberedValue(openValue);
            }
            ValueCallback openCallback = (ValueCallback) openValue;
            boolean actionInvalid = composer.changedInstance(context) | composer.changed(photo)
                    | uploadingBits == 1048576 | composer.changed(sheetState) | composer.changedInstance(details)
                    | ((finalDirty & 0x70000) != 131072 ? false : yes);
            Object actionValue = composer.rememberedValue();
            if (actionInvalid || actionValue == empty) {
                actionValue = new OpenItemCallback(context, photo, isUploading, sheetState, details, onDelete);
                composer.updateRememberedValue(actionValue);
            }
            ValueCallback actionCallback = (ValueCallback) actionValue;
            // A note is produced only while uploading. The cloud note names the cloud source when
            // there is one; otherwise the shared note appears only when the item is not visible.
            if (!isUploading) {
                composer.startReplaceGroup(-1118486333);
            } else {
                composer.startReplaceGroup(-1118472010);
                String cloudSource = item.cloudSource;
                String cloudNote;
                if (cloudSource == null) {
                    composer.startReplaceGroup(-1118461812);
                    composer.end(false);
                    cloudNote = null;
                } else {
                    composer.startReplaceGroup(-1118461811);
                    cloudNote = StringResources.format(com.torvino.VidTrim.R.string.item_shared_cloud_note,
                            new Object[]{cloudSource}, composer);
                    composer.end(false);
                }
                if (cloudNote == null) {
                    composer.startReplaceGroup(-1837191154);
                    String sharedNote = StringResources.get(com.torvino.VidTrim.R.string.item_shared_note, composer);
                    if (!isVisible) {
                        note = sharedNote;
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1837195060);
                    composer.end(false);
                    note = cloudNote;
                }
            }
            composer.end(false);
            // Header, footer and body are passed as composable lambdas that capture the state
            // gathered above.
            SheetScaffold.Sheet(title, sheetState,
                    HeadingUtils.composableLambda(2003676699,
                            new SheetHeader(sheetState, isUploading, isVisible, onDelete, isPublic), composer),
                    HeadingUtils.composableLambda(-1525657149, new SheetFooter(footer, (byte) 2), composer),
                    HeadingUtils.composableLambda(-2077673511,
                            new SheetBody(expandedState, sheetState, preview, sheetOffset, item, photo, onDelete,
                                    sheetFraction, selection, sheetProgress, details, title, onDismiss, resolution,
                                    sheetShown, isUploading, isVisible, openCallback, actionCallback, note, isPublic,
                                    detailsFlag, panel),
                            composer),
                    composer, 28032);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemDetailsContentBlock(item, selection, isPublic, onPlay, onShare, onDelete, isUploading,
                    isVisible, isHot, onDismiss, footer, changed, defaults);
        }
    }

    public static void logAdDebug(String message) {
        // The message is passed to zzo.zzd only while the verbose logging flag is set; otherwise
        // nothing is logged.
        if ((Boolean) AdFlags.verboseLogging.get()) {
            int unusedFlag = zze.zza;
            zzo.zzd(message);
        }
    }

    public static final void PhotoNote(int changed, Composer composer) {
        composer.startRestartGroup(1593096573);
        // The note has no inputs of its own, so changed != 0 alone decides whether anything new
        // arrived.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            String text = StringResources.get(com.torvino.VidTrim.R.string.item_photo_note, composer);
            ThemeLocal theme = ThemeKeys.local;
            TextStyle style = ((ThemeHolder) composer.consume(theme)).typography.caption;
            TextBuilder.Text(text, null, ((ThemeHolder) composer.consume(theme)).colors.secondaryText, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PhotoNoteBlock(changed, (byte) 19);
        }
    }

    public static final void ToolGrid(ScrollState2 focus, ValueCallback onTool, Composer composer, int changed) {
        NodeLambda setModifier = LayoutKey.setModifier;
        NodeLambda setHash = LayoutKey.setKeyHash;
        NodeLambda setLocals = LayoutKey.setLocalMap;
        NodeLambda setPolicy = LayoutKey.setMeasurePolicy;
        composer.startRestartGroup(49247724);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed("chooser.sheet.tool:") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(focus) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTool) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColumnPolicy column = Columns.measurePolicy(new SpacedArrangement(8.0F, true, new SupportLambda((byte) 10)),
                    Alignments.startAlign, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            MediaOperation materialized = Analytics2.materializeModifier(composer, base);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.update(setPolicy, composer, column);
            Converters.update(setLocals, composer, locals);
            HashUtils.updateHash(keyHash, composer, setHash, composer);
            Converters.update(setModifier, composer, materialized);
            composer.startReplaceGroup(97084799);
            // Tools are laid out three per row.
            ArrayList rows = CollectionUtils.chunked(SheetTool.ALL, 3);
            // Example: seven tools give rows of 3, 3 and 1, and each row is emitted as its own row
            // node inside the column.
            int rowCount = rows.size();
            int position = 0;
            int rowIndex = 0;
            while (position < rowCount) {
                Object row = rows.get(position);
                position++;
                int nextRow = rowIndex + 1;
                // The sign checks guard the row and column counters against overflow; the helper
                // throws.
                if (rowIndex < 0) {
                    UiHelpers.throwIndexOverflow();
                    throw null;
                }
                Iterable tools = (List) row;
                MediaOperation rowModifier = RowModifiers.fillMaxWidth(base);
                RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, true, new SupportLambda((byte) 10)),
                        Alignments.topAlign, composer, 6);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap rowLocals = composer.currentLocalMap();
                MediaOperation rowMaterialized = Analytics2.materializeModifier(composer, rowModifier);
                UiNodes.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Converters.update(setPolicy, composer, rowPolicy);
                Converters.update(setLocals, composer, rowLocals);
                HashUtils.updateHash(rowHash, composer, setHash, composer);
                Converters.update(setModifier, composer, rowMaterialized);
                composer.startReplaceGroup(486767703);
                int columnIndex = 0;
                for (Object entry : tools) {
                    int nextColumn = columnIndex + 1;
                    if (columnIndex < 0) {
                        UiHelpers.throwIndexOverflow();
                        throw null;
                    }
                    SheetTool tool = (SheetTool) entry;
                    String tag = StringUtils.concat("chooser.sheet.tool:", tool.name());
                    MediaOperation tileModifier = new LayoutWeight(1.0F, true).then(ClipModifiers.fillHeight);
                    ScrollState2 tileFocus;
                    // Only the first tile takes the initial focus.
                    if (rowIndex == 0 && columnIndex == 0) {
                        tileFocus = focus;
                    } else {
                        tileFocus = null;
                    }
                    // Each tile's click wrapper is rebuilt when onTool's slot reports a change or
                    // when the tool at that position differs.
                    boolean clickInvalid = (dirty & 0x380) == 256 | composer.changed(tool.ordinal());
                    Object clickValue = composer.rememberedValue();
                    if (clickInvalid || clickValue == EmptyHolder.EMPTY) {
                        clickValue = new ToolClickHandler(onTool, tool, (byte) 24);
                        composer.updateRememberedValue(clickValue);
                    }
                    ToolTile(tool, tag, tileModifier, tileFocus, (CancelCheck) clickValue, composer, 0);
                    columnIndex = nextColumn;
                }
                // end(false) closes the row's replace group and end(true) closes the row node. The
                // two ends after the loop do the same for the column.
                composer.end(false);
                composer.end(true);
                rowIndex = nextRow;
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolsBlock(focus, onTool, changed, (byte) 9);
        }
    }

    public static final void ToolTile(SheetTool tool, String tag, MediaOperation modifier, ScrollState2 focus,
            CancelCheck onClick, Composer composer, int changed) {
        composer.startRestartGroup(-138945286);
        // Five slots, 0 to 4, track the tool ordinal, the tag, the modifier, the focus object and
        // the click callback.
        int dirty = changed | (composer.changed(tool.ordinal()) ? 4 : 2) | (composer.changed(tag) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changed(focus) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            String label = StringResources.get(tool.labelRes, composer);
            boolean enabled;
            // A tool is enabled when it has a handler or is SAVE_AUDIO. A disabled tile passes
            // enabled false to clickable and draws its label at 38% alpha.
            if (tool.handler == null && tool != SheetTool.SAVE_AUDIO) {
                enabled = false;
            } else {
                enabled = true;
            }
            // Order matters here: minimum height and clip come before background and border, so
            // both the fill and the outline follow the medium shape.
            MediaOperation tileModifier = BorderModifiers.border(BackgroundModifiers.background(
                    ShapeClips.clip(ClipModifiers.minHeight(modifier, 72.0F, 0.0F, 2), SheetMath.shapes(composer).medium),
                    ((ExtraColors) composer.consume(ButtonTheme.localColors)).tileBackground, UiHelpers.rectangleShape),
                    1.0F, SheetMath.colors(composer).outline, SheetMath.shapes(composer).medium);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // clickable gets mask 10, which sets bits 2 and 8. Bit 2 clears the label to null,
            // while enabled and the role are kept because bits 1 and 4 are clear.
            MediaOperation contentModifier = Paddings.paddingAll(TestTags.withTestTag(
                    clickable(tileModifier.then(focus != null ? Arrangements.focusRequester(base, focus) : base), enabled,
                            null, new SemanticRole(0), onClick, 10),
                    tag), 8.0F);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            ColumnPolicy column = Columns.measurePolicy(new SpacedArrangement(4.0F, false, new SupportLambda((byte) 11)),
                    centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            MediaOperation materialized = Analytics2.materializeModifier(composer, contentModifier);
            UiNodes.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeLambda setPolicy = LayoutKey.setMeasurePolicy;
            Converters.update(setPolicy, composer, column);
            NodeLambda setLocals = LayoutKey.setLocalMap;
            Converters.update(setLocals, composer, locals);
            Integer hashValue = keyHash;
            NodeLambda setHash = LayoutKey.setKeyHash;
            Converters.update(setHash, composer, hashValue);
            Converters.markUpdated(composer);
            NodeLambda setModifier = LayoutKey.setModifier;
            Converters.update(setModifier, composer, materialized);
            // The icon sits centered in a size-40 circle drawn in the container color, and the
            // icon itself is size 24.
            MediaOperation iconBox = BackgroundModifiers.background(ClipModifiers.size(base, 40.0F),
                    SheetMath.colors(composer).container, CircleShapes.circle);
            LayoutPolicy boxPolicy = BoxPolicies.policy(Alignments.center, false);
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            MediaOperation boxMaterialized = Analytics2.materializeModifier(composer, iconBox);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Converters.update(setPolicy, composer, boxPolicy);
            Converters.update(setLocals, composer, boxLocals);
            HashUtils.updateHash(boxHash, composer, setHash, composer);
            Converters.update(setModifier, composer, boxMaterialized);
            IconView.draw(ObjectUtils.painter(tool.iconRes, 0, composer), null, ClipModifiers.size(base, 24.0F),
                    SheetMath.colors(composer).iconTint, composer, 440, 0);
            composer.end(true);
            long fontSize = Converters.sp(13);
            FontWeights weight = FontWeights.medium;
            TextStyle style = TextStyle.copy((TextStyle) composer.consume(TextBuilder.localStyle), 0L, 0L, null, null,
                    0L, null, 0, 0L, null, 12582911);
            long contentColor = SheetMath.colors(composer).content;
            TextBuilder.Text(label, null, !enabled ? ColorMath.withAlpha(0.38F, contentColor) : contentColor, fontSize,
                    weight, null, 0L, null, new TextAlignment(3), 0L, 2, false, 2, 0, style, composer, 1597440, 24960,
                    109482);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToolTileBlock(tool, tag, modifier, focus, onClick, changed, (byte) 3);
        }
    }

    public static final void SheetActionButton(ClipAction action, String label, int iconRes, boolean highlighted,
            ValueCallback onClick, Composer composer, int changed) {
        composer.startRestartGroup(-64589252);
        // Only label, iconRes and onClick are tracked, in slots 2, 3 and 5.
        int dirty = changed | (composer.changed(label) ? 256 : 128) | (composer.changed(iconRes) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // A changed onClick slot (131072) rebuilds the wrapper that calls onClick with the
            // action.
            int clickChanged = (dirty & 0x70000) == 131072 ? 1 : 0;
            Object clickValue = composer.rememberedValue();
            if (clickChanged != 0 || clickValue == EmptyHolder.EMPTY) {
                clickValue = new ActionClickHandler(onClick, action, (byte) 1);
                composer.updateRememberedValue(clickValue);
            }
            CancelCheck click = (CancelCheck) clickValue;
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                ArgChecks.fail("invalid weight; must be greater than zero");
            }
            MediaOperation buttonModifier = TestTags.withTestTag(ClipModifiers.minHeight(
                    new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, false), 48.0F, 0.0F, 2),
                    "chooser.sheet.action:" + action.name());
            ButtonColorSet colors;
            // highlighted picks filled accent colors, and otherwise text-button colors are used.
            // Each branch has its own group key.
            if (highlighted) {
                composer.startReplaceGroup(-1940713124);
                ButtonDefaults2 buttonDefaults = ButtonColorsFactory.defaults;
                colors = ButtonColorsFactory.filled(((ThemeHolder) composer.consume(ThemeKeys.local)).colors.accent,
                        composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1940710224);
                colors = ButtonTheme.textButtonColors(composer);
                composer.end(false);
            }
            TitleUtils.ActionButton(click, buttonModifier, false, null, colors, null,
                    HeadingUtils.composableLambda(-1138688711, new ActionLabel((byte) 1, iconRes, label), composer),
                    composer, 805306368, 492);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonBlock(action, label, iconRes, highlighted, onClick, changed);
        }
    }

    public static final void NoteText(String text, Composer composer, int changed) {
        composer.startRestartGroup(702256097);
        // Only the text is tracked. dirty & 0xe | 0x30 forwards the text's slot to Text and puts a
        // fixed pattern in the modifier slot.
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            MediaOperation modifier = ClipModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F);
            ThemeLocal theme = ThemeKeys.local;
            TextStyle style = ((ThemeHolder) composer.consume(theme)).typography.caption;
            TextBuilder.Text(text, modifier, ((ThemeHolder) composer.consume(theme)).colors.secondaryText, 0L, null,
                    null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, dirty & 0xe | 0x30, 0,
                    130040);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NoteBlock((byte) 9, changed, text);
        }
    }

    public static MotionFrame motionFrame(String kind, long elapsed) {
        // Negative times are treated as 0. A null kind throws NullPointerException from the string
        // switch, and an unknown kind gives an all-zero frame.
        if (elapsed < 0L) {
            elapsed = 0L;
        }
        switch (kind) {
            case "sun":
                // One full turn every 8 s, so 2000 ms gives 90 degrees.
                return new MotionFrame(elapsed % 8000L * 360.0F / 8000.0F, 0.0F, 0.0F, 6);
            case "arrow":
                // Rises from 0 to 1 during the first second of each 2.5 s cycle and then holds at
                // 1. Example: 500 ms gives 0.5 and 1500 ms gives 1.
                return new MotionFrame(0.0F, 0.0F, Math.min(1.0F, elapsed % 2500L / 1000.0F), 3);
            case "heart": {
                // Example: phase 0.15 gives sin(pi/2) and a scale of 1.12. From phase 0.3 on, the
                // scale stays at 1.
                float phase = elapsed % 1000L / 1000.0F;
                // A short pulse during the first 30% of each second.
                return new MotionFrame(0.0F,
                        phase < 0.3F ? 1.0F + (float) Math.sin(phase * 3.1415927F / 0.3F) * 0.12F : 1.0F, 0.0F, 5);
            }
            default:
                return new MotionFrame(0.0F, 0.0F, 0.0F, 7);
        }
    }

    /**
     * Collects the indices to keep: the span from the smallest pinned start to the largest pinned
     * end, capped at the last item, plus every keyed item found outside that span. The shared
     * EMPTY list comes back when there are neither intervals nor keyed items.
     */
    public static final IntListBuilder prefetchIndices(ItemProvider provider, PrefetchState state, PinnedItems pinned) {
        ItemList keyedItems = LayoutCaches.of(state.source).items;
        MutableVector2 intervals = (MutableVector2) pinned.intervals;
        int intervalCount = intervals.size;
        // With no pinned intervals, minIndex stays 1 and maxIndex stays 0. The span loop then adds
        // nothing, and only keyed items count.
        int minIndex = 1;
        if ((intervalCount != 0 ? 1 : 0) == 0 && keyedItems.isEmpty()) {
            return IntLists.EMPTY;
        }
        IntListBuilder result = new IntListBuilder();
        int maxIndex;
        if (((MutableVector2) pinned.intervals).size != 0) {
            int count = intervals.size;
            if (count == 0) {
                SupportLambda.fail("MutableVector is empty.");
                return null;
            }
            Object[] content = intervals.content;
            minIndex = ((IndexInterval) content[0]).start;
            for (int index = 0; index < count; index++) {
                int start = ((IndexInterval) content[index]).start;
                if (start < minIndex) {
                    minIndex = start;
                }
            }
            if (minIndex < 0) {
                StateChecks.fail("negative minIndex");
            }
            int endCount = intervals.size;
            if (endCount == 0) {
                SupportLambda.fail("MutableVector is empty.");
                return null;
            }
            Object[] endContent = intervals.content;
            int maxEnd = ((IndexInterval) endContent[0]).end;
            for (int index = 0; index < endCount; index++) {
                int end = ((IndexInterval) endContent[index]).end;
                if (end > maxEnd) {
                    maxEnd = end;
                }
            }
            // Example: intervals 2–4 and 6–8 with 7 items give the span 2 to 6, and the gap at 5
            // is included.
            maxIndex = Math.min(maxEnd, provider.itemCount() - 1);
        } else {
            maxIndex = 0;
        }
        int keyedCount = keyedItems.count();
        for (int index = 0; index < keyedCount; index++) {
            KeyedItem keyedItem = (KeyedItem) keyedItems.get(index);
            Object key = keyedItem.key;
            int found = IndexFinder.findIndex(keyedItem.index, provider, key);
            // Keyed items inside the span are skipped because the span already adds them, and
            // indices outside 0 to itemCount - 1 are dropped. Two keys that resolve to the same
            // index outside the span are both added.
            if ((minIndex > found || found > maxIndex) && found >= 0 && found < provider.itemCount()) {
                result.add(found);
            }
        }
        if (minIndex <= maxIndex) {
            while (true) {
                result.add(minIndex);
                if (minIndex == maxIndex) {
                    break;
                }
                minIndex++;
            }
        }
        int resultSize = result.size;
        if (resultSize == 0) {
            return result;
        }
        int[] values = result.values;
        // Only the used part of the backing array is sorted, leaving the result in ascending
        // order.
        Arrays.sort(values, 0, resultSize);
        return result;
    }

    /**
     * A sample rate or channel count of -1 is rejected. Only encodings 2 and 4 pass; mixChannels
     * reads 2 as shorts and any other encoding as floats.
     */
    public static boolean isSupportedLayout(BufferLayout layout) {
        if (layout.sampleRate == -1) {
            return false;
        }
        if (layout.channelCount == -1) {
            return false;
        }
        int encoding = layout.encoding;
        return encoding == 2 || encoding == 4;
    }

    /**
     * Down transition: released before, pressed now, and not empty. The IgnoringConsumed variant
     * drops the isEmpty test.
     */
    public static final boolean changedToDown(ItemBounds itemBounds) {
        return !itemBounds.isEmpty() && !itemBounds.wasPressed && itemBounds.pressed;
    }

    public static final boolean changedToDownIgnoringConsumed(ItemBounds itemBounds) {
        return !itemBounds.wasPressed && itemBounds.pressed;
    }

    /**
     * Up transition: pressed before and released now. As with the down tests, only the plain
     * variant also requires a non-empty item.
     */
    public static final boolean changedToUp(ItemBounds itemBounds) {
        return !itemBounds.isEmpty() && itemBounds.wasPressed && !itemBounds.pressed;
    }

    public static final boolean changedToUpIgnoringConsumed(ItemBounds itemBounds) {
        return itemBounds.wasPressed && !itemBounds.pressed;
    }

    /**
     * Checks only the first count entries. The first null is reported with its index and the loop
     * stops there, and a count above array.length throws ArrayIndexOutOfBoundsException.
     */
    public static void checkNoNulls(Object[] array, int count) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                NullChecks.fail(StringUtils.concatIndex(index, "at index "));
                break;
            }
        }
    }

    public static MediaOperation clickableWithIndication(MediaOperation modifier, InteractionSource2 source,
            IndicationFactory indication, boolean enabled, SemanticRole role, CancelCheck onClick, int mask) {
        // Mask bit 4 makes enabled default to true and bit 16 drops the role. The indication is
        // passed into the element when present, otherwise null.
        boolean isEnabled = (mask & 4) != 0 ? true : enabled;
        SemanticRole actualRole = (mask & 0x10) != 0 ? null : role;
        MediaOperation element;
        if (indication != null) {
            element = new ClickableElement(source, indication, false, isEnabled, null, actualRole, onClick);
        } else if (indication == null) {
            element = new ClickableElement(source, null, false, isEnabled, null, actualRole, onClick);
        } else {
            EmptyModifier base = EmptyModifier.INSTANCE;
            element = source != null
                    ? IndicationModifiers.indication(base, source, indication)
                            .then(new ClickableElement(source, null, false, isEnabled, null, actualRole, onClick))
                    : Analytics2.composed(base, new ComposedClickable(indication, isEnabled, actualRole, onClick));
        }
        return modifier.then(element);
    }

    public static MediaOperation clickable(MediaOperation modifier, boolean enabled, String label, SemanticRole role,
            CancelCheck onClick, int mask) {
        // Mask bits 1, 2 and 4 reset enabled to true, the label to null and the role to null,
        // matching a caller that omits those arguments.
        boolean isEnabled = (mask & 1) != 0 ? true : enabled;
        String actualLabel = (mask & 2) != 0 ? null : label;
        SemanticRole actualRole = (mask & 4) != 0 ? null : role;
        return modifier.then(new ClickableElement(null, null, true, isEnabled, actualLabel, actualRole, onClick));
    }

    /**
     * Only onClick and the interaction source are given, so the long-click callback, role and
     * label stay null.
     */
    public static MediaOperation pressable(MediaOperation modifier, InteractionSource2 source, CancelCheck onClick) {
        return modifier.then(new PressElement(onClick, null, source, null, null, false));
    }

    public static MediaOperation combinedClickable(MediaOperation modifier, SemanticRole role, String label,
            CancelCheck onLongClick, CancelCheck onClick, int mask) {
        // Mask bits 4 and 8 clear the role and label, and onLongClick is passed on as given.
        SemanticRole actualRole = (mask & 4) != 0 ? null : role;
        String actualLabel = (mask & 8) != 0 ? null : label;
        return modifier.then(new PressElement(onClick, onLongClick, null, actualRole, actualLabel, true));
    }

    public static FusedFlow fuseFlow(FlowSource source, CoroutineCtx context, int capacity, OverflowPolicy overflow,
            int mask) {
        // Mask bits 1, 2 and 4 replace context, capacity and overflow with EmptyCtx.INSTANCE, -3
        // and SUSPEND respectively.
        return source.fuse((mask & 1) != 0 ? EmptyCtx.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity,
                (mask & 4) != 0 ? OverflowPolicy.SUSPEND : overflow);
    }

    // Straight cut corner at a fixed 90 degree angle.
    public void buildCornerPath(CornerPath path, float interpolation, float radius) {
        // Example: radius 10 at interpolation 0.5 gives size 5. The path is reset with that size
        // and the 180 and 90 arguments, then a line runs to (5, 0), since the sine of 0 is 0.
        float size = radius * interpolation;
        path.reset(size, 180.0F, 90.0F);
        double length = size;
        path.lineTo((float) (1.0 * length), (float) (Math.sin(Math.toRadians(0.0)) * length));
    }

    public SyncResult synchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Object parseResult(Intent intent, int resultCode);

    public abstract Intent createIntent(Context context, Object input);
}
