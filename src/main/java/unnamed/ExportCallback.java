/*
 * Routes one value to one of twenty-one branches chosen by kind, casting the bound receiver and
 * the value to the types that branch expects. Most branches wrap the value in an event or update
 * tagged with a byte code and hand it to an EditorViewModel. Others mirror export WorkInfo into a
 * ProgressActivity, register listeners or callbacks, set a position, launch a scroll, turn a key
 * press into text edits, resolve a Context or open a URI in a player. Because the receiver and
 * kind are fixed at construction, a mismatched pairing only fails with a ClassCastException when
 * transform runs. Every branch returns Unit except the key branch, which returns whether the key
 * was consumed, and the Context branch, which returns the resolved object.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.torvino.VidTrim.ProgressActivity;
import com.torvino.VidTrim.R;
import com.torvino.VidTrim.VideoPlayer;

import java.util.LinkedHashSet;

/* One bound function reference class shared by several call sites; kind selects the target. */
public final class ExportCallback extends BoundFunctionReference implements ValueMapper {
    /**
     * Selects the branch in transform: 0 to 19 have their own cases and every other value falls to
     * the URI-opening default.
     */
    public final byte kind;

    /**
     * The first six arguments go unchanged to the bound reference base, which supplies the
     * receiver that each branch casts.
     */
    public ExportCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object transform(Object value) {
        byte kind = this.kind;
        // Stays null throughout; it is the body passed to onSaved whenever the result type is not
        // extractmp3.
        String savedBody = null;
        // Starts false; the key branch sets it when a key is consumed, and the export branch uses
        // it as the retry flag when no retry intent exists.
        boolean handled = false;
        switch (kind) {
            case 0:
                {
                    // Any boxed Number is accepted and narrowed to float; a null value fails the
                    // cast with a NullPointerException.
                    float floatValue = ((Number) value).floatValue();
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new FloatEvent(floatValue, (byte) 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) value;
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new TextEvent(text, (byte) 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    EditOption option = (EditOption) value;
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new ObjectEvent(option, (byte) 22));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int intValue = ((Number) value).intValue();
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new IntEvent(intValue, (byte) 5));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Unboxing a null Boolean throws; cases 4, 6 and 18 all end in the same
                    // setToggle call.
                    boolean booleanValue = (Boolean) value;
                    ((EditorViewModel) receiver).setToggle(booleanValue);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int intValue = ((Number) value).intValue();
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new IntEvent(intValue, (byte) 4));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    boolean booleanValue = (Boolean) value;
                    ((EditorViewModel) receiver).setToggle(booleanValue);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    EditMode mode = (EditMode) value;
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new ObjectEvent(mode, (byte) 21));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    EditTarget target = (EditTarget) value;
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.dispatch(new ObjectEvent(target, (byte) 20));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    float floatValue = ((Number) value).floatValue();
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    // Unlike the dispatch cases, this applies an update built from the view model
                    // and the float straight to state, passing false as the second argument.
                    viewModel.updateState(new FloatUpdate(viewModel, floatValue, (byte) 0), false);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Mirrors the state of the export work into the progress screen.
                    WorkState cancelled = WorkState.CANCELLED;
                    WorkInfo workInfo = (WorkInfo) value;
                    ProgressActivity activity = (ProgressActivity) receiver;
                    LinkedHashSet runningExports = ProgressActivity.runningExports;
                    // Fallback when freeSpaceBytes is absent or not a Long; Long.MAX_VALUE is
                    // never under the 10000 threshold, so a missing value never selects the
                    // low-storage dialog.
                    Object defaultFreeSpace = Long.MAX_VALUE;
                    // A null WorkInfo means there is no work record; the missing-work handler runs
                    // only while no result has been shown.
                    if (workInfo == null) {
                        if (!activity.resultShown) {
                            activity.onWorkMissing();
                        }
                    } else {
                        activity.lastWorkInfo = workInfo;
                        // A pending dialog is dismissed once, on the first non-null update, by
                        // showing null; the flag is cleared first so later updates skip this.
                        if (activity.dialogPending) {
                            activity.dialogPending = false;
                            activity.showDialog(null);
                        }
                        WorkData progress = workInfo.progress;
                        Object defaultPercent = -1;
                        Object percentValue = progress.values.get("percent");
                        // A missing or non-Integer percent becomes -1, which the following check
                        // turns into null.
                        int percent = ((Number) (percentValue instanceof Integer ? percentValue : defaultPercent)).intValue();
                        Integer validPercent = percent;
                        if (percent < 0) {
                            validPercent = null;
                        }
                        Integer clampedPercent;
                        if (validPercent != null) {
                            int percentInt = validPercent;
                            // Caps the percent at 100: 130 becomes 100 and 42 stays 42; negative
                            // values were already mapped to null.
                            clampedPercent = percentInt > 100 ? 100 : percentInt;
                        } else {
                            clampedPercent = null;
                        }
                        if (!activity.resultShown && clampedPercent != null) {
                            SaveStatus status = activity.currentStatus();
                            // Copies the current status with the clamped percent; a null status
                            // stays null, and nothing changes once a result is shown.
                            activity.setStatus(status != null ? SaveStatus.copy(status, null, null, null, clampedPercent.intValue(), false, 119) : null);
                        }
                        WorkData progressData = workInfo.progress;
                        Object defaultReencoding = Boolean.FALSE;
                        Object reencodingValue = progressData.values.get("reencoding");
                        // The reencoding flag defaults to false when absent or not a Boolean; when
                        // true, the status is copied with the saving string.
                        if ((Boolean) (reencodingValue instanceof Boolean ? reencodingValue : defaultReencoding)) {
                            SaveStatus status = activity.currentStatus();
                            SaveStatus updated;
                            if (status != null) {
                                String string = activity.getString(R.string.save_status_saving);
                                updated = SaveStatus.copy(status, string, null, null, 0, false, 126);
                            } else {
                                updated = null;
                            }
                            activity.setStatus(updated);
                        }
                        WorkState state = workInfo.state;
                        // Only one of blocked, running or enqueued applies; for any other state
                        // the status is left as the earlier steps set it.
                        if (state == WorkState.BLOCKED) {
                            SaveStatus status = activity.currentStatus();
                            activity.setStatus(status != null
                                    ? SaveStatus.copy(status, null, activity.getString(R.string.export_queued_message), null, 0, true,
                                    109) : null);
                        } else if (state == WorkState.RUNNING) {
                            SaveStatus status = activity.currentStatus();
                            SaveStatus updated;
                            if (status != null) {
                                // The indeterminate argument is true only when no usable percent
                                // arrived, for example when the percent was missing and defaulted
                                // to -1.
                                boolean indeterminate = clampedPercent == null;
                                updated = SaveStatus.copy(status, null, activity.statusMessage(), null, 0, indeterminate, 109);
                            } else {
                                updated = null;
                            }
                            activity.setStatus(updated);
                        } else if (state == WorkState.ENQUEUED) {
                            SaveStatus status = activity.currentStatus();
                            activity.setStatus(status != null ? SaveStatus.copy(status, null, activity.statusMessage(), null, 0, false, 125) : null);
                        }
                        WorkState finalState = workInfo.state;
                        if (finalState == WorkState.SUCCEEDED) {
                            WorkData output = workInfo.outputData;
                            String resultType = output.getString("resultType");
                            String resultSource = output.getString("resultSource");
                            String resultPath = output.getString("resultPath");
                            // On success the free-space value is read but not used; only the
                            // failure branch compares it.
                            Object freeSpaceValue = output.values.get("freeSpaceBytes");
                            ((Number) (freeSpaceValue instanceof Long ? freeSpaceValue : defaultFreeSpace)).longValue();
                            // The success result is delivered at most once, and only when a path
                            // exists; -1 is Activity.RESULT_OK.
                            if (resultPath != null && !activity.resultShown) {
                                if (resultSource != null) {
                                    activity.sourcePath = resultSource;
                                }
                                activity.setResult(-1);
                                // Audio extraction (result type extractmp3) gets its own body
                                // text; other result types pass the null savedBody.
                                activity.onSaved(Equality.areEqual(resultType, "extractmp3")
                                        ? activity.getString(R.string.save_status_saved_body_audio) : savedBody, resultPath);
                            }
                            // Below API 33 there is no runtime notification permission, so the
                            // notification always shows; from 33 on it shows only when
                            // POST_NOTIFICATIONS is granted (0 is PERMISSION_GRANTED).
                            if (Build.VERSION.SDK_INT < 33
                                    || ContextChecks.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                                activity.showNotification(output);
                            }
                        } else if (finalState == WorkState.FAILED || finalState == cancelled) {
                            boolean shown = activity.resultShown;
                            // Failed or cancelled work is ignored once a result is shown or while
                            // cancelRequested is set.
                            if (!shown && !activity.cancelRequested) {
                                // Stop reason -128 is checked before the cancelled and failed
                                // checks, so it shows its own dialog even for cancelled work.
                                if (workInfo.stopReason == -128) {
                                    if (!shown) {
                                        activity.resultShown = true;
                                        boolean alreadyFlagged = ExportFlags.errorShown;
                                        ExportFlags.errorShown = true;
                                        // Marks the result as shown and sets the shared errorShown
                                        // flag before the dialog; retry is offered only when a
                                        // retry intent exists, since handled is still false here.
                                        activity.showDialog(new ErrorDialog(activity.getString(R.string.export_interrupted),
                                                activity.getString(R.string.export_retry_message),
                                                activity.retryIntent() != null ? true : handled));
                                    }
                                } else if (finalState == cancelled) {
                                    // A cancellation with cancelRequested unset and no -128 stop
                                    // reason closes the screen without a dialog.
                                    activity.finish();
                                } else {
                                    WorkData output = workInfo.outputData;
                                    if (!shown) {
                                        output.getString("resultType");
                                        String resultSource = output.getString("resultSource");
                                        output.getString("resultPath");
                                        Object freeSpaceValue = output.values.get("freeSpaceBytes");
                                        // A missing or non-Long value becomes Long.MAX_VALUE, so
                                        // only a reported value under 10000, such as 4096, selects
                                        // the low-storage dialog.
                                        long freeSpace = ((Number) (freeSpaceValue instanceof Long ? freeSpaceValue : defaultFreeSpace)).longValue();
                                        if (resultSource != null) {
                                            activity.sourcePath = resultSource;
                                        }
                                        activity.resultShown = true;
                                        boolean alreadyFlagged = ExportFlags.errorShown;
                                        ExportFlags.errorShown = true;
                                        if (freeSpace < 10000L) {
                                            activity.showDialog(LowStorageDialog.INSTANCE);
                                        } else {
                                            String title = activity.getString(R.string.save_status_failed);
                                            String sourceTitle = activity.getIntent()
                                                    .getStringExtra("com.torvino.VidTrim.extra.SOURCE_TITLE");
                                            String body;
                                            // Uses the body that names the source when the intent
                                            // carries a source title; otherwise, or if that lookup
                                            // gives null, uses the plain failure body.
                                            if (sourceTitle == null
                                                    || (body = activity.getString(R.string.save_status_failed_body_named,
                                                    sourceTitle)) == null) {
                                                body = activity.getString(R.string.save_status_failed_body);
                                            }
                                            boolean canRetry = activity.retryIntent() != null ? true : handled;
                                            activity.showDialog(new ErrorDialog(title, body, canRetry));
                                            String sourcePath = activity.sourcePath;
                                            LifecycleScope scope = LifecycleScopes.of(activity);
                                            DefaultScheduler dispatcher = DispatchersHolder.defaultDispatcher;
                                            // After the error dialog, a progress task for the
                                            // recorded source path is launched on the IO scheduler
                                            // within the activity's lifecycle scope; the
                                            // low-storage path launches nothing.
                                            ClampMath.launch(scope, IoScheduler.INSTANCE, null, new ProgressTask(activity, sourcePath, null, (byte) 1), 2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Cases 11 and 14 only register the value with the receiver and return Unit.
                    ItemListener listener = (ItemListener) value;
                    ((ListenerSet) receiver).add(listener);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Any boxed Number is narrowed to long before being stored as the position.
                    long longValue = ((Number) value).longValue();
                    ((PositionHolder) receiver).setPosition(longValue);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    long packed = ((PackedValue) value).raw;
                    ScrollSourceNode node = (ScrollSourceNode) receiver;
                    // The scroll runs only when an ancestor with the scroll target key exists;
                    // otherwise the event is dropped and Unit is returned.
                    ScrollTarget target = (ScrollTarget) NodeUtils.findAncestor(node, ScrollTargetKey.KEY);
                    if (target != null) {
                        ScrollRequest request = new ScrollRequest(node, packed);
                        // The request, the packed value and the target go into a coroutine
                        // launched in the node's own scope, so this call returns without waiting
                        // for the scroll.
                        ClampMath.launch(node.getCoroutineScope(), null, null, new ScrollTask(node, packed, target, request, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ValueMapper mapper = (ValueMapper) value;
                    ((CallbackHolder) receiver).callbacks.add(mapper);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    KeyEvent keyEvent = ((KeyEventWrapper) value).nativeEvent;
                    KeyInputHandler handler = (KeyInputHandler) receiver;
                    CompositionState composition = handler.composition;
                    boolean editable = handler.editable;
                    CommitText commit;
                    // Only key-down events (action 0) whose character is not an ISO control
                    // character can become text; everything else goes on to command mapping.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyTracker deadKeys = handler.deadKeys;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        if ((0x80000000 & unicodeChar) != 0) {
                            // A dead key: remember the accent and combine it with the next character.
                            deadKeys.pendingAccent = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer accent = deadKeys.pendingAccent;
                            if (accent != null) {
                                deadKeys.pendingAccent = null;
                                // getDeadChar returns 0 when the accent and character do not
                                // combine; then the plain character is used, and the pending
                                // accent is cleared in both cases.
                                int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int codePointValue = codePoint;
                            // appendCodePoint writes a surrogate pair for characters above the
                            // Basic Multilingual Plane, so the text may hold two chars.
                            String text = new StringBuilder().appendCodePoint(codePointValue).toString();
                            commit = new CommitText(text, 1);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    if (commit != null) {
                        // On a non-editable handler a commit is neither applied nor counted as
                        // handled, so false is returned.
                        if (editable) {
                            handler.applyCommands(ListUtils.singleton(commit));
                            // Clears the pending composition after the commit is applied.
                            composition.pending = null;
                            handled = true;
                        }
                    } else if (KeyEvents.type(keyEvent) == 2) {
                        KeyCommand command = KeyMappings.DEFAULT.map(keyEvent);
                        // Commands that edit text are skipped when the handler is not editable;
                        // other commands still run.
                        if (command != null && (!command.editsText || editable)) {
                            MutableBoolean consumed = new MutableBoolean();
                            consumed.value = true;
                            MultiTask action = new MultiTask(command, handler, consumed, (byte) 1);
                            FrameRequest current;
                            // The command runs on a scratch buffer built from the current value,
                            // layout state, a text snapshot and the composition, not on the live
                            // value.
                            EditBuffer buffer = new EditBuffer(current = handler.value, handler.layoutState, handler.textSource.snapshot(), composition);
                            action.transform(buffer);
                            // The value-change callback fires only when the selection or text
                            // differs, so a command that leaves both alone sends no update.
                            if (!TextRange.equalsRange(buffer.selection, current.selection) || !Equality.areEqual(buffer.text, current.text)) {
                                handler.valueChangeCallback.transform(FrameRequest.copy(current, buffer.text, buffer.selection, 4));
                            }
                            handler.inputState.changed = true;
                            // consumed starts true and the command task may clear it; its final
                            // value becomes this branch's result, though inputState is marked
                            // changed either way.
                            handled = consumed.value;
                        }
                    }
                    // Returns a Boolean instead of Unit.
                    return handled;
                }
            case 16:
                {
                    SheetItem item = (SheetItem) value;
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    viewModel.updateState(new ObjectUpdate(item, (byte) 25), false);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    int intValue = ((Number) value).intValue();
                    EditorViewModel viewModel = (EditorViewModel) receiver;
                    // This case goes through dispatchChange, where the other view model cases use
                    // dispatch or updateState.
                    viewModel.dispatchChange(new IntUpdate(intValue, (byte) 10));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    boolean booleanValue = (Boolean) value;
                    ((EditorViewModel) receiver).setToggle(booleanValue);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Context context = (Context) value;
                    // Returns the resolved object itself instead of Unit.
                    return ContextHelper.resolve(context);
                }
            default:
                {
                    Uri uri = (Uri) value;
                    // Any kind above 19 reaches this branch and opens the URI in the player.
                    PlayerActions.openUri((VideoPlayer) receiver, uri);
                    return Unit.INSTANCE;
                }
        }
    }
}
