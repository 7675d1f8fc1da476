/*
 * Builds the content of small composable lambdas, choosing one body by the kind byte fixed when
 * the object is made. invoke reads the composer and change bits from its second and third
 * arguments and casts the first to the scope or state that branch expects. It then either emits
 * content or makes the composer skip to the end of the current group. Most kinds show one string
 * resource as a plain text label; others show a dialog message through PreviewBuilder.show, lay
 * out a settings row with an open-link icon, draw a slider track whose colors fall back to theme
 * defaults, or pass a PairKey to another composable. Nothing is kept between calls apart from the
 * composer handed in, and each path returns Unit.INSTANCE.
 */
package unnamed;

import com.torvino.VidTrim.R;

// Composable lambda bodies picked by kind: button labels, dialog messages,
// settings rows and the parts of a slider.
public final class DialogContentRenderer implements TriFunction {

    /**
     * Set once at construction and read by each invoke call to pick the branch; because it is
     * final, one instance always renders the same body.
     */
    public final byte kind;

    /**
     * Any byte is accepted: values 0 to 28 select their own case, and every other value, negative
     * ones included, reaches the default branch.
     */
    public DialogContentRenderer(byte kind) {
        this.kind = kind;
    }

    /**
     * Expects the scope or state first, the Composer second and the boxed change flags third. The
     * casts throw ClassCastException for other types, and a null third argument fails when it is
     * unboxed.
     */
    @Override
    public final Object invoke(Object a0, Object a1, Object a2) {
        Composer composer = (Composer) a1;
        // changed is a local copy, so the bits that kinds 8, 10 and 23 to 28 OR into it affect
        // only this call.
        int changed = (int) a2;


        // Each case declares its own local scope variable. Kinds 1, 13 and 18 render the same
        // cancel label, and kinds 2 and 3 share the sticker string, so editing one case does not
        // change its twins.
        switch (this.kind) {
            case 0 : {
                // This label kind must be given an OpenVerticalProgress; a ColumnContentScope, as
                // used by kinds 5, 6, 15, 16 and 22, would fail this cast.
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                // getClass() only dereferences the scope, so a null first argument throws
                // NullPointerException before anything is emitted; the returned class is not used.
                scope.getClass();

                // The low bit and a test of bits 0 and 4 against 16 go to shouldExecute, and the
                // body runs only when it returns true. For changed = 16, changed & 0x11 is 16, so
                // the second argument is false; for 0 or 17 it is true. The same test guards every
                // label and message case here.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    // Only the resolved string and the composer carry values; every other argument
                    // is null, zero or false, and the same final constant is used in each
                    // plain-label case.
                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.keep_leave_lose, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    // When the body is not run, skipToGroupEnd moves the composer past this group,
                    // so what it emitted on an earlier run is kept.
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Cancel label, identical to kinds 13 and 18.
            case 1 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.cancel, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Icon followed by text; both are emitted one after the other into the caller's scope,
            // which decides how they are arranged.
            case 2 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    // The drawable is looked up through the composer each time this body runs.
                    Painter painter =
                            PreviewBuilder.painterResource(R.drawable.ic_image, 0, composer);
                    // A null description string is passed, and the icon is sized to 18 starting
                    // from ColorTokens.INSTANCE.
                    PainterKt.Image(
                            painter,
                            (String) null,
                            Modifier4.sizeOf(ColorTokens.INSTANCE,18.0f),
                            0L,
                            composer,
                            440,
                            8);
                    // Unlike the plain labels, this text gets a padding modifier whose first value
                    // is 8.0f and the rest zero, spacing it from the icon; its flags 48 and mask
                    // 262140 differ from the plain-label constants.
                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.sticker_from_phone, composer),
                            FrameUtils.paddingEachOptional(ColorTokens.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                            0L,
                            0L,
                            (TextSource) null,
                            (TextSource) null,
                            0L,
                            (Path) null,
                            (Object) null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            48,
                            0,
                            262140);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            break;

            case 3 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    // Same sticker string as kind 2, but without the icon or the padding.
                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.sticker_from_phone, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            case 4 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    // Label for the mark-remove action, built like the other plain labels.
                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.edit_sheet_mark_remove, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Dialog-message kind: the first argument must be a ColumnContentScope rather than an
            // OpenVerticalProgress.
            case 5 : {
                ColumnContentScope scope = (ColumnContentScope) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    // The message string is resolved through the composer and handed to
                    // PreviewBuilder.show with flags 0.
                    PreviewBuilder.show(
                            LayoutUtils2.stringResource(R.string.free_some_storage, composer),
                            composer,
                            0);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Same message pattern as kind 5, with the ongoing-operation warning string.
            case 6 : {
                ColumnContentScope scope = (ColumnContentScope) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    PreviewBuilder.show(
                            LayoutUtils2.stringResource(R.string.ongoin_operation_warning, composer),
                            composer,
                            0);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Edit menu label, built like the other plain labels.
            case 7 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.menu_edit, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Unlike the label cases, this one skips based on its parameter.
            case 8 : {
                PairKey pairKey = (PairKey) a0;
                pairKey.getClass();

                // When the caller leaves bits 1 and 2 clear, composer.changed(pairKey) fills them
                // in: 4 for a changed key, 2 for an unchanged one.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(pairKey) ? 4 : 2;
                }

                // Bits 0, 1 and 4 are now compared with 18. With changed = 16 and an unchanged
                // key, changed becomes 18, 18 & 0x13 is 18, and the test is false. With a changed
                // key it becomes 20, 20 & 0x13 is 16, which is not 18, so the body runs.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    // changed & 14 forwards only bits 1 to 3, the key's change state, to
                    // ModifierKt.content.
                    ModifierKt.content(
                            (PairKey)pairKey, (Composer) composer,(changed & 14));

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Draws an empty 20-sized box whose modifier combines the theme's primary color with
            // RectShape.
            case 9 : {
                EditState state = (EditState) a0;
                state.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier2 modifier = UriMetadataUtil.withLayerOffset(
                            Modifier4.sizeOf(ColorTokens.INSTANCE,20.0f), ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).colorScheme.primary,
                            RectShape.INSTANCE);
                    // The box has no children and is given flags 0.
                    BoxKt.Box(modifier, composer, 0);

                } else {
                    composer.skipToGroupEnd();
                }
            }
            break;

            // Slider track kind: the state is forwarded to the track, so its change state is
            // worked out before deciding whether to skip.
            case 10 : {
                EditState state = (EditState) a0;
                state.getClass();

                if ((changed & 6) == 0) {
                    // Bit 8 picks the comparison: composer.changed when it is clear,
                    // composer.changedInstance when it is set. The result is folded in as 4 for
                    // changed or 2 for unchanged, as in kind 8.
                    changed |= ((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2;
                }

                // Same 0x13-against-18 test as kind 8, so an unchanged state together with bit 4
                // lets the track skip.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // 4.0f of padding on each side around the track.
                    Modifier2 modifier = Modifier4.paddingOf(ColorTokens.INSTANCE, 4.0f);
                    // The inactive track is the only color taken from the theme, from
                    // colorScheme.disabledContent; it still goes through the same fallback test as
                    // the others.
                    long inactiveTrack = ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).colorScheme.disabledContent;
                    ColorSpace srgb = ColorSpaces.SRGB;
                    // The other nine overrides are each packed from four zero components in sRGB.
                    // Each then goes through the 16L test below and is used as is whenever it
                    // differs.
                    long thumb = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long activeTrack = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long activeTick = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long inactiveTick = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long disabledThumb = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long disabledActiveTrack = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long disabledActiveTick = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long disabledInactiveTrack = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    long disabledInactiveTick = ColorPacking.packColor(0.0f, 0.0f, 0.0f, 0.0f, srgb);
                    // The defaults come from the current theme's color scheme and supply any color
                    // whose override equals 16L.
                    SliderTrackColors defaults = SliderTrackDefaults.defaultColors(
                            ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).colorScheme);
                    // 16L is the unspecified color, which falls back to the default one
                    SliderTrackColors colors = new SliderTrackColors(
                            thumb == 16L ? defaults.thumbColor : thumb,
                            activeTrack == 16L ? defaults.activeTrackColor : activeTrack,
                            activeTick != 16L ? activeTick : defaults.activeTickColor,
                            inactiveTrack == 16L ? defaults.inactiveTrackColor : inactiveTrack,
                            inactiveTick != 16L ? inactiveTick : defaults.inactiveTickColor,
                            disabledThumb != 16L ? disabledThumb : defaults.disabledThumbColor,
                            disabledActiveTrack != 16L ? disabledActiveTrack : defaults.disabledActiveTrackColor,
                            disabledActiveTick != 16L ? disabledActiveTick : defaults.disabledActiveTickColor,
                            disabledInactiveTrack != 16L ? disabledInactiveTrack : defaults.disabledInactiveTrackColor,
                            disabledInactiveTick == 16L ? defaults.disabledInactiveTickColor : disabledInactiveTick);
                    // The state, the padded modifier and the merged colors are passed on. Java
                    // binds & before |, so only changed & 0xe, the state's change bits, is OR-ed
                    // into the constant flags.
                    SliderTrackDefaults.INSTANCE.Track(state, modifier, false, colors, null, null, 0.0f, 0.0f, composer,
                            0x6186038 | changed & 0xe, 164);
                } else {
                    // Skipping keeps the track emitted on the previous run.
                    composer.skipToGroupEnd();
                }
            }
            break;

            // Label from the prepare_back string, built like the other plain labels.
            case 11 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.prepare_back, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Label from the prepare_try_again string, built like the other plain labels.
            case 12 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.prepare_try_again, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Third copy of the cancel label, matching kinds 1 and 18.
            case 13 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.cancel, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Label from the edit_save string, built like the other plain labels.
            case 14 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.edit_save, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Message kind with the transfer-done string, built like kind 5.
            case 15 : {
                ColumnContentScope scope = (ColumnContentScope) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    PreviewBuilder.show(
                            LayoutUtils2.stringResource(R.string.pro_transfer_done_message, composer),
                            composer,
                            0);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Message kind like 15, but its string takes a formatting argument.
            case 16 : {
                ColumnContentScope scope = (ColumnContentScope) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    // stringResourceWithArgs formats the resource with the single element of the
                    // array before the result is shown.
                    PreviewBuilder.show(
                            LayoutUtils2.stringResourceWithArgs(R.string.pro_transfer_not_licensed_message, new Object[] {"support@app.example"}, composer),
                            composer,
                            0);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Label from the menu_save string, built like the other plain labels.
            case 17 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.menu_save, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }
            }
            break;

            // Cancel label again, identical to kinds 1 and 13.
            case 18 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.cancel, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }
            }
            break;

            // Label from the projects_empty_action string, built like the other plain labels.
            case 19 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.projects_empty_action, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Kinds 20 and 21 differ from the other labels by passing the theme's labelLarge
            // typography as the style, together with the mask 131070.
            case 20 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.edit_done, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).typography.labelLarge,
                            composer,
                            0,
                            0,
                            131070

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Same styled label as kind 20, with the save-as-new string.
            case 21 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.edit_save_as_new, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).typography.labelLarge,
                            composer,
                            0,
                            0,
                            131070

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Emits nothing: when the body would run, no call is made, and otherwise the group is
            // skipped.
            case 22 : {
                ColumnContentScope scope = (ColumnContentScope) a0;
                scope.getClass();

                // The test is negated, so only the skip path does anything.
                if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Settings row: the scope's change state is folded into changed, and the scope also
            // builds the label's modifier.
            case 23 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                // Same 4-or-2 encoding as kind 8, with composer.changed applied to the scope.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                // Bits 0, 1 and 4 are compared with 18, as in kind 8, so an unchanged scope with
                // bit 4 set is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    // modifierFor(ColorTokens.INSTANCE, true) gives the label the scope's
                    // modifier; the icon that follows is emitted without one.
                    MediaUiUtils2.SettingsLabel(
                            R.string.privacy_policy, scope.modifierFor(ColorTokens.INSTANCE,true), composer, 0, 0);
                    // Open-in-new icon after the label; kinds 23, 25, 26 and 27 end with it, while
                    // kind 24 does not.
                    MediaUiUtils2.ExternalLinkIcon(R.drawable.ic_open_in_new, 0, composer);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;


            // Settings row with only the label and no trailing icon.
            case 24 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    MediaUiUtils2.SettingsLabel(
                            R.string.privacy_options, scope.modifierFor(ColorTokens.INSTANCE,true), composer, 0, 0);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Same shape as kind 23, using the all-apps string.
            case 25 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    MediaUiUtils2.SettingsLabel(
                            R.string.more_apps_all, scope.modifierFor(ColorTokens.INSTANCE,true), composer, 0, 0);
                    MediaUiUtils2.ExternalLinkIcon(R.drawable.ic_open_in_new, 0, composer);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;



            // Builds a row node by hand so that the label and caption sit inside it, with the
            // open-link icon after it.
            case 26 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    Modifier2 modifier = scope.modifierFor(ColorTokens.INSTANCE,true);

                    // The measure policy combines a DensityConfig with vertical centering; it is
                    // computed before the node starts because it is set on the node below.
                    LayoutPolicy measurePolicy =
                            RowLayouts.measurePolicy(
                                    new DensityConfig(2.0f, true, new DensityMode((byte)7)),
                                    Alignments.CENTER_VERTICALLY,
                                    (Composer) composer,
                                    6);
                    // Long.hashCode folds the 64-bit key hash into an int by XOR-ing its high and
                    // low halves; it is read before startNode.
                    int outerCompositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    // The current composition-local map is captured so that it can be set on the
                    // node below.
                    LocalValueMap compositionLocalMap = composer.currentCompositionLocalMap();
                    // The scope modifier is passed through StepMath.applyKey with the composer
                    // before the node starts; the result is the modifier set last.
                    Modifier2 applyKey = StepMath.applyKey(composer, modifier);

                    // startNode opens the node that the following setters and children apply to.
                    composer.startNode();

                    // A new node is created only while the composer is inserting. On later runs
                    // useNode reuses the existing one, so creating the node unconditionally would
                    // add duplicates.
                    if (composer.inserting) {
                        composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map and key hash are set only after the node
                    // exists, so each update targets it; applyChanges runs before the modifier is
                    // set.
                    NodeUpdater.set(ComposeNodeFactories.SetMeasurePolicy, (Composer) composer, measurePolicy);
                    NodeUpdater.set(ComposeNodeFactories.SetCompositionLocalMap, (Composer) composer, compositionLocalMap);
                    NodeUpdater.set(ComposeNodeFactories.SetCompositeKeyHash, (Composer) composer, Integer.valueOf(outerCompositeKeyHash));
                    NodeUpdater.applyChanges((Composer) composer);
                    NodeUpdater.set(ComposeNodeFactories.SetModifier, (Composer) composer, applyKey);

                    // Passes a null modifier with mask 2, while the other rows pass a scope
                    // modifier and 0.
                    MediaUiUtils2.SettingsLabel(
                            R.string.rate_app, (Modifier2)null, composer, 0, 2);

                    // The caption uses the theme's bodySmall style and onSurface color, both read
                    // from LocalTheme.
                    String caption = LayoutUtils2.stringResource(R.string.rate_app_caption, composer);
                    TextStyle captionStyle = ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).typography.bodySmall;
                    TextBlock.Text(
                            caption,
                            (Modifier2)null,
                            ((ThemeHolder) composer.consume(LocalTheme.INSTANCE)).colorScheme.onSurface,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            captionStyle,
                            (Composer) composer,
                            0,
                            0,
                            131066

                    );

                    // endGroup(true) ends the group opened with startNode, so the label and
                    // caption are emitted inside it; moving this call would change what the row
                    // holds.
                    composer.endGroup(true);
                    // Emitted after the row is closed, so the icon sits beside the row rather than
                    // inside it.
                    MediaUiUtils2.ExternalLinkIcon(R.drawable.ic_open_in_new, 0, composer);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;


            // Settings row with the support-email string and the open-link icon.
            case 27 : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    MediaUiUtils2.SettingsLabel(
                            R.string.pro_transfer_email_support, scope.modifierFor(ColorTokens.INSTANCE,true), composer, 0, 0);
                    MediaUiUtils2.ExternalLinkIcon(R.drawable.ic_open_in_new, 0, composer);

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            case 28 : {
                PairKey pairKey = (PairKey) a0;
                // Same change-bit handling as kind 8, but without a getClass() check on the key.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(pairKey) ? 4 : 2;
                }

                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {

                    // The key goes to CropRectFactory.build with every other argument null or 0L,
                    // and changed & 14 as its flags.
                    CropRectFactory.build(
                            (PairKey)pairKey, (ChipMetrics)null, (Function1)null, 0L, 0L, 0L, 0L, 0L, (Composer) composer,(changed & 14));

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;

            // Any kind above 28 or below 0 lands here and shows the add-line title.
            default : {
                OpenVerticalProgress scope = (OpenVerticalProgress) a0;
                scope.getClass();

                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {

                    TextBlock.Text(
                            LayoutUtils2.stringResource(R.string.title_add_line, composer),
                            (Modifier2)null,
                            0,
                            0,
                            (TextSource) null,
                            (TextSource) null,
                            0,
                            (Path) null,
                            (Object) null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            (TextStyle) null,
                            composer,
                            0,
                            0,
                            262142

                    );

                } else {
                    composer.skipToGroupEnd();
                }

            }
            break;
        }



        // Unit.INSTANCE is the only result; all output goes through the composer.
        return Unit.INSTANCE;
    }
}
