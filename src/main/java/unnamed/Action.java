/*
 * Action packs a one-byte kind and two captured objects into one BinaryFunction, and combine
 * switches on kind to run that case's body. It casts the captured objects and the two call
 * arguments to whatever types the case expects. Most cases are composable callbacks that take a
 * Composer and an int of change bits. Cases 4, 26 and the default case measure layout and return
 * the result, case 3 draws a frame border, case 1 reacts to an indexed item, and case 22 returns a
 * rebuilt Layer. Nothing checks that the captured objects fit the kind, so a mismatch only fails
 * as a ClassCastException when combine runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.torvino.VidTrim.R;

import java.util.List;
import java.util.Set;

public final class Action implements BinaryFunction {
    /**
     * Selects the branch of combine: 0 to 27 each have a case, and any other value falls to the
     * default measuring branch.
     */
    public final byte kind;
    /**
     * Captured arguments whose types are set only by the casts in the case chosen by kind; some
     * constructors store them in swapped order, so each case reads them back the same way.
     */
    public final Object firstArg;
public final Object secondArg;

    /**
     * General constructor that takes any kind; the caller must pass objects of the types that
     * kind's case casts firstArg and secondArg to.
     */
    public Action(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Fixes kind 3; borderHost is not stored, only the frame rectangle and the paint source that
     * case 3 draws with.
     */
    public Action(BorderHost borderHost, FrameResult frameResult, PaintSource paintSource) {
        this.kind = (byte) 3;
        this.firstArg = frameResult;
        this.secondArg = paintSource;
    }

    /**
     * Fixes kind 9 and stores the list in secondArg and the lazy value in firstArg, the order case
     * 9 reads them in.
     */
    public Action(List list, Lazy lazy) {
        this.kind = (byte) 9;
        this.secondArg = list;
        this.firstArg = lazy;
    }

    /**
     * Fixes kind 24; i is not used, and focusTarget goes to secondArg while valueMapper goes to
     * firstArg, matching case 24.
     */
    public Action(FocusTarget focusTarget, ValueMapper valueMapper, int i) {
        this.kind = (byte) 24;
        this.secondArg = focusTarget;
        this.firstArg = valueMapper;
    }

    /**
     * Same as the three-argument general constructor; the int is ignored.
     */
    public Action(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        byte b = this.kind;
        switch (b) {
            case 0:
                Lazy lazy = (Lazy) this.firstArg;
                FocusTarget focusTarget = (FocusTarget) this.secondArg;
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The low bit of changed and whether (changed & 3) != 2 go to S; when it returns
                // false, V is called and nothing is emitted. The same guard opens every case that
                // reads the change bits.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // The slot value from P is reused unless it is the DEFAULT_OPTIONS sentinel,
                    // in which case an EffectTask over focusTarget is built and stored with k0, so
                    // it is built only the first time.
                    Object focusEffect = composer.P();
                    if (focusEffect == Defaults4.DEFAULT_OPTIONS) {
                        focusEffect = new EffectTask(focusTarget, null, (byte) 1);
                        composer.k0(focusEffect);
                    }
                    ModifierKt.e((BinaryFunction) focusEffect, composer, Unit.a);
                    String str = (String) lazy.getValue();
                    // The setter is rebuilt when f reports that lazy changed or when the slot is
                    // still empty, so it always writes into the current lazy.
                    boolean lazyChanged = composer.f(lazy);
                    Object onValueChange = composer.P();
                    if (lazyChanged || onValueChange == Defaults4.DEFAULT_OPTIONS) {
                        onValueChange = new StateSetter(lazy, (byte) 13);
                        composer.k0(onValueChange);
                    }
                    // The field shows lazy's current string, and its modifier is chained with
                    // focusTarget and tagged "projects.nameField".
                    GlUtil.ComposeTextField(str, (ValueMapper) onValueChange, FrameUtils.J(FlowMerger.q(Modifier4.a, focusTarget), "projects.nameField"), false, null, FieldOptions.H, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257464);
                } else {
                    composer.V();
                }
                return Unit.a;
            case 1:
                ItemFilter itemFilter = (ItemFilter) this.firstArg;
                ItemHost itemHost = (ItemHost) this.secondArg;
                int index = ((Number) obj).intValue();
                RenderScope scopeWrapper = (RenderScope) obj2;
                // Case 1 acts only when itemFilter.b.c rejects the scope's f value; then the item
                // is passed to l at the given index and G is signalled with Unit.a.
                if (!itemFilter.b.c(scopeWrapper.f)) {
                    itemHost.l(index, scopeWrapper);
                    itemHost.G.s(Unit.a);
                }
                return Unit.a;
            case 2:
                Modifier2 modifier = (Modifier2) this.firstArg;
                BinaryFunction content = (BinaryFunction) this.secondArg;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                FillMaxSizeModifier.b(modifier, content, composer2, JsonParser.I(1));
                return Unit.a;
            case 3:
                FrameResult frameResult = (FrameResult) this.firstArg;
                PaintSource paintSource = (PaintSource) this.secondArg;
                Canvas2 canvas2 = (Canvas2) obj;
                float fFloatValue = ((Number) obj2).floatValue();
                // Nothing is drawn when frameResult.h() is true.
                if (frameResult.h()) {
                    return Unit.a;
                }
                // Border width: a negative input is clamped to 0, rounded up, and capped at
                // ceil(d()/2). For example, an input of 3.2 becomes 4, and with d() = 10 the cap
                // is 5, so fMin = 4 and f = 2.
                float fCeil = (float) Math.ceil(fFloatValue < 0.0f ? 0.0f : fFloatValue);
                float fMin = Math.min(fCeil, (float) Math.ceil(frameResult.d() / 2));
                if (fMin < 0.0f) {
                    fMin = 0.0f;
                }
                // The rectangle is inset by half the width on each side and shrunk by the full
                // width. With a = 0, c = 100 and fMin = 4, x becomes 2 and the width 96.
                float f = fMin / 2;
                // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
                long topLeft = ((long) Float.floatToRawIntBits(frameResult.a + f) << 32) | (Float.floatToRawIntBits(frameResult.b + f) & 4294967295L);
                // Same packing as topLeft: width in the high 32 bits, height in the low 32 bits.
                long size = ((long) Float.floatToRawIntBits((frameResult.c - frameResult.a) - fMin) << 32) | (Float.floatToRawIntBits((frameResult.d - frameResult.b) - fMin) & 4294967295L);
                // When twice the width exceeds d(), a fill style is used and the frame's own
                // offset and size from f() and e() replace the inset rectangle; both checks use
                // the same condition, so style and geometry always change together.
                PaintStyle style = fMin * 2 > frameResult.d() ? FillStyle.a : new ShadowEffect(fMin, 0.0f, 0, 0, null, 30);
                if (fMin * 2 > frameResult.d()) {
                    topLeft = frameResult.f();
                    size = frameResult.e();
                }
                Canvas2.E0(canvas2, paintSource, topLeft, size, 0.0f, style, 104);
                return Unit.a;
            case 4:
                MeasurePolicy2 measurePolicy2 = (MeasurePolicy2) this.firstArg;
                ComposableLambda composableLambda = (ComposableLambda) this.secondArg;
                Density2 density2 = (Density2) obj;
                SpanMath spanMath = (SpanMath) obj2;
                // Case 4 wraps the constraints with the density into ScopedConstraints and builds
                // a kind-5 Action around the captured content and those scope constraints. It
                // passes that Action to density2.w with key Unit.a, and hands the result plus the
                // same constraints to measurePolicy2.b.
                ScopedConstraints scopedConstraints = new ScopedConstraints(density2, spanMath.a);
                return measurePolicy2.b(density2, density2.w(new ComposableLambda(-431986394, true, new Action(composableLambda, scopedConstraints, (byte) 5)), Unit.a), spanMath.a);
            case 5:
                ComposableLambda composableLambda2 = (ComposableLambda) this.firstArg;
                ScopedConstraints scopedConstraints2 = (ScopedConstraints) this.secondArg;
                Composer composer3 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer3.S(changed2 & 1, (changed2 & 3) != 2)) {
                    // Case 5 is the content built by case 4: it runs the captured lambda with the
                    // scoped constraints as receiver and flags 0.
                    composableLambda2.e(scopedConstraints2, composer3, 0);
                } else {
                    composer3.V();
                }
                return Unit.a;
            case 6:
                ModifierChain modifierChain = (ModifierChain) this.firstArg;
                SuspendFunction3 suspendFunction3 = (SuspendFunction3) this.secondArg;
                Composer composer4 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                if (composer4.S(changed3 & 1, (changed3 & 3) != 2)) {
                    float f2 = PanelDimens.c;
                    // The modifier is sized from ColorTokens.a with PanelDimens.c and
                    // PanelDimens.e(), then padded by modifierChain before being composed into the
                    // node.
                    Modifier2 paddedModifier = MediaUtils.applyPaddingValues(Modifier4.a(ColorTokens.a, f2, PanelDimens.e()), modifierChain);
                    ThemeProvider shapeProvider2 = ComposableRemember.a(FillMaxSizeModifier.d, PreviewBuilder.L, composer4, 54);
                    int keyHash = Long.hashCode(composer4.U);
                    CompositionContext localMap = composer4.l();
                    Modifier2 composedModifier = StepMath.J(composer4, paddedModifier);
                    ComposeStatics.c.getClass();
                    // Node emission: e0, then k with the node factory when T is true or n0
                    // otherwise, then the F, E, G, B and D setters in that order, with p(true)
                    // after the content. Case 23 repeats this sequence for its row and its column.
                    composer4.e0();
                    if (composer4.T) {
                        composer4.k(LayoutNodeFactory.s0);
                    } else {
                        composer4.n0();
                    }
                    FrameUtils.I(ComposeNodeFactories.F, composer4, shapeProvider2);
                    FrameUtils.I(ComposeNodeFactories.E, composer4, localMap);
                    FrameUtils.I(ComposeNodeFactories.G, composer4, Integer.valueOf(keyHash));
                    FrameUtils.B(composer4);
                    FrameUtils.I(ComposeNodeFactories.D, composer4, composedModifier);
                    // Content runs with RowScopeHolder.a as receiver and flags 6.
                    suspendFunction3.e(RowScopeHolder.a, composer4, 6);
                    composer4.p(true);
                } else {
                    composer4.V();
                }
                return Unit.a;
            case 7:
                StateHolder3 stateHolder3 = (StateHolder3) this.firstArg;
                VideoActionHandler videoActionHandler = (VideoActionHandler) this.secondArg;
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaChooserUtils.ChooserEntryHost(stateHolder3, videoActionHandler, composer5, JsonParser.I(9));
                return Unit.a;
            case 8:
                ChooserVideo chooserVideo = (ChooserVideo) this.firstArg;
                ChooserCallbacks chooserCallbacks = (ChooserCallbacks) this.secondArg;
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaChooserUtils.VideoChooserRow(chooserVideo, chooserCallbacks, composer6, JsonParser.I(1));
                return Unit.a;
            case 9:
                List list = (List) this.secondArg;
                Lazy lazy2 = (Lazy) this.firstArg;
                Composer composer7 = (Composer) obj;
                int changed4 = ((Number) obj2).intValue();
                if (composer7.S(changed4 & 1, (changed4 & 3) != 2)) {
                    int hintRes;
                    // Case 9 picks one hint: the picking hint while the snapshot's b() is true,
                    // otherwise the selection hint when the list holds exactly one item, otherwise
                    // no label. For example, one item with b() false shows chooser_selection_hint.
                    // Each branch opens a group with its own key, and the single p(false) closes
                    // whichever was opened.
                    if (((SyncSnapshot) lazy2.getValue()).b()) {
                        composer7.b0(1094978581);
                        hintRes = R.string.chooser_picking_hint;
                        MediaChooserUtils.ChooserSectionLabel(hintRes, 0, composer7);
                    } else if (list.size() == 1) {
                        composer7.b0(1094980951);
                        hintRes = R.string.chooser_selection_hint;
                        MediaChooserUtils.ChooserSectionLabel(hintRes, 0, composer7);
                    } else {
                        composer7.b0(-415284679);
                    }
                    composer7.p(false);
                } else {
                    composer7.V();
                }
                return Unit.a;
            case 10:
                String str2 = (String) this.firstArg;
                ValueState valueState = (ValueState) this.secondArg;
                Composer composer8 = (Composer) obj;
                int changed5 = ((Number) obj2).intValue();
                if (composer8.S(changed5 & 1, (changed5 & 3) != 2)) {
                    // The add icon gets str2 as its description only while valueState holds true,
                    // and null otherwise.
                    PainterKt.b(Preconditions.N(R.drawable.ic_add, 0, composer8), ((Boolean) valueState.getValue()).booleanValue() ? str2 : null, null, 0L, composer8, 8, 12);
                } else {
                    composer8.V();
                }
                return Unit.a;
            case 11:
                Label label = (Label) this.firstArg;
                ValueMapper valueMapper = (ValueMapper) this.secondArg;
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaChooserUtils.ChooserFilterTabs(label, valueMapper, composer9, JsonParser.I(1));
                return Unit.a;
            case 12:
                PreviewModel previewModel = (PreviewModel) this.firstArg;
                View view = (View) this.secondArg;
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                ColourPickerUi.drawVideoPreview(previewModel, view, composer10, JsonParser.I(1));
                return Unit.a;
            case 13:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.firstArg;
                ComposableLambda composableLambda3 = (ComposableLambda) this.secondArg;
                Composer composer11 = (Composer) obj;
                int changed6 = ((Number) obj2).intValue();
                if (composer11.S(changed6 & 1, (changed6 & 3) != 2)) {
                    Class reflectionClass = AndroidComposeView.k1;
                    ComposeLocalKeys.a(androidComposeView, composableLambda3, composer11, 8);
                } else {
                    composer11.V();
                }
                return Unit.a;
            case 14:
                AndroidComposeViewWrapper androidComposeViewWrapper = (AndroidComposeViewWrapper) this.firstArg;
                ComposableLambda composableLambda4 = (ComposableLambda) this.secondArg;
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeLocalKeys.a(androidComposeViewWrapper, composableLambda4, composer12, JsonParser.I(9));
                return Unit.a;
            case 15:
                SlotRenderer slotRenderer = (SlotRenderer) this.firstArg;
                SlotParams slotParams = (SlotParams) this.secondArg;
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                slotRenderer.a(slotParams, composer13, JsonParser.I(1));
                return Unit.a;
            case 16:
                ValueMapper valueMapper2 = (ValueMapper) this.firstArg;
                LayoutInfo layoutInfo = (LayoutInfo) this.secondArg;
                SampleEntry sampleEntry = (SampleEntry) obj;
                ((Number) obj2).floatValue();
                sampleEntry.getClass();
                sampleEntry.a();
                // Case 16 turns the sample's x into a tilt: the high 32 bits of c as a float are
                // divided by the width in the high 32 bits of Y, mapped from 0..1 to -1..1, then
                // scaled by 45. For example, x = 75 and width 100 give (0.75 × 2 − 1) × 45 = 22.5.
                valueMapper2.transform((Float.intBitsToFloat((int) (sampleEntry.c >> 32)) / (int) (((LayoutInfoNode) layoutInfo).Y >> 32) * 2.0f - 1.0f) * 45.0f);
                return Unit.a;
            case 17:
                AnchorPositioner anchorPositioner = (AnchorPositioner) this.firstArg;
                MenuAnchorState menuAnchorState = (MenuAnchorState) this.secondArg;
                Composer composer14 = (Composer) obj;
                int changed7 = ((Number) obj2).intValue();
                if (composer14.S(changed7 & 1, (changed7 & 3) != 2)) {
                    // The menu-data state wraps a ChooserTask over the positioner's data method
                    // and is rebuilt whenever f reports a new anchorPositioner or the slot is
                    // empty.
                    boolean positionerChanged = composer14.f(anchorPositioner);
                    Object menuData = composer14.P();
                    if (positionerChanged || menuData == Defaults4.DEFAULT_OPTIONS) {
                        menuData = StateFactory.a(new ChooserTask(0, anchorPositioner, AnchorPositioner.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 17));
                        composer14.k0(menuData);
                    }
                    PopupPositionProvider popupData = (PopupPositionProvider) ((ValueState) menuData).getValue();
                    PopupPositionProvider emptyData = PopupPositionProvider.b;
                    ContextMenuUi.a(menuAnchorState, popupData, composer14, 64);
                } else {
                    composer14.V();
                }
                return Unit.a;
            case 18:
                MenuAnchorState menuAnchorState2 = (MenuAnchorState) this.firstArg;
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.secondArg;
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                ContextMenuUi.a(menuAnchorState2, popupPositionProvider, composer15, JsonParser.I(65));
                return Unit.a;
            case 19:
                TimeSupplier timeSupplier = (TimeSupplier) this.firstArg;
                TimeSupplier timeSupplier2 = (TimeSupplier) this.secondArg;
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                ApkUtil.d(timeSupplier, timeSupplier2, composer16, JsonParser.I(1));
                return Unit.a;
            case 20:
                DetailsState detailsState = (DetailsState) this.firstArg;
                ValueMapper valueMapper3 = (ValueMapper) this.secondArg;
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                ApkUtil.l(detailsState, valueMapper3, composer17, JsonParser.I(1));
                return Unit.a;
            case 21:
                PanelModel panelModel = (PanelModel) this.firstArg;
                TimeSupplier timeSupplier3 = (TimeSupplier) this.secondArg;
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                EditPanelKt.w(panelModel, timeSupplier3, composer18, JsonParser.I(1));
                return Unit.a;
            case 22:
                EditorViewModel editorViewModel = (EditorViewModel) this.firstArg;
                Placement placement = (Placement) this.secondArg;
                EditState editState = (EditState) obj;
                Layer layer = (Layer) obj2;
                Set set = EditorViewModel.KEPT_KEYS;
                editState.getClass();
                layer.getClass();
                editorViewModel.getClass();
                // The placement lands in one of three Layer fields. When the animate panel is in
                // its DURING phase and the selected layer's during clip is CUSTOM, it goes into
                // the end or start custom slot, depending on customEndSelected. Otherwise it goes
                // into the general placement slot. Each call pairs its slot with its own final
                // int.
                if (editState.layerPanel == AnchorHolder.ANIMATE && editState.animatePart == AnimationPhase.DURING) {
                    Layer selectedLayer = editState.getSelectedLayer();
                    if ((selectedLayer != null ? selectedLayer.during : null) == ClipType.CUSTOM) {
                        if (editState.customEndSelected) {
                            return Layer.a(layer, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, placement, 0.0f, null, null, null, 8126463);
                        }
                        return Layer.a(layer, 0, null, null, 0, 0L, 0L, null, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, placement, null, 0.0f, null, null, null, 8257535);
                    }
                }
                return Layer.a(layer, 0, null, null, 0, 0L, 0L, placement, 0.0f, null, 0, null, null, null, 0L, null, 0L, null, null, null, 0.0f, null, null, null, 8388543);
            case 23:
                ShortMedia shortMedia = (ShortMedia) this.firstArg;
                PairKey pairKey = (PairKey) this.secondArg;
                Composer composer19 = (Composer) obj;
                int changed8 = ((Number) obj2).intValue();
                if (composer19.S(changed8 & 1, (changed8 & 3) != 2)) {
                    // With no media, case 23 shows only the text from pairKey.a.a(). Otherwise it
                    // emits a row spaced by 12.0f that holds an optional thumbnail and a column of
                    // title and subtitle.
                    if (shortMedia == null) {
                        composer19.b0(-1175672818);
                        TextBlock.b(pairKey.a.a(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                        composer19.p(false);
                    } else {
                        composer19.b0(-1175587475);
                        ThemeProvider shapeProvider = ComposableRemember.a(new SpacedArrangement(12.0f, true, new AlignmentFunction((byte) 7)), PreviewBuilder.L, composer19, 54);
                        int rowKeyHash = Long.hashCode(composer19.U);
                        CompositionContext rowLocalMap = composer19.l();
                        ColorTokens colorTokens = ColorTokens.a;
                        Modifier2 rowModifier = StepMath.J(composer19, colorTokens);
                        ComposeStatics.c.getClass();
                        composer19.e0();
                        if (composer19.T) {
                            composer19.k(LayoutNodeFactory.s0);
                        } else {
                            composer19.n0();
                        }
                        ComposableSetter composableSetter = ComposeNodeFactories.F;
                        FrameUtils.I(composableSetter, composer19, shapeProvider);
                        ComposableSetter composableSetter2 = ComposeNodeFactories.E;
                        FrameUtils.I(composableSetter2, composer19, rowLocalMap);
                        ComposableSetter composableSetter3 = ComposeNodeFactories.G;
                        FrameUtils.I(composableSetter3, composer19, Integer.valueOf(rowKeyHash));
                        FrameUtils.B(composer19);
                        ComposableSetter composableSetter4 = ComposeNodeFactories.D;
                        FrameUtils.I(composableSetter4, composer19, rowModifier);
                        Bitmap bitmap = shortMedia.c;
                        // A missing bitmap still opens and closes a group with its own key, so
                        // both branches emit a group.
                        if (bitmap == null) {
                            composer19.b0(-1534724907);
                            composer19.p(false);
                        } else {
                            composer19.b0(-1534724906);
                            // The thumbnail is sized 44.0f and clipped to a uniform 6.0f shape.
                            Delay.c(new ImageSource(bitmap), LayoutUtils3.f(Modifier4.j(colorTokens, 44.0f), ShapeAppearanceFactory.createUniform(6.0f)), DefaultValues.a, composer19, 24624, 232);
                            composer19.p(false);
                        }
                        StackPolicy columnPolicy = StackPolicies.a(FillMaxSizeModifier.c, PreviewBuilder.N, composer19, 0);
                        int columnKeyHash = Long.hashCode(composer19.U);
                        CompositionContext columnLocalMap = composer19.l();
                        Modifier2 columnModifier = StepMath.J(composer19, colorTokens);
                        composer19.e0();
                        if (composer19.T) {
                            composer19.k(LayoutNodeFactory.s0);
                        } else {
                            composer19.n0();
                        }
                        FrameUtils.I(composableSetter, composer19, columnPolicy);
                        FrameUtils.I(composableSetter2, composer19, columnLocalMap);
                        // Sets the column's key hash through composableSetter3, in the place where
                        // the row used FrameUtils.I with the G setter.
                        StringTemplate.t(columnKeyHash, composer19, composableSetter3, composer19);
                        FrameUtils.I(composableSetter4, composer19, columnModifier);
                        TextBlock.b(shortMedia.a, null, 0L, 0L, DataHolder.G, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 1572864, 0, 262078);
                        String subtitle = shortMedia.d;
                        TypeStyle subtitleStyle = ((ThemeHolder) composer19.j(LocalTheme.a)).b.l;
                        // The subtitle uses the theme's b.l style and a 2.0f padding in the second
                        // slot.
                        TextBlock.b(subtitle, MediaUtils.paddingEachOptional(colorTokens, 0.0f, 2.0f, 0.0f, 0.0f, 13), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer19, 48, 0, 131068);
                        // Closes the column, then the row, then the group opened for the non-null
                        // media branch.
                        composer19.p(true);
                        composer19.p(true);
                        composer19.p(false);
                    }
                } else {
                    composer19.V();
                }
                return Unit.a;
            case 24:
                FocusTarget focusTarget2 = (FocusTarget) this.secondArg;
                ValueMapper valueMapper4 = (ValueMapper) this.firstArg;
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaUtil.renderToolChooser(focusTarget2, valueMapper4, composer20, JsonParser.I(55));
                return Unit.a;
            case 25:
                ActivatableSlot activatableSlot = (ActivatableSlot) this.firstArg;
                BinaryFunction binaryFunction = (BinaryFunction) this.secondArg;
                Composer composer21 = (Composer) obj;
                int changed9 = ((Number) obj2).intValue();
                if (composer21.S(changed9 & 1, (changed9 & 3) != 2)) {
                    // Case 25 reads the active flag from the slot's state and records it with d0,
                    // while g reports whether it changed. When active, the captured content runs
                    // with flags 0. When inactive and T is false, an unchanged flag calls U. A
                    // changed flag records a removal on N, passes s with the cursor's g and h to
                    // removeEntriesBefore, and calls H.t().
                    Boolean active = (Boolean) ((SnapshotMutableState) activatableSlot.g).getValue();
                    boolean isActive = active;
                    composer21.d0(active);
                    boolean activeChanged = composer21.g(isActive);
                    if (isActive) {
                        binaryFunction.combine(composer21, 0);
                    } else {
                        // A nonzero l at this point calls Preconditions2.a with this message.
                        if (composer21.l != 0) {
                            Preconditions2.a("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        if (!composer21.T) {
                            if (!activeChanged) {
                                composer21.U();
                            } else {
                                SlotCursor slotCursor = composer21.H;
                                int groupStart = slotCursor.g;
                                int groupEnd = slotCursor.h;
                                ChangeRecorder changeRecorder = composer21.N;
                                changeRecorder.getClass();
                                changeRecorder.d(false);
                                changeRecorder.b.M.p0(NodeOperations.c);
                                UriMetadataUtil.removeEntriesBefore(composer21.s, groupStart, groupEnd);
                                composer21.H.t();
                            }
                        }
                    }
                    // Once the cursor's i reaches the stored z, z is reset to -1 and y to false.
                    if (composer21.y && composer21.H.i == composer21.z) {
                        composer21.z = -1;
                        composer21.y = false;
                    }
                    composer21.p(false);
                } else {
                    composer21.V();
                }
                return Unit.a;
            case 26:
                GridColumns gridColumns = (GridColumns) this.firstArg;
                RowArrangement rowArrangement = (RowArrangement) this.secondArg;
                Density density = (Density) obj;
                SpanMath spanMath2 = (SpanMath) obj2;
                // Case 26 requires a bounded width and calls Assert.a with this message when the
                // maximum is Integer.MAX_VALUE.
                if (SpanMath.i(spanMath2.a) == Integer.MAX_VALUE) {
                    Assert.a("LazyVerticalGrid's width should be bound by parent.");
                }
                int maxWidth = SpanMath.i(spanMath2.a);
                int spacing = density.toPxRounded(rowArrangement.a());
                // Column widths come from gridColumns for the max width and the rounded pixel
                // spacing. rowArrangement then fills positions left to right, and both arrays go
                // into a kind-19 FileRecordStore.
                int[] sizes = ArrayUtils2.W0(gridColumns.a(density, maxWidth, spacing));
                int[] positions = new int[sizes.length];
                rowArrangement.f(density, maxWidth, sizes, BodyFormat.Ltr, positions);
                return new FileRecordStore(sizes, positions, (byte) 19);
            case 27:
                ItemsSource itemsSource = (ItemsSource) this.firstArg;
                Adapter adapter = (Adapter) this.secondArg;
                Composer composer22 = (Composer) obj;
                int changed10 = ((Number) obj2).intValue();
                if (composer22.S(changed10 & 1, (changed10 & 3) != 2)) {
                    // Case 27 resolves the adapter's item against the current keyed list, using
                    // the cached index c as a first guess.
                    KeyedItems keyedItems = (KeyedItems) itemsSource.b.a();
                    int itemIndex = adapter.c;
                    Object itemKey = adapter.a;
                    // The cached index is stale when it is out of range or points at another key.
                    if (itemIndex >= keyedItems.a() || !keyedItems.b(itemIndex).equals(itemKey)) {
                        // A stale cache falls back to a key search. For example, a cached 5 in a
                        // list now 3 long triggers the search. A result of -1 leaves the cached
                        // value in c untouched.
                        int foundIndex = keyedItems.e(itemKey);
                        itemIndex = foundIndex;
                        if (foundIndex != -1) {
                            adapter.c = foundIndex;
                        }
                    }
                    // A found item is drawn at its resolved index; a missing one emits only an
                    // empty group, so the group count stays the same.
                    if (itemIndex != -1) {
                        composer22.b0(-1664741271);
                        AnimateRunner.c(keyedItems, itemsSource.a, itemIndex, adapter.a, composer22, 0);
                        composer22.p(false);
                    } else {
                        composer22.b0(-1664505826);
                        composer22.p(false);
                    }
                    // The dispose callback is bound to adapter, rebuilt when h reports a changed
                    // adapter, and registered under itemKey.
                    boolean adapterChanged = composer22.h(adapter);
                    Object onDispose = composer22.P();
                    if (adapterChanged || onDispose == Defaults4.DEFAULT_OPTIONS) {
                        onDispose = new ObfuscatedDispatcher(adapter, (byte) 26);
                        composer22.k0(onDispose);
                    }
                    ModifierKt.a(itemKey, (ValueMapper) onDispose, composer22);
                } else {
                    composer22.V();
                }
                return Unit.a;
            default:
                // Default kind: measures with a CachingMeasureScope built over itemsSource2 and
                // the density, under the given constraints.
                ItemsSource itemsSource2 = (ItemsSource) this.firstArg;
                ItemMeasurer itemMeasurer = (ItemMeasurer) this.secondArg;
                Density2 density3 = (Density2) obj;
                SpanMath spanMath3 = (SpanMath) obj2;
                return itemMeasurer.a(new CachingMeasureScope(itemsSource2, density3), spanMath3.a);
        }
    }
}
