/*
 * Holds the arguments of a brush drawing call and, when run as combine(composer, flags), passes
 * them to DragMath.drawBrush together with updateFlags(1). Every kind runs the same call and arg2
 * is ignored, so kind only tells instances apart, and the constructor's int n is not stored. All
 * fields are final, so an instance replays identical arguments each time it runs.
 */
package unnamed;

public final class DrawLambda implements BinaryFunction {
    public final byte kind;
    public final Clip2 brush;
    public final Scale shape;
    public final float alpha;
    public final long durationMs;
    public final boolean mirrored;

    public DrawLambda(Clip2 brush, Scale shape, float alpha, long durationMs, boolean mirrored, int n, byte kind) {
        this.kind = kind;
        this.brush = brush;
        this.shape = shape;
        this.alpha = alpha;
        this.durationMs = durationMs;
        this.mirrored = mirrored;
    }

    @Override
    public final Object combine(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg1;
                int n = JsonParser.updateFlags(1);
                DragMath.drawBrush(this.brush, this.shape, this.alpha, this.durationMs, this.mirrored, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg1;
                int n = JsonParser.updateFlags(1);
                DragMath.drawBrush(this.brush, this.shape, this.alpha, this.durationMs, this.mirrored, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) arg1;
                int n = JsonParser.updateFlags(1);
                DragMath.drawBrush(this.brush, this.shape, this.alpha, this.durationMs, this.mirrored, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg1;
                int n = JsonParser.updateFlags(1);
                DragMath.drawBrush(this.brush, this.shape, this.alpha, this.durationMs, this.mirrored, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
