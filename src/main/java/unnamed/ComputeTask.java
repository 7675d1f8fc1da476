/*
 * Stores the arguments for one AppUiMediaUtils.draw call so that a composer can run it later
 * through combine.
 */
package unnamed;

public final class ComputeTask implements BinaryFunction {
    public final int index;
    public final Modifier2 source;
    public final boolean enabled;
    public final Action2 callback;
    public final byte flagsA;
    public final byte flagsB;

    public ComputeTask(int index, Modifier2 source, boolean enabled, Action2 callback, int flagsA, int flagsB) {
        super();
        this.index = index;
        this.source = source;
        this.enabled = enabled;
        this.callback = callback;
        // Both flag values are narrowed to byte, so only their low eight bits are kept.
        this.flagsA = ((byte)flagsA);
        this.flagsB = ((byte)flagsB);
    }

    /**
     * Casts the composer and ignores changed. It ORs bit 1 into flagsA before packing, and passes
     * flagsB through unchanged.
     */
    @Override
    public final Object combine(Object composer, Object changed) {
        UiComposer uiComposer = (UiComposer)composer;
        int flags = ChangedFlags.packFlags(this.flagsA | 1);
        AppUiMediaUtils.draw(this.index, this.source, this.enabled, this.callback, uiComposer, flags, this.flagsB);
        return jy5.a;
    }
}
