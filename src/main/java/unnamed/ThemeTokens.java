/*
 * Builds a theme for composable content: fixed corner shapes and a twelve-style type scale made
 * once in the static block, plus colors read from resources for either a dark or a light mode.
 * TorviNoTheme settles the mode, builds ThemeColors and ToggleColors for it, and passes the colors,
 * the static shapes and the typography to ThemeKeys.provideTheme around the caller's content. The
 * other helpers read values back from the composition. ApplyDialogDim, borderBrush and
 * gradientBrush get ToggleColors through localColors, while ChipSurface and shapeFor read the
 * palette through ThemeKeys.THEME. What they return depends on what is provided under those keys
 * where they are called.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.torvino.VidTrim.R;

import java.util.Arrays;
import java.util.List;

public abstract class ThemeTokens {
    /**
     * The key used to look up ToggleColors. ApplyDialogDim, borderBrush and gradientBrush all cast
     * what composer.consume returns for it to ToggleColors, so anything provided under this key
     * must be of that type.
     */
    public static final LocalThemeKey localColors;
    /**
     * Built once in the static block and passed unchanged to every provideTheme call, in both dark
     * and light mode.
     */
    public static final Shapes shapes;
    public static final Typography typography;

    static {
        Shapes shapes2;
        // Corner values in creation order are two of 8 and three of 14, passed to Shapes by
        // position. Reordering them changes which shape slot gets which radius.
        CornerShape dpValue = DpValue.of(8.0f);
        CornerShape dpValue2 = DpValue.of(8.0f);
        CornerShape dpValue3 = DpValue.of(14.0f);
        CornerShape dpValue4 = DpValue.of(14.0f);
        CornerShape dpValue5 = DpValue.of(14.0f);

        shapes2 = new Shapes(dpValue, dpValue2, dpValue3, dpValue4, dpValue5);
        shapes = shapes2;
        // A single variation list, wrapped in a FontFamilyHolder that only the first four text
        // styles use.
        final List<RobotoFlexVariation> fontVariations = Arrays.asList(LinearProgressModifiers.weight(FontStyleKind.REGULAR, 12));
        // Each TextStyle gets a size and a line height in sp; for example, the first is 34sp on a
        // 41sp line. Weights are REGULAR for the four family styles, MEDIUM for five more, and
        // null for the three plain ones sized 17, 15 and 13. The last integer of each style takes
        // one of three values, following those same three groups.
        FontFamilyHolder fontFamily = new FontFamilyHolder(fontVariations);

        // The first four styles use the bundled font family, the rest the default one
        typography = new Typography(
                new TextStyle(0L, Converters.sp(34), FontStyleKind.REGULAR, fontFamily, 0L, null, 0, 0, Converters.sp(41), 16646105),
                new TextStyle(0L, Converters.sp(22), FontStyleKind.REGULAR, fontFamily, 0L, null, 0, 0, Converters.sp(28), 16646105),
                new TextStyle(0L, Converters.sp(22), FontStyleKind.REGULAR, fontFamily, 0L, null, 0, 0, Converters.sp(28), 16646105),
                new TextStyle(0L, Converters.sp(22), FontStyleKind.REGULAR, fontFamily, 0L, null, 0, 0, Converters.sp(28), 16646105),
                new TextStyle(0L, Converters.sp(17), FontStyleKind.MEDIUM, null, 0L, null, 0, 0, Converters.sp(22), 16646137),
                new TextStyle(0L, Converters.sp(15), FontStyleKind.MEDIUM, null, 0L, null, 0, 0, Converters.sp(20), 16646137),
                new TextStyle(0L, Converters.sp(17), null, null, 0L, null, 0, 0, Converters.sp(24), 16646141),
                new TextStyle(0L, Converters.sp(15), null, null, 0L, null, 0, 0, Converters.sp(20), 16646141),
                new TextStyle(0L, Converters.sp(13), null, null, 0L, null, 0, 0, Converters.sp(18), 16646141),
                new TextStyle(0L, Converters.sp(15), FontStyleKind.MEDIUM, null, 0L, null, 0, 0, Converters.sp(20), 16646137),
                new TextStyle(0L, Converters.sp(12), FontStyleKind.MEDIUM, null, 0L, null, 0, 0, Converters.sp(16), 16646137),
                new TextStyle(0L, Converters.sp(12), FontStyleKind.MEDIUM, null, 0L, null, 0, 0, Converters.sp(16), 16646137),
                7
        );

        localColors = new LocalThemeKey(
                new DefaultValueSupplier((byte) 19),
                (byte) 1
        );
    }

    /**
     * Copies the dim amount from localColors onto the window of an enclosing dialog. It does
     * nothing when the view's parent is not a DialogWindowHost or when that host has no window.
     * Both exits end the restart group and, if a scope comes back, install a RestartBlock carrying
     * flags so the function can run again; the two exits tag their blocks 16 and 17.
     */
    public static final void ApplyDialogDim(int flags, Composer composer) {
        composer.startRestartGroup(-1988016118);
        RecomposeScope scope;
        RestartBlock block;
        // shouldExecute receives bit 0 of flags and whether flags is nonzero. For flags 0 that is
        // (0, false).
        if (composer.shouldExecute(flags & 1, flags != 0)) {
            Float dimAmount = ((ToggleColors) composer.consume(localColors)).dimAmount;
            // The host check uses the parent of the view from LOCAL_VIEW, not the view itself.
            // Only a parent that implements DialogWindowHost counts.
            ViewParent parent = ((View) composer.consume(AndroidLocals.LOCAL_VIEW)).getParent();
            DialogWindowHost host;
            if (parent instanceof DialogWindowHost) {
                host = (DialogWindowHost) parent;
            } else {
                host = null;
            }
            Window window;
            // Only a view hosted in a dialog window gets the dim amount
            if (host == null || (window = host.getDialogWindow()) == null) {
                // This early exit must still end the restart group opened at the top, or group
                // starts and ends would stop pairing up. It skips both finishGroup and the side
                // effect.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    block = new RestartBlock(flags, (byte) 16);
                    scope.updateBlock = block;
                    return;
                }
                return;
            }
            // The non-short-circuit | makes both changedValue and changedInstance run every time.
            // Each one records its argument in the composer, so skipping one would shift the slots
            // that later calls read.
            boolean changed = composer.changedValue(dimAmount) | composer.changedInstance(window);
            Object effect = composer.rememberedValue();
            // A new EffectBlock is made only when the dim amount or the window changed, or when
            // nothing is remembered yet. Otherwise the stored block is reused, so sideEffect keeps
            // getting the same instance.
            if (changed || effect == ComposerSlots.EMPTY) {
                effect = new EffectBlock(dimAmount, window, (byte) 22);
                composer.updateRememberedValue(effect);
            }
            Effects.sideEffect((EffectAction) effect, composer);
            UiHelpers.finishGroup(0, 1, composer, false);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        block = new RestartBlock(flags, (byte) 17);
        scope.updateBlock = block;
    }

    /**
     * Applies the theme to content by resolving useDarkTheme, building ThemeColors and
     * ToggleColors for that mode, and providing them around content. Bit 0 of maskParam means
     * useDarkTheme was not passed and must come from CoroutineUtil.isDarkTheme.
     */
    public static final void TorviNoTheme(boolean useDarkTheme, final ComposableLambda content,
                                          Composer composer, int flags, int maskParam) {
        composer.startRestartGroup(-552900015);
        int i;
        // Bits 1–2 of flags carry the caller's change state for useDarkTheme. When both are clear,
        // the state is computed here: 4 if the composer reports a change and 2 otherwise, and 2
        // whenever the parameter is defaulted. For example, flags 0, maskParam 0 and an unchanged
        // value give i = 2.
        if ((flags & 6) == 0) {
            int changedBits;
            if ((maskParam & 1) == 0 && composer.changed(useDarkTheme)) {
                changedBits = 4;
            } else {
                changedBits = 2;
            }
            i = changedBits | flags;
        } else {
            i = flags;
        }
        // The second argument is false only when i & 0x13 equals 18, meaning bits 1 and 4 are set
        // and bit 0 is clear. For example, flags 0x10 with an unchanged value gives i = 0x12,
        // which lets the composer skip the body.
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            composer.startDefaults();
            // If bit 0 of flags is set and the defaults are still valid, the defaults section is
            // skipped and the passed useDarkTheme is kept. Otherwise a defaulted parameter is
            // filled in from CoroutineUtil.isDarkTheme.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                int skippedDefault = maskParam & 1;
            } else if ((maskParam & 1) != 0) {
                useDarkTheme = CoroutineUtil.isDarkTheme(composer);
            }
            composer.endDefaults();
            ThemeColors themeColors;
            ToggleColors toggles;
            // Each branch runs in its own replaceable group with a distinct key. Switching modes
            // therefore replaces the group holding the resource lookups instead of reusing the
            // other branch's.
            if (useDarkTheme) {
                composer.startReplaceableGroup(-244564459);
                long fixedArgb = TrimUtils.colorLongResource(R.color.torvino_go_dark, composer);
                long fixedArgb1 = TrimUtils.colorLongResource(R.color.torvino_on_go_dark, composer);
                long fixedArgb2 = TrimUtils.colorLongResource(R.color.torvino_go_soft_dark, composer);
                long fixedArgb3 = TrimUtils.colorLongResource(R.color.torvino_go_text_dark, composer);
                long fixedArgb4 = TrimUtils.colorLongResource(R.color.torvino_go_dark, composer);
                long fixedArgb5 = TrimUtils.colorLongResource(R.color.torvino_on_go_dark, composer);
                long fixedArgb6 = TrimUtils.colorLongResource(R.color.torvino_go_soft_dark, composer);
                long fixedArgb7 = TrimUtils.colorLongResource(R.color.torvino_go_text_dark, composer);
                long fixedArgb8 = TrimUtils.colorLongResource(R.color.torvino_spark_dark, composer);
                long fixedArgb9 = TrimUtils.colorLongResource(R.color.torvino_on_spark_dark, composer);
                long fixedArgb10 = TrimUtils.colorLongResource(R.color.torvino_spark_dark, composer);
                long fixedArgb11 = TrimUtils.colorLongResource(R.color.torvino_on_spark_dark, composer);
                long fixedArgb12 = TrimUtils.colorLongResource(R.color.torvino_danger_dark, composer);
                long fixedArgb13 = TrimUtils.colorLongResource(R.color.torvino_surface_dark, composer);
                long fixedArgb14 = TrimUtils.colorLongResource(R.color.torvino_danger_soft_dark, composer);
                long fixedArgb15 = TrimUtils.colorLongResource(R.color.torvino_danger_dark, composer);
                long fixedArgb16 = TrimUtils.colorLongResource(R.color.torvino_surface_dark, composer);
                long fixedArgb17 = TrimUtils.colorLongResource(R.color.torvino_ink_dark, composer);
                long fixedArgb18 = TrimUtils.colorLongResource(R.color.torvino_surface_dark, composer);
                long fixedArgb19 = TrimUtils.colorLongResource(R.color.torvino_ink_dark, composer);
                long fixedArgb20 = TrimUtils.colorLongResource(R.color.torvino_line_dark, composer);
                long fixedArgb21 = TrimUtils.colorLongResource(R.color.torvino_ink_muted_dark, composer);
                long fixedArgb22 = TrimUtils.colorLongResource(R.color.torvino_ink_muted_dark, composer);
                long fixedArgb23 = TrimUtils.colorLongResource(R.color.torvino_line_dark, composer);
                long fixedArgb24 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_dark, composer);
                long fixedArgb25 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_dark, composer);
                long fixedArgb26 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_dark, composer);
                long fixedArgb27 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_dark, composer);
                long fixedArgb28 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_dark, composer);
                LocalThemeKey schemeKey = ColorSchemes.LOCAL_SCHEME;
                // Fixed colors for the scheme slots that have no resource
                long rgb = ColorMath.rgba(103, 80, 164, 255);
                long rgb1 = ColorMath.rgba(230, 224, 233, 255);
                long rgb2 = ColorMath.rgba(50, 47, 53, 255);
                long rgb3 = ColorMath.rgba(0, 0, 0, 255);
                long rgb4 = ColorMath.rgba(59, 56, 62, 255);
                long rgb5 = ColorMath.rgba(20, 18, 24, 255);
                long rgb6 = ColorMath.rgba(234, 221, 255, 255);
                long rgb7 = ColorMath.rgba(208, 188, 255, 255);
                long rgb8 = ColorMath.rgba(33, 0, 93, 255);
                long rgb9 = ColorMath.rgba(79, 55, 139, 255);
                long rgb10 = ColorMath.rgba(232, 222, 248, 255);
                long rgb11 = ColorMath.rgba(204, 194, 220, 255);
                long rgb12 = ColorMath.rgba(29, 25, 43, 255);
                long rgb13 = ColorMath.rgba(74, 68, 88, 255);
                long rgb14 = ColorMath.rgba(255, 216, 228, 255);
                long rgb15 = ColorMath.rgba(239, 184, 200, 255);
                long rgb16 = ColorMath.rgba(49, 17, 29, 255);
                long rgb17 = ColorMath.rgba(99, 59, 72, 255);
                // ThemeColors is built by position from 48 values. These are resource colors,
                // several read more than once (go_dark fills two slots), plus the eighteen fixed
                // rgba colors. Shifting any argument moves every later color into a different
                // slot.
                themeColors = new ThemeColors(fixedArgb, fixedArgb1, fixedArgb2, fixedArgb3, rgb, fixedArgb4,
                        fixedArgb5, fixedArgb6, fixedArgb7, fixedArgb8, fixedArgb9, fixedArgb10, fixedArgb11,
                        fixedArgb16, fixedArgb17, fixedArgb18, fixedArgb19, fixedArgb20, fixedArgb21, fixedArgb,
                        rgb1, rgb2, fixedArgb12, fixedArgb13, fixedArgb14, fixedArgb15, fixedArgb22, fixedArgb23,
                        rgb3, rgb4, rgb5, fixedArgb26, fixedArgb27, fixedArgb28, fixedArgb25, fixedArgb24, rgb6,
                        rgb7, rgb8, rgb9, rgb10, rgb11, rgb12, rgb13, rgb14, rgb15, rgb16, rgb17);
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-240274028);
                // The dark scrim is a withAlpha result at 0.6, and the same 0.6 is used as the dim
                // amount. The two ColorUtils values that follow are derived at 0.1 and 0.08 alpha.
                long scrim = ColorUtils.withAlpha(0.6F, -72057594037927936L);
                Float dimAmount = 0.6F;
                long panel = TrimUtils.colorLongResource(R.color.torvino_panel_dark, composer);
                long highlight = ColorUtils.withAlpha(0.1F, -4294967296L);
                ColorUtils highlightColor = new ColorUtils(highlight);
                long edge = ColorUtils.withAlpha(0.08F, -4294967296L);
                ColorUtils edgeColor = new ColorUtils(edge);
                // mutedInk reuses the dark ink resource (fixedArgb19) at 0.38 alpha instead of
                // reading a separate resource.
                long mutedInk = ColorUtils.withAlpha(0.38F, fixedArgb19);
                long panelTile = TrimUtils.colorLongResource(R.color.torvino_panel_tile_dark, composer);
                toggles = new ToggleColors(scrim, dimAmount, panel, highlightColor, edgeColor, 8.0F, mutedInk, panelTile);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-242418608);
                long fixedArgb = TrimUtils.colorLongResource(R.color.torvino_go_light, composer);
                long fixedArgb1 = TrimUtils.colorLongResource(R.color.torvino_on_go_light, composer);
                long fixedArgb2 = TrimUtils.colorLongResource(R.color.torvino_go_soft_light, composer);
                long fixedArgb3 = TrimUtils.colorLongResource(R.color.torvino_go_text_light, composer);
                long fixedArgb4 = TrimUtils.colorLongResource(R.color.torvino_go_light, composer);
                long fixedArgb5 = TrimUtils.colorLongResource(R.color.torvino_on_go_light, composer);
                long fixedArgb6 = TrimUtils.colorLongResource(R.color.torvino_go_soft_light, composer);
                long fixedArgb7 = TrimUtils.colorLongResource(R.color.torvino_go_text_light, composer);
                long fixedArgb8 = TrimUtils.colorLongResource(R.color.torvino_spark_light, composer);
                long fixedArgb9 = TrimUtils.colorLongResource(R.color.torvino_on_spark_light, composer);
                long fixedArgb10 = TrimUtils.colorLongResource(R.color.torvino_spark_light, composer);
                long fixedArgb11 = TrimUtils.colorLongResource(R.color.torvino_on_spark_light, composer);
                long fixedArgb12 = TrimUtils.colorLongResource(R.color.torvino_danger_light, composer);
                long fixedArgb13 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_light, composer);
                long fixedArgb14 = TrimUtils.colorLongResource(R.color.torvino_danger_soft_light, composer);
                long fixedArgb15 = TrimUtils.colorLongResource(R.color.torvino_danger_light, composer);
                long fixedArgb16 = TrimUtils.colorLongResource(R.color.torvino_surface_light, composer);
                long fixedArgb17 = TrimUtils.colorLongResource(R.color.torvino_ink_light, composer);
                long fixedArgb18 = TrimUtils.colorLongResource(R.color.torvino_surface_light, composer);
                long fixedArgb19 = TrimUtils.colorLongResource(R.color.torvino_ink_light, composer);
                long fixedArgb20 = TrimUtils.colorLongResource(R.color.torvino_line_light, composer);
                long fixedArgb21 = TrimUtils.colorLongResource(R.color.torvino_ink_muted_light, composer);
                long fixedArgb22 = TrimUtils.colorLongResource(R.color.torvino_ink_muted_light, composer);
                long fixedArgb23 = TrimUtils.colorLongResource(R.color.torvino_line_light, composer);
                long fixedArgb24 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_light, composer);
                long fixedArgb25 = TrimUtils.colorLongResource(R.color.torvino_surface_raised_light, composer);
                // The light scheme is built by ColorSchemes.lightScheme rather than a direct
                // constructor, and it takes fewer resource colors. The surface_raised color is
                // looked up inline three more times, in addition to fixedArgb24 and fixedArgb25,
                // which hold the same resource. fixedArgb13 also reads surface_raised, where the
                // dark branch reads surface.
                themeColors = ColorSchemes.lightScheme(fixedArgb, fixedArgb1, fixedArgb2, fixedArgb3, fixedArgb4,
                        fixedArgb5, fixedArgb6, fixedArgb7, fixedArgb8, fixedArgb9, fixedArgb10, fixedArgb11,
                        fixedArgb16, fixedArgb17, fixedArgb18, fixedArgb19, fixedArgb20, fixedArgb21, fixedArgb12,
                        fixedArgb13, fixedArgb14, fixedArgb15, fixedArgb22, fixedArgb23,
                        TrimUtils.colorLongResource(R.color.torvino_surface_raised_light, composer),
                        TrimUtils.colorLongResource(R.color.torvino_surface_raised_light, composer),
                        TrimUtils.colorLongResource(R.color.torvino_surface_raised_light, composer),
                        fixedArgb25, fixedArgb24, 808976400, 65528);
                composer.endReplaceableGroup(false);
                composer.startReplaceableGroup(-239799263);
                composer.endReplaceableGroup(false);
                // The light toggles come from the scheme just built. panel, mutedLine and
                // panelTile are read back from themeColors instead of from separate resources as
                // in the dark branch.
                long panel = themeColors.panel;
                long mutedLine = themeColors.mutedLine;
                long panelTile = themeColors.panelTile;
                // This branch passes null for the Float and for both ColorUtils arguments, and 0
                // for the float. The dark branch passes 0.6, two alpha-derived colors and 8 in
                // those places.
                toggles = new ToggleColors(-9218848560118759424L, null, panel, null, null, 0.0F, mutedLine, panelTile);
            }

            // Content and the chosen toggles are wrapped in a ContentBlock inside a composable
            // lambda remembered under a fixed key.
            ComposableLambda rememberLambda = ComposableLambdaKt.rememberComposableLambda(-1439017475,
                    new ContentBlock(toggles, content, (byte) 24), composer);
            // Shapes and typography are the static instances, so only the colors differ between
            // modes.
            ThemeKeys.provideTheme(themeColors, ThemeTokens.shapes, ThemeTokens.typography, rememberLambda, composer, 3504);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures what is needed to run again: useDarkTheme as resolved
            // above, content, and the original flags and maskParam.
            endRestartGroup.updateBlock = new TorviNoThemeRestartBlock(useDarkTheme, content, flags, maskParam);
        }
    }

    /**
     * Chooses between two fixed packed longs using only CoroutineUtil.isDarkTheme. It does not
     * consult the palette or the useDarkTheme given to TorviNoTheme.
     */
    public static final long backgroundFor(Composer composer) {
        boolean theme = CoroutineUtil.isDarkTheme(composer);
        long bg;
        // Packed background colors for the dark and the light theme
        if (theme) {
            bg = -67839008440320L;
        } else {
            bg = -26078216787591168L;
        }
        return bg;
    }

    /**
     * Draws a toggle through Toggles.toggle with z as its first argument and colors taken from
     * ThemeKeys.THEME and from ColorSchemes tokens. z2 defaults to true when bit 1 of i2 is set;
     * when z2 is false, the modifier gets 0.5 alpha.
     */
    public static final void ChipSurface(boolean z, boolean z2, Composer composer, int i, int i2) {
        composer.startRestartGroup(87396603);
        int sh;
        // Change bits for z sit in bits 1–2 of sh (4 for changed, 2 for unchanged), and those for
        // z2 sit in bits 4–5 (32 or 16); a defaulted z2 sets 0x30. For example, i 0, i2 2 and an
        // unchanged z give sh = 0x32. Then sh & 0x13 is 18, so the body may be skipped.
        if ((i & 6) == 0) {
            sh = (composer.changed(z) ? 4 : 2) | i;
        } else {
            sh = i;
        }
        int defaultMask = i2 & 2;
        if (defaultMask != 0) {
            sh |= 0x30;
        } else if ((i & 0x30) == 0) {
            sh |= composer.changed(z2) ? 32 : 16;
        }
        if (composer.shouldExecute(sh & 1, (sh & 0x13) != 18)) {
            if (defaultMask != 0) {
                z2 = true;
            }
            UiModifier modifier = UiModifiers.EMPTY;
            // Dimmed when not enabled
            UiModifier chipModifier = !z2 ? ModifierAlpha.alpha(modifier, 0.5F) : modifier;
            ComposableLambda thumb = ToggleContent.THUMB;
            LocalThemeKey themeKey = ThemeKeys.THEME;
            // Palette colors are looked up through ThemeKeys.THEME on each use rather than stored
            // once, so every read goes through composer.consume.
            long panelTile = ((ThemeState) composer.consume(themeKey)).palette.panelTile;
            long lineColor = ((ThemeState) composer.consume(themeKey)).palette.lineColor;
            long tokenColor9 = ColorSchemes.tokenColor(9, composer);
            long tokenColor25 = ColorSchemes.tokenColor(25, composer);
            long tokenColor10 = ColorSchemes.tokenColor(10, composer);
            long tokenColor38 = ColorSchemes.tokenColor(38, composer);
            // Each blended color lays a token color at the given alpha (1.0, 0.12 or 0.38) over
            // palette.surfaceColor. Tokens 17 and 38 each appear at both lower alphas.
            long blended = ColorMath.compositeOver(ColorUtils.withAlpha(1.0F, ColorSchemes.tokenColor(34, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            long blended1 = ColorMath.compositeOver(ColorUtils.withAlpha(0.12F, ColorSchemes.tokenColor(17, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            long blended2 = ColorMath.compositeOver(ColorUtils.withAlpha(0.38F, ColorSchemes.tokenColor(17, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            long blended3 = ColorMath.compositeOver(ColorUtils.withAlpha(0.38F, ColorSchemes.tokenColor(17, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            long blended4 = ColorMath.compositeOver(ColorUtils.withAlpha(0.12F, ColorSchemes.tokenColor(38, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            long blended5 = ColorMath.compositeOver(ColorUtils.withAlpha(0.12F, ColorSchemes.tokenColor(17, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            long blended6 = ColorMath.compositeOver(ColorUtils.withAlpha(0.38F, ColorSchemes.tokenColor(38, composer)),
                    ((ThemeState) composer.consume(themeKey)).palette.surfaceColor);
            // ToggleColorSet gets fourteen colors in a fixed order, with 0 in the sixth slot. The
            // flags passed on keep only bits 1–3 of sh, the change state of z, and add the fixed
            // bits 0xc30.
            Toggles.toggle(z, null, chipModifier, thumb, false,
                    new ToggleColorSet(tokenColor9, tokenColor25, tokenColor10, panelTile, lineColor, 0L, tokenColor38,
                            blended, blended1, blended2, blended3, blended4, blended5, blended6),
                    composer, sh & 0xe | 0xc30, 80);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block holds i, i2, z and z2 as they stand after defaulting, so z2 is true
        // there whenever it was defaulted.
        final RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChipSurfaceRestartBlock(i, i2, z, z2);
        }
    }

    /**
     * Passes 1.0 and the value of ToggleColors.borderColor to createFloatBrush. It returns null
     * when that color is unset, so callers must handle null.
     */
    public static final ShapeBox borderBrush(Composer composer) {
        final ToggleColors toggles = (ToggleColors) composer.consume(localColors);
        final ColorUtils borderColor = toggles.borderColor;
        ShapeBox shapeBox;
        if (borderColor != null) {
            shapeBox = MediaTimelineUtils.createFloatBrush(1.0f, borderColor.value);
        } else {
            shapeBox = null;
        }
        return shapeBox;
    }

    /**
     * The shape comes from palette.shape read through ThemeKeys.THEME, not from the ToggleColors
     * under localColors.
     */
    public static final ShapeSpec shapeFor(final Composer composer) {
        final IndicationSpec instance = ShapeDefaults.defaultIndication;
        final ShapeSpec shape = ShapeDefaults.createShape(((ThemeState) composer.consume(ThemeKeys.THEME)).palette.shape, composer);
        return shape;
    }

    /**
     * Unlike borderBrush, this runs inside its own replaceable group, which is ended on both paths
     * before returning.
     */
    public static final ShapeBox gradientBrush(Composer composer) {
        composer.startReplaceableGroup(587242504);
        final ToggleColors toggles = (ToggleColors) composer.consume(localColors);
        final ColorUtils gradientStart = toggles.gradientStart;
        ShapeBox gradientBrush;
        if (gradientStart != null) {
            // 32dp is converted to pixels through the current DensityConverter, so the gradient
            // length follows the screen density. With density 2 it is 64 px.
            final float dpToPx = ((DensityConverter) composer.consume(CompositionLocals.DENSITY)).toPx(32.0f);
            List list = UiHelpers.asListOrEmpty(new ColorUtils[]{gradientStart, new ColorUtils(0L)});
            // Gradient fades out to transparent over 32dp
            long end = Float.floatToRawIntBits(dpToPx) & 0xffffffffL;
            // end holds the raw bits of the pixel float in its low 32 bits and zeros in its high
            // 32. The mask stops sign extension when the int is widened to long. For 64.0f the
            // bits are 0x42800000, so end is 0x0000000042800000, paired with a start of 0.
            gradientBrush = new ShapeBox(1.0f, new GradientBrush(list, null, 0L, end));
        } else {
            gradientBrush = null;
        }
        composer.endReplaceableGroup(false);
        return gradientBrush;
    }

}
