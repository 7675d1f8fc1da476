/*
 * Builds and updates a ClipNode that delegates to whatever node the resolver produces for spec.
 * createState resolves spec and attaches a fresh delegate, and applyState swaps the old delegate
 * for a newly resolved one. equals and hashCode both use spec and resolver.
 */
package unnamed;

final class ClipNodeFactory extends StateHolder3 {
    public final Key2 spec;
    public final SpecResolver resolver;

    public ClipNodeFactory(Key2 spec, SpecResolver resolver) {
        this.spec = spec;
        this.resolver = resolver;
    }

    @Override
    public final Node createState() {
        ResolvedNode resolved = this.resolver.resolve(this.spec);
        ClipNode node = new ClipNode();
        node.delegateNode = resolved;
        node.delegate(resolved);
        return node;
    }

    @Override
    public final void applyState(Node state) {
        ClipNode node = (ClipNode) state;
        ResolvedNode resolved = this.resolver.resolve(this.spec);
        // The old delegate is detached before the new one is attached, and delegateNode is kept in
        // step so the next applyState detaches the right node.
        node.undelegate(node.delegateNode);
        node.delegateNode = resolved;
        node.delegate(resolved);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof ClipNodeFactory) {
            ClipNodeFactory that = (ClipNodeFactory) o;
            Key2 sk = that.spec;
            return ObjectUtils.areEqual(this.spec, sk)
                && ObjectUtils.areEqual(this.resolver, that.resolver);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, with the usual multiplier of 31.
        return spec.hashCode() * 31 + resolver.hashCode();
    }
}
