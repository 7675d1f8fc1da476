/*
 * Computes timeline arithmetic for an ordered list of clips and a list of transition edges, where
 * edge i follows clip i and its duration is a gap shared with clip i+1. Start times subtract each
 * gap in full, offsets add half the preceding gap, and inner durations drop half of each
 * neighbouring gap, so each clip spans from its offset to the next one. indexAtTime,
 * timeAtPosition and positionAtTime build on these. The list editors return a new list or, for a
 * no-op, the input itself, and keep the edge list sized to the clips on insertion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransitionUtils {

    public static final ClipEdge DEFAULT_TRANSITION = new ClipEdge(EdgeKind.FADE, 500L);

    // Half-second steps up to 10 s, then whole seconds from 11 s to 30 s
    public static final ArrayList<Long> DURATION_STEPS;

    static {
        // The two ranges give 20 half-second steps from 500 to 10000 and 20 whole-second steps
        // from 11000 to 30000, 40 entries in ascending order.
        SteppedRange intRange = new IntRange(1, 20, 1);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange, 10));
        Iterator it = intRange.iterator();
        while (((SteppedRangeIterator) it).hasMore) {
            arrayList.add(Long.valueOf(((SteppedRangeIterator) it).nextInt() * 500L));
        }
        SteppedRange intRange2 = new IntRange(11, 30, 1);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRange2, 10));
        Iterator it2 = intRange2.iterator();
        while (((SteppedRangeIterator) it2).hasMore) {
            arrayList2.add(Long.valueOf(((SteppedRangeIterator) it2).nextInt() * 1000L));
        }
        DURATION_STEPS = ArrayUtils2.plus(arrayList, arrayList2);
    }

    // True when the position lies at least 500 ms away from both ends of the clip
    public static final boolean canSplitAt(EditClip editClip, int position) {
        // Photos, titled clips and clips still preparing cannot be split; e.g. with startMs 1000
        // and endMs 4000 only positions 1500 to 3500 qualify.
        return !editClip.photo && editClip.isUntitled() && editClip.isNotPreparing()
                && position - editClip.startMs >= 500 && editClip.endMs - position >= 500;
    }

    public static final long[] computeInnerDurations(List<EditClip> itemList, List<ClipEdge> list) {
        long[] longArray = new long[itemList.size()];
        int length = longArray.length;
        int i2 = 0;
        while (i2 < length) {
            // Each clip gives up half of the gap on each side; with durations 3000, 4000, 2000 and
            // gaps 500, 1000 this yields 2750, 3250, 1500, so each offset plus inner duration
            // equals the next offset.
            longArray[i2] = itemList.get(i2).getSpeedAdjustedDurationMs() - getGapAt(i2 - 1, list) / 2L - getGapAt(i2, list) / 2L;
            i2++;
        }
        return longArray;
    }

    public static final long[] computeOffsets(List<EditClip> itemList, List<ClipEdge> list) {
        long[] computeStartTimes = computeStartTimes(itemList, list);
        long[] jArr = new long[computeStartTimes.length];
        int length = computeStartTimes.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            // Shifts each start time by half the preceding gap; the same example gives starts 0,
            // 2500, 5500 and offsets 0, 2750, 6000, and index -1 finds no edge, so the first
            // offset equals its start.
            jArr[i2] = getGapAt(i2 - 1, list) / 2L + computeStartTimes[i];
            i++;
            i2++;
        }
        return jArr;
    }

    // Index of the last playable clip whose offset has been reached at the given time, or -1
    public static final int indexAtTime(List<EditClip> itemList, long time, List<ClipEdge> list) {
        long[] offsets = computeOffsets(itemList, list);
        int found = -1;
        int i = 0;
        for (EditClip editClip : itemList) {
            int i2 = i + 1;
            if (i < 0) {
                VideoTableUtils.throwIndexOverflow();
                throw null;
            }
            // A clip counts only if it is not preparing and has a positive speed-adjusted length;
            // later matches replace earlier ones, so time 3000 with offsets 0, 2750, 6000 gives 1.
            if (editClip.isNotPreparing() && editClip.getSpeedAdjustedDurationMs() > 0L && time >= offsets[i]) {
                found = i;
            }
            i = i2;
        }
        return found;
    }

    public static final List<ClipEdge> removeMatching(List<EditClip> itemList, List<ClipEdge> list, ValueMapper itemCheck) {
        // The clip index range is reversed by negating its step; the zero and Integer.MIN_VALUE
        // checks keep that negation valid.
        SteppedRange indices = VideoTableUtils.getIndices(itemList);
        int last = indices.last;
        int first = indices.first;
        int step = -indices.step;
        if (step == 0) {
            ArgumentErrors.fail("Step must be non-zero.");
            return null;
        }
        if (step == Integer.MIN_VALUE) {
            ArgumentErrors.fail("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            return null;
        }
        // Walk the indices from the end so that earlier removals keep the later indices valid
        int end = ProgressionUtils.lastElement(last, first, step);
        ArrayList rejected = new ArrayList();
        SteppedRangeIterator indexIterator = new SteppedRangeIterator(last, end, step);
        while (indexIterator.hasMore) {
            Object next = indexIterator.next();
            // Indices whose clip fails itemCheck are collected, highest first, and the edge at
            // each one is removed afterwards.
            if (!((Boolean) itemCheck.transform(itemList.get(((Number) next).intValue())))) {
                rejected.add(next);
            }
        }
        int size = rejected.size();
        int k = 0;
        while (k < size) {
            Object index = rejected.get(k);
            k++;
            // removeItem clamps to the last edge, so rejecting the final clip, which has no edge
            // after it, drops the last edge instead; e.g. 3 clips and 2 edges with clip 2 rejected
            // leave only edge 0.
            list = removeItem(((Number) index).intValue(), list);
        }
        return list;
    }

    public static final ArrayList insertItem(int i, List<ClipEdge> list) {
        ArrayList arrayList = new ArrayList(list);
        // The position is clamped to 0..size, so an index past the end appends; the new edge goes
        // into a copy and the input list is left unchanged.
        arrayList.add(SignatureManager.clamp(i, 0, arrayList.size()), new ClipEdge());
        return arrayList;
    }

    public static final List<ClipEdge> removeItem(int i, List<ClipEdge> list) {
        if (list.isEmpty()) {
            return list;
        }
        ArrayList arrayList = new ArrayList(list);
        int lastIndex = arrayList.size() - 1;
        // Indices above the last edge are clamped down to it, while an empty list is returned as
        // is because there is nothing to remove.
        if (i > lastIndex) {
            i = lastIndex;
        }
        arrayList.remove(i);
        return arrayList;
    }

    public static final List<EditClip> moveItem(int i, int i2, List<EditClip> itemList) {
        // Out-of-range or equal indices, and moves involving a titled clip, return the same list
        // instance.
        if (i < 0 || i >= itemList.size() || i2 < 0 || i2 >= itemList.size() || i == i2) {
            return itemList;
        }
        EditClip editClip = itemList.get(i);
        if (!editClip.isUntitled() || !((EditClip) itemList.get(i2)).isUntitled()) {
            return itemList;
        }
        ArrayList arrayList = new ArrayList(itemList);
        // Removing first shifts later clips down, so inserting at i2 leaves the clip at final
        // position i2; e.g. moving 0 to 2 in A, B, C gives B, C, A.
        arrayList.add(i2, arrayList.remove(i));
        return arrayList;
    }

    public static final int indexOfFocusable(List<EditClip> items, EditClip item) {
        if (!item.isUntitled()) {
            return 0;
        }
        ArrayList arrayList = new ArrayList();
        for (EditClip editClip : items) {
            if (editClip.isUntitled()) {
                arrayList.add(editClip);
            }
        }
        // The result is 1-based among untitled clips; titled items and items not found both give
        // 0.
        return arrayList.indexOf(item) + 1;
    }

    public static final long getGapAt(int i, List<ClipEdge> list) {
        // Missing edges, including index -1 before the first clip and the slot after the last
        // clip, count as a zero gap.
        ClipEdge clipEdge = (ClipEdge) ArrayUtils2.getOrNull(i, list);
        if (clipEdge == null) {
            return 0L;
        }
        return clipEdge.getDuration();
    }

    public static final int nearestDurationIndex(long j) {
        ArrayList arrayList = DURATION_STEPS;
        SteppedRangeIterator indexIterator = (SteppedRangeIterator) VideoTableUtils.getIndices(arrayList).iterator();
        if (!indexIterator.hasMore) {
            Logger2.reportEmpty();
            return 0;
        }
        int intValue = indexIterator.nextInt();
        if (!indexIterator.hasMore) {
            return intValue;
        }
        long abs = Math.abs(((Number) arrayList.get(intValue)).longValue() - j);
        do {
            int intValue2 = indexIterator.nextInt();
            long abs2 = Math.abs(((Number) arrayList.get(intValue2)).longValue() - j);
            // The strict comparison keeps the earlier index on ties: 10500 is 500 away from both
            // 10000 and 11000 and maps to index 19.
            if (abs > abs2) {
                intValue = intValue2;
                abs = abs2;
            }
        } while (indexIterator.hasMore);
        return intValue;
    }

    public static final Pair2 updateWithPreview(List<EditClip> itemList, List<ClipEdge> list, int i, TitleSpec preview) {
        IndicatorType indicatorType = preview.kind;
        EditClip findByType = findByType(itemList, indicatorType);
        // If a clip already carries a title of this kind, only that clip, matched by id, is
        // replaced, and the edges stay as they are.
        if (findByType != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemList, 10));
            for (EditClip editClip : itemList) {
                if (editClip.id == findByType.id) {
                    editClip = withPreview(editClip, preview);
                }
                arrayList.add(editClip);
            }
            return new Pair2(arrayList, list);
        }
        EditClip createEmptyItem = createEmptyItem(i, preview);
        List taken = ArrayUtils2.take(list, Math.max(0, itemList.size() - 1));
        // Otherwise the edge list is cut or padded with empty edges to exactly one fewer than the
        // clips; e.g. 3 clips and 1 edge become 2 edges.
        int max = Math.max(0, (itemList.size() - 1) - list.size());
        ArrayList arrayList2 = new ArrayList(max);
        for (int i2 = 0; i2 < max; i2++) {
            arrayList2.add(new ClipEdge());
        }
        List plus = ArrayUtils2.plus(taken, arrayList2);
        ClipEdge clipEdge = DEFAULT_TRANSITION;
        // An intro goes in front with DEFAULT_TRANSITION as the first edge; any other kind is
        // appended with DEFAULT_TRANSITION as the last edge, so 3 clips and 2 edges become 4 clips
        // and 3 edges.
        if (indicatorType == IndicatorType.INTRO) {
            return new Pair2(ArrayUtils2.plus(VideoTableUtils.listOf(createEmptyItem), itemList), ArrayUtils2.plus(VideoTableUtils.listOf(clipEdge), plus));
        }
        return new Pair2(ArrayUtils2.plusElement(itemList, createEmptyItem), ArrayUtils2.plusElement(plus, clipEdge));
    }

    public static final EditClip withPreview(EditClip editClip, TitleSpec title) {
        // The long length is cast to int and written into the same two positions that withDuration
        // sets, alongside the title.
        int length = (int) title.lengthMs;
        return EditClip.copy(editClip, 0, null, length, 0, length, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, title, 2097123);
    }

    public static final ArrayList replaceSelected(List list, Integer num, boolean z, ValueMapper transform) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            EditClip editClip = (EditClip) it.next();
            if (editClip.isUntitled()) {
                // Untitled clips are transformed when z is true, or otherwise when num matches
                // their id; e.g. z false and num 5 transform only the untitled clip with id 5, and
                // a null num transforms none.
                editClip = (!z ? !(num == null || editClip.id != num.intValue()) : true) ? (EditClip) transform.transform(editClip) : editClip;
            }
            arrayList.add(editClip);
        }
        return arrayList;
    }

    public static final EditClip createEmptyItem(int i, TitleSpec preview) {
        return new EditClip(i, "", (int) preview.lengthMs, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, false, null, null, null, 0.0f, null, preview, 2097144);
    }

    public static final EditClip withDuration(EditClip editClip, long j) {
        int length = (int) j;
        return EditClip.copy(editClip, 0, null, length, 0, length, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194275);
    }

    public static final EditClip applyOverrides(EditClip editClip, ArrayList undoStack, boolean z, boolean z2, boolean z3) {
        EditClip editClip2;
        // Each stage starts from the previous result, so all three overrides can apply together; a
        // stage changes the clip only when sumOfMapped returns a non-null total.
        if (z && !editClip.photo) {
            ArrayList arrayList = new ArrayList();
            int size = undoStack.size();
            int i = 0;
            while (i < size) {
                Object next = undoStack.get(i);
                i++;
                // Photo clips are left out of the first total, and a photo target skips this stage
                // altogether.
                if (!((EditClip) next).photo) {
                    arrayList.add(next);
                }
            }
            Number f = (Float) sumOfMapped(arrayList, new ExpressionMapper((byte) 8));
            if (f != null) {
                editClip2 = EditClip.copy(editClip, 0, null, 0, 0, 0, f.floatValue(), 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4194271);
            } else {
                editClip2 = editClip;
            }
        } else {
            editClip2 = editClip;
        }
        if (z2) {
            Pair2 pair2 = (Pair2) sumOfMapped(undoStack, new ExpressionMapper((byte) 9));
            if (pair2 != null) {
                editClip2 = EditClip.copy(editClip2, 0, null, 0, 0, 0, 0.0f, 0, ((Number) pair2.first).intValue(), (List) pair2.second, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, null, null, 4193919);
            }
        }
        if (z3) {
            List list2 = (List) sumOfMapped(undoStack, new ExpressionMapper((byte) 10));
            if (list2 != null) {
                return EditClip.copy(editClip2, 0, null, 0, 0, 0, 0.0f, 0, 0, null, 0.0f, null, false, false, 0.0f, null, null, null, null, 0.0f, list2, null, 3145727);
            }
        }
        return editClip2;
    }

    public static final long[] computeStartTimes(List<EditClip> itemList, List<ClipEdge> list) {
        long[] jArr = new long[itemList.size()];
        int i = 0;
        long j = 0;
        for (EditClip editClip : itemList) {
            int i2 = i + 1;
            if (i < 0) {
                VideoTableUtils.throwIndexOverflow();
                throw null;
            }
            jArr[i] = j;
            j += editClip.getSpeedAdjustedDurationMs() - getGapAt(i, list);
            i = i2;
        }
        return jArr;
    }

    public static final Object sumOfMapped(List<EditClip> clips, ValueMapper transform) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : clips) {
            EditClip editClip = (EditClip) obj;
            if (editClip.isNotPreparing() && editClip.isUntitled()) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object next = arrayList.get(i);
            i++;
            arrayList2.add(transform.transform(next));
        }
        // Only clips that are not preparing and untitled contribute, null mapped values are
        // dropped, and callers treat a null total as nothing to apply.
        return ArrayUtils2.sumOrNull(ArrayUtils2.filterNotNull(arrayList2));
    }

    public static final long timeAtPosition(List<EditClip> itemList, int i, int i2, List<ClipEdge> list) {
        EditClip editClip = itemList.get(i);
        // Clamps the position to the clip's source range, then converts it to timeline time by
        // dividing by speed.
        long j = (long) ((SignatureManager.clamp(i2, editClip.startMs, editClip.endMs) - editClip.startMs) / editClip.speed);
        long j2 = computeOffsets(itemList, list)[i];
        long j3 = Math.max(0L, computeInnerDurations(itemList, list)[i] - 1L) + j2;
        // The result is held within the clip's own span, from its offset to offset plus inner
        // duration minus 1; with the example above, clip 1 maps its first position to 2500, which
        // is raised to 2750, and the upper bound 5999 stays below the next offset 6000.
        return SignatureManager.clampLong(computeStartTimes(itemList, list)[i] + j, j2, j3);
    }

    public static final int positionAtTime(List<EditClip> itemList, int i, long j, List<ClipEdge> list) {
        EditClip editClip = itemList.get(i);
        // Inverse of timeAtPosition: the time since the clip's start, clamped to its
        // speed-adjusted length, is scaled by speed and shifted by startMs; e.g. speed 2, startMs
        // 1000 and 500 in give position 2000 when endMs is at least that.
        long clamp = SignatureManager.clampLong(j - computeStartTimes(itemList, list)[i], 0L, editClip.getSpeedAdjustedDurationMs());
        int i2 = editClip.startMs;
        return SignatureManager.clamp((int) ((((float) clamp) * editClip.speed) + i2), i2, editClip.endMs);
    }

    public static final EditClip findByType(List<EditClip> list, IndicatorType type) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            TitleSpec titleSpec = ((EditClip) obj).title;
            // Kinds are compared by identity and the first match wins; a clip without a title
            // matches only a null type.
            if ((titleSpec != null ? titleSpec.kind : null) == type) {
                break;
            }
        }
        return (EditClip) obj;
    }
}
