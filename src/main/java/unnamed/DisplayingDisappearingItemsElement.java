/*
 * A modifier element that creates a node holding an ItemAnimator and later moves that node to a
 * new animator. Equality and hashing depend only on the animator, so an element with an equal
 * animator leaves the node as it is. A switch happens only when the animator differs and the node
 * is attached. In that case the old animator is reset and unlinked, and the new one is linked to
 * the node.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends ModifierElementBase {
    public final ItemAnimator animator;

    public DisplayingDisappearingItemsElement(ItemAnimator disappearingItemsAnimator) {
        this.animator = disappearingItemsAnimator;
    }

    @Override
    public final ModifierNode createNode() {
        DisplayingDisappearingItemsNode displayingNode = new DisplayingDisappearingItemsNode();
        ItemAnimator targetState = this.animator;
        // createNode sets the node's animator but not the animator's attachedNode; that back link
        // is set only in updateNode.
        displayingNode.animator = targetState;
        return displayingNode;
    }

    @Override
    public final void updateNode(ModifierNode node) {
        DisplayingDisappearingItemsNode displayingNode = (DisplayingDisappearingItemsNode) node;

        ItemAnimator targetState = displayingNode.animator;
        ItemAnimator n = this.animator;

        if (Objects2.areEqual(targetState, n)) {
            return;
        }
        // When the node is not attached, it keeps its previous animator even though this element
        // holds a different one.
        if (displayingNode.node.isAttached) {
            // The old animator is reset and unlinked before the new one is linked, so the node is
            // never registered with both at once.
            targetState.reset();

            targetState.attachedNode = null;

            // Throws NullPointerException if the new animator is null, before any link to it is
            // made.
            n.getClass();

            n.attachedNode = displayingNode;
            displayingNode.animator = n;
        }
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsElement)) {
            return false;
        }
        return Objects2.areEqual(this.animator, ((DisplayingDisappearingItemsElement) obj).animator);
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
