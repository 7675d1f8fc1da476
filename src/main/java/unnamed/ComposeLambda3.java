/*
 * Runs one of several composable bodies picked by kind, using the one captured object and the int
 * stored at construction. invoke takes a composer and an Integer changed mask, casts captured to
 * the type its case expects and returns jt6.a in every case. Cases 3 to 5 turn intArg into an item
 * inside an interval list, while cases 1, 2, 6, 7 and the default forward to another composable
 * with rebuilt flags. The kind and the captured type must agree, or the cast in invoke throws
 * ClassCastException.
 */
package unnamed;

public final class ComposeLambda3 implements SuspendFunction2 {
    // Selects which composable body invoke() runs.
    public final byte kind;
    /**
     * Used as a number shown as text in case 0, a global item index in cases 3 to 5, and the base
     * of the changed flags in cases 1, 2 and 6.
     */
    public final int intArg;
    /**
     * Cast to a SuspendFunction2 for kind 0, to the host or check type of kinds 1 to 7, and to a
     * PeekHost for every other kind.
     */
    public final Object captured;

    /**
     * Produces kind 8, which invoke handles in its default branch.
     */
    public ComposeLambda3(PeekHost peekHost, int i, int changed) {
        this.kind = (byte) 8;
        this.captured = peekHost;
        this.intArg = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte kind = this.kind;
        boolean fallback = false;
        jt6 unit = jt6.a;
        int arg = this.intArg;
        Object target = this.captured;

        switch (kind) {
            case 0: {
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) target;
                kk2 composer = (kk2) composerObj;
                int i = ((Integer) changedObj).intValue();

                // X gets the low bit of the mask and whether its two low bits differ from 2:
                // changed = 2 passes false, changed = 3 passes true. When X returns false the
                // layout is skipped and a0 runs instead.
                if (composer.X(i & 1, (i & 3) != 2)) {
                    MediaOperation modifier = PaddingModifiers.padding(
                        SizeBuilder.fillFraction(ModifierCompanion.INSTANCE, 1.0F), 0.0F, (float) 24, 0.0F, (float) 8, 5
                    );
                    b40 alignment = Alignments.CENTER;
                    LayoutPolicy2 policy = x75.a(Arrangements.TOP, alignment, composer, 48);
                    // Long.hashCode folds the two halves of U together, so U = 0x100000002 gives 1
                    // ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.U);
                    og4 applier = composer.m();
                    MediaOperation materialized = Analytics2.materialize(composer, modifier);
                    LayoutNodeState.Companion.getClass();

                    composer.j0();
                    if (composer.T) {
                        composer.l(LayoutNodeFactory.CONSTRUCTOR);
                    } else {
                        composer.s0();
                    }

                    // Policy, applier and key hash are set before Update.endNode; the modifier
                    // materialized from the padded full-width modifier is set only after it.
                    Update.set(CompatHelper.SET_POLICY, composer, policy);
                    Update.set(CompatHelper.SET_APPLIER, composer, applier);
                    Integer hash = keyHash;
                    Update.set(CompatHelper.SET_HASH, composer, hash);
                    Update.endNode(composer);

                    Update.set(CompatHelper.SET_MODIFIER, composer, materialized);
                    // The captured function is called with the composer and 0, and its result is
                    // cast to String, so it must return a String.
                    String fontSize = (String) suspendFunction2.invoke(composer, 0);
                    WeightSpec weightSpec = new WeightSpec(1.0F, true);
                    // When S yields the EMPTY sentinel, a KindDispatcher with kind 13 is built and
                    // given to p0; a pass that reads back a non-EMPTY value reuses that object in
                    // pointerInput.
                    Object remembered = composer.S();
                    if (remembered == EmptyHolder.EMPTY) {
                        remembered = new KindDispatcher((byte) 13);
                        composer.p0(remembered);
                    }

                    MediaOperation weighted = PointerModifiers.pointerInput(weightSpec, false, (li2) remembered);
                    LocalThemeKey themeKey = ThemeKeys.THEME;
                    ThemeHolder themeHolder = (ThemeHolder) composer.k(themeKey);
                    StyleModel typography = themeHolder.typography;
                    TextBuilder.render(fontSize, weighted, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography.color, composer, 0, 0, 131068);

                    // The second text is intArg in decimal, so 12 becomes "12", drawn in the
                    // theme's text style at its dimens font size.
                    fontSize = String.valueOf(arg);
                    ThemeHolder themeHolder2 = (ThemeHolder) composer.k(themeKey);
                    StyleModel style = themeHolder2.typography;
                    hc6 typography2 = style.textStyle;
                    ThemeHolder themeHolder3 = (ThemeHolder) composer.k(themeKey);
                    TextBuilder.render(fontSize, null, themeHolder3.dimens.fontSize, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, typography2, composer, 0, 0, 131066);
                    composer.r(true);
                } else {
                    composer.a0();
                }

                return unit;
            }
            case 1: {
                FrameTransformer frameTransformer = (FrameTransformer) target;
                kk2 composer = (kk2) composerObj;
                ((Integer) changedObj).intValue();
                // arg | 1 sets the low bit before updateChangedFlags, so intArg 4 is passed on as
                // updateChangedFlags(5); cases 2 and 6 do the same.
                EditScreenKt.panelBackground(frameTransformer, composer, SpacerModifiers.updateChangedFlags(arg | 1));
                return unit;
            }
            case 2: {
                ViewHost viewHost = (ViewHost) target;
                kk2 composer = (kk2) composerObj;
                ((Integer) changedObj).intValue();
                LayerParser.render(viewHost, composer, SpacerModifiers.updateChangedFlags(arg | 1));
                return unit;
            }
            case 3: {
                LaneHost laneHost = (LaneHost) target;
                kk2 composer = (kk2) composerObj;
                int i = ((Integer) changedObj).intValue();
                if (composer.X(i & 1, (i & 3) != 2 ? true : fallback)) {
                    // findRange finds the interval holding the global index, and subtracting its
                    // startIndex gives the local index, so arg 7 in an interval starting at 5
                    // yields item 2. Cases 4 and 5 do the same with their own interval lists.
                    IndexRange indexRange = laneHost.provider.itemIntervals.findRange(arg);
                    int index = arg - indexRange.startIndex;
                    ListItemSource3 listItemSource3 = (ListItemSource3) indexRange.source;
                    listItemSource3.content.invoke(ItemKeys.ITEM, index, composer, 6);
                } else {
                    composer.a0();
                }
                return unit;
            }
            case 4: {
                GridHost gridHost = (GridHost) target;
                kk2 composer = (kk2) composerObj;
                int i = ((Integer) changedObj).intValue();
                if (composer.X(i & 1, (i & 3) != 2)) {
                    IndexRange indexRange = gridHost.provider.intervals.findRange(arg);
                    int index = arg - indexRange.startIndex;
                    GridItem gridItem = (GridItem) indexRange.source;
                    gridItem.content.invoke(gridHost.key, index, composer, 0);
                } else {
                    composer.a0();
                }
                return unit;
            }
            case 5: {
                zc4 menuHost = (zc4) target;
                kk2 composer = (kk2) composerObj;
                int i = ((Integer) changedObj).intValue();
                if (composer.X(i & 1, (i & 3) != 2)) {
                    IndexRange indexRange = menuHost.b.intervals.findRange(arg);
                    int index = arg - indexRange.startIndex;
                    vc4 menuItem = (vc4) indexRange.source;
                    menuItem.b.invoke(MenuKeys.ITEM, index, composer, 0);
                } else {
                    composer.a0();
                }
                return unit;
            }
            case 6: {
                PurchaseHost purchaseHost = (PurchaseHost) target;
                kk2 composer = (kk2) composerObj;
                ((Integer) changedObj).intValue();
                purchaseHost.show(SpacerModifiers.updateChangedFlags(arg | 1), composer);
                return unit;
            }
            case 7: {
                CancelCheck cancelCheck = (CancelCheck) target;
                kk2 composer = (kk2) composerObj;
                ((Integer) changedObj).intValue();
                // Here the flags come from the constant 1, and intArg goes to showTitle as its
                // first argument.
                TitleUtils.showTitle(arg, cancelCheck, composer, SpacerModifiers.updateChangedFlags(1));
                return unit;
            }
            // Reached for kind 8 and for any kind above 7, so captured must then be a PeekHost.
            default: {
                PeekHost peekHost = (PeekHost) target;
                kk2 composer = (kk2) composerObj;
                ((Integer) changedObj).intValue();
                // The flags come from the constant 7, and intArg goes to renderEditTools as its
                // own argument.
                UiHelpers.renderEditTools(peekHost, arg, composer, SpacerModifiers.updateChangedFlags(7));
                return unit;
            }
        }
    }

    public ComposeLambda3(int i, int changed, CancelCheck cancelCheck) {
        this.kind = (byte) 7;
        this.intArg = i;
        this.captured = cancelCheck;
    }

    /**
     * Lets the caller choose any kind; the object must match the type that kind's case casts to.
     */
    public ComposeLambda3(Object obj, int i, byte b) {
        this.kind = b;
        this.captured = obj;
        this.intArg = i;
    }
}
