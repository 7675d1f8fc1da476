/*
 * Wraps a fixed set of captured arguments as a two-argument callback. The constructor stores them,
 * and each combine call casts its first argument to a Composer and forwards it, together with
 * every stored value and a computed flags value, to FillMaxSizeModifier.apply. It then returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class ExecutionFunction implements BinaryFunction {
    public final boolean flag;
    public final ComposableLambda primary;
    public final FactoryOwner config;
    public final TimeSupplier dispatcher;
    public final Modifier2 state;
    public final ComposableLambda secondary;
    public final long timeoutA;

    /**
     * The final int parameter is not stored; only the other nine arguments are kept for combine.
     */
    public ExecutionFunction(ComposableLambda primary, ComposableLambda secondary, TimeSupplier dispatcher, Modifier2 state, boolean flag, FactoryOwner config, long timeoutA, long timeoutB, DisposableList options, int unusedFlags) {
        this.primary = primary;
        this.secondary = secondary;
        this.dispatcher = dispatcher;
        this.state = state;
        this.flag = flag;
        this.config = config;
        this.timeoutA = timeoutA;
        this.timeoutB = timeoutB;
        this.options = options;
    }

    @Override
    public final Object combine(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and checked: null or a non-Integer throws,
        // and its value never reaches the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are always derived from the constant 55, so every call passes the same value
        // regardless of its arguments.
        int flags = JsonParser.toFlags(55);
        FillMaxSizeModifier.apply(this.primary, this.secondary, this.dispatcher, this.state, this.flag, this.config, this.timeoutA, this.timeoutB, this.options, composer, flags);
        return Unit.INSTANCE;
    }

    /**
     * Declared after combine but set in the constructor like the other fields.
     */
    public final long timeoutB;
    public final DisposableList options;
}
