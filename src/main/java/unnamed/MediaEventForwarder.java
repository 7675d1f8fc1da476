/*
 * Relays media load and format events from one child source to an event dispatcher. Each callback
 * first maps the period id with findWindowPair and drops events whose period is not in the
 * source's active list. The remaining events are wrapped in a task carrying the mapped pair and
 * posted to the dispatcher's handler. The window index the tasks carry is the holder's
 * windowIndexOffset plus the child window index.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;

public final class MediaEventForwarder implements MediaEventListener, DrmEventListener {
    public final EventHandlerHolder eventDispatcher;
    public final SourceHolder queueInfo;

    public MediaEventForwarder(EventHandlerHolder eventDispatcher, SourceHolder queueInfo) {
        this.eventDispatcher = eventDispatcher;
        this.queueInfo = queueInfo;
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo
            loadEventInfo, MediaData mediaLoadData, int retryCount) {
        Pair windowPair = this.findWindowPair(windowIndex, mediaPeriodId);
        if (windowPair != null) {
            LoadStartedTask task = new LoadStartedTask(this, windowPair, loadEventInfo, mediaLoadData, retryCount);
            EventHandlerHolder holder = this.eventDispatcher;
            TaskHandler handler = (TaskHandler) holder.handler;
            handler.post(task);
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadInfo
            loadEventInfo, MediaData mediaLoadData, IOException error, boolean wasCanceled) {
        LoadErrorTask task;
        Pair windowPair = this.findWindowPair(windowIndex, mediaPeriodId);
        if (windowPair != null) {
            EventHandlerHolder holder;
            task = new LoadErrorTask(this, windowPair, loadEventInfo,
                    mediaLoadData, error, wasCanceled);
            holder = this.eventDispatcher;
            TaskHandler handler = (TaskHandler) holder.handler;
            handler.post(task);
        }
    }

    @Override
    public final void onFormatChanged(int windowIndex, PeriodId mediaPeriodId, MediaData mediaLoadData) {
        ForwardingTask task;
        Pair windowPair = this.findWindowPair(windowIndex, mediaPeriodId);
        if (windowPair != null) {
            EventHandlerHolder holder;
            task = new ForwardingTask(this, windowPair, mediaLoadData, (byte) 5);
            holder = this.eventDispatcher;
            TaskHandler handler = (TaskHandler) holder.handler;
            handler.post(task);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo
            loadEventInfo, MediaData mediaLoadData) {
        LoadEventTask task;
        Pair windowPair = this.findWindowPair(windowIndex, mediaPeriodId);
        if (windowPair != null) {
            EventHandlerHolder holder;
            // LoadEventTask is shared with onLoadCanceled; byte 1 here and byte 0 there select
            // which event it reports.
            task = new LoadEventTask(this, windowPair, loadEventInfo, mediaLoadData, (byte) 1);
            holder = this.eventDispatcher;
            TaskHandler handler = (TaskHandler) holder.handler;
            handler.post(task);
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, MediaData mediaLoadData) {
        LoadEventTask task;
        Pair windowPair = this.findWindowPair(windowIndex, mediaPeriodId);
        if (windowPair != null) {
            EventHandlerHolder holder;
            task = new LoadEventTask(this, windowPair, loadEventInfo, mediaLoadData, (byte) 0);
            holder = this.eventDispatcher;
            TaskHandler handler = (TaskHandler) holder.handler;
            handler.post(task);
        }
    }

    // Maps a period id to this source's window; null when the period is not one of the source's.
    public final Pair findWindowPair(PeriodId mediaPeriodId) {
        SourceHolder holder = this.queueInfo;
        // A null period id skips the search and yields a pair of the window offset and a null
        // period id, rather than null.
        PeriodId childPeriodId = null;
        if (mediaPeriodId != null) {
            int index = 0;
            while (true) {
                ArrayList periodIds = holder.activePeriodIds;
                if (index < periodIds.size()) {
                    // Matches by sequenceNumber alone in a linear scan. Sequence numbers 3 and 7
                    // match an incoming 7 at index 1, while an incoming 9 matches nothing and
                    // returns null.
                    if (((PeriodId) periodIds.get(index)).sequenceNumber != mediaPeriodId.sequenceNumber) {
                        ++index;
                        continue;
                    }
                    Object periodUid = mediaPeriodId.periodUid;
                    Object uid = holder.uid;
                    int shift = PlaylistTimeline.SHIFT;
                    // The child id swaps the period uid for a pair of the holder's uid and the
                    // original uid.
                    childPeriodId = mediaPeriodId.withPeriodUid(Pair.create(uid, periodUid));
                } else {
                    childPeriodId = null;
                }

                if (childPeriodId == null) {
                    return null;
                }
                break;
            }
        }

        // The first element is the holder's windowIndexOffset, to which the overload below adds
        // the child window index.
        return Pair.create(holder.windowIndexOffset, childPeriodId);
    }

    private Pair findWindowPair(int windowIndex, PeriodId mediaPeriodId) {
        Pair windowPair = this.findWindowPair(mediaPeriodId);
        if (windowPair == null) {
            return null;
        }
        return Pair.create((Integer) windowPair.first + windowIndex, windowPair.second);
    }
}
