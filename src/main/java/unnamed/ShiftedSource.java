package unnamed;

/**
 * Forwards to a source and shifts the second component of each returned bound by a fixed offset.
 */
public final class ShiftedSource extends TrackSourceBase {
  public final LoadCallback offset;
  public final TrackListener source;

  public ShiftedSource(LoadCallback loadCallback, TrackListener delegate, TrackListener source) {
    super(delegate);
    this.offset = loadCallback;
    this.source = source;
  }

  @Override
  public final ValuePair getRange(long j) {
    ValuePair range = this.source.getRange(j);
    long j2 = offset.value;
    return new ValuePair(new Bound(range.first.position, range.first.limit + j2), new Bound(range.second.position, range.second.limit + j2));
  }
}
