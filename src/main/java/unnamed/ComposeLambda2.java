/*
 * Packs many unrelated two-argument callbacks into one class. The constructor stores two captured
 * objects and a byte id. invoke then casts the captures and both arguments to the types the chosen
 * case expects, and runs that case. Most cases are composable bodies that take a composer and a
 * changed-flags int, and either emit their content or ask the composer to skip to the group end.
 * The others are measure, draw, scroll, drag, set-update and context-menu callbacks. Every case
 * except 0 and 2 returns the shared unit value, and an id that does not match the captured types
 * fails with a ClassCastException at the first cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torvino.VidTrim.ProjectsActivity;
import com.torvino.VidTrim.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

/**
 * Two-argument lambda shared by several composables; {@link #id} selects which body runs.
 */
public final class ComposeLambda2 implements TwoArgFunction {
    /**
     * Chooses the case in invoke. Ids 0 to 28 have their own case, and any other value falls to
     * the default, which forwards to a three-argument callback.
     */
    public final byte id;

    /**
     * First captured object, cast per case. For example, it is the layout in case 0, the string
     * element in case 2 and the frame stepper in case 12.
     */
    public final Object capture0;

    /**
     * Second captured object, cast alongside capture0. For example, it is the subtitle string in
     * case 7 and the projects controller in case 9.
     */
    public final Object capture1;

    /**
     * Stores the captures as given; nothing is checked until invoke casts them.
     */
    public ComposeLambda2(Object capture0, Object capture1, byte id) {
        this.id = id;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Shared values set before the switch. The modifier is the base modifier for cases 7 and
        // 10, and range stays null unless case 27 finds a selection. millis stays 0 unless case 12
        // reads a non-negative position, and empty is compared with rememberedValue to decide when
        // a callback must be created.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        PackedRange range = null;
        EmptyMarker empty = ComposerConstants.EMPTY;
        int millis = 0;
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.capture1;
        Object first = this.capture0;
        switch (this.id) {
            case 0:
                {
                    IntermediateLayout layout = (IntermediateLayout) first;
                    MeasureBlock block = (MeasureBlock) second;
                    MeasureHost host = (MeasureHost) arg0;
                    ConstraintsBox constraints = (ConstraintsBox) arg1;
                    // Measure callback: wraps the captured layout and the incoming host in an
                    // IntermediateMeasureScope, then returns whatever the captured block measures
                    // from the raw constraints value. This and case 2 are the only cases that
                    // return something other than unit.
                    return block.measure(new IntermediateMeasureScope(layout, host), constraints.value);
                }
            case 1:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    ContentScope scope = (ContentScope) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    // Composable gate used by every body that reads changed. It passes the low
                    // bit, and whether the low two bits differ from 2; for example, changed = 2
                    // gives false for the second argument. When shouldExecute returns false, the
                    // composer skips to the group end instead of emitting the content again.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The content gets a changed value of 0, as in case 22, while cases 19, 24
                        // and 26 pass 6.
                        content.invoke(scope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    String element = (String) first;
                    BoolHolder added = (BoolHolder) second;
                    Set set = (Set) arg1;
                    // A null set counts as empty, so the first call for any element always adds
                    // it.
                    if (set == null) {
                        set = EmptySetHolder.INSTANCE;
                    }
                    // The result of SetUtils.plus becomes the returned set, and added is set to
                    // true only when the element was missing. added is never reset here, so a
                    // caller can fold many updates and read the flag once. For example, updating
                    // {"a"} with "a" returns the same set and leaves added as it was.
                    if (!set.contains(element)) {
                        set = SetUtils.plus(set, element);
                        added.value = true;
                    }
                    return set;
                }
            case 3:
                {
                    SlotContent slot = (SlotContent) first;
                    ComposableBlock content = (ComposableBlock) second;
                    UiComposer composer = (UiComposer) arg0;
                    // arg1 is not read here; the slot renders the captured content with a fixed
                    // changed value from ChangedFlags.update.
                    slot.render(content, composer, ChangedFlags.update(7));
                    return unit;
                }
            case 4:
                {
                    CoordinatorNode coordinator = (CoordinatorNode) first;
                    DrawBlock drawBlock = (DrawBlock) second;
                    DrawCanvas canvas = (DrawCanvas) arg0;
                    DrawLayer layer = (DrawLayer) arg1;
                    TreeNode node = coordinator.layoutNode;
                    // A draw runs only when the coordinator's layout node is attached. The canvas
                    // and layer are stored on the coordinator before observeReads runs drawBlock,
                    // with the coordinator as scope and DRAW_CALLBACK as the callback, through the
                    // owner's snapshot observer.
                    if (node.isAttached()) {
                        coordinator.drawCanvas = canvas;
                        coordinator.drawLayer = layer;
                        OwnerSnapshotObserver snapshotObserver =
                                ((ComposeHostView) OwnerLookup.requireOwner(node)).getSnapshotObserver();
                        DrawObserverCallback callback = CoordinatorNode.DRAW_CALLBACK;
                        snapshotObserver.observer.observeReads(coordinator, callback, drawBlock);
                        // Cleared after an observed draw, so the flag always describes the most
                        // recent pass.
                        coordinator.drawSkipped = false;
                    } else {
                        // Not attached yet: remember that this draw pass was skipped.
                        coordinator.drawSkipped = true;
                    }
                    return unit;
                }
            case 5:
                {
                    OneArgFunction onSelect = (OneArgFunction) first;
                    NoArgFunction onDismiss = (NoArgFunction) second;
                    UiComposer composer = (UiComposer) arg0;
                    UiHelpers.selectionContent(onSelect, onDismiss, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 6:
                {
                    FloatHolder consumed = (FloatHolder) first;
                    ScrollHandler handler = (ScrollHandler) second;
                    float value = (Float) arg0;
                    // Scroll-to-position: consumed holds how far has been scrolled so far, so only
                    // the difference to the target is requested. Only the amount the scrollable
                    // actually used is added back. For example, consumed 10 with target 25 asks
                    // for 15; if scrollBy returns 12, consumed becomes 22, and the next call asks
                    // for the remaining distance from there.
                    float delta = value - consumed.value;
                    float used = handler.scrollable.scrollBy(delta);
                    consumed.value += used;
                    return unit;
                }
            case 7:
                {
                    TitleSpec spec = (TitleSpec) first;
                    String subtitle = (String) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Emits a column node inline. The measure policy, compound key hash,
                        // current locals and materialized base modifier are gathered before the
                        // node is started, then applied to it through the setters in that order.
                        MeasurePolicyValue policy = ColumnPolicies.column(LayoutDefaults.TOP, Alignments.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        // While inserting, a new node comes from the TreeNode factory; otherwise
                        // the node already at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(TreeNode.FACTORY);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        ComposeUtils.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer keyHash = hashCode;
                        ComposeUtils.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
                        ComposeUtils.applyKeyHash(composer);
                        ComposeUtils.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // With a null spec, the default edit title resource is shown.
                        String title = ResourceHelpers.stringResource(spec != null ? spec.titleRes : R.string.edit_title, composer);
                        ThemeLocal themeLocal = ThemeLocals.THEME;
                        TextStyleSpec titleStyle = ((AppTheme) composer.consume(themeLocal)).typography.titleText;
                        TextViews.text(title, null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, null, 0L, 2, false, 1, 0,
                                titleStyle, composer, 1572864, 24960, 110526);
                        // The subtitle is shown only when it is non-empty. Each branch opens its
                        // own replace group with a distinct key, and the empty branch opens and
                        // closes its group with nothing inside, so both branches have the same
                        // group shape.
                        if (subtitle.length() > 0) {
                            composer.startReplaceGroup(-233458365);
                            TextStyleSpec subtitleStyle = ((AppTheme) composer.consume(themeLocal)).typography.subtitleText;
                            TextViews.text(subtitle, null, ((AppTheme) composer.consume(themeLocal)).colors.secondaryText, 0L,
                                    null, null, 0L, null, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960, 110586);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-233278813);
                            composer.endGroup(false);
                        }
                        // Ends the node started by startReusableNode, after the title and any
                        // subtitle are emitted.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    ThemeSource source = (ThemeSource) first;
                    ThreeArgFunction content = (ThreeArgFunction) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Provides the source's local value to the content. The content is wrapped
                        // as a ContentLambda with id 8 and passed through
                        // ComposableLambdas.remember under a fixed key.
                        ResourceHelpers.provide(source.localValue,
                                ComposableLambdas.remember(-1751820222, new ContentLambda(content, (byte) 8), composer),
                                composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    ProjectsActivity activity = (ProjectsActivity) first;
                    ProjectsController controller = (ProjectsController) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The activity's current status is read once per composition and passed
                        // down to the screen content.
                        ProjectsUiState state = (ProjectsUiState) activity.status.getValue();
                        // Every callback here follows the same remember pattern: a new object is
                        // built and stored only when its key changed or the stored value is the
                        // empty marker; otherwise the stored object is reused. The three activity
                        // actions are keyed with changedInstance on the activity, while onContinue
                        // is keyed with changed on the controller.
                        boolean firstChanged = composer.changedInstance(activity);
                        Object firstRemembered = composer.rememberedValue();
                        if (firstChanged || firstRemembered == empty) {
                            firstRemembered = new ProjectsActivityAction(activity, (byte) 0);
                            composer.updateRememberedValue(firstRemembered);
                        }
                        NoArgFunction firstCallback = (NoArgFunction) firstRemembered;
                        boolean controllerChanged = composer.changed(controller);
                        Object continueRemembered = composer.rememberedValue();
                        if (controllerChanged || continueRemembered == empty) {
                            // onContinue is a function reference bound to the controller's
                            // onContinue method, which takes a ProjectSummary.
                            FunctionReferenceLambda reference = new FunctionReferenceLambda(1, controller,
                                    ProjectsController.class, "onContinue",
                                    "onContinue(Lcom/torvino/VidTrim/ProjectSummary;)V", 0, (byte) 22);
                            composer.updateRememberedValue(reference);
                            continueRemembered = reference;
                        }
                        OneArgFunction onContinue = (OneArgFunction) (FunctionRef) continueRemembered;
                        boolean middleChanged = composer.changedInstance(activity);
                        Object middleRemembered = composer.rememberedValue();
                        if (middleChanged || middleRemembered == empty) {
                            middleRemembered = new ProjectsActivityAction(activity, (byte) 1);
                            composer.updateRememberedValue(middleRemembered);
                        }
                        NoArgFunction middleCallback = (NoArgFunction) middleRemembered;
                        boolean lastChanged = composer.changedInstance(activity);
                        Object lastRemembered = composer.rememberedValue();
                        if (lastChanged || lastRemembered == empty) {
                            lastRemembered = new ProjectsActivityAction(activity, (byte) 2);
                            composer.updateRememberedValue(lastRemembered);
                        }
                        // The three activity actions differ only in their ids 0, 1 and 2, and go
                        // to the screen in that order around onContinue.
                        ProjectsScreens.content(state, controller, firstCallback, onContinue, middleCallback,
                                (NoArgFunction) lastRemembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    MutableValueState nameState = (MutableValueState) first;
                    FocusHandle focus = (FocusHandle) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        KeyboardEffects.setup(0, composer);
                        // The focus coroutine block is remembered with no key, so it is created
                        // once. launchedEffect is given unit as its key.
                        Object focusEffect = composer.rememberedValue();
                        if (focusEffect == empty) {
                            focusEffect = new CoroutineBlock(focus, null, (byte) 2);
                            composer.updateRememberedValue(focusEffect);
                        }
                        ComposeFunctions.launchedEffect((TwoArgFunction) focusEffect, composer, unit);
                        // The field shows the state's current value, and the remembered setter
                        // writes edits back into the same state; the setter is rebuilt only when
                        // the state object itself changes.
                        String value = (String) nameState.getValue();
                        boolean stateChanged = composer.changed(nameState);
                        Object onValueChange = composer.rememberedValue();
                        if (stateChanged || onValueChange == empty) {
                            onValueChange = new StateSetterLambda(nameState, (byte) 15);
                            composer.updateRememberedValue(onValueChange);
                        }
                        // The field fills the full width, is tied to the focus handle and carries
                        // the test tag projects.nameField.
                        Inputs.textField(value, (OneArgFunction) onValueChange,
                                TestTags.testTag(LayoutDefaults.focusRequester(Sizes.fillMaxWidth(modifier, 1.0F), focus),
                                        "projects.nameField"), false, null,
                                LayoutDefaults.FIELD_STYLE, null, null, null, null, null, null, null, true, 0, 0, null, null,
                                composer, 1572864, 12582912, 8257464);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    NoArgFunction onClick = (NoArgFunction) first;
                    UiModifier buttonModifier = (UiModifier) second;
                    UiComposer composer = (UiComposer) arg0;
                    ProjectsScreens.actionButton(onClick, buttonModifier, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 12:
                {
                    FrameStepper stepper = (FrameStepper) first;
                    ValueSource position = (MutableValueState) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Builds a row of a previous-frame button, a timecode and a next-frame
                        // button. Both buttons remember a FrameStepAction on the stepper, with ids
                        // 4 and 5, which is rebuilt only when the stepper instance changes.
                        String previousLabel = ResourceHelpers.stringResource(R.string.edit_previous_frame, composer);
                        boolean previousChanged = composer.changedInstance(stepper);
                        Object onPrevious = composer.rememberedValue();
                        if (previousChanged || onPrevious == empty) {
                            onPrevious = new FrameStepAction(stepper, (byte) 4);
                            composer.updateRememberedValue(onPrevious);
                        }
                        IconButtons.iconButton(R.drawable.ic_prev_frame, previousLabel, true, 56.0F,
                                (NoArgFunction) onPrevious, composer, 3456);
                        int positionMs = ((Number) position.getValue()).intValue();
                        // A negative position is shown as zero, because millis then keeps its 0
                        // default.
                        if (positionMs >= 0) {
                            millis = positionMs;
                        }
                        // Split the position into h, m, s and hundredths for the timecode label.
                        int hundredths = millis % 1000 / 10;
                        int seconds = millis / 1000 % 60;
                        int minutes = millis / 60000 % 60;
                        int hours = millis / 3600000;
                        // Hours appear only when non-zero. For example, 3723456 ms gives 1 h, 2
                        // min, 3 s and 45 hundredths, formatted as 1:02:03.45, while 65430 ms
                        // formats as 1:05.43 with unpadded minutes. The label takes the row's free
                        // width through a weight of 1.
                        TextViews.text(hours > 0
                                ? String.format(Locale.ENGLISH, "%d:%02d:%02d.%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes),
                                Integer.valueOf(seconds), Integer.valueOf(hundredths)}, 4))
                                : String.format(Locale.ENGLISH, "%d:%02d.%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds),
                                Integer.valueOf(hundredths)}, 3)), new WeightModifier(1.0F, true), 0L,
                                ComposeUtils.sp(30), FontWeights.MEDIUM, null, 0L, null,
                                new TextAlignValue(3), 0L, 0, false, 1, 0,
                                TextStyleSpec.copy(((AppTheme) composer.consume(ThemeLocals.THEME)).typography.timeText,
                                        0L, 0L, null, null, 0L, null, 0, 0L, null, 16777151), composer,
                                1597440, 24576, 113580);
                        String nextLabel = ResourceHelpers.stringResource(R.string.edit_next_frame, composer);
                        boolean nextChanged = composer.changedInstance(stepper);
                        Object onNext = composer.rememberedValue();
                        if (nextChanged || onNext == empty) {
                            onNext = new FrameStepAction(stepper, (byte) 5);
                            composer.updateRememberedValue(onNext);
                        }
                        IconButtons.iconButton(R.drawable.ic_next_frame, nextLabel, true, 56.0F,
                                (NoArgFunction) onNext, composer, 3456);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    PanelState panel = (PanelState) first;
                    OneArgFunction onChange = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) arg0;
                    // Cases 13 to 17, 21 and 23 share one shape: both captures and the composer go
                    // to a single composable, arg1 is not read, and ChangedFlags.update supplies
                    // the changed value.
                    Inputs.panelContent(panel, onChange, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 14:
                {
                    PanelState panel = (PanelState) first;
                    NoArgFunction action = (NoArgFunction) second;
                    UiComposer composer = (UiComposer) arg0;
                    Inputs.panelAction(panel, action, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 15:
                {
                    SavingState saving = (SavingState) first;
                    SaveController controller = (SaveController) second;
                    UiComposer composer = (UiComposer) arg0;
                    ComposeFunctions.savingContent(saving, controller, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 16:
                {
                    SavedState saved = (SavedState) first;
                    SaveController controller = (SaveController) second;
                    UiComposer composer = (UiComposer) arg0;
                    ComposeFunctions.progressContent(saved, controller, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 17:
                {
                    String message = (String) first;
                    SaveController controller = (SaveController) second;
                    UiComposer composer = (UiComposer) arg0;
                    ComposeFunctions.messageContent(message, controller, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 18:
                {
                    MutableValueState dialogState = (MutableValueState) first;
                    SaveController controller = (SaveController) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Stop-saving confirmation. The keep action is remembered against the
                        // dialog state alone, while the stop action depends on both the dialog
                        // state and the controller, so a change in either rebuilds it.
                        String title = ResourceHelpers.stringResource(R.string.save_status_stop_title, composer);
                        String keepLabel = ResourceHelpers.stringResource(R.string.save_status_keep_saving, composer);
                        boolean stateChanged = composer.changed(dialogState);
                        Object onKeep = composer.rememberedValue();
                        if (stateChanged || onKeep == empty) {
                            onKeep = new DialogAction(dialogState, (byte) 10);
                            composer.updateRememberedValue(onKeep);
                        }
                        NoArgFunction keepAction = (NoArgFunction) onKeep;
                        DialogButton keepButton = new DialogButton(keepLabel, false, keepAction, 6);
                        String stopLabel = ResourceHelpers.stringResource(R.string.edit_stop, composer);
                        // The non-short-circuit | makes both change checks run every time.
                        boolean anyChanged = composer.changed(dialogState) | composer.changedInstance(controller);
                        Object onStop = composer.rememberedValue();
                        if (anyChanged || onStop == empty) {
                            onStop = new SaveAction(controller, dialogState, (byte) 23);
                            composer.updateRememberedValue(onStop);
                        }
                        // Keep is listed first and Stop second in the dialog's button list.
                        DialogButton[] buttons = new DialogButton[2];
                        buttons[0] = keepButton;
                        NoArgFunction stopAction = (NoArgFunction) onStop;
                        buttons[1] = new DialogButton(stopLabel, false, stopAction, 4);
                        Dialogs.confirmDialog(title, Lists.asList(buttons), null, DialogStyles.DEFAULT, composer, 3072, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    BoxContentScope scope = (BoxContentScope) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    // Box, row and column content (cases 19, 24 and 26) is invoked with a changed
                    // value of 6.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.invoke(scope, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    FloatHolder offset = (FloatHolder) first;
                    DragConsumer consumer = (DragConsumer) second;
                    float value = (Float) arg0;
                    // Drag update: the consumer sees only the change since the stored offset, and
                    // the offset advances by what it returns. For example, offset 5 with a new
                    // value of 9 passes 4; a return of 3 leaves the offset at 8.
                    float previous = offset.value;
                    offset.value = consumer.consume(value - previous) + previous;
                    return unit;
                }
            case 21:
                {
                    DialogSpec spec = (DialogSpec) first;
                    NoArgFunction onDismiss = (NoArgFunction) second;
                    UiComposer composer = (UiComposer) arg0;
                    UiHelpers.dialogContent(spec, onDismiss, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 22:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    ItemScope scope = (ItemScope) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.invoke(scope, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    DialogSpec spec = (DialogSpec) first;
                    OneArgFunction onResult = (OneArgFunction) second;
                    UiComposer composer = (UiComposer) arg0;
                    MediaConfig.resultDialog(spec, onResult, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 24:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    RowContentScope scope = (RowContentScope) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.invoke(scope, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    DrawableRenderer renderer = (DrawableRenderer) first;
                    Drawable drawable = (Drawable) second;
                    UiComposer composer = (UiComposer) arg0;
                    renderer.draw(drawable, composer, ChangedFlags.update(49));
                    return unit;
                }
            case 26:
                {
                    ComposableBlock content = (ComposableBlock) first;
                    ColumnContentScope scope = (ColumnContentScope) second;
                    UiComposer composer = (UiComposer) arg0;
                    int changed = (Integer) arg1;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        content.invoke(scope, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    SelectionManager manager = (SelectionManager) first;
                    ClipboardHost clipboard = (ClipboardHost) second;
                    MenuBuilder builder = (MenuBuilder) arg0;
                    Context context = (Context) arg1;
                    // Context menu for a selection manager. text is null when nothing is selected,
                    // and range stays null when there is no selection.
                    boolean editable = manager.isEditable();
                    AnnotatedText selected = manager.selectedText();
                    String text = selected != null ? selected.text : null;
                    PackedRange selection = manager.selection;
                    if (selection != null) {
                        // Map both packed selection ends through the offset mapping.
                        long packed = selection.value;
                        OffsetMapper mapping = manager.offsetMapping;
                        // The start sits in the high 32 bits and the end in the low 32 bits. Each
                        // end is mapped on its own and then packed again; for example, (2 << 32) |
                        // 7 maps offsets 2 and 7.
                        long mapped = UiHelpers.packInts(mapping.map((int) (packed >> 32)),
                                mapping.map((int) (packed & 0xffffffffL)));
                        range = new PackedRange(mapped);
                    }
                    ContextMenus.build(builder, context, editable, text, range, manager.menuState,
                            new MenuItemAction(manager, clipboard, context, (byte) 10));
                    return unit;
                }
            case 28:
                {
                    TextFieldSelection fieldSelection = (TextFieldSelection) first;
                    ClipboardHost clipboard = (ClipboardHost) second;
                    MenuBuilder builder = (MenuBuilder) arg0;
                    Context context = (Context) arg1;
                    // Text field variant: the text and selection come from the field state's
                    // current value, and a range is always passed, unlike case 27.
                    boolean editable = fieldSelection.isEditable();
                    FieldState state = fieldSelection.fieldState;
                    CharSequence text = state.current().text;
                    long selection = state.current().selection;
                    ContextMenus.build(builder, context, editable, text, new PackedRange(selection),
                            fieldSelection.menuState, new MenuItemAction(fieldSelection, clipboard, context, (byte) 13));
                    return unit;
                }
            default:
                {
                    // Every id outside 0 to 28 lands here. The anchor, Integer index and Long time
                    // go to the captured three-argument callback.
                    ThreeArgFunction callback = (ThreeArgFunction) first;
                    ItemAnchor anchor = (ItemAnchor) second;
                    Integer index = (Integer) arg0;
                    Long time = (Long) arg1;
                    callback.invoke(anchor, index, time);
                    return unit;
                }
        }
    }

    /**
     * Fills the same three fields as the three-argument constructor, so a lambda made either way
     * dispatches the same way.
     */
    public ComposeLambda2(Object capture0, Object capture1, int flags, byte id) {
        this.id = id;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }
}
