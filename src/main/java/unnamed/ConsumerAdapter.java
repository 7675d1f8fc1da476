/*
 * Maps a node to Unit by updating it with the bound item source's current item; the kind byte
 * selects a branch but does not change the work.
 */
package unnamed;

public final class ConsumerAdapter implements ValueMapper {
    public final byte kind;
    public final ItemSource $assets;

    public ConsumerAdapter(ItemSource itemSource, byte kind) {
        this.kind = kind;
        this.$assets = itemSource;
    }

    @Override
    public final Object transform(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ItemSource source = this.$assets;
        Node node = (Node) value;
        // All three branches update the node with source.current() and return Unit, so any kind
        // value gives the same result.
        switch (kind) {
            case 0:
                node.update(source.current());
                return unit;
            case 1:
                node.update(source.current());
                return unit;
            default:
                node.update(source.current());
                return unit;
        }
    }
}
