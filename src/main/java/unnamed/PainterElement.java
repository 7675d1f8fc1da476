/*
 * Carries a painter with its alignment, content scale, alpha and color filter, and copies them
 * onto a PainterNode with sizeToIntrinsics always set. applyState requests a remeasure only when
 * the size source may have changed, and it always requests a redraw. equals, hashCode and toString
 * cover the five fields and treat the fixed flag as a constant.
 */
package unnamed;

final class PainterElement extends StateHolder3 {
    public final Icon2 painter;
    public final Alignment2 alignment;
    public final ScaleMode contentScale;
    public final float alpha;
    public final Callback2 colorFilter;

    public PainterElement(Icon2 icon2, Alignment2 alignment2, ScaleMode scaleMode, float f, Callback2 callback2) {
        this.painter = icon2;
        this.alignment = alignment2;
        this.contentScale = scaleMode;
        this.alpha = f;
        this.colorFilter = callback2;
    }

    @Override
    public final Node createState() {
        PainterNode state = new PainterNode();
        state.painter = this.painter;
        state.sizeToIntrinsics = true;
        state.alignment = this.alignment;
        state.contentScale = this.contentScale;
        state.alpha = this.alpha;
        state.colorFilter = this.colorFilter;
        return state;
    }

    @Override
    public final void applyState(Node previousState) {
        // Intrinsic sizes are compared before the node's painter is replaced below. The remeasure
        // is skipped only when the node already sized to intrinsics and the old and new painters
        // report equal intrinsic sizes.
        boolean z = true;
        PainterNode currentState = (PainterNode) previousState;
        if (currentState.sizeToIntrinsics && SizeUtils.sizeEquals(currentState.painter.getIntrinsicSize(), this.painter.getIntrinsicSize())) {
            z = false;
        }
        currentState.painter = this.painter;
        currentState.sizeToIntrinsics = true;
        currentState.alignment = this.alignment;
        currentState.contentScale = this.contentScale;
        currentState.alpha = this.alpha;
        currentState.colorFilter = this.colorFilter;
        if (z) {
            RangeUtils.requestRemeasure(currentState);
        }
        Assertions.requestRedraw(currentState);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PainterElement) {
            PainterElement element = (PainterElement) other;
            // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
            return ObjectUtils.areEqual(this.painter, element.painter) && ObjectUtils.areEqual(this.alignment, element.alignment) && ObjectUtils.areEqual(this.contentScale, element.contentScale) && Float.compare(this.alpha, element.alpha) == 0 && ObjectUtils.areEqual(this.colorFilter, element.colorFilter);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 equals Boolean.hashCode(true), folding the fixed sizeToIntrinsics flag in at its
        // field position. painter, alignment and contentScale must be non-null, while a null
        // colorFilter adds 0.
        int hashCode = ((this.painter.hashCode() * 31) + 1231) * 31;
        int hashCode2 = (this.contentScale.hashCode() + ((this.alignment.hashCode() + hashCode) * 31)) * 31;
        float f = this.alpha;
        Callback2 callback2 = this.colorFilter;
        return HashUtils.combineFloat(f, hashCode2, 31) + (callback2 == null ? 0 : callback2.hashCode());
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
