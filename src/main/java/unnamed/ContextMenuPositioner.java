/*
 * Positions a context menu from an anchor that was placed earlier. The anchor's coordinates are
 * read from a state cell in `anchorState`. The stored `offset` is mapped from the anchor's space
 * through root space into the caller's coordinates. `calculateAnchorPosition` then wraps that
 * offset with a zero second value.
 */
package unnamed;

public final class ContextMenuPositioner implements AnchorPositioner {

    public final AnchorState anchorState;
    public final long offset;

    public ContextMenuPositioner(AnchorState anchorState, long offset) {
        this.anchorState = anchorState;
        this.offset = offset;
    }

    @Override
    public final MenuPositionProvider createPositionProvider() {
        return MediaUtils.positionProviderFor(anchorState);
    }

    @Override
    public final long calculateAnchorOffset(PlacedCoordinates coordinates) {
        PlacedCoordinates anchorCoordinates = (PlacedCoordinates) ((StateCell) anchorState.placedAnchor).getValue();

        if (anchorCoordinates != null) {
            boolean canApply = anchorCoordinates.isAttached();

            // A detached anchor cannot be mapped, so the offset falls back to 0.
            if (!canApply) {
                return 0L;
            }

            // This is anchor-local to root, then root to the given coordinates' space.
            return coordinates.mapFromRoot(anchorCoordinates.mapToRoot(offset));
        }

        Failures.illegalState("Tried to open context menu before the anchor was placed.");
        ComponentFactory.throwUnsupported();
        return 0L;
    }

    @Override
    public final FrameResult calculateAnchorPosition(PlacedCoordinates coordinates) {
        return Delay.positionOf(calculateAnchorOffset(coordinates), 0L);
    }
}
