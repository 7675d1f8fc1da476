/*
 * Serves as the lookahead delegate for a modifier coordinator, forwarding measurement and each
 * intrinsic size query to the owner's layout policy. Every call passes this delegate together with
 * the lookahead delegate of the owner's wrapped coordinator, so the policy works against the
 * wrapped content's lookahead pass. Measuring records the constraints, stores the policy's result
 * and returns this delegate as the placeable. Alignment line queries are resolved by a node helper
 * and recorded before being returned.
 */
package unnamed;

public final class MeasuredNodeWrapper extends LookaheadLayoutDelegate {
    public final ModifierCoordinator owner;

    public MeasuredNodeWrapper(ModifierCoordinator owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final DrawableRef measure(long constraints) {
        // The constraints are recorded on this delegate before the policy measures.
        setMeasurementConstraints(constraints);
        new SpanMath(constraints);
        ModifierCoordinator owner = this.owner;
        IntrinsicsPolicy policy = owner.layoutDelegate;
        Coordinator wrapped = owner.wrapped;
        // The wrapped coordinator's lookahead delegate is fetched on each call rather than cached.
        LookaheadLayoutDelegate lookahead = wrapped.lookaheadDelegate();
        setMeasureResult(policy.measure(this, lookahead, constraints));
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        ModifierCoordinator owner = this.owner;
        IntrinsicsPolicy policy = owner.layoutDelegate;
        Coordinator wrapped = owner.wrapped;
        LookaheadLayoutDelegate lookahead = wrapped.lookaheadDelegate();
        return policy.maxIntrinsicWidth(this, lookahead, height);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        ModifierCoordinator owner = this.owner;
        IntrinsicsPolicy policy = owner.layoutDelegate;
        Coordinator wrapped = owner.wrapped;
        LookaheadLayoutDelegate lookahead = wrapped.lookaheadDelegate();
        return policy.minIntrinsicWidth(this, lookahead, height);
    }

    @Override
    public final int layoutMeasure(AlignmentKey alignmentKey) {
        // The resolved position is recorded in alignmentLines before being returned to the caller.
        int position = NodeUtils.alignmentLinePosition(this, alignmentKey);
        alignmentLines.put(position, alignmentKey);
        return position;
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        ModifierCoordinator owner = this.owner;
        IntrinsicsPolicy policy = owner.layoutDelegate;
        Coordinator wrapped = owner.wrapped;
        LookaheadLayoutDelegate lookahead = wrapped.lookaheadDelegate();
        return policy.minIntrinsicHeight(this, lookahead, width);
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        ModifierCoordinator owner = this.owner;
        IntrinsicsPolicy policy = owner.layoutDelegate;
        Coordinator wrapped = owner.wrapped;
        LookaheadLayoutDelegate lookahead = wrapped.lookaheadDelegate();
        return policy.maxIntrinsicHeight(this, lookahead, width);
    }
}
