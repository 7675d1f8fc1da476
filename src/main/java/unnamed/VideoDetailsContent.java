/*
 * Renders one of two composable sections for VideoDetails, picked by kind, following the compose
 * runtime's skip, group and remember protocol by hand. Kind 0 shows a toggle row with one
 * remembered action, plus a second remembered action when the details state says actions are
 * shown. Any other kind shows dialog content with a remembered finish reference and pattern
 * resolver, but only when a details state exists. Each remembered object is rebuilt only when the
 * details object changed or its slot is still empty.
 */
package unnamed;

import com.torvino.VidTrim.VideoDetails;

public final class VideoDetailsContent implements BinaryFunction {
    public final byte kind;
    public final VideoDetails details;

    public VideoDetailsContent(VideoDetails details, byte kind) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        Unit unit = Unit.VALUE;
        EmptySlot empty = SlotDefaults.EMPTY;
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                int dirty = (Integer) changedArg;
                // Bit 0 of dirty, and whether its low two bits equal 2, decide whether the body
                // runs; for example, dirty 2 gives shouldExecute(0, false). When the composer
                // declines, the whole group is skipped and nothing below is recomputed.
                if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    final VideoDetails details = this.details;
                    boolean changed = composer.changed(details);
                    Object remembered = composer.rememberedValue();
                    // The empty marker means nothing has been remembered in this slot yet, so the
                    // first composition always creates the task.
                    if (changed || remembered == empty) {
                        remembered = new VideoActionTask(details, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    TimeSupplier callback = (TimeSupplier) remembered;
                    DetailsState state = details.getDetails();
                    TimeSupplier secondaryCallback;
                    if (state != null && state.showActions) {
                        // The two branches open groups with different keys, so the composer keeps
                        // their slots apart when showActions flips; the else group holds no slots.
                        composer.startGroup(1461832764);
                        boolean changedAgain = composer.changed(details);
                        Object rememberedSecondary = composer.rememberedValue();
                        if (changedAgain || rememberedSecondary == empty) {
                            rememberedSecondary = new VideoActionTask(details, (byte) 2);
                            composer.updateRememberedValue(rememberedSecondary);
                        }
                        secondaryCallback = (TimeSupplier) rememberedSecondary;
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1461867700);
                        composer.endGroup(false);
                        // A null second action is passed when there is no state or actions are
                        // hidden.
                        secondaryCallback = null;
                    }

                    ApkUtil.showToggleRow(callback, secondaryCallback, composer, 0);
                }

                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int dirty = (Integer) changedArg;
                if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    final VideoDetails details = this.details;
                    DetailsState state = details.getDetails();
                    if (state == null) {
                        // A null state still opens a group under its own key, and the shared
                        // endGroup below closes it, so groups stay balanced.
                        composer.startGroup(455798664);
                    } else {
                        composer.startGroup(455798665);
                        // focus is read from the current UI state on every run and is not
                        // remembered.
                        final FocusState focus = ((VideoDetails.DetailsUiState) details.uiState.getValue()).focus;
                        boolean changed = composer.changed(details);
                        Object finishAction = composer.rememberedValue();
                        if (changed || finishAction == empty) {
                            // The reference targets VideoDetails.finish with no arguments;
                            // remembering it passes the same object while details is unchanged.
                            BoundMethodReference reference = new BoundMethodReference(0, details, VideoDetails.class, "finish", "finish()V", 0, (byte) 3);
                            composer.updateRememberedValue(reference);
                            finishAction = reference;
                        }
                        TimeSupplier callback = (TimeSupplier) finishAction;
                        boolean changedAgain = composer.changed(details);
                        Object resolver = composer.rememberedValue();
                        if (changedAgain || resolver == empty) {
                            resolver = new PatternResolver(details, (byte) 10);
                            composer.updateRememberedValue(resolver);
                        }

                        ApkUtil.showDialogContent(state, focus, callback, (ValueMapper) resolver, composer, 8);
                    }
                    // Closes whichever of the two groups was opened above.
                    composer.endGroup(false);
                }

                return unit;
            }
        }
    }
}
