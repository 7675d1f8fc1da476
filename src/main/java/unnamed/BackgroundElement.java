/*
 * Modifier element holding a packed color and a brush. create builds a BackgroundNode from them
 * and update copies them onto an existing node with a fixed alpha of 1.0. equals and hashCode
 * decide when the element counts as changed.
 */
package unnamed;

final class BackgroundElement extends ModifierElementBase {
    public final long color;
    public final FactoryOwner brush;

    public BackgroundElement(long color, FactoryOwner brush) {
        this.color = color;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object object) {
        BackgroundElement other = null;
        if (object instanceof BackgroundElement) {
            other = (BackgroundElement) object;
        }
        return other != null && PackedColors.same(this.color, other.color) && Objects2.areEqual(this.brush, other.brush);
    }

    @Override
    public final int hashCode() {
        // 1065353216 is the bit pattern of the fixed 1.0f alpha
        int hash = (Long.hashCode(this.color) * 961 + 1065353216) * 31;
        // Combines color, the fixed alpha and brush with the usual factor of 31 at each step; 961
        // is 31 squared.
        return this.brush.hashCode() + hash;
    }

    @Override
    public final ViewRendererBase create() {
        BackgroundNode node = new BackgroundNode();
        node.color = this.color;
        node.alpha = 1.0f;
        node.brush = this.brush;
        // lastSize starts at the same packed constant BrushTextStyle uses as its initial offset.
        node.lastSize = 9205357640488583168L;
        return node;
    }

    @Override
    public final void update(ViewRendererBase renderer) {
        BackgroundNode node = (BackgroundNode) renderer;
        node.color = this.color;
        node.alpha = 1.0f;
        FactoryOwner brush = this.brush;
        // A changed brush also requests a redraw. The draw is invalidated on every update either
        // way.
        if (!Objects2.areEqual(node.brush, brush)) {
            node.brush = brush;
            NodeUpdates.requestRedraw(node);
        }
        Objects2.invalidateDraw(node);
    }
}
