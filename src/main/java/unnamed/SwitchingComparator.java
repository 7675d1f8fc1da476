/*
 * One Comparator whose behaviour is chosen by the mode byte set in the constructor. Each case
 * casts both arguments to a type specific to that mode, so passing the wrong type throws
 * ClassCastException. Several modes compare the second argument against the first, which gives
 * descending order. Mode 10 builds nested instances in modes 13 and 14 to find each list's best
 * element. Any mode above 27, or any negative mode, uses the default case.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class SwitchingComparator implements Comparator {
    /**
     * Picks the comparison; it is fixed for the life of the instance.
     */
    public final byte mode;

    public SwitchingComparator(byte b) {
        this.mode = b;
    }

    @Override
    public final int compare(Object time, Object word) {
        int i = 0;
        switch (this.mode) {
            case 0:
                // Modes 0 and 22 both delegate to NaturalOrder and narrow its Number result to an
                // int.
                return ((Number) NaturalOrder.INSTANCE.invoke(time, word)).intValue();
            case 1: {
                CheckedEntry entry = (CheckedEntry) time;
                // The second argument's flag is passed first, which reverses the order given by
                // the flags.
                return Objects2.compare(((CheckedEntry) word).checked ? 1 : 0, entry.checked ? 1 : 0);
            }
            case 2: {
                Integer num = (Integer) time;
                // Orders by number of set bits, most first; compare(7, 8) is 1 - 3 = -2, so 7
                // sorts before 8.
                return Integer.bitCount(((Integer) word).intValue()) - Integer.bitCount(num.intValue());
            }
            case 3: {
                androidx.media3.common.b format = (androidx.media3.common.b) time;
                // Orders by the field k, largest first.
                return Integer.compare(((androidx.media3.common.b) word).k, format.k);
            }
            case 4: {
                ScoredItem item = (ScoredItem) time;
                // Orders by score, highest first.
                return Integer.compare(((ScoredItem) word).score, item.score);
            }
            case 5: {
                File file = (File) time;
                // Orders by lastModified, newest file first.
                return Long.compare(((File) word).lastModified(), file.lastModified());
            }
            case 6: {
                File file = (File) time;
                // Orders file names in reverse lexicographic order.
                return ((File) word).getName().compareTo(file.getName());
            }
            case 7: {
                File file = (File) time;
                String name = file.getName();
                byte prefixLength = CacheFiles.PREFIX_LENGTH;
                // Compares only the first PREFIX_LENGTH characters, in ascending order; substring
                // throws if a name is shorter than that.
                return name.substring(0, prefixLength).compareTo(((File) word).getName().substring(0, prefixLength));
            }
            case 8: {
                // -1 sorts before every other value
                Integer first = (Integer) time;
                Integer second = (Integer) word;
                // Traces: compare(-1, 5) is -1, compare(5, -1) is 1, compare(-1, -1) is 0, and
                // compare(3, 7) is -4.
                if (first.intValue() == -1) {
                    if (second.intValue() != -1) {
                        i = -1;
                    }
                } else if (second.intValue() == -1) {
                    i = 1;
                } else {
                    i = first.intValue() - second.intValue();
                }
                return i;
            }
            case 9: {
                List first = (List) time;
                List second = (List) word;
                // Lists are compared only by the rank of their first element; an empty list
                // throws.
                IndexedTrack firstTrack = (IndexedTrack) first.get(0);
                IndexedTrack secondTrack = (IndexedTrack) second.get(0);
                return Integer.compare(firstTrack.rank, secondTrack.rank);
            }
            case 10: {
                List first = (List) time;
                List second = (List) word;
                // Compares the best track of each list under mode 13 first, then list size, then
                // the best track under mode 14, using mode 14 again as the comparator for that
                // last step.
                return ChainComparisons.fromResult(VideoTrack.compareByQuality((VideoTrack) Collections.max(first, new SwitchingComparator((byte) 13)),
                        (VideoTrack) Collections.max(second, new SwitchingComparator((byte) 13)))).compareInts(first.size(), second.size())
                        .compareWith((VideoTrack) Collections.max(first, new SwitchingComparator((byte) 14)),
                        (VideoTrack) Collections.max(second, new SwitchingComparator((byte) 14)), new SwitchingComparator((byte) 14)).result();
            }
            case 11: {
                List first = (List) time;
                List second = (List) word;
                // Each list's maximum uses its elements' natural ordering; Collections.max throws
                // NoSuchElementException on an empty list.
                return ((ComparableTrack) Collections.max(first)).compareWith((ComparableTrack) Collections.max(second));
            }
            case 12: {
                List first = (List) time;
                List second = (List) word;
                // Compares only the first candidate of each list.
                return ((TrackCandidate) first.get(0)).compareWith((TrackCandidate) second.get(0));
            }
            case 13:
                return VideoTrack.compareByQuality((VideoTrack) time, (VideoTrack) word);
            case 14: {
                VideoTrack first = (VideoTrack) time;
                VideoTrack second = (VideoTrack) word;
                boolean withinLimits = first.meetsMaxConstraints;
                int bitrate = first.bitrate;
                ValueOrdering ordering;
                // Only the first track's flags choose the ordering: the ordering is kept when it
                // meets both max constraints and renderer support, and reversed otherwise. This
                // affects both the pixel count and bitrate steps.
                if (withinLimits && first.meetsRendererSupport) {
                    ordering = TrackSelectorOrderings.ORDERING;
                } else {
                    ordering = TrackSelectorOrderings.ORDERING.reverse();
                }
                // Throws if the first track's format is null.
                first.format.getClass();
                ChainComparison chain = ChainComparison.START.compareFlags(first.preferred, second.preferred).compareWith(first.pixelCount, second.pixelCount, ordering);
                // Codec score is compared only when the first track is both the primary decoder
                // and hardware accelerated; support and bitrate follow in either case.
                return (first.primaryDecoder && first.hardwareAccelerated ? chain.compareInts(first.codecScore, second.codecScore) : chain)
                        .compareFlags(first.supported, second.supported).compareWith(bitrate, second.bitrate, ordering).result();
            }
            case 15: {
                byte[] first = (byte[]) time;
                byte[] second = (byte[]) word;
                // Arrays of equal length are compared byte by byte as signed values; for example,
                // 127 against (byte) 0x80 gives 127 - (-128) = 255. Arrays of different length are
                // ordered by length alone, so the shorter one sorts first.
                if (first.length == second.length) {
                    while (i < first.length) {
                        byte b2 = first[i];
                        byte b3 = second[i];
                        if (b2 != b3) {
                            return b2 - b3;
                        }
                        i++;
                    }
                    return 0;
                }
                return first.length - second.length;
            }
            case 16:
                return Objects2.compare(((PositionedItem) time).position, ((PositionedItem) word).position);
            case 17:
                return ((String) ((Map.Entry) time).getKey()).compareTo((String) ((Map.Entry) word).getKey());
            case 18: {
                IntSpan first = (ClosedIntSpan) time;
                IntSpan second = (ClosedIntSpan) word;
                // Orders spans by end minus start, smallest first; for example, [2,5] with width 3
                // sorts before [0,10] with width 10.
                return first.end - first.start - (second.end - second.start);
            }
            case 19: {
                Ripple ripple = (Ripple) time;
                Ripple ripple2 = (Ripple) word;
                float zIndex = ripple.parentNode.placement.zIndex;
                float zIndex2 = ripple2.parentNode.placement.zIndex;
                // Lower zIndex comes first; ripples with equal zIndex fall back to placeOrder.
                return zIndex == zIndex2 ? Objects2.compare(ripple.placeOrder(), ripple2.placeOrder()) : Float.compare(zIndex, zIndex2);
            }
            case 20:
                return Objects2.compare(((IndexedElement) time).getIndex(), ((IndexedElement) word).getIndex());
            case 21:
                ((UnorderedItem) time).getClass();
                ((UnorderedItem) word).getClass();
                // Every pair is equal once both casts pass, so a stable sort such as
                // Collections.sort keeps the existing order.
                return 0;
            case 22:
                return ((Number) NaturalOrder.INSTANCE.invoke(time, word)).intValue();
            case 23: {
                SortKey first = (SortKey) time;
                SortKey second = (SortKey) word;
                // Each SortKey is cast to StringSortKey, so any other subtype throws
                // ClassCastException.
                return ((StringSortKey) first).value.compareTo(((StringSortKey) second).value);
            }
            case 24: {
                WeightedEntry first = (WeightedEntry) time;
                WeightedEntry second = (WeightedEntry) word;
                // Orders by index, ascending.
                return first.index - second.index;
            }
            case 25: {
                WeightedEntry first = (WeightedEntry) time;
                WeightedEntry second = (WeightedEntry) word;
                // Orders by weight, ascending; Float.compare places NaN after every other value.
                return Float.compare(first.weight, second.weight);
            }
            case 26: {
                TieredKey first = (TieredKey) time;
                TieredKey second = (TieredKey) word;
                // Three-level order: primary first, then secondary, then the tertiary int.
                return ChainComparison.START.compareValues(first.primary, second.primary).compareValues(first.secondary, second.secondary).compareInts(first.tertiary, second.tertiary).result();
            }
            case 27: {
                RankedLabel first = (RankedLabel) time;
                RankedLabel second = (RankedLabel) word;
                // Orders by secondaryRank, highest first; ties fall to label and then detail, both
                // ascending.
                int result = Integer.compare(second.secondaryRank, first.secondaryRank);
                if (result == 0) {
                    result = first.label.compareTo(second.label);
                    if (result == 0) {
                        return first.detail.compareTo(second.detail);
                    }
                }
                return result;
            }
            default: {
                RankedLabel first = (RankedLabel) time;
                RankedLabel second = (RankedLabel) word;
                // Orders by primaryRank, highest first; unlike mode 27, ties on label and detail
                // are broken in descending order.
                int result = Integer.compare(second.primaryRank, first.primaryRank);
                if (result == 0) {
                    result = second.label.compareTo(first.label);
                    if (result == 0) {
                        return second.detail.compareTo(first.detail);
                    }
                }
                return result;
            }
        }
    }
}
