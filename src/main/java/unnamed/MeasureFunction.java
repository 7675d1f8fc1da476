/*
 * Two-argument function that casts its inputs to a LayoutDirectionPainter and a Float and returns
 * MainLooperHandler.t's float for the held lines. A kind of 0 passes false as the flag, and any
 * other kind passes true.
 */
package unnamed;

public final class MeasureFunction implements CoroutineScope3 {
    public final byte kind;
    public final ss2[] lines;

    public MeasureFunction(ss2[] lines, byte kind) {
        this.kind = kind;
        this.lines = lines;
    }

    @Override
    public final Object m(Object painter, Object padding) {
        float resolvedPadding;
        byte kind = this.kind;
        ss2[] lines = this.lines;
        LayoutDirectionPainter layoutDirectionPainter = (LayoutDirectionPainter) painter;
        float floatPadding = ((Float) padding).floatValue();

        switch (kind) {
            case 0:
                resolvedPadding = MainLooperHandler.t(layoutDirectionPainter, false, lines, floatPadding);
                break;
            default:
                resolvedPadding = MainLooperHandler.t(layoutDirectionPainter, true, lines, floatPadding);
                break;
        }
        // Autoboxed to Float because m returns Object.
        return resolvedPadding;
    }
}
