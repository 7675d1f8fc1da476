/*
 * Packs the arguments of a card composable call into one BinaryFunction, so the composer can run
 * it later as combine(composer, flags). kind picks the body: 0 and 1 redraw the card list from the
 * stored items, offset, visibility and time supplier. Any other kind (the four-argument
 * constructor sets 2) lays out a card divider at an optional offset, with a remembered
 * CardCallback bound to the card state. content and state are untyped and are cast back according
 * to kind, so each constructor pairs them with the body that expects them.
 */
package unnamed;

import java.util.ArrayList;

public final class CardLambda implements BinaryFunction {
    public final byte kind;
    public final Object content;
    public final long offset;
    public final boolean visible;
    public final Object state;

    public CardLambda(long offset, boolean visible, Modifier2 modifier, CardState cardState) {
        this.kind = 2;
        this.offset = offset;
        this.visible = visible;
        this.content = modifier;
        this.state = cardState;
    }

    /**
     * n is not stored. kind must be 0 or 1 here, since any other value sends combine to the branch
     * that casts content and state to Modifier2 and CardState.
     */
    public CardLambda(ArrayList list, long offset, boolean visible, TimeSupplier supplier, int n, byte kind) {
        this.kind = kind;
        this.content = list;
        this.offset = offset;
        this.visible = visible;
        this.state = supplier;
    }

    @Override
    public final Object combine(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                ArrayList list = (ArrayList) this.content;
                TimeSupplier supplier = (TimeSupplier) this.state;
                Composer composer = (Composer) arg1;
                // Kinds 0 and 1 ignore arg2 and pass updateFlags(1) instead of the caller's flags.
                int n = JsonParser.updateFlags(1);
                CardComposables.cardList(list, this.offset, this.visible, supplier, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                ArrayList list = (ArrayList) this.content;
                TimeSupplier supplier = (TimeSupplier) this.state;
                Composer composer = (Composer) arg1;
                int n = JsonParser.updateFlags(1);
                CardComposables.cardList(list, this.offset, this.visible, supplier, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                Modifier2 modifier = (Modifier2) this.content;
                CardState cardState = (CardState) this.state;
                Composer composer = (Composer) arg1;
                // arg2 carries the caller's change flags; bit 0 and the low two bits decide
                // through shouldRun whether the body runs or the group is skipped.
                int n = (Integer) arg2;
                if (composer.shouldRun(n & 1, (n & 3) != 2)) {
                    long l4 = this.offset;
                    boolean bl2 = this.visible;
                    VideoTrimHelper videoTrimHelper = Defaults4.DEFAULT_OPTIONS;
                    // both halves NaN: no offset given
                    if (l4 != 9205357640488583168L) {
                        // Distinct group keys for the two branches keep their remembered values
                        // apart when the offset switches between given and absent.
                        composer.startGroup(3458246);
                        // Visibility picks the arrangement used to build the measure policy.
                        LayoutArrangement arrangement = bl2 ? MediaUiUtils2.oneType : MediaUiUtils2.zeroType;
                        // The packed offset is split into its horizontal and vertical parts to
                        // shift the modifier.
                        Modifier2 modifier2 = Modifier4.offsetBy(modifier, PackedOffset.horizontal(l4), PackedOffset.vertical(l4), 0.0f, 0.0f, 12);
                        LayoutPolicy policy = ComposableRemember.measurePolicy(arrangement, PreviewBuilder.VERTICAL_TOP, composer, 0);
                        int hashCode = Long.hashCode(composer.keyHash);
                        CompositionLocalKey compositionLocalKey = composer.localMap();
                        Modifier2 materialized = StepMath.materialize(composer, modifier2);
                        // A new node is created while the composer is inserting, otherwise the
                        // existing node is reused. The setters below then apply measure policy,
                        // locals, key hash and modifier to it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(Ripple.NODE_FACTORY);
                        } else {
                            composer.useNode();
                        }
                        FrameUtils.setValue(ComposeNodeFactories.SET_MEASURE_POLICY, composer, policy);
                        FrameUtils.setValue(ComposeNodeFactories.SET_LOCALS, composer, compositionLocalKey);
                        Integer n4 = hashCode;
                        FrameUtils.setValue(ComposeNodeFactories.SET_KEY_HASH, composer, n4);
                        FrameUtils.applyPending(composer);
                        FrameUtils.setValue(ComposeNodeFactories.SET_MODIFIER, composer, materialized);
                        // The CardCallback is rebuilt only when cardState changed or nothing is
                        // remembered yet (the slot still equals DEFAULT_OPTIONS), so
                        // recompositions with the same state reuse it.
                        boolean bl = composer.changed(cardState);
                        Object object = composer.rememberedValue();
                        if (bl || object == videoTrimHelper) {
                            object = new CardCallback(cardState, (byte) 0);
                            composer.updateRememberedValue(object);
                        }
                        TimeSupplier supplier = (TimeSupplier) object;
                        DividerComposable.draw(ColorTokens.DEFAULT, supplier, bl2, composer, 6);
                        // end(true) closes the node opened by startNode and end(false) the group
                        // from startGroup, mirroring the order in which they were opened.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startGroup(4389176);
                        boolean bl = composer.changed(cardState);
                        Object object = composer.rememberedValue();
                        if (bl || object == videoTrimHelper) {
                            // Without an offset, the callback is built with tag 1 and the divider
                            // draws with the given modifier directly, with no wrapping node.
                            object = new CardCallback(cardState, (byte) 1);
                            composer.updateRememberedValue(object);
                        }
                        DividerComposable.draw(modifier, (TimeSupplier) object, bl2, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
