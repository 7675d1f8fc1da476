/*
 * Creates and refreshes OwnedNode instances bound to one NodeOwner, always marking them attached.
 * Two factories are equal only when they share the same owner instance, so the same owner yields
 * the same hash.
 */
package unnamed;

final class NodeFactory extends StateHolder3 {
    public final NodeOwner owner;

    public NodeFactory(NodeOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.StateHolder3
    public final void applyState(Node node) {
        OwnedNode ownedNode = (OwnedNode) node;
        ownedNode.owner = owner;
        ownedNode.attached = true;
    }

    @Override // unnamed.StateHolder3
    public final Node createState() {
        OwnedNode node = new OwnedNode((byte) 0);
        node.owner = owner;
        node.attached = true;
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        NodeFactory other = o instanceof NodeFactory ? (NodeFactory) o : null;
        // Owners are compared by reference, which keeps equals consistent with hashCode's use of
        // owner.hashCode().
        return other != null && owner == other.owner;
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash of the constant "attached = true" flag
        return owner.hashCode() * 31 + 1231;
    }
}
