/*
 * Describes a clip/shape configuration that builds and updates a ConfigNode. createState makes a
 * new node from all the fields. applyState pushes the same fields into an existing node and
 * invalidates it only when enabled changes. equals and hashCode let an unchanged element be
 * recognised, so its node can be reused.
 */
package unnamed;

final class ConfigElement extends StateHolder3 {
    public final boolean enabled;
    public final Key2 modifier;
    public final Shape shape;
    public final boolean clipped;
    public final boolean antiAlias;
    public final PaintSpec paint;
    public final CancelCheck factory;

    public ConfigElement(boolean enabled, Key2 modifier, Shape shape, boolean clipped, boolean antiAlias, PaintSpec paint, CancelCheck factory) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.shape = shape;
        this.clipped = clipped;
        this.antiAlias = antiAlias;
        this.paint = paint;
        this.factory = factory;
    }

    @Override
    public final Node createState() {
        CancelCheck f = this.factory;
        Key2 m = this.modifier;
        Shape s = this.shape;
        boolean cl = this.clipped;
        boolean aa = this.antiAlias;
        PaintSpec p = this.paint;
        // The fifth constructor slot is always null, here and in update.
        ConfigNode n = new ConfigNode(m, s, cl, aa, null, p, f);
        Node mn = (Node) n;
        // enabled is not a constructor argument, so it is set on the node afterwards.
        n.enabled = this.enabled;
        return mn;
    }

    @Override
    public final void applyState(Node node) {
        ConfigNode n = (ConfigNode) node;
        // Only a change to enabled triggers invalidation. The other properties go through update
        // on every apply.
        if (n.enabled != this.enabled) {
            n.enabled = this.enabled;
            ClipModifiers.invalidate(n);
        }
        n.update(this.modifier, this.shape, this.clipped, this.antiAlias, null, this.paint, this.factory);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ConfigElement.class != other.getClass()) {
            return false;
        }
        ConfigElement n = (ConfigElement) other;
        // factory is compared by identity. The other reference fields use areEqual, which treats
        // two nulls as equal.
        return this.enabled == n.enabled && ObjectUtils.areEqual(this.modifier, n.modifier) && ObjectUtils.areEqual(this.shape, n.shape) && this.clipped == n.clipped && this.antiAlias == n.antiAlias && ObjectUtils.areEqual(this.paint, n.paint) && this.factory == n.factory;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.enabled) * 31;
        int hc = this.modifier != null ? this.modifier.hashCode() : 0;
        int i = (result + hc) * 31;
        Shape shape = this.shape;
        // Each field is folded in with a factor of 31. shape and paint count as 0 when null, and
        // paint contributes only its value.
        int result2 = (HashUtils.addBoolean(HashUtils.addBoolean((i + (shape != null ? shape.hashCode() : 0)) * 31, 31, this.clipped), 31, this.antiAlias) + (this.paint != null ? Integer.hashCode(this.paint.value) : 0)) * 31;
        // factory is hashed with no null check, so hashing needs a non-null factory.
        int h = this.factory.hashCode();
        return result2 + h;
    }
}
