/*
 * Abstract MediaCursor that forwards the duration, hasNext, isEnded and seek calls to a wrapped
 * cursor; subclasses may override getDuration and seekTo, while hasNext and isEnded are final.
 */
package unnamed;

public abstract class ForwardingCursor implements MediaCursor {
    public final MediaCursor delegate;

    public ForwardingCursor(MediaCursor cursor) {
        this.delegate = cursor;
    }

    @Override
    public long getDuration() {
        return this.delegate.getDuration();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean isEnded() {
        return this.delegate.isEnded();
    }

    @Override
    public SeekResult seekTo(long j) {
        return this.delegate.seekTo(j);
    }
}
