/*
 * Packs two objects and a tag byte into one small callback object that implements many
 * single-method interfaces, so one class can stand in for many separate handlers. Each method
 * casts first and second to the types it expects. compute, apply, then and create also switch on
 * tag to pick among unrelated behaviours, and the other methods ignore it. The fields are final
 * and set only by the constructors, so an instance does the same thing every time it is called.
 * The creator must pair each tag with the matching operand types, or a cast fails at run time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.FirebaseCommonRegistrar;
import com.torvino.VidTrim.EditActivity;
import com.torvino.VidTrim.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchAdapter implements Transformer, EventListener, Validator, Observer, Disposable, FloatMapper, CodecScorer, Scheduler, OnUserEarnedRewardListener, Mapper, Resolver, CueConsumer, Receiver, Producer, Notifier, Decoder, Fetcher {
    /**
     * Selects the branch in compute, apply, then and create; any value outside a switch's listed
     * cases runs that switch's default branch.
     */
    public final byte tag;
    /**
     * Second operand, whose type depends on the method and tag, for example an ArrayList of ids
     * for compute tag 26 or a Date for then tag 4.
     */
    public final Object second;
    /**
     * First operand, usually the object the action works on, such as the Session in apply or the
     * EditActivity in onExportStatus.
     */
    public final Object first;

    /**
     * Always sets tag 13, so apply passes second to visitObject with first as the Session.
     */
    public DispatchAdapter(Session session, Object value, long timestamp) {
        this.tag = 13;
        this.first = session;
        this.second = value;
    }

    /**
     * General constructor; nothing checks that the tag fits the types of first and second.
     */
    public DispatchAdapter(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * With tag 26, deletes the events whose ids are listed in second; with any other tag, reports
     * each entry of the HashMap in second as a dropped event. Both branches return null.
     */
    @Override
    public final Object compute() {
        switch(this.tag) {
            case 26: {
                ConsentController controller = (ConsentController)this.first;
                Dispatcher dispatcher = (Dispatcher)controller.keepTimestamp;
                // A null dispatcher fails here with a NullPointerException, before any SQL is
                // built.
                dispatcher.getClass();
                ArrayList ids = (ArrayList)this.second;
                // An empty id list runs no statement at all, so no DELETE with an empty IN list is
                // ever issued.
                if(ids.iterator().hasNext()) {
                    String s = Dispatcher.placeholdersFor(ids);
                    dispatcher.database().compileStatement("DELETE FROM events WHERE _id in " + s).execute();
                }
                return null;
            }
            default: {
                // Each value is an Integer widened to long and each key a String passed last, so
                // an entry k to 3 becomes dispatchEvent(3L, INVALID_PAYLOD, k); this branch uses
                // pendingKeep as the dispatcher, while tag 26 uses keepTimestamp.
                for(Object entry: ((HashMap)this.second).entrySet()) {
                    ((Dispatcher)((ConsentController)this.first).pendingKeep).dispatchEvent(((long)(((int)(((Integer)((Map.Entry)entry).getValue()))))), DropReason.INVALID_PAYLOD, ((String)((Map.Entry)entry).getKey()));
                }
                return null;
            }
        }
    }

    /**
     * Forwards a downstream format change, taking the window index and media period from the
     * EventDispatcher in first and the load data from second.
     */
    @Override
    public final void accept(Object listener) {
        ((MediaLoadListener)listener).onDownstreamFormatChanged(((EventDispatcher)this.first).windowIndex, ((EventDispatcher)this.first).mediaPeriod, ((MediaLoadData)this.second));
    }

    /**
     * Sets the reward flag before logging and calling onRewarded, so code reading the flag during
     * or after the callback sees true.
     */
    @Override  // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardFlag)this.first).value = true;
        BaseAdActivityHost host = (BaseAdActivityHost)this.second;
        // Logs an earned result with a null cause against the host's activity and placement.
        MediaTimelineUtils.logEvent(host.activity, host.placement, new Pair2("result", "earned"), new Pair2("cause", null));
        host.listener.onRewarded();
    }

    /**
     * Tags 7 to 13 each call one SessionVisitor method with the Session in first and second cast
     * to the matching info type; any other tag treats target as a RenderSink and first as a
     * PipelineHolder.
     */
    @Override
    public final void apply(Object target) {
        switch(this.tag) {
            case 7: {
                ((SessionVisitor)target).visitTrackInfo(((Session)this.first), ((TrackInfo)this.second));
                return;
            }
            case 8: {
                ((SessionVisitor)target).visitMetadata(((Session)this.first), ((MetadataInfo)this.second));
                return;
            }
            case 9: {
                Session session = (Session)this.first;
                LayoutInfo layoutInfo = (LayoutInfo)this.second;
                ((SessionVisitor)target).visitLayout(session, layoutInfo);
                return;
            }
            case 10: {
                ((SessionVisitor)target).visitStyle(((Session)this.first), ((StyleInfo)this.second));
                return;
            }
            case 11: {
                ((SessionVisitor)target).visitVideoTrack(((Session)this.first), ((VideoTrackInfo)this.second));
                return;
            }
            case 12: {
                ScaledSize scaledSize = (ScaledSize)this.second;
                ((SessionVisitor)target).visitScaledSize(((Session)this.first), scaledSize);
                int value = scaledSize.value;
                return;
            }
            case 13: {
                ((SessionVisitor)target).visitObject(((Session)this.first), this.second);
                return;
            }
            // Runs for every tag outside 7 to 13, so a wrong tag used with Session operands fails
            // on the PipelineHolder cast.
            default: {
                PipelineHolder holder = (PipelineHolder)this.first;
                FrameData frameData = (FrameData)this.second;
                ((RenderSink)target).render(((EditingPipeline)holder.pipeline).renderer, frameData);
            }
        }
    }

    /**
     * Wraps the call and the config of the params in first into a SettingsHolder, then passes it
     * to the visitor with the TransformTarget in second.
     */
    @Override
    public final void attach(Object target, ComposableCall call) {
        AudioTransformerParams params = (AudioTransformerParams)this.first;
        ((SessionVisitor)target).visitSettings(((TransformTarget)this.second), new SettingsHolder(call, params.config));
    }

    /**
     * Decides whether the request in second needs a full reload or can load at a computed offset,
     * and returns the resulting pending task.
     */
    @Override
    public final PendingTask call() {
        DateLabelFormatter formatter = (DateLabelFormatter)this.first;
        SampleDataBuffer info = (SampleDataBuffer)this.second;
        long offset = info.offset;
        boolean periodChanged = false;
        PlayerCore player = (PlayerCore)formatter.handler;
        TimelineSnapshot timeline = player == null ? null : player.getTimeline();
        // windowChanged is true when there is no player, or when the format differs from the uid
        // of the current window; an empty timeline compares against null.
        boolean windowChanged = player == null || !((ResultRequest)info.format).equals((timeline.isEmpty() ? null : timeline.getWindow(player.getCurrentWindowIndex(), ((TimelineWindow)player.window), 0L).uid));
        if(player == null) {
            periodChanged = true;
        }
        else {
            player.prepare();
            // The period id is compared by reference, so an equal but distinct PeriodId object
            // still counts as a change.
            if(player.playbackInfo.adGroup != null || ((PeriodId)info.periodId) != ((PeriodId)formatter.currentPeriodId)) {
                periodChanged = true;
            }
        }
        boolean reload = periodChanged || windowChanged;
        // offsetUnset records whether the caller passed 0x8000000000000001L, and is taken before
        // offset is rewritten below.
        boolean offsetUnset = offset == 0x8000000000000001L;
        // On reload the load restarts at offset 0, and the chained LoadCallback runs through a
        // HandlerExecutor on callbackHandler with the original info and the offsetUnset flag.
        if(reload) {
            SampleDataBuffer resetInfo = info.withOffset(0L);
            return TaskChains.chain(RangeUtils.wrap(new LoadAction(formatter, resetInfo, periodChanged, true)), new LoadCallback(formatter, offsetUnset, info), new HandlerExecutor(((Handler)formatter.callbackHandler), (byte)0));
        }
        PlayerCore currentPlayer = (PlayerCore)formatter.handler;
        currentPlayer.getClass();
        // Without a reload, the current player's video tracks are validated before loading.
        DateLabelFormatter.validateVideoTracks(currentPlayer.getPeriodInfo());
        // Falls back first to formatter.timestampMs and then to 0. For example, offset
        // 0x8000000000000001L with timestampMs 5000 loads at 5000; if timestampMs also equals that
        // value, it loads at 0.
        if(offsetUnset) {
            offset = formatter.timestampMs;
            if(offset == 0x8000000000000001L) {
                offset = 0L;
            }
        }
        SampleDataBuffer offsetInfo = info.withOffset(offset);
        // Both flags are false on this path, since reaching it requires periodChanged and
        // windowChanged to be false.
        return RangeUtils.wrap(new LoadAction(formatter, offsetInfo, periodChanged, reload));
    }

    /**
     * Tag 3 applies the task to the layer state with offset 0 and the map in second; tag 4 records
     * a fetch outcome; any other tag handles a connection to the real-time backend.
     */
    @Override
    public final Object then(TrackFormat task) {
        switch(this.tag) {
            case 3: {
                return ((LayerState)this.first).applyTask(task, 0L, ((HashMap)this.second));
            }
            case 4: {
                LayerState layerState = (LayerState)this.first;
                Date date = (Date)this.second;
                // Success stores status -1 and the time from second; a ThrottledException stores 2
                // and any other exception 1; a failed task with no exception writes nothing. Every
                // write holds the store's lock.
                if(task.isSuccessful()) {
                    ConfigStore configStore = (ConfigStore)layerState.store;
                    synchronized(configStore.lock) {
                        configStore.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                }
                else {
                    Exception exception = task.getException();
                    if(exception != null) {
                        if(exception instanceof ThrottledException) {
                            ConfigStore configStore = (ConfigStore)layerState.store;
                            synchronized(configStore.lock) {
                                configStore.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        }
                        else {
                            ConfigStore configStore = (ConfigStore)layerState.store;
                            synchronized(configStore.lock) {
                                configStore.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The task is returned unchanged, so later steps in the chain see the same
                // outcome.
                return task;
            }
            default: {
                TaskState fetchState = (TaskState)this.first;
                TrackFormat connectionTask = (TrackFormat)this.second;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer responseCode = null;
                try {
                    // A failed connection task is rethrown as IOException, so the catch below
                    // handles it like a network error.
                    if(!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    fetchState.connection = (HttpURLConnection)connectionTask.getResult();
                    inputStream = fetchState.connection.getInputStream();
                    errorStream = fetchState.connection.getErrorStream();
                    responseCode = fetchState.connection.getResponseCode();
                    // Only status 200 opens the stream: state becomes 8 under the object's
                    // monitor, the listener gets an initial update, and the request from
                    // openRequest is started. Any other code goes straight to the finally block.
                    if(((int)responseCode) == 200) {
                        synchronized(fetchState) {
                            fetchState.state = 8;
                        }
                        fetchState.listener.onUpdate(0, ConfigStore.INITIAL);
                        fetchState.pending = fetchState.openRequest(fetchState.connection);
                        fetchState.pending.start();
                    }
                }
                catch(IOException exception) {
                    // With the realtime flag set, a connection error moves state to 8; otherwise
                    // the error is only logged, and what follows is decided in the finally block.
                    if(fetchState.realtime) {
                        synchronized(fetchState) {
                            fetchState.state = 8;
                        }
                    }
                    else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception);
                    }
                }
                finally {
                    // Streams are closed and listening is cleared on every path, including errors.
                    fetchState.closeQuietly(inputStream, errorStream);
                    synchronized(fetchState) {
                        fetchState.listening = false;
                    }
                    // Without the realtime flag, a missing or retryable response code stores the
                    // current time as the last fetch time and resets. A missing code or status 200
                    // only resets. Any other code builds an error message, reads the error body
                    // instead for 403, and calls handleError.
                    if(!fetchState.realtime && (responseCode == null || TaskState.isRetryable(responseCode))) {
                        fetchState.setLastFetchTime(new Date(System.currentTimeMillis()));
                        fetchState.resetState();
                    }
                    else if(responseCode == null || ((int)responseCode) == 200) {
                        fetchState.resetState();
                    }
                    else {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        if(((int)responseCode) == 403) {
                            message = TaskState.readErrorBody(fetchState.connection.getErrorStream());
                        }
                        new HttpException(((int)responseCode), 0, message);
                        fetchState.handleError();
                    }
                }
                // Cleared after the finally block so no old connection or request stays on the
                // shared state; the returned task is already complete with null.
                fetchState.connection = null;
                fetchState.pending = null;
                return TaskUtils.forResult(null);
            }
        }
    }

    /**
     * Once the gate is open this returns true without touching the timer. The assignment below
     * runs only while the gate is closed, so this method never closes it again.
     */
    @Override
    public final boolean isReady() {
        TimeGate gate = (TimeGate)this.first;
        Timer timer = (Timer)this.second;
        boolean open = gate.open;
        if(!open) {
            // Refreshes the gate and advances the timer from gate.base before testing, so the test
            // uses the updated elapsed value.
            gate.refresh();
            long elapsed = timer.elapsed;
            timer.elapsed = Timer.advance(gate.base, elapsed);
            long deadline = gate.deadline;
            long advanced = timer.elapsed;
            // Opens when the deadline has not expired against timeoutMs plus the newly advanced
            // elapsed time.
            gate.open = !gate.expired(deadline, timer.timeoutMs + advanced);
            return gate.open;
        }
        return open;
    }

    /**
     * Delivers the event to first and then to second; an exception from first stops second from
     * receiving it.
     */
    @Override
    public final void onEvent(ChangeEvent changeEvent) {
        ((Receiver)this.first).onEvent(changeEvent);
        ((Receiver)this.second).onEvent(changeEvent);
    }

    /**
     * Only ACCEPTED and UNKNOWN go on to export. REJECTED clears exportStarted on the activity
     * from factory and shows a long toast; any other status returns without doing anything.
     */
    @Override
    public final void onExportStatus(ExportStatus status) {
        EditActivity activity = (EditActivity)this.first;
        Intent intent = (Intent)this.second;
        if(status != ExportStatus.ACCEPTED && status != ExportStatus.UNKNOWN) {
            if(status == ExportStatus.REJECTED) {
                EditActivity previous = (EditActivity)activity.factory.get();
                if(previous != null) {
                    previous.exportStarted = false;
                }
                Toast.makeText(((Context)activity), R.string.export_busy_message, 1).show();
            }
            return;
        }
        // factory may hold no activity, so every use of previous is null-checked, and this
        // activity starts the intent when it is absent.
        EditActivity previous = (EditActivity)activity.factory.get();
        if(previous != null) {
            previous.exportStarted = true;
        }
        // Work is dispatched only when a clip mode is pending and the intent carries a workerId;
        // the retry source, one-off grant flag (default false) and shared-from extras are passed
        // along.
        ClipMode clipMode = (ClipMode)activity.getEditorViewModel().pendingEvents.value.getValue();
        if(clipMode != null) {
            String workerId = intent.getStringExtra("workerId");
            if(workerId != null) {
                ObjectUtils.dispatchWork(((Context)activity), workerId, clipMode, intent.getStringExtra("com.torvino.VidTrim.extra.RETRY_SOURCE"), intent.getBooleanExtra("com.torvino.VidTrim.extra.ONE_OFF_GRANT", false), intent.getStringExtra("com.torvino.VidTrim.extra.SHARED_FROM"));
            }
        }
        EditorViewModel viewModel = activity.getEditorViewModel();
        EditSnapshot content = viewModel.clipList;
        ProjectDraft draft = null;
        // A draft is built only for content with a state name, auto-save off, projectId 0 and
        // canKeep true. It stores the current time, the state name, the reference timestamp and
        // the edit state as JSON.
        if(content != null) {
            String stateName = viewModel.currentStateName;
            if(stateName != null && !viewModel.autoSaveOn && viewModel.projectId == 0L && viewModel.canKeep(content)) {
                String reference = viewModel.referenceTimestamp;
                String json = ProjectJson.toJson(MediaMetadataReader.read(((EditState)viewModel.editState.getValue())), new ExportActionHandler(1, viewModel, EditorViewModel.class, "reference", "reference(Ljava/lang/String;)Ljava/lang/String;", 0, (byte)0));
                draft = new ProjectDraft(System.currentTimeMillis(), stateName, reference, json);
            }
        }
        // The draft save is launched in the repository's scope only when the intent also carries a
        // workerId.
        if(draft != null) {
            Context context = activity.getApplicationContext();
            String workerId = intent.getStringExtra("workerId");
            if(workerId != null) {
                BillingScope scope = ProjectRepository.uriHelper.getInstance(context).scope;
                SaveForLaterProjectParams dispatcher = DispatcherHolder.dispatcher;
                CoroutineLauncher.launch(scope, CoroutineContext.EMPTY, null, new SuspendMediaTask(context, workerId, draft, null, (byte)1), 2);
            }
        }
        EditorViewModel stepModel = activity.getEditorViewModel();
        EditSnapshot stepContent = stepModel.clipList;
        // Stores the current snapshot id as the saved step in both the field and the bundle,
        // records the save time, and schedules a save with no delay.
        if(stepContent != null) {
            stepModel.savedStep = stepContent.snapshot().id;
            stepModel.bundle.putString("savedStep", stepContent.snapshot().id);
            stepModel.refreshSheetState(new OpTransform((byte)15));
            stepModel.duration = System.currentTimeMillis();
            stepModel.activeSaves.add(stepContent.snapshot().id);
            stepModel.scheduleSave(0L);
        }
        (previous != null ? previous : activity).startActivity(intent);
        // previous is finished only after the intent has been started from it.
        if(previous != null) {
            previous.finish();
        }
    }

    /**
     * Returns Unit at once while the CancelTask runs on the executor in first. A listener on the
     * request's signal sets the shared cancelled flag, so a cancel can reach the running task;
     * with no signal, nothing here ever sets the flag.
     */
    @Override
    public final Object register(CancelRequest request) {
        Executor executor = (Executor)this.first;
        CancelCheck check = (CancelCheck)this.second;
        AtomicBoolean cancelled = new AtomicBoolean(false);
        CancelListener listener = new CancelListener(cancelled, (byte)1);
        CancelSignal signal = request.signal;
        if(signal != null) {
            signal.addListener(listener, DirectExecutor.INSTANCE);
        }
        executor.execute(new CancelTask(cancelled, request, check, (byte)1));
        return Unit.INSTANCE;
    }

    /**
     * If the activity is already destroyed, clears AdHolder.current and stops. If consent already
     * allows ads, reports success at once with null.
     */
    @Override
    public final void requestConsentForm() {
        Activity activity = (BaseAdActivity)this.first;
        AdLoadCallback loadCallback = (AdLoadCallback)this.second;
        if(activity.isDestroyed()) {
            AdHolder.current = null;
            return;
        }
        FormCallback formCallback = new FormCallback(loadCallback, (byte)0);
        ConsentController consentController = ConsentController.getInstance(activity);
        if(((ConsentInfo)((Provider)consentController.backgroundState).get()).canRequestAds()) {
            formCallback.onResult(null);
            return;
        }
        ((Queue)((AdStats)((Provider)consentController.keepSheetState).get()).timestamps.get()).add(System.currentTimeMillis());
        FormLoader formLoader = (FormLoader)((Provider)consentController.keepSheetFlow).get();
        // Must run on the main thread; this is checked both before building the request and before
        // reading the cached form.
        ThreadCheck.assertMain();
        FormRequest formRequest = new FormRequest(activity, false, formCallback, (byte)16);
        FailureHandler failureHandler = new FailureHandler(formCallback, (byte)29);
        formLoader.getClass();
        ThreadCheck.assertMain();
        ConsentForm consentForm = (ConsentForm)formLoader.cache.get();
        // Without a cached form, the failure handler gets error code 3 and nothing is submitted.
        if(consentForm == null) {
            failureHandler.fail(new FormError(3, "No available form can be built.").toException());
            return;
        }
        ConsentController formController = (ConsentController)((FormProvider)formLoader.formProvider.get()).controller;
        Provider provider = Provider.of(new ProviderFactory(((ApplicationHolder)formController.preferences), (byte)0));
        ApplicationHolder formHolder = new ApplicationHolder(consentForm);
        Builder builder = new Builder((byte)27, false);
        DependencyGraph graph = new DependencyGraph(((ApplicationHolder)formController.preferences), provider, ((Provider)formController.formFlow), ((ConfigProvider)formController.pendingKeep), builder, ((Provider)formController.keepTimestamp));
        ProviderChain chain = new ProviderChain(provider, graph, (byte)18);
        Provider formProvider = Provider.of(new ProviderFactory2(((ApplicationHolder)formController.preferences), ((Provider)formController.pendingKeepState), provider, ((Provider)formController.keepTimestamp), formHolder, chain, ((Provider)formController.keepSheetState)));
        // The submitter is built from the new provider only while builder.value is null; otherwise
        // a failure is logged and nothing is submitted.
        if(builder.value != null) {
            Logger2.logFailure();
        }
        else {
            builder.value = formProvider;
            FormSubmitter submitter = (FormSubmitter)builder.get();
            submitter.submitted = true;
            submitter.submit(formRequest, failureHandler);
        }
    }

    /**
     * Uses the factory in second when the window's offsetUs equals 0x8000000000000001L, and first
     * otherwise. A null window yields -9223372036854775807L, which is the same value, so it also
     * selects second.
     */
    @Override
    public final SourceHandle createSource(SourceRequest sourceRequest, Looper looper, SourceListener sourceListener, SourceCallback sourceCallback) {
        // A null request throws NullPointerException, and the getClass calls make a null looper or
        // callback fail the same way, before any factory is used.
        if(sourceRequest == null) {
            throw null;
        }
        looper.getClass();
        sourceCallback.getClass();
        PlaybackWindow window = sourceRequest.windowInfo.window;
        return ((window == null ? -9223372036854775807L : window.offsetUs) == 0x8000000000000001L ? ((SourceFactory)this.second) : ((SourceFactory)this.first)).createSource(sourceRequest, looper, sourceListener, sourceCallback);
    }

    /**
     * Returns 0 when the codec matches the name in first and the request in second, and 0x7FFFFFFF
     * (Integer.MAX_VALUE) otherwise, so every match scores below every non-match.
     */
    @Override
    public final int score(MediaCodecInfo mediaCodecInfo) {
        return CodecMatcher.matches(mediaCodecInfo, ((String)this.first), ((AdRequest3)this.second)) ? 0 : 0x7FFFFFFF;
    }

    /**
     * Tag 1 builds the component through its factory inside a trace section named by first. Any
     * other tag builds a VersionEntry with that name and a value chosen by the extractor's own
     * tag.
     */
    @Override
    public final Object create(DependencyGraph graph) {
        String name = (String)this.first;
        switch(this.tag) {
            case 1: {
                ComponentEntry entry = (ComponentEntry)this.second;
                try {
                    Trace.beginSection(name);
                    return entry.factory.create(graph);
                }
                finally {
                    // Ends the section even when the factory throws, keeping begin and end paired
                    // on this thread.
                    Trace.endSection();
                }
            }
            default: {
                VersionExtractor extractor = (VersionExtractor)this.second;
                Context context = (Context)graph.get(Context.class);
                String version = "";
                // 26 gives targetSdkVersion and 27 gives minSdkVersion as decimal strings, for
                // example "34"; a null ApplicationInfo leaves version empty.
                switch(extractor.tag) {
                    case 26: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if(applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 27: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if(applicationInfo != null) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 28: {
                        // Device form factor
                        if(context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if(context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if(context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        // The embedded feature is only queried on API 26 and later; a device
                        // matching none of the four features keeps an empty value.
                        if(Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    }
                    default: {
                        // A null installer name leaves version empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if(installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                return new VersionEntry(name, version);
            }
        }
    }

    /**
     * Ignores its Void input. Stores a completed task holding second in the persister's state
     * under the persister's monitor, then returns a separate completed task with the same
     * snapshot.
     */
    @Override
    public final TrackFormat transform(Object value) {
        Void unused = (Void)value;
        SessionSnapshot snapshot = (SessionSnapshot)this.second;
        synchronized(((TrackPersister)this.first)) {
            ((TrackPersister)this.first).state = TaskUtils.forResult(snapshot);
        }
        return TaskUtils.forResult(snapshot);
    }

    /**
     * Resolves the settings in second against the Sync's current value with 0, and stores the
     * result in pendingState.
     */
    @Override
    public final void run() {
        ((Sync)this.first).pendingState.set(((Sync)this.first).resolve(((SettingsHolder)this.second), ((Sync)this.first).current, 0));
    }
}
