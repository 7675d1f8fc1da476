/*
 * Wraps one editor action as a callable member reference. The constructors bind a receiver, either
 * a presenter or a view model, and pass a name with a "()V" signature to the ActionCallback base.
 * invoke then switches on kind alone to call a presenter method, run an activity helper, or push a
 * reducer into the view model's state. Several kinds share one branch, and every branch returns
 * the same jt6.a value. The receiver must have the class each branch casts to, or invoke throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torvino.VidTrim.EditActivity;

/** Bound member reference to an editor action; {@link #kind} selects what {@link #invoke} runs. */
public final class EditActionRef extends ActionCallback implements CancelCheck {

    /**
     * Fixed at construction; invoke branches only on this value, never on the name given to the
     * base.
     */
    public final byte kind;

    /**
     * Presenter-bound form. Kinds that actionName does not list get "onBack" as their name, but
     * invoke still dispatches by kind, so k=16 is named "onBack" yet runs onPrimaryAction.
     */
    public EditActionRef(Object r, byte k) {
        super(0, r, EditPresenter.class, actionName(k), actionName(k) + "()V", 0);
        this.kind = k;
    }

    /**
     * Kind 29 is handled by no explicit case, so invoke reaches the default branch, which calls
     * onSongStartHere.
     */
    public EditActionRef(EditPresenter h) {
        super(0, h, EditPresenter.class, "onSongStartHere", "onSongStartHere()V", 0);
        this.kind = 29;
    }

    /**
     * View-model-bound form. Kinds other than 9, 14, 15 and 28 are all named "closeLeaveAsk".
     */
    public EditActionRef(EditorViewModel vm, byte k) {
        super(0, vm, EditorViewModel.class, viewModelActionName(k), viewModelActionName(k) + "()V", 0);
        this.kind = k;
    }

    /**
     * Passes arity, owner, name, signature and flags through unchanged, for references that the
     * shortcuts above do not cover.
     */
    public EditActionRef(int arity, Object r, Class owner, String name, String signature, int flags, byte k) {
        super(arity, r, owner, name, signature, flags);
        this.kind = k;
    }

    /** Reference name of the presenter action for the given kind. */
    private static String actionName(byte k) {
        switch (k) {
            case 1: return "onRetryCopy"; case 2: return "onTogglePlay"; case 3: return "onPausePlayback";
            case 4: return "onRemoveMark"; case 5: return "onMarkShown"; case 6: return "onBack";
            case 7: return "onRetryCopy"; case 13: return "onDetachConfirmed";
            default: return "onBack";
        }
    }

    /** Reference name of the view model action for the given kind. */
    private static String viewModelActionName(byte k) {
        switch (k) {
            case 9: return "cancelDelete"; case 14: return "cancelDetach";
            case 15: return "closeKeepSheet"; case 28: return "wholeFile";
            default: return "closeLeaveAsk";
        }
    }

    /**
     * Runs the bound action and always returns jt6.a.
     */
    @Override public final Object invoke() {
        final byte kind = this.kind;
        jt6 u = jt6.a;
        switch (kind) {
            // Paired kinds such as 0 and 6 run the same action, so callers may use either value.
            case 0: case 6: {
                EditPresenter h = (EditPresenter) receiver;
                h.onBack();
                return u;
            }
            case 1: case 7: {
                EditPresenter h = (EditPresenter) receiver;
                h.onRetryCopy();
                return u;
            }
            case 2: case 20: {
                EditPresenter h = (EditPresenter) receiver;
                h.onTogglePlay();
                return u;
            }
            case 3: {
                EditPresenter h = (EditPresenter) receiver;
                h.onPausePlayback();
                return u;
            }
            case 4: case 17: case 22: {
                ((EditPresenter) receiver).onRemoveMark();
                return u;
            }
            case 5: {
                // Reaches the tracker through the presenter's activity rather than the presenter
                // itself.
                EditActivity h = ((EditPresenter) receiver).activity;
                ((MarkTracker) h.markTracker.getValue()).markShown();
                return u;
            }
            case 16: case 21: {
                EditPresenter h = (EditPresenter) receiver;
                h.onPrimaryAction();
                return u;
            }
            case 8: {
                EditorViewModel h = (EditorViewModel) receiver;
                // The choice is logged before the state update is applied.
                h.logLeaveChoice("cancel");
                h.applyUpdate(new UiStateReducer((byte) 24));
                return u;
            }
            case 9: case 10: {
                EditorViewModel h = (EditorViewModel) receiver;
                EditorViewModel.updateState(h, new UiStateReducer((byte) 12), 3);
                return u;
            }
            case 11: {
                EditorViewModel h = (EditorViewModel) receiver;
                EditorViewModel.updateState(h, new ViewModelReducer(h, (byte) 10), 3);
                return u;
            }
            case 12: {
                EditorViewModel h = (EditorViewModel) receiver;
                EditorViewModel.updateState(h, new ViewModelReducer(h, (byte) 11), 3);
                return u;
            }
            case 13: {
                EditActivity h = ((EditPresenter) receiver).activity;
                // Stores the "detach_explained" flag in the private "edit_hints" preferences.
                // apply() writes asynchronously, and the view model update below does not wait for
                // it.
                android.content.SharedPreferences p = h.getSharedPreferences("edit_hints", 0);
                p.edit().putBoolean("detach_explained", true).apply();
                EditorViewModel vm = h.getEditorViewModel();
                EditorViewModel.updateState(vm, new UiStateReducer(vm, (byte) 17), 3);
                return u;
            }
            case 14: {
                EditorViewModel h = (EditorViewModel) receiver;
                EditorViewModel.updateState(h, new UiStateReducer((byte) 8), 3);
                return u;
            }
            case 15: {
                EditorViewModel h = (EditorViewModel) receiver;
                h.logKeepChoice("continue");
                h.setKeepSheetOpen(false);
                h.applyUpdate(new UiStateReducer((byte) 23));
                return u;
            }
            case 18: case 23: {
                EditPresenter presenter = (EditPresenter) receiver;
                EditActivity h = presenter.activity;
                // Does nothing unless the presenter reports ready. Busy is cleared before the save
                // flow starts.
                if (presenter.isReady()) {
                    h.getEditorViewModel().setBusy(false);
                    h.startSaveFlow(null);
                }
                return u;
            }
            case 19: {
                EditActivity h = ((EditPresenter) receiver).activity;
                h.pausePlayerControls();
                h.stopVoiceRecording();
                return u;
            }
            case 24: {
                EditPresenter presenter = (EditPresenter) receiver;
                EditActivity h = presenter.activity;
                // Runs only while the player is IDLE and the presenter is ready.
                if (ObjectUtils.equal(h.getEditorViewModel().player.playbackState.getValue(),
                        PlaybackState.IDLE) && presenter.isReady()) {
                    h.getEditorViewModel().setBusy(false);
                    String src = h.sourceUri;
                    // With no source URI it returns here, after busy has already been cleared, and
                    // starts no copy.
                    if (src == null) return u;
                    Context ctx = h.getApplicationContext();
                    Intent intent = h.getIntent();
                    // keep only the URI read/write grant flags of the launching intent
                    int perms = intent != null ? (intent.getFlags() & 3) : 0;
                    // CopyTask receives the activity, the application context, the source and the
                    // masked grant flags; for example, intent flags 0x10000001 give perms 1.
                    ArrayFunctions.launch(MediaTimelineUtils.getOrCreateScope(h),
                            null, null, new CopyTask(h, ctx, src, perms, null), 3);
                }
                return u;
            }
            case 25: {
                ((EditorViewModel) receiver).dismiss();
                return u;
            }
            case 26: {
                EditActivity a = ((EditPresenter) receiver).activity;
                // A result of 0 is PERMISSION_GRANTED. Otherwise RECORD_AUDIO is requested through
                // videoPickerLauncher, and recording does not start in this call.
                if (PermissionChecks.checkSelfPermission(a, "android.permission.RECORD_AUDIO") == 0) {
                    a.startVoiceRecording();
                } else {
                    a.videoPickerLauncher.launch("android.permission.RECORD_AUDIO", null);
                }
                return u;
            }
            case 27: {
                ((EditPresenter) receiver).onSecondaryAction();
                return u;
            }
            case 28: {
                ((EditorViewModel) receiver).updateSelection(new SelectionReducer((byte) 10));
                return u;
            }
            // Covers kind 29 and any other value without its own case.
            default: {
                EditPresenter h = (EditPresenter) receiver;
                h.onSongStartHere();
                return u;
            }
        }
    }
}
