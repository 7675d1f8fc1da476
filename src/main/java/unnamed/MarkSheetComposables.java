/*
 * Compose UI for the mark sheet: an animated fade of content for a pair, and a header row holding
 * an app badge, a title and a button. Both functions follow the composer protocol: open a restart
 * group, build a dirty mask from which parameters changed, skip the body when nothing relevant
 * changed, and register a restart action so the group can be re-run with the same arguments.
 * Layout nodes are emitted by opening a reusable node, creating or reusing it, and setting its
 * measure policy, locals, key hash and modifier. Each node is then closed with end(true) in
 * nesting order.
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class MarkSheetComposables {
    /**
     * Applies alpha 0.88 to the given packed color once, at class load.
     */
    public static final long CONTENT_ALPHA = ColorUtils.withAlpha(0.88F, -72057594037927936L);
    public static final FontFamily FONT_FAMILY;

    static {
        Font[] fonts = {LayoutUtils.font(FontWeight.EMPHASIZED, 12)};
        // The family wraps a single emphasized font and is shared by both header text lines.
        FONT_FAMILY = new FontFamily(Objects.requireNonNull(Arrays.asList(fonts)));
    }

    public static final void AnimatedPairContent(boolean visible, ClipPair pair, CancelCheck callback,
            Composer composer, int changed) {
        callback.getClass();
        composer.startRestartGroup(122979147);
        // Each parameter adds its own bits: visible gives 4 or 2, pair 32 or 16, and callback 256
        // or 128, the larger value when the composer reports a change.
        int dirty = changed | (composer.changed(visible) ? 4 : 2) | (composer.changedValue(pair) ? 32 : 16)
                | (composer.changedInstance(callback) ? 256 : 128);
        // The mask 0x93 keeps the low bit plus the unchanged bit of each parameter. It equals 146
        // only when all three report unchanged (2 + 16 + 128), and only then may the body be
        // skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            // On first composition the slot still holds the EMPTY sentinel, so a one-element array
            // is created and stored; later passes get the same array back.
            if (remembered == RememberSentinel.EMPTY) {
                remembered = new ClipPair[1];
                composer.updateRememberedValue(remembered);
            }
            // Holds the last non-null pair so the content stays available while hiding.
            ClipPair[] lastPair = (ClipPair[]) remembered;
            if (pair != null) {
                lastPair[0] = pair;
            }
            // Content shows only when visible is true and a pair exists. Both fades use a 200-unit
            // tween, and the content lambda reads lastPair rather than pair.
            ComposeWidgets.animatedVisibility(visible && pair != null,
                    SizeModifiers.fillMax(EmptyModifier.INSTANCE, 1.0F),
                    Transitions.fadeIn(ObjectUtils.tween(200, 6, null), 0.0F, 2),
                    Transitions.fadeOut(ObjectUtils.tween(200, 6, null), 0.0F, 2), null,
                    ComposableLambdas.remember(107984931, new ContentLambda(lastPair, callback, (byte) 10), composer),
                    composer, 200112, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action captures the original changed value, not the computed mask.
            scope.updateScope = new VisibilityRestartAction(visible, pair, callback, changed, (byte) 9);
        }
    }

    /**
     * Emits the header row; its only parameter is the button's click callback, compared by
     * instance to decide skipping.
     */
    public static final void MarkSheetHeader(CancelCheck onClick, Composer composer, int changed) {
        onClick.getClass();
        composer.startRestartGroup(-390388966);
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        // Skipping needs onClick unchanged: dirty & 3 equals 2 only when changedInstance returned
        // false and the low bit is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            VerticalAlignment centerVertically = Alignments.ROW_CENTER;
            // The outer row spaces its children 12 apart and centers them vertically.
            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(
                    new SpacedArrangement(12.0F, true, new Checks((byte) 10)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = Materializer.materialize(composer, rowModifier);
            ComposeUiNode.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = NodeFactories.LAYOUT_NODE;
            // A fresh node is created while inserting; on recomposition the existing node is
            // reused and only updated by the setters below.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeUpdater.set(setKeyHash, composer, keyHash);
            ComposeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUpdater.set(setModifier, composer, materialized);
            Object remembered = composer.rememberedValue();
            if (remembered == RememberSentinel.EMPTY) {
                // The semantics lambda is remembered, so the same instance is passed to the badge
                // on every pass.
                remembered = new SemanticsLambda((byte) 14);
                composer.updateRememberedValue(remembered);
            }
            UiModifier badgeModifier = SemanticsModifiers.semantics(modifier, (ValueCallback) remembered);
            List defaults = DefaultLists.EMPTY;
            // The badge is the semantics-modified row with a background rounded by 6 and padding
            // of 7 and 4.
            UiModifier padded = LayoutUtils.padding(
                    Backgrounds.background(badgeModifier, -68948115025035264L, Shapes.rounded(6.0F)), 7.0F, 4.0F);
            RowMeasurePolicy badgePolicy = RowLayouts.measurePolicy(
                    new SpacedArrangement(4.0F, true, new Checks((byte) 10)), centerVertically, composer, 54);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentCompositionLocalMap();
            UiModifier materialized1 = Materializer.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setPolicy, composer, badgePolicy);
            ComposeUpdater.set(setLocals, composer, localMap1);
            // Nested nodes set the key hash through setIfChanged, while the outer row used set
            // followed by applyKeyHash.
            KeyHashes.setIfChanged(hashCode1, composer, setKeyHash, composer);
            ComposeUpdater.set(setModifier, composer, materialized1);
            // The icon box is 20 units, clipped to 22 percent rounded corners and filled with the
            // launcher background color.
            UiModifier iconModifier = Backgrounds.background(
                    ClipModifiers.clip(SizeModifiers.size(modifier, 20.0F), Shapes.roundedPercent(22)),
                    ResourceColors.color(R.color.ic_launcher_background, composer), ShapeDefaults.RECTANGLE);
            MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.BOX_CENTER, false);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentCompositionLocalMap();
            UiModifier materialized2 = Materializer.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setPolicy, composer, boxPolicy);
            ComposeUpdater.set(setLocals, composer, localMap2);
            KeyHashes.setIfChanged(hashCode2, composer, setKeyHash, composer);
            ComposeUpdater.set(setModifier, composer, materialized2);
            // The 30-unit foreground image is larger than its 20-unit box, whose clip crops the
            // overflow.
            ObjectUtils.image(ObjectUtils.painterResource(R.mipmap.ic_launcher_foreground, 0, composer),
                    SizeModifiers.requiredSize(modifier, 30.0F), null, null, 0.0F, composer, 440, 120);
            // Closes the icon box; the column that follows is the badge row's second child.
            composer.end(true);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.COLUMN_START,
                    composer, 0);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap3 = composer.currentCompositionLocalMap();
            UiModifier materialized3 = Materializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(setPolicy, composer, columnPolicy);
            ComposeUpdater.set(setLocals, composer, localMap3);
            KeyHashes.setIfChanged(hashCode3, composer, setKeyHash, composer);
            ComposeUpdater.set(setModifier, composer, materialized3);
            String lead = StringResources.get(R.string.vidtrim_mark_lead, composer);
            long leadSize = ComposeUpdater.sp(7);
            long leadLineHeight = ComposeUpdater.sp(8);
            FontWeight weight = FontWeight.EMPHASIZED;
            FontFamily family = MarkSheetComposables.FONT_FAMILY;
            // The two stacked lines share FONT_FAMILY and weight: a small lead line at 7 sp on an
            // 8 sp line height, then the mark at 11 sp on 12 sp.
            TextComposables.text(lead, null, -4294967296L, leadSize, weight, family, 0L, null, null, leadLineHeight,
                    0, false, 0, 0, null, composer, 14180736, 48, 259882);
            TextComposables.text(StringResources.get(R.string.vidtrim_mark, composer), null, -4294967296L,
                    ComposeUpdater.sp(11), weight, family, 0L, null, null, ComposeUpdater.sp(12), 0,
                    false, 0, 0, null, composer, 14180736, 48, 259882);
            // The first end closes the text column and the second closes the badge row, returning
            // to the outer row.
            composer.end(true);
            composer.end(true);
            String sheetMark = StringResources.get(R.string.edit_sheet_mark, composer);
            CompositionLocalKey themeLocal = ThemeLocals.THEME;
            TextStyle style = ((ThemeValues) composer.consume(themeLocal)).typography.label;
            long color = ((ThemeValues) composer.consume(themeLocal)).colors.secondary;
            // The weight of 1 lets this label take the row's leftover width, pushing the button to
            // the end.
            TextComposables.text(sheetMark, new WeightModifier(1.0F, true), color, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, style, composer, 0, 0, 131064);
            // Only the onClick bits of the mask (dirty & 0xe) are passed on, combined with fixed
            // flags.
            ComposeWidgets.button(onClick, null, false, null, ButtonStyles.colors(composer), null,
                    ComposableContent.BUTTON, composer, dirty & 0xe | 0x30000000, 494);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new CallbackRestartAction(onClick, changed, (byte) 2);
        }
    }
}
