/*
 * Builds a composable bottom sheet that offers the Pro upgrade. SheetContent checks whether Pro is
 * already owned, produces a price string, remembers three click handlers (buy, open listing,
 * dismiss) and draws a surface whose body receives those actions. The Compose* methods render
 * parts of that body: a header with the app icon, intro text and benefit rows, an already-owned
 * message, and filled or outlined action buttons. Each of them runs inside a restart group, so the
 * composer can skip it when its inputs read as unchanged and later re-run it alone through a
 * stored restart block. Non-final getters and hooks let a subclass change the dismiss label, the
 * intro wording and which benefit rows are highlighted, and onCancel forwards to
 * onPurchaseDismissed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;

public class ProUpgradeSheet extends ComposableBase {
    /**
     * String resource id that dismissLabel returns unless a subclass overrides it; the constructor
     * fills it in.
     */
    public final int defaultDismissLabel;

    public ProUpgradeSheet() {
        defaultDismissLabel = com.torvino.VidTrim.R.string.cancel;
    }

    /**
     * Entry composable of the sheet, wrapped in one replace group that the endGroup at the end
     * must close. Every remembered object follows the same pattern: read the slot, and build and
     * store a new object when the slot holds the EMPTY sentinel (first composition) or when a
     * value it is keyed on changed.
     */
    @Override
    public final void SheetContent(int flags, UiComposer composer) {
        composer.startReplaceGroup(637133074);
        ProOwnership ownership = ProOwnership.INSTANCE;
        // Evaluated directly rather than remembered, so the ALREADY_OWNS_PRO check runs every time
        // SheetContent runs.
        boolean ownsPro = ProOwnership.checkStatus(requireContext()) == ProOwnershipState.ALREADY_OWNS_PRO;
        Context applicationContext = ((Context) composer.consume(AndroidLocals.localContext)).getApplicationContext();
        // The price producer captures the application context, so it is rebuilt when a different
        // context instance arrives; otherwise the stored producer is handed to produceState again.
        boolean contextChanged = composer.changedInstance(applicationContext);
        Object priceProducer = composer.rememberedValue();
        EmptySentinel empty = ComposerSentinels.EMPTY;
        if (contextChanged || priceProducer == empty) {
            priceProducer = new ProPriceProducer(applicationContext, null, (byte) 0);
            composer.updateRememberedValue(priceProducer);
        }
        ValueState price = StateProducers.produceState((BinaryFunction) priceProducer, composer);
        String buyLabel = ComposeStrings.stringResource(com.torvino.VidTrim.R.string.buy_pro, composer);
        // A null value leaves the buy label as the bare resource string.
        String priceText = (String) price.getValue();
        if (priceText != null) {
            // Example: label "Buy Pro" and price "4.99" give "Buy Pro · 4.99", joined by a middle
            // dot with a space on each side.
            buyLabel = buyLabel + " \u00b7 " + priceText;
        }
        // Each handler is keyed on this sheet instance, so a new sheet gets fresh handlers; the
        // byte selects the action, with 0 for buy, 1 for open listing and 2 for dismiss.
        boolean buyChanged = composer.changedInstance(this);
        Object onBuy = composer.rememberedValue();
        if (buyChanged || onBuy == empty) {
            onBuy = new SheetActionHandler(this, (byte) 0);
            composer.updateRememberedValue(onBuy);
        }
        SheetAction buyAction = createAction(buyLabel, (Callback0) onBuy);
        String listingLabel = ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_open_listing, composer);
        boolean listingChanged = composer.changedInstance(this);
        Object onListing = composer.rememberedValue();
        if (listingChanged || onListing == empty) {
            onListing = new SheetActionHandler(this, (byte) 1);
            composer.updateRememberedValue(onListing);
        }
        SheetAction listingAction = createAction(listingLabel, (Callback0) onListing);
        String dismissText = ComposeStrings.stringResource(dismissLabel(), composer);
        boolean dismissChanged = composer.changedInstance(this);
        Object onDismiss = composer.rememberedValue();
        if (dismissChanged || onDismiss == empty) {
            onDismiss = new SheetActionHandler(this, (byte) 2);
            composer.updateRememberedValue(onDismiss);
        }
        SheetAction dismissAction = createAction(dismissText, (Callback0) onDismiss);
        // The surface colour is the theme's sheetSurface. The body lambda is remembered under a
        // fixed key and receives the ownership flag and the three actions in listing, buy, dismiss
        // order.
        long background = ((AppTheme) composer.consume(LocalTheme.KEY)).colors.sheetSurface;
        CornerShape shape = CornerShapes.sheetShape();
        Surfaces.surface(Objects2.baseModifier().then(SizeModifiers.fillMaxWidth), shape, background, 0L, 0.0F, 0.0F,
                ComposableLambdas.remember(946888493,
                        new ProSheetBody(ownsPro, this, listingAction, buyAction, dismissAction), composer),
                composer, 12582912, 120);
        // Closes the replace group opened at the top; without it the composer's group starts and
        // ends would not pair up.
        composer.endGroup(false);
    }

    /**
     * By default emits only an empty replace group and draws nothing; because it is public and
     * non-final, a subclass can override it to add content.
     */
    public void ExtraContent(int flags, UiComposer composer) {
        composer.startReplaceGroup(843218734);
        composer.endGroup(false);
    }

    /**
     * Draws one benefit line: a 36-unit circular badge holding a 20-unit check icon, then a column
     * with the title and, when body is non-null, a body text in the supporting colour. When
     * highlighted is true, the badge background and icon tint switch to the highlight colour pair.
     * The flags carry the caller's change bits, 0x30 for body and 0x180 for highlighted; when the
     * caller has set them, the row skips its own changed check for that parameter.
     */
    public final void ComposeBenefitRow(String title, String body, boolean highlighted, UiComposer composer,
            int flags) {
        composer.startRestartGroup(322866254);
        // Two bits per parameter: 4 means the title changed and 2 means it did not; the caller's
        // flags are OR-ed in.
        int dirty = (composer.changed(title) ? 4 : 2) | flags;
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(body) ? 32 : 16;
        }
        int dirtyAll = (flags & 0x180) == 0 ? dirty | (composer.changedFlag(highlighted) ? 256 : 128) : dirty;
        // Skipping is allowed only when every parameter reads as unchanged. Example: title 2, body
        // 16 and highlighted 128 give 146, and masking with 0x93 keeps 146, so the row may be
        // skipped; if the title changed (4), the masked value is 144 and the row recomposes.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            CompositionLocalKey themeKey = LocalTheme.KEY;
            ThemeColors colors = ((AppTheme) composer.consume(themeKey)).colors;
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(
                    new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 7)),
                    Alignments.centerVertically, composer, 54);
            // Each layout node below follows one sequence. Take the key hash and current locals
            // and materialize the modifier. Start a reusable node, then create it when inserting
            // or reuse the existing one. Finally push the measure policy, locals, key hash and
            // modifier into it.
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap rowLocals = composer.currentLocals();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.update(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            NodeUpdater.update(setLocals, composer, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.update(setKeyHash, composer, rowKeyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.update(setModifier, composer, rowModifier);
            UiModifier badgeModifier = Backgrounds.background(SizeModifiers.size(emptyModifier, 36.0F),
                    highlighted ? colors.highlightContainer : colors.mutedContainer, CornerShapes.circle);
            BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.center, false);
            int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap badgeLocals = composer.currentLocals();
            UiModifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.update(setLocals, composer, badgeLocals);
            ComposeHelpers.setKeyHash(badgeKeyHash, composer, setKeyHash, composer);
            NodeUpdater.update(setModifier, composer, badgeMaterialized);
            Icons.icon(SheetComposables.painterResource(com.torvino.VidTrim.R.drawable.ic_check, 0, composer), null,
                    SizeModifiers.size(emptyModifier, 20.0F),
                    highlighted ? colors.onHighlightContainer : colors.onMuted, composer, 440, 0);
            // Ends the badge node; the two endGroup(true) calls further down close the column and
            // then the row, in reverse opening order.
            composer.endGroup(true);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start,
                    composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.update(setLocals, composer, columnLocals);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.update(setModifier, composer, columnModifier);
            // The title text receives dirtyAll & 0xe, which forwards the title's change bits; the
            // body text shifts by 3 so that body's bits (0x70) land in that same 0xe slot.
            Texts.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((AppTheme) composer.consume(themeKey)).typography.benefitTitle, composer, dirtyAll & 0xe, 0,
                    131070);
            // Each branch opens a replace group with its own key, so the null and non-null body
            // cases occupy distinct groups.
            if (body != null) {
                composer.startReplaceGroup(1256130039);
                TypographyStyle bodyStyle = ((AppTheme) composer.consume(themeKey)).typography.benefitBody;
                Texts.text(body, null, colors.supportingText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, dirtyAll >> 3 & 0xe, 0, 131066);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1256231502);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, its block is set to re-run this row with the same
        // arguments and flags, so the row can recompose on its own.
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BenefitRowRestart(this, title, body, highlighted, flags);
        }
    }

    /**
     * Renders a row with the app's launcher icon at 48 units, followed by the titleRes string in
     * the theme's headerTitle style. Only titleRes is change-tracked, so (dirty & 3) != 2 allows a
     * skip only when it is reported unchanged.
     */
    public final void ComposeHeader(int titleRes, int flags, UiComposer composer) {
        composer.startRestartGroup(-724680580);
        int dirty = (composer.changedInt(titleRes) ? 4 : 2) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object icon = composer.rememberedValue();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            // The icon has no remember key, so the package-manager load and bitmap conversion
            // happen once for this slot and are reused on later recompositions.
            if (icon == empty) {
                Drawable drawable = context.getApplicationInfo().loadIcon(context.getPackageManager());
                Bitmap bitmap = EntryFactory.toBitmap(drawable, 4);
                icon = new BitmapImage(bitmap);
                composer.updateRememberedValue(icon);
            }
            BitmapImage appIcon = (BitmapImage) icon;
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.update(NodeSetters.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.update(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.update(NodeSetters.setModifier, composer, rowModifier);
            Images.image(appIcon,
                    SizeModifiers.size(Paddings.padding(emptyModifier, 0.0F, 0.0F, 12.0F, 0.0F, 11), 48.0F), null,
                    composer, 432, 248);
            String title = ComposeStrings.stringResource(titleRes, composer);
            TypographyStyle titleStyle = ((AppTheme) composer.consume(LocalTheme.KEY)).typography.headerTitle;
            // The semantics callback is remembered the same way, so the text's modifier gets the
            // same instance on every pass.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new SemanticsBlock((byte) 23);
                composer.updateRememberedValue(semanticsBlock);
            }
            Texts.text(title, Semantics.semantics(emptyModifier, false, (Callback1) semanticsBlock), 0L, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda((byte) 7, titleRes, flags, this);
        }
    }

    /**
     * Renders the upgrade header, one intro paragraph chosen by the subclass flags, and a column
     * of four benefit rows. Intro precedence is the creator-colour intro, then a non-null
     * templateName, then full HD export, then watermark removal, else the generic intro. Example:
     * isCreatorColourIntro false and templateName "Retro" give pro_template_intro formatted with
     * "Retro".
     */
    public final void ComposeBenefits(int flags, UiComposer composer) {
        composer.startRestartGroup(1296211338);
        // Only this instance is tracked; its bits sit in 0x30 (32 changed, 16 unchanged), and
        // (dirty & 0x11) != 16 permits skipping only when it reads unchanged and bit 1 is clear.
        int dirty = (composer.changed(this) ? 32 : 16) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            // dirty & 0x70 passes this instance's change bits on to the header.
            ComposeHeader(com.torvino.VidTrim.R.string.pro_upgrade_title, dirty & 0x70, composer);
            String template = templateName();
            String intro;
            if (isCreatorColourIntro()) {
                intro = ComposeHelpers.groupedStringResource(composer, -618815833,
                        com.torvino.VidTrim.R.string.pro_creator_colour_intro, composer, false);
            } else if (template != null) {
                // The template and default branches each open their own replace group, and the
                // creator-colour branch passes its own group key to groupedStringResource, so each
                // intro case uses a distinct group.
                composer.startReplaceGroup(-618707581);
                intro = ComposeStrings.formattedStringResource(com.torvino.VidTrim.R.string.pro_template_intro,
                        new Object[]{template}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-618610427);
                // In this branch full HD export wins over watermark removal when both are true.
                intro = ComposeStrings.stringResource(isFullHdExport()
                        ? com.torvino.VidTrim.R.string.full_hd_export_is_pro_only
                        : isWatermarkRemoval() ? com.torvino.VidTrim.R.string.pro_mark_intro
                        : com.torvino.VidTrim.R.string.pro_upgrade_intro, composer);
                composer.endGroup(false);
            }
            SheetComposables.introText(intro, composer, 0);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(
                    new SpacedArrangement(12.0F, true, new ArrangementAlignment((byte) 7)), Alignments.start,
                    composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.update(NodeSetters.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.update(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.update(NodeSetters.setModifier, composer, columnModifier);
            String noAds = ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_no_ads, composer);
            // Moves this instance's bits from 0x70 up into 0x1c00 for the rows. Example: dirty
            // 0x20 becomes 0x800.
            int rowFlags = dirty << 6 & 0x1c00;
            // The no-ads row has a constant body and highlight (null, false), so 0x1b0 presets
            // their change bits and the row checks only its title; this row is never highlighted.
            ComposeBenefitRow(noAds, null, false, composer, rowFlags | 0x1b0);
            // The highlights mirror the intro choice: the full HD row follows isFullHdExport, the
            // titles row a template or the creator-colour intro, and the watermark row
            // isWatermarkRemoval.
            ComposeBenefitRow(ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_full_hd, composer),
                    ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_full_hd_body, composer),
                    isFullHdExport(), composer, rowFlags);
            ComposeBenefitRow(ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_titles, composer),
                    ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_titles_body, composer),
                    template != null || isCreatorColourIntro(), composer, rowFlags);
            ComposeBenefitRow(
                    ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_no_watermark, composer),
                    ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_benefit_no_watermark_body, composer),
                    isWatermarkRemoval(), composer, rowFlags);
            // Closes the benefit column node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestart(this, flags, (byte) 0);
        }
    }

    /**
     * Renders the already-owned title and message, with the same this-instance change tracking and
     * header flag forwarding as ComposeBenefits.
     */
    public final void ComposeAlreadyOwned(int flags, UiComposer composer) {
        composer.startRestartGroup(-727626975);
        int dirty = (composer.changed(this) ? 32 : 16) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            ComposeHeader(com.torvino.VidTrim.R.string.pro_already_owned_title, dirty & 0x70, composer);
            SheetComposables.introText(
                    ComposeStrings.stringResource(com.torvino.VidTrim.R.string.pro_already_owned_message, composer),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestart(this, flags, (byte) 1);
        }
    }

    /**
     * Draws one full-width filled button for the action, using the theme's button shape and a
     * remembered label lambda. Only the action object is tracked, so (dirty & 3) != 2 permits
     * skipping when it reads unchanged.
     */
    public final void ComposeProductButton(SheetAction action, UiComposer composer, int flags) {
        composer.startRestartGroup(-737730299);
        int dirty = (composer.changed(action) ? 4 : 2) | flags;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Callback0 onClick = action.onClick;
            CornerShape buttonShape = ((AppTheme) composer.consume(LocalTheme.KEY)).shapes.buttonShape;
            Buttons.filledButton(onClick, SizeModifiers.heightIn(SizeModifiers.fillMaxWidth, 52.0F, 0.0F, 2), false,
                    buttonShape, null, null, null, null,
                    ComposableLambdas.remember(-1559296779, new ActionLabel(action, (byte) 4), composer), composer,
                    805306416, 500);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionsRestart(this, action, flags, (byte) 3);
        }
    }

    /**
     * Stacks one outlined full-width button per action in a column; an empty array produces an
     * empty column. Change detection runs inside a movable group keyed by the array length: the
     * length and each action add 4 when changed.
     */
    public final void ComposeProductButtons(SheetAction[] actions, UiComposer composer, int flags) {
        composer.startRestartGroup(805725122);
        composer.startMovableGroup(1207729502, actions.length);
        int dirty = (composer.changedInt(actions.length) ? 4 : 0) | flags;
        for (SheetAction action : actions) {
            dirty |= composer.changed(action) ? 4 : 0;
        }
        composer.endGroup(false);
        // Example: if neither the length nor any action changed, the bits stay 0, so 2 is set and
        // (dirty & 3) == 2 allows skipping; any change sets 4 and forces a recomposition.
        if ((dirty & 0xe) == 0) {
            dirty |= 2;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start,
                    composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.update(NodeSetters.setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.update(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdater.applyKeyHash(composer);
            NodeUpdater.update(NodeSetters.setModifier, composer, columnModifier);
            // Wraps the button loop in its own replace group, closed before the column node ends.
            composer.startReplaceGroup(928023805);
            for (SheetAction action : actions) {
                Callback0 onClick = action.onClick;
                ButtonColors colors = ButtonDefaults.outlinedColors(composer);
                CornerShape buttonShape = ((AppTheme) composer.consume(LocalTheme.KEY)).shapes.buttonShape;
                Buttons.outlinedButton(onClick, SizeModifiers.heightIn(SizeModifiers.fillMaxWidth, 44.0F, 0.0F, 2),
                        false, buttonShape, colors, null,
                        ComposableLambdas.remember(-2081901876, new ActionLabel(action, (byte) 3), composer),
                        composer, 805306416, 484);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionsRestart(this, actions, flags, (byte) 2);
        }
    }

    /**
     * Overridable; SheetContent resolves this id for the dismiss button's text.
     */
    public int dismissLabel() {
        return defaultDismissLabel;
    }

    /**
     * This flag, the two below it and templateName drive ComposeBenefits' intro choice and row
     * highlights; with these defaults the generic intro shows and no row is highlighted.
     */
    public boolean isCreatorColourIntro() {
        return false;
    }

    public boolean isFullHdExport() {
        return false;
    }

    public boolean isWatermarkRemoval() {
        return false;
    }

    public String templateName() {
        return null;
    }

    /**
     * Empty hooks; onPurchaseDismissed runs from onCancel.
     */
    public void onPurchaseStarted() {}

    public void onPurchaseDismissed() {}

    /**
     * Picks the thank-you text and action. If the arguments bundle is non-null and its keepingEdit
     * flag is true, it uses the keep-editing text with KEEP; otherwise it uses the continue text
     * with CONTINUE, and a missing key reads as false.
     */
    public AppSetIdStore buildThanksMessage() {
        BaseBundle bundle = arguments;
        if (bundle != null && bundle.getBoolean("keepingEdit")) {
            String message = requireContext().getResources()
                    .getString(com.torvino.VidTrim.R.string.pro_thanks_keep_editing);
            ThanksAction action = ThanksAction.KEEP;
            return new AppSetIdStore(action, "", message);
        }
        String message = requireContext().getResources().getString(com.torvino.VidTrim.R.string.pro_thanks_continue);
        ThanksAction action = ThanksAction.CONTINUE;
        return new AppSetIdStore(action, "", message);
    }

    /**
     * A cancel of the dialog is reported through onPurchaseDismissed.
     */
    @Override
    public final void onCancel(DialogInterface dialog) {
        onPurchaseDismissed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PurchaseChecker checker = ProBilling.checker;
        // Close right away when the purchase is already active.
        if (PurchaseChecker.forContext(requireContext()).isPro()) {
            dismissSheet(true, false);
        }
    }
}
