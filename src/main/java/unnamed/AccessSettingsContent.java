/*
 * Composable-style callback whose behaviour is chosen by kind, set at construction. Kinds 0 and 2
 * forward value and text to PlayOverlay or TitledRow. Kind 1 builds a padded, centred column node
 * holding a formatted title and a list of option rows, and value selects which options appear. Any
 * other kind draws a 24-unit clickable box whose callback is remembered across recompositions.
 */
package unnamed;

import com.torvino.VidTrim.R;

public final class AccessSettingsContent implements CoroutineScope3 {
    public final byte kind;
    public final String text;
    public final int value;

    /**
     * Always builds kind 2, the TitledRow case; unusedFlags is ignored.
     */
    public AccessSettingsContent(int value, int unusedFlags, String text) {
        this.kind = 2;
        this.value = value;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        UnitResult done = UnitResult.INSTANCE;
        int value = this.value;
        String text = this.text;
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer)composerArg;
                ((Integer)flagsArg).getClass();
                // Forces the lowest changed-flag bit on by OR-ing 1 into value before the composer
                // helper adjusts it.
                DetailsScreenKt.PlayOverlay(text, composer, SpacerModifiers.updateChangedFlags(value | 1));
                return done;
            }
            case 1: {
                UiComposer composer = (UiComposer)composerArg;
                int flags = (Integer)flagsArg;
                // Bit 1 of flags and whether the low two bits equal 2 let the composer decide
                // whether to run the body or skip the whole group.
                if(composer.shouldExecute((flags & 1), ((flags & 3) != 2))) {
                    UiModifier padded = StrokeFactory.padding(ModifierCompanion.INSTANCE, 12f);
                    ColumnLayout layout = ColumnLayoutMeasurer.measure(new RoundedShape(4f, true, new CornerRadiusSpec((byte) 10)), Alignment2.CENTER, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKey);
                    NodeApplier applier = composer.getApplier();
                    UiModifier modifier = Analytics2.materialize(composer, padded);
                    MediaConstants.DEFAULT.getClass();
                    composer.startNode();
                    // While inserting, a new layout node is created; otherwise the existing one at
                    // this position is reused, and the setters below then update it.
                    if(composer.inserting) {
                        composer.createNode(LayoutNodeState.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }

                    // Measure policy, parent applier, key hash and modifier are applied in this
                    // order; markUpdated is called between the key hash and the modifier.
                    ComposeNodeSetter.set(ComposeNodeKeys.MEASURE_POLICY, composer, layout);
                    ComposeNodeSetter.set(ComposeNodeKeys.PARENT, composer, applier);
                    ComposeNodeSetter.set(ComposeNodeKeys.VERSION, composer, Integer.valueOf(keyHash));
                    ComposeNodeSetter.markUpdated(composer);
                    ComposeNodeSetter.set(ComposeNodeKeys.MODIFIER, composer, modifier);
                    // The title resource is formatted with text as its single argument.
                    String title = StringResources.stringResource(R.string.access_settings_page, new Object[]{text}, composer);
                    TextAppearance body = ((AppTheme)composer.current(AppLocals.THEME)).typography.body;
                    TextView2.render(title, null, ((AppTheme)composer.current(AppLocals.THEME)).colors.onSurface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer, 0, 0, 0x1FFFA);
                    // Android 14 (API 34) offers an additional "limited" option
                    boolean allowAll = value >= 34;

                    // One row is always shown first, its label being allow-all for value 34 and
                    // above, else the step-allow label. For example, value 33 shows
                    // access_step_allow and then only the don't row.
                    OptionRowKt.OptionRow((allowAll ? R.string.access_allow_all : R.string.access_step_allow), 0x30, composer, true);
                    if(allowAll) {
                        // Each branch opens a group with its own key, and the shared
                        // endReplaceableGroup(false) below closes it, so the limited row can
                        // appear or disappear without disturbing the rows around it.
                        composer.startReplaceableGroup(-686233150);
                        OptionRowKt.OptionRow(R.string.access_option_limited, 0x30, composer, false);
                    }
                    else {
                        composer.startReplaceableGroup(201664570);
                    }

                    composer.endReplaceableGroup(false);
                    // The don't option is always added last, after the optional limited row.
                    OptionRowKt.OptionRow(R.string.access_option_dont, 0x30, composer, false);
                    composer.endReplaceableGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return done;
            }
            case 2: {
                UiComposer composer = (UiComposer)composerArg;
                ((Integer)flagsArg).getClass();
                // Passes a changed-flags value of 1 regardless of this object's own flags.
                VideoEditorUtilsKt.TitledRow(value, text, composer, SpacerModifiers.updateChangedFlags(1));
                return done;
            }
            default: {
                UiComposer composer = (UiComposer)composerArg;
                int flags = (Integer)flagsArg;
                if(composer.shouldExecute((flags & 1), ((flags & 3) != 2))) {
                    UiModifier sized = SizeBuilder.size(ModifierCompanion.INSTANCE, 24f);
                    // Both calls must run, hence the non-short-circuit OR, so the composer records
                    // text and value each time.
                    boolean changed = composer.changed(text) | composer.changedInt(value);
                    Object callback = composer.rememberedValue();
                    // The callback is rebuilt only when text or value changed or nothing has been
                    // remembered yet; otherwise the stored ToggleCallback is reused.
                    if(changed || callback == EmptyHolder.EMPTY) {
                        callback = new ToggleCallback((byte) 1, value, text);
                        composer.updateRememberedValue(callback);
                    }

                    SpacerModifiers.ClickableBox(sized, ((Callback)callback), composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }

                return done;
            }
        }
    }

    /**
     * General constructor; any kind other than 0, 1 or 2 falls through to the clickable-box case.
     */
    public AccessSettingsContent(byte kind, int value, String text) {
        this.kind = kind;
        this.text = text;
        this.value = value;
    }
}
