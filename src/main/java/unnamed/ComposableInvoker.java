/*
 * Stores the arguments for one ComposableContent.render call and replays them when invoked as a
 * two-argument function. combine ignores its second argument, casts the first to the composer type
 * r62, and passes the stored fields through with a recomputed flags value.
 */
package unnamed;

public final class ComposableInvoker implements BinaryFunction {
    public final TimeSupplier modifier;
    public final Modifier2 style;
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final float alpha;
    public final y42 align;
    public final int flags;
    public final byte mask;

    public ComposableInvoker(TimeSupplier modifier, Modifier2 style, long startTime, long endTime, int enabled, float alpha, y42 align, int flags, int mask) {
        this.modifier = modifier;
        this.style = style;
        this.startTime = startTime;
        this.endTime = endTime;
        // Any nonzero int counts as enabled; combine turns it back into 1 or 0 for render.
        this.enabled = enabled != 0;
        this.alpha = alpha;
        this.align = align;
        this.flags = flags;
        this.mask = (byte) mask;
    }

    @Override
    public final Object combine(Object composerObject, Object changed) {
        r62 composer = (r62) composerObject;
        // Bit 0 is set on the stored flags before j38.I produces the value handed to render.
        int changedFlags = j38.I(this.flags | 1);
        ComposableContent.render(
            this.modifier,
            this.style,
            this.startTime,
            this.endTime,
            this.enabled ? 1 : 0,
            this.alpha,
            this.align,
            composer,
            changedFlags,
            this.mask
        );
        // The same jy5.a value is returned on every call.
        return jy5.a;
    }
}
