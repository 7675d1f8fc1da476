/*
 * Derives one value from a shared ga state, with kind choosing which: the current value with
 * fallbacks, a clamped progress fraction, the curve itself, or a pair of the curve and the end
 * value. Each call reads the state anew, so results follow its latest contents.
 */
package unnamed;

public final class ValueResolver implements CancelCheck {
    public final byte kind;
    public final ga state;

    public ValueResolver(ga state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object asCancel() {
        int i = this.kind;
        ga state = this.state;
        switch (i) {
            case 0:
                // A stored value wins. Without one, a NaN scroll offset, a NaN target fraction or
                // an offset equal to the target's fraction yields the target value; otherwise the
                // curve maps the offset back to a value, falling back to the target if that gives
                // null.
                StateHolder2 stateHolder2 = (StateHolder2) state.valueHolder;
                Object value = ((MutableStateImpl) stateHolder2).getValue();
                if (value == null) {
                    float offset = ((ScrollOffsetSource) state.scrollSource).offset();
                    StateHolder2 stateHolder22 = (StateHolder2) state.targetHolder;
                    if (!Float.isNaN(offset)) {
                        float fraction = state.curve().toFraction(((MutableStateImpl) stateHolder22).getValue());
                        if (!Float.isNaN(fraction) && offset != fraction) {
                            value = state.curve().fromFraction(offset);
                            if (value == null) {
                                value = ((MutableStateImpl) stateHolder22).getValue();
                            }
                        } else {
                            value = ((MutableStateImpl) stateHolder22).getValue();
                        }
                    } else {
                        value = ((MutableStateImpl) stateHolder22).getValue();
                    }
                }
                return value;
            case 1:
                // Normalises progress between the start and end fractions. Example: start 0.2, end
                // 0.6 and progress 0.5 give (0.5 - 0.2) / 0.4 = 0.75.
                float fraction2 = state.curve().toFraction(((MutableStateImpl) ((StateHolder2) state.startHolder)).getValue());
                float fraction3 = state.curve().toFraction(((EndpointHolder) state.endHolder).getValue()) - fraction2;
                float abs = Math.abs(fraction3);
                boolean z = Float.isNaN(abs);
                float f = 1.0f;
                // A span that is NaN or no more than 1e-6 returns 1, which avoids dividing by a
                // near-zero span.
                if (!z && abs > 1.0E-6f) {
                    float f2 = (state.progress() - fraction2) / fraction3;
                    // Results within 1e-6 of either end snap to 0 or 1; a NaN progress passes both
                    // tests and comes back as NaN.
                    if (f2 < 1.0E-6f) {
                        f = 0.0f;
                    } else if (!(f2 > 0.999999f)) {
                        f = f2;
                    }
                }
                return Float.valueOf(f);
            case 2:
                return state.curve();
            default:
                // Pairs the curve with the end holder's current value.
                return new ClipPair(state.curve(), ((EndpointHolder) state.endHolder).getValue());
        }
    }
}
