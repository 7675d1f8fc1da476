/*
 * Holds thirty numbered pieces of screen content behind one three-argument invoke, and the byte
 * given to the constructor picks which one runs. Each call casts its arguments to a scope object,
 * a kk2 and an Integer of flag bits, and null-checks the scope. It then passes bits of the flags
 * to kk2.X. When X returns true, the branch makes its text, label, icon, box, slider or node calls
 * through the helper classes; when X returns false, it calls kk2.a0 instead. Several branches
 * first fill in missing flag bits from kk2.g. Every branch returns the same jt6.a value, so the
 * caller gets nothing back beyond the calls made on kk2.
 */
package unnamed;

import com.torvino.VidTrim.R;

/**
 * Each instance stands for one fragment: the stored $id fixes which switch branch every invoke
 * call runs, so the same object always produces the same content.
 */
public final class ScreenContentLambda2 implements ComposeLambda {
    /**
     * Only 0 through 28 have their own case; any other byte, including negative values, reaches
     * the default branch, which shows the support-email label with the open-in-new icon.
     */
    public final byte $id;

    /**
     * Stores the byte unchanged with no range check, so an out-of-range id selects the default
     * branch instead of failing.
     */
    public ScreenContentLambda2(byte b) {
        this.$id = b;
    }

    /**
     * Casts obj to the branch's scope type, obj2 to kk2 and obj3 to Integer. A wrong type throws
     * ClassCastException, and a null obj3 throws NullPointerException while unboxing, before any
     * content call is made.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Value OR-ed into the flags when kk2.g returns false, with 4 used when it returns true;
        // case 28 writes the literal 2 instead, with the same effect.
        int i2 = 2;
        // Used only by cases 15 and 28, which pass it to kk2.l when kk2.T is set.
        GraphicsLayerAdapter graphicsLayerAdapter = LayoutNodeState.nodeFactory;
        // Shared starting modifier for every size, padding, fill and applyModifier call below;
        // each helper builds on it and never changes the shared instance in place.
        ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
        // Returned by every branch, including the ones that take the a0 path.
        jt6 unit = jt6.a;
        switch (this.$id) {
            case 0:
                // Cases that carry a ModifierBridge scope share one pattern: cast, null-check,
                // optionally fill flag bits from g, test with X, then emit or call a0.
                ModifierBridge modifierBridge = (ModifierBridge) obj;
                kk2 composer = (kk2) obj2;
                int intValue = (Integer) obj3;
                // Calling getClass on a null scope throws NullPointerException, so a null first
                // argument stops the branch before kk2 is touched; the same guard opens every
                // branch.
                modifierBridge.getClass();
                // Bits 2 and 4 are filled in only when both are clear. With intValue 0, a true
                // from g makes it 4 and a false makes it 2; with intValue 4 the g call is skipped
                // and the value stays 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(modifierBridge) ? 4 : i2;
                }
                // X gets bit 0 and whether bits 1, 2 and 16 differ from 18. Flags 4 give 4 & 19 =
                // 4, which is not 18, so the second argument is true; flags 18 give false.
                // Whenever X returns false, the else path calls a0 and nothing is emitted.
                if (composer.X(intValue & 1, (intValue & 19) != 18)) {
                    // The caption is the oss_source_caption format filled with two fixed strings.
                    // The modifier comes from the scope's applyModifier with 1.0f and true, the
                    // same call the label cases 24 to 28 and default use.
                    BitmapUtils.titleWithCaption(StringResources.getString(R.string.oss_source_code, composer), StringResources.formatString(R.string.oss_source_caption, new Object[]{"sample-dev/ffmpeg-kit-next", "v9.0.2"}, composer), modifierBridge.applyModifier(modifierCompanion2, 1.0f, true), composer, 0);
                    // Comes after the title so the open-in-new icon follows it; cases 24, 26, 28
                    // and default repeat this title-then-icon order.
                    BitmapUtils.trailingIcon(R.drawable.ic_open_in_new, 0, composer);
                } else {
                    // Taken whenever X returns false; none of the content calls above run on this
                    // pass.
                    composer.a0();
                }
                return unit;
            case 1:
                // ContentScope branches (1, 10, 11, 22) never call g and test with mask 17 instead
                // of 19.
                ContentScope contentScope = (ContentScope) obj;
                kk2 composer2 = (kk2) obj2;
                int intValue2 = (Integer) obj3;
                contentScope.getClass();
                // With mask 17 the test is false only when bit 16 is set and bit 0 is clear: flags
                // 16 give false, while flags 17 or 0 give true.
                if (composer2.X(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Message is the call used for the warning and transfer texts in cases 1, 10
                    // and 11.
                    ComposeModifiers.Message(StringResources.getString(R.string.ongoin_operation_warning, composer2), composer2, 0);
                } else {
                    composer2.a0();
                }
                return unit;
            case 2:
                ModifierBridge modifierBridge2 = (ModifierBridge) obj;
                kk2 composer3 = (kk2) obj2;
                int intValue3 = (Integer) obj3;
                modifierBridge2.getClass();
                if (composer3.X(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Only the string and the kk2 carry values here; the other slots hold nulls
                    // and zeros. The same trailing 262142 appears in every plain Text call in this
                    // class, so a new plain label should copy this line unchanged apart from the
                    // string.
                    TextBuilder.Text(StringResources.getString(R.string.menu_edit, composer3), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.a0();
                }
                return unit;
            case 3:
                // ScopedContent branches (3 and 15) hand the scope on to LayerParser.content
                // instead of building text themselves.
                ScopedContent scopedContent = (ScopedContent) obj;
                kk2 composer4 = (kk2) obj2;
                int intValue4 = (Integer) obj3;
                scopedContent.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.g(scopedContent) ? 4 : i2;
                }
                if (composer4.X(intValue4 & 1, (intValue4 & 19) != 18)) {
                    // Forwards only bits 2, 4 and 8 of the flags: flags 21 become 21 & 14 = 4, so
                    // the bit-0 and bit-16 values tested above are not passed on.
                    LayerParser.content(scopedContent, composer4, intValue4 & 14);
                } else {
                    composer4.a0();
                }
                return unit;
            case 4:
                // Uses the SmoothedValue only for the null check; the box depends only on the
                // theme.
                SmoothedValue smoothedValue = (SmoothedValue) obj;
                kk2 composer5 = (kk2) obj2;
                int intValue5 = (Integer) obj3;
                smoothedValue.getClass();
                if (composer5.X(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // A 20-unit square on the base modifier, filled with the theme's lightPrimary
                    // color and DpValue.DEFAULT, is the only content of this case.
                    BoxFactory.box(GlUtil.background(SizeBuilder.size(modifierCompanion2, 20.0f), ((ThemeColors) composer5.k(ThemeKeys.theme)).colors.lightPrimary, DpValue.DEFAULT), composer5, 0);
                } else {
                    composer5.a0();
                }
                return unit;
            case 5:
                SmoothedValue smoothedValue2 = (SmoothedValue) obj;
                kk2 composer6 = (kk2) obj2;
                int intValue6 = (Integer) obj3;
                smoothedValue2.getClass();
                if ((intValue6 & 6) == 0) {
                    // Bit 8 decides whether the value is checked through g or through i; either
                    // result then sets 4 or 2 as in the other branches.
                    intValue6 |= ((intValue6 & 8) == 0 ? composer6.g(smoothedValue2) : composer6.i(smoothedValue2)) ? 4 : i2;
                }
                if (composer6.X(intValue6 & 1, (intValue6 & 19) != 18)) {
                    ThemeColorProvider themeColorProvider = ThemeColorProvider.INSTANCE;
                    // The modifier passed to drawSlider is withSize 4.0f on the base modifier.
                    MediaOperation trackModifier = SizeBuilder.withSize(modifierCompanion2, 4.0f);
                    // The theme surface becomes the inactive track color; it is the only slider
                    // color taken from the theme rather than built below.
                    long surface = ((ThemeColors) composer6.k(ThemeKeys.theme)).colors.surface;
                    ColorSpec colorSpec = ColorPalette.unspecified;
                    // All nine built colors come from identical zero components with
                    // ColorPalette.unspecified, so they are equal to each other. The 16L tests
                    // below then either keep each one or replace it with the matching field from
                    // defaults.
                    long thumbColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long activeTrackColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long activeTickColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long inactiveTickColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long disabledThumbColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long disabledActiveTrackColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long disabledActiveTickColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long disabledInactiveTrackColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    long disabledInactiveTickColor = ComposeModifiers.toColorLong(0.0f, 0.0f, 0.0f, 0.0f, colorSpec);
                    // The defaults are computed from the same theme colors as surface, so every
                    // field of the final ThemeColors2 is either its built color or the matching
                    // default.
                    ThemeColors2 defaults = ThemeColorProvider.colorsOf(((ThemeColors) composer6.k(ThemeKeys.theme)).colors);
                    // 16L marks an unspecified color, which falls back to the default one
                    long thumb = thumbColor == 16L ? defaults.thumbColor : thumbColor;
                    long activeTrack = activeTrackColor == 16L ? defaults.activeTrackColor : activeTrackColor;
                    long activeTick = activeTickColor != 16L ? activeTickColor : defaults.activeTickColor;
                    // Unlike its neighbours, this test checks surface, so a theme surface equal to
                    // 16L falls back to defaults.inactiveTrackColor.
                    long inactiveTrack = surface == 16L ? defaults.inactiveTrackColor : surface;
                    long inactiveTick = inactiveTickColor != 16L ? inactiveTickColor : defaults.inactiveTickColor;
                    long disabledThumb = disabledThumbColor != 16L ? disabledThumbColor : defaults.disabledThumbColor;
                    long disabledActiveTrack = disabledActiveTrackColor != 16L ? disabledActiveTrackColor : defaults.disabledActiveTrackColor;
                    long disabledActiveTick = disabledActiveTickColor != 16L ? disabledActiveTickColor : defaults.disabledActiveTickColor;
                    long disabledInactiveTrack = disabledInactiveTrackColor != 16L ? disabledInactiveTrackColor : defaults.disabledInactiveTrackColor;
                    long disabledInactiveTick = disabledInactiveTickColor == 16L ? defaults.disabledInactiveTickColor : disabledInactiveTickColor;
                    // The ThemeColors2 constructor takes the ten colors in this order: thumb,
                    // active track, active tick, inactive track, inactive tick, then the five
                    // disabled ones. Swapping two arguments would recolour the wrong part without
                    // any error. The flag argument keeps bits 2, 4 and 8 of intValue6 and ORs them
                    // with a fixed mask.
                    themeColorProvider.drawSlider(smoothedValue2, trackModifier, false, new ThemeColors2(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick), null, null, 0.0f, 0.0f, composer6, 0x6186038 | (intValue6 & 14), 164);
                } else {
                    composer6.a0();
                }
                return unit;
            case 6:
                ModifierBridge modifierBridge3 = (ModifierBridge) obj;
                kk2 composer7 = (kk2) obj2;
                int intValue7 = (Integer) obj3;
                modifierBridge3.getClass();
                if (composer7.X(intValue7 & 1, (intValue7 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.prepare_back, composer7), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.a0();
                }
                return unit;
            case 7:
                ModifierBridge modifierBridge4 = (ModifierBridge) obj;
                kk2 composer8 = (kk2) obj2;
                int intValue8 = (Integer) obj3;
                modifierBridge4.getClass();
                if (composer8.X(intValue8 & 1, (intValue8 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.prepare_try_again, composer8), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.a0();
                }
                return unit;
            case 8:
                ModifierBridge modifierBridge5 = (ModifierBridge) obj;
                kk2 composer9 = (kk2) obj2;
                int intValue9 = (Integer) obj3;
                modifierBridge5.getClass();
                if (composer9.X(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // Case 17 repeats this cancel text exactly; the two ids produce the same
                    // content.
                    TextBuilder.Text(StringResources.getString(R.string.cancel, composer9), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.a0();
                }
                return unit;
            case 9:
                ModifierBridge modifierBridge6 = (ModifierBridge) obj;
                kk2 composer10 = (kk2) obj2;
                int intValue10 = (Integer) obj3;
                modifierBridge6.getClass();
                if (composer10.X(intValue10 & 1, (intValue10 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.edit_save, composer10), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.a0();
                }
                return unit;
            case 10:
                ContentScope contentScope2 = (ContentScope) obj;
                kk2 composer11 = (kk2) obj2;
                int intValue11 = (Integer) obj3;
                contentScope2.getClass();
                if (composer11.X(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // Shows a fixed string, while case 11 formats its message with one fixed
                    // argument.
                    ComposeModifiers.Message(StringResources.getString(R.string.pro_transfer_done_message, composer11), composer11, 0);
                } else {
                    composer11.a0();
                }
                return unit;
            case 11:
                ContentScope contentScope3 = (ContentScope) obj;
                kk2 composer12 = (kk2) obj2;
                int intValue12 = (Integer) obj3;
                contentScope3.getClass();
                if (composer12.X(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // formatString takes its argument array in format order; adding a placeholder
                    // to the resource needs a matching element here.
                    ComposeModifiers.Message(StringResources.formatString(R.string.pro_transfer_not_licensed_message, new Object[]{"support@app.example"}, composer12), composer12, 0);
                } else {
                    composer12.a0();
                }
                return unit;
            case 12:
                // The NoteScope argument is used only for the null check.
                NoteScope noteScope = (NoteScope) obj;
                kk2 composer13 = (kk2) obj2;
                int intValue13 = (Integer) obj3;
                noteScope.getClass();
                if (composer13.X(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // This is the only Text here that sets a color, a style and a modifier: full
                    // width, padding 16, 4, 16, 8 and the test tag projects.note. With those slots
                    // filled, its trailing int is 131064 instead of 262142.
                    TextBuilder.Text(StringResources.getString(R.string.projects_note, composer13), MediaEditUtils.withTestTag(PaddingModifiers.padding(SizeBuilder.fillWidth(modifierCompanion2, 1.0f), 16.0f, 4.0f, 16.0f, 8.0f), "projects.note"), ((ThemeColors) composer13.k(ThemeKeys.theme)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeColors) composer13.k(ThemeKeys.theme)).typography.bodyStyle, composer13, 0, 0, 131064);
                } else {
                    composer13.a0();
                }
                return unit;
            case 13:
                ModifierBridge modifierBridge7 = (ModifierBridge) obj;
                kk2 composer14 = (kk2) obj2;
                int intValue14 = (Integer) obj3;
                modifierBridge7.getClass();
                if (composer14.X(intValue14 & 1, (intValue14 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.projects_empty_action, composer14), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.a0();
                }
                return unit;
            case 14:
                ModifierBridge modifierBridge8 = (ModifierBridge) obj;
                kk2 composer15 = (kk2) obj2;
                int intValue15 = (Integer) obj3;
                modifierBridge8.getClass();
                if (composer15.X(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.projects_select_all, composer15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.a0();
                }
                return unit;
            case 15:
                ScopedContent scopedContent2 = (ScopedContent) obj;
                kk2 composer16 = (kk2) obj2;
                int intValue16 = (Integer) obj3;
                scopedContent2.getClass();
                if ((intValue16 & 6) == 0) {
                    intValue16 |= composer16.g(scopedContent2) ? 4 : i2;
                }
                if (composer16.X(intValue16 & 1, (intValue16 & 19) != 18)) {
                    // Wraps the content in a single node with a box measure policy: padding of 16
                    // horizontal and 8 vertical, and children aligned to Alignments.Center.
                    MediaOperation paddedModifier = PaddingModifiers.paddingSymmetric(modifierCompanion2, 16.0f, 8.0f);
                    measurePolicy boxMeasurePolicy = BoxFactory.boxMeasurePolicy(Alignments.Center, false);
                    // The hash from U, the locals from m and the materialized modifier are all
                    // read before j0 is called, and the setters below then write them into the
                    // node.
                    int hashCode = Long.hashCode(composer16.U);
                    LocalsMap locals = composer16.m();
                    MediaOperation materialized = ModifierMaterializer.materialize(composer16, paddedModifier);
                    Editor.INSTANCE.getClass();
                    composer16.j0();
                    // T chooses between l with the shared graphicsLayerAdapter and s0; both paths
                    // continue with the same setter calls.
                    if (composer16.T) {
                        composer16.l(graphicsLayerAdapter);
                    } else {
                        composer16.s0();
                    }
                    // The setters run in this order: measure policy, locals, composite key hash
                    // followed by updateHash, then modifier. The content call comes only after all
                    // of them.
                    MediaLocation.update(NodeSetters.setMeasurePolicy, composer16, boxMeasurePolicy);
                    MediaLocation.update(NodeSetters.setLocals, composer16, locals);
                    MediaLocation.update(NodeSetters.setCompositeKeyHash, composer16, Integer.valueOf(hashCode));
                    MediaLocation.updateHash(composer16);
                    MediaLocation.update(NodeSetters.setModifier, composer16, materialized);
                    // Content is called between j0 and r(true), so its calls nest inside this
                    // node's sequence.
                    LayerParser.content(scopedContent2, composer16, intValue16 & 14);
                    // Closes the sequence opened by j0 for this branch; case 28 uses the same
                    // sequence around its column.
                    composer16.r(true);
                } else {
                    composer16.a0();
                }
                return unit;
            case 16:
                ModifierBridge modifierBridge9 = (ModifierBridge) obj;
                kk2 composer17 = (kk2) obj2;
                int intValue17 = (Integer) obj3;
                modifierBridge9.getClass();
                if (composer17.X(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.menu_save, composer17), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.a0();
                }
                return unit;
            case 17:
                ModifierBridge modifierBridge10 = (ModifierBridge) obj;
                kk2 composer18 = (kk2) obj2;
                int intValue18 = (Integer) obj3;
                modifierBridge10.getClass();
                if (composer18.X(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.cancel, composer18), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.a0();
                }
                return unit;
            case 18:
                ModifierBridge modifierBridge11 = (ModifierBridge) obj;
                kk2 composer19 = (kk2) obj2;
                int intValue19 = (Integer) obj3;
                modifierBridge11.getClass();
                if (composer19.X(intValue19 & 1, (intValue19 & 17) != 16)) {
                    // Differs from the plain Text calls only by passing FontStyleKind.Normal in
                    // the fifth slot, with the two trailing ints changed alongside it.
                    TextBuilder.Text(StringResources.getString(R.string.edit_project_keep, composer19), null, 0L, 0L, FontStyleKind.Normal, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 1572864, 0, 262078);
                } else {
                    composer19.a0();
                }
                return unit;
            case 19:
                ModifierBridge modifierBridge12 = (ModifierBridge) obj;
                kk2 composer20 = (kk2) obj2;
                int intValue20 = (Integer) obj3;
                modifierBridge12.getClass();
                if (composer20.X(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // The ic_photo_camera painter with an 18-unit size goes to eu2.a first, then
                    // an 8-high spacer, then the text; the calls run in that order.
                    eu2.a(ObjectUtils.painterResource(R.drawable.ic_photo_camera, 0, composer20), null, SizeBuilder.size(modifierCompanion2, 18.0f), 0L, composer20, 440, 8);
                    SpacerModifiers.Spacer(composer20, SizeBuilder.height(modifierCompanion2, 8.0f));
                    TextBuilder.Text(StringResources.getString(R.string.quick_grab_frame, composer20), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                } else {
                    composer20.a0();
                }
                return unit;
            case 20:
                ModifierBridge modifierBridge13 = (ModifierBridge) obj;
                kk2 composer21 = (kk2) obj2;
                int intValue21 = (Integer) obj3;
                modifierBridge13.getClass();
                if (composer21.X(intValue21 & 1, (intValue21 & 17) != 16)) {
                    // Cases 20 and 21 pass the theme's buttonStyle with trailing int 131070; the
                    // other text buttons leave the style null.
                    TextBuilder.Text(StringResources.getString(R.string.edit_done, composer21), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeColors) composer21.k(ThemeKeys.theme)).typography.buttonStyle, composer21, 0, 0, 131070);
                } else {
                    composer21.a0();
                }
                return unit;
            case 21:
                ModifierBridge modifierBridge14 = (ModifierBridge) obj;
                kk2 composer22 = (kk2) obj2;
                int intValue22 = (Integer) obj3;
                modifierBridge14.getClass();
                if (composer22.X(intValue22 & 1, (intValue22 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.edit_save_as_new, composer22), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeColors) composer22.k(ThemeKeys.theme)).typography.buttonStyle, composer22, 0, 0, 131070);
                } else {
                    composer22.a0();
                }
                return unit;
            case 22:
                ContentScope contentScope4 = (ContentScope) obj;
                kk2 composer23 = (kk2) obj2;
                int intValue23 = (Integer) obj3;
                contentScope4.getClass();
                // Emits nothing when X returns true; the only call made is a0, when X returns
                // false.
                if (!composer23.X(intValue23 & 1, (intValue23 & 17) != 16)) {
                    composer23.a0();
                }
                return unit;
            case 23:
                ModifierBridge modifierBridge15 = (ModifierBridge) obj;
                kk2 composer24 = (kk2) obj2;
                int intValue24 = (Integer) obj3;
                modifierBridge15.getClass();
                if (composer24.X(intValue24 & 1, (intValue24 & 17) != 16)) {
                    TextBuilder.Text(StringResources.getString(R.string.pro_transfer_email_support, composer24), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                } else {
                    composer24.a0();
                }
                return unit;
            case 24:
                ModifierBridge modifierBridge16 = (ModifierBridge) obj;
                kk2 composer25 = (kk2) obj2;
                int intValue25 = (Integer) obj3;
                modifierBridge16.getClass();
                if ((intValue25 & 6) == 0) {
                    intValue25 |= composer25.g(modifierBridge16) ? 4 : i2;
                }
                if (composer25.X(intValue25 & 1, (intValue25 & 19) != 18)) {
                    // label takes the resource id directly rather than a resolved string.
                    // privacy_options (case 25) and settings_whats_new (case 27) leave out the
                    // trailing icon that cases 24, 26 and default add.
                    BitmapUtils.label(R.string.privacy_policy, modifierBridge16.applyModifier(modifierCompanion2, 1.0f, true), composer25, 0, 0);
                    BitmapUtils.trailingIcon(R.drawable.ic_open_in_new, 0, composer25);
                } else {
                    composer25.a0();
                }
                return unit;
            case 25:
                ModifierBridge modifierBridge17 = (ModifierBridge) obj;
                kk2 composer26 = (kk2) obj2;
                int intValue26 = (Integer) obj3;
                modifierBridge17.getClass();
                if ((intValue26 & 6) == 0) {
                    intValue26 |= composer26.g(modifierBridge17) ? 4 : i2;
                }
                if (composer26.X(intValue26 & 1, (intValue26 & 19) != 18)) {
                    BitmapUtils.label(R.string.privacy_options, modifierBridge17.applyModifier(modifierCompanion2, 1.0f, true), composer26, 0, 0);
                } else {
                    composer26.a0();
                }
                return unit;
            case 26:
                ModifierBridge modifierBridge18 = (ModifierBridge) obj;
                kk2 composer27 = (kk2) obj2;
                int intValue27 = (Integer) obj3;
                modifierBridge18.getClass();
                if ((intValue27 & 6) == 0) {
                    intValue27 |= composer27.g(modifierBridge18) ? 4 : i2;
                }
                if (composer27.X(intValue27 & 1, (intValue27 & 19) != 18)) {
                    BitmapUtils.label(R.string.more_apps_all, modifierBridge18.applyModifier(modifierCompanion2, 1.0f, true), composer27, 0, 0);
                    BitmapUtils.trailingIcon(R.drawable.ic_open_in_new, 0, composer27);
                } else {
                    composer27.a0();
                }
                return unit;
            case 27:
                ModifierBridge modifierBridge19 = (ModifierBridge) obj;
                kk2 composer28 = (kk2) obj2;
                int intValue28 = (Integer) obj3;
                modifierBridge19.getClass();
                if ((intValue28 & 6) == 0) {
                    intValue28 |= composer28.g(modifierBridge19) ? 4 : i2;
                }
                if (composer28.X(intValue28 & 1, (intValue28 & 19) != 18)) {
                    BitmapUtils.label(R.string.settings_whats_new, modifierBridge19.applyModifier(modifierCompanion2, 1.0f, true), composer28, 0, 0);
                } else {
                    composer28.a0();
                }
                return unit;
            case 28:
                ModifierBridge modifierBridge20 = (ModifierBridge) obj;
                kk2 composer29 = (kk2) obj2;
                int intValue29 = (Integer) obj3;
                modifierBridge20.getClass();
                if ((intValue29 & 6) == 0) {
                    // The literal 2 here has the same value as i2 in the other branches.
                    intValue29 |= composer29.g(modifierBridge20) ? 4 : 2;
                }
                if (composer29.X(intValue29 & 1, (intValue29 & 19) != 18)) {
                    // The fill modifier goes to the column node through materialize, not to the
                    // label or caption inside it.
                    MediaOperation fillModifier = modifierBridge20.applyModifier(modifierCompanion2, 1.0f, true);
                    // The column measure policy is built from a RoundedShape and Alignments.Start;
                    // its hash, locals and modifier are then handled exactly as in case 15.
                    ColumnLayout columnLayout = ColumnFactory.columnPolicy(new RoundedShape(2.0f, true, new CornerRadiusSpec((byte) 10)), Alignments.Start, composer29, 6);
                    int hashCode2 = Long.hashCode(composer29.U);
                    LocalsMap locals2 = composer29.m();
                    MediaOperation materialized2 = ModifierMaterializer.materialize(composer29, fillModifier);
                    Editor.INSTANCE.getClass();
                    composer29.j0();
                    if (composer29.T) {
                        composer29.l(graphicsLayerAdapter);
                    } else {
                        composer29.s0();
                    }
                    MediaLocation.update(NodeSetters.setMeasurePolicy, composer29, columnLayout);
                    MediaLocation.update(NodeSetters.setLocals, composer29, locals2);
                    MediaLocation.update(NodeSetters.setCompositeKeyHash, composer29, Integer.valueOf(hashCode2));
                    MediaLocation.updateHash(composer29);
                    MediaLocation.update(NodeSetters.setModifier, composer29, materialized2);
                    // The rate label is called with no modifier and a final 2. The caption follows
                    // in the theme's textColor and bodyStyle, so both fall between j0 and r(true),
                    // inside the column.
                    BitmapUtils.label(R.string.rate_app, null, composer29, 0, 2);
                    TextBuilder.Text(StringResources.getString(R.string.rate_app_caption, composer29), null, ((ThemeColors) composer29.k(ThemeKeys.theme)).colors.textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeColors) composer29.k(ThemeKeys.theme)).typography.bodyStyle, composer29, 0, 0, 131066);
                    // The column is closed before the icon, so trailingIcon is emitted after the
                    // column and not inside it.
                    composer29.r(true);
                    BitmapUtils.trailingIcon(R.drawable.ic_open_in_new, 0, composer29);
                } else {
                    composer29.a0();
                }
                return unit;
            default:
                ModifierBridge modifierBridge21 = (ModifierBridge) obj;
                kk2 composer30 = (kk2) obj2;
                int intValue30 = (Integer) obj3;
                modifierBridge21.getClass();
                if ((intValue30 & 6) == 0) {
                    intValue30 |= composer30.g(modifierBridge21) ? 4 : i2;
                }
                if (composer30.X(intValue30 & 1, (intValue30 & 19) != 18)) {
                    // Same label-with-icon shape as case 24, using the pro_transfer_email_support
                    // string that case 23 shows as plain text.
                    BitmapUtils.label(R.string.pro_transfer_email_support, modifierBridge21.applyModifier(modifierCompanion2, 1.0f, true), composer30, 0, 0);
                    BitmapUtils.trailingIcon(R.drawable.ic_open_in_new, 0, composer30);
                } else {
                    composer30.a0();
                }
                return unit;
        }
    }
}
