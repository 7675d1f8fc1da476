/*
 * Composable icon that paints a Painter with an optional tint and an optional content description.
 * It falls back to a 24-unit square when the painter reports no usable intrinsic size. The changed
 * argument packs a few bits per parameter saying whether the caller already knows that argument to
 * be the same or different. The defaults argument marks modifier (4) and tint (8) as omitted. The
 * resulting dirty mask decides whether the body runs or is skipped, and the restart scope stored
 * at the end lets the icon recompose alone with the same arguments.
 */
package unnamed;

public abstract class Icons {
    /**
     * Fallback size modifier, applied only when the painter's intrinsic size is unusable.
     */
    public static final Modifier DefaultIconSize = ModifierBuilder.size(ModifierCompanion.INSTANCE, 24.0f);

    public static final void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2142239481);
        int dirty;
        // Each parameter has its own bit slot: painter 6, contentDescription 48, modifier 384,
        // tint 3072. An empty slot is filled by asking the composer, giving 4/32/256/2048 for
        // changed or 2/16/128/1024 for same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(painter) : composer.changedInstance(painter)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= (defaults & 8) == 0 && composer.changed(tint) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, meaning every slot reports same. The body is skipped only in that
        // case, unless bit 1 forces execution.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.startDefaults();
            Modifier empty = ModifierCompanion.INSTANCE;
            // Defaults are resolved on first composition or when the composer marks them invalid.
            // Otherwise skipToGroupEnd reuses the values stored by an earlier pass.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    actualModifier = empty;
                }
                if ((defaults & 8) != 0) {
                    tint = ((ContentColorHolder) composer.consume(LocalProviders.LocalContentColor)).color;
                    // 7168 covers tint's three slot bits, and -7169 clears them. tint now comes
                    // from LocalContentColor rather than from the caller, so the caller's
                    // same/different bits no longer describe it.
                    dirty &= -7169;
                }
            } else {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            composer.endDefaults();
            boolean tintChanged = (((dirty & 7168) ^ 3072) > 2048 && composer.changed(tint)) || (dirty & 3072) == 2048;
            Object objRememberedValue = composer.rememberedValue();
            // The filter is rebuilt only when tint changed or nothing is remembered yet. When tint
            // equals the unspecified color built here, null is stored and the painter draws
            // without a filter.
            if (tintChanged || objRememberedValue == ComposerCompanion.Empty) {
                objRememberedValue = OffsetUtils.sameValue(tint, CollectionUtil.color(0.0f, 0.0f, 0.0f, 0.0f, ColorPalette.UNSPECIFIED)) ? null : new PointerAction(tint, 5);
                composer.updateRememberedValue(objRememberedValue);
            }
            TintFilter tintFilter = (TintFilter) objRememberedValue;
            Modifier semanticsModifier;
            // Both branches open a distinct replace group so the slot table stays aligned
            // whichever branch runs. Only this branch remembers a ClickLambda, rebuilt when the
            // description's slot says changed.
            if (contentDescription != null) {
                composer.startReplaceGroup(-537002883);
                boolean descriptionChanged = (dirty & 112) == 32;
                Object objRememberedValue2 = composer.rememberedValue();
                if (descriptionChanged || objRememberedValue2 == ComposerCompanion.Empty) {
                    objRememberedValue2 = new ClickLambda(contentDescription, (byte) 12);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                semanticsModifier = ClickableModifier.clickable(empty, false, (Callback) objRememberedValue2);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(-536844101);
                composer.endReplaceGroup(false);
                semanticsModifier = empty;
            }
            // Fall back to the default icon size when the painter has no usable intrinsic size.
            Modifier sizeModifier = empty;
            long intrinsicSize = painter.getIntrinsicSize();
            // A size long holds width in the high 32 bits and height in the low 32 bits. The
            // default size applies when the painter's size matches the value passed here, or when
            // both of its dimensions are infinite. Otherwise the painter's own size is kept.
            if (!SizeUtils.sameSize(intrinsicSize, 9205357640488583168L)) {
                long intrinsicSize2 = painter.getIntrinsicSize();
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize2 >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize2 & 4294967295L)))) {
                    sizeModifier = DefaultIconSize;
                }
            } else {
                sizeModifier = DefaultIconSize;
            }
            // The chain runs in order: caller modifier, then fallback size, then painter layout
            // with FIT scaling and the remembered tint filter, then the semantics modifier.
            Painters.paint(PainterLayouts.layoutPainter(actualModifier.andThen(sizeModifier), painter, null, ContentScales.FIT, 0.0f, tintFilter, 22).andThen(semanticsModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can trigger a recomposition. Otherwise
        // IconLambda captures the arguments so this call can be replayed on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IconLambda(painter, contentDescription, actualModifier, tint, changed, defaults);
        }
    }
}
