/*
 * Builds the Compose UI pieces of a video edit screen: faded edge borders, clip thumbnails, the
 * effect settings button, the tool surface, the per-tool parameter panel and the tool list rows.
 * Every composable follows one pattern: open a restart group, fold each parameter's changed state
 * into a dirty bitmask, run the body only when something changed, and finally store a block
 * holding the same arguments so the function can rerun on its own. Parameters each own a 3-bit
 * slot in that mask, so values passed to child composables are shifted to the slot the callee
 * expects. Panels read the shared EditState and EditorViewModel; callbacks that write back to the
 * view model are remembered so they survive recomposition.
 */
package unnamed;
import android.graphics.Bitmap;
import com.torvino.VidTrim.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditScreenKt {
    /**
     * Searched by id in showEditTool to find the effect whose controls are shown in the fallback
     * branch.
     */
    public static final List effects;
    public static final List optionItems;
    public static final float cornerRadius;
    public static final TabEntry defaultTab;
    /**
     * Slider step for the photo duration row, used when a photo has no overlay clip.
     */
    public static final SliderStep photoDurationStep;
    public static final float textSize;
    public static final float iconSize;
    public static final float paddingLarge;
    public static final float buttonSpacing;
    public static final float paddingSmall;
    public static final float marginEnd;
    public static final float defaultSpacing;
    public static final List menuItems;
    public static final float edgeMargin;
    public static final float cornerRadiusSmall;

    /**
     * Paints a horizontal gradient strip borderWidth wide along the left edge, or along the right
     * edge when atEnd is set, fading between color and the zero color value. The gradient runs
     * from the strip's inner side to its outer side, so with atEnd color sits at the outer right
     * edge and without it color sits at x = 0. Example: a 300-wide canvas with borderWidth 16 and
     * atEnd gives startX 284, a gradient from x 284 to 300 and a rect of 16 by the full canvas
     * height.
     */
    public static final void drawGradientBorder(
            DrawScope drawScope,
            float borderWidth,
            long color,
            boolean atEnd
    ) {
        DrawScope2 area = drawScope.canvas;
        List list;
        float startX;
        if (atEnd) {
            // The high 32 bits of the packed size hold the width, so this takes the width as a
            // float and steps back by one border width.
            startX = Float.intBitsToFloat(
                    (int) (area.size() >> 32)
            ) - borderWidth;
            list = UiHelpers.asListOrEmpty(
                    new ContentColorHolder[]{
                            new ContentColorHolder(0L),
                            new ContentColorHolder(color)
                    }
            );
        } else {
            list = UiHelpers.asListOrEmpty(
                    new ContentColorHolder[]{
                            new ContentColorHolder(color),
                            new ContentColorHolder(0L)
                    }
            );
            startX = 0.0f;
        }

        // Offsets and sizes are packed: x in the high 32 bits, y in the low 32 bits.
        long offset = (long) Float.floatToRawIntBits(startX) << 32;
        // The gradient end point shares y = 0 with the start, which makes the brush purely
        // horizontal.
        long endLength = (long) Float.floatToRawIntBits(startX + borderWidth) << 32;
        GradientBrush sweepGradient = new GradientBrush(list, null, offset, endLength);
        long offset2 = (long) Float.floatToRawIntBits(startX) << 32;
        // Packs the rect size with borderWidth as the width in the high half and the full canvas
        // height, taken from the low half of the size, in the low half.
        long size = (long) Float.floatToRawIntBits(Float.intBitsToFloat(
                (int) (area.size() & 0xFFFFFFFFL))) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(borderWidth) << 32;
        DrawScope2.drawBrushRect(drawScope, sweepGradient, offset2, size, 0.0f, null, 120);
    }

    /**
     * Shows a 44 by 34 thumbnail framed by a 2-wide rounded border. The border uses the theme
     * accent color when selected and color value 0L otherwise. Inside a 2 padding, the bitmap is
     * drawn clipped to a smaller rounded shape; with a null bitmap a placeholder-colored box fills
     * the same clipped area instead.
     */
    public static final void showThumbnail(
            Bitmap bitmap,
            boolean selected,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(287858092);
        // Slot bits: 4 or 2 mark bitmap changed or unchanged, and 32 or 16 do the same for
        // selected.
        int dirty = changed | (composer.changedInstance(bitmap) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16);
        // Masking with 19 and comparing to 18 keeps the body from running only when both slots
        // report unchanged and bit 0 is clear; otherwise it runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier sized = ModifierBuilder.size(companion, 44.0F, 34.0F);
            long color;
            if (selected) {
                composer.startReplaceGroup(1753724755);
                color = ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.accentColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1753725367);
                composer.endGroup(false);
                color = 0L;
            }
            Modifier bordered = PaddingModifiers.padding(
                    BackgroundModifiers.border(sized, 2.0F, color, SizeBuilder.roundedShape(10.0F)),
                    2.0F
            );
            LayoutPolicy policy = BoxFactory.boxMeasurePolicy(Alignment2.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Applier localMap = composer.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, bordered);
            NodeFactory.companion.getClass();
            // Either creates a new box node on first composition or reuses the existing one. The
            // setters below then push the measure policy, locals, key hash and modifier into it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(CompatHelper.setMeasurePolicy, composer, policy);
            ComposeNodeSetter.set(CompatHelper.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodeSetter.set(CompatHelper.setKeyHash, composer, keyHashValue);
            ComposeNodeSetter.applyKeyHash(composer);
            ComposeNodeSetter.set(CompatHelper.setModifier, composer, materialized);
            Modifier clipped = ClipModifiers.clip(ModifierBuilder.fillMaxSize(companion, 1.0F), SizeBuilder.roundedShape(8.0F));
            if (bitmap != null) {
                composer.startReplaceGroup(-1048840221);
                ImageLoader.image(new Image2(bitmap), clipped, Alignment.imageScale, composer, 24624, 232);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1048713369);
                BoxFactory.box(GlUtil.background(clipped, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.placeholderColor, UiHelpers.rectangleShape), composer, 0);
                composer.endGroup(false);
            }
            // Closes the reusable box node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Gives the runtime a block with the same arguments so this thumbnail can recompose
            // alone.
            scope.block = new ThumbnailBlock(bitmap, selected, changed, (byte) 5);
        }
    }

    /**
     * Shows the effect settings button, hidden when enabled is false or when the active effect
     * profile evaluates to exactly 0 at the view model's current effect level. With no effect
     * profile, atZero stays false, so visibility then depends only on enabled.
     */
    public static final void showSelectionIndicator(
            int changed,
            EditState editState,
            EditorViewModel editorViewModel,
            ActionCallback onOpenEffectSettings,
            Composer composer,
            boolean enabled
    ) {
        composer.startRestartGroup(-506200207);
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(editState) ? 32 : 16) | (composer.changedInstance(editorViewModel) ? 256 : 128) | (composer.changedInstance(onOpenEffectSettings) ? 2048 : 1024);
        boolean show = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            EffectProfile effectProfile = (EffectProfile) editState.effectProfile.getValue();
            boolean atZero;
            if (effectProfile == null) {
                composer.startReplaceGroup(-580008545);
                composer.endGroup(false);
                atZero = false;
            } else {
                composer.startReplaceGroup(-1127086918);
                // Collects the effect level as state, so a level change recomposes this function.
                // A profile value of 0.0f at that level hides the button.
                atZero = effectProfile.valueAt(((Number) androidx.compose.runtime.e.b(editorViewModel.effectLevel, composer).getValue()).intValue()) == 0.0f;
                composer.endGroup(false);
            }
            if (!enabled || atZero) {
                show = false;
            }
            // Shifting dirty right by 3 moves onOpenEffectSettings's slot (bits 10 to 12) down to
            // bits 7 to 9, the third-parameter slot of settingsButton, and the 896 mask keeps only
            // that slot.
            EffectButtons.settingsButton(
                    show,
                    editState.effectParams(),
                    onOpenEffectSettings,
                    composer,
                    (dirty >> 3) & 896
            );
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionIndicatorBlock(enabled, editState, editorViewModel, onOpenEffectSettings, changed);
        }
    }

    /**
     * Draws the edit controls on a surface in the theme surface color. All parameters are handed
     * to a composable lambda together with a direction of -1 for right-to-left layouts and 1
     * otherwise. Bit 32 of changed1 means selectedTab was not supplied, in which case it defaults
     * to EditTab.ALL.
     */
    public static final void showLayoutDirectional(
            EditState editState,
            EditorViewModel editorViewModel,
            EditCallbacks editCallbacks,
            ShowEditControlsHost showEditControlsHost,
            ClipMode clipMode,
            EditTab selectedTab,
            Composer composer,
            int changed,
            int changed1
    ) {
        int index;
        composer.startRestartGroup(-916326332);
        int dirty = changed | (composer.changedInstance(editState) ? 4 : 2) | (composer.changedInstance(editorViewModel) ? 32 : 16) | (composer.changedObject(editCallbacks) ? 256 : 128) | (composer.changedObject(showEditControlsHost) ? 2048 : 1024);
        if ((changed & 24576) == 0) {
            // Enums are compared by ordinal, with null mapped to -1 so it is distinct from every
            // real constant.
            dirty |= composer.changedInt(clipMode == null ? -1 : clipMode.ordinal()) ? 16384 : 8192;
        }
        if ((changed1 & 32) != 0) {
            // A defaulted selectedTab sets both bits of its slot, so comparing it is skipped and
            // it never counts as changed.
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            index = composer.changedInt(selectedTab == null ? -1 : selectedTab.ordinal()) ? 131072 : 65536;
            dirty |= index;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 74899) != 74898)) {
            if ((changed1 & 32) != 0) {
                selectedTab = EditTab.ALL;
            }
            // The sign lets the lambda mirror horizontal offsets or gestures for RTL without
            // checking the layout direction again.
            int direction = composer.consume(LocalKeyType.layoutDirection) == Rtl.Rtl ? -1 : 1;
            TabItem.surface(null, null, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambda.composableLambda(282498399, new EditScreenKtLambda(showEditControlsHost, clipMode, selectedTab, editState, direction, editorViewModel, editCallbacks), composer), composer, 12582912, 123);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LayoutBlock(editState, editorViewModel, editCallbacks, showEditControlsHost, clipMode, selectedTab, changed, changed1, (byte) 1);
        }
    }

    /**
     * Renders the parameter panel for the active tool inside a full-width column that is clipped
     * to its bounds and animates its size, so the panel grows and shrinks when content appears or
     * disappears. The panel only has content when shouldShowStatus says so. In that case a divider
     * is followed by a padded panel column whose content depends first on multi-select mode and
     * then on editState.activeTool. Bits 32 and 64 of changed1 mark modifier and trackTypeHolder
     * as not supplied, and they then fall back to the bare modifier and null.
     */
    public static final void showEditTool(
            EditState editState,
            EditorViewModel editorViewModel,
            EditCallbacks editCallbacks,
            ClipMode clipMode,
            boolean interactive,
            Modifier modifier,
            TrackTypeHolder trackTypeHolder,
            Composer composer,
            int changed,
            int changed1
    ) {
        // These getClass calls dereference the arguments, so a null editState, view model or
        // callbacks fails here before any group is opened.
        editState.getClass();
        EditTool v = editState.activeTool;
        editorViewModel.getClass();
        editCallbacks.getClass();
        composer.startRestartGroup(893711520);
        int dirty = changed;
        if ((changed & 6) == 0) {
            // With bit 8 set, the caller says editState must be compared by instance. Otherwise it
            // is compared by equality. The same rule applies to the next two parameters using bits
            // 64 and 512.
            dirty |= ((changed & 8) == 0 ? composer.changedObject(editState) : composer.changedInstance(editState)) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changedObject(editorViewModel) : composer.changedInstance(editorViewModel)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changedObject(editCallbacks) : composer.changedInstance(editCallbacks)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInt(clipMode == null ? -1 : clipMode.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(interactive) ? 16384 : 8192;
        }
        if ((changed1 & 32) != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= composer.changedObject(modifier) ? 131072 : 65536;
        }
        if ((changed1 & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer.changedInt(trackTypeHolder == null ? -1 : trackTypeHolder.ordinal()) ? 1048576 : 524288;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 599187) != 599186)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if ((changed1 & 32) != 0) {
                modifier = companion;
            }
            if ((changed1 & 64) != 0) {
                trackTypeHolder = null;
            }
            // Find the effect whose id matches the selected effect.
            Iterator iterator = effects.iterator();
            Object effectItem = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                Integer selectedId = editState.selectedEffectId();
                if (selectedId != null && ((EffectItem) next).id == selectedId.intValue()) {
                    effectItem = next;
                    break;
                }
            }
            EffectItem effectItem2 = (EffectItem) effectItem;
            // Multi-select mode wins over the active tool: checked first in the panel, it shows
            // the multi-select panel whatever tool is active.
            boolean multiSelect = clipMode == ClipMode.MULTI_SELECT;
            boolean statusShow = shouldShowStatus(editState, clipMode);
            Modifier fullWidth = ModifierBuilder.fillMaxWidth(companion, 1.0F);
            TweenSpec tween = ImageLoader.tween(200, 6, null);
            // Clipping to bounds keeps content from drawing outside the column while its animated
            // size is smaller than the content.
            Modifier animated = ClipModifiers.clipToBounds(fullWidth).then(new SizeAnimation(tween));
            VerticalArrangement vertical = Arrangements.top;
            HorizontalAlignment alignment = Alignment2.columnStart;
            ColumnLayout columnPolicy = ColumnLayoutMeasurer.columnMeasurePolicy(vertical, alignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            Applier localMap = composer.currentLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, animated);
            NodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = CompatHelper.setMeasurePolicy;
            ComposeNodeSetter.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocalMap = CompatHelper.setLocalMap;
            ComposeNodeSetter.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = CompatHelper.setKeyHash;
            ComposeNodeSetter.set(setKeyHash, composer, keyHashValue);
            ComposeNodeSetter.applyKeyHash(composer);
            NodeSetter setModifier = CompatHelper.setModifier;
            ComposeNodeSetter.set(setModifier, composer, materialized);
            // When statusShow is false, only an empty replace group is emitted and the column has
            // no children.
            if (statusShow) {
                composer.startReplaceGroup(1228212175);
                Modifier dividerModifier = PaddingModifiers.paddingWithDefaults(companion, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                ThemeLocal themeLocal = ThemeKeys.localTheme;
                ComposeNodeSetter.horizontalDivider(dividerModifier, 0.0F, ((ThemeHolder) composer.consume(themeLocal)).colors.dividerColor, composer, 6, 2);
                Modifier panelModifier = PaddingModifiers.paddingSymmetric(
                        GlUtil.background(ModifierBuilder.fillMaxWidth(modifier, 1.0F), ((ThemeHolder) composer.consume(themeLocal)).colors.panelColor, UiHelpers.rectangleShape),
                        16.0F,
                        4.0F
                );
                ColumnLayout innerPolicy = ColumnLayoutMeasurer.columnMeasurePolicy(vertical, alignment, composer, 0);
                int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                Applier innerLocalMap = composer.currentLocalMap();
                Modifier innerMaterialized = ComposeUtils.materializeModifier(composer, panelModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setPolicy, composer, innerPolicy);
                ComposeNodeSetter.set(setLocalMap, composer, innerLocalMap);
                ComposeNodeCleaner.setKeyHash(innerKeyHash, composer, setKeyHash, composer);
                ComposeNodeSetter.set(setModifier, composer, innerMaterialized);
                if (multiSelect) {
                    composer.startReplaceGroup(703791434);
                    Set toolSet = EditorViewModel.toolSet;
                    MultiSelectState selectionState = multiSelectState(editState, editorViewModel, composer);
                    int shifted = dirty << 3;
                    // Shifting by 3 moves editState, editorViewModel and editCallbacks into the
                    // second, third and fourth slots, where multiSelectPanel takes them. 576 sets
                    // bits 64 and 512 to ask for instance comparison in slots two and three.
                    // interactive stays in its fifth slot unshifted.
                    MediaEditUtils.multiSelectPanel(selectionState, editState, editorViewModel, editCallbacks, interactive, composer, (shifted & 112) | 576 | (shifted & 896) | (shifted & 7168) | (dirty & 57344));
                    composer.endGroup(false);
                } else if (v == EditTool.CROP) {
                    composer.startReplaceGroup(703795636);
                    Set toolSet = EditorViewModel.toolSet;
                    // Passes the editState and editorViewModel slots unchanged, and 72 sets bits 8
                    // and 64 so the callee compares both by instance, as this function does when
                    // it sees those bits.
                    CropPanel.cropPanel(editState, editorViewModel, 0, composer, (dirty & 14) | 72 | (dirty & 112), 4);
                    composer.endGroup(false);
                } else if (v == EditTool.ADJUST) {
                    composer.startReplaceGroup(703798232);
                    Set toolSet = EditorViewModel.toolSet;
                    AdjustPanel.adjustPanel(editState, editorViewModel, null, 0, composer, (dirty & 14) | 72 | (dirty & 112), 12);
                    composer.endGroup(false);
                } else if (v == EditTool.LAYERS) {
                    composer.startReplaceGroup(703800949);
                    Set toolSet = EditorViewModel.toolSet;
                    LayersPanel.layersPanel(editState, editorViewModel, composer, (dirty & 14) | 72 | (dirty & 112));
                    composer.endGroup(false);
                } else if (v == EditTool.TITLES) {
                    composer.startReplaceGroup(703803589);
                    Set toolSet = EditorViewModel.toolSet;
                    // Shifting right by 9 moves trackTypeHolder's slot (bits 19 to 21) to bits 10
                    // to 12, titleSheet's fourth-parameter slot.
                    TitleSheetKt.titleSheet(editState, editorViewModel, editCallbacks, trackTypeHolder, composer, (dirty & 14) | 72 | (dirty & 112) | (dirty & 896) | ((dirty >> 9) & 7168));
                    composer.endGroup(false);
                } else {
                    EditTool join = EditTool.JOIN;
                    Sentinel empty = RememberSentinel.empty;
                    if (v == join) {
                        composer.startReplaceGroup(343180181);
                        ArrayList shapes = TransitionShapes.shapes;
                        // The transition slider for the selected clip. The clip duration p is
                        // floored at 200 ms and becomes the slider maximum, while the minimum is
                        // fixed at 0.2 seconds.
                        int clipIndex = editState.selectedClipIndex;
                        long p = editState.clipDuration(clipIndex);
                        long d = 200L;
                        if (p < 200L) {
                            p = 200L;
                        }
                        // Number of intermediate slider stops for 100 ms increments. Example: p =
                        // 1200 gives 1000/100 - 1 = 9 stops, so 11 positions from 0.2 to 1.2 s. p
                        // = 250 gives -1, which is clamped to 0 stops.
                        long step = (p - 200L) / 100L - 1L;
                        int steps = (int) (step < 0L ? 0L : step);
                        JoinItem joinItem = (JoinItem) ListUtils.getOrNull(clipIndex, editState.transitions());
                        // Uses the stored transition length for this clip, or 200 ms when there is
                        // none, clamped into [200, p] so the thumb always lies inside the slider
                        // range.
                        long valueAt = RangeUtils.coerceIn(joinItem != null ? joinItem.duration : d, 200L, p);
                        float seconds = valueAt / 1000.0F;
                        SliderStep samples = new SliderStep(seconds, 0.2F, p / 1000.0F, steps);
                        String a2 = StringResources.stringResource(R.string.edit_transition_length, composer);
                        // Converts the seconds value back to whole milliseconds for the formatted
                        // label, so float rounding cannot show a fractional millisecond.
                        String s = TransitionShapes.formatDuration(MathUtils.roundToInt(1000.0F * seconds), composer);
                        // The handler is rebuilt only when the editorViewModel slot reports
                        // changed (32), or when instance comparison was requested (bit 64) and the
                        // instance differs. Otherwise the remembered handler is reused.
                        boolean update = (dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.changedInstance(editorViewModel)) ? false : true;
                        Object g = composer.rememberedValue();
                        // The empty sentinel means nothing was remembered yet, which is the case
                        // on first composition.
                        if (update || g == empty) {
                            g = new TimelineActionHandler(editorViewModel, (byte) 4);
                            composer.updateRememberedValue(g);
                        }
                        EditParamRow(a2, seconds, samples, s, 0.0F, null, false, null, (ValueCallback) g, composer, 0, 240);
                        composer.endGroup(false);
                    } else if (v == EditTool.PHOTO) {
                        // A photo with an overlay clip gets the overlay panel. Otherwise a
                        // duration row for the current clip is shown, using photoDurationStep.
                        if (editState.overlayClip() != null) {
                            composer.startReplaceGroup(703821195);
                            Clip2 qq = editState.overlayClip();
                            qq.getClass();
                            int defaultType = Clip2.defaultType;
                            int shifted = dirty << 3;
                            Set toolSet = EditorViewModel.toolSet;
                            SpacerModifiers.overlayClipPanel(qq, editState, editorViewModel, composer, (shifted & 112) | 576 | (shifted & 896));
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(343733500);
                            Clip2 qq2 = editState.currentClip();
                            qq2.getClass();
                            String a3 = StringResources.stringResource(R.string.edit_transition_length, composer);
                            JoinItem defaultJoin = JobScheduler.defaultJoin;
                            float bestTimeline = JobScheduler.toSeconds(qq2.durationMs());
                            String s3 = TransitionShapes.formatDuration(qq2.durationMs(), composer);
                            boolean update = (dirty & 112) != 32 && ((dirty & 64) == 0 || !composer.changedInstance(editorViewModel)) ? false : true;
                            Object g2 = composer.rememberedValue();
                            if (update || g2 == empty) {
                                g2 = new TimelineActionHandler(editorViewModel, (byte) 5);
                                composer.updateRememberedValue(g2);
                            }
                            ValueCallback onValueChange = (ValueCallback) g2;
                            EditParamRow(a3, bestTimeline, photoDurationStep, s3, 0.0F, null, false, null, onValueChange, composer, 0, 240);
                            composer.endGroup(false);
                        }
                    } else if (v != EditTool.AUDIO) {
                        composer.startReplaceGroup(703838882);
                        effectItem2.getClass();
                        int shifted = dirty << 3;
                        Set toolSet = EditorViewModel.toolSet;
                        effectControls(effectItem2, editState, editorViewModel, composer, (shifted & 112) | 576 | (shifted & 896));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(703841111);
                        Set toolSet = EditorViewModel.toolSet;
                        volumeSlider(editState, editorViewModel, composer, (dirty & 14) | 72 | (dirty & 112));
                        composer.endGroup(false);
                    }
                }
                // The first call closes the inner panel node, and the second closes the replace
                // group opened when statusShow was true.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1230065944);
                composer.endGroup(false);
            }
            // Closes the outer animated column node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new EditToolBlock(editState, editorViewModel, editCallbacks, clipMode, interactive, modifier, trackTypeHolder, changed, changed1);
        }
    }

    /**
     * Adds an "all tools" row that calls the view model's allTools when clicked, but only while
     * editorViewModel.allToolsShown is false. When it is true, an empty replace group is emitted
     * so the group structure stays balanced.
     */
    public static final void showAllToolsItem(EditorViewModel editorViewModel, Composer composer, int changed) {
        composer.startRestartGroup(-67156699);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changedObject(editorViewModel) : composer.changedInstance(editorViewModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            if (!editorViewModel.allToolsShown) {
                composer.startReplaceGroup(-113075690);
                String title = StringResources.stringResource(R.string.quick_all_tools, composer);
                String description = StringResources.stringResource(R.string.quick_all_tools_description, composer);
                // The callable reference is recreated only when the view model slot reports
                // changed, or when instance comparison was requested and the instance differs.
                // This keeps the click target in step with the current view model.
                boolean update = (dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(editorViewModel)) ? false : true;
                Object remembered = composer.rememberedValue();
                if (update || remembered == RememberSentinel.empty) {
                    AllToolsReference reference = new AllToolsReference(0, editorViewModel, EditorViewModel.class, "allTools", "allTools(Z)V", 0);
                    composer.updateRememberedValue(reference);
                    remembered = reference;
                }
                showToolItem(title, description, R.drawable.ic_apps, (ActionCallback) remembered, composer, 0);
            } else {
                composer.startReplaceGroup(789760253);
            }
            // Closes whichever replace group was opened in the branch above.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new AllToolsBlock(editorViewModel, changed, (byte) 1);
        }
    }

    /**
     * Wraps the overlay content in a container whose composable lambda captures visible, the host,
     * its list state and the shared edit state. The host's listState is read once here and passed
     * in alongside the host.
     */
    public static final void showOverlayBox(
            EditState editState,
            EditorViewModel editorViewModel,
            ShowEditControlsHost showEditControlsHost,
            boolean visible,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(766365364);
        int dirty = changed | (composer.changedInstance(editState) ? 4 : 2) | (composer.changedInstance(editorViewModel) ? 32 : 16) | (composer.changedObject(showEditControlsHost) ? 256 : 128) | (composer.changedBoolean(visible) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ListStateSource listState = showEditControlsHost.listState;
            ComposableLambda.container(null, null, ComposableLambda.composableLambda(-1907988470, new OverlayBoxContent(visible, listState, showEditControlsHost, editState, editorViewModel), composer), composer, 3072, 7);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlayBoxBlock(editState, editorViewModel, showEditControlsHost, visible, changed);
        }
    }

    /**
     * Draws one tool row at least 64 high that runs onItemClick when tapped. The row shows the
     * label and description with an icon built from itemId, followed by a 48-high vertical divider
     * in the theme divider color.
     */
    public static final void showToolItem(
            String label,
            String description,
            int itemId,
            ActionCallback onItemClick,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-537178569);
        int dirty = changed | (composer.changedObject(label) ? 4 : 2) | (composer.changedObject(description) ? 32 : 16) | (composer.changedInt(itemId) ? 256 : 128) | (composer.changedInstance(onItemClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier clickable = ModifierScroll.clickable(ModifierBuilder.heightIn(companion, 64.0F, 0.0F, 2), false, null, new PaintSpec(0), onItemClick, 11);
            // The label slot stays in place, and shifting left by 6 moves description's slot (bits
            // 4 to 6) to bits 10 to 12, clipLabel's fourth-parameter slot where it takes the
            // description.
            clipLabel(label, true, true, description, clickable, 0, 0.0f, ComposableLambda.composableLambda(190061611, new ToolIconContent(itemId, (byte) 3), composer), composer, (dirty & 14) | 12583344 | ((dirty << 6) & 7168), 96);
            ComposeNodeSetter.verticalDivider(ModifierBuilder.height(companion, 48.0F), 0.0f, ((ThemeHolder) composer.consume(ThemeKeys.localTheme)).colors.dividerColor, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures all four row arguments so the row can recompose alone when any of them
            // changes.
            scope.block = new ToolItemBlock((byte) 11, itemId, changed, label, description, onItemClick);
        }
    }
}
