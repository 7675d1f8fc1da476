/*
 * Packs many unrelated orderings into one Comparator, chosen by the kind byte given at
 * construction. compare casts both arguments to the type that kind expects, so each comparator
 * works only on that type. Named constants cover kinds 0 to 4 and 24 to 29; other kinds are
 * reached through the constructor. The orderings cover focus-tree position, bounds rectangles,
 * priorities, video size and duration, sound times, prefetch tasks, URI permission times and lists
 * of candidates, and any kind outside 0 to 28 compares Integer indexes.
 */
package unnamed;

import android.content.UriPermission;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SortKeyComparator implements Comparator {

    public static final SortKeyComparator FOCUS_ORDER = new SortKeyComparator((byte) 0);
    public static final SortKeyComparator BOUNDS_ORDER = new SortKeyComparator((byte) 1);
    public static final SortKeyComparator PRIORITY_ORDER = new SortKeyComparator((byte) 2);
    public static final SortKeyComparator BOUNDS_REVERSE_ORDER = new SortKeyComparator((byte) 3);
    public static final SortKeyComparator RECT_ORDER = new SortKeyComparator((byte) 4);
    public static final SortKeyComparator INDEX_ORDER = new SortKeyComparator((byte) 24);
    public static final SortKeyComparator MAX_ITEM_ORDER = new SortKeyComparator((byte) 25);
    public static final SortKeyComparator FIRST_ITEM_ORDER = new SortKeyComparator((byte) 26);
    public static final SortKeyComparator FIRST_CHILD_ORDER = new SortKeyComparator((byte) 27);
    public static final SortKeyComparator SPAN_ORDER = new SortKeyComparator((byte) 28);
    public static final SortKeyComparator INTEGER_ORDER = new SortKeyComparator((byte) 29);
    /**
     * Values 0 to 28 each have their own case; any other value, including a negative byte, uses
     * the Integer ordering in default.
     */
    public final byte kind;

    public SortKeyComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object rawA, Object rawB) {
        switch (this.kind) {
            case 0: {
                FocusNode firstFocus = (FocusNode) rawA;
                FocusNode secondFocus = (FocusNode) rawB;
                // Eligible nodes sort before ineligible ones, and two ineligible nodes compare
                // equal.
                if (Delay.isEligible(firstFocus) && Delay.isEligible(secondFocus)) {
                    Ripple firstNode = FrameUtils.nodeOf(firstFocus);
                    Ripple secondNode = FrameUtils.nodeOf(secondFocus);
                    // The same node compares as 0 without building any ancestor chains.
                    if (!Objects2.areEqual(firstNode, secondNode)) {
                        // Ancestor chain of each node, root first
                        Object[] firstPath = new Ripple[16];
                        int firstCount = 0;
                        // Each node shifts earlier entries right by one and lands at index 0. When
                        // the array is full it grows to the larger of the needed size and double
                        // its length; for example, the 17th entry grows 16 slots to 32.
                        for (; firstNode != null; firstNode = firstNode.parent()) {
                            int needed = firstCount + 1;
                            if (firstPath.length < needed) {
                                int length = firstPath.length;
                                Object[] grown = new Object[Math.max(needed, length << 1)];
                                System.arraycopy(firstPath, 0, grown, 0, length);
                                firstPath = grown;
                            }
                            if (firstCount != 0) {
                                System.arraycopy(firstPath, 0, firstPath, 1, firstCount);
                            }
                            firstPath[0] = firstNode;
                            firstCount++;
                        }
                        Object[] secondPath = new Ripple[16];
                        int secondCount = 0;
                        for (; secondNode != null; secondNode = secondNode.parent()) {
                            int needed = secondCount + 1;
                            if (secondPath.length < needed) {
                                int length = secondPath.length;
                                Object[] grown = new Object[Math.max(needed, length << 1)];
                                System.arraycopy(secondPath, 0, grown, 0, length);
                                secondPath = grown;
                            }
                            if (secondCount != 0) {
                                System.arraycopy(secondPath, 0, secondPath, 1, secondCount);
                            }
                            secondPath[0] = secondNode;
                            secondCount++;
                        }
                        // Walks both chains from index 0 up to the shorter length, and the first
                        // differing pair decides by their orderIndex values.
                        int last = Math.min(firstCount - 1, secondCount - 1);
                        if (last >= 0) {
                            int index = 0;
                            while (true) {
                                if (!Objects2.areEqual(firstPath[index], secondPath[index])) {
                                    int q = Objects2.compare(((Ripple) firstPath[index]).orderIndex(), ((Ripple) secondPath[index]).orderIndex());
                                    return q;
                                } else if (index == last) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                        }
                        // Reached when the shorter chain matches the other one all the way, or
                        // when a chain is empty; the nodes then count as equal after the error is
                        // logged.
                        Logger2.reportError("Could not find a common ancestor between the two FocusModifiers.");
                        return 0;
                    } else {
                        return 0;
                    }
                } else if (Delay.isEligible(firstFocus)) {
                    return -1;
                } else {
                    return Delay.isEligible(secondFocus) ? 1 : 0;
                }
            }
            case 1: {
                RenderScope first = (RenderScope) rawA;
                RenderScope second = (RenderScope) rawB;
                FrameResult a = first.bounds();
                FrameResult b = second.bounds();
                // Ascending by left, then top, then bottom, then right, each compared with
                // Float.compare.
                int result = Float.compare(a.left, b.left);
                return result == 0 ? (result = Float.compare(a.top, b.top)) == 0 ? (result = Float.compare(a.bottom, b.bottom)) == 0 ? Float.compare(a.right, b.right) : result : result : result;
            }
            case 2: {
                Ripple first = (Ripple) rawA;
                Ripple second = (Ripple) rawB;
                // Higher priority comes first; ties fall back to ascending hashCode().
                int result = Objects2.compare(second.priority, first.priority);
                return result == 0 ? Objects2.compare(first.hashCode(), second.hashCode()) : result;
            }
            case 3: {
                RenderScope first = (RenderScope) rawA;
                RenderScope second = (RenderScope) rawB;
                FrameResult a = first.bounds();
                FrameResult b = second.bounds();
                // Right descending first, then top and bottom ascending, then left descending.
                int result = Float.compare(b.right, a.right);
                return result == 0 ? (result = Float.compare(a.top, b.top)) == 0 ? (result = Float.compare(a.bottom, b.bottom)) == 0 ? Float.compare(b.left, a.left) : result : result : result;
            }
            case 4: {
                Pair2 first = (Pair2) rawA;
                Pair2 second = (Pair2) rawB;
                // Compares the FrameResult held in each pair's first field, by top and then by
                // bottom.
                int i2 = Float.compare(((FrameResult) first.first).top, ((FrameResult) second.first).top);
                return i2 == 0 ? Float.compare(((FrameResult) first.first).bottom, ((FrameResult) second.first).bottom) : i2;
            }
            case 5:
                // Kinds 5 and 6 are identical: ascending TaggedRange start.
                return Integer.valueOf(((TaggedRange) rawA).start).compareTo(Integer.valueOf(((TaggedRange) rawB).start));
            case 6:
                return Integer.valueOf(((TaggedRange) rawA).start).compareTo(Integer.valueOf(((TaggedRange) rawB).start));
            case 7:
                // Kinds 7 and 8 sort ascending by size or duration; kinds 9 and 10 swap the
                // arguments to sort descending.
                return Long.valueOf(((ChooserVideo) rawA).size).compareTo(Long.valueOf(((ChooserVideo) rawB).size));
            case 8:
                return Long.valueOf(((ChooserVideo) rawA).duration).compareTo(Long.valueOf(((ChooserVideo) rawB).duration));
            case 9:
                return Long.valueOf(((ChooserVideo) rawB).size).compareTo(Long.valueOf(((ChooserVideo) rawA).size));
            case 10:
                return Long.valueOf(((ChooserVideo) rawB).duration).compareTo(Long.valueOf(((ChooserVideo) rawA).duration));
            case 11:
                // Longer lists come first.
                return Integer.valueOf(((List) rawB).size()).compareTo(Integer.valueOf(((List) rawA).size()));
            case 12: {
                Ripple first = (Ripple) rawA;
                Ripple second = (Ripple) rawB;
                // Like kind 2, but with ascending priority.
                int i2 = Objects2.compare(first.priority, second.priority);
                return i2 == 0 ? Objects2.compare(first.hashCode(), second.hashCode()) : i2;
            }
            case 13: {
                long longValue = ((SoundPart) rawA).time;
                long longValue2 = ((SoundPart) rawB).time;
                // Kinds 13 and 14 clamp negative times to 0 before comparing, so -5 and 0 compare
                // equal; kind 15 compares the raw times.
                if (longValue < 0) {
                    longValue = 0;
                }
                if (longValue2 < 0) {
                    longValue2 = 0;
                }
                return Long.valueOf(longValue).compareTo(longValue2);
            }
            case 14: {
                long longValue3 = ((SoundPart) rawA).time;
                long longValue4 = ((SoundPart) rawB).time;
                if (longValue3 < 0) {
                    longValue3 = 0;
                }
                if (longValue4 < 0) {
                    longValue4 = 0;
                }
                return Long.valueOf(longValue3).compareTo(longValue4);
            }
            case 15:
                return Long.valueOf(((SoundPart) rawA).time).compareTo(Long.valueOf(((SoundPart) rawB).time));
            case 16:
                // Ascending by each key's entry.order.
                return Long.valueOf(((SelectionKey) rawA).entry.order).compareTo(Long.valueOf(((SelectionKey) rawB).entry.order));
            case 17: {
                PrefetchTask taskA = (PrefetchTask) rawA;
                PrefetchTask taskB = (PrefetchTask) rawB;
                RecyclerView viewA = taskA.recyclerView;
                // Tasks with a RecyclerView come first, then immediate tasks, then higher
                // priority, then smaller distance.
                if ((viewA != null) != (taskB.recyclerView != null)) {
                    return viewA == null ? 1 : -1;
                } else if (taskA.immediate != taskB.immediate) {
                    return taskA.immediate ? -1 : 1;
                } else {
                    int i3 = taskB.priority - taskA.priority;
                    if (i3 == 0) {
                        i3 = taskA.distance - taskB.distance;
                        if (i3 == 0) {
                            return 0;
                        }
                        return i3;
                    }
                    return i3;
                }
            }
            case 18:
                // The most recently persisted permission comes first.
                return Long.valueOf(((UriPermission) rawB).getPersistedTime()).compareTo(Long.valueOf(((UriPermission) rawA).getPersistedTime()));
            case 19:
                // Kinds 19 and 20 both pass the Integer keys of two map entries to eo6.t.
                return eo6.t((Integer) ((Map.Entry) rawA).getKey(), (Integer) ((Map.Entry) rawB).getKey());
            case 20:
                return eo6.t((Integer) ((Map.Entry) rawA).getKey(), (Integer) ((Map.Entry) rawB).getKey());
            case 21:
                return eo6.t(((KeyedEntry) rawA).key, ((KeyedEntry) rawB).key);
            case 22:
                return eo6.t(((KeyedValue) rawA).key, ((KeyedValue) rawB).key);
            case 23:
                // Ascending by each view's top position, computed by subtraction.
                return ((View) rawA).getTop() - ((View) rawB).getTop();
            case 24:
                // Higher rank comes first.
                return Integer.compare(((RankedItem) rawB).rank, ((RankedItem) rawA).rank);
            case 25:
                // Compares each list's largest element with compareWith; an empty list makes
                // Collections.max throw NoSuchElementException.
                return ((ComparableCandidate) Collections.max((List) rawA)).compareWith((ComparableCandidate) Collections.max((List) rawB));
            case 26: {
                List others = (List) rawB;
                // Only each list's first element counts, compared by index; an empty list makes
                // get(0) throw.
                return Integer.compare(((IndexedCandidate) ((List) rawA).get(0)).index, ((IndexedCandidate) others.get(0)).index);
            }
            case 27: {
                List others = (List) rawB;
                return ((OrderedCandidate) ((List) rawA).get(0)).compareWith((OrderedCandidate) others.get(0));
            }
            case 28: {
                List rhsSpans = (List) rawB;
                List spans = (List) rawA;
                // Chains three steps: the maxima of each side under FIRST_LEFT and FIRST_RIGHT,
                // then the two list sizes, then the maxima under SECOND_LEFT and SECOND_RIGHT
                // compared with SECOND.
                return ComparisonSteps.fromResult(SpanBoundsOrBuilder.compareFirst((SpanBoundsOrBuilder) Collections.max(spans, SpanOrderings.FIRST_LEFT), (SpanBoundsOrBuilder) Collections.max(rhsSpans, SpanOrderings.FIRST_RIGHT))).thenInts(spans.size(), rhsSpans.size()).then((SpanBoundsOrBuilder) Collections.max(spans, SpanOrderings.SECOND_LEFT), (SpanBoundsOrBuilder) Collections.max(rhsSpans, SpanOrderings.SECOND_RIGHT), SpanOrderings.SECOND).result();
            }
            default: {
                Integer indexA = (Integer) rawA;
                Integer indexB = (Integer) rawB;
                // An index of -1 sorts before every other index and equals another -1. Other
                // indexes compare by subtraction; for example, 7 and 3 give 4.
                if (indexA == -1) {
                    return indexB == -1 ? 0 : -1;
                } else if (indexB == -1) {
                    return 1;
                } else {
                    return indexA - indexB;
                }
            }
        }
    }

}
