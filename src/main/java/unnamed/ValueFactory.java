/*
 * Producer that picks its result by kind: 0 wraps the primary source in a ByteReader, 1 returns
 * the primary source, and any other kind returns the secondary sink.
 */
package unnamed;

public final class ValueFactory implements Producer {
    public final byte kind;
    public final PairedCodec source;

    public ValueFactory(PairedCodec o, byte b) {
        this.kind = b;
        this.source = o;
    }

    @Override
    public final Object create() {
        byte b = this.kind;
        PairedCodec pairedCodec = this.source;
        switch (b) {
            case 0:
                ByteSource primary = (ByteSource) pairedCodec.primary;
                // A null primary is replaced by an EmptySource, so kind 0 always returns a reader
                // with the default options.
                return primary != null ? new ByteReader(primary, ReadOptions.DEFAULT) : new ByteReader(new EmptySource(), ReadOptions.DEFAULT);
            case 1:
                // Unlike kind 0, this returns the primary as is, which can be null.
                return (ByteSource) pairedCodec.primary;
            default:
                return (ByteSink) pairedCodec.secondary;
        }
    }
}
