/*
 * Builds the Compose-style content of a dialog fragment by driving a Composer by hand. Each method
 * opens a restart group and runs its body only when the composer's shouldExecute check allows. On
 * exit it gives the restart scope a block that can run it again. ContinueButton reads the "action"
 * and "label" arguments, remembers a click action built from them and renders a full-width button.
 * AppIconHeader draws the app icon with a check badge, and CheckRow draws one icon-and-text row.
 * Every startNode call must be closed by a matching endReplaceableGroup(true), in reverse order of
 * opening.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;

/**
 * The fragment's arguments bundle feeds ContinueButton, and each method gets its Composer as a
 * parameter, so the methods share no fields.
 */
public final class ThanksScreen extends BaseDialogFragment {

    @Override
    public final void ContinueButton(int changed, Composer composer) {
        composer.startRestartGroup(-124346794);
        // The value 4 marks this fragment as changed since the last composition and 2 marks it as
        // unchanged, and the caller's changed flags are OR-ed in. Example: with changed 0 and the
        // fragment unchanged, dirty is 2, so (dirty & 3) != 2 passes false to shouldExecute.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            BaseBundle args = getArguments();
            // Resolve the action named in the arguments, falling back to CONTINUE.
            ThanksKind action = null;
            EntryList entries = ThanksKind.ENTRIES;
            // Scans ThanksKind.ENTRIES in order and stops at the first entry whose name
            // ImageLoader.matches says fits the "action" string. If no entry fits, action stays
            // null.
            EntryIterator it = CollectionUtils.iterator(entries, entries);
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (ImageLoader.matches(((ThanksKind) next).name(), args.getString("action"))) {
                    action = (ThanksKind) next;
                    break;
                }
            }
            ThanksKind selectedAction = action;
            if (selectedAction == null) {
                selectedAction = ThanksKind.CONTINUE;
            }
            // Wraps the label lookup in its own replaceable group, because the stringResource call
            // inside it happens on some passes only.
            composer.startReplaceableGroup(761822894);
            String label = args.getString("label");
            // A missing label and an empty label get the same result: null becomes "", and an
            // empty string is then replaced by the pro_thanks_continue resource text.
            if (label == null) {
                label = "";
            }
            if (label.length() == 0) {
                label = StringResources.stringResource(com.torvino.VidTrim.R.string.pro_thanks_continue, composer);
            }
            composer.endReplaceableGroup(false);
            // Rebuilds the remembered action when the fragment is flagged as changed, when the
            // chosen action's ordinal changed, or when a different arguments instance is seen.
            // Example: dirty 5 gives 5 & 14 = 4, which counts as changed.
            boolean invalid = ((dirty & 14) == 4) | composer.changedInt(selectedAction.ordinal()) | composer.changedInstance(args);
            Object remembered = composer.rememberedValue();
            // EMPTY marks the first pass, where nothing is stored yet. On later passes the stored
            // PeekAction is reused unless invalid is true, so the button keeps the same callback
            // object.
            if (invalid || remembered == ComposerSentinels.EMPTY) {
                Object value = new PeekAction(this, selectedAction, args, (byte) 23);
                composer.updateRememberedValue(value);
                remembered = value;
            }
            // Pairs the label with the remembered callback. The row spec and theme colors are
            // captured in the ComposableBlock that draws the button's content.
            ListRow rowSpec = buildRow(label, (ActionCallback) remembered);
            ThemeColors colors = ((AppTheme) composer.consume(AppLocals.THEME)).colors;
            // The container color comes from the Material color scheme's surface, while the
            // content color comes from the app theme's onSurface.
            long containerColor = ((ColorScheme) composer.consume(MaterialTheme.LOCAL_COLOR_SCHEME)).surface;
            long contentColor = colors.onSurface;
            // Two corners get a radius of 14 and the other two are square.
            CornerShape shape = CornerShapes.rounded(14.0f, 14.0f, 0.0f, 0.0f);
            ShapeBox border = MaterialTheme.defaultBorder(composer);
            ButtonScaffold.render(SizeBuilder.fillMaxWidth(ModifierFactory.base(), 1.0f), shape, containerColor, contentColor, 0.0f, 0.0f, border,
                    ComposableLambda.create(524019505, new ComposableBlock(this, colors, rowSpec, (byte) 0), composer),
                    composer, 12582912, 48);
        } else {
            // Nothing relevant changed, so the composer keeps the previously emitted group as it
            // is.
            composer.skipToGroupEnd();
        }
        // This is null when no restart scope exists. Otherwise the block, built from this fragment
        // and the original changed flags, is what the scope runs to recompose.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContinueButtonUpdate(this, changed, (byte) 0);
        }
    }

    /**
     * Draws the app's launcher icon in a box, with a small circular check badge as a second child
     * of the same box.
     */
    public final void AppIconHeader(int changed, Composer composer) {
        composer.startRestartGroup(1692004457);
        // Only bit 1 of changed is read, and it drives both arguments of shouldExecute, because
        // the method has no parameters to compare.
        int force = changed & 1;
        if (composer.shouldExecute(force, force != 0)) {
            Context context = (Context) composer.consume(LocalKeyType.CONTEXT);
            Object rememberedValue = composer.rememberedValue();
            // Loading the icon and turning it into a bitmap happen only on the first pass. The
            // stored BitmapImage is reused on every later recomposition.
            if (rememberedValue == ComposerSentinels.EMPTY) {
                Drawable drawable = context.getApplicationInfo().loadIcon(context.getPackageManager());
                Bitmap bitmap = UiHelpers.drawableToBitmap(drawable, 4);
                BitmapImage image = new BitmapImage(bitmap);
                composer.updateRememberedValue(image);
                rememberedValue = image;
            }
            BitmapImage appIcon = (BitmapImage) rememberedValue;
            ThemeColors colors = ((AppTheme) composer.consume(AppLocals.THEME)).colors;
            // The outer box is 72 square, padded by 8 on one side, and holds the 64 icon.
            Modifier outerModifier = SizeBuilder.size(PaddingModifiers.paddingSides(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 72.0f);
            MeasurePolicy measurePolicy = Painters.boxMeasurePolicy(Alignments.topStart, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materializeModifier = ModifierMaterializer.materialize(composer, outerModifier);
            // Creates the layout node on first insertion and reuses the existing node on
            // recomposition. The setters that follow push the measure policy, locals, key hash and
            // modifier into it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.FACTORY);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.measurePolicy, composer, measurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.localMap, composer, localMap);
            ComposeNodeSetter.set(ComposeNodeKeys.compositeKeyHash, composer, Integer.valueOf(compositeKeyHash));
            ComposeNodeSetter.validate(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.modifier, composer, materializeModifier);
            Modifier iconSize = SizeBuilder.size(ModifierCompanion.INSTANCE, 64.0f);
            ImageLoader.Image(appIcon, iconSize, null, composer, 432, 248);
            Alignment alignment = Alignments.centerVertically;
            Modifier alignModifier = AlignmentModifiers.INSTANCE.align(ModifierCompanion.INSTANCE, alignment);
            Modifier badgeModifier = SizeBuilder.size(alignModifier, 26.0f);
            long borderColor = ((ColorScheme) composer.consume(MaterialTheme.LOCAL_COLOR_SCHEME)).surface;
            CornerShape circle = CornerShapes.CIRCLE;
            // Sizes the badge to 26, draws a 2 border in the surface color, pads 2 inside it and
            // fills a primary circle. The check therefore sits on a primary disc ringed by the
            // surface color.
            Modifier badgeContent = BackgroundModifiers.background(PaddingModifiers.padding(BorderModifiers.border(badgeModifier, 2.0f, borderColor, circle), 2.0f), colors.primary, circle);
            MeasurePolicy badgeMeasurePolicy = Painters.boxMeasurePolicy(Alignments.center, false);
            int badgeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap badgeLocalMap = composer.currentLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeContent);
            // Opens a second, nested node for the badge, whose only child is the check icon.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.FACTORY);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.measurePolicy, composer, badgeMeasurePolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.localMap, composer, badgeLocalMap);
            NodeHelpers.updateCompositeKeyHash(badgeKeyHash, composer, ComposeNodeKeys.compositeKeyHash, composer);
            ComposeNodeSetter.set(ComposeNodeKeys.modifier, composer, badgeMaterialized);
            Painter iconPainter = ImageLoader.painterResource(com.torvino.VidTrim.R.drawable.ic_check, 0, composer);
            Modifier checkSize = SizeBuilder.size(ModifierCompanion.INSTANCE, 14.0f);
            long tint = colors.onPrimary;
            IconView.Icon(iconPainter, null, checkSize, tint, composer, 440, 0);
            // The first call closes the badge node and the second closes the outer box. Removing
            // either one unbalances the two startNode calls.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The selector byte 1, instead of 0, sets this block apart from the one ContinueButton
        // sets.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContinueButtonUpdate(this, changed, (byte) 1);
        }
    }

    /**
     * Draws one row: a check icon followed by the label text on a rounded surfaceVariant
     * background.
     */
    public final void CheckRow(String label, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1843341520);
        // Example: a changed label (4) and an unchanged modifier (16), with changed 0, give dirty
        // 20. Then 20 & 19 is 16, not 18, so true is passed. If both are unchanged, dirty is 18
        // and false is passed.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            CompositionLocalKey themeLocal = AppLocals.THEME;
            ThemeColors colors = ((AppTheme) composer.consume(themeLocal)).colors;
            Modifier heightIn = SizeBuilder.heightIn(modifier, 52.0f, 0.0f, 2);
            // Applies the background in surfaceVariant with the theme's medium shape first, then
            // symmetric padding of 12 and 8 inside it.
            Modifier rowModifier = PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(heightIn, colors.surfaceVariant, ((AppTheme) composer.consume(themeLocal)).shapes.medium), 12.0f, 8.0f);
            RowMeasurePolicy rowPolicy = LayoutBuilder.build(new RoundedShape(8.0f, true, new CornerRadiusSpec((byte) 10)), Alignments.centerVertically, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materializeModifier = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.FACTORY);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.measurePolicy, composer, rowPolicy);
            ComposeNodeSetter.set(ComposeNodeKeys.localMap, composer, localMap);
            ComposeNodeSetter.set(ComposeNodeKeys.compositeKeyHash, composer, Integer.valueOf(compositeKeyHash));
            ComposeNodeSetter.validate(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.modifier, composer, materializeModifier);
            Painter iconPainter = ImageLoader.painterResource(com.torvino.VidTrim.R.drawable.ic_check, 0, composer);
            Modifier iconModifier = SizeBuilder.size(ModifierCompanion.INSTANCE, 18.0f);
            Typography typography = MaterialTheme.DEFAULT_TYPOGRAPHY;
            IconView.Icon(iconPainter, null, iconModifier, colors.secondary, composer, 440, 0);
            // dirty & 14 forwards only the label's change bits as the flags for the text call.
            TextBuilder.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeLocal)).typography.bodyMedium, composer, dirty & 14, 0, 131070);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the label and modifier so the restart scope can run CheckRow again with the
            // same arguments.
            endRestartGroup.block = new ComposableBlock((byte) 24, changed, this, label, modifier);
        }
    }
}
