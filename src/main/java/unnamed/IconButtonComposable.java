/*
 * Builds composable content in one of two variants, picked by a tag that only the constructors
 * set. Tag 0 emits a centered box faded at its edge. When a button state exists, the box holds a
 * 48-size clickable element whose handler calls onUp on the interaction source. Tag 1 hands the
 * same state and source to AppUiMediaUtils.DetailsHeader. Every group or node opened on the
 * composer in tag 0 is closed in the same pass, so the composer's nesting stays balanced.
 */
package unnamed;

public final class IconButtonComposable implements BinaryFunction {
    public final byte tag;
    public final ButtonState state;
    public final ProgressActivityHolder interactionSource;

    /**
     * The int argument is never read; this overload exists only to select tag 1, the DetailsHeader
     * variant.
     */
    public IconButtonComposable(ButtonState state, ProgressActivityHolder interactionSource, int ignored) {
        this.tag = 1;
        this.state = state;
        this.interactionSource = interactionSource;
    }

    /**
     * Selects tag 0, the inline box variant.
     */
    public IconButtonComposable(ButtonState state, ProgressActivityHolder interactionSource) {
        this.tag = (byte) 0;
        this.state = state;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        Unit result = Unit.INSTANCE;
        ButtonState content = state;

        switch (tag) {
            case 0: {
                r62 composer = (r62) composerArg;
                int changed = (Integer) changedArg;

                // composer.S receives bit 0 of changed and whether the low two bits differ from 2.
                // A false result skips the whole body through V.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    xc3 companion = xc3.a;
                    ad3 paddedModifier = StepMath.fadingEdge(Modifier4.fillFraction(companion, 1.0F), 4.0F, 0.0F, 2);

                    i63 box = q30.c(PreviewBuilder.CENTER_START, false);
                    // The hash of composer.U becomes the composite key hash written onto the node
                    // below.
                    int compositeKeyHash = Long.hashCode(composer.U);
                    CompositionLocalKey localKey = composer.l();
                    ad3 modifier = ModifierResolver.materialize(composer, paddedModifier);

                    composer.e0();

                    // Whichever branch composer.T picks, the same four setters follow, so measure
                    // policy, locals, key hash and modifier are applied either way.
                    if (composer.T) {
                        composer.k(xr2.s0);
                    } else {
                        composer.n0();
                    }

                    ComposerUtils.set(ComposeNodeFactories.SET_MEASURE_POLICY, composer, box);

                    // Composition local scope
                    ComposerUtils.set(ComposeNodeFactories.SET_COMPOSITION_LOCALS, composer, localKey);

                    ComposerUtils.set(ComposeNodeFactories.SET_COMPOSITE_KEY_HASH, composer, compositeKeyHash);

                    ComposerUtils.applyPending(composer);
                    ComposerUtils.set(ComposeNodeFactories.SET_MODIFIER, composer, modifier);
                    // Both branches open a group with b0 under distinct constant keys and close it
                    // with p(false), keeping the group stack balanced whether or not a state
                    // exists.
                    if (content != null) {
                        composer.b0(955398776);

                        // Remembers a reference to onUp() as the click handler
                        ProgressActivityHolder source = interactionSource;
                        boolean sourceChanged = composer.h(source);
                        Object onUp = composer.P();

                        // The handler is rebuilt only when the source changed or the slot still
                        // holds Defaults4.DEFAULT_OPTIONS, meaning nothing is remembered yet.
                        // Otherwise the stored dispatcher is reused across recompositions.
                        if (sourceChanged || onUp == Defaults4.DEFAULT_OPTIONS) {
                            // The dispatcher targets ProgressActivityHolder.onUp by name and
                            // descriptor, and k0 stores it so the next pass finds it through P.
                            TrimActionDispatcher dispatcher = new TrimActionDispatcher(0, source, ProgressActivityHolder.class, "onUp", "onUp()V", 0, (byte) 24);
                            composer.k0(dispatcher);
                            onUp = dispatcher;
                        }

                        // The clickable is sized 48 on the plain companion modifier, not the
                        // padded box modifier, and receives the remembered handler.
                        o08.c(
                                (Action2) (x52) onUp,
                                Modifier4.size(
                                        companion,
                                        48.0F
                                ),
                                false,
                                null,
                                null,
                                FillMaxSizeModifier.INSTANCE,
                                composer,
                                1572912,
                                60
                        );
                        composer.p(false);
                    } else {
                        composer.b0(955746658);
                        composer.p(false);
                    }
                    // p(true) pairs with e0 above and runs after either inner group.
                    composer.p(true);
                } else {
                    composer.V();
                }

                return result;
            }
            default: {
                r62 composer = (r62) composerArg;
                // The flags always come from the constant 1 through j38.I, whatever changedArg
                // holds.
                int flags = j38.I(1);

                AppUiMediaUtils.DetailsHeader(content, interactionSource, composer, flags);
                return result;
            }
        }
    }
}
