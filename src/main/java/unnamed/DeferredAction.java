/*
 * A CancelCheck whose invoke either forwards the Float held in state to callback as a truncated
 * int (t 0), skipping a null value, or sends the string "continue" (t 1). In both cases it then
 * clears state to null.
 */
package unnamed;

public final class DeferredAction implements CancelCheck {
    public final byte t;
    public final StateHolder2 state;
    public final ValueHandler callback;

    public DeferredAction(StateHolder2 state, ValueHandler callback) {
        // Argument order picks the variant: passing state first gives t 0.
        t = (byte) 0;
        this.state = state;
        this.callback = callback;
    }

    public DeferredAction(ValueHandler callback, StateHolder2 state) {
        t = (byte) 1;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (t) {
            case 0: {
                final var value = (Float) state.getValue();
                if (value != null) {
                    callback.accept((int) value.floatValue());
                }

                state.setValue(null);
                return UnitResult.INSTANCE;
            }
            default: {
                callback.accept("continue");
                state.setValue(null);
                return UnitResult.INSTANCE;
            }
        }
    }
}
