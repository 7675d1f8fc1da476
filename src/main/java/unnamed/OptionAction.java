/*
 * Implements a Transform whose behavior is chosen by the kind byte fixed at construction. Each
 * case casts the argument to the type it expects and invokes the provider. Kinds 6, 8 and 9 return
 * the provider's result, and the other cases return the unit instance. Kind 0 and the default case
 * write a provider number into a Node, and kind 5 starts a float animation on a component.
 */
package unnamed;

public final class OptionAction implements Transform {
    /**
     * Selects the case in transform, and any value outside 0 to 9 takes the default case.
     */
    public final byte kind;
    public final Action2 provider;

    public OptionAction(Action2 provider, byte kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object transform(Object argument) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        Action2 source = provider;
        switch (kind) {
            case 0: {
                ((Node) argument).setValue(((Number) source.invoke()).floatValue());
                return unit;
            }
            case 1: {
                // The unused casts still throw ClassCastException when the argument has the wrong
                // type.
                ChildHost child = (ChildHost) argument;
                source.invoke();
                return unit;
            }
            case 2: {
                Event event = (Event) argument;
                source.invoke();
                return unit;
            }
            case 3: {
                Throwable throwable = (Throwable) argument;
                source.invoke();
                return unit;
            }
            case 4: {
                Throwable throwable = (Throwable) argument;
                source.invoke();
                return unit;
            }
            case 5: {
                Component component = (Component) argument;
                Object value = source.invoke();
                // NaN values fall back to 0.
                Float boxed = (Float) (Float.isNaN(((Number) value).floatValue()) ? null : value);
                float initial = boxed != null ? boxed.floatValue() : 0.0F;
                // The animator starts at the provider value, or 0 for NaN, and is bounded to 0..1.
                FloatRange range = new FloatRange(0.0F, 1.0F);
                ActionUtils.applyAnimator(component, new FloatAnimator(initial, 0, range));
                return unit;
            }
            case 6: {
                ((ViewOwner) argument).getClass();
                return source.invoke();
            }
            case 7: {
                Event event = (Event) argument;
                source.invoke();
                return unit;
            }
            case 8: {
                ContentHolder holder = (ContentHolder) argument;
                return (Event) source.invoke();
            }
            case 9: {
                ContentHolder holder = (ContentHolder) argument;
                return (Event) source.invoke();
            }
            default: {
                Node node = (Node) argument;
                node.getClass();
                float floatValue = ((Number) source.invoke()).floatValue();
                // The margin is 8 density units, so density 2 gives 16. With x 50, the offset is
                // clamped to at most 0: a value of 100 gives min(0, 34) = 0, and a value of 40
                // gives -26.
                float margin = node.density.value() * 8.0F;
                // The high 32 bits of the packed position hold the x coordinate.
                node.setOffset(Math.min(0.0F, floatValue - (Float.intBitsToFloat((int) (node.packedPosition >> 32)) + margin)));
                return unit;
            }
        }
    }
}
