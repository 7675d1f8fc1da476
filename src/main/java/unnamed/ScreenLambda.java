/*
 * Packs about twenty composable bodies into one PairCallback object. A constructor records a case
 * number and up to four captured values, and invoke(Object, Object) switches on that number, casts
 * the values back to the types that case expects, and emits UI through the given composer. Most
 * cases repeat the same steps: check the change mask, cache callbacks in remembered slots, create
 * or reuse a layout node, set its measure policy, locals, key hash and modifier, then close its
 * group. One case takes a touch change and a packed offset instead of a composer. Several cases
 * only forward their values to another composable.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.List;
import java.util.Set;

/**
 * Composable lambda bodies shared by several screens; {@link #caseId} selects which body runs.
 */
public final class ScreenLambda implements PairCallback {
    /**
     * Fixed at construction and read once per invoke. Values 0 to 20 pick an explicit case. Any
     * other value, including 21 or a negative byte, falls to the default branch, which casts the
     * slots for the preview panel.
     */
    public final byte caseId;
    /**
     * The four slots are untyped, and each constructor decides which argument lands in which slot.
     * The chosen case casts them back, so a value stored in the wrong slot fails with
     * ClassCastException only when invoke runs, not when the object is built.
     */
    public final Object first;
    public final Object second;
    /**
     * Declared before third, but nothing depends on declaration order. Only the slot names written
     * by the constructors and read by invoke must agree.
     */
    public final Object fourth;
    public final Object third;

    /**
     * Builds case 9, the theme wrapper. Typography goes into fourth and content into third,
     * matching the casts in that case, which pass colors, shapes, typography and content on to
     * AppLocals.AppTheme.
     */
    public ScreenLambda(ThemeColors themeColors, ThemeShapes themeShapes, ThemeTypography themeTypography, AnimSpec content, int marker) {
        this.caseId = 9;
        this.first = themeColors;
        this.second = themeShapes;
        this.fourth = themeTypography;
        this.third = content;
    }

    /**
     * Builds case 8. The modifier is kept in first and the list item in second, the reverse of the
     * parameter order, because case 8 reads arg2 as the ClipListItem and arg1 as the modifier
     * before calling ClipRow.
     */
    public ScreenLambda(ClipListItem clipListItem, UiModifier modifier, ClipSource clipSource, AnimationFactory animationFactory, int marker) {
        this.caseId = 8;
        this.second = clipListItem;
        this.first = modifier;
        this.third = clipSource;
        this.fourth = animationFactory;
    }

    /**
     * The caller picks the case. The modifier always lands in first, so this form suits cases that
     * read arg1 as a UiModifier, such as 4 and 19. The two plain values fill second and third, and
     * the callback fills fourth.
     */
    public ScreenLambda(Object value, Object value2, ActionCallback actionCallback, UiModifier modifier, int marker, byte caseNum) {
        this.caseId = caseNum;
        this.second = value;
        this.third = value2;
        this.fourth = actionCallback;
        this.first = modifier;
    }

    /**
     * Stores the two StateHolder2 values in second and fourth and the plain values in first and
     * third. Cases 3 and 12 read exactly those slots as StateHolder2: the corner and drag handlers
     * in case 3, or the name and dialog states in case 12.
     */
    public ScreenLambda(Object value, Object value2, StateHolder2 stateHolder, StateHolder2 stateHolder2, byte caseNum) {
        this.caseId = caseNum;
        this.first = value;
        this.third = value2;
        this.second = stateHolder;
        this.fourth = stateHolder2;
    }

    /**
     * Stores the four values in parameter order, first to fourth, with no reordering. The caller
     * must pick a caseId whose casts match that order.
     */
    public ScreenLambda(Object value, Object value2, Object value3, Object value4, byte caseNum) {
        this.caseId = caseNum;
        this.first = value;
        this.second = value2;
        this.third = value3;
        this.fourth = value4;
    }

    /**
     * Same positional storage as the previous constructor, under a caller-chosen case.
     */
    public ScreenLambda(Object value, Object value2, Object value3, Object value4, int marker, byte caseNum) {
        this.caseId = caseNum;
        this.first = value;
        this.second = value2;
        this.third = value3;
        this.fourth = value4;
    }

    /**
     * Builds case 13, the alert dialog whose contents depend on whether the selection set is null.
     * The set goes to first, the StateHolder2 to second, the view model to third and the callback
     * to fourth, matching that case's casts.
     */
    public ScreenLambda(Set set, ProjectsViewModel projectsViewModel, ActionCallback actionCallback, StateHolder2 stateHolder) {
        this.caseId = 13;
        this.first = set;
        this.third = projectsViewModel;
        this.fourth = actionCallback;
        this.second = stateHolder;
    }

    /**
     * Entry point for every case. composerObj is normally the UiComposer and changedObj the
     * Integer change mask, except in case 3, where they are a TouchChange and a PackedOffset.
     * Every branch returns UnitValue.INSTANCE, so the result carries no data.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte id = caseId;
        // Hoisted before the switch so every branch can share the root modifier, the node factory,
        // the empty-slot marker and the unit result.
        ModifierCompanion root = ModifierCompanion.INSTANCE;
        NodeFactory nodeFactory = LayoutNodeState.NODE_FACTORY;
        // A remembered slot holding this marker has never been filled. Each case compares against
        // it by identity to decide whether to build and store a new callback object.
        EmptyMarker emptyMarker = AnimatableValue.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        // Slots are copied into locals once. Each case then re-casts them to its own types, so the
        // meaning of arg1 to arg4 differs from case to case.
        Object arg4 = fourth;
        Object arg3 = third;
        Object arg2 = second;
        Object arg1 = first;
        switch (id) {
            case 0:
                {
                    // Case 0 lays out a top-start box that holds the caller's content followed by
                    // a drawer. A remembered ResultCallback3 is attached to the modifier before
                    // the node is built.
                    UiModifier modifier = (UiModifier) arg1;
                    StateHolder2 stateHolder = (StateHolder2) arg2;
                    AnimSpec content = (AnimSpec) arg3;
                    DrawerContent drawerContent = (DrawerContent) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    // the low bits of the changed mask decide whether this group recomposes or is skipped
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Created only when the slot is empty, never on input change. It therefore
                        // keeps the stateHolder of the composition that first filled the slot.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == emptyMarker) {
                            rememberedValue = new ResultCallback3(stateHolder, (byte) 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        UiModifier onResult = Delays.withCallback(modifier, (ValueCallback) rememberedValue);
                        // The box measure policy is computed before the node is opened because it
                        // is stored on the node right after creation.
                        IntrinsicsMeasurePolicy measurePolicy = BoxFactory.measurePolicy(Alignment2.TOP_START, true);
                        // The key hash and current local map are read before the node is opened
                        // and then stored on it below. Every node this class emits repeats this
                        // sequence.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeUtils.materialize(composer, onResult);
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused, and the properties below are
                        // set in both cases.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeNodeKeys.MEASURE_POLICY, composer, measurePolicy);
                        ComposeNodeSetter.set(ComposeNodeKeys.APPLIER, composer, localMap);
                        Integer keyHash = hashCode;
                        ComposeNodeSetter.set(ComposeNodeKeys.COMPOSITE_KEY_HASH, composer, keyHash);
                        // Here endNode sits between the key hash and the modifier. Other nodes
                        // call KeyHashSetter.setCompositeKeyHash instead, and in every variant the
                        // modifier is set last.
                        ComposeNodeSetter.endNode(composer);
                        ComposeNodeSetter.set(ComposeNodeKeys.MODIFIER, composer, materialized);
                        // Content is composed inside the box first, so the drawer follows it in
                        // child order.
                        content.invoke(composer, 0);
                        // A second slot, filled once like the first. The DocumentProvider is then
                        // handed to the drawer as its action callback.
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new DocumentProvider(stateHolder, (byte) 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        drawerContent.render((ActionCallback) rememberedValue2, composer, 6);
                        // Closes the box node opened by startReusableNode.
                        composer.endGroup(true);
                    } else {
                        // When skipped, no remembered slot or node is touched, so the callbacks
                        // stored earlier stay in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 shows a new-project surface only while the list is null. A non-null
                    // list, even an empty one, emits just an empty replace group.
                    List list = (List) arg1;
                    EventSink eventSink = (EventSink) arg2;
                    SheetTarget sheetTarget = (SheetTarget) arg3;
                    ValueState state = (ValueState) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    // Worked values: changed 3 passes 1 and true, changed 2 passes 0 and false,
                    // and changed 0 passes 0 and true.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        if (list == null) {
                            // Each branch opens a replace group under its own fixed key and closes
                            // it. The null and non-null cases therefore never share slots.
                            composer.startReplaceGroup(-923054085);
                            String stringResource = CloseableKt.stringResource(R.string.new_project, composer);
                            boolean changedSink = composer.changedInstance(eventSink);
                            Object rememberedValue = composer.rememberedValue();
                            // The reference to onNewProject is rebuilt when the eventSink instance
                            // changes, so it always points at the current sink.
                            if (changedSink || rememberedValue == emptyMarker) {
                                EmptyHolder reference = new EmptyHolder(0, eventSink, EventSink.class, "onNewProject", "onNewProject()V", 0, (byte) 2);
                                composer.updateRememberedValue(reference);
                                rememberedValue = reference;
                            }
                            FunctionReferenceBase functionReferenceBase = (FunctionReferenceBase) rememberedValue;
                            // End padding is 381 when sheetTarget is non-null and 0 when it is
                            // null; no other value is possible.
                            float endPadding = sheetTarget != null ? 381.0F : 0.0F;
                            UiModifier withTestTag = TestTagModifier.withTestTag(StrokeFactory.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, endPadding, 0.0F, 11), "chooser.pick");
                            boolean changedLabel = composer.changed(stringResource);
                            Object rememberedValue2 = composer.rememberedValue();
                            // LabelLambda depends only on the resolved label text, so it is
                            // rebuilt only when that string differs from the last pass.
                            if (changedLabel || rememberedValue2 == emptyMarker) {
                                rememberedValue2 = new LabelLambda(stringResource, (byte) 7);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            UiModifier clickable = PointerModifiers.clickable(withTestTag, false, (ValueCallback) rememberedValue2);
                            // The surface is enabled while the state holds false and disabled when
                            // it holds true. The value is unboxed from Boolean, so a null state
                            // value would throw here.
                            boolean enabled = !(Boolean) state.getValue();
                            LocalKey themeKey = AppLocals.THEME;
                            // The theme local is consumed twice, once for each palette color
                            // passed to Surface.
                            long primary = ((AppTheme) composer.consume(themeKey)).palette.primary;
                            long secondary = ((AppTheme) composer.consume(themeKey)).palette.secondary;
                            // The title and actions bodies are remembered composable lambdas under
                            // fixed keys. The function reference acts as the surface's action
                            // callback.
                            BackgroundModifiers.Surface(ComposableLambdas.rememberLambda(-848161764, new TitleContent(stringResource, (byte) 1), composer),
                                    ComposableLambdas.rememberLambda(-1320159173, new ActionsContent(stringResource, state, (byte) 8), composer), (ActionCallback) functionReferenceBase, clickable, enabled, null, primary, secondary,
                                    null, composer, 54);
                            composer.endGroup(false);
                        } else {
                            // Opens and immediately closes an empty group so the branch structure
                            // stays balanced when a list is present.
                            composer.startReplaceGroup(-922166121);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 emits one swatch per entry in the colors list, in list order. An
                    // empty list emits none.
                    Iterable colors = (List) arg1;
                    Integer selectedColor = (Integer) arg2;
                    ValueCallback onSelect = (ValueCallback) arg3;
                    ValueCallback onChange = (ValueCallback) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        for (Number number : (Iterable<Number>) colors) {
                            int color = number.intValue();
                            String colorName = ColorSwatches.colorName(color, composer);
                            // Forces the alpha byte to full: for example, 0x3366CC becomes
                            // 0xFF3366CC. The swatch shows and compares this opaque value, while
                            // the name and the pick callback use the raw one.
                            int opaqueColor = 0xff000000 | color;
                            // A null selectedColor selects nothing. Otherwise only the swatch
                            // whose opaque value equals it is marked, so a selected value whose
                            // alpha byte is not FF never matches.
                            boolean isSelected = selectedColor != null && opaqueColor == selectedColor.intValue();
                            // Bitwise | runs all three checks even when an earlier one already
                            // reports a change.
                            boolean changedInputs = composer.changed(onSelect) | composer.changed(onChange) | composer.changedInt(color);
                            Object rememberedValue = composer.rememberedValue();
                            if (changedInputs || rememberedValue == emptyMarker) {
                                // The pick callback captures the raw color, not the opaque one.
                                rememberedValue = new ColorPickLambda(onSelect, onChange, color, (byte) 1);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            ColorSwatches.ColorSwatch(colorName, isSelected, true, (ActionCallback) rememberedValue, opaqueColor, null, composer, 384, 32);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3 is a drag handler rather than a composable. composerObj is the
                    // TouchChange, changedObj is the PackedOffset, and no composer is used.
                    RectCorner[] rectCorners = (RectCorner[]) arg1;
                    SizeSource sizeSource = (SizeSource) arg3;
                    ValueState cornerHandler = (StateHolder2) arg2;
                    ValueState dragHandler = (StateHolder2) arg4;
                    TouchChange change = (TouchChange) composerObj;
                    PackedOffset offset = (PackedOffset) changedObj;
                    // Consumes the change before reporting, whichever handler runs afterwards.
                    change.consume();
                    // Only the first element of rectCorners is read, so the array must have at
                    // least one element. A null entry routes to the drag handler and a non-null
                    // one to the corner handler.
                    RectCorner corner = rectCorners[0];
                    // width and height are packed into the high and low 32 bits
                    float width = (int) (((MeasuredNode) sizeSource).size >> 32);
                    // Width comes from the high 32 bits and height from the low 32 bits of size.
                    // For example, (200L << 32) | 100 gives 200 and 100.
                    float height = (int) (((MeasuredNode) sizeSource).size & 0xffffffffL);
                    // The offset's two float halves are divided by width and height. An offset of
                    // (50, 25) on a 200 by 100 node reports 0.25 and 0.25. A zero size gives an
                    // infinite or NaN fraction, because float division does not throw.
                    if (corner != null) {
                        float density = DensityDefaults.DEFAULT;
                        ((TripleCallback) cornerHandler.getValue())
                                .invoke(corner, Float.intBitsToFloat((int) (offset.packed >> 32)) / width,
                                Float.intBitsToFloat((int) (offset.packed & 0xffffffffL)) / height);
                    } else {
                        // The handler is read from its state at each event, so a handler replaced
                        // after composition takes effect on the next touch.
                        float density = DensityDefaults.DEFAULT;
                        ((PairCallback) dragHandler.getValue())
                                .invoke(Float.intBitsToFloat((int) (offset.packed >> 32)) / width,
                                Float.intBitsToFloat((int) (offset.packed & 0xffffffffL)) / height);
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 forwards three callbacks and a modifier to ContextSubmenuButton.
                    // changedObj is not read; the flags come from updateChangedFlags(1).
                    ActionCallback firstCallback = (ActionCallback) arg2;
                    ActionCallback secondCallback = (ActionCallback) arg3;
                    ActionCallback thirdCallback = (ActionCallback) arg4;
                    UiModifier modifier = (UiModifier) arg1;
                    UiComposer composer = (UiComposer) composerObj;
                    AccessibleViewScreenKt.ContextSubmenuButton(firstCallback, secondCallback, thirdCallback, modifier, composer, SpacerModifiers.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    // Case 5 builds the editor title area. The modifier starts as the root
                    // modifier and is replaced by a clickable, tagged one only for the not-kept
                    // and failed save states.
                    UiModifier modifier = root;
                    ComposeLayoutKey modifierKey = ComposeNodeKeys.MODIFIER;
                    ComposeLayoutKey hashKey = ComposeNodeKeys.COMPOSITE_KEY_HASH;
                    ComposeLayoutKey localsKey = ComposeNodeKeys.APPLIER;
                    ComposeLayoutKey policyKey = ComposeNodeKeys.MEASURE_POLICY;
                    StatusMessage message = (StatusMessage) arg1;
                    EditorState editorState = (EditorState) arg2;
                    EditorViewModel viewModel = (EditorViewModel) arg3;
                    String subtitle = (String) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    HorizontalAlignment alignment = Alignment2.CENTER_HORIZONTALLY;
                    VerticalArrangement arrangement = Arrangements.TOP;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A non-null status message replaces the whole title with the message text
                        // and an optional subtitle.
                        if (message != null) {
                            composer.startReplaceGroup(-1151996370);
                            ColumnLayout column = ColumnLayoutMeasurer.layout(arrangement, alignment, composer, 6);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalMap localMap = composer.currentLocalMap();
                            UiModifier materialized = ComposeUtils.materialize(composer, modifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.set(policyKey, composer, column);
                            ComposeNodeSetter.set(localsKey, composer, localMap);
                            KeyHashSetter.setCompositeKeyHash(hashCode, composer, hashKey, composer);
                            ComposeNodeSetter.set(modifierKey, composer, materialized);
                            // The message carries a string resource id, which is resolved in the
                            // current composition.
                            String title = CloseableKt.stringResource(message.messageRes, composer);
                            LocalKey themeKey = AppLocals.THEME;
                            TextStyleSpec bodyStyle = ((AppTheme) composer.consume(themeKey)).typography.bodyStyle;
                            TextWidgets.AppText(title, null, 0L, 0L, FontWeights.BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, bodyStyle, composer, 1572864,
                                    24960, 110526);
                            // subtitle is read only in this branch and must be non-null here,
                            // since length() is called on it. An empty string opens an empty group
                            // instead of a caption.
                            if (subtitle.length() > 0) {
                                composer.startReplaceGroup(424413043);
                                // The caption copies the theme caption style at 12sp and is drawn
                                // in the palette's secondary text color.
                                TextStyleSpec captionStyle = TextStyleSpec.copy(((AppTheme) composer.consume(themeKey)).typography.captionStyle, 0L, ComposeNodeSetter.sp(12), null, null, 0L, null, 0, 0L, null,
                                        16777213);
                                TextWidgets.AppText(subtitle, null, ((AppTheme) composer.consume(themeKey)).palette.secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                        captionStyle, composer, 0, 24960, 110586);
                            } else {
                                composer.startReplaceGroup(424588906);
                            }
                            // Closes, in order, the subtitle group, the column node and the
                            // message replace group.
                            composer.endGroup(false);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1151454118);
                            int largeFont;
                            // Large font means a font scale strictly above 1.3, so 1.3 counts as
                            // normal and 1.31 as large. Large fonts drop the click target, the
                            // save indicator and auto-sizing.
                            if (((ScreenDensity) composer.consume(DisplayLocals.DENSITY)).getFontScale() > 1.3F) {
                                largeFont = 1;
                            } else {
                                largeFont = 0;
                            }
                            if (largeFont == 0) {
                                SaveState saveState = editorState.saveState;
                                SaveState notKept = SaveState.NOT_KEPT;
                                // Only NOT_KEPT and FAILED make the title clickable. Every other
                                // state keeps the root modifier.
                                if (saveState == notKept || saveState == SaveState.FAILED) {
                                    composer.startReplaceGroup(-1151073686);
                                    UiModifier sized = ModifierBuilder.minSize(modifier, 48.0F, 0.0F, 2);
                                    Object rememberedValue = composer.rememberedValue();
                                    if (rememberedValue == emptyMarker) {
                                        // The click semantics lambda is remembered once and never
                                        // rebuilt.
                                        rememberedValue = new SemanticsLambda((byte) 24);
                                        composer.updateRememberedValue(rememberedValue);
                                    }
                                    UiModifier withSemantics = PointerModifiers.clickable(sized, true, (ValueCallback) rememberedValue);
                                    SemanticsRole role = new SemanticsRole(0);
                                    ActionCallback onClick;
                                    // NOT_KEPT wires a remembered KeepLambda, and FAILED wires a
                                    // reference to retrySave. Both are rebuilt when the view model
                                    // instance changes.
                                    if (saveState == notKept) {
                                        composer.startReplaceGroup(-1150671771);
                                        boolean changedViewModel = composer.changedInstance(viewModel);
                                        Object rememberedValue2 = composer.rememberedValue();
                                        if (changedViewModel || rememberedValue2 == emptyMarker) {
                                            rememberedValue2 = new KeepLambda(viewModel, (byte) 1);
                                            composer.updateRememberedValue(rememberedValue2);
                                        }
                                        onClick = (ActionCallback) rememberedValue2;
                                        composer.endGroup(false);
                                    } else {
                                        composer.startReplaceGroup(-1150644987);
                                        boolean changedViewModel = composer.changedInstance(viewModel);
                                        Object rememberedValue2 = composer.rememberedValue();
                                        if (changedViewModel || rememberedValue2 == emptyMarker) {
                                            rememberedValue2 = new MethodReference(0, viewModel, EditorViewModel.class, "retrySave", "retrySave()V", 0, (byte) 7);
                                            composer.updateRememberedValue(rememberedValue2);
                                        }
                                        FunctionReferenceBase retrySave = (FunctionReferenceBase) rememberedValue2;
                                        composer.endGroup(false);
                                        onClick = (ActionCallback) retrySave;
                                    }
                                    // The test tag follows the same state: keep.notKept for
                                    // NOT_KEPT and edit.retry for FAILED.
                                    modifier = TestTagModifier.withTestTag(ClickModifiers.clickable(withSemantics, false, null, role, onClick, 11),
                                            saveState == notKept ? "keep.notKept" : "edit.retry");
                                    composer.endGroup(false);
                                } else {
                                    // Uses the same key as the large-font branch, so every
                                    // non-clickable path opens the same empty group.
                                    composer.startReplaceGroup(-1150467543);
                                    composer.endGroup(false);
                                }
                            } else {
                                // Large fonts take the same empty group as the non-clickable save
                                // states.
                                composer.startReplaceGroup(-1150467543);
                                composer.endGroup(false);
                            }
                            // The column node takes whichever modifier the save state produced, so
                            // any click handling covers the whole title column.
                            ColumnLayout column = ColumnLayoutMeasurer.layout(arrangement, alignment, composer, 6);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalMap localMap = composer.currentLocalMap();
                            UiModifier materialized = ComposeUtils.materialize(composer, modifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.set(policyKey, composer, column);
                            ComposeNodeSetter.set(localsKey, composer, localMap);
                            KeyHashSetter.setCompositeKeyHash(hashCode, composer, hashKey, composer);
                            ComposeNodeSetter.set(modifierKey, composer, materialized);
                            // Any save state other than NONE shrinks the title to 20sp unless the
                            // font is large. NONE, or any state with a large font, gets 22sp.
                            long fontSize = editorState.saveState != SaveState.NONE && largeFont == 0 ? ComposeNodeSetter.sp(20) : ComposeNodeSetter.sp(22);
                            String title = CloseableKt.stringResource(R.string.edit_title, composer);
                            TextStyleSpec baseStyle = (TextStyleSpec) composer.consume(TextWidgets.LOCAL_TEXT_STYLE);
                            FontWeights weight = FontWeights.BOLD;
                            // Copies the local text style with the current content color, the
                            // chosen size and bold weight.
                            TextStyleSpec titleStyle = TextStyleSpec.copy(baseStyle, ((ColorHolder) composer.consume(ColorLocals.CONTENT_COLOR)).color, fontSize, weight, null, 0L, null, 0, 0L, null, 16777208);
                            AutoSizeSpec autoSize;
                            // Auto-sizing is set up only without large fonts, stepping from the
                            // chosen size down to 12sp in 0.5em steps. Large fonts pass a null
                            // spec.
                            if (largeFont != 0) {
                                autoSize = null;
                            } else {
                                long minFontSize = ComposeNodeSetter.sp(12);
                                long stepSize = ComposeNodeSetter.em(0.5);
                                autoSize = new AutoSizeSpec(minFontSize, fontSize, stepSize);
                            }
                            Titles.AutoSizeTitle(title, null, titleStyle, 2, false, 1, 0, autoSize, composer, 1794048, 394);
                            // The save indicator appears only without large fonts. The other
                            // branch opens an empty group under a different key.
                            if (largeFont == 0) {
                                composer.startReplaceGroup(-1052236304);
                                ComposableLambdas.SaveStateIndicator(editorState.saveState, composer, 0);
                            } else {
                                composer.startReplaceGroup(1740444659);
                            }
                            // Closes the indicator group, the column node and the outer replace
                            // group.
                            composer.endGroup(false);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Case 6 is a padded column. A weighted, vertically scrolling inner column
                    // holds the optional header and the caller's content, and a full-width flow
                    // row of chips sits below it.
                    String header = (String) arg1;
                    Integer headerColor = (Integer) arg2;
                    AnimSpec content = (AnimSpec) arg3;
                    List chips = (List) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The outer column has 24 padding on all sides, 16 spacing between
                        // children, and centers them horizontally.
                        UiModifier padded = StrokeFactory.paddingAll(root, 24.0F);
                        SpacedArrangement spacing = new SpacedArrangement(16.0F, true, new ArrangementLambda((byte) 10));
                        HorizontalAlignment alignment = Alignment2.CENTER_HORIZONTALLY;
                        ColumnLayout column = ColumnLayoutMeasurer.layout(spacing, alignment, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeUtils.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKey policyKey = ComposeNodeKeys.MEASURE_POLICY;
                        ComposeNodeSetter.set(policyKey, composer, column);
                        ComposeLayoutKey localsKey = ComposeNodeKeys.APPLIER;
                        ComposeNodeSetter.set(localsKey, composer, localMap);
                        Integer keyHash = hashCode;
                        ComposeLayoutKey hashKey = ComposeNodeKeys.COMPOSITE_KEY_HASH;
                        ComposeNodeSetter.set(hashKey, composer, keyHash);
                        ComposeNodeSetter.endNode(composer);
                        ComposeLayoutKey modifierKey = ComposeNodeKeys.MODIFIER;
                        ComposeNodeSetter.set(modifierKey, composer, materialized);
                        ColumnContentScope scope = ColumnContentScope.INSTANCE;
                        // The inner column is weighted within the outer one and scrolls with a
                        // remembered scroll state. It uses the same 16 spacing and centering as
                        // the outer column.
                        UiModifier scrollArea = ScrollModifiers.verticalScroll(scope.weight(false), ScrollModifiers.rememberScrollState(composer), true);
                        ColumnLayout innerColumn = ColumnLayoutMeasurer.layout(new SpacedArrangement(16.0F, true, new ArrangementLambda((byte) 10)), alignment, composer, 6);
                        int innerHashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap innerLocalMap = composer.currentLocalMap();
                        UiModifier innerMaterialized = ComposeUtils.materialize(composer, scrollArea);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(policyKey, composer, innerColumn);
                        ComposeNodeSetter.set(localsKey, composer, innerLocalMap);
                        KeyHashSetter.setCompositeKeyHash(innerHashCode, composer, hashKey, composer);
                        ComposeNodeSetter.set(modifierKey, composer, innerMaterialized);
                        // A null header opens an empty group. Otherwise SectionHeader receives the
                        // header and its color, which may itself be null.
                        if (header != null) {
                            composer.startReplaceGroup(-391930774);
                            Titles.SectionHeader(header, headerColor, composer, 0);
                        } else {
                            composer.startReplaceGroup(735070960);
                        }
                        composer.endGroup(false);
                        // Content is invoked with the column scope inside the scrolling column,
                        // after the header.
                        content.invoke(scope, composer, 6);
                        // Closes the inner scrolling column; the chip row that follows belongs to
                        // the outer column.
                        composer.endGroup(true);
                        UiModifier rowModifier = StrokeFactory.padding(ModifierBuilder.fillMaxWidth(root, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                        HorizontalAlignment endAlignment = Alignment2.END;
                        // Chips flow in rows with 8 spacing, aligned to the end, starting 4 below
                        // the scrolling area. Their body is a remembered lambda over the chips
                        // list.
                        ComposeUtils.flowRow(rowModifier, new SpacedArrangement(8.0F, true, new AlignLambda(endAlignment, (byte) 1)), null, null, 0, 0,
                                ComposableLambdas.rememberLambda(1290507041, new ChipsContent(chips, (byte) 1), composer), composer, 1572918, 60);
                        // Closes the outer column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Case 7 forwards four callbacks to DialogButtons with flags from
                    // updateChangedFlags(1), ignoring changedObj.
                    ActionCallback firstCallback = (ActionCallback) arg1;
                    ActionCallback secondCallback = (ActionCallback) arg2;
                    ActionCallback thirdCallback = (ActionCallback) arg3;
                    ActionCallback fourthCallback = (ActionCallback) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    DialogWidgets.DialogButtons(firstCallback, secondCallback, thirdCallback, fourthCallback, composer, SpacerModifiers.updateChangedFlags(1));
                    return unit;
                }
            case 8:
                {
                    // Case 8 forwards the item, modifier, source and animation factory to ClipRow,
                    // ignoring changedObj.
                    ClipListItem clipListItem = (ClipListItem) arg2;
                    UiModifier modifier = (UiModifier) arg1;
                    ClipSource clipSource = (ClipSource) arg3;
                    AnimationFactory animationFactory = (AnimationFactory) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    CloseableKt.ClipRow(clipListItem, modifier, clipSource, animationFactory, composer, SpacerModifiers.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    // Case 9 passes the theme parts and content to AppTheme with flags from
                    // updateChangedFlags(3505).
                    ThemeColors themeColors = (ThemeColors) arg1;
                    ThemeShapes themeShapes = (ThemeShapes) arg2;
                    ThemeTypography themeTypography = (ThemeTypography) arg4;
                    AnimSpec content = (AnimSpec) arg3;
                    UiComposer composer = (UiComposer) composerObj;
                    AppLocals.AppTheme(themeColors, themeShapes, themeTypography, content, composer, SpacerModifiers.updateChangedFlags(3505));
                    return unit;
                }
            case 10:
                {
                    // Case 10 builds a column holding a row with a button and a title, followed by
                    // a box that shows either a license link or a license icon.
                    AdListener3 adListener = (AdListener3) arg1;
                    LicenseKind licenseKind = (LicenseKind) arg2;
                    ActionCallback onNavigate = (ActionCallback) arg3;
                    ActionCallback onLicenseClick = (ActionCallback) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Three nodes are opened in turn: the centered column, a 64-high row
                        // inside it with 4 horizontal padding, and a box filling the height. Each
                        // uses the same create-or-reuse steps.
                        ColumnLayout column = ColumnLayoutMeasurer.layout(Arrangements.CENTER, Alignment2.CENTER_HORIZONTALLY, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
                        UiModifier materialized = ComposeUtils.materialize(composer, modifierRoot);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKey policyKey = ComposeNodeKeys.MEASURE_POLICY;
                        ComposeNodeSetter.set(policyKey, composer, column);
                        ComposeLayoutKey localsKey = ComposeNodeKeys.APPLIER;
                        ComposeNodeSetter.set(localsKey, composer, localMap);
                        Integer keyHash = hashCode;
                        ComposeLayoutKey hashKey = ComposeNodeKeys.COMPOSITE_KEY_HASH;
                        ComposeNodeSetter.set(hashKey, composer, keyHash);
                        ComposeNodeSetter.endNode(composer);
                        ComposeLayoutKey modifierKey = ComposeNodeKeys.MODIFIER;
                        ComposeNodeSetter.set(modifierKey, composer, materialized);
                        UiModifier paddingXY = StrokeFactory.paddingXY(ModifierBuilder.height(modifierRoot, 64.0F), 4.0F, 0.0F, 2);
                        VerticalAlignment centerVertically = Alignment2.CENTER_VERTICALLY;
                        LayoutModifier rowLayout = LayoutBuilder.rowLayout(Arrangements.START, centerVertically, composer, 48);
                        int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocalMap = composer.currentLocalMap();
                        UiModifier rowMaterialized = ComposeUtils.materialize(composer, paddingXY);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(policyKey, composer, rowLayout);
                        ComposeNodeSetter.set(localsKey, composer, rowLocalMap);
                        KeyHashSetter.setCompositeKeyHash(rowHashCode, composer, hashKey, composer);
                        ComposeNodeSetter.set(modifierKey, composer, rowMaterialized);
                        // The button callback depends on licenseKind, adListener and onNavigate. A
                        // null kind maps to -1, so it never collides with an ordinal, since
                        // ordinals start at 0.
                        boolean changedInputs = composer.changedInt(licenseKind == null ? -1 : licenseKind.ordinal()) | composer.changed(adListener) | composer.changed(onNavigate);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInputs || rememberedValue == emptyMarker) {
                            rememberedValue = new TaskDispatcher2(licenseKind, adListener, onNavigate, (byte) 21);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        LayerParser.Button((ActionCallback) rememberedValue, null, false, null, null, SortComposables.ICON_CONTENT, composer, 1572864, 62);
                        // A null kind falls back to oss_title; otherwise the kind's own title
                        // resource is shown.
                        String title = CloseableKt.stringResource(licenseKind != null ? licenseKind.titleRes : R.string.oss_title, composer);
                        TextStyleSpec bodyStyle = ((AppTheme) composer.consume(AppLocals.THEME)).typography.bodyStyle;
                        UiModifier titlePadding = StrokeFactory.padding(modifierRoot, 4.0F, 0.0F, 12.0F, 0.0F, 10);
                        // The title's click lambda is remembered once and never rebuilt.
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new HeadingLambda((byte) 3);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        TextWidgets.AppText(title, PointerModifiers.clickable(titlePadding, false, (ValueCallback) rememberedValue2), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, bodyStyle,
                                composer, 0, 24960, 110588);
                        // Closes the row node, so the box below is the row's sibling inside the
                        // column.
                        composer.endGroup(true);
                        UiModifier fillMaxHeight = ModifierBuilder.fillMaxHeight(modifierRoot, 1.0F);
                        IntrinsicsMeasurePolicy measurePolicy = BoxFactory.measurePolicy(Alignment2.BOTTOM_START, false);
                        int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap boxLocalMap = composer.currentLocalMap();
                        UiModifier boxMaterialized = ComposeUtils.materialize(composer, fillMaxHeight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(policyKey, composer, measurePolicy);
                        ComposeNodeSetter.set(localsKey, composer, boxLocalMap);
                        KeyHashSetter.setCompositeKeyHash(boxHashCode, composer, hashKey, composer);
                        ComposeNodeSetter.set(modifierKey, composer, boxMaterialized);
                        // With no license kind, the box holds a LicenseLink whose click callback
                        // is rebuilt when adListener changes. With a kind, it shows that kind's
                        // icon.
                        if (licenseKind == null) {
                            composer.startReplaceGroup(2058080728);
                            boolean changedListener = composer.changed(adListener);
                            Object rememberedValue3 = composer.rememberedValue();
                            if (changedListener || rememberedValue3 == emptyMarker) {
                                rememberedValue3 = new LicenseClickLambda(adListener, (byte) 14);
                                composer.updateRememberedValue(rememberedValue3);
                            }
                            BitmapUtils.LicenseLink((ValueCallback) rememberedValue3, onLicenseClick, composer, 0);
                        } else {
                            composer.startReplaceGroup(2058082518);
                            BitmapUtils.LicenseIcon(licenseKind, composer, 0);
                        }
                        // Closes the branch group, then the box node, then the column node.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    // Case 11 hands both texts and the callback to the fragment's showOffer,
                    // ignoring changedObj.
                    ProOfferFragment proOfferFragment = (ProOfferFragment) arg1;
                    String firstText = (String) arg2;
                    String secondText = (String) arg3;
                    ActionCallback actionCallback = (ActionCallback) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    proOfferFragment.showOffer(firstText, secondText, actionCallback, composer, SpacerModifiers.updateChangedFlags(1));
                    return unit;
                }
            case 12:
                {
                    // Case 12 emits a save text button tagged projects.nameSave. Its
                    // SaveNameLambda captures the view model, the project id and both states.
                    ProjectsViewModel projectsViewModel = (ProjectsViewModel) arg1;
                    Long projectId = (Long) arg3;
                    StateHolder2 nameState = (StateHolder2) arg2;
                    StateHolder2 dialogState = (StateHolder2) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ButtonColorSet colors = ButtonStyles.textButtonColors(composer);
                        UiModifier withTestTag = TestTagModifier.withTestTag(root, "projects.nameSave");
                        // The lambda is rebuilt when the view model instance or any of the other
                        // three inputs changes. Bitwise | runs every check.
                        boolean changedInputs = composer.changedInstance(projectsViewModel) | composer.changed(projectId) | composer.changed(nameState) | composer.changed(dialogState);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInputs || rememberedValue == emptyMarker) {
                            SaveNameLambda saveName = new SaveNameLambda(projectsViewModel, projectId, nameState, dialogState, (byte) 8);
                            composer.updateRememberedValue(saveName);
                            rememberedValue = saveName;
                        }
                        Buttons.TextButton((ActionCallback) rememberedValue, withTestTag, false, null, colors, null, Arrangements.SAVE_LABEL, composer, 805306416, 492);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    // Case 13 shows one of two alert dialogs. With a selection, the dialog is
                    // built from remembered lambdas over the selection and the view model. With
                    // none, it uses a default title, a dismiss lambda over the callback and an
                    // action lambda over the view model and state holder.
                    Set selection = (Set) arg1;
                    ProjectsViewModel projectsViewModel = (ProjectsViewModel) arg3;
                    ActionCallback actionCallback = (ActionCallback) arg4;
                    StateHolder2 stateHolder = (StateHolder2) arg2;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        if (selection != null) {
                            composer.startReplaceGroup(-1891896850);
                            // Each lambda is remembered under a fixed key that differs from the
                            // keys in the other branch.
                            Dialogs.AlertDialog(ComposableLambdas.rememberLambda(162264394, new DialogContentLambda(selection, (byte) 10), composer), null,
                                    ComposableLambdas.rememberLambda(1479030152, new DialogContentLambda(projectsViewModel, (byte) 11), composer),
                                    ComposableLambdas.rememberLambda(-1988980993, new DialogConfirmLambda(projectsViewModel, (byte) 14), composer), 0.0F, null, null, null, composer, 3462,
                                    498);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1890971159);
                            Dialogs.AlertDialog(Arrangements.DEFAULT_TITLE, null, ComposableLambdas.rememberLambda(-180014063, new DialogDismissLambda(actionCallback), composer),
                                    ComposableLambdas.rememberLambda(1903525704, new DialogActionLambda(projectsViewModel, stateHolder, (byte) 12), composer), 0.0F, null, null, null, composer, 3462,
                                    498);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ProjectItem projectItem = (ProjectItem) arg1;
                    ProjectMenuState projectMenuState = (ProjectMenuState) arg2;
                    DecoderInfo decoderInfo = (DecoderInfo) arg3;
                    ProjectSelection projectSelection = (ProjectSelection) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    // Case 14 forwards to showAmount with flags from updateChangedFlags(9).
                    AudioPreviews.showAmount(projectItem, projectMenuState, decoderInfo, projectSelection, composer, SpacerModifiers.updateChangedFlags(9));
                    return unit;
                }
            case 15:
                {
                    ProjectItem projectItem = (ProjectItem) arg1;
                    ValueCallback valueCallback = (ValueCallback) arg2;
                    ActionCallback actionCallback = (ActionCallback) arg3;
                    ProjectSelection projectSelection = (ProjectSelection) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    // Case 15 forwards to delayHeader with flags from updateChangedFlags(9).
                    AudioPreviews.delayHeader(projectItem, valueCallback, actionCallback, projectSelection, composer, SpacerModifiers.updateChangedFlags(9));
                    return unit;
                }
            case 16:
                {
                    HeaderState headerState = (HeaderState) arg1;
                    ScreenState screenState = (ScreenState) arg2;
                    ViewConfig viewConfig = (ViewConfig) arg3;
                    ActionCallback actionCallback = (ActionCallback) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    // Case 16 forwards to Header with flags from updateChangedFlags(1).
                    HeaderViews.Header(headerState, screenState, viewConfig, actionCallback, composer, SpacerModifiers.updateChangedFlags(1));
                    return unit;
                }
            case 17:
                {
                    // Case 17 draws a scrollable sort sheet with a centered drag handle, a
                    // clickable title, a selectable group of one row per sort option, and a hint
                    // at the bottom.
                    String title = (String) arg1;
                    SheetColorScheme colorScheme = (SheetColorScheme) arg2;
                    SortItem sortItem = (SortItem) arg3;
                    ValueCallback onSelect = (ValueCallback) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ScrollPosition scrollPosition = ScrollModifiers.rememberScrollState(composer);
                        ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
                        // Vertical scroll is applied first, then insets padding, then 16 bottom
                        // padding, all on the outer column.
                        UiModifier sheetModifier = StrokeFactory.padding(DialogWidgets.insetsPadding(ScrollModifiers.verticalScroll(modifierRoot, scrollPosition, true)), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        CenterArrangement center = Arrangements.CENTER;
                        HorizontalAlignment alignment = Alignment2.CENTER_HORIZONTALLY;
                        ColumnLayout column = ColumnLayoutMeasurer.layout(center, alignment, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ComposeUtils.materialize(composer, sheetModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeLayoutKey policyKey = ComposeNodeKeys.MEASURE_POLICY;
                        ComposeNodeSetter.set(policyKey, composer, column);
                        ComposeLayoutKey localsKey = ComposeNodeKeys.APPLIER;
                        ComposeNodeSetter.set(localsKey, composer, localMap);
                        Integer keyHash = hashCode;
                        ComposeLayoutKey hashKey = ComposeNodeKeys.COMPOSITE_KEY_HASH;
                        ComposeNodeSetter.set(hashKey, composer, keyHash);
                        ComposeNodeSetter.endNode(composer);
                        ComposeLayoutKey modifierKey = ComposeNodeKeys.MODIFIER;
                        ComposeNodeSetter.set(modifierKey, composer, materialized);
                        UiModifier handleRow = StrokeFactory.padding(ModifierBuilder.fillMaxWidth(modifierRoot, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        IntrinsicsMeasurePolicy measurePolicy = BoxFactory.measurePolicy(Alignment2.CENTER, false);
                        int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap boxLocalMap = composer.currentLocalMap();
                        UiModifier boxMaterialized = ComposeUtils.materialize(composer, handleRow);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(policyKey, composer, measurePolicy);
                        ComposeNodeSetter.set(localsKey, composer, boxLocalMap);
                        KeyHashSetter.setCompositeKeyHash(boxHashCode, composer, hashKey, composer);
                        ComposeNodeSetter.set(modifierKey, composer, boxMaterialized);
                        // The handle is a 32 by 4 pill filled with the scheme's handle color,
                        // centered in a full-width box 8 below the top.
                        BoxFactory.Box(BackgroundHelpers.background(ModifierBuilder.size(modifierRoot, 32.0F, 4.0F), colorScheme.handleColor, HandleShapes.PILL), composer, 0);
                        composer.endGroup(true);
                        TextStyleSpec bodyStyle = ((AppTheme) composer.consume(AppLocals.THEME)).typography.bodyStyle;
                        UiModifier titlePadding = StrokeFactory.padding4(modifierRoot, 24.0F, 16.0F, 24.0F, 8.0F);
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == emptyMarker) {
                            rememberedValue = new SheetTitleLambda((byte) 22);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The title's click lambda is remembered once. The title text is passed
                        // in, not resolved here.
                        TextWidgets.AppText(title, PointerModifiers.clickable(titlePadding, false, (ValueCallback) rememberedValue), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                                composer, 0, 0, 131068);
                        UiModifier selectableGroup = BackgroundHelpers.selectableGroup(modifierRoot);
                        ColumnLayout optionsColumn = ColumnLayoutMeasurer.layout(center, alignment, composer, 0);
                        int optionsHashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap optionsLocalMap = composer.currentLocalMap();
                        UiModifier optionsMaterialized = ComposeUtils.materialize(composer, selectableGroup);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(policyKey, composer, optionsColumn);
                        ComposeNodeSetter.set(localsKey, composer, optionsLocalMap);
                        KeyHashSetter.setCompositeKeyHash(optionsHashCode, composer, hashKey, composer);
                        ComposeNodeSetter.set(modifierKey, composer, optionsMaterialized);
                        composer.startReplaceGroup(850847086);
                        // Rows follow the order of SortOption.ENTRIES and are wrapped in one
                        // replace group.
                        for (SortOption option : (Iterable<SortOption>) SortOption.ENTRIES) {
                            boolean isCurrent;
                            // Options are compared by identity, so exactly the option held by
                            // sortItem is current.
                            if (option == sortItem.option) {
                                isCurrent = true;
                            } else {
                                isCurrent = false;
                            }
                            // The current row reuses the caller's sortItem with its other fields
                            // intact. Every other row gets a fresh SortItem for its option.
                            SortItem item = isCurrent ? sortItem : new SortItem(option, 2);
                            // The select callback is rebuilt when onSelect, the current flag, the
                            // sortItem instance or the option changes.
                            boolean changedInputs = composer.changed(onSelect) | composer.changedBoolean(isCurrent) | composer.changedInstance(sortItem) | composer.changedInt(option.ordinal());
                            Object rememberedValue2 = composer.rememberedValue();
                            if (changedInputs || rememberedValue2 == emptyMarker) {
                                rememberedValue2 = new SortSelectLambda(onSelect, isCurrent, sortItem, option);
                                composer.updateRememberedValue(rememberedValue2);
                            }
                            SortComposables.SortOptionRow(option, item, isCurrent, (ActionCallback) rememberedValue2, composer, 0);
                        }
                        // Closes the options replace group and then the options column.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        String hint = CloseableKt.stringResource(R.string.sort_hint, composer);
                        LocalKey themeKey = AppLocals.THEME;
                        // The hint uses the theme label style at 13sp and the palette's secondary
                        // text color.
                        TextStyleSpec hintStyle = TextStyleSpec.copy(((AppTheme) composer.consume(themeKey)).typography.labelStyle, 0L, ComposeNodeSetter.sp(13), null, null, 0L, null, 0, 0L, null, 16777213);
                        long hintColor = ((AppTheme) composer.consume(themeKey)).palette.secondaryText;
                        TextWidgets.AppText(hint, StrokeFactory.padding(modifierRoot, 24.0F, 8.0F, 24.0F, 0.0F, 8), hintColor, 0L, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, hintStyle, composer, 0, 0, 131064);
                        // Closes the outer sheet column.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                // Case 18 lives in its own helper below.
                return composeSaveDialog(composerObj, changedObj);
            case 19:
                {
                    String startLabel = (String) arg2;
                    String endLabel = (String) arg3;
                    GestureAction gestureAction = (GestureAction) arg4;
                    UiModifier modifier = (UiModifier) arg1;
                    UiComposer composer = (UiComposer) composerObj;
                    // Case 19 forwards both labels, the gesture action and the modifier to
                    // RangeLabel, ignoring changedObj.
                    RangeLabels.RangeLabel(startLabel, endLabel, gestureAction, modifier, composer, SpacerModifiers.updateChangedFlags(1));
                    return unit;
                }
            case 20:
                // Case 20 lives in its own helper below.
                return composeFooter(composerObj, changedObj);
            default:
                {
                    // Catches every id without its own case. The slots must hold these four types,
                    // or the casts throw ClassCastException.
                    SelectionViewModel selectionViewModel = (SelectionViewModel) arg1;
                    TrashActivityHolder trashActivityHolder = (TrashActivityHolder) arg2;
                    ActionSource actionSource = (ActionSource) arg3;
                    ThumbnailLoader thumbnailLoader = (ThumbnailLoader) arg4;
                    UiComposer composer = (UiComposer) composerObj;
                    Preview.composePanel(selectionViewModel, trashActivityHolder, actionSource, thumbnailLoader, composer, SpacerModifiers.updateChangedFlags(4609));
                    return unit;
                }
        }
    }

    /**
     * Case 18 draws the controller's overlay through a draw modifier and makes it clickable with
     * remembered semantics. It then attaches a modifier element, keys the chain by gestureKey,
     * clips it to a rounded shape and adds gesture input. It returns the unit value whether or not
     * the body ran.
     */
    private final Object composeSaveDialog(Object composerObj, Object changedObj) {
        OverlayController controller = (OverlayController) first;
        OverlayBounds bounds = (OverlayBounds) second;
        GestureKey gestureKey = (GestureKey) third;
        OverlayCallbacks callbacks = (OverlayCallbacks) fourth;
        UiComposer composer = (UiComposer) composerObj;
        int changed = (Integer) changedObj;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The draw lambda is made on every pass rather than remembered, so it always captures
            // the current controller and bounds.
            DrawLambda draw = new DrawLambda(controller, bounds, (byte) 10);
            UiModifier drawn = DrawModifiers.drawWithContent(ModifierCompanion.INSTANCE, draw);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker emptyMarker = AnimatableValue.EMPTY;
            if (rememberedValue == emptyMarker) {
                rememberedValue = new OverlaySemanticsLambda((byte) 20);
                composer.updateRememberedValue(rememberedValue);
            }
            // Modifiers chain in this order: draw, click, element, key, clip, and finally gesture
            // input, which wraps all the others.
            UiModifier withKey = Preview.withKey(PointerModifiers.clickable(drawn, false, (ValueCallback) rememberedValue).then(new ModifierElement(new ElementLambda(controller, bounds, (byte) 24))), gestureKey);
            UiModifier clipped = ClipModifiers.clip(withKey, ClipShapes.ROUNDED);
            // GestureAction is rebuilt when the controller instance, the bounds or the callbacks
            // change. The gesture key is not part of this check.
            boolean changedInputs = composer.changedInstance(controller) | composer.changed(bounds) | composer.changedInstance(callbacks);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInputs || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new GestureAction(controller, bounds, callbacks);
                composer.updateRememberedValue(rememberedValue2);
            }
            BoxFactory.Box(ClickModifiers.gestureInput(clipped, gestureKey, (ActionCallback) rememberedValue2), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Case 20 forwards the list and three callbacks to Preview.footer with flags from
     * updateChangedFlags(1), ignoring changedObj.
     */
    private final Object composeFooter(Object composerObj, Object changedObj) {
        List list = (List) first;
        ActionCallback firstCallback = (ActionCallback) second;
        ActionCallback secondCallback = (ActionCallback) third;
        ActionCallback thirdCallback = (ActionCallback) fourth;
        UiComposer composer = (UiComposer) composerObj;
        Preview.footer(list, firstCallback, secondCallback, thirdCallback, composer, SpacerModifiers.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
