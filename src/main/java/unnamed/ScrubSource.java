/*
 * Holds two measured results, one from lookahead passes and one from regular passes. The child's
 * high and low values are packed into one long, high half first, and unpacked again as the layout
 * width and height. Lookahead results go to startSample, startPosition and startCallback; other
 * passes use the end fields and endCallback. Only regular passes write lastPosition.
 */
package unnamed;

/**
 * Layout node that measures its child and reports the child's size. Outside of lookahead the size
 * can be passed through a {@link PositionMapper}; lookahead and regular results are kept apart.
 */
public final class ScrubSource extends ComposeLambdaBase {
    public PositionMapper positionMapper;
    public ScopeState timeline;
    public SourceRef source;
    public long startPosition;
    public long endPosition;
    public DrawableRef startSample;
    public DrawableRef endSample;
    public final PositionCallback startCallback;
    public final PositionCallback endCallback;
    // Two packed Integer.MIN_VALUE halves mark an unset value.
    public long lastPosition;

    public ScrubSource(PositionMapper positionMapper, ScopeState timeline, SourceRef source) {
        super((byte) 1);
        this.positionMapper = positionMapper;
        this.timeline = timeline;
        this.source = source;
        startPosition = 0L;
        endPosition = 0L;
        startCallback = new PositionCallback(this, (byte) 1);
        endCallback = new PositionCallback(this, (byte) 2);
        // The same marker that onReset restores, 0x80000000_80000000.
        lastPosition = -9223372034707292160L;
    }

    @Override
    public final void onReset() {
        lastPosition = -9223372034707292160L;
    }

    @Override
    public final Disposable2 measure(MeasureScope scope, Measurable measurable, long constraints) {
        long l3;
        DrawableRef child = measurable.getSlot(constraints);
        if (scope.isLookingAhead()) {
            // Low is masked so a negative value does not fill the high half; high 100 and low 40
            // pack to 0x00000064_00000028, laid out as 100 by 40.
            long l6 = ((long) child.high << 32) | ((long) child.low & 0xFFFFFFFFL);
            l3 = l6;
        } else if (positionMapper == null) {
            long l8 = ((long) child.high << 32) | ((long) child.low & 0xFFFFFFFFL);
            lastPosition = l8;
            l3 = l8;
        } else {
            long l11 = ((long) child.high << 32) | ((long) child.low & 0xFFFFFFFFL);
            // The mapper receives the packed size through a PositionCallback and a ValueFunction.
            // The mapped state's RenderRequest position replaces the measured size.
            final ValueState mapped = positionMapper.map(new PositionCallback(this, l11), null, null, new ValueFunction(this, l11, (byte) 0));
            long l12 = ((RenderRequest) mapped.getValue()).position;
            l3 = l12;
            lastPosition = ((RenderRequest) mapped.getValue()).position;
        }
        EmptyMap empty = EmptyMap.EMPTY;
        // Lookahead results are kept separately, so a regular pass never overwrites them.
        if (scope.isLookingAhead()) {
            startSample = child;
            startPosition = l3;
            return scope.layout((int) (l3 >> 32), (int) (l3 & 0xFFFFFFFFL), empty, startCallback);
        }
        endSample = child;
        endPosition = l3;
        return scope.layout((int) (l3 >> 32), (int) (l3 & 0xFFFFFFFFL), empty, endCallback);
    }
}
