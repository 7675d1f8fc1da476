/*
 * Renders an access intro card for an image chooser through Compose runtime calls, or maps a
 * navigation target, depending on the variant byte. Variant 1 wraps a surface whose content is a
 * variant-3 instance. Variant 3 draws a full-width tagged card whose content is a variant-0
 * instance. Variant 0 emits the card body: an icon box, a title, body text and two buttons.
 * Variant 2 shows the status snackbar, and any other variant passes a NavTarget through the mapper
 * that every instance in the chain shares.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.WeakHashMap;

public final class AccessIntroScreen implements BinaryFunction {
    // selects which composable body this instance runs
    public final byte variant;
    /**
     * Mapper handed to every nested instance this one creates; variant 0 wraps it in the button
     * actions, variant 2 passes it to the snackbar and the default branch applies it to a
     * NavTarget.
     */
    public final ValueMapper navigateImageChooser;

    /**
     * Always yields a variant-2 instance; the int argument is not stored.
     */
    public AccessIntroScreen(int i, ValueMapper valueMapper) {
        this.variant = 2;
        this.navigateImageChooser = valueMapper;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed0 = (Integer) obj2;
                // Passes the low change bit and whether the low two bits differ from 2, so
                // changed0 = 2 gives false for the second argument; when the body is not executed,
                // skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(changed0 & 1, (changed0 & 3) != 2)) {
                    Modifier2 fullWidth = SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                    WeakHashMap viewHolders = InsetsHolder.VIEW_HOLDERS;
                    // Modifiers chain in this order: full width, system insets padding, vertical
                    // scroll with a remembered scroll state, then padding of 24.
                    Modifier2 columnModifier = PaddingModifiers.padding(FoundationModifiers.verticalScroll(InsetsModifiers.windowInsetsPadding(fullWidth, WindowInsetsAccess.current(composer).systemInsets), FoundationModifiers.rememberScrollState(composer), true), 24.0f);
                    HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
                    // Children are spaced 16 apart and centered horizontally.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(16.0f, false, new SpacingAlignment((byte) 8)), centerHorizontally, composer, 54);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext columnLocals = composer.currentLocals();
                    Modifier2 columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                    ComposeNodeFactory.INSTANCE.getClass();
                    // Emits the column node, created on first insertion and reused on
                    // recomposition. Its measure policy, locals, key hash and modifier are set
                    // before any child is emitted, and the last composer.end(true) of this branch
                    // closes it.
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeFactory constructor = NodeConstructors.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, columnPolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCALS, composer, columnLocals);
                    Integer columnKey = columnKeyHash;
                    ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, columnKey);
                    ComposerUtils.applyKeyHash(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, columnMaterialized);
                    // A 72-square rounded box filled with the theme's primaryContainer color,
                    // holding a 36-size image icon tinted primary.
                    Modifier2 iconBox = FoundationModifiers.clip(SizeModifiers.size(BaseModifier.INSTANCE, 72.0f), CornerShapes.ROUNDED);
                    LocalKey localTheme = LocalTheme.INSTANCE;
                    Modifier2 iconBoxBackground = LayoutHelpers.background(iconBox, ((ThemeHolder) composer.consume(localTheme)).colors.primaryContainer, ShapeConstants.RECTANGLE);
                    MeasurePolicy2 boxMeasurePolicy = BoxKt.boxWith(Alignments.Center, false);
                    int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext boxLocals = composer.currentLocals();
                    Modifier2 boxMaterialized = ModifierMaterializer.materialize(composer, iconBoxBackground);
                    // Nested box node; the composer.end(true) after the icon closes it, so the
                    // title and body texts become siblings of the box inside the column.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, boxMeasurePolicy);
                    ComposerUtils.set(ComposeNodeFactories.SET_LOCALS, composer, boxLocals);
                    KeyHashUpdater.update(compoundKeyHash, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, boxMaterialized);
                    IconView.icon(Painters.painterResource(R.drawable.ic_image, 0, composer), null, SizeModifiers.size(BaseModifier.INSTANCE, 36.0f), ((ThemeHolder) composer.consume(localTheme)).colors.primary, composer, 440, 0);
                    composer.end(true);
                    String titleText = ResourceStrings.stringResource(R.string.access_card_none, composer);
                    TextStyle textStyle = ((ThemeHolder) composer.consume(localTheme)).typography.titleLarge;
                    // Remembered without a key, so the PointerState is built once, when the slot
                    // still holds the EMPTY sentinel, and reused afterwards.
                    Object rememberedModifierAction = composer.rememberedValue();
                    EmptyMarker empty = ComposerSentinel.EMPTY;
                    if (rememberedModifierAction == empty) {
                        rememberedModifierAction = new PointerState((byte) 15);
                        composer.updateRememberedValue(rememberedModifierAction);
                    }
                    TextBlock.show(titleText, ClickableHelper.clickable(BaseModifier.INSTANCE, false, (ValueMapper) rememberedModifierAction), 0L, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130044);
                    String bodyText = ResourceStrings.stringResource(R.string.access_intro_body, composer);
                    TextBlock.show(bodyText, null, ((ThemeHolder) composer.consume(localTheme)).colors.onSurfaceVariant, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, ((ThemeHolder) composer.consume(localTheme)).typography.bodyMedium, composer, 0, 0, 130042);
                    // Keyed on the mapper: a new action is built when the mapper instance changes
                    // or nothing is remembered yet, so the button action follows the current
                    // mapper.
                    boolean primaryChanged = composer.changed(this.navigateImageChooser);
                    Object primaryAction = composer.rememberedValue();
                    if (primaryChanged || primaryAction == empty) {
                        primaryAction = new BooleanSupplierAdapter(this.navigateImageChooser, (byte) 1);
                        composer.updateRememberedValue(primaryAction);
                    }
                    ActionButtons.render((Action2) primaryAction, SizeModifiers.widthIn(SizeModifiers.FILL_MAX_WIDTH, 0.0f, 400.0f, 1), false, null, null, null, null, null, ButtonDefaults.PRIMARY_LABEL, composer, 805306416, 508);
                    // Same keyed remembering as the primary button, built with byte 2 instead of
                    // 1.
                    boolean secondaryChanged = composer.changed(this.navigateImageChooser);
                    Object secondaryAction = composer.rememberedValue();
                    if (secondaryChanged || secondaryAction == empty) {
                        final ValueMapper valueMapper = this.navigateImageChooser;
                        secondaryAction = new BooleanSupplierAdapter(valueMapper, (byte) 2);
                        composer.updateRememberedValue(secondaryAction);
                    }
                    ActionButtons.renderAlt((Action2) secondaryAction, null, false, null, Surfaces.shapeFor(composer), null, ButtonDefaults.SECONDARY_LABEL, composer, 805306368, 494);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed1 = (Integer) obj2;
                if (composer2.shouldExecute(changed1 & 1, (changed1 & 3) != 2)) {
                    // Surface content is a composable lambda of a variant-3 instance carrying the
                    // same mapper.
                    Surfaces.surface(false, ClampMath.composableLambda(-981607674, new AccessIntroScreen(this.navigateImageChooser, (byte) 3), composer2), composer2, 48, 1);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                // Runs without a skip check and always forwards change flags updated from 1.
                MediaChooserUtils.showStatusSnackbar(this.navigateImageChooser, composer, JsonParser.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer.shouldExecute(changed3 & 1, (changed3 & 3) != 2)) {
                    // Full-width modifier tagged chooser.access.intro; the card uses the theme
                    // background color and a variant-0 instance as its content.
                    Modifier2 taggedModifier = ComposerUtils.withTag(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), "chooser.access.intro");
                    CardKit.card(taggedModifier, null, ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).colors.background, 0L, 0.0f, 0.0f, ClampMath.composableLambda(1349191051, new AccessIntroScreen(this.navigateImageChooser, (byte) 0), composer), composer, 12582918, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 3 treats obj as a NavTarget, ignores obj2 and casts the
                // mapper's result to PackedGridItemSpan, which throws ClassCastException for
                // another type.
                NavTarget navTarget = (NavTarget) obj;
                return (PackedGridItemSpan) this.navigateImageChooser.transform(navTarget);
        }
    }

    /**
     * Used by the nested lambdas to choose the branch explicitly; the byte becomes the variant.
     */
    public AccessIntroScreen(ValueMapper valueMapper, byte b) {
        this.variant = b;
        this.navigateImageChooser = valueMapper;
    }
}
