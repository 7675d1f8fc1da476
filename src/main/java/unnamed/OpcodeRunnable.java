/*
 * Dispatches a stored target and argument to one of many actions, with the branch picked by the
 * opcode byte fixed at construction. Each branch casts target and argument to the types it
 * expects, so a wrong pairing fails only when run, not when built. Most branches forward the
 * argument to a single callback. Others do more: classify the active network and report it, swap a
 * video surface, rewrite resolved URIs in a clip cache, end an editing session with metrics, or
 * touch a thumbnail row. Instances hold no mutable state; shared state lives in the targets, some
 * of which are locked.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of several deferred actions, chosen by the opcode, on a target and an argument.
 */
public final class OpcodeRunnable implements Runnable {

    /**
     * Selects the case in run; values 0 to 28 have their own case, and any other value, including
     * negatives and 29, runs the wake-lock release in the default branch.
     */
    public final byte opcode;
    public final Object target;
    public final Object argument;

    /**
     * Takes the target first, the argument second and the opcode last, unlike the field order
     * above.
     */
    public OpcodeRunnable(Object object, Object object2, byte b) {
        this.opcode = b;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void run() {
        byte b = this.opcode;
        int networkType = 0;
        // Shared loop index for cases 18 and 22; case 18 resets it to 0 after each processed entry
        // so the next entry rescans every source from the start.
        int i = 0;
        switch (b) {
            case 0:
                EntryRefresher refresher = (EntryRefresher) this.target;
                UriRequest uriRequest = (UriRequest) this.argument;
                SessionHolder sessionHolder = refresher.session;
                Uri uri = uriRequest.uri;
                // Looks the request's URI up in the loader state's cache map; a URI with no entry
                // is ignored and nothing is refreshed.
                UriEntry uriEntry = (UriEntry) ((LoaderState) sessionHolder.value).cacheState.entriesByUri.get(uri);
                if (uriEntry != null) {
                    uriEntry.refresh(true, uri);
                    return;
                }
                return;
            case 1:
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int i2 = JobInfoSchedulerService.D;
                // Passes false as the reschedule flag, so the job is reported done and not queued
                // again.
                service.jobFinished(jobParameters, false);
                return;
            case 2:
                ((EventSink) this.target).onEvent((EventData) this.argument);
                return;
            case 3:
                ((CueConsumer) this.target).accept((MediaLoadListener) this.argument);
                return;
            case 4:
                ResourceRegistry resourceRegistry = (ResourceRegistry) this.target;
                AdLoadException adLoadException = (AdLoadException) this.argument;
                resourceRegistry.callback.deliver(adLoadException);
                return;
            case 5:
                ConnectivityHost connectivityHost = (ConnectivityHost) this.target;
                Context context = (Context) this.argument;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Each run registers a new receiver for the connectivity-change broadcast, built
                // from the host and tag 3.
                context.registerReceiver(new ConnectivityReceiver(connectivityHost, (byte) 3), intentFilter);
                return;
            case 6:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.target;
                Context context2 = (Context) this.argument;
                ConnectivityHost connectivityHost2 = (ConnectivityHost) connectivityReceiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService("connectivity");
                // Stays 0 when the network state cannot be read.
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A missing or disconnected active network gives 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Type 1 gives 2, type 6 gives 5, types 0, 4 and 5 go to the subtype
                            // switch, type 9 gives 7 and any other type gives 8; for example type
                            // 7 fails every test and ends as 8.
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type != 0 && type != 4 && type != 5) {
                                networkType = type != 9 ? 8 : 7;
                            } else {
                                // Mobile connections are classified by their subtype.
                                switch (activeNetworkInfo.getSubtype()) {
                                    // Subtypes 1 and 2 give 3, the listed middle subtypes give 4,
                                    // 13 gives 5, 18 gives 2, 20 gives 9 only from API 29 and 0
                                    // before it, and an unlisted subtype such as 16 or 19 gives 6.
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        networkType = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException unused) {
                    }
                }
                // From API 31 a result of 5 is not reported here: a telephony callback is
                // registered on the host's executor and at once unregistered, and the method
                // returns without calling updateNetworkType; if any step throws a
                // RuntimeException, 5 is reported instead.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService("phone");
                        // Makes a null manager throw NullPointerException, which the catch below
                        // turns into reporting 5.
                        telephonyManager.getClass();
                        TelephonyListener telephonyListener = new TelephonyListener(connectivityHost2, (byte) 0);
                        telephonyManager.registerTelephonyCallback((Executor) connectivityHost2.executor, telephonyListener);
                        telephonyManager.unregisterTelephonyCallback(telephonyListener);
                        return;
                    } catch (RuntimeException unused2) {
                        connectivityHost2.updateNetworkType(5);
                        return;
                    }
                }
                // Every other outcome, including 0 from an unreadable state, reaches the host
                // here.
                connectivityHost2.updateNetworkType(networkType);
                return;
            case 7:
                CueHolder cueHolder = (CueHolder) this.target;
                AdLoadException adLoadException2 = (AdLoadException) this.argument;
                // Delivers the value from withTime, given the exception and -9223372036854775807
                // (one above Long.MIN_VALUE), rather than the exception itself.
                cueHolder.callback.deliver(AdLoadException.withTime(adLoadException2, -9223372036854775807L));
                return;
            case 8:
                ((SizeListener) this.target).onSizeChanged((ScaledSize) this.argument);
                return;
            case 9:
                PlayerView playerView = (PlayerView) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                int i3 = PlayerView.m0;
                playerView.d(bitmap);
                return;
            case 10:
                FrameHolder frame = (FrameHolder) this.target;
                WorkKey workKey = (WorkKey) this.argument;
                // The whole loop runs under the frame's lock, so each listener is called while it
                // is held and is told the work key ran with false.
                synchronized (frame.lock) {
                    ArrayList listeners = frame.listeners;
                    // The size is read once before the loop, which counts with its own index
                    // instead of an iterator.
                    int count = listeners.size();
                    int index = 0;
                    while (index < count) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionCallback) listener).onExecuted(workKey, false);
                    }
                }
                return;
            case 11:
                ((TrackHost) this.target).attach((TrackListener) this.argument);
                return;
            case 12:
                Loader loader = (Loader) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // Uploads the held request with its priority raised to HIGHEST; any exception is
                // swallowed so the latch below is always counted down and a waiting thread is
                // freed.
                try {
                    RequestHolder requestHolder = loader.requestHolder;
                    Priority priority = Priority.HIGHEST;
                    Request request = ((Request) requestHolder.request).withPriority(priority);
                    TransportHost.getInstance().uploader.upload(request, 1);
                } catch (Exception unused4) {
                }
                countDownLatch.countDown();
                return;
            case 13:
                ((FontTarget) this.target).onTypeface((Typeface) this.argument);
                return;
            case 14:
                ((BitmapTarget) this.target).onBitmap((Bitmap) this.argument);
                return;
            case 15:
                Tracker tracker = (Tracker) this.target;
                Observer observer = (Observer) this.argument;
                String str = StringTable.text;
                Set set = tracker.clients;
                // Only when the last client is gone and the tracker is not released is the current
                // state re-applied, with both flags false; removing an observer that was never
                // added changes nothing else.
                set.remove(observer);
                if (set.isEmpty() && !tracker.released) {
                    tracker.updateState(tracker.currentState(), false, false);
                    return;
                }
                return;
            case 16:
                LoadCallback loadCallback = (LoadCallback) this.target;
                AdLoadException adLoadException3 = (AdLoadException) this.argument;
                ((LoaderHost) loadCallback.host).callback.deliver(adLoadException3);
                return;
            case 17:
                VideoRenderer videoRenderer = (VideoRenderer) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                int i4 = VideoRenderer.flags;
                // The old texture and surface are kept so they are released only after every
                // listener has been switched to the new surface.
                SurfaceTexture surfaceTexture2 = videoRenderer.surfaceTexture;
                Surface surface = videoRenderer.surface;
                Surface surface2 = new Surface(surfaceTexture);
                videoRenderer.surfaceTexture = surfaceTexture;
                videoRenderer.surface = surface2;
                // The list is a CopyOnWriteArrayList, so listeners added or removed during this
                // loop do not disturb it.
                for (ViewListener rendererListener : (CopyOnWriteArrayList<ViewListener>) videoRenderer.listeners) {
                    rendererListener.engine.setSurface(surface2);
                }
                // Either old value may be null, as before the first texture arrives, and is then
                // skipped.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 18:
                ServiceHolder holder2 = (ServiceHolder) this.target;
                ResolveRequest resolveRequest = (ResolveRequest) this.argument;
                // Reaches the ClipResolver through the holder's owner and its resolver holder; the
                // resolver must already be prepared, which checkState enforces.
                ServiceHolder holder3 = (ServiceHolder) ((ResolverLink) holder2.owner).resolverHolder;
                holder3.getClass();
                ClipResolver resolver = (ClipResolver) holder3.owner;
                Checks.checkState(resolver.prepared);
                FrozenList entries = resolveRequest.entries;
                HashSet hashSet = resolver.resolvedIds;
                FrozenListIterator it3 = entries.listIterator(0);
                while (it3.hasNext()) {
                    SourceEntry sourceEntry = (SourceEntry) it3.next();
                    String str2 = sourceEntry.sourceId;
                    SourceSpec sourceSpec = sourceEntry.spec;
                    String str3 = sourceEntry.targetId;
                    // An entry is processed only when its source id is resolved and its target id
                    // is not; with {a} resolved, entries a→b then b→c both run in one pass, while
                    // b→c listed first would be skipped.
                    if (hashSet.contains(str2) && !hashSet.contains(str3)) {
                        ListBuilder listBuilder = new ListBuilder(4);
                        ListBuilder listBuilder2 = new ListBuilder(4);
                        FrozenList sources = resolver.sources;
                        FrozenMap overrides = sourceSpec.uriOverrides;
                        int size = sources.size();
                        while (i < size) {
                            Object source = sources.get(i);
                            i++;
                            UriSource uriSource = (UriSource) source;
                            // The URI stored under the source id must exist, since getClass throws
                            // on null; an override keyed by the source's info key wins, otherwise
                            // a URI is built from the stored one and the spec.
                            Uri uri2 = (Uri) uriSource.urisById.get(str2);
                            String str4 = uriSource.info.key;
                            uri2.getClass();
                            Uri uri3;
                            if (overrides.containsKey(str4)) {
                                uri3 = (Uri) overrides.get(str4);
                                uri3.getClass();
                            } else {
                                uri3 = ClipResolver.uriBuilder(uri2, sourceSpec).build();
                            }
                            if (uri3 != null) {
                                // The two builders stay index-aligned: the new URI at position k
                                // pairs with the old URI at position k.
                                listBuilder.add(uri3);
                                listBuilder2.add(uri2);
                            }
                        }
                        ClipResolver.replaceUris(sourceEntry, resolver.primaryEntries, listBuilder, listBuilder2);
                        ClipResolver.replaceUris(sourceEntry, resolver.secondaryEntries, listBuilder, listBuilder2);
                        ClipResolver.replaceUris(sourceEntry, resolver.tertiaryEntries, listBuilder, listBuilder2);
                        // Marking the target resolved lets later entries of the same request chain
                        // from it.
                        hashSet.add(str3);
                        ClipCache clipCache = resolver.clipCache;
                        StringList g = listBuilder.build();
                        StringList g2 = listBuilder2.build();
                        HashMap hashMap = ((CacheState) clipCache.state).entriesByUri;
                        // Guards the index pairing the loop below relies on.
                        Checks.checkState(g.length == g2.length);
                        for (int i5 = 0; i5 < g.length; i5++) {
                            // Each old URI must already have a cache entry; that entry records the
                            // new URI under the target id, joins or creates the group for the new
                            // URI, and is also indexed under the new URI so both URIs reach one
                            // entry.
                            UriEntry uriEntry2 = (UriEntry) hashMap.get(g2.get(i5));
                            uriEntry2.getClass();
                            Uri uri4 = (Uri) g.get(i5);
                            uriEntry2.info.uris.put(str3, uri4);
                            HashMap hashMap2 = uriEntry2.groupsByUri;
                            UriGroup uriGroup = (UriGroup) hashMap2.get(uri4);
                            if (uriGroup == null) {
                                hashMap2.put(uri4, new UriGroup(uriEntry2.loader, uri4, str3));
                            } else {
                                uriGroup.ids.add(str3);
                            }
                            hashMap.put(uri4, uriEntry2);
                        }
                        i = 0;
                    }
                }
                // After all entries, the content is replaced and update runs with the same
                // sentinel time as case 7.
                resolver.content = resolveRequest.content;
                resolver.update(-9223372036854775807L);
                return;
            case 19:
                ThumbnailCache thumbnailCache = (ThumbnailCache) this.target;
                String str5 = (String) this.argument;
                // Synchronizes on the cache itself; a null key or a database that cannot be opened
                // changes nothing, otherwise the row's access time becomes the current time in
                // milliseconds.
                synchronized (thumbnailCache) {
                    if (str5 != null) {
                        SQLiteDatabase openDatabase = thumbnailCache.openDatabase();
                        if (openDatabase != null) {
                            ThumbnailCache.updateAccessedAt(openDatabase, str5, System.currentTimeMillis());
                        }
                    }
                }
                return;
            case 20:
                Holder holder4 = (Holder) this.target;
                Job job = (Job) this.argument;
                ((PairedCodec) holder4.codec).submit(job, 3);
                return;
            case 21:
                Runnable runnable = (Runnable) this.target;
                TaskExecutor taskExecutor = (TaskExecutor) this.argument;
                // onComplete runs in finally, so the executor is told of completion even when the
                // task throws; the exception still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    taskExecutor.onComplete();
                }
            case 22:
                ClipSession session = (ClipSession) this.target;
                ListBuilder listBuilder3 = (ListBuilder) this.argument;
                ServiceHolder holder5 = session.serviceHolder;
                StringList g3 = listBuilder3.build();
                DecoderInfo decoderInfo = session.decoderInfo;
                String str6 = (String) decoderInfo.primaryText;
                String str7 = (String) decoderInfo.secondaryText;
                LayerHolder layerHolder = (LayerHolder) holder5.owner;
                ProjectState projectState = layerHolder.projectState;
                // Applies the permission checks to the project state with the built list and the
                // decoder's two texts before the snapshot is taken, so the snapshot reflects them.
                PermissionChecks.apply(projectState, g3, str6, str7);
                SessionHolder holder6 = layerHolder.sessionHolder;
                Snapshot snapshot = projectState.snapshot();
                EditingPipeline pipeline = (EditingPipeline) holder6.value;
                pipeline.prepare();
                // Sends the snapshot through the dispatcher as a deferred call with tag 25 before
                // any metrics work.
                pipeline.dispatcher.sendEvent(-1, new DeferredCall(holder6, snapshot, (byte) 25));
                if (pipeline.hasMetrics()) {
                    Metrics metrics = pipeline.metrics;
                    metrics.getClass();
                    MetricsReporter reporter = metrics.reporter;
                    EditingEndedEvent.Builder builder = MediaMetricsBuilders.newEndedBuilder(metrics.stateFor(1));
                    metrics.fill(builder, snapshot);
                    ArrayList infos = Metrics.toItemInfos(snapshot.items);
                    while (i < infos.size()) {
                        MediaMetricsBuilders.addInputMediaItemInfo(builder, (MediaItemInfo) infos.get(i));
                        i++;
                    }
                    MediaMetricsBuilders.setOutputMediaItemInfo(builder, Metrics.outputInfo(snapshot));
                    EditingEndedEvent build = builder.build();
                    // The ended event is sent at most once per reporter and only when it has a
                    // session; reported becomes true only after a send, so a missing session
                    // leaves it false.
                    if (!reporter.reported) {
                        EditingSession editingSession = reporter.session;
                        if (editingSession != null) {
                            editingSession.reportEditingEndedEvent(build);
                            reporter.reported = true;
                        }
                    }
                    // The reporter is closed even when nothing was sent, and a close failure is
                    // only logged, so activeRequest is still cleared below.
                    try {
                        Closeables.close(reporter);
                    } catch (Exception e) {
                        Logs.warn("EditingMetricsCollector", "error while closing the metrics reporter", e);
                    }
                }
                pipeline.activeRequest = null;
                return;
            case 23:
                ListHolder list = (ListHolder) this.target;
                List list2 = (List) this.argument;
                ((Target) list.target).onList((String) list.key, list2);
                return;
            case 24:
                GlExecutor glExecutor = (GlExecutor) this.target;
                ThrowingRunnable r = (ThrowingRunnable) this.argument;
                glExecutor.getClass();
                // Exceptions from the task go to reportError instead of propagating out of run.
                try {
                    r.run();
                    return;
                } catch (Exception e2) {
                    glExecutor.reportError(e2);
                    return;
                }
            case 25:
                ViewHolder viewHolder = (ViewHolder) this.target;
                String str8 = (String) this.argument;
                ViewListener viewListener = viewHolder.listener;
                String str9 = StringTable.text;
                Hub hub = viewListener.engine.hub;
                // A new token is made for each run and sent together with a consumer that carries
                // the same token and the string.
                Token token = hub.newToken();
                hub.send(token, 1019, new EventActionConsumer(token, str8, (byte) 1));
                return;
            case 26:
                ViewHolder holder7 = (ViewHolder) this.target;
                ScaledSize videoSize = (ScaledSize) this.argument;
                ViewListener viewListener2 = holder7.listener;
                String str10 = StringTable.text;
                PlaybackEngine engine = viewListener2.engine;
                // The size is stored before the event is sent, so listeners reading the engine see
                // the new value.
                engine.videoSize = videoSize;
                engine.listeners.sendEvent(25, new ListenerEvent(videoSize, (byte) 22));
                return;
            case 27:
                ViewHolder holder8 = (ViewHolder) this.target;
                PlaybackAttributes attributes = (PlaybackAttributes) this.argument;
                ViewListener viewListener3 = holder8.listener;
                String str11 = StringTable.text;
                viewListener3.engine.attributeSink.setAttributes(attributes);
                return;
            case 28:
                WakeLockScheduler scheduler = (WakeLockScheduler) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.argument;
                WakeLockHolder wakeLockHolder = (WakeLockHolder) scheduler.holder;
                // Only a true flag starts the release thread; the default branch reads the flag
                // again under the holder's lock, so clearing it before that thread runs cancels
                // the release.
                if (atomicBoolean.get()) {
                    // Releases the wake lock off the calling thread.
                    new Thread(new OpcodeRunnable(wakeLockHolder, atomicBoolean, (byte) 29), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            default:
                WakeLockHolder wakeLockHolder2 = (WakeLockHolder) this.target;
                AtomicBoolean atomicBoolean2 = (AtomicBoolean) this.argument;
                // Locks the holder so the flag check and the release happen together; a null wake
                // lock is skipped.
                synchronized (wakeLockHolder2) {
                    if (atomicBoolean2.get()) {
                        PowerManager.WakeLock wakeLock = wakeLockHolder2.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }
}
