/*
 * Renders one trim control, chosen by kind, inside a composable scope. Kind 0 draws the start-time
 * adjuster, 1 the end-time adjuster, and any other value the whole-clip or whole-video action
 * button. The three-argument constructor always picks the button. Each branch folds whether the
 * scope changed into the dirty flags, then either emits its content or skips the group.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class TrimControlsLambda implements ComposeLambda {
    public final byte kind;
    public final EditSource trimState;
    public final EditState editor;
    public final EditPresenter callbacks;

    public TrimControlsLambda(EditState editor, EditPresenter callbacks, EditSource trimState) {
        this.kind = 2;
        this.editor = editor;
        this.callbacks = callbacks;
        this.trimState = trimState;
    }

    public TrimControlsLambda(EditSource trimState, EditState editor, EditPresenter callbacks, byte kind) {
        this.kind = kind;
        this.trimState = trimState;
        this.editor = editor;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kindId = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int changed = 2;
        boolean shouldRun = true;
        EditSource trimState = this.trimState;
        switch (kindId) {
            case 0: {
                MediaOperation scope = (MediaOperation) arg1;
                UiComposer composer = (UiComposer) arg2;
                int dirty = (Integer) arg3;
                // When neither the 2 nor the 4 flag is set, the scope's change state is added: 4
                // if it changed, otherwise 2.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : changed;
                }
                // The second argument is false only when dirty & 0x13 equals 18. E.g. dirty 18
                // gives false, while dirty 20 gives 16 and so true.
                if (composer.shouldExecute(dirty & 1, (dirty & 0x13) == 18 ? false : shouldRun)) {
                    // The last argument keeps the constant 0x46000 and shifts dirty's 2, 4 and 8
                    // flags up by 21 into mask 0x1c00000, e.g. dirty 4 gives 0x846000.
                    BottomSheets.trimAdjuster(R.string.quick_trim_start, R.string.quick_trim_start_earlier,
                            R.string.quick_trim_start_later, trimState.startMs, false, this.editor, this.callbacks,
                            scope, composer, 0x46000 | dirty << 21 & 0x1c00000);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                MediaOperation scope = (MediaOperation) arg1;
                UiComposer composer = (UiComposer) arg2;
                int dirty = (Integer) arg3;
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : changed;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x13) == 18 ? false : shouldRun)) {
                    // Same as kind 0, but with the end labels, endMs, and true for the boolean
                    // argument.
                    BottomSheets.trimAdjuster(R.string.quick_trim_end, R.string.quick_trim_end_earlier,
                            R.string.quick_trim_end_later, trimState.endMs, true, this.editor, this.callbacks,
                            scope, composer, 0x46000 | dirty << 21 & 0x1c00000);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MediaOperation scope = (MediaOperation) arg1;
                UiComposer composer = (UiComposer) arg2;
                int dirty = (Integer) arg3;
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : changed;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                    // The label depends on whether the editor holds a clip.
                    String label = StringResources.stringResource(
                            this.editor.isClip() ? R.string.edit_whole_clip : R.string.edit_whole_video, composer);
                    EditPresenter presenter = this.callbacks;
                    boolean presenterChanged = composer.changedInstance(presenter);
                    Object remembered = composer.rememberedValue();
                    // Remember the onWholeVideo reference until the presenter changes.
                    if (presenterChanged || remembered == SlotMarker.EMPTY) {
                        BoundFunctionReference reference = new BoundFunctionReference(0, presenter, EditPresenter.class,
                                "onWholeVideo", "onWholeVideo()V", 0, (byte) 5);
                        composer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // The boolean is true when the trim range is narrower than the full duration.
                    // Start 0 and end 5000 of 8000 gives true; start 0 and end 8000 gives false.
                    // The flags are dirty << 9 & 0x1c00, e.g. dirty 4 gives 0x800.
                    BottomSheets.actionButton(label, R.drawable.ic_trim_all, (CancelCheck) (MethodReference) remembered,
                            scope, trimState.startMs > 0 || trimState.endMs < trimState.durationMs, false, composer,
                            dirty << 9 & 0x1c00, 32);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
