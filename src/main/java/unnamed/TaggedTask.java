/*
 * One class implements many single-method callback interfaces, each acting on a different pair of
 * values. Every override casts source and data to the types it needs. A TaggedTask built for one
 * interface must therefore carry values of the matching types. Most overrides ignore kind.
 * onResult, execute, invoke(Object) and create branch on it to choose among behaviours that share
 * one interface. Several callbacks change the objects they receive instead of keeping state of
 * their own. Examples are the cache and time window in check, the activity fields in onResult, and
 * the reward flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.FirebaseCommonRegistrar;
import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoChooser;
import com.torvino.VidTrim.VideoTrimmer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #source} and
 * {@link #data} hold the values captured for that behaviour.
 */
public final class TaggedTask implements
        GuardedWork, ValueConsumer, ListenerEvent, EventBatchFinished, FutureCallable, CodecScorer, BooleanCheck,
        OnUserEarnedRewardListener, ExportDecisionListener, ComponentCreator,
        ResultListener2, UpdateSuccessListener, BackgroundJob, CompleterResolver {
    /**
     * Chooses the branch taken by the overrides that test it; fixed at construction.
     */
    public final byte kind;
    public final Object source;
    public final Object data;

    /**
     * Callers must match kind with source and data of the types the chosen override casts to, or a
     * ClassCastException follows.
     */
    public TaggedTask(Object o, Object p1, byte kind) {
        this.kind = kind;
        source = o;
        data = p1;
    }

    public TaggedTask(EventSink eventSink, Object output, long renderTimeMs) {
        // Kind 10 makes invoke(Object) report a rendered-output event, with output passed untyped
        // as data.
        kind = 10;
        source = eventSink;
        data = output;
    }

    @Override
    public final void run() {
        RecordTask s = (RecordTask) source;
        FileRecordStore ci = (FileRecordStore) data;
        // Stores the process result in the task's shared result holder.
        s.result.set(s.process(ci, s.options, 0));
    }

    @Override
    public final int getScore(MediaCodecInfo mediaCodecInfo) {
        String audioLabel = (String) source;
        ColorSpec colorInfo = (ColorSpec) data;
        colorInfo.getClass();
        // Gives a two-value score: 0 for a supported codec and Integer.MAX_VALUE otherwise.
        if (HashUtil.isSupported(mediaCodecInfo, audioLabel, colorInfo)) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final boolean check() {
        Cache cache = (Cache) source;
        TimeWindow range = (TimeWindow) data;
        boolean q = cache.done;
        // Once cache.done is true, later checks return true without refreshing. Otherwise
        // range.start is clamped against cache.origin and written back, and the end is start +
        // length. For example, clamped start 10 and length 3 test contains(limit, 13).
        if (!q) {
            cache.refresh();
            long clampedStart = TimeWindow.clamp(cache.origin, range.start);
            range.start = clampedStart;
            clampedStart = clampedStart + (long) range.length;
            q = !cache.contains(cache.limit, clampedStart);
            cache.done = q;
        }
        return q;
    }

    @Override
    public final void onUpdateSuccess() {
        final Activity activity = (AdActivityBase) source;
        final FrameFactory request = (FrameFactory) data;
        // A destroyed activity only clears the loading flag; no form work starts.
        if (activity.isDestroyed()) {
            AdFlags.loading = false;
            return;
        }
        final Callback z = new Callback(request, (byte) 0);
        final ServiceLocator serviceLocator = ServiceLocator.forActivity(activity);
        Holder currentAdHolderHolder = (Holder) ((CachedProvider) serviceLocator.consentStateProvider).get();
        // When the consent holder is already satisfied, the completion callback runs at once with
        // null and no form is loaded.
        if (currentAdHolderHolder.isSatisfied()) {
            z.onComplete(null);
        } else {
            final Counter adIntervalTracker = (Counter) ((CachedProvider) serviceLocator.showHistoryProvider).get();
            Queue queue = (Queue) adIntervalTracker.timestamps.get();
            long currentTimeMillis = System.currentTimeMillis();
            // The current time is recorded in the show-history queue before any form is fetched.
            queue.add(currentTimeMillis);
            Builder rg = (Builder) ((CachedProvider) serviceLocator.formLoaderProvider).get();
            Trace2.checkMainThread();
            final Form gv = new Form(activity, z, (byte) 14);
            final Listener qh = new Listener(z, (byte) 29);
            rg.getClass();
            Trace2.checkMainThread();
            final Result vh = (Result) rg.formRef.get();
            // With no cached form, the failure listener gets an error with code 3 and loading
            // stops.
            if (vh == null) {
                qh.onFailure(new Error3(3, "No available form can be built.").toFormError());
            } else {
                final ServiceLocator rp1 = (ServiceLocator) ((ManagerHolder) rg.managerProvider.get()).locator;
                final InstanceProvider b = (InstanceProvider) rp1.appProvider;
                final CachedProvider qca1 = CachedProvider.of(new Supplier2(b, (byte) 0));
                final InstanceProvider i = new InstanceProvider(vh, (byte) 24);
                final Holder2 adBoxStateHolder = new Holder2((byte) 22);
                final InstanceProvider b1 = (InstanceProvider) rp1.appProvider;
                final CachedProvider c1 = (CachedProvider) rp1.eventStore;
                final CachedProvider f = (CachedProvider) rp1.threadProvider;
                final CachedProvider d = (CachedProvider) rp1.handlerProvider;
                final ViewModelFactory i2 = (ViewModelFactory) rp1.metricsStore;
                final Graph tk1 = new Graph(b1, qca1, f, i2, adBoxStateHolder, c1);
                final MultiRoleWrapper tv = new MultiRoleWrapper(qca1, tk1, (byte) 16);
                final CachedProvider g = (CachedProvider) rp1.showHistoryProvider;
                final Supplier3 qca2 = new Supplier3(b1, d, qca1, c1, i, tv, g);
                final CachedProvider p7 = CachedProvider.of(qca2);
                // The holder's delegate can be set only once. A second attempt goes to
                // BoxState.alreadySet instead of loading the form again.
                if (adBoxStateHolder.delegate == null) {
                    adBoxStateHolder.delegate = p7;
                    final Resolver a = (Resolver) adBoxStateHolder.get();
                    // The resolver is marked active before load is called with the form and
                    // failure listeners.
                    a.active = true;
                    a.load(gv, qh);
                } else {
                    BoxState.alreadySet();
                }
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        EarnedFlag oe = (EarnedFlag) source;

        Sender s = (Sender) data;

        rewardItem.getClass();
        // The flag is set before onReward runs, so the callback already sees the reward as earned.
        oe.earned = true;
        s.onReward.invoke();
    }

    @Override
    public final void deliver(FbResult result) {
        ResultListener2 dp = (ResultListener2) source;
        ResultListener2 result2 = (ResultListener2) data;
        // Sends the same result to both listeners, source first.
        dp.deliver(result);
        result2.deliver(result);
    }

    @Override
    public final Object attachCompleter(Context2 i) {
        Executor executor = (Executor) source;
        TimeSupplier2 task = (TimeSupplier2) data;
        AtomicBoolean ab = new AtomicBoolean(false);
        // The same AtomicBoolean goes to the Canceller and to the Runner. This links the
        // completer's cancellation to the background task. With no cancellation future, only the
        // Runner gets it.
        Canceller nz = new Canceller(ab, (byte) 1);

        CancelFuture c = i.cancellationFuture;
        if (c != null) {
            c.addListener(nz, Function0Holder.INSTANCE);
        }
        executor.execute(new Runner(ab, i, task, (byte) 1));
        return NoResult.VALUE;
    }

    @Override
    public final void onResult(Outcome mr) {
        // For kind 24, accepted or unknown clears finishPath only if it still equals this path, so
        // a newer path is kept. Rejected shows the busy toast.
        if (kind == 24) {
            final String path = (String) source;
            final VideoChooser chooser = (VideoChooser) data;

            if (mr == Outcome.ACCEPTED || mr == Outcome.UNKNOWN) {
                if (Objects2.areEqual(path, chooser.finishPath)) {
                    chooser.finishPath = null;
                }
            } else if (mr == Outcome.REJECTED) {
                Toast.makeText(chooser, R.string.export_busy_message, Toast.LENGTH_LONG)
                        .show();
            }
            return;
        }
        // Kind 12 follows the same rule for stagedMp3Path. Rejected also resets handedOff so the
        // entry can be handed off again.
        if (kind == 12) {
            final String path = (String) source;
            final ExternalEntry entry = (ExternalEntry) data;

            if (mr == Outcome.ACCEPTED || mr == Outcome.UNKNOWN) {
                if (Objects2.areEqual(path, entry.stagedMp3Path)) {
                    entry.stagedMp3Path = null;
                }
            } else if (mr == Outcome.REJECTED) {
                entry.handedOff = false;
                Toast.makeText(entry, R.string.export_busy_message, Toast.LENGTH_LONG)
                        .show();
            }
            return;
        }
        final VideoTrimmer trimmer = (VideoTrimmer) source;
        final Completer x = (Completer) data;
        // For other kinds, accepted or unknown marks work started, completes the completer and
        // finishes the trimmer. Rejected resets workStarted on the dialog-callback target if it is
        // still present. Any other outcome does nothing.
        if (mr == Outcome.ACCEPTED || mr == Outcome.UNKNOWN) {
            trimmer.workStarted = true;
            x.complete();
            trimmer.finish();
        } else if (mr == Outcome.REJECTED) {
            VideoTrimmer cb = (VideoTrimmer) trimmer.dialogCallback.get();
            if (cb != null) {
                cb.workStarted = false;
            }
            Toast.makeText(trimmer, R.string.export_busy_message, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public final Object execute() {
        byte kind0 = kind;
        Object d0 = data;
        ServiceLocator m = (ServiceLocator) source;
        switch (kind0) {
            case 22:
                {
                    ArrayList value = (ArrayList) d0;
                    EventDao dao = (EventDao) m.eventStore;
                    dao.getClass();
                    // Deletes all listed ids with one statement. An empty list skips the query,
                    // since "IN ()" is not valid SQL.
                    if (value.iterator().hasNext()) {
                        String statement = "DELETE FROM events WHERE _id in ".concat(EventDao.inClause(value));
                        dao.getDatabase().compileStatement(statement).execute();
                    }
                    return null;
                }
            default:
                // Each map entry (uid to count) is recorded as dropped with INVALID_PAYLOD. The
                // Integer count is unboxed and widened to long.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) d0).entrySet()) {
                    EventDao dao = (EventDao) m.metricsStore;
                    long v = (long) (int) (Integer) entry.getValue();
                    String uid = (String) entry.getKey();
                    dao.recordDropped(v, ErrorCode.INVALID_PAYLOD, uid);
                }
                return null;
        }
    }

    @Override
    public final void invoke(Object e, EventFlags frameMetadata) {
        Signal signal = (Signal) source;
        PlayerHandle wakeLock = (PlayerHandle) data;
        ((Visitor) e).onEvents(wakeLock, new FileRecordStore(frameMetadata, signal.eventTimes));
    }

    @Override
    public final void invoke(Object e) {
        final Object s0 = source;
        final Object d0 = data;
        // Kinds 2 to 10 forward one event to the matching Visitor callback, with source as the
        // event sink.
        switch (kind) {
            case 2:
                {
                    final EventSink p = (EventSink) s0;
                    final SpeedParams qy = (SpeedParams) d0;
                    ((Visitor) e).onPlaybackParams(p, qy);
                    return;
                }
            case 4:
                {
                    final EventSink p = (EventSink) s0;
                    final AudioAttributesHolder oo1 = (AudioAttributesHolder) d0;
                    ((Visitor) e).onAudioAttributes(p, oo1);
                    return;
                }
            case 5:
                {
                    final EventSink p = (EventSink) s0;
                    final ScrollEvent xb = (ScrollEvent) d0;
                    ((Visitor) e).onScroll(p, xb);
                    return;
                }
            case 6:
                {
                    final EventSink p = (EventSink) s0;
                    final FocusEvent ft = (FocusEvent) d0;
                    ((Visitor) e).onFocus(p, ft);
                    return;
                }
            case 7:
                {
                    final EventSink p = (EventSink) s0;
                    final InputKeyEvent ny = (InputKeyEvent) d0;
                    ((Visitor) e).onKey(p, ny);
                    return;
                }
            case 8:
                {
                    final EventSink p = (EventSink) s0;
                    final BinParams zw = (BinParams) d0;
                    ((Visitor) e).onBinParams(p, zw);
                    return;
                }
            case 9:
                {
                    final EventSink p = (EventSink) s0;
                    final TouchEvent s = (TouchEvent) d0;
                    ((Visitor) e).onTouch(p, s);
                    int a = s.x;
                    return;
                }
            case 10:
                {
                    final EventSink p = (EventSink) s0;
                    ((Visitor) e).onRenderedOutput(p, d0);
                    return;
                }
            default:
                {
                    // The default kind completes the export future with TRUE. Mode 0 does so
                    // silently; other modes log the video and audio summary first.
                    final EditSession session = (EditSession) s0;
                    final ExportSummary summary = (ExportSummary) d0;
                    final ResultSink sink = (ResultSink) e;
                    WorkerLogger logger = ((EditingWorker) session.worker).logger;
                    logger.getClass();
                    byte mode = sink.mode;
                    logger.getClass();
                    switch (mode) {
                        case 0:
                            {
                                sink.future.set(Boolean.TRUE);
                                break;
                            }
                        default:
                            {
                                Log.i("Media3EditingWorker", "Export finished: video=" + summary.videoInfo + " audio=" + summary.audioInfo);
                                sink.future.set(Boolean.TRUE);
                                break;
                            }
                    }
                    return;
                }
        }
    }

    @Override
    public final PendingFuture call() {
        Dispatch b = (Dispatch) source;
        FrameExtractor frameExtractor = (FrameExtractor) data;
        long b1 = frameExtractor.getCounter();
        PlayerOwner yq = (PlayerOwner) b.player;
        // true when the player is missing or shows a different item
        boolean c = true;
        if (yq != null) {
            MediaEntry item = (MediaEntry) frameExtractor.getState();
            TimelineView timeline = yq.getCurrentTimeline();
            c = !item.equals(timeline.isEmpty() ? null
                    : timeline.getWindow(yq.getCurrentMediaItemIndex(), (TimelineWindow) yq.window, 0L).mediaItem);
        }
        // true when the player is missing or in an error state
        boolean d = true;
        if (yq != null) {
            yq.verifyApplicationThread();
            d = yq.playbackInfo.playbackError != null;
        }
        // A reload is needed when either condition holds.
        boolean b2 = false;
        if (d || c) {
            b2 = true;
        }
        // -9223372036854775807L marks an unset position
        boolean size1 = b1 == -9223372036854775807L;
        if (b2) {
            // On reload, extraction restarts with counter 0. The result then goes through
            // TimeSupplier, which gets the original extractor and whether its position was unset.
            // That step runs on a HandlerExecutor built from b.handler.
            FrameExtractor frameExtractor2 = frameExtractor.withCounter(0L);
            AwaitJob l = FrameUtils.futureOf(new FrameExtractorTask(b, frameExtractor2, d, true));
            TimeSupplier u = new TimeSupplier(b, size1, frameExtractor);
            Handler handler = (Handler) b.handler;
            return BaseCall.transform(l,
                    u, new HandlerExecutor(handler, (byte) 0));
        }
        PlayerOwner s3 = (PlayerOwner) b.player;
        s3.getClass();
        Dispatch.verifyLooper(s3.getApplicationLooper());
        // An unset position falls back to defaultPositionMs, and to 0 if that is unset too. For
        // example, an unset counter with default 1500 yields 1500.
        if (size1) {
            b1 = b.defaultPositionMs;
            if (b1 == -9223372036854775807L) {
                b1 = 0L;
            }
        }
        frameExtractor = frameExtractor.withCounter(b1);
        return FrameUtils.futureOf(new FrameExtractorTask(b, frameExtractor, d, b2));
    }

    @Override
    public final void accept(Object o) {
        final PairHolder md = (PairHolder) source;
        final BinParams zw = (BinParams) data;
        final Emitter em = (Emitter) o;
        // Forwards a load-data event tagged with the pair's window index and period id.
        em.onLoadData(md.windowIndex, md.periodId, zw);
    }

    @Override
    public final Object create(Graph tk1) {
        byte kind0 = kind;
        Object d0 = data;
        String agentName = (String) source;
        // Kind 1 wraps the factory call in a trace section named agentName; finally closes it even
        // if create throws.
        if (kind0 == 1) {
            Nested nj = (Nested) d0;
            try {
                Trace.beginSection(agentName);
                return nj.factory.create(tk1);
            } finally {
            Trace.endSection();
            }
        }
        // Other kinds return (agentName, value), with value chosen by d.type. Type 21 gives
        // targetSdkVersion and 22 gives minSdkVersion. Type 23 gives the first matching device
        // type in the order tv, watch, auto, then embedded (API 26 and up only). Any other type
        // uses the installer package. An empty string means nothing was found.
        VersionSource d = (VersionSource) d0;
        Context context = (Context) tk1.get(Context.class);
        byte b = d.type;
        String installerPackage2 = "";
        if (b == 21) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                installerPackage2 = String.valueOf(appInfo.targetSdkVersion);
            }
        } else if (b == 23) {
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                installerPackage2 = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                installerPackage2 = "watch";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                installerPackage2 = "auto";
            } else if (Build.VERSION.SDK_INT >= 26
                    && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                installerPackage2 = "embedded";
            }
        } else if (b != 22) {
            String installerPackage = context.getPackageManager().getInstallerPackageName(
                    context.getPackageName());
            if (installerPackage != null) {
                installerPackage2 = FirebaseCommonRegistrar.a(installerPackage);
            }
        } else {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                installerPackage2 = String.valueOf(appInfo.minSdkVersion);
            }
        }
        return new Pair2(agentName, installerPackage2);
    }
}
