/*
 * Packs thirty small coroutine bodies into one class, and the final label byte, fixed at
 * construction, chooses which body invokeSuspend runs. Each instance carries two inputs: captured,
 * which is set once, and receiver, which is either set once too or supplied on each call. A call
 * goes through combine. combine asks create for a fresh copy bound to the given continuation,
 * passing the call-time argument that some labels adopt as their receiver, and then runs that
 * copy's invokeSuspend at once with Unit.INSTANCE. The bodies cover URI permission checks, media
 * metadata reads, job and lifecycle handling, thumbnail file cleanup, preferences lookups and
 * builder edits of message maps.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoDetails;
import com.torvino.VidTrim.VideoTrimmer;
import com.torvino.media.Media3EditingWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class CoroutineTask extends SuspendLambda2 implements BinaryFunction {
    /**
     * Selects the body in invokeSuspend, create and combine; create passes the same value on,
     * except that labels above 28 become 29.
     */
    public final byte label;
    /**
     * Not final because create assigns the call-time argument here after construction for labels
     * 3, 4, 8, 9, 11, 12, 17, 19, 20, 28 and 29; for the other labels it keeps the value passed to
     * the constructor.
     */
    public Object receiver;
    /**
     * Set once by every constructor; its expected type depends on label, e.g. a Context for labels
     * 0, 5, 10 and 22, and a Set for 15 and 20.
     */
    public final Object captured;

    /**
     * Runs the body chosen by label; obj is the resume value, and each branch hands it to
     * ResultHolder3.checkFailure before it uses receiver and captured. The return type varies by
     * label: a boxed Boolean, a String, Unit.INSTANCE, null or another object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultHolder3.checkFailure(obj);
                ArrayList uriStrings = (ArrayList) receiver;
                Context context = (Context) captured;
                // An empty list counts as readable, so true is returned without touching the
                // context.
                if (uriStrings.isEmpty()) {
                    return true;
                }
                // Stops at the first URI whose read check is not granted; e.g. with three URIs
                // where the second fails, false is returned and the third is never checked.
                for (Object file : uriStrings) {
                    if (!LockHolder.checkReadable(context, Uri.parse((String) file)).granted) {
                        return false;
                    }
                }
                return true;
            case 1:
                ResultHolder3.checkFailure(obj);
                // The same time value is stored in the holder's state, wrapped in a ValueBox, and
                // also returned, so the caller and later readers of the holder see one value.
                Object nowValue = ((TimeSupplier) receiver).getNowMillis();
                ((EditBoxHolder) captured).state = new ValueBox(nowValue);
                return nowValue;
            case 2:
                ResultHolder3.checkFailure(obj);
                ResultSink projectDestinationOutputStream = (ResultSink) receiver;
                Object sinkValue = captured;
                // captured goes through the same checkFailure step as obj before the sink receives
                // it.
                ResultHolder3.checkFailure(sinkValue);
                projectDestinationOutputStream.accept(sinkValue);
                return Unit.INSTANCE;
            case 3:
                CoroutineScope launchScope = (CoroutineScope) receiver;
                ResultHolder3.checkFailure(obj);
                JobHolder jobHolder = (JobHolder) captured;
                AtomicReference pendingJob = jobHolder.pendingJob;
                // Takes the pending job out of the slot, leaving null, and hands it to the new
                // coroutine as its first argument.
                Job job = (Job) pendingJob.getAndSet(null);
                EditAction launchedJob = ClampMath.launch$default(launchScope, null, null, new CoroutineStateMachine(job, jobHolder, null, (byte) 2), 3);
                boolean installed = true;
                // Publishes the launched job only while the slot is empty; if another job has been
                // stored meanwhile, the loop stops and false is returned, and true means the
                // launched job is now the pending one.
                while (!pendingJob.compareAndSet(null, launchedJob)) {
                    if (pendingJob.get() != null) {
                        installed = false;
                        break;
                    }
                }
                return installed;
            case 4:
                Snapshot snapshot = (Snapshot) receiver;
                ResultHolder3.checkFailure(obj);
                // Any snapshot that is not a StoreSnapshot yields false.
                if (!(snapshot instanceof StoreSnapshot)) {
                    return false;
                }
                StoreSnapshot snapcaptured = (StoreSnapshot) captured;
                // True only when the snapshot's version is not newer than the captured one; e.g. 5
                // against a captured 5 gives true, and 6 against 5 gives false.
                if (((StoreSnapshot) snapshot).version > snapcaptured.version) {
                    return false;
                }
                return true;
            case 5:
                ResultHolder3.checkFailure(obj);
                SourceHolder outlineState = (SourceHolder) receiver;
                Context dataContext = (Context) captured;
                // Only the first source file is examined.
                String projectDelay = (String) ArrayUtils2.firstItem(outlineState.sourceFiles);
                MediaMetadata metadata = StringParser.startsWith(projectDelay, "content://") ? MetadataReader.loadMetadata$default(dataContext, Uri.parse(projectDelay), null, null, 12) : MetadataReader.loadMetadata$default(dataContext, null, projectDelay, null, 8);
                String triggerCooldownDelay = MetadataReader.readMetadata(dataContext, metadata).title;
                // null is returned unless both the title and the duration are present.
                if (triggerCooldownDelay != null) {
                    Long duration = metadata.duration;
                    if (duration != null) {
                        // The duration is narrowed to int before formatting, and
                        // StringUtils.trimChar strips '.' from the formatted text before it fills
                        // the message's second placeholder.
                        return dataContext.getString(R.string.delete_video_message, triggerCooldownDelay, StringUtils.trimChar(PolicyKind.formatElapsedTime((int) ((long) duration)), '.'));
                    }
                }
                return null;
            case 6:
                ResultHolder3.checkFailure(obj);
                // Looks up file info for the captured URI string through the receiver
                // ContentResolver.
                FileInfo BubbleEditorWorld = ContextUtils.queryFileInfo((ContentResolver) receiver, Uri.parse((String) captured), null);
                String trackedWorld = null;
                if (BubbleEditorWorld != null) {
                    String fileName = BubbleEditorWorld.name;
                    if (fileName != null) {
                        trackedWorld = StringUtils.normalize(fileName);
                    }
                }
                // Missing info, a missing name or a null normalized name all give an empty string,
                // so this body never returns null.
                return trackedWorld == null ? "" : trackedWorld;
            case 7:
                ResultHolder3.checkFailure(obj);
                // The thumbnail loader's result is returned unchanged.
                return BitmapUtils.loadThumbnail((Application) receiver, (Uri) captured);
            case 8:
                ResultHolder3.checkFailure(obj);
                // The scope's context is read first because the blocker below must be attached to
                // that context's job.
                CoroutineContext damageRegionChange = ((CoroutineScope) receiver).getCoroutineContext();
                EditorState worldToVisualBlocker = (EditorState) captured;
                try {
                    // the blocking section may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The Blocker is attached to the scope's job so that parent cancellation can
                    // reach the blocking section; its job field keeps the handle that attach
                    // returns.
                    Blocker editHistory = new Blocker();
                    Job selectionEditHistory = ContextUtils.getJob(damageRegionChange);
                    editHistory.job = ContextUtils.attach(selectionEditHistory, true, editHistory);
                    long value = Blocker.STATE_OFFSET;
                    int previewManager;
                    // State 0 leaves the loop once a compare-and-swap confirms that it is still 0,
                    // and states 2 and 3 break out directly, so in all three cases the body runs;
                    // any other state goes to Blocker.throwState.
                    do {
                        previewManager = UnsafeAccess.unsafe.getIntVolatile(editHistory, value);
                        if (previewManager == 0) {
                            continue;
                        }
                        if (previewManager == 2 || previewManager == 3) {
                            break;
                        }
                        Blocker.throwState(previewManager);
                        throw null;
                    } while (!UnsafeAccess.unsafe.compareAndSwapInt(editHistory, value, previewManager, 0));
                    // release sits in finally, so it is called even when run throws.
                    try {
                        worldToVisualBlocker.run();
                    } finally {
                        editHistory.release();
                    }
                    return Unit.INSTANCE;
                } catch (InterruptedException projectCleaner) {
                    // The interruption becomes a CancellationException whose cause is the
                    // InterruptedException, so callers see cancellation instead of a checked
                    // exception.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(projectCleaner);
                }
            case 9:
                ResultHolder3.checkFailure(obj);
                Closer closer = (Closer) captured;
                // Any Throwable from closing is swallowed, so this body ends with Unit even when
                // close fails.
                try {
                    Closer.close(closer);
                } catch (Throwable throwable) {
                }
                return Unit.INSTANCE;
            case 10:
                ResultHolder3.checkFailure(obj);
                Context context2 = (Context) captured;
                ChooserVideo video = (ChooserVideo) receiver;
                Uri contentUri = Uri.parse(video.path);
                // video.path is parsed as a Uri, and only the granted flag of the read check is
                // returned.
                return LockHolder.checkReadable(context2, contentUri).granted;
            case 11:
                ResultHolder3.checkFailure(obj);
                CoroutineScope autoEditPreviewComposable = (CoroutineScope) receiver;
                LifecycleObserverImpl autoEditPreviewController = (LifecycleObserverImpl) captured;
                // A lifecycle at or above INITIALIZED gets the controller as an observer; below
                // that, the scope's job is cancelled with a null cause instead.
                if (autoEditPreviewController.lifecycle.currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    autoEditPreviewController.lifecycle.addObserver(autoEditPreviewController);
                } else {
                    ContextUtils.cancelJob(autoEditPreviewComposable.getCoroutineContext(), null);
                }
                return Unit.INSTANCE;
            case 12:
                ResultHolder3.checkFailure(obj);
                throw null;
            case 13:
                ResultHolder3.checkFailure(obj);
                CompositionVideoView compositionSignature = (CompositionVideoView) receiver;
                Context snapshotInfo = compositionSignature.getContext();
                String defaultMediaSizePx = (String) captured;
                // A new retriever is made for each call and released in finally, on success and on
                // failure alike.
                MediaMetadataRetriever voronoiComposition = new MediaMetadataRetriever();
                MediaInfo sourceSaturation;
                try {
                    Preconditions.setDataSourceSafe(voronoiComposition, snapshotInfo, defaultMediaSizePx);
                    String durationText = voronoiComposition.extractMetadata(9);
                    Integer durationValue = durationText != null ? StringParser.toIntOrNull(durationText) : null;
                    // Each metadata text that is missing or not a valid int becomes 0; e.g. a
                    // width text of "abc" yields width 0.
                    int durationMs = durationValue != null ? durationValue : 0;
                    String widthText = voronoiComposition.extractMetadata(18);
                    Integer widthValue = widthText != null ? StringParser.toIntOrNull(widthText) : null;
                    int width = widthValue != null ? widthValue : 0;
                    String heightText = voronoiComposition.extractMetadata(19);
                    Integer heightValue = heightText != null ? StringParser.toIntOrNull(heightText) : null;
                    int height = heightValue != null ? heightValue : 0;
                    // Rotation follows the same rule and defaults to 0 when absent or unparsable.
                    int rotation = 0;
                    String rotationText = voronoiComposition.extractMetadata(24);
                    if (rotationText != null) {
                        Integer rotationValue = StringParser.toIntOrNull(rotationText);
                        if (rotationValue != null) {
                            rotation = rotationValue;
                        }
                    }
                    sourceSaturation = new MediaInfo(durationMs, width, height, new MetadataSource(compositionSignature, (byte) 4), rotation);
                } catch (Exception exception) {
                    // Any exception while setting the source or reading values gives null instead
                    // of a partial MediaInfo; the finally block still releases the retriever.
                    return null;
                } finally {
                    voronoiComposition.release();
                }
                return sourceSaturation;
            case 14:
                AdErrorCode progressReporterInfo = (AdErrorCode) captured;
                ResultHolder3.checkFailure(obj);
                // stateHolder may be null, in which case no status is filled and only the code is
                // returned.
                Transformer worldIsometricRadius = ((Media3EditingWorker) receiver).stateHolder;
                if (worldIsometricRadius != null) {
                    // A call from a thread whose Looper differs from the transformer's is logged
                    // as a warning and returns null before the session is touched.
                    if (Looper.myLooper() != worldIsometricRadius.looper) {
                        Logger2.logWarning("Transformer is accessed on the wrong thread.");
                        return null;
                    }
                    SessionManager progressReporterInfo1 = worldIsometricRadius.session;
                    if (progressReporterInfo1 != null) {
                        progressReporterInfo1.fillStatus(progressReporterInfo);
                    }
                }
                // The code is read only after any fillStatus call has run on the same object.
                return Integer.valueOf(progressReporterInfo.code);
            case 15:
                ResultHolder3.checkFailure(obj);
                Context context3 = ((ProjectRepository) receiver).context;
                // File.listFiles returns null when the directory is missing or cannot be read, so
                // this body ends with null rather than Unit.
                File[] atlasColorator = new File(context3.getFilesDir(), "project-thumbnails").listFiles();
                if (atlasColorator == null) {
                    return null;
                }
                Set<Long> projectRepository$cleanupOrphan = (Set<Long>) captured;
                for (File tileFile : atlasColorator) {
                    // Names are read as <id>.jpg; e.g. 42.jpg gives id 42 and is deleted unless 42
                    // is in the captured set, while names that do not parse as base-10 longs are
                    // left alone.
                    Long tileId = StringParser.toLongOrNull(10, StringUtils.removeSuffix(tileFile.getName(), ".jpg"));
                    if (tileId != null && !projectRepository$cleanupOrphan.contains(tileId)) {
                        tileFile.delete();
                    }
                }
                return Unit.INSTANCE;
            case 16:
                ResultHolder3.checkFailure(obj);
                ValueState autoSaveThumbnailController = (ValueState) captured;
                // A refresh is requested only when the entitlement state is EARNED; any other
                // state does nothing.
                if (((EntitlementState) autoSaveThumbnailController.getValue()) == EntitlementState.EARNED) {
                    ((PurchaseManager) receiver).refresh(true, false);
                }
                return Unit.INSTANCE;
            case 17:
                ResultHolder3.checkFailure(obj);
                // The element found under the dispatcher key in the caller's context must be a
                // CoroutineDispatcherHolder, or the cast fails.
                ContextElement timelineControllerState = ((CoroutineScope) receiver).getCoroutineContext().get(PreviewBuilder.DISPATCHER_KEY);
                CoroutineDispatcherHolder previewCharacteristics = (CoroutineDispatcherHolder) timelineControllerState;
                BooleanOption editBoxHolder = Preconditions.newOption();
                // The captured function is started undispatched, with the option that the loop
                // below waits on passed into the job.
                ClampMath.start(DispatcherConstants.DEFAULT, previewCharacteristics, CoroutineStart.UNDISPATCHED, new TrimmerJob2(editBoxHolder, (BinaryFunction) captured, null, (byte) 10));
                // A normal awaitValue returns from the body directly, so the loop repeats only
                // after an interruption; if the option is already done, the loop is skipped and
                // its value is read below.
                while (!editBoxHolder.isDone()) {
                    try {
                        // the blocking wait may throw InterruptedException without declaring it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        return DividerComposable.awaitValue(previewCharacteristics, new DeferredAwait(editBoxHolder, null, (byte) 1));
                    } catch (InterruptedException exception) {
                        // interrupted: wait again until the value is available
                    }
                }
                return editBoxHolder.awaitValue();
            case 18:
                ResultHolder3.checkFailure(obj);
                // receiver only gates the update: a non-null PendingFlag resets the captured state
                // to false, and null leaves it unchanged.
                if ((PendingFlag) receiver != null) {
                    ((ValueState) captured).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 19:
                CoroutineScope zoomScope = (CoroutineScope) receiver;
                ResultHolder3.checkFailure(obj);
                ZoomPanController zoomController = (ZoomPanController) captured;
                // Both locals refer to the same flags object; each check that passes launches its
                // own ZoomAnimation with a distinct mode byte, so several can start together, e.g.
                // reset and recenter both true launch modes 0 and 2.
                ZoomFlags zoomRequested = zoomController.flags;
                ZoomFlags flags = zoomController.flags;
                if (zoomRequested.needsZoomReset()) {
                    ClampMath.launch$default(zoomScope, null, null, new ZoomAnimation(zoomController, null, (byte) 0), 3);
                }
                if (flags.needsPanUpdate()) {
                    ClampMath.launch$default(zoomScope, null, null, new ZoomAnimation(zoomController, null, (byte) 1), 3);
                }
                if (flags.needsRecenter()) {
                    ClampMath.launch$default(zoomScope, null, null, new ZoomAnimation(zoomController, null, (byte) 2), 3);
                }
                if ((Boolean) ((ValueState) flags.flag).getValue()) {
                    ClampMath.launch$default(zoomScope, null, null, new ZoomAnimation(zoomController, null, (byte) 3), 3);
                }
                return Unit.INSTANCE;
            case 20:
                MapState forEachMapState = (MapState) receiver;
                ResultHolder3.checkFailure(obj);
                // The names of the map's keys are collected into a list presized from the key set.
                Iterable naturalColorator = (Iterable) forEachMapState.getMap().keySet();
                Collection forEachNaturalColorator = new ArrayList(CollectionUtils.capacityFor(naturalColorator, 10));
                Iterator winningColorator = naturalColorator.iterator();
                while (winningColorator.hasNext()) {
                    NamedItem namedItem = (NamedItem) winningColorator.next();
                    forEachNaturalColorator.add(namedItem.name);
                }
                Set<String> winningColorator2 = (Set<String>) captured;
                // The sentinel set is compared by identity and yields true regardless of the map.
                if (winningColorator2 == Sentinels.EMPTY) {
                    return true;
                }
                // true as soon as one requested name is missing from the map
                for (String requestedName : winningColorator2) {
                    if (!forEachNaturalColorator.contains(requestedName)) {
                        return true;
                    }
                }
                // false means every requested name is present; e.g. keys named a and b give false
                // against {a} and true against {a, c}.
                return false;
            case 21:
                ResultHolder3.checkFailure(obj);
                ((OpcodeFunction) receiver).transform(captured);
                return Unit.INSTANCE;
            case 22:
                ResultHolder3.checkFailure(obj);
                Context prefsContext = (Context) captured;
                IndicatorType indicatorType = (IndicatorType) receiver;
                // Reads the application-wide creator_defaults preferences in private mode; INTRO
                // selects last_intro and every other type selects last_outro, and the default null
                // is returned when no value is stored.
                return prefsContext.getApplicationContext().getSharedPreferences("creator_defaults", 0).getString(indicatorType == IndicatorType.INTRO ? "last_intro" : "last_outro", null);
            case 23:
                ResultHolder3.checkFailure(obj);
                // The captured string is passed through to loadFile together with the receiver's
                // details.
                return LockHolder.loadFile((VideoDetails) receiver, (String) captured);
            case 24:
                ResultHolder3.checkFailure(obj);
                Context snapshotEntry = (Context) captured;
                // Metadata is built from the intent and read back, and only its path field is
                // returned.
                return MetadataReader.readMetadata(snapshotEntry, MetadataReader.fromIntent(snapshotEntry, (Intent) receiver, null)).path;
            case 25:
                ResultHolder3.checkFailure(obj);
                Context modelEffect = ((VideoTrimmer) receiver).getApplicationContext();
                // The application context is used both to list persisted read URIs and to test the
                // captured Uri against them.
                return UriMetadataUtil.canReadGrantedUri(modelEffect, (Uri) captured, UriMetadataUtil.getPersistedReadUris(modelEffect));
            case 26:
                ResultHolder3.checkFailure(obj);
                // The captured File is reduced to its path string before loading.
                return LockHolder.loadFile((VideoTrimmer) receiver, ((File) captured).getPath());
            case 27:
                ResultHolder3.checkFailure(obj);
                Context closeable = (Context) captured;
                // The captured context and the receiver set are handed to closeAll together.
                CloseUtils.closeAll(closeable, (LinkedHashSet) receiver);
                return Unit.INSTANCE;
            case 28:
                ResultHolder3.checkFailure(obj);
                // The message is edited through a builder: ensureMutable runs before the field map
                // is changed, and buildPartial produces the message without the captured key.
                MapEntry removeBuilder = (ProtoBuilder) ((ProtoMessage) receiver).toBuilder();
                String removedKey = (String) captured;
                removeBuilder.ensureMutable();
                ((ProtoMessage) removeBuilder.message).getMutableFields().remove(removedKey);
                return (ProtoMessage) removeBuilder.buildPartial();
            default:
                ResultHolder3.checkFailure(obj);
                // Label 29, and any label create maps to 29, lands here; it follows the same
                // builder steps as label 28 but stores the entry under its own key.
                MapEntry putBuilder = (ProtoBuilder) ((ProtoMessage) receiver).toBuilder();
                ProtoEntry addedEntry = (ProtoEntry) captured;
                String addedKey = addedEntry.getKey();
                putBuilder.ensureMutable();
                ((ProtoMessage) putBuilder.message).getMutableFields().put(addedKey, addedEntry);
                return (ProtoMessage) putBuilder.buildPartial();
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        CoroutineTask projectContinuation2;
        switch (label) {
            case 0:
                projectContinuation2 = new CoroutineTask((ArrayList) receiver, (Context) captured, continuation, (byte) 0);
                break;
            case 1:
                projectContinuation2 = new CoroutineTask((TimeSupplier) receiver, (EditBoxHolder) captured, continuation, (byte) 1);
                break;
            case 2:
                projectContinuation2 = new CoroutineTask((ResultSink) receiver, captured, continuation, (byte) 2);
                break;
            case 3:
                projectContinuation2 = new CoroutineTask((JobHolder) captured, continuation, (byte) 3);
                projectContinuation2.receiver = obj;
                break;
            case 4:
                projectContinuation2 = new CoroutineTask((StoreSnapshot) captured, continuation, (byte) 4);
                projectContinuation2.receiver = obj;
                break;
            case 5:
                projectContinuation2 = new CoroutineTask((SourceHolder) receiver, (Context) captured, continuation, (byte) 5);
                break;
            case 6:
                projectContinuation2 = new CoroutineTask((ContentResolver) receiver, (String) captured, continuation, (byte) 6);
                break;
            case 7:
                // passed as Object so the receiver/captured constructor is used
                projectContinuation2 = new CoroutineTask(receiver, (Uri) captured, continuation, (byte) 7);
                break;
            case 8:
                projectContinuation2 = new CoroutineTask((EditorState) captured, continuation, (byte) 8);
                projectContinuation2.receiver = obj;
                break;
            case 9:
                projectContinuation2 = new CoroutineTask((Closer) captured, continuation, (byte) 9);
                projectContinuation2.receiver = obj;
                break;
            case 10:
                // Arguments are given as captured then receiver, so the Context constructor puts
                // each value back in its own field; labels 22, 24 and 27 rely on the same
                // ordering.
                projectContinuation2 = new CoroutineTask((Context) captured, (ChooserVideo) receiver, continuation, (byte) 10);
                break;
            case 11:
                projectContinuation2 = new CoroutineTask((LifecycleObserverImpl) captured, continuation, (byte) 11);
                projectContinuation2.receiver = obj;
                break;
            case 12:
                projectContinuation2 = new CoroutineTask((MeasurementManagerClient) captured, continuation, (byte) 12);
                projectContinuation2.receiver = obj;
                break;
            case 13:
                projectContinuation2 = new CoroutineTask((CompositionVideoView) receiver, (String) captured, continuation, (byte) 13);
                break;
            case 14:
                projectContinuation2 = new CoroutineTask((Media3EditingWorker) receiver, (AdErrorCode) captured, continuation, (byte) 14);
                break;
            case 15:
                projectContinuation2 = new CoroutineTask((ProjectRepository) receiver, (Set) captured, continuation, (byte) 15);
                break;
            case 16:
                projectContinuation2 = new CoroutineTask((PurchaseManager) receiver, (ValueState) captured, continuation, (byte) 16);
                break;
            case 17:
                projectContinuation2 = new CoroutineTask((BinaryFunction) captured, continuation, (byte) 17);
                projectContinuation2.receiver = obj;
                break;
            case 18:
                projectContinuation2 = new CoroutineTask((PendingFlag) receiver, (ValueState) captured, continuation, (byte) 18);
                break;
            case 19:
                projectContinuation2 = new CoroutineTask((ZoomPanController) captured, continuation, (byte) 19);
                projectContinuation2.receiver = obj;
                break;
            case 20:
                projectContinuation2 = new CoroutineTask((Set) captured, continuation, (byte) 20);
                projectContinuation2.receiver = obj;
                break;
            case 21:
                projectContinuation2 = new CoroutineTask((OpcodeFunction) receiver, captured, continuation, (byte) 21);
                break;
            case 22:
                projectContinuation2 = new CoroutineTask((Context) captured, (IndicatorType) receiver, continuation, (byte) 22);
                break;
            case 23:
                // passed as Object so the receiver/captured constructor is used
                projectContinuation2 = new CoroutineTask(receiver, (String) captured, continuation, (byte) 23);
                break;
            case 24:
                projectContinuation2 = new CoroutineTask((Context) captured, (Intent) receiver, continuation, (byte) 24);
                break;
            case 25:
                // passed as Object so the receiver/captured constructor is used
                projectContinuation2 = new CoroutineTask(receiver, (Uri) captured, continuation, (byte) 25);
                break;
            case 26:
                // passed as Object so the receiver/captured constructor is used
                projectContinuation2 = new CoroutineTask(receiver, (File) captured, continuation, (byte) 26);
                break;
            case 27:
                projectContinuation2 = new CoroutineTask((Context) captured, (LinkedHashSet) receiver, continuation, (byte) 27);
                break;
            case 28:
                projectContinuation2 = new CoroutineTask((String) captured, continuation, (byte) 28);
                projectContinuation2.receiver = obj;
                break;
            default:
                projectContinuation2 = new CoroutineTask((ProtoEntry) captured, continuation, (byte) 29);
                projectContinuation2.receiver = obj;
                break;
        }
        return projectContinuation2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        // obj is cast to the call-time type the label expects: Snapshot for 4, MapState for 20,
        // ProtoMessage for 28 and above, and CoroutineScope otherwise, so a mismatched argument
        // fails with ClassCastException.
        switch (label) {
            case 0:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineTask) create((Continuation) obj2, (Snapshot) obj)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 8:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 11:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                throw null;
            case 13:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 16:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 18:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                return ((CoroutineTask) create((Continuation) obj2, (MapState) obj)).invokeSuspend(Unit.INSTANCE);
            case 21:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            case 27:
                ((CoroutineTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                return ((CoroutineTask) create((Continuation) obj2, (ProtoMessage) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTask) create((Continuation) obj2, (ProtoMessage) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Overload resolution picks this constructor whenever the first argument's static type is a
     * Context, so that argument goes to captured and the second to receiver; a Context meant as
     * receiver must be passed as Object instead. The 2 given to the superclass matches the two
     * arguments combine takes.
     */
    public CoroutineTask(Context context, Object receiver, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        captured = context;
        this.receiver = receiver;
    }

    /**
     * Used by labels whose receiver arrives at call time; receiver stays null until create assigns
     * it.
     */
    public CoroutineTask(Object object, Continuation projectContinuation, byte projectFigureStack) {
        super(2, projectContinuation);
        this.label = projectFigureStack;
        captured = object;
    }

    /**
     * Each argument is stored in the field of the same name.
     */
    public CoroutineTask(Object receiver, Object captured, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.receiver = receiver;
        this.captured = captured;
    }
}
