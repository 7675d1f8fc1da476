/*
 * Supplies one of two values from a Presenter, picked by kind: kind 0 returns its currentValue,
 * and any other kind computes focus bounds for its focusTarget. The bounds stay null unless the
 * node is attached and has focus. A node that is itself focused reports its own rect. Otherwise
 * the owner's active focus target reports its rect in this node's coordinates.
 */
package unnamed;

public final class FocusedNodeSupplier implements ValueProvider {
    public final byte kind;
    public final Presenter owner;

    public FocusedNodeSupplier(Presenter presenter, byte i) {
        this.kind = i;
        this.owner = presenter;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Presenter subscriber = this.owner;
        switch (b) {
            case 0:
                return subscriber.currentValue;
            default:
                FocusTarget node = subscriber.focusTarget;
                boolean attached = ((ModifierNode) node).node.isAttached;
                FocusBounds bounds = null;
                if (attached) {
                    FocusStatus status = node.focusStatus();
                    if (status.hasFocus()) {
                        if (status.isFocused()) {
                            bounds = node.focusRect(null);
                        } else {
                            FocusTarget focused = ((FocusController) ((OwnerView) NodeUtils.requireOwner(node)).getFocusOwner()).activeFocusTarget();
                            if (focused != null) {
                                bounds = focused.focusRect(NodeUtils.coordinates(node));
                            }
                        }
                    }
                }
                return bounds;
        }
    }
}
