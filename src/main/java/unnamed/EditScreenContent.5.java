/*
 * Builds Compose-style UI pieces for a clip-editing screen: a clip status area that hosts an
 * Android View with an optional warning icon, a clip label with auto-sized text, a level bar drawn
 * on a canvas, a small badge dot, per-clip edit messages, a volume slider and a row of editor
 * tabs. Each composable follows the same protocol: open a restart group, fold parameter change
 * bits into a flag word, run the body only when something changed, and on exit register a
 * restarter that can replay the call with the same arguments. Shared state lives in the composer's
 * remembered slots, which hold callbacks and drawers and are rebuilt only when their key
 * parameters change. Inside each body, groups and nodes must open and close in strictly nested
 * order.
 */
package unnamed;
import android.view.View;
import com.torvino.VidTrim.R;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class EditScreenContent {
    public static final List defaultItems;
    public static final List extraItems;
    public static final float baseSpacing;
    public static final ScreenSpec screenSpec;
    public static final ScreenConfig screenConfig;
    /**
     * Height of the row that holds the warning icon in showClipStatus; that row is emitted only
     * when both the proxy label and the warning flags are set.
     */
    public static final float statusRowHeight;
    /**
     * Top padding that showClipStatus uses in place of 4.0F when the compact flag is set and the
     * proxy label is shown.
     */
    public static final float compactTopPadding;
    public static final float itemSpacing;
    public static final float outerPadding;

    /**
     * Emits a full-width box that hosts the given View through androidView, optionally followed by
     * an alert icon row. showProxyLabel both turns on top padding and gives the box its natural
     * height (otherwise the box gets a zero-height modifier), and it is also handed to the view
     * updater. The icon appears only when showProxyLabel and showWarningIcon are both true.
     */
    public static final void showClipStatus(View tag, boolean showProxyLabel, boolean showWarningIcon, boolean compact, ComposerV2 composer, int i0) {
        composer.startRestartGroup(1725071223);
        int i1;
        // Each parameter owns a 3-bit slot in the flag word (bits 1-3, 4-6, 7-9, 10-12). When the
        // caller left a slot empty, this code writes its own verdict: 4 for changed or 2 for
        // unchanged, shifted into the slot, for example 32 or 16 for the second parameter.
        if ((i0 & 6) == 0) {
            i1 = (composer.changedInstance(tag) ? 4 : 2) | i0;
        } else {
            i1 = i0;
        }
        if ((i0 & 0x30) == 0) {
            i1 |= composer.changedBoolean(showProxyLabel) ? 32 : 16;
        }
        if ((i0 & 0x180) == 0) {
            i1 |= composer.changedBoolean(showWarningIcon) ? 256 : 128;
        }
        if ((i0 & 0xc00) == 0) {
            i1 |= composer.changedBoolean(compact) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each of the four slots, so the second argument is
        // false only when every slot reads "unchanged" (2, 16, 128, 1024, summing to 1170) and bit
        // 0 is clear. Any changed parameter sets its slot's value to 4 instead, which breaks the
        // equality and makes the body run.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Without the proxy label the outer box is forced to zero height, so the hosted view
            // and any icon row take up no vertical space.
            UiModifier mod = ModifierBuilder.fillWidth(companion, 1.0F).then(showProxyLabel
                    ? PaddingModifiers.padding(companion, 0.0F, compact ? compactTopPadding : 4.0F, 0.0F, 0.0F, 13)
                    : ModifierBuilder.height(companion, 0.0F));
            IntrinsicsMeasurePolicy policy = Painters.boxMeasurePolicy(Alignment2.BOX_DEFAULT, false);
            // The steps from here to the modifier setter make up the fixed recipe for emitting a
            // layout node: read the key hash and local map, start the node, create it on first
            // insertion or reuse it otherwise, then push the measure policy, locals, key hash and
            // modifier. The setters act on the node just started, so they must come after
            // startNode and before the matching end(true).
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            UiModifier mod2 = ComposeUtils.materializeModifier(composer, mod);
            UiNode.defaultValue.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodeState.constructor;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeLayoutKey key = ComposeNodeKeys.SET_MEASURE_POLICY;
            ComposeNodeSetter.set(key, composer, policy);
            ComposeLayoutKey key1 = ComposeNodeKeys.SET_LOCAL_MAP;
            ComposeNodeSetter.set(key1, composer, locals);
            Integer keyHash = hashCode;
            ComposeLayoutKey key2 = ComposeNodeKeys.SET_COMPOSITE_KEY_HASH;
            ComposeNodeSetter.set(key2, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeLayoutKey key3 = ComposeNodeKeys.SET_MODIFIER;
            ComposeNodeSetter.set(key3, composer, mod2);
            // The factory that creates the Android View is cached in a remembered slot and rebuilt
            // only when the View instance changes, or on the first pass, when the slot still holds
            // the EMPTY sentinel.
            boolean i3 = composer.changedInstance(tag);
            Object next = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (i3 || next == empty) {
                next = new ViewProvider(tag, (byte) 0);
                composer.updateRememberedValue(next);
            }
            Callback lambda = (Callback) next;
            UiModifier mod3 = ModifierBuilder.fillWidth(companion, 1.0F);
            // The value (i1 & 0x70) == 32 means the second slot reported "changed", so the updater
            // is recreated only when showProxyLabel differs from the last composition.
            int i4 = (i1 & 0x70) == 32 ? 1 : 0;
            Object next2 = composer.rememberedValue();
            if (i4 != 0 || next2 == empty) {
                next2 = new ViewUpdater((byte) 1, showProxyLabel);
                composer.updateRememberedValue(next2);
            }
            ComposeUtils.androidView(lambda, mod3, (Callback) next2, composer, 48, 0);
            // Both branches open a replace group with a distinct key so the composer can tell the
            // icon and no-icon shapes apart. Here the inner end(true) closes the icon row node and
            // end(false) closes the replace group.
            if (showProxyLabel && showWarningIcon) {
                composer.startReplaceGroup(-632646085);
                UiModifier mod4 = ModifierBuilder.height(ModifierBuilder.fillWidth(companion, 1.0F), statusRowHeight);
                IntrinsicsMeasurePolicy policy1 = Painters.boxMeasurePolicy(Alignment2.BOX_ICON, false);
                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                NodeLocals locals1 = composer.currentLocalMap();
                UiModifier mod5 = ComposeUtils.materializeModifier(composer, mod4);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(key, composer, policy1);
                ComposeNodeSetter.set(key1, composer, locals1);
                NodeKeyHelper.updateKeyHash(hashCode1, composer, key2, composer);
                ComposeNodeSetter.set(key3, composer, mod5);
                IconView.icon(ImageLoader.loadDrawable(R.drawable.ic_status_alert, 0, composer), null, ModifierBuilder.size(companion, 20.0F),
                        ((AppTheme) composer.consume(AppLocals.THEME)).colors.warning, composer, 440, 0);
                composer.end(true);
                composer.end(false);
            } else {
                // Even the empty branch must open and close its group; dropping this pair would
                // leave the composer with a different group layout from the other branch.
                composer.startReplaceGroup(-632390459);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup yields null when nothing needs to recompose this call. Otherwise the
        // scope stores a restarter that replays showClipStatus with the same four values and the
        // original flag word i0.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClipStatusRestarter(tag, showProxyLabel, showWarningIcon, compact, i0);
        }
    }

    /**
     * Draws a labelled column at least 60 wide and 48 tall. It is dimmed when disabled and tinted
     * with the accent colour when current. The optional description becomes semantics. The
     * caller's animSpec renders first, followed by the label text, which is either multi-line or
     * shrunk to fit a single line.
     */
    public static final void clipLabel(String label, boolean current, boolean enabled, String description, UiModifier modifier, int maxLines, float padding, AnimSpec animSpec, ComposerV2 composer, int i0, int i3) {
        composer.startRestartGroup(-455993364);
        int i1 = (composer.changed(label) ? 4 : 2) | i0;
        if ((i0 & 0x30) == 0) {
            i1 |= composer.changedBoolean(current) ? 32 : 16;
        }
        int i4 = ((i0 & 0x180) == 0 ? i1 | (composer.changedBoolean(enabled) ? 256 : 128) : i1) | (composer.changed(description) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        // i3 is a default mask: bit 0x20 means maxLines was not supplied and bit 0x40 means
        // padding was not supplied. A defaulted parameter gets both slot bits (0x30000 or
        // 0x180000), which counts as unchanged in the skip test, and the body then substitutes 1
        // and 4.0F.
        int i5 = i3 & 0x20;
        int i6;
        if (i5 != 0) {
            i6 = i4 | 0x30000;
        } else {
            i6 = i4 | (composer.changedInt(maxLines) ? 131072 : 65536);
        }
        int i7 = i3 & 0x40;
        if (i7 != 0) {
            i6 |= 0x180000;
        } else if ((0x180000 & i0) == 0) {
            i6 |= composer.changedFloat(padding) ? 1048576 : 524288;
        }
        // The mask 0x492493 holds bit 0 plus the low bit of eight 3-bit slots, and 4793490 is the
        // all-unchanged pattern for those slots. Any slot reporting a change keeps the body
        // running.
        if (composer.shouldExecute(i6 & 1, (0x492493 & i6) != 4793490)) {
            maxLines = i5 != 0 ? 1 : maxLines;
            if (i7 != 0) {
                padding = 4.0F;
            }
            HorizontalAlignment align = Alignment2.COLUMN_LABEL;
            // The minimum size is applied to the caller's modifier before semantics, alpha and
            // padding are chained on, so a smaller caller size is raised to 60 by 48.
            UiModifier mod = ModifierBuilder.heightAtLeast(ModifierBuilder.widthAtLeast(modifier, 60.0F, 0.0F, 2), 48.0F, 0.0F, 2);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier mod2;
            if (description != null) {
                composer.startReplaceGroup(-122943974);
                // The semantics callback is keyed on the description slot reading exactly 2048,
                // meaning changed. An unchanged description reuses the remembered callback.
                int i8 = (i6 & 0x1c00) == 2048 ? 1 : 0;
                Object next = composer.rememberedValue();
                if (i8 != 0 || next == ComposerSentinels.EMPTY) {
                    next = new DescriptionSemantics(description, (byte) 1);
                    composer.updateRememberedValue(next);
                }
                mod2 = ClickableModifier.withSemantics(companion, false, (Callback) next);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-122942348);
                composer.end(false);
                mod2 = companion;
            }
            // Disabled labels are drawn at 0.45 alpha. Horizontal padding uses the padding
            // parameter, 4.0F when defaulted, with 4.0F on top.
            UiModifier mod4 = PaddingModifiers.padding(ProOfferShown.alpha(mod.then(mod2), enabled ? 1.0F : 0.45F), padding, 4.0F, padding, 0.0F, 8);
            ColumnLayout column = ColumnLayoutMeasurer.columnMeasurePolicy(Spacings.COLUMN_DEFAULT, align, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            UiModifier mod5 = ComposeUtils.materializeModifier(composer, mod4);
            UiNode.defaultValue.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, column);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, mod5);
            // This group wraps the animation and text content. It is closed by the second
            // end(false) in the multi-line branch or by the lone end(false) in the single-line
            // branch.
            composer.startReplaceGroup(-188791177);
            animSpec.render(composer, 6);
            LocalKey themeKey = AppLocals.THEME;
            LabelTextStyle style = ((AppTheme) composer.consume(themeKey)).typography.labelStyle;
            FontStyleKind kind;
            long color;
            // In the current case, colour comes from the theme accent and the weight is HIGHLIGHT.
            // Otherwise the theme label weight and the inactiveLabel colour are used. Each branch
            // opens two replace groups but closes only the first itself.
            if (current) {
                composer.startReplaceGroup(-2084296962);
                composer.end(false);
                kind = FontStyleKind.HIGHLIGHT;
                composer.startReplaceGroup(-2084293092);
                ThemeColors colors = ((AppTheme) composer.consume(themeKey)).colors;
                PaletteEntry paletteEntry = Palette.DEFAULT;
                color = colors.accent;
            } else {
                composer.startReplaceGroup(-2084295328);
                kind = ((AppTheme) composer.consume(themeKey)).typography.labelStyle.span.fontWeight;
                composer.end(false);
                composer.startReplaceGroup(-2084291873);
                color = ((AppTheme) composer.consume(themeKey)).colors.inactiveLabel;
            }
            // This end(false) closes whichever second group either colour branch left open,
            // keeping the nesting balanced.
            composer.end(false);
            LabelTextStyle style1 = LabelTextStyle.copy(style, color, 0L, kind, null, 0L, null, 0, 0L, null, 16744442);
            // With more than one line allowed, the label is drawn as ordinary text capped at
            // maxLines. With the default of 1, the single-line auto-sizing path below runs
            // instead.
            if (maxLines > 1) {
                composer.startReplaceGroup(-188434027);
                LabelTextStyle style2 = LabelTextStyle.copy(style1, 0L, 0L, null, null, 0L, null, 0, 0L, null, 12582911);
                TextView2.text(label, PaddingModifiers.padding(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), 0L, 0L, null, null, 0L, null, null, 0L, 2, false, maxLines, 0,
                        style2, composer, i6 & 0xe | 0x30, i6 >> 3 & 0xe000 | 0x180, 110588);
                composer.end(false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-188135156);
                composer.end(false);
                // Auto-sizing searches from 9sp up to the style's own font size in steps of 0.5em
                // and draws the label on one line.
                long minSize = ComposeNodeSetter.sp(9);
                long maxSize = style1.span.fontSize;
                long step = ComposeNodeSetter.em(0.5);
                GradientUtilsHSLA sizing = new GradientUtilsHSLA(minSize, maxSize, step);
                ComposeModifiers.autoSizeText(label, PaddingModifiers.padding(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), style1, 2, false, 1, 0, sizing, composer, i6 & 0xe | 0x1b6030, 392);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ClipLabelRestarter(label, current, enabled, description, modifier, maxLines, padding, animSpec, i0, i3);
        }
    }

    /**
     * Draws a 16-tall full-width bar on a canvas through a remembered LevelDrawer built from theme
     * colours, the threshold, the fraction, the height and the layout direction. The bar is at
     * full opacity when placeholder is true and at 0.6 otherwise.
     */
    public static final void levelBackground(float threshold, float fraction, float height, boolean placeholder, ComposerV2 composer, int i0) {
        composer.startRestartGroup(-1262438025);
        // Unlike the other composables, all four slots are always computed here, and the caller's
        // i0 bits are ORed in directly.
        int i1 = i0 | (composer.changedFloat(threshold) ? 4 : 2) | (composer.changedFloat(fraction) ? 32 : 16) | (composer.changedFloat(height) ? 256 : 128) | (composer.changedBoolean(placeholder) ? 2048 : 1024);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            LocalKey themeKey = AppLocals.THEME;
            long bg = ((AppTheme) composer.consume(themeKey)).colors.primary;
            long placeholderFg = ((AppTheme) composer.consume(themeKey)).colors.trackInactive;
            long placeholderBg = ((AppTheme) composer.consume(themeKey)).colors.onSurface;
            // Right-to-left layout is passed to the drawer so that positions can be mirrored, as
            // positionFraction does.
            boolean rtl = composer.consume(LayoutLocals.LAYOUT_DIRECTION) == LayoutDirectionKind.Rtl;
            UiModifier mod2 = ProOfferShown.alpha(ModifierBuilder.height(ModifierBuilder.fillWidth(ModifierCompanion.INSTANCE, 1.0F), 16.0F), placeholder ? 1.0F : 0.6F);
            // The drawer is rebuilt when fraction, height or threshold report a change, or when
            // the direction or any of the three colours changes from what the composer last
            // recorded.
            boolean changed = (i1 & 0x70) == 32 | (i1 & 0x380) == 256 | composer.changedBoolean(rtl) | composer.changedLong(placeholderFg)
                    | composer.changedLong(bg) | (i1 & 0xe) == 4 | composer.changedLong(placeholderBg);
            Object next = composer.rememberedValue();
            if (changed || next == ComposerSentinels.EMPTY) {
                next = new LevelDrawer(placeholderFg, bg, threshold, placeholderBg, fraction, height, rtl);
                composer.updateRememberedValue(next);
            }
            SpacerModifiers.drawCanvas(mod2, (Callback) next, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LevelBackgroundRestarter(threshold, fraction, height, i0, placeholder);
        }
    }

    /**
     * Draws a small round badge aligned by the given frame transformer. It is a 12-sized box with
     * badge-colored background, inset by 2 and filled with the spark colour, so it shows a
     * coloured dot with a ring.
     */
    public static final void panelBackground(FrameTransformer frame, ComposerV2 composer, int i0) {
        composer.startRestartGroup(1743239845);
        int i1;
        if ((i0 & 6) == 0) {
            i1 = (composer.changed(frame) ? 4 : 2) | i0;
        } else {
            i1 = i0;
        }
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            // The alignment is applied first, then end padding of 8, then the size of 12.
            // Reordering the chain would change where the padding sits relative to the badge.
            UiModifier mod = ModifierBuilder.size(PaddingModifiers.padding(frame.transform(ModifierCompanion.INSTANCE, Alignment2.BOX_BADGE), 0.0F, 0.0F, 8.0F, 0.0F, 11), 12.0F);
            long bg = ((AppTheme) composer.consume(AppLocals.THEME)).colors.badgeBackground;
            ShapeSpec shape = Shapes.ROUND;
            Painters.emptyBox(CanvasUtils.background(PaddingModifiers.paddingAll(CanvasUtils.background(mod, bg, shape), 2.0F),
                    TimelineComposables.getSparkColor(composer), shape), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BoxScopeRestarter(frame, i0, (byte) 1);
        }
    }

    /**
     * Maps a value in the range start to end onto a horizontal pixel offset within the draw area,
     * measured from the right edge in RTL layouts. When start equals end, the division yields an
     * infinite or NaN result.
     */
    public static final float positionFraction(float start, float end, DrawArea drawArea, boolean rtl, float value) {
        // With start 0, end 200, value 50 and a width of 400, the fraction is 0.25 and the result
        // is 100. In RTL the fraction becomes 0.75 and the result is 300.
        float fraction = (value - start) / (end - start);
        float adjusted = rtl ? 1.0F - fraction : fraction;
        // the width is packed in the upper 32 bits of the size
        return Float.intBitsToFloat((int) (drawArea.size() >> 32)) * adjusted;
    }

    /**
     * Shows notes about edits that differ from defaults. When applyToAll is set and lambda gives
     * the same value for all clips, it shows one "on all clips" row. Otherwise it shows one row
     * per included clip whose value passes the lambda1 test, naming the clip.
     */
    public static final void showEditMessages(int xw, EditState csState, boolean applyToAll, Callback lambda, Callback lambda1, ClickHandler tag, ComposerV2 composer, int i0) {
        composer.startRestartGroup(-638965486);
        int i2 = (composer.changedInt(xw) ? 4 : 2) | i0 | (composer.changedInstance(csState) ? 32 : 16);
        if ((i0 & 0x180) == 0) {
            i2 |= composer.changedBoolean(applyToAll) ? 256 : 128;
        }
        int i1 = ((i0 & 0xc00) == 0 ? i2 | (composer.changedInstance(lambda) ? 2048 : 1024) : i2) | (composer.changedInstance(tag) ? 131072 : 65536);
        RestartScope scope;
        EditMessagesRestarter restarter;
        if (composer.shouldExecute(i1 & 1, (0x12493 & i1) != 74898)) {
            SchedulerEntry entry = JobScheduler.DEFAULT;
            // commonValue reduces the clips through lambda. A null result sends the code to the
            // per-clip path even when applyToAll is set.
            Object activeValue = JobScheduler.commonValue(csState.clips, lambda);
            // The predicate lambda1 decides whether the shared value deserves a message at all. A
            // false result leaves an empty replace group and no row.
            if (applyToAll && activeValue != null) {
                composer.startReplaceGroup(-125485646);
                if ((Boolean) lambda1.invoke(activeValue)) {
                    composer.startReplaceGroup(134500317);
                    VideoEditorUtilsKt.TitledRow(xw, Strings.formatted(R.string.edit_on_all_clips, new Object[]{tag.render(activeValue, composer, i1 >> 12 & 0x70)}, composer), composer,
                            i1 & 0xe);
                } else {
                    composer.startReplaceGroup(-125385392);
                }
                composer.end(false);
                composer.end(false);
                // This branch ends the restart group and registers its restarter itself, then
                // returns, so the shared tail of the method must not run a second time.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new EditMessagesRestarter(xw, csState, applyToAll, lambda, lambda1, tag, i0, (byte) 0);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-125364560);
            composer.end(false);
            // Clips are walked in list order and each one emits its own replace group, so the
            // number of groups follows the number of clips.
            Iterator iterator = csState.clips.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index is never read beyond this check. It only turns a wrapped counter,
                // after more than Integer.MAX_VALUE items, into an overflow error.
                if (index < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                ClipItem clip = (ClipItem) item;
                Object value = lambda.invoke(clip);
                // Excluded clips are skipped even when their value would pass the predicate.
                if (clip.isIncluded() && (Boolean) lambda1.invoke(value)) {
                    composer.startReplaceGroup(-378157652);
                    VideoEditorUtilsKt.TitledRow(xw, Strings.formatted(R.string.edit_on_clip, new Object[]{tag.render(value, composer, i1 >> 12 & 0x70), csState.clipName(clip)}, composer),
                            composer, i1 & 0xe);
                } else {
                    composer.startReplaceGroup(1162098285);
                }
                composer.end(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new EditMessagesRestarter(xw, csState, applyToAll, lambda, lambda1, tag, i0, (byte) 1);
        scope.updateBlock = restarter;
    }

    /**
     * Shows a volume caption and a 0 to 200 slider for the selected voice sound or, when none is
     * selected, for the selected clip. Changes go to a remembered handler bound to the ClipState.
     */
    public static final void volumeSlider(EditState view, ClipState csState, ComposerV2 composer, int i0) {
        // getClass() on each argument throws NullPointerException right away when either one is
        // null.
        view.getClass();
        csState.getClass();
        composer.startRestartGroup(-1341312405);
        int i1;
        if ((i0 & 6) == 0) {
            // Bit 8 of i0 chooses between equality-based and identity-based change checks for the
            // first argument. Bit 0x40 does the same for the second argument.
            i1 = i0 | (((i0 & 8) == 0 ? composer.changed(view) : composer.changedInstance(view)) ? 4 : 2);
        } else {
            i1 = i0;
        }
        int i2 = (i0 & 0x30) == 0 ? i1 | (((i0 & 0x40) == 0 ? composer.changed(csState) : composer.changedInstance(csState)) ? 32 : 16) : i1;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // The level is taken from the selected voice sound first, then from the selected clip,
            // and falls back to 1.0F when neither exists.
            AudioTrack2 vo = view.selectedVoiceSound();
            float level;
            if (vo != null) {
                level = vo.volume;
            } else {
                ClipItem clip = view.selectedClip();
                level = clip != null ? clip.volume : 1.0F;
            }
            Object[] args = new Object[2];
            // The level is shown as a whole percentage: a level of 1.25 becomes 125, and the
            // slider shows the same number.
            int percentage = Delays.round(level * 100.0F);
            String label = Strings.string(R.string.edit_volume, composer);
            args[0] = label;
            args[1] = percentage;
            String description = Strings.formatted(R.string.edit_track_level, args, composer);
            ColumnLayout column = ColumnLayoutMeasurer.columnMeasurePolicy(Spacings.COLUMN_DEFAULT, Alignment2.COLUMN_SLIDER, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier mod = ComposeUtils.materializeModifier(composer, companion);
            UiNode.defaultValue.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, column);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, mod);
            LocalKey themeKey = AppLocals.THEME;
            LabelTextStyle style1 = LabelTextStyle.copy(((AppTheme) composer.consume(themeKey)).typography.labelStyle, 0L, 0L, null, null, 0L, null, 0, 0L,
                    null, 16777151);
            long l1;
            // Levels above 150% switch the caption to the spark colour. For example, 1.6 becomes
            // 160 and uses the spark colour, while 1.5 becomes 150 and keeps onSurface.
            if (percentage > 150) {
                composer.startReplaceGroup(678945555);
                l1 = TimelineComposables.getSparkColor(composer);
            } else {
                composer.startReplaceGroup(678947153);
                l1 = ((AppTheme) composer.consume(themeKey)).colors.onSurface;
            }
            composer.end(false);
            // This callback has no key, so it is created once, on the first composition, and
            // reused for the lifetime of the slot.
            Object next = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (next == empty) {
                next = new ByteSwitchFunction((byte) 3);
                composer.updateRememberedValue(next);
            }
            TextView2.text(description, ClickableModifier.withoutSemantics(companion, (Callback) next), l1, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style1, composer, 0, 0, 131064);
            float f1 = percentage;
            // The slider works in percentage units, so a full 200 maps to a level of 2.0 when the
            // handler applies it.
            ValueRange range = new ValueRange(0.0F, 200.0F);
            UiModifier mod3 = ModifierBuilder.fillWidth(companion, 1.0F);
            boolean i3 = composer.changed(label) | composer.changed(description);
            Object next2 = composer.rememberedValue();
            if (i3 || next2 == empty) {
                next2 = new PreferenceWriter(label, description, (byte) 4);
                composer.updateRememberedValue(next2);
            }
            UiModifier mod4 = ClickableModifier.withSemantics(mod3, false, (Callback) next2);
            // The change handler is rebuilt when the ClipState slot reads changed, or when
            // identity checking was requested through bit 0x40 and the instance differs.
            int i4 = (i2 & 0x70) == 32 || (i2 & 0x40) != 0 && composer.changedInstance(csState) ? 1 : 0;
            Object next3 = composer.rememberedValue();
            if (i4 != 0 || next3 == empty) {
                next3 = new TimelineActionHandler(csState, (byte) 6);
                composer.updateRememberedValue(next3);
            }
            SliderComposables.slider(f1, (Callback) next3, mod4, false, range, 0, null, null, composer, 0, 488);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EditStateRestarter(view, csState, i0, (byte) 3);
        }
    }

    /**
     * Lays out a row holding the all-tools button followed by EditTabs. The tabs get a filling 1.0
     * size spec, so they take the space the button leaves.
     */
    public static final void trackEditor(EditState view, ClipState csState, ComposerV2 composer, int i0) {
        composer.startRestartGroup(-1152497018);
        int i1 = (composer.changedInstance(view) ? 4 : 2) | i0 | (composer.changedInstance(csState) ? 32 : 16);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            VerticalAlignment align = Alignment2.ROW_VERTICAL;
            RowMeasurePolicy row = LayoutBuilder.rowMeasurePolicy(Spacings.ROW_DEFAULT, align, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            NodeLocals locals = composer.currentLocalMap();
            UiModifier mod = ComposeUtils.materializeModifier(composer, ModifierCompanion.INSTANCE);
            UiNode.defaultValue.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeState.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MEASURE_POLICY, composer, row);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_LOCAL_MAP, composer, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(ComposeNodeKeys.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodeSetter.reuseCheck(composer);
            ComposeNodeSetter.set(ComposeNodeKeys.SET_MODIFIER, composer, mod);
            Set basicTools = ClipState.basicTools;
            // Shifting by 3 moves the ClipState change slot (bits 4-6) into the first slot
            // expected by showAllToolsButton. The constant 8 is ORed in alongside it.
            showAllToolsButton(csState, composer, 8 | i1 >> 3 & 0xe);
            // EditTabs receives both argument slots unchanged from i1, plus the 0x48 bits that
            // this call sets.
            EditTabs(view, csState, new SizeSpec(1.0F, true), composer, i1 & 0xe | 0x48 | i1 & 0x70);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new EditPanelRestarter(view, csState, i0, (byte) 3);
        }
    }
}
