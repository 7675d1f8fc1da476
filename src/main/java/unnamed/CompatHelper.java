/*
 * Gathers unrelated helpers in one class whose shared instances differ only by the kind byte,
 * which toString reads. Static methods lay out intervals in rows or two lanes, build axis ticks
 * and total lengths, normalize adjustment values before checking them against defaults, build a
 * data store, list this app's processes and prepare parent directories. Instance methods implement
 * many small interfaces: window bounds found through reflection with navigation bar and cutout
 * corrections, metadata decoder choice by MIME type, unknown protobuf field parsing, and chaining
 * of state snapshots. supportsFormat and createDecoderForMime must accept the same MIME types, and
 * getCurrentProcessInfo builds on getAppProcessInfos.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Instances hold only the final kind byte, so each kind is created once below as a constant and
 * reused; in the code shown only toString reads kind.
 */
public final class CompatHelper implements WindowMetricsProvider, OffsetSource, SizeProvider, ScaleProvider, EventListener, SpecProvider, ContentProvider, SpanProvider, LayoutNode, BoundsProvider, FontProvider {
    public static final CompatHelper KIND_2 = new CompatHelper((byte) 2);
    public static final CompatHelper KIND_3 = new CompatHelper((byte) 3);
    public static final CompatHelper KIND_4 = new CompatHelper((byte) 4);
    public static final TableBuilderC TABLE_BUILDER = new TableBuilderC((byte) 19);
    public static final LayoutKey KEY_26 = new LayoutKey((byte) 26);
    public static final LayoutKey KEY_27 = new LayoutKey((byte) 27);
    public static final LayoutKey KEY_28 = new LayoutKey((byte) 28);
    public static final LayoutKey KEY_29 = new LayoutKey((byte) 29);
    public static final KindDispatcher DISPATCHER_26 = new KindDispatcher((byte) 26);
    public static final CompatHelper KIND_5 = new CompatHelper((byte) 5);
    public static final CompatHelper KIND_6 = new CompatHelper((byte) 6);
    public static final CompatHelper KIND_7 = new CompatHelper((byte) 7);
    public static final TextDirection LAYOUT_DIRECTION = TextDirection.Ltr;
    public static final FloatSize UNIT_DENSITY = new FloatSize(1.0F, 1.0F);
    public static final CompatHelper KIND_8 = new CompatHelper((byte) 8);
    public static final CompatHelper KIND_10 = new CompatHelper((byte) 10);
    public static final CompatHelper KIND_11 = new CompatHelper((byte) 11);
    public static final CompatHelper KIND_12 = new CompatHelper((byte) 12);
    public static final CompatHelper KIND_13 = new CompatHelper((byte) 13);
    public static final CompatHelper KIND_14 = new CompatHelper((byte) 14);
    public static final CompatHelper KIND_15 = new CompatHelper((byte) 15);
    public static final CompatHelper KIND_16 = new CompatHelper((byte) 16);
    public static final CompatHelper KIND_17 = new CompatHelper((byte) 17);
    public static final CompatHelper KIND_18 = new CompatHelper((byte) 18);
    public static final CompatHelper KIND_19 = new CompatHelper((byte) 19);
    public static final CompatHelper KIND_20 = new CompatHelper((byte) 20);
    public static final CompatHelper KIND_21 = new CompatHelper((byte) 21);
    public static final KindHolder HOLDER_0 = new KindHolder((byte) 0);
    public static final KindHolder HOLDER_1 = new KindHolder((byte) 1);
    public static final KindHolder HOLDER_2 = new KindHolder((byte) 2);
    public static final KindHolder HOLDER_3 = new KindHolder((byte) 3);
    public static final KindHolder HOLDER_4 = new KindHolder((byte) 4);
    public static final CompatHelper KIND_23 = new CompatHelper((byte) 23);
    public static final CompatHelper KIND_24 = new CompatHelper((byte) 24);
    public static final CompatHelper KIND_25 = new CompatHelper((byte) 25);
    /**
     * Ten ascending delays in seconds, from 2 up to 3600.
     */
    public static final int[] retryDelaySeconds = new int[] { 2, 5, 15, 30, 60, 120, 300, 600, 1800, 3600 };
    public static final Logger3 LOGGER = new Logger3((byte) 9);
    public static final CompatHelper KIND_29 = new CompatHelper((byte) 29);
    /**
     * Chooses the name toString returns; 23 and 25 are the only kinds named there.
     */
    public final byte kind;

    public CompatHelper(byte kind) {
        this.kind = kind;
    }

    // Puts each new interval into the first row where it overlaps nothing, opening a new row if needed.
    public static int[] assignRows(long[] existingStarts, long[] existingEnds, long[] starts, long[] ends) {
        // The existing intervals form row 0, so a new interval can join row 0 only if it avoids
        // all of them.
        int existingCount = existingStarts.length;
        ArrayList existing = new ArrayList<>(existingCount);
        for (int i = 0; i < existingCount; i++) {
            Long start = existingStarts[i];
            Long end = existingEnds[i];
            existing.add(new ValuePair(start, end));
        }
        ArrayList rows = ListFactory.mutableListOf(new List[]{existing});
        int count = starts.length;
        int[] rowIndices = new int[count];
        // New intervals are placed in input order, so each must avoid the existing intervals and
        // every earlier new interval already placed.
        for (int i = 0; i < count; i++) {
            int rowCount = rows.size();
            // row is the index of the row under test: it rises by one each time a row is rejected
            // and becomes -1 when every row overlaps.
            int row = 0;
            int next = 0;
            rowSearch:
            while (true) {
                if (next >= rowCount) {
                    row = -1;
                    break;
                }
                Object candidate = rows.get(next);
                next++;
                List rowItems = (List) candidate;
                // Row 0 is empty when no existing intervals were given; an empty row takes the
                // interval at once.
                if (rowItems != null && rowItems.isEmpty()) {
                    break;
                }
                for (ValuePair pair : (List<ValuePair>) rowItems) {
                    // Intervals are half-open. Example with existing [0, 10): new [5, 15) overlaps
                    // row 0 and opens row 1, then new [10, 20) does not overlap [0, 10) because 10
                    // < 10 fails, so it goes to row 0.
                    if (((Number) pair.first).longValue() < ends[i] && starts[i] < ((Number) pair.second).longValue()) {
                        row++;
                        continue rowSearch;
                    }
                }
                break;
            }
            int rowIndex;
            if (row >= 0) {
                rowIndex = row;
            } else {
                // No row fits, so a row is appended and its index is the old row count.
                rowIndex = rows.size();
                rows.add(new ArrayList());
            }
            List target = (List) rows.get(rowIndex);
            Long start = starts[i];
            Long end = ends[i];
            target.add(new ValuePair(start, end));
            rowIndices[i] = rowIndex;
        }
        return rowIndices;
    }

    // The start followed by every multiple of the interval after it and before the end.
    public static List tickPositions(long start, long end, long interval) {
        // An empty or reversed span yields only the start.
        if (end <= start) {
            return ListFactory.listOf(start);
        }
        List ticks = ListFactory.listOf(start);
        // For a non-negative start, start / interval * interval rounds it down to a multiple, and
        // adding interval gives the first multiple above start. Example: start 3, end 20, interval
        // 5 gives ticks 3, 5, 10, 15; end itself is excluded.
        LongStepRange range = RangeUtils.longUntil(start / interval * interval + interval, end);
        RangeUtils.checkStepIsPositive(interval > 0L, interval);
        long first = range.first;
        long last = range.last;
        // The step keeps the direction of the computed range but takes interval as its size.
        long step = range.step <= 0L ? -interval : interval;
        return CollectionsExt.plus(ticks, new LongStepRange(first, last, step));
    }

    /**
     * True when some parameter, limited to group if one is given, is off its default after
     * normalization and its dependsOn parameter, if any, is also off its default.
     */
    public static boolean hasNonDefaultValues(List values, AdjustGroup group) {
        ArrayList normalized = normalizeValues(values);
        EnumEntryList entries = AdjustParam.ENTRIES;
        if (entries == null || !entries.isEmpty()) {
            EntryIterator iterator = EntryIterators.iteratorOf(entries, entries);
            while (iterator.hasNext()) {
                AdjustParam param = (AdjustParam) iterator.next();
                // Parameters from another group, or sitting at their default, are skipped.
                if (group != null && param.group != group || ((Number) normalized.get(param.ordinal())).floatValue() == param.defaultValue) {
                    continue;
                }
                AdjustParam dependency = param.dependsOn;
                // Example: a parameter moved off its default does not count while its dependency
                // still sits at the dependency's default.
                if (dependency == null || ((Number) normalized.get(dependency.ordinal())).floatValue() != dependency.defaultValue) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passing null checks parameters of every group.
     */
    public static boolean hasNonDefaultValues(List values) {
        return hasNonDefaultValues(values, null);
    }

    /**
     * Builds the same store in both branches except for the action handed to FileStorage, which
     * depends on whether the native library loads.
     */
    public static SharedDataStore createDataStore(DataSerializer serializer, CorruptionHandler corruptionHandler, TaskContext context, FileProducer produceFile) {
        EmptyItems empty = EmptyItems.INSTANCE;
        try {
            // A missing library or a denied load is not fatal; the catch branch builds the store
            // without it.
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            FileStorage storage = new FileStorage(serializer, new ByteKindAction((byte) 21), produceFile);
            TaskScope scope = ScopeFactory.createScope(context);
            // Both operands are empty, so the init task receives an empty migration list.
            ArrayList migrations = CollectionsExt.plus(empty, empty);
            List initTasks = ListFactory.listOf(new InitTask(migrations, null, (byte) 17));
            return new SharedDataStore(storage, initTasks, corruptionHandler, scope);
        }
        FileStorage storage = new FileStorage(serializer, new ContextKindAction(context, (byte) 10), produceFile);
        TaskScope scope = ScopeFactory.createScope(context);
        ArrayList migrations = CollectionsExt.plus(empty, empty);
        List initTasks = ListFactory.listOf(new InitTask(migrations, null, (byte) 17));
        return new SharedDataStore(storage, initTasks, corruptionHandler, scope);
    }

    /**
     * Durations are in milliseconds: each is turned into seconds, scaled by lengthPerSecond and
     * floored at minLength, then one spacing is added per gap between neighbours. Example:
     * durations {500, 3000}, lengthPerSecond 10, minLength 8, spacing 2 give max(5, 8) + 30 + 2 =
     * 40.
     */
    public static final double totalLength(long[] durations, float spacing, float minLength, float lengthPerSecond) {
        double total = 0.0;
        for (long duration : durations) {
            total += (double) Math.max(duration / 1000.0F * lengthPerSecond, minLength);
        }
        return total + spacing * (durations.length - 1);
    }

    /**
     * Lists every running process that shares this app's uid as built details, or returns null as
     * soon as one of them has no process name.
     */
    public static ArrayList getAppProcessInfos(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List runningAppProcesses;
        // A missing ActivityManager or a null process list is treated as no running processes.
        if (activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningAppProcesses = EmptyItems.INSTANCE;
        }
        ArrayList processes = CollectionsExt.filterNotNull(runningAppProcesses);
        ArrayList<ActivityManager.RunningAppProcessInfo> arrayList = new ArrayList<>();
        for (Object runningAppProcessInfo : processes) {
            if (((ActivityManager.RunningAppProcessInfo) runningAppProcessInfo).uid == uid) {
                arrayList.add((ActivityManager.RunningAppProcessInfo) runningAppProcessInfo);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
        for (ActivityManager.RunningAppProcessInfo info : arrayList) {
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            String infoProcessName = info.processName;
            if (infoProcessName == null) {
                // One unnamed process aborts the whole listing, not just its own entry.
                Logger3.reportMissing("Null processName");
                return null;
            }
            builder.processName = infoProcessName;
            builder.pid = info.pid;
            // setMask records which fields were set: bit 1 with pid, bit 2 with importance, bit 4
            // with defaultProcess.
            byte setMask = (byte) (builder.setMask | 1);
            builder.importance = info.importance;
            builder.setMask = (byte) (setMask | 2);
            // The default process is the one whose name equals the application's own processName.
            builder.defaultProcess = ObjectChecks.areEqual(infoProcessName, processName);
            builder.setMask |= 4;
            arrayList2.add(builder.build());
        }
        return arrayList2;
    }

    // Timestamp of the value closest to the target, as long as it lies within maxDistance.
    public static final Long findNearestTimestamp(float maxDistance, float target, float[] values, long[] timestamps) {
        // maxDistance shrinks to each accepted distance, and because the test is <= a later value
        // that is equally close replaces an earlier one. Example: values {1, 4, 5}, target 4.5,
        // maxDistance 1: index 1 is taken at 0.5, then index 2 ties at 0.5 and wins.
        int bestIndex = -1;
        int index = 0;
        for (float value : values) {
            float distance = Math.abs(value - target);
            if (distance <= maxDistance) {
                bestIndex = index;
                maxDistance = distance;
            }
            index++;
        }
        // timestamps must be at least as long as values; null means no value lay within
        // maxDistance.
        if (bestIndex >= 0) {
            return timestamps[bestIndex];
        }
        return null;
    }

    // Places items into two lanes in start order; an item that fits in neither lane is counted
    // against the placed item chosen by the overlap comparator.
    public static LaneAssignment assignLanes(float gap, float[] starts, float[] ends) {
        // -1 marks an item that received no lane.
        int length = starts.length;
        int[] lanes = new int[length];
        for (int i = 0; i < length; i++) {
            lanes[i] = -1;
        }
        int[] overflowCounts = new int[length];
        // Each entry is the earliest start its lane can take next; negative infinity leaves both
        // lanes open to the first item.
        float[] laneFreeAt = new float[2];
        for (int i = 0; i < 2; i++) {
            laneFreeAt[i] = Float.NEGATIVE_INFINITY;
        }
        // Items are visited in start order, with the KindSelector key deciding ties.
        List order = CollectionsExt.sortedWith(RangeUtils.intUntil(0, length), Comparisons.compareBy(new ArraySelector(starts, (byte) 21), new KindSelector((byte) 9)));
        ArrayList placed = new ArrayList<>();
        for (Number number : (List<Number>) order) {
            int index = number.intValue();
            Iterator laneIterator = RangeUtils.intUntil(0, 2).iterator();
            Object blocker;
            Object freeLane;
            int lane;
            // Finds the first lane, 0 before 1, that is free by this item's start; freeLane stays
            // null when neither is.
            do {
                boolean hasNext = ((IntStepIterator) laneIterator).hasNextValue;
                blocker = null;
                if (!hasNext) {
                    freeLane = null;
                    break;
                }
                freeLane = ((IntStepIterator) laneIterator).next();
                lane = ((Number) freeLane).intValue();
            } while (!(starts[index] >= laneFreeAt[lane]));
            Integer freeLaneIndex = (Integer) freeLane;
            if (freeLaneIndex != null) {
                lanes[index] = freeLaneIndex;
                // A lane stays busy until the item ends and at least gap after it starts. Example
                // with gap 1, starts {0, 0, 0.5}, ends {2, 3, 1}: item 0 holds lane 0 until 2,
                // item 1 holds lane 1 until 3, and item 2 fits neither.
                laneFreeAt[freeLaneIndex.intValue()] = Math.max(ends[index], starts[index] + gap);
                placed.add(Integer.valueOf(index));
            } else {
                // The unplaced item keeps lane -1 and is charged to the placed item ranking
                // highest by OverlapSelector, then by lane.
                MultiComparator comparator = Comparisons.compareBy(new OverlapSelector(index, starts, ends, gap), new ArraySelector(lanes, (byte) 22));
                Iterator placedIterator = placed.iterator();
                if (placedIterator.hasNext()) {
                    Object candidate = placedIterator.next();
                    // A linear maximum search: blocker is replaced whenever a later candidate
                    // compares greater, so the first of equal maxima is kept.
                    search:
                    while (true) {
                        blocker = candidate;
                        while (placedIterator.hasNext()) {
                            candidate = placedIterator.next();
                            if (comparator.compare(blocker, candidate) < 0) {
                                continue search;
                            }
                        }
                        break;
                    }
                }
                Integer blockerIndex = (Integer) blocker;
                // blocker is null when nothing has been placed yet, and then no count changes.
                if (blockerIndex != null) {
                    overflowCounts[blockerIndex.intValue()]++;
                }
            }
        }
        return new LaneAssignment(lanes, overflowCounts);
    }

    /**
     * Returns 20 when size is below 12 or within 0.1 percent of minSize, otherwise preferred.
     * Example: size 10 gives 20; size 16 with minSize 16 gives 20 since 16 <= 16.016; size 18 with
     * minSize 16 gives preferred.
     */
    public static float chooseSize(float size, float minSize, float preferred) {
        if (!(size < 12.0F) && !(size <= minSize * 1.001F)) {
            return preferred;
        }
        return 20.0F;
    }

    /**
     * Makes sure the parent directory of file exists; a file with no parent needs nothing.
     */
    public static void ensureParentDirectory(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // A plain file sitting at the parent's path blocks directory creation; it is
                // removed only when named firebaseSessions, and a failed removal is reported and
                // ends the method.
                if (parentFile.exists() && !parentFile.isDirectory() && ObjectChecks.areEqual(parentFile.getName(), "firebaseSessions")
                        && !parentFile.delete()) {
                    IoErrors.report("Failed to delete conflicting file: ", parentFile);
                    return;
                }
                if (!parentFile.isDirectory()) {
                    // From API 26 the java.nio call creates every missing level; any failure is
                    // rewrapped as IOException naming the directory.
                    if (Build.VERSION.SDK_INT >= 26) {
                        try {
                            FileCompat.createDirectories(parentFile.toPath(), new FileAttribute[0]);
                            return;
                        } catch (Exception e) {
                            throw new IOException("Failed to create directory: " + parentFile, e);
                        }
                    }
                    // mkdirs also returns false when the directory already exists, so isDirectory
                    // is checked before reporting.
                    if (!parentFile.mkdirs() && !parentFile.isDirectory()) {
                        IoErrors.report("Failed to create directory: ", parentFile);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, including the IOException above, leave this method unchanged
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Clamps each stored value to its parameter's range; missing or NaN values take the default.
    public static ArrayList normalizeValues(List values) {
        // The result has one entry per AdjustParam in ordinal order, whatever the length of
        // values. Example for a parameter with minValue -100: 150 becomes 100, -200 becomes -100,
        // and NaN or a missing index becomes defaultValue.
        EnumEntryList entries = AdjustParam.ENTRIES;
        ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(entries, 10));
        EntryIterator iterator = new EntryIterator(entries, (byte) 0);
        while (iterator.hasNext()) {
            AdjustParam param = (AdjustParam) iterator.next();
            Float value = (Float) CollectionsExt.getOrNull(param.ordinal(), values);
            float normalized;
            if (value != null) {
                if (Float.isNaN(value.floatValue())) {
                    value = null;
                }
                if (value != null) {
                    // The upper bound is 100 for every parameter; only the lower bound comes from
                    // the parameter.
                    normalized = RangeUtils.coerceIn(value, param.minValue, 100.0F);
                } else {
                    normalized = param.defaultValue;
                }
            } else {
                normalized = param.defaultValue;
            }
            result.add(Float.valueOf(normalized));
        }
        return result;
    }

    /**
     * Accepts exactly the MIME types createDecoderForMime handles, so a type added to one must be
     * added to the other; a null MIME type gives false.
     */
    public final boolean supportsFormat(androidx.media3.common.b format) {
        String mimeType = format.p;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * The same shared 1 by 1 constant is returned on every call.
     */
    @Override
    public final DensityConverter getUnitSize() {
        return UNIT_DENSITY;
    }

    @Override
    public final StateRecord createStateRecord(StateSource source, int index) {
        return new ArrayStateRecord(source, index);
    }

    @Override
    public final void reset(Clearable target) {
        target.clear();
    }

    /**
     * Computes the app's window area, then widens it over the navigation bar and display cutout
     * where the area stops exactly at them. Reflection failures fall back or are logged; any other
     * exception is rethrown.
     */
    @Override
    public final Rect getSafeAreaBounds(Activity activity) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Rect rect = new Rect();
        Configuration configuration = activity.getResources().getConfiguration();
        DisplayCutout displayCutout = null;
        try {
            // Reads the window configuration held inside Configuration; multi-window mode uses its
            // bounds, otherwise its app bounds.
            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(configuration);
            if (activity.isInMultiWindowMode()) {
                Method declaredMethod = obj.getClass().getDeclaredMethod("getBounds", new Class[0]);
                Object invoke = declaredMethod.invoke(obj, new Object[0]);
                rect.set((Rect) invoke);
            } else {
                Method declaredMethod = obj.getClass().getDeclaredMethod("getAppBounds", new Class[0]);
                Object invoke = declaredMethod.invoke(obj, new Object[0]);
                rect.set((Rect) invoke);
            }
        } catch (Exception e) {
            // On reflection failure the display's rect size becomes the starting area.
            if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                Log.w(WindowMetricsLogger.TAG, e);
                activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
            } else {
                throw e;
            }
        }
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        if (!activity.isInMultiWindowMode()) {
            Resources resources2 = activity.getResources();
            // Height of the system navigation bar, or 0 when the resource is absent.
            int identifier = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
            int i = identifier > 0 ? resources2.getDimensionPixelSize(identifier) : 0;
            // At most one edge is corrected: bottom, else right, else a left edge sitting exactly
            // one bar height from 0. Example: real size 1080 x 2400, bar 126, bottom 2274: 2274 +
            // 126 = 2400, so bottom becomes 2400.
            if (rect.bottom + i == point.y) {
                rect.bottom += i;
            } else if (rect.right + i == point.x) {
                rect.right += i;
            } else if (rect.left == i) {
                rect.left = 0;
            }
        }
        // Still smaller than the real display outside multi-window mode, so the display cutout is
        // read from the hidden DisplayInfo.
        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
            try {
                Class<?> cls = Class.forName("android.view.DisplayInfo");
                Constructor<?> constructor = cls.getConstructor(new Class[0]);
                constructor.setAccessible(true);
                Object displayInfo = constructor.newInstance(new Object[0]);
                Method declaredMethod2 = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                declaredMethod2.setAccessible(true);
                declaredMethod2.invoke(defaultDisplay, displayInfo);
                Field declaredField2 = displayInfo.getClass().getDeclaredField("displayCutout");
                declaredField2.setAccessible(true);
                Object obj2 = declaredField2.get(displayInfo);
                if (obj2 instanceof DisplayCutout) {
                    displayCutout = (DisplayCutout) obj2;
                }
            } catch (Exception e2) {
                // Reflection failures leave displayCutout null and are only logged; any other
                // exception is rethrown.
                if (!(e2 instanceof ClassNotFoundException) && !(e2 instanceof NoSuchMethodException)
                        && !(e2 instanceof NoSuchFieldException) && !(e2 instanceof IllegalAccessException)
                        && !(e2 instanceof InvocationTargetException) && !(e2 instanceof InstantiationException)) {
                    throw e2;
                }
                Log.w(WindowMetricsLogger.TAG, e2);
            }
            // Each edge moves only when its gap equals the cutout's inset on that side exactly, so
            // gaps of any other size stay.
            if (displayCutout != null) {
                if (rect.left == displayCutout.getSafeInsetLeft()) {
                    rect.left = 0;
                }
                if (point.x - rect.right == displayCutout.getSafeInsetRight()) {
                    rect.right += displayCutout.getSafeInsetRight();
                }
                if (rect.top == displayCutout.getSafeInsetTop()) {
                    rect.top = 0;
                }
                if (point.y - rect.bottom == displayCutout.getSafeInsetBottom()) {
                    rect.bottom += displayCutout.getSafeInsetBottom();
                }
            }
        }
        return rect;
    }

    @Override
    public final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final TextDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    // Two packed Float.NaN halves.
    @Override
    public final long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    @Override
    public final StateSnapshot mergeStates(StateRecord record, StateSnapshot snapshot, StateSnapshot nextSnapshot) {
        ArrayStateRecord stateRecord = (ArrayStateRecord) record;
        SingleStateSnapshot first = (SingleStateSnapshot) snapshot;
        SingleStateSnapshot next = (SingleStateSnapshot) nextSnapshot;
        // Keeps the first snapshot's value and index, chained with next when there is one and
        // alone otherwise; the casts throw ClassCastException for other record or snapshot types.
        Object value = first.value;
        int startSize = first.index;
        if (next == null) {
            return new SingleStateSnapshot(startSize, value);
        }
        return new ChainedStateSnapshot(value, startSize, next);
    }

    @Override
    public final Object getExecutor(DependencyResolver resolver) {
        // Looks up the Executor bound under the ExecutorMarker key and wraps it as a dispatcher.
        Object obj = resolver.resolve(new ClassKey(ExecutorMarker.class, Executor.class));
        return DispatcherFactory.asDispatcher((Executor) obj);
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        // Always false, so no two items are ever treated as the same.
        return false;
    }

    @Override
    public final void applyState(StateRecord record, StateSnapshot snapshot, Object entry) {
        ArrayStateRecord stateRecord = (ArrayStateRecord) record;
        SingleStateSnapshot single = (SingleStateSnapshot) snapshot;
        StateEntry stateEntry = (StateEntry) entry;
    }

    @Override
    public final Object applyToImage(ImageSpec spec, ResultContinuation continuation) {
        return Bitmap.createBitmap(new ImageWrapper(spec));
    }

    @Override
    public final StateSnapshot insertState(StateRecord record, Object value, int index, StateSnapshot previous) {
        ArrayStateRecord stateRecord = (ArrayStateRecord) record;
        SingleStateSnapshot previousSnapshot = (SingleStateSnapshot) previous;
        // With no previous snapshot the value starts a single snapshot at index; otherwise it is
        // chained with previous.
        if (previousSnapshot == null) {
            return new SingleStateSnapshot(index, value);
        }
        return new ChainedStateSnapshot(value, index, previousSnapshot);
    }

    public final MediaUtils3 createDecoderForMime(androidx.media3.common.b format) {
        String mimeType = format.p;
        if (mimeType != null) {
            // Each supported type gets its own decoder; AIT and EMSG share ByteDecoder, told apart
            // by kind bytes 0 and 1.
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new ByteDecoder((byte) 0);
                case "application/x-icy":
                    return new IcyMetadataDecoder();
                case "application/id3":
                    return new Id3MetadataDecoder(null);
                case "application/x-emsg":
                    return new ByteDecoder((byte) 1);
                case "application/x-scte35":
                    return new Scte35MetadataDecoder();
                default:
                    break;
            }
        }
        // A null or unknown type reaches here; null is returned only if Failures.raise returns.
        Failures.raise(TextJoin.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    public final UnknownFieldStore getUnknownFields(Object message) {
        LiteProtoMessage h = (LiteProtoMessage) message;
        UnknownFieldStore result = h.unknownFields;
        // The shared EMPTY store is never written: the first request swaps in a fresh mutable
        // store backed by arrays of length 8, which later calls return.
        if (result == UnknownFieldStore.EMPTY) {
            result = new UnknownFieldStore(0, new int[8], new Object[8], true);
            h.unknownFields = result;
        }
        return result;
    }

    public final ProcessDetails getCurrentProcessInfo(Context context) {
        // getAppProcessInfos supplies the list, and the entry whose pid equals this process's pid
        // is used.
        int myPid = android.os.Process.myPid();
        ArrayList processInfos = getAppProcessInfos(context);
        int size = processInfos == null ? 0 : processInfos.size();
        int i = 0;
        Object match;
        do {
            if (i >= size) {
                match = null;
                break;
            }
            match = processInfos.get(i);
            i++;
        } while (((ProcessDetailsValue) (ProcessDetails) match).pid != myPid);
        ProcessDetails current = (ProcessDetails) match;
        if (current == null) {
            // Fallback when no entry matches: the name comes from the platform on newer API levels
            // and is empty otherwise, with importance 0 and defaultProcess false.
            int sdkInt = Build.VERSION.SDK_INT;
            String r2;
            if (sdkInt > 33) {
                r2 = android.os.Process.myProcessName();
            } else if (sdkInt >= 28) {
                r2 = Application.getProcessName();
                if (r2 == null) {
                    r2 = "";
                }
            } else {
                r2 = "";
            }
            ProcessDetailsBuilder builder = new ProcessDetailsBuilder();
            builder.processName = r2;
            builder.pid = myPid;
            byte setMask = (byte) (builder.setMask | 1);
            builder.importance = 0;
            builder.defaultProcess = false;
            // Sets bits 1, 2 and 4 as getAppProcessInfos does, marking pid, importance and
            // defaultProcess as set.
            builder.setMask = (byte) ((byte) (setMask | 2) | 4);
            return builder.build();
        }
        return current;
    }

    @Override
    public final String toString() {
        // Only kinds 23 and 25 have names; every other kind uses Object's default.
        switch (kind) {
            case 23:
                return "Start";
            case 25:
                return "TextFieldLineLimits.SingleLine";
            default:
                return super.toString();
        }
    }

    // Reads the current field into the unknown-field store; returns false on an end-group tag.
    public final boolean mergeFieldFrom(int depth, ProtoFieldReader reader, Object fields) throws IOException {
        // A tag packs the field number above three wire-type bits. Example: tag 26 is field 3 with
        // wire type 2, kept as a length-delimited byte chunk.
        ProtoInput input = (ProtoInput) reader.input;
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                // Only wire types 6 and 7 reach here, and they are rejected.
                                throw ProtoParseException.invalidWireType();
                            }
                            reader.requireWireType(5);
                            int fixed32 = input.readFixed32();
                            ((UnknownFieldStore) fields).storeField(fieldNumber << 3 | 5, fixed32);
                            return true;
                        }
                        // At depth 0 no group is open, so an end-group tag is an error; deeper,
                        // false tells the caller its group has ended.
                        if (depth == 0) {
                            throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                        }
                        return false;
                    }
                    // Start group: fields up to the matching end-group tag go into a nested store.
                    // Example: field 5 gives fieldTag 40, expects end tag 44 and is stored under
                    // tag 43.
                    UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
                    int fieldTag = fieldNumber << 3;
                    int endGroupTag = fieldTag | 4;
                    int nextDepth = depth + 1;
                    // Nesting is capped at 100 levels so the recursion depth stays bounded.
                    if (nextDepth >= 100) {
                        throw new ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }
                    // Reads until input runs out, signalled by Integer.MAX_VALUE, or until a
                    // nested call meets an end-group tag; the tag left in reader must then be this
                    // group's end tag.
                    while (reader.nextFieldNumber() != Integer.MAX_VALUE && mergeFieldFrom(nextDepth, reader, group)) {}
                    if (endGroupTag != reader.tag) {
                        throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
                    }
                    // The finished group is frozen before its parent stores it.
                    if (group.mutable) {
                        group.mutable = false;
                    }
                    ((UnknownFieldStore) fields).storeField(fieldTag | 3, group);
                    return true;
                }
                // Length-delimited: the whole payload is kept as bytes under wire type 2.
                ByteChunk bytes = reader.readBytes();
                ((UnknownFieldStore) fields).storeField(fieldNumber << 3 | 2, bytes);
                return true;
            }
            // Fixed 64-bit value, stored under wire type 1.
            reader.requireWireType(1);
            long fixed64 = input.readFixed64();
            ((UnknownFieldStore) fields).storeField(fieldNumber << 3 | 1, fixed64);
            return true;
        }
        // Varint, read as a 64-bit value and stored under wire type 0.
        reader.requireWireType(0);
        long varint = input.readInt64();
        ((UnknownFieldStore) fields).storeField(fieldNumber << 3, varint);
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so any throwable, checked or not, is thrown as it is;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
