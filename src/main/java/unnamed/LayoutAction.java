/*
 * Captures every argument of a layout call so it can run later as a two-argument function. combine
 * receives a composer and a boxed integer, converts the two stored minimum sizes, and replays
 * LayoutUtils.layout with the stored values. It returns Unit.
 */
package unnamed;

public final class LayoutAction implements BinaryFunction {
    public final Modifier2 model;
    public final ValueMapper scope;
    public final boolean clipToBounds;
    public final boolean hasFocus;
    public final ComposableLambda interaction;
    public final FactoryOwner fromState;
    public final FactoryOwner toState;
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final long paddingBottom;
    public final int minWidth;
    public final int minHeight;

    public LayoutAction(Modifier2 model, ValueMapper scope, boolean clipToBounds, boolean hasFocus, ComposableLambda interaction, FactoryOwner fromState, FactoryOwner toState, long paddingStart, long paddingTop, long paddingEnd, long paddingBottom, int minWidth, int minHeight) {
        this.model = model;
        this.scope = scope;
        this.clipToBounds = clipToBounds;
        this.hasFocus = hasFocus;
        this.interaction = interaction;
        this.fromState = fromState;
        this.toState = toState;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final Object combine(Object arg0, Object arg1) {
        // The first argument must be a Composer; any other type throws ClassCastException. The
        // next line likewise throws if the second argument is null or is not an Integer.
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // minWidth is OR-ed with 1 before conversion, so its lowest bit is always set: 4 becomes
        // 5, while 5 stays 5. minHeight is converted unchanged.
        int bits = JsonParser.toBits(this.minWidth | 1);
        int bits2 = JsonParser.toBits(this.minHeight);
        LayoutUtils.layout(this.model, this.scope, this.clipToBounds, this.hasFocus, this.interaction, this.fromState, this.toState, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, composer, bits, bits2);
        return Unit.INSTANCE;
    }
}
