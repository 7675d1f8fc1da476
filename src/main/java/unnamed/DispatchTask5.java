/*
 * Adapts one callback slot to many UI actions: the byte kind5, fixed at construction, picks which
 * branch of transform runs. Each branch casts the bound receiver and the single input to the types
 * that branch expects, then forwards to an editor, chooser, trimmer, undo history, settings,
 * media-opening or table-invalidation call. Most branches return Unit; kinds 24 and 25 return a
 * computed value instead. The constructors differ only in the receiver class and the method-name
 * strings they hand to CallableReference, which keeps the receiver that transform reads back.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.torvino.VidTrim.ExternalEntry;
import com.torvino.VidTrim.VideoChooser;
import com.torvino.VidTrim.VideoTrimmer;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class DispatchTask5 extends CallableReference implements ValueMapper {
    /**
     * Branch selector for transform. Kinds 0 through 28 have their own branch, and every other
     * value falls to the failure-callback default.
     */
    public final byte kind5;

    /**
     * Binds an EditorViewModel. The name strings passed up are selectLayer for kind 11, setZoom
     * for kind 14 and openJoin for any other byte, each with its matching JVM signature.
     */
    public DispatchTask5(EditorViewModel viewModel, byte b) {
        super(1, viewModel,
                EditorViewModel.class,
                b == 11 ? "selectLayer" : b == 14 ? "setZoom" : "openJoin",
                b == 11 ? "selectLayer(Ljava/lang/Integer;)V" : b == 14 ? "setZoom(F)V" : "openJoin(I)V",
                0);
        this.kind5 = b;
    }

    @Override
    public final Object transform(Object input) {
        // Shared return value for every branch except 24 and 25, which return data.
        Unit unit = Unit.INSTANCE;
        byte b = this.kind5;
        Object obj = this.receiver;
        switch (b) {
            case 0:
                // Kind 0: a true input resets the owner outright. A false input sends every stored
                // state value and the pending one through StateEmitter coroutines, then clears
                // them.
                boolean reset = (Boolean) input;
                StateOwner stateOwner = (StateOwner) obj;
                ArrayMap arrayMap = stateOwner.stateMap;
                if (reset) {
                    stateOwner.resetState();
                } else {
                    // Emitters are launched only while a host is attached, but the map is cleared
                    // and pendingState dropped in either case.
                    if (stateOwner.host != null) {
                        Object[] elements = arrayMap.values;
                        long[] metadata = arrayMap.control;
                        // The control array holds one long per group of eight one-byte slot
                        // markers. Scanning stops at length - 2, so an array of length 3 gives
                        // groups 0 and 1.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Skip groups that have no occupied slot
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // This is 8 for every group before lastGroup and 7 for
                                    // lastGroup itself, because ~(group - lastGroup) is negative
                                    // only when the two are equal. For example, group 1 with
                                    // lastGroup 1 scans slots 0 to 6, and then the loop ends.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A marker byte below 128 (top bit clear) marks an
                                        // occupied slot. The word is shifted right eight bits
                                        // after each slot so the next marker sits in the low byte.
                                        if ((word & 255) < 128) {
                                            // The slot index in the value array is group * 8 +
                                            // slot, so group 2, slot 3 reads elements[19].
                                            StateValue stateValue = (StateValue) elements[(group << 3) + slot];
                                            ClampMath.launch(stateOwner.getScope(), null, null, new StateEmitter(stateOwner, stateValue, null, (byte) 0), 3);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        StateValue stateValue2 = stateOwner.pendingState;
                        if (stateValue2 != null) {
                            // The pending value is emitted with mode byte 1, unlike the map
                            // entries, which use mode 0.
                            ClampMath.launch(stateOwner.getScope(), null, null, new StateEmitter(stateOwner, stateValue2, null, (byte) 1), 3);
                        }
                    }
                    // Clearing comes after the scan because the scan reads values straight from
                    // the map's arrays.
                    arrayMap.clear();
                    stateOwner.pendingState = null;
                    stateOwner.afterReset();
                }
                return unit;
            case 1:
                String query = (String) input;
                // getClass() throws NullPointerException on a null input, so this call and the
                // similar ones below reject null before any state is touched.
                query.getClass();
                ((StateHolder3) obj).record(query);
                return unit;
            case 2:
                ProjectRef pickRequest = (ProjectRef) input;
                pickRequest.getClass();
                VideoActionHandler actionHandler = (VideoActionHandler) obj;
                actionHandler.getClass();
                VideoChooser videoChooser = actionHandler.chooser;
                // Kind 2 wraps the pick request in a DispatchTask4 of kind 22 and runs it through
                // a SuspendTask2 coroutine on the chooser's scope, with the chooser's application
                // context.
                DispatchTask4 dispatchTask4 = new DispatchTask4(videoChooser, pickRequest, (byte) 22);
                Context applicationContext = videoChooser.getApplicationContext();
                ClampMath.launch(UriMetadataUtil.getOrInitScope(videoChooser), null, null, new SuspendTask2(videoChooser, applicationContext, dispatchTask4, null, (byte) 4), 3);
                return unit;
            case 3:
                Label label = (Label) input;
                label.getClass();
                VideoActionHandler chooserViewModel = (VideoActionHandler) obj;
                chooserViewModel.getClass();
                // Kind 3 stores label.name() as the chooser's filter choice.
                chooserViewModel.prefs.edit().putString("ui.chooser.filter", label.name()).apply();
                return unit;
            case 4:
                boolean granted = ((Boolean) input).booleanValue();
                VideoActionHandler chooserViewModel2 = (VideoActionHandler) obj;
                // The answered flag is written for both true and false; only true goes on to
                // request storage access.
                chooserViewModel2.prefs.edit().putBoolean("ui.chooser.access.intro_answered", true).apply();
                if (granted) {
                    chooserViewModel2.chooser.storageAccess.request();
                }
                return unit;
            case 5:
                FitMode fitMode = (FitMode) input;
                fitMode.getClass();
                EditorViewModel fitVm = (EditorViewModel) obj;
                fitVm.getClass();
                // Kinds 5 to 8, 10, 16, 18, 22 and 23 each wrap the input in a transform object
                // and pass it to applyTransform with false as the second argument. Kinds 16 and 23
                // both build a TextStateTransform with byte 12.
                fitVm.applyTransform(new FitModeTransform(fitMode, fitVm, (byte) 0), false);
                return unit;
            case 6:
                int backPadding = ((Number) input).intValue();
                EditorViewModel tempVm2 = (EditorViewModel) obj;
                tempVm2.getClass();
                tempVm2.applyTransform(new TextStateTransform(backPadding, (byte) 14), false);
                return unit;
            case 7:
                boolean fill = ((Boolean) input).booleanValue();
                EditorViewModel viewModel = (EditorViewModel) obj;
                viewModel.getClass();
                viewModel.applyTransform(new StyleTransform((byte) 7, fill), false);
                return unit;
            case 8:
                int textShadow = ((Number) input).intValue();
                EditorViewModel albumCoverVm = (EditorViewModel) obj;
                albumCoverVm.getClass();
                albumCoverVm.applyTransform(new TextStateTransform(textShadow, (byte) 17), false);
                return unit;
            case 9:
                boolean playing = ((Boolean) input).booleanValue();
                ((EditorViewModel) obj).setPlaying(playing);
                return unit;
            case 10:
                int align = ((Number) input).intValue();
                EditorViewModel textActions = (EditorViewModel) obj;
                textActions.getClass();
                textActions.applyTransform(new TextStateTransform(align, (byte) 13), false);
                return unit;
            case 11:
                // The value is passed on as an Integer, so a null input reaches selectLayer
                // without being unboxed here.
                Integer layer = (Integer) input;
                ((EditorViewModel) obj).selectLayer(layer);
                return unit;
            case 12:
                long position = ((Number) input).longValue();
                ((VideoTrimmerActions) obj).onTimelineSeek(position);
                return unit;
            case 13:
                boolean isDragging = ((Boolean) input).booleanValue();
                VideoTrimmerActions videoTrimmerActions = (VideoTrimmerActions) obj;
                int trimmerFlags = VideoTrimmer.DEFAULT_FLAGS;
                // Kind 13 mutes the trimmer's view model while isDragging is true and unmutes it
                // when false.
                videoTrimmerActions.trimmer.getViewModel().setMuted(isDragging);
                return unit;
            case 14:
                float zoom = ((Number) input).floatValue();
                EditorViewModel stateVm = (EditorViewModel) obj;
                stateVm.getClass();
                // Kind 14 applies the zoom at once. It then schedules a DelayedMutexCoroutine on
                // the repository's scope only when a repository exists, baseTime is non-zero, and
                // neither forceReset nor isMuted is set.
                stateVm.applyTransform(new ItemTransform(zoom, (byte) 1), false);
                ProjectRepository repository = stateVm.cursor;
                if (repository != null && stateVm.baseTime != 0 && !stateVm.forceReset && !stateVm.isMuted) {
                    // The job kept from the previous zoom is cancelled before the new one
                    // launches, so cropState holds at most the latest job.
                    PlaybackJob playbackJob = stateVm.cropState;
                    if (playbackJob != null) {
                        playbackJob.cancel(null);
                    }
                    stateVm.cropState = ClampMath.launch(repository.scope, null, null, new DelayedMutexCoroutine(zoom, null, stateVm, repository), 3);
                }
                return unit;
            case 15:
                int index = ((Number) input).intValue();
                EditorViewModel editorViewModel = (EditorViewModel) obj;
                UndoHistory undoHistory = editorViewModel.activeSource;
                // Kind 15 jumps the undo history to an entry. It does nothing without an active
                // history, while the editor isn't idle, or when the index has no entry.
                if (undoHistory != null) {
                    ArrayList entries = undoHistory.entries;
                    if (editorViewModel.isIdle()) {
                        HistoryEntry entry = (HistoryEntry) ArrayUtils2.getOrNull(index, entries);
                        if (entry != null) {
                            // This is computed before the cursor moves, so it gives the jump
                            // direction relative to the old cursor.
                            boolean jumpBack = index < undoHistory.cursorIndex;
                            long timeNow = System.currentTimeMillis();
                            HistoryEntry target = null;
                            // Forward jumps only move the cursor, while backward jumps push a new
                            // entry that reuses the target's snapshotId under a "jump:" label. For
                            // example, cursor 3 and index 5 set the cursor to 5, while cursor 3
                            // and index 1 push a copy of entry 1. An index equal to the cursor
                            // leaves target null, so nothing is applied.
                            if (index != undoHistory.cursorIndex && index >= 0 && index < entries.size()) {
                                if (index > undoHistory.cursorIndex) {
                                    target = (HistoryEntry) entries.get(index);
                                    undoHistory.cursorIndex = index;
                                } else {
                                    target = undoHistory.push(((HistoryEntry) entries.get(index)).snapshotId, Strings.concat("jump:", ((HistoryEntry) entries.get(index)).label), timeNow);
                                }
                            }
                            if (target != null) {
                                if (jumpBack) {
                                    // Only backward jumps record a label in activeClipIds: the
                                    // current entry's label, read after the push.
                                    editorViewModel.activeClipIds.add(undoHistory.current().label);
                                }
                                // The third argument is true only for forward jumps. The snapshot
                                // is taken at whatever cursorIndex holds after the move or push.
                                editorViewModel.applyEdit(entry.snapshotId, undoHistory.snapshotAt(undoHistory.cursorIndex), !jumpBack, false);
                            }
                        }
                    }
                }
                return unit;
            case 16:
                int italic = ((Number) input).intValue();
                EditorViewModel outlineVm = (EditorViewModel) obj;
                outlineVm.getClass();
                outlineVm.applyTransform(new TextStateTransform(italic, (byte) 12), false);
                return unit;
            case 17:
                Uri uri = (Uri) input;
                uri.getClass();
                VideoTrimmerActions actions = (VideoTrimmerActions) obj;
                actions.getClass();
                TrimmerActionsUtil.openUri(actions.trimmer, uri);
                return unit;
            case 18:
                boolean outline = ((Boolean) input).booleanValue();
                EditorViewModel strokeVm = (EditorViewModel) obj;
                strokeVm.getClass();
                strokeVm.applyTransform(new StyleTransform((byte) 4, outline), false);
                return unit;
            case 19:
                // Kinds 19 and 20 both forward their boolean to setEnabled.
                boolean flag = ((Boolean) input).booleanValue();
                ((EditorViewModel) obj).setEnabled(flag);
                return unit;
            case 20:
                boolean silent = ((Boolean) input).booleanValue();
                ((EditorViewModel) obj).setEnabled(silent);
                return unit;
            case 21:
                Integer preset = (Integer) input;
                ((VideoTrimmerActions) obj).selectPreset(preset);
                return unit;
            case 22:
                Quality effectTypeVm = (Quality) input;
                effectTypeVm.getClass();
                ((EditorViewModel) obj).applyTransform(new Dispatch(effectTypeVm, (byte) 26), false);
                return unit;
            case 23:
                int control = ((Number) input).intValue();
                EditorViewModel canvasVm = (EditorViewModel) obj;
                canvasVm.getClass();
                canvasVm.applyTransform(new TextStateTransform(control, (byte) 12), false);
                return unit;
            case 24:
                Integer id = (Integer) input;
                // Kind 24 returns the size estimate from EditState instead of Unit.
                return ((EditState) obj).estimateFileBytes(id);
            case 25:
                String defaultResultKey = (String) input;
                defaultResultKey.getClass();
                EditorViewModel editorVm = (EditorViewModel) obj;
                Set keptKeys = EditorViewModel.KEPT_KEYS;
                // Kind 25 maps a key to its label and falls back to the key itself when
                // labelsByKey has no entry or a null one; an unknown key "x" returns "x".
                String string = (String) editorVm.labelsByKey.get(defaultResultKey);
                return string != null ? string : defaultResultKey;
            case 26:
                RenderRequest renderRequest = (RenderRequest) input;
                renderRequest.getClass();
                ExternalEntry externalEntry = (ExternalEntry) obj;
                int entryFlags = ExternalEntry.DEFAULT_FLAGS;
                String sourceUri = externalEntry.sourceUri;
                // Kind 26 renders only when the entry has a source URI and the view model's
                // current UI state is non-null; otherwise the request is dropped.
                if (sourceUri != null) {
                    ChooserVideo videoContainer = (ChooserVideo) externalEntry.getViewModel().uiState.valueFlow.getValue();
                    if (videoContainer != null) {
                        BorderSpec borderSpec = renderRequest.borderSpec;
                        // As in kind 2, the render work runs inside a SuspendTask2 coroutine
                        // launched on the entry's scope.
                        RenderDispatch dispatch = new RenderDispatch(renderRequest, externalEntry, sourceUri, videoContainer, borderSpec, (byte) 1);
                        Context applicationContext2 = externalEntry.getApplicationContext();
                        ClampMath.launch(UriMetadataUtil.getOrInitScope(externalEntry), null, null, new SuspendTask2(externalEntry, applicationContext2, dispatch, null, (byte) 4), 3);
                    }
                }
                return unit;
            case 27:
                MenuAction menuReceiver = (MenuAction) input;
                menuReceiver.getClass();
                ExternalEntry folderViewModel = (ExternalEntry) obj;
                int folderFlags = ExternalEntry.DEFAULT_FLAGS;
                String videoUri = folderViewModel.sourceUri;
                if (videoUri != null) {
                    // Ordinal 1 opens the video's details and ordinal 5 plays it, with otherwise
                    // identical arguments. Any other menu action, or a missing source URI, does
                    // nothing.
                    int ordinal = menuReceiver.ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 5) {
                            VideoTrimHelper videoTrimHelper2 = TrimHelperHolder.instance;
                            FileInfo fileInfo2 = folderViewModel.getViewModel().fileInfo;
                            VideoTrimHelper.openMedia(videoTrimHelper2, folderViewModel, OpenMode.PLAY_VIDEO, videoUri, fileInfo2, false, 0L, false, null, true, null, null, 3552);
                        }
                    } else {
                        VideoTrimHelper videoTrimHelper = TrimHelperHolder.instance;
                        FileInfo fileInfo = folderViewModel.getViewModel().fileInfo;
                        VideoTrimHelper.openMedia(videoTrimHelper, folderViewModel, OpenMode.SHOW_DETAILS_VIDEO, videoUri, fileInfo, false, 0L, false, null, true, null, null, 3552);
                    }
                }
                return unit;
            case 28:
                Set tables = (Set) input;
                tables.getClass();
                InvalidationTracker tracker = (InvalidationTracker) obj;
                ReentrantLock reentrantLock = tracker.lock;
                // The observer list is copied under the lock and notified after unlocking, so
                // observer callbacks run without the lock held.
                reentrantLock.lock();
                Iterable observers;
                try {
                    observers = ArrayUtils2.toList((Iterable) tracker.observerMap.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (ObserverWrapper wrapper : (Iterable<ObserverWrapper>) observers) {
                    wrapper.getClass();
                    int[] tableIds = wrapper.tableIds;
                    int length = tableIds.length;
                    // An observer with no table ids keeps the empty set and is skipped.
                    Set invalidatedTables = EmptySet.EMPTY;
                    if (length != 0) {
                        if (length != 1) {
                            // With several ids, each id found in the changed set adds the name at
                            // the same position. For example, ids [4, 7], names [a, b] and changed
                            // set {7} yield {b}.
                            MapBackedSet builder = new MapBackedSet();
                            int nameIndex = 0;
                            for (int tableId : tableIds) {
                                int nextIndex = nameIndex + 1;
                                if (tables.contains(Integer.valueOf(tableId))) {
                                    builder.add(wrapper.tableNames[nameIndex]);
                                }
                                nameIndex = nextIndex;
                            }
                            invalidatedTables = Collections2.toImmutable(builder);
                        } else if (tables.contains(Integer.valueOf(tableIds[0]))) {
                            // A single watched id that changed reports the observer's full,
                            // prebuilt name set.
                            invalidatedTables = wrapper.allTables;
                        }
                    }
                    // Observers whose tables didn't change are never called.
                    if (!invalidatedTables.isEmpty()) {
                        wrapper.observer.onInvalidated(invalidatedTables);
                    }
                }
                return unit;
            default:
                // This branch covers every kind not listed above and forwards the input as a
                // failure.
                Throwable throwable = (Throwable) input;
                ((FutureListener) obj).onFailure(throwable);
                return unit;
        }
    }

    /**
     * General form that passes arity, receiver, class, name, signature and flags straight to
     * CallableReference.
     */
    public DispatchTask5(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind5 = b;
    }

    /**
     * Binds VideoTrimmerActions. Kind 13 names onTimelineScrubbing and any other byte names
     * onTimelineSeek; in transform, kind 12 is the seek branch.
     */
    public DispatchTask5(Object obj, byte b) {
        super(1, obj,
                VideoTrimmerActions.class,
                b == 13 ? "onTimelineScrubbing" : "onTimelineSeek",
                b == 13 ? "onTimelineScrubbing(Z)V" : "onTimelineSeek(J)V",
                0);
        this.kind5 = b;
    }
}
