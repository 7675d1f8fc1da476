/*
 * Compose UI for the mark sheet. AnimatedMarkBox fades a block of content in and out.
 * MarkSheetHeader lays out a row holding an app-icon badge with two lines of mark text, a title
 * and an icon button. Both functions follow the same composer protocol: open a group, build a
 * dirty mask from which arguments changed, run the body or skip to the group end, then store the
 * arguments in the restart scope. Each header node is emitted the same way: build a policy,
 * materialize the modifier, create or reuse the node, set policy, locals, hash and modifier, emit
 * children, then end(true).
 */
package unnamed;

import com.torvino.VidTrim.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class MarkSheetContent {
    /**
     * Colour value with its alpha replaced by 0.88.
     */
    public static final long ALPHA = Color2.copyWithAlpha(0.88F, -72057594037927936L);
    /**
     * Font family with a single entry built from MARK_WEIGHT and 12; both mark text lines in the
     * header use it.
     */
    public static final FontFamilyHolder DEFAULT_SCHEME;

    static {
        FontEntry[] fontEntryArr = {CompositionLocalUtil.font(DataHolder.MARK_WEIGHT, 12)};
        DEFAULT_SCHEME = new FontFamilyHolder(Objects.requireNonNull(Arrays.asList(fontEntryArr)));
    }

    public static final void AnimatedMarkBox(final boolean z, final Pair2 rs, final Action2 w, ComposerState c, final int i) {
        // Throws NullPointerException at once if w is null, before any group is opened.
        w.getClass();
        c.startGroup(122979147);
        // Each argument adds one of two bits, depending on whether the composer saw it change, and
        // these are merged with the caller's bits in i; the body is skipped only when
        // shouldExecute rejects the mask.
        int dirty = i | (c.changed(z) ? 4 : 2) | (c.changed(rs) ? 32 : 16) | (c.changedInstance(w) ? 256 : 128);
        if (c.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object rememberedValue = c.rememberedValue();
            // On first composition the composer holds the default marker, so a one-slot array is
            // created and stored; later passes reuse that same array.
            if (rememberedValue == Defaults4.DEFAULT_OPTIONS) {
                rememberedValue = new Pair2[1];
                c.updateRememberedValue(rememberedValue);
            }
            // Keeps the last non-null value so the exit animation can still draw it.
            Pair2[] lastValue = (Pair2[]) rememberedValue;
            if (rs != null) {
                lastValue[0] = rs;
            }
            // Visibility needs both z and a non-null rs; fade-in and fade-out share the tween(200,
            // 6) spec, and the content is built from the remembered slot and w.
            AnimatedLists.animatedVisibility(z && rs != null, Modifier4.fillMaxWidth(ColorTokens.Default, 1.0F),
                    Transitions.fadeIn(ComposableKeyEmitter.tween(200, 6, null), 0.0F, 2),
                    Transitions.fadeOut(ComposableKeyEmitter.tween(200, 6, null), 0.0F, 2), null,
                    ClampMath.composableLambda(107984931, new ComposableBlock(lastValue, w), c), c, 200112, 16);
        } else {
            c.skipToGroupEnd();
        }
        // When the composer returns a restart scope, the same arguments are stored in its block so
        // this function can be composed again with them.
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new MarkBoxBlock(z, rs, w, i, (byte) 4);
        }
    }

    public static final void MarkSheetHeader(final Action2 w, ComposerState c, final int i) {
        w.getClass();
        c.startGroup(-390388966);
        int dirty = i | (c.changedInstance(w) ? 4 : 2);
        if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierHolder rowModifier = Modifier4.FILL_WIDTH;
            VerticalAlignment centerVertically = PreviewBuilder.VERTICAL_CENTER;
            // The outer row's policy is built from a 12.0 style with vertical centring; the badge
            // row below uses 4.0 with the same centring.
            ThemeProvider rowPolicy = ComposableRemember.rowPolicy(new ElevationStyle(12.0F, true, new ShapeStyle((byte) 7)), centerVertically, c, 54);
            int hashCode = Long.hashCode(c.compositionId);
            LocalValueMap locals = c.getCompositionContext();
            Modifier2 modifier = ComposableKeyEmitter.materialize(c, rowModifier);
            c.endGroup();
            boolean inserting = c.inserting;
            NodeFactory nodeFactory = NodeConstructors.LAYOUT_NODE;
            // A new layout node is created on first composition; on later passes the node already
            // in this slot is reused and only its properties are updated by the setters below.
            if (inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposableSetter setPolicy = ComposeNodeFactories.SET_POLICY;
            ComposerUtils.set(setPolicy, c, rowPolicy);
            ComposableSetter setLocals = ComposeNodeFactories.SET_LOCALS;
            ComposerUtils.set(setLocals, c, locals);
            Integer hash = hashCode;
            ComposableSetter setHash = ComposeNodeFactories.SET_HASH;
            ComposerUtils.set(setHash, c, hash);
            ComposerUtils.updateReuse(c);
            ComposableSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            ComposerUtils.set(setModifier, c, modifier);
            Object rememberedValue = c.rememberedValue();
            // The Transform is created once and remembered, so the badge modifier keeps the same
            // instance across recompositions.
            if (rememberedValue == Defaults4.DEFAULT_OPTIONS) {
                rememberedValue = new ScopeHolder((byte) 15);
                c.updateRememberedValue(rememberedValue);
            }
            Transform transform = (Transform) rememberedValue;
            ColorTokens base = ColorTokens.Default;
            Modifier2 badgeBase = ColorModifiers.apply(base, transform);
            List clipRows = EditPanelKt.clipRows;
            // Badge with a background in a shape with corners of 6, padded symmetrically by 7 and
            // 4.
            Modifier2 badgeModifier = MediaUtils.paddingSymmetric(BackgroundModifiers.background(badgeBase, -68948115025035264L, CornerShapes.rounded(6.0F)), 7.0F, 4.0F);
            ThemeProvider badgePolicy = ComposableRemember.rowPolicy(new ElevationStyle(4.0F, true, new ShapeStyle((byte) 7)), centerVertically, c, 54);
            int badgeHash = Long.hashCode(c.compositionId);
            LocalValueMap badgeLocals = c.getCompositionContext();
            Modifier2 badgeMaterialized = ComposableKeyEmitter.materialize(c, badgeModifier);
            c.endGroup();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposerUtils.set(setPolicy, c, badgePolicy);
            ComposerUtils.set(setLocals, c, badgeLocals);
            CanvasUtils.setCompositeHash(badgeHash, c, setHash, c);
            ComposerUtils.set(setModifier, c, badgeMaterialized);
            Modifier2 iconSize = Modifier4.size(base, 20.0F);
            CornerSizeValue corner = CornerSizes.percent(22);
            // Icon box of size 20, clipped to a shape with 22 percent corners and filled with the
            // launcher background colour; the foreground image inside it is sized 30.
            Modifier2 iconModifier = BackgroundModifiers.background(ClipModifiers.clip(iconSize, new CornerShape(corner, corner, corner, corner)), WeightModifier.colorResource(R.color.ic_launcher_background, c), UnitHelpers.RECTANGLE_SHAPE);
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(PreviewBuilder.BOX_ALIGNMENT, false);
            int iconHash = Long.hashCode(c.compositionId);
            LocalValueMap iconLocals = c.getCompositionContext();
            Modifier2 iconMaterialized = ComposableKeyEmitter.materialize(c, iconModifier);
            c.endGroup();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposerUtils.set(setPolicy, c, boxPolicy);
            ComposerUtils.set(setLocals, c, iconLocals);
            CanvasUtils.setCompositeHash(iconHash, c, setHash, c);
            ComposerUtils.set(setModifier, c, iconMaterialized);
            ImageViews.image(MediaUtil.painter(R.mipmap.ic_launcher_foreground, 0, c), Modifier4.sizeExact(base, 30.0F), null, null, 0.0F, c, 440, 120);
            // Closes the icon box; the column with the two text lines follows inside the badge
            // row.
            c.end(true);
            ErrorState columnPolicy = ErrorStateKt.errorState(FillMaxSizeModifier.TOP, PreviewBuilder.COLUMN_ALIGNMENT, c, 0);
            int columnHash = Long.hashCode(c.compositionId);
            LocalValueMap columnLocals = c.getCompositionContext();
            Modifier2 columnMaterialized = ComposableKeyEmitter.materialize(c, base);
            c.endGroup();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            ComposerUtils.set(setPolicy, c, columnPolicy);
            ComposerUtils.set(setLocals, c, columnLocals);
            CanvasUtils.setCompositeHash(columnHash, c, setHash, c);
            ComposerUtils.set(setModifier, c, columnMaterialized);
            String s = LayoutUtils2.stringResource(R.string.vidtrim_mark_lead, c);
            long z = UnitHelpers.sp(7);
            long z2 = UnitHelpers.sp(8);
            DataHolder weight = DataHolder.MARK_WEIGHT;
            FontFamilyHolder fontFamily = MarkSheetContent.DEFAULT_SCHEME;
            // The lead line uses sp 7 and 8 and the main line below it sp 11 and 12; both use
            // MARK_WEIGHT and DEFAULT_SCHEME.
            TextBlock.text(s, null, -4294967296L, z, weight, fontFamily, 0L, null, null, z2, 0, false, 0, 0, null, c, 14180736, 48, 259882);
            TextBlock.text(LayoutUtils2.stringResource(R.string.vidtrim_mark, c), null, -4294967296L, UnitHelpers.sp(11), weight, fontFamily, 0L, null, null, UnitHelpers.sp(12), 0,
                    false, 0, 0, null, c, 14180736, 48, 259882);
            // These two calls close the text column and then the badge row, so the title and the
            // button land in the outer row.
            c.end(true);
            c.end(true);
            String s3 = LayoutUtils2.stringResource(R.string.edit_sheet_mark, c);
            ThemeLocal themeLocal = ThemeLocals.CURRENT;
            // The title's style and text colour are read from the current theme through consume on
            // each composition.
            TypeStyle titleStyle = ((ThemeHolder) c.consume(themeLocal)).typography.titleStyle;
            long textColor = ((ThemeHolder) c.consume(themeLocal)).colors.textColor;
            TextBlock.text(s3, new FillStroke(1.0F, true), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, c, 0, 0, 131064);
            CommonStatics.iconButton(w, null, false, null, ButtonStyles.defaultColors(c), null, InlineLayout.ICON_CONTENT, c, dirty & 0xe | 0x30000000, 494);
            // Closes the outer row.
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        RestartScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new DialogBlock(w, i, (byte) 2);
        }
    }
}
