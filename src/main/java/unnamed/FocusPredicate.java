/*
 * Runs one focus-search step as a function over a BoundsScope. Both kinds first check that owner
 * is still the active focus node of the target's owner view, and return true at once if it is not.
 * Otherwise kind 0 searches for an active parent focus using the child node in extra, and the
 * other kind searches in mode's direction using a TextBox. A successful search returns true; a
 * failed one returns false only when the scope has no more content, and null while more remains.
 */
package unnamed;

public final class FocusPredicate implements UnaryFunction {
    public final byte kind;
    public final FocusNode owner;
    public final FocusNode target;
    public final Object extra;
    public final byte mode;
    public final FocusCallback policy;

    public FocusPredicate(FocusNode owner, FocusNode target, Object extra, int mode, FocusCallback policy, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
        // Mode arrives as an int and is narrowed to a byte, keeping only its low eight bits.
        this.mode = (byte) mode;
        this.policy = policy;
    }

    @Override
    public final Object accept(Object input) {
        byte selected = kind;
        Boolean result = null;
        FocusCallback callback = policy;
        byte direction = mode;
        Object data = extra;
        FocusNode node = target;
        FocusNode ownerNode = owner;
        switch (selected) {
            case 0:
                {
                    FocusNode child = (FocusNode) data;
                    BoundsScope scope = (BoundsScope) input;
                    if (ownerNode != ((FocusOwnerHost) ((OwnerView) RangeUtils.requireOwner(node)).getFocusOwner()).getActiveFocusNode()) {
                        result = Boolean.TRUE;
                    } else {
                        boolean found = UiHelpers.searchActiveParentFocus(node, child, direction, callback);
                        Boolean boxed = found;
                        // Returns null rather than false while the scope still has more content.
                        if (found || !scope.hasMoreContent()) {
                            result = boxed;
                        }
                    }
                    return result;
                }
            default:
                {
                    TextBox box = (TextBox) data;
                    BoundsScope scope = (BoundsScope) input;
                    if (ownerNode != ((FocusOwnerHost) ((OwnerView) RangeUtils.requireOwner(node)).getFocusOwner()).getActiveFocusNode()) {
                        result = Boolean.TRUE;
                    } else {
                        boolean found = StringResources.searchInDirection(direction, callback, node, box);
                        Boolean boxed = found;
                        // Uses the same three outcomes as kind 0: true on success, false when
                        // content is exhausted, and null otherwise.
                        if (found || !scope.hasMoreContent()) {
                            result = boxed;
                        }
                    }
                    return result;
                }
        }
    }
}
