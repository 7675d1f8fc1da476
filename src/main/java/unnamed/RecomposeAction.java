/*
 * Captures the arguments of a composable call so the call can be run again with a new Composer.
 * combine receives the Composer and an Integer, calls Objects2.invokeUpdate with the captured
 * values, and returns Unit.INSTANCE.
 */
package unnamed;

public final class RecomposeAction implements BinaryFunction {
    public final RecomposeState $headlineContentColor;
    public final Modifier2 $modifier;
    public final AlignmentKey $headlineContentAlpha;
    public final ValueMapper $headline;
    public final ValueMapper $subheadingContentAlpha;
    public final ValueMapper $subheading;
    public final ComposableLambda $labelContent;
    /**
     * Change flags captured from the first call and reused on every rerun.
     */
    public final int $$changed;

    public RecomposeAction(final RecomposeState headlineContentColor, final Modifier2 modifier, final ValueMapper headline,
                    final AlignmentKey headlineContentAlpha, final ValueMapper subheading, final ValueMapper subheadingContentAlpha,
                    final ComposableLambda labelContent,
                    final int $changed) {
        this.$headlineContentColor = headlineContentColor;
        this.$modifier = modifier;
        this.$headline = headline;
        this.$headlineContentAlpha = headlineContentAlpha;
        this.$subheading = subheading;
        this.$subheadingContentAlpha = subheadingContentAlpha;
        this.$labelContent = labelContent;
        this.$$changed = $changed;
    }

    @Override
    public final Object combine(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured flags with bit 1 set pass through BundleFactory.updateChangedFlags before
        // the call, so each rerun gets the same adjusted flags.
        Objects2.invokeUpdate(this.$headlineContentColor, this.$modifier, this.$headline, this.$headlineContentAlpha, this.$subheading,
                this.$subheadingContentAlpha, this.$labelContent, composer, BundleFactory.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
