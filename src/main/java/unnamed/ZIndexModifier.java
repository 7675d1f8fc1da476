/*
 * Measures its single child with the incoming constraints and reports the child's width and height
 * as its own size. Placement is handed to a `PlacementBlock`, which also receives this node.
 * `zIndex` is a mutable field, and `toString` prints it.
 */
package unnamed;

public final class ZIndexModifier extends ViewRendererBase implements LayoutMeasureNode {
    public float zIndex;

    @Override
    public final Disposable2 measure(MeasuringScope measureScope, MeasurableItem measurable, long j) {
        DrawableRef drawableRefC = measurable.measure(j);
        int i = drawableRefC.width;
        int i2 = drawableRefC.height;
        // Lays out the measured content at its own size.
        PlacementBlock placement = new PlacementBlock(drawableRefC, this, (byte) 24);
        // No extra values are attached to the layout result, because the mapping passed is empty.
        return measureScope.layout(i, i2, EmptyMapping.INSTANCE, placement);
    }

    @Override
    public final String toString() {
        float f = this.zIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("ZIndexModifier(zIndex=");
        sb.append(f);
        sb.append(")");
        return sb.toString();
    }
}
