/*
 * Combines frames from several tracks into one output frame whose time matches a frame of the
 * anchor track. Each track has its own TrackQueue in the queues map. selectBatch picks the anchor
 * head and, from every other track, the entry nearest in time. flushBatch sizes the output with
 * the mapper, draws the frames into a target taken from pending, records a fence and hands the
 * target to the consumer. It then removes the used anchor frame, trims the other queues and tells
 * each removed frame's producer through scheduleAt. The public methods are synchronized on the
 * instance, so queue changes and batch selection do not interleave.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

public final class FrameScheduler implements FrameCallback {
    public final FrameConsumer consumer;
    public final Path2 sink;
    public final ScratchBuffer positionTracker;
    public final ScratchBuffer clockTracker;
    public final BatchScheduler scheduler;
    public final PendingQueue pending;
    public final RetryPolicy source;
    public Mapper mapper;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;
    public ColorInfo listener;
    public final AppSetIdStore mixer;
    public final SparseArray queues;
    public int anchorId;
    public boolean closeWhenIdle;

    public FrameScheduler(Context context, RetryPolicy retryPolicy, ScheduledExecutorService executor, Path2 path2, FrameConsumer frameConsumer) {
        this.source = retryPolicy;
        this.consumer = frameConsumer;
        this.sink = path2;
        AppSetIdStore alignmentBuilder = new AppSetIdStore(context, (byte)11);
        this.mixer = alignmentBuilder;
        this.anchorId = -1;
        this.positionTracker = new ScratchBuffer(1);
        this.clockTracker = new ScratchBuffer(1);
        this.pending = new PendingQueue(false, 1);
        this.mapper = Mapper.NONE;
        this.queues = new SparseArray<>();
        // Work submitted here runs on the given executor; the constructor queues a startup hook
        // first.
        BatchScheduler scheduler = new BatchScheduler(executor, false, new SinkTask(path2, (byte)10));
        this.scheduler = scheduler;
        SchedulerHook logStartup = new SchedulerHook(this, (byte)01);
        scheduler.submit(logStartup, true);
    }

    /**
     * Returns EMPTY unless a complete set can be formed: pending must be non-empty, every queue
     * must hold an entry, and each non-anchor track must supply one matching frame.
     */
    public final synchronized Alignment selectBatch() {
        if (this.pending.size() == 0) {
            Log2 log = Defaults.LOG;
            return Alignment.EMPTY;
        }
        for (int i = 0; i < this.queues.size(); i++) {
            TrackQueue queue = (TrackQueue) this.queues.valueAt(i);
            if (queue.entries.isEmpty()) {
                Log2 log = Defaults.LOG;
                return Alignment.EMPTY;
            }
        }

        AlignmentBuilder result = new AlignmentBuilder(4);
        TrackQueue anchorQueue = (TrackQueue) this.queues.get(this.anchorId);
        ComponentTriple anchor = (ComponentTriple) anchorQueue.entries.element();
        result.add(anchor);

        for (int i = 0; i < this.queues.size(); i++) {
            int trackId = this.queues.keyAt(i);
            if (trackId == this.anchorId) continue;

            TrackQueue queue = (TrackQueue) this.queues.valueAt(i);
            // A single entry is not enough while more frames can still arrive, because a later
            // frame might be nearer to the anchor time.
            if (queue.entries.size() == 1 && !queue.ended) {
                Log2 log = Defaults.LOG;
                return Alignment.EMPTY;
            }

            // Entries are scanned in queue order while keeping the one nearest the anchor. The
            // scan stops at the first entry later than the anchor, or at the last entry of an
            // ended queue. Example: anchor 100 and entries 80, 95, 130 give distances 20, 5 and
            // 30; the scan stops at 130 and picks 95.
            Iterator<ComponentTriple> iterator = queue.entries.iterator();
            ComponentTriple best = null;
            long bestDistance = Long.MAX_VALUE;
            while (iterator.hasNext()) {
                ComponentTriple entry = (ComponentTriple) iterator.next();
                long timestamp = entry.second.timestamp;
                long distance = Math.abs(timestamp - anchor.second.timestamp);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = entry;
                }

                if (timestamp > anchor.second.timestamp || !iterator.hasNext() && queue.ended) {
                    best.getClass();
                    result.add(best);
                    break;
                }
            }
        }

        Alignment candidate = result.build();
        // A track whose entries were all at or before the anchor time, and whose queue had not
        // ended, added nothing, so the size check rejects the incomplete batch.
        if (candidate.size != this.queues.size()) {
            Log2 log = Defaults.LOG;
            return Alignment.EMPTY;
        }
        return candidate;
    }

    @Override
    public final void scheduleAt(long realtimeNs) {
        ScheduleTask schedule = new ScheduleTask(this, realtimeNs, (byte)0);
        this.scheduler.submit(schedule, true);
    }

    public final synchronized void flushBatch() throws TimestampedException, ValidationException {
        Alignment batch = selectBatch();
        if (batch.isEmpty()) {
            return;
        }

        ComponentTriple leader = (ComponentTriple) batch.get(0);
        MediaUtil.requireNonNegative(4, "initialCapacity");
        // The output size comes from the size of every selected frame, collected into an array
        // that starts with room for 4 and grows as needed, then reduced by the mapper.
        Object[] sizeArray = new Object[4];
        int resultIndex = 0;
        int seen = 0;
        int sizeCount = 0;
        while (seen < batch.size) {
            RenderTarget request = ((ComponentTriple) batch.get(seen)).second.request;
            Size2 next = new Size2(request.width, request.height);
            int needed = sizeCount + 1;
            int capacity = CollectionSizing.expandedCapacity(sizeArray.length, needed);
            if (capacity > sizeArray.length) {
                sizeArray = Arrays.copyOf(sizeArray, capacity);
            }
            sizeArray[sizeCount] = next;
            seen++;
            sizeCount = needed;
        }
        Size2 requested = this.mapper.transform(Defaults.asList(sizeArray, sizeCount));
        // A target of the mapped size is requested from pending and then read back through peek.
        this.pending.add(this.source, requested.width, requested.height);
        RenderTarget target = this.pending.peek();
        // The output frame takes the anchor frame's timestamp.
        long renderTimeNs = leader.second.timestamp;

        this.positionTracker.record(renderTimeNs);
        MediaUtil.requireNonNegative(4, "initialCapacity");
        Object[] resultArray = new Object[4];
        int resultLength = 0;
        while (resultIndex < batch.size) {
            ResultPair toMix = new ResultPair(((ComponentTriple) batch.get(resultIndex)).second.request, ((ComponentTriple) batch.get(resultIndex)).third);
            int needed = resultLength + 1;
            int capacity = CollectionSizing.expandedCapacity(resultArray.length, needed);
            if (capacity > resultArray.length) {
                resultArray = Arrays.copyOf(resultArray, capacity);
            }
            resultArray[resultLength] = toMix;
            resultIndex++;
            resultLength = needed;
        }
        this.mixer.mix(Defaults.asList(resultArray, resultLength), target);

        // The fence is created after mixing and recorded before delivery, so completion of the GL
        // work can be tracked per delivered frame.
        long fence = GlUtil.createFenceSync();
        this.clockTracker.record(fence);
        this.consumer.deliver(this, target, renderTimeNs);

        TrackQueue anchorQueue = (TrackQueue) this.queues.get(this.anchorId);
        // One anchor frame is used per flush; the other tracks are then trimmed against the new
        // anchor head.
        dequeue(anchorQueue, 1);
        drainOthers();

        // With closeWhenIdle set, the sink closes once the last anchor frame has been used.
        if (this.closeWhenIdle && anchorQueue.entries.isEmpty()) {
            this.sink.close();
        }
    }

    public final synchronized void drainOthers() {
        for (int i = 0; i < this.queues.size(); i++) {
            int trackId = this.queues.keyAt(i);
            if (trackId != this.anchorId) {
                trimQueue((TrackQueue) this.queues.valueAt(i));
            }
        }
    }

    /**
     * If the anchor track has ended and is empty, every entry in the given queue is released.
     * Otherwise the entries accepted by StaleEntryPredicate for the anchor head's time are
     * counted, and all but one are removed. With no anchor head, a minimal timestamp is used
     * instead.
     */
    public final synchronized void trimQueue(TrackQueue queue) {
        TrackQueue anchorQueue = (TrackQueue) this.queues.get(this.anchorId);
        if (anchorQueue.entries.isEmpty() && anchorQueue.ended) {
            dequeue(queue, queue.entries.size());
            return;
        }

        ComponentTriple head = (ComponentTriple) anchorQueue.entries.peek();
        long anchorTimestamp = head != null ? head.second.timestamp : -9223372036854775807L;
        FilteredDeque filtered = new FilteredDeque(queue.entries, new StaleEntryPredicate(anchorTimestamp));
        int matching;
        // Counts matches by iterating when the filtered view is not a Collection, saturating at
        // the int range.
        if (!((Object) filtered instanceof Collection)) {
            Iterator iterator = filtered.iterator();
            long count = 0L;
            while (iterator.hasNext()) {
                iterator.next();
                count += 1L;
            }
            matching = SaturatedMath.toIntSaturated(count);
        } else {
            matching = ((Collection) (Object) filtered).size();
        }
        // The minus one keeps one matching entry, and the max keeps the count from going below
        // zero when nothing matches.
        int toRemove = matching - 1;
        dequeue(queue, Math.max(toRemove, 0));
    }

    /**
     * Removes count entries from the head of the queue; each removed frame's producer is notified
     * through scheduleAt with that frame's timestamp.
     */
    public final synchronized void dequeue(TrackQueue queue, int count) {
        int i = 0;
        while (i < count) {
            ComponentTriple output = (ComponentTriple) queue.entries.remove();
            output.first.scheduleAt(output.second.timestamp);
            i++;
        }
    }
}
