/*
 * Composable panel body, called with a Composer and its change-flags int. When the composer says
 * the group must run, it wraps the header and footer content into one remembered lambda. It reads
 * a long from the composer and hands everything, with the stored durations, to the panel renderer.
 * Otherwise it skips the group. Either way it returns Unit.
 */
package unnamed;

public final class AnimatedPanel implements BinaryFunction {

    public final ComposableLambda background;
    public final ComposableLambda content;
    public final FactoryOwner shape;
    public final long durationMillis;
    public final long delayMillis;
    public final long fadeInMillis;
    public final long fadeOutMillis;
    public final ComposableLambda headerContent;
    public final ComposableLambda footerContent;

    public AnimatedPanel(ComposableLambda background, ComposableLambda content, FactoryOwner shape, long durationMillis, long delayMillis, long fadeInMillis, long fadeOutMillis, ComposableLambda headerContent, ComposableLambda footerContent) {
        this.background = background;
        this.content = content;
        this.shape = shape;
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.fadeInMillis = fadeInMillis;
        this.fadeOutMillis = fadeOutMillis;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
    }

    @Override
    public final Object combine(Object obj, Object obj2) {
        long jCurrentLong;
        int iIntValue = (Integer) obj2;
        // Bit 0 of the flags and the test "low two bits are not 2" both go to the composer. A
        // value of 2 in those bits allows the body to be skipped.
        if (((Composer) obj).shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            ComposableLambda composableLambdaRememberComposableLambda = ClampMath.rememberComposableLambda(1367541877, new PanelContent(this.headerContent, this.footerContent, (byte) 0), (Composer) obj);
            jCurrentLong = ComposerUtils.currentLong(25, (Composer) obj);
            // The long read from the composer is passed between durationMillis and delayMillis, in
            // the renderer's argument order.
            AnimatedPanelRenderer.render(composableLambdaRememberComposableLambda, null, this.background, this.content, this.shape, this.durationMillis, jCurrentLong, this.delayMillis, this.fadeInMillis, this.fadeOutMillis, (Composer) obj, 6);
        } else {
            ((Composer) obj).skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
