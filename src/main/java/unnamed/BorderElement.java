/*
 * Holds the shape, clip mode, tonal and shadow flags, border and background of a bordered surface
 * and transfers them to a BorderNode. createState builds a node from these values, and applyState
 * pushes the same values into a node that already exists; both pass null for the node's first two
 * arguments. equals and hashCode cover all six fields, so elements with equal settings compare
 * equal.
 */
package unnamed;

final class BorderElement extends StateHolder3 {

    public final ShapeSpec shape;
    public final AxisOrientation clipMode;
    public final boolean isTonal;
    public final boolean hasShadow;
    public final BorderSpec border;
    public final Key2 background;

    public BorderElement(ShapeSpec shape, AxisOrientation clipMode, boolean isTonal, boolean hasShadow, BorderSpec border, Key2 background) {
        this.shape = shape;
        this.clipMode = clipMode;
        this.isTonal = isTonal;
        this.hasShadow = hasShadow;
        this.border = border;
        this.background = background;
    }

    @Override
    public final Node createState() {
        return new BorderNode(null, null, this.border, this.background, this.clipMode, this.shape, this.isTonal, this.hasShadow);
    }

    @Override
    public final void applyState(Node previousState) {
        BorderNode node = (BorderNode) previousState;
        // The node passed in must be a BorderNode, as made by createState; any other Node type
        // fails the cast.
        node.update(null, null, this.border, this.background, this.clipMode, this.shape, this.isTonal, this.hasShadow);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BorderElement)) {
                return false;
            }
            BorderElement element = (BorderElement) other;
            if (!ObjectUtils.areEqual(this.shape, element.shape) || this.clipMode != element.clipMode || this.isTonal != element.isTonal || this.hasShadow != element.hasShadow || !ObjectUtils.areEqual(this.border, element.border) || !ObjectUtils.areEqual(this.background, element.background)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // shape and clipMode are dereferenced and must be non-null, while a null border or
        // background contributes 0.
        int hash = this.shape.hashCode() * 31;
        // the two null node arguments each add a factor of 31
        int combined = HashUtils.combineBoolean(HashUtils.combineBoolean((this.clipMode.hashCode() + hash) * 961, 31, this.isTonal), 31, this.hasShadow);
        int withBorder = (combined + (this.border != null ? this.border.hashCode() : 0)) * 31;
        return (withBorder + (this.background != null ? this.background.hashCode() : 0)) * 31;
    }
}
