/*
 * Static helpers used across the UI and media code, plus an abstract host contract whose
 * subclasses supply children, key handling, title and visibility while the default hooks return
 * false or do nothing. The helpers cover checked integer math, ASCII and locale-aware case
 * handling, precondition checks that report through Dragger, Logger2 or Errors, and Compose
 * functions that read composition locals or open restart groups. The one shared mutable state is
 * the static audioManager cache, read and written under the class lock in getAudioManager.
 * rememberVectorPainter depends on buildVectorTree to turn an image's spec tree into trackers
 * before it wraps them in a painter.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.RoundedCorner;
import android.view.View;

import java.io.File;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class ViewUtils
{
    /**
     * These shared constants are built once, when the class loads, and every caller reuses the
     * same instances.
     */
    public static final FloatRange negativeFloatRange = new FloatRange(-1.0F);
    public static final FloatRange positiveFloatRange = new FloatRange(1.0F);
    public static final IntRange negativeIntRange = new IntRange(-1.0F);
    public static final IntRange positiveIntRange = new IntRange(1.0F);
    public static final ComposableLambda lambdaFirst;
    public static final ComposableLambda lambdaSecond;
    public static final Size2F unitSize = new Size2F(1.0F, 1.0F);
    public static final ListPool sparsePool = new ListPool();
    /**
     * Ten ascending values from 2 to 3600. The array is public and can be changed, so code that
     * reads it must not write to it.
     */
    public static final int[] durationSteps = {2, 5, 15, 30, 60, 120, 300, 600, 1800, 3600};
    public static final ByteTable lookupTable;
    public static final ByteSet byteSet;
    /**
     * Cache for getAudioManager. It is read and written there under the class lock. On the
     * background path it is read back only after the latch has been released.
     */
    public static AudioManager audioManager;

    /**
     * Each dispatcher is created just before the lambda that wraps it. The numeric arguments are
     * fixed keys and are passed through unchanged.
     */
    static
    {
        ComposeLambdaDispatcher dispatcher1 = new ComposeLambdaDispatcher((byte) 17);
        lambdaFirst = new ComposableLambda(592206363, false, dispatcher1);
        ComposeLambdaDispatcher dispatcher2 = new ComposeLambdaDispatcher((byte) 18);
        lambdaSecond = new ComposableLambda(874275012, false, dispatcher2);
        lookupTable = new ByteTable((byte) 15);
        byteSet = new ByteSet((byte) 9);
    }

    /**
     * Divides with rounding toward positive infinity. mode is always CEILING, so at run time only
     * the CEILING case is taken. Java division truncates toward zero, so a nonzero remainder with
     * a positive sign moves the quotient up by one. Example: 7/2 truncates to 3, leaves remainder
     * 1 and has sign +1, giving 4. -7/2 truncates to -3 and has sign -1, so it stays -3, which is
     * the ceiling of -3.5.
     */
    public static int ceilDiv(
        int numerator,
        int denominator)
    {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        // A zero denominator throws the same ArithmeticException message that integer division
        // would, before any arithmetic is done.
        if (denominator == 0)
        {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = numerator / denominator;
        // The remainder takes the numerator's sign, as % would. Example: 7 - 2*3 = 1 and -7 -
        // 2*(-3) = -1.
        int remainder = numerator - denominator * quotient;
        if (remainder != 0)
        {
            boolean z = true;
            // (numerator ^ denominator) >> 31 is -1 when the signs differ and 0 when they match,
            // and OR with 1 turns that into -1 or +1. Example: 7 and 2 give +1, while -7 and 2
            // give -1.
            int sign = (numerator ^ denominator) >> 31 | 1;
            switch (mode)
            {
                case UNNECESSARY:
                    AppUiMediaUtils.checkRoundingNecessary(remainder != 0 ? false : z);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (sign < 0)
                    {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                // Only a positive exact result needs rounding up. For a negative one, truncation
                // toward zero is already the ceiling.
                case CEILING:
                    if (sign > 0)
                    {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int abs = Math.abs(remainder);
                        int diff = abs - (Math.abs(denominator) - abs);
                        if (diff == 0)
                        {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (diff > 0)
                        {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            // Only cases that break out of the switch get here. They move the truncated quotient
            // one step in the direction of the true result's sign.
            quotient += sign;
        }
        return quotient;
    }

    /**
     * Identical chars always match. With ignoreCase set, it compares the upper-case forms, then
     * the lower-case forms of those upper-case forms, so letters whose case mappings are not
     * one-to-one can still match.
     */
    public static final boolean charsEqual(
        char c,
        char c1,
        boolean ignoreCase)
    {
        if (c == c1)
        {
            return true;
        }
        if (!ignoreCase)
        {
            return false;
        }
        char upper = Character.toUpperCase(c);
        char upper1 = Character.toUpperCase(c1);
        return upper == upper1 || Character.toLowerCase(upper) == Character.toLowerCase(upper1);
    }

    /**
     * Case-insensitive only for ASCII letters; every other char must match exactly. A null
     * argument throws NullPointerException, because s.length() is read before the identity check
     * and s1.length() right after it. Strings of different lengths are unequal without scanning.
     */
    public static boolean stringsEqualIgnoreCase(
        String s,
        String s1)
    {
        int length = s.length();
        if (s == s1)
        {
            return true;
        }
        if (length != s1.length())
        {
            return false;
        }
        for (int i = 0; i < length; i++)
        {
            char charAt = s.charAt(i);
            char charAt1 = s1.charAt(i);
            if (charAt != charAt1)
            {
                // Only ASCII letters that differ in case alone count as equal
                char letter = (char)((charAt | 0x20) - 97);
                // OR with 0x20 folds 'A'..'Z' onto 'a'..'z', and subtracting 97 leaves 0..25 for
                // letters. Any other char wraps to 26 or more as an unsigned char. Example: 'Q'
                // and 'q' both give 16, while '[' becomes 0x7B - 97 = 26 and fails.
                if (letter >= 26 || letter != (char)((charAt1 | 0x20) - 97))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each duration is divided by 1000 and multiplied by speed, then clamped to at least
     * minDurationMs. The clamped values are summed, and spacingMs is added once for each gap
     * between neighbours. Example: {2000, 500} with spacing 100, minimum 1 and speed 1 gives 2 + 1
     * + 100 = 103.
     */
    public static final double sumDurations(
        long[] durations,
        float spacingMs,
        float minDurationMs,
        float speed)
    {
        double total = 0.0;
        for (long duration : durations)
        {
            total += (double) Math.max(duration / 1000.0F * speed, minDurationMs);
        }
        // With an empty array the gap count is -1, so the result is -spacingMs.
        return total + spacingMs * (durations.length - 1);
    }

    /**
     * Returns the cached manager when one is set. Otherwise, a thread whose looper is not the main
     * looper hands the lookup to the background executor and waits for it. The main thread, or a
     * thread with no looper, fetches the service directly and caches it. Being synchronized,
     * concurrent callers run this one at a time.
     */
    public static synchronized AudioManager getAudioManager(
        Context context)
    {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null)
        {
            audioManager = null;
        }
        AudioManager manager = audioManager;
        if (manager != null)
        {
            return manager;
        }
        // A thread with no looper takes the direct path below, just like the main thread.
        Looper looper = Looper.myLooper();
        if (looper != null && looper != Looper.getMainLooper())
        {
            // Off the main looper the service is fetched on a background executor
            ConditionLatch latch = new ConditionLatch();
            MediaUiUtils.getBackgroundExecutor().execute(new DispatchTask(applicationContext, latch, (byte)2));
            // The caller keeps the class lock while it waits, and reads the field only after the
            // latch is released.
            latch.block();
            AudioManager manager1 = audioManager;
            // getClass() acts as a null check here: if the field is still null, this throws
            // NullPointerException.
            manager1.getClass();
            return manager1;
        }
        // "audio" is the value of Context.AUDIO_SERVICE. The getClass() call below makes a null
        // service throw before it is returned.
        AudioManager systemService = (AudioManager)applicationContext.getSystemService("audio");
        audioManager = systemService;
        systemService.getClass();
        return systemService;
    }

    /**
     * Reads the ThemeHolder provided for LocalTheme and returns its density. It must be called
     * during composition with the running composer.
     */
    public static ThemeDensity getLocalDensity(
        Composer composer)
    {
        ThemeHolder holder = (ThemeHolder)composer.consume(LocalTheme.local);
        return holder.density;
    }

    /**
     * Only API 31 and later have Display.getRoundedCorner. Earlier levels, a display with no
     * corner at pos, and an unknown position all return null; the unknown position is reported
     * first. Positions 0 to 3 map onto the same values 0 to 3.
     */
    public static RoundedCornerInfo getRoundedCornerInfo(
        Display display,
        int pos)
    {
        RoundedCorner roundedCorner;
        int position;
        if (Build.VERSION.SDK_INT >= 31)
        {
            roundedCorner = display.getRoundedCorner(pos);
            if (roundedCorner != null)
            {
                position = roundedCorner.getPosition();
                int cornerPosition;
                if (position != 0)
                {
                    cornerPosition = 1;
                    if (position != 1)
                    {
                        cornerPosition = 2;
                        if (position != 2)
                        {
                            cornerPosition = 3;
                            if (position != 3)
                            {
                                Dragger.reportInvalidArgument(MessageText.concat(position, "Invalid position: "));
                                return null;
                            }
                        }
                    }
                }
                else
                {
                    cornerPosition = 0;
                }
                // The position variable is reused to hold the corner radius before both are copied
                // into RoundedCornerInfo.
                position = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new RoundedCornerInfo(cornerPosition, position, center);
            }
        }
        return null;
    }

    /**
     * Same lookup as getLocalDensity, but returns the holder's haptics.
     */
    public static ThemeHaptics getHapticFeedback(
        Composer composer)
    {
        ThemeHolder holder = (ThemeHolder)composer.consume(LocalTheme.local);
        return holder.haptics;
    }

    /**
     * The value read from the configuration local is thrown away; only the read itself ties this
     * call to that local. An id that matches no resource makes Resources.getString throw.
     */
    public static final String getStringResource(
        int id,
        Composer composer)
    {
        composer.consume(ComposeErrors.localConfig);
        Resources resources = (Resources)composer.consume(ComposeErrors.localResources);
        return resources.getString(id);
    }

    /**
     * Looks up the text-layout-result action on the node and passes it an empty list to fill. The
     * filled list goes to ArrayUtils2.firstOrNull only when the action exists and returns true. In
     * every other case the result is null.
     */
    public static final LayoutResult resolveFirstLayoutResult(
        SemanticsNode semanticsNode)
    {
        ArrayList list = new ArrayList();
        SemanticsKey key = SemanticsActions.textLayoutResult;
        SemanticsAction value = (SemanticsAction)ApkUtil.getValueOrNull(
            semanticsNode,
            SemanticsActions.textLayoutResult
        );
        if (value != null)
        {
            Function action = (Function)value.action;
            if (action != null && ((Boolean)action.invoke(list)).booleanValue())
            {
                return (LayoutResult)ArrayUtils2.firstOrNull(list);
            }
        }
        return null;
    }

    /**
     * Same lookup as getLocalDensity, but returns the holder's focus.
     */
    public static ThemeFocus getFocusManager(
        Composer composer)
    {
        ThemeHolder holder = (ThemeHolder)composer.consume(LocalTheme.local);
        return holder.focus;
    }

    public static boolean isAsciiUpper(
        char c)
    {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Counts Java whitespace and also Unicode space separators, so a no-break space (U+00A0),
     * which isWhitespace rejects, is accepted here.
     */
    public static boolean isWhitespaceChar(
        char c)
    {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Subclasses supply the child count and the lookup by index used through this contract.
     */
    public abstract int getChildCount();

    public abstract View getViewAt(
        int index);

    /**
     * By default no node provider is exposed, whatever the policy; subclasses override this to
     * return one.
     */
    public NodeProvider getNodeProvider(
        ProviderPolicy policy)
    {
        return null;
    }

    public abstract Context getHostContext();

    public abstract boolean handleKeyEvent(
        int keyCode,
        KeyEvent p1);

    /**
     * These defaults return false, so a subclass that overrides nothing handles no key events
     * through this method and reports itself as disabled, unfocused and with no layout pending.
     */
    public boolean dispatchKeyEvent(
        KeyEvent p0)
    {
        return false;
    }

    public boolean isEnabled()
    {
        return false;
    }

    public boolean isFocused()
    {
        return false;
    }

    public boolean isLayoutRequested()
    {
        return false;
    }

    /**
     * The lifecycle and focus hooks do nothing by default.
     */
    public void onAttach()
    {
    }

    public void onDetach()
    {
    }

    public void onFocusChanged(
        boolean gainFocus)
    {
    }

    public void onWindowFocusChanged(
        boolean hasFocus)
    {
    }

    public abstract boolean isDirty();

    public abstract boolean isLayoutValid();

    public abstract void setTitle(
        CharSequence p0);

    public abstract void setVisible(
        boolean p0);

    /**
     * The new OrientedElement is chained after every element already in modifier, and the
     * resulting chain is returned.
     */
    public static final Modifier addModifier(
        Modifier modifier,
        ValueSource2 source,
        ElementOptions options,
        Orientation orientation,
        boolean z)
    {
         modifier = modifier.then(new OrientedElement(
            source,
            options,
            orientation,
            z));
        return modifier;
    }

    // Base-2 logarithm of a positive value; the value must be a power of two
    public static int log2(
        int value)
    {
        // mode is always UNNECESSARY, so the only path run checks that value is a power of two and
        // then returns the floor log, 31 minus the number of leading zeros. Example: 8 has 28
        // leading zeros, which gives 3.
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (value > 0)
        {
            boolean z = true;
            switch (mode)
            {
                case UNNECESSARY:
                    // (value - 1) & value clears the lowest set bit, so it is zero only for a
                    // power of two. Example: 8 & 7 is 0, which passes true, while 12 & 11 is 8,
                    // which passes false.
                    AppUiMediaUtils.checkRoundingNecessary(value > 0 & ((value - 1 & value) != 0 ? false : z));
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(value - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int leadingZeros = Integer.numberOfLeadingZeros(value);
                        return 31 - leadingZeros + (~~((-1257966797 >>> leadingZeros) - value) >>> 31);
                    }
                default:
                    throw new AssertionError();
            }
            return 31 - Integer.numberOfLeadingZeros(value);
        }
        // A zero or negative value is reported as an invalid argument; if reporting returns, the
        // result is 0.
        Dragger.reportInvalidArgument(Strings.surround(value, "x (", ") must be > 0"));
        return 0;
    }

    /**
     * Walks the child chain below the holder's node and returns the first node whose kindSet
     * shares a bit with flag. holder must be a ModifierNode or the cast throws. If the first
     * child's aggregateKindSet has none of the flag bits, the walk is skipped and the result is
     * null.
     */
    public static final ModifierNode findNodeWithFlag(
        NodeHolder holder,
        int flag)
    {
        ModifierNode child = ((ModifierNode)holder).node.child;
        if (child != null && (child.aggregateKindSet & flag) != 0)
        {
            for (; child != null; child = child.child)
            {
                int kinds = child.kindSet;
                // Bit 2 is tested before flag, so the walk stops with null at such a node, even if
                // that node also carries flag. Nodes past it are never returned.
                if ((kinds & 2) != 0)
                {
                    return null;
                }
                if ((kinds & flag) != 0)
                {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Wraps MediaUtils.ObserveAnimation in a restart group. Bit 4 of dirty marks content as
     * changed since the last composition, and bit 2 marks it as unchanged. The caller's changed
     * bits are kept.
     */
    public static final void observeAnimationContent(
        AnimationContent content,
        ComposableLambda lambda,
        Composer composer,
        int changed)
    {
        composer.startRestartGroup(-954926513);
        int dirty;
        if (composer.changedInstance(content))
        {
            dirty = changed | 4;
        }
        else
        {
            dirty = changed | 2;
        }
        // (dirty & 19) equals 18 only when bits 2 and 16 are set and bit 1 is clear; only then may
        // shouldExecute skip the body. Example: changed 16 with unchanged content gives 18, so the
        // body can be skipped. The same changed value with changed content gives 20 & 19 = 16, so
        // the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18))
        {
            // dirty & 14 passes on the content's bits, and 56 is added for the lambda argument.
            MediaUtils.ObserveAnimation(content, lambda, composer, dirty & 14 | 56);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a callback built from the same arguments and the original changed
        // value, so this group can be run again on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null)
        {
            scope.updateScope = new SelectionHandleComposable(content, lambda, changed, (byte)1);
        }
    }

    /**
     * size holds two ints in one long. Vertical reads the low 32 bits and any other orientation
     * reads the high 32 bits. Example: 0x0000006400000032 gives 50 for Vertical and 100 otherwise.
     */
    public static final int getLayoutSpan(
        PlacedItem item,
        Orientation orientation)
    {
        long size = item.size;
        return (int)(orientation == Orientation.Vertical ? size & 4294967295L : size >> 32);
    }

    /**
     * A linear scan of the layout-node-to-holder map for the first key, cast to Ripple, whose id
     * equals id. It returns that entry's holder, or null when nothing matches. With duplicate ids,
     * the first entry in the map's iteration order wins.
     */
    public static final HolderView findHolderById(
        ViewsHandler handler,
        int id)
    {
        Iterator iterator = ((Iterable)handler.getLayoutNodeToHolder().entrySet()).iterator();
        Object found;
        do
        {
            if (!iterator.hasNext())
            {
                found = null;
                break;
            }
            found = iterator.next();
        }
        while (((Ripple)((Map.Entry)found).getKey()).id != id);
        Map.Entry entry = (Map.Entry)found;
        return entry != null ? (HolderView)entry.getValue() : null;
    }

    /**
     * The same restart-group pattern as observeAnimationContent, around
     * MediaUtils.AnimatedContentHost, with a KindedAction as the restart callback.
     */
    public static final void hostAnimatedContent(
        PendingRequest request,
        ComposableLambda lambda,
        Composer composer,
        int changed)
    {
        composer.startRestartGroup(2080741862);
        int dirty;
        if (composer.changedInstance(request))
        {
            dirty = changed | 4;
        }
        else
        {
            dirty = changed | 2;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18))
        {
            MediaUtils.AnimatedContentHost(request, lambda, composer, dirty & 14 | 56);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null)
        {
            scope.updateScope = new KindedAction(request, lambda, changed, (byte)1);
        }
    }

    /**
     * The same packing as getLayoutSpan, read from offset. Masking the low half and then casting
     * to int keeps a negative low value negative.
     */
    public static final int getLayoutOffset(
        PlacedItem item,
        Orientation orientation)
    {
        long offset = item.offset;
        return (int)(orientation == Orientation.Vertical ? offset & 4294967295L : offset >> 32);
    }

    // Area of the triangle given by the first three (x, y) points
    public static float computePathArea(
        float[] pathPoints)
    {
        // Fewer than six floats cannot hold three points, so the area is 0. Floats after the sixth
        // are ignored.
        if (pathPoints.length < 6)
        {
            return 0.0F;
        }
        float x0 = pathPoints[0];
        float y0 = pathPoints[1];
        float x1 = pathPoints[2];
        float y1 = pathPoints[3];
        float x2 = pathPoints[4];
        float y2 = pathPoints[5];
        // Shoelace formula: half the cross product of the edges, which is negative for one winding
        // order, so the sign is dropped below. Example: (0,0), (4,0), (0,3) gives 12 * 0.5 = 6.
        float area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5F;
        if (area < 0.0F)
        {
            return -area;
        }
        return area;
    }

    /**
     * Greedy lane assignment. Lane 0 starts with every base range, and each query range goes into
     * the first lane where it overlaps nothing, or into a new lane added at the end. Queries are
     * placed in order, so later ones see earlier placements. Example: base [0,10) and queries
     * [5,8), [2,4), [10,12) give lanes {1, 1, 0}. ends and the query arrays must be at least as
     * long as starts and queryStarts.
     */
    public static int[] computeLaneIndices(
        long[] starts,
        long[] ends,
        long[] queryStarts,
        long[] queryEnds)
    {
        int length = starts.length;
        ArrayList firstLane = new ArrayList(length);
        for (int i = 0; i < length; i++)
        {
            Long start = starts[i];
            Long end = ends[i];
            firstLane.add(new Pair2(start, end));
        }
        // Base ranges are never checked against each other, so lane 0 may hold ranges that
        // overlap.
        ArrayList lanes = EntryFactory.arrayListOf(new List[]{firstLane});
        int queryCount = queryStarts.length;
        int[] assignments = new int[queryCount];
        for (int i = 0; i < queryCount; i++)
        {
            int laneCount = lanes.size();
            int laneIndex = 0;
            int next = 0;
            // Look for the first lane with no range overlapping the query range
            search: while (true)
            {
                if (next >= laneCount)
                {
                    laneIndex = -1;
                    break;
                }
                Object o = lanes.get(next);
                next++;
                List lane = (List)o;
                // An empty lane is taken at once. With no base ranges, lane 0 is empty and the
                // first query lands there.
                if (lane != null && lane.isEmpty())
                {
                    break;
                }
                for (Pair2 range : (List<Pair2>)lane)
                {
                    // Ranges are half-open, so ranges that only touch, such as [0,10) and [10,12),
                    // do not overlap.
                    if (((Number)range.first).longValue() < queryEnds[i] && queryStarts[i] < ((Number)range.second).longValue())
                    {
                        laneIndex++;
                        continue search;
                    }
                }
                break;
            }
            Integer found = laneIndex;
            if (laneIndex < 0)
            {
                found = null;
            }
            int index;
            if (found != null)
            {
                index = found;
            }
            else
            {
                // When the search fails (-1), a new empty lane is added. Its index is the old lane
                // count, and the query becomes its first range.
                index = lanes.size();
                lanes.add(new ArrayList());
            }
            List target = (List)lanes.get(index);
            Long start = queryStarts[i];
            Long end = queryEnds[i];
            target.add(new Pair2(start, end));
            assignments[i] = index;
        }
        return assignments;
    }

    /**
     * Reports message as an invalid argument only when expression is false.
     */
    public static void checkArgument(
        String message,
        boolean expression)
    {
        if (!expression)
        {
            Dragger.reportInvalidArgument(message);
        }
    }

    /**
     * Hands control to Errors.fail only when condition is false.
     */
    public static void checkOrThrow(
        boolean condition)
    {
        if (!condition)
        {
            Errors.fail();
        }
    }

    /**
     * Upper-cases one char under locale to make a title-case form. If the result expands, for
     * example 'ß' to "SS", the first char is kept and the rest is lower-cased with the root
     * locale, giving "Ss". U+0149 keeps its full upper form. A single-char result that matches the
     * root-locale upper case uses Character.toTitleCase, so 'ǆ' becomes 'ǅ'. If the locale differs
     * from root, as with Turkish 'i' to 'İ', the locale's result is kept.
     */
    public static String capitalizeChar(
        char c,
        Locale locale)
    {
        String s = String.valueOf(c);
        s.getClass();
        String upper = s.toUpperCase(locale);
        upper.getClass();
        if (upper.length() > 1)
        {
            if (c != '\u0149')
            {
                char charAt = upper.charAt(0);
                Locale root = Locale.ROOT;
                String rest = upper.substring(1);
                rest.getClass();
                rest = rest.toLowerCase(root);
                rest.getClass();
                return charAt + rest;
            }
        }
        else
        {
            String s2 = String.valueOf(c);
            s2.getClass();
            Locale root = Locale.ROOT;
            String s3 = s2.toUpperCase(root);
            s3.getClass();
            if (upper.equals(s3))
            {
                return String.valueOf(Character.toTitleCase(c));
            }
        }
        return upper;
    }

    /**
     * Throws IllegalStateException unless the calling thread's looper is the handler's looper. The
     * message names both threads, and uses "null current looper" when the caller has no looper.
     */
    public static void checkLooper(
        Handler handler)
    {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper())
        {
            String name;
            if (looper != null)
            {
                name = looper.getThread().getName();
            }
            else
            {
                name = "null current looper";
            }
            String name1 = handler.getLooper().getThread().getName();
            int length = String.valueOf(name1).length();
            // 35 is the length of the two fixed phrases ("Must be called on " is 18 and " thread,
            // but got " is 17), and the final 1 is for the period, so the builder never grows.
            int capacity = String.valueOf(name).length() + (length + 35) + 1;
            StringBuilder builder = new StringBuilder(capacity);
            Strings.appendAll(builder, "Must be called on ", name1, " thread, but got ", name);
            String s = builder.append(".").toString();
            throw new IllegalStateException(s);
        }
    }

    /**
     * Maps role codes to platform widget class names. Codes 2, 4 and any other unlisted value
     * return null.
     */
    public static final String getViewClassName(
        int role)
    {
        if (role == 0)
        {
            return "android.widget.Button";
        }
        if (role == 1)
        {
            return "android.widget.CheckBox";
        }
        if (role == 3)
        {
            return "android.widget.RadioButton";
        }
        if (role == 5)
        {
            return "android.widget.ImageView";
        }
        if (role == 6)
        {
            return "android.widget.Spinner";
        }
        if (role == 7)
        {
            return "android.widget.NumberPicker";
        }
        return null;
    }

    /**
     * Reports errorMessage as an illegal state unless it is called on the main looper's thread.
     */
    public static void checkMainThread(
        String errorMessage)
    {
        if (Looper.getMainLooper() == Looper.myLooper())
        {
            return;
        }
        Logger2.reportIllegalState(errorMessage);
    }

    /**
     * Returns s itself when it has no 'A'..'Z', so nothing is copied. Otherwise it copies the
     * chars once, at the first capital, and flips bit 0x20 on every capital from there on.
     * Example: "AbC" becomes "abc". Non-ASCII letters are left as they are.
     */
    public static String toLowerAscii(
        String s)
    {
        int length = s.length();
        for (int i = 0; i < length; i++)
        {
            if (isAsciiUpper(s.charAt(i)))
            {
                char[] chars = s.toCharArray();
                for (; i < length; i++)
                {
                    char c = chars[i];
                    if (isAsciiUpper(c))
                    {
                        chars[i] = (char)(c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    public static void checkNotEmpty(
        String s)
    {
        if (TextUtils.isEmpty(s))
        {
            Dragger.reportInvalidArgument("Given String is empty or null");
        }
    }

    /**
     * Mirror image of toLowerAscii: only 'a'..'z' are flipped, and s is returned itself when none
     * occur. Example: "aB1" becomes "AB1".
     */
    public static String toUpperAscii(
        String s)
    {
        int length = s.length();
        for (int i = 0; i < length; i++)
        {
            char charAt = s.charAt(i);
            if (charAt >= 'a' && charAt <= 'z')
            {
                char[] chars = s.toCharArray();
                for (; i < length; i++)
                {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z')
                    {
                        chars[i] = (char)(c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    public static void checkNotEmptyWithMessage(
        String string,
        String message)
    {
        if (TextUtils.isEmpty(string))
        {
            Dragger.reportInvalidArgument(message);
        }
    }

    /**
     * When z is false, an explicit expectedDurationMs wins. Otherwise, for a ScaleSize mode, the
     * setting value is parsed with one trailing "k" removed and then multiplied by 1000, so "96"
     * gives 96000 as well. When z is true, or nothing parses, the result is null.
     */
    public static Integer getDuration(
        EditSpec spec,
        boolean z)
    {
        Integer expectedDurationMs;
        if (!z && (expectedDurationMs = spec.expectedDurationMs) != null)
        {
            return expectedDurationMs;
        }
        if (!z && spec.mode instanceof ScaleSize)
        {
            // A value such as "128k" is read as thousands
            Integer integer = NumberParsing.toIntOrNull(StringUtils.removeSuffix(spec.setting.value, "k"));
            if (integer != null)
            {
                return integer.intValue() * 1000;
            }
        }
        return null;
    }

    /**
     * The inverse of checkMainThread: reports only when it is called on the main looper's thread.
     */
    public static void checkNotMainThread(
        String errorMessage)
    {
        if (Looper.getMainLooper() != Looper.myLooper())
        {
            return;
        }
        Logger2.reportIllegalState(errorMessage);
    }

    public static void checkMp4Extension(
        MediaFile mediaFile)
    {
        File file = new File(mediaFile.path);
        String s = FileNames.getExtension(file).toLowerCase(Locale.ROOT);
        s.getClass();
        if (!s.equals("mp4"))
        {
            s.equals("m4v");
        }
    }

    /**
     * A null obj is reported through Dragger.reportNull with a fixed message.
     */
    public static void checkNotNull(
        Object obj)
    {
        if (obj == null)
        {
            Dragger.reportNull("null reference");
        }
    }

    // Compares a little-endian short followed by an int against the given bytes
    public static final boolean matchesHeader(
        short tag,
        int value,
        byte[] expected)
    {
        expected.getClass();
        // Six bytes hold the short (2) followed by the int (4), low byte first. Example: tag 1 and
        // value 2 give {1,0,2,0,0,0}. expected must match these bytes exactly, length included.
        ByteBuffer header = ByteBuffer.allocate(6);
        header.getClass();
        header.order(ByteOrder.LITTLE_ENDIAN);
        header.putShort(tag);
        header.putInt(value);
        byte[] bytes = header.array();
        bytes.getClass();
        return Arrays.equals(bytes, expected);
    }

    public static void checkNotNullWithMessage(
        String errorMessage,
        Object scheme)
    {
        if (scheme == null)
        {
            Dragger.reportNull(errorMessage);
        }
    }

    /**
     * Splits a read-only view of buffer into NAL units. For each unit of type 5 whose type read by
     * NalUnits.readType is 4, it writes 31 into buffer at the index data.position(). When z is
     * set, a unit is skipped if StartCodes.contains finds a match in the rest of the unit. Units
     * too short to read are skipped. Absolute put changes buffer's contents but not its position.
     */
    public static void removeEmulationPrevention(
        ByteBuffer buffer,
        boolean z)
    {
        ArrayList list = NalUnits.split(buffer.asReadOnlyBuffer());
        int size = list.size();
        int i = 0;
        while (i < size)
        {
            Object o = list.get(i);
            i++;
            NalUnit unit = (NalUnit)o;
            byte type = unit.type;
            ByteBuffer data = unit.data;
            if (type == 5)
            {
                boolean isType5 = type == 5;
                ByteBuffer buffer1;
                int e;
                try
                {
                    Checks.checkArgument(isType5);
                    // Reading through a separate view leaves data's position where it was, so
                    // data.position() below is still the value it had before this read.
                    buffer1 = data.asReadOnlyBuffer();
                    e = NalUnits.readType(buffer1);
                }
                catch (BufferUnderflowException e1)
                {
                    continue;
                }
                if (e == 4)
                {
                    if (z)
                    {
                        byte[] prefix = StartCodes.prefix;
                        int position = buffer1.position();
                        if (StartCodes.contains(buffer1, position, buffer1.limit()))
                        {
                            continue;
                        }
                    }
                    buffer.put(data.position(), (byte)31);
                }
            }
        }
    }

    /**
     * Accepts radix values 2 to 36 inclusive. Anything else is reported as out of the range [2,
     * 36] with step 1.
     */
    public static void checkRadix(
        int radix)
    {
        if (2 <= radix && radix < 37)
        {
            return;
        }
        Errors.failOutOfRange(Strings.join(radix, "radix ", " was not in valid range "), new StepRange(2, 36, 1));
    }

    /**
     * Reports errorMessage as an illegal state only when condition is false.
     */
    public static void checkState(
        String errorMessage,
        boolean condition)
    {
        if (condition)
        {
            return;
        }
        Logger2.reportIllegalState(errorMessage);
    }

    /**
     * Calls Dragger.reportInvalidState only when z is false.
     */
    public static void checkWithStackTrace(
        boolean z)
    {
        if (z)
        {
            return;
        }
        Dragger.reportInvalidState();
    }

    /**
     * The sum of two ints cannot overflow a long, so narrowing back to int shows overflow.
     * Example: Integer.MAX_VALUE + 1 is 2147483648 as a long but -2147483648 as an int, so this
     * throws.
     */
    public static int checkedAdd2(
        int a,
        int b)
    {
        long sum = (long)a + b;
        int result = (int)sum;
        if ((sum == result ? 1 : 0) == 0)
        {
            throw new ArithmeticException(Strings.joinParts("overflow: checkedAdd(", a, ", ", b, ")"));
        }
        return result;
    }

    /**
     * Copies a VectorGroupSpec's children into tracker depth-first. Each path spec becomes a
     * VectorPathNode and each group spec becomes a nested Tracker, inserted at its own child index
     * so the order is kept; children of any other type are skipped. Every copied property is
     * followed by its group's dirty flag (path, stroke, trim, matrix or clip) and an invalidate()
     * call, and new properties should follow the same pattern.
     */
    public static final void buildVectorTree(
        Tracker tracker,
        VectorGroupSpec vectorRoot)
    {
        ArrayList children = vectorRoot.children;
        int size = children.size();
        for (int i = 0; i < size; i++)
        {
            VectorNodeSpec child = (VectorNodeSpec)children.get(i);
            if (child instanceof VectorPathSpec)
            {
                VectorPathNode vectorTree = new VectorPathNode();
                VectorPathSpec path = (VectorPathSpec)child;
                vectorTree.pathData = path.pathData;
                vectorTree.pathDirty = true;
                vectorTree.invalidate();
                boolean evenOdd = path.evenOddFill;
                // evenOddFill picks Path.FillType.EVEN_ODD; otherwise WINDING is used.
                vectorTree.path.internalPath.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                vectorTree.invalidate();
                vectorTree.invalidate();
                vectorTree.fill = path.fill;
                vectorTree.invalidate();
                vectorTree.fillAlpha = path.fillAlpha;
                vectorTree.invalidate();
                vectorTree.stroke = path.stroke;
                vectorTree.invalidate();
                vectorTree.strokeAlpha = path.strokeAlpha;
                vectorTree.invalidate();
                vectorTree.strokeLineWidth = path.strokeLineWidth;
                vectorTree.strokeDirty = true;
                vectorTree.invalidate();
                vectorTree.strokeLineCap = path.strokeLineCap;
                vectorTree.strokeDirty = true;
                vectorTree.invalidate();
                vectorTree.strokeLineJoin = path.strokeLineJoin;
                vectorTree.strokeDirty = true;
                vectorTree.invalidate();
                vectorTree.strokeLineMiter = path.strokeLineMiter;
                vectorTree.strokeDirty = true;
                vectorTree.invalidate();
                vectorTree.trimPathStart = path.trimPathStart;
                vectorTree.trimDirty = true;
                vectorTree.invalidate();
                vectorTree.trimPathEnd = path.trimPathEnd;
                vectorTree.trimDirty = true;
                vectorTree.invalidate();
                vectorTree.trimPathOffset = path.trimPathOffset;
                vectorTree.trimDirty = true;
                vectorTree.invalidate();
                tracker.insertAt(i, vectorTree);
            }
            else if (child instanceof VectorGroupSpec)
            {
                Tracker subTracker = new Tracker();
                VectorGroupSpec subGroup = (VectorGroupSpec)child;
                subTracker.name = subGroup.name;
                subTracker.invalidate();
                subTracker.rotation = subGroup.rotation;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.scaleX = subGroup.scaleX;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.scaleY = subGroup.scaleY;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.translationX = subGroup.translationX;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.translationY = subGroup.translationY;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.pivotX = subGroup.pivotX;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.pivotY = subGroup.pivotY;
                subTracker.matrixDirty = true;
                subTracker.invalidate();
                subTracker.clipPathData = subGroup.clipPathData;
                subTracker.clipPathDirty = true;
                subTracker.invalidate();
                // The subtree is filled in before insertAt, so the parent only ever receives a
                // complete child. Recursion depth equals the nesting depth of the groups.
                buildVectorTree(subTracker, subGroup);
                tracker.insertAt(i, subTracker);
            }
        }
    }

    /**
     * Returns a remembered painter for image at the current density. Both remembered slots are
     * rebuilt whenever the packed (cacheKey, density) key changes. The first slot holds a
     * HostedVector only when a painter host is provided, and null otherwise. The second slot
     * builds the tracker tree, pixel size, viewport and tint, then stores the painter. The two
     * remembered reads must stay in this order, because the composer returns slots in sequence.
     */
    public static final VectorImagePainter rememberVectorPainter(
        VectorImage image,
        Composer composer)
    {
        DensityScale density = (DensityScale)composer.consume(CompositionLocals.localDensity);
        float cacheKey = image.cacheKey;
        float scale = density.getDensity();
        // Cache key packs the image key and the density into one long
        long key = (long)Float.floatToRawIntBits(cacheKey) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        composer.startReplaceGroup(-1202926088);
        VectorPainterHost host = (VectorPainterHost)composer.consume(CompositionLocals.localPainterHost);
        // The host lookup sits in its own replaceable group with a fixed key, which is closed
        // before the remembered slots are read.
        composer.endGroup(false);
        boolean changed = composer.changed(key);
        Object remembered = composer.rememberedValue();
        TintFilter noTint = null;
        EmptyValue empty = ComposerSentinels.empty;
        if (changed || remembered == empty)
        {
            if (host != null)
            {
                remembered = new HostedVector(image, density, host);
            }
            else
            {
                remembered = null;
            }
            composer.updateRememberedValue(remembered);
        }
        HostedVector hosted = (HostedVector)remembered;
        // The same key is tested again because each remembered slot needs its own changed() check.
        boolean changed1 = composer.changed(key);
        Object remembered1 = composer.rememberedValue();
        if (changed1 || remembered1 == empty)
        {
            Tracker root = new Tracker();
            buildVectorTree(root, image.root);
            float defaultWidth = image.defaultWidth;
            float defaultHeight = image.defaultHeight;
            float widthPx = density.toPx(defaultWidth);
            float heightPx = density.toPx(defaultHeight);
            long sizePx = (long)Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
            float viewportWidth = image.viewportWidth;
            float viewportHeight = image.viewportHeight;
            // A missing viewport dimension falls back to the pixel size
            float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int)(sizePx >> 32)) : viewportWidth;
            float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int)(sizePx & 0xffffffffL)) : viewportHeight;
            long viewportSize = (long)Float.floatToRawIntBits(resolvedWidth) << 32 | Float.floatToRawIntBits(resolvedHeight) & 0xffffffffL;
            VectorImagePainter painter = new VectorImagePainter(root, hosted);
            String name = image.name;
            long tintColor = image.tintColor;
            int tintBlendMode = image.tintBlendMode;
            // A tintColor equal to 16 produces no TintFilter, so the renderer's tint state is set
            // to null.
            TintFilter tint = tintColor != 16L ? new TintFilter(tintBlendMode, tintColor) : noTint;
            boolean autoMirror = image.autoMirror;
            // Size, mirror flag, tint, viewport and name are all written into the painter's state
            // before it is remembered, so the first read already sees them.
            PackedSize size = new PackedSize(sizePx);
            ((MutableStateValue)painter.sizeState).setValue(size);
            Boolean mirror = autoMirror;
            ((MutableStateValue)painter.autoMirrorState).setValue(mirror);
            VectorRenderer renderer = painter.renderer;
            ((MutableStateValue)renderer.tintFilterState).setValue(tint);
            StateHolder viewportState = renderer.viewportSizeState;
            PackedSize viewport = new PackedSize(viewportSize);
            ((MutableStateValue)viewportState).setValue(viewport);
            renderer.name = name;
            composer.updateRememberedValue(painter);
            remembered1 = painter;
        }
        return (VectorImagePainter)remembered1;
    }

    /**
     * The id of the calling thread. Java may reuse an id after its thread has ended.
     */
    public static final long currentThreadId()
    {
        return Thread.currentThread().getId();
    }
}
