/*
 * Builds a video editor's crop panel with a composer-driven UI toolkit, and builds the text that
 * sums up crop, straighten, rotation, mirror and flip edits. cropShapeSection is the panel entry:
 * it lists the allowed shapes through shapeOptions and shapeOption, then renders straightenSection
 * and backgroundSection, each of which lays out its row through labeledButton. cropPreview and
 * cropOverlay set up boxes whose remembered content lambdas draw the preview and handle gestures,
 * and hitTestCorner finds which crop corner a touch lands on. The string helpers read EditState
 * and pick resources by shape ordinal, background color value, rotation and clip count. Each
 * composable method opens a restart group, must close it on every path including early returns,
 * and stores a block on the returned scope so it can be rerun.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.torvino.VidTrim.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds only static members; the UI functions end with the composer and a changed bit set, except
 * labeledButton, which adds defaults after them, and cropPreview, which takes changed first and
 * active last.
 */
public abstract class CropComposablesKt {
    public static final long SCRIM_STRONG;
    public static final long SCRIM_FAINT;
    public static final long SCRIM_MEDIUM;
    public static final float ICON_SMALL;
    public static final float ICON_LARGE;
    public static final float ICON_MEDIUM;

    static {
        // Scrim colors are computed once at class load by applying an alpha to a packed base
        // color; SCRIM_STRONG and SCRIM_MEDIUM share one base and differ only in alpha, 0.58
        // against 0.6.
        SCRIM_STRONG = ColorValues.withAlpha(0.58F, -72057594037927936L);
        SCRIM_FAINT = ColorValues.withAlpha(0.35F, -4294967296L);
        SCRIM_MEDIUM = ColorValues.withAlpha(0.6F, -72057594037927936L);
        ICON_SMALL = 18.0F;
        ICON_LARGE = 40.0F;
        ICON_MEDIUM = 32.0F;
    }

    /**
     * Renders the shape row, then the straighten row, then the background row, in that order,
     * wiring shape selection to the model's setCropShape.
     */
    public static final void cropShapeSection(EditState state, EditorViewModel model, UiComposer composer, int changed) {
        composer.startRestartGroup(-843526848);
        int dirty;
        // The state parameter owns bits 1–3: when bits 1–2 (mask 6) are still zero the caller gave
        // no verdict, so the composer is asked, and bit 3 (mask 8) selects the instance
        // comparison; the result is 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The model slot works the same one slot up: mask 0x30 holds the caller's verdict, 0x40
        // selects the instance comparison, 32 means changed and 16 unchanged.
        int dirty1 = (changed & 0x30) == 0
                ? dirty | (((changed & 0x40) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 32 : 16)
                : dirty;
        // Mask 0x13 keeps bit 0 and the two unchanged marks, so the second argument is false only
        // when state reads 2, model reads 16 and bit 0 is clear. Example: state changed gives 4 |
        // 16 = 20, 20 & 0x13 = 16, not 18, so it is true.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x13) != 18)) {
            // Shapes are collected in ENTRIES order, which becomes the left-to-right tile order in
            // shapeOptions.
            ArrayList list = new ArrayList<>();
            EnumEntriesList entries = CropShape.ENTRIES;
            IndexedIterator iterator = new IndexedIterator(entries, (byte) 0);
            while (iterator.hasNext()) {
                Object item = iterator.next();
                CropShape shape = (CropShape) item;
                // The free shape is not offered when several clips are edited
                if (state.hasMultipleClips() && shape == CropShape.FREE) {
                    continue;
                }
                list.add(item);
            }
            CropShape current = state.cropShape;
            int modelBits = dirty1 & 0x70;
            // The remembered setter reference is rebuilt only when the model slot reads changed
            // (32), or when the 0x40 flag asks for an instance check and the instance differs;
            // otherwise the stored reference is reused, so shapeOptions' changedInstance test on
            // onSelect sees the same object.
            int invalid = modelBits != 32 && ((dirty1 & 0x40) == 0 || !composer.changedInstance(model)) ? 0 : 1;
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == ComposerSentinels.EMPTY) {
                MethodReference reference = new MethodReference(1, model, EditorViewModel.class, "setCropShape",
                        "setCropShape(Lcom/torvino/media/CropShape;)V", 0, (byte) 5);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            // Passing changed 0 leaves shapeOptions to compare all three of its arguments itself.
            shapeOptions(list, current, (ValueMapper) (ReferenceFunction) remembered, composer, 0);
            Set valueSet = EditorViewModel.VALUE_SET;
            // Forwards the state slot (dirty1 & 0xe) and model slot as already decided, so the
            // children skip their own comparisons, and sets 0x8 and 0x40 so any comparison they do
            // make uses changedInstance. Example: dirty1 = 20 gives 4 | 0x48 | 16 = 0x5C.
            int sectionChanged = dirty1 & 0xe | 0x48 | modelBits;
            straightenSection(state, model, composer, sectionChanged);
            backgroundSection(state, model, composer, sectionChanged);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached from both branches, so the restart group opened at the top is always closed; the
        // stored UpdateBlock keeps the caller's changed, not dirty1.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateBlock(state, model, changed, (byte) 1);
        }
    }

    /**
     * Lays out one full-width row 44 high: the label text, then the caller's content lambda,
     * spaced 12 apart and centered vertically. defaults bit 2 means enabled was not supplied and
     * becomes true; bit 4 means expandLabel was not supplied and becomes false. A disabled row is
     * faded and gets label semantics as a whole; an enabled row puts a remembered semantics block
     * on the text only.
     */
    public static final void labeledButton(String label, boolean enabled, boolean expandLabel, ContentLambda content,
            UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(951149566);
        int dirty = (composer.changed(label) ? 4 : 2) | changed;
        // A defaulted parameter's slot is filled with both of its bits, 0x30 or 0x180, without
        // asking the composer.
        int enabledDefault = defaults & 2;
        int dirty1;
        if (enabledDefault != 0) {
            dirty1 = dirty | 0x30;
        } else {
            dirty1 = dirty | (composer.changedBoolean(enabled) ? 32 : 16);
        }
        int expandDefault = defaults & 4;
        if (expandDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(expandLabel) ? 256 : 128;
        }
        // Mask 0x493 covers bit 0 and the unchanged marks 2, 16, 128 and 1024 of label, enabled,
        // expandLabel and content; the content slot is never computed here, so only the caller's
        // changed can fill it. Example: straightenSection passes 3072, which includes 0x400.
        if (composer.shouldExecute(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
            // Defaults are applied only in the executing branch. straightenSection passes false
            // and false with defaults 6, so here enabled becomes true and expandLabel stays false.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (expandDefault != 0) {
                expandLabel = false;
            }
            UiModifier rowModifier = SizeModifiers.height(SizeModifiers.FILL_WIDTH, 44.0F);
            EmptyMarker empty = ComposerSentinels.EMPTY;
            UiModifier base = ModifierCompanion.INSTANCE;
            UiModifier stateModifier;
            if (enabled) {
                composer.startReplaceGroup(1797828596);
                composer.end(false);
                stateModifier = base;
            } else {
                composer.startReplaceGroup(1797886628);
                // A disabled row is drawn faded
                UiModifier faded = AlphaModifier.alpha(base, 0.45F);
                // The label semantics lambda is rebuilt only when the label slot reads 4,
                // otherwise the remembered one is reused.
                int invalid = (dirty1 & 0xe) == 4 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (invalid != 0 || remembered == empty) {
                    remembered = new LabelLambda(label, (byte) 13);
                    composer.updateRememberedValue(remembered);
                }
                stateModifier = Semantics.withSemantics(faded, (ValueMapper) remembered);
                composer.end(false);
            }
            // The state modifier is chained after the sizing, so fading and semantics cover the
            // whole 44-high row.
            UiModifier modifier = rowModifier.then(stateModifier);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(
                    new SpacedArrangement(12.0F, true, new ArrangementLambda((byte) 7)), centerVertically, composer, 54);
            // The row node is given the measure policy, local map, compound key hash and
            // materialized modifier after it is created or reused; startReusableNode here is
            // matched by end(true) after the content.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materialize(composer, modifier);
            // Emit the row layout node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.COMPOSITE_KEY, composer, keyHashValue);
            NodeUpdates.applyCompositeKey(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, materialized);
            TypeStyle style = ((ThemeHolder) composer.consume(LocalTheme.CURRENT)).typography.labelStyle;
            // An expanded label may wrap to two lines and takes the leftover row width through
            // fillWeight; a compact label stays on one line at a fixed width.
            int maxLines = expandLabel ? 2 : 1;
            RowScopeHolder rowScope = RowScopeHolder.INSTANCE;
            UiModifier labelModifier;
            if (expandLabel) {
                composer.startReplaceGroup(-1213310676);
                composer.end(false);
                labelModifier = rowScope.fillWeight(base, true);
            } else {
                composer.startReplaceGroup(-1213309822);
                float fontScale = ((ScreenDensity) composer.consume(UiLocals.DENSITY)).fontScale();
                // The compact width grows with font scale but never shrinks below 112: fontScale
                // 1.3 gives 145.6, fontScale 0.85 gives 112.
                labelModifier = SizeModifiers.width(base, 112.0F * (fontScale < 1.0F ? 1.0F : fontScale) + 0.0F);
                composer.end(false);
            }
            // The enabled semantics block captures nothing, so it is remembered once and never
            // rebuilt; the replace group opened in either branch is closed right after the
            // if/else.
            if (enabled) {
                composer.startReplaceGroup(-1213306343);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new SemanticsBlock((byte) 29);
                    composer.updateRememberedValue(remembered);
                }
                base = Semantics.withSemantics(base, (ValueMapper) remembered);
            } else {
                composer.startReplaceGroup(-1213305430);
            }
            composer.end(false);
            // The text receives the label slot bits (dirty1 & 0xe) so it can reuse the label
            // comparison made above.
            TextComponents.text(label, labelModifier.then(base), 0L, 0L, null, null, 0L, null, null, 0L, 2, false,
                    maxLines, 0, style, composer, dirty1 & 0xe, 384, 110588);
            content.invoke(rowScope, composer, 54);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets enabled and expandLabel after defaults were applied, along
            // with the original defaults bits.
            scope.updateBlock = new LabeledButtonBlock(label, enabled, expandLabel, content, changed, defaults);
        }
    }

    /**
     * Draws one selectable shape tile: a 22-square canvas icon above an 11 sp medium one-line
     * label, in a centered column with a rounded background of radius 12. Selecting it runs a
     * remembered lambda built from onSelect and this shape; its semantics label is a longer
     * description than the visible text.
     */
    public static final void shapeOption(CropShape shape, boolean selected, ValueMapper onSelect, WeightModifier weight,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-1936655145);
        // All four slots are compared on every call and ORed onto changed; the shape is compared
        // by ordinal, so a different enum constant reads as changed.
        int dirty = changed | (composer.changedInt(shape.ordinal()) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changed(weight) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int shapeBits = dirty & 0xe;
            int ordinal = shape.ordinal();
            String description;
            int groupKey;
            int resId;
            // The spoken description follows the ordinal: 0 the full free-shape text, 1 original
            // size, 4 square, any other the ratio text with truncated ratio numbers, e.g.
            // ratioWidth 16.0 and ratioHeight 9.0 pass 16 and 9. Reordering CropShape constants
            // changes which text each shape gets.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 4) {
                        composer.startReplaceGroup(614332914);
                        description = LayoutUtils2.stringResource(R.string.edit_shape_by,
                                new Object[]{(int) shape.ratioWidth, (int) shape.ratioHeight}, composer);
                        composer.end(false);
                    } else {
                        groupKey = 614330995;
                        resId = R.string.edit_shape_square;
                        description = GroupHelpers.stringResourceInGroup(composer, groupKey, resId, composer, false);
                    }
                } else {
                    groupKey = 614328756;
                    resId = R.string.edit_size_original;
                    description = GroupHelpers.stringResourceInGroup(composer, groupKey, resId, composer, false);
                }
            } else {
                groupKey = 614326326;
                resId = R.string.edit_shape_free_full;
                description = GroupHelpers.stringResourceInGroup(composer, groupKey, resId, composer, false);
            }
            // Icon and label share contentColor, the scheme's selected or unselected color.
            long contentColor;
            if (selected) {
                composer.startReplaceGroup(-1404748931);
                SchemeColors scheme = ViewUtils.colorScheme(composer);
                TokenValue token = SelectionTokens.DEFAULT;
                contentColor = scheme.selectedColor;
            } else {
                composer.startReplaceGroup(-1404747712);
                contentColor = ViewUtils.colorScheme(composer).unselectedColor;
            }
            composer.end(false);
            // Minimum height 52 is applied on top of the weight modifier from shapeOptions, so the
            // tile keeps its share of row width and a minimum height.
            UiModifier sized = SizeModifiers.heightIn(weight, 52.0F, 0.0F, 2);
            RoleValue role = new RoleValue(3);
            // The selection lambda is rebuilt when onSelect reads changed (slot 0x380 equal to
            // 256) or the shape reads changed (shapeBits 4).
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | (shapeBits == 4 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (invalid != 0 || remembered == empty) {
                remembered = new SelectLambda(onSelect, shape, (byte) 25);
                composer.updateRememberedValue(remembered);
            }
            UiModifier selectable = Selectables.selectable(sized, selected, false, role, (Action2) remembered, 10);
            // The description lambda is rebuilt only when the description string differs from the
            // previous call.
            boolean labelChanged = composer.changed(description);
            Object labelRemembered = composer.rememberedValue();
            if (labelChanged || labelRemembered == empty) {
                labelRemembered = new LabelLambda(description, (byte) 16);
                composer.updateRememberedValue(labelRemembered);
            }
            UiModifier described = Semantics.semantics(selectable, true, (ValueMapper) labelRemembered);
            long background;
            boolean unchanged;
            // Unselected tiles pass 0L as the background color instead of a scheme color.
            if (selected) {
                composer.startReplaceGroup(-1404738457);
                background = ViewUtils.colorScheme(composer).selectedBackground;
                unchanged = false;
                composer.end(false);
            } else {
                unchanged = false;
                composer.startReplaceGroup(-1404737566);
                composer.end(false);
                background = 0L;
            }
            // Padding wraps the rounded background, so the spacing sits outside the fill.
            UiModifier padded = PaddingModifiers.padding(
                    Backgrounds.background(described, background, Shapes.rounded(12.0F)), 0.0F, 4.0F, 1);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.CENTER, centerHorizontally,
                    composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materialize(composer, padded);
            // Emit the column layout node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.COMPOSITE_KEY, composer, keyHashValue);
            NodeUpdates.applyCompositeKey(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, materialized);
            UiModifier iconModifier = SizeModifiers.size(ModifierCompanion.INSTANCE, 22.0F);
            // unchanged is false on both branches above, so the drawer is rebuilt exactly when the
            // shape slot reads changed or contentColor differs from the last call; selecting a
            // tile therefore redraws its icon in the new color.
            boolean iconInvalid = (shapeBits == 4 ? true : unchanged) | composer.changedLong(contentColor);
            Object drawRemembered = composer.rememberedValue();
            if (iconInvalid || drawRemembered == empty) {
                drawRemembered = new ShapeIconDrawer(shape, contentColor, (byte) 1);
                composer.updateRememberedValue(drawRemembered);
            }
            LayoutUtils2.canvas(iconModifier, (ValueMapper) drawRemembered, composer, 6);
            // The visible label comes from shapeLabel, which is shorter than the description and
            // gives the square ordinal the ratio text.
            TextComponents.text(shapeLabel(shape, composer), null, contentColor, TextUnits.sp(11), FontWeights.MEDIUM,
                    null, 0L, null, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241578);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShapeOptionBlock(shape, selected, onSelect, weight, changed, (byte) 2);
        }
    }

    /**
     * Lays out the tiles in one full-width row, at least 52 high, marked as a selectable group and
     * labelled with the crop-shape title. The tile whose shape is the same enum constant as
     * selected is marked selected; list order sets tile order, and an empty list yields an empty
     * row.
     */
    public static final void shapeOptions(List list, CropShape selected, ValueMapper onSelect, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-45112718);
        int dirty = changed | (composer.changed(list) ? 4 : 2) | (composer.changedInt(selected.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the unchanged marks of list, selected and onSelect (2, 16,
        // 128); the sum 146 means all three unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String title = LayoutUtils2.stringResource(R.string.edit_crop_shape, composer);
            UiModifier group = GroupModifiers.selectableGroup(
                    SizeModifiers.heightIn(SizeModifiers.FILL_WIDTH, 52.0F, 0.0F, 2));
            boolean titleChanged = composer.changed(title);
            Object remembered = composer.rememberedValue();
            if (titleChanged || remembered == ComposerSentinels.EMPTY) {
                remembered = new LabelLambda(title, (byte) 14);
                composer.updateRememberedValue(remembered);
            }
            UiModifier described = Semantics.semantics(group, false, (ValueMapper) remembered);
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.START, Alignments.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposedModifiers.materialize(composer, described);
            // Emit the row layout node
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy);
            NodeUpdates.set(NodeSetters.LOCAL_MAP, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.COMPOSITE_KEY, composer, keyHashValue);
            NodeUpdates.applyCompositeKey(composer);
            NodeUpdates.set(NodeSetters.MODIFIER, composer, materialized);
            composer.startReplaceGroup(-967425416);
            // Each tile gets its own WeightModifier(1.0F, true), identical for all tiles; only the
            // onSelect slot (dirty & 0x380) is forwarded, which sits at the same mask in
            // shapeOption, leaving shape and selected for shapeOption to compare.
            for (CropShape shape : (List<CropShape>) list) {
                shapeOption(shape, selected == shape, onSelect, new WeightModifier(1.0F, true), composer, dirty & 0x380);
            }
            // end(false) closes the replace group around the loop, end(true) closes the row node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ShapeOptionsBlock((byte) 11, changed, list, selected, onSelect);
        }
    }

    /**
     * Picks the crop rect and picture size, then fills the space with a centered box whose
     * remembered content gets the size, state, free-crop flag, rect, model, active flag and
     * action.
     */
    public static final void cropPreview(int changed, EditState state, EditorViewModel model, Action2 action,
            UiComposer composer, boolean active) {
        composer.startRestartGroup(-1162326352);
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed | (composer.changedInstance(model) ? 32 : 16)
                | (composer.changedBoolean(active) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024);
        RestartScope scope;
        CropPreviewBlock block;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            CropRect rect;
            // With several clips the rect comes from the selected clip and may be null; a single
            // clip with no crop falls back to the full frame 0,0–1,1, the scale cropDescription
            // relies on when it treats a width below 1 as cut sides.
            if (state.hasMultipleClips()) {
                rect = state.clipCropRect();
            } else {
                rect = state.cropRect;
                if (rect == null) {
                    rect = new CropRect(0.0F, 0.0F, 1.0F, 1.0F);
                }
            }
            // Early exits still call endRestartGroup and store a block, so the group stays
            // balanced and the scope can rerun later; the byte tag differs per exit point.
            if (rect == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    block = new CropPreviewBlock(state, model, active, action, changed, (byte) 0);
                    scope.updateBlock = block;
                    return;
                }
                return;
            }
            // Free cropping applies only to a single clip with the free shape, matching the filter
            // in cropShapeSection.
            boolean freeCrop = !state.hasMultipleClips() && state.cropShape == CropShape.FREE;
            SizePair size;
            // For several clips the size comes from the selected clip, and nothing is drawn
            // without a selected clip or its size; a single clip uses the video size passed
            // through rotatedSize with the rotation.
            if (state.hasMultipleClips()) {
                EditClip clip = state.selectedClip();
                if (clip == null || (size = state.clipSize(clip)) == null) {
                    scope = composer.endRestartGroup();
                    if (scope != null) {
                        block = new CropPreviewBlock(state, model, active, action, changed, (byte) 1);
                        scope.updateBlock = block;
                        return;
                    }
                    return;
                }
            } else {
                size = SizeUtils.rotatedSize(state.videoWidth, state.videoHeight, state.rotation);
            }
            // SizePair holds boxed numbers, read here as ints.
            int width = ((Number) size.first).intValue();
            int height = ((Number) size.second).intValue();
            StateValue stateValue = androidx.compose.runtime.e.i(state, composer);
            BoxLayouts.constrainedBox(SizeModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F), Alignments.CENTER,
                    ComposableLambdas.rememberLambda(1469049478,
                            new CropPreviewContent(width, height, state, freeCrop, rect, stateValue, model, active, action),
                            composer),
                    composer, 3126, 4);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new CropPreviewBlock(state, model, active, action, changed, (byte) 2);
        scope.updateBlock = block;
    }

    /**
     * Fills the modifier's area with a box whose remembered content draws the crop rect in the
     * theme's primary color and handles gestures. onGestureStart, onDrag and onTransform reach the
     * content as StateValue wrappers; onDrag and onChange are also passed as they are.
     */
    public static final void cropOverlay(UiModifier modifier, CropRect rect, boolean freeform, String label,
            String valueLabel, Action2 onGestureStart, BiCallback onDrag, TriCallback onTransform, ValueMapper onChange,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-2076320799);
        // Nine parameters fill nine three-bit slots; slot i adds 4 shifted left by 3·i when
        // changed and 2 shifted by 3·i when not, from 4/2 for modifier up to 67108864/33554432 for
        // onChange.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(rect) ? 32 : 16)
                | (composer.changedBoolean(freeform) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024)
                | (composer.changed(valueLabel) ? 16384 : 8192)
                | (composer.changedInstance(onGestureStart) ? 131072 : 65536)
                | (composer.changedInstance(onDrag) ? 1048576 : 524288)
                | (composer.changedInstance(onTransform) ? 8388608 : 4194304)
                | (composer.changedInstance(onChange) ? 67108864 : 33554432);
        // 0x2492493 keeps bit 0 and the nine unchanged marks, whose sum is 38347922, so the second
        // argument is false only when every slot reads unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            long overlayColor = ((ThemeHolder) composer.consume(LocalTheme.CURRENT)).colors.primary;
            StateValue startState = androidx.compose.runtime.e.i(onGestureStart, composer);
            StateValue dragState = androidx.compose.runtime.e.i(onDrag, composer);
            StateValue transformState = androidx.compose.runtime.e.i(onTransform, composer);
            BoxLayouts.constrainedBox(modifier, null,
                    ComposableLambdas.rememberLambda(-59541941, new CropOverlayContent(startState, transformState,
                            dragState, rect, freeform, overlayColor, valueLabel, onDrag, onChange, label), composer),
                    composer, dirty & 0xe | 0xc00, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CropOverlayBlock(modifier, rect, freeform, label, valueLabel, onGestureStart, onDrag,
                    onTransform, onChange, changed);
        }
    }

    /**
     * Adds the fit-whole-video row, enabled only when a ratio is known: the custom ratio when
     * present, else the crop shape's ratio. Its content gets three background options, blur with a
     * preview bitmap, black and white, plus the effective fitWhole flag, which stays false without
     * a ratio even when state.fitWhole is set.
     */
    public static final void backgroundSection(EditState state, EditorViewModel model, UiComposer composer, int changed) {
        composer.startRestartGroup(-1407528497);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String title = LayoutUtils2.stringResource(R.string.edit_fit_whole_video, composer);
            Float customRatio = state.customRatio();
            boolean hasRatio;
            if ((customRatio == null ? state.cropShape.ratio() : customRatio) != null) {
                hasRatio = true;
            } else {
                hasRatio = false;
            }
            Bitmap preview = ColourPickerUi.rememberPreviewBitmap(state, composer, 8 | dirty & 0xe);
            String backgroundTitle = LayoutUtils2.stringResource(R.string.edit_background, composer);
            boolean fitWhole = hasRatio && state.fitWhole;
            // These color values are the ones the description helpers test: 0 pairs with blur,
            // -16777216 with black and -1 with white; any other backgroundColor takes the generic
            // color strings there.
            List options = Lists.listOf(new BackgroundOption[]{
                    new BackgroundOption(0, LayoutUtils2.stringResource(R.string.edit_background_blur, composer),
                            ComposableLambdas.rememberLambda(-83842967, new SwitchLambda(preview, (byte) 15), composer)),
                    new BackgroundOption(-16777216, LayoutUtils2.stringResource(R.string.edit_background_black, composer),
                            ColorBlocks.BLACK_BLOCK),
                    new BackgroundOption(-1, LayoutUtils2.stringResource(R.string.edit_background_white, composer),
                            ColorBlocks.WHITE_BLOCK)});
            // expandLabel is true, so the title may use two lines and the row's free width;
            // changed 3456 fills the content and expandLabel slots from this side, and defaults 0
            // keeps hasRatio and true as given.
            labeledButton(title, hasRatio, true, ComposableLambdas.rememberLambda(-1357106429,
                    new BackgroundContent(state, hasRatio, model, title, backgroundTitle, preview, options, fitWhole),
                    composer), composer, 3456, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateBlock(state, model, changed, (byte) 2);
        }
    }

    /**
     * Adds the straighten row, giving its content the title, the formatted angle, a reset label,
     * theme outline and primary colors, and a remembered angle-change lambda built from haptics,
     * the model and the angle state.
     */
    public static final void straightenSection(EditState state, EditorViewModel model, UiComposer composer, int changed) {
        composer.startRestartGroup(-1121603843);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(model) : composer.changedInstance(model)) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String title = LayoutUtils2.stringResource(R.string.edit_straighten, composer);
            String angle = formatStraighten(state.straightenAngle(), composer);
            String resetLabel = LayoutUtils2.stringResource(R.string.edit_reset, composer);
            Haptics haptics = (Haptics) composer.consume(UiLocals.HAPTICS);
            StateValue angleState = androidx.compose.runtime.e.i(state.straightenAngle(), composer);
            CompositionLocalKey themeKey = LocalTheme.CURRENT;
            long primary = ((ThemeHolder) composer.consume(themeKey)).colors.primary;
            long outline = ((ThemeHolder) composer.consume(themeKey)).colors.outline;
            // The change lambda is rebuilt when the angle state object, the haptics instance or
            // the model differs (model slot 32, or the 0x40 flag with a changed instance).
            boolean invalid = composer.changed(angleState) | composer.changedInstance(haptics)
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(model));
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerSentinels.EMPTY) {
                remembered = new StraightenChangeLambda(haptics, model, angleState, (byte) 9);
                composer.updateRememberedValue(remembered);
            }
            ValueMapper onAngleChange = (ValueMapper) remembered;
            // The false, false arguments are overridden by defaults 6 (bits 2 and 4):
            // labeledButton uses enabled true and expandLabel false, so this row is never faded.
            labeledButton(title, false, false, ComposableLambdas.rememberLambda(-222147767,
                    new StraightenContent(onAngleChange, title, angle, angleState, resetLabel, state, outline, primary),
                    composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new UpdateBlock(state, model, changed, (byte) 3);
        }
    }

    /**
     * Builds per-clip edit lines in fixed order, rotation, moved crop window, mirrored, flipped,
     * straightened, each present only when its edit is, and capitalizes the first surviving line
     * for the first configured locale, or Locale.ROOT without one.
     */
    public static final ArrayList buildSummaryLines(EditClip clip, boolean ignoreOffset, UiComposer composer) {
        float straighten = clip.straighten;
        int rotation = clip.rotation;
        Locale locale = LocaleLists.wrap(((Configuration) composer.consume(AndroidLocals.CONFIGURATION)).getLocales())
                .get(0);
        if (locale == null) {
            locale = Locale.ROOT;
        }
        List entries = EditPanelKt.ENTRIES;
        // 90 maps to the right text, 180 to upside down, any other value to the left text; 0 is
        // dropped at the next step, so 270 and any unexpected angle both read as left.
        String rotationText = LayoutUtils2.stringResource(rotation != 90
                ? rotation != 180 ? R.string.edit_summary_rotation_left : R.string.edit_rotation_upside_down
                : R.string.edit_summary_rotation_right, composer);
        String rotationLine = rotation == 0 ? null : rotationText;
        String movedText = LayoutUtils2.stringResource(R.string.edit_crop_window_moved, composer);
        // The moved line needs a crop offset and is suppressed when ignoreOffset is set.
        String movedLine = clip.cropOffset == null || ignoreOffset ? null : movedText;
        String mirroredText = LayoutUtils2.stringResource(R.string.edit_crop_mirrored, composer);
        String mirroredLine = !clip.mirrored ? null : mirroredText;
        String flippedText = LayoutUtils2.stringResource(R.string.edit_crop_flipped, composer);
        String flippedLine = !clip.flipped ? null : flippedText;
        String straightenText = LayoutUtils2.stringResource(R.string.edit_crop_straightened,
                new Object[]{formatStraighten(straighten, composer)}, composer);
        // Straighten is tested for exactly 0.0, so any nonzero angle adds a line; filterNotNull
        // keeps the array order.
        ArrayList lines = ArrayUtils.filterNotNull(new String[]{rotationLine, movedLine, mirroredLine, flippedLine,
                straighten == 0.0F ? null : straightenText});
        ArrayList result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(lines, 10));
        int size = lines.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object item = lines.get(position);
            position++;
            int next = index + 1;
            // index turns negative only after int overflow, which throws rather than continuing.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            // Only the first line starts with a capital letter
            if (index == 0 && line.length() > 0) {
                char first = line.charAt(0);
                line = ViewUtils.capitalizeChar(first, locale) + line.substring(1);
            }
            result.add(line);
            index = next;
        }
        return result;
    }

    /**
     * Returns the corner whose x and y are each strictly within tolerance of a rect edge, or null
     * for points near one edge or none. Checks run top-left, top-right, bottom-left, bottom-right,
     * so when a point is near both sides the left or top corner wins. Example: left 0.2, right
     * 0.8, top 0.1, bottom 0.9, tolerances 0.05: (0.22, 0.88) is BOTTOM_LEFT; (0.5, 0.12) is near
     * top only and gives null.
     */
    public static final Corner hitTestCorner(float x, float y, CropRect rect, float toleranceX, float toleranceY) {
        boolean nearLeft = Math.abs(x - rect.left) < toleranceX;
        boolean nearRight = Math.abs(x - rect.right) < toleranceX;
        boolean nearTop = Math.abs(y - rect.top) < toleranceY;
        boolean nearBottom = Math.abs(y - rect.bottom) < toleranceY;
        if (nearLeft && nearTop) {
            return Corner.TOP_LEFT;
        }
        if (nearRight && nearTop) {
            return Corner.TOP_RIGHT;
        }
        if (nearLeft && nearBottom) {
            return Corner.BOTTOM_LEFT;
        }
        if (nearRight && nearBottom) {
            return Corner.BOTTOM_RIGHT;
        }
        return null;
    }

    /**
     * Short visible label: ordinal 0 gives the free text, 1 the original-size text, and every
     * other ordinal, square included, the ratio text with ratioWidth and ratioHeight truncated to
     * int.
     */
    public static final String shapeLabel(CropShape shape, UiComposer composer) {
        int ordinal = shape.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                composer.startReplaceGroup(602115826);
                String label = LayoutUtils2.stringResource(R.string.edit_shape_ratio,
                        new Object[]{(int) shape.ratioWidth, (int) shape.ratioHeight}, composer);
                composer.end(false);
                return label;
            }
            return GroupHelpers.stringResourceInGroup(composer, 602113873, R.string.edit_size_original, composer, false);
        }
        return GroupHelpers.stringResourceInGroup(composer, 602111598, R.string.edit_shape_free, composer, false);
    }

    /**
     * Describes the crop, or returns null when there is nothing to say. With several clips it
     * starts from cropForAllLabel and adds the background when fitWhole is set, or the cut sides
     * from the clip's crop rect; with one clip it needs an output size and a crop rect, then adds
     * the background when a fit frame exists, the picture size for the free shape, or the cut
     * sides for other shapes.
     */
    public static final String cropDescription(EditState state, UiComposer composer) {
        int backgroundColor = state.backgroundColor;
        CropShape shape = state.cropShape;
        composer.startReplaceGroup(170214417);
        boolean multiple = state.hasMultipleClips();
        // The generic color string is the default and remains for any background color other than
        // -16777216 (black), -1 (white) and 0 (blurred).
        int backgroundRes = R.string.edit_crop_whole_color;
        String description = null;
        if (multiple) {
            composer.startReplaceGroup(-1498610442);
            composer.startReplaceGroup(-1522100565);
            String forAll = cropForAllLabel(state, composer);
            // A null label from cropForAllLabel makes the multi-clip result null; the three groups
            // opened above are still closed below.
            if (forAll != null) {
                if (state.fitWhole) {
                    composer.startReplaceGroup(1366899411);
                    String background = LayoutUtils2.stringResource(backgroundColor != -16777216
                            ? backgroundColor != -1 ? backgroundColor != 0 ? R.string.edit_crop_whole_color
                            : R.string.edit_crop_whole_blurred : R.string.edit_crop_whole_white
                            : R.string.edit_crop_whole_black, composer);
                    description = new StringBuilder(forAll).append(" \u00b7 ").append(background).toString();
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1366964759);
                    composer.end(false);
                    CropRect rect = state.clipCropRect();
                    if (rect != null) {
                        // Width is tested before height, so a rect cut on both axes mentions only
                        // the sides, and a rect of full width and height yields the label alone.
                        // Example: width 0.8 and height 0.6 give label · sides.
                        if (rect.width() < 1.0F) {
                            composer.startReplaceGroup(1845214787);
                            String sides = LayoutUtils2.stringResource(R.string.edit_crop_sides, composer);
                            description = new StringBuilder(forAll).append(" \u00b7 ").append(sides).toString();
                            composer.end(false);
                        } else if (!(rect.height() < 1.0F)) {
                            composer.startReplaceGroup(1845220016);
                            composer.end(false);
                            description = forAll;
                        } else {
                            composer.startReplaceGroup(1845217576);
                            String topBottom = LayoutUtils2.stringResource(R.string.edit_crop_top_bottom, composer);
                            description = new StringBuilder(forAll).append(" \u00b7 ").append(topBottom).toString();
                            composer.end(false);
                        }
                    } else {
                        composer.startReplaceGroup(1845213616);
                        composer.end(false);
                        description = forAll;
                    }
                }
            }
            composer.end(false);
            composer.end(false);
            composer.end(false);
            return description;
        }
        // Single clip: returns null when outputSize or cropRect is null, after closing the outer
        // group.
        composer.startReplaceGroup(-1498584495);
        composer.end(false);
        SizePair size = state.outputSize();
        if (size != null) {
            int width = ((Number) size.first).intValue();
            int height = ((Number) size.second).intValue();
            CropRect rect = state.cropRect;
            if (rect != null) {
                String text;
                if (state.fitFrame() != null) {
                    composer.startReplaceGroup(-1498442701);
                    String shapeText = shapeLabel(shape, composer);
                    if (backgroundColor != -16777216) {
                        if (backgroundColor != -1) {
                            if (backgroundColor == 0) {
                                backgroundRes = R.string.edit_crop_whole_blurred;
                            }
                        } else {
                            backgroundRes = R.string.edit_crop_whole_white;
                        }
                    } else {
                        backgroundRes = R.string.edit_crop_whole_black;
                    }
                    text = shapeText + " \u00b7 " + LayoutUtils2.stringResource(backgroundRes, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1498352367);
                    composer.end(false);
                    if (shape == CropShape.FREE) {
                        composer.startReplaceGroup(-1498304999);
                        // Free shape: the full free-shape text joined to the output size, width
                        // and height passed as the two arguments.
                        text = LayoutUtils2.stringResource(R.string.edit_shape_free_full, composer) + " \u00b7 "
                                + LayoutUtils2.stringResource(R.string.edit_size_picture, new Object[]{width, height},
                                        composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1498189679);
                        composer.end(false);
                        text = shapeLabel(shape, composer);
                        if (rect.width() < 1.0F) {
                            composer.startReplaceGroup(367316361);
                            text = text + " \u00b7 " + LayoutUtils2.stringResource(R.string.edit_crop_sides, composer);
                            composer.end(false);
                        } else if (rect.height() < 1.0F) {
                            composer.startReplaceGroup(367319086);
                            text = text + " \u00b7 " + LayoutUtils2.stringResource(R.string.edit_crop_top_bottom, composer);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(367321526);
                            composer.end(false);
                        }
                    }
                }
                composer.end(false);
                return text;
            }
        }
        composer.end(false);
        return null;
    }

    /**
     * Joins the crop description, straighten angle, rotation, mirrored and flipped texts with " ·
     * " in that order, skipping missing parts, and capitalizes the first character. With several
     * clips rotation, mirror and flip come from the selected clip and count as off without one;
     * crop and angle come from state either way. When every part is missing the rotation-none text
     * is returned alone.
     */
    public static final String summaryText(EditState state, UiComposer composer) {
        composer.startReplaceGroup(257035605);
        String cropText = cropDescription(state, composer);
        // The straighten text is always looked up, then dropped when the angle is exactly 0.
        String straightenText = LayoutUtils2.stringResource(R.string.edit_crop_straightened,
                new Object[]{formatStraighten(state.straightenAngle(), composer)}, composer);
        float angle = state.straightenAngle();
        if (angle == 0.0F) {
            straightenText = null;
        }
        composer.startReplaceGroup(1877877545);
        int rotation;
        if (state.hasMultipleClips()) {
            EditClip clip = state.selectedClip();
            if (clip != null) {
                rotation = clip.rotation;
            } else {
                rotation = 0;
            }
        } else {
            rotation = state.rotation;
        }
        String rotationText;
        // A zero rotation closes this group at once; nonzero values close an inner group and then
        // this one below.
        if (rotation == 0) {
            composer.end(false);
            rotationText = null;
        } else {
            if (!state.hasMultipleClips()) {
                composer.startReplaceGroup(1901111562);
                List entries = EditPanelKt.ENTRIES;
                // Single clip: 90 right, 180 upside down, 270 left; any other nonzero value gets
                // the rotation-none text.
                rotationText = LayoutUtils2.stringResource(rotation != 90
                        ? rotation != 180 ? rotation != 270 ? R.string.edit_rotation_none : R.string.edit_rotation_left
                        : R.string.edit_rotation_upside_down : R.string.edit_rotation_right, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1901156729);
                composer.end(false);
                // Several clips: 90 turned right, 180 upside down, any other nonzero value turned
                // left, with the clip's number as argument, or the selected index plus one when
                // selectedClip returns null.
                int resId = rotation != 90 ? rotation != 180 ? R.string.edit_clip_turned_left
                        : R.string.edit_clip_upside_down : R.string.edit_clip_turned_right;
                EditClip clip = state.selectedClip();
                rotationText = LayoutUtils2.stringResource(resId,
                        new Object[]{clip != null ? state.clipNumber(clip) : state.selectedClipIndex() + 1}, composer);
            }
            composer.end(false);
        }
        String mirroredText = LayoutUtils2.stringResource(R.string.edit_crop_mirrored, composer);
        boolean mirrored;
        if (state.hasMultipleClips()) {
            EditClip clip = state.selectedClip();
            mirrored = clip != null && clip.mirrored;
        } else {
            mirrored = state.mirrored;
        }
        if (!mirrored) {
            mirroredText = null;
        }
        String flippedText = LayoutUtils2.stringResource(R.string.edit_crop_flipped, composer);
        boolean flipped;
        if (state.hasMultipleClips()) {
            EditClip clip = state.selectedClip();
            flipped = clip != null && clip.flipped;
        } else {
            flipped = state.flipped;
        }
        ArrayList list = ArrayUtils.filterNotNull(
                new String[]{cropText, straightenText, rotationText, mirroredText, flipped ? flippedText : null});
        // Example: one clip turned 90, mirrored, no crop text and angle 0 leaves the rotation and
        // mirrored texts, joined as "A · B" with A's first letter capitalized.
        if (list.isEmpty()) {
            composer.startReplaceGroup(-578490876);
            List entries = EditPanelKt.ENTRIES;
            String none = LayoutUtils2.stringResource(R.string.edit_rotation_none, composer);
            composer.end(false);
            composer.end(false);
            return none;
        }
        composer.startReplaceGroup(-578451475);
        composer.end(false);
        Locale locale = LocaleLists.wrap(((Configuration) composer.consume(AndroidLocals.CONFIGURATION)).getLocales())
                .get(0);
        if (locale == null) {
            locale = Locale.ROOT;
        }
        String summary = ArrayUtils2.joinToString(list, " \u00b7 ", null, null, null, 62);
        if (summary.length() > 0) {
            char first = summary.charAt(0);
            summary = ViewUtils.capitalizeChar(first, locale) + summary.substring(1);
        }
        composer.end(false);
        return summary;
    }

    /**
     * Sheet text for how the picture fits, or null without an output size. Several clips with
     * fitWhole, or any state with a fit frame, pick a fit string by background color with the
     * shape text as argument; for several clips the free shape shows the picture size instead of
     * its label. Otherwise the free shape gives the free text with the picture size and other
     * shapes the fill text with their label.
     */
    public static final String fitDescription(EditState state, UiComposer composer) {
        int backgroundColor = state.backgroundColor;
        CropShape shape = state.cropShape;
        composer.startReplaceGroup(1055565145);
        SizePair size = state.outputSize();
        if (size == null) {
            composer.end(false);
            return null;
        }
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        boolean multiple = state.hasMultipleClips();
        // Black is the default fit string, kept when backgroundColor is -16777216; -1 picks white,
        // 0 blurred, any other value the color string.
        int fitRes = R.string.edit_sheet_crop_fit_black;
        CropShape free = CropShape.FREE;
        if (multiple && state.fitWhole) {
            composer.startReplaceGroup(-1409158590);
            String shapeText;
            if (shape == free) {
                composer.startReplaceGroup(785829042);
                shapeText = LayoutUtils2.stringResource(R.string.edit_size_picture, new Object[]{width, height}, composer);
            } else {
                composer.startReplaceGroup(785831032);
                shapeText = shapeLabel(shape, composer);
            }
            composer.end(false);
            if (backgroundColor != -16777216) {
                if (backgroundColor != -1) {
                    if (backgroundColor != 0) {
                        fitRes = R.string.edit_sheet_crop_fit_color;
                    } else {
                        fitRes = R.string.edit_sheet_crop_fit_blurred;
                    }
                } else {
                    fitRes = R.string.edit_sheet_crop_fit_white;
                }
            }
            String text = LayoutUtils2.stringResource(fitRes, new Object[]{shapeText}, composer);
            composer.end(false);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(-1408936599);
        composer.end(false);
        // Multi-clip state without fitWhole reaches this point too and is treated like a single
        // clip.
        if (state.fitFrame() != null) {
            composer.startReplaceGroup(-1408901166);
            if (backgroundColor != -16777216) {
                if (backgroundColor != -1) {
                    if (backgroundColor != 0) {
                        fitRes = R.string.edit_sheet_crop_fit_color;
                    } else {
                        fitRes = R.string.edit_sheet_crop_fit_blurred;
                    }
                } else {
                    fitRes = R.string.edit_sheet_crop_fit_white;
                }
            }
            String text = LayoutUtils2.stringResource(fitRes, new Object[]{shapeLabel(shape, composer)}, composer);
            composer.end(false);
            composer.end(false);
            return text;
        }
        composer.startReplaceGroup(-1408817559);
        composer.end(false);
        String text;
        if (shape == free) {
            composer.startReplaceGroup(-1408763247);
            text = LayoutUtils2.stringResource(R.string.edit_sheet_crop_free, new Object[]{
                    LayoutUtils2.stringResource(R.string.edit_size_picture, new Object[]{width, height}, composer)},
                    composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1408639061);
            text = LayoutUtils2.stringResource(R.string.edit_sheet_crop_fill, new Object[]{shapeLabel(shape, composer)},
                    composer);
            composer.end(false);
        }
        composer.end(false);
        return text;
    }

    /**
     * Text for a crop applied to all clips, or null. The free shape uses the output picture size
     * and is null without one; other shapes use their label only when state reports a custom
     * ratio, otherwise null.
     */
    public static final String cropForAllLabel(EditState state, UiComposer composer) {
        CropShape shape = state.cropShape;
        String shapeText;
        if (shape == CropShape.FREE) {
            composer.startReplaceGroup(-1633617640);
            SizePair size = state.outputSize();
            if (size == null) {
                composer.startReplaceGroup(-1633617641);
                composer.end(false);
                shapeText = null;
            } else {
                composer.startReplaceGroup(-1633617640);
                Object[] args = new Object[2];
                int width = ((Number) size.first).intValue();
                int height = ((Number) size.second).intValue();
                args[0] = width;
                args[1] = height;
                shapeText = LayoutUtils2.stringResource(R.string.edit_size_picture, args, composer);
                composer.end(false);
            }
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1633518223);
            shapeText = shapeLabel(shape, composer);
            if (state.customRatio() == null) {
                shapeText = null;
            }
            composer.end(false);
        }
        if (shapeText == null) {
            composer.startReplaceGroup(-1633410251);
            composer.end(false);
            return null;
        }
        composer.startReplaceGroup(-1633410250);
        String text = LayoutUtils2.stringResource(R.string.edit_crop_for_all, new Object[]{shapeText}, composer);
        composer.end(false);
        return text;
    }

    public static final String formatStraighten(float angle, UiComposer composer) {
        // Sign comes from angle and digits from abs: -2.0 gives U+2212 then "2", 1.5 gives "1.5"
        // with the locale's decimal separator, and -0.0 fails angle < 0 so it has no minus. %.1f
        // rounds, so 2.96 prints as "3.0" even though it is not whole.
        float abs = Math.abs(angle);
        Locale locale = LocaleLists.wrap(((Configuration) composer.consume(AndroidLocals.CONFIGURATION)).getLocales())
                .get(0);
        if (locale == null) {
            locale = Locale.ROOT;
        }
        // Whole degrees are shown without a fraction; negative angles use a real minus sign
        return LayoutUtils2.stringResource(R.string.edit_straighten_degrees,
                new Object[]{(angle < 0.0F ? "\u2212" : "")
                .concat(abs % 1.0F == 0.0F
                ? String.format(locale, "%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) abs)}, 1))
                : String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(abs)}, 1)))}, composer);
    }
}
