/*
 * Merges several child media sources, which must report the same number of periods, into one
 * source. Preparing starts every child. As each child reports a timeline, it is removed from
 * pendingSources, and once none remain the first child's timeline is published. A period-count
 * mismatch stores a SourceInfoException, which later refreshes leave untouched and
 * maybeThrowSourceInfoRefreshError rethrows. createPeriod builds one child period per source and
 * records (id, period) pairs in periodIdsPerSource, which releasePeriod and the id mapping later
 * search.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MergingMediaSource extends CompositeMediaSource {

    public static final MediaItem MEDIA_ITEM =
            new MediaItem("MergingMediaSource", new ClipSettings(), null, new LiveSettings(), MediaInfo.DEFAULT);

    public final MediaSource[] mediaSources;
    public final ArrayList pendingSources;
    public final ArrayList periodIdsPerSource;
    public final ListAdapterBase[] timelines;
    public long[][] periodTimeOffsets;
    public int periodCount;
    public SourceInfoException pendingError;

    public MergingMediaSource(Options options, MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
        // A mutable copy is made because the fixed-size list from Arrays.asList does not support
        // remove.
        pendingSources = new ArrayList<>(Arrays.asList(mediaSources));
        // -1 means no child has reported a timeline yet.
        periodCount = -1;
        periodIdsPerSource = new ArrayList<>(mediaSources.length);
        int k = 0;
        while (k < this.mediaSources.length) {
            periodIdsPerSource.add(new ArrayList());
            k++;
        }
        timelines = new ListAdapterBase[mediaSources.length];
        // A zero-length array marks the offsets as not yet sized; the first refresh allocates
        // them.
        periodTimeOffsets = new long[0][];
        ImmutableBuilder builder = new ImmutableBuilder();
        builder.initialCapacity = 8;
        Checks.checkState(builder.isEmpty());
    }

    @Override
    public final void updateMediaItem(MediaItem mediaItem) {
        // Only the first child receives the new media item.
        mediaSources[0].updateMediaItem(mediaItem);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {

        MergingMediaPeriod mergingPeriod = (MergingMediaPeriod) mediaPeriod;
        for (int i = 0; i < mediaSources.length; i++) {
            List list = (List) periodIdsPerSource.get(i);
            // Wrapped child periods are unwrapped before they are matched and released.
            boolean[] flags = mergingPeriod.wrapped;
            MediaPeriod[] childPeriods = mergingPeriod.periods;
            // Wrapped child periods are unwrapped so the inner period is compared with the
            // recorded pairs.
            MediaPeriod childPeriod = flags[i] ? ((WrappedMediaPeriod) childPeriods[i]).mediaPeriod : childPeriods[i];
            for (int j = 0; j < list.size(); j++) {
                if (((ConfigPair) list.get(j)).secondaryPart.equals(childPeriod)) {
                    list.remove(j);
                    // Only the first matching pair is removed for each source.
                    break;
                }
            }
            mediaSources[i].releasePeriod(mergingPeriod.wrapped[i] ? ((WrappedMediaPeriod) childPeriods[i]).mediaPeriod : childPeriods[i]);
        }
    }

    @Override
    public final MediaItem getMediaItem() {
        MediaSource mediaSourceArr[] = mediaSources;
        // With no children, the static MEDIA_ITEM is returned.
        return mediaSourceArr.length > 0 ? mediaSourceArr[0].getMediaItem() : MEDIA_ITEM;
    }

    @Override
    public final MediaPeriod createPeriod(IndexedValue id, PeriodAllocator allocator, long startPositionUs) {

        // This local counts the child sources and shadows the periodCount field.
        final int periodCount = mediaSources.length;
        MediaPeriod[] childPeriods = new MediaPeriod[periodCount];
        ListAdapterBase[] timelines = this.timelines;
        // The period index comes from the first child's timeline, and each child's uid is then
        // fetched at that same index.
        int periodIndex = timelines[0].getIndexOfPeriod(id.value);
        for (int i = 0; i < periodCount; i++) {
            IndexedValue childId = id.withValue(timelines[i].getUidOfPeriod(periodIndex));
            // Each child start is shifted back by its offset; for example, 5,000,000 us with an
            // offset of 1,000,000 asks the child for 4,000,000 us.
            childPeriods[i] = mediaSources[i].createPeriod(childId, allocator, startPositionUs - periodTimeOffsets[periodIndex][i]);
            ((List) periodIdsPerSource.get(i)).add(new ConfigPair(childId, childPeriods[i]));
        }

        return new MergingMediaPeriod(periodTimeOffsets[periodIndex], childPeriods);
    }

    @Override
    public final void prepareSourceInternal(final SourceCaller caller) {
        // Clears the per-child info before every child is prepared again.
        sourceInfos = SourceMaps.empty();
        for (int i = 0; i < mediaSources.length; i++) {
            prepareChildSource(i, mediaSources[i]);
        }
    }

    @Override
    public final void resetState() {
        super.resetState();
        Arrays.fill(timelines, null);
        periodCount = -1;
        pendingError = null;
        pendingSources.clear();
        // Restores the pending set to all children, so a fresh preparation waits for each one
        // again.
        Collections.addAll(pendingSources, mediaSources);
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() throws SourceInfoException {
        if (pendingError != null) {
            throw pendingError;
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public final void onChildSourceInfoRefreshed(Integer childIndex, MediaSource childSource, ListAdapterBase timeline) {
        // Once an error is recorded, further refreshes are ignored until resetState clears it.
        if (pendingError != null) {
            return;
        }
        // Every child has to report the same number of periods.
        if (periodCount == -1) {
            periodCount = timeline.getPeriodCount();
        } else if (timeline.getPeriodCount() != periodCount) {
            pendingError = new SourceInfoException();
            return;
        }
        if (periodTimeOffsets.length == 0) {
            // Sized as periods by sources, for example 3 periods and 2 sources gives a 3 by 2
            // array of zeros.
            periodTimeOffsets = new long[periodCount][timelines.length];
        }
        pendingSources.remove(childSource);
        timelines[childIndex.intValue()] = timeline;
        if (pendingSources.isEmpty()) {
            // The merged source publishes the first child's timeline.
            refreshSourceInfo(timelines[0]);
        }
    }

    @Override
    public final IndexedValue getMediaPeriodIdForChildMediaPeriodId(Integer childIndex, IndexedValue id) {
        List list = (List) periodIdsPerSource.get(childIndex);
        for (int i = 0; i < list.size(); i++) {
            // Finds position i of the id in this child's list and returns the id at the same
            // position in the first child's list; null if absent.
            if (((ConfigPair) list.get(i)).primaryPart.equals(id)) {
                return ((ConfigPair) ((List) periodIdsPerSource.get(0)).get(i)).primaryPart;
            }
        }
        return null;
    }
}
