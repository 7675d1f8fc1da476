/*
 * Compose content for a dialog with keep, save, lose and cancel buttons, each bound to one
 * TimeSupplier, plus a body text formatted with count. The type byte gives one class three roles.
 * Tag 0 draws the surface and nests a tag 1 copy as its content lambda. Tag 1 lays out the title,
 * body and buttons. Any other tag, such as the 2 set by the first constructor, calls
 * UiHelpers.keepLeaveDialog. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class KeepLeaveContent implements BinaryFunction {

    /**
     * Selects the branch taken in combine: 0, 1, or any other value.
     */
    public final byte type;

    /**
     * Formatted into the body string together with the constant 3.
     */
    public final int count;
    public final TimeSupplier cancelButton;
    public final TimeSupplier saveButton;
    public final TimeSupplier loseButton;
    public final TimeSupplier keepButton;

    /**
     * The flags argument is not stored. The tag is always 2, so combine goes to
     * UiHelpers.keepLeaveDialog.
     */
    public KeepLeaveContent(int count, TimeSupplier keepButton, TimeSupplier saveButton,
                            TimeSupplier loseButton, TimeSupplier cancelButton,
                            int flags) {
        this.type = 2;
        this.count = count;
        this.keepButton = keepButton;
        this.saveButton = saveButton;
        this.loseButton = loseButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Takes the tag explicitly. The tag 0 branch uses this constructor to build the tag 1 instance
     * that fills the surface.
     */
    public KeepLeaveContent(TimeSupplier keepButton, TimeSupplier saveButton,
                            TimeSupplier loseButton, TimeSupplier cancelButton,
                            int count, byte type) {
        this.type = type;
        this.keepButton = keepButton;
        this.saveButton = saveButton;
        this.loseButton = loseButton;
        this.cancelButton = cancelButton;
        this.count = count;
    }

    /**
     * The first argument must be a Composer and the second a boxed Integer of change flags;
     * otherwise the casts throw.
     */
    @Override
    public final Object combine(Object composer, Object unused) {

        ColorTokens colors = ColorTokens.INSTANCE;

        switch (type) {
            case (0):

                Composer composer1 = (Composer) composer;
                int intValue = (Integer)unused;

                // shouldRun is false only when the low two bits equal 2, for example flags 2 or 6.
                // Both shouldRun and the low bit go to shouldExecute, and a false answer skips the
                // whole group.
                boolean shouldRun = (intValue & 3) != 2;

                if (!composer1.shouldExecute((intValue & 1), shouldRun)) {
                    composer1.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // The container color and the medium shape both come from the same theme value,
                // read through LocalTheme.KEY.
                LocalKey themeKey = LocalTheme.KEY;
                long bgColor = ((ThemeHolder) composer1.consume(themeKey)).colors.containerColor;
                RefreshKey textStyle = ((ThemeHolder) composer1.consume(themeKey)).shapes.medium;

                // The surface modifier applies sizeRange with 0 and 360, then fill-width, then the
                // test tag keep.leave, and uses the theme shape and color. Its content is a fresh
                // tag 1 instance with the same four suppliers and count, wrapped by
                // composableLambda under a fixed key.
                SurfaceContainer.render(
                        GestureOwner.withTag(
                                Modifier4.sizeRange(
                                        colors,
                                        0.0F,
                                        360.0F,
                                        1
                                ).then(Modifier4.FILL_WIDTH),
                                "keep.leave"
                        ),
                        textStyle,
                        bgColor,
                        0L,
                        0.0F,
                        0.0F,
                        ClampMath.composableLambda(-1404289563, new KeepLeaveContent(
                                keepButton,
                                saveButton,
                                loseButton,
                                cancelButton,
                                count,
                                (byte) 1
                        ), composer1),
                        composer1, 12582918, 120);

                return Unit.INSTANCE;

            case (1):

                Composer composer2 = (Composer) composer;
                int intValue2 = (Integer)unused;

                boolean shouldRun2 = (intValue2 & 3) != 2;

                if (!composer2.shouldExecute((intValue2 & 1), shouldRun2)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // The outer column gets padding 24, spacing 8 between children and start
                // alignment.
                Modifier2 theModifier =
                        UiHelpers.padding(colors, 24.0F);

                SpacedArrangement jsonContext = new SpacedArrangement(8.0F, true, new HorizontalAligner((byte)7));

                HorizontalAlignment start = PreviewBuilder.START;

                ColumnMeasurePolicy theAlignment = ColumnLayout.policy(jsonContext, start, composer2, 6);

                // The compound key hash and the current locals are captured before the node
                // starts. Both are written to the node below.
                int ssss2 = Long.hashCode(composer2.compoundKey);
                CompositionLocalKey tokens =
                        composer2.currentLocals();


                Modifier2 modifier =
                        StepMath.materialize(
                                composer2,
                                theModifier
                        );

                ComposeStatics.COMPANION.getClass();

                // Outer column node
                composer2.startNode();

                NodeConstructor d = LayoutNodeFactory.CONSTRUCTOR;

                // When the composer is inserting, a new layout node is created from the shared
                // constructor. Otherwise the existing node is reused. The setters below run in
                // either case.
                if (composer2.inserting) {
                    composer2.createNode(d);
                } else {
                    composer2.useNode();
                }

                // The measure policy, locals, key hash and modifier are applied in this order. The
                // inner column repeats the same sequence.
                NodeSetter setPolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
                GestureOwner.setValue(setPolicy, composer2, theAlignment);
                NodeSetter setLocals = ComposeNodeFactories.SET_LOCALS;
                GestureOwner.setValue(setLocals, composer2, tokens);

                Integer keyHash = ssss2;
                NodeSetter setKeyHash = ComposeNodeFactories.SET_KEY_HASH;
                GestureOwner.setValue(setKeyHash, composer2, keyHash);


                GestureOwner.syncKeyHash(composer2);


                NodeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
                GestureOwner.setValue(setModifier, composer2, modifier);


                // The inner column is weighted 1 and made scrollable with a remembered scroll
                // state. paddingSides then gives it 12 as the last of its four padding values.
                Modifier2 theModifier0 =
                        UiHelpers.paddingSides(
                                PaddingKey.scrollable(
                                        new WeightModifier(1.0F, false),
                                        PaddingKey.rememberState(composer2),
                                        true
                                ),

                                0.0F,
                                0.0F,
                                0.0F,
                                12.0F,
                                7
                        );


                // Children of the inner column are spaced 16 apart, against 8 in the outer column.
                SpacedArrangement jsonContext1 = new SpacedArrangement(16.0F, true, new HorizontalAligner((byte)7));
                ColumnMeasurePolicy theAlignment1 = ColumnLayout.policy(jsonContext1, start, composer2, 6);

                 int ss3 = Long.hashCode(composer2.compoundKey);
                CompositionLocalKey theFiber = composer2.currentLocals();

                Modifier2 ww2 = StepMath.materialize(
                        composer2,
                        theModifier0
                );

                // Inner scrollable column node
                composer2.startNode();

                if (composer2.inserting) {
                    composer2.createNode(d);
                } else {
                    composer2.useNode();
                }

                GestureOwner.setValue(setPolicy, composer2, theAlignment1);
                GestureOwner.setValue(setLocals, composer2, theFiber);
                // For the inner node the key hash is written in a single call through
                // ComposerUtils.setKeyHash.
                ComposerUtils.setKeyHash(ss3, composer2, setKeyHash, composer2);

                GestureOwner.setValue(setModifier, composer2, ww2);

                String label =
                        ActionBarLayout.string(R.string.keep_leave_title, composer2);

                TextStyleSpec textStyle1 =
                        ViewUtils.typography(composer2).titleStyle;

                // The composer's EMPTY marker means nothing has been remembered yet. In that case
                // a Gate is created and stored, so later recompositions reuse the same mapper
                // instead of allocating a new one.
                Object locals = composer2.rememberedValue();

                if (locals == Defaults4.EMPTY) {

                    locals = new Gate((byte) 27);

                    composer2.updateRememberedValue(locals);
                }

                ValueMapper mapper = (ValueMapper) locals;

                // The title uses semantics built from that remembered mapper and the theme's title
                // style.
                TextBlock.text(
                        label,
                        SemanticsHelper.semantics(colors, false, mapper),
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        textStyle1,
                        composer2,
                        0, 0, 131068
                );

                // The body string comes from keep_leave_body, with count and the constant 3 as
                // format arguments.
                String label2 =
                        ActionBarLayout.formattedString(
                                R.string.keep_leave_body,
                                new Object[]{count,
                                        3},

                                composer2
                        );

                TextStyleSpec loseButton_ =
                    ViewUtils.typography(composer2).bodyStyle;

                // The body text uses the theme's body style and secondary text color.
                TextBlock.text(
                        label2,

                        null,
                        ViewUtils.colors(composer2).secondaryText,

                        0L,

                                null, null, 0L, null, null, 0L,
                        0,

                                false,
                        0,
                        0,
                        loseButton_,
                        composer2,
                        0, 0,
                        131066

                );

                // Closes the inner scrollable column. The four buttons that follow are children of
                // the outer column.
                composer2.end(true);

                // One base modifier for all four buttons: fill-width with minimum 48. Each button
                // then adds its own test tag to it.
                Modifier2 ss4 =
                        Modifier4.minSize(
                        Modifier4.FILL_WIDTH,
                        48.0F,
                        0.0F,
                        2
                );


                Modifier2 modifier2 =
                        GestureOwner.withTag(ss4,
                                "keep.leaveKeep");


                RefreshKey theStyle = ViewUtils.shapes(composer2).medium;

                ComposableContent o000 = ButtonLabels.KEEP;


                // Keep is a primary button that uses the theme's medium shape and the default
                // colors.
                Buttons.primaryButton(
                        keepButton,
                        modifier2,
                        false,
                        theStyle,
                        null,

                        null, null, null,
                        o000,
                        composer2,
                        805306416,
                        500
                );


                Modifier2 modifier1 =
                        GestureOwner.withTag(ss4,
                        "keep.leaveSave");

                ButtonColorSpec brush = OutlineColors.defaults(composer2);

                ComposableContent constant = ButtonLabels.SAVE;

                // Save and Cancel are secondary buttons with the default outline colors.
                Buttons.secondaryButton(
                        saveButton,
                        modifier1,
                        false,
                        null,
                        brush,

                        null,
                        constant,
                        composer2,
                        805306416,
                        492
                );

                Modifier2 loseModifier =
                        GestureOwner.withTag(
                        ss4,
                        "keep.leaveLose");


                RefreshKey textiness1 = ViewUtils.shapes(composer2).medium;

                ButtonDefaultsHolder defaults = ButtonColorsFactory.DEFAULTS;

                // Lose is a primary button recolored with the theme's errorContainer and
                // onErrorContainer pair.
                ButtonColorSpec dynamicColors0 =
                        ButtonColorsFactory.colors(ViewUtils.colors(composer2).errorContainer,
                        ViewUtils.colors(composer2).onErrorContainer,
                        composer2
                );

                ComposableContent o01 = ButtonLabels.LOSE;


                Buttons.primaryButton(
                        loseButton,
                        loseModifier,
                        false,
                        textiness1,
                        dynamicColors0,

                        null, null, null,
                        o01,

                        composer2, 805306416, 484);

                Modifier2 modifier05 =
                        GestureOwner.withTag(
                                ss4,

                        "keep.leaveCancel");

                ButtonColorSpec welt = OutlineColors.defaults(composer2);

                ComposableContent welt2 = ButtonLabels.CANCEL;

                Buttons.secondaryButton(
                        cancelButton,

                        modifier05,
                        false,

                        null,
                        welt,

                        null,
                        welt2,
                        composer2,
                        805306416,
                        492
                );

                // Closes the outer column node opened at the start of this branch.
                composer2.end(true);

                return Unit.INSTANCE;
        }



        // Branch for tag 2 and every other tag. It passes the count and the four suppliers to
        // UiHelpers.keepLeaveDialog, together with flags from JsonParser.updateFlags(1).
        Composer iif = (Composer) composer;
        int intValue = (Integer) unused;
        UiHelpers.keepLeaveDialog(count, keepButton, saveButton, loseButton, cancelButton, iif, JsonParser.updateFlags(1));
        return Unit.INSTANCE;
    }
}
