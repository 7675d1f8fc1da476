/*
 * Immutable modifier element describing a shape, mode, enabled flag, tint, visibility, start and
 * end callbacks and an active flag. createNode builds a fresh ModifierNode from these settings.
 * updateNode carries a later element's settings into an existing node and signals whether anything
 * that needs a refresh changed. Every node receives the single DEFAULT_SPEC created once when the
 * class loads.
 */
package unnamed;

public final class ModifierElement extends LayoutModifierElement
{
    /**
     * One ExpressionMapper shared by every node this class creates or updates.
     */
    public static final ExpressionMapper DEFAULT_SPEC;
    public final ShapeConfig shape;
    public final AxisOrientation mode;
    public final boolean enabled;
    public final SettingsReader tint;
    public final boolean visible;
    public final CancellationCallback start;
    public final CancellationCallback end;
    public final boolean active;
    
    public ModifierElement(final ShapeConfig shape, final AxisOrientation mode, final boolean enabled, final SettingsReader tint, final boolean visible, final CancellationCallback start, final CancellationCallback end, final boolean active) {
        this.shape = shape;
        this.mode = mode;
        this.enabled = enabled;
        this.tint = tint;
        this.visible = visible;
        this.start = start;
        this.end = end;
        this.active = active;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, not just a subclass, for equality.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        return EqualityUtils.areEqual(this.shape, ((ModifierElement)o).shape) && this.mode == ((ModifierElement)o).mode && this.enabled == ((ModifierElement)o).enabled && EqualityUtils.areEqual(this.tint, ((ModifierElement)o).tint) && this.visible == ((ModifierElement)o).visible && EqualityUtils.areEqual(this.start, ((ModifierElement)o).start) && EqualityUtils.areEqual(this.end, ((ModifierElement)o).end) && this.active == ((ModifierElement)o).active;
    }
    
    @Override
    public final BaseNode createNode() {
        // The constructor takes the spec, enabled, tint and mode, so the remaining fields are set
        // directly afterwards.
        final ModifierNode node = new ModifierNode(ModifierElement.DEFAULT_SPEC, this.enabled, this.tint, this.mode);
        node.shape = this.shape;
        node.visible = this.visible;
        node.start = this.start;
        node.end = this.end;
        node.active = this.active;
        return node;
    }
    
    @Override
    public final void updateNode(final BaseNode baseNode) {
        final ModifierNode node = (ModifierNode)baseNode;
        // True when the shape differs from the node's current one.
        final boolean b = !EqualityUtils.areEqual(node.shape, this.shape);
        if (b) {
            node.shape = this.shape;
        }
        final boolean active = node.active;
        final boolean active2 = this.active;
        // Ends up true when the shape changed or active toggled, and is passed to applyState as
        // its last argument.
        boolean b2;
        if (active != active2) {
            node.active = active2;
            b2 = true;
        }
        else {
            b2 = b;
        }
        // end, start and visible are copied every time and do not by themselves make the flag
        // true.
        node.end = this.end;
        node.start = this.start;
        node.visible = this.visible;
        node.applyState(ModifierElement.DEFAULT_SPEC, this.enabled, this.tint, this.mode, b2);
    }
    
    @Override
    public final int hashCode() {
        final int hash = this.shape.hashCode() * 31;
        final int hash2 = FloatUtil.hashBoolean((this.mode.hashCode() + hash) * 31, 31, this.enabled);
        final SettingsReader tint = this.tint;
        // A null tint contributes 0 to the hash.
        final int hash3 = FloatUtil.hashBoolean((hash2 + (tint != null ? tint.hashCode() : 0)) * 31, 31, this.visible);
        final int hash4 = (this.start.hashCode() + hash3) * 31;
        final int hash5 = (this.end.hashCode() + hash4) * 31;
        return Boolean.hashCode(this.active) + hash5;
    }
    
    static {
        DEFAULT_SPEC = new ExpressionMapper((byte)7);
    }
}
