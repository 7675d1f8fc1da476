/*
 * Suspension state for MediaConverter.convert. The public fields are mutable slots for convert,
 * and resuming stores the value, sets the top bit of stateFlags and re-enters convert.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public final class ChainContinuation extends Continuation2 {
    public final MediaConverter converter;
    public File file;
    public CancelCheck cancelCheck;
    public ConversionProgressListener callback;
    public ConversionProgressListener nextCallback;
    public ConversionState state;
    public AtomicLong progress;
    public MediaInput source;
    public long startTime;
    public int index;
    public int count;
    public Object lastResult;
    public int stateFlags;

    public ChainContinuation(MediaConverter converter, Continuation2 continuation) {
        super(continuation);
        this.converter = converter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.lastResult = value;
        this.stateFlags |= 0x80000000;
        // All other arguments are null or zero, so this object is the only carrier of state into
        // the resumed call.
        return this.converter.convert(null, null, null, 0L, null, null, null, null, this);
    }
}
