/*
 * Maps an integer index to an entry from the spec. Mode 0 wraps the primary holder's result for
 * that index, and any other mode wraps the secondary holder's result together with the spec's
 * registry.
 */
package unnamed;

public final class ItemMapper implements Function1 {
    public final byte mode;
    public final PlaybackSpec spec;

    public ItemMapper(PlaybackSpec playbackSpec, byte mode) {
        this.mode = mode;
        this.spec = playbackSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybackSpec playbackSpec = this.spec;
        // The argument must be an Integer; any other type fails the cast.
        int index = (Integer) obj;
        switch (this.mode) {
            case 0:
                return EntryFactory.of(((ResultHolder) playbackSpec.config.primary).invoke(index));
            default:
                return EntryFactory.ofAll(new FixedSpeedCurve[]{((ResultHolder) playbackSpec.config.secondary).invoke(index), playbackSpec.registry});
        }
    }
}
