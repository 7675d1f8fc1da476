/*
 * A single function object that carries one of many behaviours, picked by classId, and applies it
 * to the bound receiver with the argument passed to invoke. The branches cover editor view model
 * updates, launching export and path jobs, sharing or playing a video, MIME type checks, notifying
 * invalidation observers, forwarding errors, map lookups, project selection, reacting to
 * background save progress, gesture handling and callback registration. Each branch casts the
 * argument and the receiver to the types it expects, so a mismatched pair fails with
 * ClassCastException. Side-effect branches return UnitResult.INSTANCE, while lookup and check
 * branches return their result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.SaveStatusActivity;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Bound function reference whose behaviour is selected by {@link #classId}.
 */
public final class ExportActionHandler extends FunctionReferenceBase implements UnaryFunction {
    /**
     * Fixed per instance. Values 0 to 28 have their own branch, and any other value falls through
     * to callback registration.
     */
    public final byte classId;

    /**
     * The first six arguments describe the referenced function and go to the base class. The
     * receiver stored there is the target each branch acts on, and classId only picks the branch.
     */
    public ExportActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object value) {
        // The receiver is read once and cast differently per branch, so it must be of the type
        // that this classId expects.
        Object target = this.receiver;
        switch (this.classId) {
            case 0: {
                String label = (String) value;
                // The getClass() calls on arguments act as null checks: a null argument throws
                // NullPointerException before any work is done.
                label.getClass();
                Set keySet = EditorViewModel.KEY_SET;
                return ((EditorViewModel) target).resolveLabel(label);
            }
            case 1: {
                // Export is launched only when both a selected option and a source path exist.
                // Otherwise the call does nothing and still returns unit.
                EntryEvent event = (EntryEvent) value;
                event.getClass();
                ExternalEntry externalEntry = (ExternalEntry) target;
                int stability = ExternalEntry.STABILITY;
                EntryOption option = (EntryOption) externalEntry.model().options.selected.getValue();
                if (option != null) {
                    String sourcePath = externalEntry.model().sourcePath;
                    if (sourcePath != null) {
                        EntryExportBlock block = new EntryExportBlock(event, externalEntry, sourcePath, option, event.payload, (byte) 1);
                        Context applicationContext = externalEntry.getApplicationContext();
                        // The job runs in the coroutine scope obtained for externalEntry, with the
                        // application context passed to the task.
                        CoroutineLaunch.launch(MediaTimelineUtils.getOrCreateScope(externalEntry), null, null, new CoroutineTask(externalEntry, applicationContext, block, null, (byte) 8), 3);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                WorkAction shareAction = WorkAction.SHARE_VIDEO;
                ClipAction clipAction = (ClipAction) value;
                clipAction.getClass();
                ExternalEntry externalEntry = (ExternalEntry) target;
                int stability = ExternalEntry.STABILITY;
                String sourcePath = externalEntry.model().sourcePath;
                // Without a source path, no action runs for any clip action.
                if (sourcePath != null) {
                    // Ordinal 0 starts a path job, 2 shares, and 5 opens the player, while 1, 3
                    // and 4 are no-ops. Any other ordinal calls unexpectedBranch and returns null
                    // rather than unit.
                    switch (clipAction.ordinal()) {
                        case 0: {
                            EntryPathBlock block = new EntryPathBlock(externalEntry, sourcePath, (byte) 14);
                            Context applicationContext = externalEntry.getApplicationContext();
                            CoroutineLaunch.launch(MediaTimelineUtils.getOrCreateScope(externalEntry), null, null, new CoroutineTask(externalEntry, applicationContext, block, null, (byte) 8), 3);
                            break;
                        }
                        case 1:
                        case 3:
                        case 4:
                            break;
                        case 2: {
                            // Loaded media details are preferred for sharing. When they are null,
                            // the raw source path is shared instead.
                            MediaDetails mediaDetails = externalEntry.model().mediaDetails;
                            if (mediaDetails != null) {
                                VideoRouter.INSTANCE.shareDetails(externalEntry, shareAction, mediaDetails);
                            } else {
                                VideoRouter.INSTANCE.sharePath(externalEntry, shareAction, sourcePath);
                            }
                            break;
                        }
                        case 5:
                            Navigator.navigate(VideoRouter.INSTANCE, externalEntry, WorkAction.PLAY_VIDEO, sourcePath, externalEntry.model().mediaDetails, false, 0L, false, null, true, null, null, null, 7648);
                            break;
                        default:
                            Errors.unexpectedBranch();
                            return null;
                    }
                }
                return UnitResult.INSTANCE;
            }
            // The receiver is only cast and null-checked, and the check itself is static, so the
            // result depends on the MIME type alone. Branches 4, 17, 18, 19 and 21 behave the same
            // way.
            case 3: {
                String mimeType = (String) value;
                mimeType.getClass();
                ((MediaUtils2) target).getClass();
                return MediaUtils2.isSupportedMimeType(mimeType);
            }
            case 4: {
                String mimeType = (String) value;
                mimeType.getClass();
                ((MediaUtils2) target).getClass();
                return MediaUtils2.isSupportedMimeType(mimeType);
            }
            case 5: {
                Set set = (Set) value;
                set.getClass();
                // The argument is the set of changed table ids that each observer's ids are tested
                // against.
                InvalidationRegistry registry = (InvalidationRegistry) target;
                ReentrantLock reentrantLock = registry.lock;
                reentrantLock.lock();
                Iterable observers;
                try {
                    // Observers are copied to a list while the lock is held and notified only
                    // after it is released, so onChanged callbacks never run while the lock is
                    // held.
                    observers = CollectionUtils.toList((Iterable) registry.observers.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (ObserverHolder holder : (Iterable<ObserverHolder>) observers) {
                    holder.getClass();
                    Set invalidated = EmptySets.INSTANCE;
                    int[] tableIds = holder.tableIds;
                    // Holders with no table ids are never notified, a single id reuses the
                    // prebuilt singleTableSet, and more ids collect the names of matching ids. For
                    // ids [3, 7], names [a, b] and changed set {7}, the result is {b}.
                    switch (tableIds.length) {
                        case 0:
                            break;
                        case 1:
                            if (set.contains(tableIds[0])) {
                                invalidated = holder.singleTableSet;
                            }
                            break;
                        default:
                            SetCollector collector = new SetCollector();
                            int index = 0;
                            for (int tableId : tableIds) {
                                // index advances in step with the loop, so tableNames must be at
                                // least as long as tableIds and in the same order.
                                int nextIndex = index + 1;
                                if (set.contains(tableId)) {
                                    collector.add(holder.tableNames[index]);
                                }
                                index = nextIndex;
                            }
                            invalidated = ErrorLogger.buildSet(collector);
                            break;
                    }
                    // onChanged is called only when at least one of the holder's tables changed.
                    if (!invalidated.isEmpty()) {
                        holder.observer.onChanged(invalidated);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 6:
                ((ErrorSink) target).onError((Throwable) value);
                return UnitResult.INSTANCE;
            case 7: {
                String key = (String) value;
                key.getClass();
                // A key absent from the map yields null, and the cast fails if the stored value is
                // not a Uri. Branch 16 does the same lookup.
                return (Uri) ((Map) target).get(key);
            }
            case 8: {
                // Converting through Number accepts any boxed numeric type, while a null argument
                // throws NullPointerException. Branches 8, 10 and 12 wrap the value in a reducer
                // and submit it to the view model.
                float floatValue = ((Number) value).floatValue();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                editorViewModel.submitItem(new FloatReducer(floatValue, (byte) 2));
                return UnitResult.INSTANCE;
            }
            case 9: {
                EditorEvent editorEvent = (EditorEvent) value;
                editorEvent.getClass();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                editorViewModel.submitItem(new ValueReducer(editorEvent, (byte) 22));
                return UnitResult.INSTANCE;
            }
            case 10: {
                int intValue = ((Number) value).intValue();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                editorViewModel.submitItem(new IntReducer(intValue, (byte) 5));
                return UnitResult.INSTANCE;
            }
            case 11:
                ((EditorViewModel) target).setPaused(((Boolean) value).booleanValue());
                return UnitResult.INSTANCE;
            case 12: {
                int intValue = ((Number) value).intValue();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                editorViewModel.submitItem(new IntReducer(intValue, (byte) 4));
                return UnitResult.INSTANCE;
            }
            case 13:
                ((EditorViewModel) target).setPaused(((Boolean) value).booleanValue());
                return UnitResult.INSTANCE;
            case 14: {
                EditorCommand editorCommand = (EditorCommand) value;
                editorCommand.getClass();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                editorViewModel.submitItem(new ValueReducer(editorCommand, (byte) 21));
                return UnitResult.INSTANCE;
            }
            case 15: {
                EditorOption editorOption = (EditorOption) value;
                editorOption.getClass();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                editorViewModel.submitItem(new ValueReducer(editorOption, (byte) 20));
                return UnitResult.INSTANCE;
            }
            case 16: {
                String key = (String) value;
                key.getClass();
                return (Uri) ((Map) target).get(key);
            }
            case 17: {
                String mimeType = (String) value;
                mimeType.getClass();
                ((MediaUtils2) target).getClass();
                return MediaUtils2.isSupportedMimeType(mimeType);
            }
            case 18: {
                String mimeType = (String) value;
                mimeType.getClass();
                ((MediaUtils2) target).getClass();
                return MediaUtils2.isSupportedMimeType(mimeType);
            }
            case 19: {
                String mimeType = (String) value;
                mimeType.getClass();
                ((MediaUtils2) target).getClass();
                return MediaUtils2.isSupportedMimeType(mimeType);
            }
            case 20: {
                float floatValue = ((Number) value).floatValue();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                editorViewModel.getClass();
                // Unlike the other numeric branches, this one goes through the static applyReducer
                // with a reducer function bound to the view model.
                EditorViewModel.applyReducer(editorViewModel, new ReducerFunction(editorViewModel, floatValue, (byte) 0), 3);
                return UnitResult.INSTANCE;
            }
            case 21: {
                String mimeType = (String) value;
                mimeType.getClass();
                ((MediaUtils2) target).getClass();
                return MediaUtils2.isSupportedMimeType(mimeType);
            }
            case 22: {
                ProjectSummary projectSummary = (ProjectSummary) value;
                projectSummary.getClass();
                ((ProjectListActions) target).select(projectSummary);
                return UnitResult.INSTANCE;
            }
            case 23: {
                ProjectSummary projectSummary = (ProjectSummary) value;
                projectSummary.getClass();
                ((ProjectGridActions) target).select(projectSummary);
                return UnitResult.INSTANCE;
            }
            case 24: {
                Long projectId = (Long) value;
                ProjectsViewModel projectsViewModel = (ProjectsViewModel) target;
                Set selection;
                // A null id clears the selection. Otherwise the selection becomes a one-element
                // set, for example 5 gives {5}.
                if (projectId != null) {
                    projectsViewModel.getClass();
                    selection = ErrorLogger.setOf(projectId);
                } else {
                    selection = EmptySets.INSTANCE;
                }
                projectsViewModel.setSelection(selection);
                return UnitResult.INSTANCE;
            }
            case 25: {
                long projectId = ((Number) value).longValue();
                ProjectsViewModel projectsViewModel = (ProjectsViewModel) target;
                // Toggles membership: with selection {1, 2}, id 2 gives {1} and id 3 gives {1, 2,
                // 3}. When the selection state holds no value, nothing changes.
                Set selection = (Set) projectsViewModel.selectionState.getValue();
                if (selection != null) {
                    projectsViewModel.setSelection(selection.contains(Long.valueOf(projectId)) ? SetUtils.minus(selection, Long.valueOf(projectId)) : SetUtils.plus(selection, Long.valueOf(projectId)));
                }
                return UnitResult.INSTANCE;
            }
            case 26: {
                WorkState cancelled = WorkState.CANCELLED;
                WorkInfoState workInfoState = (WorkInfoState) value;
                SaveStatusActivity saveStatusActivity = (SaveStatusActivity) target;
                LinkedHashSet instances = SaveStatusActivity.INSTANCES;
                // A null work info means no update is available, and the unconfirmed state is
                // shown unless a result was already delivered.
                if (workInfoState == null) {
                    if (!saveStatusActivity.resultDelivered) {
                        saveStatusActivity.showUnconfirmedState();
                    }
                } else {
                    saveStatusActivity.workInfo = workInfoState;
                    // Once real work info arrives, a previously shown unconfirmed view is cleared
                    // by resetting the content state to null.
                    if (saveStatusActivity.unconfirmedShown) {
                        saveStatusActivity.unconfirmedShown = false;
                        saveStatusActivity.setContentState(null);
                    }
                    OutputData progress = workInfoState.progress;
                    progress.getClass();
                    Object rawPercent = progress.values.get("percent");
                    // A missing or non-Integer percent becomes -1, which maps to null below. For
                    // example, 150 becomes 100 and 42 stays 42.
                    int percentValue = ((Number) (rawPercent instanceof Integer ? rawPercent : -1)).intValue();
                    // negative means unknown, otherwise capped at 100
                    Integer percent = percentValue < 0 ? null : (percentValue > 100 ? 100 : percentValue);
                    // Progress updates the header only until a result has been delivered, and only
                    // when the percent is known.
                    if (!saveStatusActivity.resultDelivered && percent != null) {
                        HeaderState headerState = saveStatusActivity.getHeaderState();
                        saveStatusActivity.setHeaderState(headerState != null ? HeaderState.copy(headerState, null, null, null, percent.intValue(), false, 55) : null);
                    }
                    OutputData reencodingProgress = workInfoState.progress;
                    reencodingProgress.getClass();
                    Object rawReencoding = reencodingProgress.values.get("reencoding");
                    // Once reencoding is reported, the flag stays set on the activity and the
                    // header title switches to the saving string.
                    if (((Boolean) (rawReencoding instanceof Boolean ? rawReencoding : Boolean.FALSE)).booleanValue()) {
                        saveStatusActivity.reencoding = true;
                        HeaderState headerState = saveStatusActivity.getHeaderState();
                        headerState = headerState != null ? HeaderState.copy(headerState, saveStatusActivity.getString(R.string.save_status_saving), null, null, 0, false, 62) : null;
                        saveStatusActivity.setHeaderState(headerState);
                    }
                    WorkState workState = workInfoState.state;
                    // Header text follows the work state: blocked shows the queued message, while
                    // running and enqueued show the source title. For running, the boolean passed
                    // to copy is true exactly when the percent is unknown.
                    if (workState == WorkState.BLOCKED) {
                        HeaderState headerState = saveStatusActivity.getHeaderState();
                        headerState = headerState != null ? HeaderState.copy(headerState, null, saveStatusActivity.getString(R.string.export_queued_message), null, 0, true, 45) : null;
                        saveStatusActivity.setHeaderState(headerState);
                    } else if (workState == WorkState.RUNNING) {
                        HeaderState headerState = saveStatusActivity.getHeaderState();
                        headerState = headerState != null ? HeaderState.copy(headerState, null, saveStatusActivity.buildSourceTitle(), null, 0, percent == null, 45) : null;
                        saveStatusActivity.setHeaderState(headerState);
                    } else if (workState == WorkState.ENQUEUED) {
                        HeaderState headerState = saveStatusActivity.getHeaderState();
                        headerState = headerState != null ? HeaderState.copy(headerState, null, saveStatusActivity.buildSourceTitle(), null, 0, false, 61) : null;
                        saveStatusActivity.setHeaderState(headerState);
                    }
                    WorkState finalState = workInfoState.state;
                    if (finalState == WorkState.SUCCEEDED) {
                        OutputData outputData = workInfoState.outputData;
                        outputData.getClass();
                        String resultType = outputData.getString("resultType");
                        String resultSource = outputData.getString("resultSource");
                        String resultPath = outputData.getString("resultPath");
                        outputData.getKeyValueMap().get("freeSpaceBytes");
                        // The saved result is shown only when a result path exists and no result
                        // was delivered yet. setResult(-1) reports Activity.RESULT_OK to the
                        // caller.
                        if (resultPath != null && !saveStatusActivity.resultDelivered) {
                            if (resultSource != null) {
                                saveStatusActivity.sourcePath = resultSource;
                            }
                            saveStatusActivity.setResult(-1);
                            String sourceUri = (String) saveStatusActivity.sourceUriLazy.getValue();
                            if (sourceUri != null) {
                                OwnerScope scope = MediaTimelineUtils.getOrCreateScope(saveStatusActivity);
                                DispatcherRef dispatcher = DispatcherProvider.DEFAULT;
                                // Media info is resolved on a background context, and only when a
                                // source URI is known.
                                CoroutineLaunch.launch(scope, LaunchContexts.BACKGROUND, null, new MediaInfoResolver(saveStatusActivity, sourceUri, null, (byte) 4), 2);
                            }
                            String savedMessage = null;
                            // Only the "extractmp3" result type gets the audio saved message, and
                            // other types pass null.
                            if (Checks.areEqual(resultType, "extractmp3")) {
                                savedMessage = saveStatusActivity.getString(R.string.save_status_saved_body_audio);
                            }
                            saveStatusActivity.showSavedResult(savedMessage, resultPath);
                        }
                        // On API 33 and above, the notification is posted only when
                        // POST_NOTIFICATIONS is granted. This runs on every SUCCEEDED update,
                        // whether or not a result was already delivered.
                        if (Build.VERSION.SDK_INT >= 33 && PermissionChecks.checkSelfPermission(saveStatusActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                            return UnitResult.INSTANCE;
                        }
                        saveStatusActivity.postSaveNotification(outputData);
                    } else if (finalState == WorkState.FAILED || finalState == cancelled) {
                        // Failure and cancellation are handled only while no result has been
                        // delivered and no stop was requested.
                        if (!saveStatusActivity.resultDelivered && !saveStatusActivity.stopRequested) {
                            // A stopReason of -128 is shown as an interrupted export. Retry is
                            // enabled when a retry source or a source URI exists.
                            if (workInfoState.stopReason == -128) {
                                if (!saveStatusActivity.resultDelivered) {
                                    saveStatusActivity.resultDelivered = true;
                                    saveStatusActivity.failureReason = "interrupted";
                                    ProState.failureRecorded = true;
                                    saveStatusActivity.setContentState(new ErrorState(Objects.requireNonNull(saveStatusActivity.getString(R.string.export_interrupted)), Objects.requireNonNull(saveStatusActivity.getString(R.string.export_retry_message)), saveStatusActivity.getRetrySource() != null || ((String) saveStatusActivity.sourceUriLazy.getValue()) != null, true));
                                }
                            } else if (finalState == cancelled) {
                                // On cancellation, startTrimming receives an action bound to
                                // finish(). If it returns false, the activity finishes directly.
                                if (!saveStatusActivity.startTrimming(new ActivityAction(0, saveStatusActivity, SaveStatusActivity.class, "finish", "finish()V", 0, (byte) 10))) {
                                    saveStatusActivity.finish();
                                }
                            } else {
                                OutputData outputData = workInfoState.outputData;
                                if (!saveStatusActivity.resultDelivered) {
                                    outputData.getClass();
                                    String resultType = outputData.getString("resultType");
                                    String resultSource = outputData.getString("resultSource");
                                    outputData.getString("resultPath");
                                    Object rawFreeSpace = outputData.getKeyValueMap().get("freeSpaceBytes");
                                    Long freeSpaceBytes = rawFreeSpace instanceof Long ? (Long) rawFreeSpace : null;
                                    if (resultSource != null) {
                                        saveStatusActivity.sourcePath = resultSource;
                                    }
                                    // A missing result type defaults to "export", but it is
                                    // recorded as failureReason only in the generic failure path
                                    // below.
                                    if (resultType == null) {
                                        resultType = "export";
                                    }
                                    saveStatusActivity.resultDelivered = true;
                                    ProState.failureRecorded = true;
                                    // Less than 10000 free bytes shows the low-storage state
                                    // instead of the generic error. A missing or non-Long value
                                    // skips this check.
                                    if (freeSpaceBytes != null && freeSpaceBytes.longValue() < 10000L) {
                                        saveStatusActivity.setContentState(LowStorageState.INSTANCE);
                                    } else {
                                        saveStatusActivity.failureReason = resultType;
                                        String title = saveStatusActivity.getString(R.string.save_status_failed);
                                        String sourceTitle = saveStatusActivity.getIntent().getStringExtra("com.torvino.VidTrim.extra.SOURCE_TITLE");
                                        // The body names the source when the SOURCE_TITLE extra is
                                        // present, and falls back to the generic failure body
                                        // otherwise.
                                        String body = sourceTitle != null ? saveStatusActivity.getString(R.string.save_status_failed_body_named, sourceTitle) : null;
                                        if (body == null) {
                                            body = saveStatusActivity.getString(R.string.save_status_failed_body);
                                        }
                                        saveStatusActivity.setContentState(new ErrorState(title, body, saveStatusActivity.getRetrySource() != null || ((String) saveStatusActivity.sourceUriLazy.getValue()) != null, true));
                                    }
                                }
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 27:
                ((EditPresenter) target).setPosition(((Number) value).longValue());
                return UnitResult.INSTANCE;
            case 28: {
                // The argument carries a packed long that is passed unchanged to both the callback
                // and the launched block.
                long packedValue = ((PackedUtils) value).packedValue;
                GestureNode node = (GestureNode) target;
                node.getClass();
                GestureHandler handler = (GestureHandler) NodeLocals.currentValueOf(node, GestureLocals.HANDLER);
                // A gesture job is launched only when the node has a handler in its locals.
                // Otherwise the event is ignored.
                if (handler != null) {
                    GestureCallback callback = new GestureCallback(node, packedValue);
                    CoroutineLaunch.launch(node.getCoroutineScope(), null, null, new GestureLaunchBlock(node, packedValue, handler, callback, null), 3);
                }
                return UnitResult.INSTANCE;
            }
            default: {
                // Any unlisted classId registers the argument as a callback in the holder's
                // registry.
                UnaryFunction function = (UnaryFunction) value;
                ((CallbackHolder) target).registry.register(function);
                return UnitResult.INSTANCE;
            }
        }
    }
}
