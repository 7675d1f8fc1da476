/*
 * Builds the video editor screen as a composable body whose behavior is chosen by caseId. Mode 0
 * wraps a copy of the same object, rebuilt with caseId 1, in a surface colored from the theme. The
 * other mode lays out the editor itself: a header, a confirm dialog, an optional chip group, then
 * player, action, overlay, hint, timeline, busy and bottom sections in one of two layouts, and
 * after that a series of conditional dialogs and sheets. Every callback into the view model or
 * presenter is cached in the composer's remembered slots and rebuilt only when its receiver
 * instance changes. In the collapsed layout, five remembered counters, written by layout handlers
 * and read back as heights, decide how tall the timeline may grow.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds every input of both modes in final fields, so mode 0 can copy them one for one into a new
 * instance with caseId 1. combine is the only behavior, and each of its branches returns
 * Unit.INSTANCE.
 */
public final class EditorSheetLambda implements BinaryFunction {
    /**
     * Chooses the branch in combine. The value 0 builds the surface wrapper, and every other value
     * runs the editor body through the default case, so any new mode needs its own case placed
     * ahead of default.
     */
    public final byte caseId;
    public final EditorViewModel viewModel;
    public final VideoTrimmerActions presenter;
    /**
     * Only forwarded: it goes to canRemoveMark, TimelineSection, InfoSection and TitleSheet, and
     * combine never branches on it itself.
     */
    public final boolean isReadOnly;
    /**
     * Used only as the dismiss argument of EditorSheetContent.render in the header.
     */
    public final TimeSupplier onDismiss;
    /**
     * Picks the layout of the editor body. True nests a row holding two weighted columns. False
     * stacks every section in the single column and caps the timeline height from measured sizes.
     */
    public final boolean isExpanded;
    /**
     * anchorView, sheetState, overlayView and scrollState are not read here, only passed on: the
     * first two to PlayerSection, overlayView to OverlaySection and scrollState to BottomSection,
     * in both layouts.
     */
    public final View anchorView;
    public final ResourceSource sheetState;
    public final View overlayView;
    public final ScrollState scrollState;
    /**
     * These eight holders are read through getValue each time a value is needed rather than once
     * per pass. Each section therefore receives whatever its holder returns at the moment of its
     * call. playerStateFlow and markStateFlow are read many times over.
     */
    public final Lazy editorStateFlow;
    public final Lazy playerStateFlow;
    public final Lazy markStateFlow;
    public final Lazy titleFlow;
    public final Lazy flagFlow;
    public final Lazy sessionFlow;
    public final Lazy confirmFlow;
    public final Lazy visibleFlow;

    /**
     * Stores each argument with no checks. The trailing byte becomes caseId, and titleSheetVisible
     * is stored as isExpanded, which later decides the layout.
     */
    public EditorSheetLambda(
            EditorViewModel editorViewModel, VideoTrimmerActions editorPresenter,
            boolean bl, TimeSupplier timeSupplier, boolean titleSheetVisible,
            View view, ResourceSource resourceSource, View view2, ScrollState scrollState,
            Lazy lazy, Lazy lazy2, Lazy lazy3, Lazy lazy4,
            Lazy lazy5, Lazy lazy6, Lazy lazy7, Lazy lazy8, byte b) {
        this.caseId = b;
        this.viewModel = editorViewModel;
        this.presenter = editorPresenter;
        this.isReadOnly = bl;
        this.onDismiss = timeSupplier;
        this.isExpanded = titleSheetVisible;
        this.anchorView = view;
        this.sheetState = resourceSource;
        this.overlayView = view2;
        this.scrollState = scrollState;
        this.editorStateFlow = lazy;
        this.playerStateFlow = lazy2;
        this.markStateFlow = lazy3;
        this.titleFlow = lazy4;
        this.flagFlow = lazy5;
        this.sessionFlow = lazy6;
        this.confirmFlow = lazy7;
        this.visibleFlow = lazy8;
    }

    /**
     * Runs as a composable body. composerArg must be a Composer and changedArg a non-null Integer
     * of change bits; anything else fails the cast or the unboxing before any UI is emitted.
     */
    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ColorTokens colorTokens = ColorTokens.INSTANCE;
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedBits = (Integer) changedArg;
                // shouldExecute receives the lowest change bit and whether the two lowest bits
                // differ from 2. When it returns false, skipToGroupEnd skips the whole group and
                // nothing below runs, so no side effect placed inside may depend on running every
                // time.
                if (composer.shouldExecute(changedBits & 1, (changedBits & 3) != 2)) {
                    // The color comes from the scheme of the ThemeHolder provided under
                    // LocalTheme.KEY, read through consume at this point of the composition.
                    long surfaceColor = ((ThemeHolder) composer.consume(LocalTheme.KEY)).scheme.surfaceColor;
                    // The content lambda is a fresh EditorSheetLambda with every field copied and
                    // caseId 1, wrapped by ComposableLambdas.create under a fixed key. The surface
                    // modifier is a fill with fraction 1.0.
                    SurfaceComponents.surface(SizeModifiers.fill(colorTokens, 1.0f), null, surfaceColor, 0L, 0.0f, 0.0f,
                            ComposableLambdas.create(-1408420927, new EditorSheetLambda(this.viewModel, this.presenter,
                                    this.isReadOnly, this.onDismiss, this.isExpanded, this.anchorView, this.sheetState,
                                    this.overlayView, this.scrollState, this.editorStateFlow, this.playerStateFlow,
                                    this.markStateFlow, this.titleFlow, this.flagFlow, this.sessionFlow,
                                    this.confirmFlow, this.visibleFlow, (byte) 1), composer),
                            composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changedBits = (Integer) changedArg;
                if (composer.shouldExecute(changedBits & 1, (changedBits & 3) != 2)) {
                    // Opens the outer box with a TOP_START box policy. The key hash, local map and
                    // materialized modifier are gathered before startNode and then applied to the
                    // node created or reused just after it.
                    BoxAlignment alignment = PreviewBuilder.TOP_START;
                    BoxMeasurePolicy measurePolicy = BoxLayout.rememberPolicy(alignment, false);
                    // Long.hashCode folds the 64-bit compound key into an int by XORing its high
                    // and low halves, because the key-hash setter takes an Integer.
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalKey localMap = composer.currentLocalMap();
                    Modifier modifier = StepMath.materialize(composer, colorTokens);
                    ComposeStatics.COMPANION.getClass();
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeFactory factory = LayoutNodes.CONSTRUCTOR;
                    // On the first composition inserting is true and a new layout node is built
                    // from LayoutNodes.CONSTRUCTOR. Later passes reuse the node already there.
                    // Every nested node below repeats this create-or-reuse step with the same
                    // factory.
                    if (inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters run in a fixed order: measure policy, local map, key hash, then
                    // modifier. Only this outer box calls reconcileKeyHash after the key hash;
                    // every nested node uses CompositionHelpers.setKeyHash instead.
                    NodeSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                    ComposerUtils.set(setMeasurePolicy, composer, measurePolicy);
                    NodeSetter setLocalMap = ComposeNodeFactories.SET_LOCAL_MAP;
                    ComposerUtils.set(setLocalMap, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                    ComposerUtils.set(setKeyHash, composer, keyHash);
                    ComposerUtils.reconcileKeyHash(composer);
                    NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
                    ComposerUtils.set(setModifier, composer, modifier);
                    // The main column fills with fraction 1.0 and is measured with block TOP and
                    // HORIZONTAL_START alignment. measureBlock, alignment2 and factory are reused
                    // for every later column.
                    Modifier modifier2 = SizeModifiers.fill(colorTokens, 1.0f);
                    OffsetCalculator measureBlock = FillMaxSizeModifier.TOP;
                    PaddingKey alignment2 = PreviewBuilder.HORIZONTAL_START;
                    MeasureHolder measurePolicy2 = MeasureFactory.create(measureBlock, alignment2, composer, 0);
                    int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalKey localMap2 = composer.currentLocalMap();
                    Modifier modifier3 = StepMath.materialize(composer, modifier2);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, measurePolicy2);
                    ComposerUtils.set(setLocalMap, composer, localMap2);
                    CompositionHelpers.setKeyHash(compositeKeyHash2, composer, setKeyHash, composer);
                    ComposerUtils.set(setModifier, composer, modifier3);
                    State editorState = this.editorStateFlow;
                    HistoryView historyView = (HistoryView) editorState.getValue();
                    State state = this.playerStateFlow;
                    boolean locked = ((EditState) state.getValue()).isLocked();
                    State markState = this.markStateFlow;
                    boolean bl4;
                    // bl4 is true only when the player state is not locked and either no mark is
                    // set or the state allows editing the mark. With locked false and a null mark
                    // it is true; with locked true it is false whatever the mark.
                    if (!locked && ((BorderSpec) markState.getValue() == null
                            || ((EditState) state.getValue()).canEditMark())) {
                        bl4 = true;
                    } else {
                        bl4 = false;
                    }
                    boolean noPending;
                    // Only a pendingCount of exactly 0 gives true. Any other count, negative
                    // included, gives false.
                    if (((EditState) state.getValue()).pendingCount() == 0) {
                        noPending = true;
                    } else {
                        noPending = false;
                    }
                    BorderSpec mark = (BorderSpec) markState.getValue();
                    String title = (String) this.titleFlow.getValue();
                    Set keptKeys = EditorViewModel.KEPT_KEYS;
                    // The shift binds tighter than the OR, so STABILITY is moved left six bits
                    // before being combined with 0x40. The result is passed to render as its
                    // change flags.
                    int n4 = 0x40 | HistoryView.STABILITY << 6;
                    EditorSheetContent.render(this.presenter, this.viewModel, historyView, bl4, noPending, mark, title,
                            this.onDismiss, composer, n4);
                    Lazy state2 = this.flagFlow;
                    // The flag is unboxed here, so a null from the holder would throw
                    // NullPointerException.
                    boolean bl5 = (Boolean) state2.getValue();
                    int n5 = ((HistoryView) editorState.getValue()).size;
                    // The listener is rebuilt when changedInstance sees a different view model, or
                    // when the slot still holds the EMPTY sentinel. A new view model therefore
                    // gets a new listener, while the same view model keeps the cached one.
                    boolean invalidateDrawCache = composer.changedInstance(this.viewModel);
                    Object invalidateDrawPlaceable = composer.rememberedValue();
                    VideoTrimHelper companion = RememberDefaults.EMPTY;
                    if (invalidateDrawCache || invalidateDrawPlaceable == companion) {
                        invalidateDrawPlaceable = new ViewModelAction(this.viewModel, state2, (byte) 8);
                        composer.updateRememberedValue(invalidateDrawPlaceable);
                    }
                    TimeSupplier listener = (TimeSupplier) invalidateDrawPlaceable;
                    // This action has no change key. It is built once, on the pass that finds the
                    // slot EMPTY, and then reused for as long as the slot lives.
                    Object flagAction = composer.rememberedValue();
                    if (flagAction == companion) {
                        flagAction = new GestureSource(state2, (byte) 21);
                        composer.updateRememberedValue(flagAction);
                    }
                    // The dialog receives the flag, the history size and both cached callbacks on
                    // every pass. Its visibility depends on what it does with the flag, not on a
                    // branch here.
                    MediaUtils.ConfirmDialog(bl5, n5, listener, (TimeSupplier) flagAction, composer, 3072);
                    State sessionState = this.sessionFlow;
                    BorderSpec borderSpec2 = ((ExportConfig) sessionState.getValue()).pendingSpec;
                    // A null pendingSpec opens and closes an empty replace group. A non-null one
                    // uses a sibling key and shows the chip group inside it. The distinct keys let
                    // the composer tell the two outcomes apart when the value switches.
                    if (borderSpec2 == null) {
                        composer.startReplaceGroup(1922908661);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1922908662);
                        Lazy state3 = this.confirmFlow;
                        boolean bl7 = (Boolean) state3.getValue();
                        // Like the flag action, this one has no change key and is built only when
                        // the slot is EMPTY.
                        Object confirmAction = composer.rememberedValue();
                        if (confirmAction == companion) {
                            confirmAction = new GestureSource(state3, (byte) 22);
                            composer.updateRememberedValue(confirmAction);
                        }
                        MediaUtils.ThemedChipGroup(bl7, borderSpec2, (TimeSupplier) confirmAction, composer, 384);
                        composer.endGroup(false);
                    }
                    // GRAB_FRAME is the mark value that suppresses the hint in both layouts. The
                    // comparison is by identity.
                    BorderSpec borderSpec = BorderSpec.GRAB_FRAME;
                    if (this.isExpanded) {
                        composer.startReplaceGroup(1923058764);
                        // The expanded layout nests a row, with its policy from
                        // ComposableRemember.create using START and VERTICAL_TOP, inside the main
                        // column. Two columns of weight 1.0 share the row's width.
                        Modifier modifier6 = new WeightModifier(1.0f, true);
                        ThemeProvider rowMeasurePolicy2 = ComposableRemember.create(FillMaxSizeModifier.START,
                                PreviewBuilder.VERTICAL_TOP, composer, 0);
                        int n7 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalKey k7 = composer.currentLocalMap();
                        Modifier modifier7 = StepMath.materialize(composer, modifier6);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, rowMeasurePolicy2);
                        ComposerUtils.set(setLocalMap, composer, k7);
                        CompositionHelpers.setKeyHash(n7, composer, setKeyHash, composer);
                        ComposerUtils.set(setModifier, composer, modifier7);
                        Modifier modifier8 = new WeightModifier(1.0f, true);
                        MeasureHolder measurePolicy6 = MeasureFactory.create(measureBlock, alignment2, composer, 0);
                        int n9 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalKey k9 = composer.currentLocalMap();
                        Modifier modifier9 = StepMath.materialize(composer, modifier8);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, measurePolicy6);
                        ComposerUtils.set(setLocalMap, composer, k9);
                        CompositionHelpers.setKeyHash(n9, composer, setKeyHash, composer);
                        ComposerUtils.set(setModifier, composer, modifier9);
                        EditState editState = (EditState) state.getValue();
                        // Each presenter callback below follows one rule: rebuild when
                        // changedInstance reports a different presenter or the slot is EMPTY,
                        // otherwise reuse. Each wraps a named no-argument, void method of
                        // VideoTrimmerActions, as its "()V" descriptor states.
                        boolean invalidateDrawCache9 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable10 = composer.rememberedValue();
                        if (invalidateDrawCache9 || invalidateDrawPlaceable10 == companion) {
                            invalidateDrawPlaceable10 = new ChooserTask(0, this.presenter, VideoTrimmerActions.class,
                                    "onTogglePlay", "onTogglePlay()V", 0, (byte) 29);
                            composer.updateRememberedValue(invalidateDrawPlaceable10);
                        }
                        TimeSupplier lVar10 = (TimeSupplier) (CallableReference) invalidateDrawPlaceable10;
                        Modifier modifier10 = new WeightModifier(1.0f, true);
                        // Computed from the current player state and isReadOnly on every pass, not
                        // remembered.
                        boolean canRemoveMark = ((EditState) state.getValue()).canRemoveMark(this.isReadOnly);
                        boolean invalidateDrawCache11 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable12 = composer.rememberedValue();
                        if (invalidateDrawCache11 || invalidateDrawPlaceable12 == companion) {
                            invalidateDrawPlaceable12 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onRemoveMark", "onRemoveMark()V", 0, (byte) 0);
                            composer.updateRememberedValue(invalidateDrawPlaceable12);
                        }
                        TimeSupplier lVar12 = (TimeSupplier) (CallableReference) invalidateDrawPlaceable12;
                        boolean invalidateDrawCache13 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable14 = composer.rememberedValue();
                        if (invalidateDrawCache13 || invalidateDrawPlaceable14 == companion) {
                            invalidateDrawPlaceable14 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onMarkShown", "onMarkShown()V", 0, (byte) 1);
                            composer.updateRememberedValue(invalidateDrawPlaceable14);
                        }
                        TimeSupplier lVar14 = (TimeSupplier) (CallableReference) invalidateDrawPlaceable14;
                        boolean invalidateDrawCache15 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable16 = composer.rememberedValue();
                        if (invalidateDrawCache15 || invalidateDrawPlaceable16 == companion) {
                            invalidateDrawPlaceable16 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onBack", "onBack()V", 0, (byte) 2);
                            composer.updateRememberedValue(invalidateDrawPlaceable16);
                        }
                        // The left column holds the player, with the four cached callbacks,
                        // followed by the action section. The true close after them ends this
                        // column.
                        EditPanelKt.PlayerSection(editState, this.viewModel, this.anchorView, lVar10, modifier10,
                                canRemoveMark, lVar12, this.sheetState, lVar14,
                                (TimeSupplier) (CallableReference) invalidateDrawPlaceable16, composer, 12582984);
                        EditPanelKt.ActionSection((EditState) state.getValue(), this.viewModel, this.presenter,
                                (BorderSpec) markState.getValue(), composer, 72);
                        composer.endGroup(true);
                        // The right column holds a scrolling column with the overlay, hint,
                        // timeline and busy overlay, then the bottom section below it.
                        Modifier modifier11 = new WeightModifier(1.0f, true);
                        MeasureHolder measurePolicy11 = MeasureFactory.create(measureBlock, alignment2, composer, 0);
                        int n12 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalKey k12 = composer.currentLocalMap();
                        Modifier modifier12 = StepMath.materialize(composer, modifier11);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, measurePolicy11);
                        ComposerUtils.set(setLocalMap, composer, k12);
                        CompositionHelpers.setKeyHash(n12, composer, setKeyHash, composer);
                        ComposerUtils.set(setModifier, composer, modifier12);
                        // Scrolling uses the state from ScrollModifiers.rememberScroll on a
                        // weight-1.0 modifier. The timeline here gets no height cap and a null
                        // modifier, unlike in the collapsed layout.
                        Modifier modifier13 = ScrollModifiers.scroll(new WeightModifier(1.0f, true),
                                ScrollModifiers.rememberScroll(composer), true);
                        MeasureHolder measurePolicy14 = MeasureFactory.create(measureBlock, alignment2, composer, 0);
                        int n13 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalKey k15 = composer.currentLocalMap();
                        Modifier modifier14 = StepMath.materialize(composer, modifier13);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, measurePolicy14);
                        ComposerUtils.set(setLocalMap, composer, k15);
                        CompositionHelpers.setKeyHash(n13, composer, setKeyHash, composer);
                        ComposerUtils.set(setModifier, composer, modifier14);
                        EditPanelKt.OverlaySection((EditState) state.getValue(), this.viewModel, this.presenter,
                                this.overlayView, (BorderSpec) markState.getValue(), composer, 72);
                        // The hint appears whenever the mark is not GRAB_FRAME, including when the
                        // mark is null. The other branch opens an empty group under a different
                        // key.
                        if ((BorderSpec) markState.getValue() != borderSpec) {
                            composer.startReplaceGroup(-539396069);
                            EditPanelKt.HintSection((EditState) state.getValue(), this.viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(458617955);
                        }
                        composer.endGroup(false);
                        EditPanelKt.TimelineSection((EditState) state.getValue(), this.viewModel, this.presenter,
                                (BorderSpec) markState.getValue(), this.isReadOnly, null, composer, 72, 32);
                        // BusyOverlay is emitted only while isProcessing holds. Either way,
                        // exactly one replace group is opened and closed.
                        if (((EditState) state.getValue()).isProcessing()) {
                            composer.startReplaceGroup(-539390628);
                            EditorUtils.BusyOverlay((EditState) state.getValue(), this.viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(458787587);
                        }
                        composer.endGroup(false);
                        // This close ends the scrolling column, so BottomSection sits under it in
                        // the right column. The next two true closes end the right column and then
                        // the row, and the false close ends the expanded replace group.
                        composer.endGroup(true);
                        EditPanelKt.BottomSection((EditState) state.getValue(), this.viewModel, this.presenter,
                                this.scrollState, (BorderSpec) markState.getValue(), composer, 72);
                        composer.endGroup(true);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        // The collapsed layout stacks every section directly in the main column
                        // and limits the timeline from measured sizes.
                        composer.startReplaceGroup(1924362097);
                        // Five counters are each created once per slot with 0 and then kept across
                        // passes. counter goes to the player's layout handler, counter2 to the
                        // timeline box, counter3 to the timeline, and counter4 with counter5 to
                        // the hint box. Their values are read back below as pixel heights.
                        Object invalidateDrawCache18 = composer.rememberedValue();
                        if (invalidateDrawCache18 == companion) {
                            invalidateDrawCache18 = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(invalidateDrawCache18);
                        }
                        Counter counter = (Counter) invalidateDrawCache18;
                        Object invalidateDrawCache19 = composer.rememberedValue();
                        if (invalidateDrawCache19 == companion) {
                            invalidateDrawCache19 = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(invalidateDrawCache19);
                        }
                        Counter counter2 = (Counter) invalidateDrawCache19;
                        Object invalidateDrawCache20 = composer.rememberedValue();
                        if (invalidateDrawCache20 == companion) {
                            invalidateDrawCache20 = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(invalidateDrawCache20);
                        }
                        Counter counter3 = (Counter) invalidateDrawCache20;
                        Object invalidateDrawCache21 = composer.rememberedValue();
                        if (invalidateDrawCache21 == companion) {
                            invalidateDrawCache21 = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(invalidateDrawCache21);
                        }
                        Counter counter4 = (Counter) invalidateDrawCache21;
                        Object invalidateDrawCache22 = composer.rememberedValue();
                        if (invalidateDrawCache22 == companion) {
                            invalidateDrawCache22 = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(invalidateDrawCache22);
                        }
                        Counter counter5 = (Counter) invalidateDrawCache22;
                        EditState eState = (EditState) state.getValue();
                        boolean invalidateDrawCache23 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable24 = composer.rememberedValue();
                        if (invalidateDrawCache23 || invalidateDrawPlaceable24 == companion) {
                            invalidateDrawPlaceable24 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onTogglePlay", "onTogglePlay()V", 0, (byte) 3);
                            composer.updateRememberedValue(invalidateDrawPlaceable24);
                        }
                        TimeSupplier lVar24 = (TimeSupplier) (CallableReference) invalidateDrawPlaceable24;
                        Modifier modifier15 = new WeightModifier(1.0f, true);
                        // This handler is attached through FlowMerger.onLayout to the weighted
                        // player modifier. It is built once, since counter never changes identity.
                        Object playerSizeHandler = composer.rememberedValue();
                        if (playerSizeHandler == companion) {
                            playerSizeHandler = new ItemHandlerLambda(counter, (byte) 1);
                            composer.updateRememberedValue(playerSizeHandler);
                        }
                        Modifier modifier16 = FlowMerger.onLayout(modifier15, (ValueMapper) playerSizeHandler);
                        boolean canRemoveMark = ((EditState) state.getValue()).canRemoveMark(this.isReadOnly);
                        boolean invalidateDrawCache25 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable26 = composer.rememberedValue();
                        if (invalidateDrawCache25 || invalidateDrawPlaceable26 == companion) {
                            invalidateDrawPlaceable26 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onRemoveMark", "onRemoveMark()V", 0, (byte) 4);
                            composer.updateRememberedValue(invalidateDrawPlaceable26);
                        }
                        TimeSupplier lVar26 = (TimeSupplier) (CallableReference) invalidateDrawPlaceable26;
                        boolean invalidateDrawCache27 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable28 = composer.rememberedValue();
                        if (invalidateDrawCache27 || invalidateDrawPlaceable28 == companion) {
                            invalidateDrawPlaceable28 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onMarkShown", "onMarkShown()V", 0, (byte) 5);
                            composer.updateRememberedValue(invalidateDrawPlaceable28);
                        }
                        TimeSupplier lVar28 = (TimeSupplier) (CallableReference) invalidateDrawPlaceable28;
                        boolean invalidateDrawCache29 = composer.changedInstance(this.presenter);
                        Object invalidateDrawPlaceable30 = composer.rememberedValue();
                        if (invalidateDrawCache29 || invalidateDrawPlaceable30 == companion) {
                            invalidateDrawPlaceable30 = new TrimmerActionRef(0, this.presenter,
                                    VideoTrimmerActions.class, "onBack", "onBack()V", 0, (byte) 6);
                            composer.updateRememberedValue(invalidateDrawPlaceable30);
                        }
                        EditPanelKt.PlayerSection(eState, this.viewModel, this.anchorView, lVar24, modifier16,
                                canRemoveMark, lVar26, this.sheetState, lVar28,
                                (TimeSupplier) (CallableReference) invalidateDrawPlaceable30, composer, 12582984);
                        EditPanelKt.ActionSection((EditState) state.getValue(), this.viewModel, this.presenter,
                                (BorderSpec) markState.getValue(), composer, 72);
                        EditPanelKt.OverlaySection((EditState) state.getValue(), this.viewModel, this.presenter,
                                this.overlayView, (BorderSpec) markState.getValue(), composer, 72);
                        // Density converts the pixel counters to dp so they can be compared with
                        // the dp constants from EditPanelKt.
                        PixelDensity density = (PixelDensity) composer.consume(CompositionLocals.LOCAL_DENSITY);
                        // Height cap for the timeline and whether the space left for it is tight
                        ValuePair heightLimit;
                        // While counter reads 0, the other counters are ignored and the result is
                        // an infinite cap with tight false.
                        if (counter.get() == 0) {
                            FloatBox unlimited = new FloatBox(Float.POSITIVE_INFINITY);
                            Boolean tight = Boolean.FALSE;
                            heightLimit = new ValuePair(unlimited, tight);
                        } else {
                            int playerHeight = counter.get();
                            // The pixels of counter, counter2 and counter4 are summed before
                            // conversion. HEADER_HEIGHT and FOOTER_HEIGHT are then taken off to
                            // give available, and remaining also subtracts counter5 in dp. For
                            // example, available 500 with bottomHeight 100 gives remaining 400.
                            int upperHeight = counter2.get() + playerHeight;
                            float available = density.toDp(counter4.get() + upperHeight) - EditPanelKt.HEADER_HEIGHT
                                    + 0.0f - EditPanelKt.FOOTER_HEIGHT + 0.0f;
                            float timelineHeight = density.toDp(counter3.get());
                            float bottomHeight = density.toDp(counter5.get());
                            float baseHeight = EditPanelKt.BASE_HEIGHT;
                            float remaining = available - bottomHeight + 0.0f;
                            // A timeline that fits in remaining, say 350 against 400, needs no cap
                            // and is not tight. A tie also counts as fitting, because the test is
                            // at most 0.
                            if (FloatBox.compare(timelineHeight, remaining) <= 0) {
                                FloatBox unlimited = new FloatBox(Float.POSITIVE_INFINITY);
                                Boolean tight = Boolean.FALSE;
                                heightLimit = new ValuePair(unlimited, tight);
                            } else {
                                // Otherwise scaledHeight derives a loose cap from BASE_HEIGHT and
                                // remaining with factor 2.6. It is used, with tight false, only if
                                // it is at most remaining and strictly below the timeline. For
                                // example, a timeline of 450 with remaining 400 and a cap of 380
                                // passes both tests.
                                float looseLimit = EditPanelKt.scaledHeight(baseHeight, remaining, 2.6f);
                                if (FloatBox.compare(looseLimit, remaining) <= 0
                                        && FloatBox.compare(looseLimit, timelineHeight) < 0) {
                                    FloatBox limit = new FloatBox(looseLimit);
                                    Boolean tight = Boolean.FALSE;
                                    heightLimit = new ValuePair(limit, tight);
                                } else if (FloatBox.compare(timelineHeight, available) <= 0) {
                                    FloatBox unlimited = new FloatBox(Float.POSITIVE_INFINITY);
                                    Boolean tight = Boolean.TRUE;
                                    heightLimit = new ValuePair(unlimited, tight);
                                } else {
                                    // When the timeline exceeds even available, say 600 against
                                    // 500, a second cap is taken from available with factor 1.6.
                                    // The smaller of it and the loose cap is used, with tight
                                    // true. On equal values compareTo returns 0 and tightBox is
                                    // kept.
                                    float tightLimit = EditPanelKt.scaledHeight(baseHeight, available, 1.6f);
                                    FloatBox tightBox = new FloatBox(tightLimit);
                                    FloatBox looseBox = new FloatBox(looseLimit);
                                    FloatBox smaller = tightBox.compareTo(looseBox) > 0 ? looseBox : tightBox;
                                    Boolean tight = Boolean.TRUE;
                                    heightLimit = new ValuePair(smaller, tight);
                                }
                            }
                        }
                        // f30 is the cap fed to sizeIn below, and booleanValue31 the tight flag
                        // used to decide whether the hint shows.
                        float f30 = ((FloatBox) heightLimit.first).value;
                        boolean booleanValue31 = (Boolean) heightLimit.second;
                        // The hint box handler receives counter4 and counter5 together and is
                        // built once per slot.
                        Object selfAccess32 = composer.rememberedValue();
                        if (selfAccess32 == companion) {
                            selfAccess32 = new TimeLambda(counter4, counter5, (byte) 20);
                            composer.updateRememberedValue(selfAccess32);
                        }
                        Modifier modifier32 = FlowMerger.onLayout(colorTokens, (ValueMapper) selfAccess32);
                        BoxMeasurePolicy measurePolicy33 = BoxLayout.rememberPolicy(alignment, false);
                        int n33 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalKey k34 = composer.currentLocalMap();
                        Modifier modifier35 = StepMath.materialize(composer, modifier32);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, measurePolicy33);
                        ComposerUtils.set(setLocalMap, composer, k34);
                        CompositionHelpers.setKeyHash(n33, composer, setKeyHash, composer);
                        ComposerUtils.set(setModifier, composer, modifier35);
                        // && binds tighter than ||, so the hint is skipped when tight is true and
                        // counter2 is nonzero, or when the mark is GRAB_FRAME. A null mark with
                        // tight false shows it.
                        if (booleanValue31 && counter2.get() != 0 || (BorderSpec) markState.getValue() == borderSpec) {
                            composer.startReplaceGroup(-1603566565);
                        } else {
                            composer.startReplaceGroup(779555171);
                            EditPanelKt.HintSection((EditState) state.getValue(), this.viewModel, composer, 72);
                        }
                        composer.endGroup(false);
                        // Closes the hint box. The timeline box that follows is a sibling inside
                        // the main column.
                        composer.endGroup(true);
                        // The edge color from the theme and this scroll state together key the
                        // draw decoration applied to the timeline.
                        ScrollState colorFilter = ScrollModifiers.rememberScroll(composer);
                        long f38 = ((ThemeHolder) composer.consume(LocalTheme.KEY)).scheme.edgeColor;
                        Object selfAccess39 = composer.rememberedValue();
                        if (selfAccess39 == companion) {
                            selfAccess39 = new ItemHandlerLambda(counter2, (byte) 2);
                            composer.updateRememberedValue(selfAccess39);
                        }
                        Modifier modifier39 = FlowMerger.onLayout(colorTokens, (ValueMapper) selfAccess39);
                        BoxMeasurePolicy measurePolicy40 = BoxLayout.rememberPolicy(alignment, false);
                        int n40 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalKey k41 = composer.currentLocalMap();
                        Modifier modifier42 = StepMath.materialize(composer, modifier39);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, composer, measurePolicy40);
                        ComposerUtils.set(setLocalMap, composer, k41);
                        CompositionHelpers.setKeyHash(n40, composer, setKeyHash, composer);
                        ComposerUtils.set(setModifier, composer, modifier42);
                        EditState editState = (EditState) state.getValue();
                        BorderSpec lVar9 = (BorderSpec) markState.getValue();
                        // The timeline modifier chain runs in this order: sizeIn with 0.0f and the
                        // cap f30, then the decoration, then vertical scroll with colorFilter. The
                        // counter3 handler wraps the whole chain when it is handed to
                        // TimelineSection.
                        Modifier modifier44 = SizeModifiers.sizeIn(colorTokens, 0.0f, f30, 1);
                        // The non-short-circuit | makes both changed calls run on every pass,
                        // keeping the slots they read in step. The decoration is rebuilt when
                        // either input changes.
                        boolean obj22a = composer.changed(colorFilter) | composer.changedLong(f38);
                        Object invalidateDrawCache45 = composer.rememberedValue();
                        if (obj22a || invalidateDrawCache45 == companion) {
                            invalidateDrawCache45 = new ClipItemAction(colorFilter, f38, (byte) 2);
                            composer.updateRememberedValue(invalidateDrawCache45);
                        }
                        Modifier modifier45 = ScrollModifiers.scroll(
                                MediaUiUtils.decorate(modifier44, (ValueMapper) invalidateDrawCache45), colorFilter, true);
                        Object selfAccess46 = composer.rememberedValue();
                        if (selfAccess46 == companion) {
                            selfAccess46 = new ItemHandlerLambda(counter3, (byte) 3);
                            composer.updateRememberedValue(selfAccess46);
                        }
                        EditPanelKt.TimelineSection(editState, this.viewModel, this.presenter, lVar9, this.isReadOnly,
                                FlowMerger.onLayout(modifier45, (ValueMapper) selfAccess46), composer, 72, 0);
                        composer.endGroup(true);
                        // As in the expanded layout, BusyOverlay is emitted only while
                        // isProcessing holds, each time inside its own replace group.
                        if (((EditState) state.getValue()).isProcessing()) {
                            composer.startReplaceGroup(477818842);
                            EditorUtils.BusyOverlay((EditState) state.getValue(), this.viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(1927510085);
                        }
                        composer.endGroup(false);
                        // BottomSection follows the closed timeline box in the main column. The
                        // false close after it ends the collapsed replace group.
                        EditPanelKt.BottomSection((EditState) state.getValue(), this.viewModel, this.presenter,
                                this.scrollState, (BorderSpec) markState.getValue(), composer, 72);
                        composer.endGroup(false);
                    }
                    // These two closes end the main column and then the outer box. Everything
                    // after them is emitted at the body's own level, each piece under a replace
                    // group whose keys differ between branches.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    BorderSpec visibleSpec = (BorderSpec) markState.getValue();
                    Lazy visibleState = this.visibleFlow;
                    Number detachIndex = null;
                    // The mark dialog needs both a non-null mark and a true visible flag. Unboxing
                    // a null flag would throw, though a null mark short-circuits the check first.
                    if (visibleSpec == null || !(Boolean) visibleState.getValue()) {
                        visibleSpec = null;
                    }
                    if (visibleSpec == null) {
                        composer.startReplaceGroup(-726953331);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-726953330);
                        // Unlike the other actions, the hide action is keyed on composer.changed
                        // of the holder itself, so a different holder object gets a new action.
                        boolean visibleChanged = composer.changed(visibleState);
                        Object hideAction = composer.rememberedValue();
                        if (visibleChanged || hideAction == companion) {
                            hideAction = new GestureSource(visibleState, (byte) 23);
                            composer.updateRememberedValue(hideAction);
                        }
                        // showDialog takes the hide action as its first argument. The content is a
                        // ComposeScreenLambda built on this pass from the current mark, the holder
                        // and the presenter.
                        FillMaxSizeModifier.showDialog((TimeSupplier) hideAction, null,
                                ComposableLambdas.create(-1347190760,
                                        new ComposeScreenLambda(visibleSpec, visibleState, this.presenter, (byte) 16),
                                        composer),
                                composer, 384, 2);
                        composer.endGroup(false);
                    }
                    if (((EditState) state.getValue()).infoVisible) {
                        composer.startReplaceGroup(-577612788);
                        EditPanelKt.InfoSection((EditState) state.getValue(), this.viewModel, this.presenter,
                                this.isReadOnly, composer, 72);
                    } else {
                        composer.startReplaceGroup(-726085919);
                    }
                    composer.endGroup(false);
                    // The layers sheet needs both layersOpen and a snapMode of LAYERS. The enum
                    // values are compared by identity.
                    if (((EditState) state.getValue()).layersOpen
                            && ((EditState) state.getValue()).snapMode == SnapMode.LAYERS) {
                        composer.startReplaceGroup(-577609176);
                        DragMath.LayersSheet((EditState) state.getValue(), this.viewModel, this.presenter, composer, 72);
                    } else {
                        composer.startReplaceGroup(-725977791);
                    }
                    composer.endGroup(false);
                    // The title sheet shows whenever titleEdit is non-null, whatever its contents.
                    if (((EditState) state.getValue()).titleEdit != null) {
                        composer.startReplaceGroup(-577606547);
                        TitleSheetKt.TitleSheet((EditState) state.getValue(), this.viewModel, this.presenter,
                                this.isReadOnly, composer, 72);
                    } else {
                        composer.startReplaceGroup(-725891487);
                    }
                    composer.endGroup(false);
                    if (((ExportConfig) sessionState.getValue()).keepSheetShown) {
                        composer.startReplaceGroup(-725844708);
                        Context context = (Context) composer.consume(ComposeErrors.LOCAL_CONTEXT);
                        // The projects flow is obtained once per slot from the context of the
                        // first pass. A different context on a later pass is not used while the
                        // slot holds a value.
                        Object projects = composer.rememberedValue();
                        if (projects == companion) {
                            projects = ProjectRepository.DEFAULT_KEY.from(context).observeProjects();
                            composer.updateRememberedValue(projects);
                        }
                        // The remembered flow goes through androidx.compose.runtime.e.a with the
                        // composer, and the result's value is cast to the List the sheet displays.
                        List sheetItems = (List) androidx.compose.runtime.e.a((ProjectFlow) projects, composer)
                                .getValue();
                        // The dismiss action depends on both the view model and the presenter.
                        // Both changedInstance calls run because | does not short-circuit.
                        boolean bothChanged = composer.changedInstance(this.viewModel)
                                | composer.changedInstance(this.presenter);
                        Object dismissAction = composer.rememberedValue();
                        if (bothChanged || dismissAction == companion) {
                            dismissAction = new EditorActionLambda(this.viewModel, this.presenter, (byte) 0);
                            composer.updateRememberedValue(dismissAction);
                        }
                        TimeSupplier dismissSheet = (TimeSupplier) dismissAction;
                        boolean viewModelChanged = composer.changedInstance(this.viewModel);
                        Object pickAction = composer.rememberedValue();
                        if (viewModelChanged || pickAction == companion) {
                            pickAction = new EditorActionRef(this.viewModel, (byte) 3);
                            composer.updateRememberedValue(pickAction);
                        }
                        ValueMapper pick = (ValueMapper) pickAction;
                        boolean closeChanged = composer.changedInstance(this.viewModel);
                        Object closeAction = composer.rememberedValue();
                        if (closeChanged || closeAction == companion) {
                            closeAction = new TrimmerActionRef(0, this.viewModel, EditorViewModel.class,
                                    "closeKeepSheet", "closeKeepSheet()V", 0, (byte) 14);
                            composer.updateRememberedValue(closeAction);
                        }
                        TimeSupplier closeSheet = (TimeSupplier) (CallableReference) closeAction;
                        // KeepSheet gets the EDIT kind, the project list, the dismiss action, a
                        // pick mapper bound to the view model, and a close reference to
                        // closeKeepSheet.
                        MediaUtils.KeepSheet(SheetKind.EDIT, sheetItems, dismissSheet, pick, closeSheet, composer, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-725286367);
                        composer.endGroup(false);
                    }
                    if (((ExportConfig) sessionState.getValue()).leaveAskShown) {
                        composer.startReplaceGroup(-725238565);
                        // The prompt is given the current history size, together with callbacks
                        // that open the keep sheet, keep, leave, or close the prompt.
                        int historySize = ((HistoryView) editorState.getValue()).size;
                        boolean openChanged = composer.changedInstance(this.viewModel);
                        Object openAction = composer.rememberedValue();
                        if (openChanged || openAction == companion) {
                            openAction = new TrimmerActionRef(0, this.viewModel, EditorViewModel.class,
                                    "openKeepSheet", "openKeepSheet()V", 0, (byte) 15);
                            composer.updateRememberedValue(openAction);
                        }
                        TimeSupplier openSheet = (TimeSupplier) (CallableReference) openAction;
                        // keep and leave are both EditorActionLambda over the same pair, differing
                        // only in the byte tag. Each is rebuilt when either instance changes.
                        boolean keepChanged = composer.changedInstance(this.viewModel)
                                | composer.changedInstance(this.presenter);
                        Object keepAction = composer.rememberedValue();
                        if (keepChanged || keepAction == companion) {
                            keepAction = new EditorActionLambda(this.viewModel, this.presenter, (byte) 1);
                            composer.updateRememberedValue(keepAction);
                        }
                        TimeSupplier keep = (TimeSupplier) keepAction;
                        boolean leaveChanged = composer.changedInstance(this.viewModel)
                                | composer.changedInstance(this.presenter);
                        Object leaveAction = composer.rememberedValue();
                        if (leaveChanged || leaveAction == companion) {
                            leaveAction = new EditorActionLambda(this.viewModel, this.presenter, (byte) 2);
                            composer.updateRememberedValue(leaveAction);
                        }
                        TimeSupplier leave = (TimeSupplier) leaveAction;
                        boolean closeChanged = composer.changedInstance(this.viewModel);
                        Object closeAction = composer.rememberedValue();
                        if (closeChanged || closeAction == companion) {
                            closeAction = new TrimmerActionRef(0, this.viewModel, EditorViewModel.class,
                                    "closeLeaveAsk", "closeLeaveAsk()V", 0, (byte) 7);
                            composer.updateRememberedValue(closeAction);
                        }
                        MediaUtils.LeaveDialog(historySize, openSheet, keep, leave,
                                (TimeSupplier) (CallableReference) closeAction, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-724740767);
                        composer.endGroup(false);
                    }
                    EditState deleteState = (EditState) state.getValue();
                    Number pendingDeleteId = deleteState.pendingDeleteId;
                    Number deleteIndex;
                    // The clip list is scanned for the first clip whose id equals pendingDeleteId.
                    // With ids [3, 7, 9] and a pending id of 7, the scan stops at the second clip
                    // and hands it to indexOf. An id with no match, or a null pending id, leaves
                    // deleteIndex null.
                    if (pendingDeleteId != null) {
                        int deleteId = pendingDeleteId.intValue();
                        Iterator iterator = deleteState.clips.iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (((EditClip) candidate).id != deleteId);
                        EditClip clip = (EditClip) candidate;
                        if (clip != null) {
                            deleteIndex = deleteState.indexOf(clip);
                        } else {
                            deleteIndex = null;
                        }
                    } else {
                        deleteIndex = null;
                    }
                    // With no index, an empty group is emitted. Otherwise a dialog whose dismiss
                    // cancels the delete shows a DeleteSheetLambda built from the position and the
                    // view model.
                    if (deleteIndex == null) {
                        composer.startReplaceGroup(-724682643);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-724682642);
                        int deletePosition = deleteIndex.intValue();
                        boolean cancelChanged = composer.changedInstance(this.viewModel);
                        Object cancelAction = composer.rememberedValue();
                        if (cancelChanged || cancelAction == companion) {
                            cancelAction = new TrimmerActionRef(0, this.viewModel, EditorViewModel.class,
                                    "cancelDelete", "cancelDelete()V", 0, (byte) 8);
                            composer.updateRememberedValue(cancelAction);
                        }
                        FillMaxSizeModifier.showDialog((TimeSupplier) (CallableReference) cancelAction, null,
                                ComposableLambdas.create(-638037415,
                                        new DeleteSheetLambda(deletePosition, this.viewModel), composer),
                                composer, 384, 2);
                        composer.endGroup(false);
                    }
                    EditState detachState = (EditState) state.getValue();
                    // A detach dialog needs a selected clip, a pending detach request and
                    // canDetach all true. The position comes from TransitionUtils.indexOfFocusable
                    // over the focusables, and a null result there also suppresses the dialog.
                    EditClip selected = detachState.selectedClip();
                    if (selected != null) {
                        if (!detachState.detachRequested || !detachState.canDetach()) {
                            selected = null;
                        }
                        if (selected != null) {
                            TransitionHelper transitions = TransitionUtils.INSTANCE;
                            detachIndex = TransitionUtils.indexOfFocusable(detachState.focusables(), selected);
                        }
                    }
                    // Both branches open a replace group that the single close at the end of the
                    // body ends. Only the second branch adds DetachDialog, with confirm bound to
                    // the presenter and cancel to the view model.
                    if (detachIndex == null) {
                        composer.startReplaceGroup(-723978850);
                    } else {
                        composer.startReplaceGroup(-723978849);
                        int detachPosition = detachIndex.intValue();
                        boolean confirmChanged = composer.changedInstance(this.presenter);
                        Object confirmAction = composer.rememberedValue();
                        if (confirmChanged || confirmAction == companion) {
                            confirmAction = new TrimmerActionRef(0, this.presenter, VideoTrimmerActions.class,
                                    "onDetachConfirmed", "onDetachConfirmed()V", 0, (byte) 12);
                            composer.updateRememberedValue(confirmAction);
                        }
                        TimeSupplier confirmDetach = (TimeSupplier) (CallableReference) confirmAction;
                        boolean cancelChanged = composer.changedInstance(this.viewModel);
                        Object cancelAction = composer.rememberedValue();
                        if (cancelChanged || cancelAction == companion) {
                            cancelAction = new TrimmerActionRef(0, this.viewModel, EditorViewModel.class,
                                    "cancelDetach", "cancelDetach()V", 0, (byte) 13);
                            composer.updateRememberedValue(cancelAction);
                        }
                        EditPanelKt.DetachDialog(detachPosition, confirmDetach,
                                (TimeSupplier) (CallableReference) cancelAction, composer, 0);
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
