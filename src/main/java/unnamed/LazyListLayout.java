/*
 * Layout modifier for a lazy list that decides whether beyond-bounds layout may extend in a given
 * direction code and measures its single child. Codes 1 and 2 work for either orientation, 5 and 6
 * only when not horizontal, and 3 and 4 only when not vertical. Any other code is reported as an
 * illegal argument.
 */
package unnamed;

public final class LazyListLayout extends LayoutModifier implements ParentDataModifier {
    public static final LazyListDefaults DEFAULTS = new LazyListDefaults();
    public LayoutMetrics itemProvider;
    public ListState state;
    public Orientation orientation;

    /**
     * After the orientation check, a forward direction can extend only if items exist before
     * listBounds.start, and a reversed one only if listBounds.end is below the last index. For
     * example, end 9 with getColumns() returning 20 gives true, and end 19 gives false.
     */
    public final boolean canScrollBeyondBounds(IndexRange listBounds, int beyondBoundsDirection) {
        if (beyondBoundsDirection == 5 || beyondBoundsDirection == 6) {
            if (this.orientation == Orientation.Horizontal) {
                return false;
            }
        } else if (beyondBoundsDirection == 3 || beyondBoundsDirection == 4) {
            if (this.orientation == Orientation.Vertical) {
                return false;
            }
        } else if (beyondBoundsDirection != 1 && beyondBoundsDirection != 2) {
            IllegalStateReporter.illegalArgument("Lazy list does not support beyond bounds layout for the specified direction");
            return false;
        }
        if (!isReversedDirection(beyondBoundsDirection)) {
            if (listBounds.start > 0) {
                return true;
            }
        } else if (listBounds.end < this.itemProvider.getColumns() - 1) {
            return true;
        }
        return false;
    }

    /**
     * Codes 1 and 5 are forward and 2 and 6 reversed. Codes 3 and 4 depend on the node's layout
     * direction ordinal and give opposite answers for the same ordinal.
     */
    public final boolean isReversedDirection(int n) {
        if (n == 1) {
            return false;
        }
        if (n == 2) {
            return true;
        }
        if (n == 5) {
            return false;
        }
        if (n == 6) {
            return true;
        }
        if (n == 3) {
            int iOrdinal = ComposerUtils.requireLayoutNode(this).layoutDirection.ordinal();
            if (iOrdinal == 0) {
                return false;
            }
            if (iOrdinal == 1) {
                return true;
            }
            IllegalStateReporter.noWhenBranchMatched();
        } else if (n == 4) {
            int iOrdinal2 = ComposerUtils.requireLayoutNode(this).layoutDirection.ordinal();
            if (iOrdinal2 == 0) {
                return true;
            }
            if (iOrdinal2 == 1) {
                return false;
            }
            IllegalStateReporter.noWhenBranchMatched();
        } else {
            IllegalStateReporter.illegalArgument("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }

    /**
     * Measures the child with the incoming constraints and takes exactly the child's width and
     * height.
     */
    @Override
    public final Disposable2 measure(MeasureScope receiver, Constraints receiver2, long constraints) {
        DrawItem placeable = receiver2.measure(constraints);
        return receiver.layout(placeable.width, placeable.height, AdjustState.EMPTY, new LambdaGroup(placeable, (byte) 7));
    }
}
