/*
 * Rebuilds an EditState's layer list, retiming only the clip whose id equals targetId and copying
 * every other clip as it is. The matching clip is first fitted to the state's clip segments. Its
 * start then comes from its segment if one is found, or otherwise from fallbackTime. The interval
 * is bounded by the time left after that start. Once the iterator is exhausted, the method returns
 * a copy of the state carrying the new list and targetId.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SampleWindowAdjuster implements Transform {
    public final int targetId;
    public final long fallbackTime;
    public final long interval;

    public SampleWindowAdjuster(int targetId, long fallbackTime, long interval) {
        this.targetId = targetId;
        this.fallbackTime = fallbackTime;
        this.interval = interval;
    }

    @Override
    public final Object transform(Object argument) {
        EditState state = (EditState) argument;
        Set limitedTools = Constants.limitedTools;
        state.getClass();
        Iterable layers = state.layers;
        // The initial capacity comes from CollectionUtils.sizeOrDefault, with 10 passed as the
        // default.
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(layers, 10));
        Iterator iterator = layers.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int id = targetId;
            if (!hasNext) {
                return EditState.copyWith(state, 0, 0, 0, 0, null, null, null, 0, null, null, null, 0.0F, null, null, null, false, null,
                        0L, 0.0F, false, null, false, 0, false, false, false, 0, 0, 0L, null, null, null, null, null,
                        null, null, false, false, false, null, null, null, 0.0F, false, false, false, false, null,
                        false, null, null, 0L, false, null, null, null, 0, null, null, false, false, 0.0F, false, 0,
                        null, 0, null, 0, false, false, false, false, false, false, null, list, id, null, null, false,
                        false, null, null, null, null, 0, false, -1, -1, 8382463);
            }
            Clip2 clip = (Clip2) iterator.next();
            // Only the clip with the target id is retimed; the others are copied as they are.
            if (clip.id == id) {
                List segments = state.getClipSegments();
                long totalDuration = state.getTotalDurationMs();
                long start = fallbackTime;
                Clip2 adjusted = ClipTiming.fitToSegments(clip, segments, start, totalDuration);
                // The segment start is looked up for the already fitted clip, and a null result
                // keeps fallbackTime.
                Long override = ClipTiming.segmentStart(adjusted, state.getClipSegments());
                if (override != null) {
                    start = override;
                }
                // The remaining time is floored at 33: a total of 10000 with a start of 9990 gives
                // 33, not 10.
                long max = Math.max(33L, state.getTotalDurationMs() - start);
                // The range passed to coerceIn runs from min(500, remaining) up to remaining. With
                // 2000 remaining that is 500..2000, and with 300 remaining it is 300..300.
                RateLimit rate = new RateLimit(Math.min(500L, max), max);
                clip = Clip2.copy(adjusted, 0, null, null, 0, 0L, MathUtils.coerceIn(interval, rate), null, 0.0F, null, 0, null, null, null, 0L, null, 0L,
                        null, null, null, 0.0F, null, null, null, 8388575);
            }
            list.add(clip);
        }
    }
}
