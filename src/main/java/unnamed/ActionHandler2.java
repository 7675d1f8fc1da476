/*
 * Bundles many zero-argument editor callbacks into one kj2 subclass and picks the behavior from
 * the kind byte fixed at construction. a() switches on kind and forwards to an EditPresenter or
 * EditorViewModel receiver held in the inherited E field. For kinds 0 and 1 it checks the current
 * thread's name instead. Side-effect kinds return jt6.a. The constructors give kj2 a receiver, an
 * owning class, a method name and a signature built from that name, and methodName supplies the
 * name for the byte-only constructor.
 */
package unnamed;

import com.torvino.VidTrim.EditActivity;

import java.util.ArrayList;

public final class ActionHandler2 extends kj2 implements ji2 {
    /**
     * Selects the branch taken in a(); it is final, so a handler keeps one behavior for its whole
     * life.
     */
    public final byte kind;

    public ActionHandler2(Object obj, byte b) {
        // The owner is always EditPresenter.class here, and the signature is the name plus ()V, so
        // kind 14 gives onPausePlayback()V; kind 25 has its own constructor.
        super(0, obj, EditPresenter.class, methodName(b), methodName(b) + "()V", 0);
        this.kind = b;
    }

    @Override
    public final Object a()
    {
        byte kind = this.kind;
        jt6 localUnit = jt6.a;
        // E is inherited from kj2 and holds the receiver passed to super; each case casts it to
        // the type its kind expects without checking first, so kind and receiver type must agree.
        Object receiver = E;
        switch (kind){
            case 0:
            {
                String name = Thread.currentThread().getName();
                // Passes the running thread's name and the background-thread prefix to lz5.y0 and
                // returns that result as is, not jt6.a; case 1 does the same with the
                // blocking-thread prefix.
                return lz5.y0(name, "Firebase Background Thread #", false);
            }

            case 1:
            {
                String name = Thread.currentThread().getName();
                return lz5.y0(name, "Firebase Blocking Thread #", false);
            }

            case 2:
            {
                return (Object) ((SubscriptionHelper)receiver).resolve();
            }

            case 3:
            {
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                // Applies OpTransform code 14 to the view model through applyEditAction with flag
                // 3; case 4 does the same with code 11.
                EditorViewModel.applyEditAction(editorViewModel, new OpTransform(editorViewModel, (byte)14), 3);
                return  (Object)localUnit;}

            case 4:
            {
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                EditorViewModel.applyEditAction(editorViewModel, new OpTransform(editorViewModel, (byte)11), 3);
                return  (Object)localUnit;}

            case 5:
            {
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                EditState editState = (EditState) editorViewModel.editState.getValue();

                // With neither a picked clip sound nor a selected audio, what gets cleared depends
                // on the tool: JOIN clears the view mode, LAYERS clears the selected index, and
                // any other tool does nothing. If either is set, OpTransform code 20 is applied
                // instead.
                if (editState.pickedClipSound == null && editState.selectedAudio == null) {
                    EditMode toolMode = editState.tool;
                    if (toolMode == EditMode.JOIN) {
                        editorViewModel.setViewMode(null);
                    } else if (toolMode == EditMode.LAYERS) {
                        editorViewModel.selectIndex(null);
                    }
                } else {
                    EditorViewModel.applyEditAction(editorViewModel, new OpTransform((byte)20), 3);
                }
                return  (Object)localUnit;
            }

            case 6:
            {
                ((EditPresenter)receiver).performAction();
                return  (Object)localUnit;}

            case 7:
            {
                ((EditorViewModel)receiver).scheduleSave(0L);
                return  (Object)localUnit;}

            case 8:
            {
                ((EditPresenter)receiver).onBack();
                return  (Object)localUnit;}

            case 9:
            {
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                EditSnapshot editSnapshot = editorViewModel.history;

                // Steps history back one entry, but only when history exists, the model is idle
                // and index is above 0; at index 0 nothing is applied.
                if (editSnapshot != null) {
                    if (editorViewModel.isIdle()) {
                        EditorViewModel.monitor(editorViewModel);

                        int current = editSnapshot.index;
                        if (current > 0) {
                            // The state being left is read before index is decremented, so
                            // applyChange gets the new current state and the old one: index 3
                            // reads stateAt(3), moves to 2, then applies with flags false and
                            // true.
                            HistoryState state = editSnapshot.stateAt(current);
                            int idx = editSnapshot.index;

                            if (idx > 0) {
                                ArrayList entries = editSnapshot.entries;
                                editSnapshot.index = idx - 1;
                                entries.get(idx);
                            }
                            editorViewModel.applyChange(editSnapshot.current().state, state, false,true);}
                    }}

                return  (Object)localUnit;
            }

            case 10:
            {
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                EditSnapshot editSnapshot = editorViewModel.history;

                if (editSnapshot != null) {
                    ArrayList list = editSnapshot.entries;
                    if (!editorViewModel.isIdle()) {
                        return localUnit;
                    }

                    EditorViewModel.monitor(editorViewModel);
                    // The forward step stops once index is no longer below io9.F(list). Otherwise
                    // index is pre-incremented, so stateAt reads the entry just moved to, and
                    // applyChange gets flags true and true.
                    if (editSnapshot.index >= io9.F(list)) {
                        return localUnit;
                    }

                    if (editSnapshot.index < io9.F(list)) {
                        list.get(++editSnapshot.index);
                    }

                    editorViewModel.applyChange(editSnapshot.current().state,editSnapshot.stateAt(editSnapshot.index), true, true);
                }

                return  (Object)localUnit;
            }

            case 11:
            {
                ((EditPresenter)receiver).performSecondaryAction();
                return localUnit;}

            case 12:
            {
                ((EditPresenter)receiver).performTertiaryAction();
                return localUnit;}

            case 13:
            {
                ((EditPresenter)receiver).onTogglePlay();
                return localUnit;}

            case 14:
            {
                ((EditPresenter)receiver).onPausePlayback();
                return localUnit;}

            case 15:
            {
                ((EditPresenter)receiver).onRemoveMark();
                return localUnit;}

            case 16:
            {
                // Marks the hint held in the activity's markHint as shown; kind 22 and every kind
                // without a case do the same.
                EditActivity activity = ((EditPresenter)receiver).activity;
                ((MarkHint) activity.markHint.getValue()).markShown();
                return localUnit;}

            case 17:
            {
                ((EditPresenter)receiver).onBack();
                return localUnit;}

            case 18:
            {
                ((EditPresenter)receiver).onRetryCopy();
                return localUnit;}

            case 19:
            {
                ((EditPresenter)receiver).onTogglePlay();
                return localUnit;}

            case 20:
            {
                ((EditPresenter)receiver).onPausePlayback();
                return localUnit;}

            case 21:
            {
                ((EditPresenter)receiver).onRemoveMark();
                return localUnit;}

            case 22:
            {
                EditActivity activity = ((EditPresenter)receiver).activity;
                ((MarkHint) activity.markHint.getValue()).markShown();
                return localUnit;}

            case 23:
            {
                ((EditPresenter)receiver).onBack();
                return localUnit;}

            case 24:
            {
                ((EditPresenter)receiver).onRetryCopy();
                return localUnit;}

            case 25:
            {
                EditorViewModel editorViewModel = (EditorViewModel)receiver;
                // Kind 25 comes only from the EditorViewModel constructor and applies
                // ByteSwitchFunction code 29 with flag 3.
                EditorViewModel.applyEditAction(editorViewModel, new ByteSwitchFunction((byte)29), 3);
                return  (Object)localUnit;}

            case 26:
            {
                ((EditPresenter)receiver).onTogglePlay();
                return localUnit;}

            case 27:
            {
                ((EditPresenter)receiver).onPausePlayback();
                return localUnit;}

            case 28:
            {
                ((EditPresenter)receiver).onRemoveMark();
                return localUnit;}


        }

        // Reached by kind 29 and by any other value without a case, which matches the onMarkShown
        // name that methodName gives 29; the receiver must be an EditPresenter.
        EditActivity activity = ((EditPresenter)receiver).activity;
        ((MarkHint) activity.markHint.getValue()).markShown();
        return localUnit;

    }

    // Name of the presenter method referenced for the given kind.
    private static  String methodName(byte b) {
        // Kinds without a case fall to the default: 0 and 13 both give onTogglePlay, while 14
        // gives onPausePlayback.
        switch(b) {
            default:
                return "onTogglePlay";

            case 14:return  "onPausePlayback";

            case 15:return  "onRemoveMark";

            case 16: return  "onMarkShown";

            case 17:return  "onBack";

            case 18:return  "onRetryCopy";

            case 19:return  "onTogglePlay";

            case 20:return  "onPausePlayback";

            case 21:return  "onRemoveMark";

            case 22:return  "onMarkShown";

            case 23:return  "onBack";

            case 24:return "onRetryCopy";

            case 26:return  "onTogglePlay";

            case 27:return  "onPausePlayback";

            case 28:return  "onRemoveMark";

            case 29:return  "onMarkShown";
        }
    }

    public ActionHandler2(EditorViewModel editorViewModel) {
        // Fixes kind 25, the EditorViewModel owner and the toggleSafeZones name rather than taking
        // them from methodName.
        super(0, editorViewModel, EditorViewModel.class, "toggleSafeZones", "toggleSafeZones()V", 0);
        kind=25;
    }

    public ActionHandler2(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        // Passes all kj2 metadata through unchanged, so here name and signature need not match
        // what methodName returns for the same kind.
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
