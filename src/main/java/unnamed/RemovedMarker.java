/*
 * Holds one removed node and prints it as `Removed[...]` around the node's text.
 */
package unnamed;

public final class RemovedMarker {

    public final BaseNode item;

    public RemovedMarker(BaseNode item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + item + "]";
    }
}
