/*
 * Composable lambda body that draws a save-status area, with a kind byte choosing one of four
 * branches. Kind 1 wraps its content in a surface using the theme's surface color and nests a
 * kind-0 instance of this class. Kind 0 works out the status text from the StatusState, remembers
 * several helper objects in the composer and draws a clickable box. Kinds 2 and 3 hand off to
 * AppUiMediaUtils.StatusContent and ShareSheet. Every branch returns Unit except kind 0 with an
 * unrecognized state, which logs and returns null.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class SaveStatusContent implements BinaryFunction {
    public final byte kind;
    public final ProgressActivityHolder callback;
    public final StatusState status;
    public final StatusInfo resources;

    public SaveStatusContent(StatusState status, StatusInfo statusInfo, ProgressActivityHolder progressActivityHolder, byte b) {
        this.kind = b;
        this.status = status;
        this.resources = statusInfo;
        this.callback = progressActivityHolder;
    }

    /**
     * Sets the same three fields as the first constructor, but with the first two parameters
     * swapped.
     */
    public SaveStatusContent(StatusInfo statusInfo, StatusState status, ProgressActivityHolder progressActivityHolder, int i, byte b) {
        this.kind = b;
        this.resources = statusInfo;
        this.status = status;
        this.callback = progressActivityHolder;
    }

    @Override 
    public final Object combine(Object composerArg, Object flagsArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ProgressActivityHolder progressHolder = this.callback;
        StatusState renderState = this.status;
        StatusInfo resources = this.resources;
        switch (b) {
            case 0:
                Composer composer = (Composer) composerArg;
                int version = (Integer) flagsArg;
                // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether
                // the body runs; otherwise the group is skipped. Example: flags 2 gives the
                // arguments 0 and false.
                if (composer.shouldExecute(version & 1, (version & 3) != 2)) {
                    String currentTimeLabel = null;
                    // With a null state the text comes from resources.text. The empty start/end
                    // group pairs in each branch keep the group structure the same whichever
                    // branch runs.
                    if (renderState == null) {
                        composer.startReplaceableGroup(-1343593068);
                        composer.endReplaceableGroup(false);
                        currentTimeLabel = resources.text;
                    } else if (renderState instanceof SavedState) {
                        composer.startReplaceableGroup(1298338849);
                        String label = ((SavedState) renderState).label;
                        // A saved state with a label joins the saved string and the label through
                        // the two-sentence format. Without a label, the text stays null and is
                        // filled with the saved string alone just below.
                        if (label == null) {
                            composer.startReplaceableGroup(1298354100);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(1298354101);
                            currentTimeLabel = LayoutUtils2.stringResourceWithArgs(R.string.sentences_two, new Object[]{LayoutUtils2.stringResource(R.string.save_status_saved, composer), label}, composer);
                            composer.endReplaceableGroup(false);
                        }
                        if (currentTimeLabel == null) {
                            currentTimeLabel = StringTemplate.resolve(composer, -1343587207, R.string.save_status_saved, composer, false);
                        } else {
                            composer.startReplaceableGroup(-1343591423);
                            composer.endReplaceableGroup(false);
                        }
                        composer.endReplaceableGroup(false);
                    } else if (renderState instanceof ErrorStatus) {
                        composer.startReplaceableGroup(-1343584300);
                        composer.endReplaceableGroup(false);
                        // An error state shows its own message string with no formatting.
                        currentTimeLabel = ((ErrorStatus) renderState).message;
                    } else if (renderState.equals(NoSpaceStatus.INSTANCE)) {
                        currentTimeLabel = StringTemplate.resolve(composer, -1343582820, R.string.save_status_no_space, composer, false);
                    } else {
                        composer.startReplaceableGroup(-1343594245);
                        composer.endReplaceableGroup(false);
                        Logger2.logUnknown();
                        return null;
                    }
                    String statusText = currentTimeLabel;
                    Object[] objArr = new Object[0];
                    // Each rememberedValue read is paired with an update when the sentinel appears
                    // or a key changes. The composer hands out slots in call order, so these reads
                    // must keep their order and number.
                    Object rememberedValue = composer.rememberedValue();
                    Object emptyMarker = Defaults4.DEFAULT_OPTIONS;
                    if (rememberedValue == emptyMarker) {
                        rememberedValue = new ResultHolder((byte) 10);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Returns a Lazy holding a Boolean, which later decides whether the extra
                    // toggle content is shown.
                    Lazy rememberCachedValue = (Lazy) LayoutUtils2.rememberCachedValueDefault(objArr, (TimeSupplier) rememberedValue, composer, 48);
                    boolean stateChanged = composer.changed(rememberCachedValue);
                    Object rememberedAction = composer.rememberedValue();
                    if (stateChanged || rememberedAction == emptyMarker) {
                        rememberedAction = new ValueAction(rememberCachedValue, (byte) 8);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    TimeSupplier timeSupplier = (TimeSupplier) rememberedAction;
                    // The effect task is rebuilt when the state instance or the cached value
                    // changes, and applyEffect is keyed on the state, so a new state makes it run
                    // again.
                    boolean keysChanged = composer.changedInstance(renderState) | composer.changed(rememberCachedValue);
                    Object rememberedTask = composer.rememberedValue();
                    if (keysChanged || rememberedTask == emptyMarker) {
                        rememberedTask = new CoroutineTask(renderState, rememberCachedValue, null, (byte) 18);
                        composer.updateRememberedValue(rememberedTask);
                    }
                    ModifierKt.applyEffect((BinaryFunction) rememberedTask, composer, renderState);
                    // The toggle content appears only while the cached flag is true and the state
                    // is null.
                    if (((Boolean) rememberCachedValue.getValue()).booleanValue() && renderState == null) {
                        composer.startReplaceableGroup(1299144105);
                        boolean toggleStateChanged = composer.changed(rememberCachedValue);
                        Object rememberedToggle = composer.rememberedValue();
                        if (toggleStateChanged || rememberedToggle == emptyMarker) {
                            rememberedToggle = new ValueAction(rememberCachedValue, (byte) 9);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        FillMaxSizeModifier.render((TimeSupplier) rememberedToggle, null, ClampMath.composableLambda(-1935830787, new ToggleAction(rememberCachedValue, progressHolder, (byte) 12), composer), composer, 384, 2);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(1299768755);
                        composer.endReplaceableGroup(false);
                    }
                    ModifierType modifier = Modifier4.DEFAULT;
                    // The title provider for the click handler is recreated only when the status
                    // text changes.
                    boolean textChanged = composer.changed(statusText);
                    Object rememberedTitle = composer.rememberedValue();
                    if (textChanged || rememberedTitle == emptyMarker) {
                        rememberedTitle = new TitleProvider(statusText, (byte) 11);
                        composer.updateRememberedValue(rememberedTitle);
                    }
                    // The box is aligned top-center. Its content lambda receives the resources,
                    // the state, the progress holder and the remembered time supplier.
                    MediaCodecUtil.IconBox(ClickModifier.clickable(modifier, false, (ValueMapper) rememberedTitle), PreviewBuilder.TOP_CENTER, ClampMath.composableLambda(-104043943, new ComposeContentLambda(resources, renderState, progressHolder, timeSupplier, (byte) 1), composer), composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer surfaceComposer = (Composer) composerArg;
                int surfaceFlags = (Integer) flagsArg;
                if (surfaceComposer.shouldExecute(surfaceFlags & 1, (surfaceFlags & 3) != 2)) {
                    // The nested instance uses the four-argument constructor with kind 0, so the
                    // surface's content is the kind-0 status body above.
                    SurfaceFactory.surface(null, null, ((ThemeHolder) surfaceComposer.consume(LocalTheme.defaultValue)).theme.surfaceColor, 0L, 0.0f, 0.0f, ClampMath.composableLambda(1339382511, new SaveStatusContent(renderState, resources, progressHolder, (byte) 0), surfaceComposer), surfaceComposer, 12582912, 123);
                } else {
                    surfaceComposer.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer statusComposer = (Composer) composerArg;
                int statusFlags = (Integer) flagsArg;
                // The incoming flags are not passed on; updateChanged(1) supplies fresh flags to
                // the callee, and the same holds for ShareSheet below.
                AppUiMediaUtils.StatusContent(resources, renderState, progressHolder, statusComposer, ComposeFlags.updateChanged(1));
                return unit;
            default:
                Composer sheetComposer = (Composer) composerArg;
                int sheetFlags = (Integer) flagsArg;
                AppUiMediaUtils.ShareSheet(resources, renderState, progressHolder, sheetComposer, ComposeFlags.updateChanged(1));
                return unit;
        }
    }
}
