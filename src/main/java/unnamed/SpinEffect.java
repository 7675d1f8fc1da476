/*
 * Draws one frame of a spinning arc indicator each time it is invoked with a draw scope. The short
 * arc's sweep follows rotationState, and the gap around it comes from startAngle, plus extraSweep
 * in one case, converted to degrees. The whole drawing is rotated by baseState plus extraState
 * inside a saved canvas state that is always restored.
 */
package unnamed;

/**
 * Draws a spinning indicator: a short arc and a long arc over the rest of the circle,
 * both rotated by the animated rotation.
 */
public final class SpinEffect implements ValueCallback {
    public final AnimatedFloat rotationState;
    /**
     * Set from a nonzero int in the constructor; when true, extraSweep can be added to startAngle.
     */
    public final boolean       reverse;
    public final float         startAngle;
    public final float         extraSweep;
    public final AnimatedFloat baseState;
    public final AnimatedFloat extraState;
    public final StrokeStyle   shape;
    public final long          delay;

    public SpinEffect(AnimatedFloat rotationState,
                      int reverse,
                      float startAngle,
                      float extraSweep,
                      AnimatedFloat baseState,
                      AnimatedFloat extraState,
                      StrokeStyle shape,
                      long delay) {
        this.rotationState = rotationState;
        this.reverse       = reverse != 0;
        this.startAngle    = startAngle;
        this.extraSweep    = extraSweep;
        this.baseState     = baseState;
        this.extraState    = extraState;
        this.shape         = shape;
        this.delay         = delay;
    }

    @Override
    public final Object invoke(Object o) {
        StrokeStyle shape = this.shape;
        long delay = this.delay;
        // Sweep of the short arc in degrees
        float c = ((Number) this.rotationState.getValue()).floatValue() * 360;

        float height;
        DrawScope2 scope = (DrawScope2) o;
        // getSize() packs two floats, read from the high 32 bits with >> 32 and from the low 32
        // bits with the 0xFFFFFFFF mask. extraSweep is added only when reverse is set and the low
        // value is not larger than the high one.
        if (this.reverse && !(Float.intBitsToFloat((int) (scope.getSize() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)))) {
            // Not wider than tall: the extra sweep is added
            height = this.startAngle + this.extraSweep;
        } else {
            height = this.startAngle;
        }
        // Length converted to degrees of a circle as wide as the bounds
        float dLong = height / (float) (scope.toPx(Float.intBitsToFloat((int) (scope.getSize() >> 32))) * Math.PI) * 360.0F;

        // Get the rotation
        float baseState = ((Number) this.baseState.getValue()).floatValue();
        float rotation  = baseState + ((Number) this.extraState.getValue()).floatValue();

        long delayInPx = (scope.getRecordId());

        // Draw the arc
        DecoderInfo canvas = scope.getLayer();
        // save() returns the count that restoreCount in the finally block rolls back to, so the
        // rotation cannot leak into later drawing even if an arc throws.
        long recordId = canvas.save();
        canvas.layer().begin();
        try {
            Matrix2 m = (Matrix2) canvas.matrix;
            m.rotate(rotation, delayInPx);

            // Draw the long arc
            ArcPainter.drawArc(scope, Math.min(c, dLong) + c, 360 - c - Math.min(c, dLong) * 2, 0, shape);

            // Draw the short arc
            ArcPainter.drawArc(scope, 0, c, delay, shape);
        } finally {
            ComposeHelpers.restoreCount(canvas, recordId);
        }
        return UnitResult.INSTANCE;
    }
}
