/*
 * Holds the arguments for one DividerComposable.render call and replays them when called with a
 * composer.
 */
package unnamed;

public final class SectionRenderer implements BinaryFunction {
    public final boolean enabled;
    public final Modifier2 source;
    public final boolean selected;
    public final SectionState state;
    public final int flags;

    public SectionRenderer(boolean z, Modifier2 modifier, boolean z2, SectionState sectionState, int i) {
        this.enabled = z;
        this.source = modifier;
        this.selected = z2;
        this.state = sectionState;
        this.flags = i;
    }

    @Override // unnamed.BinaryFunction
    public final Object combine(Object composer, Object i) {
        r62 composerInstance = (r62) composer;
        ((Integer) i).getClass();
        // The stored flags get their lowest bit set before ChangedFlags.update, and the call
        // returns jy5.a.
        DividerComposable.render(this.enabled, this.source, this.selected, this.state, composerInstance, ChangedFlags.update(this.flags | 1));
        return jy5.a;
    }
}
