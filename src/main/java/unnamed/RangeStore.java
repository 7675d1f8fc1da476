/*
 * Declares operations keyed by a long value: marking, querying start, end and contents, removing,
 * and clearing.
 */
package unnamed;

public interface RangeStore {
    void clear();

    ImmutableListBuilder getRange(long j);

    long getRangeEnd(long j);

    long getRangeStart(long j);

    void markRange(long j);

    boolean removeRange(TimedCue timedCue, long j);
}
