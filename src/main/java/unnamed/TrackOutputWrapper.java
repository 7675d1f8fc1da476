/*
 * Wraps a Track: sample metadata, sample data and reads pass straight through, while format
 * updates are intercepted. For each format, it asks mapper.formatFilter whether to accept it and
 * records the answer under trackIndex in sampleMap. On rejection it stores the format's p value in
 * outputState. It then recomputes output through TrackFilters.update and passes the format on
 * either way.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;

public final class TrackOutputWrapper implements Track {
    public final NodeCoordinator mapper;
    public final LinkedHashMap sampleMap;
    public final Track delegate;
    public final StateHolder outputState;
    public final int trackIndex;
    public final BooleanFlag output;
    /**
     * Same object as delegate; the pass-through methods go through this field.
     */
    public final Track target;

    public TrackOutputWrapper(Track delegate, NodeCoordinator mapper, LinkedHashMap sampleMap, int trackIndex,
            StateHolder outputState, BooleanFlag output) {
        this.delegate = delegate;
        this.mapper = mapper;
        this.sampleMap = sampleMap;
        this.trackIndex = trackIndex;
        this.outputState = outputState;
        this.output = output;
        this.target = delegate;
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCrypto crypto) {
        this.target.sampleMetadata(timeUs, flags, size, offset, crypto);
    }

    @Override
    public final void sampleData(FlacReader data, int length, int offset) {
        data.getClass();
        this.target.sampleData(data, length, offset);
    }

    @Override
    public final int readData(ByteReader input, int length, boolean allowEndOfInput) throws IOException {
        input.getClass();
        return this.target.readData(input, length, allowEndOfInput);
    }

    @Override
    public final void format(androidx.media3.common.b format) {
        format.getClass();
        Boolean accepted = (Boolean) ((ValueCallback) this.mapper.formatFilter).invoke(format);
        // Unboxing throws a NullPointerException if the filter returns null.
        boolean isAccepted = accepted;
        // Keyed by the boxed trackIndex, so a later format on the same track replaces the earlier
        // answer.
        this.sampleMap.put(this.trackIndex, accepted);
        if (!isAccepted) {
            this.outputState.value = format.p;
        }

        TrackFilters.update(this.output, this.sampleMap, this.outputState);
        // Rejected formats still reach the delegate; only the recorded state differs.
        this.delegate.format(format);
    }
}
