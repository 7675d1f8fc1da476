/*
 * Packs twenty-five small three-argument callbacks into one class, with the byte kind picking
 * which body invoke runs. Most kinds emit UI through a UiComposer: a text label, an icon with a
 * label, a row or box layout node, or a run of chips, each guarded so the body is skipped when the
 * composer allows it. Kinds 17 to 20 return a String computed inside a keyed replace group. Kinds
 * 16 and 21 to 23 measure one child and build a result from its size, and any other kind traces a
 * triangle on a ShapePath. The only state is kind, fixed at construction.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Iterator;
import java.util.List;

public final class ComposeSwitchLambda implements ComposeLambda {
    /**
     * Chooses the branch in invoke; values 0 through 23 have their own case, and any other value,
     * including every negative byte, falls to the triangle-drawing default.
     */
    public final byte kind;

    /**
     * No range check is made, so an unlisted kind is accepted here and only shows up as the
     * default branch once invoke runs.
     */
    public ComposeSwitchLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * The meaning of the three arguments depends on kind. Composable kinds take an optional
     * receiver, the UiComposer and boxed change bits, and return the shared unit value. String
     * kinds take an input value and the composer. Layout kinds take the factory, the child to
     * measure and the constraints. Wrong argument types throw ClassCastException, and a null p3
     * where an int is unboxed throws NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // These values are read once before the switch so several cases can share them;
        // nodeConstructor is only used by kinds 0 and 6 when the composer is inserting a new node.
        NodeConstructor nodeConstructor = LayoutNodeState.NODE_CONSTRUCTOR;
        // Or-ed into the change bits when the receiver instance changed; the unchanged case uses 2
        // instead.
        int changedFlag = 4;
        // Stays null unless kind 20 finds a matching effect id, and that null is what selects the
        // fallback to the last effect.
        Object found = null;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Always false, so each "? true : skipFlag" expression below gives the same result as the
        // plain comparison it wraps.
        boolean skipFlag = false;
        switch (this.kind) {
            case (byte) 0:
                {
                    final ModifierBridge bridge = (ModifierBridge) p1;
                    final UiComposer composer = (UiComposer) p2;
                    int changedBits = (Integer) p3;
                    // When neither bit 2 nor bit 4 is set yet, the receiver's state is worked out
                    // here: 4 if changedInstance reports the bridge as changed, otherwise 2.
                    if ((changedBits & 6) == 0) {
                        changedBits |= !composer.changedInstance(bridge) ? 2 : changedFlag;
                    }
                    // The second argument is false only when bits 2 and 16 are set and bit 1 is
                    // not. Incoming 16 with an unchanged bridge becomes 18, and 18 & 0x13 is 18,
                    // so the composer may skip. A changed bridge gives 20, and 20 & 0x13 is 16, so
                    // the body must run.
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x13) != 18)) {
                        // The row modifier is derived from the bridge starting from the empty
                        // modifier, then materialized with the composer before the node is
                        // started.
                        UiModifier rowModifier = bridge.applyModifier(modifier, 1.0F, true);
                        // The measure policy is built before startReusableNode because it is the
                        // first value written into the node right after creation or reuse.
                        IntrinsicsMeasurePolicy measurePolicy = ColumnLayoutMeasurer.rememberColumnLayout(
                                new RoundedShape(2.0F, true, new SpacingLambda((byte) 10)), Alignments.CenterVertically,
                                composer, 6);
                        // The key hash folds the long composition id to an int with Long.hashCode,
                        // which xors its upper and lower 32 bits.
                        int keyHash = Long.hashCode(composer.compositionId);
                        LocalValueMap locals = composer.currentLocalValues();
                        UiModifier materialized = Analytics2.withComposer(composer, rowModifier);
                        // startReusableNode must come before createNode or useNode, and inserting
                        // decides which: an inserting pass creates a node through nodeConstructor,
                        // otherwise the existing node is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Node setup: measure policy, locals, key hash, modifier
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer hashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.markReusableNode(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // Title and caption are emitted after all node values are set, so they are
                        // composed as the node's content.
                        RowParts.rowTitle(R.string.oss_title, null, composer, 0, 2);
                        String caption = StringResources.stringResource(R.string.oss_caption, composer);
                        LocalKey themeKey = ThemeKeys.THEME;
                        // The theme is consumed twice with the same key, once for the caption
                        // style and once for the subtitle colour.
                        TextAppearance captionStyle = ((ThemeHolder) composer.consume(themeKey)).typography.caption;
                        TextBuilder.Text(caption, null, ((ThemeHolder) composer.consume(themeKey)).colors.subtitle, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                        // Called with true after the caption, so the chevron icon is emitted after
                        // this call rather than between title and caption.
                        composer.endReplaceGroup(true);
                        RowParts.rowIcon(R.drawable.ic_chevron_right, 0, composer);
                    } else {
                        // skipToGroupEnd moves the composer past everything this body would have
                        // emitted, keeping its position consistent without recomposing.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 1:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    // With skipFlag false this reduces to (changedBits & 0x11) != 16: only a value
                    // with bit 16 set and bit 1 clear, such as 16, lets the composer skip, while 0
                    // or 17 always run the body.
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Plain label with no modifier and no style, so colour and text style are
                        // left to the Text defaults.
                        TextBuilder.Text(StringResources.stringResource(R.string.access_allow_all, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 2:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Same plain-label shape as kind 1; only the string resource differs.
                        TextBuilder.Text(StringResources.stringResource(R.string.title_add_line, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 3:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        // Icon and label start from the same empty modifier: the icon gets size
                        // 18, and the label gets padding 8 as the first padding value with zeros
                        // elsewhere.
                        final IconPainter painter = PainterResources.painterResource(R.drawable.ic_image, 0, composer);
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        IconViews.Icon(painter, null, SizeBuilder.size(baseModifier, 18.0F), 0L, composer, 440, 8);
                        TextBuilder.Text(StringResources.stringResource(R.string.title_from_phone, composer),
                                PaddingModifiers.padding(baseModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 4:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        // Same icon-plus-label layout as kind 3, with the crop icon and crop
                        // label.
                        final IconPainter painter = PainterResources.painterResource(R.drawable.ic_crop, 0, composer);
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        IconViews.Icon(painter, null, SizeBuilder.size(baseModifier, 18.0F), 0L, composer, 440, 8);
                        TextBuilder.Text(StringResources.stringResource(R.string.edit_tab_crop, composer),
                                PaddingModifiers.padding(baseModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 5:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Plain label like kind 1, showing the done string.
                        TextBuilder.Text(StringResources.stringResource(R.string.edit_done, composer), null, 0L, 0L,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 6:
                {
                    final TrackHolder holder = (TrackHolder) p1;
                    final UiComposer composer = (UiComposer) p2;
                    int changedBits = (Integer) p3;
                    if ((changedBits & 6) == 0) {
                        changedBits |= !composer.changedInstance(holder) ? 2 : changedFlag;
                    }
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x13) != 18)) {
                        // The box gets padding 16 and 8 around the empty modifier, and its policy
                        // aligns content with Alignments.Center.
                        UiModifier boxModifier = PaddingModifiers.paddingSymmetric(modifier, 16.0F, 8.0F);
                        BoxMeasurePolicy measurePolicy = BoxFactory.box(Alignments.Center, false);
                        // Key hash, locals and materialized modifier are computed before the node
                        // starts, in the same order as kind 0.
                        int keyHash = Long.hashCode(composer.compositionId);
                        LocalValueMap locals = composer.currentLocalValues();
                        UiModifier materialized = Analytics2.withComposer(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Node setup: measure policy, locals, key hash, modifier
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                        Integer hashValue = keyHash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.markReusableNode(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        // Passes the change bits masked with 0xe, keeping bits 2, 4 and 8 so the
                        // holder's state worked out above reaches renderComposable while bit 1 is
                        // dropped.
                        ComposeHelpers.renderComposable(holder, composer, changedBits & 0xe);
                        composer.endReplaceGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 7:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        // Delegates the whole body to trashEmptyState, passing 0 rather than this
                        // call's change bits.
                        TrashScreen.trashEmptyState(0, composer);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 8:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Plain label for the empty-trash action with default colour.
                        TextBuilder.Text(StringResources.stringResource(R.string.trash_empty_trash, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 9:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Unlike the plain labels, the colour here is redMedium read from the
                        // theme, which also changes the final Text argument.
                        TextBuilder.Text(StringResources.stringResource(R.string.trash_delete_now, composer), null,
                                ((ThemeHolder) composer.consume(ThemeKeys.THEME)).colors.redMedium, 0L, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 10:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
                        // The warning text is resolved first and then handed to showWarning
                        // together with the composer.
                        ComposeModifiers.showWarning(
                                StringResources.stringResource(R.string.trim_selection_warning_message, composer),
                                composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 11:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // The label colour is the theme's accent colour; token is read but takes
                        // no part in the call.
                        String label = StringResources.stringResource(R.string.whats_new_skip, composer);
                        ThemeColors colors = ((ThemeHolder) composer.consume(ThemeKeys.THEME)).colors;
                        ThemeToken token = ThemeTokens.DEFAULT;
                        TextBuilder.Text(label, null, colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, composer, 0, 0, 262138);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 12:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Kinds 12, 13 and 14 are plain labels differing only in their string
                        // resource.
                        TextBuilder.Text(StringResources.stringResource(R.string.whats_new_tell_us, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 13:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        TextBuilder.Text(StringResources.stringResource(R.string.whats_new_start, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 14:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        TextBuilder.Text(StringResources.stringResource(R.string.whats_new_next, composer), null, 0L,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 15:
                {
                    final UiComposer composer = (UiComposer) p2;
                    final int changedBits = (Integer) p3;
                    if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16 ? true : skipFlag)) {
                        // Seven string resource ids in a fixed order, turned into a list through
                        // asListOrEmpty and iterated, so chips appear in exactly this order.
                        Iterator iterator = UiHelpers.asListOrEmpty(new Integer[]{R.string.menu_merge,
                                R.string.edit_split, R.string.edit_sheet_transitions,
                                R.string.whats_new_chip_intro_outro, R.string.edit_tab_audio, R.string.layer_text,
                                R.string.edit_tab_effects}).iterator();
                        // One chip per feature label
                        while (iterator.hasNext()) {
                            String label = StringResources.stringResource(((Number) iterator.next()).intValue(),
                                    composer);
                            LocalKey themeKey = ThemeKeys.THEME;
                            // The theme is consumed twice per chip, once for the label style and
                            // once for the border colour.
                            TextAppearance labelStyle = ((ThemeHolder) composer.consume(themeKey)).typography.label;
                            // Each chip wraps the empty modifier with the border colour and
                            // DpValue.ZERO, then pads it by 10 and 5 before the label is drawn.
                            TextBuilder.Text(label, PaddingModifiers.paddingSymmetric(ModifierStyles.withModifier(
                                    modifier, ((ThemeHolder) composer.consume(themeKey)).colors.border, DpValue.ZERO),
                                    10.0F, 5.0F), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle,
                                    composer, 0, 0, 131068);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case (byte) 16:
                {
                    final ImageFactory factory = (ImageFactory) p1;
                    final MeasurableItem measurable = (MeasurableItem) p2;
                    final LayoutConstraints constraints = (LayoutConstraints) p3;
                    // Measures with the incoming constraints unchanged; the result uses the
                    // child's width and 0 as the second size value, and the LayoutBlock keeps the
                    // placed child.
                    PlacedItem placed = measurable.measure(constraints.value);
                    return factory.createImageFromMap(placed.width, 0, emptyMap, new LayoutBlock(placed, (byte) 3));
                }
            case (byte) 17:
                {
                    final UiComposer composer = (UiComposer) p2;
                    // The lookup runs inside a group keyed 694243467, and the composer is passed
                    // both as receiver and argument.
                    return GroupStrings.stringInGroup(composer, 694243467, R.string.edit_muted, composer, false);
                }
            case (byte) 18:
                {
                    final float speed = (Float) p1;
                    final UiComposer composer = (UiComposer) p2;
                    // The format call sits between startReplaceGroup and endReplaceGroup(false)
                    // with a fixed key, and the two calls must stay paired on every path.
                    composer.startReplaceGroup(682906630);
                    String speedLabel = EditScreenKt.formatSpeedLabel(speed);
                    composer.endReplaceGroup(false);
                    return speedLabel;
                }
            case (byte) 19:
                {
                    final List list = (List) p1;
                    final UiComposer composer = (UiComposer) p2;
                    composer.startReplaceGroup(-1039483819);
                    String formatted = ListLabels.format(list, composer);
                    // A null from ListLabels.format becomes the empty string, so this kind never
                    // returns null.
                    String result = formatted == null ? "" : formatted;
                    composer.endReplaceGroup(false);
                    return result;
                }
            case (byte) 20:
                {
                    final int selectedId = (Integer) p1;
                    final UiComposer composer = (UiComposer) p2;
                    composer.startReplaceGroup(1883146001);
                    List effects = EditScreenKt.effects;
                    // Linear scan where the first element whose id equals selectedId wins, so
                    // duplicate ids resolve to the earliest entry.
                    Iterator iterator = effects.iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (((EffectItem) candidate).id == selectedId) {
                            found = candidate;
                            break;
                        }
                    }
                    EffectItem effect = (EffectItem) found;
                    // Falls back to the last effect when the id is unknown
                    String name = StringResources.stringResource(
                            (effect == null ? (EffectItem) ListHelpers.last(effects) : effect).nameRes, composer);
                    // The group is closed only after the name is resolved, so the string lookup
                    // belongs to this keyed group.
                    composer.endReplaceGroup(false);
                    return name;
                }
            case (byte) 21:
                {
                    final ImageFactory factory = (ImageFactory) p1;
                    final MeasurableItem measurable = (MeasurableItem) p2;
                    final LayoutConstraints constraints = (LayoutConstraints) p3;
                    // Copies the constraints with 48 converted to pixels by factory.toPx placed in
                    // one position, then measures the child with the copy.
                    PlacedItem placed = measurable.measure(LayoutConstraints.copyWith$default(constraints.value, 0, 0,
                            factory.toPx(48.0F), 0, 11));
                    // Both size values passed to createImageFromMap derive from placed.width, and
                    // measuredHeight is also handed to the SizeBlock.
                    int measuredHeight = measurable.roundToIntPx(placed.width);
                    return factory.createImageFromMap(placed.width, measuredHeight, emptyMap,
                            new SizeBlock(placed, measuredHeight, (byte) 2));
                }
            case (byte) 22:
                {
                    final ImageFactory factory = (ImageFactory) p1;
                    final MeasurableItem measurable = (MeasurableItem) p2;
                    final LayoutConstraints constraints = (LayoutConstraints) p3;
                    // padding is 16 converted to pixels, and shifting it left by one doubles it: a
                    // max height of 100 with padding 16 gives 132 in the copied constraints.
                    int padding = factory.toPx(16.0F);
                    long packed = constraints.value;
                    PlacedItem placed = measurable.measure(LayoutConstraints.copyWith$default(packed, 0,
                            LayoutConstraints.getMaxHeight(packed) + (padding << 1), 0, 0, 13));
                    // The first size value is the incoming max height, not the child's width, and
                    // the second is the child's measured height; the SizeBlock receives the
                    // padding.
                    return factory.createImageFromMap(LayoutConstraints.getMaxHeight(constraints.value), placed.height,
                            emptyMap, new SizeBlock(placed, padding, (byte) 3));
                }
            case (byte) 23:
                {
                    final ImageFactory factory = (ImageFactory) p1;
                    final MeasurableItem measurable = (MeasurableItem) p2;
                    final LayoutConstraints constraints = (LayoutConstraints) p3;
                    // The child is measured against fresh constraints running from 0 up to the
                    // incoming max width and max height.
                    PlacedItem placed = measurable.measure(ConstraintFactory.fixed(0,
                            LayoutConstraints.getMaxWidth(constraints.value), 0,
                            LayoutConstraints.getMaxHeight(constraints.value), 5));
                    // Size values are swapped compared with kind 16: a child measured 40 wide and
                    // 10 high yields 10 first and 40 second.
                    return factory.createImageFromMap(placed.height, placed.width, emptyMap,
                            new LayoutBlock(placed, (byte) 18));
                }
            default:
                {
                    final ShapePath path = (ShapePath) p1;
                    final SizeUtils size = (SizeUtils) p2;
                    // Triangle: top-left, top-right, bottom-center
                    path.moveTo(0.0F, 0.0F);
                    // packedSize holds two floats as raw bits; the upper 32 bits decode through
                    // Float.intBitsToFloat to the first dimension and the lower 32 bits to the
                    // second.
                    path.lineTo(Float.intBitsToFloat((int) (size.packedSize >> 32)), 0.0F);
                    long packedSize = size.packedSize;
                    // For a 20 by 10 size this draws from (0,0) to (20,0) and then to (10,10).
                    path.lineTo(Float.intBitsToFloat((int) (packedSize >> 32)) / 2.0F,
                            Float.intBitsToFloat((int) (packedSize & 0xffffffffL)));
                    // close adds the final edge back to the starting point, so the path is a
                    // closed triangle that can be filled.
                    path.close();
                    return unit;
                }
        }
    }
}
