/*
 * Modifier element that carries a veil transition, an animation, enter and exit values and a
 * ZoomPanController. create builds a VeilModifierNode from four of these, update copies the same
 * four onto an existing node, and equals, hashCode and toString cover all five.
 */
package unnamed;

final class VeilModifierElement extends ModifierElementBase {
    public final VeilTransition transition;
    public final VeilAnimation veilAnimation;
    public final PaddingScope enter;
    public final ExitGuard exit;
    public final ZoomPanController mutableTransformState;

    public VeilModifierElement(VeilTransition transition, VeilAnimation veilAnimation, PaddingScope enter, ExitGuard exit, ZoomPanController mutableTransformState) {
        this.transition = transition;
        this.veilAnimation = veilAnimation;
        this.enter = enter;
        this.exit = exit;
        this.mutableTransformState = mutableTransformState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VeilModifierElement)) {
            return false;
        }
        VeilModifierElement veilModifierElement = (VeilModifierElement) obj;
        // transition and mutableTransformState compare by identity, veilAnimation and enter
        // through Objects2.areEqual, and exit through its own equals, which throws if this
        // element's exit is null.
        return this.transition == veilModifierElement.transition && Objects2.areEqual(this.veilAnimation, veilModifierElement.veilAnimation) && Objects2.areEqual(this.enter, veilModifierElement.enter) && this.exit.equals(veilModifierElement.exit) && this.mutableTransformState == veilModifierElement.mutableTransformState;
    }

    @Override
    public final ViewRendererBase create() {
        // transition stays only on the element; the node receives the animation, enter, exit and
        // transform state.
        VeilModifierNode veilModifierNode = new VeilModifierNode();
        veilModifierNode.veilAnimation = this.veilAnimation;
        veilModifierNode.enter = this.enter;
        veilModifierNode.exit = this.exit;
        veilModifierNode.mutableTransformState = this.mutableTransformState;
        return veilModifierNode;
    }

    @Override
    public final void update(ViewRendererBase node) {
        VeilModifierNode veilModifierNode = (VeilModifierNode) node;
        // getClass throws on a null node before any field is assigned.
        veilModifierNode.getClass();
        veilModifierNode.veilAnimation = this.veilAnimation;
        veilModifierNode.enter = this.enter;
        veilModifierNode.exit = this.exit;
        veilModifierNode.mutableTransformState = this.mutableTransformState;
    }

    public final int hashCode() {
        // Folds the values with multiplier 31 in the order transition, veilAnimation, enter.data,
        // exit.data, mutableTransformState; a null in any of these throws NullPointerException.
        return this.mutableTransformState.hashCode() + ((this.exit.data.hashCode() + ((this.enter.data.hashCode() + ((this.veilAnimation.hashCode() + (this.transition.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "VeilModifierElement(transition=" + this.transition + ", veilAnimation=" + this.veilAnimation + ", enter=" + this.enter + ", exit=" + this.exit + ", mutableTransformState=" + this.mutableTransformState + ")";
    }
}
