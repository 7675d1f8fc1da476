/*
 * Compose content lambda whose stage byte picks one of three bodies in combine. Stage 1 draws a
 * full-width card on the theme background and nests a new stage-0 instance as the card's content.
 * Stage 0 lays out a padded box holding a width-bounded column, with the permission rationale
 * above a button. Any other stage delegates to ComposePermissionRationale.screen. The viewModel
 * and callback fields pass unchanged into every nested lambda, so all stages share them.
 */
package unnamed;

public final class ComposeLambda implements Lambda2 {
    /**
     * Selects the branch in combine: 0 and 1 have their own bodies, and every other value falls
     * through to default.
     */
    public final byte stage;
    public final Action2 callback;
    public final ScreenModel viewModel;

    public ComposeLambda(Action2 callback, ScreenModel viewModel, byte stage) {
        this.stage = stage;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    /**
     * Stores 2 whatever int is passed, so instances built through this constructor always take the
     * default branch of combine.
     */
    public ComposeLambda(ScreenModel viewModel, Action2 callback, int stage) {
        this.stage = (byte) 2;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Receives the composer and the changed-flags int, and returns Unit after it has emitted or
     * skipped its content.
     */
    @Override
    public final Object combine(Object combinator, Object flags) {
        byte stage = this.stage;
        ColorTokens modifierRoot = ColorTokens.INSTANCE;
        Action2 callback = this.callback;
        Unit unit = Unit.INSTANCE;
        ScreenModel viewModel = this.viewModel;
        switch (stage) {
            case 0: {
                UiComposer composer = (UiComposer) combinator;
                int changed = (Integer) flags;
                // The second argument is false only when the low two bits of changed equal 2:
                // changed=2 gives (0, false) and changed=3 gives (1, true). When shouldExecute
                // refuses, the else branch skips the group instead of emitting nodes.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier2 paddedModifier = MediaUtils.paddingAll(modifierRoot, 16.0f);
                    // The outer box gets padding 16 on every side and the outer alignment policy;
                    // its key hash, locals and modifier are computed before startNode and written
                    // into the node after it.
                    LayoutMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(CompositionLocals.ALIGN_OUTER, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    Modifier2 boxModifier = ComposableKeyEmitter.applyModifier(composer, paddedModifier);
                    ComposeStatics.COMPANION.getClass();
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeCreator nodeCreator = NodeConstructors.CONSTRUCTOR;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused and the setters below update it.
                    if (inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                    ComposerUtils.set(setMeasurePolicy, composer, boxPolicy);
                    NodeSetter setLocals = ComposeNodeFactories.SET_LOCALS;
                    ComposerUtils.set(setLocals, composer, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = ComposeNodeFactories.SET_COMPOSITE_KEY_HASH;
                    ComposerUtils.set(setKeyHash, composer, boxedKeyHash);
                    ComposerUtils.endNode(composer);
                    NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
                    ComposerUtils.set(setModifier, composer, boxModifier);
                    // The column gets the width bounds 0 and 560, then the fill-width factor 1.0.
                    Modifier2 columnModifier = Modifier4.fillWidth(Modifier4.widthRange(modifierRoot, 0.0f, 560.0f, 1), 1.0f);
                    ColumnMeasurePolicy columnPolicy = ScrollStateHelper.create(new ScrollConfig(16.0f, true, new ScrollOptions((byte) 7)), CompositionLocals.ALIGN_COLUMN, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap columnLocals = composer.currentLocals();
                    Modifier2 columnNodeModifier = ComposableKeyEmitter.applyModifier(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, columnPolicy);
                    ComposerUtils.set(setLocals, composer, columnLocals);
                    CanvasUtils.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposerUtils.set(setModifier, composer, columnNodeModifier);
                    // The rationale box gets weight 1 with fill enabled, combined with the
                    // full-size modifier that the button modifier also starts from.
                    Modifier2 weightModifier = new WeightModifier(1.0f, true);
                    SizeModifier fillSize = Modifier4.FILL_SIZE;
                    Modifier2 weightedModifier = weightModifier.align(fillSize);
                    LayoutMeasurePolicy innerPolicy = BoxLayouts.measurePolicy(CompositionLocals.ALIGN_INNER, false);
                    int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap innerLocals = composer.currentLocals();
                    Modifier2 innerModifier = ComposableKeyEmitter.applyModifier(composer, weightedModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeCreator);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(setMeasurePolicy, composer, innerPolicy);
                    ComposerUtils.set(setLocals, composer, innerLocals);
                    CanvasUtils.setCompositeKeyHash(innerKeyHash, composer, setKeyHash, composer);
                    ComposerUtils.set(setModifier, composer, innerModifier);
                    ComposePermissionRationale.content(viewModel, composer, 0);
                    // Each startNode above is closed by one endGroup(true) in reverse order: this
                    // call closes the inner box, and the next two close the column and then the
                    // outer box. Dropping one leaves the button and later content nested inside
                    // the wrong node.
                    composer.endGroup(true);
                    Modifier2 buttonModifier = Modifier4.heightRange(fillSize, 52.0f, 0.0f, 2);
                    ThemeStyle style = ((ThemeHolder) composer.consume(LocalTheme.CURRENT)).styles.defaultStyle;
                    ComposableBlock label = MathUtils.composableLambda(-390142365, new SettingsContentLambda(viewModel, (byte) 9), composer);
                    // The callback goes to surfaceItem together with a full-size modifier with 52
                    // as its first height bound, the theme's default style and a stage-9
                    // SettingsContentLambda label.
                    Material.surfaceItem(callback, buttonModifier, false, style, null, null, null, null, label, composer, 805306416, 500);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                UiComposer composer = (UiComposer) combinator;
                int changed = (Integer) flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A full-width card on the theme's background colour; its content is a stage-0
                    // ComposeLambda sharing this callback and viewModel.
                    SurfaceCard.content(Modifier4.fillWidth(modifierRoot, 1.0f), null, ((ThemeHolder) composer.consume(LocalTheme.CURRENT)).palette.background, 0L, 0.0f, 0.0f,
                            MathUtils.composableLambda(256441207, new ComposeLambda(callback, viewModel, (byte) 0), composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                UiComposer composer = (UiComposer) combinator;
                ((Integer) flags).getClass();
                ComposePermissionRationale.screen(viewModel, callback, composer, BundleFactory.createDefault(1));
                return unit;
            }
        }
    }
}
