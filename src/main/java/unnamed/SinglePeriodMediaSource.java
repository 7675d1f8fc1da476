/*
 * Media source that exposes one period for a single item and publishes a one-period timeline for
 * it. prepareSource must run first on a Looper thread: it keeps the transfer observer, attaches
 * and prepares the load-error policy, and publishes a placeholder timeline. newPeriod builds a
 * SingleMediaPeriod over a fresh data channel on each call. updateTimelineState replaces the
 * placeholder with the real duration and flags, republishing only when something changed, and
 * releasePeriod tears down a period's buffers and loader.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SinglePeriodMediaSource extends AbstractMediaSource {
    public final MultiRoleHolder dataSourceFactory;
    public final CallbackAdapter drmProvider;
    public final androidx.media3.common.b format;
    public ResultRequest mediaItem;
    public boolean timelineIsPlaceholder;
    /**
     * Starts at the same sentinel that updateTimelineState treats as carrying no new duration.
     */
    public long timelineDurationUs = -9223372036854775807L;
    public boolean timelineIsLive;
    public boolean timelineIsSeekable;
    public TransferObserver transferListener;
    public final DefaultResult loadErrorHandlingPolicy;
    public final GestureHandler eventDispatcher;
    public boolean lastLoadingCompleted;

    public SinglePeriodMediaSource(ResultRequest resultRequest, MultiRoleHolder holder, CallbackAdapter adapter, DefaultResult result, GestureHandler gestureHandler, androidx.media3.common.b bVar) {
        this.mediaItem = resultRequest;
        this.dataSourceFactory = holder;
        this.drmProvider = adapter;
        this.loadErrorHandlingPolicy = result;
        this.eventDispatcher = gestureHandler;
        this.format = bVar;
        this.timelineIsPlaceholder = true;
    }

    @Override
    public final PeriodHandle newPeriod(PeriodId periodId, DecoderInfo decoderInfo, long j) {
        DataChannel createDataSource = dataSourceFactory.createSession();
        TransferObserver observer = transferListener;
        // The observer is attached only when prepareSource has stored one, so periods created
        // before that get none.
        if (observer != null) {
            ((DefaultDataChannel) createDataSource).addTransferObserver(observer);
        }
        PlaybackConfig config = getItem().playbackConfig;
        Objects.requireNonNull(config);
        Object defaults = SingleMediaPeriod.DEFAULTS;
        Objects.requireNonNull(playerId);
        ParserFactory parserFactory = (ParserFactory) drmProvider.payload;
        // The period reads its URI and duration from the item's playback config, with the duration
        // converted from milliseconds to microseconds. It also gets dispatch targets for both the
        // DRM and source listeners, bound to this period id.
        return new SingleMediaPeriod(config.uri, createDataSource, new PurchaseOrigin(parserFactory, (byte) 7), loadErrorHandlingPolicy, new DispatchTarget(drmDispatcher.handlers, 0, periodId), eventDispatcher, new DispatchTarget(this.sourceDispatcher.handlers, 0, periodId), this, decoderInfo, format, StringTable.toMicros(config.durationMs), null);
    }

    @Override
    public final synchronized ResultRequest getItem() {
        return mediaItem;
    }

    @Override
    public final void checkError() {
    }

    @Override
    public final void prepareSource(TransferObserver observer) {
        transferListener = observer;
        Looper myLooper = Looper.myLooper();
        // getClass() throws if the calling thread has no Looper, and the same check on the tag
        // throws if no player id is set.
        myLooper.getClass();
        PlayerTag tag = playerId;
        tag.getClass();
        DefaultResult result = loadErrorHandlingPolicy;
        result.attach(myLooper, tag);
        result.prepare();
        refreshTimeline();
    }

    @Override
    public final void releasePeriod(PeriodHandle periodHandle) {
        SingleMediaPeriod period = (SingleMediaPeriod) periodHandle;
        // Sample buffers are cleaned only when the period was prepared; each one is reset, and any
        // session it holds is released and its session format cleared.
        if (period.prepared) {
            for (SampleBuffer buffer : period.sampleQueues) {
                buffer.reset();
                Matrix2 matrix2 = buffer.session;
                if (matrix2 != null) {
                    matrix2.release(buffer.dispatcher);
                    buffer.session = null;
                    buffer.sessionFormat = null;
                }
            }
        }
        period.loader.release(period);
        // Clears every pending message on the period's handler and drops its callback before
        // marking it released.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override
    public final void releaseSource() {
        loadErrorHandlingPolicy.release();
    }

    @Override
    public final synchronized void setItem(ResultRequest resultRequest) {
        this.mediaItem = resultRequest;
    }

    public final void refreshTimeline() {
        Object uid = SinglePeriodTimeline.UID;
        long durationUs = timelineDurationUs;
        boolean isLive = timelineIsLive;
        boolean isSeekable = timelineIsSeekable;
        ResultRequest item = getItem();
        // Live configuration is passed only for seekable timelines, and the same duration serves
        // as both the period and the window duration.
        LiveConfig liveConfig = isSeekable ? item.liveConfig : null;
        TimelineBase singlePeriodTimeline = new SinglePeriodTimeline(
            -9223372036854775807L,
            -9223372036854775807L,
            durationUs,
            durationUs,
            0L,
            0L,
            isLive,
            false,
            false,
            null,
            item,
            liveConfig
        );
        if (timelineIsPlaceholder) {
            singlePeriodTimeline = new PlaceholderTimeline(singlePeriodTimeline);
        }
        publishTimeline(singlePeriodTimeline);
    }

    public final void updateTimelineState(long j, TrackListener trackListener, boolean z) {
        // Once a load has completed, later reports whose listener is still incomplete are ignored,
        // so a finished state is not replaced by a partial one.
        if (lastLoadingCompleted && trackListener.isIncomplete()) {
            return;
        }
        lastLoadingCompleted = !trackListener.isIncomplete();
        // A sentinel duration keeps the current one; for example, j at the sentinel with
        // timelineDurationUs at 5,000,000 leaves it at 5,000,000.
        if (j == -9223372036854775807L) {
            j = timelineDurationUs;
        }
        boolean c = trackListener.isSeekable();
        // The first call always republishes because the placeholder flag is still set. Later calls
        // republish only if the duration, the listener's isSeekable result (stored as
        // timelineIsLive) or z differ.
        if (timelineIsPlaceholder || timelineDurationUs != j || timelineIsLive != c || timelineIsSeekable != z) {
            timelineDurationUs = j;
            timelineIsLive = c;
            timelineIsSeekable = z;
            timelineIsPlaceholder = false;
            refreshTimeline();
        }
    }
}
