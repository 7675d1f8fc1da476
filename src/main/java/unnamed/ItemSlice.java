/*
 * SliceBase subclass whose constructor only forwards the node and int.
 */
package unnamed;

public final class ItemSlice extends SliceBase {

    public ItemSlice(Node node, int i) {
        super(node, i);
    }
}
