/*
 * Routes one incoming value to one of many editor, playback, presenter or activity operations,
 * picking the branch from a byte fixed at construction. The bound receiver from ActionCallback is
 * cast to whatever type the chosen branch expects, and the argument is cast the same way. Most
 * branches return the shared unit result. A few return real values: a Boolean for the codec check,
 * a resolved shared Uri, a bitrate, or a label. A wrong index for a given receiver or argument
 * type fails with a ClassCastException at the cast.
 */
package unnamed;

import android.net.Uri;

import com.torvino.VidTrim.EditActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as a function of one argument whose behaviour is chosen by caseIndex rather than by
 * subclassing, so a single class serves many callback sites.
 */
public final class ReferenceDispatcher extends ActionCallback implements ValueCallback {
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own case and any other value
     * falls to the default label lookup.
     */
    public final byte caseIndex;

    /**
     * Binds the given view model as receiver with arity 1 and always selects case 27, which wraps
     * a JoinPosition into an edit action.
     */
    public ReferenceDispatcher(EditorViewModel editorViewModel) {
        super(1, editorViewModel, EditorViewModel.class, "setTransition", "setTransition(Lcom/torvino/media/TransitionKind;)V", 0);
        this.caseIndex = (byte) 27;
    }

    /**
     * Casts the argument and the bound receiver per branch, performs that branch's side effect,
     * and returns unit unless the branch produces its own value.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean areEqual;
        byte selector = this.caseIndex;
        // Stays null unless case 19 finds a history entry to move to; its nullness decides whether
        // any state change is applied.
        TimedEntry jumpEntry = null;
        Object target = this.receiver;
        UnitResult unit = UnitResult.INSTANCE;
        // Only case 11 can set this to true; every other branch ignores it.
        boolean handled = false;
        switch (selector) {
            case 0:
                // A true value activates playback; false releases every pending and current load
                // before deactivating.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PlaybackController playbackController = (PlaybackController) target;
                SlotSet slotSet = playbackController.pendingLoads;
                if (booleanValue) {
                    playbackController.activate();
                } else {
                    // Release jobs are launched only when the controller has a target, but the
                    // clearing below runs either way.
                    if (playbackController.target != null) {
                        Object[] elements = slotSet.elements;
                        long[] metadata = slotSet.metadata;
                        // The loop visits metadata groups 0 through length inclusive, one group of
                        // control bytes per step.
                        int length = metadata.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long group = metadata[i];
                                // skip metadata groups that hold no occupied slot
                                if ((((~group) << 7) & group & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 slots for every group before the last and 7 for the
                                    // last one; for example i equal to length makes ~(0) equal -1,
                                    // and its top bit shifted down gives 1.
                                    int slotCount = 8 - ((~(i - length)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of the shifted group is the control byte
                                        // for this slot, and a value below 128 marks the slot as
                                        // holding a LoadingResult.
                                        if ((255 & group) < 128) {
                                            // Slot index is group times 8 plus the position inside
                                            // the group, matching the elements array layout.
                                            LoadingResult loadingResult = (LoadingResult) elements[(i << 3) + slot];
                                            // Each release runs as a separate job in the
                                            // controller's scope, so this loop never waits for a
                                            // release to finish.
                                            ArrayFunctions.launchJob(playbackController.scope(), null, null, new ClipReleaseAction(playbackController, loadingResult, null, (byte) 0), 3);
                                        }
                                        group >>= 8;
                                    }
                                    // Only the last group has a count other than 8, so this stops
                                    // the scan after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (i != length) {
                                    i++;
                                } else {
                                    break;
                                }
                            }
                        }
                        LoadingResult currentLoad = playbackController.currentLoad;
                        if (currentLoad != null) {
                            // The current load gets its own release job, marked with a different
                            // flag byte from the pending ones.
                            ArrayFunctions.launchJob(playbackController.scope(), null, null, new ClipReleaseAction(playbackController, currentLoad, null, (byte) 1), 3);
                        }
                    }
                    // Clearing happens after the jobs were launched, because those jobs capture
                    // each LoadingResult before the set drops it.
                    slotSet.clear();
                    playbackController.currentLoad = null;
                    playbackController.deactivate();
                }
                return unit;
            case 1:
                ProjectSummary projectSummary = (ProjectSummary) obj;
                // The getClass call throws a NullPointerException on a null argument, so a null
                // summary never reaches show; the same check appears in the other branches below.
                projectSummary.getClass();
                ((EventSink) target).show(projectSummary);
                return unit;
            case 2:
                PlaybackEvent event = (PlaybackEvent) obj;
                event.getClass();
                ((EventSink) target).post(event);
                return unit;
            case 3:
                String text = (String) obj;
                text.getClass();
                ((TextSink) target).setText(text);
                return unit;
            case 4:
                ((EventSink) target).setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 5:
                QualityLevel qualityLevel = (QualityLevel) obj;
                qualityLevel.getClass();
                // Edit-style branches wrap the argument in an action object tagged with a byte and
                // pass it to applyEditAction with the same trailing 3.
                EditorViewModel.applyEditAction((EditorViewModel) target, new MultiFunction(qualityLevel, (byte) 1), 3);
                return unit;
            case 6:
                FitMode fitMode = (FitMode) obj;
                fitMode.getClass();
                EditorViewModel editorViewModel = (EditorViewModel) target;
                EditorViewModel.applyEditAction(editorViewModel, new StateMachineCallback(fitMode, editorViewModel, (byte) 5), 3);
                return unit;
            case 7:
                int intValue = ((Number) obj).intValue();
                EditorViewModel.applyEditAction((EditorViewModel) target, new IntAction(intValue, (byte) 17), 3);
                return unit;
            case 8:
                boolean checked = ((Boolean) obj).booleanValue();
                EditorViewModel.applyEditAction((EditorViewModel) target, new ChangeEvent((byte) 10, checked), 3);
                return unit;
            case 9:
                int setting = ((Number) obj).intValue();
                EditorViewModel.applyEditAction((EditorViewModel) target, new IntAction(setting, (byte) 20), 3);
                return unit;
            case 10:
                boolean paused = ((Boolean) obj).booleanValue();
                ((EditorViewModel) target).setPaused(paused);
                return unit;
            case 11:
                String mimeType = (String) obj;
                mimeType.getClass();
                EditActivity editActivity = (EditActivity) target;
                BillingScope billingScope = EditActivity.scope;
                EditState editState = (EditState) editActivity.getEditorViewModel().store.state.getValue();
                // Despite its name this is true when soundtrack parts exist or, failing that, when
                // voice takes exist; the codec handling runs only when both lists are empty.
                boolean isEmpty = editState.soundtrackParts.isEmpty() ^ true;
                if (!isEmpty) {
                    isEmpty = !editState.voiceTakes.isEmpty();
                }
                if (!isEmpty) {
                    String mimeTypeToCodec = MediaFormatUtil.mimeTypeToCodec(mimeType);
                    Iterable iterable = editState.clips;
                    // The list is sized from the clips collection, with 10 as the fallback
                    // capacity.
                    ArrayList paths = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        paths.add(((Clip2) it.next()).path);
                    }
                    // Joins clip paths with the optional video path and removes duplicates through
                    // a set, so a video path that is also a clip is checked only once.
                    Iterable candidates = CollectionUtils.toList(CollectionUtils.toSet(CollectionUtils.concat(paths, UiHelpers.nullableSingletonList(editState.videoPath))));
                    ArrayList matches = new ArrayList();
                    Iterator candidateIterator = candidates.iterator();
                    while (candidateIterator.hasNext()) {
                        Object next = candidateIterator.next();
                        TrackInfo trackInfo = (TrackInfo) editState.clipInfos.get((String) next);
                        if (trackInfo != null) {
                            areEqual = false;
                            // A path matches only if its track info is known, has audio, and uses
                            // the codec derived from the given mime type.
                            if (trackInfo.hasAudio && ObjectUtils.equal(trackInfo.audioCodec, mimeTypeToCodec)) {
                                areEqual = true;
                            }
                        } else {
                            areEqual = false;
                        }
                        if (areEqual) {
                            matches.add(next);
                        }
                    }
                    // Proceeds only with the result of singleOrNull, so no file is picked when the
                    // match cannot be narrowed to one path.
                    String matchedPath = (String) CollectionUtils.singleOrNull(matches);
                    if (matchedPath != null) {
                        MediaUtils2 exporter = FrameExporter.sharedInstance;
                        // Reports and selects the clip only when registering the mime type for the
                        // matched path succeeds; otherwise false is returned.
                        if (MediaUtils2.registerMimeType(matchedPath, mimeType)) {
                            List emptyList = EmptyList2.EMPTY;
                            ErrorLogger.report(new Exception("Sound decoder failed, playing on without it: ".concat(mimeType)));
                            editActivity.checkClipSelected(matchedPath);
                            handled = true;
                        }
                    }
                }
                return Boolean.valueOf(handled);
            case 12:
                String firstKey = (String) obj;
                firstKey.getClass();
                EditActivity firstActivity = (EditActivity) target;
                BillingScope firstScope = EditActivity.scope;
                // Cases 12, 13 and 14 behave the same, resolving the given key to a shared Uri
                // through the activity.
                return firstActivity.resolveSharedUri(firstKey);
            case 13:
                String secondKey = (String) obj;
                secondKey.getClass();
                EditActivity secondActivity = (EditActivity) target;
                BillingScope secondScope = EditActivity.scope;
                return secondActivity.resolveSharedUri(secondKey);
            case 14:
                String thirdKey = (String) obj;
                thirdKey.getClass();
                EditActivity thirdActivity = (EditActivity) target;
                BillingScope thirdScope = EditActivity.scope;
                return thirdActivity.resolveSharedUri(thirdKey);
            case 15:
                int option = ((Number) obj).intValue();
                EditorViewModel.applyEditAction((EditorViewModel) target, new IntAction(option, (byte) 14), 3);
                return unit;
            case 16:
                ((EditPresenter) target).setPosition(((Number) obj).longValue());
                return unit;
            case 17:
                ((EditPresenter) target).setActive(((Boolean) obj).booleanValue());
                return unit;
            case 18:
                ((EditorViewModel) target).getClass();
                // The float change is applied to the editor state at once, whatever happens with
                // saving below.
                EditorViewModel.applyEditAction((EditorViewModel) target, new FloatAction(((Number) obj).floatValue(), (byte) 3), 3);
                EditorViewModel viewModel = (EditorViewModel) target;
                ProjectRepository projectRepository = viewModel.activeProject;
                // Schedules a save job only for an active project with a nonzero id while auto
                // save is off.
                if (projectRepository != null && viewModel.projectId != 0 && !viewModel.autoSaveOn) {
                    CancelToken cancelToken = viewModel.scheduler;
                    if (cancelToken != null) {
                        // Cancelling the earlier job before launching a new one means rapid
                        // successive values leave only the newest job running.
                        cancelToken.cancel(null);
                    }
                    viewModel.scheduler = ArrayFunctions.launchJob(projectRepository.scope, null, null, new MutexGuardedUpdate(((Number) obj).floatValue(), null, viewModel, projectRepository), 3);
                }
                return unit;
            case 19:
                int targetIndex = ((Number) obj).intValue();
                EditSnapshot editSnapshot = ((EditorViewModel) target).clipList;
                if (editSnapshot != null) {
                    ArrayList entries = editSnapshot.entries;
                    if (((EditorViewModel) target).isIdle()) {
                        // Does nothing unless there is a snapshot, the view model is idle, and an
                        // entry exists at the target index.
                        TimedEntry timedEntry = (TimedEntry) CollectionUtils.getOrNull(targetIndex, entries);
                        if (timedEntry != null) {
                            boolean goingBack = targetIndex < editSnapshot.index;
                            long currentTimeMillis = System.currentTimeMillis();
                            // For example with index 2, a target of 4 moves the index forward to
                            // 4, a target of 1 records a new entry copying entry 1's state under
                            // an id of the form jump:<id>, and a target of 2 leaves jumpEntry null
                            // so nothing is applied.
                            if (targetIndex != editSnapshot.index && targetIndex >= 0 && targetIndex < entries.size()) {
                                if (targetIndex > editSnapshot.index) {
                                    jumpEntry = (TimedEntry) entries.get(targetIndex);
                                    editSnapshot.index = targetIndex;
                                } else {
                                    jumpEntry = editSnapshot.record(((TimedEntry) entries.get(targetIndex)).state, "jump:" + ((TimedEntry) entries.get(targetIndex)).id, currentTimeMillis);
                                }
                            }
                            if (jumpEntry != null) {
                                // After a backward jump the current entry is the newly recorded
                                // one, so its id is marked as an active save and earlier saved
                                // steps before it are cleared.
                                if (goingBack) {
                                    ((EditorViewModel) target).activeSaves.add(editSnapshot.current().id);
                                    ((EditorViewModel) target).clearSavedStepBefore(editSnapshot.current().id);
                                }
                                ((EditorViewModel) target).applyChange(timedEntry.state, editSnapshot.stateAt(editSnapshot.index), !goingBack, false);
                            }
                        }
                    }
                }
                return unit;
            case 20:
                Uri uri = (Uri) obj;
                uri.getClass();
                EditPresenter editPresenter = (EditPresenter) target;
                editPresenter.getClass();
                LayerParser.openUri(editPresenter.owner, uri);
                return unit;
            case 21:
                boolean toggled = ((Boolean) obj).booleanValue();
                EditorViewModel.applyEditAction((EditorViewModel) target, new ChangeEvent((byte) 6, toggled), 3);
                return unit;
            case 22:
                ((EditorViewModel) target).setLoading(((Boolean) obj).booleanValue());
                return unit;
            case 23:
                ((EditorViewModel) target).setLoading(((Boolean) obj).booleanValue());
                return unit;
            case 24:
                Integer value = (Integer) obj;
                ((EditPresenter) target).setSelectedIndex(value);
                return unit;
            case 25:
                QualityLevel repeatedQuality = (QualityLevel) obj;
                repeatedQuality.getClass();
                EditorViewModel.applyEditAction((EditorViewModel) target, new MultiFunction(repeatedQuality, (byte) 1), 3);
                return unit;
            case 26:
                int choice = ((Number) obj).intValue();
                EditorViewModel.applyEditAction((EditorViewModel) target, new IntAction(choice, (byte) 16), 3);
                return unit;
            case 27:
                JoinPosition joinPosition = (JoinPosition) obj;
                joinPosition.getClass();
                // The join position is first wrapped with tag 9, then that wrapper is wrapped
                // again as a binary action before being applied.
                MultiFunction multiFunction = new MultiFunction(joinPosition, (byte) 9);
                EditorViewModel.applyEditAction((EditorViewModel) target, new BinaryAction(multiFunction, (byte) 3), 3);
                return unit;
            case 28:
                // Returns the bitrate the edit state gives for the given Integer, not the unit
                // result.
                return ((EditState) target).bitrateFor((Integer) obj);
            default:
                // Handles every index above 28 or below 0 by resolving the string as a label on
                // the view model.
                String key = (String) obj;
                key.getClass();
                EditorViewModel labelViewModel = (EditorViewModel) target;
                Set keys = EditorViewModel.knownKeys;
                return labelViewModel.resolveLabel(key);
        }
    }

    /**
     * Lets callers choose any branch through index while passing their own receiver, owner class,
     * name, signature and flags to ActionCallback.
     */
    public ReferenceDispatcher(int arity, Object boundReceiver, Class ownerClass, String name, String signature, int flags, byte index) {
        super(arity, boundReceiver, ownerClass, name, signature, flags);
        this.caseIndex = index;
    }
}
