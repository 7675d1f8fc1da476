/*
 * Composable content for an item's options sheet, run with a scope, the composer and the changed
 * flags. It emits a header row with a 96 by 54 thumbnail beside a column holding the title and a
 * subtitle, then, unless isPhoto is set, a tool chooser over overlay that reports to onEdit. With
 * isVideo set it adds a sharing note and a row of Play and Details actions. Otherwise it shows an
 * Edit button, optional cloud and photo notes, and a row of Details, Share and either Remove or
 * Delete. The Edit button and every action item report through onAction.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class ItemOptionsSheet implements SuspendFunction3 {
    public final LayoutConfig layoutConfig;
    public final MediaItem item;
    public final ValueMapper onAction;
    public final ValueMapper onEdit;
    public final boolean canRemove;
    public final MutableStateHolder canDelete;
    public final String title;
    public final boolean isPhoto;
    public final ToolSet overlay;
    public final boolean isVideo;
    public final MutableStateHolder nameState;

    public ItemOptionsSheet(boolean isPhoto, ToolSet overlay, ValueMapper onEdit, boolean isVideo, MediaItem item, ValueMapper onAction, LayoutConfig layoutConfig, String title, MutableStateHolder nameState, boolean canRemove, MutableStateHolder canDelete) {
        this.isPhoto = isPhoto;
        this.overlay = overlay;
        this.onEdit = onEdit;
        this.isVideo = isVideo;
        this.item = item;
        this.onAction = onAction;
        this.layoutConfig = layoutConfig;
        this.title = title;
        this.nameState = nameState;
        this.canRemove = canRemove;
        this.canDelete = canDelete;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int noteGroupKey;
        SnackbarHost snackbarHost = (SnackbarHost) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        VerticalAlign verticalTop = PreviewBuilder.VERTICAL_TOP;
        PreviewBuilder spacedStart = LayoutSpacing.START;
        // Acts only as a null check on the scope: a null scope throws here before anything is
        // emitted.
        snackbarHost.getClass();
        // The changed flags decide whether the body runs at all; when it does not, skipToGroupEnd
        // at the bottom keeps the previously emitted output.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            BorderSpec borderSpec = new BorderSpec(12.0f, true, new TintSpec((byte) 7));
            ThemeProvider remember = ComposableRemember.remember(borderSpec, PreviewBuilder.VERTICAL_CENTER, composer, 54);
            long keyHash = composer.compoundKeyHash;
            CompositionContext compositionContext = composer.getCompositionContext();
            Modifier2 buildModifier = ComposableKeyEmitter.buildModifier(composer, ColorTokens.INSTANCE);
            ComposeStatics.INSTANCE.getClass();
            // The node is created only while the composer is inserting and reused on
            // recomposition. The setters after the if must run in both cases so the node always
            // carries the current measure policy, context, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Ripple.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_LAYOUT, composer, remember);
            ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, compositionContext);
            // The composer's long compound key hash is folded to an int with Long.hashCode before
            // it is stored on the node; the same is done for every node below.
            ComposerUtils.set(ComposeNodeFactories.SET_KEY_HASH, composer, Integer.valueOf(Long.hashCode(keyHash)));
            ComposerUtils.updateNode(composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, buildModifier);
            // The thumbnail is fixed at 96 by 54 and clipped to the theme's small shape.
            Modifier2 thumbnailModifier = ShapeModifiers.withShape(Modifier4.size(ColorTokens.INSTANCE, 96.0f, 54.0f), ViewUtils.getHapticFeedback(composer).smallShape);
            int selectionFlags = LayoutConfig.STABILITY << 3;
            MediaItem mediaItem = this.item;
            ChooserItems.VideoSelectionCheck(selectionFlags, mediaItem, composer, thumbnailModifier, this.layoutConfig);
            String cloudName = mediaItem.cloudName;
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            // Second node: a column, weighted at 1.0, that holds the title and subtitle to the
            // right of the thumbnail.
            LayoutResult columnPolicy = LayoutHelper.measurePolicy(LayoutSpacing.TOP, PreviewBuilder.HORIZONTAL_START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext2 = composer.getCompositionContext();
            Modifier2 buildModifier2 = ComposableKeyEmitter.buildModifier(composer, weightModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(Ripple.NODE_CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(ComposeNodeFactories.SET_LAYOUT, composer, columnPolicy);
            ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, compositionContext2);
            StringTemplate.setInt(columnKeyHash, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
            ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, buildModifier2);
            TextBlock.render(this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, ViewUtils.getFocusManager(composer).titleStyle, composer, 0, 24960, 110590);
            boolean isPhoto = this.isPhoto;
            if (isPhoto) {
                // Each branch opens a replace group with its own key so the composer can tell
                // which branch was emitted last time and replace the content when isPhoto changes.
                composer.startReplaceGroup(1326753884);
                // The photo subtitle joins three parts with " · ". For example the photo label, a
                // details label "A" and a name "B" give "<photo> · A · B".
                String subtitle = TextJoin.join(ArrayHelpers.toList(new String[]{LayoutUtils2.stringResource(R.string.chooser_photo, composer), mediaItem.details.label, (String) this.nameState.getValue()}),
                        " \u00b7 ", null, null, null, 62);
                // noteGroupKey is set in both branches because the video note at the
                // stringOrDefault call needs it to be assigned on every path.
                noteGroupKey = 112371785;
                TextBlock.render(subtitle, null, ViewUtils.getLocalDensity(composer).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ViewUtils.getFocusManager(composer).bodyStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else {
                noteGroupKey = 112371785;
                composer.startReplaceGroup(1327067728);
                ChooserItems.VideoItemSubtitle(mediaItem, composer, 0);
                composer.endGroup(false);
            }
            // The first call closes the column node, the second the header row node; swapping or
            // dropping one would leave the tree unbalanced.
            composer.endGroup(true);
            composer.endGroup(true);
            ToolSet toolSet = this.overlay;
            // The photo path still opens and closes an empty group with a different key so both
            // paths keep the same group structure.
            if (!isPhoto) {
                composer.startReplaceGroup(112359123);
                MediaUtil.RenderToolChooser(toolSet, this.onEdit, composer, 54);
            } else {
                composer.startReplaceGroup(-811785470);
            }
            composer.endGroup(false);
            ItemAction itemAction = ItemAction.DETAILS;
            ValueMapper valueMapper = this.onAction;
            boolean isVideo = this.isVideo;
            // When isVideo is set the Edit button, the cloud and photo notes and Share, Remove and
            // Delete are not shown at all.
            if (isVideo) {
                composer.startReplaceGroup(-811733266);
                ChooserItems.ChooserPermissionGate(0, composer);
                String note = null;
                // A known cloudName gives the cloud sharing note formatted with that name; the
                // empty group for the null case keeps the group count the same on both paths.
                if (cloudName == null) {
                    composer.startReplaceGroup(-811503898);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-811503897);
                    note = LayoutUtils2.stringResourceWithArgs(R.string.item_shared_cloud_note, new Object[]{cloudName}, composer);
                    composer.endGroup(false);
                }
                // Falls back to the plain item_shared_note only when no cloud note was built
                // above.
                if (note == null) {
                    note = StringTemplate.stringOrDefault(composer, noteGroupKey, R.string.item_shared_note, composer, false);
                } else {
                    composer.startReplaceGroup(112369429);
                    composer.endGroup(false);
                }
                Modifier2 fillWidth = Modifier4.FILL_WIDTH;
                TextBlock.render(note, fillWidth, ViewUtils.getLocalDensity(composer).secondaryText, 0L, null, null, 0L, null, new OverflowConfig(3), 0L, 0, false, 0, 0, ViewUtils.getFocusManager(composer).bodyStyle, composer, 48, 0, 130040);
                // Third node: a full-width row that lays out the Play and Details actions.
                ThemeProvider remember2 = ComposableRemember.remember(spacedStart, verticalTop, composer, 6);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionContext3 = composer.getCompositionContext();
                Modifier2 buildModifier3 = ComposableKeyEmitter.buildModifier(composer, fillWidth);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(Ripple.NODE_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(ComposeNodeFactories.SET_LAYOUT, composer, remember2);
                ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, compositionContext3);
                StringTemplate.setInt(hashCode, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
                ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, buildModifier3);
                MediaUtil.renderActionItem(ItemAction.PLAY, LayoutUtils2.stringResource(R.string.play, composer), R.drawable.ic_play_arrow_custom, false, valueMapper, composer, 3078);
                MediaUtil.renderActionItem(itemAction, LayoutUtils2.stringResource(R.string.details, composer), R.drawable.ic_info, false, valueMapper, composer, 3078);
                composer.endGroup(true);
                // Closes the isVideo replace group after the row node has been closed above.
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-810760734);
                composer.endGroup(false);
                // The adapter wrapping onAction is kept in the composer's remembered slot so the
                // same instance survives recompositions.
                boolean actionChanged = composer.changed(valueMapper);
                Object rememberedValue = composer.rememberedValue();
                // It is rebuilt only when onAction changed or the slot still holds the
                // DEFAULT_OPTIONS sentinel, which marks a slot that has nothing stored yet.
                if (actionChanged || rememberedValue == Defaults4.DEFAULT_OPTIONS) {
                    rememberedValue = new BooleanSupplierAdapter(valueMapper, (byte) 8);
                    composer.updateRememberedValue(rememberedValue);
                }
                TimeSupplier timeSupplier = (TimeSupplier) rememberedValue;
                Modifier2 fillWidth = Modifier4.FILL_WIDTH;
                Modifier2 minSizeModifier = Modifier4.minSize(fillWidth, 64.0f, 0.0f, 2);
                // The tag "chooser.sheet.action:EDIT" is attached to the full-width Edit button,
                // which is at least 64 high.
                Modifier2 editModifier = ComposerUtils.withTag(minSizeModifier, "chooser.sheet.action:EDIT");
                Modifier2 extraModifier = ColorTokens.INSTANCE;
                // Only for photos is overlay merged into the button's modifier; otherwise the
                // extra modifier stays ColorTokens.INSTANCE.
                if (isPhoto) {
                    extraModifier = FlowMerger.merge(extraModifier, toolSet);
                }
                ActionButton.show(timeSupplier, editModifier.then(extraModifier), false, ViewUtils.getHapticFeedback(composer).mediumShape, null, ClampMath.createFloatSpec(1.0f, ViewUtils.getLocalDensity(composer).outline), null, LambdaFactory.composableLambda(304973394, new IconSlot((byte) 1, isPhoto), composer), composer, 805306368, 436);
                // Photos never show the cloud note; other items show it only when cloudName is
                // non-null.
                String cloudNote = isPhoto ? null : cloudName;
                if (cloudNote == null) {
                    composer.startReplaceGroup(-809124462);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-809124461);
                    String stringResourceWithArgs = LayoutUtils2.stringResourceWithArgs(R.string.item_cloud_note, new Object[]{cloudNote}, composer);
                    TextBlock.render(stringResourceWithArgs, fillWidth, ViewUtils.getLocalDensity(composer).secondaryText, 0L, null, null, 0L, null, new OverflowConfig(3), 0L, 0, false, 0, 0, ViewUtils.getFocusManager(composer).bodyStyle, composer, 48, 0, 130040);
                    composer.endGroup(false);
                }
                // The photo note is the only extra text added for photos; other items get an empty
                // group here.
                if (isPhoto) {
                    composer.startReplaceGroup(-808764396);
                    TextBlock.render(LayoutUtils2.stringResource(R.string.item_photo_note, composer), null, ViewUtils.getLocalDensity(composer).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ViewUtils.getFocusManager(composer).bodyStyle, composer, 0, 0, 131066);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-808618014);
                    composer.endGroup(false);
                }
                ThemeProvider remember3 = ComposableRemember.remember(spacedStart, verticalTop, composer, 6);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionContext4 = composer.getCompositionContext();
                Modifier2 buildModifier4 = ComposableKeyEmitter.buildModifier(composer, fillWidth);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(Ripple.NODE_CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(ComposeNodeFactories.SET_LAYOUT, composer, remember3);
                ComposerUtils.set(ComposeNodeFactories.SET_CONTEXT, composer, compositionContext4);
                StringTemplate.setInt(hashCode2, composer, ComposeNodeFactories.SET_KEY_HASH, composer);
                ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, buildModifier4);
                MediaUtil.renderActionItem(itemAction, LayoutUtils2.stringResource(R.string.details, composer), R.drawable.ic_info, false, valueMapper, composer, 3078);
                MediaUtil.renderActionItem(ItemAction.SHARE, LayoutUtils2.stringResource(R.string.menu_share, composer), R.drawable.ic_share, false, valueMapper, composer, 3078);
                // Remove wins over Delete: Delete is offered only when canRemove is false and the
                // canDelete state reads true. With neither, an empty group is emitted so the group
                // structure stays the same.
                if (this.canRemove) {
                    composer.startReplaceGroup(-718376122);
                    MediaUtil.renderActionItem(ItemAction.REMOVE, LayoutUtils2.stringResource(R.string.item_remove, composer), R.drawable.ic_delete, true, valueMapper, composer, 3078);
                    composer.endGroup(false);
                } else if (((Boolean) this.canDelete.getValue()).booleanValue()) {
                    composer.startReplaceGroup(-718371732);
                    MediaUtil.renderActionItem(ItemAction.DELETE, LayoutUtils2.stringResource(R.string.menu_delete, composer), R.drawable.ic_delete, true, valueMapper, composer, 3078);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-794564729);
                    composer.endGroup(false);
                }
                // Closes the Details, Share and Remove/Delete row node.
                composer.endGroup(true);
            }
        } else {
            // Leaves the previous content in place when this call is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
