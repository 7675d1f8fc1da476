/*
 * Builds the whole editor screen in one composable pass. A root box padded by the insets holds a
 * full-size column, which contains the top bar, an optional prompt banner and then one of four
 * body arrangements chosen from the screen layout, the active tool, the overlay flag and the row
 * flag; dialogs and sheets are emitted after the root closes. Every piece of state arrives as a
 * ValueState read through getter helpers. Event handlers are lambdas cached in composer slots and
 * rebuilt only when the instance they capture changes. Two arrangements measure their own parts
 * into remembered int states and feed those sizes into computeSheetLayout on the next pass.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.List;
import java.util.Set;

/**
 * Abstract with only static members, so it cannot be instantiated directly. Its constants and the
 * editor composable are reached through the class itself.
 */
public abstract class EditScreenKt {
    public static final List previewItems;
    public static final List clipMenuItems;
    /**
     * Fixed width given to the side panel column in the wide landscape arrangement. That column
     * appears only outside overlay mode and only while a tool or a panel mode is active.
     */
    public static final float sidePanelWidth;
    public static final SheetStyle defaultSheetStyle;
    public static final TabEntry defaultTabEntry;
    public static final float paddingSmall;
    public static final float paddingMedium;
    public static final float paddingLarge;
    public static final float paddingXLarge;
    public static final float iconSize;
    /**
     * In the stacked arrangement this height is subtracted from the space offered to the sheet,
     * but only once the controls bar has measured a height above zero.
     */
    public static final float toolbarHeight;
    public static final float buttonSpacing;
    public static final List effectItems;
    public static final float edgeMargin;
    public static final float cornerRadius;
    public static final Set emptySelection;

    // Lays out the editor for the given screen layout: preview, tool panels, toolbar and the dialogs on top.
    // Every layout node below is emitted the same way: measure policy, composition locals, key hash, then modifier.
    public static final void EditScreenContent(ScreenInsets insets, EditorViewModel viewModel, EditCallbacks callbacks, boolean enabled, ScreenLayout layout, ActionCallback onBack, boolean overlayMode, SlotContent extraContent, PreviewOverlay previewOverlay, boolean rowLayout,
            ValueState topBarState, ValueState editState, ValueState activeTool, ValueState title, ValueState dialogState, ValueState promptExpanded, View playerView, PlayerHandle player, SheetMetrics sheetMetrics, View timelineView, ValueState toolDialogVisible, Composer composer, int changed) {
        // These alignments and this arrangement are shared by several nested layouts. The measured
        // preview boxes use previewAlignment, and every row built below uses rowAlignment together
        // with rowArrangement, so changing them changes all of those places at once.
        Alignment2D previewAlignment = Alignments.previewAlignment;
        VerticalAlignment rowAlignment = Alignments.rowAlignment;
        HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
        // Passed unchanged as the flags argument every time extraContent is rendered, whether
        // above the row or at the top of the side panel.
        Integer slotFlags = 6;
        // The body runs only when the composer decides, from the low bits of changed, that the
        // inputs require a new pass. Otherwise control goes to skipToGroupEnd at the bottom, and
        // the previously emitted tree stays as it was.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Only the root box applies the insets as padding. The nested layouts inherit that
            // padding and must not add it again, although insets is still forwarded to
            // BottomToolbar for its own use.
            UiModifier paddedModifier = InsetModifiers.withInsets(insets);
            Alignment2D containerAlignment = Alignments.containerAlignment;
            LayoutPolicy rootPolicy = BoxLayouts.policyFor(containerAlignment, false);
            // The key hash is read before the node starts because it identifies the current
            // position in the composition. The same read-then-start order is repeated for every
            // node below.
            int rootKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
            LocalValueMap rootLocals = composer.getCurrentCompositionLocalMap();
            UiModifier rootModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            UiNodeFactory.companion.getClass();
            // Every layout node follows this sequence. Start a reusable node, create it while new
            // content is being inserted or reuse the existing one otherwise, then write the
            // measure policy, the locals, the key hash and the modifier. Each start must be
            // matched by exactly one endNode, and the root is closed last, right after the main
            // column.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor nodeConstructor = NodeConstructors.uiNode;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.measurePolicy;
            UiKit.setNodeValue(setPolicy, composer, rootPolicy);
            NodeSetter setLocals = NodeSetters.localMap;
            UiKit.setNodeValue(setLocals, composer, rootLocals);
            Integer boxedKeyHash = rootKeyHash;
            NodeSetter setKeyHash = NodeSetters.keyHash;
            UiKit.setNodeValue(setKeyHash, composer, boxedKeyHash);
            // syncNode runs here between the key hash and the modifier for the root only. The
            // nested nodes write their key hash through KeyHashUpdater.update instead and skip
            // this call.
            UiKit.syncNode(composer);
            NodeSetter setModifier = NodeSetters.modifier;
            UiKit.setNodeValue(setModifier, composer, rootModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The main column fills everything the padded root gives it. That lets the
            // arrangements inside use fill width, fill size and weights against a known size.
            UiModifier columnModifier = SizeModifiers.fillSize(emptyModifier);
            VerticalArrangement columnArrangement = Arrangements.columnArrangement;
            HorizontalAlignment columnAlignment = Alignments.columnAlignment;
            ColumnPolicy columnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
            int columnKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
            LocalValueMap columnLocals = composer.getCurrentCompositionLocalMap();
            UiModifier materializedColumn = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            UiKit.setNodeValue(setPolicy, composer, columnPolicy);
            UiKit.setNodeValue(setLocals, composer, columnLocals);
            KeyHashUpdater.update(columnKeyHash, composer, setKeyHash, composer);
            UiKit.setNodeValue(setModifier, composer, materializedColumn);
            // Top bar state is read once and passed on, so the top bar sees the same snapshot that
            // drives the enabled flag computed next.
            TopBarState topBar = getTopBarState(topBarState);
            boolean topBarEnabled;
            // The top bar is enabled only when no processing is running and either no tool is open
            // or the edit state reports that a tool is being edited. Example: processing false, a
            // tool set and isEditingTool false gives false, so the bar is disabled while a tool is
            // open but not being edited.
            if (!getEditState(editState).isProcessing() && (getActiveTool(activeTool) == null || getEditState(editState).isEditingTool())) {
                topBarEnabled = true;
            } else {
                topBarEnabled = false;
            }
            // True when the edit state holds zero clips. The top bar receives this together with
            // the active tool, the title text and the modified flag.
            boolean noClips = getEditState(editState).getClipCount() == 0;
            EditTool tool = getActiveTool(activeTool);
            String titleText = getTitle(title);
            boolean modified = getEditState(editState).isModified();
            ScreenLayout wideLandscape = ScreenLayout.WIDE_LANDSCAPE;
            // Only WIDE_LANDSCAPE sets this flag. Wide portrait and all other layouts pass false
            // to the top bar.
            boolean isWideLandscape = layout == wideLandscape;
            Set stashables = EditorViewModel.defaultStashables;
            EditorWidgets.TopBar(callbacks, viewModel, topBar, topBarEnabled, noClips, tool, titleText, modified, isWideLandscape, onBack, composer, 0x40 | TopBarState.stability << 6);
            PromptInfo prompt = getDialogState(dialogState).prompt;
            EmptySlot emptySlot = ComposerDefaults.EMPTY;
            // Both branches open a replace group with different keys and share the single
            // endReplaceGroup after the if. Showing or hiding the banner therefore swaps the
            // group's content instead of shifting the slots that follow.
            if (prompt == null) {
                composer.startReplaceGroup(357728350);
            } else {
                composer.startReplaceGroup(357728351);
                boolean expanded = isPromptExpanded(promptExpanded);
                // The toggle lambda is created only when its slot is empty and depends on no other
                // input. It keeps the promptExpanded holder it captured first for as long as this
                // group stays in the composition.
                Object onTogglePrompt = composer.rememberedValue();
                if (onTogglePrompt == emptySlot) {
                    onTogglePrompt = new StateLambda(promptExpanded, (byte) 20);
                    composer.updateRememberedValue(onTogglePrompt);
                }
                EditorDialogs.PromptBanner(expanded, prompt, (ActionCallback) onTogglePrompt, composer, 384);
            }
            composer.endReplaceGroup();
            ToolbarSection toolsSection = ToolbarSection.TOOLS;
            ColumnScopeHolder columnScope = ColumnScopeHolder.INSTANCE;
            // Wide landscape arrangement: a full-width row with the preview column, plus a
            // fixed-width side panel when needed. After the row comes either a back handler in
            // overlay mode or the bottom toolbar.
            if (layout == wideLandscape) {
                composer.startReplaceGroup(357965935);
                // Java precedence groups this as ((no tool and no panel mode) or overlayMode) ? 0
                // : 1. The side panel is therefore 1 only outside overlay mode and only while a
                // tool is active or panelMode is set. Example: tool null, panelMode set and
                // overlay off gives 1; overlay on always gives 0.
                int sidePanel = getActiveTool(activeTool) == null && getEditState(editState).panelMode == null || overlayMode ? 0 : 1;
                // In overlay mode extraContent is rendered here, above the row. Outside overlay
                // mode it can be rendered instead at the top of the side panel. Because the side
                // panel requires overlay mode off, extraContent appears at most once in this
                // arrangement.
                if (overlayMode) {
                    composer.startReplaceGroup(-1235362300);
                    // The inner group for extraContent is nested in the outer overlay group. Both
                    // must close before the row node starts, or the slot structure would differ
                    // between passes.
                    if (extraContent == null) {
                        composer.startReplaceGroup(358474365);
                    } else {
                        composer.startReplaceGroup(-1235362300);
                        extraContent.render(emptyModifier, composer, slotFlags);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(358489742);
                }
                composer.endReplaceGroup();
                UiModifier rowModifier = ColumnScopeHolder.fillWidth(columnScope);
                RowPolicy rowPolicy = RowLayouts.policyFor(rowArrangement, rowAlignment, composer, 0);
                int rowKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                LocalValueMap rowLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, rowPolicy);
                UiKit.setNodeValue(setLocals, composer, rowLocals);
                KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, materializedRow);
                // The preview column takes whatever row width the side panel's fixed width leaves.
                // It uses weight 1 with the fill flag set, so it stretches even when its content
                // is narrower.
                WeightModifier weightModifier = new WeightModifier(1.0F, true);
                ColumnPolicy previewColumnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materializedPreview = ModifierMaterializer.materialize(composer, weightModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, previewColumnPolicy);
                UiKit.setNodeValue(setLocals, composer, previewLocals);
                KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, materializedPreview);
                EditState state = getEditState(editState);
                // Each handler below follows one pattern: compare the callbacks instance with the
                // one recorded on the last pass, reuse the cached lambda when it is the same, and
                // build and store a new one otherwise. Every changedInstance and rememberedValue
                // call consumes a slot in order, so these blocks must not be reordered or made
                // conditional.
                boolean clickChanged = composer.changedInstance(callbacks);
                Object clickLambda = composer.rememberedValue();
                if (clickChanged || clickLambda == emptySlot) {
                    clickLambda = new CallbackLambda(callbacks, (byte) 19);
                    composer.updateRememberedValue(clickLambda);
                }
                ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                boolean longPressChanged = composer.changedInstance(callbacks);
                Object longPressLambda = composer.rememberedValue();
                if (longPressChanged || longPressLambda == emptySlot) {
                    longPressLambda = new CallbackLambda(callbacks, (byte) 20);
                    composer.updateRememberedValue(longPressLambda);
                }
                ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                UiModifier previewModifier = ColumnScopeHolder.fillWidth(columnScope);
                // Whether playback is allowed is derived from the edit state, the enabled flag and
                // the active tool. It is read fresh on every pass rather than cached.
                boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                boolean playPauseChanged = composer.changedInstance(callbacks);
                Object playPauseLambda = composer.rememberedValue();
                if (playPauseChanged || playPauseLambda == emptySlot) {
                    playPauseLambda = new CallbackLambda(callbacks, (byte) 21);
                    composer.updateRememberedValue(playPauseLambda);
                }
                ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                boolean seekStartChanged = composer.changedInstance(callbacks);
                Object seekStartLambda = composer.rememberedValue();
                if (seekStartChanged || seekStartLambda == emptySlot) {
                    seekStartLambda = new CallbackLambda(callbacks, (byte) 22);
                    composer.updateRememberedValue(seekStartLambda);
                }
                ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                boolean seekFinishChanged = composer.changedInstance(callbacks);
                Object seekFinishLambda = composer.rememberedValue();
                if (seekFinishChanged || seekFinishLambda == emptySlot) {
                    seekFinishLambda = new CallbackLambda(callbacks, (byte) 23);
                    composer.updateRememberedValue(seekFinishLambda);
                }
                ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                boolean fullscreenChanged = composer.changedInstance(callbacks);
                Object fullscreenLambda = composer.rememberedValue();
                if (fullscreenChanged || fullscreenLambda == emptySlot) {
                    fullscreenLambda = new CallbackLambda(callbacks, (byte) 24);
                    composer.updateRememberedValue(fullscreenLambda);
                }
                // PreviewArea receives the edit state snapshot, the view model, the player view
                // and handle, the fill-width modifier, the playable flag and all six handlers
                // cached above.
                PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, (ActionCallback) (LambdaBase) fullscreenLambda, composer, 100663368);
                UiModifier toolModifier;
                // Outside overlay mode the tool panel sits under the preview and the following
                // column uses the empty modifier. In overlay mode the panel is omitted and that
                // column gets hiddenModifier() instead. Both branches open and close their own
                // group so the slot layout stays aligned.
                if (!overlayMode) {
                    composer.startReplaceGroup(1444182792);
                    ToolPanel(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), composer, 72);
                    composer.endReplaceGroup();
                    toolModifier = emptyModifier;
                } else {
                    composer.startReplaceGroup(1820032995);
                    composer.endReplaceGroup();
                    toolModifier = hiddenModifier();
                }
                ColumnPolicy toolColumnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                int toolKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                LocalValueMap toolLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materializedTools = ModifierMaterializer.materialize(composer, toolModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                UiKit.setNodeValue(setPolicy, composer, toolColumnPolicy);
                UiKit.setNodeValue(setLocals, composer, toolLocals);
                KeyHashUpdater.update(toolKeyHash, composer, setKeyHash, composer);
                UiKit.setNodeValue(setModifier, composer, materializedTools);
                // In this arrangement the overlay is drawn with a null preview height, because no
                // sheet layout is computed for wide landscape.
                previewOverlay.draw(getEditState(editState), getActiveTool(activeTool), null, composer, 392);
                // Closes the tool column. The preview column stays open until the playback
                // controls decision below has been emitted inside it.
                composer.endNode();
                // Playback controls go under the preview only when no tool is active, the side
                // panel is off and overlay mode is off. Given how sidePanel is derived, this means
                // tool null, panelMode null and overlay off. When a panel mode is set, the
                // controls appear inside the side panel instead.
                if (getActiveTool(activeTool) == null && sidePanel == 0 && !overlayMode) {
                    composer.startReplaceGroup(1444199291);
                    PlaybackControls(getEditState(editState), viewModel, composer, 72);
                } else {
                    composer.startReplaceGroup(1820531971);
                }
                composer.endReplaceGroup();
                // Closes the preview column. The side panel that follows becomes the row's second
                // child.
                composer.endNode();
                // Side panel branch. It draws a themed vertical divider and then a column of fixed
                // sidePanelWidth that carries an accessibility label when one can be resolved.
                if (sidePanel != 0) {
                    composer.startReplaceGroup(-975563453);
                    UiKit.verticalDivider(null, 0.0F, ((Theme) composer.consume(ThemeLocals.current)).colorScheme.dividerColor, composer, 0, 3);
                    // toolTitleRes can return null. In that case no string resource is loaded and
                    // the panel column gets no semantics modifier.
                    Number titleRes = toolTitleRes(getEditState(editState), getActiveTool(activeTool));
                    String panelLabel;
                    if (titleRes == null) {
                        composer.startReplaceGroup(-975435982);
                        composer.endReplaceGroup();
                        panelLabel = null;
                    } else {
                        composer.startReplaceGroup(-975435981);
                        panelLabel = Strings.resource(titleRes.intValue(), composer);
                        composer.endReplaceGroup();
                    }
                    UiModifier panelWidth = SizeModifiers.width(emptyModifier, EditScreenKt.sidePanelWidth);
                    UiModifier labelModifier;
                    if (panelLabel != null) {
                        composer.startReplaceGroup(-170008685);
                        // The semantics lambda is keyed on the resolved label text, so it is
                        // rebuilt only when the string itself changes, for example after a tool
                        // switch.
                        boolean labelChanged = composer.changed(panelLabel);
                        Object labelSemantics = composer.rememberedValue();
                        if (labelChanged || labelSemantics == emptySlot) {
                            labelSemantics = new SemanticsLambda(panelLabel, (byte) 27);
                            composer.updateRememberedValue(labelSemantics);
                        }
                        labelModifier = SemanticsModifiers.semantics(emptyModifier, (ValueCallback) labelSemantics);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-170007555);
                        composer.endReplaceGroup();
                        labelModifier = emptyModifier;
                    }
                    // The width is applied first and the label second; then() keeps that order in
                    // the chain.
                    UiModifier panelModifier = panelWidth.then(labelModifier);
                    // The active tool is read once here, so the choice between tool content and
                    // timeline below uses the same value throughout this pass.
                    EditTool panelTool = getActiveTool(activeTool);
                    ColumnPolicy panelPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                    int panelKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap panelLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedPanel = ModifierMaterializer.materialize(composer, panelModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, panelPolicy);
                    UiKit.setNodeValue(setLocals, composer, panelLocals);
                    KeyHashUpdater.update(panelKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedPanel);
                    if (extraContent == null) {
                        composer.startReplaceGroup(834802765);
                    } else {
                        composer.startReplaceGroup(-1497091532);
                        extraContent.render(emptyModifier, composer, slotFlags);
                    }
                    composer.endReplaceGroup();
                    // With a tool active the panel shows that tool's content at full width.
                    // Without one, meaning only a panel mode is set, it shows playback controls
                    // followed by the timeline panel in SIDE mode.
                    if (panelTool != null) {
                        composer.startReplaceGroup(834877507);
                        EditState panelState = getEditState(editState);
                        UiModifier panelFill = ColumnScopeHolder.fillWidth(columnScope);
                        Set panelStashables = EditorViewModel.defaultStashables;
                        ToolPanels.ToolContent(panelTool, panelState, viewModel, callbacks, enabled, panelFill, composer, 576);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(835043047);
                        EditState panelState = getEditState(editState);
                        Set panelStashables = EditorViewModel.defaultStashables;
                        PlaybackControls(panelState, viewModel, composer, 72);
                        EditState timelineState = getEditState(editState);
                        UiModifier panelFill = ColumnScopeHolder.fillWidth(columnScope);
                        EditorWidgets.TimelinePanel(timelineState, viewModel, callbacks, enabled, PanelMode.SIDE, panelFill, composer, 24648);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-974323763);
                    composer.endReplaceGroup();
                }
                // Closes the row that holds the preview column and the optional side panel.
                composer.endNode();
                // In overlay mode a back handler is registered whose lambda captures the view
                // model and is rebuilt only when the view model instance changes. Outside overlay
                // mode the bottom toolbar, with the tools section, is shown only while no tool is
                // active.
                if (overlayMode) {
                    composer.startReplaceGroup(-1235285410);
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object onExitOverlay = composer.rememberedValue();
                    if (viewModelChanged || onExitOverlay == emptySlot) {
                        onExitOverlay = new CallbackLambda(viewModel);
                        composer.updateRememberedValue(onExitOverlay);
                    }
                    EditorOverlays.BackHandler((ActionCallback) (LambdaBase) onExitOverlay, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    if (getActiveTool(activeTool) == null) {
                        composer.startReplaceGroup(-1235283243);
                        BottomToolbar(getEditState(editState), viewModel, callbacks, insets, null, toolsSection, composer, 221256, 0);
                    } else {
                        composer.startReplaceGroup(360987598);
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                // Handles every layout except wide landscape. Wide portrait without an active tool
                // gets the measured sheet arrangement. Every other case goes to the row or stacked
                // arrangements below.
                ScreenLayout widePortrait = ScreenLayout.WIDE_PORTRAIT;
                // This default sheet layout is used until the measured states allow
                // computeSheetLayout to run. Its previewHeight and maxHeight are therefore what
                // the first pass sees.
                SheetLayout sheetLayout = SheetLayout.DEFAULT;
                if (layout == widePortrait && getActiveTool(activeTool) == null) {
                    composer.startReplaceGroup(361202769);
                    // Five remembered states keep measured sizes between passes. None is keyed, so
                    // each is created once and then survives recomposition. contentTop starts at
                    // -1 to mark that nothing has been measured yet; the three heights start at 0
                    // and the expanded flag at false.
                    Object contentTopHolder = composer.rememberedValue();
                    if (contentTopHolder == emptySlot) {
                        contentTopHolder = androidx.compose.runtime.e.e(-1);
                        composer.updateRememberedValue(contentTopHolder);
                    }
                    IntValueState contentTop = (IntValueState) contentTopHolder;
                    Object timelineHeightHolder = composer.rememberedValue();
                    if (timelineHeightHolder == emptySlot) {
                        timelineHeightHolder = androidx.compose.runtime.e.e(0);
                        composer.updateRememberedValue(timelineHeightHolder);
                    }
                    IntValueState timelineHeight = (IntValueState) timelineHeightHolder;
                    Object overlayHeightHolder = composer.rememberedValue();
                    if (overlayHeightHolder == emptySlot) {
                        overlayHeightHolder = androidx.compose.runtime.e.e(0);
                        composer.updateRememberedValue(overlayHeightHolder);
                    }
                    IntValueState overlayHeight = (IntValueState) overlayHeightHolder;
                    Object overlayInsetHolder = composer.rememberedValue();
                    if (overlayInsetHolder == emptySlot) {
                        overlayInsetHolder = androidx.compose.runtime.e.e(0);
                        composer.updateRememberedValue(overlayInsetHolder);
                    }
                    IntValueState overlayInset = (IntValueState) overlayInsetHolder;
                    Object expandedHolder = composer.rememberedValue();
                    if (expandedHolder == emptySlot) {
                        expandedHolder = androidx.compose.runtime.e.h(Boolean.FALSE);
                        composer.updateRememberedValue(expandedHolder);
                    }
                    ValueState timelineExpanded = (ValueState) expandedHolder;
                    int hasPanel;
                    // hasPanel is 1 whenever the edit state has any panel mode. It controls both
                    // whether the timeline panel is emitted and whether its height counts in the
                    // sheet math.
                    if (getEditState(editState).panelMode != null) {
                        hasPanel = 1;
                    } else {
                        hasPanel = 0;
                    }
                    // A bottom offset that depends on the layout, in the same units as the dp
                    // results below. It is subtracted from the available height before the sheet
                    // is computed.
                    float bottomOffset = layoutBottomOffset(layout, composer);
                    DensityScale density = (DensityScale) composer.consume(UiLocals.density);
                    // The sheet is computed only after contentTop has become non-negative. On the
                    // first pass, while it is still -1, sheetLayout stays at the default.
                    if (contentTop.getIntValue() >= 0) {
                        int panelHeight;
                        if (hasPanel == 0) {
                            panelHeight = 0;
                        } else {
                            // Without a panel mode the timeline contributes nothing, even if an
                            // earlier pass measured a height for it.
                            panelHeight = timelineHeightOf(timelineHeight);
                        }
                        // The heights are summed in pixels before any conversion. Example:
                        // contentTop 400, panel 300 and an overlay height of 120 give panelBottom
                        // 700 and totalHeight 820. With a sheet height state of 200, the first
                        // argument becomes toDp(1020) minus bottomOffset.
                        int panelBottom = contentTop.getIntValue() + panelHeight;
                        int totalHeight = overlayHeightOf(overlayHeight) + panelBottom;
                        // The second argument is unbounded when a panel exists and the timeline is
                        // expanded; otherwise it is the panel height in dp, which is 0 without a
                        // panel. The third argument is the overlay inset in dp, and the fourth is
                        // the current sheet offset.
                        sheetLayout = computeSheetLayout(density.toDp(sheetMetrics.heightState.getIntValue() + totalHeight) - bottomOffset + 0.0F, hasPanel != 0 && isTimelineExpanded(timelineExpanded) ? Float.POSITIVE_INFINITY : density.toDp(panelHeight),
                                density.toDp(overlayInsetOf(overlayInset)), ((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value);
                    }
                    // The preview box fills the width and reports its size through a callback that
                    // captures contentTop. That value feeds the non-negative check above on the
                    // next pass, so removing this callback would keep the sheet at its default.
                    UiModifier previewArea = ColumnScopeHolder.fillWidth(columnScope);
                    Object trackContentTop = composer.rememberedValue();
                    if (trackContentTop == emptySlot) {
                        trackContentTop = new SizeLambda(contentTop, (byte) 2);
                        composer.updateRememberedValue(trackContentTop);
                    }
                    UiModifier measuredPreview = LayoutModifiers.onSized(previewArea, (ValueCallback) trackContentTop);
                    LayoutPolicy previewPolicy = BoxLayouts.policyFor(previewAlignment, false);
                    int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedPreview = ModifierMaterializer.materialize(composer, measuredPreview);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, previewPolicy);
                    UiKit.setNodeValue(setLocals, composer, previewLocals);
                    KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedPreview);
                    EditState state = getEditState(editState);
                    boolean clickChanged = composer.changedInstance(callbacks);
                    Object clickLambda = composer.rememberedValue();
                    if (clickChanged || clickLambda == emptySlot) {
                        clickLambda = new CallbackLambda(callbacks, (byte) 26);
                        composer.updateRememberedValue(clickLambda);
                    }
                    ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                    boolean longPressChanged = composer.changedInstance(callbacks);
                    Object longPressLambda = composer.rememberedValue();
                    if (longPressChanged || longPressLambda == emptySlot) {
                        longPressLambda = new CallbackLambda(callbacks, (byte) 27);
                        composer.updateRememberedValue(longPressLambda);
                    }
                    ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                    // In this arrangement the preview fills its whole box, not only the width as
                    // in the landscape and row arrangements.
                    UiModifier previewModifier = SizeModifiers.fillSize(emptyModifier);
                    boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                    boolean playPauseChanged = composer.changedInstance(callbacks);
                    Object playPauseLambda = composer.rememberedValue();
                    if (playPauseChanged || playPauseLambda == emptySlot) {
                        playPauseLambda = new CallbackLambda(callbacks, (byte) 28);
                        composer.updateRememberedValue(playPauseLambda);
                    }
                    ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                    boolean seekStartChanged = composer.changedInstance(callbacks);
                    Object seekStartLambda = composer.rememberedValue();
                    if (seekStartChanged || seekStartLambda == emptySlot) {
                        seekStartLambda = new CallbackLambda(callbacks, (byte) 29);
                        composer.updateRememberedValue(seekStartLambda);
                    }
                    ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                    boolean seekFinishChanged = composer.changedInstance(callbacks);
                    Object seekFinishLambda = composer.rememberedValue();
                    if (seekFinishChanged || seekFinishLambda == emptySlot) {
                        seekFinishLambda = new ActionLambda(callbacks, (byte) 0);
                        composer.updateRememberedValue(seekFinishLambda);
                    }
                    ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                    boolean fullscreenChanged = composer.changedInstance(callbacks);
                    Object fullscreenLambda = composer.rememberedValue();
                    if (fullscreenChanged || fullscreenLambda == emptySlot) {
                        fullscreenLambda = new ActionLambda(callbacks, (byte) 1);
                        composer.updateRememberedValue(fullscreenLambda);
                    }
                    ActionCallback onFullscreen = (ActionCallback) (LambdaBase) fullscreenLambda;
                    Set panelStashables = EditorViewModel.defaultStashables;
                    PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, onFullscreen, composer, 100859976);
                    composer.endNode();
                    // The tool panel receives a null tool because this branch runs only while no
                    // tool is active.
                    ToolPanel(getEditState(editState), viewModel, callbacks, null, composer, 3144);
                    // The overlay receives the preview height from sheetLayout. That height comes
                    // from the default layout until contentTop has been measured.
                    previewOverlay.draw(getEditState(editState), null, sheetLayout.previewHeight, composer, 56);
                    Object trackOverlay = composer.rememberedValue();
                    if (trackOverlay == emptySlot) {
                        // The overlay box's callback captures both the overlay height and the
                        // overlay inset states. Both are read back into computeSheetLayout on
                        // later passes.
                        trackOverlay = new OverlaySizeLambda(overlayHeight, overlayInset, (byte) 0);
                        composer.updateRememberedValue(trackOverlay);
                    }
                    UiModifier measuredOverlay = LayoutModifiers.onSized(emptyModifier, (ValueCallback) trackOverlay);
                    LayoutPolicy overlayPolicy = BoxLayouts.policyFor(containerAlignment, false);
                    int overlayKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap overlayLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedOverlay = ModifierMaterializer.materialize(composer, measuredOverlay);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, overlayPolicy);
                    UiKit.setNodeValue(setLocals, composer, overlayLocals);
                    KeyHashUpdater.update(overlayKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedOverlay);
                    // Playback controls are omitted when the sheet is collapsed and either a panel
                    // exists or the sheet offset differs from 0 dp. Example: collapsed, no panel
                    // mode and offset 0 still shows the controls; collapsed with a panel mode
                    // hides them.
                    if (sheetLayout.collapsed && (hasPanel != 0 || !DpValue.equalsValue(((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value, 0.0F))) {
                        composer.startReplaceGroup(332786127);
                    } else {
                        composer.startReplaceGroup(-1374739153);
                        PlaybackControls(getEditState(editState), viewModel, composer, 72);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The title resource is looked up with no tool, which matches this branch's
                    // condition that no tool is active.
                    Number titleRes = toolTitleRes(getEditState(editState), null);
                    String panelLabel;
                    if (titleRes == null) {
                        composer.startReplaceGroup(363957459);
                        composer.endReplaceGroup();
                        panelLabel = null;
                    } else {
                        composer.startReplaceGroup(363957460);
                        panelLabel = Strings.resource(titleRes.intValue(), composer);
                        composer.endReplaceGroup();
                    }
                    ColumnPolicy panelPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                    int panelKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                    LocalValueMap panelLocals = composer.getCurrentCompositionLocalMap();
                    UiModifier materializedPanel = ModifierMaterializer.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    UiKit.setNodeValue(setPolicy, composer, panelPolicy);
                    UiKit.setNodeValue(setLocals, composer, panelLocals);
                    KeyHashUpdater.update(panelKeyHash, composer, setKeyHash, composer);
                    UiKit.setNodeValue(setModifier, composer, materializedPanel);
                    if (hasPanel != 0) {
                        composer.startReplaceGroup(-1374065610);
                        UiKit.horizontalDivider(null, 0.0F, ((Theme) composer.consume(ThemeLocals.current)).colorScheme.dividerColor, composer, 0, 3);
                        float maxPanelHeight = sheetLayout.maxHeight;
                        EditState panelState = getEditState(editState);
                        // The timeline panel's height is kept between 0 and the sheet's maxHeight,
                        // which is the default layout's value until measurement completes.
                        UiModifier heightLimit = SizeModifiers.heightRange(emptyModifier, 0.0F, maxPanelHeight, 1);
                        // The bitwise | makes both changed() calls run on every pass. A
                        // short-circuit || would skip the second call whenever the first is true
                        // and shift the slot positions. The size callback is rebuilt when the
                        // maximum height or the density changes.
                        boolean sizeInputsChanged = composer.changed(maxPanelHeight) | composer.changed(density);
                        Object trackTimeline = composer.rememberedValue();
                        if (sizeInputsChanged || trackTimeline == emptySlot) {
                            trackTimeline = new TimelineSizeLambda(maxPanelHeight, density, timelineHeight, timelineExpanded, (byte) 0);
                            composer.updateRememberedValue(trackTimeline);
                        }
                        UiModifier measuredPanel = LayoutModifiers.onSized(heightLimit, (ValueCallback) trackTimeline);
                        UiModifier labelModifier;
                        if (panelLabel != null) {
                            composer.startReplaceGroup(1202629144);
                            boolean labelChanged = composer.changed(panelLabel);
                            Object labelSemantics = composer.rememberedValue();
                            if (labelChanged || labelSemantics == emptySlot) {
                                labelSemantics = new SemanticsLambda(panelLabel, (byte) 28);
                                composer.updateRememberedValue(labelSemantics);
                            }
                            labelModifier = SemanticsModifiers.semantics(emptyModifier, (ValueCallback) labelSemantics);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1202630274);
                            composer.endReplaceGroup();
                            labelModifier = emptyModifier;
                        }
                        UiModifier panelModifier = measuredPanel.then(labelModifier);
                        // The timeline panel runs in WIDE mode here. Its modifier chain is height
                        // limit, then size tracking, then the optional label, so the measured
                        // height already respects the limit.
                        EditorWidgets.TimelinePanel(panelState, viewModel, callbacks, enabled, PanelMode.WIDE, panelModifier, composer, 24648);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1373095000);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    // The bottom toolbar always closes this arrangement with the tools section. It
                    // is placed in the main column after the panel column.
                    BottomToolbar(getEditState(editState), viewModel, callbacks, insets, null, toolsSection, composer, 221256, 0);
                    composer.endReplaceGroup();
                } else {
                    // Remaining cases: layouts other than the two wide ones, and wide portrait
                    // while a tool is active. The grab frame tool suppresses playback controls in
                    // both arrangements below.
                    EditTool grabFrame = EditTool.GRAB_FRAME;
                    // With rowLayout, the preview column and the controls column each get weight
                    // 1, so they split the row width equally.
                    if (rowLayout) {
                        composer.startReplaceGroup(365259119);
                        UiModifier rowModifier = ColumnScopeHolder.fillWidth(columnScope);
                        RowPolicy rowPolicy = RowLayouts.policyFor(rowArrangement, rowAlignment, composer, 0);
                        int rowKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap rowLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedRow = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, rowPolicy);
                        UiKit.setNodeValue(setLocals, composer, rowLocals);
                        KeyHashUpdater.update(rowKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedRow);
                        RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
                        UiModifier previewWeight = RowWeights.weight(rowScope, emptyModifier, 1.0F);
                        ColumnPolicy previewColumnPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                        int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedPreview = ModifierMaterializer.materialize(composer, previewWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, previewColumnPolicy);
                        UiKit.setNodeValue(setLocals, composer, previewLocals);
                        KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedPreview);
                        EditState state = getEditState(editState);
                        boolean clickChanged = composer.changedInstance(callbacks);
                        Object clickLambda = composer.rememberedValue();
                        if (clickChanged || clickLambda == emptySlot) {
                            clickLambda = new ActionLambda(callbacks, (byte) 2);
                            composer.updateRememberedValue(clickLambda);
                        }
                        ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                        boolean longPressChanged = composer.changedInstance(callbacks);
                        Object longPressLambda = composer.rememberedValue();
                        if (longPressChanged || longPressLambda == emptySlot) {
                            longPressLambda = new ActionLambda(callbacks, (byte) 3);
                            composer.updateRememberedValue(longPressLambda);
                        }
                        ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                        UiModifier previewModifier = ColumnScopeHolder.fillWidth(columnScope);
                        boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                        boolean playPauseChanged = composer.changedInstance(callbacks);
                        Object playPauseLambda = composer.rememberedValue();
                        if (playPauseChanged || playPauseLambda == emptySlot) {
                            playPauseLambda = new ActionLambda(callbacks, (byte) 4);
                            composer.updateRememberedValue(playPauseLambda);
                        }
                        ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                        boolean seekStartChanged = composer.changedInstance(callbacks);
                        Object seekStartLambda = composer.rememberedValue();
                        if (seekStartChanged || seekStartLambda == emptySlot) {
                            seekStartLambda = new ActionLambda(callbacks, (byte) 5);
                            composer.updateRememberedValue(seekStartLambda);
                        }
                        ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                        boolean seekFinishChanged = composer.changedInstance(callbacks);
                        Object seekFinishLambda = composer.rememberedValue();
                        if (seekFinishChanged || seekFinishLambda == emptySlot) {
                            seekFinishLambda = new ActionLambda(callbacks, (byte) 6);
                            composer.updateRememberedValue(seekFinishLambda);
                        }
                        ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                        boolean fullscreenChanged = composer.changedInstance(callbacks);
                        Object fullscreenLambda = composer.rememberedValue();
                        if (fullscreenChanged || fullscreenLambda == emptySlot) {
                            fullscreenLambda = new ActionLambda(callbacks, (byte) 7);
                            composer.updateRememberedValue(fullscreenLambda);
                        }
                        ActionCallback onFullscreen = (ActionCallback) (LambdaBase) fullscreenLambda;
                        Set panelStashables = EditorViewModel.defaultStashables;
                        PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, onFullscreen, composer, 100663368);
                        // The tool panel sits inside the preview column, directly under the
                        // preview, and receives the active tool.
                        ToolPanel(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), composer, 72);
                        composer.endNode();
                        UiModifier controlsWeight = RowWeights.weight(rowScope, emptyModifier, 1.0F);
                        ColumnPolicy controlsPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                        int controlsKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap controlsLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedControls = ModifierMaterializer.materialize(composer, controlsWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, controlsPolicy);
                        UiKit.setNodeValue(setLocals, composer, controlsLocals);
                        KeyHashUpdater.update(controlsKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedControls);
                        // Vertical scrolling applies to the inner column only. That column holds
                        // the timeline, playback controls, tool menu and loading overlay, while
                        // the bottom toolbar is placed after it and does not scroll.
                        UiModifier scrollModifier = ScrollModifiers.verticalScroll(ColumnScopeHolder.fillWidth(columnScope), ScrollModifiers.rememberScroll(composer));
                        ColumnPolicy scrollPolicy = ColumnLayouts.policyFor(columnArrangement, columnAlignment, composer, 0);
                        int scrollKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap scrollLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedScroll = ModifierMaterializer.materialize(composer, scrollModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, scrollPolicy);
                        UiKit.setNodeValue(setLocals, composer, scrollLocals);
                        KeyHashUpdater.update(scrollKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedScroll);
                        Timeline(getEditState(editState), viewModel, callbacks, timelineView, getActiveTool(activeTool), true, null, null, composer, 196680, 192);
                        // Playback controls are shown for every state except the grab frame tool,
                        // including when no tool is active.
                        if (getActiveTool(activeTool) != grabFrame) {
                            composer.startReplaceGroup(-1127878586);
                            PlaybackControls(getEditState(editState), viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(-604470888);
                        }
                        composer.endReplaceGroup();
                        ToolMenu(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), enabled, null, null, composer, 72, 96);
                        // The loading overlay is emitted last inside the scrolling column, after
                        // the tool menu, and only while the edit state reports loading.
                        if (getEditState(editState).isLoading()) {
                            composer.startReplaceGroup(-1127873145);
                            EditorDialogs.LoadingOverlay(getEditState(editState), viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(-604301256);
                        }
                        composer.endReplaceGroup();
                        // Closes the scroll column. The toolbar is then emitted in the controls
                        // column, after which the controls column and the row close in that order.
                        composer.endNode();
                        BottomToolbar(getEditState(editState), viewModel, callbacks, insets, getActiveTool(activeTool), null, composer, 72, 32);
                        composer.endNode();
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Stacked arrangement: a measured preview box, the tool panel, an overlay
                        // box with optional playback controls, and a measured controls bar holding
                        // a scrollable, height-limited tool menu. The loading overlay and the
                        // bottom toolbar follow the bar.
                        composer.startReplaceGroup(366656382);
                        // As in the wide portrait arrangement, contentTop starts at -1 and the
                        // other measured sizes at 0. None of them is keyed, so they persist
                        // between passes.
                        Object contentTopHolder = composer.rememberedValue();
                        if (contentTopHolder == emptySlot) {
                            contentTopHolder = androidx.compose.runtime.e.e(-1);
                            composer.updateRememberedValue(contentTopHolder);
                        }
                        IntValueState contentTop = (IntValueState) contentTopHolder;
                        Object barHeightHolder = composer.rememberedValue();
                        if (barHeightHolder == emptySlot) {
                            barHeightHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(barHeightHolder);
                        }
                        IntValueState controlsBarHeight = (IntValueState) barHeightHolder;
                        Object menuHeightHolder = composer.rememberedValue();
                        if (menuHeightHolder == emptySlot) {
                            menuHeightHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(menuHeightHolder);
                        }
                        IntValueState menuHeight = (IntValueState) menuHeightHolder;
                        Object controlsHeightHolder = composer.rememberedValue();
                        if (controlsHeightHolder == emptySlot) {
                            controlsHeightHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(controlsHeightHolder);
                        }
                        IntValueState controlsHeight = (IntValueState) controlsHeightHolder;
                        Object controlsInsetHolder = composer.rememberedValue();
                        if (controlsInsetHolder == emptySlot) {
                            controlsInsetHolder = androidx.compose.runtime.e.e(0);
                            composer.updateRememberedValue(controlsInsetHolder);
                        }
                        IntValueState controlsInset = (IntValueState) controlsInsetHolder;
                        float bottomOffset = layoutBottomOffset(layout, composer);
                        DensityScale density = (DensityScale) composer.consume(UiLocals.density);
                        int hasControlsBar;
                        // The controls bar counts as present only once it has measured taller than
                        // 0 px. Its own size callback fills this state on a later pass.
                        if (controlsBarHeight.getIntValue() > 0) {
                            hasControlsBar = 1;
                        } else {
                            hasControlsBar = 0;
                        }
                        if (contentTop.getIntValue() >= 0) {
                            int top = contentTop.getIntValue();
                            int barBottom = controlsBarHeight.getIntValue() + top;
                            // Example: top 300, bar 80 and a controls height of 100 give barBottom
                            // 380 and totalHeight 480. With a sheet height state of 240, the first
                            // argument is toDp(720) minus bottomOffset and minus toolbarHeight,
                            // which is subtracted only because the bar is present.
                            int totalHeight = controlsHeightOf(controlsHeight) + barBottom;
                            // The second argument is the menu height in dp while the bar exists
                            // and 0 otherwise. The third is the controls inset in dp, and the
                            // fourth is the current sheet offset.
                            sheetLayout = computeSheetLayout(density.toDp(sheetMetrics.heightState.getIntValue() + totalHeight) - bottomOffset + 0.0F - (hasControlsBar != 0 ? EditScreenKt.toolbarHeight : 0.0F) + 0.0F,
                                    hasControlsBar != 0 ? density.toDp(menuHeightOf(menuHeight)) : 0.0F, density.toDp(controlsInsetOf(controlsInset)), ((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value);
                        }
                        // These three sheet values are read once and used below. Before contentTop
                        // is measured they come from SheetLayout.DEFAULT.
                        float maxMenuHeight = sheetLayout.maxHeight;
                        boolean collapsed = sheetLayout.collapsed;
                        Float previewHeight = sheetLayout.previewHeight;
                        UiModifier previewArea = ColumnScopeHolder.fillWidth(columnScope);
                        Object trackContentTop = composer.rememberedValue();
                        if (trackContentTop == emptySlot) {
                            trackContentTop = new SizeLambda(contentTop, (byte) 3);
                            composer.updateRememberedValue(trackContentTop);
                        }
                        UiModifier measuredPreview = LayoutModifiers.onSized(previewArea, (ValueCallback) trackContentTop);
                        LayoutPolicy previewPolicy = BoxLayouts.policyFor(previewAlignment, false);
                        int previewKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap previewLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedPreview = ModifierMaterializer.materialize(composer, measuredPreview);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, previewPolicy);
                        UiKit.setNodeValue(setLocals, composer, previewLocals);
                        KeyHashUpdater.update(previewKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedPreview);
                        EditState state = getEditState(editState);
                        boolean clickChanged = composer.changedInstance(callbacks);
                        Object clickLambda = composer.rememberedValue();
                        if (clickChanged || clickLambda == emptySlot) {
                            clickLambda = new CallbackLambda(callbacks, (byte) 13);
                            composer.updateRememberedValue(clickLambda);
                        }
                        ActionCallback onPreviewClick = (ActionCallback) (LambdaBase) clickLambda;
                        boolean longPressChanged = composer.changedInstance(callbacks);
                        Object longPressLambda = composer.rememberedValue();
                        if (longPressChanged || longPressLambda == emptySlot) {
                            longPressLambda = new CallbackLambda(callbacks, (byte) 14);
                            composer.updateRememberedValue(longPressLambda);
                        }
                        ActionCallback onPreviewLongPress = (ActionCallback) (LambdaBase) longPressLambda;
                        UiModifier previewModifier = SizeModifiers.fillSize(emptyModifier);
                        boolean playable = getEditState(editState).canPlay(enabled, getActiveTool(activeTool));
                        boolean playPauseChanged = composer.changedInstance(callbacks);
                        Object playPauseLambda = composer.rememberedValue();
                        if (playPauseChanged || playPauseLambda == emptySlot) {
                            playPauseLambda = new CallbackLambda(callbacks, (byte) 15);
                            composer.updateRememberedValue(playPauseLambda);
                        }
                        ActionCallback onPlayPause = (ActionCallback) (LambdaBase) playPauseLambda;
                        boolean seekStartChanged = composer.changedInstance(callbacks);
                        Object seekStartLambda = composer.rememberedValue();
                        if (seekStartChanged || seekStartLambda == emptySlot) {
                            seekStartLambda = new CallbackLambda(callbacks, (byte) 16);
                            composer.updateRememberedValue(seekStartLambda);
                        }
                        ActionCallback onSeekStarted = (ActionCallback) (LambdaBase) seekStartLambda;
                        boolean seekFinishChanged = composer.changedInstance(callbacks);
                        Object seekFinishLambda = composer.rememberedValue();
                        if (seekFinishChanged || seekFinishLambda == emptySlot) {
                            seekFinishLambda = new CallbackLambda(callbacks, (byte) 17);
                            composer.updateRememberedValue(seekFinishLambda);
                        }
                        ActionCallback onSeekFinished = (ActionCallback) (LambdaBase) seekFinishLambda;
                        boolean fullscreenChanged = composer.changedInstance(callbacks);
                        Object fullscreenLambda = composer.rememberedValue();
                        if (fullscreenChanged || fullscreenLambda == emptySlot) {
                            fullscreenLambda = new CallbackLambda(callbacks, (byte) 18);
                            composer.updateRememberedValue(fullscreenLambda);
                        }
                        ActionCallback onFullscreen = (ActionCallback) (LambdaBase) fullscreenLambda;
                        Set panelStashables = EditorViewModel.defaultStashables;
                        PreviewArea(state, viewModel, playerView, onPreviewClick, onPreviewLongPress, previewModifier, playable, onPlayPause, player, onSeekStarted, onSeekFinished, onFullscreen, composer, 100859976);
                        composer.endNode();
                        ToolPanel(getEditState(editState), viewModel, callbacks, getActiveTool(activeTool), composer, 72);
                        // Unlike the wide portrait arrangement, the overlay here receives the
                        // active tool together with the sheet's preview height.
                        previewOverlay.draw(getEditState(editState), getActiveTool(activeTool), previewHeight, composer, 8);
                        Object trackOverlay = composer.rememberedValue();
                        if (trackOverlay == emptySlot) {
                            trackOverlay = new OverlaySizeLambda(controlsHeight, controlsInset, (byte) 1);
                            composer.updateRememberedValue(trackOverlay);
                        }
                        UiModifier measuredOverlay = LayoutModifiers.onSized(emptyModifier, (ValueCallback) trackOverlay);
                        LayoutPolicy overlayPolicy = BoxLayouts.policyFor(containerAlignment, false);
                        int overlayKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap overlayLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedOverlay = ModifierMaterializer.materialize(composer, measuredOverlay);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, overlayPolicy);
                        UiKit.setNodeValue(setLocals, composer, overlayLocals);
                        KeyHashUpdater.update(overlayKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedOverlay);
                        // Precedence reads this as (collapsed and (bar height non-zero or offset
                        // non-zero)) or grab frame active. The grab frame tool therefore hides the
                        // controls even when the sheet is expanded.
                        if (collapsed && (controlsBarHeight.getIntValue() != 0 || !DpValue.equalsValue(((DpValue) ((StateHolder) sheetMetrics.offset).getValue()).value, 0.0F)) || getActiveTool(activeTool) == grabFrame) {
                            composer.startReplaceGroup(-51728529);
                        } else {
                            composer.startReplaceGroup(1383803791);
                            PlaybackControls(getEditState(editState), viewModel, composer, 72);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        // One scroll position is shared by the scrollbar drawing and
                        // verticalScroll, so the drawn indicator follows the menu's actual scroll.
                        ScrollPosition scrollPosition = ScrollModifiers.rememberScroll(composer);
                        long scrollbarColor = ((Theme) composer.consume(ThemeLocals.current)).colorScheme.scrollbarColor;
                        Object trackControlsBar = composer.rememberedValue();
                        if (trackControlsBar == emptySlot) {
                            // The bar box reports its size into controlsBarHeight, which decides
                            // hasControlsBar and the toolbar subtraction on the next pass.
                            trackControlsBar = new SizeLambda(controlsBarHeight, (byte) 4);
                            composer.updateRememberedValue(trackControlsBar);
                        }
                        UiModifier measuredBar = LayoutModifiers.onSized(emptyModifier, (ValueCallback) trackControlsBar);
                        LayoutPolicy barPolicy = BoxLayouts.policyFor(containerAlignment, false);
                        int barKeyHash = Long.hashCode(CompositeKeys.currentKeyHash(composer));
                        LocalValueMap barLocals = composer.getCurrentCompositionLocalMap();
                        UiModifier materializedBar = ModifierMaterializer.materialize(composer, measuredBar);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        UiKit.setNodeValue(setPolicy, composer, barPolicy);
                        UiKit.setNodeValue(setLocals, composer, barLocals);
                        KeyHashUpdater.update(barKeyHash, composer, setKeyHash, composer);
                        UiKit.setNodeValue(setModifier, composer, materializedBar);
                        EditState menuState = getEditState(editState);
                        EditTool menuTool = getActiveTool(activeTool);
                        // The menu is limited to between 0 and maxMenuHeight from the sheet
                        // layout, which is what makes it scroll once its content is taller.
                        UiModifier menuHeightLimit = SizeModifiers.heightRange(emptyModifier, 0.0F, maxMenuHeight, 1);
                        // The | again makes both changed() calls consume their slots on every
                        // pass. The scrollbar lambda is rebuilt when the scroll position holder or
                        // the theme's scrollbar color changes.
                        boolean scrollbarChanged = composer.changed(scrollPosition) | composer.changed(scrollbarColor);
                        Object drawScrollbar = composer.rememberedValue();
                        if (scrollbarChanged || drawScrollbar == emptySlot) {
                            drawScrollbar = new ScrollbarLambda(scrollPosition, scrollbarColor, (byte) 2);
                            composer.updateRememberedValue(drawScrollbar);
                        }
                        // Modifier order matters: the height limit comes first, then the scrollbar
                        // drawn over the content, then vertical scrolling with the shared
                        // position.
                        UiModifier scrollingMenu = ScrollModifiers.verticalScroll(DrawModifiers.drawOver(menuHeightLimit, (ValueCallback) drawScrollbar), scrollPosition);
                        Object trackMenu = composer.rememberedValue();
                        if (trackMenu == emptySlot) {
                            // menuHeight records the menu's measured size. It becomes
                            // computeSheetLayout's second argument, converted to dp, while the bar
                            // is present.
                            trackMenu = new SizeLambda(menuHeight, (byte) 1);
                            composer.updateRememberedValue(trackMenu);
                        }
                        ToolMenu(menuState, viewModel, callbacks, menuTool, enabled, LayoutModifiers.onSized(scrollingMenu, (ValueCallback) trackMenu), null, composer, 72, 64);
                        composer.endNode();
                        if (getEditState(editState).isLoading()) {
                            composer.startReplaceGroup(-1234970959);
                            EditorDialogs.LoadingOverlay(getEditState(editState), viewModel, composer, 72);
                        } else {
                            composer.startReplaceGroup(370633806);
                        }
                        composer.endReplaceGroup();
                        // The bottom toolbar receives the active tool and no section and sits
                        // outside the bar box, as the last child of the main column.
                        BottomToolbar(getEditState(editState), viewModel, callbacks, insets, getActiveTool(activeTool), null, composer, 72, 32);
                        composer.endReplaceGroup();
                    }
                }
            }
            // Closes the main column and then the root box. Everything after this is emitted after
            // the root, as dialogs and sheets.
            composer.endNode();
            composer.endNode();
            // The tool dialog appears only when a tool is active and its visibility flag is set.
            // In every other case dialogTool is forced to null and only an empty group is emitted.
            EditTool dialogTool = getActiveTool(activeTool);
            if (dialogTool == null || !isToolDialogVisible(toolDialogVisible)) {
                dialogTool = null;
            }
            if (dialogTool == null) {
                composer.startReplaceGroup(1578007838);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1578007839);
                // The dismiss lambda is keyed on the toolDialogVisible holder. The dialog content
                // captures the tool, the visibility holder and the callbacks.
                boolean dialogStateChanged = composer.changed(toolDialogVisible);
                Object onDismissDialog = composer.rememberedValue();
                if (dialogStateChanged || onDismissDialog == emptySlot) {
                    onDismissDialog = new StateLambda(toolDialogVisible, (byte) 21);
                    composer.updateRememberedValue(onDismissDialog);
                }
                UiKit.showDialog((ActionCallback) onDismissDialog, null, EditorWidgets.lambdaOf(-1877228551, new ToolDialogContent(dialogTool, toolDialogVisible, callbacks, (byte) 14), composer), composer, 384, 2);
                composer.endReplaceGroup();
            }
            // The pending confirmation dialog is shown while the edit state's pendingConfirmation
            // flag is set, and receives the enabled flag.
            if (getEditState(editState).pendingConfirmation) {
                composer.startReplaceGroup(466572123);
                PendingDialog(getEditState(editState), viewModel, callbacks, enabled, composer, 72);
            } else {
                composer.startReplaceGroup(1578875250);
            }
            composer.endReplaceGroup();
            // The layers sheet needs both layersOpen and a panel mode of LAYERS; either one alone
            // shows nothing.
            if (getEditState(editState).layersOpen && getEditState(editState).panelMode == EditMode.LAYERS) {
                composer.startReplaceGroup(466575735);
                LayerPanels.LayersSheet(getEditState(editState), viewModel, callbacks, composer, 72);
            } else {
                composer.startReplaceGroup(1578983378);
            }
            composer.endReplaceGroup();
            // The detail sheet stays shown while the edit state has a selected item.
            if (getEditState(editState).selectedItem != null) {
                composer.startReplaceGroup(466578364);
                EditorOverlays.DetailSheet(getEditState(editState), viewModel, callbacks, enabled, composer, 72);
            } else {
                composer.startReplaceGroup(1579069682);
            }
            composer.endReplaceGroup();
            // Purchase sheet. The offers flow is fetched once from the repository with the context
            // current at that time and cached without a key, so later passes reuse the same flow
            // object. Its latest value is collected as state and turned into the offer list.
            if (getDialogState(dialogState).purchaseSheetVisible) {
                composer.startReplaceGroup(1579116616);
                Context context = (Context) composer.consume(AndroidLocals.context);
                Object offersFlow = composer.rememberedValue();
                if (offersFlow == emptySlot) {
                    offersFlow = OfferRepository.companion.get(context).offersFlow();
                    composer.updateRememberedValue(offersFlow);
                }
                List offers = getOfferList(androidx.compose.runtime.e.a((ValueFlow) offersFlow, composer));
                // The purchase handler captures both the view model and the callbacks, so it is
                // rebuilt when either instance changes; | keeps both slot reads running.
                boolean purchaseInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                Object onPurchase = composer.rememberedValue();
                if (purchaseInputsChanged || onPurchase == emptySlot) {
                    onPurchase = new DualCallbackLambda(viewModel, callbacks, (byte) 0);
                    composer.updateRememberedValue(onPurchase);
                }
                ActionCallback onPurchaseSelected = (ActionCallback) onPurchase;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object offerLambda = composer.rememberedValue();
                if (viewModelChanged || offerLambda == emptySlot) {
                    offerLambda = new ValueLambda(viewModel, (byte) 3);
                    composer.updateRememberedValue(offerLambda);
                }
                ValueCallback onSelectOffer = (ValueCallback) offerLambda;
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissLambda = composer.rememberedValue();
                if (dismissChanged || dismissLambda == emptySlot) {
                    dismissLambda = new ActionLambda(viewModel, (byte) 15);
                    composer.updateRememberedValue(dismissLambda);
                }
                ActionCallback onDismissPurchase = (ActionCallback) (LambdaBase) dismissLambda;
                EditorDialogs.PurchaseSheet(PurchaseSource.EDIT, offers, onPurchaseSelected, onSelectOffer, onDismissPurchase, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1579679762);
                composer.endReplaceGroup();
            }
            // Review sheet with four handlers. Dismiss and later capture only the view model,
            // while rate and feedback capture both the view model and the callbacks.
            if (getDialogState(dialogState).reviewSheetVisible) {
                composer.startReplaceGroup(1579726572);
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object dismissLambda = composer.rememberedValue();
                if (viewModelChanged || dismissLambda == emptySlot) {
                    dismissLambda = new DismissLambda(viewModel, (byte) 2);
                    composer.updateRememberedValue(dismissLambda);
                }
                ActionCallback onReviewDismiss = (ActionCallback) dismissLambda;
                boolean rateInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                Object rateLambda = composer.rememberedValue();
                if (rateInputsChanged || rateLambda == emptySlot) {
                    rateLambda = new DualCallbackLambda(viewModel, callbacks, (byte) 1);
                    composer.updateRememberedValue(rateLambda);
                }
                ActionCallback onRateApp = (ActionCallback) rateLambda;
                boolean feedbackInputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(callbacks);
                Object feedbackLambda = composer.rememberedValue();
                if (feedbackInputsChanged || feedbackLambda == emptySlot) {
                    feedbackLambda = new DualCallbackLambda(viewModel, callbacks, (byte) 2);
                    composer.updateRememberedValue(feedbackLambda);
                }
                ActionCallback onSendFeedback = (ActionCallback) feedbackLambda;
                boolean laterChanged = composer.changedInstance(viewModel);
                Object laterLambda = composer.rememberedValue();
                if (laterChanged || laterLambda == emptySlot) {
                    laterLambda = new ActionLambda(viewModel, (byte) 8);
                    composer.updateRememberedValue(laterLambda);
                }
                EditorDialogs.ReviewSheet(onReviewDismiss, onRateApp, onSendFeedback, (ActionCallback) (LambdaBase) laterLambda, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1580193618);
                composer.endReplaceGroup();
            }
            // An error dialog is shown while the edit state reports a non-null message resource.
            // Its dismiss handler calls into the view model, and the content receives the resource
            // id.
            Number errorRes = getEditState(editState).getErrorMessage();
            if (errorRes == null) {
                composer.startReplaceGroup(1580251742);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1580251743);
                int messageRes = errorRes.intValue();
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object onDismissError = composer.rememberedValue();
                if (viewModelChanged || onDismissError == emptySlot) {
                    onDismissError = new ActionLambda(viewModel, (byte) 9);
                    composer.updateRememberedValue(onDismissError);
                }
                UiKit.showDialog((ActionCallback) (LambdaBase) onDismissError, null, EditorWidgets.lambdaOf(-118148520, new MessageContent(messageRes, viewModel), composer), composer, 384, 2);
                composer.endReplaceGroup();
            }
            // Notice dialog. Both branches share the single endReplaceGroup after the if. Confirm
            // goes through the callbacks and dismiss through the view model.
            Number noticeRes = getEditState(editState).getNoticeMessage();
            if (noticeRes == null) {
                composer.startReplaceGroup(1580955535);
            } else {
                composer.startReplaceGroup(1580955536);
                int messageRes = noticeRes.intValue();
                boolean callbacksChanged = composer.changedInstance(callbacks);
                Object confirmLambda = composer.rememberedValue();
                if (callbacksChanged || confirmLambda == emptySlot) {
                    confirmLambda = new ActionLambda(callbacks, (byte) 13);
                    composer.updateRememberedValue(confirmLambda);
                }
                ActionCallback onConfirmNotice = (ActionCallback) (LambdaBase) confirmLambda;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object dismissLambda = composer.rememberedValue();
                if (viewModelChanged || dismissLambda == emptySlot) {
                    dismissLambda = new ActionLambda(viewModel, (byte) 14);
                    composer.updateRememberedValue(dismissLambda);
                }
                MessageDialog(messageRes, onConfirmNotice, (ActionCallback) (LambdaBase) dismissLambda, composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            // When nothing requires a new pass, this keeps everything emitted on the previous pass
            // unchanged.
            composer.skipToGroupEnd();
        }
    }
}
