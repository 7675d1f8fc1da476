/*
 * Decides which part of a timeline item a drag grabs. From a packed pointer position it refreshes
 * the shared snapshot, resets the drag amount and measures the item's on-screen span. It then
 * classifies the press as START, END or MOVE and writes that into anchorState. The holders are
 * shared with the caller, so transform both reads and mutates them and returns only Unit.
 */
package unnamed;

public final class AnchoredDragHandler implements ValueMapper {
    public final EditBoxHolder offsetState;
    public final FloatRef dragState;
    public final TimeSupplier maxOffsetProvider;
    public final float threshold;
    public final float velocityThreshold;
    public final ViewModelScope sizeProvider;
    public final EditBoxHolder anchorState;
    public final Lazy positionState;
    public final Lazy offsetMapState;

    public AnchoredDragHandler(EditBoxHolder offsetState,
                               FloatRef dragState,
                               TimeSupplier maxOffsetProvider,
                               float threshold,
                               float velocityThreshold,
                               ViewModelScope sizeProvider,
                               EditBoxHolder anchorState,
                               Lazy positionState,
                               Lazy offsetMapState

    ) {
        this.offsetState = offsetState;
        this.dragState = dragState;
        this.maxOffsetProvider = maxOffsetProvider;
        this.threshold = threshold;
        this.velocityThreshold = velocityThreshold;
        this.sizeProvider = sizeProvider;
        this.anchorState = anchorState;
        this.positionState = positionState;
        this.offsetMapState = offsetMapState;
    }

    @Override
    public final Object transform(Object object) {
        DurationHolder currentDrag;
        float valueX;
        TimelineLayout timestampMap;
        float size;
        float startOffset;
        float minDistance;

        currentDrag = (DurationHolder) object;
        RefreshKey key = TimelineComposables.uniformCornerShape;

        TimelineSnapshot snapshot = (TimelineSnapshot) this.positionState.getValue();
        // The snapshot is cached in offsetState before the layout lookups below, which all read
        // start and length back from it.
        this.offsetState.element = snapshot;
        // Each call restarts the shared drag amount at zero.
        this.dragState.element = 0.0F;
        timestampMap = (TimelineLayout) this.offsetMapState.getValue();

        // the x coordinate is packed into the upper 32 bits
        valueX = Float.intBitsToFloat((int) (currentDrag.packed >> 32));
        // startOffset is the pointer x plus a non-negative correction. The correction applies only
        // when xOf(start) minus nowMillis plus threshold falls below -velocityThreshold; otherwise
        // startOffset is just the pointer x.
        float maxX = timestampMap.xOf(((TimelineSnapshot) this.offsetState.element).start) - ((Number) this.maxOffsetProvider.getNowMillis()).floatValue() + this.threshold;
        startOffset = Math.max(0.0F, -this.velocityThreshold - maxX) + valueX;
        maxX = timestampMap.xOf(((TimelineSnapshot) this.offsetState.element).start);
        minDistance = timestampMap.endXOf(((TimelineSnapshot) this.offsetState.element).start + ((TimelineSnapshot) this.offsetState.element).length);

        // Item width in pixels: the end x of start+length minus the x of start.
        valueX = minDistance - maxX;
        size = ((SizeHolder) this.sizeProvider).getSize();

        float maxX1 = TimelineComposables.largeSize;
        // Edge zones are a third of the width, capped at half of size times largeSize. For
        // example, width 300 with a cap of 40 gives 40, while width 60 gives 20.
        minDistance = Math.min(size * maxX1 / 2.0F, valueX / 3.0F);

        DragAnchor offset2 = DragAnchor.MOVE;
        // With minDistance 40 and width 300, an offset of 20 picks START, 270 picks END (above
        // 260) and 150 stays MOVE.
        if(startOffset < minDistance) {
            offset2 = DragAnchor.START;
        } else if (startOffset > valueX - minDistance) {
            offset2 = DragAnchor.END;
        }

        this.anchorState.element = offset2;
        return Unit.INSTANCE;
    }
}
