/*
 * Maps a position to a clip index through TimelineComposables.hitTestIndex and reacts to the
 * result. If no clip is found at that index, it sends the lower bound to the onMatch mapper, or 12
 * when the target lies within 1% of that bound. If a clip is found and is not preparing, it sends
 * the clip id to the mapper held in upperBoundState. Every Lazy holder is read on each call rather
 * than captured once.
 */
package unnamed;

import java.util.List;

public final class RangeStateUpdater implements ValueMapper {

    public final float hysteresis;
    public final float threshold;
    public final float limit;
    public final FloatAnimator range;

    public final Lazy entriesState;
    public final Lazy currentState;
    public final Lazy onMatch;

    public final Lazy targetState;
    public final Lazy upperBoundState;
    public final Lazy lowerBoundState;

    public RangeStateUpdater(Lazy entriesState, float threshold, float hysteresis, float limit, Lazy currentState,
                             FloatAnimator range, Lazy onMatch, Lazy targetState, Lazy lowerBoundState,
                             Lazy upperBoundState) {
        this.entriesState = entriesState;
        this.threshold = threshold;
        this.hysteresis = hysteresis;
        this.limit = limit;
        this.currentState = currentState;
        this.range = range;
        this.onMatch = onMatch;
        this.targetState = targetState;
        this.lowerBoundState = lowerBoundState;
        this.upperBoundState = upperBoundState;
    }


    @Override
    public final Object transform(Object track) {

        // The input must be a DurationHolder. Its value is the position being tested.
        DurationHolder tm = (DurationHolder) track;

        RefreshKey tt = TimelineComposables.DEFAULT_SHAPE;

        List clip =
                (List) entriesState.getValue();

        int index =
        TimelineComposables.hitTestIndex(
        threshold,
        hysteresis,
        limit,
        currentState,
        range,
                tm.value
        );



        // When getOrNull yields null, control goes to the no-clip branch.
        TimelineClip clipByIndex =
                (TimelineClip) CollectionsJVM.getOrNull(
                        index,
                        clip
                );



        if (clipByIndex == null) {
            ValueMapper mapper =
                    (ValueMapper) onMatch.getValue();

            float targetState_ = ((Number)
                    targetState.getValue()).floatValue();


            float lowerBoundState_ = ((Number)
                    lowerBoundState.getValue()).floatValue();

            // Example: lower bound 200 and target 201.5 give delta 1.5, which is within the 2.0
            // margin, so 12 is sent instead of 200. A negative lower bound makes the margin
            // negative, so the fallback never applies.
            float delta =
                    Math.abs(targetState_ - lowerBoundState_);

            float margin =
            lowerBoundState_ * 0.01F;


            boolean hit =
                        delta <= margin;

            float rdm = lowerBoundState_;


            // Within 1% of the lower bound, fall back to 12
            if (hit) {
                rdm = 12.0F;
            }


            mapper.transform(rdm);
        } else {
           // A clip whose preparing field is set causes no call at all.
           if (clipByIndex.preparing == null) {
               ValueMapper mapper = (ValueMapper)
                       upperBoundState.getValue();

               int id = clipByIndex.id;


               mapper.transform(id);

           }
        }


        return Unit.INSTANCE;
    }
}
