/*
 * Gathers unrelated static helpers together with a set of Compose screens for a video-edit panel.
 * The byte helpers turn hex text into bytes and back and read big-endian size words. readInitBoxes
 * uses those size words to copy the leading ftyp and moov boxes of an MP4-style segment stream.
 * Every composable here follows one pattern: it builds a dirty mask from the caller's changed
 * bits, skips its body when nothing changed, emits layout nodes in matched start/end pairs, and
 * stores a restart lambda holding the same arguments. TabContent routes to SizeTabContent,
 * AudioTabContent or TrimControls, which build their rows from ToggleRow, SoundtrackRow,
 * AddSoundtrackSection and TrimHandle. The instance methods at the end swap a future's listener,
 * value and waiter fields under that future's own lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.inputmethod.ExtractedText;

import com.torvino.VidTrim.R;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Every member except the put and cas methods at the end is static and is reached without an
 * instance. Those instance methods act only on the FutureState or WaiterNode passed in and keep no
 * state of their own.
 */
public abstract class MediaEditUtils implements ModifierSource {
    public static Class cachedClass;
    public static final int DEFAULT_FLAGS;
    /**
     * Holds only the last AnimSpec built in the static block, the one made with MergedLambda kind
     * 12.
     */
    public static final AnimSpec DEFAULT_OPTIONS;
    /**
     * Nibble-to-digit table indexed 0 to 15, read by bytesToHexUpper; index 10 gives 'A'.
     */
    public static final char[] HEX_UPPER;
    /**
     * Lowercase counterpart read by bytesToHexLower; index 10 gives 'a'.
     */
    public static final char[] HEX_LOWER;
    /**
     * A shared zero-length array, so code that needs an empty stack trace can reuse it instead of
     * allocating one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final ExperimentFlag experimentIdFlag;
    public static final FactoryLambda DEFAULT_FACTORY;

    static {
        DEFAULT_FLAGS = 0;
        MergedLambda lambda9 = new MergedLambda((byte) 9);
        new AnimSpec(-39202156, false, lambda9);
        MergedLambda lambda10 = new MergedLambda((byte) 10);
        new AnimSpec(1582488484, false, lambda10);
        MergedLambda lambda11 = new MergedLambda((byte) 11);
        new AnimSpec(414328099, false, lambda11);
        MergedLambda lambda12 = new MergedLambda((byte) 12);
        DEFAULT_OPTIONS = new AnimSpec(-1514016380, false, lambda12);
        HEX_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        HEX_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        experimentIdFlag = new ExperimentFlag("gads:pan:experiment_id", "", 4);
        DEFAULT_FACTORY = new FactoryLambda((byte) 4);
    }

    /**
     * Calls function with the composer and the fixed argument 1. Before that, getClass throws
     * NullPointerException if function is null, and ComposeSupport.checkFunctionArity must accept
     * arity 2 for it. A failing check stops before invoke runs.
     */
    public static final void dispatchTo(ComposeSession composer, ComposableFunction function) {
        function.getClass();
        ComposeSupport.checkFunctionArity(2, function);
        function.invoke(composer, 1);
    }

    /**
     * Linear interpolation from f (when f3 is 0) to f2 (when f3 is 1), written as a weighted sum.
     * Nothing clamps f3, so values outside 0..1 extrapolate. Example: lerp(10, 20, 0.25) = 0.25*20
     * + 0.75*10 = 12.5.
     */
    public static final float lerp(float f, float f2, float f3) {
        return f3 * f2 + (1.0f - f3) * f;
    }

    /**
     * Integer counterpart with the fraction first. The span i2 - i is scaled in double precision,
     * rounded half up by Math.round, then added to i. Example: lerpInt(0.5f, 10, 15) = 10 +
     * round(2.5) = 13.
     */
    public static final int lerpInt(float f, int i, int i2) {
        return i + (int) Math.round((double) (i2 - i) * f);
    }

    /**
     * Returns only once exactly length bytes sit in a new array. It loops because a single read
     * may return fewer bytes than asked for. A negative count means the stream ended first and
     * raises EOFException. A length of 0 returns an empty array without reading.
     */
    public static byte[] readFully(FFmpegSegmentStream segmentStream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = segmentStream.read(buffer, offset, length - offset);
            if (read < 0) {
                throw new EOFException("The segment ended in its init");
            }
        }
        return buffer;
    }

    /**
     * Copies the first two boxes of the stream into one array, headers and bodies included; they
     * must be ftyp and then moov, in that order. Each box starts with an 8-byte header: a
     * big-endian size word followed by a four-character type. A wrong type logs the mismatch and
     * returns null, leaving the stream partly consumed. A bad size or an early end throws
     * IOException.
     */
    public static byte[] readInitBoxes(FFmpegSegmentStream segmentStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        for (String expectedType : (List<String>) UiHelpers.listOf(new String[]{"ftyp", "moov"})) {
            // Reads the fixed part of the header. Bytes 0 to 3 hold the size and bytes 4 to 7 the
            // type decoded on the next line.
            byte[] header = readFully(segmentStream, 8);
            String boxType = new String(header, 4, 4, CharsetConstants.BOX_CHARSET);
            boolean matches = boxType.equals(expectedType);
            byte[] largeSize = null;
            // The header is written before the size is checked, so a throw below leaves a partial
            // box in outputStream; it is discarded together with the exception.
            if (matches) {
                outputStream.write(header);
                int largeSizeLength = 0;
                // A size field of 1 means a 64-bit size follows the header
                if (readBigEndianLong(0, header) == 1L) {
                    largeSize = readFully(segmentStream, 8);
                    outputStream.write(largeSize);
                }
                // The size word counts the whole box, so the 8-byte header is subtracted here.
                // With a 64-bit size, the two four-byte halves are joined as high << 32 | low.
                long bodyAndExtra = (largeSize != null
                        ? readBigEndianLong(0, largeSize) << 32 | readBigEndianLong(4, largeSize)
                        : readBigEndianLong(0, header)) - 8L;
                if (largeSize != null) {
                    largeSizeLength = largeSize.length;
                }
                // Also removes the 8 bytes of the large-size field when it is present. Example: a
                // plain size of 32 gives 32 - 8 = 24 body bytes. A size field of 1 with a large
                // size of 40 gives 40 - 8 - 8 = 24.
                long bodyLength = bodyAndExtra - largeSizeLength;
                // Rejects a negative body, which a size word of 0 produces (-8), and any body over
                // 1 MiB. The cap also keeps the int cast below in range and bounds the allocation
                // in readFully.
                if (bodyLength < 0L || bodyLength > 1048576L) {
                    throw new IOException("A " + expectedType + " box of " + bodyLength + " bytes");
                }
                // The body is copied verbatim right after its header, so the output is a
                // byte-exact copy of both boxes.
                outputStream.write(readFully(segmentStream, (int) bodyLength));
                continue;
            }
            // Any type other than the one expected at this position ends the copy, and nothing
            // gathered so far is returned.
            ProtoLogger.log(ComposeNodeCleaner.concatText("Expected ", expectedType, ", found ", boxType));
            return null;
        }
        byte[] byteArray = outputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    /**
     * Formats d with exactly six digits after the point. Locale.ROOT keeps the separator a period
     * whatever the device locale is. Example: 1.5 gives "1.500000".
     */
    public static String formatDecimal(double d) {
        return String.format(Locale.ROOT, "%.6f",
                Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
    }

    /**
     * Returns typeface with the variation settings from fontVariationSpec.axes applied. It sets
     * the typeface on a per-thread Paint, applies the settings string, and reads the typeface
     * back. Below API 26 the input is returned unchanged. A null typeface gives null, and empty
     * axes return the input without touching the Paint.
     */
    public static final Typeface applyVariableFont(Typeface typeface, FontVariationSpec fontVariationSpec, Context context) {
        List axes = fontVariationSpec.axes;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            ThreadLocal unusedPaints = PaintCache.THREAD_PAINT;
            if (typeface == null) {
                return null;
            }
            if (axes.isEmpty()) {
                return typeface;
            }
            // One Paint per thread is created lazily and then reused. resetPaint clears whatever
            // the previous call on this thread left before the new typeface is set.
            ThreadLocal paints = PaintCache.THREAD_PAINT;
            Paint paint = (Paint) paints.get();
            if (paint == null) {
                paint = new Paint();
                paints.set(paint);
            }
            PaintUtils.resetPaint(paint);
            paint.setTypeface(typeface);
            // axisTransform is resolved from the context and handed to AxisFormatter, which
            // formats each axis for the joined settings string.
            AxisTransform axisTransform = MainLooperHandler.resolveContext(context);
            int fontWeightAdjustment;
            // Integer.MAX_VALUE is the platform's undefined weight adjustment. Both that value and
            // devices below API 31 count as no adjustment.
            if (sdkInt >= 31 && context.getResources().getConfiguration().fontWeightAdjustment != Integer.MAX_VALUE) {
                fontWeightAdjustment = context.getResources().getConfiguration().fontWeightAdjustment;
            } else {
                fontWeightAdjustment = 0;
            }
            String settings;
            // With no weight adjustment, FontAxisJoiner joins the axes into one settings string. A
            // nonzero adjustment while axes are present calls ProtoLogger.logUnsupported and
            // returns null instead of a typeface.
            if (fontWeightAdjustment == 0) {
                settings = FontAxisJoiner.join(axes, null, new AxisFormatter(axisTransform), 31);
            } else {
                if (axes.size() > 0) {
                    axes.get(0).getClass();
                    ProtoLogger.logUnsupported();
                    return null;
                }
                float weight = MathUtils.clamp(fontWeightAdjustment + 400.0f, 1.0f, 1000.0f);
                settings = String.valueOf(!axes.isEmpty() ? "," : "") + "'wght' " + weight;
            }
            // The typeface is read back from the Paint after the settings are applied, so the
            // caller gets the varied typeface rather than the one passed in.
            PaintUtils.applyFontVariations(paint, settings);
            return paint.getTypeface();
        }
        return typeface;
    }

    /**
     * Parses pairs of hex digits, in either case, into bytes. Each pair is parsed as an int from 0
     * to 255 and then narrowed, so "abff" gives {-85, -1}. An empty string gives an empty array. A
     * pair that is not hex throws NumberFormatException from Integer.parseInt.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length();
        // An odd length leaves one digit without a partner, so FailureHelper.crossFail is called
        // and null is returned.
        if (length % 2 != 0) {
            FailureHelper.crossFail("Hex string has odd number of characters");
            return null;
        }
        byte[] bytes = new byte[length / 2];
        int i = 0;
        while (i < length) {
            int next = i + 2;
            // i advances by two, so i / 2 is the output index: characters 4 and 5 fill bytes[2].
            bytes[i / 2] = (byte) Integer.parseInt(str.substring(i, next), 16);
            i = next;
        }
        return bytes;
    }

    /**
     * Returns modifier extended through andThen with a TestTag element built from str.
     */
    public static final UiModifier withTestTag(UiModifier modifier, String str) {
        return modifier.andThen(new TestTag(str));
    }

    /**
     * Looks up attribute i in the framework style Animation_Activity and returns the resource id
     * it points to, or -1 if that style gives no resource for it. The TypedArray is recycled
     * before returning, so the id has to be read first, as it is here.
     */
    public static int resolveAttrResourceId(Context context, int i) {
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = typedArray.getResourceId(0, -1);
        typedArray.recycle();
        return resourceId;
    }

    /**
     * Builds an input-method snapshot of the whole editor text. startOffset is 0, the selection is
     * split out of the packed selection value, and the single-line flag is set when the text has
     * no newline.
     */
    public static final ExtractedText toExtractedText(EditorValue editorValue) {
        ExtractedText extractedText = new ExtractedText();
        String text = editorValue.annotated.text;
        extractedText.text = text;
        extractedText.startOffset = 0;
        // partialStartOffset -1 with partialEndOffset at the text length reports a full snapshot
        // rather than a partial change.
        extractedText.partialEndOffset = text.length();
        extractedText.partialStartOffset = -1;
        long selection = editorValue.selection;
        // The selection is a single long holding both ends; TextRangeUtils splits it into start
        // and end.
        extractedText.selectionStart = TextRangeUtils.startOf(selection);
        extractedText.selectionEnd = TextRangeUtils.endOf(selection);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE; any text containing '\n' reports 0.
        extractedText.flags = !StringUtils.containsChar(editorValue.annotated.text, '\n') ? 1 : 0;
        return extractedText;
    }

    /**
     * Folds the bytes from offset onward, most significant first, into a non-negative long. The &
     * 0xff mask stops negative bytes from sign-extending. Callers read four-byte fields this way:
     * offset 0 of a box header, and offsets 0 and 4 of an eight-byte large size. Example: bytes 00
     * 00 01 02 give 258.
     */
    public static long readBigEndianLong(int offset, byte[] bytes) {
        Iterator iterator = MathUtils.range(0, 4).iterator();
        long value = 0L;
        while (((IntStepIterator) iterator).hasNext) {
            value = value << 8 | bytes[((IntStepIterator) iterator).nextInt() + offset] & 0xffL;
        }
        return value;
    }

    /**
     * Averages the cross-axis size of the lines in crossAxisLine and adds extraSpace. Items are
     * grouped into runs of consecutive entries sharing a line number: x when vertical, y
     * otherwise. Each run contributes its largest size, taken from the low 32 bits of packed when
     * vertical and the high 32 bits otherwise. An empty list returns 0 and adds no extraSpace.
     */
    public static final int computeAverageCrossSize(CrossAxisLine crossAxisLine) {
        LayoutOrientation orientation = crossAxisLine.orientation;
        List items = crossAxisLine.mainContentWeights;
        boolean vertical;
        if (orientation == LayoutOrientation.Vertical) {
            vertical = true;
        } else {
            vertical = false;
        }
        if (items.isEmpty()) {
            return 0;
        }
        int index = 0;
        int totalSize = 0;
        int lineCount = 0;
        while (index < items.size()) {
            LineItem item = (LineItem) items.get(index);
            int line;
            if (vertical) {
                line = item.x;
            } else {
                line = item.y;
            }
            // An item with line -1 belongs to no line. It is skipped and does not count toward
            // lineCount.
            if (line == -1) {
                index++;
                continue;
            }
            int lineSize = 0;
            // Scans forward while the line number stays the same. This leaves index on the first
            // item of the next run, so the outer loop resumes there without rereading anything. A
            // line number that reappears after a different one counts as a separate run.
            for (; index < items.size(); index++) {
                LineItem current = (LineItem) items.get(index);
                if ((vertical ? current.x : current.y) != line) {
                    break;
                }
                lineSize = Math.max(lineSize, (int) (vertical
                        ? ((LineItem) items.get(index)).packed & 0xffffffffL
                        : ((LineItem) items.get(index)).packed >> 32));
            }
            totalSize += lineSize;
            lineCount++;
        }
        return totalSize / lineCount + crossAxisLine.extraSpace;
    }

    // Scrambles the bits of a hash code with two multiplications and a rotation
    public static int mixHash(int i) {
        // The products are taken as longs and then narrowed. This keeps the same low 32 bits that
        // int multiplication would, so the result wraps around like plain int arithmetic.
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    /**
     * Wraps flowSource in a new FlowHolder. collect is called on the source, with EmptyContext and
     * a KeysetKey collector bound to that holder, before the holder is returned.
     */
    public static FlowHolder asFlow(FlowSource flowSource) {
        FlowHolder flowHolder = new FlowHolder();
        flowHolder.flow = flowSource;
        KeysetKey collector = new KeysetKey(flowHolder, (byte) 13);
        flowSource.collect(EmptyContext.INSTANCE, collector);
        return flowHolder;
    }

    /**
     * Emits a full-width clickable row, at least 52 high, whose background is drawn in the divider
     * colour and clipped to the theme's medium shape. The row holds an add icon followed by a
     * column with a title and a hint. Clicking calls onClick.
     */
    public static final void AddSoundtrackSection(ActionCallback onClick, ComposeSession composer, int changed) {
        composer.startRestartGroup(-564241599);
        // The caller's bits are not checked here: onClick is always compared by instance, giving 4
        // when changed and 2 when unchanged. (dirty & 3) != 2 lets the body run when onClick
        // changed or bit 1 forces it.
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long dividerColor = ThemeAccess.themeColors(composer).divider;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier sizedModifier = ModifierBuilder.sizeIn(ModifierBuilder.fillMaxWidth(modifierCompanion, 1.0f), 52.0f, 0.0f, 2);
            boolean colorChanged = composer.changedLong(dividerColor);
            // The draw block is remembered and rebuilt only when the divider colour changes or on
            // first composition (EMPTY means nothing is stored yet). This keeps the same lambda
            // instance in the modifier chain between recompositions.
            Object drawBlock = composer.rememberedValue();
            if (colorChanged || drawBlock == ComposerSentinels.EMPTY) {
                drawBlock = new DrawLambda(dividerColor, (byte) 6);
                composer.updateRememberedValue(drawBlock);
            }
            // Modifiers are chained in this order: size, background draw, clip to the theme's
            // medium shape, click handling with onClick, then padding of 16 and 6.
            UiModifier rowModifier = PaddingModifiers.paddingSymmetric(ClickableModifier.clickable(ClipModifiers.clip(
                    GraphicsModifier.onDrawModifier(sizedModifier, (ValueCallback) drawBlock), ThemeAccess.themeShapes(composer).medium),
                    false, null, new PaintSpec(0), onClick, 11), 16.0f, 6.0f);
            AlignmentSpec centerStart = Alignments.CenterStart;
            LayoutBuilder rowPolicy = RowLayouts.rowPolicy(new RoundedShape(12.0f, true, new CornerRadiusSpec((byte) 10)), centerStart, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer localMap = composer.currentApplier();
            UiModifier materialized = ComposeUtils.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            // Node emission: on first composition (inserting), a new layout node is created from
            // the factory; otherwise the existing node at this position is reused. The setters
            // then push measure policy, locals, key hash and modifier onto it. Each startNode is
            // closed by one composer.end(true) below, the column before the row.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodeState.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            MergedLambda setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            MergedLambda setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeNodeSetter.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            MergedLambda setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(setKeyHash, composer, keyHashValue);
            // reconcile runs between the key-hash setter and the modifier setter, so the modifier
            // is always applied last.
            ComposeNodeSetter.reconcile(composer);
            MergedLambda setModifier = NodeSetters.SET_MODIFIER;
            ComposeNodeSetter.set(setModifier, composer, materialized);
            IconPainter addIcon = PainterResources.painterResource(R.drawable.ic_add, 0, composer);
            UiModifier iconModifier = ModifierBuilder.size(modifierCompanion, 20.0f);
            ThemeColors themeColors = ThemeAccess.themeColors(composer);
            TypographySet unusedTypography = DefaultTypography.INSTANCE;
            // The icon is drawn at size 20, tinted with the theme accent, as the row's first
            // child.
            IconView.Icon(addIcon, null, iconModifier, themeColors.accent, composer, 440, 0);
            // A nested column node holds the two texts. Its measure policy places them from the
            // top, centred horizontally.
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnPolicy(LayoutDefaults.TOP, Alignments.CenterHorizontal, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer columnLocalMap = composer.currentApplier();
            UiModifier columnModifier = ComposeUtils.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(setLocalMap, composer, columnLocalMap);
            ComposeNodeCleaner.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, columnModifier);
            String title = StringResources.stringResource(R.string.edit_add_soundtrack, composer);
            TextStyleSpec titleStyle = ThemeAccess.themeTypography(composer).titleSmall;
            FontWeights titleWeight = FontWeights.SEMI_BOLD;
            // The title uses the accent colour with a semi-bold weight on the titleSmall style.
            // The hint below it uses secondaryText on bodySmall.
            TextBuilder.text(title, null, ThemeAccess.themeColors(composer).accent, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String hint = StringResources.stringResource(R.string.quick_convert_add_soundtrack_hint, composer);
            TextStyleSpec hintStyle = ThemeAccess.themeTypography(composer).bodySmall;
            TextBuilder.text(hint, null, ThemeAccess.themeColors(composer).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
            // The first end(true) closes the text column and the second closes the outer row,
            // matching the two startNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            // Nothing changed, so the previous output is kept and the group's slots are skipped as
            // a whole.
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. Otherwise the scope gets a lambda holding the same
        // onClick and changed bits, from which this function can be called again.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new AddSoundtrackLambda(onClick, changed, (byte) 1);
        }
    }

    /**
     * Builds a channel from a capacity code and an overflow policy. mask bit 1 forces capacity to
     * 0, and bit 2 forces the SUSPEND policy, overriding the values passed in. Capacity codes: -2
     * uses ChannelFactory.DEFAULT_CAPACITY, -1 is conflated, 0 has no buffer, Integer.MAX_VALUE is
     * unbounded, and any other value is a buffer of that size.
     */
    public static QueueChannel createChannel(int capacity, int mask, OverflowPolicy onBufferOverflow) {
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        int overflowMask = mask & 2;
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if (overflowMask != 0) {
            onBufferOverflow = suspend;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        // A suspending policy yields a QueueChannel, and any other policy an
                        // OverflowChannel that applies it. Example: createChannel(5, 0, SUSPEND)
                        // gives QueueChannel(5), while createChannel(5, 0, DROP_OLDEST) gives
                        // OverflowChannel(5, DROP_OLDEST).
                        if (onBufferOverflow == suspend) {
                            return new QueueChannel(capacity);
                        }
                        return new OverflowChannel(capacity, onBufferOverflow);
                    }
                    // An unbounded buffer is built without looking at the policy.
                    return new QueueChannel(Integer.MAX_VALUE);
                }
                if (onBufferOverflow == suspend) {
                    return new QueueChannel(0);
                }
                // A zero capacity with a non-suspending policy becomes a one-slot OverflowChannel
                // that uses that policy.
                return new OverflowChannel(1, onBufferOverflow);
            }
            // With the SUSPEND policy, a conflated channel is a one-slot OverflowChannel that
            // drops the oldest value. Any other policy fails through crossFail and returns null.
            if (onBufferOverflow == suspend) {
                OverflowPolicy dropOldest = OverflowPolicy.DROP_OLDEST;
                return new OverflowChannel(1, dropOldest);
            }
            FailureHelper.crossFail("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        // With SUSPEND, the default-capacity code reads the buffer size from
        // ChannelFactory.DEFAULT_CAPACITY. With any other policy it falls back to a one-slot
        // OverflowChannel.
        if (onBufferOverflow == suspend) {
            Object unusedMarker = QueueChannel.SENTINEL;
            ChannelFactoryHolder.FACTORY.getClass();
            int defaultCapacity = ChannelFactory.DEFAULT_CAPACITY;
            return new QueueChannel(defaultCapacity);
        }
        return new OverflowChannel(1, onBufferOverflow);
    }

    /**
     * Audio tab body. Without a soundtrack, it shows a video-sound toggle (unless the video source
     * is missing) and the add-soundtrack row. With a soundtrack, it shows the soundtrack row and,
     * unless the source is missing, a mix toggle. Both toggles call clipState.toggleVideoSound.
     */
    public static final void AudioTabContent(EditState editState, ClipState clipState, EditCallbacks editCallbacks, ComposeSession composer, int changed) {
        composer.startRestartGroup(1332716149);
        int dirty;
        // For each of the three inputs, a zero bit pair in changed means the caller gave no change
        // information, so the input is compared here. Bit 8 (0x40 for clipState, 0x200 for
        // editCallbacks) selects changedInstance over changed. The outcome sets 4 or 2 for
        // editState, 32 or 16 for clipState, and 256 or 128 for editCallbacks.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(clipState) : composer.changedInstance(clipState)) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0
                ? dirty | (((changed & 0x200) == 0 ? composer.changed(editCallbacks) : composer.changedInstance(editCallbacks)) ? 256 : 128)
                : dirty;
        RestartScope restartScope;
        EditSectionLambda restartBlock;
        // 146 is 2 + 16 + 128: all three inputs unchanged with bit 1 clear. Any other value under
        // the 0x93 mask runs the body, for example 4 for a changed editState.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            List parts = editState.soundtrackParts;
            float videoVolume = editState.videoVolume;
            VideoSound videoSound = editState.videoSound;
            // Only the first soundtrack part is shown; null also covers an empty list.
            AudioPart audioPart = (AudioPart) ListAccess.firstOrNull(parts);
            boolean missingSource = editState.isMissingSource(editState.videoPath);
            VideoSound removed = VideoSound.REMOVED;
            boolean soundOff;
            if (videoSound == removed) {
                soundOff = true;
            } else {
                soundOff = false;
            }
            EmptySentinel empty = ComposerSentinels.EMPTY;
            // Each branch sits in its own replace group with a distinct key, so switching between
            // having and not having a soundtrack replaces the slots instead of reusing the other
            // branch's slots.
            if (audioPart == null) {
                composer.startReplaceGroup(269398193);
                if (!missingSource) {
                    composer.startReplaceGroup(269418932);
                    // A removed sound shows 0 and the off label instead of the volume. Otherwise,
                    // a videoVolume of 0.75 becomes roundToInt(75.0) = 75 and the text "75%".
                    int percent = RoundingHelper.roundToInt((videoSound == removed ? 0.0f : videoVolume) * 100.0f);
                    String volumeText;
                    if (soundOff) {
                        volumeText = EnumIterables.stringResource(composer, 839977381, R.string.quick_convert_audio_off, composer, false);
                    } else {
                        // This empty replace group gives the percent path a group of its own, as
                        // the off-label path has.
                        composer.startReplaceGroup(839979072);
                        composer.end(false);
                        volumeText = percent + "%";
                    }
                    String title = StringResources.stringResource(R.string.edit_video_sound, composer);
                    // The toggle reference is rebuilt only when clipState changed, either because
                    // bits 0x70 equal 32 or because bit 0x40 asks for an instance check that
                    // fails. Otherwise the remembered FunctionRef is reused, so ToggleRow receives
                    // the same callback instance and can skip.
                    int clipChanged = (flags & 0x70) != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(clipState)) ? 0 : 1;
                    Object toggle = composer.rememberedValue();
                    if (clipChanged != 0 || toggle == empty) {
                        FunctionRef functionRef = new FunctionRef(0, clipState, ClipState.class, "toggleVideoSound", "toggleVideoSound()V", 0, (byte) 22);
                        composer.updateRememberedValue(functionRef);
                        toggle = functionRef;
                    }
                    // 384 sets the third argument's bits, which ToggleRow does not compute itself,
                    // so the caption lambda counts as unchanged in its skip test.
                    ToggleRow(soundOff, (ActionCallback) (FunctionReferenceBase) toggle,
                            ComposableLambdas.composableLambda(-1281882883, new CaptionLambda(title, editState, clipState, volumeText, (byte) 3), composer),
                            composer, 384);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(270334765);
                    composer.end(false);
                }
                // The add-soundtrack reference follows the same rule as the toggle, but keyed on
                // editCallbacks' bits 0x380 and 0x200.
                int callbacksChanged = (flags & 0x380) != 256 && ((flags & 0x200) == 0 || !composer.changedInstance(editCallbacks)) ? 0 : 1;
                Object addSoundtrack = composer.rememberedValue();
                if (callbacksChanged != 0 || addSoundtrack == empty) {
                    addSoundtrack = new FunctionRef(0, editCallbacks, EditCallbacks.class, "onAddSoundtrack", "onAddSoundtrack()V", 0, (byte) 23);
                    composer.updateRememberedValue(addSoundtrack);
                }
                // Passing 0 for changed leaves the onClick comparison to AddSoundtrackSection.
                AddSoundtrackSection((ActionCallback) (FunctionReferenceBase) addSoundtrack, composer, 0);
                composer.end(false);
                // This branch returns early, so it has to end the restart group and install its
                // restart lambda here; the shared exit after the else is never reached from it.
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartBlock = new EditSectionLambda(editState, clipState, editCallbacks, changed, (byte) 0);
                    restartScope.updateBlock = restartBlock;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(270409165);
            composer.end(false);
            // The soundtrack title is obtained from clipState.soundtrackTitle through
            // androidx.compose.runtime.e.b, and its current value is read for this composition.
            String soundtrackTitle = (String) androidx.compose.runtime.e.b(clipState.soundtrackTitle, composer).getValue();
            int clipFlags = flags & 0x70;
            // The remove-soundtrack reference follows the same clipState rule as the toggle
            // references.
            int clipChanged = clipFlags != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(clipState)) ? 0 : 1;
            Object removeSoundtrack = composer.rememberedValue();
            if (clipChanged != 0 || removeSoundtrack == empty) {
                removeSoundtrack = new FunctionRef(0, clipState, ClipState.class, "removeSoundtrack", "removeSoundtrack()V", 0, (byte) 24);
                composer.updateRememberedValue(removeSoundtrack);
            }
            // 8 | flags & 0xe forwards editState's change bits and sets bit 8, so any comparison
            // SoundtrackRow makes on editState is by instance. The other arguments get no bits and
            // are compared there.
            SoundtrackRow(editState, audioPart, soundtrackTitle, (ActionCallback) (FunctionReferenceBase) removeSoundtrack, composer, 8 | flags & 0xe);
            if (!missingSource) {
                composer.startReplaceGroup(270601117);
                // The first part is looked up again from editState.soundtrackParts to compute the
                // mix value.
                AudioPart firstPart = (AudioPart) ListAccess.firstOrNull(editState.soundtrackParts);
                float mix;
                if (firstPart != null) {
                    float volume = firstPart.volume;
                    // mix runs from -1 (video favoured) to 1 (soundtrack favoured). A soundtrack
                    // below full volume gives volume - 1; otherwise the value is the video's
                    // shortfall, 1 - videoVolume. Examples: soundtrack 0.6 gives -0.4 and the
                    // video label; soundtrack 1.0 with video 0.3 gives 0.7 and the soundtrack
                    // label; both at 1.0 give 0 and the even label.
                    mix = MathUtils.clamp(volume < 1.0f ? volume - 1.0f : 1.0f - videoVolume, -1.0f, 1.0f);
                } else {
                    mix = 0.0f;
                }
                String mixTitle = StringResources.stringResource(R.string.quick_convert_mix, composer);
                String mixValue = StringResources.stringResource(mix < 0.0f ? R.string.quick_convert_mix_video
                        : mix > 0.0f ? R.string.quick_convert_mix_soundtrack : R.string.quick_convert_mix_even, composer);
                // The toggle reference is remembered again in this branch's own slot, separate
                // from the one in the no-soundtrack branch.
                int clipChangedAgain = clipFlags != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(clipState)) ? 0 : 1;
                Object toggle = composer.rememberedValue();
                if (clipChangedAgain != 0 || toggle == empty) {
                    toggle = new FunctionRef(0, clipState, ClipState.class, "toggleVideoSound", "toggleVideoSound()V", 0, (byte) 25);
                    composer.updateRememberedValue(toggle);
                }
                // The row is checked when soundOff is true, the same as in the no-soundtrack
                // toggle. The caption lambda receives the title, the value text, the mix number
                // and clipState.
                ToggleRow(soundOff, (ActionCallback) (FunctionReferenceBase) toggle,
                        ComposableLambdas.composableLambda(1257809313, new MixLambda(mixTitle, mixValue, mix, clipState), composer),
                        composer, 384);
                composer.end(false);
            } else {
                composer.startReplaceGroup(272123341);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Shared exit for the soundtrack branch and for the skipped case.
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartBlock = new EditSectionLambda(editState, clipState, editCallbacks, changed, (byte) 1);
        restartScope.updateBlock = restartBlock;
    }

    /**
     * Top-level tab switch: a column whose content depends on editTab's ordinal. Ordinal 0 is the
     * size tab, 1 the audio tab and 2 the trim controls; any other ordinal throws. editState,
     * clipState and editCallbacks must be non-null, since getClass throws NullPointerException
     * before any group starts.
     */
    public static final void TabContent(EditTab editTab, EditState editState, ClipState clipState, EditCallbacks editCallbacks, boolean z, ComposeSession composer, int changed) {
        editState.getClass();
        clipState.getClass();
        editCallbacks.getClass();
        composer.startRestartGroup(-211992839);
        int dirty;
        // editTab is compared through its ordinal. The five inputs get bit pairs at 0x6, 0x30,
        // 0x180, 0xc00 and 0x6000.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(editTab.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(clipState) : composer.changedInstance(clipState)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(editCallbacks) : composer.changedInstance(editCallbacks)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBool(z) ? 16384 : 8192;
        }
        // 9362 is 0x2492: all five inputs unchanged with bit 1 clear. Any other value under the
        // 0x2493 mask runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            UiModifier columnModifier = PaddingModifiers.paddingOffset(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 1);
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnPolicy(new RoundedShape(8.0f, true, new CornerRadiusSpec((byte) 10)), Alignments.CenterHorizontal, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer localMap = composer.currentApplier();
            UiModifier materialized = ComposeUtils.materialize(composer, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeNodeSetter.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeSetter.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            ComposeNodeSetter.reconcile(composer);
            ComposeNodeSetter.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Each tab sits in its own replace group with a distinct key, so switching tabs
            // replaces the group's slots.
            int ordinal = editTab.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw EnumIterables.unsupportedBranch(composer, 1156067203, false);
                    }
                    composer.startReplaceGroup(1156079593);
                    // dirty >> 3 drops editTab's bits and moves editState, clipState and
                    // editCallbacks down to 0x6, 0x30 and 0x180, the positions the callee reads.
                    // 0x48 adds bits 8 and 0x40, so any comparison the callee makes on editState
                    // and clipState is by instance. Example: a changed clipState is 0x100 in dirty
                    // and becomes 0x20 after the shift.
                    int shifted = dirty >> 3;
                    Set tools = ClipState.BASIC_TOOLS;
                    // The trim tab has no label, unlike the other two tabs.
                    TrimControls(editState, clipState, editCallbacks, composer, shifted & 0xe | 0x48 | shifted & 0x70 | shifted & 0x380);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1478559602);
                    Label(StringResources.stringResource(R.string.edit_tab_audio, composer), composer, 0);
                    int shifted = dirty >> 3;
                    Set tools = ClipState.BASIC_TOOLS;
                    AudioTabContent(editState, clipState, editCallbacks, composer, shifted & 0xe | 0x48 | shifted & 0x70 | shifted & 0x380);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(1478381197);
                Label(StringResources.stringResource(R.string.edit_tab_size, composer), composer, 0);
                int shifted = dirty >> 3;
                Set tools = ClipState.BASIC_TOOLS;
                // SizeTabContent also takes z, so 0x1c00 carries its shifted bits: a changed z at
                // 0x4000 becomes 0x800.
                SizeTabContent(editState, clipState, editCallbacks, z, composer, shifted & 0xe | 0x48 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00);
                composer.end(false);
            }
            // Closes the column node opened above; each tab's own replace group was already closed
            // inside its branch.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new EditTabLambda(editTab, editState, clipState, editCallbacks, z, changed);
        }
    }

    /**
     * Size tab body. When the render parameters are locked, it shows a row with an original-size
     * button and a text saying no smaller size exists, followed by the quality selector. Otherwise
     * it shows a horizontal list of size options and a clickable row that summarises quality and
     * frame rate and opens the size page.
     */
    public static final void SizeTabContent(EditState editState, ClipState clipState, EditCallbacks editCallbacks, boolean z, ComposeSession composer, int changed) {
        MergedLambda setModifier = NodeSetters.SET_MODIFIER;
        MergedLambda setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
        MergedLambda setLocalMap = NodeSetters.SET_LOCAL_MAP;
        MergedLambda setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        AlignmentSpec centerStart = Alignments.CenterStart;
        composer.startRestartGroup(-1751541786);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(clipState) : composer.changedInstance(clipState)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(editCallbacks) : composer.changedInstance(editCallbacks)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(z) ? 2048 : 1024;
        }
        RestartScope restartScope;
        SizeSectionLambda restartBlock;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // buildRenderOptions runs on every execution of this body, and every later choice
            // reads from renderParams.
            RenderParams renderParams = editState.buildRenderOptions();
            String sizeTitle = StringResources.stringResource(R.string.edit_tab_size, composer);
            boolean locked = renderParams.isLocked;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            NodeFactory nodeFactory = LayoutNodeState.CONSTRUCTOR;
            EmptySentinel empty = ComposerSentinels.EMPTY;
            // The locked branch ends with its own return, so it closes the restart group itself
            // before returning.
            if (locked) {
                composer.startReplaceGroup(-623435399);
                LayoutBuilder rowPolicy = RowLayouts.rowPolicy(new RoundedShape(12.0f, true, new CornerRadiusSpec((byte) 10)), centerStart, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                StateParcelizer localMap = composer.currentApplier();
                UiModifier materialized = ComposeUtils.materialize(composer, modifierCompanion);
                UiNodeCompanion.INSTANCE.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeSetter.set(setLocalMap, composer, localMap);
                ComposeNodeCleaner.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                ComposeNodeSetter.set(setModifier, composer, materialized);
                Object noOp = composer.rememberedValue();
                if (noOp == empty) {
                    // The button's click does nothing. A NoOpCallback is remembered once, so the
                    // same instance is passed every time.
                    noOp = new NoOpCallback((byte) 24);
                    composer.updateRememberedValue(noOp);
                }
                ActionCallback onOriginalClick = (ActionCallback) noOp;
                String originalLabel = StringResources.stringResource(R.string.edit_size_original, composer);
                boolean titleChanged = composer.changed(sizeTitle);
                Object semantics = composer.rememberedValue();
                if (titleChanged || semantics == empty) {
                    semantics = new TextSemanticsLambda(sizeTitle, (byte) 14);
                    composer.updateRememberedValue(semantics);
                }
                // The button's semantics carry the size title through a TextSemanticsLambda, which
                // is rebuilt only when the title string changes.
                UiHelpers.renderTextButton(true, onOriginalClick, originalLabel, SemanticsModifier.semantics(modifierCompanion, false, (ValueCallback) semantics), null, composer, 54, 16);
                // The current picture size is formatted from renderParams.width and height and
                // nested inside the nothing-smaller message.
                String nothingSmaller = StringResources.formatResource(R.string.quick_convert_nothing_smaller,
                        new Object[]{StringResources.formatResource(R.string.edit_size_picture, new Object[]{renderParams.width, renderParams.height}, composer)}, composer);
                TextKeyHolder themeKey = ThemeKeys.LocalThemeKey;
                TextStyleSpec hintStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
                TextBuilder.text(nothingSmaller, null, ((AppTheme) composer.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0,
                        131066);
                composer.end(true);
                // setQuality is bound to clipState and rebuilt only when clipState changed or,
                // under bit 0x40, is a different instance. The ReferenceDispatcher takes one
                // argument, the chosen quality.
                int clipChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(clipState)) ? 0 : 1;
                Object setQuality = composer.rememberedValue();
                if (clipChanged != 0 || setQuality == empty) {
                    ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(1, clipState, ClipState.class, "setQuality", "setQuality(Lcom/torvino/media/EditQuality;)V", 0,
                            (byte) 5);
                    composer.updateRememberedValue(referenceDispatcher);
                    setQuality = referenceDispatcher;
                }
                QualityUi.QualitySelector(renderParams, (ValueCallback) (FunctionReferenceBase) setQuality, composer, 0);
                composer.end(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartBlock = new SizeSectionLambda(editState, clipState, editCallbacks, z, changed, (byte) 0);
                    restartScope.updateBlock = restartBlock;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-622817476);
            composer.end(false);
            String fpsText = null;
            // A null option is placed ahead of renderParams.sizes, and the selection is then
            // looked up in the combined list.
            ArrayList sizeOptions = ListAccess.concat(UiHelpers.singletonListOf(null), renderParams.sizes);
            int selectedIndex = sizeOptions.indexOf(renderParams.selected);
            // The list starts one item before the selected one, so the item before it is in view.
            // A missing selection (-1) and index 0 both start at 0. Example: sizes A, B, C with B
            // selected give options null, A, B, C, index 2 and first visible 1.
            int firstVisible = (selectedIndex < 0 ? 0 : selectedIndex) - 1;
            ScrollListState listState = ListStateFactory.rememberListState(firstVisible < 0 ? 0 : firstVisible, 2, composer);
            RoundedShape itemSpacing = new RoundedShape(8.0f, true, new CornerRadiusSpec((byte) 10));
            UiModifier listModifier = WidthModifiers.fillWidth(modifierCompanion);
            boolean titleChanged = composer.changed(sizeTitle);
            Object semantics = composer.rememberedValue();
            if (titleChanged || semantics == empty) {
                semantics = new TextSemanticsLambda(sizeTitle, (byte) 15);
                composer.updateRememberedValue(semantics);
            }
            UiModifier semanticModifier = SemanticsModifier.semantics(listModifier, false, (ValueCallback) semantics);
            // The item callback is rebuilt when the option list or renderParams is a new instance,
            // or when editCallbacks, editState or z changed according to dirty. editCallbacks and
            // editState also count as changed when an instance check under bit 0x200 or 8 fails.
            boolean itemsChanged = composer.changedInstance(sizeOptions) | composer.changedInstance(renderParams)
                    | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(editCallbacks))
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(editState)) | (dirty & 0x1c00) == 2048;
            Object itemContent = composer.rememberedValue();
            if (itemsChanged || itemContent == empty) {
                SizeSelectionCallback sizeSelectionCallback = new SizeSelectionCallback(sizeOptions, renderParams, editCallbacks, editState, z);
                composer.updateRememberedValue(sizeSelectionCallback);
                itemContent = sizeSelectionCallback;
            }
            ComposeSupport.lazyRow(semanticModifier, listState, null, itemSpacing, null, null, false, null, null, (ValueCallback) itemContent, composer, 24576, 1004);
            // A frame rate of zero or less means no frame rate is shown: fpsNumber becomes null
            // and no fps text is built.
            int fps = renderParams.frameRate.fps;
            Number fpsNumber = fps;
            if (fps <= 0) {
                fpsNumber = null;
            }
            // The two replace keys differ by one, so the cases with and without fps keep separate
            // group slots.
            if (fpsNumber == null) {
                composer.startReplaceGroup(-621954220);
            } else {
                composer.startReplaceGroup(-621954219);
                // The rate is scaled by renderParams.scale, rounded, and kept at least 1. Example:
                // 30 fps at scale 0.5 gives 15, while 1 fps at scale 0.4 rounds to 0 and is raised
                // to 1.
                int scaledFps = RoundingHelper.roundToInt(fpsNumber.intValue() * renderParams.scale);
                fpsText = StringResources.formatResource(R.string.edit_fps, new Object[]{scaledFps < 1 ? 1 : scaledFps}, composer);
            }
            composer.end(false);
            UiModifier rowSize = ModifierBuilder.sizeIn(ModifierBuilder.fillMaxWidth(modifierCompanion, 1.0f), 52.0f, 0.0f, 2);
            TextKeyHolder themeKey = ThemeKeys.LocalThemeKey;
            UiModifier clipped = ClipModifiers.clip(rowSize, ((AppTheme) composer.consume(themeKey)).dimens.medium);
            PaintSpec role = new PaintSpec(0);
            // openSizePage follows the same clipState rule as setQuality.
            int clipChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(clipState)) ? 0 : 1;
            Object openSizePage = composer.rememberedValue();
            if (clipChanged != 0 || openSizePage == empty) {
                FunctionRef functionRef = new FunctionRef(0, clipState, ClipState.class, "openSizePage", "openSizePage()V", 0, (byte) 26);
                composer.updateRememberedValue(functionRef);
                openSizePage = functionRef;
            }
            // The row is full width and at least 52 high, clipped to the theme's medium dimension
            // shape, clickable to open the size page, and padded by 12 and 6.
            UiModifier rowModifier = PaddingModifiers.paddingSymmetric(ClickableModifier.clickable(clipped, false, null, role, (ActionCallback) (FunctionReferenceBase) openSizePage, 11), 12.0f, 6.0f);
            LayoutBuilder rowPolicy = RowLayouts.rowPolicy(LayoutDefaults.START, centerStart, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer rowLocalMap = composer.currentApplier();
            UiModifier rowMaterialized = ComposeUtils.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            ComposeNodeSetter.set(setLocalMap, composer, rowLocalMap);
            ComposeNodeCleaner.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, rowMaterialized);
            // The text column takes the row's leftover width through weight 1, leaving the chevron
            // at its fixed size of 20.
            FillWeight fillWeight = new FillWeight(1.0f, true);
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnPolicy(LayoutDefaults.TOP, Alignments.CenterHorizontal, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer columnLocalMap = composer.currentApplier();
            UiModifier columnMaterialized = ComposeUtils.materialize(composer, fillWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(setLocalMap, composer, columnLocalMap);
            ComposeNodeCleaner.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, columnMaterialized);
            String qualityTitle = StringResources.stringResource(R.string.quick_convert_quality_rate, composer);
            TextStyleSpec titleStyle = ((AppTheme) composer.consume(themeKey)).typography.titleSmall;
            FontWeights titleWeight = FontWeights.MEDIUM;
            String[] summaryParts = new String[2];
            TextBuilder.text(qualityTitle, null, 0L, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            summaryParts[0] = StringResources.stringResource(QualityUi.labelRes(renderParams.quality), composer);
            summaryParts[1] = fpsText;
            // Joins the quality label and the fps text with a middle-dot separator; fpsText is
            // null when no frame rate is known.
            String summary = fpsText == null ? summaryParts[0]
                    : ListAccess.joinToString(ArrayUtils.asList(summaryParts), " \u00b7 ", null, null, null, 62);
            TextStyleSpec summaryStyle = ((AppTheme) composer.consume(themeKey)).typography.bodySmall;
            TextBuilder.text(summary, null, ((AppTheme) composer.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0,
                    131066);
            composer.end(true);
            IconView.Icon(PainterResources.painterResource(R.drawable.ic_chevron_right, 0, composer), null, ModifierBuilder.size(modifierCompanion, 20.0f),
                    ((AppTheme) composer.consume(themeKey)).colors.secondaryText, composer, 440, 0);
            // Closes the row opened above; the inner column was already closed after the summary
            // text.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartBlock = new SizeSectionLambda(editState, clipState, editCallbacks, z, changed, (byte) 1);
        restartScope.updateBlock = restartBlock;
    }

    /**
     * Trim tab: a row of three equal-weight handles (start here, end here, whole video), each
     * calling the matching editCallbacks method. The first two are enabled by derived states built
     * from the position collected from clipState.position together with the trim end and start.
     * The third is enabled only when the clip is trimmed.
     */
    public static final void TrimControls(EditState editState, ClipState clipState, EditCallbacks editCallbacks, ComposeSession composer, int changed) {
        composer.startRestartGroup(-435126677);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(clipState) : composer.changedInstance(clipState)) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0
                ? dirty | (((changed & 0x200) == 0 ? composer.changed(editCallbacks) : composer.changedInstance(editCallbacks)) ? 256 : 128)
                : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // startMs and endMs are read once here and captured by the derived states below.
            int startMs = editState.trimInfo().startMs;
            int endMs = editState.trimInfo().endMs;
            CollectedState position = androidx.compose.runtime.e.b(clipState.position, composer);
            int editFlags = flags & 0xe;
            // The derived states are remembered and rebuilt only when editState changed: bits 0xe
            // equal 4, or bit 8 is set and changed(editState) reports a change. They are rebuilt
            // because they capture startMs and endMs; the position is captured as a state object,
            // not as a value.
            int editChanged = editFlags != 4 && ((flags & 8) == 0 || !composer.changed(editState)) ? 0 : 1;
            Object beforeEnd = composer.rememberedValue();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            if (editChanged != 0 || beforeEnd == empty) {
                beforeEnd = DerivedStates.derivedStateOf(new DerivedLambda(position, endMs, (byte) 0));
                composer.updateRememberedValue(beforeEnd);
            }
            ComputedState beforeEndState = (ComputedState) beforeEnd;
            int editChangedAgain = editFlags != 4 && ((flags & 8) == 0 || !composer.changed(editState)) ? 0 : 1;
            Object afterStart = composer.rememberedValue();
            if (editChangedAgain != 0 || afterStart == empty) {
                afterStart = DerivedStates.derivedStateOf(new DerivedLambda(position, startMs, (byte) 1));
                composer.updateRememberedValue(afterStart);
            }
            ComputedState afterStartState = (ComputedState) afterStart;
            LayoutBuilder rowPolicy = RowLayouts.rowPolicy(new RoundedShape(8.0f, true, new CornerRadiusSpec((byte) 10)), Alignments.TopStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer localMap = composer.currentApplier();
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier materialized = ComposeUtils.materialize(composer, modifierCompanion);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            ComposeNodeSetter.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeSetter.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            ComposeNodeSetter.reconcile(composer);
            ComposeNodeSetter.set(NodeSetters.SET_MODIFIER, composer, materialized);
            String startLabel = StringResources.stringResource(R.string.edit_start_here, composer);
            // The start handle's enabled flag comes from beforeEndState, and the end handle's from
            // afterStartState.
            boolean startEnabled = (Boolean) beforeEndState.getValue();
            int callbackFlags = flags & 0x380;
            // All three handle callbacks follow the editCallbacks rule: rebuilt when bits 0x380
            // equal 256, or when bit 0x200 asks for an instance check that fails.
            int startChanged = callbackFlags != 256 && ((flags & 0x200) == 0 || !composer.changedInstance(editCallbacks)) ? 0 : 1;
            Object onStartHere = composer.rememberedValue();
            if (startChanged != 0 || onStartHere == empty) {
                FunctionRef functionRef = new FunctionRef(0, editCallbacks, EditCallbacks.class, "onStartHere", "onStartHere()V", 0, (byte) 27);
                composer.updateRememberedValue(functionRef);
                onStartHere = functionRef;
            }
            ActionCallback startCallback = (ActionCallback) (FunctionReferenceBase) onStartHere;
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // Weight 1 with fill set on each handle splits the row's width three ways.
            TrimHandle(startLabel, R.drawable.ic_trim_start, startEnabled, startCallback, rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
            String endLabel = StringResources.stringResource(R.string.edit_end_here, composer);
            boolean endEnabled = (Boolean) afterStartState.getValue();
            int endChanged = callbackFlags != 256 && ((flags & 0x200) == 0 || !composer.changedInstance(editCallbacks)) ? 0 : 1;
            Object onEndHere = composer.rememberedValue();
            if (endChanged != 0 || onEndHere == empty) {
                FunctionRef functionRef = new FunctionRef(0, editCallbacks, EditCallbacks.class, "onEndHere", "onEndHere()V", 0, (byte) 28);
                composer.updateRememberedValue(functionRef);
                onEndHere = functionRef;
            }
            TrimHandle(endLabel, R.drawable.ic_trim_end, endEnabled, (ActionCallback) (FunctionReferenceBase) onEndHere, rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
            String wholeLabel = StringResources.stringResource(R.string.edit_whole_video, composer);
            // Whole video is enabled only when the kept range is narrower than the clip. startMs 0
            // with endMs equal to durationMs disables it; startMs 500 enables it.
            boolean trimmed = startMs > 0 || endMs < editState.trimInfo().durationMs;
            int wholeChanged = callbackFlags != 256 && ((flags & 0x200) == 0 || !composer.changedInstance(editCallbacks)) ? 0 : 1;
            Object onWholeVideo = composer.rememberedValue();
            if (wholeChanged != 0 || onWholeVideo == empty) {
                FunctionRef functionRef = new FunctionRef(0, editCallbacks, EditCallbacks.class, "onWholeVideo", "onWholeVideo()V", 0, (byte) 29);
                composer.updateRememberedValue(functionRef);
                onWholeVideo = functionRef;
            }
            TrimHandle(wholeLabel, R.drawable.ic_trim_all, trimmed, (ActionCallback) (FunctionReferenceBase) onWholeVideo, rowScope.weight(modifierCompanion, 1.0f, true), composer, 0);
            // Closes the row node that holds the three handles.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new EditSectionLambda(editState, clipState, editCallbacks, changed, (byte) 2);
        }
    }

    /**
     * Shows the kept range as start, end and length text in the accent colour, at font size sp(12)
     * on labelSmall, padded by 16. keptEnd and keptStart are read before the group starts, so the
     * text uses the values at call time.
     */
    public static final void KeptDurationLabel(EditState editState, ComposeSession composer, int changed) {
        editState.getClass();
        int keptEnd = editState.keptEnd;
        int keptStart = editState.keptStart;
        composer.startRestartGroup(916164271);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The length is keptEnd - keptStart, formatted with the same formatTime as the ends.
            // Example: 2000 and 5000 give formatTime(3000) as the third argument.
            String keptText = StringResources.formatResource(R.string.quick_convert_kept,
                    new Object[]{Alignments.formatTime(keptStart), Alignments.formatTime(keptEnd), Alignments.formatTime(keptEnd - keptStart)}, composer);
            TextKeyHolder themeKey = ThemeKeys.LocalThemeKey;
            TextStyleSpec style = TextStyleSpec.copyOf(((AppTheme) composer.consume(themeKey)).typography.labelSmall, 0L, ComposeNodeSetter.sp(12), null, null, 0L, null, 0, 0L, null, 16777149);
            ThemeColors colors = ((AppTheme) composer.consume(themeKey)).colors;
            TypographySet unusedTypography = DefaultTypography.INSTANCE;
            long accent = colors.accent;
            TextBuilder.text(keptText, PaddingModifiers.paddingOffset(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2), accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                    131064);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HistoryLambda(editState, changed, (byte) 0);
        }
    }

    /**
     * A small caption of str in the secondary colour at font size sp(12). The dirty & 0xe bits for
     * str go straight to TextBuilder.text as its first argument's bits.
     */
    public static final void Label(String str, ComposeSession composer, int changed) {
        composer.startRestartGroup(-1765236227);
        int dirty = changed | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextKeyHolder themeKey = ThemeKeys.LocalThemeKey;
            TextStyleSpec style = TextStyleSpec.copyOf(((AppTheme) composer.consume(themeKey)).typography.labelSmall, 0L, ComposeNodeSetter.sp(12), null, null, 0L, null, 0, 0L, null, 16777213);
            TextBuilder.text(str, null, ((AppTheme) composer.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
                    131066);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LabelLambda((byte) 2, changed, str);
        }
    }

    /**
     * Remembers a PanelModel and passes it, with animSpec, to PreviewSection along with the empty
     * ModifierCompanion.
     */
    public static final void ComposeRow(UiModifier modifier, AnimSpec animSpec, ComposeSession composer, int changed) {
        composer.startRestartGroup(1949207773);
        // | 6 sets the modifier's bits to 6, which the 0x13 mask reads as 2 (unchanged). Skipping
        // then depends on bit 1 and on the caller's bits for animSpec: 18 means both are
        // unchanged.
        int dirty = changed | 6;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object[] noInputs = new Object[0];
            PanelSaver saver = PanelModel.SAVER_KEY;
            Object initializer = composer.rememberedValue();
            if (initializer == ComposerSentinels.EMPTY) {
                initializer = new InitialValueLambda((byte) 8);
                composer.updateRememberedValue(initializer);
            }
            // rememberKeyed takes no input keys plus PanelModel.SAVER_KEY. The initializer lambda
            // is itself remembered once, so the same instance is passed every time.
            PanelModel panelModel = (PanelModel) TextInputUtils.rememberKeyed(noInputs, saver, (ActionCallback) initializer, composer, 384);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            PreviewSection(modifierCompanion, panelModel, animSpec, composer, 3142);
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposeRowLambda(modifier, animSpec, changed, (byte) 1);
        }
    }

    /**
     * Builds the interactive panel. A PanelStore and a PanelController are remembered, the
     * controller is refreshed on each run with the current model, scope and locals, and a
     * container hosts PanelContentLambda with pointer, drag, key and optional selection-handle
     * drawing modifiers. The model is then bound to the controller and a dispose callback is
     * registered.
     */
    public static final void PreviewSection(UiModifier modifier, PanelModel panelModel, AnimSpec animSpec, ComposeSession composer, int changed) {
        composer.startRestartGroup(-1922770793);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int flags = ((changed & 0x30) == 0
                ? dirty | (((changed & 0x40) == 0 ? composer.changed(panelModel) : composer.changedInstance(panelModel)) ? 32 : 16)
                : dirty) | 0x180;
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(animSpec) ? 2048 : 1024;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            Object[] noInputs = new Object[0];
            Object initializer = composer.rememberedValue();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            if (initializer == empty) {
                initializer = new InitialValueLambda((byte) 6);
                composer.updateRememberedValue(initializer);
            }
            ActionCallback storeInitializer = (ActionCallback) initializer;
            // The store is remembered through PanelStore.SAVER with no input keys. The controller
            // is created once around that store and kept for as long as the group's slot holds it.
            PanelStore panelStore = (PanelStore) TextInputUtils.rememberKeyed(noInputs, PanelStore.SAVER, storeInitializer, composer, 384);
            Object rememberedController = composer.rememberedValue();
            if (rememberedController == empty) {
                rememberedController = new PanelController(panelStore);
                composer.updateRememberedValue(rememberedController);
            }
            PanelController controller = (PanelController) rememberedController;
            composer.startReplaceGroup(714821931);
            composer.end(false);
            // The controller's fields are reassigned on every run, so the long-lived controller
            // sees the current dispatcher local, scope, scroll anchor and callbacks.
            ForegroundLocal foregroundLocal = (ForegroundLocal) composer.consume(CompositionLocals.Dispatcher);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = ScopeHelpers.rememberScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            UiScope uiScope = (UiScope) rememberedScope;
            controller.scrollAnchor = (ScrollAnchor) composer.consume(CompositionLocals.ScrollAnchor);
            boolean scopeChanged = composer.changed(uiScope) | composer.changed(foregroundLocal);
            Object scopeCallback = composer.rememberedValue();
            if (scopeChanged || scopeCallback == empty) {
                scopeCallback = new ScopeLambda(uiScope, foregroundLocal, (byte) 24);
                composer.updateRememberedValue(scopeCallback);
            }
            controller.scopeCallback = (ValueCallback) scopeCallback;
            ToolbarHost unusedToolbar = (ToolbarHost) composer.consume(CompositionLocals.Toolbar);
            // Order matters here: the model value is pushed first, then layoutCallback, textPolicy
            // and scope are set, and refresh runs last with all of them in place.
            controller.update(panelModel.value());
            int modelFlags = flags & 0x70;
            // modelCallback is rebuilt when panelModel changed (bits 0x70 equal 32, or an instance
            // check under 0x40 fails) or when the controller is a new instance.
            boolean modelChanged = (modelFlags == 32 || (flags & 0x40) != 0 && composer.changedInstance(panelModel)) | composer.changedInstance(controller);
            Object modelCallback = composer.rememberedValue();
            if (modelChanged || modelCallback == empty) {
                modelCallback = new ModelLambda(panelModel, controller, (byte) 0);
                composer.updateRememberedValue(modelCallback);
            }
            ValueCallback onModelChange = (ValueCallback) modelCallback;
            // layoutCallback is built anew on every run rather than remembered; it wraps the
            // controller and the model callback.
            controller.layoutCallback = new ScopeLambda(controller, onModelChange, (byte) 25);
            composer.startReplaceGroup(715702610);
            ResolverHolder resolverHolder = (ResolverHolder) composer.consume(CompositionLocals.FontResolver);
            controller.textPolicy = TextPolicies.resolve(TextPolicy.StaticText, resolverHolder, composer);
            composer.end(false);
            controller.scope = uiScope;
            controller.refresh();
            ControllerLambda controllerLambda = new ControllerLambda(controller, (byte) 2);
            PointerLambda pointerLambda = new PointerLambda(controller, controllerLambda, (byte) 1);
            UiModifier handleModifier = ModifierCompanion.INSTANCE;
            UnitKey unitKey = UnitKey.INSTANCE;
            // Modifier order: a pointer input keyed on UnitKey, a second pointer handler, spacing
            // from controller.spacing, placement, then clipping.
            UiModifier gestureModifier = PaddingModifiers.withPlacement(LayoutDefaults.withSpacing(RoundingHelper.pointerInputWith(
                    PointerInputs.pointerInput(handleModifier, unitKey, pointerLambda), new PanelLambda(controller, (byte) 4)), controller.spacing),
                    new PanelLambda(controller, (byte) 5)).andThen(ClipModifier.INSTANCE);
            PanelLambda dragStart = new PanelLambda(controller, (byte) 6);
            // The drag detector and another pointer input keyed on UnitKey follow. The constant
            // 8675309 serves only as the key of the keyed pointer input.
            UiModifier dragModifier = DragModifiers.dragDetector(PointerInputs.pointerInputKeyed(gestureModifier, 8675309, new PointerHandlerLambda(dragStart, (byte) 3)),
                    new DragLambda(controller, (byte) 5))
                    .andThen(PointerInputs.pointerInput(handleModifier, unitKey, new GestureLambda(controller, (byte) 3)));
            // Selection handles are drawn only when the controller has a host and is focused, the
            // selection's start and end differ, and HandleSupport reports support. Otherwise
            // handleModifier stays the empty companion.
            if (controller.host() != null && controller.isFocused()) {
                PanelSelection selection = controller.selection();
                if ((selection == null ? false : !PainterResources.valuesEqual(selection.start, selection.end)) && HandleSupport.isSupported()) {
                    handleModifier = ComposeUtils.drawWith(handleModifier, new DrawHandleLambda(controller, (byte) 15));
                }
            }
            // The caller's modifier comes first, then the drag chain, the handle drawing and the
            // key handling.
            Containers.container(modifier.andThen(KeyModifiers.onKeyEvent(dragModifier.andThen(handleModifier), new KeyLambda(controller, (byte) 17))),
                    ComposableLambdas.composableLambda(464404577, new PanelContentLambda(controller, panelStore, animSpec), composer), composer, 48);
            boolean bindChanged = (modelFlags == 32 || (flags & 0x40) != 0 && composer.changedInstance(panelModel)) | composer.changedInstance(controller);
            Object bindCallback = composer.rememberedValue();
            if (bindChanged || bindCallback == empty) {
                bindCallback = new ModelLambda(panelModel, controller, (byte) 1);
                composer.updateRememberedValue(bindCallback);
            }
            ValueCallback onBind = (ValueCallback) bindCallback;
            PanelSaver unusedSaver = PanelModel.SAVER_KEY;
            // bindModel runs after the container, with a callback rebuilt under the same rule as
            // modelCallback.
            ScopeHelpers.bindModel(panelModel, controller, onBind, composer);
            boolean controllerChanged = composer.changedInstance(controller);
            Object disposeCallback = composer.rememberedValue();
            if (controllerChanged || disposeCallback == empty) {
                disposeCallback = new PanelLambda(controller, (byte) 0);
                composer.updateRememberedValue(disposeCallback);
            }
            // The dispose callback is tied to the controller instance and rebuilt only when a
            // different controller is passed.
            ScopeHelpers.bindCallbacks(controller, (ValueCallback) disposeCallback, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PreviewLambda((byte) 19, changed, modifier, panelModel, animSpec);
        }
    }

    /**
     * A full-width row, at least 48 high, holding a toggle control of size 40 that is checked when
     * z is true. It is followed by a weight-1 row that runs the content lambda animSpec in row
     * scope. Checking or unchecking calls actionCallback through a remembered ForwardCallback.
     */
    public static final void ToggleRow(boolean z, ActionCallback actionCallback, AnimSpec animSpec, ComposeSession composer, int changed) {
        composer.startRestartGroup(-1113491755);
        // Only z and actionCallback are compared here. The 0x93 test against 146 also needs the
        // 0x80 bit of the third argument from the caller, which AudioTabContent supplies as 384.
        int dirty = changed | (composer.changedBool(z) ? 4 : 2) | (composer.changedInstance(actionCallback) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier rowModifier = ModifierBuilder.sizeIn(ModifierBuilder.fillMaxWidth(modifierCompanion, 1.0f), 48.0f, 0.0f, 2);
            AlignmentSpec centerStart = Alignments.CenterStart;
            LayoutBuilder rowPolicy = RowLayouts.rowPolicy(new RoundedShape(12.0f, true, new CornerRadiusSpec((byte) 10)), centerStart, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer localMap = composer.currentApplier();
            UiModifier materialized = ComposeUtils.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodeState.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            MergedLambda setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            MergedLambda setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeNodeSetter.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            MergedLambda setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(setKeyHash, composer, keyHashValue);
            ComposeNodeSetter.reconcile(composer);
            MergedLambda setModifier = NodeSetters.SET_MODIFIER;
            ComposeNodeSetter.set(setModifier, composer, materialized);
            // The forwarding callback is rebuilt only when actionCallback's bits are 32, meaning
            // changed.
            int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (callbackChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = new ForwardCallback(actionCallback, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            ValueCallback onCheckedChange = (ValueCallback) remembered;
            UiModifier toggleModifier = ModifierBuilder.size(modifierCompanion, 40.0f);
            // dirty & 0xe forwards z's bits to the checkbox.
            Controls.checkbox(dirty & 0xe | 0xc00180, ComposableLambdas.composableLambda(2024992712, new SwitchLambda((byte) 0, z), composer), onCheckedChange, composer, null, toggleModifier, null, z, false);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            UiModifier contentModifier = rowScope.weight(modifierCompanion, 1.0f, true);
            LayoutBuilder contentPolicy = RowLayouts.rowPolicy(LayoutDefaults.START, centerStart, composer, 48);
            int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer contentLocalMap = composer.currentApplier();
            UiModifier contentMaterialized = ComposeUtils.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, contentPolicy);
            ComposeNodeSetter.set(setLocalMap, composer, contentLocalMap);
            ComposeNodeCleaner.setCompositeKeyHash(contentKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, contentMaterialized);
            // The content lambda receives the row scope and 54 as its changed bits.
            animSpec.invoke(rowScope, composer, 54);
            // The inner content row closes first, then the outer row.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ToggleRowLambda(z, actionCallback, animSpec, changed, (byte) 2);
        }
    }

    /**
     * One soundtrack entry: a tinted icon box of size 36, a weight-1 column with the title and a
     * play-length line, and a close button that calls actionCallback. The play-length line says
     * where the track fades when the clip runs past the end, and otherwise that it plays to the
     * end.
     */
    public static final void SoundtrackRow(EditState editState, AudioPart audioPart, String str, ActionCallback actionCallback, ComposeSession composer, int changed) {
        composer.startRestartGroup(1810671597);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(editState) : composer.changedInstance(editState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(audioPart) : composer.changedInstance(audioPart)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(str) ? 256 : 128;
        }
        // The bit pairs are 0x6, 0x30, 0x180 and 0xc00 for editState, audioPart, str and
        // actionCallback. 1170 under 0x493 means all four are unchanged.
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(actionCallback) ? 2048 : 1024) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            editState.getClass();
            // The played length is the part's clamped end minus its offsetMs, narrowed to int
            // before formatting. Example: a clamped end of 12000 with offset 2000 formats 10000.
            String playLength = DurationFormat.format((int) (EditState.clampedEnd(audioPart) - audioPart.offsetMs));
            String detail;
            if (editState.isClipPastEnd(audioPart)) {
                composer.startReplaceGroup(593657420);
                detail = StringResources.formatResource(R.string.quick_convert_fades_at, new Object[]{playLength, DurationFormat.format((int) editState.getTimelineDurationMs())}, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(593660872);
                detail = StringResources.formatResource(R.string.quick_convert_plays_to_end, new Object[]{playLength}, composer);
                composer.end(false);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier fullWidth = ModifierBuilder.fillMaxWidth(modifierCompanion, 1.0f);
            TextKeyHolder themeKey = ThemeKeys.LocalThemeKey;
            UiModifier rowModifier = PaddingModifiers.paddingOffset(ClipModifiers.clip(fullWidth, ((AppTheme) composer.consume(themeKey)).dimens.medium), 0.0f, 4.0f, 1);
            AlignmentSpec centerStart = Alignments.CenterStart;
            LayoutBuilder rowPolicy = RowLayouts.rowPolicy(new RoundedShape(12.0f, true, new CornerRadiusSpec((byte) 10)), centerStart, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer localMap = composer.currentApplier();
            UiModifier materialized = ComposeUtils.materialize(composer, rowModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = LayoutNodeState.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            MergedLambda setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            MergedLambda setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeNodeSetter.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            MergedLambda setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(setKeyHash, composer, keyHashValue);
            ComposeNodeSetter.reconcile(composer);
            MergedLambda setModifier = NodeSetters.SET_MODIFIER;
            ComposeNodeSetter.set(setModifier, composer, materialized);
            // The tint is a long colour; the draw block behind the icon is rebuilt only when the
            // tint changes.
            long tint = AccentColors.soundtrackTint(composer);
            UiModifier iconBox = ClipModifiers.clip(ModifierBuilder.size(modifierCompanion, 36.0f), ((AppTheme) composer.consume(themeKey)).dimens.small);
            boolean tintChanged = composer.changedLong(tint);
            Object drawBlock = composer.rememberedValue();
            if (tintChanged || drawBlock == ComposerSentinels.EMPTY) {
                drawBlock = new DrawLambda(tint, (byte) 5);
                composer.updateRememberedValue(drawBlock);
            }
            UiModifier iconBackground = GraphicsModifier.onDrawModifier(iconBox, (ValueCallback) drawBlock);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.Center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer boxLocalMap = composer.currentApplier();
            UiModifier boxMaterialized = ComposeUtils.materialize(composer, iconBackground);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, boxPolicy);
            ComposeNodeSetter.set(setLocalMap, composer, boxLocalMap);
            ComposeNodeCleaner.setCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, boxMaterialized);
            // The music note uses a fixed colour constant rather than a theme colour.
            IconView.Icon(PainterResources.painterResource(R.drawable.ic_music_note, 0, composer), null, ModifierBuilder.size(modifierCompanion, 20.0f), -4294967296L, composer, 3512, 0);
            composer.end(true);
            FillWeight fillWeight = new FillWeight(1.0f, true);
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnPolicy(LayoutDefaults.TOP, Alignments.CenterHorizontal, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            StateParcelizer columnLocalMap = composer.currentApplier();
            UiModifier columnMaterialized = ComposeUtils.materialize(composer, fillWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(setLocalMap, composer, columnLocalMap);
            ComposeNodeCleaner.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, columnMaterialized);
            String title;
            // A null title falls back to the soundtrack string resource. A non-null title opens an
            // empty replace group, so both cases keep the same group shape.
            if (str == null) {
                title = EnumIterables.stringResource(composer, 499168028, R.string.soundtrack, composer, false);
            } else {
                composer.startReplaceGroup(499167780);
                composer.end(false);
                title = str;
            }
            TextStyleSpec titleStyle = ((AppTheme) composer.consume(themeKey)).typography.titleSmall;
            TextBuilder.text(title, null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, titleStyle, composer, 1572864, 24960, 110526);
            TextStyleSpec detailStyle = TextStyleSpec.copyOf(((AppTheme) composer.consume(themeKey)).typography.bodySmall, 0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151);
            TextBuilder.text(detail, null, ((AppTheme) composer.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0,
                    131066);
            composer.end(true);
            // flags >> 9 & 0xe moves actionCallback's bits from 0xc00 down to 0x6, the first
            // argument's slot in iconButton. Example: 0x800 becomes 0x4, meaning changed.
            Controls.iconButton(actionCallback, null, false, null, null, IconSets.CLOSE, composer, flags >> 9 & 0xe | 0x180000, 62);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SoundtrackLambda(editState, audioPart, str, actionCallback, changed);
        }
    }

    /**
     * A tappable trim handle: BottomSheets.bottomSheet wraps the icon from resource i and the
     * label str. It is at least 64 high, enabled by z, shaped by the theme's medium dimension, and
     * calls actionCallback.
     */
    public static final void TrimHandle(String str, int i, boolean z, ActionCallback actionCallback, UiModifier modifier, ComposeSession composer, int changed) {
        composer.startRestartGroup(756056465);
        // All five inputs are compared here; 9362 (0x2492) under 0x2493 means all are unchanged.
        int dirty = changed | (composer.changed(str) ? 4 : 2) | (composer.changedInt(i) ? 32 : 16) | (composer.changedBool(z) ? 256 : 128)
                | (composer.changedInstance(actionCallback) ? 2048 : 1024) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            CornerShape shape = ((AppTheme) composer.consume(ThemeKeys.LocalThemeKey)).dimens.medium;
            // dirty >> 9 & 0xe moves actionCallback's bits to the first slot, and dirty & 0x380
            // keeps z's bits in the third slot, matching the order in which bottomSheet takes
            // them.
            BottomSheets.bottomSheet(actionCallback, ModifierBuilder.sizeIn(modifier, 64.0f, 0.0f, 2), z, shape, null, null, new IndicationSpec(4.0f, 4.0f, 4.0f, 4.0f),
                    ComposableLambdas.composableLambda(1706502751, new StartHereLambda((byte) 0, i, str), composer), composer, dirty >> 9 & 0xe | 0x30c00000 | dirty & 0x380, 368);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new TrimHandleLambda(str, i, z, actionCallback, modifier, changed);
        }
    }

    /**
     * Returns modifier's chain extended with an OnClickModifier wrapping action.
     */
    public static final UiModifier withOnClick(UiModifier modifier, OnClickAction action) {
        return modifier.andThen(new OnClickModifier(action));
    }

    /**
     * Two lowercase digits per byte, high nibble first. (b & 255) >>> 4 masks before shifting so a
     * negative byte does not sign-extend: -1 gives "ff" and 0x0A gives "0a".
     */
    public static String bytesToHexLower(byte[] bytes) {
        char[] chars = new char[bytes.length << 1];
        int i = 0;
        for (byte b : bytes) {
            chars[i] = HEX_LOWER[(b & 255) >>> 4];
            chars[i + 1] = HEX_LOWER[b & 15];
            i += 2;
        }
        return new String(chars);
    }

    /**
     * Uppercase variant built with a StringBuilder. (b & 240) >>> 4 isolates the high nibble
     * before shifting, so -85 gives "AB".
     */
    public static String bytesToHexUpper(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        for (byte b : bytes) {
            sb.append(HEX_UPPER[(b & 240) >>> 4]);
            sb.append(HEX_UPPER[b & 15]);
        }
        return sb.toString();
    }

    /**
     * Finds where a dragged selection handle should sit in the text layout and returns it as two
     * packed floats, x in the high 32 bits and y in the low 32 bits. The handle's offset picks the
     * line; the drag x is clamped to that line's horizontal extent, and y is the line's vertical
     * middle. The unspecified value comes back when any of these fails: a drag position, non-empty
     * text, a handle, a layout, or a drag within half the touch width of the line.
     */
    public static final long snapToWaveform(TextFieldHolder textFieldHolder, SelectionManager selectionManager, TextLayoutSource textLayoutSource, long touchSize) {
        long dragPosition = selectionManager.dragPosition();
        // 9205357640488583168L is the packed "unspecified" position
        if ((0x7fffffff7fffffffL & dragPosition) != 9205357640488583168L && textFieldHolder.current().text.length() != 0) {
            long selection = textFieldHolder.current().selection;
            HandleKind handle = selectionManager.draggingHandle();
            int switchIndex;
            // A null handle maps to -1, which falls through to the unspecified result.
            if (handle == null) {
                switchIndex = -1;
            } else {
                switchIndex = HandleKindSwitch.$SwitchMap$unnamed$HandleKind[handle.ordinal()];
            }
            if (switchIndex != -1) {
                long offsetBits;
                // Cases 1 and 2 read the selection's high half and case 3 its low half. Any other
                // index goes to Errors.unreachable and returns 0.
                if (switchIndex != 1 && switchIndex != 2) {
                    if (switchIndex != 3) {
                        Errors.unreachable();
                        return 0L;
                    }
                    int unusedZero = TextRangeUtils.ZERO;
                    offsetBits = selection & 0xffffffffL;
                } else {
                    int unusedZero = TextRangeUtils.ZERO;
                    offsetBits = selection >> 32;
                }
                int offset = (int) offsetBits;
                TextLayout textLayout = textLayoutSource.layout();
                if (textLayout != null) {
                    LineIndex lineIndex = textLayout.lines;
                    // The drag x is the high 32 bits of the packed position, read back as float
                    // bits.
                    float dragX = Float.intBitsToFloat((int) (dragPosition >> 32));
                    int line = lineIndex.lineForOffset(offset);
                    float left = textLayout.lineLeft(line);
                    float right = textLayout.lineRight(line);
                    // Using the min and max of the line edges covers lines whose left edge lies to
                    // the right of the right edge.
                    float clampedX = MathUtils.clamp(dragX, Math.min(left, right), Math.max(left, right));
                    // The integer half width truncates: a touch width of 47 allows 23. Example:
                    // with a line from 10 to 110, a touch width of 48 and a drag x of 130, the
                    // clamped x is 110 and the distance 20 is within 24, so the drag is accepted.
                    // A drag x of 150 gives a distance of 40 and the unspecified value.
                    if (LongComparison.isZeroOrEqual(touchSize, 0L) || !(Math.abs(dragX - clampedX) > (int) (touchSize >> 32) / 2)) {
                        float top = lineIndex.lineTop(line);
                        // The vertical middle is top + (bottom - top) / 2. Example: top 40 and
                        // bottom 60 give 50.
                        float centerY = (lineIndex.lineBottom(line) - top) / 2.0f + top;
                        // Packs x into the high word and y into the low word. & 0xffffffffL stops
                        // a negative y's sign bits from overwriting x.
                        long position = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                        HandleInfo coordinates = textLayoutSource.coordinates();
                        PackedUtils transformed = null;
                        // Detached coordinates are treated like missing ones and leave position
                        // unchanged.
                        if (coordinates != null) {
                            if (!coordinates.isAttached()) {
                                coordinates = null;
                            }
                            if (coordinates != null) {
                                // Adds the layout's position in the root to the packed position.
                                position = StringResources.addOffsets(position, LayoutCoords.positionInRoot(coordinates));
                            }
                        }
                        HandleInfo innerCoordinates = textLayoutSource.coordinates();
                        if (innerCoordinates != null) {
                            if (!innerCoordinates.isAttached()) {
                                innerCoordinates = null;
                            }
                            if (innerCoordinates != null) {
                                // When the decorator is attached, its localPositionOf result for
                                // the inner coordinates and position is returned instead.
                                HandleInfo decorator = (HandleInfo) ((ValueState) textLayoutSource.decoratorState).getValue();
                                if (decorator != null) {
                                    if (!decorator.isAttached()) {
                                        decorator = null;
                                    }
                                    if (decorator != null) {
                                        long localPosition = decorator.localPositionOf(innerCoordinates, position);
                                        transformed = new PackedUtils(localPosition);
                                    }
                                }
                                if (transformed != null) {
                                    return transformed.value;
                                }
                            }
                        }
                        return position;
                    }
                }
            }
        }
        // The unspecified result: the same packed value tested at the top.
        return 9205357640488583168L;
    }

    /**
     * Succeeds when i ≤ i2, so an exclusive end equal to the size passes. checkToIndex(5, 5)
     * returns normally, while checkToIndex(6, 5) reports that toIndex (6) is greater than size
     * (5).
     */
    public static final void checkToIndex(int i, int i2) {
        if (i <= i2) {
            return;
        }
        IndexChecks.throwIndexOutOfBounds("toIndex (" + i + ") is greater than size (" + i2 + ").");
    }

    // Fast cube-root approximation refined by two Newton steps
    public static final float cbrtApprox(float f) {
        // The initial guess divides the raw float bits by three and adds a fixed offset, which
        // scales the exponent field roughly as a cube root would.
        float intBitsToFloat = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3L) + 709952852);
        // Each refinement is a Newton step x - (x - f / x²) / 3, which equals (2x + f / x²) / 3.
        // Example: a guess of 3.1 for 27 gives 27 / 9.61 ≈ 2.8096, so the next value is 3.1 -
        // 0.2904 / 3 ≈ 3.0032.
        float f2 = f / (intBitsToFloat * intBitsToFloat);
        float f3 = intBitsToFloat - ((intBitsToFloat - f2) * 0.33333334f);
        return f3 - ((f3 - (f / (f3 * f3))) * 0.33333334f);
    }

    /**
     * Converts the span from 0 to j into units. It sums each segment's length divided by the frame
     * duration at that segment's start, with segment boundaries supplied by nextFrameTime. The sum
     * is floored once at the end, so fractional parts from different segments add up before
     * rounding down. A j of 0 or less returns 0.
     */
    public static long integrateDuration(UnitConverter converter, long j) {
        double d = 0.0d;
        long time = 0;
        while (time < j) {
            long nextTime = converter.nextFrameTime(time);
            // This marker means there is no further boundary; replacing it with Long.MAX_VALUE
            // makes the last segment end at j through Math.min.
            if (nextTime == -9223372036854775807L) {
                nextTime = Long.MAX_VALUE;
            }
            // Each boundary must lie strictly after the current time, or the loop could never
            // advance; checkState enforces this.
            MediaChecks.checkState(nextTime > time);
            // Example: nextFrameTime(0) = 1000 with frameDurationAt(0) = 100 adds 10.
            // nextFrameTime(1000) then returns the marker, and frameDurationAt(1000) = 250 with j
            // = 2000 adds 4. The result is floor(14.0) = 14.
            d += ((double) (Math.min(nextTime, j) - time)) / converter.frameDurationAt(time);
            time = nextTime;
        }
        return (long) Math.floor(d);
    }

    /**
     * Maps j to a frame index at rate i, asks the converter for the next frame time from that
     * index, and maps the answer back with FrameMath.frameTime. The converter's no-boundary marker
     * becomes -1. j must be non-negative and i positive, or checkArgument fails.
     */
    public static long seekFrame(int i, long j, UnitConverter converter) {
        MediaChecks.checkArgument(j >= 0);
        MediaChecks.checkArgument(i > 0);
        long nextTime = converter.nextFrameTime(FrameMath.frameIndex(j, i));
        return nextTime == -9223372036854775807L ? -1L : FrameMath.frameTime(nextTime, i);
    }

    /**
     * Reads the display's rounded corner at platform position i, on API 31 and up. Positions 0 to
     * 3 are the platform's top-left, top-right, bottom-right and bottom-left, and they keep the
     * same index in CornerInfo along with the radius and centre. Older devices and displays
     * without that corner return null.
     */
    public static CornerInfo getRoundedCorner(Display display, int i) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(i);
            if (roundedCorner != null) {
                int position = roundedCorner.getPosition();
                int cornerIndex = 0;
                // An unknown position goes to crossFail and returns null.
                if (position != 0) {
                    cornerIndex = 1;
                    if (position != 1) {
                        cornerIndex = 2;
                        if (position != 2) {
                            cornerIndex = 3;
                            if (position != 3) {
                                FailureHelper.crossFail(StringConcat.withPrefix(position, "Invalid position: "));
                                return null;
                            }
                        }
                    }
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new CornerInfo(cornerIndex, radius, center);
            }
        }
        return null;
    }

    /**
     * A plain field write with no locking. By itself it does not make the value visible to other
     * threads, unlike the cas methods, which synchronize on the future.
     */
    public void putNext(WaiterNode waiter, WaiterNode next) {
        waiter.next = next;
    }

    public void putThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    /**
     * Compare-and-set by reference under the future's monitor. listeners is replaced only when it
     * is still the exact object expect; a false result leaves it untouched. This is atomic only
     * against other code that locks the same future.
     */
    public boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    /**
     * Same scheme for value. expect is compared with !=, so an equal but distinct object fails the
     * check.
     */
    public boolean casValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    /**
     * Same scheme for the head of the waiters list; a true result means update is now the head.
     */
    public boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
